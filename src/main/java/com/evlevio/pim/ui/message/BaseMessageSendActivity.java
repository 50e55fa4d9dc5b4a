/*
 * Abstract base screen for composing and sending text messages. It wires the send button, a
 * long-press menu on message rows and an attachment panel holding a smiley picker and a name-card
 * inserter. Subclasses supply recipients through populateMessageAddresses and can override
 * hasMultiUsers to switch sendTextMessage from an immediate single send to a batch send behind a
 * progress dialog. The contextClick message setting is true while the row menu is being built and
 * is reset to false on resume and when the menu closes. Name cards picked from contacts come back
 * through onActivityResult under CARD_CHOOSE_ACTION and are appended to the input box.
 */
package com.evlevio.pim.ui.message;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.SoundManager;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.ui.BaseMultiChooseActivity;
import com.evlevio.pim.ui.contact.ContactMultiChooseActivity;
import com.evlevio.pim.ui.view.SmileView;
import com.britero.foundation.share.model.NameCard;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.ListItem;
import com.galdador.foundation.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发送短信基类
 */
abstract public class BaseMessageSendActivity extends BaseMultiChooseActivity {

    /**
     * Null until setupActionView runs; sendTextMessage checks for null before clearing input,
     * while the name-card paths append to it directly.
     */
    protected MessageActionView actionView;
    /**
     * Attachment panel whose VISIBLE or GONE state is the open or closed flag that
     * toggleMessageAttachmentView flips and onBackPressed reads.
     */
    private ViewGroup messagePanelView;
    /**
     * Assigned only inside SmileBuilder.build, so it stays null unless setupPanelView ran;
     * onBackPressed checks for null before using it.
     */
    private SmileView smileView;
    /**
     * The hh pattern is a 12-hour clock with no AM/PM marker, so 14:05 formats as 02:05.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");

    /**
     * 删除
     */
    protected static final int CONTEXT_MENU_DELETE_ITEM = 0;
    /**
     * 复制
     */
    protected static final int CONTEXT_MENU_COPY_ITEM = 1;
    /**
     * 重发
     */
    protected static final int CONTEXT_MENU_RESENT_ITEM = 2;
    /**
     * 转发
     */
    protected static final int CONTEXT_MENU_FORWARD_ITEM = 3;
    /**
     * 查看信息详情
     */
    protected static final int CONTEXT_MENU_VIEW_ITEM = 4;
    /**
     * Request code for the contact chooser opened by VcardBuilder; onActivityResult matches on it.
     */
    protected static final int CARD_CHOOSE_ACTION = 99;

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the contextClick flag each time the screen returns to the foreground, so a flag
        // left set while away does not persist.
        preferenceKeyManager.getMessageSettings().contextClick().set(false);
    }

    /**
     * 长按listItem弹出的contextMenu
     */
    protected View.OnCreateContextMenuListener messageContextMenuListener = new View.OnCreateContextMenuListener() {
        // menuInfo is cast to AdapterContextMenuInfo and the row to ListItem, so this listener
        // only works on adapter rows whose inner view carries a MessageItem tag.
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

            // Stays true while the menu is open; onContextMenuClosed and onResume set it back to
            // false.
            preferenceKeyManager.getMessageSettings().contextClick().set(true);
            menu.setHeaderTitle(R.string.message_choose_title);
            // 获取列表里被长按的listItem
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            ListItem listItem = (ListItem) info.targetView;
            // 获取ListItem里被传入的内容
            final MessageItem chatItem = (MessageItem) listItem.getView().getTag();
            // Clears any existing entries so only the entries added below are shown.
            menu.clear();
            // Resend is offered only for outgoing messages; the order values 1 to 5 fix the
            // display order, so for an incoming message the menu starts with forward.
            if (chatItem.isOutgoing()) {
                menu.add(Menu.FIRST, CONTEXT_MENU_RESENT_ITEM, 1, "重发");
            }
            menu.add(Menu.FIRST, CONTEXT_MENU_FORWARD_ITEM, 2, "转发");
            menu.add(Menu.FIRST, CONTEXT_MENU_COPY_ITEM, 3, "复制文本内容");
            menu.add(Menu.FIRST, CONTEXT_MENU_VIEW_ITEM, 4, "查看信息详情");
            menu.add(Menu.FIRST, CONTEXT_MENU_DELETE_ITEM, 5, "删除");
        }
    };

    /**
     * 使contextMenu关闭后,重置成false
     *
     * @param menu contextMenu
     */
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
        // Pairs with the set(true) in messageContextMenuListener.
        preferenceKeyManager.getMessageSettings().contextClick().set(false);
    }

    /**
     * contextMenu选中后不同项的执行事项
     *
     * @param item contextMenu里内容项
     * @return 不管点开哪一项，最后返回超类方法
     */
    public boolean onContextItemSelected(MenuItem item) {
        // The MessageItem is not kept between the two callbacks, so it is read again from the row
        // tag the same way the listener did.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        ListItem listItem = (ListItem) info.targetView;
        // 获取ListItem里被传入的内容
        final MessageItem chatItem = (MessageItem) listItem.getView().getTag();

        // Item ids are the CONTEXT_MENU_* constants added in messageContextMenuListener; any other
        // id skips the switch and only reaches the superclass call.
        switch (item.getItemId()) {
            case CONTEXT_MENU_DELETE_ITEM: {
                DialogFactory.createConfirmDialog(this, R.string.message_delete_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Deletion happens inside the dialog's click listener, not at the moment
                        // the menu item is picked.
                        messageFacadeManager.deleteMessage(chatItem.getId());
                    }
                }).show();
                break;
            }
            case CONTEXT_MENU_COPY_ITEM: {
                ClipboardManager ClipMan = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Only the message body is copied, not its address or date.
                ClipMan.setText(chatItem.getBody());
                Toast.makeText(this, "文字已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
            }
            case CONTEXT_MENU_RESENT_ITEM: {
                // Goes through the one-address overload, so the same blank-body check and
                // signature rule apply as for a new message.
                sendTextMessage(chatItem.getAddress(), chatItem.getBody());
                break;
            }
            case CONTEXT_MENU_FORWARD_ITEM: {
                // Forward opens MessageEditActivity with the body in extra_message_content;
                // recipients are chosen there.
                startActivity(new Intent(this, MessageEditActivity.class).putExtra("extra_message_content", chatItem.getBody()));
                break;
            }
            case CONTEXT_MENU_VIEW_ITEM: {
                // Labels switch on isIncoming between sender/receive time and recipient/send time;
                // the message type text is fixed.
                DialogFactory.createAlertDialog(this,
                        String.format("\n %s：%s \n %s：%s \n 信息类型：%s",
                                chatItem.isIncoming() ? "发送者" : "接收者",
                                chatItem.getAddress(),
                                chatItem.isIncoming() ? "接收时间" : "发送时间",
                                DateUtils.middleFormat(chatItem.getDate()),
                                "短信")).show();
                break;
            }
        }

        return super.onContextItemSelected(item);
    }

    /**
     * Must run after a layout containing editContent and smsSend is set, because the looked-up
     * views are used without null checks.
     */
    protected void setupActionView() {
        actionView = new MessageActionView();
        actionView.messageEditTextView = (EditText) findViewById(R.id.editContent);
        actionView.sendView = findViewById(R.id.smsSend);
        actionView.sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden before validation, so it closes even when no recipient is
                // given.
                hideKeyBoard(actionView.messageEditTextView);

                final List<String> messageAddresses = populateMessageAddresses();

                if (messageAddresses == null || messageAddresses.size() == 0) {
                    Toast.makeText(BaseMessageSendActivity.this, "请输入信息发送人", Toast.LENGTH_SHORT).show();
                } else {
                    sendTextMessage(messageAddresses, actionView.getInputText());
                    // The input is cleared here right after the call, even if sendTextMessage
                    // rejected a blank body, and it covers the multi-user path, which does not
                    // call clearInputText.
                    actionView.messageEditTextView.setText("");
                }
            }
        });
    }

    /**
     * Subclasses return the recipients for the send button; null or an empty list makes the button
     * show a toast instead of sending.
     */
    abstract protected List<String> populateMessageAddresses();

    private void sendTextMessage(String address, String body) {
        // Wraps the single address in a fixed-size one-element list.
        sendTextMessage(Arrays.asList(address), body);
    }

    /**
     * Checks for an empty recipient list first and then for a blank body, each with its own toast;
     * otherwise it adds the signature and either batch-sends behind a progress dialog when
     * hasMultiUsers is true or sends directly.
     */
    protected void sendTextMessage(final List<String> messageAddresses, String body) {

        if (messageAddresses == null || messageAddresses.size() == 0) {
            Toast.makeText(this, "收信人不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (StringUtils.isBlank(body)) {
                Toast.makeText(this, "信息内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                String signatureContent = "";
                boolean enableSignatrue = preferenceKeyManager.getMessageSettings().enableSignature().get();
                if (enableSignatrue) {
                    signatureContent = preferenceKeyManager.getMessageSettings().signature().get();
                }
                // The signature is appended after a newline only when it is non-blank and the body
                // does not already end with it. For example, body "hi" with signature "sig"
                // becomes "hi\nsig", and resending "hi\nsig" leaves it unchanged.
                if (StringUtils.isNotBlank(signatureContent) && !StringUtils.endsWith(body, signatureContent)) {
                    logger.info(("message send with signature:" + signatureContent));
                    body += "\n" + signatureContent;
                }

                if (hasMultiUsers()) {
                    // body is reassigned above, so a final copy is needed for use inside the
                    // anonymous callback.
                    final String finalAppendContent = body;

                    DialogFactory.createProgressDialog(this, "信息发送中,请稍候...", new DialogFactory.ProgressDialogCallback.Adapter() {

                        @Override
                        public void onShow(ProgressDialog progressDialog) {
                            // Sends one message per address, in list order.
                            for (String messageAddress : messageAddresses) {
                                messageFacadeManager.sendTextMessage(messageAddress, finalAppendContent);
                            }
                            try {
                                // Waits 1200 ms (1400 - 200) after sending, keeping the dialog up;
                                // an interruption only prints the stack trace and continues.
                                Thread.sleep(1400 - 200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                            // With exactly one recipient the conversation for that address is
                            // opened; with several the screen just finishes.
                            if (messageAddresses.size() == 1) {
                                String messageAddress = messageAddresses.get(0);
                                long messageThreadId = messageFacadeManager.findMessageThreadId(messageAddress);
                                Intent intent = new Intent(BaseMessageSendActivity.this, MessageSendActivity.class);
                                // The thread id is passed as a String, not a long.
                                intent.putExtra("extra_message_thread_id", String.valueOf(messageThreadId));
                                intent.putExtra("extra_message_address", messageAddress);
                                // NO_HISTORY keeps the opened conversation off the back stack once
                                // the user leaves it; CLEAR_TOP removes activities above an
                                // existing instance of it.
                                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }

                            // Runs after either branch, so this screen always closes after a
                            // multi-user send.
                            finish();
                        }
                    }).show();
                } else {
                    // In this path only the first address of the list is used.
                    messageFacadeManager.sendTextMessage(messageAddresses.get(0), body);
                    if (actionView != null) {
                        actionView.clearInputText();
                    }
                    // The send sound plays only in the single-send path.
                    soundManager.play(SoundManager.Type.SEND_MESSAGE);
                }
            }
        }
    }

    /**
     * Default for the single-send path; subclasses return true to use the batch dialog.
     */
    protected boolean hasMultiUsers() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the smiley picker, then the attachment panel, and only then falls
        // through to the default back action.
        if (smileView != null && smileView.isShown()) {
            smileView.toggle();
            return;
        }
        if (messagePanelView != null && messagePanelView.getVisibility() == View.VISIBLE) {
            toggleMessageAttachmentView();
        } else {
            super.onBackPressed();
        }
    }

    private void toggleMessageAttachmentView() {
        // True when the panel is currently GONE; any other visibility, INVISIBLE included, counts
        // as open and leads to hiding it.
        boolean showAttachmentView = messagePanelView.getVisibility() == View.GONE;
        ImageView attachmentImageView = (ImageView) findViewById(R.id.smsAttachment);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_sms_attachment);

        // The background and icon change together with the panel, so the attachment button looks
        // focused while the panel is open.
        layout.setBackgroundResource(showAttachmentView ? R.drawable.bg_message_attachment_focus : R.drawable.transparent);
        attachmentImageView.setImageResource(showAttachmentView ? R.drawable.sms_attachment_focus : R.drawable.sms_attachment);

        messagePanelView.setVisibility(showAttachmentView ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up the panel, binds the attachment button to toggle it, and then builds the smiley and
     * name-card sub-panels; all of these view ids must exist in the current layout.
     */
    protected void setupPanelView() {
        messagePanelView = ((ViewGroup) findViewById(R.id.layout_message_panel));
        findViewById(R.id.smsAttachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMessageAttachmentView();
            }
        });
        MessagePanelFactory messagePanelFactory = new MessagePanelFactory(this);
        messagePanelFactory.build();
    }


    /**
     * Each build call recreates the builder list and runs the smiley builder, then the name-card
     * builder.
     */
    protected class MessagePanelFactory {

        private List<MessagePanelBuilder> messagePanel;
        private Activity context;

        public MessagePanelFactory(Activity context) {
            this.context = context;
        }

        private void initBuilders() {
            messagePanel = new ArrayList<MessagePanelBuilder>();
            messagePanel.add(new SmileBuilder());
            messagePanel.add(new VcardBuilder());
        }

        public void build() {
            initBuilders();
            for (MessagePanelBuilder panelBuilder : messagePanel) {
                panelBuilder.build();
            }
        }

        /**
         * Binds the SmileView to editContent so picked smileys go into the input, starts it
         * hidden, and makes panel_smile toggle it; it also fills the outer smileView field.
         */
        private class SmileBuilder implements MessagePanelBuilder {

            @Override
            public void build() {
                final EditText messageEditTextView = (EditText) context.findViewById(R.id.editContent);
                smileView = (SmileView) context.findViewById(R.id.layout_smile);
                smileView.setupView(messageEditTextView);
                smileView.hidePanel();
                View smileButton = context.findViewById(R.id.panel_smile);
                smileButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        smileView.toggle();
                    }
                });
            }

            @Override
            public View getView() {
                return smileView;
            }
        }

        private class VcardBuilder implements MessagePanelBuilder {

            private View vcardView;
            /**
             * Choice 0 inserts the user's own card; any other index opens the contact chooser.
             */
            String[] array = {"我的名片", "其他联系人名片"};

            @Override
            public void build() {
                vcardView = context.findViewById(R.id.panel_vcard);

                vcardView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DialogFactory.createChooseDialog(context, "请选择插入的名片", array, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // When no own card is found a toast is shown; otherwise its
                                    // vcard text plus a newline is appended at the end of the
                                    // input.
                                    NameCard myNameCard = mediaFileManager.findNameCard();
                                    if (myNameCard == null) {
                                        Toast.makeText(BaseMessageSendActivity.this, "我的名片内容为空！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(userManager.createContactVcard(myNameCard.getContact())).append("\n");
                                        actionView.messageEditTextView.append(sb.toString());
                                    }
                                } else {
                                    Intent intent2 = new Intent(BaseMessageSendActivity.this, ContactMultiChooseActivity.class);
                                    intent2.putExtra("extra_send_vcard", true);
                                    intent2.putExtra("extra_send_vcard_callback", true);
                                    // The chosen card comes back through onActivityResult with
                                    // this request code.
                                    startActivityForResult(intent2, CARD_CHOOSE_ACTION);
                                }
                            }
                        }).show();
                    }
                });
            }

            @Override
            public View getView() {
                return vcardView;
            }
        }
    }

    /**
     * build binds a sub-panel's views and getView returns the bound view, which is null until
     * build has run.
     */
    interface MessagePanelBuilder {

        public void build();

        public View getView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results from the name-card chooser are handled; the vcard text in
        // extra_send_vcard_message is appended to the input.
        if (requestCode == CARD_CHOOSE_ACTION && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String vcard = bundle.getString("extra_send_vcard_message");
                actionView.messageEditTextView.append(vcard);
            }
        }
    }

    /**
     * message输入接口
     */
    class MessageActionView {

        /**
         * Both fields are filled by setupActionView.
         */
        public EditText messageEditTextView;
        public View sendView;

        public void clearInputText() {
            messageEditTextView.getText().clear();
        }

        public String getInputText() {
            // Whitespace-only input becomes an empty string, so the blank-body check in
            // sendTextMessage rejects it.
            return StringUtils.trimToEmpty(messageEditTextView.getText().toString());
        }
    }
}
