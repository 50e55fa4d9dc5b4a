/*
 * Progress dialog whose layout is built in code rather than inflated. It shows a message on top, a
 * horizontal bar under it, and, below the bar, a percentage on the left and a progress/max count
 * on the right; in debug mode a list of timestamped log lines is added. setMax and setProgress
 * drive the bar and refresh both labels from the bar's own values. setLogMessage keeps log entries
 * newest-first in logInfos, which the inline adapter displays.
 */
package com.evlevio.pim.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProgressDialog extends Dialog {

    private RelativeLayout root;
    /**
     * build reads this flag, so it must be set before build runs, as the second constructor does.
     */
    private boolean debug = false;
    private TextView percentView;
    private TextView progressView;

    private TextView textView;
    private ProgressBar progressBar;

    private ListView logView;
    /**
     * The newest entry is first, and setLogMessage keeps at most 49 entries.
     */
    private List<String> logInfos = new ArrayList<String>();
    /**
     * Holds every log line, newest first, with no separator and no limit.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    /**
     * hh is the 12-hour clock with no AM/PM marker, so 14:05:09 prints as 02:05:09.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");
    private BaseAdapter logAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return logInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return logInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused, so each convertView is a TextView created here.
                convertView = new TextView(getContext());
            }
            ((TextView) convertView).setText(logInfos.get(position));
            return convertView;
        }
    };

    public ProgressDialog(Context context) {
        super(context);
        build(context);
    }

    public ProgressDialog(Context context, boolean debug) {
        super(context);
        // Set before build so that the debug log list gets added.
        this.debug = debug;
        build(context);
    }


    private ProgressDialog build(Context context) {
        root = new RelativeLayout(context);
        setContentView(root);

        textView = new TextView(context);
        textView.setId(R.id.text_view_id);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value that switches on rules without an anchor, such as
        // ALIGN_PARENT_TOP.
        textViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        root.addView(textView, textViewParams);


        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(R.id.progress_bar_id);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // BELOW points at an id, so each view gets its id before any later rule refers to it.
        progressParams.addRule(RelativeLayout.BELOW, textView.getId());
        root.addView(progressBar, progressParams);


        percentView = new TextView(context);
        percentView.setId(R.id.percent_view_id);
        RelativeLayout.LayoutParams percentLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        percentLayoutParams.addRule(RelativeLayout.BELOW, progressBar.getId());
        percentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        root.addView(percentView, percentLayoutParams);

        progressView = new TextView(context);
        progressView.setId(R.id.progress_view_id);
        RelativeLayout.LayoutParams progressViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressViewParams.addRule(RelativeLayout.BELOW, progressBar.getId());
        progressViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        root.addView(progressView, progressViewParams);

        if (debug) {
            logView = new ListView(context);
            logView.setAdapter(logAdapter);
            RelativeLayout.LayoutParams logViewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            logViewParams.addRule(RelativeLayout.BELOW, percentView.getId());
            // Anchored both below the percentage label and to the parent's bottom, the list fills
            // the remaining space.
            logViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            root.addView(logView, logViewParams);
        }

        return this;
    }

    public void setMessage(String message) {
        textView.setText(message);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // Both labels read the bar's value back after it has been clamped to 0..max. The
        // percentage text is that raw value, so it is a true percentage only when max is 100; for
        // example, max 200 and progress 50 show 50% and 50/200.
        percentView.setText(progressBar.getProgress() + "%");
        progressView.setText(String.format("%d/%d", progressBar.getProgress(), progressBar.getMax()));
    }
    /**
     * Call this before setProgress: the default max is 100, and a larger progress set earlier
     * would be clamped to it.
     */
    public void setMax(int progress) {
        progressBar.setMax(progress);
    }
    public void setLogMessage(String message) {
        String logMessage = String.format("[%s]%s", dateFormat.format(new Date()), message);
        logInfos.add(0, logMessage) ;
        // The check runs after the add: at 49 entries, adding one gives 50, then the oldest is
        // removed, leaving 49.
        if (logInfos.size() >= 50) {
            logInfos.remove(logInfos.size() - 1);
        }
        // This also runs outside debug mode, where no list view is attached to the adapter.
        logAdapter.notifyDataSetChanged();
        stringBuilder.insert(0, logMessage);
    }
}
