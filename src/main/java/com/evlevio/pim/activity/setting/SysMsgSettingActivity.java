/*
 * Builds the system-message settings screen and ties each of its controls to a stored preference.
 * The constructor fetches the shared PreferenceKeyManager. doCreate prepares the adapter's views
 * and then attaches the listeners, each of which reads or writes a preference through that manager
 * and swaps the icon or label held in adapter.getModel(). The two toggle rows flip a stored
 * boolean on each tap. The sync-reminder row opens a popup whose four choices each save a
 * SyncRemindType, update the row label and dismiss the popup, and every dismissal resets the row's
 * arrow icon.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SysMsgSettingViewAdapter;

public class SysMsgSettingActivity extends ActivityView<SysMsgSettingViewAdapter> {

    private static final Log logger = Log.build(SysMsgSettingActivity.class);

    /**
     * Fetched from the CoreManagerFactory singleton in the constructor, so it is ready before
     * doCreate attaches any listener that reads or writes settings.
     */
    PreferenceKeyManager preferenceKeyManager;

    ToastTool toast;

    public SysMsgSettingActivity() {
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    }

    @Override
    protected SysMsgSettingViewAdapter initializeAdapter() {
        return new SysMsgSettingViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SysMsgSettingViewAdapter adapter) {

        // Listeners are attached last, after setup and setupView, because each of them looks up
        // its views through adapter.getModel().
        adapter.setup();
        adapter.setTheme(new Theme());
        toast = ToastTool.getToast(this);
        adapter.setupView(this);
        setupViewListener(adapter);
    }

    @Override
    protected void doResume(SysMsgSettingViewAdapter adapter) {
        super.doResume(adapter);
        // Drawable alpha runs from 0 to 255, so this makes the header background fully opaque each
        // time the screen resumes.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setupViewListener(final SysMsgSettingViewAdapter adapter) {

        setHeaderViewListener(adapter);
        setSysMsgItemListener(adapter);
        setSysRemindItemView(adapter);
        setupSetWifiListener(adapter);
    }

    private void setHeaderViewListener(final SysMsgSettingViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysMsgSettingActivity.this.finish();
            }
        });
        // INVISIBLE hides the right header button but keeps its layout space, unlike GONE.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
    }

    private void setSysMsgItemListener(final SysMsgSettingViewAdapter adapter) {

        adapter.getModel().getSysmsgInformRelative().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new value is the negation of the stored one. If false is stored,
                // isPushNotice is true, the open icon is shown and true is written back; the next
                // tap reverses each step.
                boolean isPushNotice = !preferenceKeyManager.getSysMsgSetting().newSysMsgInform().get();
                adapter.getModel().getSysMsgImage().setImageResource(isPushNotice ? R.drawable.ic_message_pop_open : R.drawable.ic_message_pop_close);
                preferenceKeyManager.getSysMsgSetting().newSysMsgInform().set(isPushNotice);
            }
        });

    }

    private void setSysRemindItemView(final SysMsgSettingViewAdapter adapter) {
        adapter.getModel().getSyncRemindRelative().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.popupWindwShowing();
            }
        });
        // The popup's listeners are bound once here, not in the row's click handler, so showing
        // the popup many times does not rebind them.
        setPopWindowListListener(adapter);
    }

    private void setPopWindowListListener(final SysMsgSettingViewAdapter adapter) {

        // Runs on every dismissal, whether an option below called dismiss() or the popup closed
        // some other way, so the arrow icon is always restored.
        adapter.getModel().getPopWindowView().getSelectPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                adapter.getModel().getSyncRemindImg().setImageResource(R.drawable.ic_boult_right_light);
            }
        });

        adapter.getModel().getPopWindowView().getTextViewDay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.getModel().getSyncRemindText().setText("每天");
                // Each option writes its SyncRemindType, shows its label in the row, then
                // dismisses the popup, which fires the dismiss listener above.
                preferenceKeyManager.getSyncSetting().syncRemindType().set(PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_DAY);
                adapter.getModel().getPopWindowView().getSelectPopupWindow().dismiss();
            }
        });

        adapter.getModel().getPopWindowView().getTextViewWeek().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.getModel().getSyncRemindText().setText("每周");
                preferenceKeyManager.getSyncSetting().syncRemindType().set(PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_WEEK);
                adapter.getModel().getPopWindowView().getSelectPopupWindow().dismiss();
            }
        });

        adapter.getModel().getPopWindowView().getTextViewMonth().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.getModel().getSyncRemindText().setText("每月");
                preferenceKeyManager.getSyncSetting().syncRemindType().set(PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_MONTH);
                adapter.getModel().getPopWindowView().getSelectPopupWindow().dismiss();
            }
        });

        adapter.getModel().getPopWindowView().getTextViewNot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.getModel().getSyncRemindText().setText("不再提醒");
                preferenceKeyManager.getSyncSetting().syncRemindType().set(PreferenceKeyManager.SyncSetting.SyncRemindType.REMIND_NOT);
                adapter.getModel().getPopWindowView().getSelectPopupWindow().dismiss();
            }
        });
    }

    private void setupSetWifiListener(final SysMsgSettingViewAdapter adapter) {

        adapter.getModel().getSysmsgWifiRelative().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the message toggle, this writes the new value before updating the icon,
                // and it sets the background resource rather than the image resource.
                boolean isCheck = !SysMsgSettingActivity.this.preferenceKeyManager.getSysMsgSetting().wifiInform().get();
                SysMsgSettingActivity.this.preferenceKeyManager.getSysMsgSetting().wifiInform().set(isCheck);
                if (isCheck) {
                    adapter.getModel().getWifiImage().setBackgroundResource(R.drawable.ic_message_setting_checked);
                } else {
                    adapter.getModel().getWifiImage().setBackgroundResource(R.drawable.ic_message_setting_unchecked);
                }
            }
        });

    }

    @Override
    protected void doDestory(SysMsgSettingViewAdapter adapter) {
        super.doDestory(adapter);
        // finish() is called once the base class teardown returns.
        finish();
    }
}
