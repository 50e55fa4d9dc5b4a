/*
 * Runs the message-settings screen. doSetup inflates the layout, collects its views into a
 * SysMsgSettingViewModel and creates the popup used to choose how often to be reminded to sync.
 * setupView then reads three stored preferences and shows each one on screen: the new-message
 * inform flag, the sync remind type and the Wi-Fi inform flag. popupWindwShowing opens that popup
 * under the reminder row. Both setupView and popupWindwShowing read views through getModel(), so
 * they expect the model that doSetup built.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.PopWindowView;

/**
 *
 * 功能说明：消息设置
 *
 */
public class SysMsgSettingViewAdapter extends ViewAdapter<SysMsgSettingViewAdapter.SysMsgSettingViewModel>{

	/** 同步设置 */
	public PreferenceKeyManager.SyncSetting syncSetting;
	/** 日志 */
	private static final Log logger = Log.build(SysMsgSettingViewAdapter.class);

	/** SP存储key管理 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();


	public SysMsgSettingViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected SysMsgSettingViewModel doSetup() {
		Activity activity = getActivity();
		// setContentView must come before the findViewById calls below, because they search the
		// layout it inflates; called earlier they would find nothing.
		activity.setContentView(R.layout.setting_sysmsg_activity);
		SysMsgSettingViewModel model = new SysMsgSettingViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setActionView((ActionView)activity.findViewById(R.id.action_view));

		model.setSysmsgInformRelative((RelativeLayout)activity.findViewById(R.id.sysmsg_inform_relative));
		model.setSysMsgImage((ImageView) activity.findViewById(R.id.sysmsg_inform_img));
		model.setSyncRemindRelative((RelativeLayout)activity.findViewById(R.id.sync_remind_click_relative));
		model.setSyncRemindText((TextView) activity.findViewById(R.id.sync_remind_click_text));
		model.setSyncRemindImg((ImageView) activity.findViewById(R.id.sync_remind_click_img));
		// The popup is created once here and kept in the model, so every later popupWindwShowing
		// call shows this same window.
		model.setPopWindowView(new PopWindowView(activity));

		model.setSysmsgWifiRelative((RelativeLayout)activity.findViewById(R.id.sysmsg_wifi_relative));
		model.setWifiImage((ImageView) activity.findViewById(R.id.sysmsg_wifi_img));

		model.getHeaderView().setMiddleView("消息设置");

		return model;
	}


	public void setupView(Context context){
		// A stored value of true puts the open icon on the inform switch, and false puts the
		// closed icon.
		boolean off = preferenceKeyManager.getSysMsgSetting().newSysMsgInform().get();
		getModel().getSysMsgImage().setImageResource(off ? R.drawable.ic_message_pop_open : R.drawable.ic_message_pop_close);

		// The public syncSetting field is only filled here, so it stays unset until setupView has
		// run at least once.
		syncSetting = preferenceKeyManager.getSyncSetting();

		// Drawable alpha runs from 0 to 255, so a value of 100 leaves the row background about 39%
		// opaque.
		getModel().getSyncRemindRelative().getBackground().setAlpha(100);

		// The text for the stored remind type comes from getRemindValues, so a type missing from
		// its switch is shown as the no-reminder label.
		PreferenceKeyManager.SyncSetting.SyncRemindType remindType = syncSetting.syncRemindType().get();
		getModel().getSyncRemindText().setText(getRemindValues(remindType));

		boolean wifi = preferenceKeyManager.getSysMsgSetting().wifiInform().get();
		// The Wi-Fi icon is set as the view's background, while the inform icon above is set as
		// its image content.
		if(wifi ){
			getModel().getWifiImage().setBackgroundResource(R.drawable.ic_message_setting_checked);
		}else{
			getModel().getWifiImage().setBackgroundResource(R.drawable.ic_message_setting_unchecked);
		}

	}


	public void popupWindwShowing() {
		// The arrow icon switches to its light variant first. The popup then opens directly below
		// the reminder row with zero x and y offset.
		getModel().getSyncRemindImg().setImageResource(R.drawable.ic_boult_right_bottom_light);
		getModel().getPopWindowView().getSelectPopupWindow().showAsDropDown(getModel().getSyncRemindRelative(), 0, 0);
	}


	/**
	 * 展示选中状态
	 */
	private String getRemindValues(PreferenceKeyManager.SyncSetting.SyncRemindType remindType){
		// The starting value also serves as the default, so any constant not matched below gets
		// the same label as REMIND_NOT. remindType must not be null, because switching on a null
		// enum throws NullPointerException.
		String value = "不提醒";
		switch (remindType) {
		case REMIND_NOT:
			value = "不提醒";
			break;
		case REMIND_DAY:
			value = "每天";
			break;
		case REMIND_WEEK:
			value = "每周";
			break;
		case REMIND_MONTH:
			value = "每月";
			break;
		default:
			break;
		}
		return value;
	}


	/**
	 * Holds the views that doSetup finds and creates. doSetup fills it once through the setters,
	 * and setupView and popupWindwShowing read it through the getters.
	 */
	public static class SysMsgSettingViewModel extends ViewModel {

		private HeaderView headerView;
		private ActionView actionView;
		private RelativeLayout sysmsgInformRelative;
		private RelativeLayout syncRemindRelative;
		private ImageView sysMsgImage;
		private TextView syncRemindText;
		private PopWindowView popWindowView;
		private ImageView syncRemindImg;
		private RelativeLayout sysmsgWifiRelative;
		private ImageView wifiImage;

		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public ActionView getActionView() {
			return actionView;
		}

		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}


		public RelativeLayout getSysmsgWifiRelative() {
			return sysmsgWifiRelative;
		}
		public void setSysmsgWifiRelative(RelativeLayout sysmsgWifiRelative) {
			this.sysmsgWifiRelative = sysmsgWifiRelative;
		}

		public ImageView getWifiImage() {
			return wifiImage;
		}
		public void setWifiImage(ImageView wifiImage) {
			this.wifiImage = wifiImage;
		}

		public ImageView getSyncRemindImg() {
			return syncRemindImg;
		}
		public void setSyncRemindImg(ImageView syncRemindImg) {
			this.syncRemindImg = syncRemindImg;
		}

		public PopWindowView getPopWindowView() {
			return popWindowView;
		}
		public void setPopWindowView(PopWindowView popWindowView) {
			this.popWindowView = popWindowView;
		}

		public ImageView getSysMsgImage() {
			return sysMsgImage;
		}
		public void setSysMsgImage(ImageView sysMsgImage) {
			this.sysMsgImage = sysMsgImage;
		}

		public RelativeLayout getSysmsgInformRelative() {
			return sysmsgInformRelative;
		}
		public void setSysmsgInformRelative(RelativeLayout sysmsgInformRelative) {
			this.sysmsgInformRelative = sysmsgInformRelative;
		}

		public RelativeLayout getSyncRemindRelative() {
			return syncRemindRelative;
		}
		public void setSyncRemindRelative(RelativeLayout syncRemindRelative) {
			this.syncRemindRelative = syncRemindRelative;
		}


		public TextView getSyncRemindText() {
			return syncRemindText;
		}
		public void setSyncRemindText(TextView syncRemindText) {
			this.syncRemindText = syncRemindText;
		}

	}

}
