/*
 * Keeps the current multi-selection as a list, using contains checks so an item appears at most
 * once and matching follows the items' equals. select, unselect and toggle change the list and
 * notify the change listener only when something actually changed.
 */
package com.evlevio.pim.ui.model;

import com.evlevio.pim.R;

import java.util.ArrayList;
import java.util.List;

public class MultiChooseOperator<T> {
    
    private List<T> items;
    private int[] checkboxOptions = new int[] {R.drawable.ic_checkbox_checked, R.drawable.ic_checkbox_unchecked};

    private SelectionChangedListener selectionChangedListener;
	private SelectionChangedListener selectionClickListener;
    private boolean selectAll = false;
    
    public MultiChooseOperator() {
        this.items = new ArrayList<T>();
    }
    
    public boolean contains(T item) {
        return items.contains(item);
    }
    
    public void clear() {
        items.clear();
    }
    
    /**
     * Selecting an item that is already selected changes nothing and sends no notification.
     */
    public void select(T item) {
        if (!contains(item)) {
            items.add(item);
            notifySelectionChanged();
        }
    }
    
    public void unselect(T item) {
        if (contains(item)) {
            items.remove(item);
            notifySelectionChanged();
        }
    }
    
    public int count() {
        return items.size();
    }
    
    /**
     * Returns a copy, so callers cannot change the selection through the returned list.
     */
    public List<T> getItems() {
        return new ArrayList<T>(items);
    }
    
    /**
     * Does nothing when no listener is set.
     */
    private void notifySelectionChanged() {
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged();
        }
    }
    
    /**
     * Returns the item's new state: true when it is now selected, false when it was just removed.
     */
    public boolean toggle(T item) {
        if (contains(item)) {
            unselect(item);
            return false;
        } else {
            select(item);
            return true;
        }
    }
}
