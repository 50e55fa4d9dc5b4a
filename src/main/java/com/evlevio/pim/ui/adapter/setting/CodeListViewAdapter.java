/*
 * Shows a list of Roll entries, each row holding either a text entry or a name with a phone
 * number, plus a button whose click passes the row's Roll to onClearRollListener. For number rows,
 * setDescription builds the second line from the number's attribution and operator, then lets
 * recognition data from flagMap override it. flagMap is read when a row is bound and the listener
 * when its button is clicked, so each must be set before that point to take effect. setTextNoItems
 * and showNoItems drive the empty-state view.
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

public class CodeListViewAdapter extends ViewAdapter<CodeListViewAdapter.BlackModel> {

	/**
	 * Fetched once when the adapter is created. It is used to look up a MarkNum for a recognized
	 * number.
	 */
	private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
	private Closure<Roll> onClearRollListener;
	private Map<String, RecognitionTelephone> flagMap;
	private CallItem.Type callType  = CallItem.Type.ALL;

	public CodeListViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected BlackModel doSetup() {
		Activity activity = getActivity();

		// The content view is set before the lookups, which would otherwise find nothing.
		activity.setContentView(R.layout.black_list_activity);
		BlackModel model = new BlackModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setListView((FoundationListView) activity.findViewById(R.id.list_view));
		model.setNoItemsLayout((LinearLayout) activity.findViewById(R.id.layout_no_items));
		model.setNoItemsText((TextView) activity.findViewById(R.id.text_no_items));
		return model;
	}
	
	/**
	 * Status 1, 2 and 3 each set a different empty-list message. Any other value leaves the text
	 * as it was.
	 */
	public void setTextNoItems(int status){
		if(status == 1){
			getModel().getNoItemsText().setText("未添加黑名单");
		}else if(status == 2){
			getModel().getNoItemsText().setText("未添加白名单");
		}else if(status == 3){
			getModel().getNoItemsText().setText("未添加短信过滤关键字");
		}
	}

	public void setOnClearRollListener(Closure<Roll> onClearRollListener) {
		this.onClearRollListener = onClearRollListener;
	}

	public void listViewData(Cursor rollCursor) {
		// A null cursor is ignored and the current adapter stays. Otherwise a new CodeListAdapter
		// replaces it.
		if(rollCursor == null){
			return;
		}
		getModel().getListView().setAdapter(new CodeListAdapter(getActivity(), rollCursor));
	}

	public void showNoItems(boolean isShow) {
		getModel().getNoItemsLayout().setVisibility(isShow == true ? View.VISIBLE:View.GONE);
	}

	/**
	 * Normalizes a number for lookups. It trims the number, removes no-break, ASCII and
	 * ideographic spaces and hyphens, then drops a leading "+86". Example: " +86 123-456 " becomes
	 * "123456". Null or empty input is returned as it is.
	 */
	public String cutPhoneNumber(String number) {

		if (StringUtils.isNotEmpty(number)) {
			number = number.trim().replaceAll("\u00A0", "").replaceAll(" ", "").replace("\u3000", "").replaceAll("-", "");

			if (StringUtils.startsWith(number, "+86")) {
				number = StringUtils.substring(number, 3);
			}
		}

		return number;
	}

	/**
	 * The number is normalized first, so the attribution lookup and the flagMap key use the same
	 * form. The base text is the attribution followed by the operator, or the operator alone when
	 * no attribution is found.
	 */
	private void setDescription(String number,BlackListItemView listItem){
		number = cutPhoneNumber(number);
		String attribution = CoreManagerFactory.getInstance().getHcodeManager().getAttributionOfNumber(number);
	    String operator = DeviceUtils.getProvidersName(number, StringUtils.isEmpty(attribution));
		if(StringUtils.isEmpty(attribution)){
			listItem.getDesText().setText(""+operator);
		}else{
			listItem.getDesText().setText(attribution+operator);
		}
		// Recognition data for this number, when present, replaces the base text with the
		// location. A type-4 description takes priority over that, then a non-empty MarkNum
		// content, then the flag's type and count. Example: flag type "T" with num 12 gives "T|"
		// followed by the count text with 12.
		if(flagMap != null){
	  		   // The lookup uses the normalized number, so map keys only match if they have the
	  		   // form cutPhoneNumber produces.
	  		   RecognitionTelephone recognitionTelephone = flagMap.get(number);
	  		   if(recognitionTelephone != null){
	  			   MarkNum markNum = markNumManager.findMarkByNum(recognitionTelephone.getTel().getTelNum(), 0L);
	  			   String str = recognitionTelephone.getLocation();

				   listItem.getDesText().setText(recognitionTelephone.getLocation());
	  			   listItem.getDesText().setVisibility(View.VISIBLE);
	  			   if(recognitionTelephone.getTel().getTelType() == 4){
	  				   str = recognitionTelephone.getTel().getTelDesc()+" 由电话邦识别";
				   listItem.getDesText().setText(str);
	  			   } else if(markNum != null) {
	  				  String tagName = markNum.getContent();
	  				  if(!StringUtils.isEmpty(tagName)){
	  					   str = "已标记为 "+tagName;
	  					 listItem.getDesText().setText(str);
	  				  }
	  			   }else {
					   String tagName = null;
	  				  if(recognitionTelephone.getFlag() != null && !TextUtils.isEmpty(recognitionTelephone.getFlag().getType())) {
						  if(StringUtils.isEmpty(tagName)) {
							  str = String.format("%s|已有%d人标记",
									  recognitionTelephone.getFlag().getType(), recognitionTelephone.getFlag().getNum());
						  } else {
							  str = "已标记为 " + tagName;
						  }
	  					   listItem.getDesText().setText(str);
	  				  }
	  			   }
	  		   }else if(StringUtils.isNotBlank(attribution)){
				   listItem.getDesText().setText(attribution+operator);
	  		   }

	  	   }
	}

	public class CodeListAdapter extends FoundationListAdapter<BlackListItemView, Void> {
		public CodeListAdapter(Activity activity, Cursor cursor) {
			super(activity, cursor, R.layout.black_list_item_view);
		}
		@Override
		protected Void populateListItem(BlackListItemView listItem, Context context, Cursor cursor) {
			// Type 3 rows show only the content. Other types show the name and the described
			// number, and the button label depends on whether the type is 1. The click listener is
			// set on every bind and captures this row's Roll, so a recycled view clears the Roll
			// it currently shows. onClearRollListener must be set before any click.
			final Roll roll = (Roll) ((ListCursor) cursor).getItem();
			if(roll.getType() == 3){
				listItem.getDisplayName().setText(roll.getContent());
			}else{
				if(roll.getType() == 1){
					listItem.getRightBtn().setText("移出黑名单");
				}else{
					listItem.getRightBtn().setText("移出白名单");
				}
				listItem.getDisplayName().setText(roll.getName());
				setDescription(roll.getNumber(),listItem);

			}

			listItem.getRightBtn().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onClearRollListener.execute(roll);	
				}
			});
			listItem.setTag(roll);
			return null;
		}
	}

	/**
	 * Holds the views found in doSetup.
	 */
	public static class BlackModel extends ViewModel {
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
