/*
 * Shows a call-log backup screen with local and cloud counts, and lets the user upload call logs
 * to the cloud or download them to the phone. Tapping either menu goes through the host activity's
 * account step, then swaps the count views for a progress bar, blocks taps with a transparent
 * dialog and starts a SyncLauncher for the chosen sync type. When the sync ends the count views
 * come back, and unless the report state is FAILED an EndReportTask reloads the counts and shows a
 * result dialog. Counts live in preference settings: background tasks write the local count there
 * and request the server count, and setClientAndServerCount reads the stored values back into the
 * two text views.
 */
package com.evlevio.pim.activity.setting.sync;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.syncfinish.SyncFinishPimHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.WeakBaseAsyncTask;
import com.evlevio.pim.core.view.BaseFragment;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.manager.BackupProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.view.backup.BackupProgressBar;
import com.evlevio.pim.ui.view.dialog.CustomAllTransparentDialog;
import com.evlevio.pim.ui.view.dialog.CustomBackupResultDialog;

import java.util.List;

/**
 * 通话记录备份fragment 包括上传云端和下载云端
 * 
 */
public class CallLogBackupFragment extends BaseFragment {
	/** 背景图片 **/
	private ImageView contactBackupBg;
	/** 上传按键下的菜单项 */
	private LinearLayout uploadCallLogMenuLayout;
	/** 下载按键下的菜单项 */
	private LinearLayout downloadCallLogMenuLayout;
	/** 上传按电话记录键的图片 */
	private ImageView mIvUploadCallLog;
	/**
	 * Image of the download call-log button, paired with mIvUploadCallLog.
	 */
	private ImageView mIvDowloadCallLog;
	/** 本地电话记录图标和数字的父容器*/
	private RelativeLayout mRlLocalNum;
	/** 云端电话记录图标和数字的父容器*/
	private RelativeLayout mRlCloudNum;
	/** 本地电话记录数量 */
	private TextView mTvCallLogLocalNum;
	/** 云端电话记录数量 */
	private TextView mTvCallLogCloudNum;
	/** 本地与云端电话记录数量的父容器 */
	private LinearLayout mLlCallLogBackupNum;
	/** 按电话记录键菜单项的父容器 */
	private LinearLayout mBackupCallLogMiddleLayout;
	/** 备份电话记录中间的分割线 */
	private LinearLayout mBackupMiddleLineLayout;
	/** 电话记录备份进度条 */
	private BackupProgressBar mProgressBar;

