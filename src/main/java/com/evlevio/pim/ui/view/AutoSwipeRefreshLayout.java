package com.evlevio.pim.ui.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 可由代码触发刷新的下拉刷新布局：autoRefresh 显示刷新动画并回调刷新监听。
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

	private OnRefreshListener onRefreshListener;

	public AutoSwipeRefreshLayout(Context context) {
		super(context);
	}

	public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnRefreshListener(OnRefreshListener listener) {
		this.onRefreshListener = listener;
		super.setOnRefreshListener(listener);
	}

	public void autoRefresh() {
		post(new Runnable() {
			public void run() {
				setRefreshing(true);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			}
		});
	}
}
