package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页各标签页的标题栏，与 HeaderView 相同。
 */
public class HeaderViewPanel extends HeaderView {

	public HeaderViewPanel(Context context) {
		super(context);
	}

	public HeaderViewPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
