/*
 * Resolves display names and nicknames for a list of phone numbers. For each number,
 * findCallNamesByNumbers looks up the contact held by the cache manager. When a contact is found,
 * it sets that contact's display name, then passes the same CallNameItem to getCallNameItem. That
 * method queries the contact's raw-contact rows in the Android contacts data table and copies a
 * non-blank nickname into the item.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.Data;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CallNameManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.message.CallNameItem;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultCallNameManager extends BaseManager implements CallNameManager {

    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    @Override
    public Map<String, CallNameItem> findCallNamesByNumbers(List<String> phoneNums) {
        // Keyed by the number as given, so a number repeated in the list ends up as one entry,
        // with the later item replacing the earlier.
        Map<String, CallNameItem> callNameMap = new HashMap<String, CallNameItem>();
        for (String num : phoneNums) {
            CallNameItem callNameItem = new CallNameItem();
            callNameItem.setNumber(num);
            Contact contact = cacheManager.getContactByPhone(num);
            // A number with no cached contact still gets an entry that holds only the number.
            if (contact != null) {
                callNameItem.setName(contact.getName().getDisplayName());
                // getCallNameItem fills the passed object in place and returns that same object.
                callNameItem = getCallNameItem(callNameItem, contact);
            }
            callNameMap.put(num, callNameItem);
        }
        return callNameMap;
    }

    @Override
    public CallNameItem findCallName(CallNameItem callName) {
        return null;
    }

    @Override
    public String findCallNameByNumber(String number) {
        return null;
    }

    @Override
    public void updateCallName(CallNameItem callName) {

    }


    private CallNameItem getCallNameItem(final CallNameItem callName, Contact contact) {
        ContentResolver contentResolver = context.getContentResolver();
        // Fetches every data row of the contact's raw contact, reading only the raw contact id,
        // MIME type and DATA1 columns.
        Cursor cursor = contentResolver.query(
                Data.CONTENT_URI,
                new String[] {Data.RAW_CONTACT_ID, Data.MIMETYPE, Data.DATA1},
                Data.RAW_CONTACT_ID + "=?",
                new String[] {String.valueOf(contact.getRawContactId())},
                null);


        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                String type = CursorUtils.getString(cursor, Data.MIMETYPE);
                // Only nickname rows are used; Nickname.NAME is the DATA1 column, which is why
                // DATA1 is in the projection.
                if (StringUtils.equals(Nickname.CONTENT_ITEM_TYPE, type)) {
                    String nickname = CursorUtils.getString(cursor, Nickname.NAME);
                    // A blank nickname leaves the call name unchanged; with several nickname rows,
                    // the last non-blank one visited wins.
                    if (StringUtils.isNotBlank(nickname)) {
                        callName.setCallName(nickname);
                    }
                }
                return true;
            }
        });
        return callName;
    }
}
