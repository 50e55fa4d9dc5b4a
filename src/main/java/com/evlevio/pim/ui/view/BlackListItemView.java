/*
 * Row view for a blacklist entry that holds a display-name text, a description text and a clear
 * button, which setupChildView looks up by id. getView returns the row itself, and the getters
 * return null until setupChildView has run on an inflated row.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;

/**
 * black list child view
 */
public class BlackListItemView extends RelativeLayout implements FoundationListItem {
	
	private TextView displayName;
	
	@Override
	public void setupChildView() {
		// Must run after the children exist, e.g. once inflation is done; called earlier, it
		// stores nulls.
		setDisplayName((TextView) findViewById(R.id.display_name));
		setDesText((TextView) findViewById(R.id.description));
		setRightBtn((Button) findViewById(R.id.btn_clear));
		
	}
	
	public BlackListItemView(Context context) {
		super(context);
	}
	
	public BlackListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TextView getDisplayName() {
		return displayName;
	}
	
	public void setDisplayName(TextView displayName) {
		this.displayName = displayName;
	}

	public TextView getDesText() {
		return desText;
	}

	public void setDesText(TextView desText) {
		this.desText = desText;
	}

	public Button getRightBtn() {
		return rightBtn;
	}

	public void setRightBtn(Button rightBtn) {
		this.rightBtn = rightBtn;
	}

	private TextView desText;
	
	private Button rightBtn;
	
	@Override
	public View getView() {
		return this;
	}
	
}
