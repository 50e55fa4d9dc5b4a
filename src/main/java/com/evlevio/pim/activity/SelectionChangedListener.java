/*
 * Callbacks that SelectionModel fires when items change, when all are selected, or when all are
 * cleared.
 */
package com.evlevio.pim.activity;

public interface SelectionChangedListener {
  void onSelectionChanged();

  void onSelectAll();

  void onUnSelectAll();
}
