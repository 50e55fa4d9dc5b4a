/*
 * Sets the news center layout as the activity content in doSetup and returns a model that holds
 * only its header view.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class NewsCenterAdapter extends ViewAdapter<NewsCenterAdapter.NewsCenterModel> {

    public NewsCenterAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected NewsCenterModel doSetup() {
        Activity activity = getActivity();
        // Must come before findViewById, which can only find views in the layout that has been
        // set.
        activity.setContentView(R.layout.news_center);

        NewsCenterModel model = new NewsCenterModel();

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        return model;
    }

    /**
     * Holder for the news screen's views.
     */
    public static class NewsCenterModel extends ViewModel {
        private HeaderView headerView;
        private ListView newsListView;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }
    }
}
