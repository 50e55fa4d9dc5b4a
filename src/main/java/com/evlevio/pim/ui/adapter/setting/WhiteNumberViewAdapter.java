/*
 * Drives a list screen of blocked, allowed or keyword entries. doSetup inflates the layout and
 * stores the header, list and empty-state views in a BlackModel, which later calls reach through
 * getModel(). listViewData wraps a Cursor in a CodeListAdapter. Each row reads a Roll, labels its
 * button by roll type and, for number entries, builds a description line in setDescription from
 * the attribution lookup, the carrier name and the optional recognition data from setFlagMap. A
 * row's button passes its Roll to the listener set through setOnClearRollListener, so that
 * listener should be set before rows can be clicked.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.ui.FoundationListAdapter;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ui.view.BlackListItemView;
import com.evlevio.pim.ui.view.FoundationListView;
import com.evlevio.pim.ui.view.HeaderView;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.Map;

public class WhiteNumberViewAdapter extends ViewAdapter<WhiteNumberViewAdapter.BlackModel> {
	/**
	 * Fetched once when the adapter is built, and used only by setDescription to look up a local
	 * mark for a recognized number.
	 */
	private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
	/**
	 * Keyed by the number after cutPhoneNumber has normalized it; while this is null,
	 * setDescription skips every recognition override.
	 */
	private Map<String, RecognitionTelephone> flagMap;
    /**
     * Starts at ALL; in this class it is only read and written through its getter and setter.
     */
    private CallItem.Type callType = CallItem.Type.ALL;

	public WhiteNumberViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }
    
    public static class  BlackModel extends ViewModel {
    	private HeaderView headerView;
    	private FoundationListView listView;
    	private LinearLayout noItemsLayout;
    	private TextView noItemsText;

        public TextView getNoItemsText() {
            return noItemsText;
        }

        public void setNoItemsText(TextView noItemsText) {
            this.noItemsText = noItemsText;
        }

        public LinearLayout getNoItemsLayout() {
            return noItemsLayout;
        }

        public void setNoItemsLayout(LinearLayout noItemsLayout) {
            this.noItemsLayout = noItemsLayout;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public FoundationListView getListView() {
            return listView;
        }

        public void setListView(FoundationListView listView) {
            this.listView = listView;
        }
    }

    @Override
    protected BlackModel doSetup() {
        Activity activity=getActivity();
        // The content view must be set before the findViewById calls below, or they find nothing.
        activity.setContentView(R.layout.white_list_activity);

        BlackModel model = new BlackModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListView((FoundationListView) activity.findViewById(R.id.list_view));
        model.setNoItemsLayout((LinearLayout) activity.findViewById(R.id.layout_no_items));
        model.setNoItemsText((TextView) activity.findViewById(R.id.text_no_items));
        return model;
    }

    // 1：黑名单，2：白名单，3：短信过滤关键字
    public void setTextNoItems(int type){
    	// Any type other than 1, 2 or 3 leaves the empty-state text unchanged.
    	if(type==1){
    		getModel().getNoItemsText().setText("未添加黑名单");
    	}else if(type==2){
    		getModel().getNoItemsText().setText("未添加白名单");
    	}else if(type==3){
    		getModel().getNoItemsText().setText("未添加短信过滤关键字");
    	}
    }
    
    /**
     * Receives the Roll of the row whose right button was clicked.
     */
    private Closure<Roll> onClearRollListener;
    
    public void setOnClearRollListener(Closure<Roll> onClearRollListener) {
		this.onClearRollListener = onClearRollListener;
	}
    
    /**  <p>列表视图</p>
     *   @param cursor 游标
     */
    public void listViewData(Cursor cursor) {
    	// A null cursor leaves the current list adapter in place.
    	if(cursor==null) return;
    	// Each call installs a new adapter and replaces the previous one.
    	getModel().getListView().setAdapter(new CodeListAdapter(getActivity(), cursor));
    }
    
    /**  <p>没有内容时使用</p>
     *   @param isShow 无内容
     */
    public void showNoItems(boolean isShow) {//无内容
    	// GONE also removes the layout's space, not just its drawing.
    	getModel().getNoItemsLayout().setVisibility(isShow?View.VISIBLE:View.GONE);
    }
    
    public class CodeListAdapter extends FoundationListAdapter<BlackListItemView, Void> {
    	
    	public CodeListAdapter(Activity activity, Cursor cursor) {
			super(activity, cursor, R.layout.black_list_item_view);
		}
    	
        @Override
        protected Void populateListItem(final BlackListItemView view, final Context context, Cursor cursor) {
        	// Expects the cursor to be a ListCursor whose current item is a Roll.
        	final Roll roll = (Roll)((ListCursor)cursor).getItem();
    		   // Keyword entries (type 3) show only their content; they get no button text and no
    		   // number description.
    		   if(roll.getType()==3){
            		view.getDisplayName().setText(roll.getContent());
            	}else{
    				// Type 1 gets the remove-from-blacklist label; every other non-keyword type
    				// gets the remove-from-whitelist label.
    				if(roll.getType() == 1){
                       view.getRightBtn().setText("移出黑名单");
                	}else{
                       view.getRightBtn().setText("移出白名单");
                	}
    				view.getDisplayName().setText(roll.getName());
    				setDescription(roll.getNumber(), view);
    			}
               // A new listener is made on each bind and captures this row's roll, so a reused
               // view fires for the Roll it currently shows.
               view.getRightBtn().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onClearRollListener.execute(roll);
				}
               });
               // Stores the bound Roll on the view so code holding the view can recover it.
               view.setTag(roll);
            return null;
        }
    }
    
    /**
     * Null or empty input comes back unchanged. For example, " +86 138-0000-0000" is trimmed,
     * loses its spaces and dashes to become "+8613800000000", then loses the +86 prefix to give
     * "13800000000". Non-breaking spaces and full-width spaces are removed as well.
     */
    public String cutPhoneNumber(String num){
		if(!StringUtils.isNotEmpty(num)){
			return num;
		}
		
		num = num.trim();
		num = num.replaceAll("\u00a0", "").replaceAll(" ", "").replaceAll("-", "");
		num = num.replace("　", "").replaceAll("-", "");
		if(num.startsWith("+86")){
			num = StringUtils.substring(num, 3);
		}
		return num;
	}

	/** <p>描述</p>
	 *  @param number 电话号码
	 *  @param view 列表视图
	 */
	private void setDescription(String number, BlackListItemView view){
		// Normalizes the number so that the attribution lookup and the flagMap key use the same
		// form.
		number = cutPhoneNumber(number);
		//归属地号码
		String hcode = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(number);
		// The second argument is true exactly when no attribution was found.
		String attrs = DeviceUtils.getProvidersName(number, StringUtils.isEmpty(hcode));
		// Base text: the attribution followed by the carrier name, or the carrier name alone when
		// there is no attribution.
		if(StringUtils.isEmpty(hcode)){
			view.getDesText().setText(""+attrs);
		}else{
			view.getDesText().setText(hcode+""+attrs);
		}
		//标签名称
		if(flagMap != null){
			RecognitionTelephone recognitionTel = flagMap.get(number);
			if(recognitionTel != null){
				MarkNum num = markNumManager.findMarkByNum(recognitionTel.getTel().getTelNum(), 0L);
				recognitionTel.getLocation();
				view.getDesText().setText(recognitionTel.getLocation());//归属地
				view.getDesText().setVisibility(View.VISIBLE);
				// 企业号码，标明
				if(recognitionTel.getTel().getTelType() == 4){ //企业
					view.getDesText().setText(recognitionTel.getTel().getTelDesc() + " " + "由"+ "电话邦识别");
				}else if(num != null){
					String tag = num.getContent();
					if(!StringUtils.isEmpty(tag)){
						view.getDesText().setText("已标记为 " + tag); // 本地标记
					}
				}else if(recognitionTel.getFlag() != null && !TextUtils.isEmpty(recognitionTel.getFlag().getType())){
	    			String tag = null;
					if(StringUtils.isEmpty(tag)){
						// For example, a flag of type T with count 12 shows T, a bar, then a
						// message carrying 12.
						tag = String.format("%s|已有%d人标记", recognitionTel.getFlag().getType(), recognitionTel.getFlag().getNum());
						view.getDesText().setText(tag);
					}else{
						tag = "已标记为 " + tag;
						view.getDesText().setText(tag);
					}
				}
			} else if (StringUtils.isNotBlank(hcode)) {
				view.getDesText().setText(hcode + "" + attrs);
			}
		}
	}

	public Map<String, RecognitionTelephone> getFlagMap() {
		return flagMap;
	}

	public void setFlagMap(Map<String, RecognitionTelephone> flagMap) {
		this.flagMap = flagMap;
	}

	public CallItem.Type getCallType() {
		return this.callType;
	}

	public void setCallType(CallItem.Type callType) {
		this.callType = callType;
	}
}
