/*
 * Runs the contact-sync screen: the submit button asks the activity (through launcherPim2Account)
 * to run a closure that builds a fresh SyncLauncher, attaches start and end listeners, and
 * launches a SYNC while a transparent dialog blocks input. When the device is on mobile data and
 * photo backup over mobile data is off, a photo confirmation dialog comes first, and only its
 * positive button starts the sync. After a non-failed sync, a background job saves a named
 * snapshot of the native contacts and records it through TimeManchineDao. The result activity then
 * opens and this one finishes. The presenter's fields carry state between the listeners and the
 * dialogs: the launcher, the photo checkbox choice, the first-shown alert and the blocking dialog.
 */
package com.evlevio.pim.activity.setting.sync.presenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.evlevio.pim.activity.setting.LocalContactsInfo;
import com.evlevio.pim.activity.setting.SyncHistoryActivity;
import com.evlevio.pim.activity.setting.TimeManchineDao;
import com.evlevio.pim.activity.setting.sync.SyncOperationContactActivity;
import com.evlevio.pim.activity.setting.sync.SyncOperationContactActivity.SyncContactView;
import com.evlevio.pim.activity.setting.sync.SyncOperationContactResultActivity;
import com.evlevio.pim.activity.syncfinish.SyncFinishPimHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.sync.model.SyncReport.State;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.mvp.BasePresenter;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.manager.SyncLauncher.SyncEndListener;
import com.evlevio.pim.manager.SyncLauncher.SyncStartListener;
import com.evlevio.pim.ui.view.dialog.CustomAllTransparentDialog;
import com.evlevio.pim.ui.view.dialog.CustomBackupResultDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Presenter for SyncContactView. The constructor takes its managers from the CoreManagerFactory
 * singleton; the launcher is created in onCreate and replaced on every sync request.
 */
public class SyncContactPresenter extends BasePresenter<SyncContactView> {
	private PreferenceKeyManager preferenceKeyManager;
	private SyncDataManager syncDataManager;
	private AddressBookManager addressBookManager;
	private PimAccountManager accountManager;
	private SyncLauncher syncLauncher;
	/**
	 * True when the "back up photos over mobile data" setting is off and the device is on a mobile
	 * network right now; when true, the photo dialog is shown before launch.
	 */
	private boolean backupPhotoMobileNet;
	/**
	 * Set when createInnerDialog records its first dialog in dialogFirst; either button of that
	 * dialog resets it to false.
	 */
	private boolean dialogFlag = false;
	private Dialog dialogFirst;
	/**
	 * Mirrors the photo checkbox. It is reset to true on each sync request, and the photo dialog's
	 * positive button writes it into the mobile-data photo preference.
	 */
	private boolean isBackupPhoto = true;
	
	/**
	 * Created lazily and reused; it is shown just before a launch and dismissed on the UI thread
	 * by the end listener.
	 */
	CustomAllTransparentDialog disableClickDialog;

	/**
	 * Second-resolution timestamp used both in the snapshot name and in the history record, so
	 * both carry the same string.
	 */
	private SimpleDateFormat formatter = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Only fetches the four managers; syncLauncher stays null until onCreate runs.
	 */
	public SyncContactPresenter(SyncContactView view) {
		super(view);
		preferenceKeyManager = CoreManagerFactory.getInstance()
				.getPreferenceKeyManager();
		syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
		addressBookManager = CoreManagerFactory.getInstance()
				.getAddressBookManager();
		accountManager = CoreManagerFactory.getInstance().getAccountManager();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupListener();
		// Initial launcher with its own progress bar manager; dosyncContact builds a new one for
		// each request, so this instance carries no listeners.
		syncLauncher = new SyncLauncher(getMvpView().getActivity(),
				new SynProgressBarManager());
		System.out.println("##### oncreate....download presenter");
	}
	
