/*
 * Holds the app's object registry as one process-wide instance. initialize fills a
 * DependencyInjectingObjectFactory with ready-made platform objects and with bindings from manager
 * interfaces to implementation classes, and each getter then resolves its type through that
 * factory. Calls must come in the order initialize, then getters, then destroy: before initialize
 * and after destroy the factory field is null, so every getter, getCallLogManager included through
 * getCacheManager, throws a NullPointerException.
 */
package com.evlevio.pim;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.evlevio.pim.cache.AsyncTaskTemplate;
import com.evlevio.pim.cache.DefaultAsyncTaskTemplate;
import com.evlevio.pim.cache.manager.CacheManager;
import com.evlevio.pim.cache.manager.impl.CacheManagerImpl;
import com.evlevio.pim.manager.AccountManager;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.AndroidDeviceManager;
import com.evlevio.pim.manager.AndroidFeedbackManager;
import com.evlevio.pim.manager.CallLogManager;
import com.evlevio.pim.manager.ContactQueryFactory;
import com.evlevio.pim.manager.MediaFileManager;
import com.evlevio.pim.manager.MessageFacadeManager;
import com.evlevio.pim.manager.MessageManager;
import com.evlevio.pim.manager.PimNotifyManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.SoundManager;
import com.evlevio.pim.manager.SurfingAccountManager;
import com.evlevio.pim.manager.UpgradeManager;
import com.evlevio.pim.manager.UserManager;
import com.evlevio.pim.manager.impl.AccountManagerImpl;
import com.evlevio.pim.manager.impl.AddressBookManagerImpl;
import com.evlevio.pim.manager.impl.AndroidDeviceManagerImpl;
import com.evlevio.pim.manager.impl.AndroidFeedbackManagerImpl;
import com.evlevio.pim.manager.impl.CallLogManagerImpl;
import com.evlevio.pim.manager.impl.ContactQueryFactoryImpl;
import com.evlevio.pim.manager.impl.MediaFileManagerImpl;
import com.evlevio.pim.manager.impl.MessageFacadeManagerImpl;
import com.evlevio.pim.manager.impl.MessageManagerImpl;
import com.evlevio.pim.manager.impl.PimNotifyManagerImpl;
import com.evlevio.pim.manager.impl.PreferenceKeyManagerImpl;
import com.evlevio.pim.manager.impl.SoundManagerImpl;
import com.evlevio.pim.manager.impl.SurfingAccountManagerImpl;
import com.evlevio.pim.manager.impl.UpgradeManagerImpl;
import com.evlevio.pim.manager.impl.UserManagerImpl;
import com.evlevio.pim.ndk.NdkCacheManager;
import com.evlevio.pim.ndk.impl.NdkCacheManagerImpl;
import com.britero.foundation.injection.DependencyInjectingObjectFactory;
import com.galdador.foundation.log.LogManager;
import com.galdador.foundation.log.impl.LogManagerImpl;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.net.Network;
import com.galdador.foundation.net.impl.DefaultHttpClientFactory;
import com.galdador.foundation.net.impl.DefaultHttpTemplateFactory;
import com.galdador.foundation.sqlite.SqliteTemplate;

public class ManagerFactory {
	
	/**
	 * Set to true only as the last step of initialize, so it stays false if any registration
	 * throws; destroy does not reset it.
	 */
	public boolean hasInitFlag = false;
    
    private DependencyInjectingObjectFactory factory;

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and always returns
	 * this same object.
	 */
	private static final ManagerFactory INSTANCE = new ManagerFactory();

	public static ManagerFactory getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		// Each call starts a fresh factory, so calling initialize again replaces all earlier
		// registrations; later lookups go through the new factory.
		factory = new DependencyInjectingObjectFactory();

		DefaultHttpTemplateFactory httpTemplateFactory = new DefaultHttpTemplateFactory();
		// The HTTP template factory gets its client factory before it is registered, so it is
		// complete when looked up.
		httpTemplateFactory.setHttpClientFactory(new DefaultHttpClientFactory());