	/**
	 * Full-screen transparent dialog shown while a sync runs so the screen takes no taps; created
	 * on first use and then reused.
	 */
	CustomAllTransparentDialog disableClickDialog;
	/** 电话记录同步的启动器 */
	private SyncLauncher syncLauncher;
	/**
	 * Shared store of the client, server and merged call-log counts; the count texts and the
	 * result dialog read from here, not from the managers directly.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	public CalllogManager callLogManager = CoreManagerFactory.getInstance().getCalllogManager();
	protected SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_call_log_backup, container, false);
		initBackupCallLogView(rootView);
		// Must come after initBackupCallLogView, since the progress bar handed to the manager is
		// found there; each menu tap later replaces this launcher.
		syncLauncher = new SyncLauncher(getActivity(), new BackupProgressBarManager().setProgressBar(mProgressBar));
		setupListener();
		// Starts in the idle layout: counts visible, progress bar reset and hidden.
		showBuckupnum();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// An operation name passed by the caller lets this screen start an upload or download by
		// itself when it appears.
		String operation = getActivity().getIntent().getStringExtra("extra_backup_operation");

		// Simulates a tap on the menu, so the fast-click guard and the host's account step still
		// apply.
		if (StringUtils.isNotEmpty(operation) && operation.equals(SyncMetadata.SyncType.UPLOAD_CALLLOG.getDesc())){
			uploadCallLogMenuLayout.performClick();
		}else if (StringUtils.isNotEmpty(operation) && operation.equals(SyncMetadata.SyncType.DOWNLOAD_CALLLOG.getDesc())){
			downloadCallLogMenuLayout.performClick();
		}
		// Any non-empty operation marks the host activity as having started one; the cast assumes
		// the host is AllContactBackupNewActivity.
		if (StringUtils.isNotEmpty(operation)) {
			AllContactBackupNewActivity allContactBackupActivity = (AllContactBackupNewActivity) getActivity();
			allContactBackupActivity.isStartOperation = true;
		}

		// The extra is cleared only when an account exists; without one it stays, and the same
		// operation is tried again at the next onResume.
		if (accountManager.hasAccount() != null) {
			if(getActivity().getIntent() != null){
				getActivity().getIntent().putExtra("extra_backup_operation", "");
			}
		}
		// Counts are refreshed on every resume, not only on creation.
		new SetupCountAsyncTask(this).execute();
	}

	/**
	 * 初始化备份电话记录的界面，所有控件都在此初始化
	 */
	public void initBackupCallLogView(View rootView) {
		contactBackupBg = ((ImageView) rootView.findViewById(R.id.iv_bg_backup));
		uploadCallLogMenuLayout = ((LinearLayout) rootView.findViewById(R.id.upload_calllog_menu_layout));
		downloadCallLogMenuLayout = ((LinearLayout) rootView.findViewById(R.id.download_callog_menu_layout));
		mIvUploadCallLog = ((ImageView) rootView.findViewById(R.id.iv_upload_calllog));
		mIvDowloadCallLog = ((ImageView) rootView.findViewById(R.id.iv_download_calllog));
		mTvCallLogLocalNum = ((TextView) rootView.findViewById(R.id.tv_local_call_log_num));
		mTvCallLogCloudNum = ((TextView) rootView.findViewById(R.id.tv_cloud_call_log_num));
		mLlCallLogBackupNum = ((LinearLayout) rootView.findViewById(R.id.ll_call_log_bakcup));
		mBackupCallLogMiddleLayout = ((LinearLayout) rootView.findViewById(R.id.ll_backup_call_log_middle_layout));
		mBackupMiddleLineLayout = ((LinearLayout) rootView.findViewById(R.id.ll_backup_call_log_middle_line_layout));
		mProgressBar = (BackupProgressBar) rootView.findViewById(R.id.pbar_backup_call_log);
		mRlLocalNum = (RelativeLayout)rootView.findViewById(R.id.rl_local_num);
		mRlCloudNum = (RelativeLayout)rootView.findViewById(R.id.rl_cloud_num);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the background image reference is released here.
		contactBackupBg = null;
	}

	/** 显示备份电话记录的进度条，不显示其他界面 */
	private void showProgressBar() {
		mProgressBar.setVisibility(View.VISIBLE);
		mLlCallLogBackupNum.setVisibility(View.GONE);
		mBackupCallLogMiddleLayout.setVisibility(View.GONE);
		mBackupMiddleLineLayout.setVisibility(View.GONE);
	}

	/** 显示电话记录备份界面，不显示进度条界面 */
	private void showBuckupnum() {
		// Progress is reset with an empty label before hiding, so the next sync starts from a
		// fresh bar; INVISIBLE keeps its layout space.
		mProgressBar.initProgress(getActivity(), "");
		mProgressBar.setVisibility(View.INVISIBLE);
		mLlCallLogBackupNum.setVisibility(View.VISIBLE);
		mBackupCallLogMiddleLayout.setVisibility(View.VISIBLE);
		mBackupMiddleLineLayout.setVisibility(View.VISIBLE);
	}

	private void startEndReportActivity(SyncMetadata.SyncType type) {
		new EndReportTask(this, type).execute();
	}

	private void showDisableClickDialog(){
		// Lazily created on the first sync and kept for later ones.
		if (disableClickDialog == null) {
			disableClickDialog = new CustomAllTransparentDialog(getActivity());
		}
		disableClickDialog.show();
	}

