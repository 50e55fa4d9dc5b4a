/*
 * Holds the registry through which the sync library obtains its collaborators. initialize builds a
 * DependencyInjectingObjectFactory and registers the objects supplied from outside: the Android
 * Context and ContentResolver, an HTTP template factory and two transformers. It also binds each
 * service interface to a singleton implementation class. The typed getters then resolve instances
 * from that registry. BaseManager's constructor reads the context, resolver and SQLite choice
 * factory from here, so initialize must run before any manager is built.
 */
package com.britero.synclib.manager;

import android.accounts.AccountManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;

import com.britero.cache.CacheDataManager;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.impl.CacheDataManagerImpl;
import com.britero.cache.impl.LocalCacheMangerImpl;
import com.britero.foundation.injection.DependencyInjectingObjectFactory;
import com.britero.foundation.net.SyncHttpClientFactory;
import com.britero.foundation.transformer.CursorToContactTransformer;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.cache.manager.impl.CacheManagerImpl;
import com.britero.synclib.proto.StepTemplateFactory;
import com.britero.synclib.proto.SyncFlowFactory;
import com.britero.synclib.proto.impl.DefaultStepTemplateFactory;
import com.britero.synclib.proto.impl.DefaultSyncFlowFactory;
import com.britero.synclib.proto.manager.ContactService;
import com.britero.synclib.proto.manager.GroupService;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncDataManager;
import com.britero.synclib.proto.manager.SyncManager;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.manager.SyncMediaFileManager;
import com.britero.synclib.proto.manager.SyncService;
import com.britero.synclib.proto.manager.SyncShortMessageManager;
import com.britero.synclib.proto.manager.impl.ContactServiceImpl;
import com.britero.synclib.proto.manager.impl.DefaultSyncService;
import com.britero.synclib.proto.manager.impl.GroupServiceImpl;
import com.britero.synclib.proto.manager.impl.SyncAddressBookManagerImpl;
import com.britero.synclib.proto.manager.impl.SyncAndroidDeviceManagerImpl;
import com.britero.synclib.proto.manager.impl.SyncContactQueryFactoryImpl;
import com.britero.synclib.proto.manager.impl.SyncDataManagerImpl;
import com.britero.synclib.proto.manager.impl.SyncManagerImpl;
import com.britero.synclib.proto.manager.impl.SyncMappingManagerImpl;
import com.britero.synclib.proto.manager.impl.SyncMediaFileManagerImpl;
import com.britero.synclib.proto.manager.impl.SyncShortMessageManagerImpl;
import com.britero.synclib.proto.transformer.ContactTransformer;
import com.britero.synclib.share.PimSqliteChoiceFactofy;
import com.britero.synclib.share.SqliteChoiceFactory;
import com.britero.synclib.sync.manager.SyncFileManager;
import com.britero.synclib.sync.manager.SyncMappingCacheManager;
import com.britero.synclib.sync.manager.SyncStepManager;
import com.britero.synclib.sync.manager.SyncTaskFactory;
import com.britero.synclib.sync.manager.impl.DefaultSyncTaskFactory;
import com.britero.synclib.sync.manager.impl.SyncFileManagerImpl;
import com.britero.synclib.sync.manager.impl.SyncMappingCacheManagerImpl;
import com.britero.synclib.sync.manager.impl.SyncStepManagerImpl;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.net.impl.DefaultHttpTemplateFactory;

public class SyncManagerFactory {
	/**
	 * Null until the first initialize call. Every lookup and registration method dereferences it
	 * without a check, so calls made before initialize throw NullPointerException.
	 */
	private DependencyInjectingObjectFactory factory;
	/**
	 * Created when the class loads, so getInstance never returns null, and the same instance is
	 * shared by every caller.
	 */
	private static final SyncManagerFactory INSTANCE = new SyncManagerFactory();
	/**
	 * True from the end of initialize until destroy; setInitialize can also change it directly
	 * without touching factory.
	 */
	private boolean isInitialize = false;

	public boolean isInitialize() {
		return isInitialize;
	}

	public void setInitialize(boolean isInitialize) {
		this.isInitialize = isInitialize;
	}

