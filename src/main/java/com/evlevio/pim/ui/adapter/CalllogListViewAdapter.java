/*
 * Drives the call-log screen: doSetup inflates the layout into a CalllogListViewModel, and
 * listViewDatabind wraps a cursor in the inner CalllogListAdapter, which binds each row either as
 * a Calllog or as a SearchContact search hit depending on the isSearch flag. The adapter-level
 * fields isSearch, searchKeyWord, callType and currentListIndex are shared between the binding
 * code and the row adapter, so they must be set before data is bound. setPublicSetting asks the
 * server for the public-number file version and shows a download banner, and
 * upgradePublicTelephone reuses the account key and local version it stored. Taps on a row's call
 * button end in doCall, which validates the number and either dials at once or shows a
 * confirmation dialog guarded by isShowDialog.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.impl.GetPublicTelephoneJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.R;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.CalllogListItemView;
import com.evlevio.pim.ui.view.DialerConfirmView;
import com.evlevio.pim.ui.view.DialerPanelView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.GhostSyncListItemView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.ListNullContentView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.message.GetPublicTelephoneProto;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class CalllogListViewAdapter extends ViewAdapter<CalllogListViewAdapter.CalllogListViewModel> {

	/**
	 * Replaced on every listViewDatabind call, so it always reflects the most recently bound
	 * cursor.
	 */
	private CalllogListAdapter listAdapte;
	/**
	 * Account key taken from accountManager.hasAccount() in setPublicSetting. It stays "" until
	 * that method runs, and upgradePublicTelephone passes it to the job unchanged.
	 */
	private String number = "";
	/**
	 * Text highlighted in each search row by getHighlightPhone. searchNumber sets it before
	 * binding so rows see the current query.
	 */
	private String searchKeyWord = "";
	/**
	 * Chooses how CalllogListAdapter reads its cursor: true means ListCursor<SearchContact>, false
	 * means ListCursor<Calllog>. The cursor handed to listViewDatabind must match this flag, or
	 * the cast in populateListItem fails.
	 */
	private boolean isSearch = false;
	/**
	 * Local public-number file version read from preferences in setPublicSetting. It is compared
	 * with the server version there and later passed to GetPublicTelephoneJob.
	 */
	private int oldVersion = 0;
	/**
	 * Only RECENT_CONTACT changes row binding: those rows get a call button and a call count
	 * instead of the time and the right-hand group.
	 */
	private CallItem.Type callType = CallItem.Type.ALL;
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	public PreferenceKeyManager.DialSettings dialSettings = preferenceKeyManager.getDialSettings();
	private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
	private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
	public PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	private SyncAndroidDeviceManager androidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	private boolean showQuickPanelAction = true;
	/**
	 * Prevents a second confirmation dialog while one is open. doCall clears it when it shows the
	 * dialog, and confirm, cancel, the back key and initView set it back to true.
	 */
	public boolean isShowDialog = true;
	private Handler handler = new Handler();
	public Dialog doCallDialog;
	/**
	 * First visible list position saved by initView. listViewDatabind scrolls back to it after
	 * swapping adapters, so a rebind does not jump to the top.
	 */
	public int currentListIndex = 0;
	private ToastTool toastTool;

	public CalllogListViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		this.toastTool = ToastTool.getToast(activity);
	}

	@Override
	protected CalllogListViewModel doSetup() {
		Activity activity = this.getActivity();
		final View calllistView = LayoutInflater.from(activity).inflate(R.layout.calllog_list_activity, null);

		CalllogListViewModel model = new CalllogListViewModel();
		model.setRoot(calllistView);
		model.setListView((FoundationListView) calllistView.findViewById(R.id.call_listview));
		model.setHeaderViewPanel((HeaderViewPanel) calllistView.findViewById(R.id.header_view));
		model.setDialerPanelView((DialerPanelView) calllistView.findViewById(R.id.dialer_panel));
		model.setRlDownLoadPublicPhones((RelativeLayout) calllistView.findViewById(R.id.title_setting_relative));
		model.setTxtDownloadPublicPhones((TextView) calllistView.findViewById(R.id.title_setting_text));
		model.setImgDownloadPublicPhones((ImageView) calllistView.findViewById(R.id.title_setting_img));
		model.setNotFondLayout((LinearLayout) calllistView.findViewById(R.id.layout_notfound));
		model.setTextViewAdd((TextView) calllistView.findViewById(R.id.notfound_title_add));
		model.setTextViewEdit((TextView) calllistView.findViewById(R.id.notfound_title_edit));
		model.setNotCallLogLayout((LinearLayout) calllistView.findViewById(R.id.not_found_call_log_layout));
		model.setNoSearchCallLogLayout((LinearLayout) calllistView.findViewById(R.id.no_search_call_log_layout));
		model.getHeaderViewPanel().setMiddleView("通话记录", R.drawable.icon_down);
		model.getHeaderViewPanel().getRightView().setVisibility(View.INVISIBLE);
		model.setDialerConfirmView(new DialerConfirmView(getActivity(), preferenceKeyManager));
		model.setDownloadCallLogView(new GhostSyncListItemView(getActivity()));
		setupDialerView(model);

		return model;
	}
	
	/**
	 * 初始化view
	 * @param ctx
	 */
	public void initView(Context ctx){
		// Adds the empty-state content into notCallLogLayout and records the scroll position
		// before a rebind. It relies on doSetup having already populated the model.
		setupListNullContentView(ctx);
		currentListIndex = getModel().getListView().getFirstVisiblePosition();
		isShowDialog = true;
	}
	 
	/**
	 * 对calllog列表进行数据绑定
	 * @param cursor
	 */
	public void listViewDatabind(final Cursor cursor) {
		// The header title is read up front. When it equals "通话记录" the screen shows the full log;
		// any other title sends an empty result to the no-search layout instead.
		final String strMiddleTitle = getModel().getHeaderViewPanel().getMiddleTextView().getText().toString();
		// Only one of the three empty-state layouts can be visible. Search mode uses
		// notFondLayout, the "通话记录" title uses notCallLogLayout, and every other title uses
		// noSearchCallLogLayout; each is shown only when the cursor has zero rows. For example,
		// with search off, the title "通话记录" and an empty cursor, only notCallLogLayout becomes
		// VISIBLE.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listAdapte = new CalllogListAdapter(getActivity(), cursor);
				if (isSearch()) {
					getModel().getNotCallLogLayout().setVisibility(View.GONE);
					getModel().getNoSearchCallLogLayout().setVisibility(View.GONE);
					if (cursor.getCount() == 0) {
						getModel().getNotFondLayout().setVisibility(View.VISIBLE);
					} else {
						getModel().getNotFondLayout().setVisibility(View.GONE);
					}
				} else if(StringUtils.isNotBlank(strMiddleTitle) && strMiddleTitle.equals("通话记录")){
					getModel().getNotFondLayout().setVisibility(View.GONE);
					getModel().getNoSearchCallLogLayout().setVisibility(View.GONE);
					if (cursor.getCount() == 0) {
						getModel().getNotCallLogLayout().setVisibility(View.VISIBLE);
					} else {
						getModel().getNotCallLogLayout().setVisibility(View.GONE);
					}
				}else{
					getModel().getNotCallLogLayout().setVisibility(View.GONE);
					getModel().getNotFondLayout().setVisibility(View.GONE);
					if (cursor.getCount() == 0){
						getModel().getNoSearchCallLogLayout().setVisibility(View.VISIBLE);
					}else{
						getModel().getNoSearchCallLogLayout().setVisibility(View.GONE);
					}
				}
			}
		});
		// runOnUiThread runs the block immediately when the caller is already on the UI thread, so
		// in that case listAdapte here is the adapter just created above.
		setShowQuickPanelAction(true);
		getModel().getListView().setAdapter(listAdapte);
		// Keeps the pixel offset of the current first child, so the restored position lines up
		// with where the row was drawn. With no children yet, the offset falls back to 0.
		View firstChildView = getModel().getListView().getChildAt(0);
		int top = (firstChildView != null) ? firstChildView.getTop() : 0;
		getModel().getListView().setSelectionFromTop(currentListIndex, top);
	}
	
	private void setupListNullContentView(Context ctx) {
		// Builds the "no call log" hint with one action row that offers to restore call logs from
		// the cloud, reusing the GhostSyncListItemView created in doSetup. Its description line is
		// hidden and the title is vertically centred.
		ListNullContentView listNullContentView = new ListNullContentView(ctx);
		listNullContentView.setTextViewRes("手机上没有发现通话记录，请尝试如下操作:");
		LinearLayout listNullLinear = listNullContentView.getList_null_linear();
		GhostSyncListItemView callsView = getModel().getDownloadCallLogView();
		callsView.setLeftImage(R.drawable.download);
		callsView.setDisplayName("从云端恢复通话记录");
		callsView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
		callsView.getDescription().setVisibility(View.GONE);
		callsView.setViewGroupBackgroundResource(R.drawable.sync_item_view_pim_bg_selector);
		listNullLinear.addView(callsView.getView());
		getModel().getNotCallLogLayout().addView(listNullContentView.getView());
	}


	/**
	 * 显示拨号面板
	 * @param tabHost
	 */
	public void showDialerPanel(final FragmentTabHost tabHost) {
		// The background step does no work of its own. It only posts the view changes back to the
		// UI thread: the tab bar and header are hidden and the dialer panel is shown.
		new AsyncTask() {
			@Override
			protected Object doInBackground(Object[] objects) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						tabHost.getTabWidget().setVisibility(View.GONE);
						getModel().getHeaderViewPanel().setVisibility(View.GONE);
						getModel().getDialerPanelView().showPanel();
					}
				});

				return null;
			}
		}.execute();
	}
	
	/**
	 * 关闭拔号面板
	 * @param tabHost
	 */
	public void hiddenDialerPanel(FragmentTabHost tabHost){
		// Reverses showDialerPanel. It also assumes the first tab's view contains R.id.imageView
		// and R.id.textView, switching them to the collapsed-keyboard icon and the "展开键盘" label.
		tabHost.getTabWidget().setVisibility(View.VISIBLE);
		getModel().getDialerPanelView().hidePanel();
		getModel().getHeaderViewPanel().setVisibility(View.VISIBLE);
		ImageView imageView = (ImageView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.imageView);
		imageView.setImageResource(R.drawable.bg_tab_dial_up2);

		TextView txtView = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(R.id.textView);
		txtView.setText("展开键盘");
	}

	/**
	 * 拔号面板
	 * @param model
	 */
	public void setupDialerView(final CalllogListViewModel model) {
		model.getDialerPanelView().setup(getActivity());
		// bringToFront keeps the dialer panel drawn above the list and header that share its
		// parent.
		model.getDialerPanelView().bringToFront();
	}

	/**
	 * 搜索号码
	 * @param number
	 */
	public void searchNumber(final String number) {
		// The keyword is stored first so that rows bound by the search see it for highlighting.
		this.setSearchKeyWord(number);
		// While the contact cache is still updating, the search is deferred into the cache
		// callback so it runs against the updated cache. Otherwise it runs at once. In both paths
		// the contact matches come first and the public-number matches are appended after them in
		// a single ListCursor.
		if(this.cacheManager.updateContactIsRunning()){
			this.cacheManager.setCallBack(new Callback() {
				@Override
				public void call(Object object) {
					java.util.List<SearchContact> list = searchContactManager.search(number, 0);
					list.addAll(publicPhoneManager.findMatchTelItem(getActivity(), number));
					listViewDatabind(new ListCursor<SearchContact>(list));
				}
			});
		} else{
			java.util.List<SearchContact> list = searchContactManager.search(number, 0);
			long starttime = System.currentTimeMillis();
			list.addAll(publicPhoneManager.findMatchTelItem(getActivity(), number));
			System.out.println("findMatchTelItem cost time = "+(System.currentTimeMillis() - starttime));
			listViewDatabind(new ListCursor<SearchContact>(list));
		}
	}

	/**
	 * 升级公共号码文件
	 */
	public void upgradePublicTelephone() {
		// Shows a blocking loading dialog while GetPublicTelephoneJob runs. The job receives the
		// number and oldVersion stored by setPublicSetting, so that method should run first;
		// otherwise "" and 0 are sent.
		final Dialog dialog = DialogFactory.createLoadingDialog(this.getActivity(), "正在更新公共号码文件...");
		dialog.show();
		GetPublicTelephoneJob getPublicTelephoneJob = new GetPublicTelephoneJob(this.getActivity(), new ICallback<Integer>() {
			@Override
			public void prepare() {
			}

			@Override
			public void complete(Integer result) {
				// A result of 1 counts as success: a toast is shown and the download banner is
				// hidden. Any other value, including null handling inside the job, shows the
				// network-error toast and leaves the banner in place. Toasts are posted through
				// handler, and the loading dialog is dismissed in both cases.
				if (result == 1) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							toastTool.showMessage("公共号码文件更新完成!");
							getModel().getRlDownLoadPublicPhones().setVisibility(View.GONE);
						}
					});
				} else {
					handler.post(new Runnable() {
						@Override
						public void run() {
							toastTool.showMessage("连接错误,请尝试切换网络!");
						}
					});
				}

				dialog.dismiss();
			}
		}, number, oldVersion);
		getPublicTelephoneJob.execute();
	}
	
	/**
	 * 公共号码文件设置
	 */
	public void setPublicSetting() {
		// hasAccount may return null, and in that case number keeps its previous value.
		KeyValuePare keyValue = accountManager.hasAccount();
		if (keyValue != null) {
			number = keyValue.key;
		}

		oldVersion = preferenceKeyManager.getSyncSetting().getPublicTelephone().get();
		// The version stays 0 when there is no connection, when the response or its body is null,
		// or when the request throws. onPostExecute treats 0 as "nothing to download".
		new AsyncTask<Object, Object, Integer>() {
			int version = 0;

			@Override
			protected Integer doInBackground(Object... objects) {
				if (Connection.getInstance(getActivity()).isConnected()) {
					try {
						SyncResponse<GetPublicTelephoneProto.GetPublicTelephoneResponse> syncResponse = androidDeviceManager.getPublicTelephoneResponse(number, oldVersion, true);
						if (syncResponse != null && syncResponse.getBody() != null) {
							version = syncResponse.getBody().getServerVersionNum();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return version;
			}

			protected void onPostExecute(Integer version) {
				super.onPostExecute(version);

				// The banner shows only for a newer server version. With oldVersion 3, a server
				// version of 5 shows it; a server version of 3, or 0 from a failed check, hides
				// it.
				if (version != 0) {
					if (version > oldVersion) {
						getModel().getRlDownLoadPublicPhones().setVisibility(View.VISIBLE);
					} else {
						getModel().getRlDownLoadPublicPhones().setVisibility(View.GONE);
					}
				} else {
					getModel().getRlDownLoadPublicPhones().setVisibility(View.GONE);
				}
			};
		}.execute();
	}
	
	/**
	 * 加载头像
	 * @param name
	 * @param number
	 * @param dialerConfirmView
	 */
	private void loadPhoto(String name, String number, DialerConfirmView dialerConfirmView){
		// Resolves the name and picture shown in the confirm dialog. An address-book contact with
		// a positive contact id supplies its own display name and photo. Otherwise the
		// public-number name (when not blank) replaces the given name, and the number's logo from
		// TelUtils, else the default avatar, is used.
		String displayName = StringUtils.isBlank(name) ? "" : name;
		PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
		AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
		Contact contact = addressBookManager.findContactByPhoneNumber(number);
		Long rawid = contact == null ? null : contact.getContactId();
		if (rawid == null || rawid.longValue() <= 0) {
			PublicTelephone publicTelephone = this.publicPhoneManager.queryPublicTelephone(getActivity(), number);
			// Dereferences the result of queryPublicTelephone directly, so this path relies on
			// that call returning an object even for unknown numbers.
			displayName = StringUtils.isNotBlank(publicTelephone.getCpName()) ? publicTelephone.getCpName() : displayName;
			Bitmap photoBmp = null;
			if (TelUtils.findTelLogo(number) != null) {
				photoBmp = BitmapFactory.decodeResource(getActivity().getResources(), TelUtils.findTelLogo(number));
			}
			photoBmp = photoBmp != null ? photoBmp : BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.default_avatar);
			dialerConfirmView.setContactPhoto(photoBmp);
		} else {
			displayName = contact.getDisplayName();
			Bitmap photoBmp = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
			// A contact without a stored photo still gets the default avatar, so the dialog never
			// keeps a picture from an earlier call.
			photoBmp = photoBmp == null ? BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.default_avatar) : photoBmp;
			dialerConfirmView.setContactPhoto(photoBmp);
		}

		dialerConfirmView.populate(displayName, number);
	}

	/**
	 * 拔号，首先对号码进行校验
	 * @param name
	 * @param number
	 */
	public void doCall(final String name, final String number) {
		// Invalid numbers stop here with a toast from isValidPhoneNumber. When the confirm view is
		// not enabled, the number is dialed straight away with no dialog.
		final DialerConfirmView dialerConfirmView = getModel().getDialerConfirmView();
		if (this.isValidPhoneNumber(number)) {
			if (dialerConfirmView.enableShown()) {
				loadPhoto(name, number, dialerConfirmView);
				// The flag is cleared before the dialog is built, so a second tap while it is open
				// only refreshes the confirm view's photo and name and does not create another
				// dialog.
				if (this.isShowDialog) {
					this.isShowDialog = false;
					doCallDialog = DialogFactory.createConfirmDialog(getActivity(), "确认拨出电话?",getModel().getDialerConfirmView().getView(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Dismissal and removal of the confirm view are wrapped in try/catch,
							// so the dial still starts and the flag is still reset if either
							// throws.
							try {
								dialog.dismiss();
								dialerConfirmView.remove();
							} catch (Exception e) {
								e.printStackTrace();
							}
							dialerConfirmView.setShown();
							isShowDialog = true;
							getActivity().startActivity(IntentFactory.createCallIntent(number));
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							try {
								dialog.dismiss();
								dialerConfirmView.remove();
							} catch (Exception e) {
								e.printStackTrace();
							}
							isShowDialog = true;
						}
					});
					// The dialog is not cancelable, so the back key is handled here: it dismisses
					// the dialog and resets the flag, then returns false. The search key is
					// consumed by returning true.
					doCallDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							boolean blnResult = false;
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								try{
									dialog.dismiss();
									dialerConfirmView.remove();
								}catch(Exception e){
									e.printStackTrace();
								}
								isShowDialog = true;
							} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
								blnResult = true;
							}
							return blnResult;
						}
					});
					doCallDialog.setCancelable(false);
					if(!doCallDialog.isShowing()){
						doCallDialog.show();
					}
				}
			} else {
				if (number != null) {
					getActivity().startActivity(IntentFactory.createCallIntent(number));
				}
			}
		}

	}
	
	/**
	 * 拔号事件
	 * @param callView
	 * @param listItem
	 */
	private void setCallViewOnClickListener(ImageView callView, final CalllogListItemView listItem){
		callView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The tag holds the bound row object. For a SearchContact the number is the phone
				// at its numberIndex, while a Calllog supplies its own name and number. Any other
				// tag, or no tag, is ignored.
				final Object contact = view.getTag();
				if (contact != null){
					if(contact instanceof SearchContact){
						SearchContact searchContact = (SearchContact) contact;
						String number = searchContact.getPhones().get(searchContact.getNumberIndex());
						doCall(searchContact.getName(), number);
					}else if(contact instanceof Calllog){
						Calllog calllog = (Calllog) contact;
						doCall(calllog.getDisplayName(), calllog.getNumber());
					}
				}
			}
		});
	}
	
	/**
	 * 通话记录的类型
	 * @return
	 */
	public CallItem.Type getCallType() {
		return callType;
	}

	public void setCallType(CallItem.Type callType) {
		this.callType = callType;
	}

	public void setSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	public boolean isSearch() {
		return isSearch;
	}
	/**
	 * 是否显示快速面板
	 * @return
	 */
	public boolean isShowQuickPanelAction() {
		return showQuickPanelAction;
	}

	public void setShowQuickPanelAction(boolean showQuickPanelAction) {
		this.showQuickPanelAction = showQuickPanelAction;
	}

	public String getSearchKeyWord() {
		return searchKeyWord;
	}

	public void setSearchKeyWord(String searchKeyWord) {
		this.searchKeyWord = searchKeyWord;
	}
	
	/**
	 * 校验拔号号码
	 * @param number
	 * @return
	 */
	private boolean isValidPhoneNumber(String number){
		// An empty or null number gives the "请输入电话号码!" toast, and a number containing '-' gives
		// the "无效的号码!" toast. For example, "010-1234" is rejected while "0101234" passes.
		boolean blnResult = false;
		if(StringUtils.isEmpty(number)){
			toastTool.showMessage("请输入电话号码!");
		} else if(StringUtils.isEmpty(number) || number.contains("-")){
			toastTool.showMessage("无效的号码!");
		} else{
			blnResult = true;
		}
		
		return blnResult;
	}
	
	/**
	 * 高亮字段
	 * @param number
	 * @param searchKeyWord
	 * @return
	 */
	private SpannableStringBuilder getHighlightPhone(String number,String searchKeyWord){
		// Colours the first occurrence of the keyword. For number "13812345678" and keyword
		// "1234", indexOf returns 3 and the span covers characters 3 to 7, i.e. "1234". When the
		// keyword is not found the number is returned uncoloured.
		SpannableStringBuilder  numberHighlight = new SpannableStringBuilder(number);
		final int phoneIndex = StringUtils.indexOf(number,searchKeyWord);
		if (phoneIndex != -1) {
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.content_edit_exist));
			numberHighlight.setSpan(colorSpan, phoneIndex, (searchKeyWord.length() + phoneIndex), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return numberHighlight;
	}

	/**
	 * 通话记录界面
	 * 
	 */
	public static class CalllogListViewModel extends ViewModel {
		private HeaderViewPanel headerViewPanel;
		private FoundationListView listView;
		private DialerPanelView dialerPanelView;
		private View.OnClickListener callLogNumberOnClickListener = null;
		private View.OnClickListener callTypeImgOnClickListener = null;
		private RelativeLayout rlDownLoadPublicPhones;
		private TextView txtDownloadPublicPhones;
		private ImageView imgDownloadPublicPhones;
		private DialerConfirmView dialerConfirmView;
		private LinearLayout notFondLayout;
		private TextView textViewAdd;
		private TextView textViewEdit;
		private LinearLayout notCallLogLayout;
		private LinearLayout noSearchCallLogLayout;
		private GhostSyncListItemView downloadCallLogView;
		private View.OnClickListener avatarOnClickListener = null;

		public View.OnClickListener getAvatarOnClickListener() {
			return avatarOnClickListener;
		}

		public void setAvatarOnClickListener(
				View.OnClickListener avatarOnClickListener) {
			this.avatarOnClickListener = avatarOnClickListener;
		}

		public HeaderViewPanel getHeaderViewPanel() {
			return headerViewPanel;
		}

		public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}

		public FoundationListView getListView() {
			return listView;
		}

		public void setListView(FoundationListView listView) {
			this.listView = listView;
		}

		public DialerPanelView getDialerPanelView() {
			return dialerPanelView;
		}

		public void setDialerPanelView(DialerPanelView dialerPanelView) {
			this.dialerPanelView = dialerPanelView;
		}

		public View.OnClickListener getCallTypeImgOnClickListener() {
			return callTypeImgOnClickListener;
		}

		public void setCallTypeImgOnClickListener(
				View.OnClickListener callTypeImgOnClickListener) {
			this.callTypeImgOnClickListener = callTypeImgOnClickListener;
		}

		public RelativeLayout getRlDownLoadPublicPhones() {
			return rlDownLoadPublicPhones;
		}

		public void setRlDownLoadPublicPhones(
				RelativeLayout rlDownLoadPublicPhones) {
			this.rlDownLoadPublicPhones = rlDownLoadPublicPhones;
		}

		public TextView getTxtDownloadPublicPhones() {
			return txtDownloadPublicPhones;
		}

		public void setTxtDownloadPublicPhones(TextView txtDownloadPublicPhones) {
			this.txtDownloadPublicPhones = txtDownloadPublicPhones;
		}

		public ImageView getImgDownloadPublicPhones() {
			return imgDownloadPublicPhones;
		}

		public void setImgDownloadPublicPhones(ImageView imgDownloadPublicPhones) {
			this.imgDownloadPublicPhones = imgDownloadPublicPhones;
		}

		public DialerConfirmView getDialerConfirmView() {
			return dialerConfirmView;
		}

		public void setDialerConfirmView(DialerConfirmView dialerConfirmView) {
			this.dialerConfirmView = dialerConfirmView;
		}

		public LinearLayout getNotFondLayout() {
			return notFondLayout;
		}

		public void setNotFondLayout(LinearLayout notFondLayout) {
			this.notFondLayout = notFondLayout;
		}

		public TextView getTextViewAdd() {
			return textViewAdd;
		}

		public void setTextViewAdd(TextView textViewAdd) {
			this.textViewAdd = textViewAdd;
		}

		public TextView getTextViewEdit() {
			return textViewEdit;
		}

		public void setTextViewEdit(TextView textViewEdit) {
			this.textViewEdit = textViewEdit;
		}

		public LinearLayout getNotCallLogLayout() {
			return notCallLogLayout;
		}

		public void setNotCallLogLayout(LinearLayout notCallLogLayout) {
			this.notCallLogLayout = notCallLogLayout;
		}

		public GhostSyncListItemView getDownloadCallLogView() {
			return downloadCallLogView;
		}

		public void setDownloadCallLogView(GhostSyncListItemView downloadCallLogView) {
			this.downloadCallLogView = downloadCallLogView;
		}

		public LinearLayout getNoSearchCallLogLayout() {
			return noSearchCallLogLayout;
		}

		public void setNoSearchCallLogLayout(LinearLayout noSearchCallLogLayout) {
			this.noSearchCallLogLayout = noSearchCallLogLayout;
		}
		
	}

	/**
	 * Binds one row per cursor position. Each row's Long value is the raw contact id for search
	 * hits or the call-log id for log entries.
	 */
	public class CalllogListAdapter extends FoundationListAdapter<CalllogListItemView, Long> {

		public CalllogListAdapter(Activity context, Cursor cursor) {
			super(context, cursor, R.layout.callog_list_item);
		}



		protected Long populateListItem(final CalllogListItemView listItem, Context content, Cursor cursor) {
			Long rawId;
			// Search hits are converted into a temporary Calllog, so the same row view, the call
			// button and doCall can treat them like log entries. A contact with no phones gets an
			// empty number.
			if (CalllogListViewAdapter.this.isSearch) {
				ListCursor<SearchContact> listcursor = (ListCursor<SearchContact>) cursor;
				SearchContact searchContact = listcursor.getItem();
				String number = "";
				if (searchContact.getPhones().size() > 0) {
					number = searchContact.getPhones().get(searchContact.getNumberIndex());
				}
				Calllog calllog = new Calllog();
				calllog.setDisplayName(searchContact.getName());
				calllog.setNumber(number);
				populateSearchListItem(listItem, calllog);
				Contact contact = new Contact();
				contact.setContactId(searchContact.getContactId());
				contact.setRawContactId(searchContact.getRawContactId());
				loadContactPhoto(listItem, calllog, contact);
				rawId = searchContact.getRawContactId();
			}else {
				ListCursor<Calllog> listCursor = (ListCursor<Calllog>) cursor;
				final Calllog calllog = listCursor.getItem();
				// For log entries the matching contact comes from cacheManager by number. It may
				// be null, in which case parserDisplayName falls back to the number.
				Contact contact = cacheManager.getContactByPhone(calllog.getNumber());
				this.parserDisplayName(calllog, contact);
				populateListItem(listItem, calllog);
				populateListItemOtherInfo(listItem, calllog, contact);
				// Recent-contact mode turns the row into a contact summary. The call button
				// carries this calllog as its tag, and the count text uses the number of child
				// entries; for example, 4 children gives "最近通话4次".
				if (CalllogListViewAdapter.this.callType == CallItem.Type.RECENT_CONTACT) {
					listItem.getCallImage().setVisibility(View.VISIBLE);
					listItem.getCallImage().setTag(calllog);
					listItem.getRightViewGroup().setVisibility(View.GONE);
					listItem.getLastCallTime().setVisibility(View.GONE);
					listItem.getCallListCountLinear().setVisibility(View.VISIBLE);
					listItem.getCallListCountText().setText("最近通话" + calllog.getChildren().size() + "次");
					listItem.getAttribution().setVisibility(View.GONE);
					setCallViewOnClickListener(listItem.getCallImage(), listItem);
				}
				// Long.parseLong throws NumberFormatException if the calllog id is null or not
				// numeric.
				rawId = Long.parseLong(calllog.getId());
			}
			return rawId;
		}

		private void populateListItemOtherInfo(CalllogListItemView listItem, Calllog calllog, Contact contact) {
			// A non-blank public-number name overrides the row's contact text and is also written
			// back into the calllog. Because the same calllog becomes the row's tag, later taps
			// see that name.
			PublicTelephone publicTelephone = CalllogListViewAdapter.this.publicPhoneManager.queryPublicTelephone(getActivity(), calllog.getNumber());
			setDescription(calllog.getNumber(), listItem);
			if (StringUtils.isNotBlank(publicTelephone.getCpName())) {
				listItem.setContact(publicTelephone.getCpName());
				calllog.setDisplayName(publicTelephone.getCpName());
			}
			loadContactPhoto(listItem, calllog, contact);
			// The row and its right-hand group both carry the calllog as their tag, so their click
			// listeners can recover the entry.
			listItem.getView().setTag(calllog);
			listItem.getRightViewGroup().setTag(calllog);
		}

		private void parserDisplayName(Calllog calllog, Contact contact) {
			// The display name starts as the number and is replaced by a non-blank contact name. A
			// name still equal to "-2" after that has both its name and number replaced with
			// "私人号码".
			calllog.setDisplayName(calllog.getNumber());
			if (contact != null && StringUtils.isNotBlank(contact.getDisplayName())) {
				calllog.setDisplayName(contact.getDisplayName());
			}

			if (calllog.getDisplayName().equals("-2")) {
				calllog.setDisplayName("私人号码");
				calllog.setNumber("私人号码");
			}

		}

		private void populateSearchListItem(CalllogListItemView listItem, Calllog calllog) {
			listItem.setContact(calllog.getDisplayName());
			listItem.getLastCallTime().setVisibility(View.GONE);
			final String searchKeyWord = CalllogListViewAdapter.this.getSearchKeyWord();
			// The number is highlighted with the current search keyword. The last-call time and
			// right-hand group are hidden, and only the call button is shown.
			listItem.setNumber(CalllogListViewAdapter.this.getHighlightPhone(calllog.getNumber(),searchKeyWord));
			setDescription(calllog.getNumber(), listItem);
			listItem.getCallImage().setVisibility(View.VISIBLE);
			listItem.getCallImage().setTag(calllog);
			listItem.getView().setTag(calllog);
			listItem.getRightViewGroup().setVisibility(View.GONE);
			setCallViewOnClickListener(listItem.getCallImage(), listItem);
		}

		private void populateListItem(CalllogListItemView listItem, Calllog calllog) {
			listItem.setContact(calllog.getDisplayName());
			// Call time is treated as epoch milliseconds. IP-dialed calls display with the
			// configured prefix in front, so prefix P and number N show as "PN", while the stored
			// calllog number is unchanged.
			listItem.setLastCallTime(DateUtils.format(new Date(calllog.getTime().longValue()), false));
			if (calllog.isIpDial()) {
				listItem.setNumber(dialSettings.ipPrefix().get() + calllog.getNumber());
			} else {
				listItem.setNumber(calllog.getNumber());
			}
			listItem.setCallType(calllog.getType());
			listItem.setCallCount(calllog.getChildCount());
			listItem.setRightViewGroupOnClickListner(CalllogListViewAdapter.this.getModel().getCallTypeImgOnClickListener());
		}

		/**
		 * 加载联系人头像
		 * 
		 * @param listItem
		 * @param calllog
		 * @param contact
		 */
		private void loadContactPhoto(final CalllogListItemView listItem, final Calllog calllog, final Contact contact) {
			// Sets the default avatar immediately and resolves the real picture on a background
			// Runner. A missing or non-positive raw contact id uses the number's logo if TelUtils
			// has one; otherwise the photo is loaded by raw contact id. Results are posted through
			// handler and applied only when the avatar's tag is still this calllog.
			listItem.setAvatar(R.drawable.default_avatar);

			new Runner(new BackgroundJob() {
				@Override
				public void prepare(Runner.Info info) {
				}

				@Override
				public Object run(Runner.Info info) {
					PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
					Long rawid = contact == null ? null : contact.getRawContactId();
					if (rawid == null || rawid.longValue() <= 0) {
						if (TelUtils.findTelLogo(calllog.getNumber()) != null) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									// The identity check keeps the avatar correct after recycling:
									// if the row view has since been bound to another Calllog,
									// this older result is dropped.
									if (listItem.getAvatar().getTag() == calllog) {
										listItem.setAvatar(TelUtils.findTelLogo(calllog.getNumber()));
									}
								}
							});
						}
					} else {
						final Bitmap photoBitmap = photoManager.loadPhtoByContactRawId(contact.getRawContactId());
						if (photoBitmap != null) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (listItem.getAvatar().getTag() == calllog) {
										listItem.getAvatar().setAvatar(photoBitmap);
									}
								}
							});
						}
					}

					return null;
				}

				@Override
				public void onComplete(Runner.Info info, Object param) {
				}
			}).execute();

			// The tag is what the posted updates compare against, so it marks which calllog the
			// avatar now belongs to.
			listItem.getAvatar().setTag(calllog);
			CalllogListViewModel model = CalllogListViewAdapter.this.getModel();
			listItem.setAvatarOnClickListner(model.getAvatarOnClickListener());
		}

		/**
		 * 设置归属地
		 * 
		 */
		private void setDescription(String phoneNumber, CalllogListItemView listItem) {
			// The attribution text comes from the hcode manager's lookup of the raw number, and is
			// called for both search rows and log rows.
			String city = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(phoneNumber);
			listItem.setAttribution(city);

		}

	}
}
