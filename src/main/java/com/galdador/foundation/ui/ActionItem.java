package com.galdador.foundation.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * An item of a quick action popup: the app's action item, made from an icon, a title and a click
 * listener.
 */
public class ActionItem extends com.evlevio.pim.ui.view.quick_bar.ActionItem {

	public ActionItem(Drawable icon, String title, View.OnClickListener listener) {
		super(icon, title, null, listener, null);
	}
}
