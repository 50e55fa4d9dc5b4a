/*
 * Drives the SMS conversation screen: doSetup inflates the layout and stores the widgets in a
 * MessageListViewModel, and the other methods read and toggle them through getModel().
 * listViewDatabind takes a thread cursor and works on the UI thread. It decides which of the list,
 * no-message and no-search-result layouts is visible, and may rebuild the ListView with a
 * notification header row. It then attaches either a thread adapter or a favorites adapter. The
 * two inner adapters turn each cursor row into a list item and resolve recipient numbers to
 * display names through the cache manager. Shared state sits in sort, currentListIndex and the
 * model, so sort must be set before binding, and initView should run first for the empty-state
 * view and saved scroll position.
 */
package com.evlevio.pim.ui.adapter.syncfinish;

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
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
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
 * Implements IListViewAdapter so a caller can push a cursor through listViewDatabind. doSetup also
 * keeps the model in the field model, while the rest of the class reaches widgets through
 * getModel().
 */
public class SyncFinishMessageListViewAdapter extends
	ViewAdapter<SyncFinishMessageListViewAdapter.MessageListViewModel>
	implements IListViewAdapter {
    
    
    /**
     * Static, so all instances share one message manager, obtained once when the class loads. It
     * supplies the notification, unread and row-conversion queries used throughout.
     */
    private static MessageManager msgManager = CoreManagerFactory
	    .getInstance().getMessageManager();
    private boolean hasNewNotification;
    private MessageListViewModel model;
    /**
     * Public and set from outside. listViewDatabind compares it with ALL, UNREAD and FAVORITE. Any
     * other value, including null, removes the notification header and uses the plain thread
     * adapter.
     */
    public MessageSort sort;
    
    public AddressBookManager addressBookManager = CoreManagerFactory
            .getInstance().getAddressBookManager();
    
    private CacheManager cacheManager = CoreManagerFactory.getInstance()
            .getCacheManager();
    
    private PublicPhoneManager publicPhoneManager = CoreManagerFactory
            .getInstance().getPublicPhoneManager();
    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance()
            .getSqliteTemplate();
    /**
     * Queries for the encrypted header row go through this manager, which is built on the same
     * SqliteTemplate the factory hands out.
     */
    EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);
    /**
     * Written by setSearch and read only by isSearch; the binding logic instead derives search
     * mode from the search box text through isSearchMode.
     */
    private boolean isSearch=false;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    /**
     * Reset to true at the start of every listViewDatabind pass; nothing else in this class reads
     * it.
     */
    private boolean showQuickPanelAction = true;
    private Log logger = Log.build(SyncFinishMessageListViewAdapter.class);
    /**
     * First visible list position, captured in initView and passed to setSelectionFromTop after
     * each rebind so the list reopens where it was. The starting value 0 means the top.
     */
    public int currentListIndex=0;
    private ToastTool toastTool;

	/**
	 * The toast helper is created from the same activity that is handed to the base class.
	 */
	public SyncFinishMessageListViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}

    /**
     * Inflates the screen once, wires the widgets into a new model and returns it. The
     * notification and encrypted header rows are each inflated from msg_list_item, so the same ids
     * exist in both. Each child is looked up from its own inflated row rather than from the root
     * view, which keeps the two rows apart. Nothing is attached to the ListView here; header rows
     * are added later, when data binds. setSmsSetting runs last because it needs the inflated
     * root.
     */
    @Override
    protected MessageListViewModel doSetup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sync_finish_msg_list_activity,
                null);
        model = new MessageListViewModel();
        model.setRoot(view);
        model.setSearchBar((EditText) view.findViewById(R.id.edit_search));
        model.getSearchBar().setHint("信息搜索");
        model.setDeleteSearch((Button) view.findViewById(R.id.delete_search));
        model.setSmsList((ListView) view.findViewById(R.id.listSMS));
        model.setHeaderViewPanel((HeaderViewPanel) view.findViewById(R.id.header_view));
        model.setAllMessageLayout((RelativeLayout) view.findViewById(R.id.rl_all_content_layout));
        model.setNoMessageLayout((LinearLayout) view.findViewById(R.id.no_message_list_layout));
        model.setSmsListContainer((LinearLayout)view.findViewById(R.id.ll_list_layout));
        model.setNoSearchSmsLayout((LinearLayout) view.findViewById(R.id.no_search_message_layout));
        model.setNoMessageText((TextView) view.findViewById(R.id.no_message_text));
        model.setDownloadSmsView(new GhostSyncListItemView(getActivity()));
        model.setWriteSmsLayout((RelativeLayout) view.findViewById(R.id.float_circle_layout));
        model.setWriteSmsIcon((ImageView) view.findViewById(R.id.float_circle_icon));

        model.getHeaderViewPanel().setMiddleView("短信", R.drawable.icon_down);
        model.getHeaderViewPanel().setRightView("关闭");
        
        model.setNotificationMsgLabel(LayoutInflater.from(getActivity()).inflate(R.layout.msg_list_item,
                null));
        model.setNotificationMsgText((TextView) model.getNotificationMsgLabel()
                .findViewById(R.id.notification_msg_label));
        model.setNotificationMsgLastDate((TextView) model.getNotificationMsgLabel()
                .findViewById(R.id.message_time));
        model.setNotificationMsgNewMsg((TextView) model.getNotificationMsgLabel()
                .findViewById(R.id.unread_num_view));
        model.setArrow((ImageView) model.getNotificationMsgLabel().findViewById(R.id.iv_right_arrow));
        model.setDescription((TextView) model.getNotificationMsgLabel().
    	        findViewById(R.id.description));
        model.setNotificationMsgLableLeftIcon((ImageView) model.getNotificationMsgLabel()
                .findViewById(R.id.msg_list_lable_left_icon));
        
        model.setEncryptedMsgLabel(LayoutInflater.from(getActivity()).inflate(R.layout.msg_list_item,
                null));
        model.setEncryptedMsgText((TextView) model.getEncryptedMsgLabel()
                .findViewById(R.id.notification_msg_label));
        model.setEncryptedMsgLastDate((TextView) model.getEncryptedMsgLabel()
                .findViewById(R.id.message_time));
        model.setEncryptedMsgNewMsg((TextView) model.getEncryptedMsgLabel()
                .findViewById(R.id.unread_num_view));
        model.setEncryptedArrow((ImageView) model.getEncryptedMsgLabel().findViewById(R.id.iv_right_arrow));
        model.setEncryptedMsgDesc((TextView) model.getEncryptedMsgLabel().
    	        findViewById(R.id.description));
        // This lookup and setEncryptedMsgNewMsg above both resolve unread_num_view in the
        // encrypted row, so the two model fields refer to the same view.
        model.setEncryptionUnreadNumView((TextView) model.getEncryptedMsgLabel()
                .findViewById(R.id.unread_num_view));
        model.setEncryptionCountView((TextView) model.getEncryptedMsgLabel()
                .findViewById(R.id.message_count));
        model.setEncryptionnMsgLableLeftIcon((ImageView) model.getEncryptedMsgLabel()
                .findViewById(R.id.msg_list_lable_left_icon));

        setSmsSetting(view);
        return model;
    }



    public RelativeLayout title_setting_relative;

    /**
     * Shows the banner only when DeviceUtils reports that this app is not the default SMS app.
     * Tapping the image just hides the banner; it stays hidden because this method runs only from
     * doSetup. Tapping the text also hides it and then hands off to
     * DeviceUtils.setDefaultMessageApp.
     */
    private void setSmsSetting(View view){
        title_setting_relative = (RelativeLayout) view.findViewById(R.id.title_setting_relative);
        ImageView title_setting_img= (ImageView) view.findViewById(R.id.title_setting_img);
        TextView title_setting_text= (TextView) view.findViewById(R.id.title_setting_text);

        if(!DeviceUtils.isDefaultMessageApp(getActivity())){
            title_setting_relative.setVisibility(View.VISIBLE);
        }else {
            title_setting_relative.setVisibility(View.GONE);
        }

        title_setting_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title_setting_relative.setVisibility(View.GONE);
            }
        });

        // The banner text is 19 characters long, so the span covers indexes 15 to 19 and only the
        // final four characters are drawn in the accent color.
        SpannableStringBuilder ssb = new SpannableStringBuilder("使用短信功能，需设为默认应用。点此设置");
        ssb.clearSpans();
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#47b520")), "使用短信功能，需设为默认应用。点此设置".length() - 4 , "使用短信功能，需设为默认应用。点此设置".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        title_setting_text.setText(ssb);
        title_setting_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title_setting_relative.setVisibility(View.GONE);
                //设为默认短信应用
                DeviceUtils.setDefaultMessageApp(getActivity());
            }
        });
    }

    
    /**
     * Call after doSetup. It adds the empty-state view, then records the list's current first
     * visible position for the next listViewDatabind to restore. ListView positions count header
     * rows, so the saved index uses the same numbering that setSelectionFromTop expects.
     */
    public void initView(Context context) {
	setupListNullContentView(context);
        currentListIndex = getModel().getSmsList().getFirstVisiblePosition();
    }
    
    

	/**
	 * Returns the search box text with surrounding whitespace removed, so "  abc " gives "abc" and
	 * a box of spaces gives an empty string. The thread adapter passes this value to every row as
	 * its keywords.
	 */
	public String getSearchWord() {
		return StringUtils.trimToEmpty(getModel().getSearchBar().getText()
				.toString());
	}
	
	/**
	 * Shows a short toast that echoes the given string.
	 */
	public void showListItem(String s){
		Toast.makeText(getActivity(), "you click is "+s, Toast.LENGTH_SHORT).show();
	}
	
	public void setSearch(boolean isSearch){
		this.isSearch=isSearch;
	}
	
	public boolean isSearch() {
		return isSearch;
	}
	
	/**
	 * True once the trimmed search text has at least one character, regardless of the isSearch
	 * flag.
	 */
	public boolean isSearchMode() {
        return StringUtils.isNotEmpty(getSearchWord());
    }

    public boolean isShowQuickPanelAction() {
        return showQuickPanelAction;
    }

    public void setShowQuickPanelAction(boolean showQuickPanelAction) {
        this.showQuickPanelAction = showQuickPanelAction;
    }

    /**
     * All work is posted to the UI thread, so the cursor must still be open when the posted
     * runnable runs and hands it to the new adapter. The notification query runs first, and a null
     * result ends the update, leaving layouts and adapter as they were. Otherwise it picks the
     * visible layouts, then rebuilds or clears the notification header, then attaches a fresh
     * adapter and restores the scroll position.
     */
    @Override
    public void listViewDatabind(Cursor cursor) {
    getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // The header's middle text, set in doSetup, selects between the branches below; a
            // blank title takes its own branch.
            String title = getModel().getHeaderViewPanel().getMiddleTextView().getText().toString();
            setShowQuickPanelAction(true);
            Cursor c = msgManager.findNotificationMessages();
            // Cleared only outside search mode when both the thread cursor and the notification
            // query are empty. The no-message layout is then shown and no adapter is attached.
            boolean handelMsgList=true;
            boolean notificationExists =false;
            if(null==c){
                return;
            }
            if (c.getCount() > 0) {
                notificationExists = true;
            }
            // In search mode with the default title, the content layout is shown and the
            // no-search-result layout hidden unless the combined empty check holds. With any other
            // title, the content layout is shown and an empty result also shows the
            // no-search-result layout.
            if (isSearchMode()) {
                if(StringUtils.isNotBlank(title) && title.equals("短信")){
                    if(cursor.getCount() == 0 && !notificationExists && StringUtils.isBlank(getModel().getSearchBar().getText().toString())) {
                        getModel().getAllMessageLayout().setVisibility(View.GONE);
                        getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                        getModel().getNoMessageLayout().setVisibility(View.VISIBLE);

                    }else{
                        getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                        getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                        getModel().getNoMessageLayout().setVisibility(View.GONE);
                    }
                }else {

                    getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                    getModel().getNoMessageLayout().setVisibility(View.GONE);

                    if (cursor.getCount() == 0) {
                        getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
                    } else {
                        getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                    }
                }
            }else{
                // Outside search mode with a title, nothing at all (notifications included) shows
                // the no-message layout. An empty UNREAD or FAVORITE filter shows the
                // no-search-result layout, and anything else shows the list. For example, zero
                // threads but one notification under ALL still shows the list, where the
                // notification header can appear.
                if (StringUtils.isNotBlank(title)) {
                    logger.warn("222222");
                    getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                    if(cursor.getCount() == 0 && !notificationExists){
                        getModel().getAllMessageLayout().setVisibility(View.GONE);
                        getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                        getModel().getNoMessageLayout().setVisibility(View.VISIBLE);
                        handelMsgList = false;
                    }else if((cursor.getCount() == 0 && sort == MessageSort.UNREAD)
                            || (cursor.getCount() == 0 && sort == MessageSort.FAVORITE)){
                        logger.warn("#2222211111");
                        getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
                        getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                        getModel().getNoMessageLayout().setVisibility(View.GONE);
                    }else {
                        getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                        getModel().getNoMessageLayout().setVisibility(View.GONE);
                        getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                    }
                } else {
                    // A blank title falls back to showing the content layout, and adds the
                    // no-search-result layout whenever the cursor is empty.
                    logger.warn("3333333");
                    getModel().getAllMessageLayout().setVisibility(View.VISIBLE);
                    getModel().getNoMessageLayout().setVisibility(View.GONE);
                    if(cursor.getCount() == 0){
                        getModel().getNoSearchSmsLayout().setVisibility(View.VISIBLE);
                    }else {
                        getModel().getNoSearchSmsLayout().setVisibility(View.GONE);
                    }
                }
            }
            // The notification header appears only under ALL with at least one notification row.
            // In every other case the list loses its adapter and the header is removed, so a
            // header from an earlier ALL binding does not carry over.
            if (notificationExists && sort == MessageSort.ALL) {
                addNotificationMsgLabel(c);
            } else {
                getModel().getSmsList().setAdapter(null);
                getModel().getSmsList().removeHeaderView(
                        getModel().getNotificationMsgLabel());
                logger.debug("cursor c should close !!!");
                c.close();
            }
            c.close();
            if(handelMsgList) {
                // FAVORITE binds single-message rows with their own item layout; every other sort
                // binds thread rows. A new adapter is built on each pass and takes over the cursor
                // passed in.
                if (sort == MessageSort.FAVORITE) {
                    getModel().getSmsList().setAdapter(new FavoriteMessageListAdapter(getActivity(), cursor, R.layout.fav_msg_list_item));
                } else {
                    getModel().getSmsList().setAdapter(new MessageListAdapter(getActivity(), cursor, R.layout.msg_list_item));
                }
                // Combines currentListIndex with the pixel offset of the list's first attached
                // child, or 0 when none is attached, to reposition the list.
                View topItem = getModel().getSmsList().getChildAt(0);
                int top = topItem == null ? 0 : topItem.getTop();
                getModel().getSmsList().setSelectionFromTop(currentListIndex,top);
            }
        }
    });
    }
    
    


    
    /**
     * Binds thread rows. Each cursor row becomes a MessageThread whose snippet, count, time, names
     * and unread badge fill one MessageListItemView, and the returned thread id becomes the row
     * id.
     */
    public class MessageListAdapter extends
	    FoundationListAdapter<MessageListItemView, Long> {
	public MessageListAdapter(Activity activity, Cursor c, int viewId) {
	    super(activity, c, viewId);
	}

	/**
	 * Timing is measured around the whole bind and only logged. The row is tagged with the newly
	 * built MessageThread at the end. The asynchronous name lookup compares against that tag, so a
	 * row since rebound to another thread holds a different object and ignores the late result.
	 */
	@Override
	protected Long populateListItem(final MessageListItemView listItem,
		Context context, Cursor c) {
	    TimeSpan ts = new TimeSpan();
        ts.start();
        
	    MessageThread mt = msgManager.threadCursorToMessageThread(c);
	    listItem.setKeywords(getSearchWord());
	    
	    
	    // 通知类短信
	    listItem.showNotiLabel(mt);
	    listItem.showDraftLabel(mt);

	    listItem.setMsg(mt.getSnippet());
	    logger.debug("mt.getSnippet()====="+mt.getSnippet());
	    listItem.setMsgCount(mt.getMessageCount());
	    // The thread time is wrapped in a Date as epoch milliseconds.
	    Long time = mt.getTime();
	    Date lastMsgTime = new Date();
	    lastMsgTime.setTime(time);
	    listItem.setLastMsgTime(lastMsgTime);
	    
	    // Each recipient is resolved in a fixed order: cached SMS contact name, then a contact's
	    // display name, then a public-phone name, then the raw number. The yellow-page query can
	    // only supply a later, asynchronous name. For recipients a and b, where a has a cached
	    // name and b matches nothing, the row shows that name and b's number joined by a comma.
	    String[] recipents = mt.getRecipient();
	    String[] names = new String[recipents.length];
	    for (int i = 0; i < recipents.length; i++) {
	    	// Each stored recipient goes through PhoneUtils.getNumber first. The resulting string
	    	// serves as both the lookup key and the fallback text.
	    	String recipient = PhoneUtils.getNumber(recipents[i]);
		
	    	Contact contact  = null;
        	// The contact lookup runs only when the cached name is empty. With a cached name,
        	// contact stays null and the public-phone and yellow-page checks below are skipped.
        	String recipentName = cacheManager.QuerySMSContactNameByPhoneNumber(recipient);
        	if(StringUtils.isNotEmpty(recipentName)){
        		names[i] = recipentName;
        	}else{
        		contact = cacheManager.getContactByPhone(recipient);
        	}
	    	if (null != contact && StringUtils.isNotBlank(contact.getName().getDisplayName())) {
				names[i] = contact.getName().getDisplayName();
			} else if (StringUtils.isEmpty(names[i])) {
				if(StringUtils.isNotEmpty(cacheManager.QueryPublicPhone(recipient))){
					names[i] = cacheManager.QueryPublicPhone(recipient);
				}else if(preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()){
					// The callback sets the contact text on this row later, only for a
					// single-recipient thread that the row still shows.
					VelrotoUtil.queryNumberInfoFromSingleSms(getActivity(), recipient, new ICallback() {
						@Override
						public void prepare() {
						}
						@Override
						public void complete(Object res) {
							// The result is used only when it is a RecognitionTelephone with a
							// non-empty name; null or any other type is ignored.
							if(res!=null&&res instanceof RecognitionTelephone){
								RecognitionTelephone recognitionTelephone = (RecognitionTelephone)res;

								// A thread with several recipients keeps its comma-joined text,
								// because one looked-up name would replace all of it.
								if(StringUtils.isNotEmpty(recognitionTelephone.getName()) && listItem.getTag() == mt && recipents.length == 1){
									listItem.setContact(recognitionTelephone.getName());
								}
							}
						}
					});
				}
	    	    // A number is shown whenever no name was resolved synchronously. The async result,
	    	    // if any, replaces the text of a single-recipient row afterwards.
	    	    if (StringUtils.isEmpty(names[i])) {
	    	    	//若没有联系人则显示的是处理过空格后的电话号码
        			if(StringUtils.isBlank(names[i])){
        				names[i] = recipient;
        			}else{
        				names[i] = names[i];
        			}
	    	    }
			}
        }
	    logger.debug("recipents : %s",StringUtils.join(names, ","));
	    listItem.setContact(StringUtils.join(names, ","));

	    // A thread id of -1 gets no per-thread count. Its badge is 1 when any unread notification
	    // exists and 0 otherwise.
	    if (mt.getId() != -1) {
		listItem.setUnreadNumView(mt.getSmsCountOfUnread());
	    } else {
		listItem.setUnreadNumView(msgManager
			.hasUnreadNotifications() ? 1 : 0);
	    }

	    listItem.setTag(mt);
	    
        ts.finish();
        logger.debug("MessageList SingleItem LoadTime:"+ts.toString());
	    return mt.getId();
	}
    }

    /**
     * Binds rows of single messages and is used when sort is FAVORITE. Each address may hold
     * several comma-separated numbers. Only contacts are consulted, with no cache-name,
     * public-phone or yellow-page step, so an unmatched number shows as typed. For address "a,b"
     * with only a known, the row reads the contact name and then b.
     */
    public class FavoriteMessageListAdapter extends
            FoundationListAdapter<FavoriteMessageListItemView, Long> {
        public FavoriteMessageListAdapter(Activity activity, Cursor c, int viewId) {
            super(activity, c, viewId);
        }

        @Override
        protected Long populateListItem(final FavoriteMessageListItemView listItem, Context context, Cursor c) {

            MessageInfo mi = msgManager.smsCursorToMessage(c);
            String recipent = mi.getAddress();
            String[] recipents = recipent.split(",");
            String[] names = new String[recipents.length];
            Long cid = -1L;
            for (int i = 0; i < recipents.length; i++) {
                recipent = recipents[i];
                Contact contact  = cacheManager.getContactByPhone(recipent);
                if (null != contact && StringUtils.isNotBlank(contact.getName().getDisplayName())) {
                    names[i] = contact.getName().getDisplayName();

                } else {
                    logger.debug("query public phone number:%s", recipent);

                    if (StringUtils.isEmpty(names[i])) {
                        //若没有联系人则显示的是处理过空格后的电话号码
                        if (StringUtils.isBlank(names[i])) {
                            names[i] = recipent;
                        } else {
                            names[i] = names[i];
                        }
                    }
                }
            }
            listItem.setContact(StringUtils.join(names, ","));

            listItem.setMsg(mi.getBody());
            // The message time is wrapped in a Date as epoch milliseconds.
            Long time = mi.getTime();
            Date lastMsgTime = new Date();
            lastMsgTime.setTime(time);
            listItem.setLastMsgTime(lastMsgTime);
            // The row is tagged with its MessageInfo, and the returned message id becomes the row
            // id.
            listItem.setTag(mi);

            return mi.getId();
        }
    }
    
    /**
     * Styles the current list, adds the encrypted row as a header and fills it. On older platform
     * versions a header must be added while the list has no adapter.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void addEncryptMsgLable(){
        ListView listSMS = getModel().smsList;
        // Build.VERSION.SDK holds the API level as a string. Over-scroll control exists from level
        // 9, so the effect is turned off only from there on.
        if (Integer.valueOf(android.os.Build.VERSION.SDK) > 8) {
            listSMS.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        listSMS.setDividerHeight(DensityUtil.getPx(getActivity(), 1));
        listSMS.setDivider(getActivity().getResources()
                .getDrawable(R.drawable.divider_bright));

        getModel().getSmsList().addHeaderView(getModel().getEncryptedMsgLabel());
        setEncryptionMsgLableContent();
    }
    
    /**
     * Fills the encrypted header row. The icon, title and arrow are always shown. Counts, date and
     * preview appear only when an account exists and at least one encrypted message is stored.
     * With no message the detail views become INVISIBLE rather than GONE, so the row keeps its
     * layout. The long-click listener returns false, which leaves the event unconsumed.
     */
    public void setEncryptionMsgLableContent() {
        if (getModel().getEncryptedMsgLabel() != null) {

            getModel().getEncryptionnMsgLableLeftIcon().setVisibility(View.VISIBLE);
            getModel().getEncryptionnMsgLableLeftIcon().setBackgroundResource(R.drawable.message_list_lock_icon);
            getModel().getEncryptedMsgText().setText("加密短信");
            getModel().getEncryptedMsgText().setVisibility(View.VISIBLE);
            getModel().getEncryptedArrow().setVisibility(View.VISIBLE);


            // Without an account none of the detail views are touched, so they keep whatever state
            // they already had.
            if(accountManager.hasAccount()!=null){
                    EncodeMessageResponseMsgList.EncryptMessage queryMAXNewEncryptMessage = manager.queryMAXNewEncryptMessage();
                    // The account number that is compared with the message's two numbers comes
                    // from the tag5 field of the stored sync account setting.
                    String accountNum = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();
                    if (queryMAXNewEncryptMessage != null) {
                        getModel().getEncryptionUnreadNumView().setVisibility(View.VISIBLE);
                        getModel().getEncryptionCountView().setVisibility(View.VISIBLE);
                        getModel().getNotificationMsgLastDate().setVisibility(View.VISIBLE);
                        getModel().getEncryptedMsgLastDate().setVisibility(View.VISIBLE);
                        getModel().getEncryptedMsgDesc().setVisibility(View.VISIBLE);

                        String recipent = "";
                        // When the newest message was received by this account, the preview names
                        // the other side by the sender number. Otherwise it uses the recipient's
                        // contact name and falls back to the recipient number.
                        if(queryMAXNewEncryptMessage.getRecmobile().equals(accountNum)){
                            Contact name = cacheManager.getContactByPhone(queryMAXNewEncryptMessage.getSendmobile());
                            recipent = name!=null&&name.getName()!=null?name.getName().getDisplayName():"";

                            recipent = queryMAXNewEncryptMessage.getSendmobile();
                        }else{
                            Contact name = cacheManager.getContactByPhone(queryMAXNewEncryptMessage.getRecmobile());
                            recipent = name!=null&&name.getName()!=null?name.getName().getDisplayName():"";
                            if(TextUtils.isEmpty(recipent)){
                                recipent = queryMAXNewEncryptMessage.getRecmobile();
                            }
                        }
                        NDKManager2 ndk = new NDKManager2();
                        String body = queryMAXNewEncryptMessage.getSmsbody();
                        // The body is decoded with the stored encryption value only after
                        // authentication has succeeded; until then the preview shows the body as
                        // stored.
                        if(PimApplication.authenticationIsSucceed){
                        	body = ndk.decodeSMSBody(queryMAXNewEncryptMessage.getSmsbody(),queryMAXNewEncryptMessage.getSmsencrypt());
                        }
                                     
                        getModel().getEncryptedMsgDesc().setText(recipent+":"+body);
                        // A positive unread count takes the place of the total. For 3 unread the
                        // badge reads 3 and the total is hidden; for 0 unread and 12 stored
                        // messages the count view reads (12).
                        int unReadSmsCount = manager.getUnReadSmsCount(accountNum);
                        if (unReadSmsCount > 0) {
                            getModel().getEncryptionUnreadNumView().setVisibility(View.VISIBLE);
                            getModel().getEncryptionUnreadNumView().setText(""+ String.valueOf(unReadSmsCount));
                            getModel().getEncryptionCountView().setVisibility(View.GONE);

                        } else {
                            int msgCount = manager.queryAllCount();
                            getModel().getEncryptionUnreadNumView().setVisibility(View.GONE);
                            getModel().getEncryptionCountView().setVisibility(View.VISIBLE);
                            getModel().getEncryptionCountView().setText("("+msgCount+")");
                        }
                        
                        // The stored time string is parsed by webFormatDate, and the week window
                        // picks the format. Today shows as HH:mm, yesterday as a fixed label,
                        // another day this week as its weekday, and anything else as yyyy/MM/dd. A
                        // time inside the week that matches none of the three keeps the previous
                        // text.
                        Date lastMsgTime = new Date(webFormatDate(queryMAXNewEncryptMessage.getSmstime()).getTime());
                        if (DateUtils.getThisWeek().getStart().before(lastMsgTime)
                                && DateUtils.getThisWeek().getEnd().after(lastMsgTime)) {
                            // Yesterday is found by stepping the current calendar back one day.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, -1);
                            getModel().getNotificationMsgLastDate().setText(DateUtils.getWeekOfDate(lastMsgTime));
                            if (DateUtils.isSameDay(lastMsgTime, new Date())) {
                                getModel().getEncryptedMsgLastDate().setText(DateFormat.format("HH:mm", lastMsgTime));
                            } else if (DateUtils.isSameDay(lastMsgTime, calendar.getTime())) {
                                getModel().getEncryptedMsgLastDate().setText("昨天");
                            } else if (DateUtils.isDateInCurrentWeek(lastMsgTime)) {
                                getModel().getEncryptedMsgLastDate().setText(DateUtils.getWeekOfDate(lastMsgTime));
                        	}
                        }else{
                        	getModel().getEncryptedMsgLastDate().setText(DateFormat.format("yyyy/MM/dd", lastMsgTime));
                        }

                        
                        
                    }else{
                        getModel().getEncryptionUnreadNumView().setVisibility(View.INVISIBLE);
                        getModel().getEncryptionCountView().setVisibility(View.INVISIBLE);
                        getModel().getNotificationMsgLastDate().setVisibility(View.INVISIBLE);
                        getModel().getEncryptedMsgLastDate().setVisibility(View.INVISIBLE);
                        getModel().getEncryptedMsgDesc().setVisibility(View.INVISIBLE);
                    }

        	}
            getModel().getEncryptedMsgLabel().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    return false;
                }
            });        }
    }
    /**
     * Uses the English locale so month names and the AM/PM marker parse regardless of the device
     * language. The pattern expects an abbreviated month, a day, a four-digit year and 12-hour
     * time with seconds.
     */
    SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa",Locale.ENGLISH);
    /**
     * Returns null when the string does not match the pattern; the parse error is only printed.
     */
    public  Date webFormatDate(String date){
    	Date parse =null;
		try {
			
			parse = dateFormatEn.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return parse;
	}
    /**
     * Shows a two-button dialog. Confirming first clears the stored sync account, then broadcasts
     * ACCOUNT_CHANGED so listeners see the account already gone, then opens the security-code
     * login screen. Cancelling only dismisses the dialog.
     */
    protected  void createLoginAccountDialog() {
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
                                // 移除帐号配置
                                preferenceKeyManager.getAccountSettings().syncAccount()
                                        .set(null);
                                CoreManagerFactory.getInstance()
                                        .getPimNotifyManager()
                                        .changed(Notify.Event.ACCOUNT_CHANGED, null);

                                getActivity().startActivity(new Intent(
                                        getActivity(),
                                        SecurityCodeLoginActivity.class));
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
     * Replaces the list with a newly built ListView whose first header is the notification row,
     * then fills that row from the first notification row and the unread count. The old list loses
     * its adapter and header before the container is emptied. The new list is stored in the model,
     * so later getSmsList calls, including the adapter assignment in listViewDatabind, target it.
     * Settings made on the previous ListView elsewhere are not carried over.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private void addNotificationMsgLabel(Cursor c) {
        getModel().getSmsList().setAdapter(null);
        getModel().getSmsList().removeHeaderView(getModel().getNotificationMsgLabel());

         // 未读
        Cursor unreadCursor = msgManager.findUnreadItem(true);
        
        // Only the number of unread rows is needed, so the cursor is closed right after counting;
        // a null cursor counts as 0.
        int count = 0;
        if(null!=unreadCursor){
        	count=unreadCursor.getCount();
        	unreadCursor.close();
        }
        
        
        
        //获取元素列表的根容器
        getModel().getSmsListContainer().removeAllViews();
        
        //重新创建新的列表ListView
        ListView smsList = new ListView(getActivity());
        //初始化参数变量
        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT, 
        		LinearLayout.LayoutParams.MATCH_PARENT);
        // Gives the new instance the list styling: no fast scroll, a transparent cache color, no
        // scrollbar or fading edge, and a 1 dp divider.
        smsList.setFastScrollEnabled(false);
        smsList.setSmoothScrollbarEnabled(true);
        smsList.setCacheColorHint(Color.TRANSPARENT);
        smsList.setVerticalScrollBarEnabled(false);
        smsList.setFadingEdgeLength(0);
        if (Integer.valueOf(android.os.Build.VERSION.SDK) > 8) {
            smsList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        
        smsList.setDividerHeight(DensityUtil.getPx(getActivity(), 1));
        smsList.setDivider(getActivity().getResources().getDrawable(R.drawable.divider_bright));
        
        getModel().setSmsList(smsList);
        //重新添加列表
        getModel().getSmsListContainer().addView(getModel().getSmsList(),lp);
        // The header is added before the new list gets any adapter, which older platform versions
        // require.
        getModel().getSmsList().addHeaderView(getModel().getNotificationMsgLabel());

        getModel().getNotificationMsgText().setText("通知类短信");
        getModel().getNotificationMsgLableLeftIcon().setVisibility(View.VISIBLE);
        getModel().getNotificationMsgLableLeftIcon().setBackgroundResource(R.drawable.message_list_notify_icon);
        getModel().getNotificationMsgText().setVisibility(View.VISIBLE);
        getModel().getArrow().setVisibility(View.VISIBLE);
        // Reads the date column as epoch milliseconds and shows the snippet column as the row
        // description. The date follows the same today, yesterday, weekday or yyyy/MM/dd rule as
        // the encrypted row. The weekday is written first and then replaced by whichever branch
        // matches.
        CursorTemplate.one(c, new Closure<Cursor>() {

            @Override
            public boolean execute(Cursor cursor) {
                long time = CursorUtils.getLong(
                        cursor, "date");
                String notificationName = CursorUtils.getString(cursor,
                        "snippet");
                getModel().getDescription().setText(
                        notificationName);

                Date lastMsg = new Date();
                lastMsg.setTime(time);
                if (DateUtils.getThisWeek().getStart()
                        .before(lastMsg)
                        && DateUtils.getThisWeek().getEnd()
                        .after(lastMsg)) {
                    Calendar calendar = java.util.Calendar
                            .getInstance();
                    calendar.add(java.util.Calendar.DATE, -1);
                    getModel().getNotificationMsgLastDate()
                            .setText(
                                    DateUtils.getWeekOfDate(
                                            lastMsg));
                    if (DateUtils.isSameDay(lastMsg, new Date())) {
                        getModel().getNotificationMsgLastDate()
                                .setText(
                                        DateFormat
                                                .format("HH:mm",
                                                        lastMsg));
                    } else if (DateUtils.isSameDay(lastMsg,
                            calendar.getTime())) {
                        getModel().getNotificationMsgLastDate()
                                .setText("昨天");
                    } else if (DateUtils.isDateInCurrentWeek(
                            lastMsg)) {
                        getModel().getNotificationMsgLastDate()
                                .setText(DateUtils
                                        .getWeekOfDate(
                                                lastMsg));
                    }
                } else {
                    getModel().getNotificationMsgLastDate()
                            .setText(
                                    DateFormat
                                            .format("yyyy/MM/dd",
                                                    lastMsg));
                }
                return true;
            }

        });
        // With no unread rows the badge is hidden but keeps its space.
        getModel().getNotificationMsgNewMsg().setVisibility(
                count > 0 ? View.VISIBLE : View.INVISIBLE);
        
        // Badge size grows with the digit count. Counts from 0 to 9 use 16 dp and 10 to 99 use 18
        // dp; 100 or more is capped as 99+ at 21 dp, so 150 unread reads 99+.
        if (count >= 100) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
            		DensityUtil.getPx(getActivity(), 21), DensityUtil.getPx(getActivity(), 21));

            getModel().getNotificationMsgNewMsg().setLayoutParams(lp2);
            getModel().getNotificationMsgNewMsg().setText("99+");
        } else if (count >= 10) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    DensityUtil.getPx(getActivity(), 18), DensityUtil.getPx(getActivity(), 18));

            getModel().getNotificationMsgNewMsg().setLayoutParams(lp2);
            getModel().getNotificationMsgNewMsg().setText(String.valueOf(count));
        } else {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    DensityUtil.getPx(getActivity(), 16), DensityUtil.getPx(getActivity(), 16));

            getModel().getNotificationMsgNewMsg().setLayoutParams(lp2);
            getModel().getNotificationMsgNewMsg().setText(String.valueOf(count));
        }

        // Tapping the row fires an implicit intent with a custom action and the default category,
        // and any activity that declares that action handles it.
        getModel().getNotificationMsgLabel()
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent();
                        i.setAction("android.intent.action.MeesageNotifications");
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        getActivity().startActivity(i);
                    }
                });
    }
    

    /**
     * Sets the default avatar at once, then looks for a better image on a background Runner and
     * posts any result to the UI thread. A non-negative raw contact id loads that contact's photo;
     * otherwise the first recipient's telephone logo is used when TelUtils has one. If neither
     * gives an image, the default stays. The image view is tagged with the thread and gets the
     * model's avatar click listener, which stays null unless a caller set it.
     */
    private void loadContactPhoto(final MessageListItemView listItem,
            final AvatarView imageView, final MessageThread mt, final long conctactRawId) {
        listItem.setAvatar(R.drawable.icon_default_avartar);
        new Runner(new BackgroundJob() {
            // Kept in the job so the posted runnable can read the bitmap loaded on the background
            // thread.
            Bitmap bitmap = null;

            @Override
            public Object run(Runner.Info info) {
                PhotoManager photoManager = CoreManagerFactory.getInstance()
                        .getPhotoManager();
                if (conctactRawId >= 0) {
                    bitmap = photoManager.loadPhtoByContactRawId(conctactRawId);
                    if (bitmap != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setAvatar(bitmap);
                            }
                        });
                    }
                }else if(mt.getRecipient().length > 0 && TelUtils.findTelLogo(mt.getRecipient()[0]) != null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listItem.setAvatar(TelUtils.findTelLogo(mt.getRecipient()[0]).intValue());
                        }
                    });
                }
                return null;
            }

            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
            }
        }) {}.execute();
        imageView.setTag(mt);
        listItem.setAvatarOnClickListner(getModel().getAvatarOnClickListener());
    }
    
    /*
     * 设置列表为空时的提示信息
     */
    private void setupListNullContentView(Context context) {
    	// Needs doSetup to have run, because the restore-from-cloud item is the single
    	// GhostSyncListItemView created there. That item goes inside the empty-state view, which
    	// is then appended to the no-message layout.
    	ListNullContentView list_null_content_view = new ListNullContentView(
    			context);
    	list_null_content_view.setTextViewRes("手机上没有发现短信，请尝试如下操作");
    	
        LinearLayout list_null_linear = list_null_content_view.getList_null_linear();
        // 设置从云端恢复短信布局

        GhostSyncListItemView downloadSmsView = getModel()
                .getDownloadSmsView();
        downloadSmsView.setLeftImage(R.drawable.download);
        downloadSmsView.setDisplayName("从云端恢复短信");
        downloadSmsView.getDisplayName().setGravity(Gravity.CENTER_VERTICAL);
        //item的背景无圆角
        downloadSmsView
                .setViewGroupBackgroundResource(R.drawable.shape_no_corner_selector);

        list_null_linear.addView(downloadSmsView.getView());
    	getModel().getNoMessageLayout().addView(list_null_content_view.getView());
    }

    /**
     * Holds widget references: doSetup fills them and callers read them through the getters. In
     * this class smsList is the only reference replaced later, when addNotificationMsgLabel swaps
     * in a new ListView.
     */
    public static class MessageListViewModel extends ViewModel {

    	private HeaderViewPanel headerViewPanel;
    	
		private EditText searchBar;
		private Button deleteSearch;
        private ListView smsList;
        private RelativeLayout allContentLayout;
        private LinearLayout smsListContainer;
        private LinearLayout noMessageLayout;
        private LinearLayout noSearchSmsLayout;
        private TextView noMessageText;
        private GhostSyncListItemView downloadSmsView;
        private RelativeLayout writeSmsLayout;
        private ImageView writeSmsIcon;

        /**
         * Header row for notification messages, inflated from msg_list_item; the fields that
         * follow are its children.
         */
        private View notificationMsgLabel;
        private ImageView arrow;
        private TextView description;
        private ImageView notificationMsgLableLeftIcon;
        private TextView notificationMsgText;
        private TextView notificationMsgNewMsg;
        private TextView notificationMsgLastDate;
        
        /**
         * Header row for encrypted messages, inflated from the same layout; the fields that follow
         * are its children.
         */
        private View EncryptedMsgLabel;
        private TextView encryptedMsgText;
        private TextView encryptedMsgDesc;
        private TextView encryptedMsgLastDate;
        private ImageView encryptedArrow;
        private TextView encryptedMsgNewMsg;
        private TextView encryptionUnreadNumView;
		private TextView encryptionCountView;
        private ImageView encryptionnMsgLableLeftIcon;


		/**
		 * Null unless a caller sets it; loadContactPhoto passes it to each avatar as it is.
		 */
		private View.OnClickListener avatarOnClickListener = null;
        public LinearLayout getSmsListContainer(){
        	return smsListContainer;
        }
        
        public void setSmsListContainer(LinearLayout smsListContainer){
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

        public void setAllMessageLayout(RelativeLayout allContentLayout) {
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
		
		public void setEncryptionUnreadNumView(TextView view){
			encryptionUnreadNumView = view;
		}
		public TextView getEncryptionUnreadNumView(){
			return encryptionUnreadNumView;
		}
		public void setEncryptionCountView(TextView view){
			encryptionCountView = view;
		}
		public TextView getEncryptionCountView(){
			return encryptionCountView;
		}
                public void setNotificationMsgLableLeftIcon(ImageView notificationMsgLableLeftIcon){
                    this.notificationMsgLableLeftIcon=notificationMsgLableLeftIcon;
                }
                public ImageView getNotificationMsgLableLeftIcon(){
                    return notificationMsgLableLeftIcon;
                }
                public void setEncryptionnMsgLableLeftIcon(ImageView view){
                    encryptionnMsgLableLeftIcon=view;
                }
                public ImageView getEncryptionnMsgLableLeftIcon(){
                    return encryptionnMsgLableLeftIcon;
                }
	}
	
}
