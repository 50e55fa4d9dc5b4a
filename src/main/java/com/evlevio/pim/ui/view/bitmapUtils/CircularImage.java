package com.evlevio.pim.ui.view.bitmapUtils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 头像布局里的圆形图片。
 */
public class CircularImage extends CircleImageView {

	public CircularImage(Context context) {
		super(context);
	}

	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
