package com.evlevio.pim.activity.setting.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.activity.setting.SyncHistoryActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.ContactProto;
import dalvavex.proto.message.DownloadPortraitProto;
import syncplatform.Account;
import syncplatform.ContactStore;
import syncplatform.SyncPlatform;

/**
 * The backup centre's contact jobs against the sync platform stand-in, started here on a free
 * port and reached through the JVM's proxy settings, with a signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class AllContactBackupNewActivityTest {

    private static final String PHOTO = "vnd.android.cursor.item/photo";

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();
    private SyncPlatform platform;
    private Account account;
    private FakeContactsProvider phone;
    private ActivityController<AllContactBackupNewActivity> centre;

    @Before
    public void signIn() throws Exception {
        platform = session.platform;
        account = platform.accounts.getOrCreate("13800138000");
        String token = platform.accounts.signIn(account);
        PreferenceKeyManager keys = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        // As an SMS code login leaves it.
        keys.getAccountSettings().syncAccount().set(new KeyValuePare(account.mobile, "", token, account.tokenExpires,
                account.syncUserId, account.pUserId, account.mobile));
        keys.getAccountSettings().codeLogin().set(true);
        phone = FakeContactsProvider.install();
    }

    /**
     * Three contacts, one in a group and one with a photo, go up; the centre then counts 3 in the cloud,
     * its title and buttons on a phone's screen, and its header's 更多 icon leads to 备份日志.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void uploadPutsThePhoneBookInTheCloud() throws Exception {
        long colleagues = phone.addGroup("同事");
        phone.addContact("张三", "13800138001", colleagues);
        long lisi = phone.addContact("李四", "13900139002");
        phone.addPhoto(lisi, png());
        phone.addContact("王五", "13700137003");

        Activity upload = open(R.id.upload_contact_menu_layout, UploadContactActivity.class);
        tap(upload, R.id.submit_uploading_button);
        idle();
        // On a mobile network the app asks whether photos go up too (ticked).
        positive();
        awaitFinished(upload);

        ContactStore cloud = account.contacts;
        assertEquals(3, cloud.contactCount());
        ContactProto.Contact zhangsan = cloud.contacts().get(0);
        assertEquals("张三", zhangsan.getName().getFamilyName());
        assertEquals("同事", cloud.group(zhangsan.getGroupId(0)).getName());
        assertNotNull(cloud.portrait(cloud.contacts().get(1).getServerId()));

        centre.pause().resume();
        await(() -> "3条".contentEquals(((TextView) centre.get().findViewById(R.id.tv_cloud_num)).getText()));
        View shown = centre.get().getWindow().getDecorView();
        for (String word : new String[] {"通讯备份", "联系人", "通话记录", "云端", "3条", "上传", "同步", "下载", "时光倒流"}) {
            assertTrue(word, ViewFinder.onScreen(shown, word));
        }
        // The header's 更多 icon opens the menu of 时光倒流, 备份日志 and 设置.
        ImageView more = ((HeaderView) centre.get().findViewById(R.id.header_view)).getRightView();
        assertTrue(more.isShown() && more.getDrawable() != null);
        more.performClick();
        ViewFinder.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "备份日志");
        Intent next;
        do {
            next = shadowOf(centre.get()).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(SyncHistoryActivity.class.getName()));
    }

    /** On an emptied phone (on Wi-Fi), download brings the cloud's contacts back with their group and photo. */
    @Test
    public void downloadRestoresAnEmptiedPhone() throws Exception {
        byte[] photo = cloudOfThree();
        wifi();

        Activity download = open(R.id.download_contact_menu_layout, DownLoadContactActivity.class);
        tap(download, R.id.submit_downloading_button);
        awaitFinished(download);

        assertEquals(3, phone.count("raw_contacts", null));
        long zhangsan = rawId("张三");
        assertEquals(1, phone.count("data", "raw_contact_id = " + zhangsan + " AND mimetype LIKE '%group_membership'"
                + " AND data1 = (SELECT _id FROM groups WHERE title = '同事')"));
        Cursor c = phone.db.rawQuery("SELECT data15 FROM data WHERE mimetype = ? AND raw_contact_id = ?",
                new String[] {PHOTO, String.valueOf(rawId("李四"))});
        assertTrue(c.moveToFirst());
        assertArrayEquals(photo, c.getBlob(0));
        c.close();
    }

    /** The account's own card kept in the cloud comes down with a download and is kept as the phone's first card. */
    @Test
    public void downloadKeepsTheCloudsNameCard() throws Exception {
        cloudOfThree();
        account.contacts.putBusinessCard(contact("赵六", "13800138000").build());
        NameCardWallet.newInstance().setItems(new ArrayList<NameCard>());
        wifi();

        Activity download = open(R.id.download_contact_menu_layout, DownLoadContactActivity.class);
        tap(download, R.id.submit_downloading_button);
        awaitFinished(download);

        NameCard card = NameCardWallet.newInstance().getItemByIndex(0);
        assertNotNull(card);
        assertEquals("13800138000", card.getContact().getPhones().get(0).getNumber());
    }

    /** With the account's card and its photo in the cloud, the download screen's preview fetches that photo too. */
    @Test
    public void downloadPreviewFetchesTheCardsPhoto() throws Exception {
        cloudOfThree();
        account.contacts.putBusinessCard(contact("赵六", "13800138000").build());
        account.contacts.putBusinessCardPortrait(png(), BaseTypeProto.ImageType.JPG);
        wifi();

        Activity download = open(R.id.download_contact_menu_layout, DownLoadContactActivity.class);
        download.findViewById(R.id.contact_backup_download_contact_preview_layout).performClick();
        Activity preview = Robolectric.buildActivity(SyncPreviewListActivity.class,
                shadowOf(download).getNextStartedActivity()).setup().get();
        await(() -> ViewFinder.findText(preview.getWindow().getDecorView(), "张三") != null);

        File fetched = new File(preview.getCacheDir(), "server_portrait.dat");
        try (FileInputStream in = new FileInputStream(fetched)) {
            assertTrue(DownloadPortraitProto.DownloadPortraitResponse.parseFrom(in).hasBusinessCardPortrait());
        }
    }

    /** After an upload, the phone is emptied in its own contacts app: a download brings 张三 back in 同事. */
    @Test
    public void downloadAfterAnUploadKeepsTheGroup() throws Exception {
        phone.addContact("张三", "13800138001", phone.addGroup("同事"));
        phone.addContact("李四", "13900139002");
        wifi();
        Activity upload = open(R.id.upload_contact_menu_layout, UploadContactActivity.class);
        tap(upload, R.id.submit_uploading_button);
        awaitFinished(upload);
        phone.db.execSQL("DELETE FROM raw_contacts");
        phone.db.execSQL("DELETE FROM groups");

        Activity download = open(R.id.download_contact_menu_layout, DownLoadContactActivity.class);
        tap(download, R.id.submit_downloading_button);
        awaitFinished(download);

        assertEquals(1, phone.count("data", "raw_contact_id = " + rawId("张三") + " AND mimetype LIKE '%group_membership'"
                + " AND data1 = (SELECT _id FROM groups WHERE title = '同事')"));
    }

    /**
     * After a first sync, one edit on the phone and one on the server: the next sync brings both together,
     * and its result screen says so.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void twoWaySyncBringsBothEditsTogether() throws Exception {
        syncedWithTheCloud();
        editBothSides();

        Activity sync = sync();

        assertEquals("13700137999", account.contacts.contacts().get(2).getMobilePhone().getPhoneValue());
        assertEquals(1, phone.count("data", "data1 = '13800138999'"));
        assertEquals(0, phone.count("data", "data1 = '13800138001'"));
        assertEquals(3, phone.count("raw_contacts", null));
        assertEquals(3, account.contacts.contactCount());
        Intent next;
        do {
            next = shadowOf(sync).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(SyncOperationContactResultActivity.class.getName()));
        View result = Robolectric.buildActivity(SyncOperationContactResultActivity.class, next).setup().get()
                .getWindow().getDecorView();
        for (String word : new String[] {"同步成功", "手机", "云端", "完成"}) {
            assertTrue(word, ViewFinder.onScreen(result, word));
        }
    }

    /** After edits on both sides, the preview of each side lists what a sync would change on it. */
    @Test
    public void previewListsTheDifferences() throws Exception {
        syncedWithTheCloud();
        editBothSides();

        centre.pause().resume();
        idle();
        Activity phoneSide = open(R.id.rl_local_contact_num, SyncPreviewListActivity.class);
        await(() -> phoneSide.findViewById(R.id.rl_preview_top_tips).isShown());
        assertEquals("同步后，手机通讯录将新增0人，修改1人，删除0人",
                ((TextView) phoneSide.findViewById(R.id.tv_preview_top_tips)).getText().toString());
        assertNotNull(ViewFinder.findText(phoneSide.getWindow().getDecorView(), "张三"));

        Activity cloudSide = open(R.id.rl_cloud_contact_num, SyncPreviewListActivity.class);
        await(() -> cloudSide.findViewById(R.id.rl_preview_top_tips).isShown());
        assertEquals("同步后，云端通讯录将新增0人，修改1人，删除0人",
                ((TextView) cloudSide.findViewById(R.id.tv_preview_top_tips)).getText().toString());
    }

    /** After a sync, 李四 (with a photo) is saved again on the phone unchanged: the cloud side has nothing to change. */
    @Test
    public void resavedContactWithPhotoIsNoChange() throws Exception {
        syncedWithTheCloud();
        phone.db.execSQL("UPDATE raw_contacts SET version = version + 1 WHERE display_name = '李四'");

        centre.pause().resume();
        idle();
        Activity cloudSide = open(R.id.rl_cloud_contact_num, SyncPreviewListActivity.class);
        await(() -> cloudSide.findViewById(R.id.rl_preview_top_tips).isShown());
        assertEquals("同步后，云端通讯录将新增0人，修改0人，删除0人",
                ((TextView) cloudSide.findViewById(R.id.tv_preview_top_tips)).getText().toString());
    }

    /** Uploading from a phone with no contacts stops with the app's message, and the cloud is left as it was. */
    @Test
    public void uploadFromAnEmptyPhoneIsRefused() throws Exception {
        cloudOfThree();
        wifi();

        Activity upload = open(R.id.upload_contact_menu_layout, UploadContactActivity.class);
        tap(upload, R.id.submit_uploading_button);
        await(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialogView
                && ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        "手机终端联系人为空,请执行同步或者下载操作。") != null);
        assertNotNull(ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传失败"));
        assertEquals(3, account.contacts.contactCount());
    }

    /**
     * The cloud holds what an upload of three contacts left: 张三 in 同事, 李四 with a photo (returned),
     * 王五; the phone is empty.
     */
    private byte[] cloudOfThree() throws Exception {
        ContactStore cloud = account.contacts;
        int colleagues = cloud.put(ContactProto.Group.newBuilder().setName("同事").build()).getServerId();
        cloud.put(contact("张三", "13800138001").addGroupId(colleagues).build());
        int lisi = cloud.put(contact("李四", "13900139002").build()).getServerId();
        cloud.put(contact("王五", "13700137003").build());
        byte[] photo = png();
        cloud.putPortrait(lisi, photo, BaseTypeProto.ImageType.JPG);
        return photo;
    }

    /** The phone's first sync with that cloud (a slow sync) leaves them on both sides, mapped. */
    private void syncedWithTheCloud() throws Exception {
        cloudOfThree();
        wifi();
        sync();
        assertEquals(3, phone.count("raw_contacts", null));
    }

    /** 王五's number changes on the phone, 张三's on the server. */
    private void editBothSides() {
        phone.db.execSQL("UPDATE data SET data1 = '13700137999' WHERE data1 = '13700137003'");
        ContactProto.Contact zhangsan = account.contacts.contacts().get(0);
        account.contacts.put(zhangsan.toBuilder().setMobilePhone(zhangsan.getMobilePhone().toBuilder()
                .setPhoneValue("13800138999")).build());
    }

    private Activity sync() throws Exception {
        Activity sync = open(R.id.start_sync_contact_button, SyncOperationContactActivity.class);
        tap(sync, R.id.submit_sync_contact_button);
        awaitFinished(sync);
        return sync;
    }

    private static ContactProto.Contact.Builder contact(String name, String mobile) {
        return ContactProto.Contact.newBuilder().setName(BaseTypeProto.Name.newBuilder().setFamilyName(name))
                .setMobilePhone(BaseTypeProto.Phone.newBuilder().setPhoneValue(mobile));
    }

    private long rawId(String name) {
        Cursor c = phone.db.rawQuery("SELECT _id FROM raw_contacts WHERE display_name = ?", new String[] {name});
        try {
            assertTrue(name, c.moveToFirst());
            return c.getLong(0);
        } finally {
            c.close();
        }
    }

    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void wifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens the backup centre (once), taps one of its buttons and opens the screen it starts. */
    private <T extends Activity> T open(int button, Class<T> screen) throws Exception {
        if (centre == null) {
            centre = Robolectric.buildActivity(AllContactBackupNewActivity.class).setup();
            idle();
        }
        centre.get().findViewById(button).performClick();
        idle();
        Intent next;
        do {
            next = shadowOf(centre.get()).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(screen.getName()));
        assertNotNull(screen.getName(), next);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps a screen's button a moment after the last tap, as a person does (the screens drop taps within a second). */
    private static void tap(Activity screen, int button) throws InterruptedException {
        Thread.sleep(1000);
        screen.findViewById(button).performClick();
    }

    private static void positive() {
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void awaitFinished(Activity screen) throws Exception {
        await(screen::isFinishing);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; a job's requests and writes take some seconds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }
}
