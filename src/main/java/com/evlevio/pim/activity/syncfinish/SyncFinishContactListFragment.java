/*
 * Shows the device's contact list with a group filter, a keyword search panel, an alphabet side
 * index, a floating index letter and per-contact quick actions. bindSearchResult decides how to
 * load data: either a raw-contact load (asyncFindRawContactAndBind) or a search through the search
 * manager (doSearchAndbindOnBackGround and syncSearchAndBindContact). Both paths end in
 * sortAndBindContacts, which sorts on a background Runner and then runs setupLocationView and
 * bindContactList. The static contacts list is shared by the static cold-boot methods, the search
 * paths and the scroll listener, and the firstBoot flags make the first search wait for the
 * cold-boot load. doCreate wires listeners once; each doResume reloads groups, rebinds the list
 * and re-adds the floating letter window that onStop and onDestroyView remove.
 */
package com.evlevio.pim.activity.syncfinish;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.activity.setting.ContactBackupActivity;
import com.evlevio.pim.activity.setting.ContactSameMergeActvity;
import com.evlevio.pim.activity.setting.ContactSettingActivity;
import com.evlevio.pim.activity.setting.GroupSettingActivity;
import com.evlevio.pim.activity.setting.MyCardDetailActivity;
import com.evlevio.pim.activity.setting.MyContactEditActivity;
import com.evlevio.pim.activity.setting.nfc.NfcReadDetailActivity;
import com.evlevio.pim.activity.zxing.CaptureActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.ContactUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.CommonMethodJob.MethodType;
import com.evlevio.pim.job.ImportContactJob;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.syncfinish.SyncFinishContactListViewAdapter;
import com.evlevio.pim.ui.adapter.syncfinish.SyncFinishContactListViewAdapter.ContactListViewModel;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.ContactLocationView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.QuickDropdownAction;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.quick_bar.ActionItem;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import dalvavex.proto.message.GetHcodeProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The FragmentView base calls the hooks initalizeAdapter, doCreate, doResume and doPause with the
 * adapter that owns the list model and views.
 */
