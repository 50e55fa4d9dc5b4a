/*
 * Keeps in-memory caches of device groups and raw contacts, loaded from the Android contacts
 * provider and compared with stored sync mappings, so that each entry is marked for add, update,
 * delete or no change. A full pass runs initializeBaseCaches (group and contact summaries), then
 * initializeOtherCaches (phone, photo and server-id data rows), then initializeMappingCaches
 * (marks from the mapping table). writeMappingsToSqlite then turns those marks into batched
 * mapping inserts, updates and deletes, and clears the caches. Between full passes, the
 * single-item update methods re-query one group or raw contact and refresh its mapping fields.
 * Registered listeners receive progress and finish callbacks for each phase.
 */
package com.britero.synclib.cache.manager.impl;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.britero.foundation.adapter.Device;
import com.britero.foundation.injection.Dependency;
import com.britero.foundation.share.cache.model.CacheStorage;
import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.cache.model.GroupCacheItem;
import com.britero.foundation.share.contact.model.SyncItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.foundation.sqlite.CursorUtils;
import com.britero.foundation.utils.ContactUtils;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.cache.manager.CacheManager;
import com.britero.synclib.manager.BaseManager;
import com.britero.synclib.proto.manager.SyncAddressBookManager;
import com.britero.synclib.proto.manager.SyncContactQueryFactory;
import com.britero.synclib.proto.manager.SyncMappingManager;
import com.britero.synclib.proto.model.SyncMapping;
import com.galdador.foundation.apache.lang.ArrayUtils;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.utils.Glob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CacheManagerImpl extends BaseManager implements CacheManager {
  /**
   * Holds column names reported by syncContactQueryFactory, not per-contact values.
   * initializeDeviceFields fills them lazily, and the contact query appends them to its
   * projection.
   */
  private String sortKey;
  private String displayName;
  /**
   * True only when the factory supplied a non-blank sort-key column. When false, no sort-key
   * column is queried and every cached sort key is stored as an empty string.
   */
  private boolean supportSortKey;

  /**
   * One storage holds both the group map and the contact map, each keyed by local row id. Deleted
   * entries and missing single-item reloads leave a null value under their key, so readers of
   * these maps check values for null.
   */
  private CacheStorage cacheStorage = new CacheStorage();

  /**
   * Set true only when initializeBaseCaches finishes. It is reset by clearAllCaches and again
   * after mappings are written, so it tells callers whether a completed load is still in memory.
   */
  private Boolean initialized = false;

  @Dependency private SyncContactQueryFactory syncContactQueryFactory;
  @Dependency private SyncAddressBookManager syncAddressBookManager;
  @Dependency protected SyncMappingManager syncMappingManager;

  /**
   * Listeners are called in registration order, on whichever thread runs the phase being reported.
   */
  private List<CacheManagerListener> listeners = new ArrayList<CacheManagerListener>();

  /**
   * Lists the characters kept when a sort key is reduced to a searchable form. Anything else,
   * including lowercase letters, spaces and punctuation, is dropped by extract and getExtractName.
   */
  public static final char[] POSSIBLE_ALPHABET = "*#+0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
  private static final String[] GROUP_COLUMNS = new String[] {
      "_id",
      "title",
      "notes",
      "summ_count",
      "version",
      "sync3",
      "sync4"
  };

  /**
   * Base projection for the RawContacts query. The optional sort-key column and the display-name
   * column are appended to it at query time.
   */
  public static final String[] CONTACT_COLUMNS = new String[] {
      "_id",
      "contact_id",
      "account_name",
      "account_type",
      "version",
      "starred"
  };

  @Override public void registerListener(CacheManagerListener listener) {
    listeners.add(listener);
  }

  @Override public void unregisterListener(CacheManagerListener listener) {
    listeners.remove(listener);
  }

  /**
   * A contact matches when either its full reduced sort key or its initials start with the glob,
   * because a trailing wildcard is added. Otherwise, each phone number that contains the glob
   * anywhere yields a lightweight item carrying only the name, ids and that one number, so one
   * contact can appear several times. Example: sort key "ZHANG SAN" reduces to "ZHANGSAN" and
   * "ZS", so the glob "ZS" matches through the initials.
   */
  @Override public List<ContactCacheItem> findMatchedItems(String glob) {
    List<ContactCacheItem> cacheItems = new ArrayList<ContactCacheItem>();
    for (ContactCacheItem cacheItem : cacheStorage.getContactCaches().values()) {
      // Null values are left behind by deletions and are skipped.
      if (cacheItem == null) {
        continue;
      }
      Object[] obj = extract(cacheItem.getSortKey().toCharArray());
      String complete = obj[0].toString();
      String brief = obj[1].toString();
      if (Glob.match(glob + "*", complete) || Glob.match(glob + "*", brief)) {
        cacheItems.add(cacheItem);
      } else {
        // Numbers are searched only when neither name form matched, so a contact returned by name
        // is never returned again per number.
        for (String phone : cacheItem.getPhoneNumbers()) {
          if (Glob.match("*" + glob + "*", phone)) {
            ContactCacheItem item = new ContactCacheItem();
            item.setDisplayName(cacheItem.getDisplayName());
            item.setContactId(cacheItem.getContactId());
            item.setRawContactId(cacheItem.getRawContactId());
            item.addPhoneNumber(phone);
            cacheItems.add(item);
          }
        }
      }
    }
    return cacheItems;
  }

  /**
   * Numbers are compared exactly as stored, without normalisation. When several contacts hold the
   * number, map iteration order decides which one is returned.
   */
  @Override public ContactCacheItem findItemByPhone(String number) {
    for (ContactCacheItem item : cacheStorage.getContactCaches().values()) {
      if (item.getPhoneNumbers().contains(number)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Matches on raw contact id, like findItemByRawContactId, but takes a boxed id.
   */
  @Override public ContactCacheItem findCacheItemById(Long rowId) {
    for (ContactCacheItem item : cacheStorage.getContactCaches().values()) {
      if (item.getRawContactId() == rowId.longValue()) {
        return item;
      }
    }
    return null;
  }

  /**
   * Collects raw contact ids whose preferred number is non-blank. That number is copied onto
   * cached items only by initializeOtherCaches, so before that phase the list depends on how the
   * items were built.
   */
  @Override public List<Long> findHasPhoneContactIds() {
    List<Long> ids = new ArrayList<Long>();
    for (ContactCacheItem item : cacheStorage.getContactCaches().values()) {
      if (StringUtils.isNotBlank(item.getPreferPhoneNumber())) {
        ids.add(item.getRawContactId());
      }
    }
    return ids;
  }

  @Override public ContactCacheItem findItemByRawContactId(long contactId) {
    for (ContactCacheItem item : cacheStorage.getContactCaches().values()) {
      if (item.getRawContactId() == contactId) {
        return item;
      }
    }
    return null;
  }

  /**
   * Several raw contacts can share one aggregate contact id, and map order decides which of them
   * is returned.
   */
  @Override public ContactCacheItem findItemByContactId(long contactId) {
    for (ContactCacheItem item : cacheStorage.getContactCaches().values()) {
      if (item.getContactId() == contactId) {
        return item;
      }
    }
    return null;
  }

  /**
   * Splits a sort key into two parts: the string of all allowed characters, and an initials
   * string. A character counts as an initial only when it is first or the character before it,
   * allowed or not, was a space. Example: "LI XIAO-LONG" gives "LIXIAOLONG" and "LX". The L after
   * '-' is not an initial because it follows '-', not a space. Empty input yields two empty char
   * arrays rather than strings.
   */
  private Object[] extract(char[] sortKey) {
    Object[] returns = new Object[2];
    if (sortKey.length == 0) {
      returns[0] = returns[1] = new char[0];
    } else {
      StringBuilder full = new StringBuilder();
      StringBuilder brief = new StringBuilder();
      // Starting from a space makes the first allowed character an initial.
      char previousCharacter = ' ';
      for (char c : sortKey) {
        if (ArrayUtils.contains(POSSIBLE_ALPHABET, c)) {
          full.append(c);
          if (previousCharacter == ' ') {
            brief.append(c);
          }
        }
        // This is updated for every character, including dropped ones, so only a real space starts
        // a new word.
        previousCharacter = c;
      }
      returns[0] = full.toString();
      returns[1] = brief.toString();
    }
    return returns;
  }

  /**
   * Each notify method forwards to every listener. The base phase sends absolute positions (0, 1,
   * 2 of 2), while the other, mapping and writing phases send a step of 1 against the phase total
   * each time.
   */
  private void notifyBaseProgress(final int size, final int total) {
    for (CacheManagerListener listener : listeners) {
      listener.onBaseProgress(size, total);
    }
  }

  private void notifyOtherProgress(final int size, final int total) {
    for (CacheManagerListener listener : listeners) {
      listener.onOtherProgress(size, total);
    }
  }

  private void notifyMappingProgress(final int size, final int total) {
    for (CacheManagerListener listener : listeners) {
      listener.onMappingProgress(size, total);
    }
  }

  private void notifyWritingProgress(final int size, final int total) {
    for (CacheManagerListener listener : listeners) {
      listener.onWritingProgress(size, total);
    }
  }

  private void notifyBaseFinish() {
    for (CacheManagerListener listener : listeners) {
      listener.onBaseFinish();
    }
  }

  private void notifyOtherFinish() {
    for (CacheManagerListener listener : listeners) {
      listener.onOtherFinish();
    }
  }

  private void notifyMappingFinish() {
    for (CacheManagerListener listener : listeners) {
      listener.onMappingFinish();
    }
  }

  private void notifyWritingFinish() {
    for (CacheManagerListener listener : listeners) {
      listener.onWritingFinish();
    }
  }

  @Override public CacheStorage getCacheStorage() {
    return cacheStorage;
  }

  /**
   * Empties both maps and marks the manager uninitialized, so callers that check isInitialized
   * will reload.
   */
  @Override public void clearAllCaches() {
    cacheStorage.clearAllCaches();
    initialized = false;
  }

  /**
   * A null displayName means initializeDeviceFields has not run yet, so the column names are
   * loaded on first use.
   */
  @Override public String getDisplayName() {
    if (displayName == null) {
      initializeDeviceFields();
    }
    return displayName;
  }

  public String getSortKey() {
    return sortKey;
  }

  /**
   * supportSortKey is derived from sortKey, so it must be computed after sortKey is assigned.
   */
  private void initializeDeviceFields() {
    this.sortKey = this.syncContactQueryFactory.getSortKey();
    this.displayName = this.syncContactQueryFactory.getDisplayName();
    this.supportSortKey = StringUtils.isNotBlank(sortKey);
  }

  /**
   * Synchronized on the manager rather than on cacheStorage. Passing null to both loaders loads
   * every group and every raw contact, groups first, and the column names are reread before the
   * contact query uses them.
   */
  @Override public synchronized void initializeBaseCaches() {
    // Clearing first discards all earlier marks and mapping data, so initializeOtherCaches and
    // initializeMappingCaches must be rerun afterwards.
    this.cacheStorage.clearAllCaches();
    initializeDeviceFields();

    int totalCount = 2;
    notifyBaseProgress(0, totalCount);
    logger.info("initialize GroupSummary start");
    initializeGroupSummaryCache(null);
    notifyBaseProgress(1, totalCount);
    logger.info("initialize ContactSummary start");
    initializeContactSummaryCache(null);
    notifyBaseProgress(2, totalCount);
    initialized = true;
    notifyBaseFinish();
    logger.info("initialize baseCaches success");
  }

  /**
   * Fills phone numbers, photo id and server data for every cached contact, in three stages. First
   * the keys are snapshot into empty temp items under the storage lock. Then each contact's data
   * rows are queried outside the lock. Finally the fields are copied back under the lock. The
   * progress total is twice the group count plus the contact count, and each stage sends one unit
   * step per contact.
   */
  @Override public void initializeOtherCaches() {
    logger.info("initialize otherCaches start");
    Map<Long, ContactCacheItem> tempCaches = new HashMap<Long, ContactCacheItem>();
    int totalCount = cacheStorage.getGroupCaches().size() + cacheStorage.getContactCaches().size();
    totalCount *= 2;
    // 用户组与联系人计算结束,再获取联系人其他数据
    synchronized (cacheStorage) {
      // Only keys are copied here, so the per-contact provider queries below run without holding
      // the storage lock.
      for (Long rawContactId : cacheStorage.getContactCaches().keySet()) {
        tempCaches.put(rawContactId, new ContactCacheItem());
        notifyOtherProgress(1, totalCount);
      }
    }
    logger.debug("initialize otherCaches readyTempEnd");
    for (Map.Entry<Long, ContactCacheItem> entry : tempCaches.entrySet()) {
      // Runs one provider query per contact, filtered by raw_contact_id. The results land in the
      // temp item, not in the shared cached item.
      initializeContactOtherCache(entry.getKey(), entry.getValue());
      notifyOtherProgress(1, totalCount);
    }
    logger.debug("initialize otherCaches updateOtherCachesEnd");
    synchronized (cacheStorage) {
      for (Map.Entry<Long, ContactCacheItem> entry : cacheStorage.getContactCaches().entrySet()) {
        // Every field listed below is overwritten. Values already on the cached item are replaced
        // by what the temp item holds, even when that contact had no matching data row.
        ContactCacheItem temp = tempCaches.get(entry.getKey());
        ContactCacheItem cacheItem = entry.getValue();
        cacheItem.setPreferPhoneNumber(temp.getPreferPhoneNumber());
        cacheItem.setPhoneNumbers(temp.getPhoneNumbers());
        cacheItem.setPhotoId(temp.getPhotoId());
        cacheItem.setId(temp.getId());
        cacheItem.setServerVersion(temp.getServerVersion());
        cacheItem.setPortraitVersion(temp.getPortraitVersion());
        notifyOtherProgress(1, totalCount);
      }
    }
    logger.debug("initialize otherCaches mergeCaches end");
    tempCaches.clear();
    logger.info("initialize otherCaches success");
    notifyOtherFinish();
  }

  /**
   * Reads every stored mapping into a list, then applies each one under the storage lock. An
   * existing cached item takes the mapping's server id and versions, and is marked NONE when its
   * local version equals the recorded client version, or UPDATE otherwise. A mapping with no
   * cached item means the local row is gone, so a DELETE placeholder is stored under that client
   * id. Any item still UNKNOW afterwards has no mapping and becomes ADD. This must run after the
   * base and other caches are loaded, because it compares against their versions and photo ids.
   */
  @Override public void initializeMappingCaches() {
    // 从分组联系人表中取出上次同步保存的记录,比较该记录来确定新增/修改/删除
    final List<SyncMapping> mappings = new ArrayList<SyncMapping>();
    Cursor cursor = syncMappingManager.findMappingCursor(null, null);
    int totalCount = cursor.getCount();
    // The total is doubled because each mapping sends one step when it is read and another when it
    // is applied.
    totalCount *= 2;
    final int finalTotal = totalCount;
    // Mappings are collected before the lock is taken, so reading the cursor does not hold
    // cacheStorage.
    CursorTemplate.each(cursor, new Closure<Cursor>() {
      @Override public void execute(Cursor e) {
        SyncMapping mapping = syncMappingManager.cursorToSyncMapping(e);
        mappings.add(mapping);
        notifyMappingProgress(1, finalTotal);
      }
    });
    synchronized (cacheStorage) {
      for (SyncMapping mapping : mappings) {
        switch (mapping.getDataType()) {
          case GROUP:
            // Client ids are stored as strings and parsed as Long, so a non-numeric id throws
            // NumberFormatException.
            GroupCacheItem groupCacheItem = cacheStorage.getGroupCacheItem(Long.valueOf(mapping.getClientId()));
            if (groupCacheItem != null) {
              groupCacheItem.setMappingVersion(mapping.getClientVersion());
              groupCacheItem.setId(mapping.getServerId());
              groupCacheItem.setServerVersion(mapping.getServerVersion());
              // Example: cached version 5 against recorded client version 5 gives NONE. After a
              // local edit bumps the version to 6, the mark becomes UPDATE.
              if (groupCacheItem.getVersion() == mapping.getClientVersion()) {
                groupCacheItem.setMark(SyncItem.Mark.NONE);
              } else {
                groupCacheItem.setMark(SyncItem.Mark.UPDATE);
              }
            } else {
              GroupCacheItem item = new GroupCacheItem();
              // A version of -1 marks a placeholder for a local row that no longer exists.
              item.setVersion(-1);
              item.setServerVersion(mapping.getServerVersion());
              item.setId(mapping.getServerId());
              item.setMark(SyncItem.Mark.DELETE);
              cacheStorage.putToGroupCaches(Long.valueOf(mapping.getClientId()), item);
            }
            break;
          case CONTACT:
            ContactCacheItem contactCacheItem = cacheStorage.getContactCacheItem(Long.valueOf(mapping.getClientId()));
            if (contactCacheItem != null) {
              contactCacheItem.setMappingVersion(mapping.getClientVersion());
              contactCacheItem.setId(mapping.getServerId());
              // The mapping stores the photo id as text. A blank value means no photo was
              // recorded, and the item's mapping photo id is left unchanged.
              if (StringUtils.isNotBlank(mapping.getPhotoId())) {
                contactCacheItem.setMappingPhotoId(Long.valueOf(mapping.getPhotoId()));
              }
              contactCacheItem.setServerVersion(mapping.getServerVersion());
              // The server portrait version is taken only when the contact currently has a photo.
              // Otherwise the value read from data rows in initializeOtherCaches stays.
              if (contactCacheItem.getPhotoId() != 0) {
                contactCacheItem.setPortraitVersion(mapping.getServerPortraitVersion());
              }
              if (contactCacheItem.getVersion() == mapping.getClientVersion()) {
                contactCacheItem.setMark(SyncItem.Mark.NONE);
              } else {
                contactCacheItem.setMark(SyncItem.Mark.UPDATE);
              }
              // Runs after the mapping photo id is set, so the comparison uses the recorded value.
              initializePortraitMark(contactCacheItem);
            } else {
              ContactCacheItem item = new ContactCacheItem();
              item.setVersion(-1);
              item.setServerVersion(mapping.getServerVersion());
              item.setId(mapping.getServerId());
              item.setMark(SyncItem.Mark.DELETE);
              // The portrait is also marked DELETE, so getSyncPortraitDatas(DELETE) includes the
              // vanished contact.
              item.setPortraitMark(ContactCacheItem.PortraitMark.DELETE);
              cacheStorage.putToContactCaches(Long.valueOf(mapping.getClientId()), item);
            }
            break;
          default:
            break;
        }
        notifyMappingProgress(1, finalTotal);
      }
      for (GroupCacheItem item : cacheStorage.getGroupCaches().values()) {
        if (SyncItem.Mark.UNKNOW == item.getMark()) {
          item.setMark(SyncItem.Mark.ADD);
        }
      }
      for (ContactCacheItem contactItem : cacheStorage.getContactCaches().values()) {
        if (SyncItem.Mark.UNKNOW == contactItem.getMark()) {
          contactItem.setMark(SyncItem.Mark.ADD);
        }
        // Contacts with no mapping get a portrait ADD only when they have a positive photo id. An
        // id of 0 or less means no photo.
        if (ContactCacheItem.PortraitMark.UNKNOW == contactItem.getPortraitMark() && contactItem.getPhotoId() > 0) {
          contactItem.setPortraitMark(ContactCacheItem.PortraitMark.ADD);
        }
      }
    }
    notifyMappingFinish();
  }

  /**
   * Compares the current photo id with the one recorded at the last sync. Equal ids, including
   * both 0, give NONE. A positive current id that differs gives ADD. A positive recorded id with
   * no current photo gives DELETE. Any other case, such as a negative current id against a
   * recorded 0, leaves the mark unchanged. Example: 12 vs 12 gives NONE, 15 vs 12 gives ADD, and 0
   * vs 12 gives DELETE.
   */
  private void initializePortraitMark(ContactCacheItem item) {
    if (item != null) {
      if (item.getPhotoId() == item.getMappingPhotoId()) {
        item.setPortraitMark(ContactCacheItem.PortraitMark.NONE);
      } else if (item.getPhotoId() > 0 && item.getPhotoId() != item.getMappingPhotoId()) {
        item.setPortraitMark(ContactCacheItem.PortraitMark.ADD);
      } else if (item.getMappingPhotoId() > 0 && item.getPhotoId() <= 0) {
        item.setPortraitMark(ContactCacheItem.PortraitMark.DELETE);
      }
    }
  }

  /**
   * Applies one mark to every key, including DELETE placeholders. Keys holding null are logged as
   * errors by updateCacheMark and skipped.
   */
  @Override public void updateAllCachesMark(SyncItem.Mark mark) {
    List<Long> gids = findAllGroupIds(true);
    for (Long gid : gids) {
      updateCacheMark(gid, mark, SyncMetadata.DataType.GROUP);
    }
    List<Long> cids = findAllRawContactIds(true);
    for (Long cid : cids) {
      updateCacheMark(cid, mark, SyncMetadata.DataType.CONTACT);
    }
  }

  /**
   * Returns true as soon as two cached groups share a non-blank name. Null entries and blank names
   * are ignored, and names are compared after the translation applied at load time.
   */
  @Override public boolean haveSameGroup() {
    boolean flag = false;
    // 判断是否有重复的分组
    if (cacheStorage.getGroupCaches().size() != 0) {
      Set<String> sets = new HashSet<String>();
      for (GroupCacheItem item : cacheStorage.getGroupCaches().values()) {
        if (item != null && StringUtils.isNotBlank(item.getName())) {
          if (sets.contains(item.getName())) {
            flag = true;
            break;
          } else {
            sets.add(item.getName());
          }
        }
      }
    }

    return flag;
  }

  /**
   * Returns the local ids whose mark equals the given one. Any type other than GROUP or CONTACT
   * yields an empty set.
   */
  @Override public Set<Long> getSyncDatas(SyncItem.Mark mark, SyncMetadata.DataType type) {
    Set<Long> sets = new HashSet<Long>();
    if (SyncMetadata.DataType.GROUP == type) {
      for (Map.Entry<Long, GroupCacheItem> entry : cacheStorage.getGroupCaches().entrySet()) {
        if (entry.getValue() != null) {
          if (mark == entry.getValue().getMark()) {
            sets.add(entry.getKey());
          }
        }
      }
    } else if (SyncMetadata.DataType.CONTACT == type) {
      for (Map.Entry<Long, ContactCacheItem> entry : cacheStorage.getContactCaches().entrySet()) {
        if (entry.getValue() != null) {
          if (mark == entry.getValue().getMark()) {
            sets.add(entry.getKey());
          }
        }
      }
    }
    return sets;
  }

  /**
   * Scans only contact entries, selecting by portrait mark rather than sync mark.
   */
  @Override
  public Set<Long> getSyncPortraitDatas(ContactCacheItem.PortraitMark mark, SyncMetadata.DataType type) {
    Set<Long> sets = new HashSet<Long>();
    for (Map.Entry<Long, ContactCacheItem> entry : cacheStorage.getContactCaches().entrySet()) {
      if (entry.getValue() != null) {
        if (mark == entry.getValue().getPortraitMark()) {
          sets.add(entry.getKey());
        }
      }
    }
    return sets;
  }

  /**
   * Logs the local id, server id and versions at debug level, and for contacts also the current
   * and recorded photo ids and the portrait version. A missing or null entry logs an "unfind" line
   * instead.
   */
  @Override public void print(Long id, SyncMetadata.DataType type) {
    if (SyncMetadata.DataType.GROUP == type) {
      GroupCacheItem item = getGroupCacheItem(id);
      if (item != null) {
        logger.debug("cache#type:{} - {}", type.name(), String.format("cid:%d sid:%s cver:%d sver:%d", id, item.getId(), item.getVersion(), item.getServerVersion()));
      } else {
        logger.debug("cache#unfind group:{}", id);
      }
    } else if (SyncMetadata.DataType.CONTACT == type) {
      ContactCacheItem item = getContactCacheItem(id);
      if (item != null) {
        logger.debug("cache#type:{} - {}", type.name(), String.format("cid:%d sid:%s cver:%d sver:%d cpid:%d mpid:%d spver:%d", id, item.getId(), item.getVersion(),
            item.getServerVersion(), item.getPhotoId(), item.getMappingPhotoId(), item.getPortraitVersion()));
      } else {
        logger.debug("cache#unfind contact:{}", id);
      }
    }
  }

  /**
   * Prints each id and then a separator line, so that consecutive calls can be told apart in the
   * log.
   */
  @Override public void print(Set<Long> sets, SyncMetadata.DataType type) {
    for (Long id : sets) {
      print(id, type);
    }
    logger.debug("cache#---------------------------");
  }

  /**
   * Runs the full three-phase load and then logs the ids for each mark and type. The load clears
   * and rebuilds the caches, so marks set by any earlier pass are discarded.
   */
  @Override public void testSyncDatas() {
    initializeBaseCaches();
    initializeOtherCaches();
    initializeMappingCaches();
    Set<Long> sets = getSyncDatas(SyncItem.Mark.NONE, SyncMetadata.DataType.GROUP);
    print(sets, SyncMetadata.DataType.GROUP);
    sets = getSyncDatas(SyncItem.Mark.ADD, SyncMetadata.DataType.GROUP);
    print(sets, SyncMetadata.DataType.GROUP);
    sets = getSyncDatas(SyncItem.Mark.UPDATE, SyncMetadata.DataType.GROUP);
    print(sets, SyncMetadata.DataType.GROUP);
    sets = getSyncDatas(SyncItem.Mark.DELETE, SyncMetadata.DataType.GROUP);
    print(sets, SyncMetadata.DataType.GROUP);
    sets = getSyncDatas(SyncItem.Mark.UNKNOW, SyncMetadata.DataType.GROUP);
    print(sets, SyncMetadata.DataType.GROUP);
    sets = getSyncDatas(SyncItem.Mark.NONE, SyncMetadata.DataType.CONTACT);
    print(sets, SyncMetadata.DataType.CONTACT);
    sets = getSyncDatas(SyncItem.Mark.ADD, SyncMetadata.DataType.CONTACT);
    print(sets, SyncMetadata.DataType.CONTACT);
    sets = getSyncDatas(SyncItem.Mark.UPDATE, SyncMetadata.DataType.CONTACT);
    print(sets, SyncMetadata.DataType.CONTACT);
    sets = getSyncDatas(SyncItem.Mark.DELETE, SyncMetadata.DataType.CONTACT);
    print(sets, SyncMetadata.DataType.CONTACT);
    sets = getSyncDatas(SyncItem.Mark.UNKNOW, SyncMetadata.DataType.CONTACT);
    print(sets, SyncMetadata.DataType.CONTACT);
  }

  private void printCacheSummary() {
  }

  /**
   * Loads every group when groupId is null, or else that one group. Each row becomes a new item
   * that replaces any previous one, dropping its mark and mapping fields. The server id and server
   * version come from the group's sync4 and sync3 columns.
   */
  private void initializeGroupSummaryCache(Long groupId) {
    Cursor groupCursor;
    groupCursor = syncAddressBookManager.findAllGroups(groupId);

    if ((groupCursor == null || groupCursor.getCount() == 0) && groupId != null) {
      // A single requested group with no row leaves null under its id. getGroupCacheItem then
      // returns null, and updateGroupCache reports the group as missing.
      cacheStorage.putToGroupCaches(groupId, null);
    }

    CursorTemplate.each(groupCursor, new Closure<Cursor>() {
      @Override public void execute(Cursor c) {
        GroupCacheItem entity = new GroupCacheItem();
        long id = CursorUtils.getLong(c, "_id");
        // Group titles pass through ContactUtils.getGroupNameTranslate before they are cached, and
        // haveSameGroup compares these translated names.
        entity.setName(ContactUtils.getGroupNameTranslate(CursorUtils.getString(c, "title")));
        entity.setNotes(CursorUtils.getString(c, "notes"));
        entity.setCountOfMembers(CursorUtils.getInt(c, "summ_count"));
        entity.setVersion(CursorUtils.getInt(c, "version"));
        entity.setId(CursorUtils.getString(c, "sync4"));
        entity.setServerVersion(CursorUtils.getInt(c, "sync3"));
        cacheStorage.putToGroupCaches(id, entity);
      }
    });
  }

  /**
   * Builds the where clause from the address book manager's sync condition, skips rows with an
   * empty display name, and narrows to one raw contact when an id is given. Each row replaces the
   * cached item with a fresh one, so a single-contact reload resets its mark and its data-row
   * fields until callers refill them.
   */
  private void initializeContactSummaryCache(Long rawContactId) {
    StringBuilder condition = new StringBuilder();
    condition.append(syncAddressBookManager.getSyncContactWhereClause());
    condition.append(" AND display_name<>''");

    if (rawContactId != null) {
      condition.append(" AND _id = " + rawContactId);
    }

    final Device.Account localAccount = syncContactQueryFactory.getAccount();

    String[] projection;
    // The column names must be known before the projection can be built.
    if (displayName == null) {
      initializeDeviceFields();
    }

    projection = CONTACT_COLUMNS;
    if (supportSortKey) {
      // ArrayUtils.add returns a new array, so the shared CONTACT_COLUMNS array is left untouched.
      projection = (String[]) ArrayUtils.add(projection, sortKey);
    }
    projection = (String[]) ArrayUtils.add(projection, displayName);

    Cursor contactCursor = contentResolver.query(ContactsContract.RawContacts.CONTENT_URI, projection, condition.toString(), null, null);

    CursorTemplate.each(contactCursor, new Closure<Cursor>() {
      @Override public void execute(Cursor c) {
        ContactCacheItem entity = new ContactCacheItem();

        String account_name = CursorUtils.getString(c, "account_name");
        String account_type = CursorUtils.getString(c, "account_type");
        long rawContactId = CursorUtils.getLong(c, "_id");

        entity.setRawContactId(rawContactId);
        entity.setContactId(CursorUtils.getLong(c, "contact_id"));
        entity.setDisplayName(CursorUtils.getString(c, "display_name"));
        entity.setVersion(CursorUtils.getInt(c, "version"));

        // An item is local when its account name and type equal the factory's account. When the
        // factory has no account, an item is local when the row has an empty account name and
        // type. In all other cases the flag keeps the item's default.
        if (localAccount != null && StringUtils.equals(localAccount.getName(), account_name) && StringUtils.equals(localAccount.getType(), account_type)) {
          entity.setLocalAccount(true);
        } else {
          if (localAccount == null && StringUtils.isEmpty(account_name) && StringUtils.isEmpty(account_type)) {
            entity.setLocalAccount(true);
          }
        }

        String sorkKeyValue = supportSortKey ? CursorUtils.getString(c, sortKey) : null;

        // Sort keys are uppercased so that extract keeps their letters, since its alphabet
        // contains only uppercase letters. Blank or missing keys are stored as an empty string.
        entity.setSortKey(StringUtils.isNotBlank(sorkKeyValue) ? sorkKeyValue.toUpperCase() : "");

        cacheStorage.putToContactCaches(rawContactId, entity);
        printCacheSummary();
      }
    });
  }

  /**
   * Passing a null id and no item routes each data row to the cached contact with its
   * raw_contact_id, writing directly into the shared items.
   */
  @Override public void initializeContactOtherCaches() {
    initializeContactOtherCache(null);
  }

  private void initializeContactOtherCache(Long rawContactId) {
    initializeContactOtherCache(rawContactId, null);
  }

  /**
   * Queries Data rows of three MIME types: phone, photo and the sync server-id row. When an item
   * is given, every row is applied to it, so callers pass the matching raw contact id as well.
   * When the item is null, each row goes to the cached contact with its raw_contact_id, and rows
   * for contacts that are not cached are ignored.
   */
  private void initializeContactOtherCache(Long rawContactId, ContactCacheItem item) {
    // The MIME type constants are placed in the SQL as quoted literals. Only the raw contact id is
    // passed as a bound argument.
    String where = String.format("(%s = '%s' OR %s = '%s' OR %s = '%s')",
        ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
        ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
        ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.contact.sync.server_id"
    );
    String[] whereArgs = null;
    if (rawContactId != null) {
      where = where + " AND raw_contact_id=?";
      whereArgs = new String[] {
          String.valueOf(rawContactId)
      };
    }

    Cursor contactDataCursor = contentResolver.query(
        ContactsContract.Data.CONTENT_URI,
        new String[] {
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.PHOTO_ID,
            ContactsContract.Data.MIMETYPE
        },
        where,
        whereArgs,
        null
    );
    CursorTemplate.each(contactDataCursor, new Closure<Cursor>() {
      @Override public void execute(Cursor c) {
        long clientId = CursorUtils.getLong(c, ContactsContract.Data.RAW_CONTACT_ID);
        ContactCacheItem cacheItem;
        if (item == null) {
          cacheItem = cacheStorage.getContactCacheItem(clientId);
        } else {
          cacheItem = item;
        }

        if (cacheItem != null) {
          String mimeType = CursorUtils.getString(c, ContactsContract.Data.MIMETYPE);
          if (StringUtils.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, mimeType)) {
            // A photo row supplies the photo id. A phone row appends its DATA1 number.
            cacheItem.setPhotoId(CursorUtils.getLong(c, ContactsContract.Data.PHOTO_ID));
          } else if (StringUtils.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, mimeType)) {
            String number = CursorUtils.getString(c, ContactsContract.Data.DATA1);
            cacheItem.addPhoneNumber(number);
          } else if (StringUtils.equals("vnd.android.cursor.item/vnd.contact.sync.server_id", mimeType)) {
            // The server-id row carries the server id, server version and portrait version in
            // DATA1, DATA2 and DATA3.
            cacheItem.setId(CursorUtils.getString(c, ContactsContract.Data.DATA1));
            cacheItem.setServerVersion(CursorUtils.getInt(c, ContactsContract.Data.DATA2));
            cacheItem.setPortraitVersion(CursorUtils.getInt(c, ContactsContract.Data.DATA3));
          }
        }
      }
    });
  }

  /**
   * containDelete false drops items marked DELETE and entries kept with a null value.
   */
  @Override public List<Long> findAllRawContactIds(boolean containDelete) {
    List<Long> lst = new ArrayList<Long>();
    // With true, every key is returned, including null-valued entries and DELETE placeholders.
    if (containDelete) {
      lst.addAll(cacheStorage.getContactCaches().keySet());
    } else {
      for (Map.Entry<Long, ContactCacheItem> entry : cacheStorage.getContactCaches().entrySet()) {
        ContactCacheItem item = entry.getValue();
        if (item != null && item.getMark() != SyncItem.Mark.DELETE) {
          lst.add(entry.getKey());
        }
      }
    }
    return lst;
  }

  /**
   * Follows the same rule as findAllRawContactIds, applied to groups.
   */
  @Override public List<Long> findAllGroupIds(boolean containDelete) {
    List<Long> lst = new ArrayList<Long>();
    if (containDelete) {
      lst.addAll(cacheStorage.getGroupCaches().keySet());
    } else {
      for (Map.Entry<Long, GroupCacheItem> entry : cacheStorage.getGroupCaches().entrySet()) {
        GroupCacheItem item = entry.getValue();
        if (item != null && item.getMark() != SyncItem.Mark.DELETE) {
          lst.add(entry.getKey());
        }
      }
    }
    return lst;
  }

  /**
   * Returns the sort-key column name, which is null until initializeDeviceFields has run.
   */
  @Override public String findSortKeyColumn() {
    return sortKey;
  }

  @Override public boolean isInitialized() {
    return initialized;
  }

  /**
   * Refreshes one group from the provider and its mapping row, then overwrites its server id and
   * version with serverInfo. Returns the id, or null when the group no longer exists.
   */
  @Override public Long updateGroupCache(Long groupId, IdAndVersion serverInfo) {
    Long flag = updateGroupCache(groupId, false);
    if (flag != null) {
      GroupCacheItem cacheItem = getGroupCacheItem(groupId);
      if (cacheItem != null) {
        cacheItem.setId(serverInfo.getId());
        cacheItem.setServerVersion(serverInfo.getVersion());
      }
    }
    return flag;
  }

  /**
   * serverInfo is applied after the optional mapping reread, so its server id and version override
   * the stored mapping.
   */
  @Override public Long updateContactCache(Long rawContactId, IdAndVersion serverInfo, boolean containMapping) {
    Long flag = updateContactCache(rawContactId, containMapping);
    if (flag != null) {
      ContactCacheItem cacheItem = getContactCacheItem(rawContactId);
      if (cacheItem != null) {
        cacheItem.setId(serverInfo.getId());
        cacheItem.setServerVersion(serverInfo.getVersion());
      }
    }
    return flag;
  }

  /**
   * Reloads the summary, then the data rows into that same item, then optionally the mapping
   * fields, and always marks the item UPDATE. Returns null when the contact is not cached after
   * the reload.
   */
  @Override public Long updateContactCache(Long rawContactId, boolean containMapping) {
    initializeContactSummaryCache(rawContactId);
    ContactCacheItem cacheItem = cacheStorage.getContactCacheItem(rawContactId);
    if (cacheItem != null) {
      initializeContactOtherCache(rawContactId, cacheItem);
      cacheItem = cacheStorage.getContactCacheItem(rawContactId);
      if (containMapping) {
        updateContactMappingCache(rawContactId, cacheItem);
      }
      // Because of this mark, writeMappingsToSqlite rewrites the item's mapping whenever it has a
      // server id.
      cacheItem.setMark(SyncItem.Mark.UPDATE);
    } else {
      rawContactId = null;
    }
    return rawContactId;
  }

  /**
   * Follows the same flow as the contact form, except groups have no data-row step.
   */
  @Override public Long updateGroupCache(Long groupId, boolean containMapping) {
    initializeGroupSummaryCache(groupId);
    GroupCacheItem cacheItem = cacheStorage.getGroupCacheItem(groupId);
    if (cacheItem != null) {
      if (containMapping) {
        updateGroupMappingCache(groupId, cacheItem);
      }
      cacheItem.setMark(SyncItem.Mark.UPDATE);
    } else {
      groupId = null;
    }
    return groupId;
  }

  @Override public List<Long> findMatchedIds(String search) {
    return null;
  }

  /**
   * Synchronized on the manager. An empty contact cache first triggers a full summary and data
   * reload. The cached sort key is returned only when the cached version equals the given version.
   * Otherwise that contact is reloaded, and its new key is returned, or "" when it no longer
   * exists. Example: cached version 3 and requested version 4 cause a reload, which also replaces
   * the item and resets its mark.
   */
  @Override public synchronized String findSortKey(long rawConatctId, int version, int count) {
    Map<Long, ContactCacheItem> idCaches = cacheStorage.getContactCaches();
    if (idCaches.isEmpty()) {
      logger.info(" find contacts cache initialize again...");
      initializeContactCache(null);
    }
    String sortKey;
    ContactCacheItem item = cacheStorage.getContactCacheItem(rawConatctId);
    if (item != null && item.getVersion() == version) {
      sortKey = item.getSortKey();
    } else {
      initializeContactCache(rawConatctId);
      item = cacheStorage.getContactCacheItem(rawConatctId);
      sortKey = item == null ? "" : item.getSortKey();
    }

    return sortKey;
  }

  /**
   * The data pass relies on the summary pass having just created the items that it routes rows to.
   */
  private void initializeContactCache(Long rawId) {
    initializeContactSummaryCache(rawId);
    initializeContactOtherCache(rawId);
  }

  /**
   * A null ids list searches every cached contact. The display name is matched case-insensitively
   * and the preferred number case-sensitively, and each id appears once. Ids without a
   * cached item are skipped, and contacts with an empty name never match.
   */
  @Override public List<Long> findMatchedIds(String search, List<Long> ids) {
    List<Long> list;
    if (ids == null) {
      list = findAllRawContactIds(true);
    } else {
      list = ids;
    }
    List<Long> flag = new ArrayList<Long>();
    for (Long id : list) {
      // flag.contains is a linear scan that keeps each id once, even when the input list repeats
      // ids.
      if (!flag.contains(id)) {
        ContactCacheItem item = cacheStorage.getContactCacheItem(id);
        if (item != null && !StringUtils.isEmpty(item.getDisplayName())) {
          if (StringUtils.indexOf(item.getDisplayName().toUpperCase(), search.toUpperCase()) > -1) {
            flag.add(id);
          } else if (StringUtils.indexOf(item.getPreferPhoneNumber(), search) > -1) {
            flag.add(id);
          }
        }
      }
    }
    return flag;
  }

  /**
   * Applies the same split as extract, but takes a String and returns strings, and null or empty
   * input gives two empty strings. Example: "WANG XIAO MING" gives "WANGXIAOMING" and "WXM".
   * Lowercase letters are dropped, so callers pass uppercase keys.
   */
  public String[] getExtractName(String sorkKeyValue) {
    String[] returns = new String[2];
    if (StringUtils.isEmpty(sorkKeyValue)) {
      returns[0] = returns[1] = "";
    } else {
      StringBuilder full = new StringBuilder();
      StringBuilder brief = new StringBuilder();
      char previousCharacter = ' ';
      for (char c : sorkKeyValue.toCharArray()) {
        if (ArrayUtils.contains(POSSIBLE_ALPHABET, c)) {
          full.append(c);
          if (previousCharacter == ' ') {
            brief.append(c);
          }
        }
        previousCharacter = c;
      }
      returns[0] = full.toString();
      returns[1] = brief.toString();
    }
    return returns;
  }

  @Override public GroupCacheItem getGroupCacheItem(Long groupId) {
    return cacheStorage.getGroupCacheItem(groupId);
  }

  @Override public ContactCacheItem getContactCacheItem(Long rawContactId) {
    return cacheStorage.getContactCacheItem(rawContactId);
  }

  /**
   * Returns the cached group when its version matches. Otherwise the group is reloaded with its
   * mapping, and the new item is returned, or null when the group is gone. A reloaded item is
   * fresh, so any earlier mark is not carried over.
   */
  @Override public GroupCacheItem getGroupCacheItem(Long groupId, int version) {
    GroupCacheItem cacheItem = cacheStorage.getGroupCacheItem(groupId);
    if (cacheItem != null) {
      if (version != cacheItem.getVersion()) {
        cacheItem = updateGroupCache(groupId);
      }
    } else {
      cacheItem = updateGroupCache(groupId);
    }
    return cacheItem;
  }

  /**
   * Follows the same rule as the group form. A version mismatch reloads the summary, data rows and
   * mapping for that contact.
   */
  @Override public ContactCacheItem getContactCacheItem(Long rawContactId, int version) {
    ContactCacheItem cacheItem = cacheStorage.getContactCacheItem(rawContactId);
    if (cacheItem != null) {
      if (version != cacheItem.getVersion()) {
        cacheItem = updateContactCache(rawContactId);
      }
    } else {
      cacheItem = updateContactCache(rawContactId);
    }
    return cacheItem;
  }

  /**
   * Stores null under the key rather than removing it, so the logged sizes match.
   * findAllGroupIds(true) still lists the id, while value-scanning methods skip it.
   */
  @Override public void deleteGroupCache(Long groupId) {
    GroupCacheItem cacheItem = getGroupCacheItem(groupId);
    if (cacheItem != null) {
      logger.debug("caches removeGroup before size:{}", cacheStorage.getGroupCaches().size());
      cacheStorage.putToGroupCaches(groupId, null);
      logger.debug("caches removeGroup after size:{}", cacheStorage.getGroupCaches().size());
    }
  }

  /**
   * Stores null under the key rather than removing it. Only an entry that currently holds a value
   * is replaced.
   */
  @Override public void deleteContactCache(Long rawContactId) {
    ContactCacheItem cacheItem = getContactCacheItem(rawContactId);
    if (cacheItem != null) {
      logger.debug("caches removeContact before size:{}", cacheStorage.getContactCaches().size());
      cacheStorage.putToContactCaches(rawContactId, null);
      logger.debug("caches removeContact after size:{}", cacheStorage.getContactCaches().size());
    }
  }

  /**
   * Works like the boolean form with the mapping always reread, but sets no mark. Returns the
   * refreshed item, or null when the contact is missing.
   */
  @Override public ContactCacheItem updateContactCache(Long rawContactId) {
    initializeContactSummaryCache(rawContactId);
    ContactCacheItem cacheItem = cacheStorage.getContactCacheItem(rawContactId);
    if (cacheItem != null) {
      initializeContactOtherCache(rawContactId, cacheItem);
      cacheItem = cacheStorage.getContactCacheItem(rawContactId);
      updateContactMappingCache(rawContactId, cacheItem);
    }
    logger.debug("initialize updateContactCache rid:{}", rawContactId);
    return cacheItem;
  }

  /**
   * Reloads one group and copies its mapping fields. Returns null when the group no longer exists.
   */
  @Override public GroupCacheItem updateGroupCache(Long groupId) {
    initializeGroupSummaryCache(groupId);
    GroupCacheItem cacheItem = cacheStorage.getGroupCacheItem(groupId);
    if (cacheItem != null) {
      updateGroupMappingCache(groupId, cacheItem);
    }
    return cacheItem;
  }

  /**
   * Copies mapping fields onto one group. With no mapping row, the item keeps the server id and
   * version from its sync4 and sync3 columns, and with several rows the last one wins.
   */
  private void updateGroupMappingCache(Long rawGroupId, final GroupCacheItem cacheItem) {
    Cursor mappingCursor = syncMappingManager.findMappingCursor(rawGroupId, SyncMapping.DataType.GROUP);
    CursorTemplate.each(mappingCursor, new Closure<Cursor>() {
      @Override public void execute(Cursor e) {
        SyncMapping mapping = syncMappingManager.cursorToSyncMapping(e);
        cacheItem.setMappingVersion(mapping.getClientVersion());
        cacheItem.setId(mapping.getServerId());
        cacheItem.setServerVersion(mapping.getServerVersion());
      }
    });
  }

  /**
   * Besides ids and versions, takes the recorded photo id and server portrait version, then
   * recomputes the portrait mark. Without a mapping row the portrait mark is not recomputed.
   */
  private void updateContactMappingCache(Long rawContactId, final ContactCacheItem cacheItem) {
    Cursor mappingCursor = syncMappingManager.findMappingCursor(rawContactId, SyncMapping.DataType.CONTACT);
    CursorTemplate.each(mappingCursor, new Closure<Cursor>() {
      @Override public void execute(Cursor e) {
        SyncMapping mapping = syncMappingManager.cursorToSyncMapping(e);
        cacheItem.setMappingVersion(mapping.getClientVersion());
        cacheItem.setId(mapping.getServerId());
        cacheItem.setServerVersion(mapping.getServerVersion());
        if (StringUtils.isNotBlank(mapping.getPhotoId())) {
          cacheItem.setMappingPhotoId(Long.valueOf(mapping.getPhotoId()));
        }
        cacheItem.setPortraitVersion(mapping.getServerPortraitVersion());
        initializePortraitMark(cacheItem);
      }
    });
  }

  /**
   * Searches linearly by server id. StringUtils.equals treats two nulls as equal, so a null id
   * returns the first entry whose server id is null.
   */
  @Override public Map.Entry<Long, GroupCacheItem> getGroupCacheItemEntryByServerId(String id) {
    for (Map.Entry<Long, GroupCacheItem> entry : cacheStorage.getGroupCaches().entrySet()) {
      if (entry.getValue() != null) {
        if (StringUtils.equals(entry.getValue().getId(), id)) {
          return entry;
        }
      }
    }
    return null;
  }

  @Override public Map.Entry<Long, ContactCacheItem> getContactCacheItemEntryByServerId(String id) {
    for (Map.Entry<Long, ContactCacheItem> entry : cacheStorage.getContactCaches().entrySet()) {
      if (entry.getValue() != null) {
        if (StringUtils.equals(entry.getValue().getId(), id)) {
          return entry;
        }
      }
    }
    return null;
  }

  /**
   * Considers only entries marked ADD, so server ids that already belong to mapped contacts are
   * never returned.
   */
  @Override public Map.Entry<Long, ContactCacheItem> getContactCacheItemEntryByServerId2(String id) {
    for (Map.Entry<Long, ContactCacheItem> entry : cacheStorage.getContactCaches().entrySet()) {
      if (entry.getValue() != null && entry.getValue().getMark() == SyncItem.Mark.ADD) {
        if (StringUtils.equals(entry.getValue().getId(), id)) {
          return entry;
        }
      }
    }
    return null;
  }


  /**
   * Any type other than GROUP is treated as a contact.
   */
  @Override public void updateCacheMark(Long cid, SyncItem.Mark mark, SyncMetadata.DataType type) {
    if (SyncMetadata.DataType.GROUP == type) {
      GroupCacheItem item = getGroupCacheItem(cid);
      if (item != null) {
        item.setMark(mark);
      } else {
        logger.error("cache#updateCacheMark unfind group:{}", cid);
      }
    } else {
      ContactCacheItem item = getContactCacheItem(cid);
      if (item != null) {
        item.setMark(mark);
      } else {
        logger.error("cache#updateCacheMark unfind contact:{}", cid);
      }
    }
  }

  @Override public void writeToMappingsDb() {
    writeMappingsToSqlite();
  }

  private void writeMappingsToDat() {
  }

  /**
   * Builds mapping changes from the marks. ADD entries become inserts, UPDATE entries become full
   * replacements, DELETE keys are collected for deletion, and NONE and UNKNOW entries are skipped.
   * Only entries with a non-blank server id are considered, so an item the server never
   * acknowledged writes nothing. The batches run as adds, updates, group deletes and then contact
   * deletes. Afterwards the caches are cleared and initialized is reset, so a new full load is
   * needed before further lookups.
   */
  private void writeMappingsToSqlite() {
    int totalCount = cacheStorage.getGroupCaches().size();
    totalCount += cacheStorage.getContactCaches().size();
    final int finalTotal = totalCount;
    List<SyncMapping> addMappings = new ArrayList<SyncMapping>();
    List<SyncMapping> updateMappings = new ArrayList<SyncMapping>();
    List<Long> deleteGroups = new ArrayList<Long>();
    List<Long> deleteContacts = new ArrayList<Long>();

    for (Iterator<Map.Entry<Long, GroupCacheItem>> ite = cacheStorage.getGroupCaches().entrySet().iterator(); ite.hasNext(); ) {
      Map.Entry<Long, GroupCacheItem> entry = ite.next();
      GroupCacheItem item = entry.getValue();
      if (item != null) {
        if (StringUtils.isNotBlank(item.getId())) {
          // Progress counts only entries that have a server id, so the last step can fall below
          // finalTotal.
          notifyWritingProgress(1, finalTotal);
          switch (item.getMark()) {
            case ADD:
              addMappings.add(createGroupMapping(entry.getKey(), item));
              // Marks are reset as entries are collected. They are discarded anyway when the
              // caches are cleared at the end.
              item.setMark(SyncItem.Mark.NONE);
              break;

            case UPDATE:
              updateMappings.add(createGroupMapping(entry.getKey(), item));
              item.setMark(SyncItem.Mark.NONE);
              break;

            case DELETE:
              // DELETE placeholders from initializeMappingCaches carry the server id copied from
              // their mapping, so they pass the non-blank check and reach this branch.
              deleteGroups.add(entry.getKey());
              item.setMark(SyncItem.Mark.NONE);
              break;
          }
        }
      }
    }
    for (Iterator<Map.Entry<Long, ContactCacheItem>> ite = cacheStorage.getContactCaches().entrySet().iterator(); ite.hasNext(); ) {
      Map.Entry<Long, ContactCacheItem> entry = ite.next();
      ContactCacheItem item = entry.getValue();
      if (item != null) {
        if (StringUtils.isNotBlank(item.getId())) {
          notifyWritingProgress(1, finalTotal);
          switch (item.getMark()) {
            case ADD:
              addMappings.add(createContactMapping(entry.getKey(), item));
              item.setMark(SyncItem.Mark.NONE);
              break;

            case UPDATE:
              // 重新组装一条全新的新纪录替换掉老的纪录
              updateMappings.add(createContactMapping(entry.getKey(), item));
              item.setMark(SyncItem.Mark.NONE);
              break;

            case DELETE:
              deleteContacts.add(entry.getKey());
              item.setMark(SyncItem.Mark.NONE);
              break;
          }
        }
      }
    }

    syncMappingManager.batchAddMapping(addMappings);
    syncMappingManager.batchUpdMapping(updateMappings);
    syncMappingManager.batchDeleteSyncMappings(deleteGroups, SyncMapping.DataType.GROUP);
    deleteGroups.clear();
    syncMappingManager.batchDeleteSyncMappings(deleteContacts, SyncMapping.DataType.CONTACT);
    deleteContacts.clear();

    // Clearing here means any lookup before the next initializeBaseCaches sees empty maps.
    cacheStorage.clearAllCaches();
    initialized = false;
    notifyWritingFinish();
  }

  /**
   * The client version recorded here is the local version at write time. The next
   * initializeMappingCaches compares against it to choose NONE or UPDATE.
   */
  private SyncMapping createGroupMapping(Long clientId, GroupCacheItem item) {
    SyncMapping mapping = new SyncMapping();
    mapping.setClientId(String.valueOf(clientId));
    mapping.setServerId(item.getId());
    mapping.setClientVersion(item.getVersion());
    mapping.setServerVersion(item.getServerVersion());
    mapping.setDataType(SyncMapping.DataType.GROUP);
    return mapping;
  }

  /**
   * The photo id is written as the text of the long, so a contact without a photo records "0". The
   * next load parses it back as 0, and initializePortraitMark compares it with the current photo
   * id.
   */
  private SyncMapping createContactMapping(Long clientId, ContactCacheItem item) {
    SyncMapping mapping = new SyncMapping();
    mapping.setClientId(String.valueOf(clientId));
    mapping.setServerId(item.getId());
    mapping.setClientVersion(item.getVersion());
    mapping.setServerVersion(item.getServerVersion());
    mapping.setPhotoId(String.valueOf(item.getPhotoId()));
    mapping.setServerPortraitVersion(item.getPortraitVersion());
    mapping.setDataType(SyncMapping.DataType.CONTACT);
    return mapping;
  }
}
