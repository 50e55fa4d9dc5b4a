package com.evlevio.pim.core.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.foundation.lang.model.SearchContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Contact search over pinyin from the native library (PimNdk): default sandbox only. */
@RunWith(RobolectricTestRunner.class)
public class DefaultSearchContactManagerTest {

    private static SearchContact contact(long id, String name, String phone) {
        SearchContact c = new SearchContact();
        c.setRawContactId(id);
        c.setName(name);
        c.setFirstName(name.substring(0, 1));
        c.getPhones().add(phone);
        return c;
    }

    private static List<String> names(List<SearchContact> found) {
        List<String> names = new ArrayList<String>();
        for (SearchContact c : found) {
            names.add(c.getName());
        }
        return names;
    }

    /** The search box finds a contact by full or partial pinyin, by first letters, by a piece of
        its number, and on the dial pad by the T9 keys of its name. */
    @Test
    public void findsByPinyinNumberAndT9() {
        SearchContactManager search = CoreManagerFactory.getInstance().getSearchContactManager();
        search.generateSearchContactList(new ArrayList<SearchContact>(Arrays.asList(
                contact(1, "张三", "13800138000"), contact(2, "李四", "13900139000"))));

        assertEquals(Arrays.asList("张三"), names(search.search("zhangsan", 0)));
        SearchContact hit = search.search("zs", 0).get(0);
        assertEquals("张三", hit.getName());
        assertEquals(0, hit.getStartIndex());
        assertEquals(2, hit.getEndIndex());
        assertEquals(Arrays.asList("李四"), names(search.search("0139", 0)));
        assertEquals(Arrays.asList("李四"), names(search.t9InputSearch("54")));
    }

    /** A contact saved without a name does not keep the contacts after it out of the dial pad's T9 list. */
    @Test
    public void namelessContactKeepsOthersInT9List() {
        SearchContact nameless = new SearchContact();
        nameless.setRawContactId(4);
        nameless.setName("");
        nameless.getPhones().add("13600136000");
        SearchContactManager search = CoreManagerFactory.getInstance().getSearchContactManager();
        search.generateSearchContactList(new ArrayList<SearchContact>(Arrays.asList(
                nameless, contact(2, "李四", "13900139000"))));

        assertEquals(Arrays.asList("李四"), names(search.t9InputSearch("54")));
    }

    /** A surname with its own reading is read as a surname: of 单's readings (chan, dan, shan)
        "shan" comes first, and the name's full pinyin and first letter follow it. */
    @Test
    public void surnameReadingComesFirst() {
        List<SearchContact> done = CoreManagerFactory.getInstance().getPinyinManager().generateContactsPinyin(
                new ArrayList<SearchContact>(Arrays.asList(contact(3, "单田芳", "13700137000"))));
        SearchContact c = done.get(0);
        assertTrue(c.getPinyinForEachName().get(0).startsWith("shan|"));
        assertEquals("shantianfang", c.getFullPinyin());
        assertEquals("s", c.getFirstPinyinCharacter());
    }
}
