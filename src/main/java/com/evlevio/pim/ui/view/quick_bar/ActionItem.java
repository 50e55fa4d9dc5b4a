package com.evlevio.pim.ui.view.quick_bar;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 弹出菜单中的一项：图标、标题、说明，点击标题和点击图标各有一个监听。
 */
public class ActionItem {

	private Drawable icon;

	private String title;

	private String des;

	private View.OnClickListener listener;

	private View.OnClickListener listener1;

	public ActionItem(String title, View.OnClickListener listener) {
		this.title = title;
		this.listener = listener;
	}

	public ActionItem(Drawable icon, String title, String des, View.OnClickListener listener,
			View.OnClickListener listener1) {
		this.icon = icon;
		this.title = title;
		this.des = des;
		this.listener = listener;
		this.listener1 = listener1;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getDes() {
		return des;
	}

	public View.OnClickListener getListener() {
		return listener;
	}

	public View.OnClickListener getListener1() {
		return listener1;
	}
}
