/*
 * Builds the view model for the main screen of this feature. doSetup makes
 * yellowpage_main_activity the activity's content and stores twelve of its views in a
 * YellowPageMainViewModel: a header, two grids, two lists, five text views, a search view and a
 * relative layout. The model is plain storage with one getter and one setter per view. Callers
 * read views from it after setup, and each view is null if the layout lacks the matching id.
 */
package com.evlevio.pim.ui.adapter.superyellowpage;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SuperNumSearchView;

/**
 * 超级号码主目录
 */
public class YellowPageMainViewAdapter extends ViewAdapter<YellowPageMainViewAdapter.YellowPageMainViewModel> {

    public YellowPageMainViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Fields are set once in doSetup, with no checks. A setter called later replaces the stored
     * reference without changing the layout.
     */
    public static class YellowPageMainViewModel extends ViewModel {
        private HeaderView headerView;
        private GridView catGrid;
        private GridView favShopGride;
        private TextView shopDec;
        private TextView shopmore1;
        private TextView callMore2;
        private TextView callHint;
        /**
         * Filled from list_recent_shop. No adapter is attached to this list or to seracgResults
         * here.
         */
        private ListView recentShop;
        private SuperNumSearchView headSearchView; //搜索框
        private ListView seracgResults; //搜索的结果
        private TextView noData;  //no-data
        private RelativeLayout superNumContent; //超级号码content

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public GridView getCatGrid() {
            return catGrid;
        }

        public void setCatGrid(GridView catGrid) {
            this.catGrid = catGrid;
        }

        public GridView getFavShopGride() {
            return favShopGride;
        }

        public void setFavShopGride(GridView favShopGride) {
            this.favShopGride = favShopGride;
        }

        public TextView getShopDec() {
            return shopDec;
        }

        public void setShopDec(TextView shopDec) {
            this.shopDec = shopDec;
        }

        public TextView getShopmore1() {
            return shopmore1;
        }

        public void setShopmore1(TextView shopmore1) {
            this.shopmore1 = shopmore1;
        }

        public TextView getCallMore2() {
            return callMore2;
        }

        public void setCallMore2(TextView callMore2) {
            this.callMore2 = callMore2;
        }

        public TextView getCallHint() {
            return callHint;
        }

        public void setCallHint(TextView callHint) {
            this.callHint = callHint;
        }

        public ListView getRecentShop() {
            return recentShop;
        }

        public void setRecentShop(ListView recentShop) {
            this.recentShop = recentShop;
        }

        public SuperNumSearchView getHeadSearchView() {
            return headSearchView;
        }

        public void setHeadSearchView(SuperNumSearchView headSearchView) {
            this.headSearchView = headSearchView;
        }

        public ListView getSeracgResults() {
            return seracgResults;
        }

        public void setSeracgResults(ListView seracgResults) {
            this.seracgResults = seracgResults;
        }

        public TextView getNoData() {
            return noData;
        }

        public void setNoData(TextView noData) {
            this.noData = noData;
        }

        public RelativeLayout getSuperNumContent() {
            return superNumContent;
        }

        public void setSuperNumContent(RelativeLayout superNumContent) {
            this.superNumContent = superNumContent;
        }
    }

    @Override
    protected YellowPageMainViewModel doSetup() {
        // This must come before the lookups, because findViewById searches only the activity's
        // current content view.
        getActivity().setContentView(R.layout.yellowpage_main_activity);
        YellowPageMainViewModel model = new YellowPageMainViewModel();
        model.setHeaderView((HeaderView) getActivity().findViewById(R.id.header_view));
        model.setCatGrid((GridView) getActivity().findViewById(R.id.grid_category));
        // Some field names differ from their ids: favShopGride comes from grid_fav_shop,
        // seracgResults from main_lv_search_results, and headSearchView from main_search_layout.
        model.setFavShopGride((GridView) getActivity().findViewById(R.id.grid_fav_shop));
        model.setShopDec((TextView) getActivity().findViewById(R.id.tv_shop_dec));
        model.setShopmore1((TextView) getActivity().findViewById(R.id.tv_shop_more1));
        model.setCallMore2((TextView) getActivity().findViewById(R.id.tv_call_more2));
        model.setCallHint((TextView) getActivity().findViewById(R.id.tv_call_hint));
        model.setRecentShop((ListView) getActivity().findViewById(R.id.list_recent_shop));
        // The search box is cast to the custom SuperNumSearchView, so the element with id
        // main_search_layout must be that class or a subclass, or doSetup throws
        // ClassCastException.
        model.setHeadSearchView((SuperNumSearchView) getActivity().findViewById(R.id.main_search_layout));
        model.setSeracgResults((ListView) getActivity().findViewById(R.id.main_lv_search_results));
        // doSetup sets no visibility, so noData and superNumContent both keep the initial state
        // defined in the layout.
        model.setNoData((TextView) getActivity().findViewById(R.id.tv_super_nodata));
        model.setSuperNumContent((RelativeLayout) getActivity().findViewById(R.id.rl_supernum_content));
        return model;
    }
}
