package com.galdador.foundation.ui;

import android.view.View;

/**
 * The app's quick action popup under this library's package name.
 */
public class QuickAction extends com.evlevio.pim.ui.view.quick_bar.QuickAction {

	public QuickAction(View anchor, DropDownType dropDownType) {
		super(anchor, dropDownType);
	}

	/**
	 * Shows the popup below its anchor.
	 */
	public void show() {
		show(false, false);
	}
}
