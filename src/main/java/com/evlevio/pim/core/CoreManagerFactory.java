/*
 * Builds the application's service registry and hands its services out. register fills a
 * DependencyInjectingObjectFactory with two kinds of entries, each keyed by an interface class.
 * One kind is a ready-built object, such as the Context, system services, preferences or a
 * database template. The other is an implementation class that the object factory constructs
 * itself. One group of managers is built by hand around a template from a second SQLite helper, so
 * they do not use the template registered under SqliteTemplate. A single instance is created
 * eagerly and reached through getInstance; each getter reads one entry back through the inherited
 * getObject lookup, keyed by the same class.
 */
package com.evlevio.pim.core;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.evlevio.pim.core.adapter.devices.BaseDeviceFactory;
import com.evlevio.pim.core.adapter.sim.DualSimTelephonyUtils;
import com.evlevio.pim.core.manager.AddNewNumContactManager;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.AndroidFeedbackManager;
import com.evlevio.pim.core.manager.AppRecomdManager;
import com.evlevio.pim.core.manager.AutoContactSyncManager;
import com.evlevio.pim.core.manager.CTPassManager;
import com.evlevio.pim.core.manager.CallEndADManager;
import com.evlevio.pim.core.manager.AutoWebSendManager;
import com.evlevio.pim.core.manager.BugReportManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CallBookManager;
import com.evlevio.pim.core.manager.CallManager;
import com.evlevio.pim.core.manager.CallNameManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.ContactQueryManager;
import com.evlevio.pim.core.manager.ContactShareManager;
import com.evlevio.pim.core.manager.DownLoadManager;
import com.evlevio.pim.core.manager.EventLogManager;
import com.evlevio.pim.core.manager.GetconfigUrlManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.InterceptManager;
import com.evlevio.pim.core.manager.LoginManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.MarketManager;
import com.evlevio.pim.core.manager.MediaFileManager;
import com.evlevio.pim.core.manager.MemberInfoManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.MultipartConferenceManager;
import com.evlevio.pim.core.manager.NameCardManager;
import com.evlevio.pim.core.manager.NameCardWalletManager;
import com.evlevio.pim.core.manager.NfcNameCardManager;
import com.evlevio.pim.core.manager.PersonCenterItemStatusManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.core.manager.PhotoManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PimNdkManager;
import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.core.manager.PimPlatformEndCallADManager;
import com.evlevio.pim.core.manager.PinyinManager;
import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PublicPhoneManager;
import com.evlevio.pim.core.manager.QrcodeManager;
import com.evlevio.pim.core.manager.RingManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SearchContactRecycledManager;
import com.evlevio.pim.core.manager.SnapshotManager;
import com.evlevio.pim.core.manager.SqliteChoiceFactory;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SyncContactChangedManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.manager.UnlimitedRecoveryManager;
import com.evlevio.pim.core.manager.UserManager;
import com.evlevio.pim.core.manager.VcardManager;
import com.evlevio.pim.core.manager.VersionUpdateManager;
import com.evlevio.pim.core.manager.WebViewHistoryManager;
import com.evlevio.pim.core.manager.XDManager;
import com.evlevio.pim.core.manager.YellowPageManager;
import com.evlevio.pim.core.manager.impl.AddNewNumContactManagerImpl;
import com.evlevio.pim.core.manager.impl.AndroidFeedbackManagerImpl;
import com.evlevio.pim.core.manager.impl.ContactShareManagerImpl;
import com.evlevio.pim.core.manager.impl.DefaultAddressBookManager;
import com.evlevio.pim.core.manager.impl.DefaultAppRecomdManager;
import com.evlevio.pim.core.manager.impl.DefaultAutoContactSyncManager;
import com.evlevio.pim.core.manager.impl.DefaultCTPassManager;
import com.evlevio.pim.core.manager.impl.DefaultCallEndADManager;
import com.evlevio.pim.core.manager.impl.DefaultAutoWebSendManager;
import com.evlevio.pim.core.manager.impl.DefaultBugReportManager;
import com.evlevio.pim.core.manager.impl.DefaultCacheManager;
import com.evlevio.pim.core.manager.impl.DefaultCallBookManager;
import com.evlevio.pim.core.manager.impl.DefaultCallManager;
import com.evlevio.pim.core.manager.impl.DefaultCallNameManager;
import com.evlevio.pim.core.manager.impl.DefaultCalllogManager;
import com.evlevio.pim.core.manager.impl.DefaultContactQueryManager;
import com.evlevio.pim.core.manager.impl.DefaultDownLoadManager;
import com.evlevio.pim.core.manager.impl.DefaultEventLogManager;
import com.evlevio.pim.core.manager.impl.DefaultGetconfigUrlManager;
import com.evlevio.pim.core.manager.impl.DefaultGroupManager;
import com.evlevio.pim.core.manager.impl.DefaultHcodeManager;
import com.evlevio.pim.core.manager.impl.DefaultImageCacheManager;
import com.evlevio.pim.core.manager.impl.DefaultLoginManager;
import com.evlevio.pim.core.manager.impl.DefaultMappingManager;
import com.evlevio.pim.core.manager.impl.DefaultMarketManager;
import com.evlevio.pim.core.manager.impl.DefaultMediaFileManager;
import com.evlevio.pim.core.manager.impl.DefaultMemberInfoManager;
import com.evlevio.pim.core.manager.impl.DefaultMessageManager;
import com.evlevio.pim.core.manager.impl.DefaultNameCardManager;
import com.evlevio.pim.core.manager.impl.DefaultNfcNameCardManager;
import com.evlevio.pim.core.manager.impl.DefaultPersonCenterItemStatusManager;
import com.evlevio.pim.core.manager.impl.DefaultPhotoDataManager;
import com.evlevio.pim.core.manager.impl.DefaultPhotoManager;
import com.evlevio.pim.core.manager.impl.DefaultPimAccountManager;
import com.evlevio.pim.core.manager.impl.DefaultPimNdkManager;
import com.evlevio.pim.core.manager.impl.DefaultPimPlatformEndCallADManager;
import com.evlevio.pim.core.manager.impl.DefaultPinyinManager;
import com.evlevio.pim.core.manager.impl.DefaultPluginManager;
import com.evlevio.pim.core.manager.impl.DefaultPreferenceKeyManager;
import com.evlevio.pim.core.manager.impl.DefaultPublicPhoneManager;
import com.evlevio.pim.core.manager.impl.DefaultQrcodeManager;
import com.evlevio.pim.core.manager.impl.DefaultRingManager;
import com.evlevio.pim.core.manager.impl.DefaultRollManager;
import com.evlevio.pim.core.manager.impl.DefaultSearchContactManager;
import com.evlevio.pim.core.manager.impl.DefaultSnapshotManager;
import com.evlevio.pim.core.manager.impl.DefaultSyncContactChangedManager;
import com.evlevio.pim.core.manager.impl.DefaultUnlimitedRecoveryManager;
import com.evlevio.pim.core.manager.impl.DefaultVcardManager;
import com.evlevio.pim.core.manager.impl.DefaultVersionUpdateManager;
import com.evlevio.pim.core.manager.impl.DefaultWebViewHistoryManager;
import com.evlevio.pim.core.manager.impl.DefaultXDManager;
import com.evlevio.pim.core.manager.impl.DefaultYellowPageManager;
import com.evlevio.pim.core.manager.impl.InterceptManagerImpl;
import com.evlevio.pim.core.manager.impl.MarkNumManagerImpl;
import com.evlevio.pim.core.manager.impl.NameCardWalletManagerImpl;
import com.evlevio.pim.core.manager.impl.PimNotifyManagerImpl;
import com.evlevio.pim.core.manager.impl.PimSqliteChoiceFactofy;
import com.evlevio.pim.core.manager.impl.SyncAndroidDeviceManagerImpl;
import com.evlevio.pim.core.manager.impl.SyncDataManagerImpl;
import com.evlevio.pim.core.manager.impl.SysMsgManagerImpl;
import com.evlevio.pim.core.manager.impl.UserManagerImpl;
import com.evlevio.pim.core.sqlite.SlaveSqliteHelper;
import com.evlevio.pim.core.sqlite.SqliteHelper;
import com.evlevio.pim.core.threadpool.BackgroundJobService;
import com.evlevio.pim.core.threadpool.impl.BackgroundJobServiceImpl;
import com.evlevio.pim.foundation.common.adapter.DeviceFields;
import com.evlevio.pim.foundation.lang.injection.BaseManagerFactory;
import com.evlevio.pim.foundation.lang.injection.DependencyInjectingObjectFactory;
import com.evlevio.pim.foundation.lang.net.HttpTemplateFactory;
import com.evlevio.pim.foundation.lang.net.impl.DefaultHttpTemplateFactory;
import com.evlevio.pim.foundation.lang.sqlite.DefaultSqliteTemplateFactory;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplateFactory;

