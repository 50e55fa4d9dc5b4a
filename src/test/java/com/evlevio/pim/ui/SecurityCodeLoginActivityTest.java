package com.evlevio.pim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.ui.adapter.SecurityCodeLoginViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;

import syncplatform.Account;

/** 登录 by SMS code through the sync platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SecurityCodeLoginActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    /** The SIM's number comes from the platform and gets a code; the code signs in, a wrong one
        shows the platform's message. */
    @Test
    public void signsInWithTheSentCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSubscriberId("460031234567890");
        session.platform.accounts.seenImsi("460031234567890", "13312345678");
        SecurityCodeLoginActivity activity = Robolectric.buildActivity(SecurityCodeLoginActivity.class).setup().get();
        SecurityCodeLoginViewAdapter.SecurityCodeLoginViewModel model = activity.getAdapter().getModel();
        FakeContactsProvider.await(() -> "请稍等".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13312345678", model.getShowSearchNum().getText().toString());
        Account account = session.platform.accounts.byMobile("13312345678");

        model.getLoginEditText().setText("x" + account.smsCode);
        Thread.sleep(1000); // taps closer than a second are dropped (ClickUtils), app-wide
        model.getCommitLogin().performClick();
        FakeContactsProvider.await(() -> "验证码不正确，请重新输入".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(1000); // taps closer than a second are dropped (ClickUtils)
        model.getLoginEditText().setText(account.smsCode);
        model.getCommitLogin().performClick();
        FakeContactsProvider.await(() -> "登录成功!".equals(ShadowToast.getTextOfLatestToast()));
        PreferenceKeyManager.AccountSettings settings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings();
        KeyValuePare stored = settings.syncAccount().get();
        assertEquals("13312345678", stored.key);
        assertEquals(account.token, stored.tag);
        assertTrue(settings.codeLogin().get());
        assertTrue(activity.isFinishing());
    }

    /** Three refused connections make the app set its fixed proxy; the JVM's proxy, back at the
        stand-in from then on, still carries the SIM number lookup. */
    @Test
    public void findsTheNumberThroughTheJvmProxyOnceTheFixedProxyIsSet() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSubscriberId("460031234567891");
        session.platform.accounts.seenImsi("460031234567891", "13312345679");
        ServerSocket refusing = new ServerSocket(0);
        refusing.close();
        System.setProperty("http.proxyPort", String.valueOf(refusing.getLocalPort()));
        PrintStream log = ShadowLog.stream;
        ShadowLog.stream = new PrintStream(new ByteArrayOutputStream()) {
            @Override
            public void println(String line) {
                if (line.contains("sync#proxy - 203.0.113.76")) {
                    System.setProperty("http.proxyPort", String.valueOf(session.platform.port()));
                }
            }
        };
        try {
            SecurityCodeLoginActivity activity = Robolectric.buildActivity(SecurityCodeLoginActivity.class).setup().get();
            FakeContactsProvider.await(() -> "13312345679".equals(activity.getAdapter().getModel().getShowSearchNum().getText().toString()));
        } finally {
            ShadowLog.stream = log;
        }
    }
}
