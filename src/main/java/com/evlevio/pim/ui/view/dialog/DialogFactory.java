/*
 * Builds the app's dialogs through static factory methods, most of which set up a
 * CustomAlertDialogView.Builder and add an icon, title, message, view or button only when the
 * matching argument is present. getBasicBuilder holds that shared setup for the list, choice and
 * message variants. The progress and loading wrappers run a callback's onShow on a worker thread
 * once shown, then post onException and onDismiss to a Handler bound to the thread that built the
 * dialog, and close it. createFeedBackDialog adds a task, its outcome and follow-up prompts on top
 * of that wrapper. createBatchProgressDialog feeds a list to a task in chunks while advancing a
 * progress bar.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.contact.ContactField;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class DialogFactory {

    /**
     * Package-private so the nested wrapper dialogs and the feedback callback all log through this
     * one instance; failures there are logged by message only.
     */
    static final Log logger = Log.build(DialogFactory.class);
    /**
     * Filled lazily by hideIMEPanel from the first Context it receives and then reused for every
     * later call, whatever context those callers pass.
     */
    private static InputMethodManager inputMethodManager;

    public static SharedProgressBarDialog createSharedLoadingDialog(Context context, String messageText) {
        return new SharedProgressBarDialog(context, messageText);
    }

    public static RecycledProgressBarDialog createRecycledProgressDialog(Context context, String messageText, int maxProgress) {
        return new RecycledProgressBarDialog(context, messageText, maxProgress);
    }

    /**
     * Non-cancelable, so neither the back key nor an outside touch cancels it; the caller has to
     * dismiss it.
     */
    public static Dialog createLoadingDialog(Context context, String messageText) {
        CustomLoadingDialog loadingDialog = new CustomLoadingDialog(context, messageText);
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    public static Dialog createLeadSharedDialog(Context context, String messageText, String messageText1, String messageText2, LeadSharedDialog.LeadInterface leadInterface) {
        return new LeadSharedDialog(context, messageText, messageText1, messageText2, leadInterface);
    }

    public static Dialog createNameCardSharedDialog(Context context, NameCard nameCard, String cancleText, List<ResolveInfo> resolveList) {
        return new NameCardSharedDialog(context,nameCard,cancleText,resolveList);
    }

    public static Dialog createVipPayDialog(Context context, vipPayDialog.VipInterface vipInterface) {
        return new vipPayDialog(context, vipInterface);
    }

    /**
     * Same as the two-argument loading dialog, with an empty message string.
     */
    public static Dialog createLoadingDialog(Context context) {
        CustomLoadingDialog loadingDialog = new CustomLoadingDialog(context, "");
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    /**
     * Only a positive button is added, so back is the other way out: the key listener dismisses on
     * back and returns false, which leaves the key to the dialog's default handling as well. Title
     * and button label are fixed strings; the caller supplies the message and an optional content
     * view.
     */
    public static Dialog createConfirmDialog(Context context, String messageText, View contentView,
                                             DialogInterface.OnClickListener clickListener) {
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("提示");
        builder.setMessage(messageText);
        builder.setView(contentView);
        builder.setPositiveButton("确定", clickListener);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return builder.create();
    }

    /**
     * Same shape as the fixed-label confirm dialog, but the caller supplies the title
     * (messageText), the message (messageText1) and the positive label (messageText2).
     * createPermissionDialog reaches this overload by passing a null view.
     */
    public static Dialog createConfirmDialog(Context context, String messageText, String messageText1, String messageText2, View contentView,
                                             DialogInterface.OnClickListener clickListener) {
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(messageText);
        builder.setMessage(messageText1);
        builder.setView(contentView);
        builder.setPositiveButton(messageText2, clickListener);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return builder.create();
    }

    /**
     * Unlike the overload above, this one shows no icon and never attaches the content view;
     * createPermissionDialog1 builds on it.
     */
    public static Dialog createConfirmDialog1(Context context, String messageText, String messageText1, String messageText2, View contentView,
                                              DialogInterface.OnClickListener clickListener) {
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setTitle(messageText);
        builder.setMessage(messageText1);
        builder.setPositiveButton(messageText2, clickListener);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return builder.create();
    }

    /**
     * Delegates to the nine-argument variant with iconId -1 and no content view. There each button
     * is added only when its label is non-empty, so an empty negativeText gives a single-button
     * dialog.
     */
    public static Dialog createConfirmDialog(Context context, String titleText, String message, String
            positiveText,
                                             String negativeText,
                                             DialogInterface.OnClickListener positiveClickListener,
                                             DialogInterface.OnClickListener negativeClickListener) {
        return createConfirmDialog(context, -1, titleText, message, null, positiveText, negativeText,
                positiveClickListener, negativeClickListener);
    }

    /**
     * Non-cancelable, yet the key listener still closes it on back because it calls dismiss
     * directly instead of relying on cancel. Button labels are fixed; createEditTextDialog hosts
     * its text field in this overload.
     */
    public static Dialog createConfirmDialog(Context context, String titleText, View messageView,
                                             DialogInterface.OnClickListener positiveClickListener,
                                             DialogInterface.OnClickListener negativeClickListener) {
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(titleText);
        builder.setView(messageView);
        builder.setPositiveButton("确定", positiveClickListener);
        builder.setNegativeButton("取消", negativeClickListener);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return builder.create();
    }

    public static Dialog createConfirmDialog(Context context, String titleText, String message,
                                             DialogInterface.OnClickListener positiveClickListener,
                                             DialogInterface.OnClickListener negativeClickListener) {
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(titleText);
        builder.setMessage(message);
        // A button appears only for a non-null listener, so passing two nulls gives a dialog with
        // no buttons that closes only through the back-key listener below.
        if (positiveClickListener != null) {
            builder.setPositiveButton("确定", positiveClickListener);
        }
        if (negativeClickListener != null) {
            builder.setNegativeButton("取消", negativeClickListener);
        }
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return builder.create();

    }

    public static Dialog createPermissionDialog(Context context, String message, DialogInterface.OnClickListener
            clickListener) {
        return createConfirmDialog(context, "温馨提示", message, "知道了", null, clickListener);
    }

    public static Dialog createPermissionDialog1(Context context, String message, DialogInterface.OnClickListener
            clickListener) {
        return createConfirmDialog1(context, "温馨提示", message, "知道了", null, clickListener);
    }

    /**
     * Uses the platform AlertDialog instead of the custom builder. The listener receives the
     * tapped item's index, and the platform closes the dialog after an item tap. The negative
     * button and the back key both just dismiss.
     */
    public static android.app.AlertDialog createChooseDialog(Context context, String title, String[] options, DialogInterface
            .OnClickListener listener) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context).setTitle(title).setItems(options, listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                        }
                        return false;
                    }
                }).create();
        return dialog;
    }

    public static Dialog createEditTextDialog(final Context context, String titleText, String hintText, String
                                                      defaultContent,
                                              int inputType,

                                              final Closure<String> onTextPass) {
        // Delegates with empty text forbidden, no explicit length limit (-1) and no cancel
        // callback.
        return createEditTextDialog(context, titleText, hintText, defaultContent, true, -1, inputType, onTextPass, null);
    }

    public static Dialog createEditTextDialog(final Context context, String titleText, String hintText, String
            defaultContent,
                                              int inputType,
                                              final Closure<String> onTextPass,
                                              final Closure<String> onCancel) {
        // As above, but with an onCancel callback, which is called with null when the negative
        // button is pressed.
        return createEditTextDialog(context, titleText, hintText, defaultContent, true, -1, inputType, onTextPass, onCancel);
    }

    public static Dialog createEditTextDialog(final Context context, String titleText, String hintText, String
            defaultContent, boolean forbidEmptyText,
                                              int maxInputLength,
                                              int inputType,
                                              final Closure<String> onTextPass,
                                              final Closure<String> onCancel) {
        // Inflated without a parent because the view is handed to the confirm dialog through
        // setView below.
        View view = LayoutInflater.from(context).inflate(R.layout.add_text_layout, null, false);
        final EditText textGroup = (EditText) view.findViewById(R.id.text_add_edit_name);
        textGroup.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On any D-pad arrow while the field has focus, focus is cleared and requested
                // again so it stays on the field. Returning false still lets the key reach the
                // field's default handling.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ||
                        keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) && textGroup.hasFocus()) {
                    textGroup.clearFocus();
                    textGroup.requestFocus();
                }
                return false;
            }
        });
        textGroup.setInputType(inputType);
        // The cap is the larger of ContactField.Group.maxLength and the default content's length,
        // so the filter does not cut a prefilled value when setText runs. For a 30-character
        // default and a smaller group limit the cap becomes 30; with null content the group limit
        // applies.
        textGroup.setFilters(new InputFilter[]{new InputFilter.LengthFilter(defaultContent != null && defaultContent.length() >= ContactField.Group.maxLength ? defaultContent.length() : ContactField.Group.maxLength)});
        // With prefilled content the cursor is placed at the end and the hint text replaces the
        // title; without it, hintText is not shown anywhere.
        if (StringUtils.isNotBlank(defaultContent)) {
            textGroup.setText(defaultContent);
            textGroup.setSelection(defaultContent.length());
            titleText = hintText;
        }

        // An explicit limit replaces the whole filter array set above. It is applied after
        // setText, so prefilled text longer than the limit stays until the user edits it.
        if (maxInputLength != -1) {
            textGroup.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLength)});
        }

        textGroup.requestFocus();
        // The positive handler trims the input. When the result is blank and empty text is
        // forbidden, it shows a toast, hides the keyboard and returns before dismiss, so the
        // dialog stays open for another try. Otherwise onTextPass gets the trimmed text and then
        // the dialog closes.
        Dialog dialog = DialogFactory.createConfirmDialog(context, titleText, view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = textGroup.getText().toString().trim();
                if (StringUtils.isBlank(text) && forbidEmptyText) {
                    Toast.makeText(context, "请输入内容！", Toast.LENGTH_SHORT).show();
                    hideIMEPanel(context, textGroup);
                    return;
                }
                onTextPass.execute(text);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            // Hides the keyboard while the field still has a window token, then dismisses and
            // reports the cancel with a null argument.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hideIMEPanel(context, textGroup);
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.execute(null);
                }
            }
        });
        // Back on the built dialog only dismisses it; this path neither hides the keyboard nor
        // calls onCancel.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return dialog;

    }

    /**
     * Relies on the view's window token, so it only has an effect while the view is attached to a
     * window. The service is looked up once and then kept in the static field.
     */
    public static void hideIMEPanel(Context context, View view) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * The key listener returns true for back as well as search, consuming both. Because the dialog
     * is also non-cancelable, only code can close it.
     */
    public static ProgressDialog createProgressDialog(Context context, String titleText) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(titleText);
        //屏蔽搜索键
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        return mProgressDialog;
    }

    public static Dialog createProgressBarDialog(Context context, String titleText, final int currentNum,
                                                 final int maxNum, String negativeText, DialogInterface.OnClickListener
                                                         clickListener) {
        // Delegates with icon id 0.
        return createProgressBarDialog(context, 0, titleText, currentNum, maxNum, negativeText, clickListener);
    }

    public static Dialog createProgressBarDialog(Context context, int iconId, String titleText, final int currentNum,
                                                 final int maxNum, String negativeText, DialogInterface.OnClickListener clickListener) {
        final CustomProgressBarDialog mProgressDialog = new CustomProgressBarDialog(context);
        mProgressDialog.getBuilder().setIcon(iconId);
        mProgressDialog.getBuilder().setTitle(StringUtils.isNotBlank(titleText) ? titleText : "");
        if (!StringUtils.isEmpty(negativeText)) {
            mProgressDialog.getBuilder().setNegativeButton(negativeText, clickListener);
        }
        // A negative or zero maxNum becomes a maximum of 0.
        mProgressDialog.setMax(maxNum > 0 ? maxNum : 0);
        mProgressDialog.onStart();
        new Handler();
        // A worker thread waits 100 ms, sets the progress once to currentNum, and calls onStop
        // once currentNum has reached maxNum. With 5 of 5 it stops; with 3 of 5 it stays at 3 and
        // keeps running. The returned dialog comes from the same builder the progress dialog was
        // configured through.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // increase the progress dialog with a 100ms wait
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mProgressDialog.setProgress(currentNum);

                if (currentNum >= maxNum) {
                    mProgressDialog.onStop();
                }

            }
        }).start();
        return mProgressDialog.getBuilder().create();
    }

    public static CustomRoundProgressDialog createRoundProgressDialog(Context context,int max)
    {

        // Themed with AlertDialogStyle and given max. Back and search are consumed and the dialog
        // is non-cancelable, so the caller must dismiss it.
        final CustomRoundProgressDialog dialog = new CustomRoundProgressDialog(context, R.style.AlertDialogStyle, max);
        //屏蔽搜索键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog createMultiChoiceDialog(Context context, int iconId, String titleText, String positiveText, String negativeText,
                                                 CharSequence[] choices, boolean[] checkedItems, DialogInterface.OnClickListener positiveBtnListener,
                                                 DialogInterface.OnClickListener negativeBtnListener, DialogInterface.OnMultiChoiceClickListener clickListener) {
        // getBasicBuilder adds the back-key dismiss. checkedItems supplies the initial ticks, and
        // clickListener receives each toggle with its index and new state.
        CustomAlertDialogView.Builder builder = getBasicBuilder(context, iconId, titleText, positiveText, negativeText, positiveBtnListener, negativeBtnListener);
        builder.setMultiChoiceItems(choices, checkedItems, clickListener);
        return builder.create();
    }

    public static Dialog createSingleChoiceDialog(Context context, int iconId, String titleText, String positiveText, String negativeText,
                                                  String[] choices, int checkedItem, DialogInterface.OnClickListener positiveBtnListener,
                                                  DialogInterface.OnClickListener negativeBtnListener, DialogInterface.OnClickListener
                                                          singleItemClickListener) {
        CustomAlertDialogView.Builder builder = getBasicBuilder(context, iconId, titleText, positiveText, negativeText, positiveBtnListener, negativeBtnListener);
        // checkedItem is the index selected at first; the listener receives each newly tapped
        // index.
        builder.setSingleChoiceItems(choices, checkedItem, singleItemClickListener);
        return builder.create();
    }

    public static Dialog createListDialog(Context context, int iconId, String titleText, String
            positiveText, String negativeText, String[] choices,
                                          DialogInterface.OnClickListener positiveBtnListener, DialogInterface.OnClickListener
                                                  negativeBtnListener, DialogInterface.OnClickListener
                                                  singleItemClickListener) {
        CustomAlertDialogView.Builder builder = getBasicBuilder(context, iconId, titleText, positiveText,
                negativeText, positiveBtnListener, negativeBtnListener);
        // A plain list without check marks; singleItemClickListener receives the tapped index.
        builder.setItems(choices, singleItemClickListener);
        return builder.create();
    }

    public static Dialog createConfirmDialog(Context context, int iconId, String titleText, View contentView,
                                             String positiveText, String negativeText,
                                             DialogInterface.OnClickListener positiveBtnListener,
                                             DialogInterface.OnClickListener negativeBtnListener) {
        // Delegates with an empty message, which the blank check in the target skips.
        return createConfirmDialog(context, iconId, titleText, "", contentView, positiveText, negativeText,
                positiveBtnListener, negativeBtnListener);
    }

    public static Dialog createConfirmDialog(Context context, int iconId, String titleText, String messageText, View
            contentView,
                                             String positiveText, String negativeText,
                                             DialogInterface.OnClickListener positiveBtnListener,
                                             DialogInterface.OnClickListener negativeBtnListener) {
        // Every part is optional: the icon only when non-zero, title and message only when not
        // blank, the view only when non-null, and each button only when its label is non-empty. No
        // key listener is set here, unlike getBasicBuilder.
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setCancelable(false);
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (StringUtils.isNotBlank(titleText)) {
            builder.setTitle(titleText);
        }
        if (StringUtils.isNotBlank(messageText)) {
            builder.setMessage(messageText);
        }
        if (contentView != null) {
            builder.setView(contentView);
        }
        if (!StringUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveBtnListener);
        }
        if (!StringUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeBtnListener);
        }
        return builder.create();
    }

    public static Dialog createMessageDialog(Context context, String titleText, String message) {
        // OK is the only button and just dismisses; the empty negative label means no negative
        // button is added.
        return createMessageDialog(context, 0, titleText, message, "确定", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null);
    }

    public static Dialog createMessageDialog(Context context, int iconId, String titleText, String message, String
            positiveText, String negativeText,
                                             DialogInterface.OnClickListener positiveBtnListener,
                                             DialogInterface.OnClickListener negativeBtnListener) {
        // Marked non-cancelable, but the key listener from getBasicBuilder still dismisses on
        // back.
        return getBasicBuilder(context, iconId, titleText, positiveText, negativeText, positiveBtnListener, negativeBtnListener).setMessage(message)
                .setCancelable(false).create();
    }

    /**
     * The title is checked with isNotBlank but button labels with isEmpty. A title of only spaces
     * is therefore dropped, while a label of only spaces still gets a button.
     */
    private static CustomAlertDialogView.Builder getBasicBuilder(Context context, int iconId, String titleText, String
            positiveText, String negativeText,
                                                                 DialogInterface.OnClickListener positiveBtnListener,
                                                                 DialogInterface.OnClickListener negativeBtnListener) {
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        if (StringUtils.isNotBlank(titleText)) {
            builder.setTitle(titleText);
        }
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (!StringUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveBtnListener);
        }
        if (!StringUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeBtnListener);
        }
        // Dismisses on back and returns false, so the default key handling still runs.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        return builder;

    }

    public static Dialog createMessageWithCheckBoxDialog(Context context, int iconId, String titleText, String messageText,
                                                         boolean checked, String positiveText, String negativeText,
                                                         DialogInterface.OnClickListener positiveBtnListener,
                                                         DialogInterface.OnClickListener negativeBtnListener) {
        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (StringUtils.isNotBlank(titleText)) {
            builder.setTitle(titleText);
        }
        if (StringUtils.isNotBlank(messageText)) {
            builder.setMessage(messageText);
        }
        // Shows the checkbox with the given initial state. Both buttons are added whatever their
        // labels, and no key listener is set.
        builder.setCheckBox(true, checked);
        builder.setPositiveButton(positiveText, positiveBtnListener);
        builder.setNegativeButton(negativeText, negativeBtnListener);
        return builder.create();
    }

    /**
     * The Handler is created in the constructor, so it binds to the Looper of the constructing
     * thread. Construction therefore needs a thread with a Looper, and the callback's onException
     * and onDismiss run on that thread.
     */
    private static class WrapperProgressDialg extends ProgressDialog {
        private ProgressDialogCallback callback;
        private Handler handler;

        private WrapperProgressDialg(Context context, ProgressDialogCallback callback) {
            super(context);
            this.callback = callback;
            this.handler = new Handler();
        }

        @Override
        public void show() {
            // A failure in super.show is logged and swallowed. The task thread starts anyway, so
            // onShow runs even when the window could not be shown. Each call to show starts a new
            // thread, which createFeedBackDialog relies on to retry.
            try {
                super.show();
            } catch (Throwable e) {
                logger.error("%s", e.getMessage());
            }
            startTaskThread();
        }

        private void startTaskThread() {
            final WrapperProgressDialg instance = this;
            // onShow runs on this worker thread, so it may block; the following 1000 ms sleep
            // keeps the dialog up at least a second longer. An exception from either is posted as
            // onException. The finally block then posts onDismiss after it, so on the handler
            // thread onException always runs before onDismiss. Finally it calls dismiss from the
            // worker thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (callback != null) {
                            callback.onShow(instance);
                        }
                        Thread.sleep(1000);
                    } catch (final Exception ex) {
                        logger.error("%s", ex.getMessage());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onException(instance, ex);
                                }
                            }
                        });
                    } finally {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (callback != null) {
                                        callback.onDismiss(instance);
                                    }
                                } catch (Throwable e) {
                                    logger.error("%s", e.getMessage());
                                }
                            }
                        });

                        try {
                            instance.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
    }

    public static ProgressDialog createProgressDialog(Context context, String titleText, ProgressDialogCallback callback) {
        ProgressDialog mProgressDialog = new WrapperProgressDialg(context, callback);
        // Spinner style; back and search are consumed, so the callback lifecycle decides when it
        // closes.
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(titleText);
        //屏蔽搜索键
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        return mProgressDialog;
    }

    public static ProgressDialog createProgressDialog(Context context, int stringId, ProgressDialogCallback callback) {
        // Resolves the string resource and delegates.
        return createProgressDialog(context, context.getString(stringId), callback);
    }

    public static Dialog createLoadingDialog(Context context, String text, LoadingDialogCallback callback) {
        // Same lifecycle as the progress wrapper: showing it runs callback.onShow on a worker
        // thread and closes it about a second after onShow returns.
        CustomLoadingDialog loadingDialog = new WrapperLoadingDialg(context, text, callback);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
            }
        });
        return loadingDialog;
    }

    /**
     * Mirrors WrapperProgressDialg for CustomLoadingDialog, with the same Handler binding to the
     * constructing thread.
     */
    private static class WrapperLoadingDialg extends CustomLoadingDialog {
        private LoadingDialogCallback callback;
        private Handler handler;

        private WrapperLoadingDialg(Context context, String text, LoadingDialogCallback callback) {
            super(context, text);
            this.callback = callback;
            this.handler = new Handler();
        }

        @Override
        public void show() {
            try {
                super.show();
            } catch (Throwable e) {
                logger.error("%s", e.getMessage());
            }
            startTaskThread();
        }

        /**
         * Same ordering as the progress wrapper: onException, if any, is posted before onDismiss,
         * and both run on the handler thread.
         */
        private void startTaskThread() {
            final WrapperLoadingDialg instance = this;
            new Thread() {
                @Override
                public void run() {
                    try {
                        if (callback != null) {
                            callback.onShow(instance);
                        }
                        Thread.sleep(1000);
                    } catch (final Exception ex) {
                        logger.error("%s", ex.getMessage());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onException(instance, ex);
                                }
                            }
                        });
                    } finally {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (callback != null) {
                                        callback.onDismiss(instance);
                                    }
                                } catch (Throwable e) {
                                    logger.error("%s", e.getMessage());
                                }
                            }
                        });

                        try {
                            instance.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * onShow is called on a worker thread; onException and onDismiss are called on the wrapper's
     * handler thread. WrapperLoadingDialg never calls onCancel.
     */
    public interface LoadingDialogCallback {
        void onShow(CustomLoadingDialog dialog);

        void onDismiss(CustomLoadingDialog dialog);

        void onException(CustomLoadingDialog dialog, Exception e);

        void onCancel(CustomLoadingDialog dialog);

        /**
         * No-op implementation, so callers can override only the events they need.
         */
        static class Adapter implements LoadingDialogCallback {
            @Override
            public void onShow(CustomLoadingDialog dialog) {
            }

            @Override
            public void onDismiss(CustomLoadingDialog dialog) {
            }

            @Override
            public void onException(CustomLoadingDialog dialog, Exception e) {
            }

            @Override
            public void onCancel(CustomLoadingDialog dialog) {
            }
        }
    }

    /**
     * Same threading as LoadingDialogCallback. onCancel is called from the negative button of
     * createHorizontalProgressDialog.
     */
    public interface ProgressDialogCallback {
        void onShow(ProgressDialog dialog);

        void onDismiss(ProgressDialog dialog);

        void onException(ProgressDialog dialog, Exception e);

        void onCancel(ProgressDialog dialog);

        /**
         * No-op base; createFeedBackDialog extends it and overrides onShow and onDismiss.
         */
        static class Adapter implements ProgressDialogCallback {
            @Override
            public void onShow(ProgressDialog dialog) {
            }

            @Override
            public void onDismiss(ProgressDialog dialog) {
            }

            @Override
            public void onException(ProgressDialog dialog, Exception e) {
            }

            @Override
            public void onCancel(ProgressDialog dialog) {
            }
        }
    }

    public static Dialog showPermissionDialog(Context context, String title, final DialogInterface.OnClickListener clickListener) {
        // 获取用户设置信息
        final PreferenceKeyManager.DeviceBootSettings bootSettings = CoreManagerFactory.getInstance().getPreferenceKeyManager().getDeviceBootSettings();
        // Below API 19, or once the stored preference is true, no dialog is built. The listener
        // runs at once with a null dialog and which 0, and null is returned, so callers must
        // handle both.
        if (Build.VERSION.SDK_INT < 19 || bootSettings.systemPermissionPrompt().get()) {
            clickListener.onClick(null, 0);
            return null;
        }

        // A one-element array lets the anonymous listeners update the choice. On this path it
        // starts false, since a true preference returned earlier.
        final boolean[] choice = new boolean[]{bootSettings.systemPermissionPrompt().get()};
        View mLayout = LayoutInflater.from(context).inflate(R.layout.custom_dialog_checkbox_view, null);
        TextView mDescription = (TextView) mLayout.findViewById(R.id.description1);
        CheckBox mWhiteList = (CheckBox) mLayout.findViewById(R.id.checkView);

        mDescription.setText("为确保您能正常地使用同步或备份功能，请先在手机\"手机管家\">\"权限管理\">\"应用程序\"中将号簿助手设置“信任的应用程序”。");

        mWhiteList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                choice[0] = isChecked;
            }

        });
        mWhiteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        if (StringUtils.isNotBlank(title)) {
            builder.setTitle(title);
        }
        if (mLayout != null) {
            builder.setView(mLayout);
        }
        // The preference write is posted to the main looper, so when this handler runs on the main
        // thread the write happens after it returns. The caller's listener runs before the
        // dismiss.
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        bootSettings.systemPermissionPrompt().set(choice[0]);
                    }
                });
                clickListener.onClick(dialog, which);
                dialog.dismiss();
            }
        });
        // Returns false without dismissing, leaving back to the dialog's default handling.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        return builder.create();
    }

    public static ProgressDialog createFeedBackDialog(final Context context, String titleText, final
    FeedBackListener closure) {
        return createProgressDialog(context, titleText, new ProgressDialogCallback.Adapter() {
            // Codes that record which kind of exception execute threw; 0 means none was recorded.
            private final static int EXCEPTION_JSON = 1;
            private final static int EXCEPTION_INTERRUPTED = 2;
            private final static int EXCEPTION_ALL = 3;
            private int exception = 0;
            private boolean isSuccess;

            @Override
            public void onShow(final ProgressDialog dialog) {
                // Runs on the wrapper's worker thread. The boolean from execute becomes isSuccess,
                // and a thrown exception skips that assignment. InterruptedIOException, which
                // covers socket timeouts, must be caught before the general Exception, or the
                // timeout prompt would never be chosen.
                try {
                    isSuccess = closure.execute();
                } catch (JSONException e) {
                    exception = EXCEPTION_JSON;
                    e.printStackTrace();
                } catch (InterruptedIOException e) {
                    exception = EXCEPTION_INTERRUPTED;
                    e.printStackTrace();
                } catch (Exception e) {
                    exception = EXCEPTION_ALL;
                    e.printStackTrace();
                }
            }

            // Casts context to Activity, so the context passed to createFeedBackDialog must be
            // one. On OK the activity is finished unless it is the person-center activity named in
            // the check.
            private void promptDialog(String message) {
                DialogFactory.createMessageDialog(context, 0, "注意", message, "确定", "", new DialogInterface.OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = (Activity) context;
                        if (!context.getClass().getName().equals("com.evlevio.pim.activity.PersonCenterActivity")) {
                            activity.finish();
                        }
                        dialog.dismiss();
                    }
                }, null).show();
            }

            @Override
            public void onDismiss(final ProgressDialog dialog) {
                // Runs on the handler thread after the worker's one-second wait. Success only
                // calls onSuccess. Failure calls onFail and then picks a prompt by the recorded
                // exception code.
                logger.error("exception = %s", exception + "");
                if (isSuccess) {
                    closure.onSuccess();
                } else {
                    closure.onFail();
                    switch (exception) {
                        case EXCEPTION_ALL:
                            promptDialog("网络异常，请检查网络连接！");
                            break;
                        case EXCEPTION_INTERRUPTED:
                            // On timeout, continue shows the same progress dialog again, which
                            // starts a new worker and runs execute once more. Cancel dismisses the
                            // prompt and finishes the activity when it is the feedback detail
                            // activity.
                            DialogFactory.createMessageDialog(context, 0, "提示", "提交超时，是否继续？", "继续", "取消", new
                                    DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    dialog.show();
                                    di.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    tryCache(di);
                                    if (context.getClass().getName().equals("com.evlevio.pim.activity.feedback" +
                                            ".MyFeedBackDetailActivity")) {
                                        ((Activity) context).finish();
                                    }
                                    di.dismiss();
                                }
                            }).show();
                            break;
                        case EXCEPTION_JSON:
                            promptDialog("数据解析失败");
                            break;
                        default:
                            // Code 0 means execute returned false without throwing; the message
                            // then depends on whether a UIM card is present.
                            if (DeviceUtils.isUIMExists(context)) {
                                promptDialog("查询反馈信息失败");
                            } else {
                                promptDialog("该手机无UIM卡");
                            }

                            break;
                    }
                }
            }
        });
    }

    /**
     * Dismisses, printing any exception instead of letting it propagate.
     */
    public static void tryCache(DialogInterface dialog) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ProgressDialog createHorizontalProgressDialog(Context context, int stringId, ProgressDialogCallback
            callback) {
        return createHorizontalProgressDialog(context, context.getString(stringId), callback);
    }

    public static ProgressDialog createHorizontalProgressDialog(Context context, String text, final
    ProgressDialogCallback callback) {
        // Showing this dialog runs the callback lifecycle like the spinner variant. The cancel
        // button calls callback.onCancel without a null check, so callback must not be null here.
        // The button does not stop the worker thread; the callback has to react to onCancel
        // itself.
        final ProgressDialog progressDialog = new WrapperProgressDialg(context, callback);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel(progressDialog);
                    }
                });
        progressDialog.setCancelable(false);
        progressDialog.setMessage(text);
        return progressDialog;
    }

    /**
     * execute runs on the wrapper's worker thread; its result and the type of exception it throws
     * select createFeedBackDialog's follow-up. onSuccess and onFail run on the handler thread.
     */
    public interface FeedBackListener {
        boolean execute() throws Exception;

        void onSuccess();

        void onFail();
    }

    /**
     * createBatchProgressDialog checks isCancelled before each item. It passes execute the same
     * list object every time and clears it after each call, so execute must copy anything it
     * keeps.
     */
    public interface IProgressDialog {
        /**
         * 是否取消任务
         *
         * @return
         */
        boolean isCancelled();

        /**
         * 执行批量任务
         *
         * @param list 当前批次的任务实体列表
         */
        void execute(final List list);
    }

    public static <E> void createBatchProgressDialog(final ProgressDialog progressDialog, final List<E> list,
                                                     IProgressDialog task) {
        // Passes n as 0 so the batch size is chosen from the list length.
        createBatchProgressDialog(progressDialog, list, 0, task);
    }

    public static <E> void createBatchProgressDialog(final ProgressDialog progressDialog, final List<E> list, int n,
                                                     IProgressDialog task) {
        // One list is reused for every batch. It is pre-sized to the whole input, and the progress
        // maximum is the item count.
        final List batch = Collections.synchronizedList(new ArrayList(list.size()));
        int processedCount = 0;
        progressDialog.setMax(list.size());
        // batch size defaults to 1 for small lists and 5 otherwise
        n = n == 0 ? (list.size() < 40 ? 1 : 5) : n;
        // Runs synchronously on the calling thread. A batch is sent once it holds n items. With 12
        // items and n 5, execute runs at items 5 and 10 with progress 5 and 10, and the last 2
        // follow after the loop. A negative n sends every item alone. An empty list sets the
        // maximum and progress to 0 and never calls execute.
        for (Object target : list) {
            if (task.isCancelled()) {
                // Cancelling drops the unsent items and leaves the progress at the last full
                // batch.
                return;
            }
            processedCount++;
            batch.add(target);
            if (batch.size() > n - 1) {
                progressDialog.setProgress(processedCount);
                task.execute(batch);
                batch.clear();
            }
        }
        // The trailing partial batch is sent without a cancel check; progress then reaches the
        // full count.
        if (batch.size() > 0) {
            task.execute(batch);
        }
        progressDialog.setProgress(processedCount);
    }
}