	private void dismissDisableClickDialog(){
		// Guards the case where a sync end arrives before any dialog was created.
		if (disableClickDialog != null){
			disableClickDialog.dismiss();
		}
	}

	private void setupListener() {
		uploadCallLogMenuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Rapid repeated taps are ignored so two syncs are not started together.
				if (ClickUtils.isFastClick()) {
					return;
				}
				((AllContactBackupNewActivity) getActivity()).launcherPim2Account(new Closure() {

					@Override
					public boolean execute(Object arg) {
						// Runs once the host activity's account step calls back; switches to the
						// progress layout and blocks input before the sync starts.
						showProgressBar();
						showDisableClickDialog();
						// A fresh launcher per tap, so the end listener below belongs to this run
						// only.
						syncLauncher = new SyncLauncher(getActivity(), new BackupProgressBarManager().setProgressBar(mProgressBar));
						syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
							@Override
							public void end(SyncReport syncReport, SyncMetadata.SyncType type) {
								// If the fragment is no longer attached, neither the UI restore
								// nor the result report happens.
								if (getActivity() == null) {
									return;
								}
								// Posting to the UI thread keeps the dialog and view changes on
								// the main thread wherever end is called from.
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										dismissDisableClickDialog();
										showBuckupnum();
									}
								});

								// The report task is started separately from the UI restore posted
								// above, so the two run independently; a FAILED sync only restores
								// the views.
								if (syncReport.getState() != SyncReport.State.FAILED){
									startEndReportActivity(type);
								}
							}
						});
						syncLauncher.launch(SyncMetadata.SyncType.UPLOAD_CALLLOG, syncDataManager.buildSyncParams());
						return false;
					}
				});
			}
		});

		// Same flow as the upload menu, but launches DOWNLOAD_CALLLOG.
		downloadCallLogMenuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ClickUtils.isFastClick()) {
					return;
				}
				((AllContactBackupNewActivity) getActivity()).launcherPim2Account(new Closure() {
					
					@Override
					public boolean execute(Object arg) {
						showProgressBar();
						showDisableClickDialog();
						syncLauncher = new SyncLauncher(getActivity(), new BackupProgressBarManager().setProgressBar(mProgressBar));
						syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
							@Override
							public void end(SyncReport syncReport, SyncMetadata.SyncType type) {
								if (getActivity() == null) {
									return;
								}
								getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										dismissDisableClickDialog();
										showBuckupnum();
									}
								});

								if (syncReport.getState() != SyncReport.State.FAILED) {
									startEndReportActivity(type);
								}
							}
						});
						syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD_CALLLOG, syncDataManager.buildSyncParams());
						return false;
					}
				});
			}
		});

		// Tapping the local count opens SyncFinishPimHomeActivity on tab 0.
		mRlLocalNum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SyncFinishPimHomeActivity.class);
				intent.putExtra("CurrentTab", 0);
				startActivity(intent);
			}
		});

		mRlCloudNum.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the cloud count opens the web view intent built by Device.
				getActivity().startActivity(Device.getCallLogBackupInfoWebViewActivity(getActivity())); 
			}
		});
	}

	/**
	 * Static so the weak-reference tasks can pass in the fragment they still hold. Local counts of
	 * zero or below show "0条", while only negative cloud counts show the unknown label; for
	 * example local -3 shows "0条", cloud -1 shows " 未知 ", cloud 0 shows "0条". Null views are
	 * skipped.
	 */
	private static void setClientAndServerCount(CallLogBackupFragment callLogBackupFragment) {
		if ( callLogBackupFragment.mTvCallLogLocalNum != null) {
			 callLogBackupFragment.mTvCallLogLocalNum.setText(callLogBackupFragment.preferenceKeyManager.getContactSettings().clientCalllogCount().get() <= 0 ? "0条"
					: String.valueOf(callLogBackupFragment.preferenceKeyManager.getContactSettings().clientCalllogCount().get()) + "条");
		}

		if ( callLogBackupFragment.mTvCallLogCloudNum != null) {
			 callLogBackupFragment.mTvCallLogCloudNum.setText(callLogBackupFragment.preferenceKeyManager.getContactSettings().serverCalllogCount().get() < 0 ? " 未知 "
					: String.valueOf(callLogBackupFragment.preferenceKeyManager.getContactSettings().serverCalllogCount().get()) + "条");
		}
	}

	/**
	 * 查询本地和云端的统计总数
	 */
	private static class SetupCountAsyncTask extends WeakBaseAsyncTask<Object, Void, Void, CallLogBackupFragment> {

		public SetupCountAsyncTask(CallLogBackupFragment callLogBackupFragment) {
			super(callLogBackupFragment);
			// Stored counts are shown at once, before the background query, so the user sees the
			// last known values while waiting.
			setClientAndServerCount(callLogBackupFragment);
		}

		@Override
		public Void doInBackground(CallLogBackupFragment callLogBackupFragment, Object[] params) {
			// The server count is requested only when an account exists; otherwise the stored
			// server value is shown unchanged.
			if (callLogBackupFragment.accountManager.hasAccount() != null){
				new SyncLauncher(callLogBackupFragment.getActivity()).getServerCount(SyncMetadata.SyncType.GET_SERVER_COUNT,
						callLogBackupFragment.syncDataManager.buildSyncParams());
			}
			// The fresh local count is written to preferences, which is where onPostExecute reads
			// it from.
			int localCallLogTotalCount = callLogBackupFragment.callLogManager.findClientCalllogCount();
			callLogBackupFragment.preferenceKeyManager.getContactSettings().clientCalllogCount().set(localCallLogTotalCount);
			return null;
		}
		
		@Override
		public void onPostExecute(CallLogBackupFragment callLogBackupFragment, Void result) {
			// Reads the stored counts again, now including the values written in the background.
			setClientAndServerCount(callLogBackupFragment);
		}
	}

	private static class EndReportTask extends WeakBaseAsyncTask<Object, Void, Void, CallLogBackupFragment> {

		/**
		 * Filled in the background and read in onPostExecute; stays null when no report is found.
		 */
		SyncReport report = null;
		SyncMetadata.SyncType type;

		public EndReportTask(CallLogBackupFragment callLogBackupFragment, SyncMetadata.SyncType type) {
			super(callLogBackupFragment);
			this.type = type;
		}

		@Override
		protected Void doInBackground(CallLogBackupFragment callLogBackupFragment, Object[] params) {
			// The first element of the report list is taken as this sync's report; a null or empty
			// list leaves report null and suppresses the dialog.
			List<SyncReport> syncReportList = callLogBackupFragment.syncDataManager.findSyncReport();
			if (syncReportList != null && syncReportList.size() > 0) {
				report = syncReportList.get(0);
			}
			// Unlike SetupCountAsyncTask, the local count is stored before the server request
			// here.
			int localCallLogTotalCount = callLogBackupFragment.callLogManager.findClientCalllogCount();
			callLogBackupFragment.preferenceKeyManager.getContactSettings().clientCalllogCount().set(localCallLogTotalCount);
			if (callLogBackupFragment.accountManager.hasAccount() != null) {
				new SyncLauncher(callLogBackupFragment.getActivity()).getServerCount(SyncMetadata.SyncType.GET_SERVER_COUNT,
						callLogBackupFragment.syncDataManager.buildSyncParams());
			}
			return null;
		}

		@Override
		protected void onPostExecute(CallLogBackupFragment callLogBackupFragment, Void result) {
			// The fragment may have been released while the task ran.
			if (callLogBackupFragment == null) {
				return;
			}
			setClientAndServerCount(callLogBackupFragment);
			// Without a report or type only the counts are refreshed, and no dialog appears.
			if (report == null || type == null){
				return;
			}

			String bakupResultTextShow = "";
			String resultTitle = "";
			String resultButtonTitle = "";
			// Range of the red span; 0 to 0 is an empty span, so no text turns red.
			int xstart = 0;
			int xend = 0;
			if (type == SyncMetadata.SyncType.UPLOAD_CALLLOG) {
				bakupResultTextShow = "已上传" + report.getClientSent()
						+ "条通话记录到云端";
				resultTitle = "上传成功";
				resultButtonTitle = "查看云端通话记录";
			} else if (type == SyncMetadata.SyncType.DOWNLOAD_CALLLOG) {
				bakupResultTextShow = "已下载" + report.getServerReceive()
						+ "条通话记录到手机";
				// Number of duplicate records merged during the download, read from preferences.
				int mergeNum = callLogBackupFragment.preferenceKeyManager.getContactSettings().mergeCalllogCount().get();
				if (mergeNum>0){
					// Span starts where the merge line begins; for "已下载5条通话记录到手机" plus
					// "\n合并重复记录2条", xstart is 12 and xend is 21, so the whole merge line is red.
					xstart = bakupResultTextShow.length();
					bakupResultTextShow += ("\n合并重复记录"+mergeNum+"条");
					xend =bakupResultTextShow.length();
					SpannableStringBuilder style=new SpannableStringBuilder(bakupResultTextShow);
					style.setSpan(new ForegroundColorSpan(Color.RED),xstart,xend,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				}else{
					// No merged records, so the span stays empty.
					xend = 0;
					xstart = 0;
				}

				resultTitle = "下载成功";
				resultButtonTitle = "查看本地通话记录";
			}
			// This builder is the one shown; for uploads its span range is 0 to 0.
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bakupResultTextShow);
			spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED),xstart,xend,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			int localNum = callLogBackupFragment.preferenceKeyManager.getContactSettings().clientCalllogCount().get();
			// Same rules as the count texts: local zero or below shows "0", and only a negative
			// server count shows the unknown label.
			String localNumStr = localNum<=0?"0":(localNum+"");
			int serverNum = callLogBackupFragment.preferenceKeyManager.getContactSettings().serverCalllogCount().get();
			String serverNumStr = serverNum<0?"未获知":(serverNum+"");

			showResultDialog(type,localNumStr,serverNumStr, spannableStringBuilder, resultTitle, resultButtonTitle, callLogBackupFragment);
		}


		private static void showResultDialog(final SyncMetadata.SyncType syncType,String localNumStr, String serverNumStr,
											 SpannableStringBuilder spannableStringBuilder, final String resultTitle, final String resultButtonTitle, final CallLogBackupFragment callLogBackupFragment){
			// A new dialog is built for each report and not kept by the fragment.
			final CustomBackupResultDialog mBackupResultDialog = new CustomBackupResultDialog(callLogBackupFragment.getActivity());

			mBackupResultDialog.setBakupResult(spannableStringBuilder);
			mBackupResultDialog.setCloudNum(serverNumStr);
			mBackupResultDialog.setLocalNum(localNumStr);

			mBackupResultDialog.setmTvGetDetail(resultButtonTitle);
			mBackupResultDialog.setmTvTitle(resultTitle);
			mBackupResultDialog.showDetailOnclick(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The detail button follows the sync type: a download opens the local call-log
					// screen on tab 0, anything else opens the cloud web view; the dialog is
					// dismissed after either start.
					if (syncType == SyncMetadata.SyncType.DOWNLOAD_CALLLOG) {
						Intent intent = new Intent( callLogBackupFragment.getActivity(), SyncFinishPimHomeActivity.class);
						intent.putExtra("CurrentTab", 0);
						callLogBackupFragment.getActivity().startActivity(intent);
					} else {
						callLogBackupFragment.getActivity().startActivity(Device.getCallLogBackupInfoWebViewActivity(callLogBackupFragment.getActivity()));
					}
					mBackupResultDialog.dismiss();
				}
			});
			mBackupResultDialog.show();
		}
	}
}
