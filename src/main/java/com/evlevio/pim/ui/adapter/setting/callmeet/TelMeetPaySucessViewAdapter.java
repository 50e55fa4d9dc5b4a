/*
 * Sets the activity's content to the tel_meet_pay_sucess_view_activity layout and gathers six of
 * its views into a model that doSetup returns. Four text views cover the times, the pay amount,
 * and the before and after values, alongside a header and one button. The model is a passive
 * holder: each getter returns whatever its setter last stored, or null if it was never set. The
 * layout has to be applied first, because the lookups that follow search the view tree it creates.
 */
package com.evlevio.pim.ui.adapter.setting.callmeet;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class TelMeetPaySucessViewAdapter extends ViewAdapter<TelMeetPaySucessViewAdapter.TelMeetSucessViewModel> {

    public TelMeetPaySucessViewAdapter(final Activity activity, final Theme theme) {
        super(activity, theme);
    }

    @Override
    protected TelMeetSucessViewModel doSetup() {
        Activity activity = this.getActivity();
        // 设置布局视图
        activity.setContentView(R.layout.tel_meet_pay_sucess_view_activity);
        // 初始化组件
        TelMeetSucessViewModel model = new TelMeetSucessViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        // A missing id yields null and a wrong view type throws ClassCastException at the cast.
        // The two problems surface here or at first use, never in the layout.
        model.setTelMeetOpenTimes((TextView) activity.findViewById(R.id.tv_telmeet_open_times));
        model.setTelMeetOpenPay((TextView) activity.findViewById(R.id.tv_telmeet_open_pay));
        model.setTelMeetOpenPayBefore((TextView) activity.findViewById(R.id.tv_telmeet_open_pay_before));
        model.setTelMeetOpenPayAfter((TextView) activity.findViewById(R.id.tv_telmeet_open_pay_after));
        model.setTelMeetBtns((Button) activity.findViewById(R.id.bt_telmeet_btns));
        return model;
    }

    /**
     * Shares its simple name with the model nested in TelMeetOpenSucessViewAdapter in the same
     * package, but the two are unrelated types with different fields. Refer to it through its
     * outer class so the right one is picked.
     */
    public static class TelMeetSucessViewModel extends ViewModel {

        private HeaderView headerView;
        
        private TextView telMeetOpenTimes;
        
        private TextView telMeetOpenPay;
        
        private TextView telMeetOpenPayBefore;
        
        private TextView telMeetOpenPayAfter;
        
        private Button telMeetBtns;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public TextView getTelMeetOpenTimes() {
            return telMeetOpenTimes;
        }

        public void setTelMeetOpenTimes(TextView telMeetOpenTimes) {
            this.telMeetOpenTimes = telMeetOpenTimes;
        }

        /**
         * The getter and setter pairs are not in field order. Each pair touches only its own
         * field, so setup calls can run in any order.
         */
        public Button getTelMeetBtns() {
            return telMeetBtns;
        }

        public void setTelMeetBtns(Button telMeetBtns) {
            this.telMeetBtns = telMeetBtns;
        }

        public TextView getTelMeetOpenPay() {
            return telMeetOpenPay;
        }

        public void setTelMeetOpenPay(TextView telMeetOpenPay) {
            this.telMeetOpenPay = telMeetOpenPay;
        }

        public TextView getTelMeetOpenPayBefore() {
            return telMeetOpenPayBefore;
        }

        public void setTelMeetOpenPayBefore(TextView telMeetOpenPayBefore) {
            this.telMeetOpenPayBefore = telMeetOpenPayBefore;
        }

        public TextView getTelMeetOpenPayAfter() {
            return telMeetOpenPayAfter;
        }

        public void setTelMeetOpenPayAfter(TextView telMeetOpenPayAfter) {
            this.telMeetOpenPayAfter = telMeetOpenPayAfter;
        }

        
    }
}
