package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.RecordPlayerView;

/**
 * 通话录音播放界面：标题栏加一个录音播放器
 */
public class CallRecordPlayerViewAdapter extends ViewAdapter<CallRecordPlayerViewAdapter.RecordPlayerModel> {

    private RecordPlayerView recordPlayerView;

    public CallRecordPlayerViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected RecordPlayerModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.call_record_player_activity);
        RecordPlayerModel model = new RecordPlayerModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setRecordLayout((LinearLayout) activity.findViewById(R.id.record_layout));
        return model;
    }

    /**
     * 为该录音创建播放器并放入界面
     */
    public void setupRecordView(CallBook callBook) {
        recordPlayerView = new RecordPlayerView(getActivity(), callBook);
        getModel().getRecordLayout().addView(recordPlayerView.getView());
    }

    public void stopRecordPalyer() {
        if (recordPlayerView != null) {
            recordPlayerView.stopAllPlayer();
        }
    }

    public void destroyRecordView() {
        getModel().getRecordLayout().removeAllViews();
        recordPlayerView = null;
    }

    public static class RecordPlayerModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout recordLayout;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getRecordLayout() {
            return recordLayout;
        }

        public void setRecordLayout(LinearLayout recordLayout) {
            this.recordLayout = recordLayout;
        }
    }
}
