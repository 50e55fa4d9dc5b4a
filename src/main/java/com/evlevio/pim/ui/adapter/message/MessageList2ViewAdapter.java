/*
 * Builds and drives the main SMS list screen. doSetup inflates the layout, stores its widgets in a
 * MessageList2ViewModel and prepares two header rows from the list-item layout: one for
 * notification messages and one for encrypted messages. listViewDatabind takes a cursor and picks
 * a thread adapter or a favorite-message adapter from the public sort field. It then runs
 * SmsListLayoutDisplayController to show or hide the content, empty and no-result layouts. Rows
 * turn addresses into display names through the cache manager and other lookups, falling back to
 * the number. The encrypted header is filled from the newest encrypted message, its unread or
 * total count, and its time.
 */
package com.evlevio.pim.ui.adapter.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.NDKManager2;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.SecurityLoginActivity;
import com.evlevio.pim.ui.view.GhostSyncListItemView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.ListNullContentView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.message.FavoriteMessageListItemView;
import com.evlevio.pim.ui.view.message.MessageListItemView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Screen adapter for the message list; the widgets it touches all come from the model built in
 * doSetup, so doSetup has to run before initView, listViewDatabind or the header methods.
 */
public class MessageList2ViewAdapter extends ViewAdapter<MessageList2ViewAdapter.MessageList2ViewModel> {
	
