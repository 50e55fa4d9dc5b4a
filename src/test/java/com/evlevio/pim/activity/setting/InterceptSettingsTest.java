package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.CallLogMultiChooseActivity;
import com.evlevio.pim.activity.FakeCallLogProvider;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterceptSettingsTest {

    /** The centre's switch turns interception on; the rule picked on the rules screen is the only one set and is shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void switchOnAndPickTheBlackListRule() {
        PreferenceKeyManager.InterceptSetting setting = CoreManagerFactory.getInstance().getPreferenceKeyManager().getInterceptSetting();
        ActivityController<InterceptSettingsActivity> controller = Robolectric.buildActivity(InterceptSettingsActivity.class).setup();
        InterceptSettingsActivity settings = controller.get();
        for (String row : new String[] {"拦截开关", "拦截通知", "拦截规则", "拦截返回音", "黑名单管理", "白名单管理"}) {
            assertTrue(row, ViewFinder.onScreen(settings.getWindow().getDecorView(), row));
        }
        settings.getAdapter().getModel().getOpenStopItemRow().build().performClick();
        assertTrue(setting.openIntercept().get());

        settings.getAdapter().getModel().getStopStyleItemRow().build().performClick();
        Intent rules = shadowOf(settings).getNextStartedActivity();
        assertEquals(InterceptorActivity.class.getName(), rules.getComponent().getClassName());
        InterceptorActivity interceptor = Robolectric.buildActivity(InterceptorActivity.class, rules).setup().get();
        for (String rule : new String[] {"智能拦截", "只拦截黑名单", "拦截陌生人", "拦截白名单外所有人", "全部拦截"}) {
            assertTrue(rule, ViewFinder.onScreen(interceptor.getWindow().getDecorView(), rule));
        }
        interceptor.findViewById(R.id.rl_item_list2).performClick();
        assertFalse(setting.isChecks().get());
        assertTrue(setting.isChecks2().get());
        assertEquals("拦截黑名单", CoreManagerFactory.getInstance().getInterceptManager().getChoosedInterceptRole());

        controller.pause().resume();
        TextView hint = settings.getAdapter().getModel().getStopStyleItemRow().build().findViewById(R.id.item_hints);
        assertEquals("只拦截黑名单", hint.getText().toString());
    }

    /** A number picked from the call log goes onto the black list and into its list. */
    @Test
    public void blackListAddsANumberFromTheCallLogPicker() throws Exception {
        FakeCallLogProvider.install(new Object[] {"13800000020", CallLog.Calls.INCOMING_TYPE, 1000L});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        BlackListActivity black = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        black.getAdapter().getModel().getHeaderView().getRightView().performClick();
        ListView methods = ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getListView();
        methods.performItemClick(methods.getAdapter().getView(1, null, methods), 1, 1);
        Intent pick = shadowOf(black).getNextStartedActivity();
        assertEquals(CallLogMultiChooseActivity.class.getName(), pick.getComponent().getClassName());

        CallLogMultiChooseActivity picker = Robolectric.buildActivity(CallLogMultiChooseActivity.class, pick).setup().get();
        ListView calls = picker.getAdapter().getModel().getListView();
        assertEquals(1, calls.getAdapter().getCount());
        calls.performItemClick(calls.getAdapter().getView(0, null, calls), 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(black).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        List<Roll> rolls = null;
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            rolls = CoreManagerFactory.getInstance().getRollManager().findAllRolls(1);
            if (!rolls.isEmpty() && black.getAdapter().getModel().getListView().getAdapter() != null
                    && black.getAdapter().getModel().getListView().getAdapter().getCount() == 1) {
                break;
            }
        }
        assertEquals(1, rolls.size());
        assertEquals("13800000020", rolls.get(0).getNumber());
        assertEquals(1, black.getAdapter().getModel().getListView().getAdapter().getCount());
        assertFalse(CoreManagerFactory.getInstance().getRollManager().hasRoll("13800000020", 2));
    }

    /** A typed number goes onto the white list only, and into its list, shown with its remove button. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void whiteListAddsATypedNumber() throws Exception {
        WhiteListActivity white = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        white.getAdapter().getModel().getHeaderView().getRightView().performClick();
        ListView methods = ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getListView();
        methods.performItemClick(methods.getAdapter().getView(2, null, methods), 2, 2);
        CustomAlertDialogView input = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.text_add_edit_name)).setText("13800000021");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ListView list = white.getAdapter().getModel().getListView();
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getCount() != 1); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getCount());
        View page = white.getWindow().getDecorView();
        assertTrue(ViewFinder.onScreen(page, "13800000021"));
        assertTrue(ViewFinder.onScreen(page, "移出白名单"));
        int[] number = new int[2];
        int[] remove = new int[2];
        ViewFinder.findText(page, "13800000021").getLocationOnScreen(number);
        ViewFinder.findText(page, "移出白名单").getLocationOnScreen(remove);
        assertTrue("number left of its button", number[0] + ViewFinder.findText(page, "13800000021").getWidth() <= remove[0]);
        assertTrue(CoreManagerFactory.getInstance().getRollManager().hasRoll("13800000021", 2));
        assertFalse(CoreManagerFactory.getInstance().getRollManager().hasRoll("13800000021", 1));
    }
}
