/*
 * Contract for reading and changing the device's SMS and MMS data. Threads, messages, drafts and
 * parts are found as Cursor results, and cursor rows are converted into MessageInfo,
 * MessageThread, MessagePart and ShortMessage models. Other methods mark messages read or
 * favourite, delete them and build chat notifications. notifyChatStatusChanged sits beside
 * register and unregister methods for ChatListener objects. MessageCacheManager relies on
 * findAllRecipients and getCanonicalAddresses to fill its recipient-address cache and to answer
 * when that cache cannot.
 */
package com.evlevio.pim.core.manager;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;

import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessagePart;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends Serializable, so every implementing class is serializable, and its non-transient fields
 * must be serializable too for serialization to succeed.
 */
public interface MessageManager extends Serializable {
    /**
     * 删除短信或彩信
     * 
     * @param messageId
     */
    public void deleteMessage(long messageId);

    /**
     * Takes a Set, so duplicate ids are collapsed before the call.
     */
    public void batchDeleteSms(Set<Long> smsIds);

    /**
     * 发送短信
     */
    @TargetApi(4)
    void sendTextMessage(Context context, String number, long thread_id, String content, int key);

    /**
     * 根据Id查找会话
     * 
     * @param threadId
     * @return
     */
    Cursor findMessageById(long threadId);

    /**
     * 通过联系人取信息
     * 
     * @param address
     * @param threadId
     * @return
     */
    Cursor findSms(Long threadId, String address);

    /**
     * 根据MessageId 取得ThreadId
     * 
     * @return
     */
    long findThreadIdByMessageId(long messageId);

    /**
     * 根据MessageId 标记信息为已读
     * 
     * @return
     */
    void readMessage(long messageId, boolean isRead);

    /**
     * SMS and MMS rows each have their own converter; both return MessageInfo, so use the one that
     * matches the cursor's source.
     */
    MessageInfo smsCursorToMessage(Cursor cursor);

    MessageInfo mmsCursorToMessage(Cursor cursor);

    /**
     * 按日期分组整理消息列表
     * 
     * @param threadId
     */
    ListCursor<MessageInfo> parseDateGroupedSmsList(long threadId);

    Cursor deleteGroupedSmsList(long threadId);

    void createChatNotification(boolean play, boolean vibrate);

    /**
     * 获取最新的消息,用于通知栏显示
     * 
     * @return
     */
    ChatNotification createLatestSmsNotification();

    /**
     * Overload of findSms that takes only the thread id.
     */
    Cursor findSms(Long threadId);

    /**
     * 查找一段时间内发给某个号码的短信
     * 
     * @param mobileNumber
     * @param date
     * @param account
     * @return
     */
    Cursor findNewSmsItem(String mobileNumber, String date, Long account);

    Cursor findMms(Long threadId);

    /**
     * 查找草稿thread_id
     * 
     * @param account
     * @return
     */
    int getThreadId(String account);

    /**
     * 删除草稿thread_id
     * 
     * @param threadId
     */
    public void deleteDraft(long threadId, long messageId);

    /**
     * 删除草稿thread_id
     * 
     * @param address
     */
    void deleteDraft(String address);

    /**
     * 清空草稿thread_id
     * 
     * @param cursor
     */
    void removeAllDraft(Cursor cursor, long threadId);

    public MessageInfo addDraft(MessageInfo messageInfo);

    /**
     * Takes the message and its new MessageInfo.SmsStatus; ChatListener objects are added and
     * removed by the two methods that follow.
     */
    void notifyChatStatusChanged(MessageInfo sms, MessageInfo.SmsStatus status);

    void registerChatListener(ChatListener chatListener);

    void unRegisterChatListener(ChatListener chatListener);

    public Cursor searchDraftMessage(String key);

    public Cursor searchDraftMessage(long threadId);

    /**
     * 是否存在未读聊天信息
     * 
     * @return
     */
    boolean hasUnreadMessages();

    /**
     * 获取短信数量
     */
    int findClientSmsCount();

