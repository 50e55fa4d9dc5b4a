package com.galdador.foundation.ui;

import android.view.View;

/**
 * The app's drop-down menu popup under this library's package name.
 */
public class QuickDropdownAction extends com.evlevio.pim.ui.view.QuickDropdownAction {

	public QuickDropdownAction(View anchor) {
		super(anchor);
	}

	@Override
	public QuickDropdownAction appendChild(int iconId, String title, View.OnClickListener listener) {
		super.appendChild(iconId, title, listener);
		return this;
	}
}
