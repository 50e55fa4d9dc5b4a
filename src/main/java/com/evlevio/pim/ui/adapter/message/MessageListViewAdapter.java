/*
 * Drives the SMS thread list screen: doSetup inflates the layout and stores every widget in a
 * MessageListViewModel, which the adapter's other methods read back through getModel(). Each time
 * a thread cursor arrives, listViewDatabind works on the UI thread to choose between the list, the
 * empty-state panel and the no-results panel. It can also rebuild the ListView with a
 * notification-SMS header row, and then attaches either a favorites adapter or a thread adapter.
 * The two inner list adapters turn each cursor row into an item view, resolving phone numbers to
 * names through the cache, public-phone lookups and an asynchronous number lookup. The
 * notification and encrypted header rows share one item layout and format their times with the
 * same today, yesterday, weekday or full-date rule, while the search text, sort mode, permission
 * flag and saved scroll index are shared state across calls.
 */
package com.evlevio.pim.ui.adapter.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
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
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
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
import com.evlevio.pim.ui.adapter.IListViewAdapter;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.GhostSyncListItemView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.evlevio.pim.ui.view.ListNullContentView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.message.FavoriteMessageListItemView;
import com.evlevio.pim.ui.view.message.MessageListItemView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息列表视界适配器
 * 
 */
public class MessageListViewAdapter extends ViewAdapter<MessageListViewAdapter.MessageListViewModel> implements IListViewAdapter{

	/**
	 * Holds a reference to each widget of the screen so the adapter's methods can reach them after
	 * doSetup. The fields are filled by doSetup, except that addNotificationMsgLabel later swaps
	 * smsList for a freshly built ListView, so code should re-read getSmsList() rather than keep
	 * an earlier ListView reference.
	 */
	public static class MessageListViewModel extends ViewModel{		
		/**
		 * Parent layout into which addNotificationMsgLabel inserts the replacement ListView after
		 * removing its old children.
		 */
		private LinearLayout smsListContainer;
		
		public LinearLayout getSmsListContainer() {
			return smsListContainer;
		}

		public void setSmsListContainer(LinearLayout smsListContainer) {
			this.smsListContainer = smsListContainer;
		}

		private EditText searchBar;
		
		private Button deleteSearch;
		private RelativeLayout allContentLayout;
		private LinearLayout noMessageLayout;
		
		private LinearLayout noSearchSmsLayout;
		
		private HeaderViewPanel headerViewPanel;
		
		private TextView noMessageText;
		/**
		 * Built in code rather than found in the layout; setupListNullContentView places it in the
		 * empty-state panel as the cloud-restore row.
		 */
		private GhostSyncListItemView downloadSmsView;
		
		private ListView smsList;
		
		private RelativeLayout writeSmsLayout;
		private ImageView writeSmsIcon;
		
		/**
		 * Header row that listViewDatabind puts above the threads when notification SMS exist; the
		 * fields from here down to notificationMsgLableLeftIcon are child views of this row.
		 */
		private View notificationMsgLabel;
		private ImageView arrow;
		private TextView description;
		private TextView notificationMsgText;
		private TextView notificationMsgNewMsg;
		private TextView notificationMsgLastDate;
		private ImageView notificationMsgLableLeftIcon;
		
		/**
		 * Separate inflation of the same item layout, used as the encrypted-message header row;
		 * the fields below it are its child views, found by the same ids as in the notification
		 * row.
		 */
		private View EncryptedMsgLabel;
		private TextView encryptedMsgText;
		private TextView encryptedMsgDesc;
		private TextView encryptedMsgLastDate;
		private ImageView encryptedArrow;
		private TextView encryptedMsgNewMsg;
		/**
		 * Looked up by the same id as encryptedMsgNewMsg, so both fields point at the same badge
		 * view inside the encrypted row.
		 */
		private TextView encryptionUnreadNumView;
		private TextView encryptionCountView;
		private ImageView encryptionnMsgLableLeftIcon;
		
		/**
		 * Handed to every avatar by loadContactPhoto; it stays null until a caller sets it.
		 */
		private View.OnClickListener avatarOnClickListener = null;
		
		
		public View.OnClickListener getAvatarOnClickListener() {
			return avatarOnClickListener;
		}

