package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import syncplatform.Account;

/** 账号设置: 退出登录 and 注销帐号 with an account signed in at the sync platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();
    private final PreferenceKeyManager.AccountSettings settings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings();

    /** Signs the number in at the platform and keeps it as the app's account, as a login does. */
    private void signedIn(String number) {
        Account account = session.platform.accounts.getOrCreate(number);
        String token = session.platform.accounts.signIn(account);
        settings.syncAccount().set(new KeyValuePare(account.mobile, "", token, account.tokenExpires,
                account.syncUserId, account.pUserId, account.mobile));
    }

    /** 账号设置 → 注销帐号 → its verify screen, with a code sent to the number. */
    private WithDrawAccountVerifyActivity verifyWithSentCode() throws Exception {
        AccountSettingActivity setting = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        setting.getAdapter().getModel().getRlAccountSettingWithdraw().performClick();
        WithDrawAccountActivity withdraw = Robolectric.buildActivity(WithDrawAccountActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        withdraw.getAdapter().getModel().getBtnCommit().performClick();
        WithDrawAccountVerifyActivity verify = Robolectric.buildActivity(WithDrawAccountVerifyActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        verify.getAdapter().getModel().getBtnGetAuthCOde().performClick();
        FakeContactsProvider.await(() -> session.platform.accounts.byMobile("13312345678").smsCode != null);
        return verify;
    }

    /** 退出登录 forgets the account here and opens the code login. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void signOutClearsTheAccount() throws Exception {
        signedIn("13312345678");
        AccountSettingActivity setting = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        assertTrue(ViewFinder.onScreen(setting.getWindow().getDecorView(), "注销帐号"));
        ViewFinder.tap(setting.getWindow().getDecorView(), "退出登录");
        Intent next = shadowOf(setting).getNextStartedActivity();
        AccountLogoutActivity logout = Robolectric.buildActivity(AccountLogoutActivity.class, next).setup().get();
        assertTrue(ViewFinder.onScreen(logout.getWindow().getDecorView(), "当前帐号：13312345678"));
        ViewFinder.tap(logout.getWindow().getDecorView(), "退出登录");
        ViewFinder.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");

        CountDownLatch splashAsked = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(splashAsked::countDown);
        splashAsked.await();

        assertNull(CoreManagerFactory.getInstance().getAccountManager().hasAccount());
        assertEquals(SecurityCodeLoginActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
    }

    /** 注销帐号: the number gets a code, the code confirms, and the platform closes the account. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void withdrawClosesTheAccount() throws Exception {
        signedIn("13312345678");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File shares = new File("ctpim"); // the shared-card folder it clears, relative to the working directory
        boolean hadShares = shares.exists();
        WithDrawAccountVerifyActivity verify = verifyWithSentCode();
        for (String word : new String[] {"注销当前帐号:133****5678", "确认注销", "取消"}) {
            assertTrue(word, ViewFinder.onScreen(verify.getWindow().getDecorView(), word));
        }

        verify.getAdapter().getModel().getEtAuthCode().setText(session.platform.accounts.byMobile("13312345678").smsCode);
        verify.getAdapter().getModel().getBtnCommit().performClick();
        FakeContactsProvider.await(() -> "已成功注销帐号，欢迎下次使用！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(session.platform.accounts.byMobile("13312345678"));
        assertNull(settings.syncAccount().get());
        if (!hadShares) {
            FileUtils.deleteDirectory(shares);
        }
    }

    /** 注销帐号 with no storage card mounted still ends the local clean-up and says so. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void withdrawWithoutACardClosesTheAccount() throws Exception {
        signedIn("13312345678");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(new File("ctpim", "contacts").exists());
        WithDrawAccountVerifyActivity verify = verifyWithSentCode();

        verify.getAdapter().getModel().getEtAuthCode().setText(session.platform.accounts.byMobile("13312345678").smsCode);
        verify.getAdapter().getModel().getBtnCommit().performClick();
        FakeContactsProvider.await(() -> "已成功注销帐号，欢迎下次使用！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(session.platform.accounts.byMobile("13312345678"));
    }

    /** 注销帐号 with a wrong code says so and keeps the account signed in. */
    @Test
    public void wrongWithdrawCodeKeepsTheAccount() throws Exception {
        signedIn("13312345678");
        KeyValuePare before = settings.syncAccount().get();
        WithDrawAccountVerifyActivity verify = verifyWithSentCode();

        verify.getAdapter().getModel().getEtAuthCode().setText("x" + session.platform.accounts.byMobile("13312345678").smsCode);
        verify.getAdapter().getModel().getBtnCommit().performClick();
        FakeContactsProvider.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before.tag, settings.syncAccount().get().tag);
        assertEquals("13312345678", CoreManagerFactory.getInstance().getAccountManager().hasAccount().key);
    }
}
