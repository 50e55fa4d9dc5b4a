/*
 * Shows the list of encrypted message conversations and lets the user open, create or bulk-delete
 * them. Every listener works through tempAdapter: doCreate builds the views and wires the
 * listeners once, and each doResume reloads the list on a background Runner and starts an
 * EncryptionMessageJob. The adapter's isDelete flag and its selection list of smssign strings form
 * the shared edit state. The dropdown's delete entry turns that state on, and the back button or a
 * finished delete turns it off and clears the selection. A conversation opens at once only when
 * PimApplication.authenticationIsSucceed is set; otherwise an EncryptionMessageAuthenticationJob
 * for the tapped position is run first.
 */
package com.evlevio.pim.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.MessageSettingActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.EncryptMessageManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.DelEncryptionMessageJob;
import com.evlevio.pim.core.threadpool.impl.EncryptionMessageAuthenticationJob;
import com.evlevio.pim.core.threadpool.impl.EncryptionMessageJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.message.EncodeMessageResponseMsgList;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.ui.adapter.message.EncryptionMessageListViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 加密短信列表
 */
public class EncryptionMessageListActivity extends ActivityView<EncryptionMessageListViewAdapter> {

    /**
     * The same instance initializeAdapter returns; the listeners and jobs below read this field
     * rather than the doCreate parameter, so it must be set before setupListener runs.
     */
    private EncryptionMessageListViewAdapter tempAdapter;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();
    /**
     * Built once per activity over the shared SqliteTemplate; it serves both the list reload
     * (queryAllShow) and the lookup of every row behind a selected smssign before deletion.
     */
    EncryptMessageManager manager = new EncryptMessageManager(sqliteTemplate);

    private Runner authenticationRunner;//运行时，判断是否被初始化，防止重复创建多个EncryptionMessageAuthenticationJob

    @Override
    protected EncryptionMessageListViewAdapter initializeAdapter() {
        tempAdapter = new EncryptionMessageListViewAdapter(this, null);
        return tempAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, EncryptionMessageListViewAdapter adapter) {
        // The listeners attach to views taken from getModel(), so setupListener runs only after
        // setup and setupView have built them.
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.setupView();
        setupListener();
    }

    @Override
    protected void doResume(EncryptionMessageListViewAdapter adapter) {
        super.doResume(adapter);
        // Runs on every resume, not only on create, so the list is re-read whenever the user
        // returns from a conversation or the new-message screen.
        setupViews();
    }

    private void setupListener() {

        //返回键
        tempAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 取消删除短信
                // In delete mode the back button leaves delete mode instead of closing the screen.
                // It clears the selection and redraws the rows so their checkboxes reset, then
                // shows the create button again.
                if (tempAdapter.getIsDelete()) {
                    tempAdapter.setIsDelete(false);
                    tempAdapter.getModel().getActionView().setVisibility(View.GONE);
                    tempAdapter.getSelectList().clear();
                    tempAdapter.getListAdapter().notifyDataSetChanged();
                    tempAdapter.getModel().getFloatCreateEncryptionMessageIcon().setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });

