/*
 * Runs the contact upload screen: the submit button starts an upload through SyncLauncher, and a
 * click on the preview row opens the preview list. When the device is on mobile data and the
 * stored setting does not allow photo backup there, a confirmation dialog runs first; its checkbox
 * choice is saved and the upload starts only from its positive button. A sync that ends in any
 * state but FAILED opens the result screen and closes this one. Other helpers build per-SyncType
 * alert dialogs and a last-sync result dialog, which share the dialogFlag/dialogFirst and
 * isBackupPhoto fields.
 */
package com.evlevio.pim.activity.setting.sync.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.sync.SyncOperationContactResultActivity;
import com.evlevio.pim.activity.setting.sync.SyncPreviewListActivity;
import com.evlevio.pim.activity.setting.sync.UploadContactActivity;
import com.evlevio.pim.activity.syncfinish.SyncFinishPimHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.mvp.BasePresenter;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.view.dialog.CustomBackupResultDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.List;

public class UploadContactPresenter extends BasePresenter<UploadContactActivity.UploadContactView> {
	
	private PreferenceKeyManager preferenceKeyManager=CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private SyncDataManager syncDataManager=CoreManagerFactory.getInstance().getSyncDataManager();
	private AddressBookManager addressBookManager=CoreManagerFactory.getInstance().getAddressBookManager();
	private PimAccountManager accountManager =CoreManagerFactory.getInstance().getAccountManager();
	/**
	 * The first dialog built while dialogFlag is false is kept here, and later alert dialogs are
	 * shown only when this one is not on screen; either dialog button clears dialogFlag again.
	 */
	private Dialog dialogFirst;
	private boolean dialogFlag=false;
	/**
	 * Recomputed on every submit click; true means the photo prompt must run before the upload.
	 */
	private boolean backupPhotoMobileNet;
	/**
	 * Starts true and keeps the last checkbox choice for the presenter's lifetime, so a reopened
	 * photo dialog shows the previous choice; the positive button reads it.
	 */
	private boolean isBackupPhoto = true;

	public SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private SyncLauncher syncLauncher;
	public UploadContactPresenter(UploadContactActivity.UploadContactView view) {
		super(view);		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupListener();
		// setupListener runs before this assignment, but the click handlers read syncLauncher only
		// when clicked, so they see the launcher built here.
		syncLauncher = new SyncLauncher(getMvpView().getActivity(),new SynProgressBarManager());
	}
	
