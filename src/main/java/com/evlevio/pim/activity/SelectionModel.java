/*
 * Tracks an ordered list of selected items plus a select-all flag and reports changes to one
 * listener. select and unselect change single items and fire onSelectionChanged; selectAll and
 * unselectAll replace the whole list and fire onSelectAll or onUnSelectAll. A second listener is
 * only stored and returned through getSelectionClickListener; the model itself never calls it.
 */
package com.evlevio.pim.activity;

import java.util.ArrayList;
import java.util.List;

public class SelectionModel<E> {
  /**
   * Keeps the selection in insertion order; contains scans the list with equals, and select skips
   * an item already present, so single selects add no duplicates.
   */
  private ArrayList<E> items = new ArrayList<E>();
  private boolean selectAll = false;
  private SelectionChangedListener selectionChangedListener;
  private SelectionChangedListener selectionClickListener;

  public void setSelectionChangedListener(SelectionChangedListener listener) {
    this.selectionChangedListener = listener;
  }

  public void setSelectionClickListener(SelectionChangedListener listener) {
    this.selectionClickListener = listener;
  }

  public SelectionChangedListener getSelectionClickListener() {
    return selectionClickListener;
  }

  public boolean contains(E id) {
    return items.contains(id);
  }

  public void select(E id) {
    if (!contains(id)) {
      items.add(id);
      notifySelectionChanged();
    }
  }

  public void unselect(E id) {
    if (contains(id)) {
      items.remove(id);
      // Removing any item clears the select-all flag, but selecting the last missing item one by
      // one never sets it.
      selectAll = false;
      notifySelectionChanged();
    }
  }

  private void notifySelectionChanged() {
    if (selectionChangedListener != null) {
      selectionChangedListener.onSelectionChanged();
    }
  }

  private void notifySelectAll() {
    if (selectionChangedListener != null) {
      selectionChangedListener.onSelectAll();
    }
  }

  private void notifyUnSelectAll() {
    if (selectionChangedListener != null) {
      selectionChangedListener.onUnSelectAll();
    }
  }

  public int count() {
    return items.size();
  }

  public ArrayList<E> getItems() {
    // Returns a copy, so changes to the returned list leave the selection as it was.
    return new ArrayList<E>(items);
  }

  public void unselectAll() {
    selectAll = false;
    items.clear();
    // The listener is notified even when nothing was selected.
    notifyUnSelectAll();
  }

  public void selectAll(List<E> ids) {
    items.clear();
    // The given list is taken as it is, duplicates included.
    items.addAll(ids);
    selectAll = true;
    notifySelectAll();
  }

  public boolean isNothingSelected() {
    return items.isEmpty();
  }

  public boolean isSelectAll() {
    return selectAll;
  }

  public void destroy() {
    // Empties the items without resetting the flag and without notifying the listener.
    items.clear();
  }

  public void setSelectAllState(boolean isSelectedAll) {
    // Only the flag changes; the items stay as they are and no listener is called.
    this.selectAll = isSelectedAll;
  }

  public void toggleSelectAll(List<E> list) {
    // The choice follows the flag, not the item count, so it can disagree with the items after
    // select or setSelectAllState.
    if (isSelectAll()) {
      unselectAll();
    } else {
      selectAll(list);
    }
  }

  /**
   * 切换id是否选中状态
   * 
   * @param id
   *          需要切换选中状态的联系人Id
   * @return 返回true：变为选中，|false：变为非选中
   */
  public boolean toggle(E id) {
    boolean selected;
    if (contains(id)) {
      unselect(id);
      selected = false;
    } else {
      select(id);
      selected = true;
    }

    return selected;
  }

  public E getFirstSelected() {
    if (items == null || items.isEmpty()) {
      return null;
    }
    // The earliest-selected item that is still selected; null when nothing is selected.
    return items.get(0);
  }
}
