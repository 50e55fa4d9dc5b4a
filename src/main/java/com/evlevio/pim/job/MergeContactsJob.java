/*
 * Runs a background scan of the address book for groups of duplicate contacts while a modal
 * progress dialog with a cancel button is shown. The constructor builds and shows that dialog,
 * then the job framework calls prepare, run and onComplete, which hand off to the ICallback. run
 * feeds the scan's progress into the dialog, fills the returned list, and passes the merge groups
 * to the optional end closure. A confirmed cancel sets a flag read from the scan's closure and
 * sends null to the end closure instead.
 */
package com.evlevio.pim.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.ProgressListener;
import com.evlevio.pim.foundation.lang.model.MergeContact;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.util.ArrayList;
import java.util.List;

public class MergeContactsJob implements BackgroundJob<List<List<Contact>>> {
    private Context context;

    /**
     * Running sum of the increments reported by the scan. It is never reset, so a second run on
     * the same job starts from the earlier total.
     */
    private int current = 0;

    /**
     * Written by the cancel-dialog click handler and read inside the scan's closure, which may run
     * on another thread, hence volatile.
     */
    private volatile boolean cancel = false;

    private ProgressBarDialog progressDialogView;

    /**
     * Bound to the looper of the thread that constructs the job, so posts from run land on that
     * thread.
     */
    protected Handler handler = new Handler();

    private Dialog progressDialog;

    private ICallback<List<List<Contact>>> callback;

    private Closure<List<List<MergeContact>>> endClouse;

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance()
            .getAddressBookManager();

    /**
     * Leaves endClouse null, so setupEndClouse does nothing for jobs built this way. The dialog is
     * created and shown right away, before the job is scheduled.
     */
    public MergeContactsJob(final Context context, ICallback callback) {
        this.context = context;
        this.callback = callback;
        progressDialogView = createProgressDialog(context);
    }

    public MergeContactsJob(final Context context, ICallback callback, Closure<List<List<MergeContact>>> endClouse) {
        this.context = context;
        this.callback = callback;
        this.endClouse = endClouse;
        progressDialogView = createProgressDialog(context);
    }

    @Override
    public void prepare(Runner.Info info) {
        callback.prepare();
    }

    @Override
    public List<List<Contact>> run(Runner.Info info) {
        return doFindMergerContacts();
    }

    @Override
    public void onComplete(Runner.Info info, List<List<Contact>> result) {
        callback.complete(result);
    }

    /**
     * Builds the dialog view, sets up the negative button to ask for cancel confirmation, and
     * stores the created Dialog in progressDialog as a side effect.
     */
    private ProgressBarDialog createProgressDialog(final Context context) {
        ProgressBarDialog dialog = new ProgressBarDialog(context);
        dialog.getContainer().getButtonPanelLayout().setVisibility(View.VISIBLE);
        dialog.getContainer().getButtonNegativeLayout().setVisibility(View.VISIBLE);
        dialog.getContainer().getButtonNegative().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog();
            }
        });
        // Swallow search and back keys so the progress dialog cannot be dismissed by them
        dialog.getBuilder().setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        // Dialog creation and showing may fail. The error is logged and the ProgressBarDialog is
        // still returned.
        try {
            progressDialog = dialog.getBuilder().create();
            progressDialog.setCancelable(false);
            // A context that is not an Activity throws ClassCastException here, which the catch
            // absorbs. progressDialog then exists but is never shown.
            Activity activity = (Activity) context;
            if (activity != null && !activity.isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    private void showCancelDialog() {
        // Confirmation prompt: the positive button cancels, the negative one only closes the
        // prompt.
        DialogFactory.createMessageDialog(context, 0, "提示", "确认取消联系人去重操作吗?", "确定", "返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                progressDialogView.setDescription("取消中……");
                // Setting this flag keeps the end closure from running again with merge groups.
                // The scan itself keeps running.
                cancel = true;
                // The end closure receives null as the cancel signal. This happens right away on
                // the click, while the scan may still be running.
                try {
                    progressDialog.dismiss();
                    setupEndClouse(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    private List<List<Contact>> doFindMergerContacts() {
        // Starts the bar at 0 of 100 until the first progress callback supplies the real maximum.
        progressDialogView.setStyleType(SyncMetadata.StyleType.PROGRESS);
        progressDialogView.setDescription("正在检测中…");
        progressDialogView.setFirstProgress(0);
        progressDialogView.setFirstMax(100);

        List<List<Contact>> list = new ArrayList<List<Contact>>();

        // The list is passed in and returned afterwards, so its contents are whatever the manager
        // adds during this call.
        addressBookManager.mergeContactsWithAutoList(new ProgressListener() {
                    @Override
                    public void onProgress(int cur, int max) {
                        // cur is treated as an increment, not a position. For example, three calls
                        // with cur=5 and max=40 move the bar to 5, 10 and 15 of 40.
                        current +=cur;
                        progressDialogView.setFirstProgress(current);
                        progressDialogView.setFirstMax(max);
                    }
                },
                new Closure<List<List<MergeContact>>>() {
                    @Override
                    public boolean execute(List<List<MergeContact>> mergeGroups) {
                        // Passes the merge groups on to the optional end closure, unless a
                        // cancel has already delivered null.
                        if (!cancel) {
                            setupEndClouse(mergeGroups);
                        }
                        return false;
                    }
                },
                list);

        // run executes off that thread, so dismissal is posted through the handler. Dismissing a
        // dialog that cancel already closed has no effect.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

        return list;
    }

    /**
     * Null-safe: does nothing when the job was built without an end closure.
     */
    private void setupEndClouse(List<List<MergeContact>> mergeGroups) {
        if (endClouse != null) {
            endClouse.execute(mergeGroups);
        }
    }


}
