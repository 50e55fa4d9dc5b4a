/*
 * Shows the call log as a list to choose entries from. The caller passes a cursor of Calllog items
 * to listViewDatabind, which builds CalllogListAdapter on the UI thread. For each row the display
 * name is resolved from a cached contact, then TelUtils, then the raw number. The row shows name
 * and count, time and type, then home location and carrier. When flagMap is set, it also shows
 * recognition data keyed by the cleaned number. Rows with a known contact check in the background
 * whether the number was recently added and mark the time text with "新增".
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.PublicTelephone;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.utils.TelUtils;
import com.evlevio.pim.ui.view.CallLogItemView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderViewPanel;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.Date;
import java.util.Map;

public class CallLogMultiChooseAdapter extends ViewAdapter<CallLogMultiChooseAdapter.CallLogMultiChooseModel> {

    /**
     * Replaced on each listViewDatabind call.
     */
    private CalllogListAdapter listAdapte;
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private PublicPhoneManager publicPhoneManager = CoreManagerFactory.getInstance().getPublicPhoneManager();
    private AddNewNumContactManager addNewNumContactManager = CoreManagerFactory.getInstance().getAddNewNumContactManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
    /**
     * Keys are numbers as cleaned by cutPhoneNumber. While this is null, setDescription skips mark
     * handling entirely and leaves the mark and attribution views as they were. It is read while
     * each row is drawn, so it must be set before binding for marks to appear.
     */
    private Map<String, RecognitionTelephone> flagMap;
    private CallItem.Type callType = CallItem.Type.ALL;
	public CallLogMultiChooseAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected CallLogMultiChooseModel doSetup() {
		final Activity activity = this.getActivity();
		activity.setContentView(R.layout.call_log_multi_choose_activity);
        CallLogMultiChooseModel model = new CallLogMultiChooseModel();
        model.setListView((FoundationListView) activity.findViewById(R.id.call_listview));
        model.setHeaderViewPanel((HeaderViewPanel)activity.findViewById(R.id.header_view));
        model.getHeaderViewPanel().setMiddleView("从通话记录选择");
        model.getHeaderViewPanel().setLeftView(R.drawable.ic_heard_back);
        return model;
	}
	
	/**
	 * The adapter is created and set on the list inside a Runnable posted to the UI thread.
	 */
	public void listViewDatabind(final Cursor cursor){
		// Posting to the UI thread lets callers bind from a background thread. The cursor must be
		// a ListCursor of Calllog, since populateListItem casts it.
		this.getActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				listAdapte = new CalllogListAdapter(
						getActivity(), cursor);
				getModel().getListView().setAdapter(listAdapte);
			}
		});
	}
	
	public class CalllogListAdapter extends FoundationListAdapter<CallLogItemView, Long> {

        public CalllogListAdapter(Activity activity, 
        		Cursor cursor) {
            super(activity, cursor, R.layout.call_log_item_view);
        }

        @Override
        protected Long populateListItem(CallLogItemView listItem, Context context,
                                        Cursor cursor) {
            ListCursor<Calllog> listCursor = (ListCursor<Calllog>) cursor;
            Calllog calllog = listCursor.getItem();

            // Cache lookup by the raw number. A null result makes parserDisplayName fall back and
            // skips the recently-added check.
            Contact contact = cacheManager.getContactByPhone(calllog.getNumber());
            parserDisplayName(calllog, contact);
            populateListItem(listItem, calllog, contact);
            populateListItemOtherInfo(listItem, calllog, contact);

            listItem.setTag(calllog);
            // The row id is the log id parsed as a long, so a non-numeric id throws
            // NumberFormatException.
            return Long.parseLong(calllog.getId());
        }

        private void populateListItem(CallLogItemView logItem, Calllog calllog, Contact contact) {
        	// The child count is appended when above one. For example, 3 children show "Name(3)",
        	// while 0 or 1 show the bare name.
        	int unmNumber = calllog.getChildren().size();
        	
			logItem.getNameView().setText(calllog.getDisplayName() + (unmNumber>1 ? "(" + unmNumber +")" : "")); 
			
			
			// 未接来电显示为红色
			if (calllog.getType() != null && calllog.getType().getValue() != 3)
				logItem.getNameView().setTextColor(getActivity().getResources().getColor(R.color.content_edit_type_text));
			else 
				logItem.getNameView().setTextColor(getActivity().getResources().getColor(R.color.red));
			
			String time = DateUtils.format(new Date(calllog.getTime()), false);
			logItem.getTimeView().setText(time);
			// The tag is cleared before setupNewAdd stores its task there. A reused row with no
			// contact keeps a null tag, so any earlier task for that view returns without touching
			// it.
			logItem.getTimeView().setTag(null);
			if ( contact != null ) {
				setupNewAdd(logItem.getTimeView(), time, calllog.getNumber());
			}
						
			logItem.setCallType(calllog.getType());
			logItem.getView().setTag(calllog);
			logItem.getRightLayout().setTag(calllog);
		}

        private void populateListItemOtherInfo(final CallLogItemView listItem, Calllog calllog, Contact contact) {
            // Queried on the current thread. The posted runnable runs after this row has been
            // filled, so a non-blank company name overrides both the contact name and any
            // recognition name set in setDescription.
            final PublicTelephone telephone = publicPhoneManager.queryPublicTelephone(getActivity(), calllog.getNumber());
            setDescription(calllog.getNumber(), listItem);
            handler.post(new Runnable() {

                @Override
                public void run() {
                
                	if(StringUtils.isNotBlank(telephone.getCpName())){
                		listItem.getNameView().setText(telephone.getCpName());
                	}
                }
            });
        }

        private void parserDisplayName(Calllog calllog, Contact contact) {
            // Order of preference: a non-blank contact name, then the TelUtils name, then the
            // number itself.
            String displayName = calllog.getNumber();
            if (contact != null && StringUtils.isNotBlank(contact.getDisplayName())) {
                displayName = contact.getDisplayName();
            } else {
	            TelUtils.TelDetail detail = TelUtils.findTelDetail(calllog.getNumber());
	            if (null != detail) {
	                displayName = detail.getTelName();
	            }
            }
            calllog.setDisplayName(displayName);
        }
        
        private void setDescription(String num, CallLogItemView listItem){
        	// Attribution is the home-location text (empty when unknown) followed by the carrier
        	// name. getProvidersName is told whether the home-location text was empty.
        	String realNum = cutPhoneNumber(num);
    		String attoNumber = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(realNum);
    		String att = DeviceUtils.getProvidersName(realNum, StringUtils.isEmpty(attoNumber));
        	listItem.setAttribution(new StringBuilder().append(StringUtils.isEmpty(attoNumber)?"":attoNumber).append(att).toString());        	
            if (flagMap != null) {
	            RecognitionTelephone recognition = flagMap.get(realNum);
	            if (recognition != null) {
	            	MarkNum found = markNumManager.findMarkByNum(recognition.getTel().getTelNum(), 0L);
	            	String dispName = recognition.getName();
	            	if (!TextUtils.isEmpty(dispName))
	            		listItem.getNameView().setText(dispName.length() > 8 ? dispName.substring(0,8) + "..." : recognition.getName());
	            	recognition.getLocation();
	            	// The location is the default mark text. The branches below may replace it.
	            	listItem.getMarkView().setText(recognition.getLocation());
	            	
    				listItem.getMarkView().setVisibility(View.VISIBLE);
    				listItem.getAttributionView().setVisibility(View.GONE);
	            	if(recognition.getSloganImg()!=""){
		            	listItem.getItem_view_vip().setVisibility(StringUtils.isNotEmpty(recognition.getSloganImg()) ? View.VISIBLE : View.GONE);
	            		CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader().DisplayImage(recognition.getSloganImg(), listItem.getItem_view_vip(),false);
	            	}else{
	            		listItem.getItem_view_vip().setVisibility(View.GONE);
	            	}
	            	
	            	// Precedence: a tel type of 4 shows its description; otherwise the user's own
	            	// mark content; otherwise the crowd flag, when it has a type.
	            	if ( recognition.getTel().getTelType()==4 ){
	            		listItem.getMarkView().setText(recognition.getTel().getTelDesc() + " 由电话邦识别");
	            	} else if ( found != null ) {
	                    String content = found.getContent();
	                    if (!StringUtils.isEmpty(content)) {
	                    	String markNumTag = "已标记为 " + content;
	                    	listItem.getMarkView().setText(markNumTag);
	                    }
	                }
	            	else {
	            		if ( recognition.getFlag() != null && !TextUtils.isEmpty(recognition.getFlag().getType())) {
	            			// For example, a flag of type "X" with num 12 gives "X|已有12人标记".
	            			String markNumTag = String.format("%s|已有%d人标记", recognition.getFlag().getType(), recognition.getFlag().getNum());
	            			listItem.getMarkView().setText(markNumTag);
	            		}
	            	}
	            } else {
	            	// A number with no recognition entry shows its attribution instead of a mark.
	            	listItem.getMarkView().setVisibility(View.GONE);
	            	listItem.getAttributionView().setVisibility(View.VISIBLE);
	            }
            }
        }
        
    }
	/**
	 * Holds the list and header that doSetup finds, for the rest of the adapter to reach.
	 */
	public class CallLogMultiChooseModel extends ViewModel {
		private FoundationListView listView;
        private HeaderViewPanel headerViewPanel;
		public FoundationListView getListView() {
			return listView;
		}
		public void setListView(FoundationListView listView) {
			this.listView = listView;
		}
		public HeaderViewPanel getHeaderViewPanel() {
			return headerViewPanel;
		}
		public void setHeaderViewPanel(HeaderViewPanel headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}
    }
	
	/**
	 * Looks up in the background when the number was added. onPostExecute acts only if the view's
	 * tag is still this task, so a row reused for another entry is not overwritten.
	 */
	private void setupNewAdd(final TextView timeView, final String subStr, final String number) {
		AsyncTask<Void,Void,Void> task = new AsyncTask<Void, Void, Void>() {
			Long time = null;
			@Override
			protected Void doInBackground(Void... params) {
				time = addNewNumContactManager.findTimeByNum( number);
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				if (timeView.getTag() != this) {
					return;
				}
				if (StringUtils.isEmpty(subStr)){
					// Elapsed milliseconds since the add time are compared with the fixed window
					// in this constant. With an empty subStr the view shows only "新增" or is
					// hidden. Otherwise "新增 " is put in front of the time text, or the time text
					// is shown alone.
					if (time != null && System.currentTimeMillis()-time < 1039228928L){
						timeView.setVisibility(View.VISIBLE);
						timeView.setText("新增");
					}
					else
						timeView.setVisibility(View.GONE);
				}
				else
					timeView.setText(new StringBuilder().append(time != null && System.currentTimeMillis()-time < 1039228928L ? "新增 " : "").append(subStr).toString());
			}
		};
		// The tag is set before execute so the guard in onPostExecute finds this task.
		timeView.setTag(task);
		task.execute();
	}
	
	public String cutPhoneNumber(String number) {
        if (StringUtils.isNotEmpty(number)) {
            // For example, "+86 138-0000-0000" loses spaces, no-break spaces, ideographic spaces
            // and hyphens to become "+8613800000000", then drops the "+86" prefix to give
            // "13800000000". Null or empty input is returned unchanged.
            number = number.trim().replaceAll("\u00a0", "").replaceAll(" ", "").replace("\u3000", "").replaceAll("-",
                                                                                                       "");
            if (StringUtils.startsWith(number, "+86")) {
                number = StringUtils.substring(number, 3);
            }
        }
        return number;
    }
	public Map<String, RecognitionTelephone> getFlagMap() {
		return flagMap;
	}
	public void setFlagMap(Map<String, RecognitionTelephone> flagMap) {
		this.flagMap = flagMap;
	}
	public CallItem.Type getCallType() {
		return callType;
	}
	public void setCallType(CallItem.Type callType) {
		this.callType = callType;
	}
}
