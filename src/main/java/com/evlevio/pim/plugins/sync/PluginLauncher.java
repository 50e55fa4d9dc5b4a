/*
 * Shows a plugin screen with account and password fields and two buttons, each of which starts a
 * background chain of sync behaviors. Upload runs a two-step chain (config, then auth) and
 * download runs seven steps ending in contact write-back. Both flows use the same shape: a Runner
 * job whose prepare shows a Progress dialog, whose run builds a GenerationContext from the fields
 * and runs the executer chain, and whose onComplete dismisses the dialog. Progress and log
 * callbacks from the chain are posted through a main-looper Handler, so the dialog is only touched
 * on the main thread. The progress field is shared by all these callbacks and is replaced by a new
 * dialog each time a flow starts.
 */
package com.evlevio.pim.plugins.sync;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.core.flow.behavior.Behavior;
import com.evlevio.pim.core.flow.executer.BehaviorExecuter;
import com.evlevio.pim.core.flow.executer.Executor;
import com.evlevio.pim.core.flow.model.GenerationContext;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.PluginView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.plugins.sync.behavior.AuthBehavior;
import com.evlevio.pim.plugins.sync.behavior.DownloadContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetConfigBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.GetContactsVersionBehavior;
import com.evlevio.pim.plugins.sync.behavior.RemoveContactsBehavior;
import com.evlevio.pim.plugins.sync.behavior.WriteContactsBehavior;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unused", "unchecked"})
public class PluginLauncher implements PluginView {

    private static final Log logger = Log.build(PluginLauncher.class);

    // Dialog for the flow currently running. It is assigned only inside the runnable that
    // showProgressDialog posts, so it stays null until that runnable has run.
    private Progress progress;
    private EditText accountView;
    private EditText passwordView;
    // Bound to the main looper, so every runnable posted here runs on the main thread whichever
    // thread posts it. All dialog creation and updates go through it.
    private Handler handler = new Handler(Looper.getMainLooper());