	private void setupListener(){
		getMvpView().getSubmitUploadingButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops rapid repeat taps so a double tap cannot launch two uploads.
				if(ClickUtils.isFastClick()){
					return;
				}
				// Both listeners are registered on every click before launch, so the end callback
				// is attached to the sync this click starts; the start callback does nothing.
				syncLauncher.setSyncStartListener(new SyncLauncher.SyncStartListener(){
					@Override
					public void start() {
						
					}
				});
				syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener(){
					@Override
					public void end(SyncReport report,SyncMetadata.SyncType syncType) {
						// The view may already be detached when the sync ends, so nothing is
						// opened then.
						if(getMvpView()==null) return;
						// Every state other than FAILED is treated as done and leads to the result
						// screen; on FAILED the user stays here.
						if(report.getState()!=SyncReport.State.FAILED)
							startEndResultActivity();
					}
				});
				//检查 通讯录头像上传
				backupPhotoMobileNet = !preferenceKeyManager.getContactBackupSetting().BackupHandProtraitMobileNet().get() && Connection.isMobileNow(getMvpView().getActivity());
				// Example: setting false and on mobile data gives true, so the dialog is shown;
				// setting true or a non-mobile connection gives false and the upload launches at
				// once.
				if(backupPhotoMobileNet){
					//上传通讯录头像
					createPhotoDialog(SyncType.UPLOAD, new Closure() {
						@Override
						public boolean execute(Object object) {
							syncLauncher.launch(SyncMetadata.SyncType.UPLOAD, syncDataManager.buildSyncParams());
							return true;
						}
					});
					// Returning here means the upload starts only from the dialog's positive
					// button, never twice and never on cancel.
					return;
				}
				syncLauncher.launch(SyncMetadata.SyncType.UPLOAD, syncDataManager.buildSyncParams());
			}
		});
		
		getMvpView().getUploadContactPreviewLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SyncPreviewListActivity.class);
				intent.setAction("UPLOAD_PREVIEW_CLIENT_ACTION");
				getActivity().startActivity(intent);
			}
		});
	}
	
	/**
	 * Maps a sync type to its stored "show alert" flag; any other type returns false, which means
	 * no dialog.
	 */
	private boolean checkAlertShown(SyncType action,boolean isAllSync){
		if(action==SyncType.SYNC) 
			return preferenceKeyManager.getContactSettings().syncAlert().get();
		
		if(action==SyncType.DOWNLOAD) 
			return preferenceKeyManager.getContactSettings().downloadAlert(isAllSync).get();
		
		if(action==SyncType.UPLOAD) 
			return preferenceKeyManager.getContactSettings().uploadAlert(isAllSync).get();
		
		return false;
	}
	
	private void createInnerDialog(final SyncType syncType,final boolean isAllSync,final String title,final Closure closure){
		// With the alert turned off, the closure runs at once on the calling thread and no dialog
		// is built.
		if(!checkAlertShown(syncType,isAllSync)){
			closure.execute(null);
			return;
		}
		// Posting to the main looper lets this be called from any thread; the closure then runs on
		// the main thread once confirmed.
		android.os.Handler handler = new android.os.Handler(Looper.getMainLooper()); 
		handler.post(new Runnable() {
			
			@Override
			public void run() {
				final Dialog dialog = DialogFactory.createConfirmDialog(
						getMvpView().getActivity(), 0, title, getSyncAlertView(syncType,isAllSync), "确定", "取消", 
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									try {
										// Clearing the flag lets the next dialog built become the
										// new dialogFirst.
										dialogFlag=false;
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									// The closure runs even if dismiss threw, since the exception
									// is caught just before it.
									closure.execute(null);
								}
							}, 
							new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									try {
										dialogFlag=false;
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});
				// Only the buttons can close the dialog; below Ice Cream Sandwich, Back also
				// closes it and finishes the activity, and Search is consumed.
				dialog.setCancelable(false);
				if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								try {
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
								getMvpView().getActivity().finish();
							} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							}
							return false;
						}
					});
				}
				// Trace: first call, flag false, so dialogFirst is this dialog, the flag is set
				// and it is shown. A second call while it is visible keeps dialogFirst, sees it
				// showing and does not show the new dialog.
				if(!dialogFlag){
					dialogFirst=dialog;
					dialogFlag=true;
				}
				try {
					if(!dialogFirst.isShowing()){
						dialog.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
    }
	
	/**
	 * Builds the alert body; checking the box turns the alert off for that type. Full download and
	 * full upload hide the checkbox row, so their alert cannot be turned off from here. Types with
	 * no branch keep the layout's default text.
	 */
	private View getSyncAlertView(final SyncType syncType,final boolean isAllSync){
		ViewGroup view = (ViewGroup)(LayoutInflater.from(getMvpView().getActivity())
				.inflate(R.layout.custom_dialog_checkbox_view, null));
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.sync_checkbox_liner);
		TextView textView = (TextView) view.findViewById(R.id.description1);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkView);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The stored value is the opposite of the check state: checked stores false, so
				// checkAlertShown skips the dialog next time.
				if(syncType==SyncType.SYNC)
					preferenceKeyManager.getContactSettings().syncAlert().set(!isChecked);
				if(syncType==SyncType.DOWNLOAD)
					preferenceKeyManager.getContactSettings().downloadAlert(isAllSync).set(!isChecked);
				if(syncType==SyncType.UPLOAD)
					preferenceKeyManager.getContactSettings().uploadAlert(isAllSync).set(!isChecked);
			}
		});
		if(syncType==SyncType.SYNC){
			textView.setText(R.string.sync_sync_all_alert1);
		}
		if(syncType==SyncType.DOWNLOAD){
			if(isAllSync){
				textView.setText(R.string.sync_download_all_alert1);
				linearLayout.setVisibility(View.GONE);
			}else
				textView.setText(R.string.sync_download_part_alert1);
		}
		if(syncType==SyncType.INCREMENT_DOWNLOAD){
			textView.setText(R.string.sync_download_merge_part_alert1);
		}
		if(syncType==SyncType.INCREMENT_UPLOAD){
			textView.setText(R.string.sync_upload_merge_alert3);
		}
		if(syncType==SyncType.UPLOAD){
			if(isAllSync){
				textView.setText(R.string.sync_upload_alert2);
				linearLayout.setVisibility(View.GONE);
			}else
				textView.setText(R.string.sync_upload_alert3);
		}
		return view;
	}