	public static SyncManagerFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before any BaseManager subclass is constructed or any getter is used. The given
	 * Context is registered as is and also supplies the ContentResolver.
	 */
	public void initialize(Context context) {
		// Each call builds a fresh registry and discards the previous one, including any objects
		// added through regsterImplementObject, so those registrations must be repeated after
		// every initialize.
		factory = new DependencyInjectingObjectFactory();
		// 注册需要通过外部传入的对象
		DefaultHttpTemplateFactory httpTemplateFactory = new DefaultHttpTemplateFactory();
		// The template factory gets its client factory here, before registration, so the object
		// stored in the registry is already configured.
		httpTemplateFactory.setHttpClientFactory(new SyncHttpClientFactory());
		factory.registerImplementationObject(Context.class,context);
		factory.registerImplementationObject(ContentResolver.class, context.getContentResolver());
        factory.registerImplementationObject(HttpTemplateFactory.class,httpTemplateFactory);
		// registerImplementationObject stores a prebuilt instance, whereas the
		// registerSingletonImplementationClass calls that follow pass only a class and leave
		// construction to the object factory.
		factory.registerImplementationObject(ContactTransformer.class,
				new ContactTransformer());
		// 注册自己创建的单例
		factory.registerSingletonImplementationClass(CacheManager.class,
				CacheManagerImpl.class);
		factory.registerSingletonImplementationClass(CacheDataManager.class,
				CacheDataManagerImpl.class);
		factory.registerSingletonImplementationClass(LocalCacheManager.class,
				LocalCacheMangerImpl.class);
		// BaseManager's constructor looks this binding up, so every manager built after initialize
		// gets its SqliteChoiceFactory from here.
		factory.registerSingletonImplementationClass(
				SqliteChoiceFactory.class, PimSqliteChoiceFactofy.class);
		factory.registerSingletonImplementationClass(
				SyncContactQueryFactory.class,
				SyncContactQueryFactoryImpl.class);
		factory.registerSingletonImplementationClass(StepTemplateFactory.class,
				DefaultStepTemplateFactory.class);
		factory.registerSingletonImplementationClass(SyncAddressBookManager.class,
				SyncAddressBookManagerImpl.class);
		factory.registerSingletonImplementationClass(SyncAndroidDeviceManager.class,
				SyncAndroidDeviceManagerImpl.class);
		factory.registerSingletonImplementationClass(SyncMediaFileManager.class,
				SyncMediaFileManagerImpl.class);
		factory.registerSingletonImplementationClass(
				SyncShortMessageManager.class,SyncShortMessageManagerImpl.class);
		factory.registerSingletonImplementationClass(
				SyncFlowFactory.class, DefaultSyncFlowFactory.class);
		factory.registerSingletonImplementationClass(
				SyncManager.class, SyncManagerImpl.class);
		factory.registerSingletonImplementationClass(
				SyncDataManager.class, SyncDataManagerImpl.class);
		factory.registerSingletonImplementationClass(
				SyncMappingManager.class, SyncMappingManagerImpl.class);
		factory.registerSingletonImplementationClass(SyncService.class, DefaultSyncService.class);
		// Registered as a ready-made instance like ContactTransformer above, unlike the
		// class-based bindings around it.
		factory.registerImplementationObject(
				CursorToContactTransformer.class, new CursorToContactTransformer());
		factory.registerSingletonImplementationClass(SyncTaskFactory.class,
				DefaultSyncTaskFactory.class);
		factory.registerSingletonImplementationClass(SyncStepManager.class,
				SyncStepManagerImpl.class);
		factory.registerSingletonImplementationClass(SyncMappingCacheManager.class,
				SyncMappingCacheManagerImpl.class);
		factory.registerSingletonImplementationClass(GroupService.class, GroupServiceImpl.class);
		factory.registerSingletonImplementationClass(ContactService.class, ContactServiceImpl.class);
		factory.registerSingletonImplementationClass(SyncFileManager.class,SyncFileManagerImpl.class);
		// Set only after every registration. If a call above throws, the flag keeps its previous
		// value while factory already points at a partly filled registry.
		setInitialize(true);
	}

	
	/**
	 * Adds an externally built object to the current registry under the given type. It must follow
	 * initialize, because factory is null before that, and the object is dropped when initialize
	 * or destroy replaces the registry.
	 */
	public <T, S extends T> void regsterImplementObject(Class<T> iter, S io){
		this.factory.registerImplementationObject(iter, io);
	}
	
