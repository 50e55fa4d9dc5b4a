package com.galdador.foundation.ui;

import android.content.Context;

import java.util.List;

/**
 * The app's drop-down choice dialog under this library's package name.
 */
public class DropDownDialog extends com.evlevio.pim.ui.utils.DropDownDialog {

	public DropDownDialog(Context context, List<Item> items, ItemSelectedListener itemSelectedListener) {
		super(context, items, itemSelectedListener);
	}

	public DropDownDialog(Context context, String title, List<Item> items, ItemSelectedListener itemSelectedListener) {
		super(context, title, items, itemSelectedListener);
	}
}