	private void setupListener() {
		getMvpView().getSubmitSyncContactButton().setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// Drops rapid repeat taps, so one press produces at most one sync request.
						if (ClickUtils.isFastClick()) {
							return;
						}
						dosyncContact();
						
					}
				});
	}
	
	/**
	 * All work runs inside the Closure handed to launcherPim2Account, so nothing here happens
	 * until the activity executes it.
	 */
	public void dosyncContact() {
		((SyncOperationContactActivity) getActivity())
				.launcherPim2Account(new Closure() {
					@Override
					public boolean execute(Object arg) {

						// A new launcher per request means listeners set by an earlier request are
						// never carried over.
						syncLauncher = new SyncLauncher(getActivity(),
								new SynProgressBarManager());
						// The photo checkbox starts checked on every request, whatever was chosen
						// last time.
						isBackupPhoto = true;
						preferenceKeyManager
								.getSyncSetting().slowSyncState().get();
						backupPhotoMobileNet = !preferenceKeyManager
								.getContactBackupSetting()
								.BackupHandProtraitMobileNet()
								.get()
								&& Connection
										.isMobileNow(getMvpView().getActivity());

						// Refreshes the cached contact list on a background Runner so the start
						// callback does not do that work itself; skipped once the view has
						// detached.
						syncLauncher
								.setSyncStartListener(new SyncStartListener() {
									@Override
									public void start() {
										new Runner<Object>(
												new BaseBackgroundJob() {
													public Object run(
															Runner.Info info) {
														if(getMvpView() != null)
															LocalContactsInfo.getInstance().reFlashContactList();
														return null;
													}
												}).execute();
									}
								});
						syncLauncher.setSyncEndListener(new SyncEndListener() {

							@Override
							public void end(SyncReport syncReport, SyncType syncType) {
								// Failed syncs skip the snapshot entirely; any other state saves
								// one.
								if(syncReport.getState() != State.FAILED){
									new Runner<Object>(
											new BaseBackgroundJob() {
												public Object run(
														Runner.Info info) {
													LocalContactsInfo instance = LocalContactsInfo
															.getInstance();
													if (instance != null) {
														Date date = new Date(System.currentTimeMillis());
														String dateStr = formatter
																.format(date);
														// The snapshot name is the user id, an underscore
														// and the formatted time; user "42" gives "42_"
														// followed by the timestamp.
														String nickName = instance.getUserId()
																+ "_" + dateStr;
														int saveNativeContact = instance
																.saveNativeContact(nickName);
                                                        // Records the saved count (from saveNativeContact)
                                                        // with a count label, the sync type label, the same
                                                        // timestamp, the user id and the group count.
                                                        TimeManchineDao
                                                                .add(saveNativeContact + "个联系人",
                                                                        "同步", dateStr, instance.getUserId(), instance.getGoupCount());
													}
													return null;
												}
											}).execute();
								}
								
								// UI work happens only while the view is attached. The dismiss
								// goes through runOnUiThread so it runs on the main thread,
								// whatever thread end() is called on.
								if(getMvpView() != null){
									getActivity().runOnUiThread(new Runnable() {
										public void run() {
											dismissDisableClickDialog();
										}
									});
									
									// On success the result screen replaces this one. On failure
									// the user stays here with the blocking dialog removed and can
									// press submit again.
									if(syncReport.getState() != State.FAILED){
										startEndResultActivity();
									}
								}
								
							}
						});

						// Example: setting false and on mobile, so !false && true gives true and
						// the photo dialog is shown; on Wi-Fi or with the setting true, the sync
						// launches at once.
						backupPhotoMobileNet = !preferenceKeyManager
								.getContactBackupSetting()
								.BackupHandProtraitMobileNet()
								.get()
								&& Connection
										.isMobileNow(getMvpView().getActivity());
						
				
						if (backupPhotoMobileNet) {
							createPhotoDialog(SyncType.SYNC,new Closure() {
								
								@Override
								public boolean execute(Object arg) {
									// The blocker appears only after the positive button.
									// Cancelling the photo dialog launches nothing and leaves
									// input enabled.
									showDisableClickDialog();
									syncLauncher.launch(SyncType.SYNC,
											syncDataManager.buildSyncParams());
									return true;
								}
							});
						} else {
							showDisableClickDialog();
							syncLauncher.launch(SyncType.SYNC,
									syncDataManager.buildSyncParams());
						}
						return false;
					}
				});
	}

	/**
	 * Returns the stored "show this alert" flag for SYNC, DOWNLOAD and UPLOAD; isAll is ignored
	 * for SYNC. Any other type returns false, so createInnerDialog skips the dialog.
	 */
	private boolean checkAlertShown(SyncType syncType, boolean isAll) {
		if (syncType == SyncType.SYNC)
			return preferenceKeyManager.getContactSettings().syncAlert().get();
		else if (syncType == SyncType.DOWNLOAD)
			return preferenceKeyManager.getContactSettings()
					.downloadAlert(isAll).get();
		else if (syncType == SyncType.UPLOAD)
			return preferenceKeyManager.getContactSettings().uploadAlert(isAll)
					.get();
		return false;
	}
	
	/**
	 * When the alert is turned off, the closure runs at once on the caller's thread. Otherwise the
	 * dialog is built on the main looper, and only the confirm button runs the closure, after
	 * dismissing.
	 */
	private void createInnerDialog(SyncType syncType, boolean isAll,
			String title, final Closure closure) {
		if (!checkAlertShown(syncType, isAll)) {
			closure.execute(null);
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Dialog dialog = DialogFactory.createConfirmDialog(
						getMvpView().getActivity(), 0,
						title, getSyncAlertView(syncType, isAll),
						"确定", "取消", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {	
								try {
									dialogFlag = false;
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
								closure.execute(null);
							}
						}, new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {	
								try {
									dialogFlag = false;
									dialog.dismiss();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
				// Non-cancelable, so touching outside cannot close it. Below Ice Cream Sandwich,
				// back dismisses the dialog and finishes the activity, and the search key is
				// consumed.
				dialog.setCancelable(false);
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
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
				// The first dialog created since the flag was last reset is kept in dialogFirst.
				// Later dialogs are shown only while that one is not showing, which stops alerts
				// from stacking.
				if (!dialogFlag){
					dialogFirst = dialog;
					dialogFlag = true;
				}
				try {
		    		if (!dialogFirst.isShowing()) {
		    			dialog.show();
		    		}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}
	
	/**
	 * The checkbox acts as "don't show again": checking it stores !isChecked = false, so
	 * checkAlertShown returns false next time and the closure runs without a dialog.
	 */
	private View getSyncAlertView(final SyncType syncType, final boolean isAll) {
		ViewGroup layout = (ViewGroup) LayoutInflater.from(
				getMvpView().getActivity()).inflate(
				R.layout.custom_dialog_checkbox_view, null);
		LinearLayout mLinearLayout = (LinearLayout) layout.findViewById(R.id.sync_checkbox_liner);
		final TextView description1 = (TextView) layout
				.findViewById(R.id.description1);
		final CheckBox checkView = (CheckBox) layout.findViewById(R.id.checkView);
		
		checkView
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Only SYNC, DOWNLOAD and UPLOAD persist the checkbox; for the INCREMENT
						// types ticking it changes nothing stored.
						if (syncType == SyncType.SYNC)
							preferenceKeyManager.getContactSettings()
									.syncAlert().set(!isChecked);
						if (syncType == SyncType.DOWNLOAD)
							preferenceKeyManager.getContactSettings()
									.downloadAlert(isAll).set(!isChecked);
						if (syncType == SyncType.UPLOAD) {
							preferenceKeyManager.getContactSettings()
									.uploadAlert(isAll).set(!isChecked);
						}
					}
				});

		if (syncType == SyncType.SYNC) {
			description1.setText(R.string.sync_sync_all_alert1);
		}
		// For full download and full upload the checkbox row is hidden, so the user cannot turn
		// those alerts off from this dialog.
		if (syncType == SyncType.DOWNLOAD) {
			if (isAll) {
				description1.setText(R.string.sync_download_all_alert1);
				mLinearLayout.setVisibility(View.GONE);
			} else {
				description1.setText(R.string.sync_download_part_alert1);
			}
		}
		if (syncType == SyncType.INCREMENT_DOWNLOAD) {
			description1
					.setText(R.string.sync_download_merge_part_alert1);
		}
		if (syncType == SyncType.INCREMENT_UPLOAD) {
			description1.setText(R.string.sync_upload_merge_alert3);
		}
		if (syncType == SyncType.UPLOAD) {
			if (isAll) {
				description1.setText(R.string.sync_upload_alert2);
				mLinearLayout.setVisibility(View.GONE);
			} else
				description1.setText(R.string.sync_upload_alert3);
		}
		return layout;
	}
	
	/**
	 * 
	 * Description 备份头像时提示
	 * 
	 * @param syncType
	 * @param closure
	 */
	private void createPhotoDialog(SyncType syncType,final Closure closure) {

		// Built on the main looper. Title, body and positive label are all chosen from syncType,
		// so a type without a branch gets empty strings.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			public void run() {
				Dialog dialog = DialogFactory.createConfirmDialog(
						getMvpView().getActivity(), 0,
						getTitleType(syncType), getPhotoAlertView(syncType),
						getPositiveText(syncType), "取消",
						new DialogInterface.OnClickListener() {

					public void onClick(
							DialogInterface dialog, int which) {
						// Both branches run the closure; the only difference is the value stored.
						// Example: checkbox left checked stores true, so on the next request
						// backupPhotoMobileNet is false and this dialog is skipped.
						if (isBackupPhoto) {
							try {
								preferenceKeyManager
										.getContactBackupSetting()
										.BackupHandProtraitMobileNet()
										.set(true);
								dialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
							closure.execute(null);
						} else {
							try {
								preferenceKeyManager
										.getContactBackupSetting()
										.BackupHandProtraitMobileNet()
										.set(false);
								dialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
							closure.execute(null);
						}
					}
				}, new DialogInterface.OnClickListener() {

					// Cancel only dismisses. The closure is never run, so no sync starts.
					public void onClick(
							DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				dialog.setCancelable(false);
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
					dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

						public boolean onKey(DialogInterface dialog, int keyCode,
								KeyEvent event) {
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
				// Shown unconditionally, unlike createInnerDialog, which checks dialogFirst before
				// showing.
				dialog.show();
			}
		});
	}

	/**
	 * Reuses the layout from getSyncAlertView but forces the checkbox row visible. Its initial
	 * state comes from isBackupPhoto, and toggling it only updates that field; nothing is
	 * persisted until the positive button.
	 */
	private View getPhotoAlertView(final SyncType syncType) {
		ViewGroup layout = (ViewGroup) LayoutInflater.from(
				getMvpView().getActivity()).inflate(
				R.layout.custom_dialog_checkbox_view, null);
		final TextView description1 = (TextView) layout
				.findViewById(R.id.description1);
		final LinearLayout line = (LinearLayout) layout
				.findViewById(R.id.sync_checkbox_liner);
		
		final CheckBox checkView = (CheckBox) layout.findViewById(R.id.checkView);
		checkView.setChecked(isBackupPhoto);
		checkView
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean check) {
						if (check)
							isBackupPhoto = true;
						else
							isBackupPhoto = false;

					}
				});
		line.setVisibility(View.VISIBLE);
		if (syncType == SyncType.DOWNLOAD) {
			description1.setText("将云端通讯录下载到手机，并覆盖手机通讯录，请谨慎操作！");
			checkView.setText("同时下载头像，需更多流量");
		}
		if (syncType == SyncType.INCREMENT_DOWNLOAD) {
			description1.setText("检测到当正使用移动网络，下载联系人头像会消耗较多流量，请选择？");
			checkView.setText("同时下载头像");
		}
		if (syncType == SyncType.INCREMENT_UPLOAD) {
			description1.setText("检测到当前正使用移动网络，上传联系人头像会消耗较多流量，请选择？");
			checkView.setText("同时上传头像");
		}
		if (syncType == SyncType.UPLOAD) {
			description1.setText("将手机通讯录上传到云端，并覆盖云端通讯录，请谨慎操作！");
			checkView.setText("同时上传头像，需更多流量");
		}	
		if (syncType == SyncType.SYNC) {
			description1.setText("将手机通讯录与云端合并，请谨慎操作！");
			checkView.setText("同时上传头像，需更多流量");
		}	
		return layout;
	}

	/**
	 * Download types map to one label, upload types to another and SYNC to a third; any other type
	 * yields an empty string.
	 */
	private String getPositiveText(SyncType syncType) {
		String positiveText = "";
		if (syncType == SyncType.INCREMENT_DOWNLOAD
				|| syncType == SyncType.DOWNLOAD) {
			positiveText = "下载";
		}
		if (syncType == SyncType.INCREMENT_UPLOAD
				|| syncType == SyncType.UPLOAD) {
			positiveText = "上传";
		}
		if (syncType == SyncType.SYNC) {
			positiveText = "同步";
		}
		return positiveText;
	}

	/**
	 * Each listed type has its own title; unlisted types get an empty string.
	 */
	private String getTitleType(SyncType syncType) {
		String title = "";
		if (syncType == SyncType.INCREMENT_DOWNLOAD) {
			title = "下载提醒";
		}
		if (syncType == SyncType.DOWNLOAD) {
			title = "以云端为准，覆盖手机";
		}
		if (syncType == SyncType.INCREMENT_UPLOAD) {
			title = "上传提醒";
		}
		if (syncType == SyncType.UPLOAD) {
			title = "以手机准，覆盖云端";
		}
		if (syncType == SyncType.SYNC) {
			title = "同步提醒";
		}
		return title;
	}
	
	/**
	 * Finishing here means back from the result screen does not return to the sync screen.
	 */
	private void startEndResultActivity(){
		Intent intent = new Intent(getActivity(), SyncOperationContactResultActivity.class);
		intent.setAction("SYNC_ACTION");
		getActivity().startActivity(intent);
		getActivity().finish();
	}
	

	/**
	 * The background part takes the first entry of findSyncReport, stores the local contact count,
	 * and, when an account exists, asks the launcher for the server count. onComplete then builds
	 * the result dialog from the stored counts.
	 */
	private void startEndReportActivity(final SyncType syncType) {

		new Runner<Object>(new BaseBackgroundJob() {
			SyncReport report = null;

			public Object run(Runner.Info info) {

				try {
					List<SyncReport> reports = syncDataManager
							.findSyncReport();
					if (reports != null && reports.size() > 0) {
						report = reports.get(0);
					}
					// Exceptions are printed and swallowed, so onComplete still runs, using
					// whatever report was found before the failure.
					if(addressBookManager !=null){
						int contactLength = -1;
						contactLength = addressBookManager.getClientContactLength();
						preferenceKeyManager.getContactSettings()
							.contactLength().set(contactLength);
						
						if (accountManager.hasAccount() != null) {
							SyncDataManager syncDataManager = CoreManagerFactory
									.getInstance().getSyncDataManager();
							syncLauncher.getServerCount(SyncType.GET_SERVER_COUNT,
									syncDataManager.buildSyncParams());    
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			public void onComplete(Runner.Info info, Object result) {
				// Without a report or a type, no dialog is shown.
				if (report == null || syncType == null)
					return;
				String toastString = "";
				String getDetail = "";
				String title = "";
				int operateType = 0;//点击详情的操作类型:0本地通讯录；1云端通讯录；其他同步记录
				// Types outside these three groups leave all three strings empty and operateType
				// at 0.
				if (syncType == SyncType.SLOW_SYNC
						|| syncType == SyncType.SYNC) {
					toastString = "手机和云端已同步至最新状态";
					title = "同步成功";
					getDetail = "查看云端通讯录";
					operateType = 1;
				} else if (syncType == SyncType.INCREMENT_UPLOAD
						|| syncType == SyncType.UPLOAD) {
					toastString = "已上传" + report.getClientSent() + "条联系人到云端";
					title = "上传成功";
					getDetail = "查看云端通讯录";
					operateType = 1;
				} else if (syncType == SyncType.INCREMENT_DOWNLOAD
						|| syncType == SyncType.DOWNLOAD) {
					toastString = "已下载" + report.getServerReceive() + "条联系人到手机";
					title = "下载成功";
					getDetail = "查看本地通讯录";
					operateType = 0;
				}
				
				String localNum = "";
				String cloudNum = "";
				// Non-positive local counts show as "0": -1 and 0 both give "0", and 35 gives
				// "35". For the cloud count only negative values show the "unknown" label; 0 shows
				// as "0".
				localNum = preferenceKeyManager.getContactSettings()
						.contactLength().get() <= 0 ? "0" : preferenceKeyManager.getContactSettings()
						.contactLength().get() + "";
				cloudNum = preferenceKeyManager.getContactSettings()
						.serverContactLength().get() < 0 ? "未获知" : preferenceKeyManager.getContactSettings()
						.serverContactLength().get() + "";
				
				if(getMvpView() != null)
					showResultDialog(operateType, localNum, cloudNum, toastString, getDetail, title);
			}
		}).execute();
	}
	
	/**
	 * The detail link routes by operateType: 0 opens the home activity on tab 1, 1 opens the
	 * activity intent that Device provides, and any other value opens sync history. The dialog is
	 * dismissed after the activity starts.
	 */
	private void showResultDialog(final int operateType,String local,String cloudPhone,String result,final String getDetail, String title){
		final CustomBackupResultDialog dialog = new CustomBackupResultDialog(getMvpView().getActivity());
		dialog.setBakupResult(result);
		dialog.setCloudNum(cloudPhone);
		dialog.setLocalNum(local);
		dialog.setmTvGetDetail(getDetail);
		dialog.setmTvTitle(title);
		dialog.showDetailOnclick(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(operateType == 0){
					Intent intent = new Intent(getActivity(),SyncFinishPimHomeActivity.class);
					intent.putExtra("CurrentTab", 1);
					getActivity().startActivity(intent);
					
				}else if(operateType == 1){
					getActivity().startActivity(Device.getContactBackupInfoWebViewActivity(getActivity()));
					
				}else{
					Intent intent = new Intent(getActivity(),SyncHistoryActivity.class);
					getActivity().startActivity(intent);
				}
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}
	
	/**
	 * Creates at most one instance and reuses it across requests.
	 */
	private void showDisableClickDialog(){
		if(disableClickDialog == null){
			disableClickDialog = new CustomAllTransparentDialog(getActivity());
		}
		disableClickDialog.show();
	}
	
	/**
	 * Does nothing if the blocker was never created, so the end listener may call it on any path.
	 */
	private void dismissDisableClickDialog(){
		if(disableClickDialog != null){
			disableClickDialog.dismiss();
		}
	}
}
