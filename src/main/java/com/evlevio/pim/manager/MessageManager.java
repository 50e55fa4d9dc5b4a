package com.evlevio.pim.manager;

import android.database.Cursor;

import com.evlevio.pim.foundation.lang.model.message.Message;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.model.MessageType;

import java.util.List;

/**
 * Message operations without the sending, listener or notification parts. It covers querying,
 * reading, favoriting, deleting, drafts and thread lookup, and it inherits MessageConstant.
 */
public interface MessageManager extends MessageConstant{

    public Cursor findMessages(MessageType filter);

    public Cursor findMessageItems(MessageType filter, String threadId);

    /**
     * Takes only a row id, with no read flag.
     */
    public void readMessage(long rowId);

    public void favoriteMessage(long rowId, boolean favorite);

    public void deleteMessage(long rowId);

    public Message createMessage(Cursor cursor);

    MessageItem createMessageItem(Cursor cursor);

    /**
     * Looks up the thread id for a phone number; findMessageItemsByThreadId then queries that
     * thread.
     */
    long findMessageThreadId(String phonNumber);

    Cursor findMessageItemsByThreadId(Long threadId);

    MessageItem findDraftItem(Long threadId);

    void saveDraftMessage(long threadId, String number, String content);

    void deleteDraftMessage(MessageItem messageItem);

    void deleteMessageByThreadId(long threadId);

    /**
     * Deletes every message in each listed thread id.
     */
    void deleteMessageByThreadIds(List<Long> selectedIds);
    boolean isFavoriteMessage(long rowId);

}
