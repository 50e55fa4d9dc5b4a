/*
 * Binds a test screen with one text view and thirteen buttons into DemoViewModel. doSetup sets the
 * layout as the activity's content, then finds each view by id and stores it in a new model, which
 * it returns. No click listeners are attached here, so the buttons react only after other code
 * fetches them through the model's getters and attaches handlers.
 */
package com.evlevio.pim.ui.adapter.declinedcall;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

public class  DemoViewAdapter extends ViewAdapter<DemoViewAdapter.DemoViewModel>{
    /**
     * Passes the activity and theme to the base adapter, which supplies getActivity for doSetup.
     */
    public DemoViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Returns a fresh model each time it runs, so views stored in an earlier model are not reused.
     */
    @Override
    protected DemoViewModel doSetup() {
        Activity activity = getActivity();
        // The content view must be set before any findViewById call; otherwise the lookups find no
        // views and return null.
        activity.setContentView(R.layout.activity_test);
        DemoViewModel viewModel = new DemoViewModel();
        // Each cast fails with ClassCastException if the id in the layout belongs to a different
        // widget type, and an id missing from the layout stores null.
        viewModel.setTv_test((TextView) activity.findViewById(R.id.tv_test));

        // The lookups are independent of one another, so their order does not matter; each button
        // goes into its own field.
        viewModel.setBtnGetToken((Button) activity.findViewById(R.id.btn_get_token));
        viewModel.setBtnOrder((Button) activity.findViewById(R.id.btn_order));
        viewModel.setBtnQueryUserStatus((Button) activity.findViewById(R.id.btn_query_user_status));
        viewModel.setBtnUpdateWbManager((Button) activity.findViewById(R.id.btn_update_wb_manager));
        viewModel.setBtnQueryWbManager((Button) activity.findViewById(R.id.btn_query_wb_manager));
        viewModel.setBtnQueryTolerance((Button) activity.findViewById(R.id.btn_query_tolerance));
        viewModel.setBtnUpdateTolerance((Button) activity.findViewById(R.id.btn_update_tolerance));
        viewModel.setBtnQueryInterceptRecord((Button) activity.findViewById(R.id.btn_query_intercept_record));
        viewModel.setBtnReportMobile((Button) activity.findViewById(R.id.btn_report_mobile));
        viewModel.setBtnInterceptStatistics((Button) activity.findViewById(R.id.btn_intercept_statistics));
        viewModel.setBtnQueryCallRecord((Button) activity.findViewById(R.id.btn_query_call_record));
        viewModel.setBtnQueryNoticeType((Button) activity.findViewById(R.id.btn_query_notice_type));
        viewModel.setBtnUpdateNoticeType((Button) activity.findViewById(R.id.btn_update_notice_type));
        return viewModel;
    }

    /**
     * Plain holder of the views found in doSetup; each getter returns whatever its setter stored,
     * which is null until doSetup has run.
     */
    public static class DemoViewModel extends ViewModel {
        /**
         * Text view bound from the id tv_test, exposed through getTv_test.
         */
        private TextView tv_test;
        private Button btnGetToken;
        private Button btnOrder;
        private Button btnQueryUserStatus;
        private Button btnUpdateWbManager;
        private Button btnQueryWbManager;
        private Button btnUpdateTolerance;
        private Button btnQueryTolerance;
        private Button btnQueryInterceptRecord;
        private Button btnReportMobile;
        private Button btnInterceptStatistics;
        private Button btnQueryCallRecord;
        private Button btnQueryNoticeType;
        private Button btnUpdateNoticeType;

        /**
         * Getters and setters below simply read and write one field each, with no checks.
         */
        public Button getBtnUpdateNoticeType() {
            return btnUpdateNoticeType;
        }

        public void setBtnUpdateNoticeType(Button btnUpdateNoticeType) {
            this.btnUpdateNoticeType = btnUpdateNoticeType;
        }

        public Button getBtnQueryNoticeType() {
            return btnQueryNoticeType;
        }

        public void setBtnQueryNoticeType(Button btnQueryNoticeType) {
            this.btnQueryNoticeType = btnQueryNoticeType;
        }

        public Button getBtnQueryCallRecord() {
            return btnQueryCallRecord;
        }

        public void setBtnQueryCallRecord(Button btnQueryCallRecord) {
            this.btnQueryCallRecord = btnQueryCallRecord;
        }

        public Button getBtnInterceptStatistics() {
            return btnInterceptStatistics;
        }

        public void setBtnInterceptStatistics(Button btnInterceptStatistics) {
            this.btnInterceptStatistics = btnInterceptStatistics;
        }

        public Button getBtnReportMobile() {
            return btnReportMobile;
        }

        public void setBtnReportMobile(Button btnReportMobile) {
            this.btnReportMobile = btnReportMobile;
        }

        public Button getBtnQueryInterceptRecord() {
            return btnQueryInterceptRecord;
        }

        public void setBtnQueryInterceptRecord(Button btnQueryInterceptRecord) {
            this.btnQueryInterceptRecord = btnQueryInterceptRecord;
        }

        public Button getBtnUpdateTolerance() {
            return btnUpdateTolerance;
        }

        public void setBtnUpdateTolerance(Button btnUpdateTolerance) {
            this.btnUpdateTolerance = btnUpdateTolerance;
        }

        public Button getBtnQueryTolerance() {
            return btnQueryTolerance;
        }

        public void setBtnQueryTolerance(Button btnQueryTolerance) {
            this.btnQueryTolerance = btnQueryTolerance;
        }

        public Button getBtnUpdateWbManager() {
            return btnUpdateWbManager;
        }

        public void setBtnUpdateWbManager(Button btnUpdateWbManager) {
            this.btnUpdateWbManager = btnUpdateWbManager;
        }

        public Button getBtnQueryWbManager() {
            return btnQueryWbManager;
        }

        public void setBtnQueryWbManager(Button btnQueryWbManager) {
            this.btnQueryWbManager = btnQueryWbManager;
        }

        public TextView getTv_test() {
            return tv_test;
        }

        public void setTv_test(TextView tv_test) {
            this.tv_test = tv_test;
        }

        public Button getBtnGetToken() {
            return btnGetToken;
        }

        public void setBtnGetToken(Button btnGetToken) {
            this.btnGetToken = btnGetToken;
        }

        public Button getBtnOrder() {
            return btnOrder;
        }

        public void setBtnOrder(Button btnOrder) {
            this.btnOrder = btnOrder;
        }

        public Button getBtnQueryUserStatus() {
            return btnQueryUserStatus;
        }

        public void setBtnQueryUserStatus(Button btnQueryUserStatus) {
            this.btnQueryUserStatus = btnQueryUserStatus;
        }
    }


}
