/*
 * Builds the NFC help screen. doSetup installs the layout as the activity's content, looks up the
 * header and a feedback text view, stores them in a ReadNfcHelperModel, and titles the header from
 * a string resource. The model only keeps view references. doSetup fills just the header and
 * feedback fields, so the others stay null until a caller sets them.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

/**
 * 
 * NFC帮助页面
 * 
 */
public class ReadNfcHelperAdapter extends ViewAdapter<ReadNfcHelperAdapter.ReadNfcHelperModel> {

    public ReadNfcHelperAdapter(Activity target, Theme theme) {
        super(target, theme);
    }

    @Override
    protected ReadNfcHelperModel doSetup() {
        Activity target = getActivity();
        target.setContentView(R.layout.read_nfc_helper_activity);

        ReadNfcHelperModel model = new ReadNfcHelperModel();
        // The casts assume the layout ids point at views of these types. A mismatch throws
        // ClassCastException here, and a missing id stores null without error.
        model.setHeaderView((HeaderView) target.findViewById(R.id.header_view));
        model.setFeedbackText((TextView) target.findViewById(R.id.exchange_phone_feedback_text));

        // This needs the header lookup above to have found a view. If the layout has no
        // header_view, the model holds null and this call throws NullPointerException.
        model.getHeaderView().setMiddleView(getActivity().getResources().getString(R.string.nfc_operation_explain_title));
        return model;
    }

    /**
     * Keeps the screen's views in one place, so callers reach them through getters instead of
     * repeating findViewById.
     */
    public static class ReadNfcHelperModel extends ViewModel {

        private HeaderView headerView;
        private RelativeLayout rlRecentlyUse;
        private LinearLayout listLayout;
        private SettingListItem.ListItemBuilder oneKeyUploadItemRow;
        private SettingListItem.ListItemBuilder oneKeyLoadingItemRow;
        private TextView feedbackText;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public RelativeLayout getRlRecentlyUse(RelativeLayout rlRecentlyUse) {
            return this.rlRecentlyUse;
        }

        public void setRlRecentlyUse(RelativeLayout rlRecentlyUse) {
            this.rlRecentlyUse = rlRecentlyUse;
        }

        public LinearLayout getListLayout() {
            return listLayout;
        }

        public void setListLayout(LinearLayout listLayout) {
            this.listLayout = listLayout;
        }

        public SettingListItem.ListItemBuilder getOneKeyUploadItemRow() {
            return oneKeyUploadItemRow;
        }

        public void setOneKeyUploadItemRow(SettingListItem.ListItemBuilder oneKeyUploadItemRow) {
            this.oneKeyUploadItemRow = oneKeyUploadItemRow;
        }

        public SettingListItem.ListItemBuilder getOneKeyLoadingItemRow() {
            return oneKeyLoadingItemRow;
        }

        public void setOneKeyLoadingItemRow(SettingListItem.ListItemBuilder oneKeyLoadingItemRow) {
            this.oneKeyLoadingItemRow = oneKeyLoadingItemRow;
        }

        public TextView getFeedbackText() {
            return feedbackText;
        }

        public void setFeedbackText(TextView feedbackText) {
            this.feedbackText = feedbackText;
        }
    }
}
