/*
 * Builds the view model for a screen by making yellowpage_sub_category_activity the activity's
 * content and collecting its header, list, select-all check box and delete views. doSetup is the
 * only place the model is filled. The getters return whatever findViewById found, which is null
 * for an id the layout lacks.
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

/**
 * 分店通话排列list adapter
 */
public class YellowPageCalllogAdapter extends ViewAdapter<YellowPageCalllogAdapter.YellowPageCalllogModel>{

    public YellowPageCalllogAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Holds the screen's views as references and adds no behaviour. It has the same fields as
     * YellowPageSubCategoryModel but is a separate type.
     */
    public static class YellowPageCalllogModel extends ViewModel {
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
    protected YellowPageCalllogModel doSetup() {
        // The content must be set first: findViewById on the activity searches the current content
        // view, so without this call every lookup below would return null.
        getActivity().setContentView(R.layout.yellowpage_sub_category_activity);
        YellowPageCalllogModel model = new YellowPageCalllogModel();
        // Each cast assumes the layout's view type for that id; a mismatch throws
        // ClassCastException as soon as doSetup runs.
        model.setHeaderView((HeaderView) getActivity().findViewById(R.id.header_view));
        model.setSubCategoryList((ListView) getActivity().findViewById(R.id.list_sub_category));
        model.setCheckBox_all((CheckBox) getActivity().findViewById(R.id.check_all));
        model.setDelete((TextView) getActivity().findViewById(R.id.delete));
        // The model is complete only after this last lookup, so no getter should be used before
        // doSetup has returned.
        model.setDelete_view((RelativeLayout) getActivity().findViewById(R.id.delete_view));
        return model;
    }


}
