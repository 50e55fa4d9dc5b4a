package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.activity.setting.sync.AllContactBackupNewActivity;
import com.evlevio.pim.activity.setting.sync.UploadContactActivity;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
import syncplatform.Account;
import syncplatform.TimeMachineCommands;

/** The time machine's cloud list: the snapshots uploads leave on the sync platform stand-in, one of them restored. */
@RunWith(RobolectricTestRunner.class)
public class TimeMachineActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();
    private FakeContactsProvider phone;

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listsAnUploadsSnapshotAndRestoresIt() throws Exception {
        phone = FakeContactsProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Account account = session.signIn("13312340030");
        phone.addContact("张三", "13800138001");
        long lisi = phone.addContact("李四", "13900139002");
        upload();
        phone.db.delete("raw_contacts", "_id = " + lisi, null);
        phone.addContact("王五", "13700137003");
        upload();
        assertEquals(2, account.snapshots.size());

        TimeMachineActivity machine = Robolectric.buildActivity(TimeMachineActivity.class).setup().get();
        ListView cloud = machine.getAdapter().getModel().getCloudListView();
        FakeContactsProvider.await(() -> cloud.getAdapter() != null && cloud.getAdapter().getCount() == 2);
        String older = ((Map<?, ?>) cloud.getAdapter().getItem(1)).get("desc").toString();
        for (String word : new String[] {"时光倒流", "云端备份", older, "本机备份"}) {
            assertTrue(word, ViewFinder.onScreen(machine.getWindow().getDecorView(), word));
        }
        cloud.performItemClick(null, 1, 1); // the older one, before 李四 went
        Intent next = shadowOf(machine).getNextStartedActivity();
        CloudRecoveryContactListActivity recovery = Robolectric.buildActivity(CloudRecoveryContactListActivity.class, next).setup().get();
        ListView contacts = recovery.getAdapter().getModel().getListView();
        FakeContactsProvider.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 2);

        recovery.getAdapter().getModel().getRecover().performClick();
        FakeContactsProvider.await(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialogView);
        // The restore thread waits on the provider until the main thread has put up its progress dialog.
        phone.db.beginTransaction();
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        phone.db.endTransaction();
        FakeContactsProvider.await(() -> "恢复成功，请返回联系人列表查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, phone.count("raw_contacts", "display_name = '张三' AND deleted = 0"));
        assertEquals(1, phone.count("raw_contacts", "display_name = '李四' AND deleted = 0"));
        assertEquals(0, phone.count("raw_contacts", "display_name = '王五' AND deleted = 0"));
        assertEquals(2, account.contacts.contactCount());
        assertEquals("李四", account.contacts.contacts().get(1).getName().getFamilyName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void restoresASnapshotsWorkPhoneAddressQqAndHomePage() throws Exception {
        phone = FakeContactsProvider.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Account account = session.signIn("13312340031");
        account.contacts.put(ContactProto.Contact.newBuilder()
                .setName(BaseTypeProto.Name.newBuilder().setFamilyName("赵六"))
                .setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue("13600136004"))
                .setWorkTelephone(BaseTypeProto.Phone.newBuilder().setPhoneValue("01088886666"))
                .setHomeAddr(BaseTypeProto.Address.newBuilder().setAddrValue("北京市朝阳路1号"))
                .setQq(BaseTypeProto.InstantMessage.newBuilder().setImValue("123456"))
                .setPersonPage(BaseTypeProto.Website.newBuilder().setPageValue("http://zhaoliu.example")).build());
        TimeMachineCommands.snapshot(account);

        TimeMachineActivity machine = Robolectric.buildActivity(TimeMachineActivity.class).setup().get();
        ListView cloud = machine.getAdapter().getModel().getCloudListView();
        FakeContactsProvider.await(() -> cloud.getAdapter() != null && cloud.getAdapter().getCount() == 1);
        cloud.performItemClick(null, 0, 0);
        Intent next = shadowOf(machine).getNextStartedActivity();
        CloudRecoveryContactListActivity recovery = Robolectric.buildActivity(CloudRecoveryContactListActivity.class, next).setup().get();
        ListView contacts = recovery.getAdapter().getModel().getListView();
        FakeContactsProvider.await(() -> contacts.getAdapter() != null && contacts.getAdapter().getCount() == 1);
        recovery.getAdapter().getModel().getRecover().performClick();
        FakeContactsProvider.await(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialogView);
        phone.db.beginTransaction();
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        phone.db.endTransaction();
        FakeContactsProvider.await(() -> "恢复成功，请返回联系人列表查看".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, phone.count("data", "mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                + "' AND data1 = '01088886666' AND data2 = 3"));
        assertEquals(1, phone.count("data", "mimetype = '" + ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
                + "' AND data4 = '北京市朝阳路1号'"));
        assertEquals(1, phone.count("data", "mimetype = '" + ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
                + "' AND data1 = '123456' AND data5 = 4"));
        assertEquals(1, phone.count("data", "mimetype = '" + ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
                + "' AND data1 = 'http://zhaoliu.example'"));
    }

    /** 通讯录备份 → 上传 → 立即上传, as the backup centre starts it. */
    private void upload() throws Exception {
        AllContactBackupNewActivity centre = Robolectric.buildActivity(AllContactBackupNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.upload_contact_menu_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(centre).getNextStartedActivity();
        UploadContactActivity upload = Robolectric.buildActivity(UploadContactActivity.class, next).setup().get();
        Thread.sleep(1000); // ClickUtils' fast-click guard
        upload.findViewById(R.id.submit_uploading_button).performClick();
        FakeContactsProvider.await(upload::isFinishing);
    }
}
