package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;

/**
 * 群组列表项：勾选框、群组名、成员数和右侧图标。
 */
public class ContactGroupItemView extends LinearLayout implements FoundationListItem {

	private ImageView checkImage;
	private TextView nameText;
	private TextView numberText;
	private ImageView rightImage;

	public ContactGroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setupChildView() {
		checkImage = (ImageView) findViewById(R.id.group_check_image);
		nameText = (TextView) findViewById(R.id.group_name_text);
		numberText = (TextView) findViewById(R.id.group_number_text);
		rightImage = (ImageView) findViewById(R.id.group_right_image);
	}

	public View getView() {
		return this;
	}

	public ImageView getCheckImage() {
		return checkImage;
	}

	public TextView getNameText() {
		return nameText;
	}

	public TextView getNumberText() {
		return numberText;
	}

	public ImageView getRightImage() {
		return rightImage;
	}
}
