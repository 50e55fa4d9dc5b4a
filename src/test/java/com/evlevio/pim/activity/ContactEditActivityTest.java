package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ImageView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.foundation.lang.listener.PimFastOnClickListener;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** Creating a contact on the edit screen writes it to the contacts provider (a fake one here). */
@RunWith(RobolectricTestRunner.class)
public class ContactEditActivityTest {

    private FakeContactsProvider provider;

    @Before
    public void setUp() {
        provider = FakeContactsProvider.install();
        // The screen checks the top task on start; Robolectric has none unless told.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName("com.evlevio.pim", ContactEditActivity.class.getName());
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
    }

    /** Taps 完成; the button ignores a tap within 500 ms of the last one, by the wall clock. */
    private static void save(ContactEditActivity activity) {
        ReflectionHelpers.setStaticField(PimFastOnClickListener.class, "lastClickTime", 0L);
        activity.getAdapter().getModel().getHeaderView().getRightView().performClick();
    }

    private static ContactEditActivity open(Contact contact) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactEditActivity.class)
                .putExtra("CONTACT", contact);
        return Robolectric.buildActivity(ContactEditActivity.class, intent).setup().get();
    }

    private static Contact withNumber(String number) {
        Contact contact = new Contact();
        contact.addPhone(new Phone(new Category("常用手机", 2), number));
        return contact;
    }

    /** A new number gets a name and is saved: the provider holds the raw contact with its name
        and number, and the contact's detail opens. The title, the name, the number and its kind are
        on a phone's screen, and the save button shows an icon. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void savesANewContactAndOpensItsDetail() throws Exception {
        final ContactEditActivity activity = open(withNumber("13800138000"));
        activity.getAdapter().getModel().getNameView().setText("王五");
        for (String shown : new String[] {"新建联系人", "王五", "13800138000", "常用手机"}) {
            assertTrue(shown, ViewFinder.onScreen(activity.getWindow().getDecorView(), shown));
        }
        ImageView done = activity.getAdapter().getModel().getHeaderView().getRightView();
        assertTrue(done.isShown() && done.getDrawable() != null);
        save(activity);
        FakeContactsProvider.await(() -> activity.isFinishing());

        assertEquals(1, provider.count("raw_contacts", null));
        assertEquals(1, provider.count("data", "mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                + "' AND data1 = '13800138000'"));
        assertEquals(1, provider.count("data", "mimetype = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                + "' AND data1 = '王五'"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        Contact saved = (Contact) detail.getSerializableExtra("CONTACT");
        assertNotNull(saved.getRawContactId());
        assertEquals("王五", saved.getDisplayName());
    }

    /** Nothing is saved without a name, or with an email that is not one. */
    @Test
    public void refusesAMissingNameOrABadEmail() {
        ContactEditActivity activity = open(withNumber("13800138000"));
        save(activity);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        Contact contact = withNumber("13800138000");
        contact.setName(new Name("赵六"));
        contact.addEmail(new Email(new Category("常用邮箱", 1), "zhaoliu.at.mail"));
        activity = open(contact);
        save(activity);
        assertEquals("无效的邮箱格式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, provider.count("raw_contacts", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
