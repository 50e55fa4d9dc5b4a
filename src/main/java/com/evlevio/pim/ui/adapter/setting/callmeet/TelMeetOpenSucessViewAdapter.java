/*
 * Sets the activity's content to the tel_meet_sucess_view_activity layout and collects seven of
 * its views into a TelMeetSucessViewModel, which doSetup returns. The model only holds view
 * references, with one getter and setter per field and no logic of its own. Code that fills in the
 * time, type, class, cycle and price text, or wires up the button, reaches those widgets through
 * the model. The content view has to be set before any lookup, because findViewById searches the
 * activity's current view hierarchy.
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

public class TelMeetOpenSucessViewAdapter extends ViewAdapter<TelMeetOpenSucessViewAdapter.TelMeetSucessViewModel> {

    public TelMeetOpenSucessViewAdapter(final Activity activity, final Theme theme) {
        super(activity, theme);
    }

    @Override
    protected TelMeetSucessViewModel doSetup() {
        Activity activity = this.getActivity();
        // 设置布局视图
        activity.setContentView(R.layout.tel_meet_sucess_view_activity);
        // 初始化组件
        TelMeetSucessViewModel model = new TelMeetSucessViewModel();
        // Each lookup is cast to the widget type the model expects. If the layout gives this id a
        // different view type, the cast throws ClassCastException. If the id is absent,
        // findViewById returns null and the setter stores that null without complaint.
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setTelMeetOpenTime((TextView) activity.findViewById(R.id.tv_telmeet_open_time));
        model.setTelMeetOpenType((TextView) activity.findViewById(R.id.tv_telmeet_open_type));
        model.setTelMeetOpenClass((TextView) activity.findViewById(R.id.tv_telmeet_open_class));
        model.setTelMeetOpenCycle((TextView) activity.findViewById(R.id.tv_telmeet_open_cycle));
        model.setTelMeetOpenPrice((TextView) activity.findViewById(R.id.tv_telmeet_open_price));
        model.setTelMeetBtn((Button) activity.findViewById(R.id.bt_telmeet_btn));
        return model;
    }

    /**
     * Static nested class, so it keeps no reference to the adapter or the activity beyond the
     * views it is given. Every field stays null until doSetup calls its setter.
     */
    public static class TelMeetSucessViewModel extends ViewModel {

        private HeaderView headerView;
        
        private TextView telMeetOpenTime;
        
        private TextView telMeetOpenType;
        
        private TextView telMeetOpenClass;
        
        private TextView telMeetOpenCycle;
        
        private TextView telMeetOpenPrice;
        
        private Button telMeetBtn;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public TextView getTelMeetOpenTime() {
            return telMeetOpenTime;
        }

        public void setTelMeetOpenTime(TextView telMeetOpenTime) {
            this.telMeetOpenTime = telMeetOpenTime;
        }

        public TextView getTelMeetOpenType() {
            return telMeetOpenType;
        }

        public void setTelMeetOpenType(TextView telMeetOpenType) {
            this.telMeetOpenType = telMeetOpenType;
        }

        public TextView getTelMeetOpenClass() {
            return telMeetOpenClass;
        }

        public void setTelMeetOpenClass(TextView telMeetOpenClass) {
            this.telMeetOpenClass = telMeetOpenClass;
        }

        public TextView getTelMeetOpenCycle() {
            return telMeetOpenCycle;
        }

        public void setTelMeetOpenCycle(TextView telMeetOpenCycle) {
            this.telMeetOpenCycle = telMeetOpenCycle;
        }

        public TextView getTelMeetOpenPrice() {
            return telMeetOpenPrice;
        }

        public void setTelMeetOpenPrice(TextView telMeetOpenPrice) {
            this.telMeetOpenPrice = telMeetOpenPrice;
        }

        public Button getTelMeetBtn() {
            return telMeetBtn;
        }

        public void setTelMeetBtn(Button telMeetBtn) {
            this.telMeetBtn = telMeetBtn;
        }
        
    }
}
