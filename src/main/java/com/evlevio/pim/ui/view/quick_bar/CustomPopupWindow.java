package com.evlevio.pim.ui.view.quick_bar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 依附于某个控件弹出的窗口，子类设置内容并决定显示位置；点击窗口外部时关闭。
 */
public class CustomPopupWindow {

	protected final View anchor;

	protected final PopupWindow window;

	protected final WindowManager windowManager;

	private View root;

	public CustomPopupWindow(View anchor) {
		this(anchor, false);
	}

	/**
	 * @param focusable 为真时窗口获得焦点，返回键可关闭窗口
	 */
	public CustomPopupWindow(View anchor, boolean focusable) {
		this.anchor = anchor;
		this.window = new PopupWindow(anchor.getContext());
		this.windowManager = (WindowManager) anchor.getContext().getSystemService(Context.WINDOW_SERVICE);
		window.setFocusable(focusable);
	}

	public void setContentView(View root) {
		this.root = root;
		window.setContentView(root);
	}

	protected void preShow() {
		if (root == null) {
			throw new IllegalStateException("setContentView was not called");
		}
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setTouchable(true);
		window.setOutsideTouchable(true);
		window.setContentView(root);
	}

	public void showDropDown(int x, int y) {
		preShow();
		window.showAsDropDown(anchor, x, y);
	}

	public void dismiss() {
		window.dismiss();
	}
}
