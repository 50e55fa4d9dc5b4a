/*
 * Builds the voice assistant screen. doSetup inflates its layout into the activity and gathers the
 * header, dialog list and voice image views into a view model returned to the caller.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class VoiceAssistantViewAdapter extends ViewAdapter<VoiceAssistantViewAdapter.VoiceAssistantViewModel> {

    public VoiceAssistantViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected VoiceAssistantViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.activity_voice_asistant);
        VoiceAssistantViewModel viewModel = new VoiceAssistantViewModel();
        viewModel.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        viewModel.setDialogList((ListView) activity.findViewById(R.id.dialog_list));
        viewModel.setVoiceImg((ImageView) activity.findViewById(R.id.iv_voice));
        return viewModel;
    }

    /**
     * Holds the three views found in doSetup, so other code can reach them without repeating the
     * lookups.
     */
    public static class VoiceAssistantViewModel extends ViewModel {

        private HeaderView headerView;

        private ListView dialogList;

        private ImageView voiceImg;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ListView getDialogList() {
            return dialogList;
        }

        public void setDialogList(ListView dialogList) {
            this.dialogList = dialogList;
        }

        public ImageView getVoiceImg() {
            return voiceImg;
        }

        public void setVoiceImg(ImageView voiceImg) {
            this.voiceImg = voiceImg;
        }
    }

}
