package com.evlevio.pim.manager;

import android.database.Cursor;

import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.foundation.lang.model.message.Message;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.model.MessageType;

import java.util.List;

/**
 * Extends the message manager operations with sending text, chat listener registration, status
 * notification and chat or SMS notifications. It inherits every MessageConstant value. It works on
 * Cursors of messages, threads and drafts, and builds Message, MessageItem and ChatNotification
 * models from Cursor rows.
 */
public interface MessageFacadeManager extends MessageConstant {

    Cursor findMessages(MessageType filter);

    Cursor findMessageItems(MessageType filter, String threadId);

    /**
     * Takes an explicit read flag, unlike MessageManager's single-argument form, so it can mark a
     * message read or unread.
     */
    void readMessage(long rowId, boolean isRead);

    void favoriteMessage(long rowId, boolean favorite);

    void deleteMessage(long rowId);

    void sendTextMessage(String phoneNumber, String content);

    /**
     * Registered listeners are the ones notifyChatStatusChanged is meant to reach. Unregister with
     * the same instance that was registered.
     */
    void registerChatListener(ChatListener listener);

    void unRegisterChatListener(ChatListener listener);

    /**
     * Passes the item together with its new Status value.
     */
    void notifyChatStatusChanged(MessageItem messageItem, MessageItem.Status status);

    Message createMessage(Cursor cursor);

    MessageItem createMessageItem(Cursor cursor);

    long findMessageThreadId(String phoneNumber);

    Cursor findMessageItemsByThreadId(Long threadId);

    MessageItem findDraftItem(Long threadId);

    /**
     * A draft is saved against a thread id, a phone number and content. findDraftItem and
     * deleteDraftMessage read and remove it.
     */
    void saveDraftMessage(long threadId, String phoneNumber, String content);

    void deleteDraftMessage(MessageItem messageItem);

    void deleteMessageByThreadId(long threadId);

    void deleteMessagesByThreadIds(List<Long> selectedIds);

    /**
     * Overloaded: this form takes only the sending and sent flags, and the later form also takes a
     * prepared ChatNotification.
     */
    void createChatNotification(boolean isSending, boolean hasSent);
    boolean isFavoriteMessage(long rowId);

    ChatNotification createLatestSmsNotification ();

    int findClientSmsCount();

    /**
     * Builds a notification from a number, a name and a Long count.
     */
    ChatNotification createSmsNotification(String number, String name, Long count);
    void createChatNotification(ChatNotification chatNotification, boolean isSending, boolean hasSent);
}
