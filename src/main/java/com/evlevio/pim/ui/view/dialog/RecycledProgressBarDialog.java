/*
 * Shows a dialog with a message, a progress bar bounded by a caller-given maximum and a percentage
 * label; back presses and outside touches don't close it. The constructor stores message and
 * maximum, onCreate binds them to the inflated layout, and callers then push values through
 * updateProgress, which needs onCreate to have run first.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.pim.R;

public class RecycledProgressBarDialog extends Dialog {

    private Context context;

    private TextView title;

    private TextView progress;

    private String msg = "";

    private ProgressBar progressBar;

    private int max;

    public RecycledProgressBarDialog(Context context, String msg, int max) {
        super(context);
        this.context = context;
        this.msg = msg;
        this.max = max;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting no title has to come before super.onCreate and setContentView, because
        // Android rejects window features requested after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shared_progressbar_dialog);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        initView();

    }

    private void initView() {
        title = (TextView) this.findViewById(R.id.tv_share_progressbar_title);
        title.setText(msg);

        progressBar = (ProgressBar) this.findViewById(R.id.pb_share_progressbar_progress);
        progressBar.setMax(max);
        progress = (TextView) this.findViewById(R.id.tv_share_progressbar_progress);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // Integer math: progress 125 with max 250 gives 125*100/250 = "50%", and a max of 0 throws
        // ArithmeticException.
        this.progress.setText(progress * 100 / max + "%");
    }

}
