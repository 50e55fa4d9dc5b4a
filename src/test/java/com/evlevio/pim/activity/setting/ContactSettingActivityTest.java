package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertTrue;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.activity.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contact settings: the accounts whose contacts are shown. */
@RunWith(RobolectricTestRunner.class)
public class ContactSettingActivityTest {

    /** An account holding a contact is listed with its count. */
    @Test
    public void accountIsListedWithItsContactCount() {
        FakeContactsProvider phone = FakeContactsProvider.install();
        long id = phone.addContact("张三", "13800138000");
        phone.db.execSQL("UPDATE raw_contacts SET account_name = 'zhangsan@example.com', account_type = 'com.example' WHERE _id = ?",
                new Object[] {id});

        ContactSettingActivity activity = Robolectric.buildActivity(ContactSettingActivity.class).setup().get();

        assertTrue(ViewFinder.onScreen(activity.getWindow().getDecorView(), "(1个联系人)"));
    }
}
