package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.ListAdapter;

import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.modelbean.TelephoneNum;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallLogDialActivityTest {

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The dial tab lists the call log one row per number; digits typed on the pad find the logged numbers holding them. */
    @Test
    public void dialTabListsCallLogAndSearchesTypedDigits() throws Exception {
        FakeCallLogProvider.install(
                new Object[] {"13800000060", CallLog.Calls.MISSED_TYPE, 3000L},
                new Object[] {"13800000060", CallLog.Calls.OUTGOING_TYPE, 2000L},
                new Object[] {"13900000061", CallLog.Calls.INCOMING_TYPE, 1000L});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class, new Intent(Intent.ACTION_DIAL)).setup().get();
        idle(20);
        CallLogDialActivity dial = (CallLogDialActivity) home.getSupportFragmentManager()
                .findFragmentByTag(CallLogDialActivity.class.getName());
        ListAdapter rows = dial.adapter.getModel().getListView().getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("13800000060", ((Calllog) ((ListCursor<?>) rows.getItem(0)).getItem()).getNumber());
        assertEquals(2, ((Calllog) ((ListCursor<?>) rows.getItem(0)).getItem()).getChildCount());

        for (int key : new int[] {KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_9}) {
            dial.adapter.getModel().getDialerPanelView().keyPressed(key);
        }
        idle(20);
        rows = dial.adapter.getModel().getListView().getAdapter();
        assertEquals(1, rows.getCount());
        assertEquals("13900000061", ((SearchContact) ((ListCursor<?>) rows.getItem(0)).getItem()).getName());
    }

    /** Tag results for the listed numbers mark those numbers; a result whose telephone has no number is passed over. */
    @Test
    public void tagResultsMarkNumbersAndSkipOneWithoutNumber() throws Exception {
        FakeCallLogProvider.install(new Object[] {"13800000060", CallLog.Calls.INCOMING_TYPE, 1000L});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class, new Intent(Intent.ACTION_DIAL)).setup().get();
        idle(20);
        CallLogDialActivity dial = (CallLogDialActivity) home.getSupportFragmentManager()
                .findFragmentByTag(CallLogDialActivity.class.getName());

        ArrayList<RecognitionTelephone> results = new ArrayList<RecognitionTelephone>();
        for (String number : new String[] {null, "13800000060"}) {
            TelephoneNum tel = new TelephoneNum();
            tel.setTelNum(number);
            RecognitionTelephone result = new RecognitionTelephone();
            result.setTel(tel);
            results.add(result);
        }
        LocalBroadcastManager.getInstance(home).sendBroadcast(
                new Intent("com.evlevio.pim.intent_call_numbers_info").putExtra("extra_tag_numbers_result", results));
        idle(5);
        assertEquals(1, dial.adapter.getFlagMap().size());
        assertEquals(results.get(1), dial.adapter.getFlagMap().get("13800000060"));
    }

    /** With the call log allowed but contacts refused, the dial tab still lists the call log it shows. */
    @Test
    public void dialTabListsCallLogWithoutContactsPermission() throws Exception {
        FakeCallLogProvider.install(new Object[] {"13800000060", CallLog.Calls.INCOMING_TYPE, 1000L});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG);
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class, new Intent(Intent.ACTION_DIAL)).setup().get();
        idle(20);
        CallLogDialActivity dial = (CallLogDialActivity) home.getSupportFragmentManager()
                .findFragmentByTag(CallLogDialActivity.class.getName());
        assertEquals(1, dial.adapter.getModel().getListView().getAdapter().getCount());
    }
}
