package com.evlevio.pim.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分屏布局：每个子视图占满一屏，左右滑动或调用 moveNext/movePrev 切换，切换后通知当前屏序号。
 */
public class FlingLayout extends ViewGroup {

	private static final int SNAP_VELOCITY = 600;

	public interface OnScreenChangeListener {
		void onScreenChange(int currentIndex);
	}

	private final Scroller scroller;

	private final int touchSlop;

	private VelocityTracker velocityTracker;

	private float lastX;

	private boolean dragging;

	private int currentScreen;

	private OnScreenChangeListener onScreenChangeListener;

	public FlingLayout(Context context) {
		this(context, null);
	}

	public FlingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenChangeListener(OnScreenChangeListener onScreenChangeListener) {
		this.onScreenChangeListener = onScreenChangeListener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
					heightMeasureSpec);
			height = Math.max(height, child.getMeasuredHeight());
		}
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
		}
		scrollTo(currentScreen * width, 0);
	}

	public void moveNext() {
		snapToScreen(currentScreen + 1);
	}

	public void movePrev() {
		snapToScreen(currentScreen - 1);
	}

	/** 不带动画直接切到某屏。 */
	public void setToScreen(int screen) {
		currentScreen = Math.max(0, Math.min(screen, Math.max(0, getChildCount() - 1)));
		scrollTo(currentScreen * getWidth(), 0);
		notifyScreenChange();
	}

	private void snapToScreen(int screen) {
		screen = Math.max(0, Math.min(screen, Math.max(0, getChildCount() - 1)));
		int delta = screen * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
		boolean changed = screen != currentScreen;
		currentScreen = screen;
		invalidate();
		if (changed) {
			notifyScreenChange();
		}
	}

	private void notifyScreenChange() {
		if (onScreenChangeListener != null) {
			onScreenChangeListener.onScreenChange(currentScreen);
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(ev.getX() - lastX) > touchSlop) {
				dragging = true;
			}
			break;
		default:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (lastX - ev.getX());
			lastX = ev.getX();
			scrollBy(dx, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			if (velocity > SNAP_VELOCITY) {
				movePrev();
			} else if (velocity < -SNAP_VELOCITY) {
				moveNext();
			} else {
				int width = Math.max(1, getWidth());
				snapToScreen((getScrollX() + width / 2) / width);
			}
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		default:
			break;
		}
		return true;
	}
}
