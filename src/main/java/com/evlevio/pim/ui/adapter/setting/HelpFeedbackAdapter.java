/*
 * Sets up the help and feedback screen: doSetup inflates its layout, stores the header and the
 * list container in a HelpFeedbackModel and sets the header title. addItemView then creates row
 * builders from SettingListItem, keeps them on the model and attaches rows to the list container.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class HelpFeedbackAdapter extends ViewAdapter<HelpFeedbackAdapter.HelpFeedbackModel> {
    public HelpFeedbackAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected HelpFeedbackModel doSetup() {
        Activity activity = getActivity();
        // The layout must be set before the lookups below, since both views are found in it.
        activity.setContentView(R.layout.help_feedback_activity);
        HelpFeedbackModel helpFeedbackModel = new HelpFeedbackModel();
        helpFeedbackModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        helpFeedbackModel.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
        helpFeedbackModel.getHeaderView().setMiddleView("帮助与反馈");
        return helpFeedbackModel;
    }

    /**
     * Relies on doSetup having run, because the list layout that rows attach to is only set there;
     * a second call appends another set of rows, since nothing is removed first.
     */
    public void addItemView() {
        getModel().setHelperItemRow(new SettingListItem(getActivity()).builder());
        getModel().setFeedbackItemRow(new SettingListItem(getActivity()).builder());
        getModel().setOnlineServiceItemRow(new SettingListItem(getActivity()).builder());

        // Rows are attached in this order, so help sits above online service, and both show the
        // same right-hand image.
        getModel().getHelperItemRow().setDisplayName("帮助").setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getListLayout(), false);
        getModel().getOnlineServiceItemRow().setDisplayName("在线客服").setRightImage(R.drawable.ic_list_item_child_32).attach(getModel().getListLayout(), false);
    }

    /**
     * Holds the header, the list container and the row builders, so callers can reach each row
     * through the getters after addItemView.
     */
    public static class HelpFeedbackModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout listLayout;
        private SettingListItem.ListItemBuilder helperItemRow;
        private SettingListItem.ListItemBuilder feedbackItemRow;
        private SettingListItem.ListItemBuilder onlineServiceItemRow;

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

        public SettingListItem.ListItemBuilder getHelperItemRow() {
            return helperItemRow;
        }

        public void setHelperItemRow(SettingListItem.ListItemBuilder helperItemRow) {
            this.helperItemRow = helperItemRow;
        }

        public SettingListItem.ListItemBuilder getFeedbackItemRow() {
            return feedbackItemRow;
        }

        public void setFeedbackItemRow(SettingListItem.ListItemBuilder feedbackItemRow) {
            this.feedbackItemRow = feedbackItemRow;
        }

        public SettingListItem.ListItemBuilder getOnlineServiceItemRow() {
            return onlineServiceItemRow;
        }

        public void setOnlineServiceItemRow(SettingListItem.ListItemBuilder onlineServiceItemRow) {
            this.onlineServiceItemRow = onlineServiceItemRow;
        }
    }
}
