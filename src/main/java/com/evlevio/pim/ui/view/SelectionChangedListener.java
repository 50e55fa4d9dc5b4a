/*
 * Callbacks that SelectionModel fires for single changes, select-all and unselect-all.
 */
package com.evlevio.pim.ui.view;

public interface SelectionChangedListener {
    void onSelectionChanged();

    void onSelectAll();

    void onUnSelectAll();
}
