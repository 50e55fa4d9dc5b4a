package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.evlevio.pim.activity.message.FakeSmsProvider;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.foundation.lang.model.Roll;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Incoming SMS through the receiver PimService registers. */
@RunWith(RobolectricTestRunner.class)
public class ShortMessageReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A GSM SMS-DELIVER PDU from an 11-digit national number, UCS-2 text. */
    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(4);
        out.write(from.length());
        out.write(0x81);
        String digits = from + "F";
        for (int i = 0; i + 1 < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0);
        out.write(8);
        out.write(new byte[]{0x42, 0x10, 0x10, 0x21, 0, 0, 0}, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private void receive(String from, String text) throws InterruptedException {
        receive(pdu(from, text));
    }

    private void receive(byte[] pdu) throws InterruptedException {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu});
        app.sendOrderedBroadcast(sms, "com.evlevio.pim.receiver.permission");
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private int stored(String from) {
        try (Cursor rows = app.getContentResolver().query(Uri.parse("content://sms"), null, "address=? AND type=1",
                new String[]{from}, null)) {
            return rows.getCount();
        }
    }

    /** A friend's SMS is kept in the inbox and notified under the friend's name; with interception on,
        one from a black-listed number goes to the intercept list instead. */
    @Test
    public void contactSmsIsKeptAndNotifiedBlackListedIsIntercepted() throws InterruptedException {
        FakeSmsProvider.registerAsDefaultSmsApp(app);
        FakeContactsProvider.install().addContact("李雷", "13800000070");
        Robolectric.buildService(PimService.class).create();

        receive("13800000070", "晚上一起吃饭");
        assertEquals(1, stored("13800000070"));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("李雷", shadowOf(shown).getContentTitle());

        Roll black = new Roll();
        black.setType(1);
        black.setNumber("13800000071");
        CoreManagerFactory.getInstance().getRollManager().insertRoll(black);
        CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting().openIntercept().set(true);
        receive("13800000071", "恭喜中奖");
        assertEquals(0, stored("13800000071"));
        InterceptManager intercepts = CoreManagerFactory.getInstance().getInterceptManager();
        assertEquals("恭喜中奖", intercepts.findAllIntercepts(2).get(0).getContent());
    }

    /** A broadcast whose only PDU cannot be parsed is skipped, and the next SMS is still kept. */
    @Test
    public void unreadablePduIsSkipped() throws InterruptedException {
        FakeSmsProvider.registerAsDefaultSmsApp(app);
        Robolectric.buildService(PimService.class).create();

        receive(new byte[]{1});
        receive("13800000072", "明天见");
        assertEquals(1, stored("13800000072"));
    }
}
