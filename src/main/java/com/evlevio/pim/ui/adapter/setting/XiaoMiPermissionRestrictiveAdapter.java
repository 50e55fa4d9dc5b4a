/*
 * Sets up a screen that explains restricted permissions on one phone vendor's devices. doSetup
 * inflates the layout and returns a view model holding view references. Only the header and the
 * settings image are looked up there; the other four view fields are left null by doSetup and have
 * only accessors.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * 小米手机权限受限
 */
public class XiaoMiPermissionRestrictiveAdapter extends ViewAdapter<XiaoMiPermissionRestrictiveAdapter.XiaoMiPermissionRestrictiveViewModel>{

	public XiaoMiPermissionRestrictiveAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	
	/**
	 * A non-static inner class, so each instance belongs to an adapter instance; doSetup creates
	 * it.
	 */
	public class XiaoMiPermissionRestrictiveViewModel extends ViewModel {
		
		private HeaderView headerView;
		private TextView xiaomiDesc;
		private TextView solution;
		private TextView settingPath;
		private ImageView ivSettingSnapshot;
		private ImageView SettingsImage;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		
		public TextView getXiaomiDesc() {
			return xiaomiDesc;
		}

		public void setXiaomiDesc(TextView xiaomiDesc) {
			this.xiaomiDesc = xiaomiDesc;
		}
		
		public TextView getSolution() {
			return solution;
		}

		public void setSolution(TextView solution) {
			this.solution = solution;
		}
		
		public TextView getSettingPath() {
			return settingPath;
		}

		public void setSettingPath(TextView settingPath) {
			this.settingPath = settingPath;
		}
		
		public ImageView getIvSettingSnapshot() {
			return ivSettingSnapshot;
		}

		public void setIvSettingSnapshot(ImageView ivSettingSnapshot) {
			this.ivSettingSnapshot = ivSettingSnapshot;
		}
		
		public ImageView getSettingsImage() {
			return SettingsImage;
		}

		public void setSettingsImage(ImageView settingsImage) {
			SettingsImage = settingsImage;
		}
		
		
	}

	@Override
	protected XiaoMiPermissionRestrictiveViewModel doSetup() {
		Activity activity = getActivity();
		// The layout has to be set before the findViewById lookups that follow.
		activity.setContentView(R.layout.activity_xiaomi_permissionrestrictive);
		XiaoMiPermissionRestrictiveViewModel model = new XiaoMiPermissionRestrictiveViewModel();
		model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		// The iv_settings view is stored in the SettingsImage field, not in ivSettingSnapshot.
		model.setSettingsImage((ImageView)activity.findViewById(R.id.iv_settings));
		return model;
	}
}
