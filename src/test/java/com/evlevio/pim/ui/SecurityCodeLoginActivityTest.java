package com.evlevio.pim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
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

    /** Presses the keys of the digits in the field, as the keyboard does. */
    private static void type(TextView field, String digits) {
        field.requestFocus();
        for (char c : digits.toCharArray()) {
            int key = c == '\b' ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_0 + (c - '0');
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    /** A number typed in gets a code; the code signs in, a wrong one shows the platform's message. */
    @Test
    public void signsInWithTheSentCode() throws Exception {
        SecurityCodeLoginActivity activity = Robolectric.buildActivity(SecurityCodeLoginActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        type((TextView) activity.findViewById(R.id.et_show_search_num), "13312345678");
        Thread.sleep(1000); // taps closer than a second are dropped (ClickUtils), app-wide
        ViewFinder.tap(screen, "获取验证码");
        FakeContactsProvider.await(() -> "请稍等".equals(ShadowToast.getTextOfLatestToast()));
        Account account = session.platform.accounts.byMobile("13312345678");

        TextView code = activity.findViewById(R.id.et_login_editText);
        char last = account.smsCode.charAt(5);
        type(code, account.smsCode.substring(0, 5) + (last == '9' ? '0' : (char) (last + 1)));
        ViewFinder.tap(screen, "登录");
        FakeContactsProvider.await(() -> "验证码不正确，请重新输入".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(1000); // taps closer than a second are dropped (ClickUtils)
        type(code, "\b\b\b\b\b\b" + account.smsCode);
        ViewFinder.tap(screen, "登录");
        FakeContactsProvider.await(() -> "登录成功!".equals(ShadowToast.getTextOfLatestToast()));
        PreferenceKeyManager.AccountSettings settings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings();
        KeyValuePare stored = settings.syncAccount().get();
        assertEquals("13312345678", stored.key);
        assertEquals(account.token, stored.tag);
        assertTrue(settings.codeLogin().get());
        assertTrue(activity.isFinishing());
    }

    /** A code login hands the caller the account it signed in, marked as signed in. */
    @Test
    public void returnsTheSignedInAccount() throws Exception {
        SecurityCodeLoginActivity activity = Robolectric.buildActivity(SecurityCodeLoginActivity.class).setup().get();
        SecurityCodeLoginViewAdapter.SecurityCodeLoginViewModel model = activity.getAdapter().getModel();
        model.getShowSearchNum().setText("13312345678");
        model.getLoginSubmit().performClick();
        FakeContactsProvider.await(() -> session.platform.accounts.byMobile("13312345678") != null
                && session.platform.accounts.byMobile("13312345678").smsCode != null);
        Account account = session.platform.accounts.byMobile("13312345678");
        model.getLoginEditText().setText(account.smsCode);
        Thread.sleep(1000); // taps closer than a second are dropped (ClickUtils)
        model.getCommitLogin().performClick();
        FakeContactsProvider.await(() -> "登录成功!".equals(ShadowToast.getTextOfLatestToast()));

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(account.token, result.getStringExtra("account_token"));
        assertEquals(String.valueOf(account.syncUserId), result.getStringExtra("user_id"));
        assertEquals(445, result.getIntExtra("is_account_login_code", 0));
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
