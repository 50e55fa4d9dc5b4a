/*
 * Sets the activity's content to the setting_base_view_activity layout and wraps its header and
 * content container in a GroupChooseViewModel. The model also gets a newly created HighlightItem,
 * which is not added to any layout here.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;

public  class GroupChooseViewAdapter extends ViewAdapter<GroupChooseViewAdapter.GroupChooseViewModel>  {

    public GroupChooseViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }
    @Override
    protected GroupChooseViewModel doSetup() {
        Activity activity = getActivity();
        // setContentView must run before the findViewById calls, which otherwise return null.
        activity.setContentView(R.layout.setting_base_view_activity);

        GroupChooseViewModel groupChooseViewModel = new GroupChooseViewModel();
        groupChooseViewModel.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        groupChooseViewModel.setBaseSettingViewLayout((LinearLayout) activity.findViewById(R.id.ll_base_setting_view_content_layout));
        
        // Created from the activity context but not attached; it appears only once something adds
        // it to a container such as baseSettingViewLayout.
        HighlightItem highlightItemLayout = new HighlightItem(activity);
        groupChooseViewModel.setHighlightItemLayout(highlightItemLayout);
        
        return groupChooseViewModel;
    }

    /**
     * Holds the view references gathered in doSetup; the getters return what the setters stored,
     * or null if a setter was never called.
     */
    public static  class  GroupChooseViewModel extends ViewModel{
            private HeaderView headerView;
            private LinearLayout baseSettingViewLayout;
            private HighlightItem highlightItemLayout;
        public HighlightItem getHighlightItemLayout() {
			return highlightItemLayout;
		}

		public void setHighlightItemLayout(HighlightItem highlightItemLayout) {
			this.highlightItemLayout = highlightItemLayout;
		}

		public LinearLayout getBaseSettingViewLayout() {
            return baseSettingViewLayout;
        }

        public void setBaseSettingViewLayout(LinearLayout baseSettingViewLayout) {
            this.baseSettingViewLayout = baseSettingViewLayout;
        }
        
        public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}
    }
}
