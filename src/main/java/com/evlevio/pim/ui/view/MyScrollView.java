/*
 * A ScrollView with fading edges turned off in both constructors that reports each vertical scroll
 * offset to an optional listener.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{
	private ScrollChangedListener mScrollChangedListener;
	public void setScrollChangedListener(
			ScrollChangedListener scrollChangedListener) {
		this.mScrollChangedListener = scrollChangedListener;
	}


	public MyScrollView(Context context){
		super(context,null);
		setFadingEdgeLength(0);
		
	}


	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
		
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
	
	public interface ScrollChangedListener{
		public void onScrollChanged(int t);
	}
	
	/**
	 * Only the new top offset t is forwarded, after the default handling; nothing is sent while no
	 * listener is set.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(mScrollChangedListener != null){
			mScrollChangedListener.onScrollChanged(t);
		}
	}
}
