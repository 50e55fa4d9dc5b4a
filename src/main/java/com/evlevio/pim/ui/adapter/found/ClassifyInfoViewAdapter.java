/*
 * Builds the classify-info screen. When doSetup runs, it replaces the activity's content with the
 * classify_info_activity layout, looks up each widget once and stores it in a ClassifyInfoModel.
 * Callers then reach the header, search bar, group chooser, title, result list and the
 * no-connection and no-results panels through the model's getters instead of searching the view
 * tree again. The model's fields are written only by the setters that doSetup calls, so every
 * getter returns null until setup has filled them.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SearchBarView;

public class ClassifyInfoViewAdapter extends ViewAdapter<ClassifyInfoViewAdapter.ClassifyInfoModel> {

    public ClassifyInfoViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected ClassifyInfoModel doSetup() {
        Activity activity = getActivity();
        // setContentView attaches the layout to the activity itself rather than inflating a
        // detached view. So each lookup below goes through activity.findViewById, and this setup
        // never sets the model's root.
        activity.setContentView(R.layout.classify_info_activity);

        ClassifyInfoModel model = new ClassifyInfoModel();
        // Each cast assumes the layout declares that id with that widget type. A mismatched type
        // throws ClassCastException, and an id absent from the layout stores null.
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setGroupChooseLayout((LinearLayout)activity.findViewById(R.id.contact_group_choose));
        model.setSearchBarView((SearchBarView)activity.findViewById(R.id.search_bar));
        model.setNoConnLayout((LinearLayout)activity.findViewById(R.id.layout_no_connection));
        model.setTitle((TextView)activity.findViewById(R.id.text_list_title));
        model.setListResult((ListView)activity.findViewById(R.id.list_result));
        model.setNoInfoLayout((LinearLayout)activity.findViewById(R.id.layout_search_no_info));
        return model;
    }

    /**
     * Plain holder for the widgets found in doSetup. Nothing here checks the views, so a field
     * whose id was not found stays null and fails only when a caller uses it.
     */
    public static class ClassifyInfoModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout groupChooseLayout;
        private SearchBarView searchBarView;
        private TextView title;
        private LinearLayout noConnLayout;
        private ListView listResult;
        private LinearLayout noInfoLayout;

        public LinearLayout getNoInfoLayout() {
            return noInfoLayout;
        }

        public void setNoInfoLayout(LinearLayout noInfoLayout) {
            this.noInfoLayout = noInfoLayout;
        }

        public ListView getListResult() {
            return listResult;
        }

        public void setListResult(ListView listResult) {
            this.listResult = listResult;
        }

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public LinearLayout getNoConnLayout() {
            return noConnLayout;
        }

        public void setNoConnLayout(LinearLayout noConnLayout) {
            this.noConnLayout = noConnLayout;
        }

        public SearchBarView getSearchBarView() {
            return searchBarView;
        }

        public void setSearchBarView(SearchBarView searchBarView) {
            this.searchBarView = searchBarView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getGroupChooseLayout() {
            return groupChooseLayout;
        }

        public void setGroupChooseLayout(LinearLayout groupChooseLayout) {
            this.groupChooseLayout = groupChooseLayout;
        }
    }
}
