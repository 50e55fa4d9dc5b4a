/*
 * Keeps a client-side cache of contacts as gzip-compressed XML files in the app's private files
 * directory, alongside a separate compressed index of cached ids and client versions. initalize
 * loads that index into memory, and getContact and updateCacheFiles compare it with the versions a
 * caller supplies to decide which contacts to rebuild or drop. writeContacts reads every contact
 * from SQLite into one file, and readContacts and readConatctInCache load those files back. Data
 * files are named by the id range they hold, which findCacheFileName parses to route a lookup.
 * Both in-memory maps are shared mutable state, and the methods that touch the data files hold
 * _lock.
 */
package com.britero.cache.impl;

import android.database.Cursor;

import com.britero.cache.CacheDataManager;
import com.britero.cache.model.CacheIndex;
import com.britero.cache.xml.CacheContactMapMarshaller;
import com.britero.cache.xml.CacheContactUnmarshaller;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.transformer.CursorToContactTransformer;
import com.britero.foundation.xml.Marshaller;
import com.britero.foundation.xml.Unmarshaller;
import com.britero.foundation.xml.impl.CacheIndexMarshaller;
import com.britero.foundation.xml.mapping.MappingUnmarshaller;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.xmlpull.v1.XmlPullParserException;

public class CacheDataManagerImpl extends BaseManager implements CacheDataManager {
	/**
	 * Every data file name starts with this prefix. getCacheFiles uses it to tell cache files
	 * apart from other files in the directory.
	 */
	public static final String CACHE_CONTACTS_PREFIX_NAME = "cache_contacts_";
	public static final String CACHE_INDEXS = "cache_indexs";
	@Dependency
	private SyncAddressBookManager syncAddressBookManager;
	// 联系人客户端缓存索引
	private Map<Long, CacheIndex> contactCacheIndexs = new HashMap<Long, CacheIndex>();
	// 联系人客户端缓存数据
	private Map<Long, Contact> contactCacheDatas = new HashMap<Long, Contact>();
	/**
	 * Used by writeContacts to turn each cursor row into a Contact.
	 */
	protected CursorToContactTransformer contactTransformer = SyncManagerFactory.getInstance()
			.getCursorToContactTransformer();

	/**
	 * Guards the data files and contactCacheDatas. Java monitors are reentrant, so readContacts
	 * and readConatctInCache can call readContactCaches while already holding it.
	 */
	private Object _lock = new Object();

	@Override
	public void initalize() {
		readCacheIndexs();
	}

