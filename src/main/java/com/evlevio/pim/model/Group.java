/*
 * Builds a group record from one row of a groups cursor, and parses numeric ids out of sync ids.
 * create reads the _id, system_id and title columns through CursorAdapter, then replaces the name
 * with the ContactUtils translation. version and countOfContacts are not read, so they stay 0
 * until their setters run. getIdWithoutPrefix strips SYNC_PREFIX, when present, before parsing.
 */
package com.evlevio.pim.model;

import android.database.Cursor;

import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.utils.StringUtils;
import com.galdador.foundation.utils.ContactUtils;

import java.io.Serializable;

/**
 * 联系人的组信息
 */
public class Group implements Serializable, IMetaData {

	private static final long serialVersionUID = 7853487093611842927L;

	public static final String SYNC_PREFIX = "group-";

	/**
	 * 组标识ID
	 */
	private long id;

	/**
	 * 组名称
	 */
	private String name;

	/**
	 * 版本
	 */
	private int version;

	/**
	 * 组系统ID
	 */
	private String system_id;

	/**
	 * 组联系人数量
	 */
	private int countOfContacts;

	/**
	 * 从本地数据游标初始化组信息
	 * 
	 * @param cursor
	 *            groups数据游标
	 */
	public static Group create(Cursor cursor) {
		CursorAdapter adapter = new CursorAdapter(cursor);
		Group group = new Group();

		// Column names come from IGroup, so NAME reads the title column.
		group.id = adapter.getLong(IGroup._ID);
		group.system_id = adapter.getString(IGroup.SYSTEM_ID);
		group.name = adapter.getString(IGroup.NAME);

		// 处理系统组的名称
		group.name = filterSystemName(group.system_id, group.name);
		return group;
	}

	/**
	 * Example: "group-42" yields 42 and "17" yields 17. A non-numeric remainder makes
	 * Long.parseLong throw NumberFormatException, and a null argument fails at contains.
	 */
	public static long getIdWithoutPrefix(String system_id) {
		if (system_id.contains(Group.SYNC_PREFIX)) {
			String id = StringUtils.substringAfter(system_id, Group.SYNC_PREFIX);
			return Long.parseLong(id);
		} else {
			return Long.parseLong(system_id);
		}
	}

	/**
	 * 特殊处理系统分组
	 * 
	 * @param groupId
	 * @param name
	 */
	public static String filterSystemName(String groupId, String name) {
		return ContactUtils.getGroupNameTranslate(name);
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getSystem_id() {
		return system_id;
	}

	public void setSystem_id(String system_id) {
		this.system_id = system_id;
	}

	public int getCountOfContacts() {
		return countOfContacts;
	}

	public void setCountOfContacts(int countOfContacts) {
		this.countOfContacts = countOfContacts;
	}
}
