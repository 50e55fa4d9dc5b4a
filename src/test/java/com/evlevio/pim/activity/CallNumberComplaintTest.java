package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.ui.view.dialog.CrankReportingDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dalvavex.proto.message.ComplaintProto;

/** A complaint from the mark screen, its form on the phone screen, reaches the sync platform stand-in, which keeps it. */
@RunWith(RobolectricTestRunner.class)
public class CallNumberComplaintTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void complaintIsKept() throws Exception {
        FakeContactsProvider.install();
        FakeCallLogProvider.install(new Object[] {"13800000071", CallLog.Calls.INCOMING_TYPE, 1700000000000L});
        session.signIn("13312340029");
        // A phone with a SIM card: the mark screen looks its number up by the IMSI first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSubscriberId("460031234567890");

        Robolectric.buildActivity(CallNumberMarkActivity.class, new Intent().putExtra("CONTACT", "13800000071")).setup();
        FakeContactsProvider.await(() -> ShadowDialog.getLatestDialog() instanceof CrankReportingDialog);
        CrankReportingDialog dialog = (CrankReportingDialog) ShadowDialog.getLatestDialog();
        for (String shown : new String[] {"13312340029", "13800000071", "骚扰形式", "不良类型", "提交"}) {
            assertTrue(shown, ViewFinder.onScreen(dialog.getWindow().getDecorView(), shown));
        }
        ((Spinner) dialog.findViewById(R.id.spinner_call_type)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.et_call_desc)).setText("推销贷款");
        dialog.findViewById(R.id.intercept_reporting_submit_button).performClick();

        FakeContactsProvider.await(() -> ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "投诉成功") != null);
        assertEquals(1, session.platform.accounts.complaints.size());
        ComplaintProto.ComplaintRequest complaint = session.platform.accounts.complaints.get(0);
        assertEquals("13800000071", complaint.getBecomPhone());
        assertEquals("13312340029", complaint.getComPhone());
        assertTrue(complaint.getComContent().startsWith("推销贷款"));
        assertEquals(2, complaint.getCallType());
        assertEquals(107, complaint.getConType());
    }
}
