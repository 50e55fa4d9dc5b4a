package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

/**
 * 操作日志：每条同步报告一行，行的tag为该SyncReport
 */
public class SyncHistoryViewAdapter extends ViewAdapter<SyncHistoryViewAdapter.SyncHistoryModel> {

    public SyncHistoryViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected SyncHistoryModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.sync_history_activity);
        SyncHistoryModel model = new SyncHistoryModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
        model.getHeaderView().setMiddleView("操作日志");
        return model;
    }

    public void setupView(Activity activity) {
        LinearLayout listLayout = getModel().getListLayout();
        listLayout.removeAllViews();
        for (SyncReport report : CoreManagerFactory.getInstance().getSyncDataManager().findSyncReport()) {
            new SettingListItem(activity, report).builder()
                    .setDisplayName(report.getDisplayName() + " " + report.state.getDescription())
                    .setDescription(report.getDescription(activity))
                    .setOnClickListener(getModel().getSyncHistoryItemOnclickListener())
                    .attach(listLayout);
        }
    }

    public static class SyncHistoryModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout listLayout;
        private View.OnClickListener syncHistoryItemOnclickListener;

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

        public View.OnClickListener getSyncHistoryItemOnclickListener() {
            return syncHistoryItemOnclickListener;
        }

        public void setSyncHistoryItemOnclickListener(View.OnClickListener syncHistoryItemOnclickListener) {
            this.syncHistoryItemOnclickListener = syncHistoryItemOnclickListener;
        }
    }
}
