/*
 * Runs the system-settings screen. doSetup inflates the layout, stores its containers in a
 * SystemSettingModel and creates one reusable row builder for each setting entry.
 * refreshAccountView fills the account list from getAccountKey, and addItemView fills the two
 * section lists. Each clears its target first, so both can be run again to rebuild the list.
 * Separately, getEditorDirectory finds or creates a folder on external storage, and
 * delCreateReceiveSharedData deletes two fixed-name data files from it.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

import java.io.File;

/**  
 *
 * 功能说明： 系统设置
 *
 */
public class SystemSettingAdapter extends ViewAdapter<SystemSettingAdapter.SystemSettingModel> {

	/** 账号管理 */
	public PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	/** SP存储管理 */
	public PreferenceKeyManager preferenceKeyManager;
	/** 文件管理 */
	public MediaFileManager mediaFileManager;


	/**
	 * The path is relative, and getEditorDirectory resolves it against the external storage
	 * root.
	 */
	public static final String ROOT_DIRECTORY = "ctpim";// 文件夹
	/** 接收的数据文件名字 */
	private final String receiveFileName = "receiveData.txt";
	/** 创建的数据文件名字 */
	private final String createFileName = "createData.txt";

	/**
	 * accountManager is set by its field initializer, but these two managers are fetched here,
	 * after the superclass constructor has finished.
	 */
	public SystemSettingAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
		mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();

	}

	@Override
	protected SystemSettingModel doSetup() {

		Activity activity = getActivity();
		// The content view has to be set before any findViewById call below, because those calls
		// search the layout it inflates.
		activity.setContentView(R.layout.system_setting_activity);

		SystemSettingModel model = new SystemSettingModel();

		model.setHeaderView((HeaderView) activity.findViewById(
				R.id.header_view));
		model.setListLayout((LinearLayout) activity
				.findViewById(R.id.list_layout));
		model.setSoftSettingListLayout((LinearLayout) activity
				.findViewById(R.id.soft_setting_list_layout));
		model.setOtherSettingListLayout((LinearLayout) activity
				.findViewById(R.id.other_setting_list_layout));
		model.setRlCancel((LinearLayout) activity.findViewById(R.id.rl_cancel));
		model.setTvExitApp((TextView) activity.findViewById(R.id.tv_exit_app));
		model.setScrollViewLayout((ScrollView) activity
				.findViewById(R.id.sv_list_layout));

		// Every row builder is created once here and kept in the model. refreshAccountView and
		// addItemView configure and attach these same builders on each call rather than making new
		// ones.
		model.setLoginAccountItemRow(new SettingListItem(getActivity())
				.builder());
		model.setSoftwareItemRow(new SettingListItem(getActivity()).builder());
		model.setDialingSettingItemRow(new SettingListItem(getActivity())
				.builder());
		model.setContactSettingItemRow(new SettingListItem(getActivity())
				.builder());
		model.setNewsSettingItemRow(new SettingListItem(getActivity()).builder());
		model.setContactBackupSettingItemRow(new SettingListItem(
				getActivity()).builder());
		model.setInterceptSettingItemRow(new SettingListItem(getActivity())
				.builder());
		model.setIndividuationSettingItemRow(new SettingListItem(
				getActivity()).builder());
		model.setOtherItemRow(new SettingListItem(getActivity()).builder());
		model.setHelpFeedbackItemRow(new SettingListItem(getActivity())
				.builder());
		model.setAboutItemRow(new SettingListItem(getActivity()).builder());
		model.setClearCacheItemRow(new SettingListItem(getActivity()).builder());

		model.getHeaderView().setMiddleView("系统设置");

		return model;
	}

	



	/**
	 * 获取账号
	 */
	public String getAccountKey() {
		// The account key comes from the account manager's key-value pair. When it returns no
		// pair, the method returns null.
		KeyValuePare loginKeyPare = accountManager.hasAccount();

		String phoneNumOrEaccount = null;
		if (loginKeyPare != null) {
			String tempPhoneNumOrEaccount = loginKeyPare.key;
			// Keys of at least 11 characters keep characters 0 to 2, then four asterisks, then
			// everything from index 7 on. For example, 12345678901 becomes 123****8901, and a
			// 12-character key keeps its last five characters. Shorter keys and blank keys are
			// returned unchanged.
			if (StringUtils.isNotBlank(tempPhoneNumOrEaccount)
					&& tempPhoneNumOrEaccount.length() >= 11) {
				phoneNumOrEaccount = tempPhoneNumOrEaccount.substring(0, 3)
						+ "****" + tempPhoneNumOrEaccount.substring(7);
			} else {
				phoneNumOrEaccount = tempPhoneNumOrEaccount;
			}
		}
		return phoneNumOrEaccount;

	}
	/**
	 * 刷新帐号
	 */
	public void refreshAccountView() {
		// Clearing the list first means each refresh starts empty and attaches just the single
		// account row.
		getModel().getListLayout().removeAllViews();
		String phoneNumOrEaccount = getAccountKey();
		// A null or empty key counts as logged out, and the row then shows the login prompt. A
		// blank but non-empty key still takes the logged-in branch.
		if (StringUtils.isNotEmpty(phoneNumOrEaccount)) {
			// When logged in, a fixed mail-domain suffix is added to the masked key, and only this
			// branch sets a background color.
			getModel().getLoginAccountItemRow()
					.setDisplayName(phoneNumOrEaccount + "@189.cn")
					.setRightImage(R.drawable.ic_list_item_child_32)
					.setBackgroundColor(
							getActivity().getResources().getColor(
									R.color.pim_bg))
					.attach(getModel().getListLayout(), false);
			getModel().getTvExitApp().setText("退 出");
			getModel()
					.getLoginAccountItemRow()
					.setDisplayNameColor2(
							getActivity().getResources().getColor(
									R.color.text_green_i_color));
			// One builder serves both the logged-in and logged-out states, so each branch sets
			// clickability itself. Here the account row ignores taps, and in the else branch it
			// accepts them again.
			getModel().getLoginAccountItemRow().build().setClickable(false);
			
		} else {
			getModel().getLoginAccountItemRow()
					.setDisplayName("登录天翼帐号")
					.setRightImage(R.drawable.ic_list_item_child_32)
					.attach(getModel().getListLayout(), false);
			// The exit label shows which state the screen is in: a short logout label when logged
			// in, and an exit-application label when not.
			getModel().getTvExitApp().setText("退出应用");
			getModel()
					.getLoginAccountItemRow()
					.setDisplayNameColor2(
							getActivity().getResources().getColor(
									R.color.text_black_d_color));
			getModel().getLoginAccountItemRow().build().setClickable(true);
		}
	}



	public void addItemView() {
		// Both section lists are emptied before rows are attached, so calling this again rebuilds
		// the rows instead of doubling them. The attach order below is the order on screen: five
		// rows in the software section, then three in the other section.
		getModel().getSoftSettingListLayout().removeAllViews();
		getModel().getOtherSettingListLayout().removeAllViews();
		getModel().getDialingSettingItemRow()
		.setDisplayName("拨号设置")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getSoftSettingListLayout(), false);
		getModel().getContactSettingItemRow()
		.setDisplayName("联系人设置")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getSoftSettingListLayout(), false);
		getModel().getContactBackupSettingItemRow()
		.setDisplayName("通讯备份设置")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getSoftSettingListLayout(), false);
		getModel().getInterceptSettingItemRow()
		.setDisplayName("骚扰拦截设置")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getSoftSettingListLayout(), false);
		getModel().getIndividuationSettingItemRow()
		.setDisplayName("个性化设置")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getSoftSettingListLayout(), false);
		
		getModel().getClearCacheItemRow()
		.setDisplayName("清除缓存")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getOtherSettingListLayout(), false);
		getModel().getHelpFeedbackItemRow()
		.setDisplayName("帮助")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getOtherSettingListLayout(), false);
		getModel().getAboutItemRow()
		.setDisplayName("关于")
		.setRightImage(R.drawable.ic_list_item_child_32)
		.attach(getModel().getOtherSettingListLayout(), false);
		

		

	}
	

	/**
	 * Builds a section header row that is full width and 72dp tall, with 20dp left padding and
	 * 16sp text centered vertically. DensityUtil.dip2px turns each dp value into pixels for the
	 * context's screen density.
	 */
	private void buildTitle(Context context, String title) {
		TextView textview = new TextView(context);
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				DensityUtil.dip2px(context, 72.0F));
		textview.setLayoutParams(layoutParam);
		textview.setPadding(DensityUtil.dip2px(context, 20.0F),
				DensityUtil.dip2px(context, 0.0F),
				DensityUtil.dip2px(context, 0.0F),
				DensityUtil.dip2px(context, 0.0F));
		textview.setBackgroundColor(context.getResources().getColor(
				R.color.setting_item_title_layout_bg));
		textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
		textview.setGravity(Gravity.CENTER_VERTICAL);
		textview.setTextColor(context.getResources().getColor(
				R.color.text_black_d_color));
		textview.setText(title);
		// The title is appended after whatever listLayout already holds, so it appears below any
		// rows added before it.
		getModel().getListLayout().addView(textview);
	}


	/**
	 * 删除接收创建的共享数据
	 */
	public void delCreateReceiveSharedData() {
		// Getting the folder can create it. It can also throw a RuntimeException when the folder
		// is missing and the card is not mounted, and in that case neither file is touched.
		File Directory = new File(getEditorDirectory().toString());
		// 创建的文件
		File createFile = new File(Directory, createFileName);
		// Each file is deleted only if it exists, so a file that is already gone is skipped
		// without error.
		if (createFile.exists()) {
			createFile.delete();
		}
		// 接收的数据文件
		File receiveFile = new File(Directory, receiveFileName);
		if (receiveFile.exists()) {
			receiveFile.delete();
		}
	}


	/**
	 * 获取文件夹
	 */
	public File getEditorDirectory() {
		// The folder is contacts inside ROOT_DIRECTORY, under the external storage root, joined
		// with the platform's file separator.
		File directory = new File(Environment.getExternalStorageDirectory(),
				ROOT_DIRECTORY + File.separator + "contacts");
		// The result passes through mkdirs, so a missing folder is created before it is returned.
		return mkdirs(directory);
	}


	
	private File mkdirs(File file) {
		// A path that already exists is returned at once, without the mount check. The card only
		// has to be mounted when the folder must be created.
		if (!file.exists()) {
			if (!FileUtils.isCardMounted()) {
				throw new RuntimeException("SD卡未装载");
			}
			// The File that createFolder returns replaces the argument, so callers get that object
			// rather than the one passed in.
			file = FileUtils.createFolder(file.getAbsolutePath());
		}
		return file;
	}


	/**
	 * Holds the screen's containers and row builders. doSetup fills it once, and
	 * refreshAccountView and addItemView read it back on every call.
	 */
	public static class SystemSettingModel extends ViewModel {

		private HeaderView headerView;
		private LinearLayout listLayout;
		private LinearLayout softSettingListLayout;
		private LinearLayout otherSettingListLayout;
		private SettingListItem.ListItemBuilder loginAccountItemRow;
		private SettingListItem.ListItemBuilder softwareItemRow;
		private SettingListItem.ListItemBuilder dialingSettingItemRow;
		private SettingListItem.ListItemBuilder newsSettingItemRow;
		private SettingListItem.ListItemBuilder contactSettingItemRow;
		private SettingListItem.ListItemBuilder contactBackupSettingItemRow;
		private SettingListItem.ListItemBuilder interceptSettingItemRow;
		private SettingListItem.ListItemBuilder individuationSettingItemRow;
		private SettingListItem.ListItemBuilder otherItemRow;
		private SettingListItem.ListItemBuilder helpFeedbackItemRow;
		private SettingListItem.ListItemBuilder aboutItemRow;
		private SettingListItem.ListItemBuilder clearCacheItemRow;
		private LinearLayout rlCancel;
		private ScrollView scrollViewLayout;
		private TextView tvExitApp;

		public ScrollView getScrollViewLayout() {
			return scrollViewLayout;
		}
		public void setScrollViewLayout(ScrollView scrollViewLayout) {
			this.scrollViewLayout = scrollViewLayout;
		}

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

		public SettingListItem.ListItemBuilder getLoginAccountItemRow() {
			return loginAccountItemRow;
		}
		public void setLoginAccountItemRow(SettingListItem.ListItemBuilder loginAccountItemRow) {
			this.loginAccountItemRow = loginAccountItemRow;
		}

		public SettingListItem.ListItemBuilder getDialingSettingItemRow() {
			return dialingSettingItemRow;
		}

		public void setDialingSettingItemRow(SettingListItem.ListItemBuilder dialingSettingItemRow) {
			this.dialingSettingItemRow = dialingSettingItemRow;
		}

		public SettingListItem.ListItemBuilder getContactSettingItemRow() {
			return contactSettingItemRow;
		}

		public void setContactSettingItemRow(SettingListItem.ListItemBuilder contactSettingItemRow) {
			this.contactSettingItemRow = contactSettingItemRow;
		}

		public SettingListItem.ListItemBuilder getNewsSettingItemRow() {
			return newsSettingItemRow;
		}
		public void setNewsSettingItemRow(SettingListItem.ListItemBuilder newsSettingItemRow) {
			this.newsSettingItemRow = newsSettingItemRow;
		}

		public SettingListItem.ListItemBuilder getClearCacheItemRow() {
			return clearCacheItemRow;
		}
		public void setClearCacheItemRow(SettingListItem.ListItemBuilder clearCacheItemRow) {
			this.clearCacheItemRow = clearCacheItemRow;
		}

		public SettingListItem.ListItemBuilder getContactBackupSettingItemRow() {
			return contactBackupSettingItemRow;
		}

		public void setContactBackupSettingItemRow(
				SettingListItem.ListItemBuilder contactBackupSettingItemRow) {
			this.contactBackupSettingItemRow = contactBackupSettingItemRow;
		}

		public SettingListItem.ListItemBuilder getIndividuationSettingItemRow() {
			return individuationSettingItemRow;
		}

		public void setIndividuationSettingItemRow(
				SettingListItem.ListItemBuilder individuationSettingItemRow) {
			this.individuationSettingItemRow = individuationSettingItemRow;
		}

		public SettingListItem.ListItemBuilder getInterceptSettingItemRow() {
			return interceptSettingItemRow;
		}

		public void setInterceptSettingItemRow(SettingListItem.ListItemBuilder interceptSettingItemRow) {
			this.interceptSettingItemRow = interceptSettingItemRow;
		}

		public SettingListItem.ListItemBuilder getHelpFeedbackItemRow() {
			return helpFeedbackItemRow;
		}
		public void setHelpFeedbackItemRow(SettingListItem.ListItemBuilder helpFeedbackItemRow) {
			this.helpFeedbackItemRow = helpFeedbackItemRow;
		}

		public SettingListItem.ListItemBuilder getAboutItemRow() {
			return aboutItemRow;
		}
		public void setAboutItemRow(SettingListItem.ListItemBuilder aboutItemRow) {
			this.aboutItemRow = aboutItemRow;
		}

		public LinearLayout getRlCancel() {
			return rlCancel;
		}

		public void setRlCancel(LinearLayout rlCancel) {
			this.rlCancel = rlCancel;
		}

		public SettingListItem.ListItemBuilder getOtherItemRow() {
			return otherItemRow;
		}

		public void setOtherItemRow(SettingListItem.ListItemBuilder otherItemRow) {
			this.otherItemRow = otherItemRow;
		}

		public SettingListItem.ListItemBuilder getSoftwareItemRow() {
			return softwareItemRow;
		}

		public void setSoftwareItemRow(SettingListItem.ListItemBuilder softwareItemRow) {
			this.softwareItemRow = softwareItemRow;
		}

		public LinearLayout getSoftSettingListLayout() {
			return softSettingListLayout;
		}

		public void setSoftSettingListLayout(LinearLayout softSettingListLayout) {
			this.softSettingListLayout = softSettingListLayout;
		}

		public LinearLayout getOtherSettingListLayout() {
			return otherSettingListLayout;
		}

		public void setOtherSettingListLayout(LinearLayout otherSettingListLayout) {
			this.otherSettingListLayout = otherSettingListLayout;
		}

		public TextView getTvExitApp() {
			return tvExitApp;
		}

		public void setTvExitApp(TextView tvExitApp) {
			this.tvExitApp = tvExitApp;
		}

	}

}
