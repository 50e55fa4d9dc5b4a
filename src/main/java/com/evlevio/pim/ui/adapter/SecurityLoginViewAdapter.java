/*
 * Sets up the screen for choosing a login method. doSetup sets the layout and binds the header and
 * three login-option buttons into a SecurityLoginViewModel. It then sets the header caption and
 * hides the middle title. The model only holds references, so click handling for each option
 * belongs to whatever uses it.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * 
 * 安全登陆
 *
 */
public class SecurityLoginViewAdapter extends ViewAdapter<SecurityLoginViewAdapter.SecurityLoginViewModel> {

	public SecurityLoginViewAdapter(Activity mActivity, Theme theme) {
		super(mActivity, theme);
	}

	@Override
	protected SecurityLoginViewModel doSetup() {
		Activity activity = this.getActivity();
		// The layout is set first so that the four lookups below resolve against it.
		activity.setContentView(R.layout.security_login_activity);
		SecurityLoginViewModel viewModel = new SecurityLoginViewModel();
		viewModel.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		viewModel.setMyLogin((Button)activity.findViewById(R.id.bt_my_login));
		viewModel.setLoginNormal((Button)activity.findViewById(R.id.tv_login_normal));
		viewModel.setCnWithoutCodeLogin((Button)activity.findViewById(R.id.tv_21cn_without_code_login));
		
		// The caption is a literal string, not a resource. The header must exist in the layout, or
		// this line throws.
		viewModel.getHeaderView().getLeftTextView().setVisibility(View.VISIBLE);
		viewModel.getHeaderView().getLeftTextView().setText("选择登录方式");
		viewModel.getHeaderView().getMiddleTextView().setVisibility(View.INVISIBLE);
		return viewModel;
	}
	
	/**
	 * Holder of the header and the three option buttons; each is null until doSetup sets it.
	 */
	public static class SecurityLoginViewModel extends ViewModel{
		private HeaderView headerView;
		private Button myLogin;
		private Button loginNormal;
		private Button cnWithoutCodeLogin;
		
		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		public Button getMyLogin() {
			return myLogin;
		}
		public void setMyLogin(Button myLogin) {
			this.myLogin = myLogin;
		}
		public Button getLoginNormal() {
			return loginNormal;
		}
		public void setLoginNormal(Button loginNormal) {
			this.loginNormal = loginNormal;
		}
		public Button getCnWithoutCodeLogin() {
			return cnWithoutCodeLogin;
		}
		public void setCnWithoutCodeLogin(Button cnWithoutCodeLogin) {
			this.cnWithoutCodeLogin = cnWithoutCodeLogin;
		}
		
		
	}

}