		public void setAvatarOnClickListener(View.OnClickListener avartarOnclickListener) {
			this.avatarOnClickListener = avartarOnclickListener;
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

		public void setAllMessageLayout(RelativeLayout allMessageLayout) {
			this.allContentLayout = allMessageLayout;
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

		public void setNoSearchSmsLayout(LinearLayout noSearchSmsLayout) {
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

		public void setDownloadSmsView(GhostSyncListItemView downloadSmsView) {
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

		public void setNotificationMsgNewMsg(TextView notificationMsgNewMsg) {
			this.notificationMsgNewMsg = notificationMsgNewMsg;
		}

		public TextView getNotificationMsgLastDate() {
			return notificationMsgLastDate;
		}

		public void setNotificationMsgLastDate(TextView notificationMsgLastDate) {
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

		public void setEncryptedMsgLastDate(TextView encryptedMsgLastDate) {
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

		public void setEncryptedMsgNewMsg(TextView encryptedMsgNewMsg) {
			this.encryptedMsgNewMsg = encryptedMsgNewMsg;
		}

		public void setEncryptionUnreadNumView(TextView encryptionUnreadNumView) {
			this.encryptionUnreadNumView = encryptionUnreadNumView;
		}

		public TextView getEncryptionUnreadNumView() {;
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
		public ImageView getNotificationMsgLableLeftIcon() {;
			return notificationMsgLableLeftIcon;
		}
		public void setEncryptionnMsgLableLeftIcon(ImageView encryptionnMsgLableLeftIcon) {
			this.encryptionnMsgLableLeftIcon = encryptionnMsgLableLeftIcon;
		}
		public ImageView getEncryptionnMsgLableLeftIcon() {;
			return encryptionnMsgLableLeftIcon; 
		}

	}
	/**
	 * The field initializers below run after super returns and before toastTool is assigned on the
	 * next line.
	 */
	public MessageListViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		this.toastTool = ToastTool.getToast(activity);
		
		
	}

	private MessageListViewModel model;
    public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	/**
	 * Static, so it is fetched once when the class is loaded and is shared by every adapter
	 * instance and by the inner list adapters.
	 */
	private static MessageManager msgManager =  CoreManagerFactory.getInstance().getMessageManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
	private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
	/**
	 * Built from sqliteTemplate, which works because sqliteTemplate is declared above; Java runs
	 * field initializers in declaration order, so moving this line above it would pass null.
	 */
	EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);
	
	/**
	 * Written and read only through setSearch and isSearch; it is independent of isSearchMode,
	 * which looks at the search text instead.
	 */
	private boolean isSearch = false;
	private PreferenceKeyManager preferenceKeyManager =  CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private PimAccountManager accountManager =  CoreManagerFactory.getInstance().getAccountManager();
    /**
     * When true, the non-search branch of listViewDatabind shows the empty-state panel and
     * attaches no adapter, even if threads were returned.
     */
    public boolean permissionLimited;
    /**
     * Set by the caller before binding: FAVORITE selects the favorites adapter, ALL is the only
     * mode that shows the notification header, and UNREAD or FAVORITE with no rows shows the
     * no-results panel.
     */
    public MessageSort sort;
    /**
     * Banner offering to make this the default SMS app; assigned by setSmsSetting and hidden by
     * its click handlers.
     */
    public RelativeLayout title_setting_relative;
	/**
	 * 短信详情-是否有显示快速面板
	 */
	private boolean showQuickPanelAction = true;
	private Log logger = Log.build(MessageListViewAdapter.class);
	/**
	 * Saved by initView from the first visible position and used by listViewDatabind to scroll
	 * back to the same row after a new adapter is attached.
	 */
	public int currentListIndex = 0;//当前listView索引值
	private ToastTool toastTool;
	//时间格式化
	SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa",
            Locale.ENGLISH);
	
	/**
	 * Builds the model: inflates the screen without a parent, looks up each widget and stores it,
	 * then inflates the item layout twice so the notification and encrypted header rows get
	 * independent views. The other methods read their widgets through getModel() and expect them
	 * to have been filled here.
	 */
	@Override
	protected MessageListViewModel doSetup() {
		View root = LayoutInflater.from(getActivity()).inflate(R.layout.msg_list_activity, null);
		model = new MessageListViewModel();
		model.setRoot(root);

		model.setSearchBar((EditText) root.findViewById(R.id.edit_search));
		model.getSearchBar().setHint("信息搜索");
		model.setDeleteSearch((Button) root.findViewById(R.id.delete_search));
		model.setSmsList((ListView) root.findViewById(R.id.listSMS));
		model.setHeaderViewPanel((HeaderViewPanel) root.findViewById(R.id.header_view));
		model.setAllMessageLayout((RelativeLayout) root.findViewById(R.id.rl_all_content_layout));
		model.setNoMessageLayout((LinearLayout) root.findViewById(R.id.no_message_list_layout));
		model.setSmsListContainer((LinearLayout) root.findViewById(R.id.ll_list_layout));
		model.setNoSearchSmsLayout((LinearLayout) root.findViewById(R.id.no_search_message_layout));
		model.setNoMessageText((TextView) root.findViewById(R.id.no_message_text));
		// Created in code because the empty-state panel is assembled later by
		// setupListNullContentView, which adds this view to it.
		model.setDownloadSmsView(new GhostSyncListItemView(getActivity()));
		model.setWriteSmsLayout((RelativeLayout) root.findViewById(R.id.float_circle_layout));
		model.setWriteSmsIcon((ImageView) root.findViewById(R.id.float_circle_icon));

		// listViewDatabind later compares the header's middle text with this same title string to
		// decide which visibility rules apply.
		model.getHeaderViewPanel().setMiddleView("短信", R.drawable.icon_down);

		model.setNotificationMsgLabel(LayoutInflater.from(getActivity())
				.inflate(R.layout.msg_list_item, null));
		model.setNotificationMsgText((TextView) model.getNotificationMsgLabel()
				.findViewById(R.id.notification_msg_label));
		model.setNotificationMsgLastDate((TextView) model
				.getNotificationMsgLabel().findViewById(R.id.message_time));
		model.setNotificationMsgNewMsg((TextView) model
				.getNotificationMsgLabel().findViewById(R.id.unread_num_view));
		model.setArrow((ImageView) model.getNotificationMsgLabel().findViewById(
				R.id.iv_right_arrow));
		model.setDescription((TextView) model.getNotificationMsgLabel()
				.findViewById(R.id.description));
		model.setNotificationMsgLableLeftIcon((ImageView) model.getNotificationMsgLabel()
				.findViewById(R.id.msg_list_lable_left_icon));

		// A second inflate call rather than reuse of the notification row, since one view can have
		// only one parent and both rows can be list headers.
		model.setEncryptedMsgLabel(LayoutInflater.from(getActivity()).inflate(R.layout.msg_list_item, null));
		model.setEncryptedMsgText((TextView) model.getEncryptedMsgLabel().findViewById(R.id.notification_msg_label));
		model.setEncryptedMsgLastDate((TextView) model.getEncryptedMsgLabel().findViewById(R.id.message_time));
		model.setEncryptedMsgNewMsg((TextView) model.getEncryptedMsgLabel().findViewById(R.id.unread_num_view));
		model.setEncryptedArrow((ImageView) model.getEncryptedMsgLabel().findViewById(R.id.iv_right_arrow));
		model.setEncryptedMsgDesc((TextView) model.getEncryptedMsgLabel().findViewById(R.id.description));
		model.setEncryptionUnreadNumView((TextView) model.getEncryptedMsgLabel().findViewById(R.id.unread_num_view));
		model.setEncryptionCountView((TextView) model.getEncryptedMsgLabel().findViewById(R.id.message_count));
		model.setEncryptionnMsgLableLeftIcon((ImageView) model.getEncryptedMsgLabel().findViewById(R.id.msg_list_lable_left_icon));
		
		// The default-SMS banner is configured before the model is returned.
		setSmsSetting(root);
		
		return model;
	}
	
	/**
	 * Shows the banner only when DeviceUtils reports that the app is not the default SMS app. The
	 * close icon just hides it, while tapping the text hides it and asks DeviceUtils to make the
	 * app the default.
	 */
	private void setSmsSetting(View root) {
		title_setting_relative = (RelativeLayout) root.findViewById(R.id.title_setting_relative);
		ImageView title_setting_img = (ImageView) root.findViewById(R.id.title_setting_img);
		TextView title_setting_text = (TextView) root.findViewById(R.id.title_setting_text);
		if (DeviceUtils.isDefaultMessageApp(getActivity())) {
			title_setting_relative.setVisibility(View.GONE);
		} else {
			title_setting_relative.setVisibility(View.VISIBLE);
		}
		title_setting_img.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				title_setting_relative.setVisibility(View.GONE);
			}
		});
		
		// The span below colors the characters from length - 4 to length, that is the last four
		// characters, so editing the sentence keeps the color on its end regardless of which words
		// end up there.
		SpannableStringBuilder style=new SpannableStringBuilder("使用短信功能，需设为默认应用。点此设置");   
		String format = "使用短信功能，需设为默认应用。点此设置";
		style.clearSpans();//必须做clear操作
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#47b520")), format.length() - 4, format.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置末尾几个字的文字颜色
		title_setting_text.setText(style);
		title_setting_text.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				title_setting_relative.setVisibility(View.GONE);
				DeviceUtils.setDefaultMessageApp(MessageListViewAdapter.this.getActivity());
			}
		});
	}
	/**
	 * 初始化列表视图
	 * @param context
	 */
	public void initView(Context context) {
		// 列表空内容
		setupListNullContentView(context);
		// The empty-state panel is rebuilt first, then the current scroll row is recorded for the
		// next listViewDatabind to return to.
		currentListIndex = getModel().getSmsList().getFirstVisiblePosition();
	}
	
	public String getSearchWord() {
		// Trimmed so that leading or trailing spaces do not count; a bar holding only spaces
		// therefore does not put the screen in search mode.
		return StringUtils.trimToEmpty(getModel().getSearchBar().getText().toString());
	}
	
	/**
	 * 点击一个列表项
	 * @param threadId
	 */
	public void showListItem(String threadId) {
		// Shows the given thread id in a short toast.
		Toast.makeText(getActivity(), "you click is " + threadId, Toast.LENGTH_SHORT).show();
	}
	
	public void setSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	public boolean isSearch() {
		return isSearch;
	}
	public boolean isSearchMode(){
		// True whenever the trimmed search text is non-empty; listViewDatabind uses this, not the
		// isSearch flag, to choose its search branch.
		return StringUtils.isNotEmpty(getSearchWord());
	}
	/**
	 * @return the showQuickPanelAction
	 */
	public boolean isShowQuickPanelAction() {
		return showQuickPanelAction;
	}


	/**
	 * @param showQuickPanelAction the showQuickPanelAction to set
	 */
	public void setShowQuickPanelAction(boolean showQuickPanelAction) {
		this.showQuickPanelAction = showQuickPanelAction;
	}


	/**
	 * Applies a new thread cursor to the screen. All the work is posted to the UI thread because
	 * it changes views. The notification cursor is queried again on every bind and closed here,
	 * while the thread cursor passed in is handed to the new list adapter. If the notification
	 * query returns null, nothing on screen is changed.
	 */
	@Override
	public void listViewDatabind(final Cursor cursor) {
		
		getActivity().runOnUiThread(new Runnable() {		

			@Override
			public void run() {
				// The header title selects the rule set below; it is compared with the text
				// doSetup writes into the header.
				String source = getModel().getHeaderViewPanel().getMiddleTextView().getText().toString();
				boolean hasSMS = true;
				// Reset on every bind, so a false value set by a caller lasts only until the next
				// cursor arrives.
				setShowQuickPanelAction(true);
				
				Cursor c = msgManager.findNotificationMessages();		
				
				if (c != null) {
					// Read before c is closed further down, after addNotificationMsgLabel has
					// taken its row.
					boolean hasNotificationMsg = c.getCount() > 0;
					// Search branch: with the header title as set in doSetup, the list is normally
					// kept visible; with any other title the list is shown and the no-results
					// panel appears only when the search found no threads.
					if(isSearchMode()){				
						if(StringUtils.isNotBlank(source) && source.equals("短信")){
							// Only this combination shows the empty-state panel: no threads, no
							// notification SMS and a blank search bar.
							if (cursor.getCount() == 0 && !hasNotificationMsg && StringUtils.isBlank(getModel().getSearchBar().getText().toString())) {
								getModel().getAllMessageLayout().setVisibility(View.GONE);
								getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
								getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
							}else{
								getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
								getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
								getModel().getNoMessageLayout().setVisibility(View.GONE);
							}	
							
						}else{
							getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
							getModel().getNoMessageLayout().setVisibility(View.GONE);
							if (cursor.getCount() == 0){
								getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
							}else{
								getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
							}		
						}								
					}else if(StringUtils.isNotBlank(source)){
                        logger.warn("222222");
						getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
						if((cursor.getCount()==0 && !hasNotificationMsg)||permissionLimited){
							getModel().getAllMessageLayout().setVisibility(View.GONE);
							getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
							getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
							hasSMS = false;
						}else if(cursor.getCount() == 0 && sort == MessageSort.UNREAD  ||  cursor.getCount() == 0 && sort == MessageSort.FAVORITE ){
                            logger.warn("#2222211111");
							getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
							getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
							getModel().getNoMessageLayout().setVisibility(View.GONE);
						}else{
							getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
							getModel().getNoMessageLayout().setVisibility(View.GONE);
							getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
						}
					}else{
                        logger.warn("3333333");
						getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
						getModel().getNoMessageLayout().setVisibility(View.GONE);
						if (cursor.getCount() == 0){
							getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
						}else{
							getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
						}		
					}
					
					// The notification header is shown only in the ALL view; otherwise the old
					// adapter is dropped and the header removed, so switching from ALL to UNREAD
					// leaves no stale header row.
					if(hasNotificationMsg && sort==MessageSort.ALL ){
						addNotificationMsgLabel(c);
					}else{
						getModel().getSmsList().setAdapter(null);
						getModel().getSmsList().removeHeaderView(getModel().getNotificationMsgLabel());
						logger.debug("cursor c should close !!!");
					}				
					// Closed only after addNotificationMsgLabel has read its row; closing earlier
					// would leave the header without its snippet and date.
					if(c!=null && !c.isClosed()){
						c.close();
					}
					
					// When the empty-state panel was chosen for no rows or limited permission, the
					// list gets no new adapter.
					if (hasSMS) {
						// FAVORITE rows are single messages with their own item layout; every
						// other sort uses thread rows.
						if (sort == MessageSort.FAVORITE) {
							getModel().getSmsList().setAdapter(new FavoriteMessageListAdapter(getActivity(), 
									cursor, R.layout.fav_msg_list_item));
						} else {
							getModel().getSmsList().setAdapter(new MessageListAdapter(getActivity(),
									cursor, R.layout.msg_list_item));
						}
						
						// Keeps the pixel offset of the first visible row so that
						// setSelectionFromTop restores the exact scroll, not just the row; a
						// ListView just created by addNotificationMsgLabel has no laid-out
						// children yet, so top stays 0.
						int top = 0;
						View firstChild = getModel().getSmsList().getChildAt(0);
						if (firstChild != null) {
							top = firstChild.getTop();
						}
						getModel().getSmsList().setSelectionFromTop(currentListIndex, top);
					}					
				}
			}
			
		});
	}
	
	/**
	 * Styles the current list like the one built in addNotificationMsgLabel, adds the
	 * encrypted-message row as a header and fills it.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void addEncryptMsgLable() {
		ListView listView = getModel().smsList;
		// Build.VERSION.SDK is the API level as a string; over-scroll mode is called only above
		// level 8, the level the TargetApi annotation names.
		if (Integer.valueOf(android.os.Build.VERSION.SDK) > 8) {
	        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	    }
		listView.setDividerHeight(DensityUtil.getPx(getActivity(), 1));
		listView.setDivider(getActivity().getResources().getDrawable(R.drawable.divider_bright));
		getModel().getSmsList().addHeaderView(getModel().getEncryptedMsgLabel());
		setEncryptionMsgLableContent();
	}
	
	/**
	 * Fills the encrypted header row. Title, icon and arrow are set whenever the row exists;
	 * preview, date and counters are filled only when an account exists, and when no encrypted
	 * message is stored they become INVISIBLE so the row keeps its height.
	 */
	public void setEncryptionMsgLableContent() {
		if (getModel().getEncryptedMsgLabel() != null) {
			getModel().getEncryptionnMsgLableLeftIcon().setVisibility(View.VISIBLE);
			getModel().getEncryptionnMsgLableLeftIcon().setBackgroundResource(R.drawable.message_list_lock_icon);
			getModel().getEncryptedMsgText().setText("加密短信");
			getModel().getEncryptedMsgText().setVisibility(View.VISIBLE);
			getModel().getEncryptedArrow().setVisibility(View.VISIBLE);
			if (accountManager.hasAccount()!=null) {
				EncodeMessageResponseMsgList.EncryptMessage EncryptMessage = manager.queryMAXNewEncryptMessage();
				// The user's own number comes from the sync account's tag5; it decides which side
				// of the newest message is the other party and whose unread count is read.
				String sentMobile = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();
				if (EncryptMessage != null) {
					
					getModel().getEncryptionUnreadNumView().setVisibility(View.VISIBLE);
					getModel().getEncryptionCountView().setVisibility(View.VISIBLE);
					getModel().getNotificationMsgLastDate().setVisibility(View.VISIBLE);
					getModel().getEncryptedMsgLastDate().setVisibility(View.VISIBLE);
					getModel().getEncryptedMsgDesc().setVisibility(View.VISIBLE);
					String recipientInfo;
					// When the user received the message, the other party is the sender and the
					// row shows the sender's number; otherwise the other party is the recipient,
					// whose contact name replaces the number when one is found.
					if (EncryptMessage.getRecmobile().equals(sentMobile)) {
						String Recipientname = "";
						Contact ct = cacheManager.getContactByPhone(EncryptMessage.getSendmobile());
						if (ct != null && ct.getName() != null) {
							Recipientname = ct.getName().getDisplayName();
						}
						recipientInfo = EncryptMessage.getSendmobile();
						if (!TextUtils.isEmpty(Recipientname)) {
						}
					}else {
						String Recipientname = "";
						Contact ct = cacheManager.getContactByPhone(EncryptMessage.getRecmobile());
						if (ct != null && ct.getName() != null) {
							Recipientname = ct.getName().getDisplayName();
						}
						recipientInfo = EncryptMessage.getRecmobile();
						if (!TextUtils.isEmpty(Recipientname)) {
							recipientInfo = Recipientname;
						}
					}
					
					NDKManager2 ndkManager2 = new NDKManager2();
					String smsbody = EncryptMessage.getSmsbody();
					String smsencrypt = EncryptMessage.getSmsencrypt();
					// The stored body is decoded through NDKManager2 only after authentication has
					// succeeded; otherwise the row shows the body as stored.
					if (PimApplication.authenticationIsSucceed == true) {
						smsbody = ndkManager2.decodeSMSBody(smsbody, smsencrypt);
					}
					
					getModel().getEncryptedMsgDesc().setText(recipientInfo + ":" + smsbody);
					Date time = webFormatDate(EncryptMessage.getSmstime());
					int unReadCount = manager.getUnReadSmsCount(sentMobile);
					// Unread messages show the badge with their count; with none unread the total
					// number of encrypted messages is shown in parentheses instead, so 12 stored
					// messages give "(12)".
					if (unReadCount > 0) {
						getModel().getEncryptionUnreadNumView().setVisibility(View.VISIBLE);
						getModel().getEncryptionUnreadNumView().setText(""+unReadCount);
						getModel().getEncryptionCountView().setVisibility(View.GONE);
					}else {
						int EncryptMessageCount = manager.queryAllCount();
						getModel().getEncryptionUnreadNumView().setVisibility(View.GONE);
						getModel().getEncryptionCountView().setVisibility(View.VISIBLE);
						getModel().getEncryptionCountView().setText("("+EncryptMessageCount+")");
					}
					Date date = new Date(time.getTime());
					// A date inside the current week shows HH:mm for today, the yesterday label
					// for yesterday, or the weekday name; any date outside the week shows
					// yyyy/MM/dd. If none of the three inner tests holds, the date text keeps its
					// previous value.
					if (DateUtils.getThisWeek().getStart()
							.before(date)
							&& DateUtils.getThisWeek().getEnd()
									.after(date)) {
						Calendar yesterday = Calendar.getInstance();
						yesterday.add(Calendar.DATE, -1);
						getModel().getNotificationMsgLastDate().setText(DateUtils.getWeekOfDate(date));
						if (DateUtils.isSameDay(date, new Date())) {
							getModel().getEncryptedMsgLastDate().setText(DateFormat.format("HH:mm", date));
						}else if (DateUtils.isSameDay(date, yesterday.getTime())) {
							getModel().getEncryptedMsgLastDate().setText("昨天");
						}else if (DateUtils.isDateInCurrentWeek(date)) {
							getModel().getEncryptedMsgLastDate().setText(DateUtils.getWeekOfDate(date));
						}
					}else {
						getModel().getEncryptedMsgLastDate().setText(DateFormat.format("yyyy/MM/dd", date));
					}
				}else {
					getModel().getEncryptionUnreadNumView().setVisibility(View.INVISIBLE);
					getModel().getEncryptionCountView().setVisibility(View.INVISIBLE);
					getModel().getNotificationMsgLastDate().setVisibility(View.INVISIBLE);
					getModel().getEncryptedMsgLastDate().setVisibility(View.INVISIBLE);
					getModel().getEncryptedMsgDesc().setVisibility(View.INVISIBLE);
				}
			}
			// Returning false reports the long click as not handled.
			getModel().getEncryptedMsgLabel().setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View view) {
					return false;
				}
			});
		}
	}
	 /**
	  * Parses text made of an English abbreviated month, day, year and a 12-hour time with seconds
	  * and an AM/PM marker, using the shared dateFormatEn; on a ParseException the stack trace is
	  * printed and null is returned.
	  */
	 public Date webFormatDate(String str) {
	        Date date = null;
	        try {
	            date = dateFormatEn.parse(str);
	        } catch (ParseException e) {
	            e.printStackTrace();
	        }
	        return date;
	    }
	
	/**
	 * Shows a two-button login dialog. The positive button dismisses it, clears the stored sync
	 * account, sends ACCOUNT_CHANGED and opens SecurityLoginActivity; the negative button only
	 * dismisses it.
	 */
	protected void createLoginAccountDialog() {
		DialogFactory
				.createMessageDialog(
						getActivity(),
						0,
						"登录天翼帐号",
						getActivity().getResources()
								.getString(R.string.login_account_dialog_message),
						"立即登录", "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Cleared before the notification so that listeners reacting to
								// ACCOUNT_CHANGED already see no account.
								preferenceKeyManager.getAccountSettings()
								        .syncAccount().set(null);
								CoreManagerFactory.getInstance()
										.getPimNotifyManager()
										.changed(Notify.Event.ACCOUNT_CHANGED, null);
								getActivity()
										.startActivity(
												new Intent(
														getActivity(),
														SecurityLoginActivity.class));
							}
						}, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).show();
	}
	
	/**
	 * Rebuilds the list with the notification-SMS row on top. The old adapter and header are
	 * removed, a new ListView replaces the old one inside the container and the model's smsList is
	 * pointed at it. The caller attaches the thread adapter afterwards and closes c.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void addNotificationMsgLabel(Cursor c) {
		getModel().getSmsList().setAdapter(null);
		
		getModel().getSmsList().removeHeaderView(getModel().getNotificationMsgLabel());
		int unreadNotificationListCount = 0;
		// Only the count is needed, so the unread cursor is closed right after it is read; a null
		// cursor counts as zero unread.
		Cursor unreadNotifications = msgManager.findUnreadItem(true);			
		if (unreadNotifications != null) {
			unreadNotificationListCount = unreadNotifications.getCount();
		}
		if (unreadNotifications!=null && !unreadNotifications.isClosed()) {
			unreadNotifications.close();
		}	
		// Clears the container so the old ListView leaves the screen before the new one is added.
		getModel().getSmsListContainer().removeAllViews();
		ListView listView = new ListView(getActivity());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		listView.setFastScrollEnabled(false);
		listView.setSmoothScrollbarEnabled(true);
		listView.setCacheColorHint(0);
		listView.setVerticalScrollBarEnabled(false);
		listView.setFadingEdgeLength(0);
		if (Integer.valueOf(android.os.Build.VERSION.SDK) > 8) {
	        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	    }
		listView.setDividerHeight(DensityUtil.getPx(getActivity(), 1));
		listView.setDivider(getActivity().getResources().getDrawable(R.drawable.divider_bright));
		// Must come before the addHeaderView below and before the caller's setAdapter, since both
		// act on whatever getSmsList() returns.
		getModel().setSmsList(listView);
		getModel().getSmsListContainer().addView(getModel().getSmsList(), lp);
		// Added before any adapter is set on the new list, the order that older ListView versions
		// require for header views.
		getModel().getSmsList().addHeaderView(getModel().getNotificationMsgLabel());
		getModel().getNotificationMsgText().setText("通知类短信");
		getModel().getNotificationMsgLableLeftIcon().setVisibility(View.VISIBLE);
		getModel().getNotificationMsgLableLeftIcon().setBackgroundResource(R.drawable.message_list_notify_icon);
		getModel().getNotificationMsgText().setVisibility(View.VISIBLE);
		getModel().getArrow().setVisibility(View.VISIBLE);
		
		// Reads the date column in milliseconds and the snippet column from the notification row,
		// then writes the preview text and formatted time into the header; returns true.
		Closure<Cursor> smsLoader = new Closure<Cursor>() {

			@Override
			public boolean execute(Cursor c) {
				long data = CursorUtils.getLong(c, "date");
				String snippet = CursorUtils.getString(c, "snippet");
				getModel().getDescription().setText(snippet);
				Date date = new Date();
				date.setTime(data);
				// Same date rule as the encrypted row: a time from earlier today shows HH:mm, one
				// from yesterday shows the yesterday label, other days of this week show the
				// weekday name, and anything outside this week shows yyyy/MM/dd.
				if (DateUtils.getThisWeek().getStart().before(date) && DateUtils.getThisWeek().getEnd().after(date)) {
					Calendar yesterday = Calendar.getInstance();
					yesterday.add(Calendar.DATE, -1);
					if (DateUtils.isSameDay(date, new Date())) {
						getModel().getNotificationMsgLastDate().setText(DateFormat.format("HH:mm", date));
					}else if (DateUtils.isSameDay(date, yesterday.getTime())) {
						getModel().getNotificationMsgLastDate().setText("昨天");
					}else if (DateUtils.isDateInCurrentWeek(date)) {
						getModel().getNotificationMsgLastDate().setText(DateUtils.getWeekOfDate(date));
					}else{
						getModel().getNotificationMsgLastDate().setText(DateUtils.getWeekOfDate(date));
					}
				}else {
					getModel().getNotificationMsgLastDate().setText(DateFormat.format("yyyy/MM/dd", date));
				}
				return true;
			}
		};
		
		CursorTemplate.one(c, smsLoader);
		 
		// INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
		// when the count drops to zero.
		getModel().getNotificationMsgNewMsg().setVisibility((unreadNotificationListCount > 0) ? View.VISIBLE : View.INVISIBLE);
		// Badge size grows with the digit count: 0 to 9 use 16, 10 to 99 use 18, and 100 or more
		// use 21 with the text capped at 99+. For example, 7 unread shows "7" at 16 and 150 shows
		// "99+" at 21.
		if (unreadNotificationListCount >= 100) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.getPx(getActivity(), 21),DensityUtil.getPx(getActivity(), 21));
			getModel().getNotificationMsgNewMsg().setLayoutParams(layoutParams);
			getModel().getNotificationMsgNewMsg().setText("99+");
		}else if (unreadNotificationListCount >= 10) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.getPx(getActivity(), 18),DensityUtil.getPx(getActivity(), 18));
			getModel().getNotificationMsgNewMsg().setLayoutParams(layoutParams);
			getModel().getNotificationMsgNewMsg().setText(String.valueOf(unreadNotificationListCount));
		}else {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtil.getPx(getActivity(), 16),DensityUtil.getPx(getActivity(), 16));
			getModel().getNotificationMsgNewMsg().setLayoutParams(layoutParams);
			getModel().getNotificationMsgNewMsg().setText(String.valueOf(unreadNotificationListCount));
		}
		
		// Opens the notification-SMS screen through an implicit intent with this custom action and
		// the default category.
		getModel().getNotificationMsgLabel().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.MeesageNotifications");
				intent.addCategory("android.intent.category.DEFAULT");
				getActivity().startActivity(intent);
			}
		});
		
		
	}
	
	/**
	 * List adapter for the FAVORITE view; each row is a single message rather than a thread, and
	 * the message id is returned as the row key.
	 */
	public class FavoriteMessageListAdapter extends FoundationListAdapter<FavoriteMessageListItemView, Long> {

		public FavoriteMessageListAdapter(Activity activity, Cursor c,
				int itemLayoutId) {
			super(activity, c, itemLayoutId);
		}

		@Override
		protected Long populateListItem(FavoriteMessageListItemView listItem, Context context, Cursor cursor) {		
			MessageInfo mt = msgManager.smsCursorToMessage(cursor);
			// The address holds comma-separated numbers; each one is replaced by its cached
			// contact's display name when that is non-blank and otherwise kept as the number, then
			// the parts are joined with commas again, so two numbers where only the first is a
			// contact give "name,number".
			String[] recpientArray = mt.getAddress().split(",");
			String[] displayNames = new String[recpientArray.length];
			for (int i=0; i<recpientArray.length; i++) {
				String phoneNumber = recpientArray[i];
				Contact contact = cacheManager.getContactByPhone(phoneNumber);
				if (contact != null && StringUtils.isNotBlank(contact.getName().getDisplayName())) {
					displayNames[i] = contact.getName().getDisplayName();
				}else {
					logger.debug("query public phone number:%s", phoneNumber);
					if (StringUtils.isEmpty(displayNames[i])) {
						displayNames[i] = StringUtils.isBlank(displayNames[i]) ? phoneNumber : displayNames[i];	
					}
				}
			}
			listItem.setContact(StringUtils.join(displayNames, ","));
			
			listItem.setMsg(mt.getBody());
			Long o = mt.getTime();
			Date date = new Date();
			date.setTime(o);
			listItem.setLastMsgTime(date);
			listItem.setTag(mt);

			return mt.getId();
		}

	}
	
	/**
	 * List adapter for thread rows; populateListItem converts each cursor row to a MessageThread,
	 * fills the item view and returns the thread id as the row key, timing the work with TimeSpan
	 * for the debug log.
	 */
	public class MessageListAdapter extends FoundationListAdapter<MessageListItemView, Long> {

		public MessageListAdapter(Activity activity, Cursor c, int itemLayoutId) {
			super(activity, c, itemLayoutId);
		}

		@Override
		protected Long populateListItem(final MessageListItemView listItem, Context context, Cursor cursor) {
			TimeSpan timespan = new TimeSpan();
			timespan.start();
			MessageThread mt = msgManager.threadCursorToMessageThread(cursor);
			
			// Passes the current trimmed search text to the row.
			listItem.setKeywords(getSearchWord());
			listItem.showNotiLabel(mt);
			listItem.showDraftLabel(mt);
			
			listItem.setMsg(mt.getSnippet());
			logger.debug("mt.getSnippet()=====" + mt.getSnippet());
			listItem.setMsgCount(mt.getMessageCount());
			Long o = mt.getTime();
			Date date = new Date();
			date.setTime(o);
			listItem.setLastMsgTime(date);
			
			String[] recpientArray = mt.getRecipient();
			
			String[] displayNames = new String[recpientArray.length];
			// Each recipient is resolved by the first step that yields a name: cached SMS contact
			// name, contact display name, cached public-phone name, then the bare number. When
			// hasGrantedDHB is set, an asynchronous lookup can later replace the whole contact
			// text of a single-recipient row.
			for (int i=0; i<recpientArray.length; i++) {
				String phoneNumber = PhoneUtils.getNumber(recpientArray[i]);
				Contact contact = null;
				String contact_name = "";
				// A cached SMS name leaves contact null, and the public-phone and yellow-page
				// lookups below are then skipped, so the name already set is kept.
				contact_name = cacheManager.QuerySMSContactNameByPhoneNumber(phoneNumber);
				if(StringUtils.isNotEmpty(contact_name)){
					displayNames[i] = contact_name;
				}else{
					contact = cacheManager.getContactByPhone(phoneNumber);
				}
			
				if (contact != null) {					
					if (StringUtils.isNotBlank(contact.getName().getDisplayName())) {
						displayNames[i] = contact.getName().getDisplayName();
					}else {
						// QueryPublicPhone is called twice, once to test the result and once to
						// read it.
						if(StringUtils.isNotEmpty(cacheManager.QueryPublicPhone(phoneNumber))){
							displayNames[i] = cacheManager.QueryPublicPhone(phoneNumber);
						}else if(preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()){
							VelrotoUtil.queryNumberInfoFromSingleSms(getActivity(), phoneNumber,
									new ICallback() {
										
										@Override
										public void prepare() {
											
										}
										
										@Override
										public void complete(Object result) {
											// The callback can arrive after this view was recycled
											// for another thread; checking that the tag is still
											// this thread (set at the end of this method) and that
											// there is one recipient means only a row still
											// showing this thread receives the found name.
											if (result != null && result instanceof RecognitionTelephone) {
												RecognitionTelephone rt = (RecognitionTelephone) result;
												String NumberName = rt.getName();
												if(StringUtils.isNotEmpty(NumberName) && listItem.getTag() == mt && recpientArray.length == 1){
													listItem.setContact(NumberName);
												}
											}
											
										}
									});
						}
						
						// Reached after a blank contact name and no public-phone name; the async
						// lookup does not write into displayNames, so the number shows until its
						// callback runs.
						if (StringUtils.isEmpty(displayNames[i])) {
							displayNames[i] = StringUtils.isBlank(displayNames[i]) ? phoneNumber : displayNames[i];	
						}
					}
				}else if (StringUtils.isEmpty(displayNames[i])) {
					if(StringUtils.isNotEmpty(cacheManager.QueryPublicPhone(phoneNumber))){
						displayNames[i] = cacheManager.QueryPublicPhone(phoneNumber);
					}else if(preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()){
						VelrotoUtil.queryNumberInfoFromSingleSms(getActivity(), phoneNumber,
								new ICallback() {
									
									@Override
									public void prepare() {
										
									}
									
									@Override
									public void complete(Object result) {
										if (result != null && result instanceof RecognitionTelephone) {
											RecognitionTelephone rt = (RecognitionTelephone) result;
											String displayName = rt.getName();
											if(StringUtils.isNotEmpty(displayName) && listItem.getTag() == mt && recpientArray.length == 1){
												listItem.setContact(displayName);
											}
										}
										
									}
								});
					}
					
					if (StringUtils.isEmpty(displayNames[i])) {
						displayNames[i] = StringUtils.isBlank(displayNames[i]) ? phoneNumber : displayNames[i];	
					}
				}				
							
			}
			
			logger.debug("recipents : %s",StringUtils.join(displayNames, ","));
			listItem.setContact(StringUtils.join(displayNames, ","));
			// Id -1 marks a row without its own thread id; its badge shows 1 when any notification
			// SMS is unread and 0 otherwise, while real threads show their own unread count.
			if (mt.getId() != -1L)
				listItem.setUnreadNumView(mt.getSmsCountOfUnread());
			else
				listItem.setUnreadNumView(msgManager.hasUnreadNotifications() ? 1 : 0);
			// Set after setContact, and it is the value any async callback started above compares
			// against.
			listItem.setTag(mt);
			timespan.finish();
			logger.debug("MessageList SingleItem LoadTime:" + timespan.toString());
			return mt.getId();
		}
	}
	
	/**
	 * Shows the default avatar at once, then loads the real one in a Runner background job: by raw
	 * contact id when the id is 0 or more, otherwise the TelUtils logo of the first recipient.
	 * Results are posted to the UI thread and applied only while the image view's tag is still
	 * this thread, so a recycled row does not get another thread's picture.
	 */
	private void loadContactPhoto(final MessageListItemView listItem, final AvatarView imageView, final MessageThread mt, final long conctactRawId) {
		listItem.setAvatar(R.drawable.icon_default_avartar);
		Runner runner = new Runner(new BackgroundJob() {
			Bitmap bitmap = null;

			@Override
			public void prepare(Runner.Info info) {
				
			}

			@Override
			public Object run(Runner.Info info) {
				PhotoManager photoManager = CoreManagerFactory.getInstance().getPhotoManager();
				if (conctactRawId >= 0) {
					bitmap = photoManager.loadPhtoByContactRawId(conctactRawId);
					if (bitmap != null) {
						getActivity().runOnUiThread(new Runnable() {								
							@Override
							public void run() {
								if (imageView.getTag() == mt) imageView.setAvatar(bitmap);
							}
						});
					}
				}else {
					if (mt.getRecipient().length > 0) {
						String recipient = mt.getRecipient()[0];
						if (TelUtils.findTelLogo(recipient) != null) {
							getActivity().runOnUiThread(new Runnable() {								
								@Override
								public void run() {
									if (imageView.getTag() == mt) listItem.setAvatar(TelUtils.findTelLogo(mt.getRecipient()[0]));
								}
							});
						}
					}
				}
				return null;
			}

			@Override
			public void onComplete(Runner.Info info, Object param) {
				
			}
		}) {

		};
		runner.execute();
		// This tag is what the posted UI updates compare against.
		imageView.setTag(mt);
		listItem.setAvatarOnClickListner(getModel().getAvatarOnClickListener());		
	}
	
	/**
	 * Builds the empty-state panel from a message view plus the cloud-restore row kept in the
	 * model. The no-message layout is emptied before the new content is added, so each call
	 * replaces the panel instead of stacking another copy under it.
	 */
	private void setupListNullContentView( Context context) {
		ListNullContentView list_null_content = new ListNullContentView(context);
		list_null_content.setTextViewRes("手机上没有发现短信，请尝试如下操作");
		LinearLayout list_null_linear = list_null_content.getList_null_linear();
		GhostSyncListItemView downloadView = getModel().getDownloadSmsView();
		downloadView.setLeftImage(R.drawable.download);
		downloadView.setDisplayName("从云端恢复短信");
		downloadView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
		downloadView.setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);		
		list_null_linear.addView(downloadView.getView());
		
		getModel().getNoMessageLayout().removeAllViews();
		getModel().getNoMessageLayout().addView(list_null_content.getView());
	}
}