        //弹出下拉框
        tempAdapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 初始化popupview
                setupPopupView();
            }
        });

        // 全选按钮事件
        tempAdapter.getModel().getCheckAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any selection smaller than the list becomes a full one. For example, with 4 rows
                // and 1 selected the list is refilled with all 4 smssigns in row order. With 4 of
                // 4 selected the selection is emptied instead, so the button toggles.
                if (tempAdapter.getListAdapter().getDate().size() > tempAdapter.getSelectList().size()) { // 全选
                    tempAdapter.getSelectList().clear();
                    for (EncodeMessageResponseMsgList.EncryptMessage e : tempAdapter.getListAdapter()
                            .getDate()) {
                        tempAdapter.getSelectList().add(e.getSmssign());
                    }
                    tempAdapter.getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_checked);
                } else if (tempAdapter.getListAdapter().getDate().size() == tempAdapter.getSelectList().size()) { // 取消全选
                    tempAdapter.getSelectList().clear();
                    tempAdapter.getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_unchecked);
                }
                tempAdapter.getListAdapter().notifyDataSetChanged();
                // The count appears only when something is selected: an empty selection shows
                // "确定", and 3 selected rows show "确定(3)".
                String sum = tempAdapter.getSelectList().size() == 0 ? "" : "(" + tempAdapter.getSelectList().size() + ")";
                tempAdapter.getModel().getSubmit().setText("确定" + sum);
            }
        });

        tempAdapter.getModel().getList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View SelectView, int position, long id) {
                // In delete mode a tap toggles the row's smssign in the selection and never opens
                // the conversation.
                if (tempAdapter.getIsDelete()) {
                    List<String> smsList = tempAdapter.getSelectList();
                    EncodeMessageResponseMsgList.EncryptMessage message = tempAdapter.getListAdapter()
                            .getDate().get(position);
                    // Only the tapped row's checkbox image is changed directly; the other rows
                    // keep their current images, since no notifyDataSetChanged is called here.
                    ImageView listSelectionImage = (ImageView) SelectView.findViewById(R.id.check_messages);

                    if (smsList.contains(message.getSmssign())) {
                        listSelectionImage.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                        smsList.remove(message.getSmssign());
                    } else {
                        listSelectionImage.setBackgroundResource(R.drawable.ic_checkbox_checked);
                        smsList.add(message.getSmssign());
                    }
                    String sum = smsList.size() == 0 ? "" : "(" + smsList.size() + ")";
                    tempAdapter.getModel().getSubmit().setText("确定" + sum);

                    // Keeps the check-all icon in step with manual taps. With 3 rows, selecting
                    // the third makes the sizes equal, so the icon shows checked; removing one
                    // turns it back to unchecked.
                    if (smsList.size() == tempAdapter.getListAdapter().getDate().size()) {
                        tempAdapter.getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_checked);
                    } else {
                        tempAdapter.getModel().getCheckAll().setImageResource(R.drawable.ic_checkbox_unchecked);
                    }
                } else {
                    // Once authentication has succeeded in this process, taps open the
                    // conversation directly without running the authentication job.
                    if (PimApplication.authenticationIsSucceed) {
                        startSmsSignActivity(position);
                    } else {
                        // A new runner is built for each tap unless one is still running, so the
                        // job always carries the position of the tap that started it.
                        if (authenticationRunner == null || authenticationRunner.getStatus() != Runner.Status.RUNNING) {
                            authenticationRunner = new Runner(new EncryptionMessageAuthenticationJob(EncryptionMessageListActivity.this,
                                    position));
                        }
                        if (authenticationRunner.getStatus() == Runner.Status.RUNNING) {
                            // A tap that arrives while the earlier authentication job is still
                            // running only shows this toast, so at most one job runs at a time.
                            Toast.makeText(EncryptionMessageListActivity.this, "操作过于频繁", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        authenticationRunner.execute();
                    }
                }
            }
        });

        // 启动新建加密短信界面
        tempAdapter.getModel().getFloatCreateEncryptionMessageIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EncryptionMessageListActivity.this, NewEncryptionMessageActivity.class));
            }
        });

        tempAdapter.getModel().getSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is rejected before the loading dialog appears, so no empty
                // delete job is ever started.
                if (tempAdapter.getSelectList().size() <= 0) {
                    Toast.makeText(EncryptionMessageListActivity.this, "请选择要删除的短信", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Dialog loadingDialogs = DialogFactory.createLoadingDialog(EncryptionMessageListActivity.this);
                loadingDialogs.show();
                List<EncodeMessageResponseMsgList.EncryptMessage> messageIds = new ArrayList<EncodeMessageResponseMsgList.EncryptMessage>();
                // Each selected smssign may stand for several stored messages. All of them,
                // filtered by the current account's tag5, are gathered so the whole conversation
                // is deleted.
                for (String smsSign : tempAdapter.getSelectList()) {
                    messageIds.addAll(manager.queryAllBySmsSign(smsSign,
                            preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString()));
                }
                // The loading dialog stays up until this job completes, and onComplete is the only
                // place that closes it.
                new Runner(new DelEncryptionMessageJob(messageIds) {
                    @Override
                    public void onComplete(Runner.Info info, Object out) {
                        super.onComplete(info, out);
                        loadingDialogs.dismiss();
                        // After deletion the screen leaves delete mode the same way the back
                        // button does, and the list is re-read from the database so that removed
                        // conversations disappear.
                        tempAdapter.setIsDelete(false);
                        tempAdapter.getModel().getActionView().setVisibility(View.GONE);
                        tempAdapter.getSelectList().clear();
                        tempAdapter.getListAdapter().setDate(manager.queryAllShow());
                        tempAdapter.getListAdapter().notifyDataSetChanged();
                        tempAdapter.getModel().getFloatCreateEncryptionMessageIcon().setVisibility(View.VISIBLE);
                    }
                }).execute();
            }
        });
    }

    /**
     * Opens the conversation for the row at position, passing its smssign and the other party's
     * phone number under the extra keys the conversation screen reads.
     */
    public void startSmsSignActivity(int position) {
        Intent intent = new Intent(EncryptionMessageListActivity.this, EncryptionMessageConversationActivity.class);
        // 传递的参数分别是{短信标识，对方手机号码}
        intent.putExtra("flag_encryption_message_smssign",
                tempAdapter.getListAdapter().getDate().get(position).getSmssign());
        // isSendOrReceive decides which side of the message the current account is on. When it
        // returns true the account is the sender and the peer is recmobile; otherwise the peer is
        // sendmobile.
        if (tempAdapter.isSendOrReceive((String) preferenceKeyManager.getAccountSettings().syncAccount().get().tag5,
                tempAdapter.getListAdapter().getDate().get(position))) { // 当前账号是发件人
            intent.putExtra("flag_encryption_message_phonen_number",
                    tempAdapter.getListAdapter().getDate().get(position).getRecmobile());
        } else { // 当前账号是收件人
            intent.putExtra("flag_encryption_message_phonen_number",
                    tempAdapter.getListAdapter().getDate().get(position).getSendmobile());
        }
        EncryptionMessageListActivity.this.startActivity(intent);
    }

    private MiddleViewDropdownView middleViewDropdownView;

    /**
     * display popupviews
     */
    private void setupPopupView() {
        // Any earlier dropdown is dismissed before a new one is built, so repeated taps on the
        // header button never stack popups.
        if (middleViewDropdownView != null) {
            middleViewDropdownView.dismiss();
        }
        middleViewDropdownView = new MiddleViewDropdownView(EncryptionMessageListActivity.this,
                tempAdapter.getModel().getHeaderView().getRightView(), false, false, false);
        middleViewDropdownView.appendChild(0,
                "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击删除后设置状态为可处于删除编辑期
                middleViewDropdownView.dismiss();
                // Entering delete mode shows the action bar and hides the create button, and
                // starts with an empty selection. The redraw lets rows show their checkboxes for
                // the new mode.
                tempAdapter.setIsDelete(true);
                tempAdapter.getModel().getActionView().setVisibility(View.VISIBLE);
                tempAdapter.getSelectList().clear();
                tempAdapter.getListAdapter().notifyDataSetChanged();

                tempAdapter.getModel().getFloatCreateEncryptionMessageIcon().setVisibility(View.GONE);
            }
        });
        middleViewDropdownView.appendChild(0,
                "加密设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                middleViewDropdownView.dismiss();
                startActivity(new Intent(EncryptionMessageListActivity.this, MessageSettingActivity.class));
            }
        });
        // Dismissal needs no extra handling, because each entry already closes the popup itself
        // before acting.
        middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
    }

    private void setupViews() {
        tempAdapter.getModel().getHeaderView().setMiddleView("加密短信");
        // Loads the list off the UI thread. run stores the rows in the job's own field, and
        // onComplete then hands that same list to the list adapter and redraws it.
        new Runner(new BackgroundJob() {
            private List<EncodeMessageResponseMsgList.EncryptMessage> encryptMessages;
            @Override
            public Object run(Runner.Info info) {
                encryptMessages = manager.queryAllShow();
                return null;
            }

            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public void onComplete(Runner.Info info, Object out) {
                tempAdapter.getListAdapter().setDate(encryptMessages);
                tempAdapter.getListAdapter().notifyDataSetChanged();
            }
        }).execute();

        // A separate job is started on each resume and given both the activity and the adapter to
        // work on.
        EncryptionMessageJob encryptionMessageJob = new EncryptionMessageJob(this, tempAdapter);
        new Runner(encryptionMessageJob).execute();
    }

    @Override
    protected void doDestory(EncryptionMessageListViewAdapter adapter) {
        super.doDestory(adapter);
        // Cancels any authentication job still held so it stops after the screen is destroyed.
        // Clearing the reference makes the next screen instance start from a null runner.
        if (authenticationRunner != null) {
            authenticationRunner.cancel();
            authenticationRunner = null;
        }
    }
}
