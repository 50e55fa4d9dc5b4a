/*
 * Detects the soft keyboard showing or hiding by watching the global layout changes of an
 * activity's decor view. It compares the height of the visible frame with the height of the root
 * view. setListener creates the detector and attaches the callback, and the detector reports only
 * when the visible height differs from the last one measured.
 */
package com.evlevio.pim;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
	
	private View rootView;
	int rootViewVisibleHeight;
	int usableHeightPrevious = 0;
	private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

	public SoftKeyBoardListener(Activity activity) {
		//获取activity的根视图
		rootView = activity.getWindow().getDecorView();

		//监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发生改变
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		    @Override
		    public void onGlobalLayout() {
		    	possiblyResizeChildOfContent();
		        
		    }
		});
	}

	private void possiblyResizeChildOfContent() {
		int usableHeightNow = computeUsableHeight();
		int screenHeight = rootView.getRootView().getHeight();
		// The previous height starts at 0, so the first nonzero measurement reports. For example,
		// with a root height of 1920, a visible height of 1100 leaves 820, which is above the
		// quarter threshold of 480, so the keyboard counts as shown; a visible height of 1800
		// leaves 120 and counts as hidden.
		if (usableHeightNow != usableHeightPrevious) {
			int heightDifference = rootView.getRootView().getHeight() - usableHeightNow;
			
			
			//视图高度和可见高度的差值大于整个屏幕高度的1/4，即软键盘显示
			if (heightDifference > (rootView.getRootView().getHeight() / 4)) {
				if (null != onSoftKeyBoardChangeListener) {
					onSoftKeyBoardChangeListener.keyBoardShow(1);
				}

			} else {
				//其他情况，表示软键盘隐藏
				if (null != onSoftKeyBoardChangeListener) {
					onSoftKeyBoardChangeListener.keyBoardHide(0);
				}

			}
			
			rootView.requestLayout(); //请求用户界面重新布局

			//重新赋值，刷新数据
			usableHeightPrevious = usableHeightNow;
		}
	}

	private int computeUsableHeight() {
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		return (r.bottom - r.top);
	}

	/**
	 * This setter is private, so the callback can be attached only through setListener; until
	 * then, changes are measured but not reported.
	 */
	private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
		this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
	}

	public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
		SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
		softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
	}

	public interface OnSoftKeyBoardChangeListener {
		void keyBoardShow(int height);

		void keyBoardHide(int height);

	}
}
