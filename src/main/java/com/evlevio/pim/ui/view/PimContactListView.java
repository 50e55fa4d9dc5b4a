/*
 * ListView subclass adding a helper that takes a plain Adapter and casts it to ListAdapter;
 * measuring passes the incoming specs to ListView unchanged.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PimContactListView extends ListView {
	
	public PimContactListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PimContactListView(Context context) {
		super(context);
	}

	/**
	 * An adapter that is not a ListAdapter causes a ClassCastException.
	 */
	public void setAdapterSDK8(Adapter adapter){
		setAdapter((ListAdapter) adapter);
		setAdapter((ListAdapter) adapter);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
}
