package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** One-tap dial settings: every key is on the phone screen; a key offers its choices and keeps a number typed by hand until it is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingFastDialActivityTest {

    @Test
    public void keyKeepsANumberTypedByHandUntilDeleted() {
        PreferenceKeyManager.DialSettings settings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings();
        SettingFastDialActivity fastDial = Robolectric.buildActivity(SettingFastDialActivity.class).setup().get();
        View page = fastDial.getWindow().getDecorView();
        for (String key : new String[] {"语音信箱", "2", "3", "4", "5", "6", "7", "8", "9"}) {
            assertTrue(key, ViewFinder.onScreen(page, key));
        }

        ViewFinder.tap(page, "3");
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (String choice : new String[] {"从联系人中选择", "手动输入", "清除设置"}) {
            assertTrue(choice, ViewFinder.onScreen(menu, choice));
        }
        View manual = ViewFinder.findText(menu, "手动输入");
        while (!(manual.getParent() instanceof ListView)) {
            manual = (View) manual.getParent();
        }
        ListView choices = (ListView) manual.getParent();
        choices.performItemClick(manual, choices.getPositionForView(manual), 0);
        CustomAlertDialogView edit = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.text_add_edit_name)).setText("13800000090");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("13800000090", settings.fastDialKey().get().findByIndex(3).number);
        assertTrue(ViewFinder.onScreen(page, "13800000090"));

        fastDial.getAdapter().getModel().getHeaderView().getRightView().performClick();
        assertTrue(ViewFinder.onScreen(page, "全选"));
        assertTrue(ViewFinder.onScreen(page, "确定"));
        fastDial.getAdapter().getModel().getCheckAll().performClick();
        ViewFinder.tap(page, "确定");
        ((CustomAlertDialogView) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TextUtils.isEmpty(settings.fastDialKey().get().findByIndex(3).number));
    }
}