	/**
	 * Rebuilds contactCacheIndexs from the index file, keyed by client id, and stamps each entry
	 * with the current time. If the file is missing or cannot be parsed, the exception is printed
	 * and the map keeps only the entries read before the failure, or none at all.
	 */
	private void readCacheIndexs() {
		try {
			contactCacheIndexs.clear();
			Unmarshaller unmarshaller = new MappingUnmarshaller(context);
			unmarshaller.unmarshal(new GZIPInputStream(context.openFileInput(CACHE_INDEXS)),
					new Unmarshaller.Listener<CacheIndex>() {
						private int totalCount;

						@Override
						public void onAnalysis() {

						}

						@Override
						public void onStart() {

						}

						@Override
						public void onTotalCount(int totalCount) {
							// Clearing again here drops anything added before the parser reports
							// its total count.
							contactCacheIndexs.clear();
							this.totalCount = totalCount;
						}

						@Override
						public void onDeleteContacts() {

						}

						@Override
						public void onUnmarshal(CacheIndex item) {
							item.setUpdateTime(new Date());
							contactCacheIndexs.put(item.getClientId(), item);
						}

						@Override
						public void onFinish() {

						}

					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serialises the whole in-memory index into the gzip index file. Mode 0 is the platform's
	 * private file mode.
	 */
	private void writeCacheIndexs() {
		try {

			Marshaller marshaller = new CacheIndexMarshaller(context);
			marshaller.push(contactCacheIndexs);
			OutputStream output = new GZIPOutputStream(context.openFileOutput(CACHE_INDEXS, 0));
			marshaller.marshal(output, new Marshaller.Listener() {
				@Override
				public void onTotalCount(int totalCount) {

				}

				@Override
				public void onMarshal(int current) {

				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null clientVersion only throws when the id is indexed, at the intValue unboxing. An
	 * unindexed id always goes to createOrModifyContact. A version mismatch reads SQLite first and
	 * calls createOrModifyContact only if the contact still exists there. A matching version is
	 * served from the file cache.
	 */
	@Override
	public Contact getContact(Long rawContactId, Integer clientVersion) {
		Contact contact = null;
		if (contactCacheIndexs.containsKey(rawContactId)) {
			if (contactCacheIndexs.get(rawContactId).getClientVersion() != clientVersion.intValue()) {
				contact = readContactInSqlite(rawContactId);
				if (contact != null) {
					contact = createOrModifyContact(rawContactId);
				}
			} else {
				contact = readConatctInCache(rawContactId);
			}
		} else {
			contact = createOrModifyContact(rawContactId);
		}
		return contact;
	}

	/**
	 * If the cursor yields several rows, the last one wins. If it yields none, the result is null.
	 */
	private Contact readContactInSqlite(Long rawContactId) {
		final Contact[] contact = new Contact[1];
		CursorTemplate.each(syncAddressBookManager.findAllContacts(rawContactId), new Closure<Cursor>() {
			public void execute(Cursor input) {
				contact[0] = syncAddressBookManager.createContact(input, false);
			}
		});
		return contact[0];
	}

	@Override
	public Contact createOrModifyContact(Long rawContactId) {
		return null;
	}

	@Override
	public void removeContact(Long rawContactId) {

	}

	@Override
	public void readContacts(Closure<Contact> closure) {
		synchronized (_lock) {
			if (closure != null) {
				Set<String> fileNames = getCacheFiles();
				for (String fileName : fileNames) {
					contactCacheDatas = readContactCaches(fileName);
					if (contactCacheDatas == null) {
						contactCacheDatas = new HashMap<Long, Contact>();
					}
					for (Map.Entry<Long, Contact> entry : contactCacheDatas.entrySet()) {
						closure.execute(entry.getValue());
					}
				}
			}
		}
	}

	/**
	 * Example: the index has 1→v3, 2→v1 and 9→v2, and the client sends 1→v3, 2→v4 and 5→v1. Ids 2
	 * and 5 go to createOrModifyContact, and 9, which the client no longer has, goes to
	 * removeContact. A null or empty set only reloads the index.
	 */
	@Override
	public void updateCacheFiles(Set<IdAndVersion> clientIdAndVersions) {
		synchronized (_lock) {

			// 初始化缓存索引
			this.initalize();
			if (clientIdAndVersions != null && !clientIdAndVersions.isEmpty()) {
				// Sorting by numeric id keeps one entry per id, so a second entry with an id
				// already present is discarded.
				TreeSet<IdAndVersion> idAndVersions = new TreeSet<IdAndVersion>(new Comparator<IdAndVersion>() {

					public int compare(IdAndVersion o1, IdAndVersion o2) {
						return Integer.valueOf(o1.getId()) - Integer.valueOf(o2.getId());
					}
				});
				idAndVersions.addAll(clientIdAndVersions);
				// This empties the caller's set as a side effect.
				clientIdAndVersions.clear();
				// A working copy, so the ids left over after the loop can be removed without
				// changing contactCacheIndexs.
				Map<Long, CacheIndex> indexs = new HashMap<Long, CacheIndex>();
				indexs.putAll(contactCacheIndexs);
				for (IdAndVersion idAndVersion : idAndVersions) {
					Long rawContactId = Long.valueOf(idAndVersion.getId());
					// 客户端缓存索引存在该联系人缓存索引
					if (indexs.containsKey(rawContactId)) {
						CacheIndex cacheIndex = indexs.get(rawContactId);
						if (cacheIndex.getClientVersion() != idAndVersion.getVersion()) {
							createOrModifyContact(rawContactId);
						}
					} else {
						createOrModifyContact(rawContactId);
					}
					// 无论如何都要删除缓存索引
					indexs.remove(rawContactId);
				}
				// 缓存客户端索引的剩余部分则是失效的数据
				for (Long rawContactId : indexs.keySet()) {
					removeContact(rawContactId);
				}
			}

		}
	}

	@Override
	public void writeContacts(final Map<Long, Contact> contacts) {
		synchronized (_lock) {
			Cursor cursor = syncAddressBookManager.findAllContacts(null);
			CursorTemplate.each(cursor, new Closure<Cursor>() {

				@Override
				public void execute(Cursor input) {

					Long id = CursorUtils.getLong(input, "_id");
					Contact contact = contactTransformer.transform(input);
					contacts.put(id, contact);
				}

			});

			try {
				CacheContactMapMarshaller cacheMapContactMarshaller = new CacheContactMapMarshaller(context);

				cacheMapContactMarshaller.push(contacts);
				// Named with the id range that findCacheFileName parses. Every contact goes into
				// this one file, so earlier cache files are removed first.
				for (String oldFileName : getCacheFiles()) {
					context.deleteFile(oldFileName);
				}
				TreeSet<Long> ids = new TreeSet<Long>(contacts.keySet());
				// Example: ids {5, 12, 200} give "cache_contacts_5_200". An empty map gives the
				// bare prefix, which findCacheFileName skips because no range remains after the
				// prefix is stripped.
				String fileName = ids.isEmpty() ? CACHE_CONTACTS_PREFIX_NAME
						: CACHE_CONTACTS_PREFIX_NAME + ids.first() + "_" + ids.last();
				OutputStream output = new GZIPOutputStream(context.openFileOutput(fileName, 0));

				cacheMapContactMarshaller.marshal(output, new Marshaller.Listener() {

					@Override
					public void onTotalCount(int totalCount) {

					}

					@Override
					public void onMarshal(int i) {

					}
				});
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Expects a non-empty list ordered by raw contact id, since get(0) throws on an empty list. It
	 * builds a name in the same start_end format.
	 */
	private void callWriteContacts(List<Contact> contacts) {
		int size = contacts.size();
		long startRawContactId = contacts.get(0).getRawContactId();
		long endRawContactId = contacts.get(size - 1).getRawContactId();
		String fileName = CACHE_CONTACTS_PREFIX_NAME + startRawContactId + "_" + endRawContactId;
	}

	/**
	 * Checks the in-memory map first. On a miss, the whole file whose range covers the id replaces
	 * contactCacheDatas, so only one file's contacts are held at a time. The result is null when
	 * no file covers the id or the id is absent from it.
	 */
	private Contact readConatctInCache(Long rawContactId) {
		synchronized (_lock) {
			Contact contact = null;
			if (contactCacheDatas.containsKey(rawContactId)) {
				contact = contactCacheDatas.get(rawContactId);
			} else {
				String fileName = findCacheFileName(rawContactId);
				if (fileName != null) {
					contactCacheDatas = readContactCaches(fileName);
					if (contactCacheDatas == null) {
						contactCacheDatas = new HashMap<Long, Contact>();
					}
					if (contactCacheDatas.containsKey(rawContactId)) {
						contact = contactCacheDatas.get(rawContactId);
					}
				}
			}
			return contact;
		}
	}

	/**
	 * Scans only the top level of the app's files directory. Results come back in HashSet order.
	 */
	private Set<String> getCacheFiles() {
		File file = context.getFilesDir();
		File[] files = file.listFiles();
		Set<String> fileNames = new HashSet<String>();
		for (File f : files) {
			String fileName = f.getName();
			if (StringUtils.startsWith(fileName, CACHE_CONTACTS_PREFIX_NAME)) {
				fileNames.add(fileName);
			}
		}
		return fileNames;
	}

	/**
	 * When ranges overlap, which file is returned depends on set iteration order. A name whose
	 * parts are not numbers makes Long.valueOf throw NumberFormatException.
	 */
	private String findCacheFileName(Long contactId) {
		Set<String> fileNames = getCacheFiles();
		String fileNameTmp = null;
		for (String fileName : fileNames) {
			if (StringUtils.startsWith(fileName, CACHE_CONTACTS_PREFIX_NAME)) {
				fileNameTmp = StringUtils.replace(fileName, CACHE_CONTACTS_PREFIX_NAME, "");
				// 文件名格式：前缀 + 起始Id + "_" + 结束Id
				String[] vs = StringUtils.split(fileNameTmp, "_");
				if (vs.length < 2) {
					continue;
				}
				Long startContactId = Long.valueOf(vs[0]);
				Long endContactId = Long.valueOf(vs[1]);
				// The start and the end are both inclusive: "cache_contacts_1_200" covers ids
				// 1 to 200.
				if (contactId >= startContactId && contactId <= endContactId) {
					return fileName;
				}
			}
		}
		return null;
	}

	@Override
	public Map<Long, Contact> readContactCaches(String fileName) {
		synchronized (_lock) {
			try {

				final Map<Long, Contact> contacts = new HashMap<Long, Contact>();
				Unmarshaller unmarshaller = new CacheContactUnmarshaller(context);

				unmarshaller.unmarshal(new GZIPInputStream(context.openFileInput(fileName)),
						new Unmarshaller.Listener<Contact>() {
							private int totalCount;

							@Override
							public void onAnalysis() {

							}

							@Override
							public void onStart() {

							}

							@Override
							public void onTotalCount(int totalCount) {
								contacts.clear();
								this.totalCount = totalCount;
							}

							@Override
							public void onDeleteContacts() {

							}

							@Override
							public void onUnmarshal(Contact contact) {
								contacts.put(contact.getRawContactId(), contact);
							}

							@Override
							public void onFinish() {

							}

						});
				return contacts;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

}
