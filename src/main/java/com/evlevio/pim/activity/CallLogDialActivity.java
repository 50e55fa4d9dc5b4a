/*
 * Shows the call log list with a dial pad, and switches to a number search whenever the dial pad
 * holds text. The full list comes from filterCallLogList, which reads every entry from the call
 * log manager, keeps those matching the chosen call type and binds them to the adapter. A search
 * merges contact or T9 hits with matching call log records, then adds remote lookups for the same
 * input. Registrations made in doCreate and requestPermission (local receivers, notify listeners,
 * a ContentObserver on the system call log) are undone in doDestory. The static
 * CallLogDialAdapter.isMarkMode flag decides which header and dial controls show, and doResume
 * re-applies it.
 */
package com.evlevio.pim.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.rastermill.FrameSequenceDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.activity.setting.sync.AllContactBackupNewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.NDKManager2;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.manager.impl.ContactListDialManager;
import com.evlevio.pim.core.model.donotcall.BaseResponse;
import com.evlevio.pim.core.model.donotcall.markManagerApp.MarkManagerAppResponse;
import com.evlevio.pim.core.security.PermissionHelper;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.IRxCallback;
import com.evlevio.pim.core.threadpool.impl.donotcall.GetXDTokenJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.MarkManagerAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryComMarkAppJob;
import com.evlevio.pim.core.threadpool.impl.initCacheJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.utils.MarkRecordUtil;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.core.view.NumberMarkDialog;
import com.evlevio.pim.core.view.NumberMarkFinishDialog;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata.SyncType;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.CharsUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.RandomUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.CommonMethodJob.MethodType;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.manager.SynProgressBarManager;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.manager.SyncLauncher.SyncEndListener;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.CallLogDialAdapter;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.utils.TelUtils.TelDetail;
import com.evlevio.pim.ui.view.DialerPanelView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.AgreeDianhuabangPravicyDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.yanzhenjie.permission.AndPermission;
import com.velroto.superyellowpage.T9SearchApis;
import com.velroto.superyellowpage.T9SearchApis.T9QueryListener;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通话记录
 */
public class CallLogDialActivity extends FragmentView<CallLogDialAdapter> {
	private CalllogManager calllogManager = CoreManagerFactory
			.getInstance().getCalllogManager();
	/**
	 * Latest dial pad text, stored on every change; the create-contact, add-to-contact and
	 * send-SMS buttons act on this value.
	 */
	private String searchNumber = "";

	private LongClickMenuJob longClickMenuJob;

	/**
	 * Static, so every instance shares them: each new search or list reload cancels the previous
	 * one before starting, and only the newest job keeps running.
	 */
	private static Runner searchContactRunner;
	private static Runner findCalllogDataRunner;

	/**
	 * Its end listener, set in setupDownLoadCallLog, reloads the list after a sync finishes.
	 */
	private SyncLauncher syncLauncher;// 同步下载上传

	private NumberMarkDialog numberMarkDialog;

	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

	private MiddleViewDropdownView middleViewDropdownView;// 未接来电等置

	private MiddleViewDropdownView HeaderViewRightDropdownView;// 右上侧标记管家同步上传和下载功能等置

	private SearchContactManager searchContactManager = CoreManagerFactory
			.getInstance().getSearchContactManager();

	private PublicPhoneManager publicPhoneManager = CoreManagerFactory
			.getInstance().getPublicPhoneManager();

	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
			.getPreferenceKeyManager();

	private SyncDataManager syncDataManager = CoreManagerFactory.getInstance()
			.getSyncDataManager();

	private PimAccountManager accountManager = CoreManagerFactory.getInstance()
			.getAccountManager();

	private MarkNumManager markNumManager = CoreManagerFactory.getInstance()
			.getMarkNumManager();

	private PimNotifyManager pimNotifyManager = CoreManagerFactory.getInstance()
			.getPimNotifyManager();

	private AddressBookManager addressBookManager = CoreManagerFactory
			.getInstance().getAddressBookManager();

	private Context mContext = getActivity();

	private Log logger = Log.build(CallLogDialActivity.class);

	/** callLog号码识别结果缓存 */
	private LruCache<String, RecognitionTelephone> callLogCache = new LruCache<String, RecognitionTelephone>(
			4 * 1024 * 1024);

	private NotifyListenerContainer notifyListenerContainer;

	/**
	 * Static, so the consent dialog in dianhuabangPermissionDialog appears at most once per
	 * process, even across new instances of this screen.
	 */
	public static boolean hasShowDianhuabangPermissionDialog = false;

	/**
	 * Replaced by the list carried in a what==3 message on handler.
	 */
	List<SearchContact> T9searchContacts = new ArrayList<SearchContact>();

	public CallLogDialAdapter callLogDialAdapter;

	private ContentObserver callLogContentObserver;

	/**
	 * The filter last passed to refresh; the mode-switch clicks and the mark query reuse it so the
	 * list keeps its filter.
	 */
	private CallItem.Type showCallType = CallItem.Type.ALL;
	/**
	 * Last filtered list bound in normal mode, kept so the recognition receiver can rebind it once
	 * new flags arrive.
	 */
	ListCursor<Calllog> contentCursor = null;

	private ListCursor<Calllog> listCursor;
	private List<SearchContact> orderContacts;
	private ToastTool toastTool;
	/**
	 * Makes onStart run the permission request only the first time this instance starts.
	 */
	private boolean flag = true;
	/**
	 * Built without a looper, so it uses the looper of the thread that creates this fragment. It
	 * also serves as the ContentObserver's handler, so onChange calls arrive on that thread. Only
	 * messages with what == 3 are acted on here.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 3) {
				T9searchContacts = (List<SearchContact>) msg.obj;
				orderContacts.addAll(T9searchContacts);
			}
		};
	};
	private String login_suess_number;
	private long login_suess_time;
	/**
	 * Full set asked for on first start; a grant also starts the cache load and the call log
	 * observer.
	 */
	private String[] requestPermissions=new String[]{Manifest.permission.READ_CALL_LOG,
			Manifest.permission.WRITE_CALL_LOG,Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS,
			Manifest.permission.GET_ACCOUNTS};

	/**
	 * The subset that decides, on each resume and list load, whether the call log UI is shown and
	 * data is read.
	 */
	private String[] CalllogPermissions=new String[]{Manifest.permission.READ_CALL_LOG,
			Manifest.permission.WRITE_CALL_LOG};

	// 电话数字和英文字母的对应关系
	public final static Map<String, String> PATTERN = new HashMap<String, String>() {
		private static final long serialVersionUID = -8235481807998004292L;

		{
			// Keys are single dial pad characters. 0 and 1 have no entry, so getPatternList skips
			// those digits when building letter combinations.
			put("2", "ABC");
			put("3", "DEF");
			put("4", "GHI");
			put("5", "JKL");
			put("6", "MNO");
			put("7", "PQRS");
			put("8", "TUV");
			put("9", "WXYZ");
			put("*", ",");
			put("#", ";");
		}
	};

