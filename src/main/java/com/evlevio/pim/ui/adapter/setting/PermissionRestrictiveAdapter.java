/*
 * Shows a screen telling the user that a feature is limited by permissions. doSetup sets the
 * layout and collects the header, the step image and the button into the model. initAllView sets
 * the header title to "feature restricted by permissions" and must run after setup. Each doSetup
 * also stores its activity in the static field, which all instances share.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class PermissionRestrictiveAdapter extends ViewAdapter<PermissionRestrictiveAdapter.PermissionRestrictiveViewModel> {
    /**
     * Static, so it holds whichever activity ran doSetup last, across all instances of this
     * adapter.
     */
    public static Activity activity;

    public PermissionRestrictiveAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected PermissionRestrictiveViewModel doSetup() {
        // Replaces the shared static reference with this adapter's activity.
        activity = getActivity();
        activity.setContentView(R.layout.activity_permissionrestrictive);
        PermissionRestrictiveViewModel model = new PermissionRestrictiveViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setOperatingStepsDetailImage((ImageView) activity.findViewById(R.id.operating_steps_detail_img));
        model.setConductPermissionRestrictive((Button) activity.findViewById(R.id.conduct_permission_restrictive));
        return model;
    }

    public void initAllView() {
        // Uses getModel(), so it needs the model that doSetup returned.
        getModel().getHeaderView().setMiddleView("功能受到权限限制");
    }


    /**
     * Non-static inner class; each model holds a reference to the adapter that created it.
     */
    public class PermissionRestrictiveViewModel extends ViewModel {
        private HeaderView headerView;
        private ImageView operatingStepsDetailImage;
        private Button conductPermissionRestrictive;

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public ImageView getOperatingStepsDetailImage() {
            return operatingStepsDetailImage;
        }

        public void setOperatingStepsDetailImage(ImageView operatingStepsDetailImage) {
            this.operatingStepsDetailImage = operatingStepsDetailImage;
        }

        public void setConductPermissionRestrictive(Button conductPermissionRestrictive) {
            this.conductPermissionRestrictive = conductPermissionRestrictive;
        }

        public Button getConductPermissionRestrictive() {
            return conductPermissionRestrictive;
        }
    }

}
