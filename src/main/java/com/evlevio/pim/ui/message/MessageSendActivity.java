package com.evlevio.pim.ui.message;

import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.ChatListener;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.ui.view.ChatListItem;
import com.evlevio.pim.ui.view.HeaderView;
import com.britero.cache.model.ContactCacheItem;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.BackgroudJob;
import com.galdador.foundation.ui.FoundationListAdapter;
import com.galdador.foundation.ui.FoundationListView;

/**
 * 与一个号码的短信会话：逐条显示往来短信，底部输入回复；离开时保存未发送的草稿。
 * 由 extra_message_thread_id 与 extra_message_address 指定会话。
 */
public class MessageSendActivity extends BaseMessageSendActivity {

    private long threadId;

    private String address;

    private final ChatListener chatListener = new ChatListener() {
        public void onSending(MessageItem messageItem) {
            refresh();
        }

        public void onSend(MessageItem messageItem) {
            refresh();
        }

        public void onReceiving(MessageItem messageItem) {
        }

        public void onReceived(MessageItem messageItem) {
            refresh();
        }

        public void onRemove(MessageItem messageItem) {
            refresh();
        }
    };

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.message_send_activity);
        Object thread = getIntentExtraByKey("extra_message_thread_id");
        address = getStringIntentExtra("extra_message_address");
        threadId = thread == null ? 0 : Long.parseLong(String.valueOf(thread));
        if (threadId <= 0 && StringUtils.isNotBlank(address)) {
            threadId = messageFacadeManager.findMessageThreadId(address);
        }
        headerView = (HeaderView) findViewById(R.id.header_view);
        ContactCacheItem contact = localCacheManager.findItemByPhone(address);
        headerView.setMiddleView(contact == null ? address : contact.getDisplayName());
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setupPanelView();
        setupActionView();
        listView = (FoundationListView) findViewById(R.id.message_send_listview);
        listView.setOnCreateContextMenuListener(messageContextMenuListener);
        listView.builder().setAdapter(new ChatAdapter()).setBackgroundJob(new BackgroudJob.Adapter() {
            @Override
            public Cursor run() {
                return messageFacadeManager.findMessageItemsByThreadId(threadId);
            }

            @Override
            public void onComplete(Cursor cursor) {
                if (cursor != null) {
                    onPreparedCursor(cursor);
                    listView.setSelection(cursor.getCount() - 1);
                }
            }
        });
        MessageItem draft = messageFacadeManager.findDraftItem(threadId);
        if (draft != null && saveMessageOnExit()) {
            actionView.messageEditTextView.setText(draft.getBody());
            messageFacadeManager.deleteDraftMessage(draft);
        }
        messageFacadeManager.registerChatListener(chatListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (saveMessageOnExit() && actionView != null && StringUtils.isNotBlank(actionView.getInputText())) {
            messageFacadeManager.saveDraftMessage(threadId, address, actionView.getInputText());
        }
    }

    @Override
    protected void onDestroy() {
        messageFacadeManager.unRegisterChatListener(chatListener);
        super.onDestroy();
    }

    private void refresh() {
        if (listView != null) {
            listView.schedule();
        }
    }

    @Override
    protected List<String> populateMessageAddresses() {
        return Arrays.asList(address);
    }

    /** 短信内容中的网址、号码是否可点击。 */
    protected boolean showContentLinks() {
        return true;
    }

    /** 离开页面时是否把未发送的内容存为草稿。 */
    protected boolean saveMessageOnExit() {
        return true;
    }

    /** 新建列表项视图时调用。 */
    protected void onBindNewView(ChatListItem view) {
    }

    /** 每次填充列表项后调用，rowId 为短信 id。 */
    protected void onBindListItem(ChatListItem view, long rowId) {
    }

    /** 查询完成后调用。 */
    protected void onPreparedCursor(Cursor cursor) {
    }

    private class ChatAdapter extends FoundationListAdapter<ChatListItem, Long> {

        public ChatAdapter() {
            super(MessageSendActivity.this, null, R.layout.chat_list_item);
        }

        @Override
        protected void bindListItemView(ChatListItem listItem) {
            onBindNewView(listItem);
        }

        @Override
        protected Long populateListItem(ChatListItem listItem, Context context, Cursor cursor) {
            MessageItem item = messageFacadeManager.createMessageItem(cursor);
            if (item.isIncoming()) {
                messageFacadeManager.readMessage(item.getId(), true);
            }
            listItem.setContent(MessageSendActivity.this, item, showContentLinks(), cursor.isLast());
            listItem.setTag(item);
            onBindListItem(listItem, item.getId());
            return item.getId();
        }
    }
}
