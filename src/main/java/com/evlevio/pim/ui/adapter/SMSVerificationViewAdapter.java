/*
 * Sets up the SMS verification screen. doSetup sets its layout and binds the header, hint, code
 * entry field, two buttons and a number text view into a SecurityCodeLoginViewModel. It then
 * configures the header. The model is only a reference holder with getters and setters, so
 * submitting the code is left to the code that receives it.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class SMSVerificationViewAdapter extends ViewAdapter<SMSVerificationViewAdapter.SecurityCodeLoginViewModel> {

	public SMSVerificationViewAdapter(Activity mActivity, Theme theme) {
		super(mActivity, theme);
	}

	@Override
	protected SecurityCodeLoginViewModel doSetup() {
		Activity activity = this.getActivity();
		// The layout must be set before any lookup, because every widget below comes from it.
		activity.setContentView(R.layout.sms_verification_activity);
		SecurityCodeLoginViewModel viewModel = new SecurityCodeLoginViewModel();
		viewModel.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		viewModel.setLoginHint((TextView)activity.findViewById(R.id.tv_login_hint));
		viewModel.setLoginEditText((EditText)activity.findViewById(R.id.et_login_editText));
		viewModel.setLoginSubmit((Button)activity.findViewById(R.id.btn_login_submit));
		viewModel.setCommitLogin((Button) activity.findViewById(R.id.bt_commit_login));
		viewModel.setShowSearchNum((TextView) activity.findViewById(R.id.et_show_search_num));
		
		// These header calls dereference the stored header. The layout must therefore contain
		// header_view as a HeaderView, or setup fails with a NullPointerException or
		// ClassCastException.
		viewModel.getHeaderView().getLeftTextView().setVisibility(View.VISIBLE);
		viewModel.getHeaderView().getLeftTextView().setText("短信验证码登录");
		// The middle text is made INVISIBLE rather than GONE, so it still takes up its space in
		// the header while the left text shows the fixed caption.
		viewModel.getHeaderView().getMiddleTextView().setVisibility(View.INVISIBLE);
		return viewModel;
	}
	
	/**
	 * This nested model has the same simple name as the one in SecurityCodeLoginViewAdapter, but
	 * it is a separate type, so neither can be used in place of the other.
	 */
	public static class SecurityCodeLoginViewModel extends ViewModel{
		private HeaderView headerView;
		
		private TextView loginHint;
		private EditText loginEditText;
		private Button loginSubmit;
		private Button commitLogin;
		private TextView loginBack;
		
		private TextView showSearchNum;
		
		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		public TextView getLoginHint() {
			return loginHint;
		}
		public void setLoginHint(TextView loginHint) {
			this.loginHint = loginHint;
		}
		public EditText getLoginEditText() {
			return loginEditText;
		}
		public void setLoginEditText(EditText loginEditText) {
			this.loginEditText = loginEditText;
		}
		public Button getLoginSubmit() {
			return loginSubmit;
		}
		public void setLoginSubmit(Button loginSubmit) {
			this.loginSubmit = loginSubmit;
		}
		public Button getCommitLogin() {
			return commitLogin;
		}
		public void setCommitLogin(Button commitLogin) {
			this.commitLogin = commitLogin;
		}
		public TextView getShowSearchNum() {
			return showSearchNum;
		}
		public void setShowSearchNum(TextView showSearchNum) {
			this.showSearchNum = showSearchNum;
		}
		
		
	}

}
