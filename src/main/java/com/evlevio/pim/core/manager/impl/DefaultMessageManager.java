/*
 * Reads and writes SMS and MMS data through the platform content providers, turning cursor rows
 * into ShortMessage, MessageInfo, MessageThread and MessagePart objects and turning messages back
 * into ContentValues. Thread and search queries take their projection from a device-specific
 * accessor on XiaoMi and HTC handsets, while Samsung handsets get a ready-made cursor from their
 * own accessor. For counting, each message gets an identity: an MD5 hash of the padded number, the
 * date cut to the minute and the hash of the body, numbered by how many equal identities a
 * caller's set already holds. Sending goes through a dual-SIM helper or the default SmsManager,
 * and status changes are passed to registered ChatListener objects. Recipient ids resolved through
 * the canonical addresses table are stored in the shared contact cache.
 */
package com.evlevio.pim.core.manager.impl;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.adapter.devices.BaseDeviceFactory;
import com.evlevio.pim.core.adapter.devices.HTCFactory;
import com.evlevio.pim.core.adapter.devices.SamsungFactory;
import com.evlevio.pim.core.adapter.devices.XIAOMIFactory;
import com.evlevio.pim.core.adapter.sim.DualSimTelephonyUtils;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.ChatListener;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.SplitPackageBuilder;
import com.evlevio.pim.ui.model.ChatNotification;
import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.core.sqlite.SqliteHelper;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.Transformer;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;
import com.evlevio.pim.foundation.lang.model.message.MessagePart;
import com.evlevio.pim.foundation.lang.model.message.MessageSort;
import com.evlevio.pim.foundation.lang.model.message.MessageThread;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.DefaultSqliteTemplateFactory;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.EncryptUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Uses the inherited contentResolver, context and logger throughout. The collaborators below are
 * fetched from the CoreManagerFactory singleton when an instance is built.
 */
public class DefaultMessageManager extends BaseManager implements MessageManager {

    /**
     * Shared by both identity overloads. Its minute pattern is what drops seconds and milliseconds
     * from message times. The GMT+8 zone that the three-argument overload sets stays on this
     * static instance afterwards.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Set only by sendTextMessage, on the single-SIM path.
     */
    private SmsManager smsManager;

    private SqliteTemplate sqliteTemplate = CoreManagerFactory.getInstance().getSqliteTemplate();

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

    /**
     * Contact cache. findOftenAddress looks contacts up in it by phone, and getCanonicalAddresses
     * fills it with recipient-id-to-phone pairs.
     */
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    /**
     * Supplies the sub-id column name used in dual-SIM queries and inserts.
     */
    private BaseDeviceFactory deviceFactory = CoreManagerFactory.getInstance().getDeviceFactory();

    /**
     * Holds the listeners added by registerChatListener. notifyChatListeners calls them in the
     * order they were added.
     */
    private List<ChatListener> chatListeners = new ArrayList<ChatListener>();


    @Override
    public Cursor findAllSms() {
        // Type values 1, 2 and 3 are the inbox, sent and draft codes in toShortMessage's mapping.
        // Queued, outbox and failed rows are therefore not returned.
        String[] projection = {BaseColumns._ID, "thread_id", "address", "date", "read", "status", "type",
                "body", "locked"};
        return contentResolver.query(IConstant.Message.MESSAGE_URI, projection, "type = ? OR type = ? OR type = ?",
                new String[]{String.valueOf(1), String.valueOf(2), String.valueOf(3)}, null);
    }

    @Override
    public ShortMessage toShortMessage(Cursor cursor) {
        ShortMessage shortMsg = new ShortMessage();
        shortMsg.setId(CursorUtils.getLong(cursor, "_id"));
        shortMsg.setThreadId(CursorUtils.getLong(cursor, "thread_id"));
        shortMsg.setAddress(CursorUtils.getString(cursor, "address"));
        shortMsg.setDate(new Date(CursorUtils.getLong(cursor, "date")));
        shortMsg.setSubject(CursorUtils.getString(cursor, "subject"));
        shortMsg.setBody(CursorUtils.getString(cursor, "body"));
        // Flags are stored as ints, and only exactly 1 counts as true for read and locked.
        int read = CursorUtils.getInt(cursor, "read");
        int status = CursorUtils.getInt(cursor, "status");
        int type = CursorUtils.getInt(cursor, "type");
        int locked = CursorUtils.getInt(cursor, "locked");
        shortMsg.setRead(read == 1);

        // A status code other than 0, 0x20, 0x40 or -1 leaves the status null. identity then
        // rejects the message, so such rows drop out of findClientSmsCount.
        ShortMessage.Status tempStatus = null;
        switch (status) {
            case 0:
                tempStatus = ShortMessage.Status.COMPLETE;
                break;
            case 0x20:
                tempStatus = ShortMessage.Status.PENDING;
                break;
            case 0x40:
                tempStatus = ShortMessage.Status.FAILED;
                break;
            case -1:
                tempStatus = ShortMessage.Status.RECEIVED;
                break;
            default:
                break;
        }
        shortMsg.setStatus(tempStatus);

        // addSms writes these same codes back. An unmapped code such as 7 leaves the type null.
        ShortMessage.Type tempType = null;
        switch (type) {
            case 1:
                tempType = ShortMessage.Type.INBOX;
                break;
            case 2:
                tempType = ShortMessage.Type.SENT;
                break;
            case 4:
                tempType = ShortMessage.Type.OUTBOX;
                break;
            case 5:
                tempType = ShortMessage.Type.FAILED;
                break;
            case 6:
                tempType = ShortMessage.Type.QUEUD;
                break;
            case 3:
                tempType = ShortMessage.Type.DRAFT;
                break;
            default:
                break;
        }
        shortMsg.setType(tempType);
        shortMsg.setLocked(locked == 1);

        return shortMsg;
    }


