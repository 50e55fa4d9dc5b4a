/*
 * Tracks the selected items in a list kept free of duplicates and in the order they were first
 * selected, plus a separate select-all flag and an optional listener. select, unselect, toggle and
 * clear fire onSelectionChanged; selectAll fires onSelectAll and unselectAll fires onUnSelectAll.
 * selectPart and unselectPart change the list without notifying and without touching the flag. The
 * flag is set explicitly rather than derived: isSelectAll() returns the flag, while
 * isSelectAll(list) checks membership. Membership uses ArrayList.contains, so equals decides
 * identity and each check scans the list.
 */
package com.evlevio.pim.ui.view;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择管理类
 */
public class SelectionModel<E> {

    /**
     * Every add is guarded by contains, so no item appears twice; getFirstSelected relies on
     * insertion order.
     */
    private ArrayList<E> items = new ArrayList<E>();
    private boolean selectAll = false;

    private SelectionChangedListener selectionChangedListener;

    /**
     * Only stored and returned through its getter; this class sends its own notifications to
     * selectionChangedListener alone.
     */
    private SelectionChangedListener selectionClickListener;  // 监听器

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        this.selectionChangedListener = listener;
    }

    public void setSelectionClickListener(SelectionChangedListener listener) {
        selectionClickListener = listener;
    }

    public SelectionChangedListener getSelectionClickListener() {
        return selectionClickListener;
    }

    public boolean contains(E item) {
        return items.contains(item);
    }

    /**
     * 选择项目
     */
    public void select(E item) {
        // Selecting an item that is already selected adds nothing and notifies nothing, and it
        // never sets the select-all flag.
        if (!contains(item)) {
            items.add(item);
            notifySelectionChanged();
        }
    }

    /**
     * 取消选择项目
     */
    public void unselect(E item) {
        if (contains(item)) {
            items.remove(item);
            // Removing any item clears the select-all flag.
            setSelectAllState(false);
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

    public void notifyUnSelectAll() {
        if (selectionChangedListener != null) {
            selectionChangedListener.onUnSelectAll();
        }
    }

    public int count() {
        return items.size();
    }

    public List<E> getItems() {
        // Returns a copy, so callers changing the returned list do not change the selection.
        return new ArrayList<E>(items);
    }

    /**
     * 判断是否全选
     */
    public boolean isSelectAll(List<E> all) {
        // A null or empty list gives false, so "all of nothing" never counts as all selected.
        if (all == null || all.size() == 0) {  // 数目判断
            return false;
        }

        for (E item : all) {  // 是否存在于选择列表
            if (!contains(item)) {
                return false;
            }
        }

        return true;  // 全在里面  那么是全选
    }

    /**
     * Only items in the given list are removed: with [a,b,c] selected and all=[a,b], c stays
     * selected, yet onUnSelectAll still fires.
     */
    public void unselectAll(List<E> all) {
        setSelectAllState(false);
        for (E item : all) {
            if (contains(item)) {  // 注意这里是 即使不存在于列表也要notify 即使是重复运行
                items.remove(item);
            }
        }
        notifyUnSelectAll();  // 这里还是会运行
    }

    /**
     * No notification and no flag change; callers must refresh on their own.
     */
    public void unselectPart(List<E> section) {
        for (E item : section) {
            if (contains(item)) {
                items.remove(item);
            }
        }
    }

    public void selectPart(List<E> section) {
        for (E item : section) {
            if (!contains(item)) {
                items.add(item);
            }
        }
    }

    /**
     * Sets the flag and fires onSelectAll even when the list is empty or nothing new was added.
     */
    public void selectAll(List<E> all) {
        for (E item : all) {
            if (!contains(item)) {
                items.add(item);
            }
        }

        setSelectAllState(true);
        notifySelectAll();
    }

    /**
     * @return 是否什么都没有选中
     */
    public boolean isNothingSelected() {
        return items.isEmpty();
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void clear() {
        items.clear();
        setSelectAllState(false);
        notifySelectionChanged();
    }

    /**
     * Writes the same field as setSelectAll.
     */
    public void setSelectAllState(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Decided by the flag, not by membership: if every item is selected one by one, the flag is
     * still false, so this calls selectAll, which adds nothing but fires onSelectAll.
     */
    public void toggleSelectAll(List<E> all) {
        if (isSelectAll()) {
            unselectAll(all);
        } else {
            selectAll(all);
        }
    }

    /**
     * 当前item选中与取消选中
     *
     * @return 切换后是否选中
     */
    public boolean toggle(E item) {
        // With [a] selected, toggle(a) returns false and leaves the list empty; toggle(b) returns
        // true.
        if (contains(item)) {
            unselect(item);
            return false;
        } else {
            select(item);
            return true;
        }
    }

    /**
     * Returns the earliest item still selected, or null when nothing is.
     */
    public E getFirstSelected() {  // 获得第一个选中的item
        if (items != null && !items.isEmpty()) {
            return items.get(0);
        }
        return null;
    }

    // 空实现的监听器适配器
    public static abstract class SelectionAdapter implements SelectionChangedListener {
        @Override
        public void onSelectionChanged() {
        }

        @Override
        public void onSelectAll() {
        }

        @Override
        public void onUnSelectAll() {
        }
    }
}
