/*
 * Maps Group objects to rows in the Android contacts provider's groups table. Reads and full scans
 * build a group proto through SyncDataManager and turn it into a Group, writes go straight to the
 * provider through contentResolver, and deletion is handed to SyncAddressBookManager; none of
 * these calls starts a sync.
 */
package com.britero.synclib.proto.manager.impl;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.britero.foundation.injection.Dependency;
import com.britero.foundation.share.contact.model.Group;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.GroupService;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.ContactProto;

/**
 * GroupService默认实现
 */
public class GroupServiceImpl extends BaseManager implements GroupService {
	
	@Dependency
	private SyncAddressBookManager addressBookManager;
	
	private SyncDataManager syncDataManager = SyncManagerFactory.getInstance().getSyncDataManager();

    /**
     * 根据本地编号获取Group对象
     *
     * @param clientId 本地编号
     * @return 群组联系人对象
     */
	@Override
	public Group getGroupByClientId(Long clientId) {
		ContactProto.Group.Builder groupProto = syncDataManager.createGroupProtoById(clientId);
		// Returns null when no proto builder comes back for the id.
		return groupProto == null ? null : syncDataManager.buildGroup(groupProto.build());
	}

    /**
     * 创建群组（创建即新增，不触发数据同步操作）
     *
     * @param group 群组对象
     */
	@Override
	public void createGroup(Group group) {
		// Every write marks the row not deleted, dirty and visible and resets VERSION to 1, for
		// updates as well as inserts.
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Groups.DELETED, 0);
		values.put(ContactsContract.Groups.DIRTY, 1);
		values.put(ContactsContract.Groups.VERSION, 1);
		values.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
		values.put(ContactsContract.Groups.TITLE, group.getName());
		// A null or 0 id means a new group: the trailing id of the returned URI (e.g. .../groups/7
		// gives 7) and version 1 are written back to the object. Any other id updates the row
		// whose _ID matches, without changing the object.
		if(group.getGroupId() == null || group.getGroupId() == 0) {
			Uri uri = contentResolver.insert(ContactsContract.Groups.CONTENT_URI, values);
			group.setGroupId(ContentUris.parseId(uri));
			group.setVersion(1);
		} else {
			contentResolver.update(ContactsContract.Groups.CONTENT_URI, values, ContactsContract.Groups._ID
					+"=?", new String[]{String.valueOf(group.getGroupId())});
		}
	}

    /**
     * 修改群组（已有编号时更新，否则新增）
     *
     * @param group 群组对象
     */
	@Override
	public void modifyGroup(Group group) {
		// Uses the same path as createGroup, which already chooses between update and insert based
		// on the group id.
		createGroup(group);
	}
	

    /**
     * 删除群组
     *
     * @param clientId 群组对象本地编号
     */
	@Override
	public void removeGroup(Long clientId) {
		addressBookManager.removeGroupByClientId(String.valueOf(clientId));
	}

    /**
     * 查询所有群组
     *
     * @param closure 回调处理闭包
     */
	@Override
	public void findAllGroup(final Closure<Group> closure) {
		// null is passed straight to findAllGroups; each row becomes a proto, then a Group, and is
		// handed to the closure one at a time.
		Cursor cursor = addressBookManager.findAllGroups(null);
		CursorTemplate.each(cursor, new Closure<Cursor>() {
			public void execute(Cursor cursor) {
				ContactProto.Group.Builder groupBuilder = syncDataManager.createGroupProto(cursor);
				Group group = syncDataManager.buildGroup(groupBuilder.build());
				closure.execute(group);
			}
		});
		
	}

}
