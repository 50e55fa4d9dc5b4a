/*
 * Turns call-log cursor rows into UI models (a KeyValuePare for a number, or a Call wrapping a
 * CallItem) and deletes log rows by number through the content resolver. Display names and contact
 * ids are resolved through the local contact cache. The SDK-specific subclasses override the query
 * methods here, and their cursors supply the columns read by createCallLog, including
 * extra_call_times and extra_call_network. getCallTypeFilter and getCallType translate between
 * CallItem.Type and the CallLog.Calls type codes in each direction.
 */
package com.evlevio.pim.manager.impl.calllog;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.CallLogManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.impl.BaseManager;
import com.evlevio.pim.ui.model.Call;
import com.evlevio.pim.ui.model.CallItem;
import com.evlevio.pim.ndk.NdkCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.share.model.KeyValuePare;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.sqlite.CursorUtils;

import java.io.InputStream;
import java.util.Date;
import java.util.List;

public class CallLogBaseManager extends BaseManager implements CallLogManager {
    /**
     * Fetched from the ManagerFactory singleton when the instance is built. The dial settings
     * supply the IP prefix stripped in createCallLog, and the NDK cache backs the subclasses' text
     * search.
     */
    protected PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();
    protected NdkCacheManager ndkCacheManager = ManagerFactory.getInstance().getNdkCacheManager();
    protected AddressBookManager addressBookManager = ManagerFactory.getInstance().getAddressBookManager();

    /**
     * Looks the number up by full phone match. With no match, the number doubles as the name and
     * the contact id is 0; otherwise the cached display name and raw contact id are used.
     */
    @Override
    public KeyValuePare createCallKeyValue(Cursor cursor) {
        String number = cursor.getString(cursor.getColumnIndex("number"));

        ContactCacheItem contactCacheItem = getLocalCacheManager().findItemByPhone(number);
        String name = number;
        long contactId = 0;
        if(contactCacheItem!=null) {
            name = contactCacheItem.getDisplayName();
            contactId = contactCacheItem.getRawContactId();
        }

        return new KeyValuePare(name, number, contactId);
    }

    /**
     * Builds a Call whose lastItem is a CallItem filled from the cursor's current row, so the row
     * must carry every column read below. With needDivideNumber false, the Call's contact fields
     * are never set here.
     */
    @Override
    public Call createCallLog(Cursor cursor, boolean needDivideNumber) {
        CallItem callItem = new CallItem();

        String name = CursorUtils.getString(cursor, "name");
        String number = CursorUtils.getString(cursor, "number");
        String ipPrefix = preferenceKeyManager.getDialSettings().ipPrefix().get();
        //if name is empty set number for name
        if(StringUtils.isBlank(name)) {
            name = number;
        }
        //CallLog Item
        callItem.id = CursorUtils.getString(cursor, "_id");
        callItem.number = number;
        // The date column holds epoch milliseconds, which are wrapped directly in a Date.
        callItem.callTime = new Date(CursorUtils.getLong(cursor, "date"));
        callItem.type = getCallType(CursorUtils.getInt(cursor, "type"));
        callItem.duration = CursorUtils.getInt(cursor, "duration");
        callItem.displayName = name;
        callItem.network = CursorUtils.getInt(cursor, "extra_call_network");

        //Call
        Call call = new Call();
        call.displayName = name;
        call.lastItem = callItem;
        call.callTimes = CursorUtils.getInt(cursor, "extra_call_times");

        if(needDivideNumber) {
            // strip the IP dialing prefix before looking up the contact
            if(StringUtils.isNotBlank(ipPrefix) && StringUtils.isNotBlank(number) && !StringUtils.equals(number, ipPrefix) && number.startsWith(ipPrefix)) {
                number = number.substring(ipPrefix.length());
            }

            // The match is by sub-phone on the stripped number, while callItem.number keeps the
            // number as dialed.
            ContactCacheItem contactCacheItem = getLocalCacheManager().findItemBySubPhone(number);
            if(contactCacheItem!=null) {
                callItem.displayName = contactCacheItem.getDisplayName();
                call.displayName = callItem.displayName;

                call.contactId = contactCacheItem.getContactId();
                call.rawContactId = contactCacheItem.getRawContactId();
                call.photoId = contactCacheItem.getPhotoId();
            } else {
                // With no cached contact, the Call shows the stripped number, but
                // callItem.displayName keeps the cursor name or the raw number.
                call.displayName = number;
            }
        }
        return call;
    }



    /**
     * The id is appended as the last path segment of the contacts URI, so it is resolved as a
     * contact id. The photo stream from the contacts provider is decoded straight into a Bitmap.
     */
    @Override
    public Bitmap findCallPhoto(String rawcontactId) {
        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, rawcontactId);
        InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, contactUri);
        return BitmapFactory.decodeStream(input);
    }

    @Override
    public <T> Cursor findCallLog(T callId) {
        return null;
    }

    @Override
    public Cursor findCallLog(CallItem.Type type, String filter) {
        return null;
    }

    /**
     * Returns -1 for null or for any type without a case, and callers treat -1 as "add no type
     * condition".
     */
    protected int getCallTypeFilter(CallItem.Type type) {
        int typeFilter = -1;
        if(type!=null) {
            switch(type) {
                case INCOMING :
                    typeFilter = CallLog.Calls.INCOMING_TYPE;
                    break;
                case OUTGOING :
                    typeFilter = CallLog.Calls.OUTGOING_TYPE;
                    break;
                case MISSED :
                    typeFilter = CallLog.Calls.MISSED_TYPE;
                    break;
            }
        }
        return typeFilter;
    }

    /**
     * Any code other than incoming, outgoing or missed falls back to INCOMING, so every row gets a
     * type.
     */
    protected CallItem.Type getCallType(int type) {
        CallItem.Type callType;
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                callType = CallItem.Type.INCOMING;
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                callType = CallItem.Type.OUTGOING;
                break;
            case CallLog.Calls.MISSED_TYPE:
                callType = CallItem.Type.MISSED;
                break;
            default:
                callType = CallItem.Type.INCOMING;
                break;
        }
        return callType;
    }

    @Override
    public List<String> findCallNumbers() {
        return null;
    }

     @Override
     public int findClientCalllogCount() {
         return 0;
     }

    @Override
    public <T> void deleteLogs(T filters) {

    }

    /**
     * Each entry is quoted by sqlEscapeString and followed by a comma, and the trailing comma is
     * then removed. For ["1","2"] the selection becomes number in('1','2').
     */
    @Override
    public void deleteLogs(List<String> filters) {
        StringBuilder sb = new StringBuilder();
        for(String filter : filters) {
            sb.append(DatabaseUtils.sqlEscapeString(String.valueOf(filter))).append(",");
        }

        if(sb.length()>0) {
            sb.deleteCharAt(sb.length()-1);
        }

        // The caller_is_syncadapter=true parameter is set on the delete URI, in the same way as
        // the subclasses' single-item deletes.
        contentResolver.delete(CallLog.Calls.CONTENT_URI.
                buildUpon().
                appendQueryParameter("caller_is_syncadapter", "true").
                build(), "number in(" + sb.toString() + ")", null);
    }
}
