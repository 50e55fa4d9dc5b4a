/*
 * Exposes the contact search and pinyin functions as native methods. All of them are implemented
 * in the PimNdk library, which the static initializer loads once when the class is first
 * initialized. Each Java signature must match a native symbol, so renaming a method or changing
 * its parameters breaks that link.
 */
package com.evlevio.pim.manager.impl;

import com.evlevio.pim.manager.PimNdkManager;

/***********************
 * 
 *	接口本地实现，是用方法名和参数的一致的。<br/>
 *	要使用ndk接口必须确保本地接口已经完全实现，否则会出现如下错误<br/>
 *	java.lang.NoSuchMethodError
 *
 ************************/
public class PimNdkManagerImpl implements PimNdkManager {
	
	static {
		// If the library cannot be found, this throws UnsatisfiedLinkError while the class is
		// being initialized.
		System.loadLibrary("PimNdk");
	}
	
	public native void initalizeSearchDb(String path);
	
	public native void insertContactInSearchDb(long contactId, long rawContactId, int groupId, 
			int status, long photoId, String displayName, String[] phoneNumbers, 
			String preferPhone, long[] phoneIds);
	
	public native void removeContactInSearchDb(long rawContactId);
	
	public native String[] searchContactInSearchDb(String keyword, String[] fromTables, String[] columns, 
			long[] contactIds, long[] rawContactIds, boolean fuzzySearch, int limit);
	
	public native String[] getContactSummarys();
	
	public native String[] getContactInSearchDb(long rawContactId);
	
	public native void loadPinyinData(String dbName);
	
	public native String[] getPinyin(char c);
	
	public native void storageSearchDb();

	public native void releaseResource();
}
