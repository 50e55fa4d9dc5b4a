/*
 * Builds the view model of the sub-category screen. doSetup makes yellowpage_sub_category_activity
 * the activity's content, then looks up the header, the sub-category list, the select-all check
 * box, the delete text and the delete container, and stores them in a YellowPageSubCategoryModel.
 * Callers reach these views only through the model's getters after setup.
 */
package com.evlevio.pim.ui.adapter.superyellowpage;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class YellowPageSubCategoryAdapter extends ViewAdapter<YellowPageSubCategoryAdapter.YellowPageSubCategoryModel>{

    public YellowPageSubCategoryAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Pure view holder. It uses the same layout and ids as YellowPageCalllogModel, but the two
     * types are unrelated, so one cannot be passed where the other is expected.
     */
    public static class YellowPageSubCategoryModel extends ViewModel {
        private HeaderView headerView;
        private ListView subCategoryList;
        private CheckBox checkBox_all;
        private TextView delete;
        private RelativeLayout delete_view;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ListView getSubCategoryList() {
            return subCategoryList;
        }

        public void setSubCategoryList(ListView subCategoryList) {
            this.subCategoryList = subCategoryList;
        }

        public CheckBox getCheckBox_all() {
            return checkBox_all;
        }

        public void setCheckBox_all(CheckBox checkBox_all) {
            this.checkBox_all = checkBox_all;
        }

        public TextView getDelete() {
            return delete;
        }

        public void setDelete(TextView delete) {
            this.delete = delete;
        }

        public RelativeLayout getDelete_view() {
            return delete_view;
        }

        public void setDelete_view(RelativeLayout delete_view) {
            this.delete_view = delete_view;
        }
    }

    @Override
    protected YellowPageSubCategoryModel doSetup() {
        // This must precede the lookups. Calling setContentView again later would replace this
        // view tree and leave the model pointing at detached views.
        getActivity().setContentView(R.layout.yellowpage_sub_category_activity);
        YellowPageSubCategoryModel model = new YellowPageSubCategoryModel();
        model.setHeaderView((HeaderView) getActivity().findViewById(R.id.header_view));
        model.setSubCategoryList((ListView) getActivity().findViewById(R.id.list_sub_category));
        model.setCheckBox_all((CheckBox) getActivity().findViewById(R.id.check_all));
        model.setDelete((TextView) getActivity().findViewById(R.id.delete));
        // delete is looked up as a TextView and delete_view as a RelativeLayout. Each cast throws
        // ClassCastException if the layout uses another type for that id.
        model.setDelete_view((RelativeLayout) getActivity().findViewById(R.id.delete_view));
        return model;
    }


}
