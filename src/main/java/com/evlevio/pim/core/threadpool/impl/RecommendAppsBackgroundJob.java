/*
 * Fetches recommended apps from the market manager and turns each into an AppDetailEntity whose
 * install state comes from the device. prepare and onComplete forward to the ICallback given at
 * construction, and onComplete passes whatever result it receives to callback.complete. run builds
 * the list: entries lacking install info are dropped, details are copied across, and then an
 * install type is chosen. The choice compares the installed package version with the advertised
 * one and checks for an already downloaded APK.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MarketManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.plugin.AppDetailEntity;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdRequest;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdResponse;
import com.evlevio.pim.foundation.lang.model.plugin.InstallType;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecommendAppsBackgroundJob implements BackgroundJob {
	
	private ICallback callback;
	private Context context;
	private AppRecomdRequest appRecomdRequest;
	private MarketManager marketManager = CoreManagerFactory.getInstance()
			.getMarketManager();
	
	
	public RecommendAppsBackgroundJob(Context context, ICallback callback,AppRecomdRequest request ){
		this.context = context;
		this.callback = callback;
		this.appRecomdRequest = request;
	}

	@Override
	public void prepare(Runner.Info info) {
		callback.prepare();
	}

	@Override
	public List<AppDetailEntity> run(Runner.Info info) {
		List<AppDetailEntity> ret = new ArrayList<AppDetailEntity>();
		AppRecomdResponse response = marketManager.getRecommendAppList(appRecomdRequest);
		if (response != null && response.getApps() != null) {
			List<AppRecomdResponse.AppInfo> appList = response.getApps();
			for (AppRecomdResponse.AppInfo tmp : appList) {
				// The download URL, size and version all come from the install info, so entries
				// without it are skipped rather than added half-filled.
				if (tmp.getInstallInfo() == null) {
					continue;
				}
				File file = null;
				AppDetailEntity app = new AppDetailEntity();
				app.setId(tmp.getId());
				app.setAppName(tmp.getAppName());
				app.setCompany(tmp.getCompany());
				app.setIconUrl(tmp.getLogoPicture());
				app.setTopIcon(tmp.getTopPicture());
				app.setDescriptions(tmp.getDescription());
				app.setThumbImages(tmp.getThumbPicture());
				app.setDownloadUrl(tmp.getInstallInfo().getUrl());
				app.setRating(tmp.getStar());
				app.setSize(FileUtils.bytesToMemory(tmp.getInstallInfo().getLength()));
				app.setVersion(tmp.getInstallInfo().getVersion());
				// The local APK is looked up by app name plus ".apk", so the name must match the
				// file that an earlier download wrote.
				file = FileUtils.getAppFile(tmp.getAppName() + ".apk");
				app.setPackageName(tmp.getPackageName());

				// Installed with the same versionName gives INSTALLED; installed with a different
				// one, say "2.0" against "2.1", gives UPGRADE; not installed but with the APK
				// present gives INSTALL with the file attached. Anything else gives DOWNLOAD. A
				// blank package name always gives DOWNLOAD, even if the APK exists.
				if (StringUtils.isNotBlank(app.getPackageName())) {
					PackageInfo pi = DeviceUtils.getInstallPackageInfo(
							context, app.getPackageName());
					if (pi != null) {
						if (StringUtils.equals(pi.versionName, app.getVersion())) {// 已经安装该版本
							app.setInstallType(InstallType.INSTALLED);
						} else { // 更新
							app.setInstallType(InstallType.UPGRADE);
						}
					} else if(file != null && file.exists()) { //下载完成
						app.setInstallFile(file);
						app.setInstallType(InstallType.INSTALL);
					} else {
						app.setInstallType(InstallType.DOWNLOAD);
					}
				} else {
					app.setInstallType(InstallType.DOWNLOAD);
				}
				ret.add(app);
			}
			return ret;
		}
		// A missing response or app list gives null, while a response whose entries are all
		// skipped gives an empty list; the callback must handle both.
		return null;
	}

	@Override
	public void onComplete(Runner.Info info, Object result) {
		callback.complete(result);
	}

}
