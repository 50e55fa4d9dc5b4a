/*
 * Shows a screen that guides the user through opening a permission. doSetup sets the layout and
 * collects the header, the step image and the action button into the model. initAllView then sets
 * the header title to "permission settings". It reads the model through getModel(), so it must run
 * after setup has produced that model.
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

public class OpenPermissionRestrictiveAdapter extends ViewAdapter<OpenPermissionRestrictiveAdapter.OpenPermissionRestrictiveViewModel> {

    public OpenPermissionRestrictiveAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected OpenPermissionRestrictiveViewModel doSetup() {
        Activity activity = getActivity();
        // Must come before the lookups below, which can only find views in this layout.
        activity.setContentView(R.layout.activity_openpermissionrestrictive);
        OpenPermissionRestrictiveViewModel model = new OpenPermissionRestrictiveViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setOperatingStepsDetailImage((ImageView) activity.findViewById(R.id.operating_steps_detail_img));
        model.setConductPermissionRestrictive((Button) activity.findViewById(R.id.conduct_permission_restrictive));
        return model;
    }

    /**
     * Sets only the header title; the step image and the button are left as the layout defines
     * them.
     */
    public void initAllView() {
        getModel().getHeaderView().setMiddleView("权限设置");
    }


    /**
     * A non-static inner class, so each model holds a reference to the adapter that created it.
     */
    public class OpenPermissionRestrictiveViewModel extends ViewModel {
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