    // Builds the whole screen in code: a vertical container set as the activity's content, holding
    // the two fields and two buttons, each stretched to full width. The field references are kept
    // so the jobs can read their text when a flow runs.
    @TargetApi(3)
    public void execute(final Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        activity.setContentView(container, containerParams);

        accountView = new EditText(activity);
        accountView.setHint("天翼账号");
        accountView.setText("13000000000");

        passwordView = new EditText(activity);
        passwordView.setHint("密码");
        passwordView.setInputType(129);
        passwordView.setText("PASSWORD_PLACEHOLDER");

        final Button upload = new Button(activity);
        upload.setText("UPLOAD");

        final Button download = new Button(activity);
        download.setText("DOWNLOAD");

        container.addView(accountView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(passwordView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(upload, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(download, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each click starts a separate Runner with its own dialog.
        upload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startUpload(activity);
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startDownload(activity);
            }
        });
    }

    // No icon is supplied, and the params and source view passed to this plugin are ignored.
    public Bitmap getIcon() {
        return null;
    }

    public void putParams(Object params) {

    }

    public void setSourceView(PluginView sourceView) {

    }

    private void startUpload(final Activity activity) {
        // showProgressDialog only posts the dialog's creation, so any update the listeners post
        // afterwards queues behind it on the same looper and finds progress already assigned.
        Runner runner = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
                showProgressDialog(activity);
            }

            @Override
            public Object run(Runner.Info info) {
                // Three step fractions summing to 1.0. Each onProgress call copies msg, value and
                // max into final parameters so the posted runnable can apply them on the main
                // thread.
                Behavior.MultiStepProgressListener listener = new Behavior.MultiStepProgressListener(new float[]{0.05f, 0.05f, 0.90f}) {
                    @Override
                    public void onProgress(final String msg, final int value, final int max) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setMessage(msg);
                                // Max is set before the value because ProgressBar clamps progress
                                // to its current max. In the other order, a value that only fits
                                // the new max would be cut: value 150 with old max 100 and new max
                                // 200 would show 100.
                                progress.setMax(max);
                                progress.setProgress(value);
                            }
                        });
                    }
                };

                // Log lines from the behaviors go to the dialog's log list, also through the
                // main-thread handler.
                Behavior.StatListener statListener = new Behavior.StatListener() {
                    @Override
                    public void onStat(final String message) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setLogMessage(message);
                            }
                        });
                    }
                };

                // The context carries the endpoint and both fields' text into the chain. The text
                // is read when run executes, not when the button was clicked.
                GenerationContext context = new GenerationContext();
                context.set("url", "http://sync.example/UabSyncService/uabconfig.uab");
                context.set("account", accountView.getText().toString());
                context.set("password", passwordView.getText().toString());
                // The listeners are attached to the head executer, the auth executer is linked
                // after it with setNext, and run(context) starts from the head.
                final Executor executor = new BehaviorExecuter(new GetConfigBehavior());
                executor.setProgressListener(listener).setStatListener(statListener);
                executor.setNext(new BehaviorExecuter(new AuthBehavior()));

                executor.run(context);
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                // Dismissing here is the only way the dialog closes, because showProgressDialog
                // disables back-press and outside-touch cancelling.
                progress.dismiss();
            }
        });
        runner.execute();
    }

    // Same job structure as startUpload, with a seven-step chain and its own step weights.
    private void startDownload(final Activity activity) {
        Runner runner = new Runner(new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
                showProgressDialog(activity);
            }

            @Override
            public Object run(Runner.Info info) {
                // Seven fractions summing to 1.0, one for each of the seven executers chained
                // below: 0.05 on each of the first four, 0.1 on the next two, and 0.6 on the last.
                Behavior.MultiStepProgressListener listener = new Behavior.MultiStepProgressListener(new float[]{0.05f, 0.05f, 0.05f, 0.05f, 0.1f, 0.1f, 0.6f}) {
                    @Override
                    public void onProgress(final String msg, final int value, final int max) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setMessage(msg);
                                // Same max-before-value order as in startUpload, for the same
                                // clamping reason.
                                progress.setMax(max);
                                progress.setProgress(value);
                            }
                        });
                    }
                };

                Behavior.StatListener statListener = new Behavior.StatListener() {
                    @Override
                    public void onStat(final String message) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progress.setLogMessage(message);
                            }
                        });
                    }
                };

                GenerationContext context = new GenerationContext();
                context.set("url", "http://sync.example/UabSyncService/uabconfig.uab");
                context.set("account", accountView.getText().toString());
                context.set("password", passwordView.getText().toString());
                final Executor executor = new BehaviorExecuter(new GetConfigBehavior());
                executor.setProgressListener(listener).setStatListener(statListener);
                // Steps are linked in this order: config, auth, contacts version, contacts,
                // download, remove, write.
                executor.setNext(new BehaviorExecuter(new AuthBehavior()))
                        .setNext(new BehaviorExecuter(new GetContactsVersionBehavior())).setNext(new BehaviorExecuter(new GetContactsBehavior()))
                        .setNext(new BehaviorExecuter(new DownloadContactsBehavior()))
                        .setNext(new BehaviorExecuter(new RemoveContactsBehavior())).setNext(new BehaviorExecuter(new WriteContactsBehavior()));

                executor.run(context);
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                progress.dismiss();
            }
        });
        runner.execute();
    }

    // Creation is posted rather than done inline, so the Dialog is built and shown on the main
    // thread. The dialog is always built in debug mode, so it carries the log list.
    private void showProgressDialog(final Activity activity) {
        handler.post(new Runnable() {
            public void run() {
                progress = new Progress(activity, true);
                progress.setCanceledOnTouchOutside(false);
                progress.setCancelable(false);
                progress.show();
            }
        });
    }

    // Progress dialog built in code: a message line at the top, a horizontal bar, a left-aligned
    // percent label and a right-aligned value/max label under the bar, and, in debug mode, a
    // newest-first log list filling the rest.
    private static class Progress extends Dialog {

        private RelativeLayout root;
        private TextView textView;
        private ProgressBar progressBar;
        private TextView percentView;
        private TextView progressView;
        private ListView logView;
        /**
         * Read by build to decide whether to add the log list, so it must be set before build
         * runs.
         */
        private boolean debug = false;
        /**
         * Newest entries sit at index 0; the size is capped by setLogMessage.
         */
        private List<String> logInfos = new ArrayList<String>();
        private StringBuilder stringBuilder = new StringBuilder();
        /**
         * hh is the 12-hour clock field and the pattern has no AM/PM marker, so 13:05:09 formats
         * as 01:05:09.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss");

        /**
         * Reads logInfos on every call, so notifyDataSetChanged after a change is enough to
         * refresh the list.
         */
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
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row can be cast back to TextView because this adapter only ever
                // creates TextViews.
                if (null == convertView) {
                    convertView = new TextView(getContext());
                }
                ((TextView) convertView).setText(logInfos.get(position));
                return convertView;
            }
        };

        /**
         * Leaves debug false, so a dialog made this way has no log list.
         */
        public Progress(Context context) {
            super(context);
            build(context);
        }

        private Progress(Context context, boolean debug) {
            super(context);
            // Set before build because build checks debug. Field initializers, logAdapter
            // included, have already run after super, so build can attach the adapter.
            this.debug = debug;
            build(context);
        }

        /**
         * Sets a fresh RelativeLayout as the content on each call. The ids 1 to 4 let later
         * children anchor to earlier ones through BELOW rules.
         */
        public Progress build(Context context) {
            root = new RelativeLayout(context);
            setContentView(root);

            textView = new TextView(context);
            textView.setId(1);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            root.addView(textView, textParams);

            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(2);
            RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            progressBarLayoutParams.addRule(RelativeLayout.BELOW, textView.getId());
            root.addView(progressBar, progressBarLayoutParams);

            percentView = new TextView(context);
            percentView.setId(3);
            RelativeLayout.LayoutParams percentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            percentLayoutParams.addRule(RelativeLayout.BELOW, progressBar.getId());
            percentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            root.addView(percentView, percentLayoutParams);

            progressView = new TextView(context);
            progressView.setId(4);
            RelativeLayout.LayoutParams progressLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            progressLayoutParams.addRule(RelativeLayout.BELOW, progressBar.getId());
            progressLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            root.addView(progressView, progressLayoutParams);

            // Anchored below the percent label and to the parent's bottom, so the list stretches
            // over the remaining height.
            if (debug) {
                logView = new ListView(context);
                logView.setAdapter(logAdapter);
                RelativeLayout.LayoutParams logLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                logLayoutParams.addRule(RelativeLayout.BELOW, percentView.getId());
                logLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                root.addView(logView, logLayoutParams);
            }

            return this;
        }

        public void setMessage(String msg) {
            textView.setText(msg);
        }

        /**
         * Both labels read the value back from the bar rather than using the argument, because the
         * bar clamps it into 0..max: setProgress(120) with max 100 shows "100%" and "100/100".
         */
        public void setProgress(int progress) {
            progressBar.setProgress(progress);
            percentView.setText(progressBar.getProgress() + "%");
            progressView.setText(String.format("%d/%d", progressBar.getProgress(), progressBar.getMax()));
        }

        public void setMax(int max) {
            progressBar.setMax(max);
        }

        /**
         * Prefixes a time stamp and adds the line at the front. Once the list reaches 50 it drops
         * the oldest entry, so after any call it holds at most 49: at 49, adding makes 50 and the
         * last is removed. It notifies the adapter, so it belongs on the main thread, which the
         * launcher's handler provides.
         */
        public void setLogMessage(final String message) {
            String msg = String.format("[%s]%s", dateFormat.format(new Date()), message);
            logInfos.add(0, msg);
            if (logInfos.size() >= 50) {
                logInfos.remove(logInfos.size() - 1);
            }
            logAdapter.notifyDataSetChanged();
            stringBuilder.insert(0, msg);
        }

    }

}
