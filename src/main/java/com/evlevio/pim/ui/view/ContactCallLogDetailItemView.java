/*
 * Builds one entry of a contact's call-log detail list by inflating contact_calllog_detail_item
 * into itself at construction and keeping references to its children. Each content setter follows
 * one rule: usable data is written and the child is shown, while missing data hides the child with
 * GONE so the row collapses around it. A bitmap counts as missing when it is null, a resource id
 * when it is not above zero, and a string when StringUtils.isNotBlank rejects it. The getters
 * expose the children for any styling the setters don't cover.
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

public class ContactCallLogDetailItemView extends LinearLayout{
	/**
	 * Root of the inflated layout, and the only child this LinearLayout adds to itself.
	 */
	private View viewGroup;
	
	private RelativeLayout callLogItemBodyLayout;
	private ImageView leftImage;
	
	
	private TextView callDateText;	
	private TextView callPhoneNumberText;
	private ImageView callGsmImage;
	
	
	private TextView callTimeText;
	private TextView callTypeText;
	private TextView callDurationText;
	
	private LinearLayout itemRightImageLayout;
	private ImageView rightImageRadio;
	private ImageView rightImageSeparatorLine;
	private ImageView rightImageRemark;
	private Context context;
	public ContactCallLogDetailItemView(Context context) {
		super(context);
		// context is assigned before setupView because inflation reads it, and addView must come
		// last because viewGroup is null until setupView returns.
		this.context = context;
		setupView();
		addView(viewGroup);
	}
	
	private void setupView() {
		// With a null parent, the XML root's layout_ attributes are not applied, and addView then
		// gives it this LinearLayout's default layout params. Making the root focusable lets it
		// receive focus.
		viewGroup = LayoutInflater.from(context).inflate(R.layout.contact_calllog_detail_item, null);
		viewGroup.setFocusable(true);
		callLogItemBodyLayout = (RelativeLayout) viewGroup.findViewById(R.id.call_log_item_body_layout);
		leftImage = (ImageView) viewGroup.findViewById(R.id.item_left_image);
		callDateText = (TextView) viewGroup.findViewById(R.id.call_date);
		callPhoneNumberText = (TextView) viewGroup.findViewById(R.id.text_call_phone_number);
		callGsmImage = (ImageView) viewGroup.findViewById(R.id.call_gsm);
		callTimeText = (TextView) viewGroup.findViewById(R.id.text_call_time);
		callTypeText = (TextView) viewGroup.findViewById(R.id.text_call_type);
		callDurationText = (TextView) viewGroup.findViewById(R.id.text_call_duration);
		itemRightImageLayout = (LinearLayout) viewGroup.findViewById(R.id.item_right_image_layout);
		rightImageRadio = (ImageView) viewGroup.findViewById(R.id.item_right_image_radio);
		rightImageSeparatorLine = (ImageView) viewGroup.findViewById(R.id.right_image_separator_line);
		rightImageRemark = (ImageView) viewGroup.findViewById(R.id.item_right_image_remark);
	}
	
	public RelativeLayout getCallLogItemBodyLayout() {
		return callLogItemBodyLayout;
	}

	public ImageView getLeftImage() {
		return leftImage;
	}

	/**
	 * A null bitmap hides the icon with GONE instead of clearing it, so the previous image stays
	 * set but is neither drawn nor laid out.
	 */
	public void setLeftImage(Bitmap bmp) {
		if (bmp != null) {
			leftImage.setImageBitmap(bmp);
			leftImage.setVisibility(View.VISIBLE);
		} else {
			leftImage.setVisibility(View.GONE);
		}
	}

	/**
	 * An id above zero is loaded and shown, while 0 (no resource) or any negative id hides the
	 * icon.
	 */
	public void setLeftImage(int resourceId) {
		if (resourceId > 0) {
			leftImage.setImageResource(resourceId);
			leftImage.setVisibility(View.VISIBLE);
		} else {
			leftImage.setVisibility(View.GONE);
		}
	}

	public TextView getCallDateText() {
		return callDateText;
	}

	/**
	 * Hiding the view keeps its previous text, and the next accepted string overwrites that text
	 * and shows the view again. The other text setters below follow the same rule.
	 */
	public void setCallDateText(String callDate) {
		if (StringUtils.isNotBlank(callDate)) {
			callDateText.setVisibility(View.VISIBLE);
			callDateText.setText(callDate);
		} else {
			callDateText.setVisibility(View.GONE);
		}
	}

	public TextView getCallPhoneNumberText() {
		return callPhoneNumberText;
	}

	public void setCallPhoneNumberText(String callPhoneNumber) {
		if (StringUtils.isNotBlank(callPhoneNumber)) {
			callPhoneNumberText.setVisibility(View.VISIBLE);
			callPhoneNumberText.setText(callPhoneNumber);
		} else {
			callPhoneNumberText.setVisibility(View.GONE);
		}
	}
	
	public ImageView getCallGsmImage() {
		return callGsmImage;
	}


	/**
	 * Applies the same null-hides rule as setLeftImage, here to callGsmImage.
	 */
	public void setCallGsmImage(Bitmap bmp) {
		if (bmp != null) {
			callGsmImage.setImageBitmap(bmp);
			callGsmImage.setVisibility(View.VISIBLE);
		} else {
			callGsmImage.setVisibility(View.GONE);
		}
	}


	public void setCallGsmImage(int resourceId) {
		if (resourceId > 0) {
			callGsmImage.setImageResource(resourceId);
			callGsmImage.setVisibility(View.VISIBLE);
		} else {
			callGsmImage.setVisibility(View.GONE);
		}
	}
	
	public TextView getCallTimeText() {
		return callTimeText;
	}

	public void setCallTimeText(String callTime) {
		if (StringUtils.isNotBlank(callTime)) {
			callTimeText.setVisibility(View.VISIBLE);
			callTimeText.setText(callTime);
		} else {
			callTimeText.setVisibility(View.GONE);
		}
	}

	public TextView getCallTypeText() {
		return callTypeText;
	}

	public void setCallTypeText(String callType) {
		if (StringUtils.isNotBlank(callType)) {
			callTypeText.setVisibility(View.VISIBLE);
			callTypeText.setText(callType);
		} else {
			callTypeText.setVisibility(View.GONE);
		}
	}

	public TextView getCallDurationText() {
		return callDurationText;
	}

	public void setCallDurationText(String callDuration) {
		if (StringUtils.isNotBlank(callDuration)) {
			callDurationText.setVisibility(View.VISIBLE);
			callDurationText.setText(callDuration);
		} else {
			callDurationText.setVisibility(View.GONE);
		}
	}

	public LinearLayout getItemRightImageLayout() {
		return itemRightImageLayout;
	}

	public ImageView getRightImageRadio() {
		return rightImageRadio;
	}

	/**
	 * The radio and remark images are toggled independently of each other. rightImageSeparatorLine
	 * and itemRightImageLayout can only be reached through their getters, so hiding both images
	 * leaves the separator and the layout as they were.
	 */
	public void setRightImageRadio(Bitmap bmp) {
		if (bmp != null) {
			rightImageRadio.setImageBitmap(bmp);
			rightImageRadio.setVisibility(View.VISIBLE);
		} else {
			rightImageRadio.setVisibility(View.GONE);
		}
	}

	public void setRightImageRadio(int resourceId) {
		if (resourceId > 0) {
			rightImageRadio.setImageResource(resourceId);
			rightImageRadio.setVisibility(View.VISIBLE);
		} else {
			rightImageRadio.setVisibility(View.GONE);
		}
	}

	public ImageView getRightImageSeparatorLine() {
		return rightImageSeparatorLine;
	}

	public ImageView getRightImageRemark() {
		return rightImageRemark;
	}

	public void setRightImageRemark(Bitmap bmp) {
		if (bmp != null) {
			rightImageRemark.setImageBitmap(bmp);
			rightImageRemark.setVisibility(View.VISIBLE);
		} else {
			rightImageRemark.setVisibility(View.GONE);
		}
	}

	public void setRightImageRemark(int resourceId) {
		if (resourceId > 0) {
			rightImageRemark.setImageResource(resourceId);
			rightImageRemark.setVisibility(View.VISIBLE);
		} else {
			rightImageRemark.setVisibility(View.GONE);
		}
	}
}
