/*
 * Declares group operations over Android Cursors and Group objects: listing, mapping by Long id,
 * converting protobuf groups, counting members, batch creation and removal, renaming and
 * membership checks. Batch methods throw the checked SqliteApplyBatchException, so callers must
 * handle a failed batch.
 */
package com.evlevio.pim.core.manager;

import android.database.Cursor;

import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.exception.SqliteApplyBatchException;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;

import dalvavex.proto.ContactProto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface GroupManager {

	/**
	 * getGroupNames and getGroupIds both turn the same List of Group into String arrays.
	 */
	String[] getGroupNames(List<Group> groups);

	String[] getGroupIds(List<Group> groups);

	Map<Long, Group> findGroupMaps();
	
	/**
	 * Converts protobuf groups into the same Long-keyed shape that findGroupMaps returns.
	 */
	Map<Long, Group> transProtoGroupList(List<ContactProto.Group> groups);

	Cursor findGroups(Long groupId);

	/**
	 * Takes a HashMap of Long to Integer alongside the query; the Cursor result is returned
	 * separately.
	 */
	Cursor findAllGroups(HashMap<Long, Integer> metaMap);

	/**
	 * Returns nothing, so any counts it produces must be written into the passed map.
	 */
	void findContactsCountInGroup(Map<Long, Integer> map);

	Group groupCursorToGroup(Cursor cgCursor);

	List<Group> findGroupsInSqlite();
	
	List<Group> findAllGroupList();

	/**
	 * Returns a List of Long for the batch; failure surfaces as SqliteApplyBatchException.
	 */
	List<Long> batchCreateGroups(List<Group> groups) throws SqliteApplyBatchException;

	void deleteGroupById(Long rawContactId);

	void updateGroupName(Long rawContactId, String title);

	List<String> getGroupNameList(List<Group> groups);

	/**
	 * Takes only a name and returns a primitive long.
	 */
	long addMinimizeGroup(String groupName);

	String getGroupNameById(long groupId);

	boolean containContact(Contact c, long groupId);

	void batchRemoveGroups(List<Long> groupIds) throws SqliteApplyBatchException;

	Group getOneGroupFromCursor(Cursor cursor);

    /**
     * Converts groups into an array of the library's KeyValuePare type.
     */
    KeyValuePare[] toKeyValuePairArray(List<Group> groups);

	Group getGroupById(long id);
	
}