/**
 * Supplies the concrete bindings by overriding register and exposes them through typed getters
 * that wrap the inherited getObject. Adding a service means a register entry under its interface
 * class and, if callers need it, a getter that uses the same class as its key; a mismatch between
 * the two keys sends the getter to a different entry.
 */
public class CoreManagerFactory extends BaseManagerFactory {

	/**
	 * Protected and empty, so outside this package and its subclasses the only route to a factory
	 * is getInstance. Code that can call it gets a separate object, not the shared one that
	 * getInstance returns.
	 */
	protected CoreManagerFactory() {
		
	}
	
	/**
	 * Created during class initialisation and assigned only here, so every getInstance call
	 * returns this same reference.
	 */
	private static CoreManagerFactory instance = new CoreManagerFactory();
	/**
	 * Each call adds one binding from a key class to either an object built right here, through
	 * registerImplementationObject, or an implementation class left for the object factory to
	 * build, through registerSingletonImplementationClass. The ready-built entries are derived
	 * from the context passed in, so Context, ContentResolver, SharedPreferences and the main
	 * SqliteTemplate all come from that one context. Each key class appears once in this method.
	 */
	@Override
	public void register(Context context, DependencyInjectingObjectFactory objectFactory) {
		// Stored as given; getContext reads it back under the same key.
		objectFactory.registerImplementationObject(Context.class, context);
		// Fetched once during register; consumers share this resolver instead of each calling
		// getContentResolver on their own.
		objectFactory.registerImplementationObject(ContentResolver.class, context.getContentResolver());
		// DeviceFields is constructed from the context during register, not on first use.
		objectFactory.registerImplementationObject(DeviceFields.class, new DeviceFields(context));
		// Bound to the preference file named "pim" in private mode. Renaming it would point every
		// reader at a new, empty preference file, and values stored under the old name would no
		// longer be seen.
		objectFactory.registerImplementationObject(SharedPreferences.class, context.getSharedPreferences("pim", Context.MODE_PRIVATE));
		// The main database template: DefaultSqliteTemplateFactory wraps SqliteHelper, and only
		// the template it produces is registered under SqliteTemplate, not the factory itself.
		objectFactory.registerImplementationObject(SqliteTemplate.class, new DefaultSqliteTemplateFactory(new SqliteHelper(context)).getSqliteTemplate());
		// The object registered is the result of the chained setHttpClientFactory call on a new
		// DefaultHttpTemplateFactory, configured with a CoreHttpClientFactory.
		objectFactory.registerImplementationObject(HttpTemplateFactory.class, new DefaultHttpTemplateFactory().setHttpClientFactory(new CoreHttpClientFactory()));
		// From here on most services are registered as classes, so their construction is left to
		// the object factory rather than done in this method.
		objectFactory.registerSingletonImplementationClass(BackgroundJobService.class, BackgroundJobServiceImpl.class);
		objectFactory.registerSingletonImplementationClass(SnapshotManager.class, DefaultSnapshotManager.class);
		// getSystemService returns Object, so the cast is needed to store it as a
		// NotificationManager; the service is looked up once, here.
		objectFactory.registerImplementationObject(NotificationManager.class, (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE));
		objectFactory.registerSingletonImplementationClass(PluginManager.class, DefaultPluginManager.class);
		objectFactory.registerSingletonImplementationClass(AddressBookManager.class, DefaultAddressBookManager.class);
		objectFactory.registerSingletonImplementationClass(CalllogManager.class, DefaultCalllogManager.class);
		objectFactory.registerSingletonImplementationClass(MessageManager.class, DefaultMessageManager.class);
		objectFactory.registerSingletonImplementationClass(PimNdkManager.class, DefaultPimNdkManager.class);
		objectFactory.registerSingletonImplementationClass(PreferenceKeyManager.class, DefaultPreferenceKeyManager.class);
		objectFactory.registerSingletonImplementationClass(CallManager.class, DefaultCallManager.class);
		objectFactory.registerSingletonImplementationClass(MediaFileManager.class, DefaultMediaFileManager.class);
		// UserManager maps to UserManagerImpl. Classes ending in Impl and classes starting with
		// Default are registered in the same way.
		objectFactory.registerSingletonImplementationClass(UserManager.class, UserManagerImpl.class);
		objectFactory.registerSingletonImplementationClass(GroupManager.class, DefaultGroupManager.class);
		objectFactory.registerSingletonImplementationClass(RingManager.class, DefaultRingManager.class);
		objectFactory.registerSingletonImplementationClass(PhotoManager.class, DefaultPhotoManager.class);
		objectFactory.registerSingletonImplementationClass(CacheManager.class, DefaultCacheManager.class);
		objectFactory.registerSingletonImplementationClass(PimAccountManager.class, DefaultPimAccountManager.class);
		objectFactory.registerSingletonImplementationClass(SyncAndroidDeviceManager.class, SyncAndroidDeviceManagerImpl.class);
		objectFactory.registerSingletonImplementationClass(ImageCacheManager.class, DefaultImageCacheManager.class);
		objectFactory.registerSingletonImplementationClass(MarketManager.class, DefaultMarketManager.class);
		objectFactory.registerSingletonImplementationClass(YellowPageManager.class, DefaultYellowPageManager.class);
		objectFactory.registerSingletonImplementationClass(AndroidFeedbackManager.class, AndroidFeedbackManagerImpl.class);
		objectFactory.registerSingletonImplementationClass(ContactQueryManager.class, DefaultContactQueryManager.class);
		objectFactory.registerSingletonImplementationClass(NameCardManager.class, DefaultNameCardManager.class);
		objectFactory.registerSingletonImplementationClass(NameCardWalletManager.class, NameCardWalletManagerImpl.class);
		
	
		objectFactory.registerSingletonImplementationClass(PimNotifyManager.class, PimNotifyManagerImpl.class);
		
		
		
		objectFactory.registerSingletonImplementationClass(MappingManager.class, DefaultMappingManager.class);
		objectFactory.registerSingletonImplementationClass(PinyinManager.class, DefaultPinyinManager.class);
		objectFactory.registerSingletonImplementationClass(SearchContactManager.class,DefaultSearchContactManager.class);
		objectFactory.registerSingletonImplementationClass(SyncDataManager.class,SyncDataManagerImpl.class);
		objectFactory.registerSingletonImplementationClass(SqliteChoiceFactory.class,PimSqliteChoiceFactofy.class);
		objectFactory.registerSingletonImplementationClass(CallNameManager.class,DefaultCallNameManager.class);
		objectFactory.registerSingletonImplementationClass(VersionUpdateManager.class,DefaultVersionUpdateManager.class);
		objectFactory.registerSingletonImplementationClass(MemberInfoManager.class,DefaultMemberInfoManager.class);
		
		
		Class<PublicPhoneManager> clz=PublicPhoneManager.class;
		// These managers work on the secondary (slave) database
		DefaultSqliteTemplateFactory slavedefaultfactory=new DefaultSqliteTemplateFactory(new SlaveSqliteHelper(context));
		
		// Unlike the class registrations, these managers are constructed inside this call with a
		// template taken from slavedefaultfactory, and getSqliteTemplate is called once for each
		// manager. Because each is passed a ready instance, the object factory does not build
		// them; it only stores them under their interface keys. clz holds PublicPhoneManager.class
		// only for this line.
		objectFactory.registerImplementationObject(clz, new DefaultPublicPhoneManager(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(SysMsgManager.class, new SysMsgManagerImpl(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(HcodeManager.class, new DefaultHcodeManager(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(CallBookManager.class, new DefaultCallBookManager(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(AddNewNumContactManager.class, new AddNewNumContactManagerImpl(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(InterceptManager.class, new InterceptManagerImpl(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(RollManager.class, new DefaultRollManager(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(MarkNumManager.class, new MarkNumManagerImpl(slavedefaultfactory.getSqliteTemplate()));
		objectFactory.registerImplementationObject(PimPlatformEndCallADManager.class, new DefaultPimPlatformEndCallADManager(slavedefaultfactory.getSqliteTemplate()));
		
		
		objectFactory.registerSingletonImplementationClass(NfcNameCardManager.class, DefaultNfcNameCardManager.class);
		objectFactory.registerSingletonImplementationClass(AppRecomdManager.class, DefaultAppRecomdManager.class);
		objectFactory.registerSingletonImplementationClass(EventLogManager.class, DefaultEventLogManager.class);
		objectFactory.registerSingletonImplementationClass(PhotoDataManager.class, DefaultPhotoDataManager.class);
		objectFactory.registerSingletonImplementationClass(QrcodeManager.class, DefaultQrcodeManager.class);
		objectFactory.registerSingletonImplementationClass(VcardManager.class, DefaultVcardManager.class);
		objectFactory.registerSingletonImplementationClass(GetconfigUrlManager.class, DefaultGetconfigUrlManager.class);
		objectFactory.registerSingletonImplementationClass(AutoWebSendManager.class, DefaultAutoWebSendManager.class);
		objectFactory.registerSingletonImplementationClass(BugReportManager.class, DefaultBugReportManager.class);

		// Built immediately by the static DualSimTelephonyUtils.build and stored as an object, not
		// a class, so its construction happens during register.
		objectFactory.registerImplementationObject(BaseDeviceFactory.class, DualSimTelephonyUtils.build());
		objectFactory.registerSingletonImplementationClass(AutoContactSyncManager.class, DefaultAutoContactSyncManager.class);
		objectFactory.registerSingletonImplementationClass(DownLoadManager.class, DefaultDownLoadManager.class);
		objectFactory.registerSingletonImplementationClass(UnlimitedRecoveryManager.class, DefaultUnlimitedRecoveryManager.class);
		objectFactory.registerSingletonImplementationClass(WebViewHistoryManager.class, DefaultWebViewHistoryManager.class);
		objectFactory.registerSingletonImplementationClass(LoginManager.class, DefaultLoginManager.class);
		objectFactory.registerSingletonImplementationClass(PersonCenterItemStatusManager.class, DefaultPersonCenterItemStatusManager.class);
		objectFactory.registerSingletonImplementationClass(SyncContactChangedManager.class, DefaultSyncContactChangedManager.class);
		objectFactory.registerSingletonImplementationClass(ContactShareManager.class, ContactShareManagerImpl.class);
		objectFactory.registerSingletonImplementationClass(XDManager.class, DefaultXDManager.class);
		objectFactory.registerSingletonImplementationClass(CallEndADManager.class, DefaultCallEndADManager.class);
		objectFactory.registerSingletonImplementationClass(CTPassManager.class, DefaultCTPassManager.class);

	}

	/**
	 * Returns the instance created in the static field; it does not call register itself.
	 */
	public static CoreManagerFactory getInstance() {
		return instance;
	}
	
	/**
	 * Reads back the Context stored at the top of register.
	 */
	public Context getContext(){
		return getObject(Context.class);
	}
	
	public ContentResolver getContentResolver() {
		return getObject(ContentResolver.class);
	}
	
	/**
	 * The preference file named "pim" in private mode, bound in register.
	 */
	public SharedPreferences getSharedPreferences() {
		return getObject(SharedPreferences.class);
	}
	
	public CacheManager getCacheManager() {
		return getObject(CacheManager.class);
	}
	
	/**
	 * Returns the hand-built instance that holds the slave database template. CallBookManager,
	 * InterceptManager, RollManager, SysMsgManager, MarkNumManager, HcodeManager,
	 * PublicPhoneManager and PimPlatformEndCallADManager are built the same way.
	 */
	public AddNewNumContactManager getAddNewNumContactManager() {
		return getObject(AddNewNumContactManager.class);
	}
	
	 public SearchContactRecycledManager getSearchContactRecycledManager() {
		 return getObject(SearchContactRecycledManager.class);
	 }
	
	public PluginManager getPluginManager() {
		return getObject(PluginManager.class);
	}
	
	public AddressBookManager getAddressBookManager() {
		return getObject(AddressBookManager.class);
	}
	
	/**
	 * Bound by class to BackgroundJobServiceImpl.
	 */
	public BackgroundJobService getBackgroundJobService() {
		return getObject(BackgroundJobService.class);
	}
	public CalllogManager getCalllogManager() {
		return getObject(CalllogManager.class);
	}
	public MessageManager getMessageManager() {
		return getObject(MessageManager.class);
	}
	
	/**
	 * Slave-backed, built inside register like getAddNewNumContactManager.
	 */
	public CallBookManager getCallBookManager() {
		return getObject(CallBookManager.class);
	}
	
	/**
	 * Slave-backed as well, through InterceptManagerImpl.
	 */
	public InterceptManager getInterceptManager() {
		return getObject(InterceptManager.class);
	}
	
	public PimNdkManager getPimNdkManager() {
		return getObject(PimNdkManager.class);
	}
	
	/**
	 * Returns the DefaultHttpTemplateFactory configured with CoreHttpClientFactory.
	 */
	public HttpTemplateFactory getHttpTemplateFactory() {
		return getObject(HttpTemplateFactory.class);
	}
	
	public SqliteTemplateFactory getSqliteTemplateFactory() {
		return getObject(SqliteTemplateFactory.class);
	}
	
	/**
	 * The main template over SqliteHelper, not the slave template held by the hand-built managers;
	 * code that needs both databases must get them by these two different routes.
	 */
	public SqliteTemplate getSqliteTemplate() {
		return getObject(SqliteTemplate.class);
	}
	
	public PreferenceKeyManager getPreferenceKeyManager() {
		return getObject(PreferenceKeyManager.class);
	}

	public CallManager getCallManager() {
		return getObject(CallManager.class);
	}
	
	/**
	 * Slave-backed, through DefaultRollManager.
	 */
	public RollManager getRollManager(){
		return getObject(RollManager.class);
	}
	public MediaFileManager getMediaFileManager() {
		return getObject(MediaFileManager.class);
	}
	
	public UserManager getUserManager() {
		return getObject(UserManager.class);
	}
	
	public GroupManager getGroupManager() {
		return getObject(GroupManager.class);
	}
	
	public RingManager getRingManager(){
		return getObject(RingManager.class);
	}

	public PhotoManager getPhotoManager(){
		return getObject(PhotoManager.class);
	}

	/**
	 * The getter name drops the Pim prefix, but the key is PimAccountManager.class, which maps to
	 * DefaultPimAccountManager.
	 */
	public PimAccountManager getAccountManager() {
		return getObject(PimAccountManager.class);
	}
	
	public SyncAndroidDeviceManager getSyncAndroidDeviceManager() {
		return getObject(SyncAndroidDeviceManager.class);
	}

    public ImageCacheManager getImageCacheManager() {
        return getObject(ImageCacheManager.class);
    }
	
	public MarketManager getMarketManager() {
	    return getObject(MarketManager.class);
	}

	public YellowPageManager getYellowPageManager() {
		return getObject(YellowPageManager.class);
	}
	
	/**
	 * Slave-backed, through SysMsgManagerImpl.
	 */
	public SysMsgManager getSysMsgManager() {
		return getObject(SysMsgManager.class);
	}
	/**
	 * Slave-backed, through MarkNumManagerImpl.
	 */
	public MarkNumManager getMarkNumManager(){
		return getObject(MarkNumManager.class);
	}
	public AndroidFeedbackManager getAndroidFeedbackManager() {
		return getObject(AndroidFeedbackManager.class);
	}
	
	public NameCardManager getNameCardManager() {
		return getObject(NameCardManager.class);
	}
	public NameCardWalletManager getNameCardWalletManager(){
		return getObject(NameCardWalletManager.class);
	}
	
	public ContactQueryManager getContactQueryManager(){
		return getObject(ContactQueryManager.class);
	}
	
	public PimNotifyManager getPimNotifyManager() {
		return getObject(PimNotifyManager.class);
	}
	public SyncDataManager getSyncDataManager() {
		return getObject(SyncDataManager.class);
	}
	
	/**
	 * The key SqliteChoiceFactory maps to the class PimSqliteChoiceFactofy, so this getter returns
	 * that class rather than a database template.
	 */
	public SqliteChoiceFactory getSqliteChoiceFactory() {
		return getObject(SqliteChoiceFactory.class);
	}
	
	public MappingManager getMappingManager() {
		return getObject(MappingManager.class);
	}
	
	public PinyinManager getPinyinManager() {
		return getObject(PinyinManager.class);
	}
	
	public SearchContactManager getSearchContactManager() {
		return getObject(SearchContactManager.class);
	}
	
	public VersionUpdateManager getVersionUpdateManager() {
		return getObject(VersionUpdateManager.class);
	}
	/**
	 * Slave-backed, through DefaultPublicPhoneManager.
	 */
	public PublicPhoneManager getPublicPhoneManager() {
		return getObject(PublicPhoneManager.class);
	}
	
	public NfcNameCardManager getNfcNameCardManager() {
		return getObject(NfcNameCardManager.class);
	}

    /**
     * The system notification service, fetched and cast during register.
     */
    public NotificationManager getNotificationManager(){
    	return getObject(NotificationManager.class);
    }
    
    /**
     * Slave-backed, through DefaultHcodeManager.
     */
    public HcodeManager getHcodeManager(){
    	return getObject(HcodeManager.class);
    }
    
    public AppRecomdManager getAppRecomdManager(){
    	return getObject(AppRecomdManager.class);
    }

    public EventLogManager getEventLogManager(){
        return getObject(EventLogManager.class);
    }
    
    public PhotoDataManager getPhotoDataManager(){
    	return getObject(PhotoDataManager.class);
    }
    
    public QrcodeManager getQrcodeManager(){
    	return getObject(QrcodeManager.class);
    }
    
    public CallNameManager getCallNameManager(){
    	return getObject(CallNameManager.class);
    }
    
    public VcardManager getVcardManager(){
    	return getObject(VcardManager.class);
    }
    
	 /**
	  * The method is named getAuWebSendManager while its key and return type are
	  * AutoWebSendManager, so callers must use this spelling.
	  */
	 public AutoWebSendManager getAuWebSendManager(){
	    	return getObject(AutoWebSendManager.class);
	  }
	 /**
	  * The method name shares the getconfig stem with its type, so it has no extra get prefix; the
	  * key is GetconfigUrlManager.class.
	  */
	 public GetconfigUrlManager getconfigUrlManager(){
	    	return getObject(GetconfigUrlManager.class);
	  }
	 /**
	  * SnapshotManager maps by class to DefaultSnapshotManager, one of the first class entries in
	  * register.
	  */
	 public SnapshotManager getSnapshotManager(){
			return getObject(SnapshotManager.class);
	 }
	  
	 public BugReportManager getBugReportManager(){
		 return getObject(BugReportManager.class);
	 }
	 
	 /**
	  * Returns the object that DualSimTelephonyUtils.build produced during register, stored under
	  * BaseDeviceFactory.
	  */
	 public BaseDeviceFactory getDeviceFactory() {
		 return getObject(BaseDeviceFactory.class);
	 }
	 public AutoContactSyncManager getAutoContactSyncManager() {
		 return getObject(AutoContactSyncManager.class);
	 }
	 public DownLoadManager getDownLoadManager(){
		 return getObject(DownLoadManager.class);
	 }
	 public UnlimitedRecoveryManager getUnlimitedRecoveryManager(){
		 return getObject(UnlimitedRecoveryManager.class);
	 }

    /**
     * Distinct from getCallEndADManager: this manager is built by hand over the slave template,
     * while CallEndADManager maps by class to DefaultCallEndADManager.
     */
    public PimPlatformEndCallADManager getPimPlatformEndCallADManager() {
        return getObject(PimPlatformEndCallADManager.class);
    }

    /**
     * MemberInfoManager maps by class to DefaultMemberInfoManager.
     */
    public MemberInfoManager getMemberInfoManager() {
        return getObject(MemberInfoManager.class);
    }

    public MultipartConferenceManager getMultipartConferenceManager() {
        return getObject(MultipartConferenceManager.class);
    }

    public WebViewHistoryManager getWebViewHistoryManager() {
        return getObject(WebViewHistoryManager.class);
    }

    /**
     * LoginManager maps by class to DefaultLoginManager.
     */
    public LoginManager getLoginManager() {
        return getObject(LoginManager.class);
    }

    public PersonCenterItemStatusManager getPersonCenterItemStatusManager() {
        return getObject(PersonCenterItemStatusManager.class);
    }

    public SyncContactChangedManager getSyncContactChangedManager() {
        return getObject(SyncContactChangedManager.class);
    }

    /**
     * This getter and the three after it read keys that are bound by class in the last four lines
     * of register.
     */
    public ContactShareManager getContactShareManager(){return getObject(ContactShareManager.class);}

    public XDManager getXDManager(){return getObject(XDManager.class);}

    /**
     * Reads the class-registered CallEndADManager, not the slave-backed
     * PimPlatformEndCallADManager.
     */
    public CallEndADManager getCallEndADManager(){return getObject(CallEndADManager.class);}

    /**
     * CTPassManager maps to DefaultCTPassManager, the last binding added in register.
     */
    public CTPassManager getCTPassManager(){return getObject(CTPassManager.class);}
}