public class SyncFinishContactListFragment  extends
		FragmentView<SyncFinishContactListViewAdapter> {
	
	private static final Log logger = Log
			.build(SyncFinishContactListFragment.class);
	/**
	 * Static, so it outlives the fragment and is shared with firstBootPopulateContacts. It holds
	 * the list last loaded or searched. The loads replace the reference, while sortAndBindContacts
	 * sorts whatever list it gets in place. The scroll listener indexes into it by list position.
	 */
	private static List<SearchContact> contacts = new ArrayList<SearchContact>();
	protected static final int MAX_SEND_COUNT = 200;
	private static final int ALL_CONTACT_GROUP_ID = 0; // 所有联系人
	private static final int UNKNOWN_GROUP_ID = -1; // 未分组
	private LongClickMenuJob longClickMenuJob;

	/**
	 * A new AlphabetUpdater is created on every bind; the field keeps only the latest one.
	 */
	private AlphabetUpdater updater;
	/**
	 * The floating index letter, added straight to the WindowManager instead of the layout.
	 * popVisible is true from the first scroll-state change until the list goes idle.
	 */
	private TextView popupTextView;
	private WindowManager windowManager;
	private boolean popVisible;
	/**
	 * The search panel; the text of its input key is the keyword for every search and bind.
	 */
	private ContactLocationView locationView;
	private SyncLauncher syncLauncher;

	private AddressBookManager addressBookManager = CoreManagerFactory
			.getInstance().getAddressBookManager();
	private SearchContactManager searchContactManager = CoreManagerFactory
			.getInstance().getSearchContactManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance()
			.getCacheManager();
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
			.getInstance().getPreferenceKeyManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance()
			.getAccountManager();
	private HcodeManager hcodeManager = CoreManagerFactory.getInstance()
			.getHcodeManager();
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
			.getInstance().getSyncAndroidDeviceManager();
	private CalllogManager calllogManager = CoreManagerFactory.getInstance()
			.getCalllogManager();
	/**
	 * Group id to Group, rebuilt by setupGroups on every resume. The header title, the group
	 * dropdown and the new-contact prefill read it.
	 */
	protected Map<Long, Group> groupCacheItems = new HashMap<Long, Group>();
	private GroupManager groupManager = CoreManagerFactory.getInstance()
			.getGroupManager();
	private EventLogManager eventLogManager = CoreManagerFactory.getInstance()
			.getEventLogManager();
	/**
	 * The current filter: 0 for all contacts, -1 for ungrouped, any positive value for a real
	 * group id. setSelectGroupPopWindow resets it to 0 when the id is not in the group cache.
	 */
	private long groupId = ALL_CONTACT_GROUP_ID;

	protected Menu menu;
	private MiddleViewDropdownView middleViewDropdownView;
	private MiddleViewDropdownView HeaderViewRightDropdownView;
	/**
	 * Widest measured group name in pixels. The dropdown uses it to pad the "管理分组" entry to the
	 * same width.
	 */
	float maxLenght = 0;
	/**
	 * Only these letters get their own index entry; any other first character falls under "#", or
	 * "★" for "!".
	 */
	public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final int MODIFY_MEMBERS_REQUEST_CODE = 100;

	/**
	 * Starts true, so the scroll listener shows no floating letter until the alphabet view has
	 * been released once and onUp clears the flag one second later.
	 */
	private boolean isAlphabetViewMoving = true;
	private boolean isActive = true;
	protected boolean isResumeFlag = false;
	private QuickAction quickPanelAction;
	/**
	 * Created with no Looper, so it binds to the thread that builds the fragment. Background jobs
	 * post UI work through it.
	 */
	private Handler handler = new Handler();
	private ToastTool toastTool;
	private SyncFinishContactListViewAdapter adapter;
	/**
	 * The contact last resolved by a long press or an avatar tap. The long-press menu and the
	 * quick-panel jobs read it after the handler returns.
	 */
	private Contact contact = new Contact();
	/**
	 * number, oldVersion and version are written only by setHCodeSetting and its background job.
	 */
	private String number = "";
	private int oldVersion = 0;
	private int version = 0;
	private SyncDataManager syncDataManager= CoreManagerFactory.getInstance().getSyncDataManager();
	private QuickDropdownAction quickAddAction;
	private static boolean firstBoot = false; // 第一次启动
	private static boolean firstBootisRunning = false; // 第一次启动是否执行中
	private Intent jumpNfcCourse;
	/**
	 * Static, and stays null below API 14 or on devices with no NFC. In both cases the NFC add
	 * path shows the settings dialog.
	 */
	private static NfcAdapter mAdapter;
	private PimHomeActivity homeActivity;
	private Dialog OpenNfcSettingDialog;
	private boolean isNFC = false;
	/**
	 * Parallel arrays. The index of each entry is the "which" value that AddContactListener
	 * switches on: 0 is a new contact, 1 is the QR scan and 2 is NFC. The no-NFC arrays leave out
	 * index 2.
	 */
	final String[] addContactTexts = { "新建联系人", "扫二维码添加", "读NFC名片添加" };
	final int[] addContactImgs = { R.drawable.ic_call_no_found_createcontact, R.drawable.ic_window_qr_code, R.drawable.ic_window_nfc };
	final String[] addContactNoNfcTexts = { "新建联系人", "扫二维码添加"};
	final int[] addContactNoNfcImgs = { R.drawable.ic_call_no_found_createcontact, R.drawable.ic_window_qr_code };
	private AddContactListener addContactListener = new AddContactListener();
	/**
	 * Static count filled by firstBootCumputeDuplicateContactNums. It is shown as the badge in
	 * doResume and on the dedupe entry of the right menu.
	 */
	public static int duplicateContactNums = 0;
	private AddNewNumContactManager addNewNumContactManager = CoreManagerFactory.getInstance().getAddNewNumContactManager();
	
	/**
	 * Also caches the toast helper and the home activity. Avatar taps and the long-press menu use
	 * them later.
	 */
	@Override
	protected SyncFinishContactListViewAdapter initalizeAdapter() {
		toastTool = ToastTool.getToast(getActivity());
		homeActivity = PimHomeActivity.getHomeActivity();
		return new SyncFinishContactListViewAdapter(getActivity(), null);
	}

	/**
	 * this.adapter must be set before startMainTask, because startMainTask and the listeners it
	 * installs read the field and not the parameter.
	 */
	@Override
	protected void doCreate(Bundle savedInstanceState,
			SyncFinishContactListViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		longClickMenuJob = new LongClickMenuJob(
				CommonMethodJob.SceneType.CONTACT, getActivity());
		this.adapter = adapter;
		startMainTask();
	}

	/**
	 * The order matters: locationView must be set before setViewListener, whose location and
	 * search handlers use it. syncLauncher must exist before createNoContactViewListner registers
	 * its end listener.
	 */
	private void startMainTask() {
		if(Build.VERSION.SDK_INT >= 14){
			mAdapter = NfcAdapter.getDefaultAdapter(getActivity());
		}
		locationView = adapter.getModel().getContactLocationView();
		syncLauncher = syncLauncher = new SyncLauncher(getActivity(),
				new SynProgressBarManager());
		setHasOptionsMenu(true);
		setContactSetting(adapter.getModel());
		adapter.initView();
		// setupGroups finishes asynchronously, so the setSelectGroupPopWindow call just after may
		// still see an empty cache and show the all-contacts title. doResume repeats both calls.
		setupGroups();
		setSelectGroupPopWindow(adapter);
		setViewListener(adapter);
		isResumeFlag = true;
		adapter.getModel().getAlphabetView().initAlphabets();
	}
	
	/**
	 * Request 66 comes back from the settings screen opened by createOpenNfcSettingDialog. The
	 * dialog's button has already dismissed it, so if NFC is still off the dialog is shown again;
	 * if NFC is now on, the dialog is dismissed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 66){
			if(mAdapter != null && mAdapter.isEnabled() && OpenNfcSettingDialog != null){
				OpenNfcSettingDialog.dismiss();
			}else if(OpenNfcSettingDialog != null && !OpenNfcSettingDialog.isShowing()){
				OpenNfcSettingDialog.show();
			}
		}
	}

	/**
	 * Wires the close icon of the update banner and the hcode tips bar, and sets the banner text
	 * with link handling enabled.
	 */
	public void setContactSetting(final ContactListViewModel model) {
		model.getTitleSettingImg().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				model.getTitleSettingRelative().setVisibility(View.GONE);
			}
		});
		model.getHcodeTipsRelative().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tips bar hides on tap only once the stored download setting reads exactly
				// "finished"; any other value leaves it visible.
				if (preferenceKeyManager.getContactSettings()
						.downloadHcodeSetting().get().equals("finished")) {
					model.getHcodeTipsRelative().setVisibility(View.GONE);
				}
			}
		});
		model.getTitleSettingText().setText("号码归属地信息有更新，请点击下载。");
		model.getTitleSettingText().setMovementMethod(
				LinkMovementMethod.getInstance());
	}

	/**
	 * Reads the account number and the stored hcode version, then asks the server for its version
	 * on a Runner.
	 */
	private void setHCodeSetting(final ContactListViewModel model) {
		KeyValuePare pair = accountManager.hasAccount();
		if (pair != null) {
			number = pair.key;
		}
		oldVersion = preferenceKeyManager.getSyncSetting()
				.getHCodeVersion().get();
		final String finalNumber = number;
		Runner<Integer> runner = new Runner<Integer>(
				new BackgroundJob<Integer>() {

					@Override
					public void prepare(Runner.Info info) {

					}

					// Runs only when a connection is present, and any exception is printed and
					// swallowed. In those cases it returns the version field unchanged, which is 0
					// before any successful fetch, so onComplete sees a result no newer than
					// oldVersion.
					@Override
					public Integer run(Runner.Info info) {
						Connection connection = Connection
								.getInstance(getActivity());
						if (connection.isConnected()) {
							try {
								SyncResponse<GetHcodeProto.GetHCodeResponse> hCodeResponse = syncAndroidDeviceManager
										.getHCodeResponse(finalNumber,
												oldVersion, true);
								if (hCodeResponse != null
										&& hCodeResponse.getBody() != null) {
									version = hCodeResponse.getBody()
											.getServerVersionNum();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						return version;
					}

					@Override
					public void onComplete(Info info, Integer result) {
						if (result == 0 || result <= oldVersion) {
							model.getTitleSettingRelative().setVisibility(
									View.GONE);
						} else {
							model.getTitleSettingRelative().setVisibility(
									View.GONE);
						}
					}
				});
		runner.execute();
	}

	/**
	 * Records an event with fixed arguments on a background Runner; the result is ignored.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// 打开通讯录事件
		new Runner<Object>(new BackgroundJob<Object>() {

			@Override
			public void prepare(Info info) {

			}

			@Override
			public Object run(Info info) {
				eventLogManager.insertEvent(-2, 1);
				return null;
			}

			@Override
			public void onComplete(Info info, Object result) {
			}

		}).execute();

	}
	
	/**
	 * 冷启动时调用
	 */
	public static void firstBootPopulateContacts(){
		firstBoot = true;
		firstBootisRunning = true;
		setRawContacts();
		firstBootisRunning = false;
		duplicateContactNums = 0; //冷启动是，不算重复联系人数
	}
	/**
	 * 冷启动后台调用，计算重复联系人个数
	 */
	public static void firstBootCumputeDuplicateContactNums(){
		duplicateContactNums = 0;
		List<Long> mergeContacts = CoreManagerFactory.getInstance().getAddressBookManager()
				.mergeContacts(null, new Closure<List<List<MergeContact>>>() {

			@Override
			public boolean execute(List<List<MergeContact>> mergeContactList) {
				if (mergeContactList != null) {
					duplicateContactNums = mergeContactList.size(); // 合并的联系人数量
				}
				return false;
			}
		});
		if (mergeContacts != null) {
			duplicateContactNums += mergeContacts.size(); // 合并的联系人数量
		}
		System.out.println("#####duplicateContactNums:"+duplicateContactNums);
	}

	/**
	 * Replaces the static list. The first branch uses a separate finder and then sorts through the
	 * search manager; the other branch keeps findRawContacts' list in the order it is returned.
	 */
	private static void setRawContacts() {
		if (Device.isHuaWei()) {
			contacts = CoreManagerFactory.getInstance().getAddressBookManager()
					.huaweiFindRawContacts();
			CoreManagerFactory.getInstance().getSearchContactManager()
					.sort(contacts);
		} else {
			contacts = CoreManagerFactory.getInstance().getAddressBookManager()
					.findRawContacts();
		}
	}

	/**
	 * Loads every group on a background Runner into a map keyed by group id; if two groups share
	 * an id, the later one wins. onComplete swaps the map into the cache on the UI side.
	 */
	private void setupGroups() {
		Runner runner = new Runner(new BackgroundJob() {
			@Override
			public void prepare(Runner.Info info) {
			}

			public Object run(Runner.Info info) {
				Map<Long, Group> items = new HashMap<Long, Group>();
				List<Group> allGroupList = groupManager.findAllGroupList();
				for (Group group : allGroupList) {
					items.put(group.getGroupId(), group);
				}
				return items;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				// Clear then putAll keeps the same map instance, so the dropdown and the
				// add-contact listener, which hold this field, see the new contents.
				groupCacheItems.clear();
				groupCacheItems.putAll((Map<Long, Group>) result);
			}
		});
		runner.execute();
	}

	/**
	 * Wires the header, the list, the search button, the location panel, the avatar taps, the
	 * empty-list views and the update-sync banner. The location panel wiring depends on
	 * locationView being set first.
	 */
	public void setViewListener(SyncFinishContactListViewAdapter adapter) {
		settingHeaderView(adapter);
		setContactListViewListener(adapter);

		adapter.getModel().getSearchKeyboardLayout()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(getActivity(), ContactSearchActivity.class);
						startActivity(intent);
					}
				});
		setupContactLocationView(adapter);
		createAvatarListner(getActivity(), adapter);
		createNoContactViewListner(adapter);
		setupContactUpdateSync(adapter);
	}

	/**
	 * Tapping the banner opens the backup screen only when an account exists; otherwise it asks
	 * for a login. The close icon only hides the banner.
	 */
	private void setupContactUpdateSync(SyncFinishContactListViewAdapter adapter) {
		adapter.getModel().getContactUpdateSyncRelative()
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (null == accountManager.hasAccount()) {
							createLoginAccountDialog(adapter);
						} else {
							startActivity(new Intent(getActivity(),
									ContactBackupActivity.class));
						}
					}
				});
		adapter.getModel().getContactUpdateSyncImg()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						adapter.getModel().getContactUpdateSyncRelative()
								.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * The up key leaves location-search mode: it hides the panel, turns off the adapter's search
	 * flag and hides the keyboard layout. It then installs the keyword watcher.
	 */
	private void setupContactLocationView(final SyncFinishContactListViewAdapter adapter) {
		locationView.getUpKeyView().setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						locationView.setVisibility(View.GONE);
						adapter.setSearch(false);
						adapter.getModel().getSearchKeyboardLayout().setVisibility(View.GONE);
					}
				});
		setSearchListener(adapter);
	}

	/**
	 * Runs on every resume. It makes the header background fully opaque (alpha 255), reloads
	 * groups and the header title, rebinds the list for the current keyword and group, and closes
	 * any open quick panel.
	 */
	@Override
	protected void doResume(SyncFinishContactListViewAdapter adapter) {
		super.doResume(adapter);
		PimApplication.currentNumber = 1;
		adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
		setupGroups();
		setSelectGroupPopWindow(adapter);
		bindSearchResult(adapter);		
		if (null!=quickPanelAction) {
			quickPanelAction.dismiss();
		}
		// The floating letter window was removed in onStop, so it is created again here before the
		// list can scroll.
		createPopupLayout();
		adapter.showSuperscriptText(duplicateContactNums);
	}

	/**
	 * Wires the four header controls: close the activity, open the right menu, toggle
	 * location-search mode, and open the add-contact dialog.
	 */
	private void settingHeaderView(final SyncFinishContactListViewAdapter adapter) {
		adapter.getModel().getHeaderViewPanel().getRightTextView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						getActivity().finish();
					}
				});
		adapter.getModel().getHeaderViewPanel().getRightView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setupRightPopupView();
			}
		});
		adapter.getModel().getHeaderViewPanel().getRightNextView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Ignored while the static list is null or empty, so location mode cannot
						// be entered with nothing to index.
						if (contacts == null || contacts.size() == 0) {
							return;
						}
						// The two branches are mirror images. The visible panel is hidden, the
						// alphabet bar comes back and search mode goes off; or the panel is shown,
						// the filter icon fills in, the alphabet bar is hidden and search mode
						// goes on.
						if (locationView.getVisibility() == View.VISIBLE) {
							adapter.getModel().getHeaderViewPanel()
									.setRightNextView(R.drawable.ic_heard_filter);
							adapter.getModel().getAlphabetView()
									.setVisibility(View.VISIBLE);
							locationView.setVisibility(View.GONE);
							adapter.setSearch(false);
							adapter.getModel().getSearchKeyboardLayout().setVisibility(View.GONE);
						} else {
							locationView.setVisibility(View.VISIBLE);
							adapter.getModel().getHeaderViewPanel().setRightNextView(R.drawable.ic_heard_filter_full);
							adapter.getModel().getAlphabetView()
									.setVisibility(View.GONE);
							adapter.setSearch(true);
							adapter.getModel().getSearchKeyboardLayout().setVisibility(View.GONE);
						}
					}
				});
		adapter.getModel().getHeaderViewPanel().getRightThreeView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Saves the scroll position before the dialog opens, so the list can
						// return there.
						adapter.currentListIndex = adapter.getModel()
								.getListView().getFirstVisiblePosition();
						if(StringUtils.isNotEmpty(adapter.getModel().getSearchEditText().getText().toString())){
							DeviceUtils.hideKeyBoard(getActivity(), adapter.getModel().getSearchEditText());
						}
						if(android.os.Build.VERSION.SDK_INT >= 14){
							// isNFC keeps its old value below API 14 and is re-read on every tap
							// from API 14 on. It picks between the two-item and three-item item
							// lists.
							isNFC = getActivity().getPackageManager().hasSystemFeature("android.hardware.nfc");
						}
						logger.debug("是否支持NFC设备："+isNFC);
						CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(getActivity());
						builder.setTitle("添加联系人");
						if(isNFC){
							builder.setImageListItems(addContactTexts, addContactImgs, addContactListener);
						}else{
							builder.setImageListItems(addContactNoNfcTexts, addContactNoNfcImgs, addContactListener);
						}
						Dialog dialog = builder.create();
						dialog.setCancelable(true);
						dialog.setCanceledOnTouchOutside(true);
						dialog.show();
					}
				});
	}

	/**
	 * Caps the keyword at 200 characters.
	 */
	private void setSearchListener(final SyncFinishContactListViewAdapter adapter) {
		// 设置输入的最大长度
		locationView.getInputKey().setFilters(
				new InputFilter[] { new InputFilter.LengthFilter(200) });
		locationView.getInputKey().addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A new keyword always starts the list from the top.
				adapter.currentListIndex = 0;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit starts a full bindSearchResult, so each keystroke launches its own
				// search and bind.
				bindSearchResult(adapter);
			}
		});
	}

	/**
	 * The hint shows only while the panel is searching and there is at least one result. For 12
	 * results the text reads "结果: 12位"; for 0 results, or outside search, the hint is hidden.
	 */
	private void showSearchContactNum(int size) {
		System.out.println("###### showSearchContactNum =======locationView.isSearching()===="+locationView.isSearching());
		if (!locationView.isSearching() || size <= 0) {
			adapter.getModel().getContactSearchHintLayout().setVisibility(View.GONE);
		} else {
			adapter.getModel().getContactSearchHintLayout().setVisibility(View.VISIBLE);
			adapter.getModel().getContactSearchResultNumText()
					.setText("结果: " + size + "位");
		}
	}
	
	/**
	 * Shows a loading dialog and loads raw contacts on a Runner. The dialog is dismissed through
	 * the handler as soon as loading ends, before sorting starts. A non-empty keyword selects the
	 * location sort.
	 */
	private void asyncFindRawContactAndBind(final String keyWord,final boolean needUpdate){
		final Dialog dialog = DialogFactory.createLoadingDialog(getActivity(), "努力加载中...");
		dialog.show();
		Runner<Object> runner = new Runner<Object>(new BackgroundJob<Object>() {

			@Override
			public Object run(Info info) {
				firstBootFindRawContact();
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						dialog.dismiss();
					}
				});
				return null;
			}

			@Override
			public void prepare(Info info) {
			}

			@Override
			public void onComplete(Info info, Object result) {
				sortAndBindContacts(contacts, StringUtils.isNotEmpty(keyWord));
				// needUpdate asks the cache manager to refresh its contact data after the raw list
				// is bound.
				if(needUpdate){
					cacheManager.updateContact(null);
				}
			}
		});
		runner.execute();
	}
	
	/**
	 * Runs on a worker thread and decides whether the static list must be reloaded.
	 */
	private void firstBootFindRawContact() {
		if (firstBoot) {
			// During a cold boot it polls every 50 ms until firstBootPopulateContacts finishes. It
			// then reloads only if that load produced an empty list, and clears firstBoot so later
			// calls skip this branch.
			while (firstBootisRunning) { // 冷启动中，搜索动作进入等待
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (contacts != null && contacts.size() == 0) {
				setRawContacts();
			}
			firstBoot = false;
		}
		// 新建联系人时加载
		else if (cacheManager.getNewContactNotify()) {
			// The notify flag is consumed before reloading, so one new-contact event causes
			// exactly one reload.
			cacheManager.setNewContactNotify(false);
			setRawContacts();
		}else if (contacts != null && contacts.size() == 0) { 
			setRawContacts();
		}
	}

	/**
	 * Decision table: an empty keyword while a cache update runs or firstBoot is set loads raw
	 * contacts for the all group, or searches without reload for a positive group id. Group -1
	 * binds nothing in that case. An empty keyword otherwise searches with reload, and any keyword
	 * searches without reload.
	 */
	private void bindSearchResult(final SyncFinishContactListViewAdapter adapter) {
		final String keyWord = StringUtils.trimToEmpty(locationView.getInputKey().getText()
				.toString());
		
		if (StringUtils.isEmpty(keyWord)) { // 搜索框为空，未触发搜索（无数据）
			if (cacheManager.updateContactIsRunning() || firstBoot) { // 数据刷新进行中，搜索动作进入等待
				 if (groupId == ALL_CONTACT_GROUP_ID) {
						asyncFindRawContactAndBind(keyWord, false);
					}
				 	else if(groupId>ALL_CONTACT_GROUP_ID){
				 		doSearchAndbindOnBackGround(keyWord, false);
				 	}
			} else {
				doSearchAndbindOnBackGround(keyWord, true);
			}
		} else {
			doSearchAndbindOnBackGround(keyWord, false);
		}
		// The list listeners are replaced after each bind request, even when the load is still
		// pending.
		setContactListViewListener(adapter);
	}

	/**
	 * The alphabet index, the result count and the adapter all receive the same list object, which
	 * sortAndBindContacts has just sorted.
	 */
	private void bindContactList(final SyncFinishContactListViewAdapter adapter,
			List<SearchContact> contacts) {
		updater = new AlphabetUpdater(adapter);
		updater.execute(contacts);
		showSearchContactNum(contacts.size());
		adapter.listViewDatabind(new ListCursor<SearchContact>(contacts),
				preferenceKeyManager.getContactSettings()
						.contactPhoto().get());
		// The update banner shows only when the stored update count is 10 or more: 9 hides it, 10
		// shows it.
		adapter.getModel().getContactUpdateSyncRelative()
				.setVisibility(
						preferenceKeyManager.getSyncSetting()
								.getupdateContactNum().get() < 10 ? View.GONE
								: View.VISIBLE);
		setContactListViewListener(adapter);
		noContactToast(contacts);

	}
	
	/**
	 * The permission hint fires only for a blank keyword, the all group and a non-null empty list.
	 * Empty search results and empty groups give no toast.
	 */
	private void noContactToast(List<SearchContact> contacts){
		if (StringUtils.isBlank(StringUtils.trimToEmpty(locationView.getInputKey()
				.getText().toString())) && groupId == ALL_CONTACT_GROUP_ID
				&& contacts != null && contacts.size() == 0) {
			toastTool.showMessage("请检查联系人读取权限是否打开！");
		}
	}

	/**
	 * Builds the location panel's key list on a Runner and then sets the visibility of the
	 * alphabet bar.
	 */
	private void setupLocationView(final List<SearchContact> contacts,
			final boolean isLocation) {
		Runner<Object> runner = new Runner<Object>(new BackgroundJob<Object>() {
			List<String> keys = new ArrayList<String>();

			@Override
			public void prepare(Info info) {

			}

			@Override
			public Object run(Info info) {
				if (contacts != null && contacts.size() > 0) {
					// If the first contact has no per-name first letters, pinyin is generated for
					// the whole list. The check looks at element 0 only.
					if (contacts.get(0).getFirstLetterForEachName().size() == 0) {
						CoreManagerFactory.getInstance().getPinyinManager()
								.generateContactsPinyin(contacts);
					}
				}
				Iterator<SearchContact> it = contacts.iterator();
				while (it.hasNext()) {
					SearchContact contact = it.next();
					int index = contact.getEndIndex();
					List<String> names = contact.getPinyinForEachName();
					if (names != null) {
						// The key is the uppercased first character of the pinyin at the contact's
						// end index. With end index 1 and pinyin ["zhang", "san"] the key is "S".
						// An out-of-range index is skipped, and any exception, such as from an
						// empty pinyin string, is printed and the contact skipped.
						if (names.size() > index && index >= 0) {
							try {
								String firstName = String.valueOf(
										names.get(index).charAt(0))
										.toUpperCase();
								// Keys are unique and keep the order of first appearance in the
								// sorted list.
								if (!keys.contains(firstName)) {
									keys.add(firstName);
								}
							} catch (Exception ignore) {
								ignore.printStackTrace();
							}
						}
					}
				}
				return null;
			}

			@Override
			public void onComplete(Info info, Object result) {
				// The alphabet bar is hidden whenever location mode applies: a keyword search, or
				// the panel already on screen.
				locationView.setupShowKeyTextList(keys);
				adapter.getModel()
						.getAlphabetView()
						.setVisibility(
								(isLocation || locationView.getVisibility() == View.VISIBLE) ? View.GONE
										: View.VISIBLE);
			}
		});
		runner.execute();
	}

	private void sortAndBindContacts(final List<SearchContact> contacts,
			final boolean isLocation) {
		
		// The index keys are built by a separate job once the sort job has finished.
		Runner<Object> runner = new Runner<Object>(new BaseBackgroundJob<Object>() {

			// A keyword search uses the location comparator; otherwise the manager's default sort
			// is used. Both sort the given list in place.
			@Override
			public Object run(Info info) {
				if (isLocation) {
					SearchContact.LocationSearchContact contactLocation = new SearchContact.LocationSearchContact();
					Collections.sort(contacts, contactLocation);
				} else {
					CoreManagerFactory.getInstance().getSearchContactManager()
							.sort(contacts);
				}
				return null;
			}

			@Override
			public void onComplete(Info info, Object result) {
				// The sort finishes before either the index job or the adapter bind starts, so
				// both see the final order.
				super.onComplete(info, result);
				setupLocationView(contacts, isLocation);
				bindContactList(adapter, contacts);
			}
		});
		runner.execute();
	}

	private void doSearchAndbindOnBackGround(final String keyWord,
			final boolean reload) {
		// While a cache update runs, the search is deferred to the cache manager's callback and
		// posted to the handler. Otherwise it runs right away on the calling thread.
		if (cacheManager.updateContactIsRunning()) {
			cacheManager.setCallBack(new Callback() {

				@Override
				public void call(Object returnObject) {
					System.out
							.println("###### contactlistactivity=doSearchAndbindOnBackGround 31");
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							syncSearchAndBindContact(keyWord, reload);
						}
					});
				}
			});
		} else {
			System.out
					.println("###### contactlistactivity=doSearchAndbindOnBackGround 32");
			syncSearchAndBindContact(keyWord, reload);
		}
	}
	
	//初始化联系人并绑定联系人
	private void syncSearchAndBindContact(final String keyWord, final boolean reload){
		//重新生成Contacts
		if (searchContactManager.needNewGenerateContact()) {
			// Regeneration path: the dialog is shown from prepare through runOnUiThread. The
			// background step either reloads raw contacts (blank keyword, all group) or searches,
			// and onComplete dismisses the dialog and binds.
			final Dialog dialog = DialogFactory.createLoadingDialog(getActivity(), "努力加载中...");
			Runner<Object> runner = new Runner<Object>(new BackgroundJob<Object>() {

				@Override
				public void prepare(Info info) {
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							dialog.show();
						}
					});
				}

				@Override
				public Object run(Info info) {
					if (StringUtils.isBlank(keyWord) && groupId == ALL_CONTACT_GROUP_ID) {
						SyncFinishContactListFragment.this.firstBootFindRawContact();
					} else {
						contacts = searchContactManager.search(keyWord, groupId);
					}
					return null;
				}

				@Override
				public void onComplete(Info info, Object result) {
					getActivity().runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							handler.post(new Runnable() {
								@Override
								public void run() {
									dialog.dismiss();
									// Fallback: the all group with an empty result and reload set
									// switches to a raw load that also triggers a cache update.
									// This is how a first resume with an empty search cache gets
									// filled.
									if (groupId == ALL_CONTACT_GROUP_ID
											&& contacts.size() == 0 && reload) {
										asyncFindRawContactAndBind(
												keyWord, true);
									} else {
										sortAndBindContacts(contacts, StringUtils.isNotEmpty(keyWord));
									}
								}
							});
						}
					});
				}
			});
			runner.execute();
		} else {
			// Without regeneration the search runs synchronously on the calling thread. The same
			// fallback rule then picks between a raw load and a sort and bind.
			contacts = searchContactManager.search(keyWord, groupId);
			if (groupId == ALL_CONTACT_GROUP_ID
					&& contacts.size() == 0 && reload) {
				asyncFindRawContactAndBind(keyWord, true);
			} else {
				sortAndBindContacts(contacts, StringUtils.isNotEmpty(keyWord));
			}
		}
	}

	/**
	 * Removes a popup window still attached from an earlier call, then inflates a fresh invisible
	 * letter view.
	 */
	protected void createPopupLayout() {
		if (windowManager != null) {
			windowManager.removeViewImmediate(popupTextView);
		}
		popupTextView = (TextView) LayoutInflater.from(getActivity()).inflate(
				R.layout.contact_list_hint_text, null);
		popupTextView.setVisibility(View.INVISIBLE);
		windowManager = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		// Application-type window that is neither touchable nor focusable, so touches reach the
		// list underneath and the keyboard is not affected.
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// Each add must be matched by a removeViewImmediate in onStop, onDestroyView or the next
		// call here.
		windowManager.addView(popupTextView, params);
	}

		
	@Override
	protected void doPause(SyncFinishContactListViewAdapter adapter) {
		super.doPause(adapter);
		// Saves the first visible row so the list can restore it after the pause.
		adapter.currentListIndex = adapter.getModel().getListView().getFirstVisiblePosition();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onStop() {
		// Hides the letter view and detaches it from the window. windowManager is set to null so
		// onDestroyView and the next createPopupLayout do not remove the same view twice.
		if (popupTextView != null) {
			popVisible = false;
			popupTextView.setVisibility(View.INVISIBLE);
		}
		if (windowManager != null) {
			windowManager.removeViewImmediate(popupTextView);
			windowManager = null;
		}
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Does the same cleanup as onStop; after onStop has run, windowManager is null and nothing
		// is removed again.
		if (popupTextView != null) {
			popVisible = false;
			popupTextView.setVisibility(View.INVISIBLE);
		}
		if (windowManager != null) {
			windowManager.removeViewImmediate(popupTextView);
			windowManager = null;
		}
		super.onDestroyView();
	}

	/**
	 * Sets the header title from the group cache. The dropdown listener is installed only when the
	 * adapter is not in group-choose mode.
	 */
	protected void setSelectGroupPopWindow(
			final SyncFinishContactListViewAdapter adapter) {
		final HeaderViewPanel headerViewPanel = adapter.getModel()
				.getHeaderViewPanel();
		Group group = groupCacheItems.get(groupId);
		if (group != null) {
			headerViewPanel.setMiddleView(group.getName(),
					R.drawable.icon_down);
		} else {
			// An id missing from the cache, including -1 and an id whose group is not yet loaded,
			// falls back to the all-contacts filter and title.
			groupId = ALL_CONTACT_GROUP_ID;
			headerViewPanel.setMiddleView("联系人", R.drawable.icon_down);
		}
		if (!adapter.isGroupChoose()) {
			// Reset only when the listener is installed, so later taps keep the widest width
			// measured so far.
			maxLenght = 0;
			headerViewPanel.getMiddleView().setOnClickListener(
					new OnClickListener() {
						@Override
						public void onClick(final View v) {
							TextPaint tp = new TextPaint();
							// Text is measured at 16 sp scaled by the screen density, so pixel
							// widths match the dropdown text.
							tp.setTextSize(16 * getResources()
									.getDisplayMetrics().scaledDensity);
							if (middleViewDropdownView != null) {
								middleViewDropdownView.dismiss();
							}
							headerViewPanel.getMiddleImage().setImageResource(
									R.drawable.icon_down_top);
							// Passed to the dropdown as true when there are 3 or more cached
							// groups.
							final boolean longDelete_member_bg = groupCacheItems
									.size() >= 3;
							middleViewDropdownView = new MiddleViewDropdownView(
									getActivity(),
									headerViewPanel.getMiddleView(), false,
									longDelete_member_bg, true);
							// Order of entries: "全部", one entry per cached group in map iteration
							// order with translated names, "未分组", and the padded manage entry at
							// the bottom. Each pick sets groupId and the adapter's group, rebinds
							// and resets the list index to 0.
							middleViewDropdownView.appendChild(
									0, "全部",
									new OnClickListener() {
										@Override
										public void onClick(View v) {
											middleViewDropdownView.dismiss();
											headerViewPanel.setMiddleView(
													"联系人", R.drawable.icon_down);
											adapter.getModel()
													.getNoContactText()
													.setText("暂无联系人");
											groupId = ALL_CONTACT_GROUP_ID;
											logger.debug("set Adapter GroupID=="
													+ groupId);
											adapter.setGroupId(groupId);
											bindSearchResult(adapter);
											adapter.currentListIndex = 0;
										}
									});
							for (final Group group : groupCacheItems.values()) {
								float gLen = tp.measureText(ContactUtils
										.getGroupNameTranslate(group.getName()));
								if (gLen > maxLenght) {
									maxLenght = tp
											.measureText(ContactUtils
													.getGroupNameTranslate(group
															.getName()));
								}
								middleViewDropdownView.appendChild(0, ContactUtils
										.getGroupNameTranslate(group.getName()),
										new OnClickListener() {
											@Override
											public void onClick(View v) {
												middleViewDropdownView
														.dismiss();
												headerViewPanel.setMiddleView(
														group.getName(),
														R.drawable.icon_down);
												adapter.getModel()
														.getNoContactText()
														.setText(
																""
																		+ group.getName()
																		+ "分组中无联系人");
												groupId = group.getGroupId();
												logger.debug("set Adapter GroupID=="
														+ groupId);
												adapter.setGroupId(groupId);
												bindSearchResult(adapter);
												adapter.currentListIndex = 0;
											}
										});
							}
							middleViewDropdownView.appendChild(
									0, "未分组",
									new OnClickListener() {
										@Override
										public void onClick(View v) {
											headerViewPanel.setMiddleView("未分组",
													R.drawable.icon_down);
											adapter.getModel()
													.getNoContactText()
													.setText("未分组中无联系人");
											groupId = UNKNOWN_GROUP_ID;
											middleViewDropdownView.dismiss();
											logger.debug("set Adapter GroupID=="
													+ groupId);
											adapter.setGroupId(groupId);
											bindSearchResult(adapter);
											adapter.currentListIndex = 0;
										}
									});
							// Spaces are appended until the manage label is at least as wide as
							// the widest group name. If that name measures 80 px and the label 64
							// px, spaces are added one at a time until the width reaches 80 or
							// more.
							String tarm = "管理分组";
							float lenght = tp.measureText(tarm);
							while (maxLenght > lenght) {
								tarm += " ";
								lenght = tp.measureText(tarm);
							}
							middleViewDropdownView.appendBottomView(0, tarm,
									new OnClickListener() {
										@Override
										public void onClick(View v) {
											middleViewDropdownView.dismiss();
											startActivity(new Intent(
													getActivity(),
													GroupSettingActivity.class));
										}
									});
							// The arrow icon points up while the dropdown is open and is reset
							// here when it closes.
							middleViewDropdownView
									.setOnDismissListener(new PopupWindow.OnDismissListener() {
										@Override
										public void onDismiss() {
											headerViewPanel
													.getMiddleImage()
													.setImageResource(
															R.drawable.icon_down);
										}
									});
							middleViewDropdownView
									.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_SEARCH_HISTORY);
						}
					});
		}
	}

	/**
	 * Rebuilds the right menu on each tap and closes any previous one. The share and batch-delete
	 * entries open the same recipient chooser with the delete flag and differ only in their FROM
	 * value. The dedupe entry shows duplicateContactNums as its badge.
	 */
	private void setupRightPopupView() {
		if (HeaderViewRightDropdownView != null) {
			HeaderViewRightDropdownView.dismiss();
		}
		HeaderViewRightDropdownView = new MiddleViewDropdownView(getActivity(), adapter
				.getModel().getHeaderViewPanel().getRightView(), false,
				false, false);
		//通讯录分享
		HeaderViewRightDropdownView.appendChild(0, "创建通讯录分享",
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						HeaderViewRightDropdownView.dismiss();
						Intent intent = new Intent(getActivity(), MessageRecipientChooseActivity.class);
						intent.putExtra("extra_delete_contact", true);
						intent.putExtra("FROM", 20);
						startActivity(intent);
					}
				});
		//重复联系人
		HeaderViewRightDropdownView.appendChild(0, "联系人去重",duplicateContactNums,
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						HeaderViewRightDropdownView.dismiss();
						startActivity(new Intent(
								getActivity(), ContactSameMergeActvity.class));
					}
				});
		//批量删除
		HeaderViewRightDropdownView.appendChild(0, "批量删除", 
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						HeaderViewRightDropdownView.dismiss();
						Intent intent = new Intent(getActivity(), MessageRecipientChooseActivity.class);
						intent.putExtra("extra_delete_contact", true);
						intent.putExtra("FROM", 21);
						startActivity(intent);
					}
				});
		HeaderViewRightDropdownView
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
					}
				});
		HeaderViewRightDropdownView
				.popupWindwShowing(MiddleViewDropdownView.Position.TOP_CONTACT_HEADER_RIGHT_MENU);
	}

	/**
	 * Replaces all three list listeners with new instances on every call; bindSearchResult and
	 * bindContactList both call it.
	 */
	private void setContactListViewListener(final SyncFinishContactListViewAdapter adapter) {
		ListView listView = adapter.getModel().getListView();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The first branch runs for position -1 and opens the own-card edit screen when
				// the adapter has no own contact, or the card detail screen otherwise. Other rows
				// carry their Contact in the view tag.
				if (position + 1 == 0) {
					if (adapter.getContact() == null) {
						Intent intent = new Intent(getActivity(),
								MyContactEditActivity.class);
						intent.putExtra("FROM", 4);
						intent.putExtra("name_card_index", 0);
						startActivity(intent);
					} else {
						Intent intent = new Intent(getActivity(),
								MyCardDetailActivity.class);
						intent.putExtra("FROM", 4);
						startActivity(intent);
					}
				} else {
					Contact contact = (Contact) view.getTag();
					adapter.currentListIndex = parent.getFirstVisiblePosition();
					Intent intent = new Intent(getActivity(),
							ContactDetailActivity.class);
					intent.putExtra("CONTACT", contact);
					intent.putExtra("FROM", 1);
					startActivity(intent);
				}
			}
		});
		listView.setOnScrollListener(new ContactListScrollListener());
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.currentListIndex = parent.getFirstVisiblePosition();
				contact = (Contact) view.getTag();
				// The tapped contact is read again by raw id, so the menu works on stored data. If
				// that lookup returns null, the long press does nothing.
				contact = addressBookManager.getContactByRawId(
						contact.getRawContactId(), false);
				if (contact != null) {
					longClickMenuJob.launcher(contact,
							new Closure<Pair<MethodType, String>>() {
								@Override
								public boolean execute(
										Pair<MethodType, String> arg) {
									MethodType type = arg.getKey();
									// Delete and favorite change the list, so it is refreshed. The
									// modify-before-call action hands the number to the home
									// activity and switches to tab 0.
									if (MethodType.CONTACT_DELETE == type
											|| MethodType.CONTACT_FAVORITE == type) {
										reflashAndDisplayConact();
									} else if (MethodType.NUMBER_MODIFY_BEFORE_CALL == type) {
										homeActivity.setCallPhone(arg.getValue());
										homeActivity.getTabHost().setCurrentTab(0);
									}
									return true;
								}
							});
				}
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}

		});
	}

	/**
	 * Shows a loading dialog that closes whichever comes first: the cache update's callback, which
	 * also rebinds through the handler, or a 2-second timer that closes it only if no update is
	 * running. If an update is still running at 2 seconds, the dialog waits for the callback.
	 */
	private void setCallBack() {
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(
				getActivity(),
				getResources().getString(R.string.message_dealwork));
		loadingDialog.show();
		cacheManager.setCallBack(new Callback() {
			@Override
			public void call(Object returnObject) {
				loadingDialog.dismiss();
				handler.post(new Runnable() {
					@Override
					public void run() {
						bindSearchResult(adapter);
					}
				});
			}
		});
		Runner<Object> runner = new Runner<Object>(new BackgroundJob<Object>() {
			@Override
			public void prepare(Runner.Info info) {
			}

			@Override
			public Object run(Runner.Info info) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {
				if (!cacheManager.updateContactIsRunning()) {
					loadingDialog.dismiss();
				}
			}
		});
		runner.execute();
	}

	private void createAvatarListner(final Context context, final SyncFinishContactListViewAdapter adapter) {
		adapter.getModel().setAvatarOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				final SearchContact contactIndex = (SearchContact) v
						.getTag();
				adapter.currentListIndex = adapter.getModel().getListView().getFirstVisiblePosition();
				contact = addressBookManager.getContactByRawId(contactIndex
						.getRawContactId(), false);
				// Falls back to a lookup by contact id when the raw id no longer resolves. If both
				// lookups fail, the tap is ignored.
				if (contact == null) {
					contact = addressBookManager.getContactByContactId(contactIndex
							.getContactId());
				}
				if (contact == null) {
					return;
				}
				final String name = contact.getDisplayName();
				// The quick panel opens only when the adapter allows it. A contact with no phones
				// gets a toast instead.
				if (adapter.isShowQuickPanelAction()) {
					final List<Phone> phones = contact.getPhones();
					if (phones == null || phones.size() ==0) {
						toastTool.showMessage("该联系人没有手机号码!");
						return;
					}
					// The last argument tells the panel whether there is more than one number.
					quickPanelAction = new QuickAction(v,
							QuickAction.DropDownType.CONTACT, phones.size() > 1);
					Runner<Object> runnerSms = new Runner<Object>(
							new BackgroundJob<Object>() {
								@Override
								public void prepare(Runner.Info info) {
								}

								@Override
								public Object run(Runner.Info info) {
									for (int i = 0; i < phones.size(); i++) {
										final Phone phone = phones.get(i);
										String icon = "";
										Calllog calllog = calllogManager.findLastCalllog(phone.getNumber());
										// A number is labelled "最近" when its last call log is
										// within the fixed age limit. Otherwise it is labelled
										// "新增" when the added-number record for this contact is
										// within the same limit; otherwise it gets no label.
										if (calllog != null
												&& (System.currentTimeMillis() - calllog.getTime()) < 1039228928L) {
											icon = "最近";
										}
										if(StringUtils.isEmpty(icon)){
											Long timestamps = addNewNumContactManager.findTimeByContactId(contact.getRawContactId(), phone.getNumber());
											if(timestamps != null && (System.currentTimeMillis() - timestamps)< 1039228928L){
												icon = "新增";
											}
										}
										quickPanelAction
												.addActionItem(new ActionItem(
														getActivity().getResources().getDrawable(R.drawable.ic_call_no_found_sendmsg),
														phone.getNumber(),
														icon,
														new OnClickListener() {
															@Override
															public void onClick(
																	View v) {
																// Rapid repeat taps are dropped. Calling needs a
																// non-blank number, and texting also needs a number
																// that checkPhoneCanMessage accepts.
																if (ClickUtils.isFastClick(v)) {
																	return;
																}
																if (checkPhoneNumber(phone.getNumber())) {
																	IntentFactory.createCallIntent(context, phone.getNumber());
																}
															}
														},
														new OnClickListener() {
															@Override
															public void onClick(
																	View v) {
																if (ClickUtils.isFastClick(v)) {
																	return;
																}
																if (checkPhoneNumber(phone.getNumber())
																		&& checkPhoneCanMessage(phone.getNumber())) {
																	Intent intent = IntentFactory.createSendSMSIntentByName(phone.getNumber(), name, "");
																	intent.putExtra("focus", true);
																	context.startActivity(intent);
																}
															}
														}));
									}
									return null;
								}

								@Override
								public void onComplete(Runner.Info info,
										Object result) {
									// The panel is shown only after every number has been added on
									// the worker thread.
									quickPanelAction.show(false, true);
								}
							});
					runnerSms.execute();
				}
			}
		});
	}

	/**
	 * For a blank keyword and the all group, it waits 700 ms on a Runner and then reloads raw
	 * contacts without a cache update. In every other case it waits for the cache update through
	 * setCallBack. The raw reload replaces a non-empty list only when the new-contact flag is set.
	 */
	private void reflashAndDisplayConact() {
		final String keyWord = StringUtils.trimToEmpty(locationView.getInputKey().getText()
				.toString());
		if (StringUtils.isEmpty(keyWord) && groupId == ALL_CONTACT_GROUP_ID) {
			Runner<Object> runnerFind = new Runner<Object>(new BackgroundJob<Object>() {
				@Override
				public void prepare(Runner.Info info) {

				}

				@Override
				public Object run(Runner.Info info) {
					try {
						Thread.sleep(700);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				public void onComplete(Runner.Info info, Object result) {
					asyncFindRawContactAndBind(keyWord, false);
				}
			});
			runnerFind.execute();
		} else {
			setCallBack();
		}
	}

	private void createNoContactViewListner(final SyncFinishContactListViewAdapter adapter) {
		// Every finished sync refreshes the list through reflashAndDisplayConact.
		syncLauncher.setSyncEndListener(new SyncLauncher.SyncEndListener() {
			@Override
			public void end(SyncReport syncReport, SyncMetadata.SyncType type) {
				reflashAndDisplayConact();
			}
		});
		adapter.getModel().getDownloadContactView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The download sync starts only after the template has confirmed an
						// account on the main thread; without one the login dialog appears.
						new SyncLauncherTemplate(adapter) {
							@Override
							protected void doRun() {
								syncLauncher.launch(SyncMetadata.SyncType.DOWNLOAD,
										syncDataManager.buildSyncParams());
							}
						}.execute();
					}
				});
		adapter.getModel().getContactSettingView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(getActivity(),
								ContactSettingActivity.class));
					}
				});
		adapter.getModel().getImportContactView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// UIM import runs only when a UIM card is present; its callback refreshes
						// the list.
						if (!DeviceUtils.isUIMExists(getActivity())) {
							return;
						}
						new ImportContactJob(getActivity(), new Callback() {
							@Override
							public void call(Object returnObject) {
								reflashAndDisplayConact();
							}
						}).getFormUIMAccounts();
					}
				});
	}

	/**
	 * Template that runs doRun on the main looper only when an account exists, and otherwise shows
	 * the login dialog for the stored adapter.
	 */
	abstract private class SyncLauncherTemplate {

		SyncFinishContactListViewAdapter adapter;
		
		
		
		public SyncLauncherTemplate(
				SyncFinishContactListViewAdapter viewAdapter) {
			adapter = viewAdapter;
		}

		protected final void execute() {
			launcherPim2Account();
		}

		final private void launcherPim2Account() {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if (null == accountManager.hasAccount()) {
						createLoginAccountDialog(adapter);
					} else {
						doRun();
					}
				}
			});
		}

		abstract protected void doRun();

	}

	/**
	 * Confirming clears the stored sync account, sends ACCOUNT_CHANGED and opens the security-code
	 * login. Cancelling only closes the dialog.
	 */
	protected void createLoginAccountDialog(final SyncFinishContactListViewAdapter adapter) {
		DialogFactory.createMessageDialog(getActivity(), 0, "登录天翼帐号",
				getResources().getString(R.string.login_account_dialog_message),
				"立即登录", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						preferenceKeyManager.getAccountSettings().syncAccount()
								.set(null);
						CoreManagerFactory.getInstance().getPimNotifyManager()
								.changed(Notify.Event.ACCOUNT_CHANGED, null);
						startActivity(new Intent(getActivity(),
								SecurityCodeLoginActivity.class));
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();

	}

	/**
	 * Shows the floating letter while the list moves under a finger or fling, unless the alphabet
	 * bar is being dragged.
	 */
	class ContactListScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Any state change marks the popup active, and the idle state hides it again.
			popVisible = true;
			if (scrollState == SCROLL_STATE_IDLE) {
				popupTextView.setVisibility(View.INVISIBLE);
				popVisible = false;
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// The first visible position is used as an index into the static list, so the letter
			// is right only while that list is what the adapter shows.
			if (popVisible && !isAlphabetViewMoving
					&& contacts != null
					&& (contacts.size() - 1) >= firstVisibleItem) {
				SearchContact contact = contacts.get(firstVisibleItem);
				if (contact == null || popupTextView == null) {
					return;
				}
				String name = contact.getName();
				// Uses the first character of the display name, uppercased, or "#" for a blank
				// name. The side index uses pinyin, so the two can differ for the same row.
				popupTextView.setText(StringUtils.isBlank(name) ? "#"
						: String.valueOf(name.charAt(0)).toUpperCase());
				popupTextView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Builds the side-index map from index letter to the first list position of that letter, then
	 * installs it on the alphabet view.
	 */
	class AlphabetUpdater extends
			AsyncTask<List<SearchContact>, Object, Object> {

		boolean hasFave = false;
		private SyncFinishContactListViewAdapter adapter;

		public AlphabetUpdater(SyncFinishContactListViewAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		protected Object doInBackground(List<SearchContact>... params) {
			// Example: first pinyin characters ["!", "an", "bo", "3x"] give ★→0, A→1, B→2 and #→3,
			// with hasFave true. An empty or missing character also maps to "#".
			List<SearchContact> contacts = params[0];
			final Map<String, Integer> map = new HashMap<String, Integer>();
			for (int i = 0; i < contacts.size(); i++) {
				String firstName = "";
				if (contacts.get(i) != null 
						&& StringUtils.isNotEmpty(contacts.get(i).getFirstPinyinCharacter())) {
					firstName = String.valueOf(
							contacts.get(i).getFirstPinyinCharacter().charAt(0))
							.toUpperCase();
				}
				if (StringUtils.isNotBlank(firstName)
						&& ALPHABET.contains(firstName)) {
					if (!map.containsKey(firstName)) {
						map.put(firstName, i);
					}
				} else if (StringUtils.equals("!", firstName)) {
					hasFave = true;
					if (!map.containsKey("★")) {
						map.put("★", i);
					}
				} else {
					if (!map.containsKey("#")) {
						map.put("#", i);
					}
				}
			}

			// doInBackground runs off the main thread, so the view update is posted to the
			// handler.
			handler.post(new Runnable() {
				@Override
				public void run() {
					adapter.getModel()
							.getAlphabetView()
							.setCandidateAlphabets(
									new ArrayList<String>(map.keySet()),
									AlphabetUpdater.this.hasFave);
					adapter.getModel().getAlphabetView()
							.setAlphabetListener(new AlphabetView.AlphabetListener() {
								@Override
								public void onChange(String character) {
									// Letters with no entry map to -1 and only update the popup
									// letter; known letters also jump the list to their first
									// position.
									int index = map.get(character) == null ? -1
											: map.get(character);
									isAlphabetViewMoving = true;
									popupTextView.setText(String
											.valueOf(character));
									if (popupTextView.getVisibility() == View.INVISIBLE) {
										popupTextView
												.setVisibility(View.VISIBLE);
									}
									if (index != -1) {
										adapter.getModel().getListView()
												.setSelection(index);
									}
								}

								@Override
								public void onUp() {
									// One second after release the popup hides and
									// isAlphabetViewMoving goes false, which lets the scroll
									// listener show letters again.
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											isAlphabetViewMoving = false;
												if (popupTextView
														.getVisibility() == View.VISIBLE) {
													popupTextView
															.setVisibility(View.INVISIBLE);
												}
										}
									}, 1000);
								}
							});
				}
			});

			return null;
		}
	}
	
	/**
	 * A blank number gives the no-phone toast and false.
	 */
	private boolean checkPhoneNumber(String number) {
		if (StringUtils.isBlank(number)) {
			toastTool.showMessage(getResources().getString(
					R.string.message_none_phone));
			return false;
		}
		return true;
	}

	/**
	 * Accepts a number for SMS when, after cleanup and removal of a leading "+86", what remains
	 * passes the digit check. If phoneReplaceAll leaves "+86123456" unchanged, the prefix is cut
	 * to "123456", which passes.
	 */
	private boolean checkPhoneCanMessage(String number) {
		if (StringUtils.isNotEmpty(number)) {
			String phoneNumber = DeviceUtils.phoneReplaceAll(number);
			if (StringUtils.startsWith(phoneNumber, "+86")) {
				phoneNumber = StringUtils.substring(phoneNumber, 3);
			}
			if (NumberUtils.isDigits(DeviceUtils.phoneReplaceAll(phoneNumber))) {
				return true;
			}
		}
		// A null or empty input, or one that fails the digit check, gets the invalid-recipient
		// toast.
		toastTool.showMessage("无效收件人");
		return false;
	}
	
	/**
	 * which follows the order of the dialog's item arrays: 0 is a new contact, 1 is the QR scan
	 * and 2 is NFC.
	 */
	private class AddContactListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch(which){
			case 0 :
				Intent intent = new Intent();
				intent.setClass(getActivity(), ContactEditActivity.class);
				// Only a real group id (above 0) prefills the new contact with that group, plus
				// its name when the group is cached. The all and ungrouped filters open a blank
				// editor.
				if (groupId > ALL_CONTACT_GROUP_ID) {
					Contact contact = new Contact();
					contact.setGroupIds(new Long[] { groupId });
					if (groupCacheItems != null) {
						Group group = groupCacheItems.get(groupId);
						if (group != null) {
							contact.setGroupNames(new String[] { group.getName() });
						}
					}
					intent.putExtra("CONTACT", contact);
				}
				startActivity(intent);
				break;
			case 1 :
				Intent intentTwo = new Intent();
				intentTwo.setClass(getActivity(), CaptureActivity.class);
				startActivity(intentTwo);
				break;
			case 2 :
				new CheckNfcIsOpenTemplate(adapter) {
					@Override
					protected void doRun() {
						 jumpNfcCourse = new Intent();
						 jumpNfcCourse.setClass(getActivity(),NfcReadDetailActivity.class);
						 startActivity(jumpNfcCourse);
					}
				}.execute();
				break;
			}
		}
		
	}
	
	/**
	 * Template that runs doRun on the main looper only when the NFC adapter exists and is enabled;
	 * otherwise it shows the NFC settings dialog.
	 */
	private abstract class CheckNfcIsOpenTemplate {

		private SyncFinishContactListViewAdapter adapter;

		public CheckNfcIsOpenTemplate(SyncFinishContactListViewAdapter viewAdapter) {
			adapter = viewAdapter;
		}

		protected final void execute() {
			launcherPim2Account();
		}

		final private void launcherPim2Account() {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					if(mAdapter != null && mAdapter.isEnabled()){
						doRun();
					}else{
						createOpenNfcSettingDialog();
					}
				}
			});
		}

		abstract protected void doRun();

	}
	
	/**
	 * 创建一个开启NFC设置的Dialog
	 */
	protected void createOpenNfcSettingDialog(){
		OpenNfcSettingDialog = DialogFactory.createMessageDialog(getActivity(), 0,
				 getResources().getString(R.string.open_nfc_title_tips),
				 getResources().getString(R.string.open_nfc_content_tips),
				 "前往", "不，谢谢", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Intent intent = null;
								// API 16 and above opens the NFC settings page directly; older
								// versions open the general settings. Both use request code 66,
								// which onActivityResult checks.
								if(Build.VERSION.SDK_INT >= 16){
								intent = new Intent(android.provider.Settings.ACTION_NFC_SETTINGS);
								}else{
								intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
								}
								startActivityForResult(intent, 66);
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
		OpenNfcSettingDialog.show();
	}
	
}