		// Ready-made objects come first: the given context, its content resolver, a new Network,
		// the default SmsManager, the HTTP template factory and system services fetched from the
		// context.
		factory.registerImplementationObject(Context.class, context);
		factory.registerImplementationObject(ContentResolver.class,
				context.getContentResolver());
		factory.registerImplementationObject(Network.class, new Network());
		factory.registerImplementationObject(SmsManager.class, SmsManager.getDefault());
		factory.registerImplementationObject(HttpTemplateFactory.class, httpTemplateFactory);
		factory.registerImplementationObject(
				ConnectivityManager.class,
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		factory.registerImplementationObject(
				TelephonyManager.class,
				(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		factory.registerImplementationObject(
				NotificationManager.class,
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
		
		// Settings live in the private preferences file pim2.xml; renaming it would leave settings
		// saved under the old name unread.
		factory.registerImplementationObject(SharedPreferences.class, context.getSharedPreferences(
				"pim2.xml", Context.MODE_PRIVATE));

		// From here on each manager interface is bound to an implementation class rather than an
		// instance, leaving construction to the factory.
		factory.registerSingletonImplementationClass(PreferenceKeyManager.class, PreferenceKeyManagerImpl.class);

		factory.registerSingletonImplementationClass(SoundManager.class, SoundManagerImpl.class);

		factory.registerSingletonImplementationClass(MessageManager.class, MessageManagerImpl.class);

		factory.registerSingletonImplementationClass(MessageFacadeManager.class, MessageFacadeManagerImpl.class);
		
		 factory.registerSingletonImplementationClass(MediaFileManager.class, MediaFileManagerImpl.class);
		 
		 factory.registerSingletonImplementationClass(UpgradeManager.class, UpgradeManagerImpl.class);
		 
		 factory.registerSingletonImplementationClass(AndroidFeedbackManager.class, AndroidFeedbackManagerImpl.class);

		 factory.registerSingletonImplementationClass(UserManager.class, UserManagerImpl.class);

		 factory.registerSingletonImplementationClass(AddressBookManager.class, AddressBookManagerImpl.class);

		 factory.registerSingletonImplementationClass(ContactQueryFactory.class, ContactQueryFactoryImpl.class);

		 factory.registerSingletonImplementationClass(CacheManager.class, CacheManagerImpl.class);

		 factory.registerSingletonImplementationClass(AsyncTaskTemplate.class, DefaultAsyncTaskTemplate.class);

		 factory.registerSingletonImplementationClass(AndroidDeviceManager.class, AndroidDeviceManagerImpl.class);

		 factory.registerSingletonImplementationClass(AccountManager.class, AccountManagerImpl.class);
		  
		 factory.registerSingletonImplementationClass(SurfingAccountManager.class, SurfingAccountManagerImpl.class);
		 
		 factory.registerSingletonImplementationClass(LogManager.class, LogManagerImpl.class);

		 factory.registerSingletonImplementationClass(PimNotifyManager.class, PimNotifyManagerImpl.class);
		 
		 factory.registerSingletonImplementationClass(NdkCacheManager.class, NdkCacheManagerImpl.class);
		 
		 hasInitFlag = true;
	}

	/**
	 * Drops the whole registry; every getter fails until initialize runs again.
	 */
	public void destroy() {
		factory = null;
	}

	/**
	 * Single path for all registry lookups, and so the point where a null factory shows up as a
	 * NullPointerException.
	 */
	private <T> T getObject(Class<T> clazz) {
		return factory.getObject(clazz);
	}
	
	public HttpTemplateFactory getHttpTemplateFactory() {
		return getObject(HttpTemplateFactory.class);
	}

	public AsyncTaskTemplate getAsyncTaskTemplate() {
		return getObject(AsyncTaskTemplate.class);
	}
	
	public Context getContext() {
		return getObject(Context.class);
	}

	public ContentResolver getContentResolver() {
		return getObject(ContentResolver.class);
	}

	public SqliteTemplate getSqliteTemplate() {
		return getObject(SqliteTemplate.class);
	}

	public AccountManager getAccountManager() {
		return getObject(AccountManager.class);
	}

	/**
	 * Unlike the other getters, this builds a new CallLogManagerImpl on every call around the
	 * registered CacheManager, so each caller gets its own instance.
	 */
	public CallLogManager getCallLogManager() {
		return new CallLogManagerImpl(getCacheManager());
	}
	
	public UserManager getUserManager() {
		return getObject(UserManager.class);
	}

	public AddressBookManager getAddressBookManager() {
		return getObject(AddressBookManager.class);
	}

	public ConnectivityManager getConnectivityManager() {
		return getObject(ConnectivityManager.class);
	}

	public CacheManager getCacheManager() {
		return getObject(CacheManager.class);
	}
	
	public AndroidDeviceManager getAndroidDeviceManager() {
		return getObject(AndroidDeviceManager.class);
	}
	
	public PreferenceKeyManager getPreferenceKeyManager() {
		return getObject(PreferenceKeyManager.class);
	}
	
	public NotificationManager getNotificationManager() {
		return getObject(NotificationManager.class);
	}
	
	public AndroidFeedbackManager getAndroidFeedbackManager() {
		return getObject(AndroidFeedbackManager.class);
	}

	public MediaFileManager getMediaFileManager() {
		return getObject(MediaFileManager.class);
	}
	
	public UpgradeManager getUpgradeManager() {
		return getObject(UpgradeManager.class);
	}
	
	public MessageFacadeManager getMessageFacadeManager() {
		return getObject(MessageFacadeManager.class);
	}
	
	public SoundManager getSoundManager() {
		return getObject(SoundManager.class);
	}
	
	public ContactQueryFactory getContactQueryFactory() {
		return getObject(ContactQueryFactory.class);
	}

	public SurfingAccountManager getSurfingAccountManager() {
		return getObject(SurfingAccountManager.class);
	}
	
	public LogManager getLogManager() {
		return getObject(LogManager.class);
	}

	public PimNotifyManager getPimNotifyManager() {
		return getObject(PimNotifyManager.class);
	}
	
	public NdkCacheManager getNdkCacheManager() {
		return getObject(NdkCacheManager.class);
	}
}
