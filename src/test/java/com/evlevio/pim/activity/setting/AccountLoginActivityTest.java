package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.ui.adapter.setting.AccountLoginViewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The password login through the sync platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    private AccountLoginActivity login(String number, String password) {
        AccountLoginActivity activity = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        AccountLoginViewAdapter.AccountLoginViewModel model = activity.getAdapter().getModel();
        model.getPhoneNumber().setText(number);
        model.getPassword().setText(password);
        model.getBtnLogin().performClick();
        return activity;
    }

    /** Signing in keeps the account's token and number; a wrong password is told as such. */
    @Test
    public void signsInAndRefusesAWrongPassword() throws Exception {
        AccountLoginActivity activity = login("18912345678", "secret1");
        FakeContactsProvider.await(activity::isFinishing);
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        KeyValuePare stored = CoreManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().syncAccount().get();
        assertEquals("18912345678", stored.key);
        assertEquals(session.platform.accounts.byMobile("18912345678").token, stored.tag);

        ShadowDialog.reset();
        AccountLoginActivity again = login("18912345678", "secret2");
        FakeContactsProvider.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ViewFinder.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "帐号或密码错误，请重新输入。") != null);
        assertFalse(again.isFinishing());
    }
}
