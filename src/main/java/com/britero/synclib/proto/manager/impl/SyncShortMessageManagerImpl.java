package com.britero.synclib.proto.manager.impl;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.britero.IConstant;
import com.britero.foundation.share.model.ShortMessage;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.EncryptUtils;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.manager.SyncShortMessageManager;
import com.britero.synclib.proto.model.Stat;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class Description<br>
 * 短信同步
 */
public class SyncShortMessageManagerImpl extends BaseManager implements SyncShortMessageManager {

    /**
     * Minute-precision pattern; identity formats and reparses through it to drop seconds and
     * milliseconds.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Column projection that toShortMessage reads back, so any cursor passed there needs these
     * column names.
     */
    private static final String[] SMS_COLUMNS = {"_id", "thread_id", "address", "date", "read", "status", "type", "subject", "body", "locked"};

    /**
     * Builds the shared filter for types 1, 2 and 3, which addSms maps to inbox, sent and draft,
     * so outbox, failed and queued rows are left out of listing and bulk delete.
     */
    private NameAndValue<String[]> getWheres() {
        NameAndValue<String[]> nv = new NameAndValue<String[]>();
        nv.setName("type = ? OR type = ? OR type = ?");
        nv.setValue(new String[]{String.valueOf(1), String.valueOf(2), String.valueOf(3)});
        return nv;
    }

    @Override
    public Cursor findAllSms() {
        NameAndValue<String[]> wheres = this.getWheres();
        return this.contentResolver.query(Uri.parse("content://sms"), SMS_COLUMNS, wheres.getName(), wheres.getValue(), null);
    }