/* 提示用户使用移动网络时上传/下载头像会消耗较多流量，是否继续 */
	private void createPhotoDialog(final SyncType syncType, final Closure closure){
		// Unlike createInnerDialog, there is no alert-flag check and no dialogFirst guard; every
		// call posts a new dialog to the main thread.
		android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				final Dialog dialog = DialogFactory.createConfirmDialog(
						getMvpView().getActivity(), 0, getTitleType(syncType), getPhotoAlertView(syncType), getPositiveText(syncType), "取消",
						new DialogInterface.OnClickListener() {
							// Both branches save the checkbox choice and then run the closure;
							// they differ only in the stored value. Example: unchecked stores
							// false, so the next mobile-data submit prompts again; checked stores
							// true, so later submits skip this dialog.
							public void onClick(DialogInterface dialog, int which) {
								if (isBackupPhoto) {
									try {
										preferenceKeyManager.getContactBackupSetting().BackupHandProtraitMobileNet().set(true);
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									closure.execute(null);
								} else {
									try {
										preferenceKeyManager.getContactBackupSetting().BackupHandProtraitMobileNet().set(false);
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									closure.execute(null);
								}
							}
						},
						new DialogInterface.OnClickListener(){
							// Cancel only closes the dialog; the closure is not run and no upload
							// starts.
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				dialog.setCancelable(false);
				if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								try {
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
								getMvpView().getActivity().finish();
							} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								return true;
							}
							return false;
						}
					});
				}
				dialog.show();
			}
		});
	}

	/**
	 * The checkbox mirrors isBackupPhoto and writes every change back to it; the row is forced
	 * visible, and the texts are chosen by sync type.
	 */
	private View getPhotoAlertView(final SyncType syncType) {
		ViewGroup view = (ViewGroup) (LayoutInflater.from(getMvpView().getActivity()).inflate(R.layout.custom_dialog_checkbox_view, null));
		TextView textView = (TextView) view.findViewById(R.id.description1);
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.sync_checkbox_liner);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkView);
		checkBox.setChecked(isBackupPhoto);
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isBackupPhoto = isChecked;
			}
		});
		linearLayout.setVisibility(View.VISIBLE);
		if (syncType == SyncType.DOWNLOAD) {
			textView.setText("将云端通讯录下载到手机，并覆盖手机通讯录，请谨慎操作！");
			checkBox.setText("同时下载头像，需更多流量");
		}
		if(syncType==SyncType.INCREMENT_DOWNLOAD){
			textView.setText("检测到当正使用移动网络，下载联系人头像会消耗较多流量，请选择？");
			checkBox.setText("同时下载头像");
		}
		if(syncType==SyncType.INCREMENT_UPLOAD){
			textView.setText("检测到当前正使用移动网络，上传联系人头像会消耗较多流量，请选择？");
			checkBox.setText("同时上传头像");
		}
		if (syncType == SyncType.UPLOAD) {
			textView.setText("将手机通讯录上传到云端，并覆盖云端通讯录，请谨慎操作！");
			checkBox.setText("同时上传头像，需更多流量");
		}
		return view;
	}

	/**
	 * Types that are neither download nor upload get an empty label.
	 */
	private String getPositiveText(SyncType syncType){
		String text = "";
		if (syncType == SyncType.INCREMENT_DOWNLOAD || syncType == SyncType.DOWNLOAD) {
			text = "下载";
		}
		if (syncType == SyncType.INCREMENT_UPLOAD || syncType == SyncType.UPLOAD) {
			text = "上传";
		}
		return text;
	}

	/**
	 * Types without a branch get an empty title.
	 */
	private String getTitleType(SyncType syncType){
		String string = "";
		if(syncType==SyncType.INCREMENT_DOWNLOAD){
			string = "下载提醒";
		}else if(syncType==SyncType.DOWNLOAD){
			string = "以云端为准，覆盖手机";
		}else if(syncType==SyncType.INCREMENT_UPLOAD){
			string = "上传提醒";
		}else if(syncType==SyncType.UPLOAD){
			string = "以手机准，覆盖云端";
		}
		return string;
	}
	
	/**
	 * The result screen is opened with the upload action, and this activity is finished so Back
	 * does not return to it.
	 */
	private void startEndResultActivity(){
		Intent intent = new Intent(getActivity(), SyncOperationContactResultActivity.class);
		intent.setAction("UPLOAD_ACTION");
		getActivity().startActivity(intent);
		getActivity().finish();
	}


	/**
	 * 显示上次同步结果
	 */
	private void startEndReportActivity(final SyncType type){
		// The background step uses the first report in the list as the latest one, stores the
		// local contact count, and, when an account is present, asks the launcher for the server
		// count; onComplete then builds the dialog strings from the stored counts.
		new Runner<Object>(new BaseBackgroundJob<Object>() {
			SyncReport report = null;
			@Override
			public Object run(Runner.Info info) {
				List<SyncReport> rs = syncDataManager.findSyncReport();
				if(rs != null && rs.size()>0) report = rs.get(0);
				int length = addressBookManager.getClientContactLength();
				preferenceKeyManager.getContactSettings().contactLength().set(length);
				//获取服务器联系人数量
				if(null != accountManager.hasAccount()) {
					SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
					syncLauncher.getServerCount(SyncType.GET_SERVER_COUNT, syncDataManager.buildSyncParams());
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object rs) {
				// Without a report or a type there is nothing to show, so no dialog appears.
				if(report==null||type==null) return;
				String backupResult = "";
				String getDetail = "";
				String title = "";
				// 0 makes the detail button open the local contact tab; upload types set 1, which
				// opens the cloud backup web view instead.
				int operateType = 0;
				if(type==SyncType.SLOW_SYNC||type==SyncType.SYNC){
					backupResult = "手机和云端已同步至最新状态";
					getDetail = "查看本地通讯录";
					title = "同步成功";
				}else if(type==SyncType.INCREMENT_UPLOAD||type==SyncType.UPLOAD){
					backupResult = "已上传"+report.getClientSent()+"条联系人到云端";
					getDetail = "查看云端通讯录";
					operateType = 1;
					title = "上传成功";
				}else if(type==SyncType.INCREMENT_DOWNLOAD){
					backupResult = "已下载"+report.getServerReceive()+"条联系人到手机";
					getDetail = "查看本地通讯录";
					title = "下载成功";
				}else if(type==SyncType.DOWNLOAD){
					backupResult = "已下载"+report.getServerReceive()+"条联系人到手机";
					getDetail = "查看本地通讯录";
					title = "下载成功";
				}
				// A count of zero or below shows as "0"; for example -1 gives "0" and 25 gives
				// "25".
				String localNum = preferenceKeyManager.getContactSettings().contactLength().get()<=0?"0":preferenceKeyManager.getContactSettings().contactLength().get()+"";
				int servernum = preferenceKeyManager.getContactSettings().serverContactLength().get();
				String cloudNum ;
				// A negative server count means it is not known, so placeholder text is shown
				// instead of a number.
				if(servernum<0){
					cloudNum = "未获知";
				}else{
					cloudNum =  preferenceKeyManager.getContactSettings().serverContactLength().get()+"";
				}

				// The view may have gone while the job ran, so the dialog is shown only when it is
				// still attached.
				if (getMvpView() != null) {
					showResultDialog(operateType, localNum, cloudNum, backupResult, getDetail, title);
				}
			}
		}).execute();
	}

	private void showResultDialog(final int operateType, String localNum, String cloudNum, String backupResult, String getDetail,
								  String title){
		final CustomBackupResultDialog dialog = new CustomBackupResultDialog(getMvpView().getActivity());
		dialog.setBakupResult(backupResult);
		dialog.setCloudNum(cloudNum);
		dialog.setLocalNum(localNum);
		dialog.setmTvGetDetail(getDetail);
		dialog.setmTvTitle(title);
		dialog.showDetailOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the home screen on tab index 1 through the CurrentTab extra; the dialog is
				// closed after either choice.
				if(operateType==0){
					Intent intent = new Intent(getActivity(),
							SyncFinishPimHomeActivity.class);
					intent.putExtra("CurrentTab", 1);
					getActivity().startActivity(intent);
				}else{
					getActivity().startActivity(Device.getContactBackupInfoWebViewActivity(getActivity()));
				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}
