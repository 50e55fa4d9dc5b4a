/*
 * Sets the activity's content to the tel_meet_view_activity layout and gathers eight of its views
 * into a TelMeetViewModel, which doSetup returns. The views are a header, two buttons, two images
 * and three text views. The model carries no behaviour: each setter stores a reference and each
 * getter hands it back, so later code sets text, images and click handlers on these widgets
 * directly. The content view must be set before the lookups, or findViewById would search the
 * wrong hierarchy.
 */
package com.evlevio.pim.ui.adapter.setting.callmeet;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class TelMeetViewAdapter extends ViewAdapter<TelMeetViewAdapter.TelMeetViewModel> {

    public TelMeetViewAdapter(final Activity activity, final Theme theme) {
        super(activity, theme);
    }

    @Override
    protected TelMeetViewModel doSetup() {
        Activity activity = this.getActivity();
        // 设置布局视图
        activity.setContentView(R.layout.tel_meet_view_activity);
        // 初始化组件
        TelMeetViewModel model = new TelMeetViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        // The two buttons come from separate ids and are stored in separate fields. Nothing in the
        // model ties them together, so any relation between them must be handled by the code that
        // uses them.
        model.setMeetBtn((Button) activity.findViewById(R.id.bt_telmeet_bt));
        model.setMeetBtn2((Button) activity.findViewById(R.id.bt_telmeet_bt2));
        // Both picture views are cast to ImageView. A layout change that gives either id another
        // view type would throw here rather than later.
        model.setMeetPic((ImageView) activity.findViewById(R.id.iv_meet_pic));
        model.setPkgSelect((ImageView) activity.findViewById(R.id.iv_pkg_select));
        model.setMeetDesc((TextView) activity.findViewById(R.id.tv_meet_desc));
        model.setRatesName((TextView) activity.findViewById(R.id.tv_rates_name));
        model.setRates((TextView) activity.findViewById(R.id.tv_rates));
        return model;
    }

    /**
     * A fresh instance comes from each doSetup call. Until its setters run, every getter returns
     * null.
     */
    public static class TelMeetViewModel extends ViewModel {

        private HeaderView headerView;
        
        private Button meetBtn;
        
        private Button meetBtn2;
        
        private ImageView meetPic;
        
        private ImageView pkgSelect;
        
        private TextView meetDesc;
        
        private TextView ratesName;
        
        private TextView rates;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public Button getMeetBtn() {
            return meetBtn;
        }

        public void setMeetBtn(Button meetBtn) {
            this.meetBtn = meetBtn;
        }

        public Button getMeetBtn2() {
            return meetBtn2;
        }

        public void setMeetBtn2(Button meetBtn2) {
            this.meetBtn2 = meetBtn2;
        }

        public ImageView getMeetPic() {
            return meetPic;
        }

        public void setMeetPic(ImageView meetPic) {
            this.meetPic = meetPic;
        }

        public TextView getMeetDesc() {
            return meetDesc;
        }

        public void setMeetDesc(TextView meetDesc) {
            this.meetDesc = meetDesc;
        }

        public ImageView getPkgSelect() {
            return pkgSelect;
        }

        public void setPkgSelect(ImageView pkgSelect) {
            this.pkgSelect = pkgSelect;
        }

        public TextView getRatesName() {
            return ratesName;
        }

        public void setRatesName(TextView ratesName) {
            this.ratesName = ratesName;
        }

        public TextView getRates() {
            return rates;
        }

        public void setRates(TextView rates) {
            this.rates = rates;
        }
    }

}
