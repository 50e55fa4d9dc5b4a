/*
 * Sets the activity's content to the activity_ctpass_upgrade_success layout and gathers six of its
 * views into a CtpassUpgradeSuccessViewModel, which doSetup returns. The views are a header, three
 * text views, a login button and a logo image. The model only stores and returns these references,
 * so callers fill in text or attach listeners through its getters. The lookups depend on the
 * layout having been applied first.
 */
package com.evlevio.pim.ui.adapter.setting.ctpass;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class CtpassUpgradeSuccessViewAdapter extends ViewAdapter<CtpassUpgradeSuccessViewAdapter.CtpassUpgradeSuccessViewModel> {

    public CtpassUpgradeSuccessViewAdapter(final Activity activity, final Theme theme) {
        super(activity, theme);
    }

    @Override
    protected CtpassUpgradeSuccessViewModel doSetup() {
        Activity activity = this.getActivity();
        // 设置布局视图
        activity.setContentView(R.layout.activity_ctpass_upgrade_success);
        // 初始化组件
        CtpassUpgradeSuccessViewModel model = new CtpassUpgradeSuccessViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        // Each cast assumes the layout gives this id the matching widget type. A mismatch throws
        // ClassCastException, and a missing id stores null in the model.
        model.setDisplayText((TextView) activity.findViewById(R.id.ctpass_authentication_display_text));
        model.setSuccessText((TextView) activity.findViewById(R.id.ctpass_success));
        model.setLoginBtn((Button) activity.findViewById(R.id.ctpass_login_btn));
        model.setAccountLoginText((TextView) activity.findViewById(R.id.acount_login_tv));
        // The logo is looked up last, but no lookup depends on another, so their order can change
        // freely.
        model.setCtpassLogo((ImageView) activity.findViewById(R.id.iv_logo));
        
        return model;
    }

    /**
     * Plain holder with no validation. A setter accepts null, and the getter then returns that
     * null.
     */
    public static class CtpassUpgradeSuccessViewModel extends ViewModel {

        private HeaderView headerView;
        
        private TextView displayText;
        
        private TextView successText;

        private Button loginBtn;
        
        private TextView accountLoginText;
        
        private ImageView ctpassLogo;

        public ImageView getCtpassLogo() {
            return ctpassLogo;
        }

        public void setCtpassLogo(ImageView ctpassLogo) {
            this.ctpassLogo = ctpassLogo;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public Button getLoginBtn() {
            return loginBtn;
        }

        public void setLoginBtn(Button loginBtn) {
            this.loginBtn = loginBtn;
        }

        public TextView getAccountLoginText() {
            return accountLoginText;
        }

        public void setAccountLoginText(TextView accountLoginText) {
            this.accountLoginText = accountLoginText;
        }

        public TextView getDisplayText() {
            return displayText;
        }

        public void setDisplayText(TextView displayText) {
            this.displayText = displayText;
        }

        public TextView getSuccessText() {
            return successText;
        }

        public void setSuccessText(TextView successText) {
            this.successText = successText;
        }

    }
}