    /**
     * 获取所有的短信的Cursor
     */
    Cursor findAllSms();

    /**
     * 根据手机号查找短信数目
     * 
     * @param identify
     * @return
     */
    public int findClientSmsCountByAddress(String identify);

    /**
     * 更新新短信为已读
     * 
     * @param smsItemId
     */
    public void readSingleMessage(long smsItemId);

    /**
     * 标记信息为未读
     * 
     * @param smsItemId
     */
    public void unReadMessage(long smsItemId);

    /**
     * 获取MessagePart的Cursor
     * 
     * @return
     */
    public Cursor getMessagePartById(long smsItemId);

    /**
     * 更新彩信和短信的名字
     * 
     * @param normalizeAddress
     */
    public void updateDateOfThread(Set<String> normalizeAddress);

    /**
     * 获取当前多方会议的会话列表的所需的全部会话信息，其中包括短信和彩信
     * 
     * @return
     */
    public Cursor searchMsgs(String identify, boolean isCache);

    /**
     * 获取多方会议的会话列表所需要的数据
     */
    public MessageThread SearchCursorToMessageThread(Cursor cursor);

    public boolean hasNotificationMessages();

    public boolean hasUnreadNotifications();

    public HashMap<String, KeyValuePare> findOftenAddress();

    public HashMap<String, KeyValuePare> findOftenAddressAll();

    /**
     * 获取所有短信数量
     */
    public int findAllClientSmsCount();

    /**
     * 获取少于一分钟未变的或者未存储手机号的联系人
     * 
     * @return
     */
    public Cursor findThreadCursor();

    /**
     * 查找当前unread项是否有Item
     * 
     * @return
     */
    public Cursor findUnreadItem(boolean items);

    /**
     * 查找一段时间内发给某个号码的短信
     */
    public Cursor findLastSms(Long currentTime, String address);

    public Cursor findNotificationMessages();

    public int getNewSmsCountByThreadId(long smsItemId);

    public Map<Long, List<MessageInfo>> loadCacheMsgForSearch();

    long insertSendSms(MessageInfo message);

    long updateSMSBox(MessageInfo message);

    /**
     * 根据几个参数在sms数据库中查找信息
     * 
     * @param c
     * @return
     */
    public ShortMessage toShortMessage(Cursor c);

    public Cursor searchFavoriteMessage();

    public void favoriteMessage(long messageId, boolean isLike);

    public Cursor findThreads(boolean unread);

    /**
     * Overload of the no-argument findThreadCursor that takes a MessageSort and whether unread
     * threads come first.
     */
    Cursor findThreadCursor(MessageSort sortType, boolean unRedFirst);

    /**
     * Together with threadCursorTransformer, builds MessageThread from a thread cursor, while
     * SearchCursorToMessageThread handles search cursors.
     */
    MessageThread threadCursorToMessageThread(Cursor c);

    MessageThread threadCursorTransformer(Cursor c);

    public Cursor findUnreadThreads();

    /**
     * MessageCacheManager passes a single recipient id written as a decimal string and uses the
     * returned string as that recipient's address.
     */
    public String getCanonicalAddresses(String ids);

    public void deleteMessageByThreadIds(List<Long> threadIds);

    /**
     * Differs from readMessage(long, boolean) only by arity; its long is a thread id rather than a
     * message id, so passing a message id here is not the same call.
     */
    public void readMessage(long threadId);

    public void addSms(ShortMessage shortMessage);

    public boolean identity(String address, ShortMessage sms, Set<ShortMessage> caches);

    public Cursor findGeneralMessages();

    /**
     * MessageCacheManager reads _id as a long and address as a string from every row, so the
     * returned cursor must carry both columns.
     */
    public Cursor findAllRecipients();
    
    public boolean belongToNotificationMsg(String identify);

    public MessagePart msgPartCursorToMessagePart(Cursor msgPart);

    public String getContactNameFromPhoneNum(Context mContext, String address);

}
