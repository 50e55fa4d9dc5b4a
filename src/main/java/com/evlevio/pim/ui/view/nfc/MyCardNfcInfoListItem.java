/*
 * Builds one info row for an NFC card screen. The constructor inflates a separate layout into
 * delegate without attaching it to this RelativeLayout, and the inner builder sets text, sizes,
 * colors and a click handler on that inflated view. Callers create the item, call builder(), chain
 * setters and finish with appendTo, which adds delegate, not this object, to a parent.
 */
package com.evlevio.pim.ui.view.nfc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

/**
 * 我的名片NFC信息列表的item
 */
public class MyCardNfcInfoListItem extends RelativeLayout {

	/**
	 * The inflated row that is actually shown; all builder methods act on it or its children.
	 */
	private View delegate;
	private TextView nfcItemTitle;
	private TextView nfcItemDetail;
	private RelativeLayout layout_info;
	public class ContactItemBuilder {
		 
		public ContactItemBuilder setNfcItemTitle(String title) {

			// A blank title leaves the view untouched, so its visibility stays as the layout
			// defines it.
			if (StringUtils.isNotBlank(title)) {
				nfcItemTitle.setVisibility(android.view.View.VISIBLE);
				nfcItemTitle.setText(title);
			}
			return this;
		}

		public ContactItemBuilder setNfcItemDetail(String detail) {

			if (StringUtils.isNotBlank(detail)) {
				nfcItemDetail.setVisibility(android.view.View.VISIBLE);
				nfcItemDetail.setText(detail);
			}

			return this;
		}
		
		public ContactItemBuilder setNfcItemTitleSize(int size) {
			nfcItemTitle.setTextSize(size);
			return this;
		}
		
		public ContactItemBuilder setNfcItemDetailSize(int size) {
			nfcItemDetail.setTextSize(size);
			return this;
		}
		/**
		 * The color argument is a resource id, resolved through getResources.
		 */
		public ContactItemBuilder setBackGround(int color){
			layout_info.setBackgroundColor(getResources().getColor(color));
			return this;
		}
		public ContactItemBuilder setNfcItemTitleColor(int color) {
			nfcItemTitle.setTextColor(getResources().getColor(color));
			return this;
		}
		
		public ContactItemBuilder setNfcItemDetailColor(int color) {
			nfcItemDetail.setTextColor(getResources().getColor(color));
			return this;
		}
		public ContactItemBuilder setOnClickListener(OnClickListener clickListener){
			// A click handler also makes the row clickable and gives it a selector background.
			delegate.setClickable(true);
			delegate.setBackgroundResource(R.drawable.shape_no_corner_selector);
			delegate.setOnClickListener(clickListener);
			return this;
		}
		
		public void appendTo(ViewGroup parent) {
			// A view can have only one parent, so appendTo should be called once per item.
			parent.addView(delegate);
		}
	}
	
	public MyCardNfcInfoListItem(Context context) {
		super(context);
		setupView(context);
	}
	
	private void setupView(Context ctx) {
		
		// A null root means the layout's root layout params are applied only when appendTo adds
		// the row.
		delegate = LayoutInflater.from(ctx).inflate(R.layout.my_card_nfc_info_list_item, null, false);
		layout_info = (RelativeLayout) delegate.findViewById(R.id.my_card_nfc_layout);
		nfcItemTitle = (TextView) delegate.findViewById(R.id.nfc_item_title);
		nfcItemDetail = (TextView) delegate.findViewById(R.id.nfc_item_detail);

	}

	/**
	 * Each call returns a new builder, but all builders share the same inflated views.
	 */
	public ContactItemBuilder builder() {
		return new ContactItemBuilder();
	}
}
