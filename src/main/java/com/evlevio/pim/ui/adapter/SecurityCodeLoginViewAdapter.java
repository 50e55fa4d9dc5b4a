/*
 * Sets up the security-code login screen and turns numeric login result codes into user-facing
 * Chinese messages. doSetup sets the layout and binds the header, hint, code field, two buttons, a
 * back text and a number text into the model. It then sets the header caption. getErrorMessage
 * does not depend on the view setup and can be called on the adapter at any time.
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

public class SecurityCodeLoginViewAdapter extends ViewAdapter<SecurityCodeLoginViewAdapter.SecurityCodeLoginViewModel> {

	public SecurityCodeLoginViewAdapter(Activity mActivity, Theme theme) {
		super(mActivity, theme);
	}

	@Override
	protected SecurityCodeLoginViewModel doSetup() {
		Activity activity = this.getActivity();
		activity.setContentView(R.layout.security_code_login_activity);
		SecurityCodeLoginViewModel viewModel = new SecurityCodeLoginViewModel();
		viewModel.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		viewModel.setLoginHint((TextView)activity.findViewById(R.id.tv_login_hint));
		viewModel.setLoginEditText((EditText)activity.findViewById(R.id.et_login_editText));
		viewModel.setLoginSubmit((Button)activity.findViewById(R.id.btn_login_submit));
		viewModel.setCommitLogin((Button)activity.findViewById(R.id.bt_commit_login));
		// Of the two code-login adapters, only this one binds the back text view into loginBack.
		viewModel.setLoginBack((TextView)activity.findViewById(R.id.tv_login_back));
		viewModel.setShowSearchNum((TextView)activity.findViewById(R.id.et_show_search_num));
		
		// Configuring the header needs header_view to be present in this layout; otherwise
		// getHeaderView returns null and setup throws.
		viewModel.getHeaderView().getLeftTextView().setVisibility(View.VISIBLE);
		viewModel.getHeaderView().getLeftTextView().setText("短信验证码登录");
		viewModel.getHeaderView().getMiddleTextView().setVisibility(View.INVISIBLE);
		return viewModel;
	}
	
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
		public TextView getLoginBack() {
			return loginBack;
		}
		public void setLoginBack(TextView loginBack) {
			this.loginBack = loginBack;
		}
		public TextView getShowSearchNum() {
			return showSearchNum;
		}
		public void setShowSearchNum(TextView showSearchNum) {
			this.showSearchNum = showSearchNum;
		}
		
		
	}
	/**
	 * Maps a login result code to a message through a fixed switch. -1 gives the network-error
	 * text; 1, 3, 4, 5 and 7 give the account-status text; 2 and 72 give the reset-password text;
	 * 9 to 13 give the wrong account-or-password text; 14 gives the too-many-retries text.
	 */
	public String getErrorMessage(int code) {
		// The starting value is the unknown-error text. Codes 0, 6 and 8, and any unlisted code
		// such as 15 or -2, return it unchanged through the default branch.
		String errorMsg = "未知错误，详情请咨询当地运营商。";
		switch (code) {
			case -1:
				errorMsg = "网络异常，请检查网络连接！";
				break;
			case 0:
				errorMsg = "未知错误，详情请咨询当地运营商。";
				break;
			case 1:
				errorMsg = "天翼帐号状态异常，详情请咨询当地运营商。";
				break;
			case 2:
				errorMsg = "密码过于简单或首次登录，请重置密码。";
				break;
			case 3:
				errorMsg = "天翼帐号状态异常，详情请咨询当地运营商。";
				break;
			case 4:
				errorMsg = "天翼帐号状态异常，详情请咨询当地运营商。";
				break;
			case 5:
				errorMsg = "天翼帐号状态异常，详情请咨询当地运营商。";
				break;
			case 6:
				errorMsg = "未知错误，详情请咨询当地运营商。";
				break;
			case 7:
				errorMsg = "天翼帐号状态异常，详情请咨询当地运营商。";
				break;
			case 8:
				errorMsg = "未知错误，详情请咨询当地运营商。";
				break;
			// Codes 9 to 13 share one message, but each case assigns the same string separately.
			case 9:
				errorMsg = "帐号或密码错误，请重新输入。";
				break;
			case 10:
				errorMsg = "帐号或密码错误，请重新输入。";
				break;
			case 11:
				errorMsg = "帐号或密码错误，请重新输入。";
				break;
			case 12:
				errorMsg = "帐号或密码错误，请重新输入。";
				break;
			case 13:
				errorMsg = "帐号或密码错误，请重新输入。";
				break;
			case 14:
				errorMsg = "您重试的次数过多，请稍后在登录。";
				break;// 错误次数太多
			// 72 lies outside the consecutive range above and shares its message with code 2.
			case 72:
				errorMsg = "密码过于简单或首次登录，请重置密码。";
				break;// 密码过于简单或首次登录
			default:
				break;
		}
		return errorMsg;
	}

}
