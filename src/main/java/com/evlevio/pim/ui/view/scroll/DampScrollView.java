package com.evlevio.pim.ui.view.scroll;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 带阻尼效果的滚动视图：在顶部继续下拉时拉伸顶部图片，松手后复原；拉过一定距离松手时回调 onTurn，
 * 单击顶部图片时回调 startContactEditActivity。
 */
public class DampScrollView extends ScrollView {

	/** 下拉距离按此比例作用到图片上。 */
	private static final float DAMP = 0.4f;

	private static final int TURN_DISTANCE_DP = 80;

	private ImageView imageView;

	private int imageHeight = -1;

	private float startY = -1;

	private int pulled;

	private ScrollViewListener scrollViewListener;

	private GestureDetectorCompatListener gestureDetectorCompatListener;

	private final GestureDetector gestureDetector;

	public DampScrollView(Context context) {
		this(context, null);
	}

	public DampScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (gestureDetectorCompatListener != null && imageView != null) {
					Rect rect = new Rect();
					imageView.getGlobalVisibleRect(rect);
					if (rect.contains((int) e.getRawX(), (int) e.getRawY())) {
						gestureDetectorCompatListener.startContactEditActivity();
						return true;
					}
				}
				return false;
			}
		});
	}

	/** 下拉时被拉伸的顶部图片。 */
	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	public void setGestureDetectorCompatListener(GestureDetectorCompatListener listener) {
		this.gestureDetectorCompatListener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (imageView == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY < 0 || getScrollY() > 0) {
				startY = ev.getY();
				break;
			}
			int distance = (int) ((ev.getY() - startY) * DAMP);
			if (distance > 0) {
				if (imageHeight < 0) {
					imageHeight = imageView.getHeight();
				}
				pulled = distance;
				setImageHeight(imageHeight + distance);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			if (imageHeight >= 0) {
				setImageHeight(imageHeight);
				imageHeight = -1;
			}
			if (pulled > TURN_DISTANCE_DP * getResources().getDisplayMetrics().density
					&& scrollViewListener != null) {
				scrollViewListener.onTurn();
			}
			pulled = 0;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void setImageHeight(int height) {
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		if (params != null) {
			params.height = height;
			imageView.setLayoutParams(params);
		}
	}
}
