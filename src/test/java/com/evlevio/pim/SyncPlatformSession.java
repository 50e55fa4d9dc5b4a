package com.evlevio.pim;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.SecurityCodeLoginViewAdapter;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import syncplatform.Account;
import syncplatform.SyncPlatform;

/**
 * Test rule: the sync platform stand-in on a free port with the JVM's proxy settings pointed at
 * it for the test, and a number signed in through the app's SMS-code login screen.
 */
public final class SyncPlatformSession extends ExternalResource {

    public SyncPlatform platform;

    @Override
    protected void before() throws Exception {
        platform = new SyncPlatform().start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(platform.port()));
    }

    public Account signIn(String mobile) throws Exception {
        SecurityCodeLoginActivity login = Robolectric.buildActivity(SecurityCodeLoginActivity.class).setup().get();
        SecurityCodeLoginViewAdapter.SecurityCodeLoginViewModel model = login.getAdapter().getModel();
        model.getShowSearchNum().setText(mobile);
        model.getLoginSubmit().performClick();
        FakeContactsProvider.await(() -> platform.accounts.byMobile(mobile) != null
                && platform.accounts.byMobile(mobile).smsCode != null);
        Account account = platform.accounts.byMobile(mobile);
        model.getLoginEditText().setText(account.smsCode);
        Thread.sleep(1000); // ClickUtils drops a tap within a second of the last one, app-wide
        model.getCommitLogin().performClick();
        FakeContactsProvider.await(() -> "登录成功!".equals(ShadowToast.getTextOfLatestToast()));
        return account;
    }

    /** Lets what the screens still run in the background end at the stand-in, stops it, then clears the proxy. */
    @Override
    protected void after() {
        try {
            for (int i = 0; i < 200 && CoreManagerFactory.getInstance().getBackgroundJobService().getRunnerSiz() > 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            CountDownLatch serial = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(serial::countDown);
            serial.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            platform.stop();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
