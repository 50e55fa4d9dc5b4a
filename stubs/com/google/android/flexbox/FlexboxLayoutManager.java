package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the flexbox library's layout manager (com.google.android:flexbox is not served):
 * lays a RecyclerView's items out in rows, left to right, wrapping to a new row when an item does
 * not fit (FlexWrap.WRAP). It lays out every item and does not scroll; the list takes the height
 * of its rows when its height is wrap_content.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

	private final int flexDirection;
	private final int flexWrap;

	public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
		this.flexDirection = flexDirection;
		this.flexWrap = flexWrap;
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean isAutoMeasureEnabled() {
		return true;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		detachAndScrapAttachedViews(recycler);
		int left = getPaddingLeft();
		int right = getWidth() - getPaddingRight();
		int x = left;
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < state.getItemCount(); i++) {
			View child = recycler.getViewForPosition(i);
			addView(child);
			measureChildWithMargins(child, 0, 0);
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
			int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
			int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
			if (flexWrap == FlexWrap.WRAP && x > left && x + width > right) {
				x = left;
				y += lineHeight;
				lineHeight = 0;
			}
			layoutDecoratedWithMargins(child, x, y, x + width, y + height);
			x += width;
			lineHeight = Math.max(lineHeight, height);
		}
	}
}
