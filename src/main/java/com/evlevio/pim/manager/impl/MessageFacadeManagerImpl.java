package com.evlevio.pim.manager.impl;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.manager.ChatListener;
import com.evlevio.pim.manager.MessageFacadeManager;
import com.evlevio.pim.manager.MessageManager;
import com.evlevio.pim.manager.PimNotificationManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.SoundManager;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.foundation.lang.model.message.Message;
import com.evlevio.pim.model.MessageItem;
import com.evlevio.pim.model.MessageItem.Status;
import com.evlevio.pim.model.MessageItem.Type;
import com.evlevio.pim.model.MessageType;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.HomeActivity;
import com.evlevio.pim.ui.message.MessageSendActivity;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.share.model.ShortMessage;
import com.britero.foundation.utils.EncryptUtils;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncShortMessageManager;
import com.britero.synclib.proto.model.Stat;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.ListCursor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MessageFacadeManagerImpl extends BaseManager implements MessageFacadeManager {

    public static final int CHAT_NOTIFICATION_ID = 20120918;

    public static final String SMS_SENT_ACTION = "SMS_SENT";
    public static final String SMS_DELIVER_ACTION = "SMS_DELIVERED";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private List<ChatListener> chatListeners = new ArrayList<ChatListener>();

    @Dependency
    protected MessageManager messageManager;

    @Dependency
    protected PimNotificationManager pimNotificationManager;

    @Dependency
    protected PreferenceKeyManager preferenceKeyManager;

    @Dependency
    protected SmsManager smsManager;

    @Dependency
    protected SoundManager soundManager;

    @Dependency
    protected CacheManager cacheManager;

    private Notification notification;

    private boolean chatNotificationShown;

    protected NotificationManager androidNotificationManager = ManagerFactory.getInstance()
            .getNotificationManager();
    
    protected SyncShortMessageManager syncShortMessageManager = SyncManagerFactory.getInstance().getSyncShortMessageManager();

    @Override
    public void registerChatListener(ChatListener chatListener) {
        chatListeners.add(chatListener);
    }

    @Override
    public void unRegisterChatListener(ChatListener chatListener) {
        chatListeners.remove(chatListener);
    }

    private void notifyChatListeners(Closure<ChatListener> closure) {
        if (chatListeners != null && chatListeners.size() > 0) {
            for (ChatListener chatListener : chatListeners) {
                closure.execute(chatListener);
            }
        }
    }

    @Override
    public void notifyChatStatusChanged(final MessageItem messageItem, final MessageItem.Status status) {
        notifyChatListeners(new Closure<ChatListener>() {
            @Override
            public void execute(ChatListener chatItemListener) {
                if (status == MessageItem.Status.SENDING) {
                    chatItemListener.onSending(messageItem);
                } else if (status == MessageItem.Status.SENT) {
                    chatItemListener.onSend(messageItem);
                } else if (status == MessageItem.Status.RECEIVING) {
                    chatItemListener.onReceiving(messageItem);
                } else if (status == MessageItem.Status.RECEIVED) {
                    chatItemListener.onReceived(messageItem);
                }
            }
        });
    }

    public Cursor findUnreadItem() {
        Uri uri = Uri.parse("content://sms/inbox");
        return contentResolver.query(uri, new String[] {
                "_id", // 0
                "address", // 1
                "body", // 2
                "date", // 3
                "thread_id" // 4
        }, "read = 0", null, "date desc");
    }

    private void createChatNotification(String tickerText, String title, String description,
            Intent clickIntent) {
        android.app.Notification notification = new android.app.Notification();
        notification.icon = Notification.TYPE.CHAT.getIcon();
        notification.tickerText = tickerText;
        notification.when = System.currentTimeMillis();
        Context applicationContext = context.getApplicationContext();
        PendingIntent intent = PendingIntent.getActivity(context, Notification.TYPE.CHAT
                .getNotificationId(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
        notification.setLatestEventInfo(applicationContext, title, description, intent);
        androidNotificationManager.notify(Notification.TYPE.CHAT.getNotificationId(), notification);
    }

    @Override
    public ChatNotification createLatestSmsNotification() {
        ChatNotification notification = new ChatNotification();
        Cursor c = findUnreadItem();
        if (c != null) {
            final ChatNotification smsChatNotification = new ChatNotification();
            CursorTemplate.each(c, new Closure<Cursor>() {
                @Override
                public void execute(Cursor cursor) {
                    if (smsChatNotification.getLastTime() == null) {
                        ContactCacheItem cacheItem = getLocalCacheManager().findItemByPhone(
                                cursor.getString(1));

                        smsChatNotification.setTotal(cursor.getCount());
                        smsChatNotification.setLastAddress(cursor.getString(1));
                        smsChatNotification.setLastOriginator(cacheItem == null ? cursor
                                .getString(1) : cacheItem.getDisplayName());
                        smsChatNotification.setLastContent(cursor.getString(2));
                        smsChatNotification.setLastTime(cursor.getLong(3));
                        smsChatNotification.setIdentify(cursor.getLong(4));
                        smsChatNotification.setTarget(cursor.getLong(0));
                    } else {
                        String originator = cursor.getString(1);
                        if (!smsChatNotification.isMoreThanOneOriginator()) {
                            smsChatNotification.setMoreThanOneOriginator(StringUtils.equals(
                                    smsChatNotification.getLastAddress(), originator) ? false : true);
                        }
                    }
                }
            });
            notification = smsChatNotification;
        }
        return notification;
    }

    public Cursor findNewSmsItem(String content, String address, Long time) {

        Uri uri = Uri.parse("content://sms/inbox");
        logger.debug("message receive#query" + content + " -- " + address + " -- " + time);
        return contentResolver.query(uri, new String[] {
                "_id", // 0
                "address", // 1
                "body", // 2
                "date", // 3
                "thread_id" // 4
        }, "read = 0 and body like ? and address = ?", new String[] {
                "%" + content + "%", String.valueOf(address)
        }, "date desc");
    }

    @Override
    public ChatNotification createSmsNotification(String content, String address, Long time) {
        final ChatNotification notification = new ChatNotification();
        Cursor c = findNewSmsItem(content, address, time);
        if (c != null) {
            logger.debug("message receive#findNewSmsItem Cursor = " + c.getCount());
            CursorTemplate.each(c, new Closure<Cursor>() {
                @Override
                public void execute(Cursor cursor) {
                    if (notification.getLastTime() == null) {
                        ContactCacheItem cacheItem = getLocalCacheManager().findItemByPhone(
                                cursor.getString(1));

                        notification.setTotal(cursor.getCount());
                        notification.setLastAddress(cursor.getString(1));
                        notification.setLastOriginator(cacheItem == null ? cursor.getString(1)
                                : cacheItem.getDisplayName());
                        notification.setLastContent(cursor.getString(2));
                        notification.setLastTime(cursor.getLong(3));
                        logger.debug("message receive#findNewSmsItem setLastTime = "
                                + notification.getLastTime());
                        notification.setIdentify(cursor.getLong(4));
                        notification.setTarget(cursor.getLong(0));

                    } else {
                        String originator = cursor.getString(1);
                        if (!notification.isMoreThanOneOriginator()) {
                            notification.setMoreThanOneOriginator(StringUtils.equals(
                                    notification.getLastAddress(), originator) ? false : true);
                        }
                    }
                }
            });
        }
        return notification;
    }

    @Override
    public void createChatNotification(boolean playSound, boolean silentUpdateTicker) {
        this.createChatNotification(createLatestSmsNotification(), playSound, silentUpdateTicker);
    }

    @Override
    public void createChatNotification(ChatNotification chatNotification, boolean playSound,
            boolean silentUpdateTicker) {

        if (!silentUpdateTicker || chatNotificationShown) {
            if (!silentUpdateTicker) {
                notification = null;
            }
            if (chatNotification.getTotal() > 0) {
                if (playSound) {
                    String soundUri = preferenceKeyManager.getMessageSettings()
                            .newMessageSoundUri().get();
                    if (preferenceKeyManager.getMessageSettings().newMessageSound()
                            .get()
                            && StringUtils.isNotBlank(soundUri)) {
                        soundManager.play(soundUri);
                    }
                }

                int messageCount = chatNotification.getTotal();
                String title = null;
                if (chatNotification.isMoreThanOneOriginator()) {
                    title = "新信息";
                } else {
                    title = chatNotification.getLastOriginator();
                }

                String description = null;
                if (messageCount > 1) {
                    description = messageCount + " 条未读信息";
                } else {
                    description = chatNotification.getLastContent();
                }

                Intent intent = null;
                if (chatNotification.isMoreThanOneOriginator()) {
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("extra_message_list_unread", true);
                    intent.putExtra("extra_home_extra_tab", "TAB_MESSAGE");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    intent = new Intent(context, MessageSendActivity.class);
                    intent.putExtra("extra_message_thread_id", chatNotification
                            .getIdentify());

                    intent.putExtra("extra_message_address", chatNotification
                            .getLastAddress());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                createChatNotification(chatNotification.getLastOriginator() + "\n"
                        + chatNotification.getLastContent(), title, description, intent);
                chatNotificationShown = true;
            } else {
                androidNotificationManager.cancel(Notification.TYPE.CHAT.getNotificationId());
                chatNotificationShown = false;
            }
        }
    }

    @Override
    public Cursor findMessages(MessageType messageType) {
        return messageManager.findMessages(messageType);
    }

    @Override
    public Message createMessage(Cursor cursor) {
        Message message = null;
        try {
            message = messageManager.createMessage(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public void deleteMessage(long id) {
        messageManager.deleteMessage(id);
    }

    @Override
    public Cursor findMessageItemsByThreadId(Long threadId) {
        return messageManager.findMessageItemsByThreadId(threadId);
    }

    @Override
    public Cursor findMessageItems(MessageType messageType, String searchWord) {
        return messageManager.findMessageItems(messageType, searchWord);
    }

    @Override
    public void favoriteMessage(long id, boolean favorite) {
        messageManager.favoriteMessage(id, favorite);
    }

    @Override
    public boolean isFavoriteMessage(long id) {
        return messageManager.isFavoriteMessage(id);
    }

    @Override
    public long findMessageThreadId(String address) {
        return messageManager.findMessageThreadId(address);
    }

    @Override
    public MessageItem createMessageItem(Cursor cursor) {
        if (cursor instanceof ListCursor) {
            return (MessageItem) ((ListCursor) cursor).getItem();
        }
        return messageManager.createMessageItem(cursor);
    }

    @Override
    public MessageItem findDraftItem(Long threadId) {
        return messageManager.findDraftItem(threadId);
    }

    @Override
    public void saveDraftMessage(long threadId, String address, String content) {
        messageManager.saveDraftMessage(threadId, address, content);
    }

    @Override
    public void deleteDraftMessage(MessageItem draftItem) {
        messageManager.deleteDraftMessage(draftItem);
    }

    @Override
    public void sendTextMessage(String address, String content) {
        final MessageItem item = new MessageItem();
        item.setAddress(address);
        item.setBody(content);
        item.setType(Type.OUTGOING);
        item.setStatus(Status.SENDING);

        updateSentBox(item);

        notifyChatStatusChanged(item, Status.SENDING);

        registerBroadcast(item);

        PendingIntent sentIntent = PendingIntent.getBroadcast(context, (int) item.getId(), new Intent(
                SMS_SENT_ACTION).putExtra("extra_message_id", item.getId()), 0);
        PendingIntent deliveredIntent = PendingIntent.getBroadcast(context, (int) item.getId(), new Intent(
                SMS_DELIVER_ACTION).putExtra("extra_message_id", item.getId()), 0);

        ArrayList<String> parts = smsManager.divideMessage(content);
        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
        sentIntents.add(sentIntent);
        ArrayList<PendingIntent> deliveredIntents = new ArrayList<PendingIntent>();
        deliveredIntents.add(deliveredIntent);
        smsManager.sendMultipartTextMessage(address, null, parts, sentIntents, deliveredIntents);
    }

    @Override
    public void readMessage(long threadId, boolean notification) {
        messageManager.readMessage(threadId);

        if (notification) {
            createChatNotification(false, true);
        }
    }

    @Override
    public void deleteMessageByThreadId(long threadId) {
        messageManager.deleteMessageByThreadId(threadId);
    }

    @Override
    public void deleteMessagesByThreadIds(List<Long> items) {
        messageManager.deleteMessageByThreadIds(items);
    }

    private void updateSentBox(MessageItem chatItem) {
        ContentValues values = new ContentValues();
        values.put("address", chatItem.getAddress());
        values.put("body", chatItem.getBody());
        values.put("type",
                chatItem.isIncoming() ? 1 : chatItem.isSending() ? 4 : 2);
        if (chatItem.getStatus() == MessageItem.Status.SENDING) {
            values.put("status", 64);
        } else if (chatItem.getStatus() == MessageItem.Status.SENT) {
            values.put("status", 0);
        } else if (chatItem.getStatus() == MessageItem.Status.SEND_FAILED) {
            values.put("status", 128);
        } else if (chatItem.getStatus() == MessageItem.Status.RECEIVED) {
            values.put("status", -1);
        }
        if (chatItem.getId() == 0) {
            long shortMessageId = ContentUris.parseId(contentResolver.insert(Uri
                    .parse("content://sms/sent"), values));
            chatItem.setId(shortMessageId);
        } else {
            contentResolver.update(ContentUris.withAppendedId(Uri.parse("content://sms/sent"),
                    chatItem.getId()), values, null, null);
        }
    }

    private void registerBroadcast(final MessageItem chatItem) {
        BroadcastReceiver messageSentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra("extra_message_id", -1) != chatItem.getId()) {
                    return;
                }
                switch (getResultCode()) {
                case Activity.RESULT_OK:
                    chatItem.setStatus(Status.SENT);
                    updateSentBox(chatItem);
                    notifyChatStatusChanged(chatItem, Status.SENT);
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                case SmsManager.RESULT_ERROR_NO_SERVICE:
                case SmsManager.RESULT_ERROR_NULL_PDU:
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                    chatItem.setStatus(Status.SEND_FAILED);
                    updateSentBox(chatItem);
                    notifyChatStatusChanged(chatItem, Status.SEND_FAILED);
                    break;
                default:
                    break;
                }

                try {
                    context.unregisterReceiver(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };
        context.registerReceiver(messageSentReceiver, new IntentFilter(SMS_SENT_ACTION));
        BroadcastReceiver messageDeliveryReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getLongExtra("extra_message_id", -1) != chatItem.getId()) {
                    return;
                }
                logger.info("receive short message delivery broadcast,chatItem:{}", chatItem);

                int resultCode = getResultCode();
                switch (resultCode) {
                case Activity.RESULT_OK:
                    chatItem.setStatus(Status.RECEIVED);
                    updateSentBox(chatItem);
                    notifyChatStatusChanged(chatItem, Status.RECEIVED);
                    break;
                case Activity.RESULT_CANCELED:
                    chatItem.setStatus(Status.RECEIVED);
                    updateSentBox(chatItem);
                    notifyChatStatusChanged(chatItem, Status.RECEIVED);
                    break;
                default:
                    break;
                }

                try {
                    context.unregisterReceiver(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        };
        context.registerReceiver(messageDeliveryReceiver, new IntentFilter(SMS_DELIVER_ACTION));
    }

    @Override
    public int findClientSmsCount() {
        Cursor cursor = syncShortMessageManager.findAllSms();
        final Set<ShortMessage> shortMessages = new HashSet<ShortMessage>();
        
        if(cursor !=null){
            CursorTemplate.each(cursor, new Closure<Cursor>() {
                @Override
                public void execute(Cursor input) {
                    ShortMessage sms = syncShortMessageManager.toShortMessage(input);
                    final boolean added = identity(sms,shortMessages);
                    if(added)
                        shortMessages.add(sms);
                }
            });    
        }
        
        return shortMessages.size();
    }

    public boolean identity(ShortMessage shortMessage,Set<ShortMessage> contianer) {

        if (StringUtils.isNotBlank(shortMessage.getAddress()) && shortMessage.getDate() != null
                && shortMessage.getDate().getTime() > 0
                && StringUtils.isNotBlank(shortMessage.getBody()) && shortMessage.getType() != null
                && shortMessage.getStatus() != null) {

            Stat.Time time = new Stat.Time();
            time.setStart();

            String numberPad = StringUtils.leftPad(shortMessage.getNumber(), 20, "0");
            String addressPad = StringUtils.leftPad(shortMessage.getNumber(), 20, "0");
            String date = null;
            try {
                date = String.valueOf(DATE_FORMAT
                        .parse(DATE_FORMAT.format(shortMessage.getDate())).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String hashCode = EncryptUtils.toMd5(shortMessage.getBody().getBytes());
            shortMessage.setSourceId(numberPad + addressPad + date + hashCode);
            shortMessage.setIdentity(EncryptUtils.toMd5(shortMessage.getSourceId().getBytes()));
            shortMessage.setOrderNumber(getSameSourceIdSize(contianer, shortMessage.getIdentity()));
            shortMessage.setGuid(shortMessage.getIdentity()
                    + StringUtils.leftPad(String.valueOf(shortMessage.getOrderNumber()), 3, "0"));

            time.setEnd();

            return true;
        }

        return false;
    }

    /**
     * 返回集合中与指定标识相同的短信数量
     */
    private int getSameSourceIdSize(Set<ShortMessage> sets, String identity) {
        int size = 0;
        for (ShortMessage sms : sets) {
            if (StringUtils.equals(identity, sms.getIdentity())) {
                size++;
            }    
        }
        return size;
    }
}
