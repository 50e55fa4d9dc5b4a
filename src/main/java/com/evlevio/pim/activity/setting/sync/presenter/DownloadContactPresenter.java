package com.evlevio.pim.activity.setting.sync.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.setting.sync.DownLoadContactActivity;
import com.evlevio.pim.activity.setting.sync.SyncOperationContactResultActivity;
import com.evlevio.pim.activity.setting.sync.SyncPreviewListActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.view.mvp.BasePresenter;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;

/**
 * Download screen behaviour: starts the download of the cloud contacts and opens the result
 * screen when it did not fail.
 */
public class DownloadContactPresenter extends BasePresenter<DownLoadContactActivity.DownloadContactView> {

	private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();

	private SyncLauncher syncLauncher;

	public DownloadContactPresenter(DownLoadContactActivity.DownloadContactView view) {
		super(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		syncLauncher = new SyncLauncher(getMvpView().getActivity(), new SynProgressBarManager());
		setupListener();
	}

	private void setupListener() {
		getMvpView().getSubmitDownloadingButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Repeated taps within the fast-click window are dropped, so one download runs.
				if (ClickUtils.isFastClick()) {
					return;
				}
				syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
					@Override
					public void end(SyncReport report, SyncMetadata.SyncType syncType) {
						if (getMvpView() == null) return;
						if (report.getState() != SyncReport.State.FAILED)
							startEndResultActivity();
					}
				});
				syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD, syncDataManager.buildSyncParams());
			}
		});

		getMvpView().getDownloadContactPreviewLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SyncPreviewListActivity.class);
				intent.setAction("DOWNLOAD_PREVIEW_CLIENT_ACTION");
				getActivity().startActivity(intent);
			}
		});
	}

	private void startEndResultActivity() {
		Intent intent = new Intent(getActivity(), SyncOperationContactResultActivity.class);
		intent.setAction("DOWNLOAD_ACTION");
		getActivity().startActivity(intent);
		// The download screen is finished so that Back from the result screen does not return here.
		getActivity().finish();
	}
}
