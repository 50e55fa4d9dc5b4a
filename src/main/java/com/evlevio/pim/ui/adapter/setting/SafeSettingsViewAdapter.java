/*
 * Builds the security-settings screen. doSetup installs the layout, stores the header, one
 * settings row and its button image in a SafeSetModel, and titles the header with a fixed literal.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class SafeSettingsViewAdapter extends ViewAdapter<SafeSettingsViewAdapter.SafeSetModel> {

    public SafeSettingsViewAdapter(Activity target, Theme theme) {
        super(target, theme);
    }

    /**
     * Holds the three views found in doSetup. The setters are the only way its fields get values.
     */
    public static class SafeSetModel extends ViewModel {
        private HeaderView headerView;
        private RelativeLayout safeSetting;
        private ImageView safeSettingBtn;

        public ImageView getSafeSettingBtn() {
            return safeSettingBtn;
        }

        public void setSafeSettingBtn(ImageView safeSettingBtn) {
            this.safeSettingBtn = safeSettingBtn;
        }

        public RelativeLayout getSafeSetting() {
            return safeSetting;
        }

        public void setSafeSetting(RelativeLayout safeSetting) {
            this.safeSetting = safeSetting;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

    }

    @Override
    protected SafeSetModel doSetup() {
        Activity target = getActivity();
        // This must run before the lookups below, since findViewById searches the view tree it
        // installs.
        target.setContentView(R.layout.safe_setting_activity);

        SafeSetModel model = new SafeSetModel();
        model.setHeaderView((HeaderView) target.findViewById(R.id.header_view));
        model.setSafeSetting((RelativeLayout) target.findViewById(R.id.rl_safe_settings));
        model.setSafeSettingBtn((ImageView) target.findViewById(R.id.iv_safe_settings_b));
        // This relies on the header lookup having found a view, otherwise it throws
        // NullPointerException. The title is a literal, not a string resource.
        model.getHeaderView().setMiddleView("安全设置");

        return model;
    }
}
