package com.evlevio.pim.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

/**
 * The dialog factory of the older screens: the names those screens call, on top of the current
 * factory in ui.view.dialog, whose dialogs and callbacks they share.
 */
public class DialogFactory extends com.evlevio.pim.ui.view.dialog.DialogFactory {

    /**
     * Callback adapter under the older name.
     */
    public static class ProgressDialogCallbackAdapter extends ProgressDialogCallback.Adapter {
    }

    /**
     * Batch task under the older name, see createDeletedProgressDialog.
     */
    public interface IDeletedProgressDialog extends IProgressDialog {
    }

    /**
     * Radio list whose first checked entry and clicks go to the caller.
     */
    public interface IRadioChooseDialog {
        int getCheckedIndex();

        void onRadioClickListener(int index);
    }

    public static <E> void createDeletedProgressDialog(ProgressDialog progressDialog, List<E> list, IDeletedProgressDialog task) {
        createBatchProgressDialog(progressDialog, list, task);
    }

    public static <E> void createDeletedProgressDialog(ProgressDialog progressDialog, List<E> list, int n, IDeletedProgressDialog task) {
        createBatchProgressDialog(progressDialog, list, n, task);
    }

    public static AlertDialog createAlertDialog(Context context, String message) {
        return createAlertDialog(context, message, null, null);
    }

    public static AlertDialog createAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return createAlertDialog(context, message, null, listener);
    }

    public static AlertDialog createAlertDialog(Context context, String message, View view, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle("提示").setMessage(message).setView(view)
                .setPositiveButton("确定", listener).create();
    }

    public static AlertDialog createAlertTextDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", listener).create();
    }

    public static AlertDialog createAlertUpgradeDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", listener).create();
    }

    public static AlertDialog createAlertUpgradeDialog(Context context, String title, String message,
                                                       DialogInterface.OnClickListener upgradeListener,
                                                       DialogInterface.OnClickListener cancelListener,
                                                       DialogInterface.OnClickListener ignoreListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("升级", upgradeListener).setNegativeButton("取消", cancelListener)
                .setNeutralButton("不再提醒", ignoreListener).create();
    }

    public static AlertDialog createTextDialog(Context context, String message) {
        return createAlertDialog(context, message);
    }

    public static AlertDialog createChooseDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setItems(items, listener).create();
    }

    public static AlertDialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return createConfirmDialog(context, message, listener, null);
    }

    public static AlertDialog createConfirmDialog(Context context, String message, DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", positiveListener).setNegativeButton("取消", negativeListener).create();
    }

    public static AlertDialog createConfirmDialog(Context context, String title, String message, String negativeText,
                                                  DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", positiveListener).setNegativeButton(negativeText, negativeListener).create();
    }

    public static AlertDialog createRadioChooseDialog(Context context, String title, String[] items, final IRadioChooseDialog chooser,
                                                      DialogInterface.OnClickListener positiveListener,
                                                      DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(items, chooser.getCheckedIndex(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chooser.onRadioClickListener(which);
                    }
                }).setPositiveButton("确定", positiveListener).setNegativeButton("取消", negativeListener).create();
    }

    /**
     * Back asks before the screen closes; other keys are left to the caller, which gets false.
     */
    public static boolean showExitConfirmationDialog(final Activity activity, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        createConfirmDialog(activity, "确定要退出号簿助手?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        }).show();
        return true;
    }

    /**
     * "继续" shows the progress dialog again, which runs its task once more.
     */
    public static Dialog timeOutDialog(Context context, String message, final ProgressDialog progressDialog) {
        Dialog dialog = createMessageDialog(context, 0, "提示", message, "继续", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.show();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
