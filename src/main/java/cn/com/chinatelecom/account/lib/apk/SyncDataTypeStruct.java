/*
 * Describes one backup data type by ID and name together with its list of SyncItemBeanStruct
 * entries; every field starts null, and the no-argument constructor leaves them so for callers to
 * fill in.
 */
package cn.com.chinatelecom.account.lib.apk;

import java.io.Serializable;
import java.util.List;

public class SyncDataTypeStruct implements Serializable
{

	private static final long serialVersionUID = -8813540347184826181L;

	/** 备份类型ID */
	public String dataTypeId = null;
	/** 备份类型名称 */
	public String dataTypeName = null;
	/** 备份内容列表 */
	public List<SyncItemBeanStruct> SyncItemBeanStructs = null;
	
	public SyncDataTypeStruct()
	{

	}

	/**
	 * The list reference is stored as given, so later changes to the caller's list show through
	 * this object.
	 */
	public SyncDataTypeStruct(String dataTypeId, String dataTypeName,List<SyncItemBeanStruct> SyncItemBeanStructs)
	{
		this.dataTypeId = dataTypeId;
		this.dataTypeName = dataTypeName;
		this.SyncItemBeanStructs = SyncItemBeanStructs;
	}
}
