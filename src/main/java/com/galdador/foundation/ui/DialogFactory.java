package com.galdador.foundation.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.ClosureEdit;

import java.util.Arrays;

/**
 * The app's dialog factory under this library's package name, with the plain alert, choice and
 * edit dialogs of this library.
 */
public class DialogFactory extends com.evlevio.pim.ui.view.dialog.DialogFactory {

    private static final String OK = "确定";
    private static final String CANCEL = "取消";

    /**
     * A button of an alert dialog: its text and what a click does.
     */
    public static class DialogButton {

        private final String text;
        private final DialogInterface.OnClickListener listener;

        public DialogButton(String text, DialogInterface.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }

    /**
     * A feedback task of this library, which leaves a failure to the dialog's own prompt.
     */
    public abstract static class FeedBackListener implements com.evlevio.pim.ui.view.dialog.DialogFactory.FeedBackListener {
        @Override
        public void onFail() {
        }
    }

    /**
     * A confirm dialog whose positive button says "确定" and whose negative button has the given
     * text.
     */
    public static Dialog createConfirmDialog(Context context, String titleText, String message, String negativeText,
                                             DialogInterface.OnClickListener positiveClickListener,
                                             DialogInterface.OnClickListener negativeClickListener) {
        return createConfirmDialog(context, titleText, message, OK, negativeText, positiveClickListener,
                negativeClickListener);
    }

    /**
     * Asks to confirm the message: "确定" runs the listener, "取消" closes the dialog.
     */
    public static Dialog createConfirmDialog(Context context, String message,
                                             DialogInterface.OnClickListener okListener) {
        return createConfirmDialog(context, "提示", message, OK, CANCEL, okListener, null);
    }

    public static Dialog createConfirmDialog(Context context, int messageId,
                                             DialogInterface.OnClickListener okListener) {
        return createConfirmDialog(context, context.getString(messageId), okListener);
    }

    public static Dialog createConfirmDialog(Context context, String message,
                                             DialogInterface.OnClickListener okListener,
                                             DialogInterface.OnClickListener cancelListener) {
        return createConfirmDialog(context, "提示", message, OK, CANCEL, okListener, cancelListener);
    }

    /**
     * A message with one button that closes it.
     */
    public static AlertDialog createAlertDialog(Context context, String message) {
        return createAlertDialog(context, message, (DialogInterface.OnClickListener) null);
    }

    public static AlertDialog createAlertDialog(Context context, String message,
                                                DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(OK, okListener).create();
    }

    public static AlertDialog createAlertDialog(Context context, String title, String message,
                                                DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(OK, okListener).create();
    }

    /**
     * A message with the given buttons: the last is the positive one, a first of two or three the
     * negative one, and a middle one the neutral one.
     */
    public static AlertDialog createAlertDialog(Context context, String message, DialogButton... buttons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        int last = buttons.length - 1;
        for (int i = 0; i <= last; i++) {
            DialogButton button = buttons[i];
            if (i == last) {
                builder.setPositiveButton(button.text, button.listener);
            } else if (i == 0) {
                builder.setNegativeButton(button.text, button.listener);
            } else {
                builder.setNeutralButton(button.text, button.listener);
            }
        }
        return builder.create();
    }

    /**
     * Asks to upgrade: the upgrade button has the given text, the other one cancels.
     */
    public static AlertDialog createAlertUpgradeDialog(Context context, String title, String message, String buttonText,
                                                       DialogInterface.OnClickListener upgradeListener,
                                                       DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, upgradeListener).setNegativeButton(CANCEL, cancelListener).create();
    }

    public static AlertDialog createAccountSettingDialog(Context context, String title, String message,
                                                         DialogInterface.OnClickListener okListener,
                                                         DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(OK, okListener).setNegativeButton(CANCEL, cancelListener).create();
    }

    public static AlertDialog createMultiChoiceItemsDialog(Context context, String title, String[] items, boolean[] checkedItems,
                                                      DialogInterface.OnMultiChoiceClickListener choiceListener,
                                                      DialogInterface.OnClickListener okListener,
                                                      DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMultiChoiceItems(items, checkedItems, choiceListener)
                .setPositiveButton(OK, okListener).setNegativeButton(CANCEL, cancelListener).create();
    }

    /**
     * The items, all checked at first; "确定" hands on the choice.
     */
    public static Dialog createMultiChoiceDialog(Context context, String titleText, String[] items,
                                                 DialogInterface.OnClickListener okListener,
                                                 DialogInterface.OnMultiChoiceClickListener choiceListener) {
        boolean[] checkedItems = new boolean[items.length];
        Arrays.fill(checkedItems, true);
        return createMultiChoiceDialog(context, 0, titleText, OK, CANCEL, items, checkedItems, okListener, null,
                choiceListener);
    }

    /**
     * One choice among the items, the checked one first marked; the choice is kept when the user
     * confirms.
     */
    public static Dialog createRadioChooseDialog(Context context, String title, String[] items, Integer checkedItem,
                                                 DialogInterface.OnClickListener choiceListener,
                                                 DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(items, checkedItem == null ? -1 : checkedItem, choiceListener)
                .setPositiveButton(OK, okListener).setNegativeButton(CANCEL, null).create();
    }

    /**
     * A dialog to type a group name in: the first title for a new name, the second to change an
     * existing one. Confirming hands the text and the dialog to the closure, which closes the
     * dialog with setDialogNoDismiss(dialog, true) or keeps it open for a correction.
     */
    public static Dialog createEditTextDialogGroup(Context context, String addTitle, String editTitle, String content,
                                                   final ClosureEdit<String, DialogInterface> closure) {
        final EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setText(content);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(content == null || content.trim().length() == 0 ? addTitle : editTitle)
                .setView(editText).setPositiveButton(OK, null).setNegativeButton(CANCEL, null).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closure.execute(editText.getText().toString(), dialog);
                    }
                });
            }
        });
        return dialog;
    }

    public static Dialog createEditTextDialog(Context context, String titleText, String hintText, String defaultContent,
                                              Closure<String> onTextPass) {
        return createEditTextDialog(context, titleText, hintText, defaultContent, InputType.TYPE_CLASS_TEXT, onTextPass);
    }

    public static Dialog createEditTextDialog(Context context, String titleText, String hintText, String defaultContent,
                                              int inputType, Closure<String> onTextPass) {
        return createEditTextDialog(context, titleText, hintText, defaultContent, inputType, adapt(onTextPass));
    }

    public static Dialog createEditTextDialog(Context context, String titleText, String hintText, String defaultContent,
                                              boolean forbidEmptyText, int maxInputLength, int inputType,
                                              Closure<String> onTextPass) {
        return createEditTextDialog(context, titleText, hintText, defaultContent, forbidEmptyText, maxInputLength,
                inputType, adapt(onTextPass), null);
    }

    /**
     * This library's closure as the app's, which goes on after each call.
     */
    private static <T> com.evlevio.pim.foundation.lang.Closure<T> adapt(final Closure<T> closure) {
        return new com.evlevio.pim.foundation.lang.Closure<T>() {
            @Override
            public boolean execute(T t) {
                closure.execute(t);
                return true;
            }
        };
    }

    /**
     * Closes the dialog when dismiss is true, and leaves it open otherwise.
     */
    public static void setDialogNoDismiss(DialogInterface dialog, boolean dismiss) {
        if (dismiss) {
            dialog.dismiss();
        }
    }

    public static Dialog createHorizontalProgressDialogImportContact(Context context, String text,
                                                                     ProgressDialogCallback callback) {
        return createHorizontalProgressDialog(context, text, callback);
    }
}
