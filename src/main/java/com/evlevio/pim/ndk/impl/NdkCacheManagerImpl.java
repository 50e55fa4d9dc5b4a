/*
 * Keeps a native search database of raw contacts in step with the Android contacts provider, and
 * answers filtered contact searches from it. getChangedContacts compares the versions read from
 * RawContacts with the id|version summaries held by the native layer, which yields sets of ids to
 * update and to remove. initalize then fills numbers, photos and groups from the provider, writes
 * the changed rows into the native database, mirrors them into the local cache manager, persists
 * the native database and notifies listeners. search builds the native query arguments, parses
 * each pipe-delimited result row into a ContactCache, and can keep a keyword-less full result for
 * reuse. initalize and update both run under _lock, and the initalize flag decides whether search
 * must rebuild first.
 */
package com.evlevio.pim.ndk.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.PimNdkManager;
import com.evlevio.pim.manager.PimNotifyManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.impl.PimNdkManagerImpl;
import com.evlevio.pim.ndk.NdkCacheManager;
import com.evlevio.pim.ndk.listener.NdkCacheListener;
import com.evlevio.pim.ndk.listener.NdkCacheListener.State;
import com.evlevio.pim.ndk.model.ChangedContacts;
import com.evlevio.pim.ndk.model.ContactCache;
import com.evlevio.pim.ndk.model.ContactCache.Number;
import com.evlevio.pim.ndk.model.ContactCacheContainer;
import com.britero.cache.LocalCacheManager;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.model.ContactFilter;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.DefinitionUtils;
import com.britero.synclib.manager.PimLogger;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.sync.SyncStat;
import com.galdador.foundation.apache.io.IOUtils;
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.CharsUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.ListUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NdkCacheManagerImpl implements NdkCacheManager {

	/**
	 * 打印调试信息log
	 */
	public static final String LIB_PIM_NDK_JAVA = "libPimNdk-java ";
	/**
	 * 调试开关
	 */
	private final static boolean debug = false;
	
	/**
	 * pim-ndk.so的封装类
	 */
	private PimNdkManager pimNdkManager;
	/**
	 * 记录ndk的操作时间
	 */
	private Map<String, Long> times;
	/**
	 * One shared stopwatch reused for every timed step, so each step must store its timespan in
	 * times before the next setStart overwrites start.
	 */
	private Time time;
	/**
	 * 联系人缓存文件的绝对路径
	 */
	private static String CACHE_DATA_PATH;
	/**
	 * ndk缓存的上下文
	 */
	private Context context;
	/**
	 * 本地缓存管理器，用于获取联系人缓存数据的统计信息
	 */
	private LocalCacheManager localCacheManager;
	/**
	 * 联系人数据是否初始化完成,此属性与initalize方法相对应。
	 * 
	 * @see #initalize(ChangedContacts)
	 */
	private volatile boolean initalize;
	/**
	 * 是否暂停发送数据更新通知
	 * 
	 * @see #pauseDataChangedNotify(boolean)
	 * @see #isPauseDataChangedNotify();
	 */
	private boolean pauseDataChangedNotify;

	/**
	 * 记录上次获取的联系人缓存数量
	 */
	private int contactCacheSize;

	private LastFullSearch lastFullSearch;

	/**
	 * Every access synchronizes on the list itself, so registering and notifying never interleave.
	 */
	private List<NdkCacheListener> listeners;
	/**
	 * Last value passed to updateState, returned by getState.
	 */
	private NdkCacheListener.State state;

	private PimLogger logger;
	private PreferenceKeyManager preferenceKeyManager;
	/**
	 * Guards initalize and update. Java monitors are reentrant, so update can call initalize while
	 * already holding it.
	 */
	private Object _lock;
	
	/**
	 * Context and collaborators are taken from the factory singletons once, so the factories must
	 * be ready before this constructor runs.
	 */
	public NdkCacheManagerImpl() {
		this.logger = new PimLogger(NdkCacheManager.class);
		this.pimNdkManager = new PimNdkManagerImpl();
		this.times = new HashMap<String, Long>();
		this.time = new Time();
		this.context = ManagerFactory.getInstance().getContext();
		this.localCacheManager = SyncManagerFactory.getInstance()
				.getLocalCacheManager();
		this.listeners = new ArrayList<NdkCacheListener>();
		this.preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();

		this.initalize = false;
		this.pauseDataChangedNotify = false;
		this.lastFullSearch = new LastFullSearch();

		this._lock = new Object();
	}

	
	/**
	 * 记录最后一次全量搜索的数据
	 */
	private static class LastFullSearch {
		/**
		 * Filter parameters of the last stored search. cache() compares them with a new request to
		 * decide whether the stored container can be returned.
		 */
		private String[] accountType;
		private String[] accountName;
		private long[] containsGroups;
		private long[] igonreGroups;
		private boolean igonreEmptyNumber;
		private Boolean starred;

		/**
		 * Gates reuse on its own. clearCache resets it but keeps the parameters and container.
		 */
		private boolean hasCache = false;;

		private ContactCacheContainer container;

		/**
		 * Returns true only when the keyword is blank, a result is stored and non-empty, starred
		 * matches, and the account and group filters and the empty-number flag match. For example,
		 * stored containsGroups {5} matches a new {5}, while stored null against a new {5} returns
		 * false.
		 */
		private boolean cache(String keyword, String[] accountType,
				String[] accountName, long[] containsGroups, long[] igonreGroups,
				boolean igonreEmptyNumber, Boolean starred) {
			boolean result = false;

			// Only setContainer sets hasCache, and it stores the container at the same time, so
			// container is non-null once hasCache is true.
			if (StringUtils.isBlank(keyword) && hasCache
					&& !container.getCaches().isEmpty() && this.starred == starred) {
				
				// When both sides have account arrays, type and name are compared pairwise at each
				// index of the stored type array.
				if (this.accountType != null && this.accountName != null && 
										accountType!=null && accountName!=null) {
					if (this.accountType.length == accountType.length || this.accountName.length==accountName.length){
						for (int i = 0; i < this.accountType.length; i++) {
							if (!StringUtils.equals(this.accountType[i], accountType[i]) || !StringUtils.equals(this.accountName[i], accountName[i])){
								return result;
							}
						}
					}else{
						return result;
					}
				}else if (this.accountType != null && accountType ==null || this.accountType==null && accountType!=null){
					return result;
				}
				
				// Group ids are compared by position, so {1,2} and {2,1} count as different
				// filters.
				if (this.containsGroups != null && containsGroups!=null){
					if (this.containsGroups.length == containsGroups.length){
						for (int i=0; i<this.containsGroups.length; i++){
							if (this.containsGroups[i] != containsGroups[i]){
								return result;
							}
						}
					}else{
						return result;
					}
				}else if (this.containsGroups == null && containsGroups!=null || this.containsGroups!=null && containsGroups==null){
					return result;
				}
				
				if (this.igonreGroups != null && igonreGroups!=null){
					if (this.igonreGroups.length == igonreGroups.length){
						for (int i=0; i<this.igonreGroups.length; i++){
							if (this.igonreGroups[i] != igonreGroups[i]){
								return result;
							}
						}
					}else{
						return result;
					}
				}else if (this.igonreGroups == null && igonreGroups!=null || this.igonreGroups!=null && igonreGroups==null){
					return result;
				}
				
				// The empty-number flag is the last test, and a match still needs a non-empty
				// container.
				if (this.igonreEmptyNumber == igonreEmptyNumber) {
					result = container != null && !container.getCaches().isEmpty();
				}
			}

			return result;
		}

		public void clearCache() {
			hasCache = false;
		}

		/**
		 * Keeps the caller's array references as given; search calls it together with
		 * setContainer.
		 */
		private void tempParams(String[] accountType,
				String[] accountName, long[] containsGroups,
				 long[] igonreGroups, boolean igonreEmptyNumber, Boolean starred) {
			this.accountType = accountType;
			this.accountName = accountName;
			this.containsGroups = containsGroups;
			this.igonreGroups = igonreGroups;
			this.igonreEmptyNumber = igonreEmptyNumber;
			this.starred = starred;
		}

		private ContactCacheContainer getContainer() {
			return container;
		}

		/**
		 * Reports 0 when nothing is stored. search requires this count to equal contactCacheSize
		 * before it tries reuse.
		 */
		public int getContainerCount(){
			return container == null || container.getCaches()==null ? 0 : container.getCaches().size() ;
		}
		
		private void setContainer(ContactCacheContainer container) {
			this.container = container;
			hasCache = true;
		}
	}

	/**
	 * <pre>
	 * 记录ndk操作的时间，用于统计分析
	 * 
	 * 示例：
	 * Time t = new Time();
	 * t.setStart();
	 * doSomething(); // 此处为耗时操作
	 * t.setEnd();
	 * logd("doSomething spend %0 seconds", t);
	 * </pre>
	 */
	public static class Time {
		/**
		 * Both stay null until set; getTimespan then returns 0.
		 */
		private Date start;
		private Date end;

		/**
		 * 操作的数据条数，默认为1
		 */
		private int size = 1;

		public int getSize() {
			return size;
		}

		public void setSize(int size) {
			this.size = size;
		}

		public void setStart() {
			start = new Date();
		}

		public void setEnd() {
			end = new Date();
		}

		/**
		 * Elapsed milliseconds between the two Date marks.
		 */
		public Long getTimespan() {
			return start == null || end == null ? 0 : end.getTime()
					- start.getTime();
		}

		@Override
		public String toString() {
			Long spanSeconds = getTimespan();
			spanSeconds = spanSeconds / 1000;

			long hour = spanSeconds / 3600L;
			spanSeconds = spanSeconds % 3600L;
			long min = spanSeconds / 60L;
			long sec = spanSeconds % 60L;

			return String.format("%d:%d:%d", hour, min, sec);
		}
	}

	/**
	 * Registered by bindDataChanged and removed in releaseResource.
	 */
	private PimNotifyManager.Listener notifyListener = new PimNotifyManager.Listener() {

		@Override
		public void syncFinish() {
		}

		@Override
		public void contactDataIsChanged() {
			initalize = false;
			update();

			logd("ndk#cacheManger receive contactDataIsChanged");
		}

		@Override
		public void accountIsChanged() {
		}

	};

	/**
	 * Until this is called, provider change notifications do not reach update.
	 */
	@Override
	public void bindDataChanged() {
		ManagerFactory.getInstance().getPimNotifyManager()
				.registerListener(notifyListener);
	}

	@Override
	public void initalize(ChangedContacts changedContacts) {
		initalize(changedContacts,true);
	}
	
	/**
	 * 根据changedContacts更新本地缓存与ndk缓存，refresh表示完成时是否通知监听器刷新。
	 * 
	 * <br>
	 * initalize定义：联系人数据是否初始化完成
	 * 
	 * @see NdkCacheManager#setInitalize(boolean)
	 * @see NdkCacheManager#isInitalize()
	 */
	private void initalize(ChangedContacts changedContacts,boolean refresh) {
		synchronized (_lock) {
			// RUNNING is reported even on the skip path, which then reports FINISH straight away.
			updateState(NdkCacheListener.State.RUNNING);

			// 已初始化则跳过
			if (this.initalize) {
				logd("skip initalize");
				updateState(NdkCacheListener.State.FINISH);
				return;
			}
			logd("initalize start");
			// Marked true before the rebuild steps, so isInitalize reports true from this point
			// on.
			this.initalize = true;

			// Built once per process under the app's private files directory.
			if (CACHE_DATA_PATH == null) {
				CACHE_DATA_PATH = context.getFilesDir().getPath()
						+ "/contactCache.dat";
			}

			// search and callers of the public initalize may pass null; in that case the diff is
			// computed here.
			if (changedContacts == null) {
				changedContacts = getChangedContacts();
			}

			// One ContactCache exists per raw contact read from the provider, so this is the
			// current raw-contact count.
			int cacheSize = changedContacts.getCaches().keySet().size();
			Set<Long> in = null;
			Set<Long> notin = null;

			// Any change makes the stored full-search result stale. Listeners get onDataChanged
			// before the rebuild starts.
			if (changedContacts.isChanged()) { // 有联系人改变
				// 必须要释放掉缓存数据，必须重新初始化
				synchronized (listeners) {
					for (NdkCacheListener l : listeners) {
						l.onDataChanged();
					}
				}
				lastFullSearch.clearCache();
			}

			// 此处为猜测（本地缓存中的联系人数量减去删除的数量之后，与changedContact.cache的数量作比较），不一致时说明本地缓存不可信
			int localCacheSize = localCacheManager.getContactCacheSize();
			int guessCount = localCacheSize
					- changedContacts.getRemoveIds().size();
			if (guessCount != cacheSize) {// 如果猜测与当前大小不一致，修改起局部更新为全量更新
				localCacheManager.clearAllCaches();

				// in and notin are both null here, so the provider queries cover all rows.
				updateCacheDatas(changedContacts, in, notin);

				logd("cacheNotEquals rebuildCacheDatas cacheSize:%0 guessLocalCacheCount:%1",
						cacheSize, guessCount);

			} else if (changedContacts.getUpdateIds().size() > 0) {// 查询更新数据

				// With 20 or fewer updated ids, the queries are limited to those ids through an IN
				// clause; for example, 5 updates fetch the rows of those 5 only. With more, in
				// stays null, so full queries run after the local cache is cleared.
				if (changedContacts.getUpdateIds().size() <= 20) {// 局部更新（20个）
					in = new HashSet<Long>();
					in.addAll(changedContacts.getUpdateIds());
					logd("update partData size:%0", changedContacts
							.getUpdateIds().size());

				} else { // 全量更新
					// 必须要清除本地缓存，否则会出现错误
					localCacheManager.clearAllCaches();
				}

				updateCacheDatas(changedContacts, in, notin);
			}

			// 猜测数量不一致时，重建本地缓存
			if (guessCount != cacheSize) {
				updateState(NdkCacheListener.State.UPDATE_LOCAL_CACHES);
				for (ContactCache cache : changedContacts.getCaches().values()) {
					localCacheManager.updateContactCacheItem(conatctCacheToContactCacheItem(cache));
				}

				logd("cacheNotEquals rebuildLocalCaches cacheSize:%0 guessLocalCacheCount:%1",
						cacheSize, guessCount);
			}

			// 根据updateIds与removeIds在searchDb中插入/删除记录
			if (!changedContacts.getUpdateIds().isEmpty()
					|| !changedContacts.getRemoveIds().isEmpty()) {
				updateState(NdkCacheListener.State.UPDATE_NDK_CACHES);

				for (Long id : changedContacts.getUpdateIds()) {
					// Update ids come from the provider summary, whose ids are all keys of caches,
					// so this lookup finds a value.
					ContactCache contactCache = changedContacts.getCaches()
							.get(id);
					insertConatctCache(contactCache);

					localCacheManager.updateContactCacheItem(conatctCacheToContactCacheItem(contactCache));
				}

				for (Long id : changedContacts.getRemoveIds()) {
					pimNdkManager.removeContactInSearchDb(id);

					localCacheManager.removeContactCacheItem(id);

				}

				time.setStart();
				pimNdkManager.storageSearchDb();
				time.setEnd();
				times.put("NDK STORAGE CACHE", time.getTimespan());

				// 通知联系人缓存改变
				synchronized (listeners) {
					for (NdkCacheListener l : listeners) {
						l.dataChanged(changedContacts);
					}
				}

				// Listeners receive changedContacts through dataChanged before it is cleared here.
				changedContacts.clear();
			}
				
			//这里更新group cache
			SyncStat syncStat = new SyncStat();
			localCacheManager.getGroupCaches().clear();
			localCacheManager.initalizeGroupSummary(null);
			syncStat.end("ndk# initalizeGroupSummary end ");
			//在通知监听器之前标记缓存已更新
			localCacheManager.cacheIsUpdate();
			
			updateState(NdkCacheListener.State.FINISH);
			
			// 通知缓存更新完成
			synchronized (listeners) {
				for (NdkCacheListener l : listeners) {
					//是否通知监听器刷新
					if(refresh){
						l.onRefresh();
					}
					l.onFinish();
				}
			}

			// Timings are printed and then dropped, so the next run starts with an empty map.
			printStatInfo();
			times.clear();

			// Re-read after the rebuild so the log shows the final local count next to the
			// provider count.
			localCacheSize = localCacheManager.getContactCacheSize();
			logd("ndk initalizeFinish cacheSize:%0 localCacheSize:%1",
					cacheSize, localCacheSize);
		}
	}

	/**
	 * 更新ndk cache的状态
	 * 
	 * @param newState
	 *            更新后的状态
	 * @see State
	 */
	private void updateState(State newState) {
		this.state = newState;

		// 通知状态改变
		synchronized (listeners) {
			for (NdkCacheListener l : listeners) {
				l.stateIsChanged(newState);
			}
		}
	}

	/**
	 * Three provider passes, for numbers, photos and groups, fill the matching ContactCache
	 * entries. Rows whose raw contact id is not in caches are ignored, and in and notin narrow
	 * each query.
	 */
	private void updateCacheDatas(ChangedContacts changedContacts,
			Set<Long> in, Set<Long> notin) {
		// 一次性获取完毕，内部只是在scroll
		updateState(NdkCacheListener.State.UPDATE_NUMBER_DATA);

		// 获取联系人的电话号码
		Map<Long, Set<Number>> numbers = getSqliteNumbers(in, notin);
		for (Entry<Long, Set<Number>> entry : numbers.entrySet()) {
			if (changedContacts.getCaches().containsKey(entry.getKey())) {
				Set<Number> set = entry.getValue();
				// The number order follows the iteration order of the set.
				String[] phones = new String[set.size()];
				int index = 0;
				for (Number n : set) {
					phones[index++] = n.getNubmer();
				}

				ContactCache contactCache = changedContacts.getCaches().get(
						entry.getKey());
				contactCache.setNumbers(phones);
				contactCache.setPhones(set);
			}
		}

		// 清空缓存，释放空间
		numbers.clear();

		// 获取联系人的头像ID
		updateState(NdkCacheListener.State.UPDATE_PHOTO_DATA);
		Map<Long, Integer> photos = getSqlitePhotos(in, notin);
		for (Entry<Long, Integer> entry : photos.entrySet()) {
			if (changedContacts.getCaches().containsKey(entry.getKey())) {
				ContactCache contactCache = changedContacts.getCaches().get(
						entry.getKey());

				// A photo id of 0 or below is stored as -1.
				if (entry.getValue() > 0) {
					contactCache.setPhotoId(entry.getValue());
				} else {
					contactCache.setPhotoId(-1);
				}
			}
		}

		// 清空缓存，释放空间
		photos.clear();

		// 获取联系人的组id
		updateState(NdkCacheListener.State.UPDATE_GROUP_DATA);
		Map<Long, Set<Long>> groups = getSqliteGroups(in, notin);
		for (Entry<Long, Set<Long>> entry : groups.entrySet()) {
			if (changedContacts.getCaches().containsKey(entry.getKey())) {
				ContactCache contactCache = changedContacts.getCaches().get(
						entry.getKey());

				// The set of group ids becomes a Long array in the set's iteration order.
				contactCache.setGroupIds(ArrayUtils.toArray(entry.getValue(),
						Long.class));
			}
		}

		// 清空缓存，释放空间
		groups.clear();
	}

	/**
	 * 检查联系人变化：有变化时重新初始化缓存，否则只更新分组数据
	 */
	@Override
	public void update() {
		// update holds _lock, the same lock that initalize uses.
		synchronized (_lock) {
			ChangedContacts changedContacts = getChangedContacts();
			if (changedContacts.isChanged()) { // 有联系人改变
				logd("update callInitalize");

				// 必须要释放掉缓存数据
				setInitalize(false);
				initalize(changedContacts);
			} else {
				// 不需要重新初始化的情况下更新一次分组数据
				SyncStat syncStat = new SyncStat();
				localCacheManager.getGroupCaches().clear();
				localCacheManager.initalizeGroupSummary(null);
				syncStat.end("ndk# initalizeGroupSummary end ");
			}
			//通知完成。恢复状态
			updateState(NdkCacheListener.State.FINISH);
			setInitalize(true);
		}
	}

	/**
	 * Null input is ignored. Starred is passed as 1 or 0, text fields are escaped and blank ones
	 * become "/", numbers are joined with "/", and null group ids become {-1}.
	 */
	private void insertConatctCache(ContactCache contactCache) {
		if (contactCache != null) {
			pimNdkManager.insertContactInSearchDb(contactCache.getId(),
					contactCache.getContactId(), contactCache.getVersion(),
					contactCache.isStarred() ? 1 : 0, contactCache.getPhotoId(),
					nullStringToEmpty(contactCache.getName()),
					new String[] {
							nullStringToEmpty(contactCache.getAccountType()),
							nullStringToEmpty(contactCache.getAccountName()) },
					toNumbersString(contactCache.getNumbers()),
					toGroupArray(contactCache.getGroupIds()));
		}
	}

	/**
	 * 将str中的特殊字符替换成临时符号: 1、将"{#G#}"替换成"{#g#}"；2、将"{#S#}"替换成"{#s#}"；3、将"|"
	 * 替换成"{#G#}"；4、将"/"替换成"{#S#}"
	 * 
	 * @param str
	 * @return
	 */
	private String replaceToSpeicalStrings(String str) {
		if (StringUtils.isNotBlank(str)) {
			str = StringUtils.replace(str, "{#G#}", "{#g#}");
			str = StringUtils.replace(str, "{#S#}", "{#s#}");
			str = StringUtils.replace(str, "|", "{#G#}");
			str = StringUtils.replace(str, "/", "{#S#}");
		}
		return str;
	}

	/**
	 * 将str中的特殊字符还原成源字符串: 1、将"{#G#}"替换成"|"；2、将"{#S#}"替换成"/"；3、将"{#g#}"
	 * 替换成"{#G#}"；4、将"{#s#}"替换成"{#S#}"
	 * 
	 * @param str
	 * @return
	 */
	private String replaceFromSpeicalString(String str) {
		if (StringUtils.isNotBlank(str)) {
			str = StringUtils.replace(str, "{#G#}", "|");
			str = StringUtils.replace(str, "{#S#}", "/");
			str = StringUtils.replace(str, "{#g#}", "{#G#}");
			str = StringUtils.replace(str, "{#s#}", "{#S#}");
		}
		return str;
	}

	/**
	 * 设置联系人数据是否初始化完成，设为false后下次搜索时会重新初始化
	 */
	@Override
	public void setInitalize(boolean b) {
		this.initalize = b;
	}

	/**
	 * 此参数与contactCache的数量无关 做一个标志。
	 * 
	 * @see NdkCacheManager#setInitalize(boolean)
	 */
	@Override
	public boolean isInitalize() {
		return initalize;
	}

	/**
	 * 通知将联系人的拼音数据加载到内存中
	 * 
	 * @param assetManager
	 *            通过：activity.getResources().getAssets()获取
	 */
	@Override
	public void loadResource(AssetManager assetManager) {
		try {
			File file = context.getApplicationContext().getFileStreamPath(
					"multipy_unicode");
			String path = file.getPath();

			if (!file.exists()) {
				InputStream inputStream = assetManager.open("multipy_unicode");
				OutputStream outputStream = context.getApplicationContext()
						.openFileOutput("multipy_unicode", Context.MODE_PRIVATE);
				IOUtils.copy(inputStream, outputStream);
			}

			pimNdkManager.loadPinyinData(path);
		} catch (Exception e) {
		}

	}

	/**
	 * 通知释放资源，在此之前可以先调用storageCaches把内存转回成本地文件集
	 */
	@Override
	public void releaseResource() {
		pimNdkManager.releaseResource();

		ManagerFactory.getInstance().getPimNotifyManager()
				.unregisterListener(notifyListener);
	}

	@Override
	public void pauseDataChangedNotify(boolean notify) {
		this.pauseDataChangedNotify = notify;

		logger.debug("ndk#pauseDataChangedNotify %0", notify);
	}

	@Override
	public boolean isPauseDataChangedNotify() {
		return pauseDataChangedNotify;
	}

	@Override
	public void updateContact(Contact contact) {
		if (contact != null) {
			ContactCache cache = new ContactCache();
			cache.setId(contact.getRawContactId());
			cache.setContactId(contact.getContactId());
			cache.setVersion(contact.getVersion());
			cache.setAccountType(contact.getAccountType());
			cache.setAccountName(contact.getAccountName());
			cache.setName(contact.getDisplayName());
			cache.setNumbers(contact.getPhoneNumbers());
			cache.setGroupIds(contact.getGroupIds());
			cache.setStarred(contact.isFavorite());
			cache.setPhotoId(contact.getPhotoId() > 0 ? contact.getPhotoId()
					: -1);

			insertConatctCache(cache);
		}
	}

	/**
	 * 更新联系人的收藏状态
	 */
	@Override
	public void updateContactStarred(Long id, boolean starred) {
		ContactCache cache = getContactCache(id);
		if (cache != null) {
			cache.setStarred(starred);

			insertConatctCache(cache);
		}
	}

	/**
	 * 根据联系人id获取ContactCache对象
	 */
	private ContactCache getContactCache(Long id) {
		ContactCache cache = null;
		if (id != null) {
			String[] infos = pimNdkManager.getContactInSearchDb(id);
			if (infos != null && 10 == infos.length) {
				cache = new ContactCache();
				cache.setId(Long.valueOf(infos[0]));
				cache.setContactId(Long.valueOf(infos[1]));
				cache.setVersion(Integer.valueOf(infos[2]));
				cache.setStarred(Integer.valueOf(infos[3]) == 1 ? true : false);
				cache.setPhotoId(Long.valueOf(infos[4]));
				cache.setName(replaceNullString(String.valueOf(infos[5])));
				cache.setAccountType(replaceNullString(String.valueOf(infos[6])));
				cache.setAccountName(replaceNullString(String.valueOf(infos[7])));
				cache.setNumbers(StringUtils.split(String.valueOf(infos[8]), "/"));

				String[] idsArr = StringUtils.split(String.valueOf(infos[9]), "|");
				Long[] ids = new Long[idsArr.length];
				for (int i = 0; i < idsArr.length; i++) {
					ids[i] = Long.valueOf(idsArr[i]);
				}
				cache.setGroupIds(ids);
			}
		}
		return cache;
	}

	/**
	 * 删除联系人缓存
	 */
	@Override
	public void removeContact(Long id) {
		if (id != null) {
			pimNdkManager.removeContactInSearchDb(id);
		}
	}

	/**
	 * 将内存转换成本地文件集,在释放资源之前调用
	 */
	@Override
	public void storageCaches() {		
		pimNdkManager.storageSearchDb();
		//再次设置初始化状态
		initalize = true;
		if (lastFullSearch != null) {
			// 清除上次全量搜索的缓存结果
			lastFullSearch.clearCache();
		}
	}

	/**
	 * 更新本地联系人缓存
	 * 
	 * @param contactCaches
	 *            新的缓存集合
	 */
	@Override
	public void updateLocalCaches(Map<Long, ContactCache> contactCaches) {
		// 更新本地缓存
		if (!contactCaches.isEmpty()) {
			logd("update localCache start");

			localCacheManager.initalizeGroupSummary(null);

			Map<Long, ContactCacheItem> destCaches = localCacheManager
					.getContactCaches();
			destCaches.clear();

			for (Entry<Long, ContactCache> entry : contactCaches.entrySet()) {
				ContactCacheItem item = conatctCacheToContactCacheItem(entry
						.getValue());
				destCaches.put(entry.getKey(), item);
			}
			localCacheManager.cacheIsUpdate();
			logd("update localCache finish totalSize:%0", contactCaches.size());
		} else {
			localCacheManager.initalizeGroupSummary(null);
			localCacheManager.getContactCaches().clear();
		}
	}

	/**
	 * 用于将ContactCache对象转换成ContactCacheItem，即 将ndk中的缓存内容同步至本地缓存
	 */
	@Override
	public ContactCacheItem conatctCacheToContactCacheItem(ContactCache c) {
		ContactCacheItem item = new ContactCacheItem();
		item.setRawContactId(c.getId());
		item.setContactId(c.getContactId());
		item.setDisplayName(c.getName());
		item.setFavorite(c.isStarred());
		item.setVersion(c.getVersion());
		item.setAccountType(c.getAccountType());
		item.setAccountName(c.getAccountName());
		item.setPhotoId(c.getPhotoId());
		item.setPopulateFinish(true);

		if (c.getGroupIds() != null && c.getGroupIds().length > 0) {
			item.setGroupIds(Arrays.asList(c.getGroupIds()));
		}

		if (c.getNumbers() != null && c.getNumbers().length > 0) {
			item.setPhoneNumbers(Arrays.asList(c.getNumbers()));
		}

		// VPN联系人
		item.setVpnPhone(false);

		DefinitionUtils definitionUtils = new DefinitionUtils();
		for (Number n : c.getPhones()) {
			// The VPN flag is set when any phone carries exactly this fixed label text.
			if (StringUtils.equals(n.getLabel(), "好友圈电话")) {
				item.setVpnPhone(true);
			}

			// When several numbers qualify as preferred, the last one iterated wins.
			if (definitionUtils.checkPreferPhone(n.getType())) {
				item.setPreferPhoneNumber(n.getNubmer());
			}
		}

		return item;
	}

	@Override
	public ChangedContacts getChangedContacts() {
		updateState(NdkCacheListener.State.CHECKING);

		// 初始化ndk本地文件集并记录耗时
		time.setStart();
		pimNdkManager.initalizeSearchDb(CACHE_DATA_PATH);
		time.setEnd();
		times.put("NDK INTIALIZE CACHE", time.getTimespan());

		// 获取联系人缓存
		Map<Long, ContactCache> caches = new ConcurrentHashMap<Long, ContactCache>();
		// 获取手机上的联系人摘要数据
		Map<Long, Integer> sqliteSummarys = getSqliteSummarys(caches);

		// 获取ndk内存数据中的联系人摘要数据
		Map<Long, Integer> cacheSummarys = getCacheSummarys();
		Set<Long> updateIds = new HashSet<Long>();
		Set<Long> removeIds = new HashSet<Long>();

		for (Entry<Long, Integer> entry : sqliteSummarys.entrySet()) {
			long id = entry.getKey();
			int ver = entry.getValue();

			// An id is updated when its version differs or the native layer lacks it.
			if (cacheSummarys.containsKey(id)) {
				int cacheVer = cacheSummarys.get(id);
				if (cacheVer != ver) {
					updateIds.add(id);
				}
			} else {
				updateIds.add(id);
			}

			// Each matched id is removed, so only ids the provider no longer has remain for
			// deletion.
			cacheSummarys.remove(id);
		}

		// cacheSummarys中剩余的即为本次需要删除的缓存
		for (Long id : cacheSummarys.keySet()) {
			removeIds.add(id);
		}

		cacheSummarys.clear();

		ChangedContacts changedContacts = new ChangedContacts();
		changedContacts.setCaches(caches);
		changedContacts.setUpdateIds(updateIds);
		changedContacts.setRemoveIds(removeIds);

		// 缓存联系人数量
		contactCacheSize = caches.size();
		logd("ChangedContacts updateSize:%0 removeSize:%1", updateIds.size(),
				removeIds.size());
		return changedContacts;
	}

	@Override
	public void registerListener(NdkCacheListener listener) {
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	@Override
	public void unregisterListener(NdkCacheListener listener) {
		synchronized (listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}

	@Override
	public boolean isVpnPhone(long rawContactId){
		boolean result = false;
		
		ContactCacheItem item = localCacheManager.onlyGetContactCacheItem(rawContactId);
		if (item!=null){
			result = item.isVpnPhone();
		}
		
		return result;
	}
	
	/**
	 * 根据contactFilter中的参数组装成search函数的参数
	 */
	@Override
	public ContactCacheContainer search(ContactFilter contactFilter) {
		String keyword = null; //用户输入拼音
		String[] accountType = null;
		String[] accountName = null;
		long[] containsGroups = null;
		long[] igonreGroups = null;
		boolean igonreEmptyNumber = false;
		Boolean starred = null;

		if (contactFilter!=null){
			List<Device.Account> accountList = contactFilter.getSelectedAccounts();
			if (accountList!=null && accountList.size()>0){
				accountName = new String[accountList.size()];
				accountType = new String[accountList.size()];
				
				for (int i=0;i<accountList.size();i++){
					accountName[i] = accountList.get(i).getName();
					accountType[i] = accountList.get(i).getType();
				}
			}
			
			starred = contactFilter.isFavorite();
			
			if (contactFilter.getGroupId()!=null && contactFilter.getGroupId()>0){
				containsGroups = new long[]{contactFilter.getGroupId()};
			}
			
			if (contactFilter.getExclusiveGroupId()!=null && contactFilter.getExclusiveGroupId()>0){
				igonreGroups = new long[]{contactFilter.getExclusiveGroupId()};
			}
		}
		
		return search(keyword, accountType, accountName, containsGroups, igonreGroups, igonreEmptyNumber, starred);
	}
	
	/**
	 * 进行联系人的分组过滤及用户输入筛选
	 * 
	 * @param keyword
	 *            用户输入筛选
	 * @param accountType
	 *            过滤的账户类型
	 * @param containsGroups
	 *            要过滤的分组id，可以为null。表示不进行分组过滤
	 * @param starred
	 *            是否过滤收藏联系人，如果为true，返回收藏联系人列表； 如果为false，返回非收藏联系人列表；null，不进行是否收藏过滤
	 * @return 返回联系人缓存对象集合
	 */
	@Override
	public ContactCacheContainer search(String keyword, String[] accountType,
			String[] accountName, long[] containsGroups, long[] igonreGroups,
			boolean igonreEmptyNumber, Boolean starred) {		
		// Slashes are stripped from the keyword before it is used.
		keyword = StringUtils.replace(keyword, "/", "");

		boolean useCacheRusult = false;
		logd("search hasCache:%0",lastFullSearch.hasCache);
		// Reuse is tried only once the data is initialized and the stored result size equals the
		// current raw-contact count; cache() then compares the parameters.
		if (initalize) { // 初始化完成以后才会
			if (contactCacheSize == lastFullSearch.getContainerCount()) {
				useCacheRusult = lastFullSearch.cache(keyword, accountType,
						accountName, containsGroups, igonreGroups,
						igonreEmptyNumber, starred);
			}
		}

		ContactCacheContainer container = null;
		if (useCacheRusult) {
			logd("search useCacheRusult");
			container = lastFullSearch.getContainer();
		} else {
			// May rebuild inline without refresh, and it blocks on _lock while update or initalize
			// is running.
			if (!initalize) {
				logd("search callInitalize");
				initalize(null,false);
			}

			container = new ContactCacheContainer();

			// -1 means no starred filter, 1 starred only, 0 not starred only.
			int tempStarred = -1;
			if (starred != null) {
				tempStarred = starred ? 1 : 0;
			}
			
			// 输出参数供分析使用。
			logd("searchParams keyword:%0 accountType:%1 accountName:%2 groups:%3 igonreGroup:%4 igonreEmtpyNumber:%5 starred:%6",
							keyword,
							stringArrayToString(accountType),
							stringArrayToString(accountName),
							longArrayToString(containsGroups),
							longArrayToString(igonreGroups),
							igonreEmptyNumber,
							starred);

			Time t = new Time();
			t.setStart();
			Time t1 = new Time();
			t1.setStart();
			// A blank keyword is sent as null, otherwise lowercased. Account arrays are escaped,
			// and an empty or null array is sent as null.
			String[] infos = pimNdkManager.searchContactInSearchDb(
					StringUtils.isBlank(keyword) ? null : keyword.toLowerCase(),
					nullStringArrayToEmpty(accountType),
					nullStringArrayToEmpty(accountName), containsGroups, igonreGroups,
					igonreEmptyNumber, tempStarred);
			t1.setEnd();

			logd("searchTime:%0ms size:%1", t1.getTimespan(), infos == null ? 0
					: infos.length);

			if (infos != null && infos.length > 0) {
				for (String info : infos) {
					// Fields by index are id, contactId, starred, photoId, escaped name,
					// "/"-joined numbers, firstName, wordType and an optional highlight. Rows with
					// fewer than 8 fields are skipped.
					String[] arr = StringUtils.split(info, "|");
					if (arr != null && arr.length >= 8) {
						ContactCache cache = new ContactCache();
						cache.setId(Long.valueOf(arr[0]));
						cache.setContactId(Long.valueOf(arr[1]));
						cache.setStarred(Integer.valueOf(arr[2]) > 0);
						cache.setPhotoId(Long.valueOf(arr[3]));

						String sourceName = String.valueOf(arr[4]);
						// sourceName keeps the escaped form for the marker checks below.
						cache.setName(replaceFromSpeicalString(sourceName));

						String[] numbers = StringUtils.split(arr[5], "/");
						cache.setFirstName(String.valueOf(arr[6]).toLowerCase());

						char firstName = cache.getFirstName().charAt(0);
						char firstChar = cache.getName().toLowerCase().charAt(0);

						// 如果原名的是“/”和“|”
						if (StringUtils.startsWith(sourceName, "{#G#}")) {
							cache.setFirstName("/");
						} else if (StringUtils.startsWith(sourceName, "{#S#}")) {
							cache.setFirstName("|");
						}

						// A first character that is not Chinese, not a-z or 0-9, and differs from
						// the native first letter becomes the first letter.
						if (!CharsUtils.isChinese(firstChar) // 不是中文
								&& firstChar != firstName // 中文转换成拼音的首字母
								&& !(firstChar <= 'z' && firstChar >= 'a') // a-z字母
								&& !(firstChar >= '0' && firstChar <= '9') // 0-9数字
						) {
							cache.setFirstName(String.valueOf(firstChar));
							firstName = firstChar;
						}

						// Anything that is not a digit or lowercase letter maps to "#". For
						// example, "@bob" with first char '@' ends up under "#".
						if (!(firstName >= '0' && firstName <= '9')
								&& !(firstName <= 'z' && firstName >= 'a')) {
							logd("to# %0", firstName);
							cache.setFirstName("#");
						}

						cache.setNumbers(numbers);

						// wordType 0 picks the first number containing the highlight; if none
						// contains it, displayNumber is left unset. Other types use the preferred
						// number.
						int wordType = Integer.valueOf(arr[7]);
						cache.setWordType(wordType);
						if (arr.length > 8) {
							String hl = arr[8];
							cache.setHighlights(hl);

							switch (wordType) {
							case 0: { // 电话号码
								for (String n : numbers) {
									if (StringUtils.contains(n, hl)) {
										cache.setDisplayNumber(n);
										break;
									}
								}
							}
								break;

							default: {
								cache
										.setDisplayNumber(getPreferNumber(cache
												.getId(), numbers));
							}
								break;
							}
						} else {
							// With no highlight field, the preferred number is used and the
							// highlight is set to empty.
							cache.setDisplayNumber(getPreferNumber(cache
									.getId(), numbers));
							cache.setHighlights("");
						}

						container.putToIds(cache.getId());
						container.putToCaches(cache);
					}
				}
			}

			t1.setStart();
			// The sort is done in Java after parsing, so the order depends on
			// ComparatorContactCache rather than on the native order.
			Collections.sort(container.getCaches(), new ContactCache.ComparatorContactCache());
			t1.setEnd();
			logd("searchSort:%0ms", t1.getTimespan());

			t.setEnd();
			logd("searchTotalTime:%0ms", t.getTimespan());

			// 缓存当前用户查询
			if (StringUtils.isBlank(keyword) && contactCacheSize == container.getCaches().size()) {
				lastFullSearch.tempParams(accountType, accountName,
						containsGroups, igonreGroups, igonreEmptyNumber, starred);
				lastFullSearch.setContainer(container);
			}
		}

		return container;
	}

	/**
	 * 获取联系人的首选电话号码
	 */
	private String getPreferNumber(Long id, String[] nubmers) {
		ContactCacheItem item = localCacheManager.onlyGetContactCacheItem(id);
		return item != null ? item.getPreferPhoneNumber()
				: nubmers != null && nubmers.length > 0 ? nubmers[0] : "";
	}

	@Override
	public State getState() {
		return state;
	}

	/**
	 * 获取联系人的分组信息
	 */
	private Map<Long, Set<Long>> getSqliteGroups(Set<Long> in, Set<Long> notin) {
		final Map<Long, Set<Long>> maps = new HashMap<Long, Set<Long>>();

		time.setStart();
		String selection = Data.MIMETYPE + " = ?";

		if (in != null && !in.isEmpty()) {
			selection += " AND " + Data.RAW_CONTACT_ID + " IN("
					+ ListUtils.join(new ArrayList<Long>(in), ",") + ")";
		}

		if (notin != null && !notin.isEmpty()) {
			selection += " AND " + Data.RAW_CONTACT_ID + " NOT IN("
					+ ListUtils.join(new ArrayList<Long>(notin), ",") + ")";
		}

		Cursor groupCursor = context.getContentResolver().query(
				Data.CONTENT_URI,
				new String[] { Data.RAW_CONTACT_ID, Data.DATA1 },
				selection,
				new String[] { GroupMembership.CONTENT_ITEM_TYPE }, null);
		time.setEnd();
		times.put("CURSOR GROUP QUERY", time.getTimespan());

		time.setStart();
		CursorTemplate.each(groupCursor, new Closure<Cursor>() {
			@Override
			public void execute(Cursor input) {
				long id = CursorUtils.getLong(input, Data.RAW_CONTACT_ID);
				long groupId = CursorUtils.getLong(input, Data.DATA1);

				if (maps.containsKey(id)) {
					maps.get(id).add(groupId);
				} else {
					Set<Long> ids = new HashSet<Long>();
					ids.add(Long.valueOf(groupId));
					maps.put(id, ids);
				}
			}

		});
		time.setEnd();
		times.put("CURSOR GROUP SCROLL", time.getTimespan());

		return maps;
	}

	/**
	 * 获取联系人电话号码
	 */
	private Map<Long, Set<Number>> getSqliteNumbers(Set<Long> in, Set<Long> notin) {
		final Map<Long, Set<Number>> numberMaps = new HashMap<Long, Set<Number>>();

		time.setStart();
		String selection = null;

		if (in != null && !in.isEmpty()) {
			selection = Phone.RAW_CONTACT_ID + " IN("
					+ ListUtils.join(new ArrayList<Long>(in), ",") + ")";
		}

		if (notin != null && !notin.isEmpty()) {
			selection = selection != null ? selection + " AND " : "";
			selection = Phone.RAW_CONTACT_ID + " NOT IN("
					+ ListUtils.join(new ArrayList<Long>(notin), ",") + ")";
		}

		Cursor numberCursor = context.getContentResolver().query(
				Phone.CONTENT_URI,
				new String[] { Phone.RAW_CONTACT_ID, Phone.DATA1, Phone.TYPE,
						Phone.LABEL }, selection, null, null);
		time.setEnd();
		times.put("CURSOR NUMBERS QUERY", time.getTimespan());

		time.setStart();
		CursorTemplate.each(numberCursor, new Closure<Cursor>() {
			@Override
			public void execute(Cursor input) {
				Long rawContactid = CursorUtils.getLong(input,
						Phone.RAW_CONTACT_ID);
				String phone = CursorUtils.getString(input, Phone.DATA1);
				int type = CursorUtils.getInt(input, Phone.TYPE);
				String label = CursorUtils.getString(input, Phone.LABEL);

				Number number = new Number();
				number.setType(type);
				number.setLabel(label);
				number.setNubmer(phone);

				if (numberMaps.containsKey(rawContactid)) {
					numberMaps.get(rawContactid).add(number);
				} else {
					Set<Number> numbers = new HashSet<Number>();
					numbers.add(number);
					numberMaps.put(rawContactid, numbers);
				}
			}
		});
		time.setEnd();
		times.put("CURSOR NUMBERS SCROLL", time.getTimespan());

		return numberMaps;
	}

	/**
	 * 获取联系人的头像ID
	 */
	private Map<Long, Integer> getSqlitePhotos(Set<Long> in, Set<Long> notin) {
		final Map<Long, Integer> maps = new HashMap<Long, Integer>();

		time.setStart();
		String selection = Data.MIMETYPE + " = ?";

		if (in != null && !in.isEmpty()) {
			selection += " AND " + Data.RAW_CONTACT_ID + " IN("
					+ ListUtils.join(new ArrayList<Long>(in), ",") + ")";
		}

		if (notin != null && !notin.isEmpty()) {
			selection += " AND " + Data.RAW_CONTACT_ID + " NOT IN("
					+ ListUtils.join(new ArrayList<Long>(notin), ",") + ")";
		}

		Cursor groupCursor = context.getContentResolver().query(
				Data.CONTENT_URI,
				new String[] { Data.RAW_CONTACT_ID, Data.PHOTO_ID },
				selection,
				new String[] { Photo.CONTENT_ITEM_TYPE }, null);
		time.setEnd();
		times.put("CURSOR PHOTO QUERY", time.getTimespan());

		time.setStart();
		CursorTemplate.each(groupCursor, new Closure<Cursor>() {
			@Override
			public void execute(Cursor input) {
				long id = CursorUtils.getLong(input, Data.RAW_CONTACT_ID);
				int photoId = CursorUtils.getInt(input, Data.PHOTO_ID);

				maps.put(id, photoId);
			}

		});
		time.setEnd();
		times.put("CURSOR PHOTO SCROLL", time.getTimespan());

		return maps;
	}

	/**
	 * 获取系统通信录的摘要数据
	 */
	private Map<Long, Integer> getSqliteSummarys(
			final Map<Long, ContactCache> caches) {
		final Map<Long, Integer> maps = new ConcurrentHashMap<Long, Integer>();

		time.setStart();

		String selection = RawContacts.DELETED + "=0 AND "
				+ RawContacts.DISPLAY_NAME_PRIMARY + "<>''";
		Cursor rawContactCursor = context.getContentResolver().query(
				RawContacts.CONTENT_URI,
				new String[] { RawContacts._ID, RawContacts.CONTACT_ID,
						RawContacts.VERSION, RawContacts.STARRED,
						RawContacts.DISPLAY_NAME_PRIMARY, RawContacts.ACCOUNT_TYPE,
						RawContacts.ACCOUNT_NAME }, selection, null, null);
		time.setEnd();
		times.put("CURSOR RAWCONTACT QUERY", time.getTimespan());

		time.setStart();
		CursorTemplate.each(rawContactCursor, new Closure<Cursor>() {

			@Override
			public void execute(Cursor input) {
				ContactCache cache = new ContactCache();
				cache.setId(CursorUtils.getLong(input, RawContacts._ID));
				cache.setContactId(CursorUtils.getLong(input,
						RawContacts.CONTACT_ID));
				cache.setVersion(CursorUtils.getInt(input, RawContacts.VERSION));
				cache.setStarred(CursorUtils.getBoolean(input,
						RawContacts.STARRED));
				cache.setName(CursorUtils.getString(input,
						RawContacts.DISPLAY_NAME_PRIMARY));
				cache.setAccountType(CursorUtils.getString(input,
						RawContacts.ACCOUNT_TYPE));
				cache.setAccountName(CursorUtils.getString(input,
						RawContacts.ACCOUNT_NAME));

				maps.put(cache.getId(), cache.getVersion()); // 版本不一样，表示数据需要更新

				if (caches != null && !caches.containsKey(cache.getId())) {
					caches.put(cache.getId(), cache);
				}
			}
		});
		time.setEnd();
		times.put("CURSOR RAWCONTACT SCROLL", time.getTimespan());

		return maps;
	}

	/**
	 * 通过PimNdkManager获取ndk库中的联系人摘要数据
	 */
	private Map<Long, Integer> getCacheSummarys() {
		Map<Long, Integer> maps = new HashMap<Long, Integer>();

		time.setStart();
		String[] summarys = pimNdkManager.getContactSummarys();
		time.setEnd();
		times.put("NDK SUMMARYS", time.getTimespan());

		if (summarys != null && summarys.length > 0) {
			for (String s : summarys) {
				String[] arr = StringUtils.split(s, '|');
				long id = Long.parseLong(arr[0]);
				int ver = Integer.parseInt(arr[1]);

				maps.put(id, ver); // 版本不一样，表示数据需要更新
			}
		}

		return maps;
	}

	/**
	 * 将String[]类型转换成String类型，显示String[]对象中的数据
	 */
	private String stringArrayToString(String[] arr) {
		String s = "NULL";
		if (arr != null) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < arr.length; i++) {
				builder.append(String.format("%d:%s;", i,
						arr[i] == null ? "NULL" : arr[i]));
			}
			s = builder.toString();
		}
		return s;
	}

	/**
	 * 将long[]类型转换成String类型，显示long[]对象中的数据
	 */
	private String longArrayToString(long[] arr) {
		String s = "NULL";
		if (arr != null) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < arr.length; i++) {
				builder.append(String.format("%d:%s;", i, arr[i]));
			}
			s = builder.toString();
		}
		return s;
	}

	/**
	 * 还原特殊字符，并将字符串"/"转换成空字符串，其他字符串原样返回
	 */
	private String replaceNullString(String s) {
		s = replaceFromSpeicalString(s);
		if (s.length() == 1 && StringUtils.equals(s, "/")) {
			s = "";
		}
		return s;
	}

	/**
	 * 对String[]中的每个元素调用nullStringToEmpty，空数组返回null
	 */
	private String[] nullStringArrayToEmpty(String[] arr) {
		String[] converted = null;
		if (arr != null && arr.length > 0) {
			converted = new String[arr.length];
			for (int i = 0; i < arr.length; i++) {
				converted[i] = nullStringToEmpty(arr[i]);
			}
		}
		return converted;
	}

	/**
	 * 替换特殊字符，并将null或空白字符串转换成"/"
	 * 
	 * @param str
	 * @return
	 */
	private String nullStringToEmpty(String str) {
		str = replaceToSpeicalStrings(str);
		if (StringUtils.isBlank(str)) {
			str = "/";
		}
		return str;
	}

	/**
	 * 将String[]类型的电话号码转换成“/”拼成的一个String对象
	 */
	private String toNumbersString(String[] numbers) {
		String s = "/";
		if (numbers != null) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < numbers.length; i++) {
				if (i != 0) {
					builder.append("/");
				}
				builder.append(numbers[i]);
			}
			s = builder.toString();
		}
		return s;
	}

	/**
	 * 将Long[]类型的组id转换成long[]
	 */
	private long[] toGroupArray(Long[] ids) {
		long[] groupIds;
		if (ids == null) {
			groupIds = new long[] { -1 };
		} else {

			groupIds = new long[ids.length];
			for (int i = 0; i < ids.length; i++) {
				groupIds[i] = ids[i];
			}
		}
		return groupIds;
	}

	/**
	 * Logs each recorded step with its milliseconds, in map iteration order.
	 */
	private void printStatInfo() {
		for (Entry<String, Long> entry : times.entrySet()) {
			logd("%0:%1ms", entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 调试日志
	 */
	private void logd(String template, Object... arg) {
		logger.debug(LIB_PIM_NDK_JAVA + template, arg);
	}
}
