/*
 * Builds the all-settings screen. doSetup inflates the layout, stores the header and the vertical
 * container in an AllSettingViewModel, and creates a loading dialog. addAllViews then appends four
 * grouped sections: account, contacts, other and version. Each created row is kept in the model,
 * where other code reaches it through getters. refreshAccountView restyles the account row from
 * the account manager's current key. clearCache runs a background job whose callback shows the
 * dialog, then dismisses it and shows a toast. doSetup must run before any of these methods, since
 * they read the model and the dialog it creates.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.impl.ClearCacheBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.AllSettingAccountItemView;
import com.evlevio.pim.ui.view.AllSettingItemView;
import com.evlevio.pim.ui.view.AllSettingView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;

public class AllSettingViewAdapter extends ViewAdapter<AllSettingViewAdapter.AllSettingViewModel> {
    private static final Log logger = Log.build(AllSettingViewAdapter.class);
	/**
	 * These managers come from the CoreManagerFactory singleton and are fetched once, in the
	 * constructor. The account manager is the only one the shown methods use.
	 */
	public PimAccountManager accountManager = null;
	private ToastTool toastTool;
	public PreferenceKeyManager preferenceKeyManager;
	public MediaFileManager mediaFileManager;

    /**
     * Created in doSetup and shared with ClearCacheCallBack; it stays null until setup has run, so
     * clearCache must not be called before it.
     */
    private CustomLoadingDialog loadingDialog;
    private Handler handler;

	public AllSettingViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		accountManager = CoreManagerFactory.getInstance().getAccountManager();
		toastTool = ToastTool.getToast(activity);
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
		mediaFileManager = CoreManagerFactory.getInstance().getMediaFileManager();
	}

	@Override
	protected AllSettingViewModel doSetup() {
        // The no-argument Handler binds to the looper of the thread calling doSetup, so that
        // thread must have one, as the UI thread does.
        handler = new Handler();

		Activity activity = this.getActivity();
		// The layout has to be inflated before the findViewById calls below; otherwise they would
		// find nothing and the model would hold nulls.
		activity.setContentView(R.layout.all_setting_activity);

		AllSettingViewModel model = new AllSettingViewModel();

		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setLayoutAllSetting((LinearLayout) activity.findViewById(R.id.all_setting_linear));

		// The dialog is only constructed here. ClearCacheCallBack.prepare shows it and complete
		// dismisses it.
		loadingDialog = new CustomLoadingDialog(getActivity(), "正在清理缓存....");

		return model;
	}

	/**
	 * The call order fixes the on-screen order, because each helper appends its section to the
	 * same LinearLayout. Calling this twice would append duplicate sections and replace the row
	 * references stored in the model with the new ones.
	 */
	public void addAllViews(Context context) {
		addViewAccount(context);
		addViewContact(context);
		addViewOther(context);
		addViewVersion(context);
	}

	private void addViewAccount(Context context) {

		// This key is null when the account manager reports no account.
		String emailKey = getAccountKey();
		AllSettingView view = new AllSettingView(context);
		view.setText("帐号设置");

		// The account row is stored in the model so that refreshAccountView can later restyle it
		// without rebuilding the section.
		getModel().setAccountItemRow(view.createAccountItemViewResource(emailKey, context));
		getModel().getLayoutAllSetting().addView(view.getView());
	}

    /**
     * Precondition: addAllViews must have run, so that the model holds an account row. In the
     * logged-in branch, for a key "abc", the left text becomes "abc" followed by the fixed suffix
     * below. The right text is then shown, the left image hidden, and the row made non-clickable.
     * With no key, the row shows a placeholder, uses the other colour, shows the image and becomes
     * clickable.
     */
    public void refreshAccountView(Context context){
        String emailKey = getAccountKey();
        // A null key from getAccountKey takes the else branch, as an empty key does if
        // StringUtils.isNotEmpty rejects it.
        if (StringUtils.isNotEmpty(emailKey)) {
            getModel().getAccountItemRow().getTextLeft().setText(
                    emailKey + "@189.cn");
            getModel().getAccountItemRow().getTextLeft().setTextColor(
                    context.getResources().getColor(R.color.content_edit_input));

            getModel().getAccountItemRow().getTextRight().setVisibility(View.VISIBLE);
            getModel().getAccountItemRow().getImageLeft().setVisibility(View.GONE);
            getModel().getAccountItemRow().getView().setClickable(false);

        } else {
            getModel().getAccountItemRow().getTextLeft().setText(
                    "未登录");
            getModel().getAccountItemRow().getTextLeft().setTextColor(
                    context.getResources().getColor(R.color.content_edit_exist));

            getModel().getAccountItemRow().getTextRight().setVisibility(View.GONE);
            getModel().getAccountItemRow().getImageLeft().setVisibility(View.VISIBLE);

            getModel().getAccountItemRow().getView().setClickable(true);
        }
    }

	/**
	 * Returns the key of the pair from accountManager.hasAccount(), or null when that call returns
	 * null.
	 */
	private String getAccountKey() {
		String emailKey = null;
		KeyValuePare keyValue = accountManager.hasAccount();
		if (keyValue != null) {
			emailKey = keyValue.key;
		}
		return emailKey;
	}

	/**
	 * The four rows are created in display order (dial, contacts, groups, sync) inside one
	 * section. Each is kept in the model before the section is appended.
	 */
	private void addViewContact(Context context) {
		AllSettingView view = new AllSettingView(context);
		view.setText("通讯录设置");

		getModel().setDialItemRow(view.creatItemViewResource(R.drawable.all_setting_dial, "拨号设置", context));

		getModel().setContactsItemRow(
				view.creatItemViewResource(R.drawable.all_setting_contacts, "联系人设置", context));

		getModel().setGroupsItemRow(
				view.creatItemViewResource(R.drawable.all_setting_groups, "群组设置", context));

		getModel().setSyncItemRow(view.creatItemViewResource(R.drawable.all_setting_sync, "同步设置", context));

		getModel().getLayoutAllSetting().addView(view.getView());
	}

	private void addViewOther(Context context) {
		AllSettingView view = new AllSettingView(context);
		view.setText("其他设置");

		getModel().setSysmsgItemRow(
				view.creatItemViewResource(R.drawable.all_setting_sysmsg, "消息中心设置", context));

		getModel().setWindowItemRow(
				view.creatItemViewResource(R.drawable.all_setting_window, "界面设置", context));

		// This row is the one whose action fits clearCache in this class; the wiring between them
		// is not done here.
		getModel().setCacheClearItemRow(
				view.creatItemViewResource(R.drawable.all_setting_cache_clear, "清除缓存", context));

		getModel().getLayoutAllSetting().addView(view.getView());

	}

	/**
	 * This is the last section appended by addAllViews, so it sits at the bottom of the container.
	 */
	private void addViewVersion(Context context) {
		AllSettingView view = new AllSettingView(context);
		view.setText("版本更新");

		getModel().setCheckNewVersionItemRow(
				view.creatItemViewResource(R.drawable.all_setting_check, "检查更新", context));

		getModel().setFeedbackItemRow(
				view.creatItemViewResource(R.drawable.all_setting_feedback, "意见反馈", context));

		getModel().setHelpItemRow(view.creatItemViewResource(R.drawable.all_setting_help, "帮助", context));

		getModel().setAboutItemRow(
				view.creatItemViewResource(R.drawable.all_setting_about, "关于", context));

		getModel().getLayoutAllSetting().addView(view.getView());
	}

    /**
     * Builds a ClearCacheBackgroundJob with a null second argument and a ClearCacheCallBack, then
     * hands it to a Runner to execute. Precondition: doSetup has created loadingDialog.
     */
    public void clearCache(){
        ClearCacheBackgroundJob backgroundJob = new ClearCacheBackgroundJob(getActivity(), null, new ClearCacheCallBack());
        new Runner<>(backgroundJob).execute();
    }

    /**
     * Both callbacks post their work through runOnUiThread, so the dialog and the toast are
     * touched on the UI thread whichever thread the job calls them from.
     */
    private class ClearCacheCallBack implements ICallback{

        @Override
        public void prepare() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.show();
                }
            });
        }

        @Override
        public void complete(Object t) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    // The toast appears only after the dialog is dismissed, in the same UI-thread
                    // runnable.
                    Toast.makeText(getActivity(), "清除完成!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


	/**
	 * A plain holder filled by doSetup and the addView helpers. It has one field per row, grouped
	 * in the same order as the on-screen sections.
	 */
	public static class AllSettingViewModel extends ViewModel {

		private HeaderView headerView;
		private LinearLayout layoutAllSetting;

		private AllSettingAccountItemView accountItemRow;
		
		private AllSettingItemView dialItemRow;
		private AllSettingItemView contactsItemRow;
		private AllSettingItemView groupsItemRow;
		private AllSettingItemView syncItemRow;
		
		private AllSettingItemView sysmsgItemRow;
		private AllSettingItemView messageItemRow;
		private AllSettingItemView windowItemRow;
		private AllSettingItemView cacheClearItemRow;

		private AllSettingItemView checkNewVersionItemRow;
		private AllSettingItemView feedbackItemRow;
		private AllSettingItemView helpItemRow;
		private AllSettingItemView aboutItemRow;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public LinearLayout getLayoutAllSetting() {
			return layoutAllSetting;
		}

		public void setLayoutAllSetting(LinearLayout layoutAllSetting) {
			this.layoutAllSetting = layoutAllSetting;
		}

		public AllSettingAccountItemView getAccountItemRow() {
			return accountItemRow;
		}

		public void setAccountItemRow(AllSettingAccountItemView accountItemRow) {
			this.accountItemRow = accountItemRow;
		}

		public AllSettingItemView getDialItemRow() {
			return dialItemRow;
		}
		public void setDialItemRow(AllSettingItemView dialItemRow) {
			this.dialItemRow = dialItemRow;
		}
		public AllSettingItemView getContactsItemRow() {
			return contactsItemRow;
		}
		public void setContactsItemRow(AllSettingItemView contactsItemRow) {
			this.contactsItemRow = contactsItemRow;
		}
		public AllSettingItemView getGroupsItemRow() {
			return groupsItemRow;
		}
		public void setGroupsItemRow(AllSettingItemView groupsItemRow) {
			this.groupsItemRow = groupsItemRow;
		}
		public AllSettingItemView getMessageItemRow() {
			return messageItemRow;
		}

		public void setMessageItemRow(AllSettingItemView messageItemRow) {
			this.messageItemRow = messageItemRow;
		}

		public AllSettingItemView getSyncItemRow() {
			return syncItemRow;
		}

		public void setSyncItemRow(AllSettingItemView syncItemRow) {
			this.syncItemRow = syncItemRow;
		}

		public AllSettingItemView getSysmsgItemRow() {
			return sysmsgItemRow;
		}

		public void setSysmsgItemRow(AllSettingItemView sysmsgItemRow) {
			this.sysmsgItemRow = sysmsgItemRow;
		}

		public AllSettingItemView getWindowItemRow() {
			return windowItemRow;
		}

		public void setWindowItemRow(AllSettingItemView windowItemRow) {
			this.windowItemRow = windowItemRow;
		}
		public AllSettingItemView getCacheClearItemRow() {
			return cacheClearItemRow;
		}

		public void setCacheClearItemRow(AllSettingItemView cacheClearItemRow) {
			this.cacheClearItemRow = cacheClearItemRow;
		}

		public AllSettingItemView getCheckNewVersionItemRow() {
			return checkNewVersionItemRow;
		}

		public void setCheckNewVersionItemRow(AllSettingItemView checkNewVersionItemRow) {
			this.checkNewVersionItemRow = checkNewVersionItemRow;
		}

		public AllSettingItemView getFeedbackItemRow() {
			return feedbackItemRow;
		}

		public void setFeedbackItemRow(AllSettingItemView feedbackItemRow) {
			this.feedbackItemRow = feedbackItemRow;
		}

		public AllSettingItemView getHelpItemRow() {
			return helpItemRow;
		}

		public void setHelpItemRow(AllSettingItemView helpItemRow) {
			this.helpItemRow = helpItemRow;
		}
		
		public AllSettingItemView getAboutItemRow() {
			return aboutItemRow;
		}

		public void setAboutItemRow(AllSettingItemView aboutItemRow) {
			this.aboutItemRow = aboutItemRow;
		}
	}

}
