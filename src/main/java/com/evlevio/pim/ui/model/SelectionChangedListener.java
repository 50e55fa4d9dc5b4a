/*
 * Callbacks fired on a single selection change, on select-all and on unselect-all.
 */
package com.evlevio.pim.ui.model;

public interface SelectionChangedListener {
	void onSelectionChanged();
	void onSelectAll();
	void onUnSelectAll();
}