    @Override
    public HashMap<String, KeyValuePare> findOftenAddress() {
        // The map is keyed by contact display name, so all numbers of one contact collapse into
        // one entry. Rows arrive newest first. While fewer than eight names are held, a repeated
        // name is overwritten with the older row's address. Once eight names exist, every further
        // row is skipped, whether its name is new or repeated.
        final Map<String, KeyValuePare> addressNames = new HashMap<String, KeyValuePare>();
        CursorTemplate.each(contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                new String[]{BaseColumns._ID, "thread_id", "address"},
                " type != ?",
                new String[]{String.valueOf(3)}, "date desc"), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                String address = CursorUtils.getString(item, "address");
                // Only addresses the cache can match to a contact are counted; unknown numbers are
                // ignored.
                Contact _contact = cacheManager.getContactByPhone(address);
                if (_contact != null) {
                    if (addressNames.size() < 8) {
                        addressNames.put(_contact.getName().getDisplayName(), new KeyValuePare(address, _contact
                                .getRawContactId() + ""));
                    }
                }
                return true;
            }
        });
        return (HashMap<String, KeyValuePare>) addressNames;
    }

    @Override
    public HashMap<String, KeyValuePare> findOftenAddressAll() {
        // There is no cap here. Because rows arrive newest first, each display name ends up
        // holding the address of that contact's oldest non-draft message.
        final Map<String, KeyValuePare> addressNames = new HashMap<String, KeyValuePare>();
        CursorTemplate.each(contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                new String[]{BaseColumns._ID, "thread_id", "address"},
                " type != ?",
                new String[]{String.valueOf(3)}, "date desc"), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                String address = CursorUtils.getString(item, "address");
                Contact _contact = cacheManager.getContactByPhone(address);
                if (_contact != null) {
                    addressNames.put(_contact.getName().getDisplayName(), new KeyValuePare(address, _contact
                            .getRawContactId() + ""));
                }
                return true;
            }
        });
        return (HashMap<String, KeyValuePare>) addressNames;
    }


    /**
     * Sets the number on the message first. The ids are built only when the address, a positive
     * date, the body, the type and the status are all present; otherwise the method returns false
     * and the ids stay unset.
     */
    @Override
    public boolean identity(String strBaseNumber, ShortMessage o, Set<ShortMessage> checker) {
        o.setNumber(strBaseNumber);
        if (StringUtils.isNotBlank(o.getNumber()) && StringUtils.isNotBlank(o.getAddress())
                && o.getDate() != null && o.getDate().getTime() > 0
                && StringUtils.isNotBlank(o.getBody()) && o.getType() != null && o.getStatus() != null) {
            // Both leading segments are the same number, left-padded with zeros to 20 characters.
            // For number 12345, each segment is fifteen zeros followed by 12345.
            String countryCode = StringUtils.leftPad(o.getNumber(), 20, "0");
            String addr = StringUtils.leftPad(o.getNumber(), 20, "0");
            String time = null;
            try {
                // Formatting to minutes and parsing back cuts the date down. For example,
                // 10:15:42.500 becomes the epoch millis of 10:15:00.000 in GMT+8, so messages sent
                // within the same minute share this segment. A ParseException leaves time null,
                // and the string "null" is then concatenated.
                DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                time = String.valueOf(DATE_FORMAT.parse(DATE_FORMAT.format(o.getDate())).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The body enters as its MD5 hash, and the whole source string is hashed again to form
            // the identity.
            String source = countryCode + addr + time + EncryptUtils.toMd5(o.getBody().getBytes());
            o.setSourceId(source);
            o.setIdentity(EncryptUtils.toMd5(o.getSourceId().getBytes()));
            // Counts the messages already in checker that have the same identity. For the third
            // identical message the count is 2, so the guid ends in 002.
            int repateCount = getSameSourceIdSize(checker, o.getIdentity());
            o.setOrderNumber(repateCount);
            o.setGuid(o.getIdentity() + StringUtils.leftPad(String.valueOf(o.getOrderNumber()), 3, "0"));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Consumes the caller's set. Each call to next() takes one id, removes it from the set and
     * builds a delete for that message's URI. next() returns null once the set is empty.
     */
    @Override
    public void batchDeleteSms(final Set<Long> dels) {
        new SplitPackageBuilder(null) {
            @Override
            protected Object next() {
                // A new iterator on every call still moves forward, because the element just taken
                // was removed, so the next call sees the following id.
                Iterator<Long> iterator = dels.iterator();
                if (iterator.hasNext()) {
                    Long temp = iterator.next();
                    iterator.remove();
                    return ContentProviderOperation.newDelete(
                            ContentUris.withAppendedId(IConstant.Message.MESSAGE_URI, temp)).build();
                }
                return null;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void each(List operations) {
                try {
                    // Applied under the message table's authority; any failure is only printed,
                    // and the rest of the batches still run.
                    contentResolver.applyBatch(IConstant.Message.MESSAGE_URI.getAuthority(), (ArrayList<ContentProviderOperation>) operations);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected boolean forceChangePackage() {
                return false;
            }
        }.build(450);
    }

    /**
     * Precondition: date, status and type must be non-null, since switching on a null enum throws
     * NullPointerException.
     */
    @Override
    public void addSms(ShortMessage shortMessage) {
        ContentValues values = new ContentValues();
        values.put("address", shortMessage.getAddress());
        values.put("date", shortMessage.getDate().getTime());
        values.put("subject", shortMessage.getSubject());
        values.put("body", shortMessage.getBody());
        values.put("read", shortMessage.isRead() ? 1 : 0);
        values.put("locked", shortMessage.isLocked() ? 1 : 0);
        // The inverse of toShortMessage's status mapping. An enum value without a case writes 0.
        int status = 0;
        switch (shortMessage.getStatus()) {
            case COMPLETE:
                status = 0;
                break;
            case PENDING:
                status = 0x20;
                break;
            case FAILED:
                status = 0x40;
                break;
            case RECEIVED:
                status = -1;
                break;
            default:
                status = 0;
        }

        int type = 0;
        switch (shortMessage.getType()) {
            case INBOX:
                type = 1;
                break;
            case SENT:
                type = 2;
                break;
            case OUTBOX:
                type = 4;
                break;
            case FAILED:
                type = 5;
                break;
            case QUEUD:
                type = 6;
                break;
            case DRAFT:
                type = 3;
                break;
            default:
                type = 0;
        }
        values.put("status", status);
        values.put("type", type);
        // The thread id is resolved from the address before the insert, so the row joins that
        // address's conversation. A failed lookup writes 0.
        values.put("thread_id", getThreadId(shortMessage.getAddress()));

        contentResolver.insert(IConstant.Message.MESSAGE_URI, values);

    }


    @Override
    public void updateDateOfThread(Set<String> strAddresses) {
        if (strAddresses != null) {
            int cnt = strAddresses.size();
            for (String address : strAddresses) {
                ContentValues values = new ContentValues();
                values.put("address", address);
                values.put("date", new Date().getTime());
                values.put("subject", "@tmp@");
                values.put("body", "@tmp@");
                values.put("read", 1);
                values.put("locked", 0);
                values.put("status", 0);
                values.put("type", 1);
                values.put("thread_id", getThreadId(address));
                Uri uri = contentResolver.insert(IConstant.Message.MESSAGE_URI, values);
                // parseId needs the URI returned by the insert. A SecurityException on the delete
                // is printed, and the loop moves on to the next address.
                long messageId = ContentUris.parseId(uri);
                try {
                    contentResolver.delete(ContentUris.withAppendedId(IConstant.Message.MESSAGE_URI, messageId), null, null);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getThreadId(String recipient) {
        // Asks the provider's threadID endpoint for the conversation of one recipient, passed as a
        // query parameter.
        Uri.Builder builder = Uri.parse("content://mms-sms/threadID").buildUpon();

        builder.appendQueryParameter("recipient", recipient);

        // Stays 0 when the query or the transform throws. If CursorTemplate.one yields null,
        // unboxing throws inside the try, so 0 is returned as well.
        int threadId = 0;
        try {
            Cursor cursor = contentResolver.query(builder.build(),
                    new String[]{"_id"}, null, null, null);
            threadId = CursorTemplate.one(cursor, new Transformer<Cursor, Integer>() {
                @Override
                public Integer transform(Cursor input) {
                    int result;
                    if (input == null) {
                        logger.debug("####### input === null");
                        result = -1;
                    } else {
                        result = CursorUtils.getInt(input, "_id");
                    }
                    return result;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return threadId;
    }

    /**
     * A linear count over checker, so checking n messages in findClientSmsCount costs O(n^2)
     * comparisons.
     */
    private int getSameSourceIdSize(Set<ShortMessage> checker, String identity) {
        int s = 0;
        for (ShortMessage message : checker) {
            if (StringUtils.equals(identity, message.getIdentity())) {
                s++;
            }
        }
        return s;
    }


    @Override
    public Cursor findThreadCursor() {
        // Reads the threads table without device-specific columns, newest thread first.
        String[] projection = {"_id", "date", "type", "message_count", "recipient_ids", "snippet", "read"};
        return contentResolver.query(IConstant.Message.THREADS_URI, projection,
                null, null, "date DESC");
    }
    /**
     * 厂商不同，Threads表头信息 不一致 。
     **/
    @Override
    public Cursor findThreadCursor(MessageSort sort, boolean includeAllSim) {

        // Times the projection building and the query separately for the debug log.
        TimeSpan timeSpan = new TimeSpan();
        timeSpan.start();
        // The base projection is computed first and then replaced on XiaoMi or HTC. On Samsung the
        // accessor's own cursor is returned right away, so that path skips the query below and
        // both timing logs.
        String[] projection = BaseDeviceFactory.createMessageAccessor().QueryMessageThreadParams(sort, includeAllSim);
        if (Device.isXiaoMi()) {
            projection = XIAOMIFactory.createMessageAccessor().QueryMessageThreadParams(sort, includeAllSim);
        } else if (Device.isHTC()) {
            projection = HTCFactory.createMessageAccessor().QueryMessageThreadParams(sort, includeAllSim);
        } else if (Device.isSamsung()) {
            return ((SamsungFactory.S5_MessageAccessor) SamsungFactory.createS5MessageAccessor())
                    .QueryMessageThread_S5(sort, includeAllSim);
        }
        timeSpan.finish();
        logger.debug("拼装查询参数耗时：%s", timeSpan.toString());
        timeSpan.start();
        // No selection or sort order is passed, so all filtering and ordering come from the
        // projection the accessor built.
        Cursor cursor = contentResolver.query(IConstant.Message.MESSAGE_URI, projection,
                null, null, null);
        timeSpan.finish();
        logger.debug("&&&& Total %d Message data, Query cost %s ", cursor.getCount(), timeSpan.toString());
        return cursor;
    }

    @Override
    public Cursor findThreads(boolean inRecipientId) {

        // inRecipientId chooses between threads whose recipient_ids are in the cached
        // notification-recipient list and threads whose recipient_ids are not.
        String operator = "in";
        if (inRecipientId) {
            operator = "in";
        } else {
            operator = "not in";
        }
        String[] projection = new String[]{
                "_id",
                "date",
                "message_count",
                "recipient_ids",
                "snippet",
                "read",
                "type",
                "error"};

        // The ids are joined straight into the SQL; with ids 3 and 7 the clause reads
        // recipient_ids in (3,7). Threads with an empty snippet, a zero date or a nonzero
        // snippet_cs are left out.
        String recipientIds = TextUtils.join(",", cacheManager.getNotificationRecipients());
        return contentResolver.query(IConstant.Message.THREADS_URI, projection,
                "recipient_ids " + operator + " (" + recipientIds + ") and snippet<>'' and date<>0 and snippet_cs=0", null, "date desc,_id desc");
    }

    @Override
    public Cursor findUnreadThreads() {

        String[] projection = new String[]{
                "_id",
                "date",
                "message_count",
                "recipient_ids",
                "snippet",
                "read"};

        // Returns unread threads that have a snippet and a nonzero date, newest first, with ties
        // broken by descending id.
        return contentResolver.query(IConstant.Message.THREADS_URI, projection,
                "read=0 and  snippet<>'' and date<>0", null, "date desc,_id desc");
    }

    @Override
    public String getContactNameFromPhoneNum(Context context, String address) {
        // Looks the address up through the contacts phone_lookup path and returns the display name
        // of the first match, or an empty string when nothing matches. tmpName is still empty at
        // the ternary, so the name is returned without a leading comma.
        String tmpName = "";
        Uri uri = Uri.parse("content://com.android.contacts/phone_lookup/" + address);
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            Long numInt = cursor.getLong(cursor.getColumnIndex("_id"));
            cursor.close();
            tmpName = "".equals(tmpName) ? name : "," + name;
        }
        // The cursor is closed exactly once: inside the match branch, or here when there was no
        // row.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return tmpName;
    }

    @Override
    public Cursor searchMsgs(String searchStr, boolean isAll) {
        // Uses the same dispatch as findThreadCursor: a base projection, replaced on XiaoMi or
        // HTC, and a ready cursor from the Samsung accessor. findNotificationMessages calls this
        // with an empty string and true.
        String[] projection = BaseDeviceFactory.createMessageAccessor().QuerySearchMessageParams(searchStr, isAll);
        if (Device.isXiaoMi()) {
            projection = XIAOMIFactory.createMessageAccessor().QuerySearchMessageParams(searchStr, isAll);
        } else if (Device.isHTC()) {
            projection = HTCFactory.createMessageAccessor().QuerySearchMessageParams(searchStr, isAll);
        } else if (Device.isSamsung()) {
            return ((SamsungFactory.S5_MessageAccessor) SamsungFactory.createS5MessageAccessor())
                    .QuerySearchMessageParams_S5(searchStr, isAll);
        }
        return contentResolver.query(IConstant.Message.MESSAGE_URI, projection,
                null, null, null);
    }

    @Override
    public MessageThread threadCursorToMessageThread(Cursor cursor) {

        // Expects a cursor shaped like the one findGeneralMessages returns, with address, unread
        // count, has_draft and draft_msg columns. The snippet is passed through getMmsTextDecode
        // together with snippet_cs.
        MessageThread result = new MessageThread();
        result.setId(CursorUtils.getLong(cursor, "_id"));
        result.setType(getMessageThreadType(CursorUtils.getInt(cursor, "type")));
        result.setTime(CursorUtils.getLong(cursor, "date"));
        result.setError(CursorUtils.getInt(cursor, "error"));
        result.setHasAttachment(CursorUtils.getBoolean(cursor, "has_attachment"));
        result.setSnippet(getMmsTextDecode(CursorUtils.getString(cursor, "snippet"), CursorUtils.getInt(cursor, "snippet_cs")));
        result.setRecipientIds(CursorUtils.getString(cursor, "recipient_ids"));

        String recipient = CursorUtils.getString(cursor, "address");
        logger.debug("recipient===%s, recipientIds===%s", recipient, result.getRecipientIds());
        // The address is split on commas, so it must be non-null; a single address gives a
        // one-element array.
        result.setRecipient(recipient.split(","));
        result.setMessageCount(CursorUtils.getInt(cursor, "message_count"));
        result.setSmsCountOfUnread(CursorUtils.getInt(cursor, "sms_message_count_of_unread"));
        result.setMmsCountOfUnread(CursorUtils.getInt(cursor, "mms_message_count_of_unread"));

        int hasDraft = CursorUtils.getInt(cursor, "has_draft");
        String draftMsg = CursorUtils.getString(cursor, "draft_msg");
        // Turns each recipient id into a phone number through the contact cache, keeping the order
        // of the ids.
        String[] recipientIds = StringUtils.split(result.getRecipientIds());
        List<String> recipientList = new ArrayList<String>();
        for (String recipientId : recipientIds) {
            recipientList.add(cacheManager.QueryRecipientPhoneNumber(recipientId));
        }
        result.setAddress(recipientList);

        if (hasDraft > 0) {
            logger.debug("thread %d , snippet:%s , has %d draftmessage", result.getId(), result.getSnippet(), hasDraft);
        }

        result.setHasDraft(hasDraft > 0 ? true : false);

        // On HTC, a thread that has a draft shows the draft body as its snippet instead of the
        // last message.
        if (Device.isHTC() && hasDraft > 0) {
            result.setSnippet(draftMsg);
        }
        return result;
    }

    @Override
    public MessageThread threadCursorTransformer(Cursor cursor) {
        // Builds a thread from a threads-table row, then runs two more queries for each row: one
        // for the unread inbox count and one for drafts.
        MessageThread result = new MessageThread();
        result.setId(CursorUtils.getLong(cursor, "_id"));
        result.setType(getMessageThreadType(CursorUtils.getInt(cursor, "type")));
        result.setTime(CursorUtils.getLong(cursor, "date"));
        result.setSnippet(CursorUtils.getString(cursor, "snippet"));
        result.setRecipientIds(CursorUtils.getString(cursor, "recipient_ids"));
        result.setMessageCount(CursorUtils.getInt(cursor, "message_count"));
        result.setError(CursorUtils.getInt(cursor, "error"));

        String[] recipientIds = StringUtils.split(result.getRecipientIds());
        String[] recipients = new String[recipientIds.length];
        List<String> recipientsAddress = new ArrayList<String>();
        int i = 0;
        for (String recipientId : recipientIds) {
            String phoneNumber = cacheManager.QueryRecipientPhoneNumber(recipientId);
            recipientsAddress.add(phoneNumber);
            recipients[i] = phoneNumber;
            i++;
        }
        // On HuaWei, a single resolved entry can hold several numbers separated by commas. That
        // entry is then split, so "123,456" becomes two recipients and two addresses.
        if (Device.isHuaWei()) {
            if (recipients.length > 0 && recipients[0] != null
                    && recipients[0].contains(",")) {
                recipientsAddress = new ArrayList<String>();
                recipients = recipients[0].split(",");
                recipientsAddress.addAll(Arrays.asList(recipients));
            }
        }
        result.setRecipient(recipients);
        result.setAddress(recipientsAddress);

        int smsUnreadCount = getNewSmsCountByThreadId(result.getId());
        result.setSmsCountOfUnread(smsUnreadCount);


        // The draft cursor is closed once it has been checked.
        Cursor ListCursor = CoreManagerFactory.getInstance().getMessageManager().searchDraftMessage(result.getId().longValue());
        if (ListCursor != null && ListCursor.getCount() > 0) {
            result.setHasDraft(true);
        } else {
            result.setHasDraft(false);
        }
        if (ListCursor != null) {
            ListCursor.close();
        }
        return result;
    }

    @Override
    public MessageThread SearchCursorToMessageThread(Cursor cursor) {
        // Maps a search row. _id is the message id, thread_id is the thread id, the body becomes
        // the snippet, and the read column is stored as the unread count.
        MessageThread result = new MessageThread();
        result.set_id(CursorUtils.getLong(cursor, "_id"));
        result.setId(CursorUtils.getLong(cursor, "thread_id"));
        result.setSnippet(CursorUtils.getString(cursor, "body"));
        result.setRecipientIds(CursorUtils.getString(cursor, "recipient_ids"));
        result.setTime(CursorUtils.getLong(cursor, "date"));
        result.setSmsCountOfUnread(CursorUtils.getInt(cursor, "read"));
        result.setMessageCount(CursorUtils.getInt(cursor, "message_count"));
        int hasDraft = CursorUtils.getInt(cursor, "has_draft");
        result.setHasDraft(hasDraft != 0 ? true : false);

        String[] recipientIds = StringUtils.split(result.getRecipientIds());
        String[] recipients = new String[recipientIds.length];
        String[] recipientsAddress = new String[recipientIds.length];

        // getCanonicalAddresses queries the provider for each id and also records the pair in the
        // contact cache.
        for (int i = 0; i < recipientIds.length; i++) {
            recipients[i] = getCanonicalAddresses(recipientIds[i]);
        }
        logger.debug("recipient length === %d", recipients.length);
        // A lone recipient whose address contains commas is split into its separate numbers;
        // otherwise the resolved addresses are used as they are.
        if (recipients.length == 1 && StringUtils.split(recipients[0], ",") != null
                && StringUtils.split(recipients[0], ",").length > 1) {
            recipientsAddress = StringUtils.split(recipients[0], ",");
        } else {
            recipientsAddress = recipients;
        }
        result.setRecipient(recipientsAddress);
        return result;
    }




    @Override
    public Cursor findSms(Long threadId) {
        // Returns the thread's messages oldest first, which parseDateGroupedSmsList relies on for
        // its same-day flags.
        return findSms(threadId, "asc");
    }

    @Override
    public Cursor findSms(Long threadId, String order) {
        // On dual-SIM devices the device's sub-id column is added to the projection. Both branches
        // exclude drafts with type != 3. order is concatenated into the sort clause, so it has to
        // be a valid direction such as asc or desc.
        if (Device.isDualSimSupport()) {
            return contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                    new String[]{BaseColumns._ID, "thread_id", "date", "address", "body", "read", "status",
                            "type", "locked", deviceFactory.GetSmsSubIdColumnName()},
                    "thread_id = ? and type != ?",
                    new String[]{threadId.toString(), String.valueOf(3)}, "date " + order);
        } else {
            return contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                    new String[]{BaseColumns._ID, "thread_id", "date", "address", "body", "read", "status",
                            "type", "locked"},
                    "thread_id = ? and type != ?",
                    new String[]{threadId.toString(), String.valueOf(3)}, "date " + order);
        }
    }

    @Override
    public Cursor findLastSms(Long threadId, String order) {
        // Appends limit 1 to the sort order so the provider returns only the first row in the
        // given order.
        if (Device.isDualSimSupport()) {
            return contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                    new String[]{BaseColumns._ID, "thread_id", "date", "address", "body", "read", "status",
                            "type", "locked", deviceFactory.GetSmsSubIdColumnName()},
                    "thread_id = ? and type != ?",
                    new String[]{threadId.toString(), String.valueOf(3)}, "date " + order + " limit 1");
        } else {
            return contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                    new String[]{BaseColumns._ID, "thread_id", "date", "address", "body", "read", "status",
                            "type", "locked"},
                    "thread_id = ? and type != ?",
                    new String[]{threadId.toString(), String.valueOf(3)}, "date " + order + " limit 1");
        }
    }

    @Override
    public Cursor findMessageById(long msgId) {
        // Fetches one message by id. A draft id yields an empty cursor.
        return contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                new String[]{BaseColumns._ID, "thread_id", "date", "address", "body", "read", "status",
                        "type"},
                "_id = ? and type != ?",
                new String[]{String.valueOf(msgId), String.valueOf(3)}, null);
    }


    @Override
    public Cursor findMms(Long threadId) {
        // Every part subquery skips the SMIL layout part. part_count counts all the remaining
        // parts, but the scalar subqueries for id, type, data and text each return a value from
        // just one of them. A multi-part MMS is therefore summarised by one part. Rows with
        // msg_box 3 are excluded.
        return contentResolver.query(IConstant.Message.MESSAGE_MMS_URI,
                new String[]{BaseColumns._ID, "thread_id", "date", "sub", "sub_cs",
                        "msg_box", "read", "locked",
                        "(select count(*) from part p where ct != 'application/smil' and p.mid = pdu._id) as part_count",
                        "(select p._id from part p where ct != 'application/smil' and p.mid = pdu._id) as part_id",
                        "(select ct from part p where ct != 'application/smil' and p.mid = pdu._id) as part_ct",
                        "(select _data from part p where ct != 'application/smil' and p.mid = pdu._id) as part_data",
                        "(select text from part p where ct != 'application/smil' and p.mid = pdu._id) as part_text"},
                "thread_id = ? and msg_box != ?",
                new String[]{threadId.toString(), String.valueOf(3)}, "date asc");
    }


    @Override
    public MessageInfo smsCursorToMessage(Cursor cursor) {
        MessageInfo result = new MessageInfo();
        result.setType(MessageInfo.Type.SMS);
        result.setId(CursorUtils.getLong(cursor, "_id"));
        result.setThreadId(CursorUtils.getLong(cursor, "thread_id"));
        result.setTime(CursorUtils.getLong(cursor, "date"));
        result.setRead(CursorUtils.getBoolean(cursor, "read"));
        result.setLocked(CursorUtils.getBoolean(cursor, "locked"));
        result.setBody(CursorUtils.getString(cursor, "body"));
        result.setAddress(CursorUtils.getString(cursor, "address"));
        // Numeric type and status go through the enum lookups below and become null when no
        // constant matches.
        result.setSmsType(getSmsType(CursorUtils.getInt(cursor, "type")));
        result.setSmsStatus(getSmsStatus(CursorUtils.getInt(cursor, "status")));
        result.setRecipientIds(CursorUtils.getString(cursor, "recipient_ids"));
        result.setSubId(CursorUtils.getInt(cursor, "sub_id"));
        return result;
    }

    @Override
    public MessageInfo mmsCursorToMessage(Cursor cursor) {
        MessageInfo result = new MessageInfo();
        result.setType(MessageInfo.Type.MMS);
        result.setId(CursorUtils.getLong(cursor, "_id"));
        result.setThreadId(CursorUtils.getLong(cursor, "thread_id"));
        // MMS dates are stored in seconds; multiplying by 1000 puts them in the milliseconds that
        // SMS rows use.
        result.setTime(CursorUtils.getLong(cursor, "date") * 1000L);
        result.setRead(CursorUtils.getBoolean(cursor, "read"));
        result.setLocked(CursorUtils.getBoolean(cursor, "locked"));
        // The subject is decoded according to its own charset column.
        result.setSubject(getMmsTextDecode(CursorUtils.getString(cursor, "sub"), CursorUtils.getInt(cursor, "sub_cs")));
        result.setMmsMessageBoxType(getMmsMessageBoxType(CursorUtils.getInt(cursor, "msg_box")));
        result.setContentCount(CursorUtils.getInt(cursor, "part_count"));
        result.setContentId(CursorUtils.getString(cursor, "part_id"));
        result.setContentType(CursorUtils.getString(cursor, "part_ct"));
        result.setContentLocation(CursorUtils.getString(cursor, "part_data"));
        result.setBody(CursorUtils.getString(cursor, "part_text"));
        return result;
    }


    /**
     * Reads the whole part stream into memory in 256-byte chunks and decodes it as a bitmap.
     * Returns null on an IOException or when the bytes are not a decodable image. The stream is
     * closed in the finally block, and a failure to close is ignored.
     */
    public Bitmap getMmsImage(Context context, String _id) {
        Uri uri = Uri.parse("content://mms/part/" + _id);
        InputStream is = null;
        Bitmap bmp = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte buffer[] = new byte[256];
        int len = 0;
        try {
            is = context.getContentResolver().openInputStream(uri);
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bmp = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.toByteArray().length);
        } catch (IOException e) {
            e.printStackTrace();
            bmp = null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return bmp;
    }

    /**
     * Reads the part as UTF-8 and joins its lines without separators, so a part with "a" and "b"
     * on two lines returns "ab". If an IOException occurs, whatever was read before it is
     * returned, which may be an empty string.
     */
    public String getMmsText(Context context, String _id) {
        Uri uri = Uri.parse("content://mms/part/" + _id);
        InputStream is = null;
        StringBuilder sb = new StringBuilder();
        try {
            is = context.getContentResolver().openInputStream(uri);
            if (is != null) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                String temp = reader.readLine();
                while (temp != null) {
                    sb.append(temp);
                    temp = reader.readLine();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return sb.toString();
    }


    /**
     * Resolves one recipient id through the canonical addresses table. The id and address are
     * cached even when no row matched and the address is null. The id must be numeric, or
     * Long.valueOf throws NumberFormatException.
     */
    @Override
    public String getCanonicalAddresses(String recipientIds) {
        Cursor cursor = contentResolver.query(IConstant.Message.CANONICAL_ADDRESSES_URI, new String[]{"address"}, "_id = ?", new String[]{recipientIds}, null);
        final String[] address = {null};
        CursorTemplate.one(cursor, new Transformer<Cursor, String>() {
            @Override
            public String transform(Cursor entity) {
                address[0] = CursorUtils.getString(entity, "address");
                return address[0];
            }
        });
        cacheManager.AddRecipientIdPhones(Long.valueOf(recipientIds), address[0]);
        return address[0];
    }

    @Override
    public Cursor findAllRecipients() {
        // Returns every id and address pair in the canonical addresses table.
        String[] projection = {BaseColumns._ID, "address"};
        return contentResolver.query(IConstant.Message.CANONICAL_ADDRESSES_URI, projection,
                null, null, null);
    }

    @Override
    public int findClientSmsCountByAddress(String address) {
        // Counts all rows with exactly this address, drafts included. A null cursor counts as 0.
        Cursor cursor = contentResolver.query(IConstant.Message.MESSAGE_URI,//指定短信表
                new String[]{BaseColumns._ID},
                " address = ?",
                new String[]{address}, "date desc");
        return cursor != null ? cursor.getCount() : 0;
    }


    @Override
    public long findThreadIdByMessageId(long messageId) {
        // The result is unboxed, so a lookup that yields null throws NullPointerException instead
        // of returning a value.
        return CursorTemplate.one(contentResolver.query(IConstant.Message.MESSAGE_URI, new String[]{BaseColumns._ID, "thread_id"},
                "_id=?", new String[]{Long.toString(messageId)}, null), new Transformer<Cursor, Long>() {

            @Override
            public Long transform(Cursor instance) {
                return CursorUtils.getLong(instance, "thread_id");
            }
        }).longValue();
    }


    @Override
    public void readMessage(long threadId) {
        logger.debug("read message thread id:%d", threadId);
        ContentValues values = new ContentValues();
        values.put("read", 1);
        // Marks every unread message in the thread as read. The id is concatenated into the
        // clause, and the read != 1 test skips rows that are already read.
        contentResolver.update(IConstant.Message.MESSAGE_URI, values, "read != 1 and thread_id=" + threadId, null);
    }

    @Override
    public void readSingleMessage(long messageId) {
        logger.debug("read message messageId:%d", messageId);
        ContentValues values = new ContentValues();
        values.put("read", 1);
        contentResolver.update(IConstant.Message.MESSAGE_URI, values, "read!=1 and _id=" + messageId, null);
    }

    @Override
    public void unReadMessage(long threadId) {
        logger.debug("unread message thread id:%d", threadId);
        ContentValues values = new ContentValues();
        values.put("read", 0);
        // The reverse of readMessage: marks the thread's read messages as unread.
        contentResolver.update(IConstant.Message.MESSAGE_URI, values, "read = 1 and thread_id=" + threadId, null);
    }

    @Override
    public Cursor getMessagePartById(long messageId) {
        // Returns the parts of one MMS in id order, skipping the SMIL layout part;
        // msgPartCursorToMessagePart maps each row.
        return contentResolver.query(IConstant.Message.MESSAGE_MMS_PART_URI,
                new String[]{BaseColumns._ID, "mid", "ct", "chset", "cl", "_data", "text"},
                "ct != 'application/smil' and mid = ?", new String[]{String.valueOf(messageId)}, "_id asc");
    }

    @Override
    public MessagePart msgPartCursorToMessagePart(Cursor cursor) {
        MessagePart messagePart = new MessagePart();
        messagePart.setId(CursorUtils.getString(cursor, "_id"));
        messagePart.setMessageId(CursorUtils.getString(cursor, "mid"));
        messagePart.setCharset(CursorUtils.getInt(cursor, "chset"));
        messagePart.setContentType(CursorUtils.getString(cursor, "ct"));
        messagePart.setContentLocation(CursorUtils.getString(cursor, "cl"));
        messagePart.setData(CursorUtils.getString(cursor, "_data"));
        messagePart.setText(CursorUtils.getString(cursor, "text"));
        return messagePart;
    }

    /**
     * A linear search over the enum by its getValue code, returning null when no constant matches.
     * The three lookups below work the same way.
     */
    public MessageThread.Type getMessageThreadType(int type) {
        for (MessageThread.Type messageThreadType : MessageThread.Type.values()) {
            if (type == messageThreadType.getValue()) {
                return messageThreadType;
            }
        }
        return null;
    }

    public MessageInfo.SmsType getSmsType(int type) {
        for (MessageInfo.SmsType smsType : MessageInfo.SmsType.values()) {
            if (type == smsType.getValue()) {
                return smsType;
            }
        }
        return null;
    }

    public MessageInfo.SmsStatus getSmsStatus(int status) {
        for (MessageInfo.SmsStatus smsStatus : MessageInfo.SmsStatus.values()) {
            if (status == smsStatus.getValue()) {
                return smsStatus;
            }
        }
        return null;
    }

    public MessageInfo.MmsMessageBoxType getMmsMessageBoxType(int type) {

        for (MessageInfo.MmsMessageBoxType mmsMessageBoxType : MessageInfo.MmsMessageBoxType.values()) {
            if (type == mmsMessageBoxType.getValue()) {
                return mmsMessageBoxType;
            }
        }
        return null;
    }

    /**
     * Re-reads text that was stored one byte per char: it takes the ISO-8859-1 bytes and decodes
     * them as UTF-8, so the two chars Ã© become é. Text with any other charset code is returned
     * unchanged. text must be non-null when cs is 106.
     */
    public String getMmsTextDecode(String text, int cs) {
        // 106 is the MIBenum charset code of UTF-8
        if (106 == cs) {
            try {
                text = new String(text.getBytes("ISO8859_1"), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * Inserts into the sent-message URI with the current time and the message's thread id, then
     * writes the new id into msg and returns it. The sub-id column is written only on dual-SIM
     * devices.
     */
    @Override
    public long insertSendSms(MessageInfo msg) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("address", msg.getAddress());
        contentValues.put("body", msg.getBody());
        contentValues.put("date", System.currentTimeMillis());
        contentValues.put("read", msg.isRead() ? 1 : 0);
        contentValues.put("thread_id", msg.getThreadId());
        if (Device.isDualSimSupport()) {
            contentValues.put(deviceFactory.GetSmsSubIdColumnName(), msg.getSubId());
        }

        Uri uri = contentResolver.insert(IConstant.Message.SENT_MESSAGE_URI, contentValues);
        long messageID = ContentUris.parseId(uri);
        logger.debug("新建短信shortMessageId=%d", messageID);
        msg.setId(messageID);
        return msg.getId();
    }

    @Override
    public long updateSMSBox(MessageInfo msg) {
        try {
            ContentValues contentValues = new ContentValues();
            // An id of 0 means a new message: a full row is inserted and the new id is written
            // into msg. Any other id only updates type and status on that row. Exceptions are
            // logged and the current id is returned, which stays 0 if the insert threw.
            if (msg.getId().longValue() == 0L) {
                contentValues.put("address", msg.getAddress());
                contentValues.put("body", msg.getBody());
                contentValues.put("date", System.currentTimeMillis());
                contentValues.put("read", msg.isRead() ? 1 : 0);
                contentValues.put("type", msg.getSmsType().getValue());
                contentValues.put("status", msg.getSmsStatus().getValue());
                if (Device.isDualSimSupport()) {
                    contentValues.put(deviceFactory.GetSmsSubIdColumnName(), msg.getSubId());
                }
                Uri uri = contentResolver.insert(IConstant.Message.MESSAGE_URI, contentValues);
                long messageID = ContentUris.parseId(uri);
                logger.debug("新建短信shortMessageId=%d", messageID);
                msg.setId(messageID);
            } else {
                contentValues.put("type", msg.getSmsType().getValue());
                contentValues.put("status", msg.getSmsStatus().getValue());
                contentResolver.update(ContentUris.withAppendedId(IConstant.Message.MESSAGE_URI,
                        msg.getId().longValue()), contentValues, null, null);
            }
        } catch (Exception e) {
            logger.error("%s", e.getMessage());
        }
        return msg.getId();
    }

    @Override
    @TargetApi(4)
    public void sendTextMessage(Context context, String strTo, long messageId, String strText, int subId) {
        // Devices that DualSimTelephonyUtils detects as dual-SIM send through that helper with the
        // sub id. Other devices use the default SmsManager and ignore subId.
        if (DualSimTelephonyUtils.isDoubleSim(context) != null) {
            DualSimTelephonyUtils.doMessage(context, strTo, messageId, strText, subId);
        } else {
            smsManager = SmsManager.getDefault();
            Bundle bundle = new Bundle();
            // The raw recipient and the message id travel in the sent broadcast's extras, so its
            // receiver can tell which stored message the result belongs to.
            bundle.putString("NUMBER", strTo);
            bundle.putLong("MID", messageId);

            Intent sendIntent = new Intent("ACTION.SMS_SENT");
            Intent deliverIntent = new Intent("ACTION.SMS_DELIVERED");
            sendIntent.putExtras(bundle);


            // The message id is the request code, so each send keeps its own number and id in
            // the extras.
            PendingIntent sentIntent = PendingIntent.getBroadcast(context, (int) messageId, sendIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The delivery intent always uses request code 0 and carries no extras.
            PendingIntent deliveryIntent = PendingIntent.getBroadcast(context, 0, deliverIntent, 0);


            // divideMessage splits long text into parts, and the single sent intent and single
            // delivery intent are passed in for the whole multipart send.
            ArrayList<String> messages = smsManager.divideMessage(strText);

            ArrayList<PendingIntent> sendList = new ArrayList<PendingIntent>();
            sendList.add(sentIntent);

            ArrayList<PendingIntent> devList = new ArrayList<PendingIntent>();
            devList.add(deliveryIntent);

            // The number actually sent to is PhoneUtils.getNumber of strTo, while the extras keep
            // strTo as it was given.
            String strtemp = PhoneUtils.getNumber(strTo);
            smsManager.sendMultipartTextMessage(strtemp, null, messages, sendList, devList);
        }
    }

    @Override
    public void readMessage(long threadId, boolean notify) {
        logger.info("read message thread id:" + threadId);
        ContentValues values = new ContentValues();
        values.put("read", 1);
        contentResolver.update(Uri.parse("content://sms/"), values, "read != 1 and thread_id=" + threadId, null);
        if (notify) {
            createChatNotification(false, true);
        }
    }

    @Override
    public ChatNotification createLatestSmsNotification() {
        ChatNotification notification = new ChatNotification();
        // Summarises the unread inbox messages from findUnreadItem(false), newest first. A null
        // cursor returns a fresh, empty notification.
        Cursor cursor = findUnreadItem(false);
        if (cursor == null) {
            return notification;
        }
        final ChatNotification smsChatNotification = new ChatNotification();
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                // columns: 0 _id, 1 address, 2 body, 3 date, 4 thread_id
                if (smsChatNotification.getLastTime() == null) {
                    Contact contact = addressBookManager.findContactByPhoneNumber(item.getString(1));
                    // The total is the cursor's row count, which covers all unread inbox messages.
                    smsChatNotification.setTotal(item.getCount());
                    smsChatNotification.setLastAddress(item.getString(1));
                    smsChatNotification.setLastOriginator(contact == null ? item.getString(1)
                            : contact.getName().getDisplayName());
                    smsChatNotification.setLastContent(item.getString(2));
                    smsChatNotification.setLastTime(item.getLong(3));
                    smsChatNotification.setIdentify(item.getLong(4));
                    smsChatNotification.setTarget(item.getLong(0));
                } else {
                    // Rows after the first only decide whether more than one sender is involved.
                    // Once a differing address is seen, the flag stays true.
                    String address = item.getString(1);
                    if (!smsChatNotification.isMoreThanOneOriginator()) {
                        smsChatNotification.setMoreThanOneOriginator(
                                !StringUtils.equals(smsChatNotification.getLastAddress(), address));
                    }
                }
                return true;
            }
        });
        return smsChatNotification;
    }


    @Override
    public void deleteMessage(long shortMessageId) {
        try {
            // Deletes by id from the message table. Failures are logged and swallowed, so callers
            // get no signal.
            int count = contentResolver.delete(IConstant.Message.MESSAGE_URI, BaseColumns._ID + "=" + shortMessageId, null);
            logger.debug("delete sms count:" + count);
        } catch (Exception e) {
            logger.debug("####Delete message id:%d failed!", shortMessageId);
        }
    }

    @Override
    public Map<Long, List<MessageInfo>> loadCacheMsgForSearch() {

        // Groups the rows of the app's own message_caches table by thread. ORDER BY thread_id
        // keeps each thread's rows together, which the grouping depends on. Thread ids 4, 4, 9
        // give {4: [a, b], 9: [c]}.
        final Map<Long, List<MessageInfo>> resultCollection = new HashMap<Long, List<MessageInfo>>();
        // A new SqliteHelper and template factory are created on every call.
        final DefaultSqliteTemplateFactory factory = new DefaultSqliteTemplateFactory(new SqliteHelper(context));
        CursorTemplate.each(factory.getSqliteTemplate().query("select * from message_caches order by thread_id", null), new Closure<Cursor>() {
            // Fields of the anonymous class carry the previous thread id and the current list from
            // one row to the next.
            long preThreadId;
            List<MessageInfo> threadMsgs = new ArrayList<MessageInfo>();

            @Override
            public boolean execute(Cursor item) {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setId(CursorUtils.getLong(item, "_id"));
                messageInfo.setThreadId(CursorUtils.getLong(item, "thread_id"));
                messageInfo.setAddress(CursorUtils.getString(item, "address"));
                messageInfo.setBody(CursorUtils.getString(item, "body"));
                messageInfo.setTime(CursorUtils.getLong(item, "date"));
                messageInfo.setRead(CursorUtils.getInt(item, "read") == 1);

                // The first row sets preThreadId so that it does not start a new group.
                if (item.isFirst()) {
                    preThreadId = messageInfo.getThreadId();
                }

                // A thread's list is stored as soon as its messages are added, so the last thread
                // is kept as well.
                if (messageInfo.getThreadId() != preThreadId) {
                    resultCollection.put(preThreadId, threadMsgs);
                    threadMsgs = new ArrayList<MessageInfo>();
                }
                threadMsgs.add(messageInfo);
                resultCollection.put(messageInfo.getThreadId(), threadMsgs);
                preThreadId = messageInfo.getThreadId();
                return true;
            }
        });
        return resultCollection;
    }

    @Override
    public boolean hasNotificationMessages() {
        // True when findNotificationMessages returns rows. Also true when no cursor could be
        // obtained, because the query threw or returned null.
        Cursor cursor = null;
        try {
            cursor = findNotificationMessages();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (cursor != null) {
            return cursor.getCount() > 0;
        }
        return true;
    }


    @Override
    public Cursor findNotificationMessages() {
        return searchMsgs("", true);
    }

    @Override
    public Cursor findGeneralMessages() {
        // the projection carries the whole statement; the trailing "--" comments out the rest of the provider's SQL
        String[] projection = {"t._id as _id", "t.snippet as snippet", "t.date as date", "t.recipient_ids as recipient_ids",
                "(select max(s.address) from sms s where s.thread_id=t._id) as address",
                "(select count(s._id) from sms s where s.read = 0 and s.thread_id = t._id) as sms_message_count_of_unread",
                "(select count(s._id) from sms s where s.type!=3 and s.thread_id = t._id ) as message_count",
                "(select count(s._id) from sms s where s.type = 3 and s.thread_id = t._id ) as has_draft",
                "(select max(s.body) from sms s where s.type = 3 and s.thread_id = t._id ) as draft_msg",
                "1 from threads t where(address not like '106%' and address not like '95%' and address not like '96%' and address not like '1____' and address not like '10001%'  and t.snippet<>''  and t.date<>0 ) order by t.date desc , t._id desc--"};

        // The filter is applied to max(s.address) of each thread. It excludes exactly the patterns
        // that findUnreadItem(true) selects and belongToNotificationMsg tests; '1____' matches any
        // five-character address starting with 1. has_draft counts a thread's type-3 rows, and
        // draft_msg is the largest draft body.
        return contentResolver.query(IConstant.Message.MESSAGE_URI,
                projection, null,
                null, null);
    }

    @Override
    public boolean hasUnreadNotifications() {
        // Scans every notification thread and reports whether any has a positive
        // sms_message_count_of_unread, a column that comes from the accessor's projection.
        Cursor cursor = findNotificationMessages();
        final boolean[] has = {false};
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                if (CursorUtils.getInt(item, "sms_message_count_of_unread") > 0) {
                    has[0] = true;
                }
                return true;
            }
        });
        return has[0];
    }


    @Override
    public boolean hasUnreadMessages() {
        // Any non-draft unread row makes this true. The cursor is closed on both non-null paths.
        Cursor cursor = contentResolver.query(IConstant.Message.MESSAGE_URI,
                new String[]{"read"},
                "type!=? and read=0",
                new String[]{String.valueOf(3)}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else if (cursor != null) {
            cursor.close();
            return false;
        }
        return false;
    }


    public Cursor searchUnReadMessage() {
        // Selects non-draft messages whose locked flag is 1, newest first.
        return contentResolver.query(IConstant.Message.MESSAGE_URI,
                new String[]{BaseColumns._ID, "date", "address", "body", "read", "status",
                        "type", "locked"},
                "type != ? and locked=?",
                new String[]{String.valueOf(3), "1"}, "date desc");
    }

    @Override
    public Cursor searchFavoriteMessage() {
        // locked serves as the favourite flag here, the same flag favoriteMessage sets.
        return contentResolver.query(IConstant.Message.MESSAGE_URI,
                new String[]{BaseColumns._ID, "date", "address", "body", "read", "status",
                        "type", "locked"},
                "type != ? and locked=?",
                new String[]{String.valueOf(3), "1"}, "date desc");
    }

    @Override
    public void favoriteMessage(long messageId, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("locked", favorite ? 1 : 0);
        // Sets or clears the locked flag on one message, with the id concatenated into the clause.
        contentResolver.update(IConstant.Message.MESSAGE_URI, values, "_id = " + messageId, null);
    }

    @Override
    public void deleteMessageByThreadIds(List<Long> threadIds) {

        if (null == threadIds || threadIds.size() == 0) {
            return;
        }
        Uri uri = Uri.withAppendedPath(Uri.parse("content://sms/"), "conversations");
        for (long id : threadIds) {
            Uri threaduri = ContentUris.withAppendedId(uri,
                    id);
            contentResolver.delete(threaduri, null, null);
        }
    }

    @Override
    public void registerChatListener(ChatListener ChatListener) {
        this.chatListeners.add(ChatListener);
    }

    @Override
    public void unRegisterChatListener(ChatListener ChatListener) {
        this.chatListeners.remove(ChatListener);
    }

    private void notifyChatListeners(Closure<ChatListener> closure) {
        // Calls the closure on each listener in the order they were added; the closure's return
        // value is ignored.
        if (null != chatListeners && chatListeners.size() > 0) {
            for (ChatListener item : chatListeners) {
                closure.execute(item);
            }
        }
    }

    @Override
    public void notifyChatStatusChanged(final MessageInfo messageItem, final MessageInfo.SmsStatus status) {
        // Only four status and type pairs trigger a callback: PENDING with OUTBOX calls onSending,
        // COMPLETE with SENT calls onSend, PENDING with INBOX calls onReceiving, and COMPLETE with
        // INBOX calls onReceived. Any other pair notifies no one.
        notifyChatListeners(new Closure<ChatListener>() {
            @Override
            public boolean execute(ChatListener item) {
                if (status == MessageInfo.SmsStatus.PENDING && messageItem.getSmsType() == MessageInfo.SmsType.OUTBOX) {
                    item.onSending(messageItem);
                } else if (status == MessageInfo.SmsStatus.COMPLETE && messageItem.getSmsType() == MessageInfo.SmsType.SENT) {
                    item.onSend(messageItem);
                } else if (status == MessageInfo.SmsStatus.PENDING && messageItem.getSmsType() == MessageInfo.SmsType.INBOX) {
                    item.onReceiving(messageItem);
                } else if (status == MessageInfo.SmsStatus.COMPLETE && messageItem.getSmsType() == MessageInfo.SmsType.INBOX) {
                    item.onReceived(messageItem);
                }
                return true;
            }
        });
    }

    @Override
    public Cursor findUnreadItem(boolean includePublicNumber) {

        // Returns unread inbox messages newest first, in the column order that
        // createLatestSmsNotification reads by index. With includePublicNumber true, only
        // addresses matching the patterns belongToNotificationMsg tests are returned.
        Uri uri = Uri.parse("content://sms/inbox");

        if (includePublicNumber) {
            return contentResolver.query(uri,
                    new String[]{"_id", "address", "body", "date", "thread_id"},
                    "read = 0  and (address like '106%' or " +
                            " address like '95%' or " +
                            " address like '96%' or " +
                            " address like '1____' or " +
                            " address like '10001%' )", null, "date desc");
        } else {
            return contentResolver.query(uri,
                    new String[]{"_id", "address", "body", "date", "thread_id"},
                    "read = 0", null, "date desc");
        }
    }


    @Override
    public Cursor findNewSmsItem(String body, String address, Long messageId) {
        Uri uri = Uri.parse("content://sms/inbox");
        // Returns the newest inbox message from the address. body and messageId are only written
        // to the log.
        logger.debug("message receive#query" + body + " -- " + address + " -- " + messageId);
        return contentResolver.query(uri,
                new String[]{"_id", "address", "body", "date", "thread_id"},
                " address = ?", new String[]{address}, "date desc limit 1");
    }

    @Override
    public int findClientSmsCount() {
        // Counts the messages from findAllSms that pass identity. Each accepted message is added
        // to the set, so later copies get higher order numbers and distinct guids.
        Cursor cursor = null;
        try {
            cursor = findAllSms();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final Set<ShortMessage> shortMessages = new HashSet<ShortMessage>();
        if (cursor != null) {
            CursorTemplate.each(cursor, new Closure<Cursor>() {
                @Override
                public boolean execute(Cursor itemCursor) {
                    ShortMessage message = toShortMessage(itemCursor);
                    // Calls the two-argument identity, which does not set the number on the
                    // message first.
                    boolean ok = identity(message, shortMessages);
                    if (ok) {
                        shortMessages.add(message);
                    }
                    return true;
                }
            });
        }
        return shortMessages.size();
    }

    @Override
    public int findAllClientSmsCount() {
        // A plain row count of inbox, sent and draft types, without the identity checks that
        // findClientSmsCount applies. Returns 0 on any exception.
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(IConstant.Message.MESSAGE_URI,
                    new String[]{BaseColumns._ID},
                    "type = ? OR type = ? OR type = ?",
                    new String[]{String.valueOf(1), String.valueOf(2), String.valueOf(3)}, null);

            return cursor != null ? cursor.getCount() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Uses the same id scheme as the three-argument overload but takes whatever number the message
     * already holds, and does not set the GMT+8 zone on DATE_FORMAT.
     */
    public boolean identity(ShortMessage o, Set<ShortMessage> checker) {
        if (StringUtils.isNotBlank(o.getAddress())
                && o.getDate() != null && o.getDate().getTime() > 0
                && StringUtils.isNotBlank(o.getBody()) && o.getType() != null && o.getStatus() != null) {
            String countryCode = StringUtils.leftPad(o.getNumber(), 20, "0");
            String addr = StringUtils.leftPad(o.getNumber(), 20, "0");
            String time = null;
            try {
                time = String.valueOf(DATE_FORMAT.parse(DATE_FORMAT.format(o.getDate())).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String source = countryCode + addr + time + EncryptUtils.toMd5(o.getBody().getBytes());
            o.setSourceId(source);
            o.setIdentity(EncryptUtils.toMd5(o.getSourceId().getBytes()));
            int repateCount = getSameSourceIdSize(checker, o.getIdentity());
            o.setOrderNumber(repateCount);
            o.setGuid(o.getIdentity() + StringUtils.leftPad(String.valueOf(o.getOrderNumber()), 3, "0"));
            return true;
        } else {
            return false;
        }
    }


    @Override
    public MessageInfo addDraft(MessageInfo messageInfo) {
        // Inserts a row with the message's type and status codes, seen set to 0 and the current
        // time, then writes the new id into messageInfo. Both enum fields must be non-null.
        ContentValues values = new ContentValues(6);
        values.put("address", messageInfo.getAddress());
        values.put("body", messageInfo.getBody());
        values.put("date", System.currentTimeMillis());
        values.put("read", messageInfo.isRead() ? 1 : 0);
        values.put("type", messageInfo.getSmsType().getValue());
        values.put("status", messageInfo.getSmsStatus().getValue());
        values.put("seen", 0);
        logger.debug("Add Draft ThreadId = %d", messageInfo.getThreadId());
        Uri result = contentResolver.insert(IConstant.Message.MESSAGE_URI, values);
        long messageId = ContentUris.parseId(result);
        logger.debug("Add Draft MessageId = %d", messageId);
        messageInfo.setId(messageId);
        return messageInfo;
    }

    @Override
    public void removeAllDraft(Cursor cursor, final long newThreadId) {
        //清除草稿
        if (null != cursor) {
            logger.debug("需要清除总共%d个草稿信息", cursor.getCount());
        }
        // Each row is deleted by its id; newThreadId is unused.
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                String _id = CursorUtils.getString(cursor, BaseColumns._ID);
                logger.debug("remove All drafts in address:%s", _id);
                // Deletes the draft row by its id.
                deleteMessage(Long.parseLong(_id));
                return true;
            }
        });

    }

    @Override
    public Cursor searchDraftMessage(long threadId) {
        logger.debug("searchDeaftMessage threadID == %d", threadId);
        // Returns the draft rows, type 3, of one thread; threadCursorTransformer uses this to set
        // hasDraft.
        return contentResolver.query(IConstant.Message.MESSAGE_URI,
                new String[]{BaseColumns._ID, "thread_id", "address", "date", "read", "status",
                        "type", "body", "locked"},
                "type = ? and thread_id=?",
                new String[]{String.valueOf(3), String.valueOf(threadId)}, null);
    }

    @Override
    public Cursor searchDraftMessage(String address) {
        // Returns the draft rows for one exact address.
        return contentResolver.query(IConstant.Message.MESSAGE_URI,
                new String[]{BaseColumns._ID, "thread_id", "address", "date", "read", "status",
                        "type", "body", "locked"},
                "type = ? and address=?",
                new String[]{String.valueOf(3), address}, null);

    }

    @Override
    public void deleteDraft(long threadId, long messageId) {
        // Deletes the given message only if it belongs to that thread, through the mms-sms
        // conversations URI with an _id selection.
        Uri uri = Uri.withAppendedPath(Uri.parse("content://mms-sms/"), "conversations");
        Uri threaduri = ContentUris.withAppendedId(uri,
                threadId);
        contentResolver.delete(threaduri, "_id=?", new String[]{String.valueOf(messageId)});
    }


    @Override
    public void deleteDraft(String address) {
        Uri uri = null;
        // Deletes every draft for the address, through Telephony.Sms.CONTENT_URI on KitKat and
        // later and through the app's message URI before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            contentResolver.delete(Telephony.Sms.CONTENT_URI, "type=? and address=?", new String[]{String.valueOf(3), address});
        } else {
            uri = null;
            contentResolver.delete(IConstant.Message.MESSAGE_URI, "type=? and address=?", new String[]{String.valueOf(3), address});
        }
        if (uri != null) {
            contentResolver.delete(uri, null, null);
        }
    }

    @Override
    public ListCursor<MessageInfo> parseDateGroupedSmsList(long currentThreadId) {
        // Loads the thread oldest first and marks each message that falls on the same day as the
        // one before it. For messages on day 1, day 1 and day 2, the flags are false and true, and
        // the third is left at its default.
        Cursor cursor = findSms(currentThreadId);
        final List<MessageInfo> messages = new ArrayList<MessageInfo>();
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor item) {
                MessageInfo messageInfo = smsCursorToMessage(item);
                if (messages.size() == 0) {
                    messageInfo.setInSameDayWithLastMsg(false);
                } else {
                    MessageInfo lastMsg = messages.get(messages.size() - 1);
                    if (DateUtils.sameDay(lastMsg.getTime(), messageInfo.getTime())) {
                        messageInfo.setInSameDayWithLastMsg(true);
                    }
                }
                messages.add(messageInfo);
                return true;
            }
        });
        return new ListCursor<MessageInfo>(messages);
    }

    @Override
    public Cursor deleteGroupedSmsList(long currentThreadId) {
        // Returns the same cursor as findSms for the thread.
        return findSms(currentThreadId);
    }

    /**
     * Escapes LIKE wildcards with # as the escape character. # is doubled first so that the
     * escapes added afterwards are not doubled again, and single quotes are dropped. a#b%'c
     * becomes a##b#%c.
     */
    private String disposeSql(String sql) {
        sql = sql.replaceAll("#", "##");
        sql = sql.replaceAll("'", "");
        sql = sql.replaceAll("%", "#%");
        sql = sql.replaceAll("&", "#&");
        sql = sql.replaceAll("\"", "#\"");
        sql = sql.replaceAll("''", "");
        return sql;
    }


    @Override
    public boolean belongToNotificationMsg(String address) {
        // && binds tighter than ||, so the last test matches a five-character address starting
        // with 1: 12345 matches, 123456 does not. address must be non-null.
        return address.startsWith("106") || address.startsWith("95")
                || address.startsWith("96") || address.startsWith("10001")
                || address.startsWith("1") && address.length() == 5;
    }

    @Override
    public int getNewSmsCountByThreadId(long threadId) {
        int count = 0;
        // Counts unread messages of type 1, the inbox code, in one thread, and closes the cursor
        // after counting.
        Cursor cursor = contentResolver.query(Uri.parse("content://sms"), null, "type = 1 and read = 0 and thread_id=?", new String[]{String.valueOf(threadId)}, null);
        if (null != cursor) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    /**
     * readMessage(long, boolean) calls this after marking a thread read.
     */
    @Override
    public void createChatNotification(boolean includePublicNumber, boolean sound) {
    }

}
