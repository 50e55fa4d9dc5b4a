package com.evlevio.pim.ui.view.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evlevio.pim.R;

/**
 * 可左滑（或长按）露出列表项后面按钮的列表。列表项的前景视图 id 为 list_item_up_linear，
 * 前景左移到距左边 offsetLeft 处，露出其后的按钮；再次触摸列表时收起。
 */
public class SwipeListView extends ListView {

	/** 不可滑动。 */
	public static final int SWIPE_MODE_NONE = 0;

	/** 只能左滑。 */
	public static final int SWIPE_MODE_LEFT = 3;

	private int swipeMode = SWIPE_MODE_LEFT;

	private int swipeActionLeft;

	private float offsetLeft;

	private long animationTime;

	private boolean swipeOpenOnLongPress;

	private View openedFront;

	private float downX;

	private float downY;

	private int downPosition = INVALID_POSITION;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				if (!swipeOpenOnLongPress || swipeMode == SWIPE_MODE_NONE) {
					return false;
				}
				open(view);
				return true;
			}
		});
	}

	public void setSwipeMode(int swipeMode) {
		this.swipeMode = swipeMode;
	}

	public void setSwipeActionLeft(int swipeActionLeft) {
		this.swipeActionLeft = swipeActionLeft;
	}

	/** 打开后前景视图左边缘距列表左边的距离。 */
	public void setOffsetLeft(float offsetLeft) {
		this.offsetLeft = offsetLeft;
	}

	public void setAnimationTime(long animationTime) {
		this.animationTime = animationTime;
	}

	public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
		this.swipeOpenOnLongPress = swipeOpenOnLongPress;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			downPosition = pointToPosition((int) downX, (int) downY);
			View front = frontViewAt(downPosition);
			if (openedFront != null && openedFront != front) {
				close();
			}
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && swipeMode != SWIPE_MODE_NONE) {
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > 3 * Math.abs(ev.getY() - downY) && Math.abs(dx) > 30) {
				View front = frontViewAt(downPosition);
				if (front != null) {
					if (dx < 0) {
						open(front);
					} else if (front == openedFront) {
						close();
					}
					return true;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	private View frontViewAt(int position) {
		if (position == INVALID_POSITION) {
			return null;
		}
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row == null) {
			return null;
		}
		View front = row.findViewById(R.id.list_item_up_linear);
		return front == null ? row : front;
	}

	private void open(View row) {
		View front = row.findViewById(R.id.list_item_up_linear);
		if (front == null) {
			front = row;
		}
		if (openedFront != null && openedFront != front) {
			close();
		}
		openedFront = front;
		front.animate().translationX(offsetLeft - front.getWidth()).setDuration(animationTime).start();
	}

	private void close() {
		if (openedFront != null) {
			openedFront.animate().translationX(0).setDuration(animationTime).start();
			openedFront = null;
		}
	}
}
