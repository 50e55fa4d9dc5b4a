/*
 * Puts the yellow-page layout on the host activity and collects its views into a YellowPageModel:
 * the header, search input, delete and search buttons, the layouts for results and for no results,
 * the pager, its point indicator and the result list. doSetup builds the model in one pass. Code
 * that holds the model then reaches each view through its getters instead of calling findViewById
 * again.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.plugin.PointView;

public class YellowPageAdapter extends ViewAdapter<YellowPageAdapter.YellowPageModel> {

    public YellowPageAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * The content view is set before any lookup because findViewById only finds views in the
     * layout already attached to the activity. Each result is cast to the type its model field
     * holds, so an id bound to another widget type fails here with a ClassCastException.
     */
    protected YellowPageModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.yellowpage_activity);
        YellowPageModel model = new YellowPageModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setDelSearch((Button) activity.findViewById(R.id.delete_search));
        model.setEditSearch((EditText) activity.findViewById(R.id.edit_search));
        model.setSearchBtn((Button) activity.findViewById(R.id.search_btn));
        // The view with id layout_list_info is stored as searchLayout and the one with id
        // layout_search_no_info as noSearchLayout, so setter names and id names do not match one
        // to one.
        model.setSearchLayout((LinearLayout) activity.findViewById(R.id.layout_list_info));
        model.setNoSearchLayout((LinearLayout) activity.findViewById(R.id.layout_search_no_info));
        model.setViewPager((ViewPager) activity.findViewById(R.id.view_pager));
        model.setPointLayout((PointView) activity.findViewById(R.id.point_layout));
        model.setResultlist((ListView) activity.findViewById(R.id.result_list));
        return model;
    }

    /**
     * Plain holder for the screen's views. Each field stays null until its setter is called, and
     * the getters return whatever was stored without any checks, so callers see null for any view
     * that was never assigned.
     */
    public static class YellowPageModel extends ViewModel {
        private Button delSearch;
        private EditText editSearch;
        private FrameLayout frameSearch;
        private HeaderView headerView;
        private LinearLayout noSearchLayout;
        private PointView pointLayout;
        private ListView resultlist;
        private Button searchBtn;
        private LinearLayout searchLayout;
        private ViewPager viewPager;

        public Button getDelSearch() {
            return this.delSearch;
        }

        public EditText getEditSearch() {
            return this.editSearch;
        }

        public FrameLayout getFrameSearch() {
            return this.frameSearch;
        }

        public HeaderView getHeaderView() {
            return this.headerView;
        }

        public LinearLayout getNoSearchLayout() {
            return this.noSearchLayout;
        }

        public PointView getPointLayout() {
            return this.pointLayout;
        }

        public ListView getResultlist() {
            return this.resultlist;
        }

        public Button getSearchBtn() {
            return this.searchBtn;
        }

        public LinearLayout getSearchLayout() {
            return this.searchLayout;
        }

        public ViewPager getViewPager() {
            return this.viewPager;
        }

        public void setDelSearch(Button delSearch) {
            this.delSearch = delSearch;
        }

        public void setEditSearch(EditText editSearch) {
            this.editSearch = editSearch;
        }

        public void setFrameSearch(FrameLayout frameSearch) {
            this.frameSearch = frameSearch;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public void setNoSearchLayout(LinearLayout noSearchLayout) {
            this.noSearchLayout = noSearchLayout;
        }

        public void setPointLayout(PointView pointLayout) {
            this.pointLayout = pointLayout;
        }

        public void setResultlist(ListView resultlist) {
            this.resultlist = resultlist;
        }

        public void setSearchBtn(Button searchBtn) {
            this.searchBtn = searchBtn;
        }

        public void setSearchLayout(LinearLayout searchLayout) {
            this.searchLayout = searchLayout;
        }

        public void setViewPager(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }
}
