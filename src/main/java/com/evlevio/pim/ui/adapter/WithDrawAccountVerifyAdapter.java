/*
 * Builds the verification step of account deregistration. doSetup inflates the layout, collects
 * the header, account number text, cancel, commit and get-auth-code buttons and the auth code
 * input into a WithdrawAccountVerifyModel, and sets the header title. The account, preference and
 * media file managers are fetched once in the constructor and exposed as public fields; nothing in
 * this class reads them.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class WithDrawAccountVerifyAdapter extends ViewAdapter<WithDrawAccountVerifyAdapter.WithdrawAccountVerifyModel> {


	/**
	 * Public so the code driving this screen can reach the managers through the adapter.
	 */
	public PimAccountManager accountManager;
	public PreferenceKeyManager preferenceKeyManager;
	public MediaFileManager mediaFileManager;

	public WithDrawAccountVerifyAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		accountManager = CoreManagerFactory.getInstance().getAccountManager();
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
		mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
	}

	@Override
	protected WithdrawAccountVerifyModel doSetup() {
		Activity activity = getActivity();
		// The content view must be set before the lookups below, which search it by id.
		activity.setContentView(R.layout.activity_withdraw_account_verify);
		WithdrawAccountVerifyModel model = new WithdrawAccountVerifyModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setTvWithDrawNumber((TextView) activity.findViewById(R.id.tv_withdraw_account_verify_number));
		model.setBtnCancel((Button) activity.findViewById(R.id.btn_withdraw_account_cancel));
		model.setBtnCommit((Button) activity.findViewById(R.id.btn_withdraw_account_commit));
		// The cancel and commit buttons use the same ids as on the first deregistration screen.
		// Each lookup searches only the layout this activity has just set.
		model.setBtnGetAuthCOde((Button) activity.findViewById(R.id.btn_withdraw_account_verify_get_auth_code));
		model.setEtAuthCode((EditText) activity.findViewById(R.id.et_withdraw_account_verify_auth_code));
		model.getHeaderView().getMiddleTextView().setText("注销号簿助手帐号");
		return model;
	}


	/**
	 * Static holder for the views found in doSetup; callers read and wire them through the
	 * getters. Every field stays null until doSetup fills it, so getters called before setup
	 * return null.
	 */
	public static class WithdrawAccountVerifyModel extends ViewModel {
		private HeaderView headerView;
		private Button btnCancel, btnCommit;
		private TextView tvWithDrawNumber;
		private Button btnGetAuthCOde;
		private EditText etAuthCode;
		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public Button getBtnCancel() {
			return btnCancel;
		}

		public void setBtnCancel(Button btnCancel) {
			this.btnCancel = btnCancel;
		}

		public Button getBtnCommit() {
			return btnCommit;
		}

		public void setBtnCommit(Button btnCommit) {
			this.btnCommit = btnCommit;
		}

		public TextView getTvWithDrawNumber() {
			return tvWithDrawNumber;
		}

		public void setTvWithDrawNumber(TextView tvWithDrawNumber) {
			this.tvWithDrawNumber = tvWithDrawNumber;
		}

		public Button getBtnGetAuthCOde() {
			return btnGetAuthCOde;
		}

		public void setBtnGetAuthCOde(Button btnGetAuthCOde) {
			this.btnGetAuthCOde = btnGetAuthCOde;
		}

		public EditText getEtAuthCode() {
			return etAuthCode;
		}

		public void setEtAuthCode(EditText etAuthCode) {
			this.etAuthCode = etAuthCode;
		}
	}
}
