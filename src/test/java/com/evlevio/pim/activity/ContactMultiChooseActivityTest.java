package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking contacts to add to a group (contacts provider faked; names go through PimNdk pinyin). */
@RunWith(RobolectricTestRunner.class)
public class ContactMultiChooseActivityTest {

    /** Only contacts outside the group are offered; the picked one becomes a member. */
    @Test
    public void addsThePickedContactToTheGroup() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        long family = provider.addGroup("家人");
        provider.addContact("张三", "13800138000", family);
        long lisi = provider.addContact("李四", "13900139000");
        provider.addContact("王五", "13700137000");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactMultiChooseActivity.class)
                .putExtra("extra_add_groupid", family).putExtra("extra_add_groupmembers", true);
        final ContactMultiChooseActivity activity = Robolectric.buildActivity(ContactMultiChooseActivity.class, intent).setup().get();
        ListView list = activity.getAdapter().getModel().getContactListview();
        assertEquals(2, list.getAdapter().getCount());
        ListCursor<?> rows = (ListCursor<?>) list.getAdapter().getItem(0);
        assertEquals("李四", ((Contact) rows.getItem()).getDisplayName());

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        activity.getAdapter().getModel().getSubmit().performClick();
        FakeContactsProvider.await(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, provider.count("data", "raw_contact_id = " + lisi + " AND mimetype = '"
                + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "' AND data1 = " + family));
        assertEquals(2, provider.count("data", "data1 = " + family));
    }
}
