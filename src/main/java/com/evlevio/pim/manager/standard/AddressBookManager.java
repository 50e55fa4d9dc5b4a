/*
 * Defines the operations the sync code needs on the contacts provider: counting and listing
 * contacts and groups as cursors, resolving local ids from server ids, deleting rows by client or
 * server id, and storing server ids and versions. AddressBookManagerImpl implements it.
 */
package com.evlevio.pim.manager.standard;

import android.database.Cursor;

import com.evlevio.pim.model.Device;

import java.util.List;

public interface AddressBookManager {
    boolean supportSortKey();

    String getSortKeyColumn();

    int getAllContactLength();
    int getAllGroupLength();

    Cursor findAllContactCursor();

    Cursor findAllGroupCursor();

    Cursor findAllGroups(Long groupId);

    Cursor findGroupCursorById(String groupId);

    Cursor findContactCursorById(String contactId);

    Cursor getGroupCursorBySync4(String id);

    /**
     * 用于查询某条raw_contact的头像ID
     *
     * @param rawContactId
     * @return
     */
    long getPhotoIdByRawContactId(Long rawContactId);


    void removeGroupByClientId(String cid);

    void removeContactByClientId(String cid);


    Long getRawContactIdByServerId(String sid);

    void removeGroupByServerId(String sid);

    void removeContactByServerId(String sid);



    void deleteAllGroupsFromDefaultAccount();

    /**
     * In AddressBookManagerImpl a null account falls back to the default account, and a null list
     * deletes every raw contact that matches the chosen account clause.
     */
    void deleteAllContacts(Device.Account account, List<Long> lst);

    void updateGroupServerInfo(Long id, String serverId, int serverVersion);

    void updateContactServerInfo(Long id, String serverId, int serverVersion);
}
