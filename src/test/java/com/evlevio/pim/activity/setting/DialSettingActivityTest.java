package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactMultiChooseActivity;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** Dial settings, opened from the system settings: the overlay, end-call window, IP and gesture rows show and keep their values; the gesture row leads to drawing a contact's gesture. */
@RunWith(RobolectricTestRunner.class)
public class DialSettingActivityTest {

    /** The on/off state a switch row shows, kept in its right image's tag. */
    private static Object switchOf(View page, String row) {
        View item = ViewFinder.findText(page, row);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        return item.findViewById(R.id.item_right_image).getTag();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void dialSettingRowsKeepTheirValues() {
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceKeyManager.DialSettings settings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getDialSettings();
        SystemSettingActivity system = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        for (String row : new String[] {"拨号设置", "联系人设置", "通讯备份设置", "个性化设置", "清除缓存", "帮助", "关于", "退出应用"}) {
            assertTrue(row, ViewFinder.onScreen(system.getWindow().getDecorView(), row));
        }
        ViewFinder.tap(system.getWindow().getDecorView(), "拨号设置");
        Intent open = shadowOf(system).getNextStartedActivity();

        View page = Robolectric.buildActivity(DialSettingActivity.class, open).setup().get().getWindow().getDecorView();
        assertNotNull(ViewFinder.findText(page, "手势拨号设置"));
        for (String row : new String[] {"按钮声音", "按键振动", "电话接通震动提示", "电话挂断振动提示", "来去电悬浮窗提示", "电话挂断标记窗提示"}) {
            assertTrue(row, ViewFinder.onScreen(page, row));
        }
        ViewFinder.tap(page, "来去电悬浮窗提示");
        ViewFinder.tap(page, "电话挂断标记窗提示");
        ViewFinder.tap(page, "IP拨号设置");
        CustomAlertDialogView dialog = (CustomAlertDialogView) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.text_add_edit_name)).setText("17951");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(true, settings.dialPhoneNumberRecog().get());
        assertEquals(false, settings.dialCallEndWindow().get());
        assertEquals("17951", settings.ipPrefix().get());

        View again = Robolectric.buildActivity(DialSettingActivity.class, open).setup().get().getWindow().getDecorView();
        assertEquals(true, switchOf(again, "来去电悬浮窗提示"));
        assertEquals(false, switchOf(again, "电话挂断标记窗提示"));
        assertNotNull(ViewFinder.findText(again, "当前IP前缀: 17951"));
        assertNotNull(ViewFinder.findText(again, "手势拨号设置"));
    }

    /** The gesture row opens the gesture list; a gesture drawn for a picked contact is saved and listed when the list opens again. */
    @Test
    public void gestureDrawnForAContactIsListed() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FakeContactsProvider.install().addContact("张三", "13800138000");
        DialSettingActivity dial = Robolectric.buildActivity(DialSettingActivity.class).setup().get();
        ViewFinder.tap(dial.getWindow().getDecorView(), "手势拨号设置");
        Intent open = shadowOf(dial).getNextStartedActivity();
        GestureDialSettingActivity gestures = Robolectric.buildActivity(GestureDialSettingActivity.class, open).setup().get();
        GridView grid = (GridView) gestures.findViewById(R.id.gridview_gesture_dial);
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        ShadowActivity.IntentForResult pick = shadowOf(gestures).getNextStartedActivityForResult();
        ContactMultiChooseActivity chooser = Robolectric.buildActivity(ContactMultiChooseActivity.class, pick.intent).setup().get();
        ListView contacts = chooser.getAdapter().getModel().getContactListview();
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        shadowOf(gestures).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        SettingGestureDialActivity drawer = Robolectric.buildActivity(SettingGestureDialActivity.class,
                shadowOf(gestures).getNextStartedActivity()).setup().get();
        View page = drawer.getWindow().getDecorView();
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 150, 0));
        for (int i = 1; i <= 20; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 30 + i * 12, 150 + i * 6, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(0, 210, MotionEvent.ACTION_UP, 270, 270, 0));
        drawer.getAdapter().getModel().getHeaderView().getRightView().performClick();

        final View again = Robolectric.buildActivity(GestureDialSettingActivity.class, open).setup().get().getWindow().getDecorView();
        FakeContactsProvider.await(() -> ViewFinder.findText(again, "13800138000") != null);
    }
}
