package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.activity.setting.ContactSameMergeActvity;
import com.evlevio.pim.activity.setting.MyCardWalletActivity;
import com.evlevio.pim.activity.setting.MyContactEditActivity;
import com.evlevio.pim.activity.setting.SameContactChooseActivity;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** The contact list tab's own entries: 联系人去重, 批量删除 and the own-card row. */
@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    private static ContactListActivity contactTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.GET_ACCOUNTS);
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class,
                new Intent().putExtra("Splash_force_jump", 1)).setup().get();
        ContactListActivity[] list = new ContactListActivity[1];
        FakeContactsProvider.await(() -> (list[0] = (ContactListActivity) home.getSupportFragmentManager()
                .findFragmentByTag(ContactListActivity.class.getName())) != null && list[0].getView() != null);
        return list[0];
    }

    /** Of three contacts, the two sharing a number are offered together under a line saying so;
        merging keeps the first, with its phones' own types. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mergesTwoContactsSharingANumber() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        long zhang = provider.addContact("张三", "13800138000");
        ContentValues work = new ContentValues();
        work.put("raw_contact_id", zhang);
        work.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        work.put("data1", "01088886666");
        work.put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
        provider.db.insert("data", null, work);
        provider.addContact("李四", "13800138000");
        provider.addContact("王五", "13600136000");
        ContactListActivity list = contactTab();
        ((HeaderView) list.getView().findViewById(R.id.header_view)).getRightView().performClick();
        ViewFinder.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "联系人去重");

        ContactSameMergeActvity merge = Robolectric.buildActivity(ContactSameMergeActvity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        View screen = merge.getWindow().getDecorView();
        FakeContactsProvider.await(() -> ViewFinder.findText(screen, "李四") != null);
        assertNotNull(ViewFinder.findText(screen, "张三"));
        assertNull(ViewFinder.findText(screen, "王五"));
        assertTrue(ViewFinder.onScreen(screen, "发现以下重复联系人"));

        ViewFinder.tap(screen, "合并");
        ShadowActivity.IntentForResult choose = shadowOf(merge).getNextStartedActivityForResult();
        SameContactChooseActivity chooser = Robolectric.buildActivity(SameContactChooseActivity.class, choose.intent)
                .setup().get();
        FakeContactsProvider.await(() -> chooser.getAdapter().getCurrentContact() != null);
        chooser.getAdapter().getModel().getHeaderView().getRightView().performClick();
        FakeContactsProvider.await(chooser::isFinishing);
        assertEquals("合并成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, provider.count("raw_contacts", "display_name = '李四'"));
        assertEquals(2, provider.count("raw_contacts", null));
        assertEquals(1, provider.count("data", "data1 = '01088886666' AND data2 = "
                + ContactsContract.CommonDataKinds.Phone.TYPE_WORK));

        shadowOf(merge).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals(View.VISIBLE, merge.getAdapter().getModel().getNoFoundLayout().getVisibility());
    }

    /** The tab lists the contacts beside the letter index, with the empty-book panel and the
        backup banner hidden; 批量删除 lists the contacts to pick; the two picked are deleted, the
        others stay. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void deletesTwoPickedContacts() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        provider.addContact("李四", "13900139000");
        provider.addContact("王五", "13600136000");
        ContactListActivity list = contactTab();
        View tab = list.getActivity().getWindow().getDecorView();
        FakeContactsProvider.await(() -> ViewFinder.findText(tab, "王五") != null);
        assertTrue(ViewFinder.onScreen(tab, "张三"));
        assertTrue(ViewFinder.onScreen(tab, "王五"));
        assertFalse(ViewFinder.findText(tab, "手机上没有发现联系人，请尝试如下操作").isShown());
        assertFalse(ViewFinder.findText(tab, "您有超过10个联系人有更新，点击进行备份。").isShown());
        ((HeaderView) list.getView().findViewById(R.id.header_view)).getRightView().performClick();
        ViewFinder.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "批量删除");

        MessageRecipientChooseActivity chooser = Robolectric.buildActivity(MessageRecipientChooseActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        ListView contacts = chooser.getAdapter().getModel().getContactList();
        assertEquals(3, contacts.getAdapter().getCount());
        assertTrue(ViewFinder.onScreen(chooser.getWindow().getDecorView(), "王五"));
        assertTrue(ViewFinder.onScreen(chooser.getWindow().getDecorView(), "删除"));
        for (int i = 0; i < 3; i++) {
            String name = ((Contact) ((ListCursor<?>) contacts.getAdapter().getItem(i)).getItem()).getDisplayName();
            if (!name.equals("王五")) {
                contacts.performItemClick(contacts.getAdapter().getView(i, null, contacts), i, 0);
            }
        }
        ViewFinder.tap(chooser.getWindow().getDecorView(), "删除(2)");
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeContactsProvider.await(chooser::isFinishing);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, provider.count("raw_contacts", "display_name IN ('张三', '李四')"));
        assertEquals(1, provider.count("raw_contacts", "display_name = '王五'"));
    }

    /** An empty book offers its three actions one under another; with no card yet, the own-card
        row (position -1: its header is taken off the list) opens the editor; a card named 陈晨
        saved there offline is the wallet's card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void savesANewCardIntoTheWallet() throws Exception {
        FakeContactsProvider.install();
        // The tab keeps the last contacts it listed in a static list; a new process starts empty.
        ReflectionHelpers.setStaticField(ContactListActivity.class, "contacts", new ArrayList<SearchContact>());
        NameCardWallet.newInstance().setItems(new ArrayList<NameCard>());
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ContactListActivity list = contactTab();
        ViewGroup container = list.getView().findViewById(R.id.list_container);
        FakeContactsProvider.await(() -> container.getChildCount() > 0);
        View tab = list.getActivity().getWindow().getDecorView();
        FakeContactsProvider.await(() -> ViewFinder.onScreen(tab, "从UIM卡导入联系人"));
        int[] first = new int[2];
        int[] last = new int[2];
        ViewFinder.findText(tab, "从云端恢复通讯录").getLocationOnScreen(first);
        ViewFinder.findText(tab, "从UIM卡导入联系人").getLocationOnScreen(last);
        assertTrue(last[1] > first[1]);
        ((ListView) container.getChildAt(0)).performItemClick(null, -1, 0);

        MyContactEditActivity editor = Robolectric.buildActivity(MyContactEditActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        editor.getAdapter().getModel().getNameView().setText("陈晨");
        editor.getAdapter().getModel().getHeaderView().getRightView().performClick();
        FakeContactsProvider.await(editor::isFinishing);

        MyCardWalletActivity wallet = Robolectric.buildActivity(MyCardWalletActivity.class,
                new Intent().putExtra("showDefault", true)).setup().get();
        FakeContactsProvider.await(() -> wallet.isFinishing() || wallet.getAdapter().getPagerAdapter().getCount() > 0);
        assertEquals(1, wallet.getAdapter().getPagerAdapter().getCount());
        assertEquals("陈晨", wallet.getAdapter().getPagerAdapter().getDate().get(0).getContact().getDisplayName());
    }
}
