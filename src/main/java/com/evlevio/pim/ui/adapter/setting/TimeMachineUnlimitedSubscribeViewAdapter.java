/*
 * Inflates the layout of the unlimited Time Machine subscribe screen and collects its header,
 * subscribe button, notes text and background image into a model. Callers then reach these widgets
 * through the model instead of looking them up again.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * Time Machine unlimited subscribe view
 */
public class TimeMachineUnlimitedSubscribeViewAdapter extends ViewAdapter<TimeMachineUnlimitedSubscribeViewAdapter.TimeMachineUnlimitedModel> {

    public TimeMachineUnlimitedSubscribeViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected TimeMachineUnlimitedModel doSetup() {
        Activity activity = getActivity();

        // The layout has to be set first, because before it each findViewById below would return
        // null.
        activity.setContentView(R.layout.time_machine_unlimited_subscibe_activity);

        TimeMachineUnlimitedModel model = new TimeMachineUnlimitedModel();
        // Each cast assumes the id names a view of that type in the layout, so a mismatch throws
        // ClassCastException during setup.
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setBtUnlimitedRecoverSubscribe((Button) activity.findViewById(R.id.bt_unlimited_recover_subscribe));
        model.setTvUnlimitedNotes((TextView) activity.findViewById(R.id.tv_unlimited_notes));
        model.setImgUnlimitedBg((ImageView) activity.findViewById(R.id.img_unlimited_bg));

        return model;
    }

    /**
     * Holds plain references to the four widgets and has no behaviour of its own; each field stays
     * null until doSetup fills it.
     */
    public static class TimeMachineUnlimitedModel extends ViewModel {

        private HeaderView headerView;

        private Button btUnlimitedRecoverSubscribe;

        private TextView tvUnlimitedNotes;

        private ImageView imgUnlimitedBg;

        public TextView getTvUnlimitedNotes() {
            return tvUnlimitedNotes;
        }

        public void setTvUnlimitedNotes(TextView tvUnlimitedNotes) {
            this.tvUnlimitedNotes = tvUnlimitedNotes;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public Button getBtUnlimitedRecoverSubscribe() {
            return btUnlimitedRecoverSubscribe;
        }

        public void setBtUnlimitedRecoverSubscribe(Button btUnlimitedRecoverSubscribe) {
            this.btUnlimitedRecoverSubscribe = btUnlimitedRecoverSubscribe;
        }

        public ImageView getImgUnlimitedBg() {
            return imgUnlimitedBg;
        }

        public void setImgUnlimitedBg(ImageView imgUnlimitedBg) {
            this.imgUnlimitedBg = imgUnlimitedBg;
        }
    }

}
