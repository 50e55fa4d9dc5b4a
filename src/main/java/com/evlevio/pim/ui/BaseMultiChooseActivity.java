/*
 * Base for multi-select list screens. A row click toggles its id in a SelectionModel and swaps the
 * row's checkbox drawable, while a select-all icon and a submit button showing the selected count
 * follow the model's callbacks. Subclasses fill rowIds with every selectable id and call
 * setupChooseView to wire the icon, button and listener. They also call setupItemView or
 * setupItemViewContactList with a CheckboxViewArguments that finds each row's checkbox and id. The
 * checked drawable comes from index 1 of that object's resource ids, so the item setup must run
 * before any checked state is drawn.
 */
package com.evlevio.pim.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SelectionModel;
import com.galdador.foundation.ui.FoundationListView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiChooseActivity extends BasePimActivity {
    protected HeaderView headerView;
    protected ImageView selectAllView;
    protected FoundationListView listView;
    /**
     * Soft references let the views be reclaimed; onSelectAll and onUnSelectAll skip any reference
     * whose view is gone. setupChooseView replaces this list on each call.
     */
    protected List<SoftReference<ImageView>> checkBoxes;

    /**
     * Every selectable id; toggleSelectAll and isSelectAll both work against this list, so it must
     * hold all rows before the select-all icon is used.
     */
    protected List<Long> rowIds = new ArrayList<Long>();
    protected SelectionModel<Long> selectionModel = new SelectionModel<Long>();

    /**
     * Drawable used for checked rows and for the checked select-all icon; it stays 0 until an item
     * setup method reads getCheckResourceIds()[1].
     */
    private int checkedView;

    @Override
    protected boolean isListViewFocused() {
        // With no list view assigned, this reports the list as focused.
        return listView == null || listView.isFocused();
    }


    /**
     * Same as setupItemView but acts on the list passed in rather than the listView field. Both
     * overwrite checkedView and remove the header middle view's click listener.
     */
    protected void setupItemViewContactList(final CheckboxViewArguments adapter, ListView listViewContact) {
        checkedView = adapter.getCheckResourceIds()[1];
        if (headerView != null) {
            headerView.getMiddleView().setOnClickListener(null);
        }
        if (listViewContact != null) {
            listViewContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // When isBottomNotCheck is true the last row is skipped; the count comes from
                    // the clicked list itself.
                    if (!isBottomNotCheck() || position != adapterView.getCount() - 1) {
                        ImageView checkBox = adapter.getCheckbox(view);
                        Long rowId = adapter.getRowId(view);
                        // contains runs before toggle, so it reflects the state before this click:
                        // a row that was already selected gets the unchecked drawable.
                        if (selectionModel.contains(rowId)) { // 取消选中
                            checkBox.setBackgroundResource(R.drawable.ic_checkbox_unchecked2);
                        } else { // 选中
                            checkBox.setBackgroundResource(checkedView);
                        }
                        selectionModel.toggle(rowId);
                    }
                }
            });
        }
    }

    protected void setupItemView(final CheckboxViewArguments adapter) {
        checkedView = adapter.getCheckResourceIds()[1];
        if (headerView != null) {
            headerView.getMiddleView().setOnClickListener(null);
        }
        if (listView != null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // With isBottomNotCheck true the last position is ignored; with 10 rows, a
                    // click at position 9 changes nothing.
                    if (!isBottomNotCheck() || position != listView.getCount() - 1) {
                        ImageView checkBox = adapter.getCheckbox(view);
                        Long rowId = adapter.getRowId(view);
                        if (selectionModel.contains(rowId)) { // 取消选中
                            checkBox.setBackgroundResource(R.drawable.ic_checkbox_unchecked2);
                        } else { // 选中
                            checkBox.setBackgroundResource(checkedView);
                        }
                        selectionModel.toggle(rowId);
                    }
                }
            });
        }
    }

    protected void setupActionView() {

    }

    /**
     * The checked icon uses checkedView, so it shows the intended drawable only after an item
     * setup method has run.
     */
    protected void setSelectAllViewState(boolean isSelectAll) {
        if (selectAllView != null) {
            if (isSelectAll) {
                selectAllView.setImageResource(checkedView);
            } else {
                selectAllView.setImageResource(R.drawable.ic_checkbox_unchecked2);
            }
        }
    }

    protected void setupChooseView(final Button buttonSubmit, final String buttonText) {
        // Used without a null check, so the current layout must contain R.id.check_all.
        selectAllView = (ImageView) findViewById(R.id.check_all);
        selectAllView.setVisibility(View.VISIBLE);
        selectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionModel.toggleSelectAll(rowIds);
            }
        });
        checkBoxes = new ArrayList<SoftReference<ImageView>>();
        // Each setup starts with an empty selection.
        selectionModel.clear();
        selectionModel.setSelectionChangedListener(new SelectionModel.SelectionAdapter() {
            @Override
            public void onSelectionChanged() {
                // Recomputes select-all from rowIds on every change and stores the result back in
                // the model. With buttonText "Delete" and 3 ids selected, the button reads
                // Delete(3).
                boolean isSelectAll = selectionModel.isSelectAll(rowIds);
                setSelectAllViewState(isSelectAll);
                selectionModel.setSelectAllState(isSelectAll);
                buttonSubmit.setText(buttonText + "(" + selectionModel.count() + ")");
            }


            @Override
            public void onSelectAll() {
                for (SoftReference<ImageView> checkBox : checkBoxes) {
                    if (checkBox.get() != null) {
                        checkBox.get().setBackgroundResource(checkedView);
                    }
                }
                setSelectAllViewState(true);
                buttonSubmit.setText(buttonText + "(" + selectionModel.count() + ")");
            }

            @Override
            public void onUnSelectAll() {
                for (SoftReference<ImageView> checkBox : checkBoxes) {
                    if (checkBox.get() != null) {
                        checkBox.get().setBackgroundResource(R.drawable.ic_checkbox_unchecked2);
                    }
                }
                setSelectAllViewState(false);
                // Writes a literal 0 rather than reading count().
                buttonSubmit.setText(buttonText + "(0)");
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Empties the id list and the selection before the base teardown.
        rowIds.clear();
        selectionModel.clear();
        super.onDestroy();
    }

    protected static interface CheckboxViewArguments {
        ImageView getCheckbox(View checkBoxView);

        Long getRowId(View checkBoxView);

        int[] getCheckResourceIds();

        /**
         * Default arguments: null checkbox and row id, plus a pair whose index 1, the checked
         * drawable, is what the item setup methods store in checkedView.
         */
        public static class Adapter implements CheckboxViewArguments {

            @Override
            public ImageView getCheckbox(View checkBoxView) {
                return null;
            }

            @Override
            public Long getRowId(View checkBoxView) {
                return null;
            }

            @Override
            public int[] getCheckResourceIds() {
                return new int[]{R.drawable.ic_checkbox_unchecked2, R.drawable.ic_checkbox_checked2};
            }
        }
    }
}
