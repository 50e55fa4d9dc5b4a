/*
 * Shows a dialog that can't be cancelled, whose bar fakes progress with a Handler. Each tick fires
 * TIME ms after the last, draws PROGRESS_NUMBER and advances it by EVERY until it reaches
 * PROGRESS_MAX, and then the registered listener is told that loading ended. show starts the loop,
 * update registers the listener, and dismiss drops any queued tick. The counter is never reset, so
 * a second show after completion goes straight to the listener check.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.pim.R;

public class SharedProgressBarDialog extends Dialog {

    private Context context;

    private TextView title;

    private TextView progress;

    private String msg = "";

    private ProgressBar progressBar;

    /**
     * Counter state: with 0, 100, 10 and 200 the bar shows 10% through 100% over ten ticks, about
     * two seconds.
     */
    private int PROGRESS_NUMBER = 0;
    private int PROGRESS_MAX = 100;
    private int EVERY = 10;
    private int TIME = 200;

    public SharedProgressBarDialog(Context context, String msg) {
        super(context);
        this.context = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        progress = (TextView) this.findViewById(R.id.tv_share_progressbar_progress);

    }

    @Override
    public void show() {
        super.show();
        updateProgress();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeCallbacksAndMessages(null);
    }

    private SharedProgressBarListener sharedProgressBarListener;

    /**
     * Registering a listener also calls updateProgress, unless a tick is already queued by a
     * loop that is running.
     */
    public void update(SharedProgressBarListener sharedProgressBarListener) {
        this.sharedProgressBarListener = sharedProgressBarListener;
        if (!handler.hasMessages(0)) {
            updateProgress();
        }
    }

    /**
     * The counter advances after scheduling, so each tick draws the new value. The call at 90
     * queues a tick and sets 100; that tick draws 100%, and its call finds 100 not below 100,
     * notifies and leaves 110.
     */
    public void updateProgress() {

        if (PROGRESS_NUMBER < PROGRESS_MAX) {
            handler.sendEmptyMessageDelayed(0, TIME);
        } else {
            // With no listener yet the loop just stops; a later update() sees no queued tick and
            // re-enters here to notify.
            if (null != sharedProgressBarListener) {
                sharedProgressBarListener.loadEndListener();
            }
        }
        PROGRESS_NUMBER += EVERY;
    }

    /**
     * Created during construction, so it posts to the Looper of the thread that built the dialog,
     * and the ticks update the views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progressBar.setProgress(PROGRESS_NUMBER);
            progress.setText(PROGRESS_NUMBER + "%");
            updateProgress();
        }
    };

    public interface SharedProgressBarListener {
        public void loadEndListener();

    }
}
