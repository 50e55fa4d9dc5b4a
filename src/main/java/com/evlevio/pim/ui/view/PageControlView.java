/*
 * Draws a row of page dots, showing up to ten pages per group, with arrow images when earlier or
 * later groups exist. Padding constants are scaled once by display density at construction, and
 * generatePage rebuilds every child on each call.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

public class PageControlView extends LinearLayout {

	private int paddingLeft;
	private int paddingBottom;
	private int pagePaddingBottom;

	private Context context;

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initControl(context);
	}

	public PageControlView(Context context) {
		super(context);
		initControl(context);
	}

	private void initControl(Context context) {
		this.context = context;
		float scale = DeviceUtils.getDisplayDensity(context);
		paddingLeft = Math.round(PADDING_LEFT * scale);
		paddingBottom = Math.round(PADDING_BOTTOM * scale);
		pagePaddingBottom = Math.round(PAGE_PADDING_BOTTOM * scale);
	}
	
	/**
	 * With totalCount of 1 or less, the view is left empty; a currentIndex below 1 is treated as
	 * 1.
	 */
	public void generatePage(int totalCount, int currentIndex){
		this.removeAllViews();
		int size = 10;
		if (currentIndex < 1)
			currentIndex = 1;
		if (totalCount > 1) { // 大于1页，则进入分页显示
			// Finds the group holding currentIndex: page 10 gives group start 0 (pages 1–10), and
			// page 11 gives start 10.
			int startIndex = (currentIndex % size == 0) ? currentIndex / size - 1
					: currentIndex / size;
			startIndex *= size;
			if (startIndex < 0) {
				startIndex = 0;
			}
			if (currentIndex > size) {
				ImageView leftIndicator = new ImageView(context);
				leftIndicator.setPadding(0, 0, 0, pagePaddingBottom);
				leftIndicator.setImageResource(R.drawable.ic_page_left);
				addView(leftIndicator);
			}
			for (int i = 0; i < size; i++) {
				if (startIndex + i + 1 > totalCount)
					break;
				ImageView indicator = new ImageView(context);
				indicator.setPadding(paddingLeft, 2, 0, paddingBottom);
				if (startIndex + i + 1 == currentIndex)
					indicator.setImageResource(R.drawable.page_indicator_focused);
				else
					indicator.setImageResource(R.drawable.page_indicator);
				addView(indicator);
			}
			// Right arrow when pages remain past this group, for example 25 pages while on page 12
			// (25 > 20).
			if (totalCount > startIndex + size) {
				ImageView rightIndicator = new ImageView(context);
				rightIndicator.setPadding(paddingLeft, 0, 0, pagePaddingBottom);
				rightIndicator.setImageResource(R.drawable.ic_page_right);
				addView(rightIndicator);
			}
		}
	}

	private static final int PAGE_PADDING_BOTTOM = 3;
	private static final int PADDING_BOTTOM = 5;
	private static final int PADDING_LEFT = 10;

}