	/**
	 * Public form of the private getObject, for types that have no typed getter here, such as
	 * objects added through regsterImplementObject.
	 */
	public <T> T getObjectByClass(Class<T> iter){
		return this.factory.getObject(iter);
	}
	
	/**
	 * After this, every getter throws until initialize runs again; isInitialize becomes false.
	 */
	public void destroy(){
		// Only drops this reference. Objects already handed out, and the Context held by
		// BaseManager subclasses, stay alive as long as their holders do.
		factory = null;
		setInitialize(false);
	}
	
	/**
	 * Shared by every typed getter. It adds no null check of its own, so the lifecycle rules of
	 * factory apply to all of them.
	 */
	private <T> T getObject(Class<T> type) {
		return factory.getObject(type);
	}

	public HttpTemplateFactory getHttpTemplateFactory(){
        return getObject(HttpTemplateFactory.class);
    }

    /**
     * Returns the Context passed to the most recent initialize; BaseManager reads it in its
     * constructor.
     */
    public Context getContext(){
			return getObject(Context.class);
		}

	public ContentResolver getContentResolver(){
		return getObject(ContentResolver.class);
	}
	
	/**
	 * initialize registers no AccountManager, so any instance must come from
	 * regsterImplementObject or from however the object factory handles types it was never given.
	 */
	public AccountManager getAccountManager(){
		return getObject(AccountManager.class);
	}
	
	/**
	 * initialize registers no ConnectivityManager either; the same condition as getAccountManager
	 * applies.
	 */
	public ConnectivityManager getConnectivityManager(){
		return getObject(ConnectivityManager.class);
	}
	
	public CacheManager getCacheManager(){
		return getObject(CacheManager.class);
	}
	
	public LocalCacheManager getLocalCacheManager(){
		return getObject(LocalCacheManager.class);
	}
	
	/**
	 * NotificationManager is also absent from initialize; see getAccountManager.
	 */
	public NotificationManager getNotificationManager(){
		return getObject(NotificationManager.class);
	}
	
	public SyncMediaFileManager getSyncMediaFileManager(){
		return getObject(SyncMediaFileManager.class);
	}
	
	public SyncAddressBookManager getSyncAddressBookManager(){
		return getObject(SyncAddressBookManager.class);
	}
	
	public SyncAndroidDeviceManager getSyncAndroidDeviceManager(){
		return getObject(SyncAndroidDeviceManager.class);
	}
	
	public SyncFlowFactory getSyncFlowFactory(){
		return getObject(SyncFlowFactory.class);
	}
	
	public SyncManager getSyncManager(){
		return getObject(SyncManager.class);
	}
	
	public SyncDataManager getSyncDataManager(){
		return getObject(SyncDataManager.class);
	}
	
	public SyncMappingManager getSyncMappingManager(){
		return getObject(SyncMappingManager.class);
	}
	
	public SyncShortMessageManager getSyncShortMessageManager(){
		return getObject(SyncShortMessageManager.class);
	}
	
	public SyncService getSyncService(){
		return getObject(SyncService.class);
	}
	
	public SyncFileManager getSyncFileManager() {
		return getObject(SyncFileManager.class);
	}
	
	public SyncContactQueryFactory getSyncContactQueryFactory(){
		return getObject(SyncContactQueryFactory.class);
	}
	
	/**
	 * Resolves the singleton bound to PimSqliteChoiceFactofy in initialize; each BaseManager
	 * stores this result once, at construction.
	 */
	public SqliteChoiceFactory getSqliteChoiceFactory(){
		return getObject(SqliteChoiceFactory.class);
	}
	
	public SyncTaskFactory getSyncTaskFactory(){
		return getObject(SyncTaskFactory.class);
	}
	
	public SyncStepManager getSyncStepManager(){
		return getObject(SyncStepManager.class);
	}
	
	public SyncMappingCacheManager getSyncMappingCacheManager(){
		return getObject(SyncMappingCacheManager.class);
	}
	
	public GroupService getGroupService(){
		return getObject(GroupService.class);
	}
	
	public ContactService getContactService(){
		return getObject(ContactService.class);
	}
	
	/**
	 * Returns the CursorToContactTransformer instance created in initialize, the same object on
	 * every call until the registry is rebuilt.
	 */
	public CursorToContactTransformer getCursorToContactTransformer(){
		return getObject(CursorToContactTransformer.class);
	}
}
