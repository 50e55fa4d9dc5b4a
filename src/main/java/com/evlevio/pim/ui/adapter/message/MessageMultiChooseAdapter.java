package com.evlevio.pim.ui.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.sqlite.CursorCallback;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.evlevio.pim.ui.view.message.FavoriteMessageListItemView;
import com.evlevio.pim.ui.view.message.MessageListItemView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageMultiChooseAdapter extends ViewAdapter<MessageMultiChooseAdapter.MessageMultiChooseModel>{
	private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
	private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
	private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
	private boolean isSearch = false;
	/**查询类型索引*/
	public int currentListIndex = 0;
	/**短信排序类型*/
	public MessageSort sort = MessageSort.ALL;
	private ToastTool toastTool;
	protected List<SoftReference<ImageView>> checkBoxes;
	protected SelectionModel<Long> selectionModel;
	//全选
	protected List<Long> rowIds;
	public MessageMultiChooseAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		this.toastTool = ToastTool.getToast(activity);
		this.sort = MessageSort.getMessageSort(getActivity().getIntent().getStringExtra("extra_message_sort"));
	}
	
	@Override
	protected MessageMultiChooseModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.msg_multi_choose_activity);
		MessageMultiChooseModel model = new MessageMultiChooseModel();
		model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
		model.getHeaderView().setMiddleView("短信", R.drawable.icon_down);
		model.setSearchText((EditText)activity.findViewById(R.id.edit_search));
		//短信"X"按钮
		model.setDeleteSearchButton((Button)activity.findViewById(R.id.delete_search));
		model.setListView((FoundationListView)activity.findViewById(R.id.message_listview));
		model.setCheckAllImage((ImageView)activity.findViewById(R.id.check_all));
		model.setActionView((ActionView)activity.findViewById(R.id.layout_action));
		
		//通知类短信提示信息=>模拟ListView中的第一个条目
		model.setNotificationMsgLabel(LayoutInflater.from(getActivity()).inflate(R.layout.msg_list_item, null));
		model.setNotificationMsgText((TextView)model.getNotificationMsgLabel().findViewById(R.id.notification_msg_label));
		model.setNotificationMsgLastDate((TextView)model.getNotificationMsgLabel().findViewById(R.id.message_time));
		model.setDesc((TextView)model.getNotificationMsgLabel().findViewById(R.id.description));
		model.setArrow((ImageView)model.getNotificationMsgLabel().findViewById(R.id.iv_right_arrow));
		model.setNotificationMsgNewMsg((TextView)model.getNotificationMsgLabel().findViewById(R.id.unread_num_view));
		model.setNotificationMsgCheckBox((ImageView)model.getNotificationMsgLabel().findViewById(R.id.check_messages));
		
		model.setSubmit((TextView)activity.findViewById(R.id.submit));
		
		checkBoxes = new ArrayList<SoftReference<ImageView>>();
		selectionModel = new SelectionModel<Long>();
		rowIds = new ArrayList<Long>();
		return model;
	}
	
	public void setSearch(boolean isSearch){
		this.isSearch = isSearch;
	}
	
	public boolean isSearch(){
		return this.isSearch;
	}
	
	public void listViewDatabind(final Cursor cursor) {
		getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	//update search filter text
        		getModel().getSearchText().setHint("信息搜索 | 共"+cursor.getCount()+"个短信会话");
        		if(MessageMultiChooseAdapter.this.sort == MessageSort.FAVORITE){
        			//databind favorite message
        			getModel().getListView().setAdapter(new FavoriteMessageListAdapter(getActivity(), cursor, R.layout.fav_msg_list_item));
        		}else{
        			//databind normal message thread
        			getModel().getListView().setAdapter(new MessageListAdapter(getActivity(), cursor, R.layout.msg_list_item));
        		}
        		//get rowIds from cursor
        		rowIds.clear();
        		CursorTemplate.each(cursor, new CursorCallback() {
					@Override
					public Object doInCursor(Cursor cursor) {
						long rowId = CursorUtils.getLong(cursor, "_id");
						if(rowId != -1){
							rowIds.add(rowId);
						}
						return null;
					}
				}, false);
            }
        });
	}
	
	private void addNotificationMsgLabel(final Cursor cursor){
		//通知类短信总数
    	int unread_count = msgManager.findUnreadItem(true).getCount();
    	
    	//重新添加通知类短信提示条目
		getModel().getListView().setAdapter(null);
		getModel().getListView().removeHeaderView(getModel().getNotificationMsgLabel());
		getModel().getListView().addHeaderView(getModel().getNotificationMsgLabel());
		
    	getModel().getNotificationMsgText().setText("通知类短信");
    	getModel().getNotificationMsgText().setCompoundDrawables(null, null, null, null);
    	getModel().getNotificationMsgText().setVisibility(View.VISIBLE);
    	//通知类短信提示条目不允许CheckBox
    	getModel().getNotificationMsgCheckBox().setVisibility(View.INVISIBLE);
    	CursorTemplate.one(cursor, new Closure<Cursor>(){
            public boolean execute(Cursor cursor) {
            	long date = CursorUtils.getLong(cursor, "date");
        		String body = CursorUtils.getString(cursor, "snippet");
        		//添加内容
        		getModel().getDesc().setText(body);
        		
        		Date msgDate  = new Date();
        		msgDate.setTime(date);
                //时间显示
                if(DateUtils.getThisWeek().getStart().before(msgDate) && DateUtils.getThisWeek().getEnd().after(msgDate)){
                    //本周
                    Calendar yesterday=Calendar.getInstance();
                    yesterday.add(Calendar.DATE, -1);
                    getModel().getNotificationMsgLastDate().setText(DateUtils.getWeekOfDate(msgDate));
                    
                    if(DateUtils.isSameDay(msgDate, new Date())){
                        getModel().getNotificationMsgLastDate().setText(DateFormat.format("hh:mm", msgDate));
                    }else if(DateUtils.isSameDay(msgDate,yesterday.getTime())){
                        getModel().getNotificationMsgLastDate().setText("昨天");
                    }else if(DateUtils.isDateInCurrentWeek(msgDate)){
                        //本周内的显示星期几
                        getModel().getNotificationMsgLastDate().setText(DateUtils.getWeekOfDate(msgDate));
                    }
                }else{
                    getModel().getNotificationMsgLastDate().setText(DateFormat.format("yyyy/MM/dd", msgDate));
                }
        		
        		
        		return true;
            }
        });
    	getModel().getNotificationMsgNewMsg().setVisibility(unread_count > 0 ? View.VISIBLE : View.INVISIBLE);
    	if(unread_count >= 100){
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.getPx(getActivity(), 21),DensityUtil.getPx(getActivity(), 21));
    		getModel().getNotificationMsgNewMsg().setLayoutParams(params);
    		getModel().getNotificationMsgNewMsg().setText("99+");
    	}else if(unread_count >= 10){
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.getPx(getActivity(), 18),DensityUtil.getPx(getActivity(), 18));
    		getModel().getNotificationMsgNewMsg().setLayoutParams(params);
    		getModel().getNotificationMsgNewMsg().setText(String.valueOf(unread_count));
    	}else{
    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.getPx(getActivity(), 16),DensityUtil.getPx(getActivity(), 16));
    		getModel().getNotificationMsgNewMsg().setLayoutParams(params);
    		getModel().getNotificationMsgNewMsg().setText(String.valueOf(unread_count));
    	}
		getModel().getNotificationMsgLabel().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
    }
	
	public List<SoftReference<ImageView>> getCheckBoxes(){
		return this.checkBoxes;
	}
	public SelectionModel<Long> getSelectionModel() {
		return selectionModel;
	}
	public List<Long> getRowIds(){
		return rowIds;
	}
	public String getSearchWord() {
		if( getModel().getSearchText()!=null )
			return getModel().getSearchText().getText().toString();
		return null;
	}
	
	public boolean isSearchMode(){
		return StringUtils.isNotBlank(getModel().getSearchText().getText().toString());
	}
	
	public class MessageListAdapter extends FoundationListAdapter<MessageListItemView, Long> {

		public MessageListAdapter(Activity activity, Cursor cursor, int layoutId) {
			super(activity, cursor, layoutId);
		}

		@Override
		protected void bindListItemView(MessageListItemView view) {
			view.getCheckImage().setVisibility(View.VISIBLE);
			checkBoxes.add(new SoftReference<ImageView>(view.getCheckImage()));
		}

		@Override
		protected Long populateListItem(MessageListItemView view, Context context, Cursor cursor) {
			MessageThread thread = msgManager.threadCursorTransformer(cursor);
			//give search keywords to view component for displaying body highlighted.
			view.setKeywords(getSearchWord());
			view.setMsg(thread.getSnippet());
			Long time = thread.getTime();
			Date date = new Date();
			date.setTime(time);
			view.setLastMsgTime(date);
			view.showNotiLabel(thread);
			String[] entries = thread.getRecipient();
			String[] displayNames = new String[entries.length];
			for( int i=0; i<entries.length; i++ ){
				String key = entries[i];
				key = PhoneUtils.getNumber(key);
				Contact contact = cacheManager.getContactByPhone(key);
				if( contact!=null && StringUtils.isNotBlank(contact.getName().getDisplayName()) )
					displayNames[i] = contact.getName().getDisplayName();
				else {
					displayNames[i] = entries[i];
				}
			}
			//check boxes
			view.getCheckImage().setVisibility(thread.getId()>0?View.VISIBLE:View.INVISIBLE);
			view.getCheckImage().setBackgroundResource(selectionModel.contains(thread.getId())?R.drawable.ic_checkbox_checked:R.drawable.ic_checkbox_unchecked);
			
			if(thread.getId()!=-1L){
				logger.debug("contactId!=-1L");
				view.setUnreadNumView(thread.getSmsCountOfUnread());
			}else{
				logger.debug("contactId==-1L");
				logger.debug("hasUnreadNotofications:%s",msgManager.hasUnreadNotifications());
				view.setUnreadNumView(msgManager.hasUnreadNotifications()?1:0);
			}
			
			
			for( int i=0; i<entries.length; i++ ){
				String key = entries[i];
				if(StringUtils.isNotEmpty(key)){
					Contact contact = cacheManager.getContactByPhone(key);
					if( contact!=null && StringUtils.isNotBlank(contact.getName().getDisplayName()) )
						displayNames[i] = contact.getName().getDisplayName();
					else if(StringUtils.isNotEmpty(cacheManager.QueryPublicPhone(key))){
						displayNames[i] = cacheManager.QueryPublicPhone(key);
					}else{
						displayNames[i] = key;
					}
				}
			}
			view.setContact(StringUtils.join(displayNames, ","));
			view.showDraftLabel(thread);
			view.setMsgCount(thread.getMessageCount());
			
			if(thread.getId()!=-1L){
				logger.debug("contactId!=-1L");
				view.setUnreadNumView(thread.getSmsCountOfUnread());
			}else{
				logger.debug("contactId==-1L");
				logger.debug("hasUnreadNotofications:%s",msgManager.hasUnreadNotifications());
				view.setUnreadNumView(msgManager.hasUnreadNotifications()?1:0);
			}
			
			view.setTag(thread);
			return thread.getId();
		}
	}

	
	public class FavoriteMessageListAdapter extends FoundationListAdapter<FavoriteMessageListItemView, Long> {

		public FavoriteMessageListAdapter(Activity activity, Cursor cursor, int layoutId) {
			super(activity, cursor, layoutId);
		}

		@Override
		protected void bindListItemView(FavoriteMessageListItemView view) {
			view.getCheckImage().setVisibility(View.VISIBLE);
			checkBoxes.add(new SoftReference<ImageView>(view.getCheckImage()));
		}

		@Override
		protected Long populateListItem(FavoriteMessageListItemView view, Context context, Cursor cursor) {
			MessageInfo entry = msgManager.smsCursorToMessage(cursor);
			String[] entries = entry.getAddress().split(",");
			String[] displayNames = new String[entries.length];
			
        	Long tmpContactId = -1L;
        	Contact tmpContact = null;
        	
			for( int i=0; i<entries.length; i++ ){
				String key = entries[i];
				Contact contact = cacheManager.getContactByPhone(key);
				if(tmpContact == null){
            		tmpContact = contact;
            	}
				if( contact!=null && StringUtils.isNotBlank(contact.getName().getDisplayName()) )
					displayNames[i] = contact.getName().getDisplayName();
				else {
					//add to public phone display
        			logger.debug("query public phone number:%s", key);
					if(StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(cacheManager.QueryPublicPhone(key))){
        				displayNames[i] = cacheManager.QueryPublicPhone(key);
					}
        			if(StringUtils.isEmpty(displayNames[i])){
        				displayNames[i] = StringUtils.isBlank(displayNames[i])?key:displayNames[i];
        			}
				}
				if(contact != null){
            		tmpContactId = contact.getRawContactId()==null?-1L:contact.getContactId();
            	}
			}
			//check boxes
			view.getCheckImage().setVisibility(entry.getId()>0?View.VISIBLE:View.INVISIBLE);
			view.getCheckImage().setBackgroundResource(selectionModel.contains(entry.getId())?R.drawable.ic_checkbox_checked:R.drawable.ic_checkbox_unchecked);
			
			view.setContact(StringUtils.join(displayNames, ","));
			view.setMsg(entry.getBody());
			Long time = entry.getTime();
			Date date = new Date();
			date.setTime(time);
			view.setLastMsgTime(date);
			view.setUnreadNumView(entry.isRead()?0:1);
			view.setTag(entry);
			return entry.getId();
		}
	}
	
	public static class MessageMultiChooseModel extends ViewModel{
		private FoundationListView listView;
		private ScrollView scrollView;
		private Button deleteSearchButton;
		private ImageView checkAllImage;
		private HeaderView headerView;
		private EditText searchText;
		//操作区域
		private ActionView actionView;
		//通知类短信提示框=>ListView中的第一个条目
		private View notificationMsgLabel;
		private TextView notificationMsgText;
		private TextView notificationMsgLastDate;
		private TextView notificationMsgNewMsg;
		private ImageView notificationMsgCheckBox;
		private TextView desc;
		private ImageView arrow;
        private TextView submit;//确定
		public ImageView getArrow() {
			return arrow;
		}
		public void setArrow(ImageView arrow) {
			this.arrow = arrow;
		}
		public TextView getDesc() {
			return desc;
		}
		public void setDesc(TextView desc) {
			this.desc = desc;
		}
		public TextView getSubmit() {
			return submit;
		}
		public void setSubmit(TextView submit) {
			this.submit = submit;
		}
		public ImageView getCheckAllImage() {
			return checkAllImage;
		}
		public void setCheckAllImage(ImageView checkAllImage) {
			this.checkAllImage = checkAllImage;
		}
		public EditText getSearchText() {
			return searchText;
		}
		public void setSearchText(EditText searchText) {
			this.searchText = searchText;
		}
		public FoundationListView getListView() {
			return listView;
		}
		public void setListView(FoundationListView listView) {
			this.listView = listView;
		}
		
		public HeaderView getHeaderView() {
			return headerView;
		}
		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
		public Button getDeleteSearchButton() {
			return deleteSearchButton;
		}
		public void setDeleteSearchButton(Button deleteSearchButton) {
			this.deleteSearchButton = deleteSearchButton;
		}
		public ScrollView getScrollView() {
			return scrollView;
		}
		public void setScrollView(ScrollView scrollView) {
			this.scrollView = scrollView;
		}
		
		public ActionView getActionView() {
			return actionView;
		}
		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}
		public View getNotificationMsgLabel() {
			return notificationMsgLabel;
		}
		public void setNotificationMsgLabel(View notificationMsgLabel) {
			this.notificationMsgLabel = notificationMsgLabel;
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
		public ImageView getNotificationMsgCheckBox() {
			return notificationMsgCheckBox;
		}
		public void setNotificationMsgCheckBox(ImageView notificationMsgCheckBox) {
			this.notificationMsgCheckBox = notificationMsgCheckBox;
		}
	}
}
