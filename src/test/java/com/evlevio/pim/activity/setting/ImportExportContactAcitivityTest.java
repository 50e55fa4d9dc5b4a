package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Import from the UIM card, export to a .vcf file and import that file back. */
@RunWith(RobolectricTestRunner.class)
public class ImportExportContactAcitivityTest {

    /** The UIM card's phone book (content://icc/adn). */
    public static class UimProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[] {"name", "number", "emails", "anrs"});
            rows.addRow(new Object[] {"孙七", "13600136000", "sunqi@mail.example", "13600136000"});
            rows.addRow(new Object[] {"周八", "", "", ""});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String phoneRow(String number) {
        return "mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "' AND data1 = '" + number + "'";
    }

    /** With a ready card, its entries that have a number become phone contacts (one phone for a
        number given twice, the email kept); entries without a number are left out. The three
        choices are on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void uimEntriesWithANumberAreImported() throws Exception {
        final FakeContactsProvider contacts = FakeContactsProvider.install();
        Robolectric.setupContentProvider(UimProvider.class, "icc");
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        ImportExportContactAcitivity activity = Robolectric.buildActivity(ImportExportContactAcitivity.class).setup().get();
        for (String shown : new String[] {"从UIM卡导入", "从手机导入", "导出联系人"}) {
            assertTrue(shown, ViewFinder.onScreen(activity.getWindow().getDecorView(), shown));
        }

        activity.getAdapter().getModel().getPhoneImportContactItemRow().build().performClick();
        FakeContactsProvider.await(() -> ShadowDialog.getShownDialogs().size() == 2
                && !ShadowDialog.getShownDialogs().get(0).isShowing());
        assertEquals(1, contacts.count("raw_contacts", null));
        assertEquals(1, contacts.count("raw_contacts", "display_name = '孙七'"));
        assertEquals(1, contacts.count("data", phoneRow("13600136000")));
        assertEquals(1, contacts.count("data", "data1 = 'sunqi@mail.example'"));
    }

    /** Export writes every contact to a .vcf file; importing that file from storage adds its
        contacts back. */
    @Test
    public void exportedFileImportsBack() throws Exception {
        final FakeContactsProvider contacts = FakeContactsProvider.install();
        contacts.addContact("张三", "13800138000");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ImportExportContactAcitivity activity = Robolectric.buildActivity(ImportExportContactAcitivity.class).setup().get();

        activity.getAdapter().getModel().getExportContactItemRow().build().performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        FakeContactsProvider.await(() -> !progress.isShowing());
        File[] files = FileUtils.getVCFCardPath().listFiles();
        assertEquals(1, files.length);
        String text = FileUtils.readFileToStr(files[0]);
        assertTrue(text, text.contains("FN:张三") && text.contains("13800138000"));

        activity.getAdapter().getModel().getSdImportContactItemRow().build().performClick();
        FakeContactsProvider.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent list = shadowOf(activity).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        List<File> found = (List<File>) list.getSerializableExtra("vcard_files");
        assertEquals(files[0].getName(), found.get(0).getName());

        VcardFileListAcitivity chooser = Robolectric.buildActivity(VcardFileListAcitivity.class, list).setup().get();
        ListView listView = chooser.getAdapter().getModel().getListview();
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FakeContactsProvider.await(() -> "成功导入1个联系人".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, contacts.count("raw_contacts", "display_name = '张三'"));
        assertEquals(2, contacts.count("data", phoneRow("13800138000")));
    }
}
