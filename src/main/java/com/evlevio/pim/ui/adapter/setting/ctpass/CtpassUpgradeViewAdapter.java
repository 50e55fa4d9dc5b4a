/*
 * Sets the activity's content to the activity_ctpass_upgrade layout and returns a model holding
 * just its header and upgrade button. The lookups must follow setContentView, because they search
 * the hierarchy that call installs.
 */
package com.evlevio.pim.ui.adapter.setting.ctpass;

import android.app.Activity;
import android.widget.Button;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class CtpassUpgradeViewAdapter extends ViewAdapter<CtpassUpgradeViewAdapter.CtpassUpgradeViewModel> {

    public CtpassUpgradeViewAdapter(final Activity activity, final Theme theme) {
        super(activity, theme);
    }

    @Override
    protected CtpassUpgradeViewModel doSetup() {
        Activity activity = this.getActivity();
        // 设置布局视图
        activity.setContentView(R.layout.activity_ctpass_upgrade);
        // 初始化组件
        CtpassUpgradeViewModel model = new CtpassUpgradeViewModel();
        // A missing id leaves null in the model, and a different view type under either id throws
        // ClassCastException at the cast.
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setUpgradeButton((Button) activity.findViewById(R.id.btn_upgrade));
        return model;
    }

    public static class CtpassUpgradeViewModel extends ViewModel {

        private HeaderView headerView;

        private Button upgradeButton;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public Button getUpgradeButton() {
            return upgradeButton;
        }

        public void setUpgradeButton(Button upgradeButton) {
            this.upgradeButton = upgradeButton;
        }

    }

}
