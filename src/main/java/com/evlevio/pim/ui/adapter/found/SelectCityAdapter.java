/*
 * Sets up the city selection screen. doSetup shows the city_select_activity layout in the
 * activity, looks up the header view and the city list container, and returns them in a
 * SelectCityModel.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * 选择城市
 */
public class SelectCityAdapter extends ViewAdapter<SelectCityAdapter.SelectCityModel>{


    public SelectCityAdapter(Activity activity, Theme theme){
        super(activity,theme);
    }


    @Override
    protected SelectCityAdapter.SelectCityModel doSetup() {

        Activity activity = getActivity();
        // The content view must be set before the findViewById calls below, or those lookups
        // return null.
        activity.setContentView(R.layout.city_select_activity);

        SelectCityModel model = new SelectCityModel();
        // The casts assume the layout declares these ids with these view types; a mismatched type
        // throws ClassCastException, while a missing id stores null.
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setLayoutCityList((LinearLayout)activity.findViewById(R.id.layout_city_list));

        return model;
    }

    /**
     * Plain holder for the two looked-up views, filled once in doSetup.
     */
    public static class SelectCityModel extends ViewModel{

        private HeaderView headerView;
        private LinearLayout layoutCityList;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getLayoutCityList() {
            return layoutCityList;
        }

        public void setLayoutCityList(LinearLayout layoutCityList) {
            this.layoutCityList = layoutCityList;
        }
    }
}
