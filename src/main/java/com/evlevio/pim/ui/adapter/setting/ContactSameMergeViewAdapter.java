/*
 * Inflates the same-contact merge screen and gathers its header, its list container and its merge
 * button into a ContactSameMergeModel. doSetup returns that model; it does not add list rows or
 * handle clicks. The model also collects row views passed to addItemView, skipping nulls.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class ContactSameMergeViewAdapter  extends ViewAdapter<ContactSameMergeViewAdapter.ContactSameMergeModel> {
    
    public ContactSameMergeViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }
    
    @Override
    protected ContactSameMergeModel doSetup() {
        Activity activity = this.getActivity();
        activity.setContentView(R.layout.contact_same_merge_activity);
        ContactSameMergeModel model = new ContactSameMergeModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setSameContactListLayout((LinearLayout) activity.findViewById(R.id.list_view));
        model.setMergeButton((Button)activity.findViewById(R.id.merge_btn));
        return model;
    }
    
    /**
     * Holds the header, the list container, the merge button and the row views added later.
     */
    public static class ContactSameMergeModel extends ViewModel {
        
        
        private HeaderView    headerView;
        
        private LinearLayout  sameContactListLayout;
        
        private Button        mergeButton;

        /**
         * Starts empty and only grows through addItemView; rows are kept in the order they are
         * added.
         */
        private List<LinearLayout> listItemsView = new ArrayList<LinearLayout>();

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getSameContactListLayout() {
            return sameContactListLayout;
        }

        public void setSameContactListLayout(LinearLayout sameContactListLayout) {
            this.sameContactListLayout = sameContactListLayout;
        }

        public Button getMergeButton() {
            return mergeButton;
        }

        public void setMergeButton(Button mergeButton) {
            this.mergeButton = mergeButton;
        }

        public void addItemView(LinearLayout itemView) {
            // A null row is dropped without error, so the list never holds nulls.
            if (itemView != null) {
                this.listItemsView.add(itemView);
            }
        }

    }


}
