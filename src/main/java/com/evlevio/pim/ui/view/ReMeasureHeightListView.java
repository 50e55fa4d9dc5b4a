package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 放在滚动视图里的列表：高度按全部列表项计算，不再自身滚动。
 */
public class ReMeasureHeightListView extends ListView {

	public ReMeasureHeightListView(Context context) {
		super(context);
	}

	public ReMeasureHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
