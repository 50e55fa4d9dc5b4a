package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

/**
 * 同步历史详情：按extra_report_id读出一条同步报告，显示时间、结果和条数
 */
public class SyncHistoryDetailViewAdapter extends ViewAdapter<SyncHistoryDetailViewAdapter.SyncHistoryDetailModel> {

    private SyncReport syncReport;

    public SyncHistoryDetailViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected SyncHistoryDetailModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.sync_history_activity);
        SyncHistoryDetailModel model = new SyncHistoryDetailModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
        model.getHeaderView().setMiddleView("同步历史记录");
        return model;
    }

    public void initReport() {
        int reportId = getActivity().getIntent().getIntExtra("extra_report_id", -1);
        syncReport = CoreManagerFactory.getInstance().getSyncDataManager().findSyncReportById(reportId);
    }

    public void setupView(Activity activity) {
        if (syncReport == null) {
            return;
        }
        LinearLayout listLayout = getModel().getListLayout();
        addItem(activity, listLayout, syncReport.getDisplayName() + "时间",
                DateUtils.formatDateTime(syncReport.getSyncStartTime()) + " - " + DateUtils.formatDateTime(syncReport.getSyncEndTime()));
        addItem(activity, listLayout, "结果", syncReport.state.getDescription());
        if (SyncReport.State.SUCCESS == syncReport.state) {
            addItem(activity, listLayout, String.format("成功发送总条数:%d条", syncReport.clientSent),
                    String.format("添加条数:%d条    修改条数:%d条   删除条数:%d条", syncReport.clientAdd, syncReport.clientUpdate, syncReport.clientDelete));
            addItem(activity, listLayout, String.format("成功接收总条数:%d条", syncReport.serverReceive),
                    String.format("新增及更新条数:%d条   删除条数:%d条", syncReport.serverUpdate, syncReport.serverDelete));
            addItem(activity, listLayout, String.format("冲突条数:%d条", syncReport.conflict), "");
            addItem(activity, listLayout, String.format("错误条数:%d条", syncReport.clientError + syncReport.serverError), "");
        }
    }

    private void addItem(Activity activity, LinearLayout listLayout, String name, String description) {
        new SettingListItem(activity).builder().setDisplayName(name).setDescription(description).attach(listLayout);
    }

    public static class SyncHistoryDetailModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout listLayout;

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
    }
}
