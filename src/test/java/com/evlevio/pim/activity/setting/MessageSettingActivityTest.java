package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.adapter.setting.MessageSettingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Message settings: the signature and "send through the system app" are stored; the quick-reply row opens its screen.
    The rows stack in a list that scrolls on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void messageSettingsAreStoredAndQuickRepliesOpen() {
        PreferenceKeyManager.MessageSettings settings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getMessageSettings();
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        MessageSettingAdapter.MessageSettingModel model = activity.getAdapter().getModel();
        for (String row : new String[] {"接受消息通知", "快速回复短信设置", "自定义短信签名", "只使用系统发送短信", "新短信铃音提醒"}) {
            assertTrue(row, ViewFinder.onScreen(activity.getWindow().getDecorView(), row));
        }

        model.getCustomSmsSignature().build().performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_add_edit_name)).setText("—小李");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("—小李", settings.signature().get());

        assertFalse(settings.enableUseSystem().get());
        model.getOnlyUseSystemSendSms().build().performClick();
        assertTrue(settings.enableUseSystem().get());

        model.getFastReplySmsSetting().build().performClick();
        assertEquals(FastReplySmsSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
