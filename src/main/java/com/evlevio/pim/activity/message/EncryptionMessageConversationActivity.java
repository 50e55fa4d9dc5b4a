/*
 * Shows one encrypted-message conversation, chosen by the smssign and phone-number extras of the
 * launching intent, and lets the user send, copy, delete and forward messages in it. The adapter
 * is built in initializeAdapter, then doCreate reads the extras and wires every listener, and each
 * doResume reloads the list and starts a job that marks the conversation read. Sending encrypts
 * the draft with NDKManager2, stores it through EncryptMessageManager, redraws the list, then
 * hands it to SendEncryptionMessageJob and redraws again when that job completes. The fields
 * smssign, smssignMobile, phoneNum and tempAdapter are shared by all these callbacks.
 */
package com.evlevio.pim.activity.message;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.MessageSettingActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.NDKManager2;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.impl.SendEncryptionMessageJob;
import com.evlevio.pim.core.threadpool.impl.SetEncryptionMessageReadJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.job.CommonMethodJob;
import com.evlevio.pim.job.LongClickMenuJob;
import com.evlevio.pim.ui.adapter.message.EncryptionMessageConversationViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.message.SmileView;
import com.evlevio.pim.ui.view.quick_bar.ActionItem;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each list refresh has the same shape: manager.queryAllBySmsSign(smssign, tag5) is passed to
 * listAdapter.setDate and then notifyDataSetChanged is called.
 */
public class EncryptionMessageConversationActivity extends ActivityView<EncryptionMessageConversationViewAdapter> {
    private LongClickMenuJob longClickMenuJob;

    private MiddleViewDropdownView middleViewDropdownView;

    private SmileView smileView;

    /**
     * Both are set in doCreate from the intent; smssign is the key for every list query, and
     * smssignMobile is the other party's number used for the header, the send check and the
     * recipient field.
     */
    private String smssign;
    private String smssignMobile;
    /**
     * The same instance as the adapter argument passed to doCreate and doResume; listeners use
     * this field rather than that argument.
     */
    private EncryptionMessageConversationViewAdapter tempAdapter;
    private String phoneNumber;
    /**
     * Holds the latest read-marking job; doResume replaces it on each resume and doDestory cancels
     * it.
     */
    private Runner runner;
    private Dialog giveuptoSendDialog;

    /**
     * Encrypts outgoing bodies and supplies the encryption type stored with them.
     */
    private NDKManager2 ndkManager2 = new NDKManager2();

