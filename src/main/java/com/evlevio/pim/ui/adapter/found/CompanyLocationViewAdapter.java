/*
 * Sets up the company location screen. doSetup inflates its layout and stores the header view and
 * the Baidu map view found there in a CompanyLocationModel.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class CompanyLocationViewAdapter extends ViewAdapter<CompanyLocationViewAdapter.CompanyLocationModel>{
    public CompanyLocationViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected CompanyLocationModel doSetup() {
        Activity activity = getActivity();
        // The layout must be set before the findViewById lookups below can find the header and map
        // views.
        activity.setContentView(R.layout.company_location_activity);
        CompanyLocationModel companyLocationModel =new CompanyLocationModel();
        companyLocationModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        companyLocationModel.setMapView((MapView) activity.findViewById(R.id.bmapView));
        return companyLocationModel;
    }
    /**
     * Static nested model that only carries the two views set in doSetup, with a getter and setter
     * for each.
     */
    public static class CompanyLocationModel extends ViewModel {
        private MapView mapView;
        private HeaderView headerView;

        public MapView getMapView() {
            return mapView;
        }

        public void setMapView(MapView mapView) {
            this.mapView = mapView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }
    }
}
