/*
 * Prepares a sync test run and captures cache state around it. Each run deletes every group and
 * the default account's contacts, generates test groups and contacts, and snapshots the base
 * caches. It then runs a sync flow and reloads both base and mapping caches for a second snapshot.
 * The Guice injector supplies the sync, flow and cache managers as fields, and the constructor
 * builds the contact manager from the injected Context.
 */
package com.evlevio.pim.test;

import android.content.Context;

import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.cache.model.CacheStorage;
import com.evlevio.pim.cache.model.GroupCacheItem;
import com.evlevio.pim.manager.AndroidContactManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.impl.AndroidContactManagerSdk5;
import com.evlevio.pim.proto.SyncFlowFactory;
import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.manager.SyncMappingManager;
import com.google.inject.Inject;

import java.util.Map;

public class DefaultProtoTestCase implements ProtoTestCase {
	
	/**
	 * Kept so that runRemoveAll can look up the default account from preferences.
	 */
	private Context context;
	@Inject
    private SyncDataManager syncDataManager;
	@Inject
	private SyncFlowFactory syncFlowFactory;
	/**
	 * Not injected like the other collaborators: the constructor always builds the SDK5
	 * implementation from the context.
	 */
	private AndroidContactManager androidContactManager;
	@Inject
	private SyncMappingManager syncMappingManager;
	@Inject
	private CacheManager cacheManager;
	
	@Inject
	public DefaultProtoTestCase(Context context) {
		this.context = context;
		this.androidContactManager = new AndroidContactManagerSdk5(this.context);
	}
	
	private void testUpload() throws Exception {
		
	}
	
	/**
	 * The order matters: the local store is cleared and refilled before the first snapshot, and
	 * the mapping caches are initialized only for the second snapshot, after the upload.
	 */
	private void testUploadAndDownload() throws Exception {
		runRemoveAll();
		syncDataManager.makeGroupsAndContacts(1666, 10);
		
		cacheManager.initializeBaseCaches();
		cacheManager.getCacheStorage();
		
		runUpload();
		
		cacheManager.initializeBaseCaches();
		cacheManager.initializeMappingCaches();
		cacheManager.getCacheStorage();
	}
	
	private void testSync() throws Exception {
		
	}
	
	private void testSlowSync() throws Exception {
		
	}
	
	private void runRemoveAll() {
        // Groups are removed first, then the contacts of the account stored as the default in
        // preferences.
        androidContactManager.deleteAllGroups();
        androidContactManager.deleteAllContacts(PreferenceKeyManager.getDefaultAccount(context));
    }
	
	private void runUpload() {
        // Each run helper builds a new flow from the factory and executes it with a null argument.
        syncFlowFactory.createUploadFlow().execute(null);
	}
	
	private void runDownload() {
        syncFlowFactory.createDownloadFlow().execute(null);
    }
    
    private void runSync() {
        syncFlowFactory.createSyncFlow().execute(null);
    }
    
    private void runSlowSync() {
        syncFlowFactory.createSlowSyncFlow().execute(null);
    }
	
	/**
	 * Template for a mapping check. execute() performs the shared setup and snapshots, and the
	 * subclass's run() supplies the sync step in between. cacheStorage1 holds the state before
	 * run() and cacheStorage2 the state after it.
	 */
	private abstract class MappingCheckTemplate {
		private CacheStorage cacheStorage1;
		private CacheStorage cacheStorage2;
		protected void execute() {
			runRemoveAll();
			syncDataManager.makeGroupsAndContacts(1666, 10);
			cacheManager.initializeBaseCaches();
			cacheStorage1 = cacheManager.getCacheStorage();
			
			run();
			
			cacheManager.initializeBaseCaches();
			cacheManager.initializeMappingCaches();
			cacheStorage2 = cacheManager.getCacheStorage();
			for (Map.Entry<Long, GroupCacheItem> entry : cacheStorage2.getGroupCaches().entrySet()) {
				Long key = entry.getKey();
				GroupCacheItem groupCacheItem = entry.getValue();
			}
		}
		private void checkTotalSize() {	}
		
		protected abstract void run();
	}
	
}
