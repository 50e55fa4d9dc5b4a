package com.evlevio.pim.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * 分享的联系人详情中的一行：左边字段名，右边字段值。
 */
public class ContactShareItemView extends LinearLayout {

	private TextView leftKey;

	private TextView rightValue;

	public ContactShareItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.contact_share_item_view, this, true);
		leftKey = (TextView) findViewById(R.id.share_item_left_key);
		rightValue = (TextView) findViewById(R.id.share_item_right_value);
	}

	public void setLeftKey(String key) {
		leftKey.setText(key);
	}

	public void setRightValue(String value) {
		rightValue.setText(value);
	}
}
