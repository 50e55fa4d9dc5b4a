/*
 * Sets up a screen whose title announces a successful VIP membership. doSetup inflates the layout,
 * looks up the header, an image, five text views and a button, and stores them in a
 * SuccessfulMemberModel that callers reach through getModel. initHeaderView reads the header from
 * that model, so it must follow setup; it sets the title and hides three right-side header views.
 */
package com.evlevio.pim.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class SuccessfulMemberAdapter extends
		ViewAdapter<SuccessfulMemberAdapter.SuccessfulMemberModel> {

	public SuccessfulMemberAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected SuccessfulMemberModel doSetup() {
		// Looks the activity up once and reuses it for every call below.
		Activity activity = getActivity();
		// Each lookup below casts to a fixed widget type, so a layout view of another type throws
		// ClassCastException and a missing id leaves the model field null.
		activity.setContentView(R.layout.activity_successful_member);
		SuccessfulMemberModel model = new SuccessfulMemberModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setIvBuySuccessfulMember((ImageView) activity.findViewById(R.id.iv_buy_successful_member));
		model.setChangeTime((TextView) activity.findViewById(R.id.change_time));
		model.setChangeType((TextView) activity.findViewById(R.id.change_type));
		model.setMemberLevel((TextView) activity.findViewById(R.id.member_level));
		model.setMemberPeriod((TextView) activity.findViewById(R.id.member_period));
		model.setMemberPrice((TextView) activity.findViewById(R.id.member_price));
		model.setLookMmber((Button) activity.findViewById(R.id.look_member));
		return model;
	}

	public void initHeaderView() {
		getModel().getHeaderView().setMiddleView("成功开通号簿助手VIP会员");
		getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
		// Hides getRightThreeTextView here, a different header view from the getRightThreeView
		// hidden in AboveQRCodeAdapter.
		getModel().getHeaderView().getRightThreeTextView().setVisibility(View.GONE);

	}

	/**
	 * Plain holder of the views found in doSetup; every getter returns null until its setter has
	 * run.
	 */
	public class SuccessfulMemberModel extends ViewModel {
		private HeaderView headerView;
		private ImageView ivBuySuccessfulMember;
		private TextView changeTime;
		private TextView changeType;
		private TextView memberType;
		private TextView memberPeriod;
		private TextView memberLevel;
		private TextView memberPrice;
		private Button lookMmber;

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public ImageView getIvBuySuccessfulMember() {
			return ivBuySuccessfulMember;
		}

		public void setIvBuySuccessfulMember(ImageView ivBuySuccessfulMember) {
			this.ivBuySuccessfulMember = ivBuySuccessfulMember;
		}

		public void setChangeTime(TextView changeTime) {
			this.changeTime = changeTime;
		}

		public TextView getChangeTime() {
			return changeTime;
		}

		public void setChangeType(TextView changeType) {
			this.changeType = changeType;
		}

		public TextView getChangeType() {
			return changeType;
		}

		public void setMemberType(TextView memberType) {
			this.memberType = memberType;
		}

		public TextView getMemberType() {
			return memberType;
		}

		public void setMemberPeriod(TextView memberPeriod) {
			this.memberPeriod = memberPeriod;
		}

		public TextView getMemberPeriod() {
			return memberPeriod;
		}

		public void setMemberLevel(TextView memberLevel) {
			this.memberLevel = memberLevel;
		}

		public TextView getMemberLevel() {
			return memberLevel;
		}

		public void setMemberPrice(TextView memberPrice) {
			this.memberPrice = memberPrice;
		}

		public TextView getMemberPrice() {
			return memberPrice;
		}

		public void setLookMmber(Button lookMmber) {
			this.lookMmber = lookMmber;
		}

		public Button getLookMmber() {
			return lookMmber;
		}

	}

}
