package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

/**
 * 短信备份界面：上传、下载两行，以及手机和云端的短信条数
 */
public class SmsBackupAdapter extends ViewAdapter<SmsBackupAdapter.SmsBackupModel> {

    public PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    public MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
    public PreferenceKeyManager.ContactSettings contactSettings = preferenceKeyManager.getContactSettings();

    public SmsBackupAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected SmsBackupModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.sms_backup_activity);
        SmsBackupModel model = new SmsBackupModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
        model.setSmsLocalCount((TextView) activity.findViewById(R.id.tv_ipone_count));
        model.setSmsServerCount((TextView) activity.findViewById(R.id.tv_cloud_count));
        model.getHeaderView().setMiddleView("短信备份");
        return model;
    }

    public void addItemView() {
        getModel().setUploadSmsItemRow(new SettingListItem(getActivity()).builder());
        getModel().setLoadSmsItemRow(new SettingListItem(getActivity()).builder());
        getModel().getUploadSmsItemRow().setDisplayName("上传手机短信到云端")
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getListLayout(), false);
        getModel().getLoadSmsItemRow().setDisplayName("下载云端短信到手机")
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getListLayout(), false);
    }

    /**
     * 每次回到界面时重新统计手机中的短信条数
     */
    public void setupOnResumeView(Context context) {
        new Runner<Object>(new BaseBackgroundJob() {
            int count;

            @Override
            public Object run(Runner.Info info) {
                count = messageManager.findAllClientSmsCount();
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                getModel().getSmsLocalCount().setText(count + "条");
            }
        }).execute();
    }

    public static class SmsBackupModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout listLayout;
        private TextView smsLocalCount;
        private TextView smsServerCount;
        private SettingListItem.ListItemBuilder uploadSmsItemRow;
        private SettingListItem.ListItemBuilder loadSmsItemRow;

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

        public TextView getSmsLocalCount() {
            return smsLocalCount;
        }

        public void setSmsLocalCount(TextView smsLocalCount) {
            this.smsLocalCount = smsLocalCount;
        }

        public TextView getSmsServerCount() {
            return smsServerCount;
        }

        public void setSmsServerCount(TextView smsServerCount) {
            this.smsServerCount = smsServerCount;
        }

        public SettingListItem.ListItemBuilder getUploadSmsItemRow() {
            return uploadSmsItemRow;
        }

        public void setUploadSmsItemRow(SettingListItem.ListItemBuilder uploadSmsItemRow) {
            this.uploadSmsItemRow = uploadSmsItemRow;
        }

        public SettingListItem.ListItemBuilder getLoadSmsItemRow() {
            return loadSmsItemRow;
        }

        public void setLoadSmsItemRow(SettingListItem.ListItemBuilder loadSmsItemRow) {
            this.loadSmsItemRow = loadSmsItemRow;
        }
    }
}