    @Override
    public void deleteAllSms() {
        NameAndValue<String[]> wheres = this.getWheres();
        final Set<Long> ids = new HashSet<Long>();
        // Only ids are fetched, and they go into a set so the same row is never queued twice.
        Cursor cursor = this.contentResolver.query(Uri.parse("content://sms"), new String[]{"_id"}, wheres.getName(), wheres.getValue(), null);
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public void execute(Cursor cursor) {
                ids.add(CursorUtils.getLong(cursor, "_id"));
            }
        });

        this.batchDeleteSms(ids);
    }

    @Override
    public void batchDeleteSms(final Set<Long> ids) {
        // The anonymous builder pulls operations one at a time from next and receives grouped
        // lists in each; build is given DATABASE_BATCH_MAX_SIZE.
        new SplitPackageBuilder(null) {

            @Override
            protected Object next() {
                ContentProviderOperation operation;
                // A fresh iterator on each call works because the taken id is removed, so the
                // caller's set is drained one id per call and is empty once null is returned.
                Iterator<Long> iterator = ids.iterator();
                if (iterator.hasNext()) {
                    Long id = iterator.next();
                    iterator.remove();
                    ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContentUris.withAppendedId(Uri.parse("content://sms"), id));
                    operation = builder.build();
                } else {
                    // Null signals that no ids remain.
                    operation = null;
                }
                return operation;
            }

            @Override
            protected boolean forceChangePackage() {
                return false;
            }

            @Override
            protected void each(List lst) {
                try {
                    // Each list is applied as one batch on the "sms" authority; a failing batch is
                    // printed and skipped, so later batches still run.
                    SyncShortMessageManagerImpl.this.contentResolver.applyBatch("sms", (ArrayList<ContentProviderOperation>) lst);
                } catch (Exception e) {
                    //TODO 加log
                    e.printStackTrace();
                }
            }
        }.build(IConstant.PimServer.DATABASE_BATCH_MAX_SIZE);

    }

    @Override
    public void addSms(ShortMessage sms) {
        ContentValues values = new ContentValues();
        values.put("address", sms.getAddress());
        // getDate, getStatus and getType must be non-null, because getTime and switching on a null
        // enum both throw NullPointerException.
        values.put("date", sms.getDate().getTime());
        values.put("subject", sms.getSubject());
        values.put("body", sms.getBody());
        values.put("read", sms.isRead() ? 1 : 0);
        values.put("locked", sms.isLocked() ? 1 : 0);
        int status = 0;
        // Status codes: RECEIVED is -1, COMPLETE 0, PENDING 32 and FAILED 64, and toShortMessage
        // maps them back the same way.
        switch (sms.getStatus()) {
            case RECEIVED:
                status = -1;
                break;
            case COMPLETE:
                status = 0;
                break;
            case PENDING:
                status = 32;
                break;
            case FAILED:
                status = 64;
                break;
        }
        int type = 0;
        // An enum value not listed here leaves type 0, which toShortMessage maps back to null.
        switch (sms.getType()) {
            case INBOX:
                type = 1;
                break;
            case SENT:
                type = 2;
                break;
            case DRAFT:
                type = 3;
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
        }
        values.put("status", status);
        values.put("type", type);
        // The message joins the conversation thread that the provider resolves for its address.
        values.put("thread_id", getThreadId(sms.getAddress()));
        contentResolver.insert(Uri.parse("content://sms"), values);
    }

    @Override
    public void updateDateOfThread(Set<String> numbers, ProgressListener listener) {
        if (numbers != null) {

            int total = numbers.size();
            // For each number, a read inbox placeholder dated now, with subject and body "@tmp@",
            // is inserted into that number's thread. It is then deleted right away by the id
            // parsed from the returned URI, so no message is left behind.
            for (String number : numbers) {
                ContentValues values = new ContentValues();
                values.put("address", number);
                values.put("date", new Date().getTime());
                String tmp = "@tmp@";
                values.put("subject", tmp);
                values.put("body", tmp);
                values.put("read", 1);
                values.put("locked", 0);
                values.put("status", 0);
                values.put("type", 1);
                values.put("thread_id", getThreadId(number));
                Uri insertedUri = contentResolver.insert(Uri.parse("content://sms"), values);
                long id = ContentUris.parseId(insertedUri);
                contentResolver.delete(ContentUris.withAppendedId(Uri.parse("content://sms"), id), null, null);

                if (listener != null) {
                    // Reports one step per number, not a running count: three numbers give three
                    // calls of onProgress(1, 3).
                    listener.onProgress(1, total);
                }
            }
        }
    }

    private int getThreadId(String number) {
        // The mms-sms threadID URI with a recipient query parameter is queried for that address,
        // and its _id column is read as the thread id.
        Uri.Builder builder = Uri.parse("content://mms-sms/threadID").buildUpon();
        builder.appendQueryParameter("recipient", number);
        Uri uri = builder.build();
        Cursor cursor = contentResolver.query(uri, new String[]{"_id"}, null, null, null);
        return CursorTemplate.one(cursor, new Transformer<Cursor, Integer>() {
            @Override
            public Integer transform(Cursor input) {
                return CursorUtils.getInt(input, "_id");
            }
        }).intValue();
    }

    @Override
    public ShortMessage toShortMessage(Cursor cursor) {

        Stat.Time time = new Stat.Time();
        time.setStart();
        ShortMessage shortMessage = new ShortMessage();
        // Reads the current row only; the caller positions the cursor, for example while walking a
        // findAllSms result.
        shortMessage.setId(CursorUtils.getLong(cursor, "_id"));
        shortMessage.setThreadId(CursorUtils.getLong(cursor, "thread_id"));
        shortMessage.setAddress(CursorUtils.getString(cursor, "address"));
        shortMessage.setDate(new Date(CursorUtils.getLong(cursor, "date")));
        shortMessage.setSubject(CursorUtils.getString(cursor, "subject"));
        shortMessage.setBody(CursorUtils.getString(cursor, "body"));
        int read = CursorUtils.getInt(cursor, "read");
        int status = CursorUtils.getInt(cursor, "status");
        int type = CursorUtils.getInt(cursor, "type");
        int locked = CursorUtils.getInt(cursor, "locked");
        // read and locked are true only for the value 1.
        shortMessage.setRead(read == 1);
        ShortMessage.Status sta = null;
        // Codes outside the four known values leave status null; an unknown type code below
        // likewise leaves type null.
        switch (status) {
            case -1:
                sta = ShortMessage.Status.RECEIVED;
                break;
            case 0:
                sta = ShortMessage.Status.COMPLETE;
                break;
            case 32:
                sta = ShortMessage.Status.PENDING;
                break;
            case 64:
                sta = ShortMessage.Status.FAILED;
                break;
        }
        shortMessage.setStatus(sta);
        ShortMessage.Type st = null;
        switch (type) {
            case 1:
                st = ShortMessage.Type.INBOX;
                break;
            case 2:
                st = ShortMessage.Type.SENT;
                break;
            case 3:
                st = ShortMessage.Type.DRAFT;
                break;
            case 4:
                st = ShortMessage.Type.OUTBOX;
                break;
            case 5:
                st = ShortMessage.Type.FAILED;
                break;
            case 6:
                st = ShortMessage.Type.QUEUD;
                break;
        }
        shortMessage.setType(st);
        shortMessage.setLocked(locked == 1);
        time.setEnd();
        return shortMessage;
    }

    @Override
    public boolean identity(String ctpimId, ShortMessage sms, Set<ShortMessage> localInboxs
                           ) {
        // The number is overwritten with ctpimId before validation, so a blank ctpimId always
        // returns false and sets no guid.
        sms.setNumber(ctpimId);

        // 缺少必要字段的短信不生成标识
        if (StringUtils.isBlank(sms.getNumber()) || StringUtils.isBlank(sms.getAddress()) || sms.getDate() == null
                || sms.getDate().getTime() <= 0 || StringUtils.isBlank(sms.getBody()) || sms.getType() == null
                || null == sms.getStatus()) {
            return false;
        }
        Stat.Time time = new Stat.Time();
        time.setStart();
        // Both address parts pad the number to 20 characters with zeros, so "12345" becomes
        // fifteen zeros followed by "12345". A longer number is left unchanged.
        String caddre = StringUtils.leftPad(sms.getNumber(), 20, "0");
        String paddre = StringUtils.leftPad(sms.getNumber(), 20, "0");
        String date = null;
        try {
            // Formatting to minutes and parsing back in the default time zone drops seconds and
            // milliseconds. For example, 12:30:45.678 becomes the epoch millis of 12:30:00.000, so
            // copies that differ only in seconds share a date part.
            date = String.valueOf(DATE_FORMAT.parse(DATE_FORMAT.format(sms.getDate())).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The body is hashed from its bytes in the platform default charset.
        String hashCode = EncryptUtils.toMd5(sms.getBody().getBytes());
        sms.setSourceId(caddre + paddre + date + hashCode);
        // The identity is the MD5 of the concatenated source id, so an equal number, minute and
        // body give an equal identity.
        sms.setIdentity(EncryptUtils.toMd5(sms.getSourceId().getBytes()));

        // Counting local messages with the same identity numbers the duplicates: none found gives
        // order 0 and guid suffix "000", and two found gives "002".
        int ordernumber = getSameSourceIdSize(localInboxs, sms.getIdentity());
        sms.setOrderNumber(ordernumber);
        // The order is padded to 3 digits, and a count of 1000 or more keeps all its digits,
        // making the guid longer.
        sms.setGuid(sms.getIdentity() + StringUtils.leftPad(String.valueOf(sms.getOrderNumber()), 3, "0"));
        time.setEnd();

        return true;
    }

    @Override
    public void updateLocks(Set<NameAndValue<Boolean>> sets) {
        // Each name is an SMS _id as a string, and each value is the lock flag to store.
        for (NameAndValue<Boolean> nav : sets) {
            updateLock(nav.getName(), nav.getValue());
        }

    }

    private void updateLock(String id, boolean locked) {
        ContentValues values = new ContentValues();
        values.put("locked", locked);
        try {
            // Exceptions are printed and swallowed here, so one failing id does not stop
            // updateLocks from handling the rest.
            contentResolver.update(Uri.parse("content://sms"), values, "_id = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回集合内相同identity的短信数量
     */
    private int getSameSourceIdSize(Set<ShortMessage> sets, String identity) {
        int size = 0;
        for (ShortMessage nae : sets) {
            // StringUtils.equals compares null-tolerantly, so entries without an identity are
            // never counted against a computed one.
            if (StringUtils.equals(identity, nae.getIdentity())) {
                size++;
            }
        }
        return size;
    }
}
