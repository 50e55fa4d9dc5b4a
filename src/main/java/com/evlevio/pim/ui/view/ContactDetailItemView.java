/*
 * Builds one entry of a contact detail list by inflating contact_detail_item_view into itself at
 * construction and keeping its children. Content setters show a child when given usable data and
 * hide it with GONE otherwise. A null bitmap, a resource id not above zero and a string rejected
 * by StringUtils.isNotBlank all count as missing. Clicks on the entry are sent to its body layout
 * through the overridden setOnClickListener.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class ContactDetailItemView extends LinearLayout {
	private View parent;
	private RelativeLayout contactDodyLayout;
	private LinearLayout contactBodyContentLayout;
	private ImageView listLeftIcon;
	private ImageView listRightIcon;
	private TextView contactText;
	private TextView contactDateText;
	private TextView typeNameText;
	private TextView contactTextCity;
	private ImageView imageLinear;
	private LinearLayout contactDetailRightIconLayout;
	private Context context;

	public ContactDetailItemView(Context context) {
		super(context);
		// context is stored before setupView because inflation reads it, and addView must come
		// last because parent is only non-null once setupView has run.
		this.context = context;
		setupView();
		addView(parent);
	}
	
	private void setupView(){
		// With a null parent, the XML root's layout_ attributes are not applied, and addView gives
		// it this LinearLayout's default params.
		parent = LayoutInflater.from(context).inflate(R.layout.contact_detail_item_view, null);
		contactDodyLayout = (RelativeLayout) parent.findViewById(R.id.contact_detail_body_layout);
		listLeftIcon = (ImageView) parent.findViewById(R.id.contact_detail_left_icon);
		contactDetailRightIconLayout = (LinearLayout)parent.findViewById(R.id.contact_detail_right_icon_layout);
		listRightIcon = (ImageView) parent.findViewById(R.id.contact_detail_right_icon);
		contactBodyContentLayout = (LinearLayout) parent.findViewById(R.id.contact_detail_body_content_layout);
		contactText = (TextView) parent.findViewById(R.id.detail_info_contact);
		contactDateText = (TextView) parent.findViewById(R.id.detail_info_contact_date);
		typeNameText = (TextView) parent.findViewById(R.id.detail_info_name);
		contactTextCity = (TextView) parent.findViewById(R.id.detail_info_contact_city);
		imageLinear  = (ImageView)parent.findViewById(R.id.detail_linear);
		
	}
	
	public RelativeLayout getContactDodyLayout() {
		return contactDodyLayout;
	}
	
	public LinearLayout getContactBodyContentLayout() {
		return contactBodyContentLayout;
	}

	public ImageView getListLeftIcon() {
		return listLeftIcon;
	}

	public void setListLeftIcon(Bitmap bmp) {
		if (bmp != null) {
			listLeftIcon.setImageBitmap(bmp);
			listLeftIcon.setVisibility(View.VISIBLE);
		} else {
			listLeftIcon.setVisibility(View.GONE);
		}
	}
	
	public void setListLeftIcon(int resourceId) {
		if (resourceId > 0) {
			listLeftIcon.setImageResource(resourceId);
			listLeftIcon.setVisibility(View.VISIBLE);
		} else {
			listLeftIcon.setVisibility(View.GONE);
		}
	}

	public ImageView getListRightIcon() {
		return listRightIcon;
	}

	/**
	 * Unlike the left icon, this toggles the enclosing contactDetailRightIconLayout rather than
	 * the icon, so hiding it also hides everything else in that layout. The icon's own visibility
	 * is left unchanged.
	 */
	public void setListRightIcon(Bitmap bmp) {
		if(bmp != null){
			listRightIcon.setImageBitmap(bmp);
			contactDetailRightIconLayout.setVisibility(View.VISIBLE);
		}else{
			contactDetailRightIconLayout.setVisibility(View.GONE);
		}
	}
	
	public void setListRightIcon(int resourceId) {
		if(resourceId > 0){
			listRightIcon.setImageResource(resourceId);
			contactDetailRightIconLayout.setVisibility(View.VISIBLE);
		}else{
			contactDetailRightIconLayout.setVisibility(View.GONE);
		}
	}

	public TextView getContactText() {
		return contactText;
	}

	/**
	 * The other text setters below share this rule. Hiding the view leaves its previous text in
	 * place, to be overwritten the next time a non-blank string arrives.
	 */
	public void setContactText(String contact){
		if(StringUtils.isNotBlank(contact)){
			contactText.setVisibility(View.VISIBLE);
			contactText.setText(contact);
		}else{
			contactText.setVisibility(View.GONE);
		}
	}
	
	public TextView getContactDateText() {
		return contactDateText;
	}

	public void setContactDateText(String contactDate) {
		if (StringUtils.isNotBlank(contactDate)) {
			contactDateText.setVisibility(View.VISIBLE);
			contactDateText.setText(contactDate);
		} else {
			contactDateText.setVisibility(View.GONE);
		}
	}

	public TextView getTypeNameText() {
		return typeNameText;
	}

	public void setTypeNameText(String typeName) {
		if (StringUtils.isNotBlank(typeName)) {
			typeNameText.setVisibility(View.VISIBLE);
			typeNameText.setText(typeName);
		} else {
			typeNameText.setVisibility(View.GONE);
		}
	}

	public TextView getContactTextCity() {
		return contactTextCity;
	}

	public void setContactTextCity(String contactCity) {
		if (StringUtils.isNotBlank(contactCity)) {
			contactTextCity.setVisibility(View.VISIBLE);
			contactTextCity.setText(contactCity);
		} else {
			contactTextCity.setVisibility(View.GONE);
		}
	}
	
	public ImageView getImageLinear() {
		return imageLinear;
	}
	
	/**
	 * Overrides View.setOnClickListener so the listener is attached to the body layout instead of
	 * this outer LinearLayout. A click that lands outside the body does not reach the listener,
	 * and getContactDodyLayout returns the view that holds it.
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		contactDodyLayout.setOnClickListener(listener);
	}

}
