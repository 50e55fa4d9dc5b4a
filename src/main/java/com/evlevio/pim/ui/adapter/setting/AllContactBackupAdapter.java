/*
 * Builds the communication backup settings screen. doSetup inflates all_contact_backup_activity,
 * stores the header and the list container in the static model, and sets the header title.
 * addItemView then creates three SettingListItem rows, for contacts, SMS and call log, each with a
 * child-arrow icon, and attaches them to the list layout in that order. The account and preference
 * managers are fetched once in the constructor and exposed as public fields.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class AllContactBackupAdapter extends ViewAdapter<AllContactBackupAdapter.AllContactBackupModel> {

    /**
     * Both managers come from the CoreManagerFactory singleton when the adapter is constructed.
     */
    public PimAccountManager accountManager;
    public PreferenceKeyManager preferenceKeyManager;

    public AllContactBackupAdapter(final Activity activity, Theme theme) {
        super(activity, theme);
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    }

    @Override
    protected AllContactBackupModel doSetup() {
        final Activity activity = getActivity();
        activity.setContentView(R.layout.all_contact_backup_activity);
        AllContactBackupModel model = new AllContactBackupModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
        // The title is set during setup, so the header is labelled before any rows are added.
        model.getHeaderView().setMiddleView("通讯备份");
        return model;
    }

    public void addItemView(){
        // Each builder is stored in the model before it is configured, so callers can reach each
        // row later. getListLayout must already be set by setup, and each call creates new
        // builders that replace the stored ones.
        getModel().setContactBackupItemRow(new SettingListItem(getActivity()).builder());
        getModel().setSmsBackupItemRow(new SettingListItem(getActivity()).builder());
        getModel().setCallBackupItemRow(new SettingListItem(getActivity()).builder());
        // Each chain sets the row label and the right-hand arrow icon, then attaches the row to
        // the list layout.
        getModel().getContactBackupItemRow().setDisplayName("通讯录备份").
                setRightImage(R.drawable.ic_list_item_child_32).
                attach(getModel().getListLayout(), false);
        getModel().getSmsBackupItemRow().setDisplayName("短信备份").
                setRightImage(R.drawable.ic_list_item_child_32).
                attach(getModel().getListLayout(), false);
        getModel().getCallBackupItemRow().setDisplayName("通话记录备份").
                setRightImage(R.drawable.ic_list_item_child_32).
                attach(getModel().getListLayout(), false);
    }

    /**
     * Static, so it holds no reference to the adapter; it keeps only view and builder references.
     */
    public static class AllContactBackupModel extends ViewModel {

        private HeaderView headerView;
        private LinearLayout listLayout;
        private SettingListItem.ListItemBuilder contactBackupItemRow;
        private SettingListItem.ListItemBuilder smsBackupItemRow;
        private SettingListItem.ListItemBuilder callBackupItemRow;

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

        public SettingListItem.ListItemBuilder getContactBackupItemRow() {
            return contactBackupItemRow;
        }

        public void setContactBackupItemRow(SettingListItem.ListItemBuilder contactBackupItemRow) {
            this.contactBackupItemRow = contactBackupItemRow;
        }

        public SettingListItem.ListItemBuilder getSmsBackupItemRow() {
            return smsBackupItemRow;
        }

        public void setSmsBackupItemRow(SettingListItem.ListItemBuilder smsBackupItemRow) {
            this.smsBackupItemRow = smsBackupItemRow;
        }

        public SettingListItem.ListItemBuilder getCallBackupItemRow() {
            return callBackupItemRow;
        }

        public void setCallBackupItemRow(SettingListItem.ListItemBuilder callBackupItemRow) {
            this.callBackupItemRow = callBackupItemRow;
        }
    }
}
