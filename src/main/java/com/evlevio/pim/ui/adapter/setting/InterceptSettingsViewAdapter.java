/*
 * Builds the harassment-interception settings screen as a vertical list of rows. doSetup must run
 * first: it sets the layout and stores the header and list container in an InterceptSetModel,
 * which addItemView then reads through getModel(). addItemView creates row builders and attaches,
 * in order, the intercept switch, notification switch, rule row, return-tone row, a
 * blacklist/whitelist divider, and the two list-management rows. Switch rows read and write
 * boolean preferences from PreferenceKeyManager. The rule and tone rows show text chosen from
 * stored check flags, and the list rows show counts fetched from RollManager.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

/*
 * 骚扰拦截设置
 */
public class InterceptSettingsViewAdapter extends
		ViewAdapter<InterceptSettingsViewAdapter.InterceptSetModel> {

	/**
	 * Overwritten on every getBlackSize call, so it only holds the count from the most recent
	 * query.
	 */
	private int blackSize;// 黑名单条数
	private int writeSize;// 白名单条数
	/**
	 * Obtained from the factory singleton when the adapter is constructed, before doSetup runs.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	/**
	 * Field initialised at construction; addItemView declares a local with the same name that
	 * shadows it inside that method.
	 */
	final PreferenceKeyManager.InterceptSetting setting = preferenceKeyManager.getInterceptSetting();
    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();

	public InterceptSettingsViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected InterceptSetModel doSetup() {
		final Activity activity = getActivity();
		activity.setContentView(R.layout.intercept_setting_activity);
		InterceptSetModel model = new InterceptSetModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
		model.getHeaderView().setMiddleView("骚扰拦截设置");
		return model;
	}

	/**
	 * Needs doSetup to have run first, since every row is built from getModel() and attached to
	 * its list layout. Rows are attached in the order they are configured below, and that order is
	 * the order shown on screen.
	 */
	public void addItemView() {

		getModel().setMsgChangeItemRow(new SettingListItem(getActivity()).builder());
		getModel().setBlackListItemRow(new SettingListItem(getActivity()).builder());// 黑名单管理
		getModel().setWriteListItemRow(new SettingListItem(getActivity()).builder());// 白名单管理
		getModel().setStopStyleItemRow(new SettingListItem(getActivity()).builder());// 拦截规则
		getModel().setStopVoiceItemRow(new SettingListItem(getActivity()).builder());// 拦截返回音
		getModel().setOpenStopItemRow(new SettingListItem(getActivity()).builder());// 拦截开关
		getModel().setStopRemindItemRow(new SettingListItem(getActivity()).builder());// 拦截通知
		getModel().setLineCutItemRow(new SettingListItem(getActivity()).builder());// 分条

		// Local final copy so the anonymous click listeners below can capture it.
		final PreferenceKeyManager.InterceptSetting setting = preferenceKeyManager.getInterceptSetting();


		// 拦截开关================================================
		getModel().getOpenStopItemRow().setDisplayName("拦截开关")
				.setRightImage(setting.openIntercept().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
                        // Flips the stored value rather than the icon, so the icon always follows
                        // the preference: stored true becomes false, and the close icon is shown.
                        boolean open = !setting.openIntercept().get();
                        setting.openIntercept().set(open);
                        getModel().getOpenStopItemRow().setRightImage(open ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close);

					}
				}).attach(getModel().getListLayout(), false);

		// 拦截通知================================================
		getModel().getStopRemindItemRow().setDisplayName("拦截通知")
				.setRightImage(setting.notifyIntercept().get()?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
                        // Same toggle pattern as the intercept switch, applied to the notification
                        // preference and its row icon.
                        boolean open = !setting.notifyIntercept().get();
                        setting.notifyIntercept().set(open);
                        getModel().getStopRemindItemRow().setRightImage(open ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close);

					}
				}).attach(getModel().getListLayout(), false);

		// 拦截规则===================================================
		getModel().getStopStyleItemRow().setDisplayName("拦截规则")
				.setHints(getDesText())
				.setRightImage(R.drawable.ic_list_item_child_32)
				.attach(getModel().getListLayout(), false);

		// 拦截返回音===================================================
		getModel().getStopVoiceItemRow().setDisplayName("拦截返回音")
				.setHints(getDesTexts())
				.setRightImage(R.drawable.ic_list_item_child_32)
				.attach(getModel().getListLayout(), false);
		
		/**
		 * 黑白名单分割线
		 */
		getModel().getLineCutItemRow().setLayoutSet().setLineCutvisiable().setLineCut("黑白名单").attach(getModel().getListLayout(), false);

		// 黑名单管理==========================================================
		getModel().getBlackListItemRow().setDisplayName("黑名单管理")
				.setHints(getBlackSize()+"个号码")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.attach(getModel().getListLayout(), false);

		// 白名单管理==========================================================
		getModel().getWriteListItemRow().setDisplayName("白名单管理")
				.setHints(getWriteSize()+"个号码")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.attach(getModel().getListLayout(), false);

	}

	/**
	 * Labels are indexed by the position of the flag that picks them: isChecks gives 0, isChecks2
	 * gives 1, and so on up to isChecks5 giving 4.
	 */
	final String[] methodStyle = { "智能拦截", "只拦截黑名单", "拦截陌生人",
			"拦截白名单外所有人", "全部拦截" };

	/**
	 * Reads all five rule flags fresh from preferences, and the first true flag in order wins. If
	 * isChecks is false but isChecks2 and isChecks3 are both true, index 1 is returned. If no flag
	 * is true, null is returned and the row hint is set to null.
	 */
	private String getDesText() {
		Boolean isChecks = preferenceKeyManager.getInterceptSetting()
				.isChecks().get();
		Boolean isChecks2 = preferenceKeyManager.getInterceptSetting()
				.isChecks2().get();
		Boolean isChecks3 = preferenceKeyManager.getInterceptSetting()
				.isChecks3().get();
		Boolean isChecks4 = preferenceKeyManager.getInterceptSetting()
				.isChecks4().get();
		Boolean isChecks5 = preferenceKeyManager.getInterceptSetting()
				.isChecks5().get();
		if (isChecks) {
			return methodStyle[0];
		} else if (isChecks2) {
			return methodStyle[1];
		} else if (isChecks3) {
			return methodStyle[2];
		} else if (isChecks4) {
			return methodStyle[3];
		} else if (isChecks5) {
			return methodStyle[4];
		} else {
			return null;
		}

	}

	/**
	 * Tone labels in the same order as the flags isSoundCheck through isSoundCheck4.
	 */
	final String[] methodStyles = { "返回忙音", "返回关机", "返回停机","返回空音" };

	/**
	 * Same first-true-wins rule as getDesText, over four sound flags. If only isSoundCheck3 is
	 * true, index 2 is returned; if none is true, the result is null.
	 */
	private String getDesTexts() {
		boolean isSoundCheck = preferenceKeyManager.getInterceptSetting()
				.isSoundCheck().get();
		boolean isSoundCheck2 = preferenceKeyManager.getInterceptSetting()
				.isSoundCheck2().get();
		boolean isSoundCheck3 = preferenceKeyManager.getInterceptSetting()
				.isSoundCheck3().get();
		boolean isSoundCheck4 = preferenceKeyManager.getInterceptSetting()
				.isSoundCheck4().get();
		if (isSoundCheck) {
			return methodStyles[0];
		} else if (isSoundCheck2) {
			return methodStyles[1];
		} else if (isSoundCheck3) {
			return methodStyles[2];
		} else if (isSoundCheck4) {
			return methodStyles[3];
		} else {
			return null;
		}

	}

	/**
	 * 获取黑名单条数
	 */
	private int getBlackSize() {
		// Loads every roll of type 1 and counts them. The blacklist row hint is built from this
		// number followed by "个号码".
		blackSize = rollManager.findAllRolls(1).size();

		return blackSize;

	}

	/**
	 * 获取白名单条数
	 */
	private int getWriteSize() {
		// Same count as getBlackSize but for roll type 2, which feeds the whitelist row hint.
		writeSize = rollManager.findAllRolls(2)
				.size();
		return writeSize;
	}

	/**
	 * Plain holder for the views: doSetup fills the header and list container, and addItemView
	 * fills one builder per row.
	 */
	public static class InterceptSetModel extends ViewModel {

		private HeaderView headerView;
		private LinearLayout listLayout;

		private SettingListItem.ListItemBuilder blackListItemRow;
        private SettingListItem.ListItemBuilder writeListItemRow;
		private SettingListItem.ListItemBuilder msgChangeItemRow;
		private SettingListItem.ListItemBuilder stopStyleItemRow;
		private SettingListItem.ListItemBuilder stopVoiceItemRow;
		private SettingListItem.ListItemBuilder openStopItemRow;
		private SettingListItem.ListItemBuilder stopRemindItemRow;
		private SettingListItem.ListItemBuilder lineCutItemRow;
		
		
		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public LinearLayout getListLayout() {
			return listLayout;
		}

		public void setListLayout(LinearLayout listLayout) {
			this.listLayout = listLayout;
		}

		public SettingListItem.ListItemBuilder getBlackListItemRow() {
			return blackListItemRow;
		}

		public void setBlackListItemRow(SettingListItem.ListItemBuilder blackListItemRow) {
			this.blackListItemRow = blackListItemRow;
		}

		public SettingListItem.ListItemBuilder getWriteListItemRow() {
			return writeListItemRow;
		}

		public void setWriteListItemRow(SettingListItem.ListItemBuilder writeListItemRow) {
			this.writeListItemRow = writeListItemRow;
		}

		public SettingListItem.ListItemBuilder getMsgChangeItemRow() {
			return msgChangeItemRow;
		}

		public void setMsgChangeItemRow(SettingListItem.ListItemBuilder msgChangeItemRow) {
			this.msgChangeItemRow = msgChangeItemRow;
		}

		public SettingListItem.ListItemBuilder getStopStyleItemRow() {
			return stopStyleItemRow;
		}

		public void setStopStyleItemRow(SettingListItem.ListItemBuilder stopStyleItemRow) {
			this.stopStyleItemRow = stopStyleItemRow;
		}

		public SettingListItem.ListItemBuilder getStopVoiceItemRow() {
			return stopVoiceItemRow;
		}

		public void setStopVoiceItemRow(SettingListItem.ListItemBuilder stopVoiceItemRow) {
			this.stopVoiceItemRow = stopVoiceItemRow;
		}

		public SettingListItem.ListItemBuilder getOpenStopItemRow() {
			return openStopItemRow;
		}

		public void setOpenStopItemRow(SettingListItem.ListItemBuilder openStopItemRow) {
			this.openStopItemRow = openStopItemRow;
		}

		public SettingListItem.ListItemBuilder getStopRemindItemRow() {
			return stopRemindItemRow;
		}

		public void setStopRemindItemRow(SettingListItem.ListItemBuilder stopRemindItemRow) {
			this.stopRemindItemRow = stopRemindItemRow;
		}

		public SettingListItem.ListItemBuilder getLineCutItemRow() {
			return lineCutItemRow;
		}

		public void setLineCutItemRow(SettingListItem.ListItemBuilder lineCutItemRow) {
			this.lineCutItemRow = lineCutItemRow;
		}
		
		
	}

}
