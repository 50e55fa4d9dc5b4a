package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import syncplatform.Account;
import syncplatform.ShareCommands;

/** The 我的 tab's rows 骚扰拦截 and 我的分享 (分享通讯录). */
@RunWith(RobolectricTestRunner.class)
public class SettingHomeActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    @Test
    public void opensTheHarassmentCentre() throws Exception {
        FakeContactsProvider.install();
        Fragment mine = mine();
        Thread.sleep(1000); // ClickUtils drops a tap within a second of the last one, app-wide
        ViewFinder.tap(mine.getView(), "骚扰拦截");

        Intent started = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(InterceptListActivity.class.getName(), started.getComponent().getClassName());
        InterceptListActivity centre = Robolectric.buildActivity(InterceptListActivity.class, started).setup().get();
        assertNotNull(ViewFinder.findText(centre.getWindow().getDecorView(), "拦截记录"));
    }

    /** 创建通讯录分享 with two picked contacts: the stand-in keeps them under the new link, which
        the end screen shows with its copy button and the ways to send it, and the share is listed
        under 我创建的 by its name. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void sharesTwoPickedContacts() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        provider.addContact("李四", "13900139000");
        provider.addContact("王五", "13600136000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        Account account = session.signIn("13300000030");
        Fragment mine = mine();
        Thread.sleep(1000);
        ViewFinder.tap(mine.getView(), "我的分享");

        AddressListSharedActivity shared = Robolectric.buildActivity(AddressListSharedActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        ViewFinder.tap(shared.getWindow().getDecorView(), "创建通讯录分享");
        ShadowActivity.IntentForResult pick = shadowOf(shared).getNextStartedActivityForResult();
        MessageRecipientChooseActivity chooser = Robolectric.buildActivity(MessageRecipientChooseActivity.class,
                pick.intent).setup().get();
        ListView contacts = chooser.getAdapter().getModel().getContactList();
        assertEquals(3, contacts.getAdapter().getCount());
        assertTrue(ViewFinder.onScreen(chooser.getWindow().getDecorView(), "王五"));
        assertTrue(ViewFinder.onScreen(chooser.getWindow().getDecorView(), "确定"));
        for (int i = 0; i < 3; i++) {
            String name = ((Contact) ((ListCursor<?>) contacts.getAdapter().getItem(i)).getItem()).getDisplayName();
            if (!name.equals("王五")) {
                contacts.performItemClick(contacts.getAdapter().getView(i, null, contacts), i, 0);
            }
        }
        ViewFinder.tap(chooser.getWindow().getDecorView(), "确定(2)");
        CustomAlertDialogView nameDialog = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.text_add_edit_name)).setText("同事");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeContactsProvider.await(chooser::isFinishing);

        assertEquals(1, account.shares.size());
        String url = account.shares.get(0).getShareurl();
        ContactShareEndActivity end = Robolectric.buildActivity(ContactShareEndActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        for (String shown : new String[] {url, "复制链接和提取码", "微信", "更多"}) {
            assertTrue(shown, ViewFinder.onScreen(end.getWindow().getDecorView(), shown));
        }
        ShareCommands.Share share = session.platform.accounts.shares.get(url.substring(url.lastIndexOf('/') + 1));
        Set<String> names = new TreeSet<String>();
        for (ContactProto.Contact contact : share.contacts) {
            names.add(contact.getName().getFamilyName());
        }
        assertEquals(new TreeSet<String>(Arrays.asList("张三", "李四")), names);

        shadowOf(shared).receiveResult(pick.intent, Activity.RESULT_OK, null);
        FakeContactsProvider.await(() -> !shared.getAdapter().getModel().getSwipeRefreshLayout().isRefreshing());
        ViewFinder.tap(shared.getWindow().getDecorView(), "我创建的");
        ListView list = shared.getAdapter().getModel().getCreateReceiveShared();
        FakeContactsProvider.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("同事", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_shared_url)).getText().toString());
    }

    /** A share's contacts imported into the phone are saved and counted, however soon the import
        is done. */
    @Test
    public void importsASharesContactsIntoThePhone() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        session.signIn("13300000031");
        AddressListSharedActivity shared = Robolectric.buildActivity(AddressListSharedActivity.class).setup().get();
        shared.getAdapter().insertPhoneBook(Collections.singletonList(ContactProto.Contact.newBuilder()
                .setName(BaseTypeProto.Name.newBuilder().setFamilyName("赵六"))
                .setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue("13500135000")).build()));
        FakeContactsProvider.await(() -> "已成功导入1位联系人到手机".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, provider.count("raw_contacts", null));
    }

    private Fragment mine() throws Exception {
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PimHomeActivity.class)).setup().get();
        home.getTabHost().setCurrentTab(3);
        String tag = SettingHomeActivity.class.getName();
        FakeContactsProvider.await(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null
                && home.getSupportFragmentManager().findFragmentByTag(tag).getView() != null
                && ViewFinder.findText(home.getSupportFragmentManager().findFragmentByTag(tag).getView(), "骚扰拦截") != null);
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