	/**
	 * View model filled by doSetup; the methods below reach it through getModel().
	 */
	private MessageList2ViewModel model;
	/**
	 * Static, so every instance and the inner adapters and controller share one message manager
	 * for thread, SMS and status queries.
	 */
	private static MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
	public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
	private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
	/**
	 * Encrypted-message store over the shared SQLite template; it supplies the newest encrypted
	 * message, the unread count and the total count for the encrypted header row.
	 */
	EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);
	/**
	 * Search-mode flag, changed and read only through setSearch and isSearch.
	 */
	private boolean isSearch = false;
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

	/**
	 * Reset to true on every listViewDatabind call.
	 */
	private boolean showQuickPanelAction = true;
	private Log logger = Log.build(MessageListViewAdapter.class);
	/**
	 * First visible list position, refreshed by initView and after each display pass of
	 * SmsListLayoutDisplayController.
	 */
	public int currentListIndex = 0;
	public boolean permissionLimited;
	/**
	 * Current list filter. FAVORITE selects message-level rows; any other value, null included,
	 * selects thread rows. ALL, UNREAD and FAVORITE also decide which empty-state layouts appear.
	 */
	public MessageSort sort;
	/**
	 * Banner asking the user to make this app the default SMS app; assigned in setSmsSetting.
	 */
	public RelativeLayout title_setting_relative;
	/**
	 * Parses encrypted-message timestamps in English form: abbreviated month, day, year, then
	 * 12-hour time with seconds and an AM/PM marker.
	 */
	SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);
    private ToastTool toastTool;

	/**
	 * The toast helper is bound to the activity passed in here.
	 */
	public MessageList2ViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}

	/**
	 * Inflates the screen and wires every widget into a fresh model. The notification header is
	 * added to the list here, while the encrypted header is only inflated; addEncryptMsgLable adds
	 * it later.
	 */
	@Override
	protected MessageList2ViewModel doSetup() {
		View root = LayoutInflater.from(getActivity()).inflate(
				R.layout.msg_list_activity, null);
		model = new MessageList2ViewModel();
		model.setRoot(root);
		model.setSearchBar((EditText) root.findViewById(R.id.edit_search));
		// Sets the search field's hint text.
		model.getSearchBar().setHint("信息搜索");
		model.setDeleteSearch((Button) root.findViewById(R.id.delete_search));
		model.setSmsList((ListView) root.findViewById(R.id.listSMS));
		model.setHeaderViewPanel((HeaderViewPanel) root.findViewById(R.id.header_view));

		model.setAllMessageLayout((RelativeLayout) root.findViewById(R.id.rl_all_content_layout));
		model.setNoMessageLayout((LinearLayout) root.findViewById(R.id.no_message_list_layout));
		model.setSmsListContainer((LinearLayout) root.findViewById(R.id.ll_list_layout));
		model.setNoSearchSmsLayout((LinearLayout) root.findViewById(R.id.no_search_message_layout));
		model.setNoMessageText((TextView) root.findViewById(R.id.no_message_text));
		// The cloud-restore row is created in code, not found in the layout;
		// setupListNullContentView later adds it to the empty-state view.
		model.setDownloadSmsView(new GhostSyncListItemView(getActivity()));
		model.setWriteSmsLayout((RelativeLayout) root.findViewById(R.id.float_circle_layout));
		model.setWriteSmsIcon((ImageView) root.findViewById(R.id.float_circle_icon));
		// Header title text with a down-arrow drawable.
		model.getHeaderViewPanel().setMiddleView("短信", R.drawable.icon_down);
		// 通知短信
		model.setNotificationMsgLabel(LayoutInflater.from(getActivity())
				.inflate(R.layout.msg_list_item, null));
		model.setNotificationMsgText((TextView) model.getNotificationMsgLabel()
				.findViewById(R.id.notification_msg_label));
		model.setNotificationMsgLastDate((TextView) model
				.getNotificationMsgLabel().findViewById(R.id.message_time));
		model.setNotificationMsgNewMsg((TextView) model.getNotificationMsgLabel().findViewById(R.id.unread_num_view));
		model.setArrow((ImageView) model.getNotificationMsgLabel().findViewById(R.id.iv_right_arrow));
		model.setDescription((TextView) model.getNotificationMsgLabel().findViewById(R.id.description));
		model.setNotificationMsgLableLeftIcon((ImageView) model.getNotificationMsgLabel().findViewById(R.id.msg_list_lable_left_icon));
		// The header is added before any adapter is set, because older Android versions reject
		// addHeaderView once an adapter has been attached.
		model.getSmsList().addHeaderView(model.getNotificationMsgLabel());

		// 加密短信
		model.setEncryptedMsgLabel(LayoutInflater.from(getActivity()).inflate(R.layout.msg_list_item, null));
		model.setEncryptedMsgText((TextView) model.getEncryptedMsgLabel().findViewById(R.id.notification_msg_label));
		model.setEncryptedMsgLastDate((TextView) model.getEncryptedMsgLabel().findViewById(R.id.message_time));
		model.setEncryptedMsgNewMsg((TextView) model.getEncryptedMsgLabel().findViewById(R.id.unread_num_view));
		model.setEncryptedArrow((ImageView) model.getEncryptedMsgLabel().findViewById(R.id.iv_right_arrow));
		model.setEncryptedMsgDesc((TextView) model.getEncryptedMsgLabel().findViewById(R.id.description));
		// unread_num_view is looked up again, so encryptionUnreadNumView and encryptedMsgNewMsg
		// refer to the same TextView.
		model.setEncryptionUnreadNumView((TextView) model.getEncryptedMsgLabel().findViewById(R.id.unread_num_view));
		model.setEncryptionCountView((TextView) model.getEncryptedMsgLabel().findViewById(R.id.message_count));
		model.setEncryptionnMsgLableLeftIcon((ImageView) model.getEncryptedMsgLabel().findViewById(R.id.msg_list_lable_left_icon));
		// Sets up the default-SMS-app banner last, after the model is complete.
		setSmsSetting(root);
		return model;
	}

	/**
	 * Shows the banner only when this app is not the default SMS app. Tapping the image hides it.
	 * Tapping the text hides it and asks DeviceUtils to make this app the default.
	 */
	private void setSmsSetting(View root){
		title_setting_relative = (RelativeLayout) root.findViewById(R.id.title_setting_relative);
		ImageView title_setting_img = (ImageView) root.findViewById(R.id.title_setting_img);
		TextView title_setting_text = (TextView) root.findViewById(R.id.title_setting_text);
		if(!DeviceUtils.isDefaultMessageApp(getActivity())){
			title_setting_relative.setVisibility(View.VISIBLE);
		}else{
			title_setting_relative.setVisibility(View.GONE);
		}
		title_setting_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				title_setting_relative.setVisibility(View.GONE);
			}
		});
		// Builds the banner text so that part of it can be coloured separately.
		SpannableStringBuilder style = new SpannableStringBuilder("使用短信功能，需设为默认应用。点此设置");
		style.clearSpans();  // should clear old spans
		// Colours only the last four characters of the sentence, from length minus 4 to length;
		// these are the tappable call to action.
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#47b520")), "使用短信功能，需设为默认应用。点此设置".length() - 4,"使用短信功能，需设为默认应用。点此设置".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		title_setting_text.setText(style);
		title_setting_text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				title_setting_relative.setVisibility(View.GONE);
				DeviceUtils.setDefaultMessageApp(getActivity());
			}
		});
	}
	/**
	 * Builds the empty-state content, then records the current first visible position.
	 */
	public void initView(Context ctx) {
		setupListNullContentView(ctx);
		currentListIndex = getModel().getSmsList().getFirstVisiblePosition();
	}

	/**
	 * Returns the trimmed search text, or an empty string when the field holds only spaces; each
	 * thread row uses it as its highlight keywords.
	 */
	public String getSearchWord() {
		return StringUtils.trimToEmpty(getModel().getSearchBar().getText()
				.toString());
	}

	/**
	 * Debug-style toast that echoes the tapped thread id.
	 */
	public void showListItem(String threadId) {
		Toast.makeText(getActivity(), "you click is " + threadId,
				Toast.LENGTH_SHORT).show();
	}

	public void setSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	public boolean isSearch() {
		return isSearch;
	}

	public void setShowQuickPanelAction(boolean showQuickPanelAction) {
		this.showQuickPanelAction = showQuickPanelAction;
	}

	/**
	 * Sets a new adapter over the given cursor each time, then recomputes which screen sections
	 * are visible for that cursor.
	 */
	public void listViewDatabind(Cursor cursor) {
		getModel().getHeaderViewPanel().getMiddleTextView().getText().toString();
		setShowQuickPanelAction(true);
		// The FAVORITE cursor holds single messages, read by smsCursorToMessage. Every other sort
		// holds threads, read by threadCursorTransformer.
		if(sort == MessageSort.FAVORITE){
			getModel().getSmsList().setAdapter(
					new FavoriteMessageListAdapter(getActivity(), cursor,
							R.layout.fav_msg_list_item));
		}else{
			getModel().getSmsList().setAdapter(
					new MessageListAdapter(getActivity(), cursor,
							R.layout.msg_list_item));
		}

		// 对短信主界面的列表显示状态进行设置
		new SmsListLayoutDisplayController(cursor).display();
	}

	/**
	 * Styles the list and adds the encrypted header after the notification header, so it shows as
	 * the second header row, then fills its content.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void addEncryptMsgLable() {
		ListView mMsgThreads = getModel().smsList;
		// Overscroll control exists from API level 9, so it is only switched off when the parsed
		// SDK level is above 8.
		if(Integer.valueOf(android.os.Build.VERSION.SDK) > 8){
			mMsgThreads.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		}
		// Divider height of 1 dp, converted to pixels for this screen density.
		mMsgThreads.setDividerHeight(DensityUtil.getPx(getActivity(), 1));
		mMsgThreads.setDivider(getActivity().getResources().getDrawable(R.drawable.divider_bright));
		getModel().getSmsList().addHeaderView(getModel().getEncryptedMsgLabel());
		setEncryptionMsgLableContent();
	}

	/**
	 * Fills the encrypted header row. With an account and at least one encrypted message, it shows
	 * the counterpart's name and the body, an unread badge or total count, and a relative time.
	 * With an account and no message, the detail views are made INVISIBLE, so the row keeps its
	 * height. Without an account, only the icon, title and arrow are set.
	 */
	public void setEncryptionMsgLableContent() {
		if (null != getModel().getEncryptedMsgLabel()) {
			getModel().getEncryptionnMsgLableLeftIcon().setVisibility(View.VISIBLE);
			getModel().getEncryptionnMsgLableLeftIcon().setBackgroundResource(R.drawable.message_list_lock_icon);
			getModel().getEncryptedMsgText().setText("加密短信");
			getModel().getEncryptedMsgText().setVisibility(View.VISIBLE);
			getModel().getEncryptedArrow().setVisibility(View.VISIBLE);
			// A non-null result from hasAccount means an account is signed in; only then are the
			// encrypted tables read.
			if (null != accountManager.hasAccount()) {
				EncodeMessageResponseMsgList.EncryptMessage entiy = manager.queryMAXNewEncryptMessage();
				// The user's own number, read from the stored sync account, is compared with the
				// message's recipient to find the other party.
				String selfPhoneNumber = preferenceKeyManager.getAccountSettings()
						.syncAccount().get().tag5.toString();
				if (null != entiy) {
					getModel().getEncryptionUnreadNumView().setVisibility(View.VISIBLE);
					getModel().getEncryptionCountView().setVisibility(View.VISIBLE);
					getModel().getNotificationMsgLastDate().setVisibility(View.VISIBLE);
					getModel().getEncryptedMsgLastDate().setVisibility(View.VISIBLE);
					getModel().getEncryptedMsgDesc().setVisibility(View.VISIBLE);

					String name = "";
					// If the user received the message, the sender is shown; otherwise the
					// recipient is. Either way a cached contact display name is preferred, and the
					// raw number is used when that name is empty.
					if (entiy.getRecmobile().equals(selfPhoneNumber)) {
						Contact c = cacheManager.getContactByPhone(entiy.getSendmobile());
						if (c != null && c.getName() != null)
							name = c.getName().getDisplayName();
						if (TextUtils.isEmpty(name)) {
							name = entiy.getSendmobile();
						}
					} else {
						Contact c = cacheManager.getContactByPhone(entiy.getRecmobile());
						if (c != null && c.getName() != null)
							name = c.getName().getDisplayName();
						if (TextUtils.isEmpty(name)) {
							name = entiy.getRecmobile();
						}
					}

					NDKManager2 ndkmanger = new NDKManager2();
					String smsbody = "";
					// The body is decoded natively only after a successful authentication;
					// otherwise the stored body text is shown as it is.
					if(PimApplication.authenticationIsSucceed){
						smsbody = ndkmanger.decodeSMSBody(entiy.getSmsbody(), entiy.getSmsencrypt());
					}else{
						smsbody = entiy.getSmsbody();
					}
					// Description reads "name:body".
					getModel().getEncryptedMsgDesc().setText(name + ":" + smsbody);
					int num = manager.getUnReadSmsCount(selfPhoneNumber);
					// Unread messages take priority. For example, 3 unread shows a "3" badge and
					// hides the count. With 0 unread, the total, say 12, shows as "(12)" and the
					// badge is hidden.
					if (num > 0) {
						getModel().getEncryptionUnreadNumView().setVisibility(View.VISIBLE);
						getModel().getEncryptionUnreadNumView().setText(num + "");
						getModel().getEncryptionCountView().setVisibility(View.GONE);
					} else {
						num = manager.queryAllCount();
						getModel().getEncryptionUnreadNumView().setVisibility(View.GONE);
						getModel().getEncryptionCountView().setVisibility(View.VISIBLE);
						getModel().getEncryptionCountView().setText("(" + num + ")");
					}

					// The stored time string is parsed with dateFormatEn and copied into a new
					// Date.
					Date date=new Date(webFormatDate(entiy.getSmstime()).getTime());
					// Inside the current week, a message from today shows HH:mm, one from
					// yesterday shows a fixed label, and any other day that passes
					// isDateInCurrentWeek shows its weekday name. Outside the week, the date shows
					// as yyyy/MM/dd.
					if (date.before(DateUtils.getThisWeek().getEnd()) && date.after(DateUtils.getThisWeek().getStart())) {
						Calendar calendar = Calendar.getInstance();
						// The calendar is moved back one day, and only the yesterday comparison
						// uses it.
						calendar.add(Calendar.DATE, -1);
						// The weekday text also goes into the notification header's date view.
						getModel().getNotificationMsgLastDate().setText(DateUtils.getWeekOfDate(date));
						if (DateUtils.isSameDay(date,new Date())) {
							getModel().getEncryptedMsgLastDate().setText(DateFormat.format("HH:mm", date));
						} else if (DateUtils.isSameDay(date,calendar.getTime())) {
							getModel().getEncryptedMsgLastDate().setText("昨天");
						} else if (DateUtils.isDateInCurrentWeek(date)) {
							getModel().getEncryptedMsgLastDate().setText(DateUtils.getWeekOfDate(date));
						}
					} else {
						getModel().getEncryptedMsgLastDate().setText(DateFormat.format("yyyy/MM/dd", date));
					}
				} else {
					// INVISIBLE rather than GONE keeps the header row's layout stable when there
					// is no encrypted message.
					getModel().getEncryptionUnreadNumView().setVisibility(View.INVISIBLE);
					getModel().getEncryptionCountView().setVisibility(View.INVISIBLE);
					getModel().getNotificationMsgLastDate().setVisibility(View.INVISIBLE);
					getModel().getEncryptedMsgLastDate().setVisibility(View.INVISIBLE);
					getModel().getEncryptedMsgDesc().setVisibility(View.INVISIBLE);
				}

			}
			// Returning false leaves the long press unconsumed, so normal handling of the press
			// goes on.
			getModel().getEncryptedMsgLabel().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					{
						return false;
					}
				}
			});

		}
	}

	/**
	 * Parses an English-format time string. On a parse failure it prints the stack trace and
	 * returns null.
	 */
	public Date webFormatDate(String time) {
		Date d = null;
		try {
			d = dateFormatEn.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}return d;
	}

	/**
	 * Login prompt. Confirming clears the stored sync account, broadcasts ACCOUNT_CHANGED with no
	 * payload, then opens SecurityLoginActivity. Cancelling only dismisses the dialog.
	 */
	protected void createLoginAccountDialog() {
		DialogFactory.createMessageDialog(
				getActivity(),
				0,
				"登录天翼帐号",
				getActivity().getResources().getString(R.string.login_account_dialog_message),
				"立即登录",
				"取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The account is cleared before the broadcast, so listeners that react to
						// the event see no sync account.
						preferenceKeyManager.getAccountSettings().syncAccount().set(null);
						// Broadcast account changed event:
						CoreManagerFactory.getInstance().getPimNotifyManager()
								.changed(Notify.Event.ACCOUNT_CHANGED, null);
						Intent loginIntent = new Intent(getActivity(), SecurityLoginActivity.class);
						getActivity().startActivity(loginIntent);
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Builds the empty-state panel: a message line plus the cloud-restore row. The no-message
	 * layout is cleared before the new panel is added, so repeated calls do not stack copies.
	 */
	private void setupListNullContentView(Context ctx) {
		ListNullContentView listNullContentView = new ListNullContentView(ctx);
		listNullContentView.setTextViewRes("手机上没有发现短信，请尝试如下操作");
		LinearLayout ll = listNullContentView.getList_null_linear();

		GhostSyncListItemView downloadSmsView = getModel().getDownloadSmsView();
		downloadSmsView.setLeftImage(R.drawable.download);
		downloadSmsView.setDisplayName("从云端恢复短信");
		downloadSmsView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
		downloadSmsView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);
		// The same GhostSyncListItemView instance from the model is placed into the newly built
		// panel.
		ll.addView(downloadSmsView.getView());
		getModel().getNoMessageLayout().removeAllViews();
		getModel().getNoMessageLayout().addView(listNullContentView.getView());
	}

	/**
	 * Holds the screen's widgets, set once in doSetup; apart from the field declarations it has
	 * only plain getters and setters.
	 */
	public static class MessageList2ViewModel extends ViewModel {
		private HeaderViewPanel headerViewPanel;
		private ListView smsList;
		// 搜索界面
		private EditText searchBar;
		private Button deleteSearch;

		// 短信非空布局
		private RelativeLayout allContentLayout;

		private LinearLayout noMessageLayout;

		private LinearLayout noSearchSmsLayout;

		private LinearLayout smsListContainer;

		private TextView noMessageText;
		// 云端短信恢复组件
		private GhostSyncListItemView downloadSmsView;

		private RelativeLayout writeSmsLayout;
		private ImageView writeSmsIcon;
		// 通知短信显示栏
		private View notificationMsgLabel;

		private ImageView arrow;
		private TextView description;

		private TextView notificationMsgText;
		private TextView notificationMsgLastDate;
		private TextView notificationMsgNewMsg;

		/**
		 * Root view of the encrypted header row, a second inflation of msg_list_item.
		 */
		private View EncryptedMsgLabel;
		private TextView encryptedMsgText;
		private TextView encryptedMsgDesc;
		private TextView encryptedMsgLastDate;
		private ImageView encryptedArrow;
		private TextView encryptedMsgNewMsg;

		/**
		 * Same TextView as encryptedMsgNewMsg, since both are looked up as unread_num_view.
		 */
		private TextView encryptionUnreadNumView;
		/**
		 * Shows the total encrypted message count, in parentheses, when nothing is unread.
		 */
		private TextView encryptionCountView;

		private ImageView notificationMsgLableLeftIcon;
		private ImageView encryptionnMsgLableLeftIcon;


		/**
		 * Stays null unless a caller sets it.
		 */
		private View.OnClickListener avatarOnClickListener = null;

		public LinearLayout getSmsListContainer() {
			return smsListContainer;
		}

		public void setSmsListContainer(LinearLayout smsListContainer) {
			this.smsListContainer = smsListContainer;
		}

		public View.OnClickListener getAvatarOnClickListener() {
			return avatarOnClickListener;
		}

		public void setAvatarOnClickListener(View.OnClickListener avatarOnClickListener) {
			this.avatarOnClickListener = avatarOnClickListener;
		}

		public HeaderViewPanel getHeaderViewPanel() {
			return headerViewPanel;
		}

		public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}

		public ListView getSmsList() {
			return smsList;
		}

		public void setSmsList(ListView smsList) {
			this.smsList = smsList;
		}

		public EditText getSearchBar() {
			return searchBar;
		}

		public void setSearchBar(EditText searchBar) {
			this.searchBar = searchBar;
		}

		public Button getDeleteSearch() {
			return deleteSearch;
		}

		public void setDeleteSearch(Button deleteSearch) {
			this.deleteSearch = deleteSearch;
		}

		public RelativeLayout getAllMessageLayout() {
			return allContentLayout;
		}

		public void setAllMessageLayout(
				RelativeLayout allContentLayout) {
			this.allContentLayout = allContentLayout;
		}

		public LinearLayout getNoMessageLayout() {
			return noMessageLayout;
		}

		public void setNoMessageLayout(LinearLayout noMessageLayout) {
			this.noMessageLayout = noMessageLayout;
		}

		public LinearLayout getNoSearchSmsLayout() {
			return noSearchSmsLayout;
		}

		public void setNoSearchSmsLayout(
				LinearLayout noSearchSmsLayout) {
			this.noSearchSmsLayout = noSearchSmsLayout;
		}

		public TextView getNoMessageText() {
			return noMessageText;
		}

		public void setNoMessageText(TextView noMessageText) {
			this.noMessageText = noMessageText;
		}

		public GhostSyncListItemView getDownloadSmsView() {
			return downloadSmsView;
		}

		public void setDownloadSmsView(
				GhostSyncListItemView downloadSmsView) {
			this.downloadSmsView = downloadSmsView;
		}

		public RelativeLayout getWriteSmsLayout() {
			return writeSmsLayout;
		}

		public void setWriteSmsLayout(RelativeLayout writeSmsLayout) {
			this.writeSmsLayout = writeSmsLayout;
		}

		public ImageView getWriteSmsIcon() {
			return writeSmsIcon;
		}

		public void setWriteSmsIcon(ImageView writeSmsIcon) {
			this.writeSmsIcon = writeSmsIcon;
		}

		public View getNotificationMsgLabel() {
			return notificationMsgLabel;
		}

		public void setNotificationMsgLabel(View notificationMsgLabel) {
			this.notificationMsgLabel = notificationMsgLabel;
		}

		public ImageView getArrow() {
			return arrow;
		}

		public void setArrow(ImageView arrow) {
			this.arrow = arrow;
		}

		public TextView getDescription() {
			return description;
		}

		public void setDescription(TextView description) {
			this.description = description;
		}

		public TextView getNotificationMsgText() {
			return notificationMsgText;
		}

		public void setNotificationMsgText(TextView notificationMsgText) {
			this.notificationMsgText = notificationMsgText;
		}

		public TextView getNotificationMsgNewMsg() {
			return notificationMsgNewMsg;
		}

		public void setNotificationMsgNewMsg(
				TextView notificationMsgNewMsg) {
			this.notificationMsgNewMsg = notificationMsgNewMsg;
		}

		public TextView getNotificationMsgLastDate() {
			return notificationMsgLastDate;
		}

		public void setNotificationMsgLastDate(
				TextView notificationMsgLastDate) {
			this.notificationMsgLastDate = notificationMsgLastDate;
		}

		public View getEncryptedMsgLabel() {
			return EncryptedMsgLabel;
		}

		public void setEncryptedMsgLabel(View encryptedMsgLabel) {
			EncryptedMsgLabel = encryptedMsgLabel;
		}

		public TextView getEncryptedMsgText() {
			return encryptedMsgText;
		}

		public void setEncryptedMsgText(TextView encryptedMsgText) {
			this.encryptedMsgText = encryptedMsgText;
		}

		public TextView getEncryptedMsgDesc() {
			return encryptedMsgDesc;
		}

		public void setEncryptedMsgDesc(TextView encryptedMsgDesc) {
			this.encryptedMsgDesc = encryptedMsgDesc;
		}

		public TextView getEncryptedMsgLastDate() {
			return encryptedMsgLastDate;
		}

		public void setEncryptedMsgLastDate(
				TextView encryptedMsgLastDate) {
			this.encryptedMsgLastDate = encryptedMsgLastDate;
		}

		public ImageView getEncryptedArrow() {
			return encryptedArrow;
		}

		public void setEncryptedArrow(ImageView encryptedArrow) {
			this.encryptedArrow = encryptedArrow;
		}

		public TextView getEncryptedMsgNewMsg() {
			return encryptedMsgNewMsg;
		}

		public void setEncryptedMsgNewMsg(
				TextView encryptedMsgNewMsg) {
			this.encryptedMsgNewMsg = encryptedMsgNewMsg;
		}

		public void setEncryptionUnreadNumView(TextView encryptionUnreadNumView) {
			this.encryptionUnreadNumView = encryptionUnreadNumView;
		}

		public TextView getEncryptionUnreadNumView() {
			return encryptionUnreadNumView;
		}

		public void setEncryptionCountView(TextView encryptionCountView) {
			this.encryptionCountView = encryptionCountView;
		}

		public TextView getEncryptionCountView() {
			return encryptionCountView;
		}

		public void setNotificationMsgLableLeftIcon(ImageView notificationMsgLableLeftIcon) {
			this.notificationMsgLableLeftIcon = notificationMsgLableLeftIcon;
		}

		public ImageView getNotificationMsgLableLeftIcon() {
			return notificationMsgLableLeftIcon;
		}

		public void setEncryptionnMsgLableLeftIcon(ImageView encryptionnMsgLableLeftIcon) {
			this.encryptionnMsgLableLeftIcon = encryptionnMsgLableLeftIcon;
		}

		public ImageView getEncryptionnMsgLableLeftIcon() {
			return encryptionnMsgLableLeftIcon;
		}
	}

	/**
	 * 控制消息主界面上的各个视图是否显示
	 */
	class SmsListLayoutDisplayController {

		/**
		 * Cursor of the bound list, which may be null.
		 */
		private Cursor cursor;
		/**
		 * Cursor of notification threads, opened in the constructor and closed at the end of
		 * display.
		 */
		private Cursor notiCursor;

		/**
		 * Opens the notification-thread cursor right away, so display must be called to close it.
		 */
		SmsListLayoutDisplayController(Cursor cursor) {
			this.cursor = cursor;
			notiCursor = msgManager.findThreads(true);
		}

		/**
		 * Sets the three layout visibilities from the two cursors and the sort, closes the
		 * notification cursor, then saves the list's first visible position.
		 */
		void display() {
			setAllMessageViewDisplay();

			setNoMessageViewDisplay();

			setNoSearchResultDisplay();

			if (notiCursor != null) {
				notiCursor.close();
			}

			currentListIndex = getModel().getSmsList().getFirstVisiblePosition();
		}

		/**
		 * For ALL, the content layout is hidden only when both cursors are null. For any other
		 * sort, it stays visible.
		 */
		private void setAllMessageViewDisplay() {
			if (sort == MessageSort.ALL) {
				if (cursor == null && notiCursor == null) {
					getModel().getAllMessageLayout().setVisibility(View.GONE);
				} else {
					getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
				}
			} else {
				getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
			}
			logger.debug("#### ALLMessageView visibility:"
					+ String.valueOf(getModel().getAllMessageLayout().getVisibility()));

		}

		/**
		 * Shows the empty-state layout only when both cursors are non-null, both have 0 rows and
		 * the sort is ALL. For example, 0 threads with 2 notification threads keeps it hidden. Any
		 * exception is printed and leaves the visibility unchanged.
		 */
		private void setNoMessageViewDisplay() {
			try {
			if (cursor == null || notiCursor == null) {
				getModel().getNoMessageLayout().setVisibility(View.GONE);
			} else if (cursor.getCount() == 0 && notiCursor.getCount() == 0 && sort == MessageSort.ALL) {
				getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
			} else {
				getModel().getNoMessageLayout().setVisibility(View.GONE);
			}
			}catch (NullPointerException e){
				e.printStackTrace();
			}catch (Exception e){
				e.printStackTrace();
			}
		}

		/**
		 * Builds the same empty-state panel as setupListNullContentView and replaces the
		 * no-message layout's children with it.
		 */
		private void setupListNullSmsView(Context ctx) {
			ListNullContentView listNullContentView = new ListNullContentView(ctx);
			listNullContentView.setTextViewRes("手机上没有发现短信，请尝试如下操作");
			LinearLayout ll = listNullContentView.getList_null_linear();

			GhostSyncListItemView downloadSmsView = getModel().getDownloadSmsView();
			downloadSmsView.setLeftImage(R.drawable.download);
			downloadSmsView.setDisplayName("从云端恢复短信");
			downloadSmsView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
			downloadSmsView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);
			ll.addView(downloadSmsView.getView());
			getModel().getNoMessageLayout().removeAllViews();
			getModel().getNoMessageLayout().addView(listNullContentView.getView());
		}

		/**
		 * The no-result layout appears only for UNREAD or FAVORITE when the cursor exists and has
		 * 0 rows. A null cursor, or the ALL sort, hides it.
		 */
		private void setNoSearchResultDisplay() {
			if (cursor != null && cursor.getCount() == 0
					&& (sort == MessageSort.UNREAD || sort == MessageSort.FAVORITE)) {
				getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
			} else {
				getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
			}
			logger.debug("#### NoSearchView visibility:"
					+ String.valueOf(getModel().getNoSearchSmsLayout().getVisibility()));

		}

	}

	/**
	 * Thread-row adapter. For each row it reads the thread, the state of its SMS, the snippet,
	 * counts and time, and turns every address into a display name.
	 */
	public class MessageListAdapter extends
			FoundationListAdapter<MessageListItemView, Long> {
		/**
		 * Maps each row view to the thread id it was last bound to. Weak keys let discarded views
		 * drop out. The map is synchronized because the asynchronous lookup callback reads it.
		 */
		private final Map<MessageListItemView, Long> boundThreadIds =
				Collections.synchronizedMap(new WeakHashMap<MessageListItemView, Long>());

		public MessageListAdapter(Activity ctx, Cursor cur, int itemViewResId) {
			super(ctx, cur, itemViewResId);
		}

		/**
		 * Fills one thread row and returns the thread id as the row value; the time taken is
		 * logged.
		 */
		@Override
		protected Long populateListItem(final MessageListItemView listItem,
				Context context, Cursor cur) {
			TimeSpan perf = new TimeSpan();
			perf.start();

			MessageThread mt = msgManager.threadCursorTransformer(cur);

			// A one-element array lets the anonymous closure write the status. It starts as
			// COMPLETE, which stays if the closure is never called.
			final MessageInfo.SmsStatus[] status = {
					MessageInfo.SmsStatus.COMPLETE };

			// Queries the thread's SMS in descending order; a status column equal to FAILED marks
			// the row as failed, and any other value marks it complete.
			CursorTemplate.one(msgManager.findSms(mt.getId(), "desc"),
					new Closure<Cursor>() {
						@Override
						public boolean execute(Cursor c) {
							int sms_status = CursorUtils.getInt(c, "status");
							if (sms_status == MessageInfo.SmsStatus.FAILED.getValue()) {
								status[0] = MessageInfo.SmsStatus.FAILED;
							} else {
								status[0] = MessageInfo.SmsStatus.COMPLETE;
							}
							return true;
						}
					});

			listItem.setKeywords(getSearchWord());

			listItem.showNotiLabel(mt);
			listItem.showDraftLabel(mt);
			// The send status is applied only to threads without a draft.
			if(!mt.isHasDraft()) {
			listItem.setStatus(status[0]);
			}
			listItem.setMsg(mt.getSnippet());
			logger.debug("mt.getSnippet()====="+mt.getSnippet());
			listItem.setMsgCount(mt.getMessageCount());

			// The thread time is taken as epoch milliseconds.
			Long time = mt.getTime();
			Date date=new Date();
			date.setTime(time);
			listItem.setLastMsgTime(date);
			// 低版本系统下地址可能以逗号拼接在第一项中，需拆分
			if (Build.VERSION.SDK_INT < 23) {
				// For example, a first address of "123,456" becomes the list ["123","456"]; only
				// the first entry is checked and split.
				if (null != mt.getAddress() && mt.getAddress().size() > 0 && null != mt.getAddress().get(0) && mt.getAddress().get(0).contains(",")) {
					String recipient_ids = mt.getAddress().get(0);
					String[] recipient_list = recipient_ids.split(",");
					ArrayList<String> recipient_list_new = new ArrayList<>(recipient_ids.length());
					Collections.addAll(recipient_list_new, recipient_list);
					mt.setAddress(recipient_list_new);
				}
			}
			final Long threadId = mt.getId();
			// Computed after any split, so a comma-joined address counts as several addresses.
			final boolean singleAddress = mt.getAddress().size() == 1;
			// Records which thread this row shows now, so a late lookup result can tell whether
			// the row has since been rebound to another thread.
			boundThreadIds.put(listItem, threadId);
			String[] contactlist = new String[mt.getAddress().size()];
			int i = 0;
			// Each number is normalised, then named in this order: SMS contact name, cached
			// contact, public-phone name, then the raw number. When third-party lookup is granted,
			// an asynchronous lookup may later replace the row's contact text.
			for (String address : mt.getAddress()) {
				address = PhoneUtils.getNumber(address);
				Contact ct = null;
				// A non-empty SMS contact name skips the cached contact lookup and the public-phone
				// and yellow-page lookups below.
				String sim_name = cacheManager.QuerySMSContactNameByPhoneNumber(address);
				if(StringUtils.isNotEmpty(sim_name)){
					contactlist[i] = sim_name;
				}else{
					ct = cacheManager.getContactByPhone(address);
				}
				// ct is only looked up when the SMS contact name is empty, so a non-empty SMS name
				// is kept here.
				if (ct != null && StringUtils.isNotBlank(ct.getName().getDisplayName())) {
					contactlist[i] = ct.getName().getDisplayName();
				} else if (StringUtils.isEmpty(contactlist[i])) {
					String public_name = cacheManager.QueryPublicPhone(address);
					if(StringUtils.isNotEmpty(public_name)){
						// The third-party lookup runs only when the stored DHB grant setting is
						// true.
						contactlist[i] = public_name;
					}else if(preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()){
						// The third-party lookup runs asynchronously and sets the contact text
						// when it finishes, only for a single-address thread that is still bound
						// to this row.
						VelrotoUtil.queryNumberInfoFromSingleSms(getActivity(), address, new ICallback() {
							public void prepare(){};
							public void complete(Object data){
								if(data != null && data instanceof RecognitionTelephone){
									RecognitionTelephone telephone = (RecognitionTelephone) data;
									// The result is applied only for a non-empty name, a
									// single-address thread and a row still bound to the same
									// thread id.
									if (StringUtils.isNotEmpty(telephone.getName()) && singleAddress
											&& threadId.equals(boundThreadIds.get(listItem))){
										listItem.setContact(telephone.getName());
									}
								}
							}
						});
					}
					// Until any asynchronous result arrives, the normalised number itself is shown
					// for an address without a name.
					if (StringUtils.isEmpty(contactlist[i])) {
						if(StringUtils.isBlank(contactlist[i])){
							contactlist[i] = address;
						}else{
							contactlist[i] = address;
						}
					}
				}
				i++;
			}
			// Names and numbers are joined with commas in address order; for example, a resolved
			// name and an unnamed number give "name,number".
			listItem.setContact(StringUtils.join(contactlist, ","));
			listItem.setUnreadNumView(mt.getSmsCountOfUnread());
			// The MessageThread object is kept on the row view as its tag.
			listItem.setTag(mt);
			perf.finish();
			logger.debug("MessageList SingleItem LoadTime:" + perf.toString());

			return mt.getId();
		}
	}

	/**
	 * Row adapter for the FAVORITE sort; each row is a single message, not a thread.
	 */
	public class FavoriteMessageListAdapter extends FoundationListAdapter<FavoriteMessageListItemView, Long> {

		public FavoriteMessageListAdapter(Activity ctx, Cursor cur, int itemViewResId) {
			super(ctx, cur, itemViewResId);
		}

		@Override
		protected Long populateListItem(final FavoriteMessageListItemView listItem, Context context, Cursor cur) {
			MessageInfo message = msgManager.smsCursorToMessage(cur);

			String address = message.getAddress();
			// A single number yields a one-element array, so the loop always runs at least once.
			String[] address_array = address.split(",");
			String[] contact_list = new String[address_array.length];

			for (int i = 0; i < address_array.length; i++) {
				String number = address_array[i];
				// Only the contact cache is consulted here; there is no SMS-name, public-phone or
				// third-party lookup as in thread rows.
				Contact contact = cacheManager.getContactByPhone(number);
				if (contact != null && StringUtils.isNotBlank(contact.getName().getDisplayName())) {
					contact_list[i] = contact.getName().getDisplayName();
				} else {
					logger.debug("query public phone number:%s", number);
					if (StringUtils.isEmpty(contact_list[i])) {
						if (StringUtils.isBlank(contact_list[i])) {
							contact_list[i] = number;
						} else {
							contact_list[i] = number;
						}
					}
				}
			}
			listItem.setContact(StringUtils.join(contact_list, ","));
			listItem.setMsg(message.getBody());
			// The message time is taken as epoch milliseconds.
			Long time = message.getTime();
			Date date=new Date();
			date.setTime(time);
			listItem.setLastMsgTime(date);
			listItem.setTag(message);

			return message.getId();
		}
	}

}
