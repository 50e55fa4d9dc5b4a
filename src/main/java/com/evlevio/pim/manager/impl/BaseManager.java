/*
 * Base class for manager classes. The constructor reads the Context and ContentResolver once from
 * the ManagerFactory singleton, so a subclass sees whatever that factory held at construction
 * time. The two helper methods ask the SyncManagerFactory singleton for their service on every
 * call instead of keeping it in a field.
 */
package com.evlevio.pim.manager.impl;

import android.content.ContentResolver;
import android.content.Context;

import com.evlevio.pim.ManagerFactory;
import com.britero.cache.LocalCacheManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 模块服务基类，提供Context、ContentResolver以及同步缓存相关的访问引用。
 * 
 */
public abstract class BaseManager {

	/**
	 * Named after BaseManager itself, so every subclass logs under that same name.
	 */
	protected final Logger logger = LoggerFactory.getLogger(BaseManager.class.getSimpleName());
	protected Context context;
	protected ContentResolver contentResolver;

	public BaseManager() {
		context = ManagerFactory.getInstance().getContext();
		contentResolver = ManagerFactory.getInstance().getContentResolver();
	}
	
	protected LocalCacheManager getLocalCacheManager(){
		return SyncManagerFactory.getInstance().getLocalCacheManager();
	}
	
	protected SyncContactQueryFactory getSyncContactQueryFactory(){
		return SyncManagerFactory.getInstance().getSyncContactQueryFactory();
	}

}
