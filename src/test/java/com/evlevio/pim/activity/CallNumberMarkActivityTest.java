package com.evlevio.pim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.GetconfigUrlManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.ui.view.dialog.CrankReportingDialog;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import dalvavex.proto.message.ComplaintProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CallNumberMarkActivityTest {

    /** Marks a number through the mark dialog, as the call log's "mark" entry opens it; each choice is on the phone screen. */
    private void mark(String number, String type) throws InterruptedException {
        Intent intent = new Intent().putExtra("CONTACT", number).putExtra("MARK_OR_FRAND", 1);
        Robolectric.buildActivity(CallNumberMarkActivity.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String choice : new String[] {"骚扰电话", "疑似欺诈", "推销", "招聘猎头", "中介", "出租司机", "快递送餐", "自定义"}) {
            assertTrue(choice, ViewFinder.onScreen(dialog.getWindow().getDecorView(), choice));
        }
        ViewFinder.tap(dialog.getWindow().getDecorView(), type);
        assertFalse(dialog.isShowing());
        assertNotNull(ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "标记成功"));
        MarkNumManager marks = CoreManagerFactory.getInstance().getMarkNumManager();
        for (int i = 0; i < 50 && marks.findMarkByNum(number, 0) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(300);
    }

    /**
     * A complaint about a stranger's missed call: the lookup of this phone's number fails, yet the
     * complaint dialog opens with the signed-in number as reporter, and the sent request names the
     * stranger as the complained-of number and the reporter as the complainant.
     */
    @Test
    public void complaintDialogOpensAndSendsEachNumberInItsPlace() throws Exception {
        String stranger = "13800000042";
        String reporter = "13900000043";
        List<ComplaintProto.ComplaintRequest> complaints = new CopyOnWriteArrayList<>();
        HttpServer platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/imsi", exchange -> answer(exchange, "Cg==".getBytes())); // an answer it cannot decrypt
        platform.createContext("/complaint", exchange -> {
            complaints.add(ComplaintProto.ComplaintRequest.parseFrom(exchange.getRequestBody()));
            answer(exchange, ComplaintProto.ComplaintResponse.newBuilder().setRecCode("0").build().toByteArray());
        });
        platform.start();
        String port = String.valueOf(platform.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        try {
            GetconfigUrlManager config = CoreManagerFactory.getInstance().getconfigUrlManager();
            config.findEnvironment(); // settles the app-version check, which drops a stored environment once
            PlatformConfig.Environment environment = new PlatformConfig().getEnvironment();
            environment.setGetMDNByImsiUrl("http://127.0.0.1:" + port + "/imsi");
            environment.setComplaintUrl("http://127.0.0.1:" + port + "/complaint");
            config.saveEnvironment(environment);
            CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().syncAccount()
                    .set(new KeyValuePare(reporter, "", "t", 1L, 2L, "p", reporter));
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSubscriberId("460030000000001");

            Calllog missed = new Calllog();
            missed.setNumber(stranger);
            missed.setTime(1000L);
            Robolectric.buildActivity(CallNumberMarkActivity.class,
                    new Intent().putExtra("CONTACT", stranger).putExtra("CALLLOG", missed)).setup();
            for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof CrankReportingDialog); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals(reporter, ((TextView) form.findViewById(R.id.tv_reporter_num)).getText().toString());
            assertEquals(stranger, ((TextView) form.findViewById(R.id.tv_crank_num)).getText().toString());
            form.findViewById(R.id.intercept_reporting_submit_button).performClick();
            for (int i = 0; i < 50 && complaints.isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, complaints.size());
            assertEquals(stranger, complaints.get(0).getBecomPhone());
            assertEquals(reporter, complaints.get(0).getComPhone());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            platform.stop(0);
        }
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A mark is kept for the number; a harassment mark also puts it on the black list, an agent mark does not. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void markIsStoredAndHarassmentIsBlackListed() throws Exception {
        MarkNumManager marks = CoreManagerFactory.getInstance().getMarkNumManager();
        RollManager rolls = CoreManagerFactory.getInstance().getRollManager();

        mark("13800000040", "骚扰电话");
        assertEquals("骚扰电话", marks.findMarkByNum("13800000040", 0).getContent());
        assertTrue(rolls.hasRoll("13800000040", 1));

        mark("13800000041", "中介");
        assertEquals("中介", marks.findMarkByNum("13800000041", 0).getContent());
        assertFalse(rolls.hasRoll("13800000041", 1));
    }
}
