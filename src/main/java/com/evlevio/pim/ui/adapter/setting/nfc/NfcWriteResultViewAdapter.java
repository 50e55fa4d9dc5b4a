/*
 * Inflates the NFC write result layout and binds its header, back and retry buttons, three note
 * text views and the result text view into a NfcWriteResultModel. The adapter sets no text,
 * visibility or listeners itself, so callers fill these in through the model's getters after
 * setup.
 */
package com.evlevio.pim.ui.adapter.setting.nfc;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class NfcWriteResultViewAdapter extends ViewAdapter<NfcWriteResultViewAdapter.NfcWriteResultModel> {

    public NfcWriteResultViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected NfcWriteResultModel doSetup() {

        Activity ctx = getActivity();
        // The content view has to be set before the findViewById calls below; otherwise every
        // lookup returns null and the model holds only nulls.
        ctx.setContentView(R.layout.nfc_write_result_activity);

        // The model is a fresh holder on each setup, so the view references always belong to the
        // layout that was just inflated.
        NfcWriteResultModel viewModel = new NfcWriteResultModel();

        viewModel.setHeaderView((HeaderView) ctx.findViewById(R.id.header_view));
        viewModel.setBtnNfcResultBack((Button) ctx.findViewById(R.id.btn_nfc_result_back));
        viewModel.setBtnNfcResultRetry((Button) ctx.findViewById(R.id.btn_nfc_result_retry));
        viewModel.setTvNfcWriteNote1((TextView) ctx.findViewById(R.id.tv_nfc_write_note1));
        viewModel.setTvNfcWriteNote2((TextView) ctx.findViewById(R.id.tv_nfc_write_note2));
        viewModel.setTvNfcWriteNote3((TextView) ctx.findViewById(R.id.tv_nfc_write_note3));

        // The result text view is bound separately from the three notes; the model keeps it in its
        // own field so callers can set the outcome text apart from the note lines.
        viewModel.setTvNfcWriteResult((TextView) ctx.findViewById(R.id.tv_nfc_write_result));

        return viewModel;
    }

    /**
     * A static nested class, so unlike the model of the read adapter it holds no reference to the
     * adapter instance and only carries view references.
     */
    public static class NfcWriteResultModel extends ViewModel {

        private HeaderView headerView;
        private Button btnNfcResultBack;
        private Button btnNfcResultRetry;

        private TextView tvNfcWriteNote1;
        private TextView tvNfcWriteNote2;
        private TextView tvNfcWriteNote3;

        private TextView tvNfcWriteResult;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public Button getBtnNfcResultBack() {
            return btnNfcResultBack;
        }

        public void setBtnNfcResultBack(Button btnNfcResultBack) {
            this.btnNfcResultBack = btnNfcResultBack;
        }

        public Button getBtnNfcResultRetry() {
            return btnNfcResultRetry;
        }

        public void setBtnNfcResultRetry(Button btnNfcResultRetry) {
            this.btnNfcResultRetry = btnNfcResultRetry;
        }

        public TextView getTvNfcWriteResult() {
            return tvNfcWriteResult;
        }

        public void setTvNfcWriteResult(TextView tvNfcWriteResult) {
            this.tvNfcWriteResult = tvNfcWriteResult;
        }

        public TextView getTvNfcWriteNote1() {
            return tvNfcWriteNote1;
        }

        public void setTvNfcWriteNote1(TextView tvNfcWriteNote1) {
            this.tvNfcWriteNote1 = tvNfcWriteNote1;
        }

        public TextView getTvNfcWriteNote2() {
            return tvNfcWriteNote2;
        }

        public void setTvNfcWriteNote2(TextView tvNfcWriteNote2) {
            this.tvNfcWriteNote2 = tvNfcWriteNote2;
        }

        public TextView getTvNfcWriteNote3() {
            return tvNfcWriteNote3;
        }

        public void setTvNfcWriteNote3(TextView tvNfcWriteNote3) {
            this.tvNfcWriteNote3 = tvNfcWriteNote3;
        }

    }

}
