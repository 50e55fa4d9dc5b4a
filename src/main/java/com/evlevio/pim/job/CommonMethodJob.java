/*
 * Carries out one menu action on a contact, phone number, message thread or single message on
 * behalf of an Activity. run() stores its arguments in fields and then dispatches on MethodType to
 * a private handler. Handlers and the dialog listeners or AsyncTask callbacks they create read
 * those fields later, so a second run() before a callback fires changes what that callback acts
 * on. Each handler either opens another activity with an Intent, shows a confirm dialog that then
 * calls a manager from CoreManagerFactory, or runs work in an AsyncTask behind a blocking progress
 * dialog. Several report back by passing the closure a pair of the action and a key string.
 * checkPhoneNumber and checkPhoneCanMessage guard the number-based actions by showing a toast and
 * returning false.
 */
package com.evlevio.pim.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.activity.ContactEditActivity;
import com.evlevio.pim.activity.ContactSearchActivity;
import com.evlevio.pim.activity.message.MessageConversationActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Pair;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.utils.ArrayUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommonMethodJob {

    /**
     * Each manager is fetched once per instance from the CoreManagerFactory singleton. msgManager
     * and messageManager come from the same getter: favSetting and deleteSingleMsg use msgManager,
     * createProgressDialog uses messageManager, and resend calls the factory again.
     */
    private MessageManager msgManager = CoreManagerFactory.getInstance().getMessageManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private UserManager userManager = CoreManagerFactory.getInstance().getUserManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SearchContactManager searchContactManager = CoreManagerFactory.getInstance().getSearchContactManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    /**
     * These hold the arguments of the latest run(). Deferred callbacks read the fields at the
     * moment they fire rather than copies taken at dispatch time.
     */
    private Contact contact;
    private String number;
    private Activity activity;
    private MethodType menuType;
    /**
     * These are shared by the three AsyncTask handlers. Each onPreExecute overwrites both fields,
     * and the matching onPostExecute dismisses whatever progressDialog holds at that moment.
     */
    private ProgressBarDialog progress;
    private AlertDialog progressDialog;
    /**
     * Receives (action, key) pairs where the key depends on the action: a thread id string, a
     * display name or a phone number. Only calllogDelete and numberModifyBeforeCall check it for
     * null before calling it.
     */
    private Closure<Pair<MethodType, String>> closure;
    private MessageThread messageThread;
    private MessageInfo message;
    private ToastTool toastTool;

    public CommonMethodJob(Activity activity) {
        this.activity = activity;
        this.toastTool = ToastTool.getToast(activity);
    }

    /**
     * Any argument may be null as long as the chosen action does not need it; for example CALL
     * uses only number, and MESSAGE_SHOW uses only messageThread. Every MethodType constant has a
     * case. A null menuType makes the enum switch throw NullPointerException after the fields have
     * already been assigned.
     */
    public void run(MethodType menuType, String number, Contact contact, MessageThread messageThread, MessageInfo message, Closure<Pair<MethodType, String>> closure) {
        // The fields are assigned before the switch because handlers take no parameters and read
        // this state, including from callbacks that fire after run() returns.
        this.menuType = menuType;
        this.number = number;
        this.contact = contact;
        this.messageThread = messageThread;
        this.message = message;
        this.closure = closure;
        switch (menuType) {
            case CALL: {
                call();
                break;
            }
            case MESSAGE_SEND: {
                messageSend();
                break;
            }
            case CONTACT_MODIFY: {
                contactModify();
                break;
            }
            case CALLLOG_DELETE: {
                calllogDelete();
                break;
            }
            case MESSAGE_SEND_CONTACT: {
                messageSendContact();
                break;
            }
            case CONTACT_SHOW: {
                contactShow();
                break;
            }
            case CONTACT_FAVORITE: {
                contactFavorite();
                break;
            }
            case IP_DIAL: {
                ipDial();
                break;
            }
            case NUMBER_MODIFY_BEFORE_CALL: {
                numberModifyBeforeCall();
                break;
            }
            case MESSAGE_SHOW: {
                messageShow();
                break;
            }
            case MESSAGE_DELETE: {
                messageDelete();
                break;
            }
            case MAIL_SEND: {
                mailSend();
                break;
            }
            case CONTACT_SAVE: {
                contactSave();
                break;
            }
            case CONTACT_DELETE: {
                contactDelete();
                break;
            }
            case CONTACT_ADD_TO_EXISTS: {
                contactAddToExists();
                break;
            }
            case RESEND: {
                resend();
                break;
            }
            case FORWARD: {
                forwardMsg();
                break;
            }
            case COPY_TEXT: {
                copyText();
                break;
            }
            case MESSAGE_DETAIL: {
                viewMsgDetail();
                break;
            }
            case MESSAGE_SINGLE_DELETE: {
                deleteSingleMsg();
                break;
            }
            case MESSAGE_FAVORITE: {
                favSetting();
                break;
            }
        }
    }

    /**
     * Flips the locked flag of message inside a loading dialog's callbacks. The update is issued
     * from onShow, and the toast is shown from onDismiss; this method never dismisses the dialog
     * itself.
     */
    private void favSetting() {
        Dialog loadingDialog = DialogFactory.createLoadingDialog(activity, activity.getResources().getString(R.string.message_dealwork),
                new DialogFactory.LoadingDialogCallback.Adapter() {
                    // This is captured when the adapter is created, before onShow toggles it. The
                    // onDismiss toast therefore describes the change: if the message was locked
                    // (true), the update sends false and the "cancel" text is shown.
                    boolean favour = message.isLocked();

                    @Override
                    public void onShow(CustomLoadingDialog dialog) {
                        msgManager.favoriteMessage(message.getId(), !favour);
                    }

                    @Override
                    public void onDismiss(CustomLoadingDialog dialog) {
                        String s = favour ? "取消置顶成功" : "置顶成功";
                        Toast.makeText(activity, s , Toast.LENGTH_SHORT).show();
                    }
                });
        loadingDialog.show();
    }

    /**
     * If this app is not the default SMS app, it only requests that role and deletes nothing, so
     * the user has to pick the action again. Otherwise the message is deleted after confirmation,
     * and the closure is not called.
     */
    private void deleteSingleMsg() {
        if (!DeviceUtils.isDefaultMessageApp(activity)) {
            DeviceUtils.setDefaultMessageApp(activity);
        } else {
            DialogInterface.OnClickListener positiveBtnClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    msgManager.deleteMessage(message.getId());
                    dialogInterface.dismiss();
                }
            };
            DialogFactory.createConfirmDialog(activity, activity.getString(R.string.message_delete_confirm), null, positiveBtnClickListener)
                    .show();
        }
    }

    /**
     * The labels depend on direction. An incoming message shows a sender and a receive-time label;
     * an outgoing one shows a recipient and a send-time label. getTime() is treated as epoch
     * milliseconds.
     */
    private void viewMsgDetail() {
        Date date = new Date(message.getTime());
        String contact = message.isIncoming() ? "发送者" : "接收者";
        String time = message.isIncoming() ? "接收时间" : "发送时间";
        String info = String.format("\n %s：%s \n %s：%s \n 信息类型：短信", contact, message.getAddress(), time, DateUtils.middleFormat(date));
        // The confirm dialog is informational only, so its button just closes it.
        DialogInterface.OnClickListener positiveBtnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        };
        DialogFactory.createConfirmDialog(activity, info, null, positiveBtnClickListener)
                .show();
    }

    /**
     * Uses the older android.text.ClipboardManager. setText replaces the current clipboard content
     * with the message body.
     */
    private void copyText() {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(message.getBody());
        Toast.makeText(activity, "文字已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the body again to the same address and passes the existing message id to the manager.
     * It then calls the closure with the thread id immediately, without waiting for any send
     * result, so getThreadId() must be non-null.
     */
    private void resend() {
        CoreManagerFactory.getInstance().getMessageManager().sendTextMessage(activity, message.getAddress(), message.getId(), message.getBody(),
                DeviceUtils.getPhoneType(activity));
        closure.execute(new Pair<MethodType, String>(menuType, message.getThreadId().toString()));
    }

    /**
     * Both checks validate the number field. The compose intent, however, is built with a null
     * number and getDislplayName() as its recipient, with the body prefilled; the "focus" extra is
     * set to true.
     */
    private void forwardMsg() {
        if (checkPhoneNumber(number) && checkPhoneCanMessage(number)) {
            Intent intent = IntentFactory.createSendSMSIntentByName(null, getDislplayName(), message.getBody());
            intent.putExtra("focus", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Applies the same default-SMS-app gate as deleteSingleMsg. The confirm button dismisses the
     * prompt and starts createProgressDialog. The listener named deleteListener is bound to the
     * cancel button and only dismisses.
     */
    private void messageDelete() {
        if (!DeviceUtils.isDefaultMessageApp(activity)) {
            DeviceUtils.setDefaultMessageApp(activity);
        } else {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    createProgressDialog();
                }

            };
            DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }

            };

            DialogFactory.createMessageDialog(activity, 0, "提示", activity.getResources().getString(R.string.message_delete_confirm),
                    "确定", "取消", onClickListener, deleteListener).show();
        }
    }

    /**
     * Deletes the whole messageThread in the background behind a non-cancelable progress dialog,
     * then reports the thread id through the closure.
     */
    private void createProgressDialog() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // Any exception, including one from the deletion, is printed and swallowed.
                // onPostExecute still runs, dismisses the dialog and calls the closure with the
                // thread id.
                try {
                    List<Long> ids = new ArrayList<Long>();
                    // The manager takes a list of thread ids, so this list always holds exactly
                    // one id.
                    ids.add(messageThread.getId());
                    messageManager.deleteMessageByThreadIds(ids);
                    // This adds a fixed 100 ms delay after the deletion and before onPostExecute.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;

            }

            // Runs on the UI thread before doInBackground. The negative button is hidden and both
            // cancel paths are disabled, so the user cannot close the dialog until onPostExecute
            // dismisses it.
            @Override
            protected void onPreExecute() {
                progress = new ProgressBarDialog(activity);
                progress.setDescription(activity.getResources().getString(R.string.message_delete_message));
                progress.getContainer().getFirstLayout().setVisibility(View.VISIBLE);
                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progressDialog = progress.getBuilder().create();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Void v) {
                progressDialog.dismiss();
                closure.execute(new Pair<MethodType, String>(menuType, messageThread.getId().toString()));

            }
        }.execute();
    }

    /**
     * Opens the conversation screen and passes messageThread under the "MessageThread" key without
     * checking it.
     */
    private void messageShow() {
        Intent intent = new Intent();
        intent.setClass(activity, MessageConversationActivity.class);
        intent.putExtra("MessageThread", messageThread);
        activity.startActivity(intent);
    }

    /**
     * Asks for confirmation with the display name in the prompt. The delete itself runs inside the
     * click listener on the calling thread.
     */
    private void contactDelete() {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {
                // On success it shows a toast, dismisses the dialog and calls the closure with the
                // display name. On failure the closure is not called.
                try {
                    addressBookManager.deleteByRawContactId(contact.getRawContactId());
                    toastTool.showMessage("删除成功!");
                    dialogInterface.dismiss();
                    closure.execute(new Pair<MethodType, String>(menuType, getDislplayName()));
                } catch (Exception e) {
                    e.printStackTrace();
                    // The click listener already runs on the UI thread, so runOnUiThread executes
                    // this Runnable immediately rather than posting it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toastTool.showMessage("删除失败，请查看权限设置！");
                            dialogInterface.dismiss();
                        }
                    });
                }
            }
        };
        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }

        };
        DialogFactory.createMessageDialog(activity, 0, "提示", "确定要删除\"" + getDislplayName() + "\"吗?", "确定", "取消", onClickListener, deleteListener).show();
    }

    /**
     * Opens the contact search screen in single-choice mode and passes number under "NUMBER".
     */
    private void contactAddToExists() {
        Intent intent = new Intent(activity, ContactSearchActivity.class);
        intent.putExtra("single_choose", true);
        intent.putExtra("NUMBER", number);
        activity.startActivity(intent);
    }

    /**
     * Builds an unsaved Contact holding one MOBILE phone with an empty label and number. It then
     * opens the edit screen prefilled with that contact, so saving happens there.
     */
    private void contactSave() {
        Contact newContact = new Contact();
        newContact.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), number));
        Intent intent = new Intent(activity, ContactEditActivity.class);
        intent.putExtra("CONTACT", newContact);
        activity.startActivity(intent);
    }

    /**
     * Looks up an e-mail address for contact behind a non-cancelable progress dialog.
     * doInBackground only reads fields of the contact already in memory.
     */
    private void mailSend() {
        new AsyncTask<Void, Void, Void>() {
            List<String> emails;

            @Override
            protected void onPreExecute() {
                progress = new ProgressBarDialog(activity);
                progress.setDescription(activity.getResources().getString(R.string.message_compute_contact));
                progress.getContainer().getFirstLayout().setVisibility(View.VISIBLE);
                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progressDialog = progress.getBuilder().create();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

            }

            @Override
            protected Void doInBackground(Void... params) {
                emails = new ArrayList<String>();
                // Only the first address is used. For example, a contact with two e-mails produces
                // a one-element recipient array.
                if (contact.getEmails().size() > 0) {
                    emails.add(contact.getEmails().get(0).getAddress());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                progressDialog.dismiss();
                // An empty list means the contact has no e-mail, so a toast is shown instead of
                // the mail intent.
                if (emails.size() == 0) {
                    toastTool.showMessage(activity.getString(R.string.message_none_email));
                } else {
                    activity.startActivity(IntentFactory.createSendEmailIntent(ArrayUtils.toArray(emails, String.class),
                            activity.getString(R.string.message_email_title), activity.getString(R.string.message_email_content)));
                }
            }
        }.execute();
    }

    /**
     * Does no editing itself; it hands the number to the closure. The check is isNotEmpty rather
     * than isBlank, so "  " passes here although checkPhoneNumber would reject it.
     */
    private void numberModifyBeforeCall() {
        if (StringUtils.isNotEmpty(number) && closure != null) {
            closure.execute(new Pair<MethodType, String>(menuType, number));
        } else {
            toastTool.showMessage("无有效号码");
        }
    }

    /**
     * Dials through an IP prefix stored in dial settings. If no prefix is set, it offers to set
     * one and places no call. If a prefix exists, it dials prefix + number.
     */
    private void ipDial() {
        if (checkPhoneNumber(number)) {
            // trimToEmpty turns a missing preference into "", so the isBlank test below covers
            // both unset and whitespace-only values.
            final String prefix = StringUtils.trimToEmpty(preferenceKeyManager.getDialSettings().ipPrefix().get());
            final String firstNumber;
            // With a contact, the contact's first phone is dialed rather than number, and the
            // contact needs at least one phone for get(0) to succeed. The number field only has to
            // pass the blank check above.
            if (contact != null) {
                firstNumber = contact.getPhones().get(0).getNumber();
            } else {
                firstNumber = number;
            }

            if (StringUtils.isBlank(prefix)) {
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The dialog starts with the current prefix, which is blank on this path.
                        // The entered value is saved, but no call is placed, so the user must pick
                        // IP dial again.
                        DialogFactory.createEditTextDialog(activity, activity.getString(R.string.message_dial_setting), "请输入IP前缀", prefix, 3,
                                new Closure<String>() {
                                    @Override
                                    public boolean execute(String prefix) {
                                        preferenceKeyManager.getDialSettings().ipPrefix().set(prefix);
                                        if (StringUtils.isNotBlank(firstNumber))
                                            toastTool.showMessage("IP拨号设置保存成功!");
                                        return true;
                                    }
                                }).show();
                        dialogInterface.dismiss();

                    }
                };

                DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                };
                DialogFactory.createMessageDialog(activity, 0, "提示", "您尚未进行IP前缀设置,是否现在设置？", "确定", "取消", onClickListener, deleteListener).show();

            } else {
                // Example: with prefix "12" and a single phone "5551234", the dialed string is
                // "125551234". Zero phones cannot reach this point because get(0) above would
                // already have thrown.
                if (contact != null) {
                    if (contact.getPhones().size() == 1) {
                        if (checkPhoneNumber(firstNumber)) {
                            // The return value of createCallIntent is unused. A SecurityException
                            // thrown from it is shown as a toast instead of propagating.
                            try {
                                IntentFactory.createCallIntent(activity, prefix + firstNumber);
                            } catch (SecurityException e) {
                                toastTool.showMessage("拨号权限受限制!");
                            }
                        }
                    } else {
                        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        };
                        DialogInterface.OnClickListener newOnClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // i is used as an index into the same getPhoneNumbers() array that
                                // the list dialog displays.
                                String num = contact.getPhoneNumbers()[i];
                                if (checkPhoneNumber(num)) {
                                    try {
                                        IntentFactory.createCallIntent(activity, prefix + num);
                                    } catch (SecurityException e) {
                                        toastTool.showMessage("拨号权限受限制!");
                                    }
                                }
                                dialogInterface.dismiss();
                            }
                        };
                        DialogFactory.createListDialog(activity, 0, "请选择电话", "", "取消", contact.getPhoneNumbers(), null, cancelListener, newOnClickListener)
                                .show();
                    }
                } else {
                    // Without a contact, the prefix is applied to number itself.
                    if (checkPhoneNumber(firstNumber)) {
                        try {
                            IntentFactory.createCallIntent(activity, prefix + firstNumber);
                        } catch (SecurityException e) {
                            toastTool.showMessage("拨号权限受限制!");
                        }
                    }
                }
            }

        }
    }

    /**
     * Toggles the contact's favorite flag in the background behind a loading dialog. It then shows
     * a result toast and always calls the closure with the display name, whether or not the update
     * succeeded.
     */
    private void contactFavorite() {
        Dialog loadingDialog = DialogFactory.createLoadingDialog(activity, activity.getResources().getString(R.string.message_dealwork));
        // The flag is captured before the update so that both the new value (!isFavorite) and the
        // toast text are based on the state before the toggle.
        final boolean isFavorite = contact.isFavorite();

        new AsyncTask<Void, Void, Void>() {
            // Starts as true and is cleared only when the update throws. onPostExecute reads it to
            // choose the failure text over the success text.
            boolean sucess = true;

            @Override
            protected void onPreExecute() {
                // onPreExecute and onPostExecute already run on the UI thread, so runOnUiThread
                // runs these Runnables immediately.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.show();
                    }
                });
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    addressBookManager.updateContactFavorite(contact.getRawContactId(), !isFavorite);
                    if (contact != null) {
                        // The in-memory Contact is updated only after the manager call returns. If
                        // the call throws, the object keeps its old flag.
                        contact.setFavorite(!isFavorite);
                    }
                } catch (Exception e) {
                    sucess = false;
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        String msg = isFavorite ? "取消置顶成功" : "置顶成功";
                        String m = sucess ? msg : "操作失败，请检查联系人权限！";
                        toastTool.showMessage(m);
                        closure.execute(new Pair<MethodType, String>(menuType, getDislplayName()));
                    }
                });
            }
        }.execute();
    }

    /**
     * Builds a vCard string from contact in the background behind the shared progress dialog. It
     * then opens an SMS compose screen with an empty recipient and the card as the body.
     */
    private void messageSendContact() {
        new AsyncTask<Void, Void, Void>() {
            private String card;

            @Override
            protected void onPreExecute() {
                progress = new ProgressBarDialog(activity);
                progress.setDescription(activity.getResources().getString(R.string.message_delete_message));
                progress.getContainer().getFirstLayout().setVisibility(View.VISIBLE);
                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progressDialog = progress.getBuilder().create();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

            }

            @Override
            protected Void doInBackground(Void... params) {
                card = userManager.createContactVcard(contact);
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
                progressDialog.dismiss();
                activity.startActivity(IntentFactory.createSendSMSIntent("", card));

            }
        }.execute();

    }

    /**
     * Blank numbers stop at the toast from checkPhoneNumber. Samsung devices get an explanatory
     * toast and nothing is deleted. Otherwise, after confirmation, the call logs for number are
     * removed, not those for the contact as a whole.
     */
    private void calllogDelete() {
        if (checkPhoneNumber(number)) {
            if (Device.isSamsung()) {
                toastTool.showMessage("因终端限制,无法删除通话记录,请切换至手机电话簿删除!");
            } else {
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Dialog loadingDialog = DialogFactory.createLoadingDialog(activity,
                                activity.getResources().getString(R.string.message_delete_calllogs), new DialogFactory.LoadingDialogCallback.Adapter() {
                                    @Override
                                    public void onShow(CustomLoadingDialog dialog) {
                                        // The delete is issued when the loading dialog is shown.
                                        // onDismiss shows the success toast unconditionally and
                                        // then notifies the closure only if one was given.
                                        calllogManager.deleteLogs(number);
                                    }

                                    @Override
                                    public void onDismiss(CustomLoadingDialog dialog) {
                                        toastTool.showMessage(activity.getString(R.string.message_delete_success));
                                        if (closure != null) {
                                            closure.execute(new Pair<MethodType, String>(menuType, number));
                                        }
                                    }
                                });
                        loadingDialog.show();
                    }
                };

                DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                };

                DialogFactory.createMessageDialog(activity, 0, "提示", "确定要删除与\"" + getDislplayName() + "\"的通话记录吗?", "确定", "取消", onClickListener,
                        deleteListener).show();
            }
        }
    }

    /**
     * Passes contact under "CONTACT" to the edit screen, which is the same key contactSave uses
     * for a new contact.
     */
    private void contactModify() {
        Intent i = new Intent(activity, ContactEditActivity.class);
        i.putExtra("CONTACT", contact);
        activity.startActivity(i);
    }

    /**
     * Uses the same "CONTACT" key as the edit screen and adds FROM set to 1.
     */
    private void contactShow() {
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        intent.putExtra("CONTACT", contact);
        intent.putExtra("FROM", 1);
        activity.startActivity(intent);
    }

    /**
     * StringUtils.isBlank treats null, "" and whitespace-only strings alike. Each of them shows
     * the no-phone toast and returns false.
     */
    private boolean checkPhoneNumber(String number) {
        if (StringUtils.isBlank(number)) {
            toastTool.showMessage(activity.getResources().getString(R.string.message_none_phone));
            return false;
        }
        return true;
    }

    /**
     * Accepts a number only if, after phoneReplaceAll, removal of a leading "+86" and
     * phoneReplaceAll again, it consists of digits. For example, "+8612345" becomes "12345" and
     * passes, while "12a45" fails; null or "" fails at once.
     */
    private boolean checkPhoneCanMessage(String number) {
        if (StringUtils.isNotEmpty(number)) {
            String phoneNumber = DeviceUtils.phoneReplaceAll(number);
            if (StringUtils.startsWith(phoneNumber, "+86")) {
                phoneNumber = StringUtils.substring(phoneNumber, 3);
            }
            if (!NumberUtils.isDigits(DeviceUtils.phoneReplaceAll(phoneNumber))) {
                toastTool.showMessage("无效收件人");
                return false;
            }

        } else {
            toastTool.showMessage("无效收件人");
            return false;
        }
        return true;
    }

    /**
     * Falls back to the raw number when there is no contact, so it returns null only when both are
     * null.
     */
    private String getDislplayName() {
        return contact == null ? number : contact.getDisplayName();
    }

    /**
     * Unlike ipDial, this path does not catch SecurityException from createCallIntent, and its
     * return value is ignored.
     */
    public void call() {
        if (checkPhoneNumber(number)) {
            IntentFactory.createCallIntent(activity, number);
        }
    }

    /**
     * Opens SMS compose addressed to number, labelled with the display name, with an empty body.
     */
    public void messageSend() {
        if (checkPhoneNumber(number) && checkPhoneCanMessage(number)) {
            Intent newIntent = IntentFactory.createSendSMSIntentByName(number, getDislplayName(), "");
            activity.startActivity(newIntent);
        }

    }

    public enum SceneType {
        CONTACT, CALLLOG, MESSAGE
    }

    /**
     * Each constant carries a display label. toString returns that label, so any UI that renders
     * these values shows the label, while name() still returns the constant's identifier.
     */
    public enum MethodType {
        CALL("拨打电话"), NUMBER_MODIFY_BEFORE_CALL("呼叫前编辑号码"), CALLLOG_DELETE("删除通话记录"), MESSAGE_SHOW("查看会话"), MESSAGE_DELETE("删除会话"), MESSAGE_SEND(
                "发送短信"), MESSAGE_SEND_CONTACT("短信发送联系人"), MAIL_SEND("发送邮件"), CONTACT_SHOW("查看联系人"), CONTACT_MODIFY("编辑联系人"), CONTACT_FAVORITE(
                "置顶联系人"), CONTACT_SAVE("保存联系人"), CONTACT_DELETE("删除联系人"), CONTACT_ADD_TO_EXISTS("添加至现有联系人"), IP_DIAL("IP拨号"), FORWARD(
                "转发"), RESEND("重发"), COPY_TEXT("复制文本内容"), MESSAGE_DETAIL("查看信息详情"), MESSAGE_SINGLE_DELETE("删除"), MESSAGE_FAVORITE("置顶联系人");

        String desc;

        MethodType(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return desc;
        }
    }
}