    private ToastTool toastTool;

    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    /**
     * Local message store used for inserts, deletes, new local ids, smssign keys and the
     * conversation query.
     */
    EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);

    /**
     * 偏好
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    /**
     * Read once when the activity object is built, which works only because preferenceKeyManager
     * is declared above and field initializers run in textual order; other call sites re-read tag5
     * each time instead.
     */
    String phoneNum = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();

    /**
     * Fixed to English so month abbreviations and the AM/PM marker do not follow the device
     * locale; the result is stored as the message time string.
     */
    private SimpleDateFormat dateFormatEn = new SimpleDateFormat("MMM d, yyyy h:mm:ss aa", Locale.ENGLISH);

    //本地同步管理类
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();

    /**
     * Creates toastTool here, before doCreate, so it is ready for the send listener, and keeps the
     * adapter in tempAdapter for the listeners.
     */
    @Override
    protected EncryptionMessageConversationViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        tempAdapter = new EncryptionMessageConversationViewAdapter(this, null);
        return tempAdapter;
    }

    /**
     * The extras must be read before initHeaderView, which takes smssignMobile.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, EncryptionMessageConversationViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        longClickMenuJob = new LongClickMenuJob(CommonMethodJob.SceneType.MESSAGE, this);

        smssign = this.getIntent().getStringExtra("flag_encryption_message_smssign");
        smssignMobile = this.getIntent().getStringExtra("flag_encryption_message_phonen_number");
        tempAdapter.initHeaderView(smssignMobile);
        setupListener(adapter);
    }

    /**
     * Reloads on every resume so messages added while another screen was open appear; the read job
     * gets smssign with smssignMobile removed and trimmed, e.g. "X Y" with smssignMobile "Y"
     * passes "X".
     */
    @Override
    protected void doResume(EncryptionMessageConversationViewAdapter adapter) {
        super.doResume(adapter);
        tempAdapter.bindDataList(smssign);
        runner = new Runner<>(new SetEncryptionMessageReadJob(smssignMobile, smssign.replace(smssignMobile, "").trim()));
        runner.execute();

    }

    /**
     * Rebuilt on each long press; the action listeners read this field, so they dismiss the menu
     * created by that press.
     */
    public QuickAction quickPanelAction;

    private void setupListener(final EncryptionMessageConversationViewAdapter adapter) {
        // A non-blank draft brings up the discard prompt instead of closing the screen directly.
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tempAdapter.getModel().getMessageEditTextView().getText().toString().trim())) {
                    showGiveuptoSendDialog();
                } else {
                    finish();
                }
            }
        });
        adapter.getModel().getConversationList().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 先判断长按的视图类型，确定弹出菜单的锚点
                if (view instanceof RelativeLayout) {
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    quickPanelAction = new QuickAction(relativeLayout, QuickAction.DropDownType.SMS);
                } else {
                    TextView textView = (TextView) view;
                    quickPanelAction = new QuickAction((View) textView.getParent(), QuickAction.DropDownType.SMS);
                }
                //查询出的消息
                final EncodeMessageResponseMsgList.EncryptMessage encryptMessage = tempAdapter.listAdapter.getItem(position);
                // PopUpItem 事件监听
                quickPanelAction.addActionItem(new ActionItem("复制", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickPanelAction.dismiss();
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(encryptMessage.getSmsbody());
                        Toast.makeText(adapter.getActivity(), "文字已复制到剪贴板", Toast.LENGTH_SHORT).show();
                    }
                }));
                quickPanelAction.addActionItem(new ActionItem("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickPanelAction.dismiss();
                        // Confirmation comes first; on confirm, a loading dialog runs the delete
                        // in onShow and refreshes the list in onDismiss.
                        final DialogInterface.OnClickListener posListener;
                        DialogInterface.OnClickListener negListener;
                        posListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, int i) {
                                DialogFactory
                                        .createLoadingDialog(
                                                tempAdapter.getActivity(),
                                                EncryptionMessageConversationActivity.this.getResources().getString(
                                                        R.string.message_delete_message),
                                                new DialogFactory.LoadingDialogCallback.Adapter() {
                                                    @Override
                                                    public void onShow(CustomLoadingDialog dialog) {
                                                        // Closes the confirmation dialog so only the loading
                                                        // dialog stays visible.
                                                        dialogInterface.dismiss();
                                                        manager.deleteById(encryptMessage.getId());
                                                        // Deletes through the sync manager as well as
                                                        // locally; the flag is "1" when the current
                                                        // account's tag5 equals the message sender,
                                                        // otherwise "0".
                                                        syncAndroidDeviceManager.deleteEncodeMessageByID(
                                                                encryptMessage.getId() + "",
                                                                preferenceKeyManager.getAccountSettings()
                                                                        .syncAccount().get().tag5.toString().equals(
                                                                        encryptMessage.getSendmobile()) ? "1" : "0");
                                                    }

                                                    @Override
                                                    public void onDismiss(CustomLoadingDialog dialog) {
                                                        // Re-queries after the loading dialog closes so the
                                                        // deleted row disappears.
                                                        tempAdapter.listAdapter.setDate(manager.queryAllBySmsSign(smssign, preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString()));
                                                        tempAdapter.listAdapter.notifyDataSetChanged();
                                                    }
                                                }).show();
                            }
                        };
                        negListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        };
                        DialogFactory.createConfirmDialog(tempAdapter.getActivity(), "提示", tempAdapter.getActivity().getString(R.string.message_delete_confirm), posListener,
                                negListener).show();
                    }
                }));
                // Opens the new-message screen with this message's body under the "smsbody" extra.
                quickPanelAction.addActionItem(new ActionItem("转发", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickPanelAction.dismiss();
                        Intent intent = new Intent(EncryptionMessageConversationActivity.this, NewEncryptionMessageActivity.class);
                        intent.putExtra("smsbody", encryptMessage.getSmsbody());
                        startActivity(intent);
                    }
                }));
                //判断是发送者还是接收者
                if (phoneNum.equals(encryptMessage.getRecmobile())) {
                    quickPanelAction.show(true, true);
                } else if (phoneNum.equals(encryptMessage.getSendmobile())) {
                    quickPanelAction.show(true, false);
                }
                return true;
            }
        });
        tempAdapter.getModel().getSmsAttachment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tempAdapter.getModel().getSmsSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a blank draft stops first, then a number rejected by
                // DeviceUtils.getIsDianxin, each with a toast and no message created.
                if (StringUtils.isBlank(tempAdapter.getModel().getMessageEditTextView().getText().toString())) {
                    toastTool.showMessage("信息内容不能为空");
                    return;
                }
                if (!DeviceUtils.getIsDianxin(smssignMobile)) {
                    toastTool.showMessage("只能发送电信手机号");
                    return;
                }
                //加密发送
                DeviceUtils.hideKeyBoard(EncryptionMessageConversationActivity.this, tempAdapter.getModel().getMessageEditTextView());
                final EncodeMessageResponseMsgList.EncryptMessage message = new EncodeMessageResponseMsgList.EncryptMessage();
                message.setSendmobile(phoneNum);
                message.setRecmobile(smssignMobile);
                // The body is encrypted before it is stored, so the local row and the sent copy
                // both hold the encrypted form.
                message.setSmsbody(ndkManager2.encryptionSMSBody(tempAdapter.getModel().getMessageEditTextView().getText().toString()));
                message.setSmsType(MessageInfo.SmsType.OUTBOX);
                message.setSmsStatus(2);
                message.setLocalid(manager.createNewLocalId());
                // The key is derived from the two numbers, while the refreshes below query by the
                // activity's smssign field.
                message.setSmssign(manager.getSmssign(phoneNum, smssignMobile));
                String tempDate = dateFormatEn.format(new Date(System.currentTimeMillis()));
                message.setSmstime(tempDate);
                message.setSmsencrypt(ndkManager2.getEncryptionType());
                // Stored locally before the network send so the refresh just after it shows the
                // message at once.
                manager.addSendSms(message);
                tempAdapter.listAdapter.setDate(manager.queryAllBySmsSign(smssign, preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString()));
                tempAdapter.listAdapter.notifyDataSetChanged();
                final Dialog loadingDialogs = DialogFactory.createLoadingDialog(EncryptionMessageConversationActivity.this);
                loadingDialogs.show();
                List<EncodeMessageResponseMsgList.EncryptMessage> list = new ArrayList<EncodeMessageResponseMsgList.EncryptMessage>();
                list.add(message);
                // The job takes a list, here holding only this one message; onComplete calls super
                // first, then closes the loading dialog and reloads to show whatever state the job
                // stored.
                new Runner<>(new SendEncryptionMessageJob(EncryptionMessageConversationActivity.this, list) {
                    @Override
                    public void onComplete(Runner.Info info, Object outcome) {
                        super.onComplete(info,outcome);
                        loadingDialogs.dismiss();
                        tempAdapter.listAdapter.setDate(manager.queryAllBySmsSign(smssign, preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString()));
                        tempAdapter.listAdapter.notifyDataSetChanged();
                    }
                }).execute();
                //完成自动清空
                tempAdapter.getModel().getMessageEditTextView().setText("");
            }
        });

        tempAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPopupView();
            }
        });
    }

    /**
     * Dismisses any earlier dropdown before building a new one, so repeated taps do not stack
     * popups; its one entry opens MessageSettingActivity.
     */
    private void setupPopupView() {
        if (null != middleViewDropdownView)
            middleViewDropdownView.dismiss();

        middleViewDropdownView = new MiddleViewDropdownView(this,
                tempAdapter.getModel().getHeaderView().getRightView(), false, false, false);
        middleViewDropdownView.appendChild(0, "加密设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                startActivity(new Intent(EncryptionMessageConversationActivity.this, MessageSettingActivity.class));
            }
        });

        middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });

        middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
    }

    /**
     * With a non-blank draft the discard prompt is shown, unless one is already showing, and
     * super.doDestory is skipped; with an empty draft super runs. The runner is cancelled in both
     * cases.
     */
    @Override
    protected void doDestory(EncryptionMessageConversationViewAdapter adapter) {
        if (!TextUtils.isEmpty(tempAdapter.getModel().getMessageEditTextView().getText().toString().trim())) {
            if (giveuptoSendDialog == null) {
                showGiveuptoSendDialog();
            } else {
                if (!giveuptoSendDialog.isShowing()) {
                    showGiveuptoSendDialog();
                }
            }
        } else {
            super.doDestory(adapter);
        }
        if (runner != null) {
            runner.cancel();
            runner = null;
        }
    }

    /**
     * Each call builds a new dialog and replaces the field; the first button dismisses it and
     * finishes the activity, the second only dismisses it.
     */
    public void showGiveuptoSendDialog() {
        giveuptoSendDialog = DialogFactory.createMessageDialog(EncryptionMessageConversationActivity.this, 0,
                "是否放弃发送", "为保证私密短信安全，未发送的私密短信将自动清楚，是否放弃?", "放弃", "继续编辑",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Shown only while the window has focus, so the field can hold a dialog that never
        // appeared; doDestory's isShowing check then lets it build another.
        if (this.hasWindowFocus())
            giveuptoSendDialog.show();
    }
}
