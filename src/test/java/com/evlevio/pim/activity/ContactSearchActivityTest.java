package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contact search screen over the contacts provider (faked) and PimNdk pinyin. */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchActivityTest {

    /** Typing the first letters of a name narrows the list to that contact. */
    @Test
    public void typingFirstLettersFindsTheContact() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        provider.addContact("李四", "13900139000");
        final ContactSearchActivity activity = Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
        FakeContactsProvider.await(() -> activity.getAdapter().getModel().getContactList().getAdapter() != null
                && activity.getAdapter().getModel().getContactList().getAdapter().getCount() == 2);

        activity.getAdapter().getModel().getSearchView().getSearchText().setText("zs");
        ListAdapter list = activity.getAdapter().getModel().getContactList().getAdapter();
        assertEquals(1, list.getCount());
        assertEquals("张三", ((SearchContact) ((ListCursor<?>) list.getItem(0)).getItem()).getName());
    }
}
