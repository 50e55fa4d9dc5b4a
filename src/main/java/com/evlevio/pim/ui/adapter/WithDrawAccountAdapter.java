/*
 * Builds the account deregistration screen. doSetup inflates the layout, collects the header,
 * account number text, prompt text and cancel and commit buttons into a WithdrawAccountModel, sets
 * the header title and fills the prompt with styled text. getClickableSpan turns a fixed notice
 * into a SpannableString with a bold span and a link span that opens the permission settings. The
 * account, preference and media file managers are fetched once in the constructor and exposed as
 * public fields for the code that drives this screen.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class WithDrawAccountAdapter extends ViewAdapter<WithDrawAccountAdapter.WithdrawAccountModel> {


	/**
	 * Fetched from CoreManagerFactory at construction; nothing inside this class reads these three
	 * managers.
	 */
	public PimAccountManager accountManager;
	public PreferenceKeyManager preferenceKeyManager;
	public MediaFileManager mediaFileManager;

	public WithDrawAccountAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		accountManager = CoreManagerFactory.getInstance().getAccountManager();
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
		mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
	}

	@Override
	protected WithdrawAccountModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.activity_with_draw_account);
		WithdrawAccountModel model = new WithdrawAccountModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setTvWithDrawNumber((TextView) activity.findViewById(R.id.tv_withdraw_account_number));
		model.setSorry_no_trust_prompt((TextView) activity.findViewById(R.id.sorry_no_trust_prompt));
		model.setBtnCancel((Button) activity.findViewById(R.id.btn_withdraw_account_cancel));
		model.setBtnCommit((Button) activity.findViewById(R.id.btn_withdraw_account_commit));
		model.getHeaderView().getMiddleTextView().setText("注销号簿助手帐号");
		model.getSorry_no_trust_prompt().setText(getClickableSpan());
		// Without LinkMovementMethod, the ClickableSpan in the prompt would not receive taps on
		// the TextView.
		model.getSorry_no_trust_prompt().setMovementMethod(
				LinkMovementMethod.getInstance());
		// A transparent highlight color stops the tapped link from being shaded while it is
		// pressed.
		model.getSorry_no_trust_prompt().setHighlightColor(PimApplication.getContext().getResources().getColor(android.R.color.transparent));
		return model;
	}

	/**
	 * The offsets are character indices into the fixed notice text, so any edit to that text must
	 * move start, end and linkEnd with it. setSpan throws IndexOutOfBoundsException if an index
	 * passes the text length. The bold range ends exactly where the link range begins, so the two
	 * styles never overlap.
	 */
	private SpannableString getClickableSpan() {
		SpannableString spanableInfo = new SpannableString("尊敬的用户，您注销账号后如继续保留号簿助手客户端，那么在客户端展示的通讯录及通话记录是您曾经授权号簿助手读取通讯录、通话记录而显示的本地信息。建议您在注销账号前前往手机-应用-权限管理菜单，关闭联系人、通话记录的读取权限。前往设置  ");
		// bold advice sentence, then the clickable "前往设置" link
		int start = 71;
		int end = 111;
		int linkEnd = 115;
		// The spans are exclusive at both ends, so text inserted at either edge of a span does not
		// join it.
		spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new UnderlineSpan(), end, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Hands the current activity and the value 101 to Device.openPermissionSetting.
				Device.openPermissionSetting(getActivity(),101);
			}
			// This is overridden without calling super, so the default link color is not applied.
			// Only the underline is set here, and the color comes from the ForegroundColorSpan set
			// over the same range below.
			@Override
			public void updateDrawState(TextPaint ds)
			{
				ds.setUnderlineText(true);
			}
		}, end, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5f01")), end, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanableInfo;
	}

	public static class WithdrawAccountModel extends ViewModel {
		private HeaderView headerView;
		private Button btnCancel, btnCommit;
		private TextView tvWithDrawNumber;
		private TextView sorry_no_trust_prompt;

		public TextView getSorry_no_trust_prompt() {
			return sorry_no_trust_prompt;
		}

		public void setSorry_no_trust_prompt(TextView sorry_no_trust_prompt) {
			this.sorry_no_trust_prompt = sorry_no_trust_prompt;
		}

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
	}
}
