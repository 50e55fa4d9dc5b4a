/*
 * Drives the screen shown after a call ends. doSetup sets the call-end layout, finds its action
 * buttons and their labels, the number and description texts, and the logo, provider, advertising
 * and background views, and stores them in a CallEndModel. setActionView then works on that model:
 * it restyles the three action buttons for one of several colour themes, relabels them depending
 * on whether the number belongs to an existing contact, and optionally recolours the texts.
 * setActionView needs the model's buttons and texts to be set, as doSetup does, or the calls on
 * them throw NullPointerException.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class CallEndViewAdapter extends ViewAdapter<CallEndViewAdapter.CallEndModel> {

	public CallEndViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected CallEndModel doSetup() {
		Activity activity = getActivity();
		CallEndModel callEndModel = null;
		// Content must be set before the lookups, because each findViewById below searches this
		// layout; an id the layout lacks leaves that model field null.
		activity.setContentView(R.layout.call_end_activity);
		callEndModel = new CallEndModel();
		// Buttons and labels pair up by id: btn_create with text_create, btn_add with text_add,
		// btn_mark with text_mark, btn_tags with text_tags. setActionView changes the first three
		// pairs together and leaves the tag pair alone.
		callEndModel.setBtnCreateContact((ImageView) activity.findViewById(R.id.btn_create));
		callEndModel.setBtnAddToContact((ImageView) activity.findViewById(R.id.btn_add));
		callEndModel.setBtnMark((ImageView) activity.findViewById(R.id.btn_mark));
		callEndModel.setBtnTag((ImageView) activity.findViewById(R.id.btn_tags));
		callEndModel.setTextPhone((TextView) activity.findViewById(R.id.text_num));
		callEndModel.setTextDes1((TextView) activity.findViewById(R.id.text_des1));
		callEndModel.setTextDes2((TextView) activity.findViewById(R.id.text_des2));
		callEndModel.setCallTimes((TextView) activity.findViewById(R.id.text_call_time));
		callEndModel.setTextAddToContact((TextView) activity.findViewById(R.id.text_add));
		callEndModel.setTextCreateContact((TextView) activity.findViewById(R.id.text_create));
		callEndModel.setTextMark((TextView) activity.findViewById(R.id.text_mark));
		callEndModel.setTextTag((TextView) activity.findViewById(R.id.text_tags));
		callEndModel.setDelView((ImageView) activity.findViewById(R.id.iv_call_end_close));
		callEndModel.setImgLogo((ImageView) activity.findViewById(R.id.logo));
		callEndModel.setImgProvider((ImageView) activity.findViewById(R.id.img_provider));
		callEndModel.setImg_end_Vip((ImageView) activity.findViewById(R.id.img_end_vip));
		callEndModel.setText_line((TextView) activity.findViewById(R.id.text_line));
		// rl_advertise and img_call_end_bg are only stored here; nothing in this adapter changes
		// them after setup.
		callEndModel.setRl_advertise((RelativeLayout) activity.findViewById(R.id.rl_advertise));
		callEndModel.setImgCallEndBg((ImageView) activity.findViewById(R.id.img_call_end_bg));
		return callEndModel;
	}

	/**
	 * Restyles and relabels the three action buttons. When contactExist is true the buttons offer
	 * contact actions (add to an existing contact, create a new contact, complain); when false
	 * they offer call actions (send an SMS, a call-again reminder, keep dialing). themeStyle picks
	 * the colour family of the drawables, and a usable textColor recolours the labels and call
	 * texts. Example: themeStyle 3 with contactExist false gives the black sms, remind and calling
	 * selectors and the SMS, reminder and keep-dialing labels.
	 */
	public void setActionView(boolean contactExist, int themeStyle, String textColor) {
		// White selectors for the case without a contact, shared by theme 1 and the default
		// branch; the coloured themes name their drawables inline.
		int defaultMarkResource = R.drawable.ic_call_end_calling_white_selector, defaultCreateResource = R.drawable.ic_call_end_remind_white_selector, defaultAddResource = R.drawable.ic_call_end_sms_white_selector;
		// Themes map 1 to white, 2 to orange, 3 to black and 4 to blue. Any other value, including
		// 0 or a negative, falls to default, which sets exactly the same white drawables as case
		// 1.
		switch (themeStyle) {
		case 1:
			getModel().getBtnAddToContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_add_tocontact_white_selector : defaultAddResource);
			getModel().getBtnCreateContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_create_contact_white_selector : defaultCreateResource);
			getModel().getBtnMark().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_mark_white_selector : defaultMarkResource);
			break;
		// Each coloured case swaps the white drawables for its own colour family and keeps the
		// same contact and non-contact pairing for each button.
		case 2:
			getModel().getBtnAddToContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_add_tocontact_orange_selector
							: R.drawable.ic_call_end_sms_orange_selector);
			getModel().getBtnCreateContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_create_contact_orange_selector
							: R.drawable.ic_call_end_remind_orange_selector);
			getModel().getBtnMark().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_mark_orange_selector
							: R.drawable.ic_call_end_calling_orange_selector);
			break;
		case 3:
			getModel().getBtnAddToContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_add_tocontact_black_selector
							: R.drawable.ic_call_end_sms_black_selector);
			getModel().getBtnCreateContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_create_contact_black_selector
							: R.drawable.ic_call_end_remind_black_selector);
			getModel().getBtnMark().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_mark_black_selector
							: R.drawable.ic_call_end_calling_black_selector);
			break;
		case 4:
			getModel().getBtnAddToContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_add_tocontact_blue_selector
							: R.drawable.ic_call_end_sms_blue_selector);
			getModel().getBtnCreateContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_create_contact_blue_selector
							: R.drawable.ic_call_end_remind_blue_selector);
			getModel().getBtnMark().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_mark_blue_selector
							: R.drawable.ic_call_end_calling_blue_selector);
			break;
		default:
			getModel().getBtnAddToContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_add_tocontact_white_selector : defaultAddResource);
			getModel().getBtnCreateContact().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_create_contact_white_selector : defaultCreateResource);
			getModel().getBtnMark().setBackgroundResource(
					contactExist ? R.drawable.ic_call_end_mark_white_selector : defaultMarkResource);
			break;
		}

		// Asks each button to redraw with the background chosen above.
		getModel().getBtnAddToContact().invalidate();
		getModel().getBtnCreateContact().invalidate();
		getModel().getBtnMark().invalidate();

		// The colour is applied only to a non-blank string starting with '#'. Color.parseColor
		// accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for other forms, so
		// callers must pass a full hex colour. Without one, the texts keep their current colours.
		// Seven texts get the colour, while the tag label and text_line keep theirs.
		if (StringUtils.isNotBlank(textColor) && textColor.startsWith("#")) {
			getModel().getTextAddToContact().setTextColor(Color.parseColor(textColor));
			getModel().getTextCreateContact().setTextColor(Color.parseColor(textColor));
			getModel().getTextMark().setTextColor(Color.parseColor(textColor));
			getModel().getTextPhone().setTextColor(Color.parseColor(textColor));
			getModel().getTextDes1().setTextColor(Color.parseColor(textColor));
			getModel().getTextDes2().setTextColor(Color.parseColor(textColor));
			getModel().getCallTimes().setTextColor(Color.parseColor(textColor));
		}
		// The labels are set on every call, whatever the theme or colour, so they always match the
		// drawable set that contactExist picked above.
		getModel().getTextAddToContact().setText(contactExist ? "添加已有联系人" : "发送短信");
		getModel().getTextCreateContact().setText(contactExist ? "创建新联系人" : "再次拨打提醒");
		getModel().getTextMark().setText(contactExist ? "投诉" : "持续拨打");
	}

	/**
	 * Holds references to the call-end views; each setter only stores its argument, so a field
	 * stays null until it is set.
	 */
	public static class CallEndModel extends ViewModel {
		private ImageView btnCreateContact;
		private ImageView btnAddToContact;
		private ImageView btnMark;
		private ImageView btnTag;
		private TextView textPhone;
		private TextView textDes1;
		private TextView textDes2;
		private TextView callTimes;
		private TextView textCreateContact;
		private TextView textAddToContact;
		private TextView textMark;
		private TextView textTag;
		private ImageView delView;
		private ImageView imgLogo;
		private ImageView imgProvider;
		private ImageView img_end_Vip;
		private TextView text_line;
		private RelativeLayout rl_advertise;
		/**
		 * doSetup does not set these six statistics and download fields, so their getters return
		 * null until the matching setter is called.
		 */
		private ImageView img_statistics_logo;
		private TextView tv_statistics_name;

		private TextView tv_download;
		private ImageView img_download_right;
		private TextView tv_know;
		private RelativeLayout rl_statistics;
		private ImageView imgCallEndBg;

		public ImageView getBtnTag() {
			return btnTag;
		}

		public void setBtnTag(ImageView btnTag) {
			this.btnTag = btnTag;
		}

		public TextView getTextTag() {
			return textTag;
		}

		public void setTextTag(TextView textTag) {
			this.textTag = textTag;
		}

		public ImageView getImgCallEndBg() {
			return imgCallEndBg;
		}

		public void setImgCallEndBg(ImageView imgCallEndBg) {
			this.imgCallEndBg = imgCallEndBg;
		}

		public TextView getText_line() {
			return text_line;
		}

		public void setText_line(TextView text_line) {
			this.text_line = text_line;
		}

		public RelativeLayout getRl_statistics() {
			return rl_statistics;
		}

		public void setRl_statistics(RelativeLayout rl_statistics) {
			this.rl_statistics = rl_statistics;
		}

		public TextView getTextCreateContact() {
			return textCreateContact;
		}

		public void setTextCreateContact(TextView textCreateContact) {
			this.textCreateContact = textCreateContact;
		}

		public TextView getTextAddToContact() {
			return textAddToContact;
		}

		public void setTextAddToContact(TextView textAddToContact) {
			this.textAddToContact = textAddToContact;
		}

		public ImageView getDelView() {
			return delView;
		}

		public void setDelView(ImageView delView) {
			this.delView = delView;
		}

		public TextView getTextMark() {
			return textMark;
		}

		public void setTextMark(TextView textMark) {
			this.textMark = textMark;
		}

		public ImageView getBtnCreateContact() {
			return btnCreateContact;
		}

		public void setBtnCreateContact(ImageView btnCreateContact) {
			this.btnCreateContact = btnCreateContact;
		}

		public ImageView getBtnAddToContact() {
			return btnAddToContact;
		}

		public void setBtnAddToContact(ImageView btnAddToContact) {
			this.btnAddToContact = btnAddToContact;
		}

		public ImageView getBtnMark() {
			return btnMark;
		}

		public void setBtnMark(ImageView btnMark) {
			this.btnMark = btnMark;
		}

		public TextView getTextPhone() {
			return textPhone;
		}

		public void setTextPhone(TextView textPhone) {
			this.textPhone = textPhone;
		}

		public TextView getTextDes1() {
			return textDes1;
		}

		public void setTextDes1(TextView textDes1) {
			this.textDes1 = textDes1;
		}

		public TextView getTextDes2() {
			return textDes2;
		}

		public void setTextDes2(TextView textDes2) {
			this.textDes2 = textDes2;
		}

		public TextView getCallTimes() {
			return callTimes;
		}

		public void setCallTimes(TextView callTimes) {
			this.callTimes = callTimes;
		}

		public void setImgLogo(ImageView imgLogo) {
			this.imgLogo = imgLogo;
		}

		public ImageView getImgLogo() {
			return imgLogo;
		}

		public ImageView getImg_end_Vip() {
			return img_end_Vip;
		}

		public void setImg_end_Vip(ImageView img_end_Vip) {
			this.img_end_Vip = img_end_Vip;
		}

		public ImageView getImgProvider() {
			return imgProvider;
		}

		public ImageView getImg_statistics_logo() {
			return img_statistics_logo;
		}

		public void setImg_statistics_logo(ImageView img_statistics_logo) {
			this.img_statistics_logo = img_statistics_logo;
		}

		public TextView getTv_statistics_name() {
			return tv_statistics_name;
		}

		public void setTv_statistics_name(TextView tv_statistics_name) {
			this.tv_statistics_name = tv_statistics_name;
		}

		public TextView getTv_download() {
			return tv_download;
		}

		public void setTv_download(TextView tv_download) {
			this.tv_download = tv_download;
		}

		public ImageView getImg_download_right() {
			return img_download_right;
		}

		public void setImg_download_right(ImageView img_download_right) {
			this.img_download_right = img_download_right;
		}

		public TextView getTv_know() {
			return tv_know;
		}

		public void setTv_know(TextView tv_know) {
			this.tv_know = tv_know;
		}

		public void setImgProvider(ImageView imgProvider) {
			this.imgProvider = imgProvider;
		}

		public RelativeLayout getRl_advertise() {
			return rl_advertise;
		}

		public void setRl_advertise(RelativeLayout rl_advertise) {
			this.rl_advertise = rl_advertise;
		}

	}
}