	/**
	 * Also captures the home activity and the toast helper used later. The adapter starts with no
	 * cursor; data is bound later through listViewDatabind.
	 */
	@Override
	protected CallLogDialAdapter initalizeAdapter() {
		homeActivity = PimHomeActivity.getHomeActivity();
		toastTool = ToastTool.getToast(getActivity());
		return new CallLogDialAdapter(getActivity(), null);
	}
	NDKManager2 ndkManager2 = new NDKManager2();
	/**
	 * syncLauncher must exist before setupDownLoadCallLog, which sets its end listener. One
	 * NotifyListenerContainer serves both CONTACT_CHANGED and CALLLOG_CHANGED, and doDestory
	 * unregisters that same container from both events.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void doCreate(Bundle savedInstanceState,
			final CallLogDialAdapter adapter) {
		System.out.println("doCreate currenttime==1===" + System.currentTimeMillis());
		adapter.setup();
		adapter.setTheme(new Theme());
		this.callLogDialAdapter = adapter;

		setupListener(adapter);
		setTitleListener(adapter); // 列表状态title 切换
		longClickMenuJob = new LongClickMenuJob(CommonMethodJob.SceneType.CALLLOG, getActivity());
		syncLauncher = new SyncLauncher(getActivity(),
				new SynProgressBarManager());
		setHasOptionsMenu(true);
		setupDialView(adapter);
		adapter.initView();
		setupDownLoadCallLog(adapter);
		LocalBroadcastManager.getInstance(adapter.getActivity()).registerReceiver(
				receiver, new IntentFilter("com.evlevio.pim.intent_call_numbers_info"));
		LocalBroadcastManager.getInstance(adapter.getActivity()).registerReceiver(
				receiverCacheChanged, new IntentFilter("com.evlevio.pim.ACTION_CALL_LOG_CHANGED"));
		CallLogNotifyListener listener = new CallLogNotifyListener(getActivity());
		notifyListenerContainer = new NotifyListenerContainer(Notify.Mode.NOT_FILTER,
				listener);
		pimNotifyManager.registerListener(Notify.Event.CONTACT_CHANGED,
				notifyListenerContainer);
		pimNotifyManager.registerListener(Notify.Event.CALLLOG_CHANGED,
				notifyListenerContainer);

		setGif();
	}

	/**
	 * flag limits the runtime permission request to the first onStart, so returning to this screen
	 * does not ask again.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (flag) {
			flag = false;
			requestPermission();
		}
	}

	/**
	 * With every permission already held, it registers the observer, shows the list and dial pad
	 * and loads the cache at once. Otherwise AndPermission asks the user. A grant takes the same
	 * path. A denial hides the list, dial button and dial pad and shows the line_dcalllog layout
	 * instead, on the UI thread. Both outcomes of the request clear
	 * ContactListDialManager.isDefault; the already-granted branch leaves it unchanged.
	 */
	private void requestPermission() {
		if (!PermissionHelper.checkSelfPermissions(requestPermissions,getActivity())) {
			AndPermission.with(this).runtime()
					.permission(requestPermissions)
					.onGranted(permissions -> {
						initCache();
						registerContentObserver();
						adapter.getModel().getLine_calllog().setVisibility(View.VISIBLE);
						adapter.getModel().getDialUpBtn().setVisibility(View.VISIBLE);
						adapter.getModel().getDialerPanelView().setVisibility(View.VISIBLE);
						adapter.getModel().getLine_dcalllog().setVisibility(View.GONE);
						ContactListDialManager.isDefault = false;
					}).onDenied(permissions -> {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								adapter.getModel().getLine_calllog().setVisibility(View.GONE);
								adapter.getModel().getDialUpBtn().setVisibility(View.GONE);
								adapter.getModel().getDialerPanelView().setVisibility(View.GONE);
								adapter.getModel().getLine_dcalllog().setVisibility(View.VISIBLE);
								ContactListDialManager.isDefault = false;
							}
						});
					}).start();
		}else {
			registerContentObserver();
			adapter.getModel().getLine_calllog().setVisibility(View.VISIBLE);
			adapter.getModel().getDialUpBtn().setVisibility(View.VISIBLE);
			adapter.getModel().getDialerPanelView().setVisibility(View.VISIBLE);
			adapter.getModel().getLine_dcalllog().setVisibility(View.GONE);
			initCache();
		}
	}

	/**
	 * The second argument (true) also reports changes to URIs below CallLog.Calls.CONTENT_URI.
	 * Each change becomes a CALLLOG_CHANGED notification, which reaches notifyListenerContainer.
	 */
	private void registerContentObserver(){
		callLogContentObserver = new ContentObserver(handler) {
			@Override
			public void onChange(boolean selfChange) {
				super.onChange(selfChange);
				// Passes no payload; listeners only learn that something changed.
				pimNotifyManager.changed(Notify.Event.CALLLOG_CHANGED,null);

			}
		};
		getActivity().getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI,true, callLogContentObserver);
	}

	/**
	 * Loads two animated webp assets into the header views. A failure to open or decode an asset
	 * is only printed, so that view shows no animation, but its click listener below is still set.
	 */
	private void setGif() {
		// 列表头部的标记入口动画
		adapter.getModel().getHeaderViewPanel().getCallLogListGifAnim().setVisibility(View.VISIBLE);

		try {
			InputStream inputStream = getResources().getAssets().open("ic_heard_fraud_crank.webp");

			FrameSequenceDrawable drawable = new FrameSequenceDrawable(inputStream);
			drawable.setLoopCount(-1);
			drawable.setLoopBehavior(1);
			drawable.setOnFinishedListener( new FrameSequenceDrawable.OnFinishedListener() {
				@Override
				public void onFinished(FrameSequenceDrawable drawable) {
				}
			});
			adapter.getModel().getHeaderViewPanel().getCallLogListGifAnim().setImageDrawable(drawable);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		adapter.getModel().getHeaderViewPanel().getCallLogListGifAnim().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The job's run step does nothing; it only serves to call setupTutorial from
				// onComplete. setupTutorial reads isMarkMode, which changeMarkMode sets right
				// after execute, so the tutorial can open only if the flag is already true when
				// onComplete runs.
				Runner runner = new Runner(new BaseBackgroundJob() {
					@Override
					public Object run(Runner.Info info) {
						return null;
					}

					@Override
					public void onComplete(Runner.Info info, Object object) {
						setupTutorial();
						super.onComplete(info, object);

					}
				});
				runner.execute();
				changeMarkMode();
				refresh(showCallType, adapter);

			}
		});
		// 这里是出现退出标记的返回按钮闪电按钮
		adapter.getModel().getTopHeaderView().setClickable(true);
		// The exit-mark animation in the top header starts hidden; changeMarkMode shows the whole
		// top header when mark mode is entered.
		adapter.getModel().getTopHeaderView().getCallLogListGifAnim().setVisibility(View.GONE);
		try {
			InputStream inputStream = getResources().getAssets().open("ic_heard_fraud_crank_right.webp");

			FrameSequenceDrawable drawable = new FrameSequenceDrawable(inputStream);
			drawable.setLoopCount(-1);
			drawable.setLoopBehavior(1);
			drawable.setOnFinishedListener( new FrameSequenceDrawable.OnFinishedListener() {
				@Override
				public void onFinished(FrameSequenceDrawable drawable) {
				}
			});
			adapter.getModel().getTopHeaderView().getCallLogListGifAnim().setImageDrawable(drawable);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both the animation and the header's left view leave mark mode and rebuild the list with
		// the current filter.
		adapter.getModel().getTopHeaderView().getCallLogListGifAnim().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeNormalMode();
				refresh(showCallType, adapter);
			}
		});
		adapter.getModel().getTopHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeNormalMode();
				refresh(showCallType, adapter);
			}
		});
	}

	public void setStartPlayGif(ImageView img){
		Glide.with(this).load(R.drawable.ic_heard_fraud_crank).into(img);
	}
	/**
	 * Opens the tutorial only in mark mode and only while the read flag is false. This method
	 * never sets that flag.
	 */
	private void setupTutorial() {
		if(CallLogDialAdapter.isMarkMode) {
			// 是否已经阅读过教程
			boolean tutorial = preferenceKeyManager.getInterceptSetting()
					.hasReadCallLogMarkTutorial().get();
			if (!tutorial) {
				Intent intent = new Intent(getActivity(), TutorialActivity2.class);
				intent.putExtra("FROM","FROM_CALLlOG_LIST");
				startActivity(intent);
			}
		}
	}
	private PimHomeActivity homeActivity;
	/**
	 * The flag is static on the adapter, so it outlives this instance; doResume calls this or
	 * changeNormalMode to match whatever value it holds.
	 */
	private void  changeMarkMode(){
		CallLogDialAdapter.isMarkMode = true;
		if (CallLogDialAdapter.isMarkMode){
			adapter.hiddenDialerPanel();
			adapter.getModel().getDialUpBtn().setVisibility(View.GONE);
			adapter.getModel().getTopHeaderView().setVisibility(View.VISIBLE);
			adapter.getModel().getHeaderViewPanel().setVisibility(View.GONE);
		}
	}

	/**
	 * Reverses changeMarkMode: shows the dial button and dial panel and swaps the top header back
	 * for the normal header panel.
	 */
	private void changeNormalMode() {
		CallLogDialAdapter.isMarkMode = false;
		adapter.getModel().getDialUpBtn().setVisibility(View.VISIBLE);
		adapter.showDialerPanel();
		adapter.getModel().getTopHeaderView().setVisibility(View.GONE);
		adapter.getModel().getHeaderViewPanel().setVisibility(View.VISIBLE);

	}

	/**
	 * The download click goes through SyncLauncherTemplate, which checks for an account on the
	 * main looper and opens the login dialog if there is none. Once any sync ends, the list is
	 * reloaded with the adapter's current call type.
	 */
	private void setupDownLoadCallLog(final CallLogDialAdapter adapter) {
		adapter.getModel().getDownloadContactView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						new SyncLauncherTemplate() {
							@Override
							protected void doRun() {
								CallLogDialActivity.this.syncLauncher
										.launch(SyncType.DOWNLOAD_CALLLOG,
												syncDataManager
														.buildSyncParams());
							}
						}.execute();

					}
				});

		syncLauncher.setSyncEndListener(new SyncEndListener() {
			@Override
			public void end(SyncReport syncReport, SyncType syncType) {
				findAllCallLog(adapter);
			}

		});
	}

	/**
	 * Runs the tutorial check, resets PimApplication.currentNumber, then decides between a search
	 * and a full reload. A pending number from the home activity is copied into the dial text and
	 * cleared, so it is taken only once.
	 */
	@Override
	protected void doResume(final CallLogDialAdapter adapter) {
		super.doResume(adapter);
		getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

		Runner runner = new Runner(new BaseBackgroundJob() {
			@Override
			public Object run(Runner.Info info) {
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object object) {
				setupTutorial();
				super.onComplete(info, object);

			}
		});
		runner.execute();
		PimApplication.currentNumber = 0;
		if (this.homeActivity != null
				&& StringUtils.isNotEmpty(this.homeActivity.getCallPhone())) {
			adapter.getModel().getDialerPanelView().getNumberText().setText(this.homeActivity.getCallPhone());
			adapter.getModel().getDialerPanelView().getNumberText().requestFocus();
			this.homeActivity.setCallPhone("");
		}

		// 获取输入的内容
		String inputphone = adapter.getModel().getDialerPanelView()
				.getDialNumber();

		adapter.getModel().getHeaderViewPanel()
				.setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
		adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
		
		// A non-blank dial text keeps the screen in search mode across a pause, instead of
		// replacing the results with the full list. Otherwise a pending home number starts a
		// search, and without one the full filtered list is reloaded.
		if (StringUtils.isNotBlank(inputphone)) {
			searchFromResume(adapter, inputphone);
		} else {
			if (this.homeActivity != null) {
				String callPhone = this.homeActivity.getCallPhone();
				if (StringUtils.isNotBlank(callPhone)) {
					adapter.getModel().getDialerPanelView().getNumberText().setText(callPhone);
					searchFromResume(adapter, callPhone);
					this.homeActivity.setCallPhone("");
				}else{
					findAllCallLog(adapter);
				}
			}else {
				findAllCallLog(adapter);
			}
		}
		// Visibility is recomputed on every resume from the call log permissions alone, so a
		// permission granted in system settings shows the list without a restart. The mode is then
		// re-applied from the static flag.
		if (PermissionHelper.checkSelfPermissions(CalllogPermissions,getActivity())) {
			adapter.getModel().getLine_calllog().setVisibility(View.VISIBLE);
			adapter.getModel().getDialUpBtn().setVisibility(View.VISIBLE);
			adapter.getModel().getDialerPanelView().setVisibility(View.VISIBLE);
			adapter.getModel().getLine_dcalllog().setVisibility(View.GONE);
			if (CallLogDialAdapter.isMarkMode){
				changeMarkMode();
			}else{
				changeNormalMode();
			}
		} else {
			adapter.getModel().getLine_calllog().setVisibility(View.GONE);
			adapter.getModel().getDialUpBtn().setVisibility(View.GONE);
			adapter.getModel().getDialerPanelView().setVisibility(View.GONE);
			adapter.getModel().getLine_dcalllog().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Undoes everything doCreate and requestPermission registered; the same receiver and container
	 * objects must be passed so the unregister calls match.
	 */
	@Override
	protected void doDestory(final CallLogDialAdapter adapter) {
		super.doDestory(adapter);
		LocalBroadcastManager.getInstance(adapter.getActivity()).unregisterReceiver(receiver);
		LocalBroadcastManager.getInstance(adapter.getActivity()).unregisterReceiver(receiverCacheChanged);
		pimNotifyManager.unregisterListener(Notify.Event.CONTACT_CHANGED,
				notifyListenerContainer);
		pimNotifyManager.unregisterListener(Notify.Event.CALLLOG_CHANGED,
				notifyListenerContainer);
		// The observer is registered only after a permission grant, so it may still be null at
		// this point.
		if (callLogContentObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(callLogContentObserver);
		}
		notifyListenerContainer = null;
	}

	/**
	 * The numeric check tells the adapter whether the input is digits only. telQueryPhoneInfo
	 * reads that through isNumSearching before adding remote results.
	 */
	private void searchFromResume(CallLogDialAdapter adapter, String inputSearch) {
		adapter.setSearch(true);
		adapter.setNumSearching(CharsUtils.isNumeric(inputSearch));
		searchNumberAction(adapter, inputSearch);
		adapter.showDialerPanel();
	}

	/**
	 * Each tap dismisses any open dropdown and builds a new one. Every item sets the title,
	 * scrolls back to the first row (currentListIndex = 0), sets the empty-list text and refreshes
	 * with its call type. Only "全部通话" calls ControlVisivle, and only "未接来电" calls RemoveViews
	 * first. The dismiss listener restores the down-arrow icon.
	 */
	private void setTitleListener(final CallLogDialAdapter adapter) {
		adapter.getModel().getHeaderViewPanel().getMiddleView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (middleViewDropdownView != null) {
							middleViewDropdownView.dismiss();
						}
						adapter.getModel().getHeaderViewPanel().getMiddleImage()
								.setImageResource(R.drawable.icon_down_top);
						middleViewDropdownView = new MiddleViewDropdownView(
								getActivity(), adapter.getModel()
										.getHeaderViewPanel().getMiddleView(), false, false, false);
						middleViewDropdownView.appendChild(
								R.drawable.ic_call_dropdown_all, "全部通话",
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										adapter.getModel().getHeaderViewPanel().setMiddleView("全部通话",
												R.drawable.icon_down);
										adapter.currentListIndex = 0;
										adapter.setupContactText("手机上没有发现拨号记录,请尝试如下操作");
										adapter.ControlVisivle();
										refresh(CallItem.Type.ALL, adapter);
									}
								});
						middleViewDropdownView.appendChild(
								R.drawable.ic_call_dropdown_dismiss, "未接来电",
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										middleViewDropdownView.RemoveViews();
										adapter.getModel().getHeaderViewPanel().setMiddleView("未接来电",
												R.drawable.icon_down);
										adapter.currentListIndex = 0;
										adapter.setupContactText("没有未接来电记录");
										adapter.ControlGone();
										refresh(CallItem.Type.MISSED,
												adapter);
									}
								});
						middleViewDropdownView.appendChild(
								R.drawable.ic_call_dropdown_receive, "已接来电",
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										adapter.getModel().getHeaderViewPanel().setMiddleView("已接来电",
												R.drawable.icon_down);
										adapter.currentListIndex = 0;
										adapter.setupContactText("没有已接来电记录");
										adapter.ControlGone();
										refresh(CallItem.Type.INCOMING, adapter);
									}
								});
						middleViewDropdownView.appendChild(
								R.drawable.ic_call_dropdown_dial, "拨出电话",
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										adapter.getModel().getHeaderViewPanel().setMiddleView("拨出电话",
												R.drawable.icon_down);
										adapter.currentListIndex = 0;
										adapter.setupContactText("没有拨出电话记录");
										adapter.ControlGone();
										refresh(CallItem.Type.OUTGOING, adapter);
									}
								});
						middleViewDropdownView.appendChild(
								R.drawable.ic_call_dropdown_dial, "陌生号码",
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										adapter.getModel().getHeaderViewPanel().setMiddleView("陌生号码",
												R.drawable.icon_down);
										adapter.currentListIndex = 0;
										adapter.setupContactText("没有陌生号码记录");
										adapter.ControlGone();
										refresh(CallItem.Type.STRANGE_CONTACT, adapter);
									}
								});
						middleViewDropdownView.appendChild(
								R.drawable.ic_call_dropdown_dial, "公众号码",
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										adapter.getModel().getHeaderViewPanel().setMiddleView("公众号码",
												R.drawable.icon_down);
										adapter.currentListIndex = 0;
										adapter.setupContactText("没有公众号码记录");
										adapter.ControlGone();
										refresh(CallItem.Type.PUBLIC_CONTACT,
												adapter);
									}
								});

						middleViewDropdownView
								.setOnDismissListener(new PopupWindow.OnDismissListener() {
									@Override
									public void onDismiss() {
										adapter.getModel().getHeaderViewPanel().getMiddleImage()
												.setImageResource(R.drawable.icon_down);
									}
								});
						middleViewDropdownView
								.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_SEARCH_HISTORY);

					}
				});
	}

	/**
	 * Leaves search mode and runs filterCallLogList on the calling thread, unlike findAllCallLog,
	 * which uses a Runner. It also closes the filter dropdown, so the item handlers need not close
	 * it.
	 */
	private void refresh(CallItem.Type callType, CallLogDialAdapter adapter) {
		showCallType = callType;

		if (middleViewDropdownView != null)
			middleViewDropdownView.dismiss();

		adapter.setCallType(callType);
		adapter.setSearch(false);

		adapter.listViewDatabind(filterCallLogList(callType));
	}

	/**
	 * Scrolling by touch hides the dial panel, and once scrolling stops the first visible row is
	 * stored in currentListIndex.
	 */
	private void setupListener(final CallLogDialAdapter adapter) {
		setCallLogListViewListener(adapter);
		adapter.getModel().getListView()
				.setOnScrollListener(new OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
							adapter.hiddenDialerPanel();
						}
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				adapter.currentListIndex = adapter.getModel().getListView()
						.getFirstVisiblePosition();
			}
					}

					@Override
					public void onScroll(AbsListView view,
							int firstVisibleItem, int visibleItemCount,
							int totalItemCount) {

					}
				});
		// Treats a finger moving up by more than 30 pixels on the empty-result layout as a swipe
		// that hides the dial panel. Example: down at y = 400, up at y = 350 gives 50 > 30, so the
		// panel hides. y1 and y2 keep their values between touch events, and returning false
		// leaves the event to the view.
		adapter.getModel().getNoFoundLayout().setOnTouchListener(new OnTouchListener() {
			float y1 = 0, y2 = 0;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					y1 = event.getY();
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					y2 = event.getY();
				}
				if (y1 - y2 > 30) {
					adapter.hiddenDialerPanel();
				}
				return false;
			}
		});
		adapter.getModel().setCallTypeImgOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				logger.error(
						"====================setCallTypeImgOnClickListener===========================");
				adapter.currentListIndex = adapter.getModel().getListView()
						.getFirstVisiblePosition();
				// The row's tag holds its Calllog. The cached recognition result for the number,
				// which is null on a cache miss, the merged child entries, the contact from
				// getContactByNumber (null when none matches), the number and the time all go to
				// the detail screen.
				Calllog item = (Calllog) v.getTag();
				Intent intent = new Intent(getActivity(),
						CallLogDetailActivity.class);
				if (callLogCache != null) {
					RecognitionTelephone recognitionTelephone = callLogCache
							.get(item.getNumber());
					Bundle bundle = new Bundle();
					bundle.putParcelable("velroto_recognitionTelephone",
							recognitionTelephone);

					intent.putExtras(bundle);
				}
				IntentDataHolder.putExtra(intent,
						"CALLLOGS",
						item.getChildren());
				intent.putExtra("CONTACT",
						getContactByNumber(item.getNumber()));
				intent.putExtra("NUMBER",
						item.getNumber());
				intent.putExtra("TIME",
						item.getTime());
				startActivity(intent);

			}
		});
		/* 创建联系人 */
		adapter.getModel().getCreateContactBtn()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Prefills the new contact with the current dial text as a mobile number
						// and an empty label.
						Contact contact = new Contact();
						contact.getPhones().add(
								new Phone(new Category(
										Phone.Type.MOBILE.getValue(), ""),
										searchNumber));
						Intent intent = new Intent(getActivity(),
								ContactEditActivity.class);
						intent.putExtra(
								"CONTACT",
								contact);

						startActivity(intent);
					}
				});

		/* 添加到联系人 */
		adapter.getModel().getAddToContactBtn()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								ContactSearchActivity.class);
						intent.putExtra(
								"single_choose",
								true);
						intent.putExtra(
								"NUMBER",
								searchNumber);
						intent.putExtra(
								"calllist_phone_number",
								true);
						startActivity(intent);
					}
				});

		/* 发信息 */
		adapter.getModel().getSendContactBtn()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(IntentFactory.createSendSMSIntent(
								searchNumber, ""));
					}
				});

		// 搜索选项右侧的点击动作
		adapter.getModel().setCallSearchRightOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the first phone of the tapped search result is used. Contact rows
						// open contact details. CallLog and YellowPage rows open call log details
						// with that number's records; if there are none, a single Calllog marked
						// as yellow page is added, so the detail screen always gets at least one
						// entry.
						SearchContact searchContact = (SearchContact) v
								.getTag(R.id.tag_search_contact);
						if (searchContact != null
								&& searchContact.getPhones().size() > 0) {
							Contact contact = cacheManager.getContactByPhone(searchContact.getPhones().get(0));
							switch (searchContact.getContactType()) {
							case Contact:
								Intent intent = new Intent(getActivity(),
										ContactDetailActivity.class);
								intent.putExtra(
										"CONTACT",
										contact);

								if (callLogCache != null) {
									RecognitionTelephone recognitionTelephone = callLogCache
											.get(searchContact.getPhones().get(
													0));
									Bundle bundle = new Bundle();
									bundle.putParcelable(
											"velroto_recognitionTelephone",
											recognitionTelephone);
									intent.putExtras(bundle);
								}
								intent.putExtra("FROM", 1);
								getActivity().startActivity(intent);
								break;
							case CallLog:
							case YellowPage:
								if (searchContact.getPhones().get(0) != null) {
									List<String> Phones = new ArrayList<String>();
									Phones.add(searchContact.getPhones().get(0));
									List<Calllog> itemList = calllogManager.findCallLog(Phones,false);
									Intent intent3 = new Intent(
											getActivity(),
											CallLogDetailActivity.class);
									if (itemList.size() == 0) {
										Calllog call = new Calllog();
										call.setNumber(searchContact.getPhones().get(0));
										call.setIsYellowPage(true);
										itemList.add(call);
									}

									if (callLogCache != null) {
										RecognitionTelephone recognitionTelephone = callLogCache
												.get(searchContact.getPhones()
														.get(0));
										Bundle bundle = new Bundle();
										bundle.putParcelable(
												"velroto_recognitionTelephone",
												recognitionTelephone);

										intent3.putExtras(bundle);
									}
									// The list is stored in IntentDataHolder under a random long
									// key, and only the key travels in the intent.
									Long key=RandomUtils.randomLong();
									IntentDataHolder.save(key, itemList);
									intent3.putExtra("CALLLOGS",key);
									intent3.putExtra(
											"NUMBER",
											searchContact.getPhones().get(0));
									intent3.putExtra(
											"CONTACT",
											contact);
									getActivity().startActivity(intent3);
								}
								break;
							default:
								break;
							}
						}

					}
				});
		adapter.getModel().getHeaderViewPanel().getRightView()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						setupRightPopupView();
					}
				});
	}

	/**
	 * Rebuilt on every tap. Both items open the backup screen and pass the sync direction as its
	 * description string.
	 */
	private void setupRightPopupView() {
		if (HeaderViewRightDropdownView != null) {
			HeaderViewRightDropdownView.dismiss();
		}
		HeaderViewRightDropdownView = new MiddleViewDropdownView(getActivity(),
				adapter.getModel().getHeaderViewPanel().getRightView(), false, false, false);
		HeaderViewRightDropdownView.appendChild(0, "上传", new OnClickListener() {
			@Override
			public void onClick(View v) {
				HeaderViewRightDropdownView.dismiss();
				Intent intent = new Intent();
				intent.setClass(getActivity(), AllContactBackupNewActivity.class);
				intent.putExtra("extra_backup_operation",
						SyncMetadata.SyncType.UPLOAD_CALLLOG.getDesc());
				startActivity(intent);
			}
		});
		HeaderViewRightDropdownView.appendChild(0, "下载", new OnClickListener() {
			@Override
			public void onClick(View v) {
				HeaderViewRightDropdownView.dismiss();
				Intent intent = new Intent();
				intent.setClass(getActivity(), AllContactBackupNewActivity.class);
				intent.putExtra("extra_backup_operation",
						SyncMetadata.SyncType.DOWNLOAD_CALLLOG.getDesc());
				startActivity(intent);
			}
		});
		HeaderViewRightDropdownView
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						HeaderViewRightDropdownView.dismiss();
					}
				});
		HeaderViewRightDropdownView
				.popupWindwShowing(MiddleViewDropdownView.Position.TOP_CONTACT_HEADER_RIGHT_MENU);
	}

	/**
	 * The long-click menu works on the row's number, with a blank number sent as "".
	 * NUMBER_MODIFY_BEFORE_CALL puts the edited number in the dial pad, moves the cursor to the
	 * end and enters search mode. CALLLOG_DELETE calls onResume to reload the list.
	 */
	private void setCallLogListViewListener(final CallLogDialAdapter adapter) {
		adapter.setOnListLongClickListener(new Closure<Object>() {

			public boolean execute(Object item) {
				adapter.currentListIndex = adapter.getModel().getListView()
						.getFirstVisiblePosition();
				if (item != null) {
					final Calllog callLogSearchContact = (Calllog) item;

					final String number = StringUtils.isBlank(
							callLogSearchContact.getNumber()) ? ""
							: callLogSearchContact.getNumber();
					longClickMenuJob.launcher(number,
							new Closure<Pair<MethodType, String>>() {

								public boolean execute(
										Pair<MethodType, String> pairEntry) {
									if (MethodType.NUMBER_MODIFY_BEFORE_CALL == pairEntry
											.getKey()) {
										adapter.getModel().getDialerPanelView().getNumberText()
												.setText(pairEntry.getValue());
										adapter.getModel().getDialerPanelView().getNumberText()
												.setSelection(
														adapter.getModel().getDialerPanelView()
																.getDialEditTextLength());
										adapter.setSearch(true);
										adapter.setNumSearching(CharsUtils
												.isNumeric(number));
										adapter.showDialerPanel();
									} else if (MethodType.CALLLOG_DELETE == pairEntry
											.getKey()) {
										onResume();
									}
									return true;
								}
							});

				}
				return false;
			}
		});
	}

	/**
	 * 查询通话记录
	 * 
	 * @param adapter
	 */
	private void findAllCallLog(final CallLogDialAdapter adapter) {
		// Loading needs only the call log permissions, the same ones that show the list, or
		// nothing happens. The filtering and binding run inside the background job.
		if (PermissionHelper.checkSelfPermissions(CalllogPermissions,getActivity())) {
		Runner runner = new Runner(new BaseBackgroundJob() {
			@Override
			public Object run(Runner.Info info) {
				adapter.setSearch(false);
				// Kept in contentCursor so the recognition receiver can rebind the same list
				// later.
				contentCursor = filterCallLogList(adapter.getCallType());
				adapter.listViewDatabind(contentCursor);
				return null;
			}
		});
		runner.execute();
		}
	}

	/**
	 * Same filter as findAllCallLog but returns the cursor without binding, so the dial pad's
	 * background job can bind it in onComplete.
	 */
	private ListCursor<Calllog> findAllCallLogData(
			final CallLogDialAdapter adapter) {
		adapter.setSearch(false);
		return filterCallLogList(adapter.getCallType());
	}

	/**
	 * The name comes first from the contact, then from TelUtils. A non-blank public-telephone name
	 * then overrides both. If the result is blank, name and number are both replaced by "未知号码".
	 */
	private void parserDisplayName(Calllog item, Contact contact) {
		String displayName = item.getNumber();
		if (contact != null && StringUtils.isNotBlank(contact.getDisplayName())) {
			displayName = contact.getDisplayName();
		} else {
			TelDetail telDetail = TelUtils
					.findTelDetail(item.getNumber());
			if (telDetail != null) {
				displayName = telDetail.getTelName();
			}
		}
		PublicTelephone publicTele;

		publicTele = publicPhoneManager.queryPublicTelephone(this.getActivity(),item.getNumber());
		if (StringUtils.isNotBlank(publicTele.getCpName())) {
			displayName = publicTele.getCpName();
		}
		item.setDisplayName(displayName);
		if(StringUtils.isBlank(item.getDisplayName())){
			item.setDisplayName("未知号码");
			item.setNumber("未知号码");
		}
	}

	/**
	 * Walks every merged entry from parserCallogs. Each entry is added to callLogItems and counted
	 * toward the missed-call total, whatever the filter. Only entries matching callType go into
	 * the returned list. Example: three entries with miss counts 2, 0 and 1 store 3 as missedCalls
	 * even when the filter is OUTGOING. With no entries, 0 is stored and an empty list is
	 * returned.
	 */
	private ListCursor<Calllog> filterCallLogList(CallItem.Type callType) {
		logger.debug("####CallLogDialActivity filterCallLogList=====");
		List<Calllog> itemList = new ArrayList<Calllog>();
		List<CallLogItem> callLogItems = new ArrayList<>();
		ListCursor<Calllog> callLogCursor = calllogManager.parserCallogs();
		callLogCursor.moveToFirst();
		int misscallNum = 0;

		if (callLogCursor != null && callLogCursor.getCount() > 0) {
			// The loop runs only when the first entry has children; otherwise nothing is listed
			// and missedCalls is set to 0.
			if (callLogCursor.getItem().getChildCount() > 0) {
				do {
					Calllog item = callLogCursor.getItem();
					CallLogItem callLogItem = new CallLogItem();
					callLogItem.setNumber(item.getNumber());
					// Type 1 is the default; type 2 is set only in the OUTGOING filter branch, so
					// the numbers sent for lookup carry type 2 only when that filter is active.
					callLogItem.setType(1);
					if (callType == CallItem.Type.INCOMING
							&& item.getType() == Calllog.Type.INCOMING) {
						itemList.add(item);
					} else if (callType == CallItem.Type.MISSED
							&& item.getType() == Calllog.Type.MISSED) {

						itemList.add(item);
					} else if (callType == CallItem.Type.OUTGOING
							&& item.getType() == Calllog.Type.OUTGOING) {
						itemList.add(item);
						callLogItem.setType(2);
					} else if (callType == CallItem.Type.ALL) {
						itemList.add(item);

					} else if (callType == CallItem.Type.STRANGE_CONTACT) {
						// A stranger has no cached contact and no TelUtils detail; the public
						// filter below only needs a TelUtils detail.
						Contact contact = cacheManager.getContactByPhone(item
								.getNumber());
						TelDetail telDetail = TelUtils.findTelDetail(item
								.getNumber());
						if (contact == null && telDetail == null) {
							itemList.add(item);
						}
					}else if (callType == CallItem.Type.PUBLIC_CONTACT){
						TelDetail telDetail = TelUtils.findTelDetail(item
								.getNumber());
						if (telDetail != null) {
							itemList.add(item);
						}
					}

					callLogItems.add(callLogItem);

					misscallNum = misscallNum + item.getMissNum();
				} while (callLogCursor.moveToNext());
				// Remote number lookup runs only after the user accepted the consent dialog in
				// dianhuabangPermissionDialog.
				if(preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()){
					VelrotoUtil.queryNumberInfoFromCallLog(getActivity(),callLogItems);
				}
			}
		}
		// Stores the total, then sends a system-wide broadcast so other components can pick up the
		// new missed-call count.
		preferenceKeyManager.getCallSettings().missedCalls().set(misscallNum);
		getActivity().sendBroadcast(new Intent(
				"com.evlevio.pim.activity.MissedCall_intent"));
		return new ListCursor<Calllog>(itemList);
	}

	/**
	 * Shows the consent dialog only while the grant flag is unset and not yet shown in this
	 * process. The dialog cannot be dismissed by back or outside taps. Only the confirm button
	 * sets the grant, which filterCallLogList, onCall and CalllogInfoThread check before any
	 * remote lookup.
	 */
	private void dianhuabangPermissionDialog() {
		boolean isGrantedDianhuabangPermisstion = preferenceKeyManager
				.getInterceptSetting().hasGrantedDHB().get();
		if (!isGrantedDianhuabangPermisstion && !hasShowDianhuabangPermissionDialog) {
			hasShowDianhuabangPermissionDialog = true;
			final AgreeDianhuabangPravicyDialog dianhuabangPravicyDialog = new AgreeDianhuabangPravicyDialog(
					getActivity());
			dianhuabangPravicyDialog.setCancelable(false);
			dianhuabangPravicyDialog.show();
			dianhuabangPravicyDialog.getBtnCancel().setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dianhuabangPravicyDialog.dismiss();
						}
					});
			dianhuabangPravicyDialog.getBtnConfirm().setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							preferenceKeyManager.getInterceptSetting()
									.hasGrantedDHB().set(true);
							dianhuabangPravicyDialog.dismiss();
						}
					});
			dianhuabangPravicyDialog.getTvMianze().setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openMianzePolicy();
						}
					});
			dianhuabangPravicyDialog.getTvPrivacy().setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openPivicyPolicy();
						}
					});
		}
	}

	/**
	 * Opens the disclaimer page in the in-app web view only when a network connection is present;
	 * otherwise it shows a toast.
	 */
	private void openMianzePolicy() {
		if (Connection.checkConnection(getActivity())) {
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("FROM", 222);
			intent.putExtra("intent_web_url", "http://www.dianhua.cn/disclaimer");
			intent.putExtra("intent_web_title", "免责声明");
			startActivity(intent);
		} else {
			ToastTool.getToast(getActivity()).showMessage("请打开网络");
		}

	}

	/**
	 * 打开电话邦隐私协议
	 */
	private void openPivicyPolicy() {
		if (Connection.checkConnection(getActivity())) {
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("FROM", 222);
			intent.putExtra("intent_web_url", "http://www.dianhua.cn/privacy");
			intent.putExtra("intent_web_title", "隐私协议");
			startActivity(intent);
		} else {
			ToastTool.getToast(getActivity()).showMessage("请打开网络");
		}

	}
	
	/**
	 * Matches Phone data rows whose data1 column, the stored number, equals the input exactly, so
	 * the same number stored with a different format does not match. From the first row only, the
	 * number goes into the note and the display name into the account name. Returns null when no
	 * row matches.
	 */
	public static Contact getContactByNumber(String number) {
		Contact contactStr = new Contact();
		ContentResolver cr = CoreManagerFactory.getInstance().getContentResolver();
		Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "data1 = ?",
				new String[] { number }, null);
		if (cursor.moveToFirst()) {
			String contact = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			String contactNumber = cursor.getString(cursor
					.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			contactStr.setNote(contactNumber);
			contactStr.setAccountName(contact);
			cursor.close();
			return contactStr;
		}
		cursor.close();
		return null;

	}
	
	/**
	 * 对本地通讯录和通话记录进行查询，并返回查询结果
	 * 
	 * @param callLogDialAdapter
	 * @param number
	 */
	private void searchNumberAction(final CallLogDialAdapter callLogDialAdapter, final String number) {
		// While the contact cache is being rebuilt, the search is handed to the cache's callback
		// so it runs on the finished data; otherwise it starts at once.
		if (cacheManager
			.updateContactIsRunning()) {
			cacheManager.setCallBack(new Callback() {

				@Override
				public void call(Object obj) {
					setupSearchContact(callLogDialAdapter, number);
				}
			});
		} else {
			setupSearchContact(callLogDialAdapter, number);
		}
	}

	private void setupSearchContact(final CallLogDialAdapter callLogDialAdapter,
			final String number) {
		// Cancels both shared runners so an older search or list reload cannot overwrite these
		// results.
		if (searchContactRunner != null) {
			searchContactRunner.cancel();
		}
		if (findCalllogDataRunner != null) {
			findCalllogDataRunner.cancel();
		}

		searchContactRunner = new Runner(new BackgroundJob() {
			List<SearchContact> contacts = new ArrayList<SearchContact>();
			// Field initializers run when this job object is built, so the call logs are parsed on
			// the thread calling setupSearchContact, before the job starts.
			ListCursor<Calllog> calllogs = calllogManager.parserCallogs();

			@Override
			public Object run(Runner.Info info) {
				// With the dial keyboard active, the input is matched as T9 key presses; otherwise
				// it is searched as text, with offset 0.
				if (callLogDialAdapter.getModel().getDialerPanelView().isDial()) {
					contacts = searchContactManager.t9InputSearch(number);
				} else {
					contacts = searchContactManager.search(number, 0);
				}
				if(StringUtils.isNoneBlank(number)){
					List<SearchContact> searchContacts = calllogManager.findCallLog(calllogs,number);//查询该界面下的所有通讯记录
					contacts.addAll(searchContacts);
				}

				
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object result) {

				// 初始数据
				callLogDialAdapter
						.listViewDatabind(new ListCursor<SearchContact>(
								contacts));

				// This second runner is not kept in searchContactRunner, so later input does not
				// cancel it. telQueryPhoneInfo instead drops its result if the dial text has
				// changed.
				Runner baseBackgroundJob = new Runner(new BackgroundJob() {
					@Override
					public Object run(Info info) {
						List<String> patternList = getPatternList(number);
						List<String> allNumberList = new ArrayList<String>();
						// The raw input comes first, then its letter combinations. Example: "23"
						// gives "23" plus the 9 pairs from ABC × DEF, 10 entries in all.
						allNumberList.add(number);
						allNumberList.addAll(patternList);
						
						telQueryPhoneInfo(number,contacts,allNumberList);
						return null;
					}

					@Override
					public void onComplete(Info info, Object result) {

					}

					@Override
					public void prepare(Info info) {

					}
				});
				baseBackgroundJob.execute();
			}

			@Override
			public void prepare(Info info) {
			}
		});
		searchContactRunner.execute();
	}
	
	/**
	 * Runs a remote T9 query. Hits become YellowPage search results only when the adapter says the
	 * input is numeric. Only the first hit gets the "黄页" label, so the section is labelled once.
	 * transDianhuabangResult then processes the hits against the raw input and its letter
	 * combinations.
	 */
	public void telQueryPhoneInfo(final String number,final List<SearchContact> contacts,final List<String> allNumberList){
		T9SearchApis t9SearchApis = new T9SearchApis();
		final List<SearchContact> telQueryList = new ArrayList<SearchContact>(); 
		final List<SearchContact> dianhuabangResult = new ArrayList<SearchContact>();
		t9SearchApis.t9Query(getActivity(), number,new T9QueryListener() {
			
			@Override
			public void querySucess(List<RecognitionTelephone> recognitionTelephones) {
				if(recognitionTelephones != null && !recognitionTelephones.isEmpty()){
					if(callLogDialAdapter.isNumSearching()){
						for (int i = 0; i < recognitionTelephones.size(); i++) {
							SearchContact downSearchContact = new SearchContact();
							RecognitionTelephone event = recognitionTelephones.get(i);
							downSearchContact.setTime(event.getDateTime());
							downSearchContact.setCallLogNum(event.getTel().getTelNum());
							downSearchContact.setName(event.getName());
							downSearchContact.getPhones().add(event.getTel().getTelNum());
							downSearchContact.setContactType(SearchContact.ContactType.YellowPage);
							if (i == 0) {
								downSearchContact.setHuangYeHitText("黄页");
							}else {
								downSearchContact.setHuangYeHitText("");
							}
							dianhuabangResult.add(downSearchContact);
						}
						List<SearchContact> downSearchContacts = searchContactManager.transDianhuabangResult(dianhuabangResult, allNumberList);
						telQueryList.addAll(downSearchContacts);
					}
				}
				// The list is rebound on the UI thread, even with no remote hits, unless the
				// input has changed since the query. The shared contacts list is only appended to there.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!number.equals(callLogDialAdapter.getModel().getDialerPanelView().getDialNumber())) {
							return;
						}
						contacts.addAll(telQueryList);
						callLogDialAdapter.listViewDatabind(new ListCursor<SearchContact>(contacts));
					}
				});
				
			}
			@Override
			public void queryFailed(Exception e) {
				// On failure only a log line is written; the local results bound earlier stay on
				// screen.
				logger.error("error==============================");
			}
		});
	}
	
	/**
	 * Clearing the dial text cancels any search and reloads the full list in the background,
	 * binding it only if the load produced a cursor. Any other text enters search mode. onCall
	 * looks up the callee's name before dialling.
	 */
	private void setupDialView(final CallLogDialAdapter callLogDialAdapter) {
		callLogDialAdapter.getModel().getDialerPanelView()
				.setDialNumberChangedListener(new DialerPanelView.DialNumberChangedListener() {
					@Override
					public void onChange(String inputSearch) {
						searchNumber = inputSearch;
						if (StringUtils.isEmpty(inputSearch)) {
							logger.debug("####CallDialActivity number is empty");
							if (searchContactRunner != null) {
								searchContactRunner.cancel();
							}
							if (findCalllogDataRunner != null) {
								findCalllogDataRunner.cancel();
							}
							findCalllogDataRunner = new Runner(
									new BackgroundJob() {
										@Override
										public Object run(Runner.Info info) {
											contentCursor = findAllCallLogData(callLogDialAdapter);
											return null;
										}

										@Override
										public void onComplete(Runner.Info info,
												Object result) {
											if (contentCursor != null) {
												callLogDialAdapter.listViewDatabind(contentCursor);
											}

										}

										@Override
										public void prepare(Runner.Info info) {
										}
									});
							findCalllogDataRunner.execute();
						} else {
							logger.debug("####CallDialActivity search mode!");
							// 搜索模式
							callLogDialAdapter.setSearch(true);
							callLogDialAdapter.setNumSearching(CharsUtils.isNumeric(inputSearch));
							callLogDialAdapter.searchNumber(inputSearch);
							searchNumberAction(callLogDialAdapter, inputSearch);

						}

					}

					@Override
					public void onCall(final String number) {
						Runner baseJob = new Runner(new BackgroundJob() {
							Contact contact = null;

							private RecognitionTelephone data = null;

							@Override
							public Object run(Runner.Info info) {
								// A remote lookup is made only when no local contact matches and
								// the grant flag is set, limited by MOBILELIMIT.
								contact = addressBookManager
										.findContactByPhoneNumber(number);
								if (contact == null
										&& preferenceKeyManager
												.getInterceptSetting()
												.hasGrantedDHB().get()) {
									// 初始化yulore
									VelrotoUtil.initVelroto(getActivity());
									data = VelrotoApiFactory
											.createRecognitionTagApi(
													getActivity().getBaseContext()).
													queryNumberInfoFromOther(number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
								}
								return null;
							}

							@Override
							public void onComplete(Runner.Info info, Object o) {
								// Name order: contact display name, then the remote name, then the
								// raw number.
								String displayName;
								if (contact == null) {
									if (data != null && data.getName() != null) {
										displayName = data.getName();
									} else {
										displayName = number;
									}
								} else {
									displayName = contact.getDisplayName();
								}
								callLogDialAdapter.doCall(displayName, number, contact);
							}

							@Override
							public void prepare(Runner.Info info) {

							}
						});
						baseJob.execute();

					}
				});
		callLogDialAdapter.getModel().getDialUpBtn().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				callLogDialAdapter.showDialerPanel();
			}
		});
		callLogDialAdapter.getModel().getYellowPageBtn().setClickable(false);
	}

	/**
	 * 数字对应的英文字母的排列组合
	 * 
	 * @param number
	 *            传入的数字
	 */
	private List<String> getPatternList(String number) {
		// Only a short prefix is expanded: inputs longer than 4 characters use their first 3,
		// while inputs of up to 4 are used whole. Example: "13800" uses "138"; 1 has no letters,
		// so DEF × TUV gives 9 combinations. With no mappable digits the list stays empty. At most
		// 4 characters keeps the count at or below 4^4 = 256.
		String tempNumber = null;
		List<String> numberList = new ArrayList<String>();

		if (number.length() > 4) {
			tempNumber = number.substring(0, 3);
		} else {
			tempNumber = number;
		}

		List<List> allList = new ArrayList<List>();
		if (StringUtils.isNotEmpty(tempNumber)) {

			for (int i = 0; i < tempNumber.length(); i++) {
				String tempKey = String.valueOf(tempNumber.charAt(i));
				String letters = PATTERN.get(tempKey);
				if (StringUtils.isNotEmpty(letters)) {
					List<String> letterList = new ArrayList<String>();
					for (int j = 0; j < letters.length(); j++) {
						letterList.add(String.valueOf(letters.charAt(j)));
					}
					allList.add(letterList);
				} else {
					continue;
				}
			}
		}

		if (allList.size() > 0) {
			numberList = descartes(allList);
		}

		return numberList;
	}

	/**
	 * 保存排列组合的结果
	 * 
	 * @param list
	 * @return
	 */
	public static List<String> descartes(List<List> list) {
		// 实现的思路是
		// 1.以循环第一个开始，要随时注意后面的循环条数
		// 2.每个的字符长度一样，只有记录位置即可

		int total = 1;
		// total is the product of all list sizes. For list i, samedo is how many consecutive slots
		// each letter fills (the product of the later sizes), and doloop is how many times the
		// whole cycle repeats. Example: [[A,B],[C,D,E]] gives total 6. The first pass writes A A A
		// B B B (samedo 3), the second appends C D E C D E (samedo 1), giving AC AD AE BC BD BE.
		// An empty input leaves one null slot, so getPatternList calls this only with at least one
		// list.
		for (int i = 0; i < list.size(); i++) {
			total = total * list.get(i).size();
		}
		String[] ss = new String[total];
		int loop = 1;
		for (int i = 0; i < list.size(); i++) {
			// 每次去一个数组，里面的条目分配好，个数*之前的和，就是这次要完的条目
			List letterList = list.get(i);
			// 数据量
			loop = loop * letterList.size();
			// loop相当于填完的条目数
			int tempdiff = letterList.size();// 相当于要处理的条目数
			int samedo = total / loop;// 相当于每个的重复N次，不明白就继续看循环，
			int doloop = total / (tempdiff * samedo);
			int ix = 0, m = 0;
			for (int j = 0; j < letterList.size(); j++) {
				for (int k = 0; k < doloop; k++) {
					if (ix == letterList.size())
						ix = 0;

					for (int l = 0; l < samedo; l++) {
						ss[m] = (ss[m] == null ? "" : ss[m]) + letterList.get(ix);
						m++;
					}
					ix++;
				}

			}
		}

		return Arrays.asList(ss);
	}

	/**
	 * Confirming clears the stored sync account and sends ACCOUNT_CHANGED before opening the login
	 * screen, so listeners see the account removed first. Cancel only closes the dialog.
	 */
	protected void createLoginAccountDialog() {
		DialogFactory
		.createMessageDialog(
				getActivity(),
				0,
				"登录天翼帐号",
				getResources()
						.getString(
								R.string.login_account_dialog_message),
				"立即登录", "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						PreferenceKeyManager manager = preferenceKeyManager;
						manager.getAccountSettings()
								.syncAccount().set(null);
						CoreManagerFactory
								.getInstance()
								.getPimNotifyManager()
								.changed(Notify.Event.ACCOUNT_CHANGED,
										null);
						startActivity(new Intent(
								getActivity(),
								SecurityCodeLoginActivity.class));
					}
				},
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Turns every CONTACT_CHANGED or CALLLOG_CHANGED notification into a context broadcast with
	 * the numbers-info action; the notify payload is not passed on.
	 */
	private class CallLogNotifyListener implements NotifyListener {
		private Context context;

		public CallLogNotifyListener(Context context) {
			this.context = context;
		}

		@Override
		public void onChanged(Notify notify) {
			context.sendBroadcast(new Intent(
					"com.evlevio.pim.intent_call_numbers_info"));
		}
	}

	/**
	 * Subclasses supply only doRun. execute always posts to the main looper and runs doRun only
	 * when an account exists; otherwise it shows the login dialog.
	 */
	private abstract class SyncLauncherTemplate {
		protected final void execute() {
			launcherPim2Account();
		}

		private final void launcherPim2Account() {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (accountManager.hasAccount() == null) {
						createLoginAccountDialog();
					} else {
						doRun();
					}
				}

			});
		}

		protected abstract void doRun();
	}
	/**
	 * Started only after the permissions are held, from both branches of requestPermission.
	 */
	private void initCache() {
		initCacheJob Job = new initCacheJob();
		Runner runner = new Runner(Job);
		runner.execute();
	}

	/**
	 * Records whether an account exists in the static flag, and queries marks only when one does.
	 */
	private void hasAccount() {
		if (accountManager.hasAccount() == null) {
			MarkRecordUtil.HAS_ACCOUNT = false;
		} else {
			MarkRecordUtil.HAS_ACCOUNT = true;
			queryComMarkApp();
		}
	}

	/**
	 * 标记接口
	 * @param markType 标记类型
	 */
	private void markManagerApp(int markType, String number, long time) {
		// The call time is sent formatted as yyyyMMddHHmmss. The finish dialog appears only when
		// the state equals "1000". On code "1003" a new token is fetched with queryComMark false,
		// so this mark is not sent again.
		Runner baseBackgroundJob = new Runner(
				new MarkManagerAppJob(accountManager.getLoginNumber(),preferenceKeyManager
						.getXDSettings().token().get(),"2",number,
						DateUtils.format(time,"yyyyMMddHHmmss"),markType,new IRxCallback<BaseResponse>() {

					@Override
					public void onPrepare() {
					}

					@Override
					public void onSuccess(BaseResponse data) {
						if (data != null && "1000".equals(data.getState())) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									new NumberMarkFinishDialog(getActivity())
											.show();
								}
							});
						}
					}

					@Override
					public void onFail(String code) {
						if("1003".equals(code)){
							getXDToken(false);
						}
					}
				}));
		baseBackgroundJob.execute();
	}

	/**
	 * 查询通话记录中标记结果
	 */
	private void queryComMarkApp() {
		Runner baseBackgroundJob = new Runner(
				new QueryComMarkAppJob(accountManager.getLoginNumber(),preferenceKeyManager
						.getXDSettings().token().get(),"2",new IRxCallback<MarkManagerAppResponse>() {
					@Override
					public void onPrepare() {
					}

					@Override
					public void onSuccess(MarkManagerAppResponse data) {
						// Maps each marked phone to its mark type; a phone listed twice keeps its
						// last entry. After storing the map, the list is refreshed with the
						// current filter.
						HashMap<String, String> markData = new HashMap<>();
						List<MarkManagerAppResponse.MarkListBean> mData = data.getMarkList();
						for (int i = 0; i < mData.size(); i++) {
							markData.put(mData.get(i).getBeMarkedPhone(),mData.get(i).getMarkType());
						}
						MarkRecordUtil.setMarkList(markData);
						MarkRecordUtil.DATA_FINISHED = true;
						refresh(showCallType, adapter);
						if(isLogin){
							loginSuess();
						}
					}

					@Override
					public void onFail(String code) {
						// On code "1003" a new token is fetched and, once saved, the mark query
						// runs again.
						MarkRecordUtil.DATA_FINISHED = false;
						if("1003".equals(code)){
							getXDToken(true);
						}
					}
				}));
		baseBackgroundJob.execute();
	}

	/**
	 * Checked after marks load; loginSuess clears it so it acts only once.
	 */
	private boolean isLogin;

	/**
	 * Posts message 10 when the number saved in login_suess_number has a mark, otherwise 11.
	 */
	private void loginSuess(){
		isLogin = false;
		if(MarkRecordUtil.getMarkList().containsKey(login_suess_number)){
			handler.sendEmptyMessage(10);
		}else {
			handler.sendEmptyMessage(11);
		}
	}

	/**
	 * Saves the new token, then re-runs the mark query only when asked. Failures are ignored, so
	 * the old token stays stored.
	 */
	private void getXDToken(final boolean queryComMark) {
		System.out.println("#####getXDToken");
		String loginNumber = accountManager.getLoginNumber();
		Runner runner = new Runner(new GetXDTokenJob(loginNumber, new IRxCallback<String>() {
			@Override
			public void onSuccess(String token) {
				preferenceKeyManager.getXDSettings().token().set(token);
				if (queryComMark) {
					queryComMarkApp();
				}
			}

			@Override
			public void onFail(String code) {
			}

			@Override
			public void onPrepare() {
			}
		}));
		runner.execute();
	}

	/**
	 * Reloads the list in the background, with the adapter's current call type, whenever the
	 * call-log-changed action arrives.
	 */
	private BroadcastReceiver receiverCacheChanged = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.evlevio.pim.ACTION_CALL_LOG_CHANGED".equals(intent.getAction())) {
				findAllCallLog(adapter);
			}
		}
	};
	/**
	 * 综要广播接受黄页、标记，骚扰信息
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			System.out.println("##### calllogDialactivity#onReceive.............");
			// Each entry with a number is cached and added to the flag map; if a number repeats,
			// the later entry wins in both. The map then replaces the adapter's flags, and the
			// last filtered list is rebound so rows show them.
			ArrayList<RecognitionTelephone> list = (ArrayList<RecognitionTelephone>) intent
					.getSerializableExtra("extra_tag_numbers_result");
			if (list != null) {
				Map<String, RecognitionTelephone> flagMap = new HashMap<String, RecognitionTelephone>();
				for (RecognitionTelephone recognitionTelephone : list) {
					// Like the flag map below, the cache only takes non-null numbers.
					if(recognitionTelephone != null && recognitionTelephone.getTel()!= null && recognitionTelephone.getTel().getTelNum()!=null) {
						callLogCache.put(recognitionTelephone.getTel().getTelNum(),
								recognitionTelephone);
					}
					if (recognitionTelephone != null && recognitionTelephone.getTel() != null && recognitionTelephone.getTel().getTelNum()!=null) {
						flagMap.put(recognitionTelephone.getTel().getTelNum(), recognitionTelephone);
					}
				}
				callLogDialAdapter.setFlagMap(flagMap);
				System.out.println("##### calllogDialactivity#onReceive#flagMap.size=" + flagMap.size());

				if (callLogDialAdapter != null &&
						callLogDialAdapter.getModel() !=null &&
						callLogDialAdapter.getModel().getListView() != null &&
						callLogDialAdapter.getModel().getListView().getAdapter() != null) {
					System.out.println("##### calllogDialactivity#onReceive#notifyDataSetChanged");
					if (contentCursor != null)
						adapter.listViewDatabind(contentCursor);

				}
			}

		}
	};

	/**
	 * Re-reads every merged call log entry, marking outgoing ones type 2 and all others type 1.
	 * The passed list is used instead of this one only when it is longer. Numbers are looked up in
	 * batches of 30 and only while the grant flag is set.
	 */
	class CalllogInfoThread implements Runnable {
		List<CallLogItem> list = new ArrayList<>();
		public CalllogInfoThread(List<CallLogItem> list) {
			this.list = list;
		}
		@Override
		public void run() {

			ListCursor<Calllog> callLogCursor = CoreManagerFactory.getInstance().getCalllogManager().parserCallogs();
			List<CallLogItem> allCallLogItems = new ArrayList<>();//所有通话记录
			callLogCursor.moveToFirst();
			CallLogItem callLogItem = null;

			if (callLogCursor == null || callLogCursor.getCount() <= 0)
				return;

			do {
				callLogItem = new CallLogItem();
				Calllog item = callLogCursor.getItem();
				if (item.getType() == Calllog.Type.OUTGOING) {
					callLogItem.setType(2);
					callLogItem.setNumber(item.getNumber());
				} else {
					callLogItem.setType(1);
					callLogItem.setNumber(item.getNumber());
				}
				allCallLogItems.add(callLogItem);
			} while (callLogCursor.moveToNext());
			int count = 30;
			// Rounds up: 65 entries give (65 + 29) / 30 = 3 batches.
			int succN = (allCallLogItems.size() + count - 1) / count;
			CallLogItem entry = new CallLogItem();
			List<CallLogItem> infoList = new ArrayList<>();
			if (this.list.size() > allCallLogItems.size()) {
				infoList = this.list;
			} else {
				infoList = allCallLogItems;
			}
			// 按每批30条分批查询号码信息
			for (int tag = 0; tag < succN; tag++) {
				List<CallLogItem> pageList = new ArrayList<>();
				int a = 0;
				for (int i = 0; i < infoList.size(); ) {
					a++;
					entry = infoList.get(i);
					// a is the 1-based position, and (a + 29) / 30 is its batch number: positions
					// 1–30 are batch 1, 31–60 batch 2, and 61–65 batch 3.
					if ((a + count - 1) / count == (tag + 1)) {
						pageList.add(entry);
					}
					if (a == 30 * a)
						break;
					i++;
				}
				if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
					VelrotoUtil.initVelroto(getActivity());
					VelrotoApiFactory.createRecognitionTagApi(getActivity().getBaseContext())
							.queryNumberInfoFromCallLog(pageList);
				}

			}
		}
	}
}
