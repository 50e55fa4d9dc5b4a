/*
 * Sets up a screen with a header and a vertical list of three setting rows. doSetup sets the
 * layout, finds the header and the row container, gives the header a title and makes its
 * background fully opaque. addItemView then builds the three rows and attaches them to that
 * container. addItemView reads the container through the model, so it must run after doSetup, and
 * each call adds three more rows.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class ContactActionAdapter extends ViewAdapter<ContactActionAdapter.ContactActionViewModel> {

    /**
     * Static, so every instance shares it; it holds the activity from the most recent doSetup.
     */
    public static Activity activity;

    public ContactActionAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected ContactActionViewModel doSetup() {
        // Fills the static field as a side effect, then sets the content view before any view
        // lookup.
        activity = getActivity();
        activity.setContentView(R.layout.contact_action_activity);

        ContactActionViewModel model = new ContactActionViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));

        model.getHeaderView().setMiddleView("联系人整理");
        model.getHeaderView().setVisibility(View.VISIBLE);
        // Alpha 255 is the top of the 0–255 range, so the header background draws fully opaque.
        model.getHeaderView().getLayout().getBackground().setAlpha(255);


        return model;
    }

    public void addItemView() {

        // Each builder is stored in the model before it is attached, so other code can later reach
        // each row through the model's getters. Calling this method twice attaches a second set of
        // three rows.
        getModel().setMergeContactItemRow(new SettingListItem(getActivity()).builder());
        getModel().setImportContactItemRow(new SettingListItem(getActivity()).builder());
        getModel().setDelContactItemRow(new SettingListItem(getActivity()).builder());

        getModel().getMergeContactItemRow().setDisplayName("合并重复联系人").setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getListLayout(), false);

        getModel().getImportContactItemRow().setDisplayName("导入导出联系人").setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getListLayout(), false);

        getModel().getDelContactItemRow().setDisplayName("批量删除联系人").setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getListLayout(), false);

    }

    /**
     * Keeps the header, the row container and the builders of the three rows created by
     * addItemView. The builder fields stay null until addItemView runs.
     */
    public static class ContactActionViewModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout listLayout;

        private SettingListItem.ListItemBuilder mergeContactItemRow;
        private SettingListItem.ListItemBuilder importContactItemRow;
        private SettingListItem.ListItemBuilder delContactItemRow;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getListLayout() {
            return listLayout;
        }

        public void setListLayout(LinearLayout listLayout) {
            this.listLayout = listLayout;
        }

        public SettingListItem.ListItemBuilder getMergeContactItemRow() {
            return mergeContactItemRow;
        }

        public void setMergeContactItemRow(SettingListItem.ListItemBuilder mergeContactItemRow) {
            this.mergeContactItemRow = mergeContactItemRow;
        }

        public SettingListItem.ListItemBuilder getImportContactItemRow() {
            return importContactItemRow;
        }

        public void setImportContactItemRow(SettingListItem.ListItemBuilder importContactItemRow) {
            this.importContactItemRow = importContactItemRow;
        }

        public SettingListItem.ListItemBuilder getDelContactItemRow() {
            return delContactItemRow;
        }

        public void setDelContactItemRow(SettingListItem.ListItemBuilder delContactItemRow) {
            this.delContactItemRow = delContactItemRow;
        }
    }
}
