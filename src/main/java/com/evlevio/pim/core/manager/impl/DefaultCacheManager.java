/*
 * Keeps in-memory caches of contacts, SMS recipient numbers, SMS contact names and public-phone
 * names, and refreshes them on background Runner jobs when change notifications arrive. changed()
 * routes contact, call-log and message events to their refresh paths. The contact refresh rebuilds
 * ContactCache from searchContactManager under _lockContact, then fires a one-shot callback and
 * updates snapshots. While that rebuild is flagged, contact lookups are answered by
 * addressBookManager instead of the cache. The message refresh runs under _lockMessage and
 * rebuilds the recipient-id-to-number map, and messageCallback is told when the job starts and
 * finishes.
 */
package com.evlevio.pim.core.manager.impl;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MessageManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SearchContactManager;
import com.evlevio.pim.core.manager.SnapshotManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BaseBackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.injection.Dependency;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.sqlite.SqliteTemplate;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds three inner caches plus flags that callers flip through the CacheManager setters; the
 * flags are plain booleans and ints shared between caller threads and Runner jobs.
 */
@TargetApi(3)
public class DefaultCacheManager extends BaseManager implements CacheManager {
    private Log logger = Log.build(DefaultCacheManager.class);

    @Dependency
    private AddressBookManager addressBookManager;

    @Dependency
    private SqliteTemplate sqliteTemplate;

    @Dependency
    private SearchContactManager searchContactManager;

    @Dependency
    private SnapshotManager snapshotManager;

    @Dependency
    private CalllogManager calllogManager;

    @Dependency
    private MessageManager messageManager;

    @Dependency
    private PimAccountManager accountManager;

    SQLiteDatabase db = CoreManagerFactory.getInstance().getSqliteTemplate().getDatabase();
    private ContactCache contactCache = new ContactCache();
    private MessageCache messageCache = new MessageCache();
    private PublicPhoneCache publicPhoneCache = new PublicPhoneCache();
    /**
     * Replaced by MessageCache.update with the cache's own list object, so after the first message
     * refresh this field and the cache share one list.
     */
    private List<Long> notificationRecipients = new ArrayList<Long>();
    private List<Long> generalRecipients = new ArrayList<Long>();
    /**
     * Separate locks let a contact rebuild and a message rebuild run at the same time while
     * keeping two rebuilds of the same kind from overlapping.
     */
    private Object _lockContact = new Object();
    private Object _lockMessage = new Object();
    /**
     * One-shot listener: the next successful contact rebuild calls it once and then clears it, so
     * it must be set again for each rebuild it should hear about.
     */
    private Callback callback = null;
    private ICallback messageCallback = null;

    private boolean newContactNotify = false;
    /**
     * While true, updateContact returns at once; batchInsertUpdateContactCache does one rebuild
     * and clears it.
     */
    private boolean batchInstingContact = false;

    private boolean contactChanged = false;
    private boolean setContactChangedIsRunning = false;
    /**
     * Counts contact notifications not yet worked off by the delayed reset job in
     * setContactNotify; that job clamps it to at most 1.
     */
    private int newContactChangedCount = 0;

    /**
     * Events other than the three handled here are ignored; a contact event also marks automatic
     * contact sync as needing an update.
     */
    @Override
    public void changed(Notify notification) {
        if (Notify.Event.CONTACT_CHANGED == notification.getEvent()) {
            contactChanged(notification.getData());
            CoreManagerFactory.getInstance().getAutoContactSyncManager()
                    .setSyncStatus(DefaultAutoContactSyncManager.Status.UPDATE);

        } else if (Notify.Event.CALLLOG_CHANGED == notification.getEvent()) {

            updateCallLogs();
        } else if (Notify.Event.MESSAGE_CHANGED == notification.getEvent()) {
            logger.debug("#### message changed!!!");
            messageChanged(notification.getData());
        }

    }

    @Override
    public void setCallBack(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setMessgecallback(ICallback icallback) {
        messageCallback = icallback;
    }

    @Override
    public boolean getNewContactNotify() {
        return newContactNotify;
    }

    @Override
    public void setNewContactNotify(boolean newNotify) {
        newContactNotify = newNotify;
    }

    /**
     * The payload is not read; updateContact rebuilds from the full search contact list whatever
     * it receives.
     */
    private void contactChanged(Object data) {
        updateContact(null);
    }

    private void messageChanged(Object data) {
        updateMessage();
        logger.debug("#### trigger messageChanged!");
    }

    /**
     * Does nothing when no message listener is set; otherwise asks it to refresh with no data.
     */
    @Override
    public void refreshMessage() {
        logger.debug("#### trigger refreshMessage!");
        if (messageCallback != null) {
            logger.debug("#### messageCallback!=null");
            messageCallback.complete(null);
        }
    }

    /**
     * Work runs on a Runner job, so this returns before the call logs are parsed.
     */
    @Override
    public void updateCallLogs() {
        BackgroundJob job = new BackgroundJob() {

            @Override
            public Object run(Runner.Info info) {
                try {
                    // Clearing the cursor first makes parserCallogs start from a null cursor
                    // instead of reusing the previous one.
                    calllogManager.setCallogsCursor(null);
                    calllogManager.parserCallogs();

                    // Any exception is swallowed, and because the broadcast comes after the parse,
                    // a failed parse means no broadcast is sent.
                    Intent intent = new Intent(
                            "com.evlevio.pim.ACTION_CALL_LOG_CHANGED");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(
                            intent);
                } catch (Exception e) {
                }
                return null;
            }

            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public void onComplete(Runner.Info info, Object result) {

            }
        };

        new Runner(job).execute();
    }

    @Override
    public void setBatchInstingContact(boolean batchInstingContact) {
        this.batchInstingContact = batchInstingContact;
    }

    /**
     * Sets the running flag on the caller's thread before scheduling, so lookups switch to the
     * address book at once rather than reading a cache that is about to be cleared.
     */
    private void doUpdateContact() {
        contactCache.setRunningOneTime(true);
        BackgroundJob job = new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {
                synchronized (_lockContact) {
                    try {
                        FileUtils
                                .appendMethod("###### cacheManager doupdateContact=========================");

                        contactCache.setRunningOneTime(true);
                        // The search list must be generated before getContacts is read, or the
                        // cache would be filled from the previous list.
                        searchContactManager.generateSearchContactList(null);

                        List<SearchContact> contacts = searchContactManager
                                .getContacts();
                        contactCache.populateCaches(contacts);

                        // Only reached when no earlier step throws; an exception is swallowed, and
                        // the flag then stays true until a later rebuild clears it.
                        contactCache.setRunningOneTime(false);

                        if (callback != null) {
                            callback.call(null);
                            callback = null;
                        }

                        // Runs after the cache is filled and the callback has fired.
                        snapshotManager.updateSnapshots(null);

                    } catch (Exception e) {
                    }
                }

                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                logger.debug("##### init Contact Cache complete!!!!!");
            }
        };

        Runner runner = new Runner(job);
        runner.execute();
    }

    /**
     * The batch flag is cleared on the caller's thread right after scheduling, before the rebuild
     * job itself has run.
     */
    @Override
    public void batchInsertUpdateContactCache() {
        doUpdateContact();

        batchInstingContact = false;
    }

    /**
     * The list argument is not used; the rebuild always reads the full search contact list.
     */
    @Override
    public void updateContact(List<Contact> contactList) {
        if (batchInstingContact) {
            return;
        }

        doUpdateContact();
    }

    @Override
    public boolean isContactChanged() {
        return contactChanged;
    }

    @Override
    public void setContactChanged(boolean contactChanged) {
        this.contactChanged = contactChanged;
    }

    /**
     * The listener's prepare is called when the job starts and its complete when the job ends,
     * whatever path run took.
     */
    @Override
    public void updateMessage() {
        BackgroundJob br = new BackgroundJob() {
            @Override
            public void prepare(Runner.Info info) {
                if (messageCallback != null) {
                    messageCallback.prepare();
                }
            }

            @Override
            public Object run(Runner.Info info) {
                synchronized (_lockMessage) {
                    try {
                        // If a rebuild is already flagged, this only records a cancel request
                        // whose closure would rerun update; it does not run update itself.
                        if (messageCache.isRunning()) {
                            logger.debug("CACHE## UPDATE MESSAGE IS RUNNING");
                            final TimeSpan span = new TimeSpan();
                            messageCache.cancel(new Closure() {
                                @Override
                                public boolean execute(Object o) {
                                    span.finish();

                                    // recall!!!
                                    messageCache.update();

                                    return false;
                                }
                            });
                        } else {
                            logger.debug("CACHE## UPDATE MESSAGE NOT RUNNING==================");

                            messageCache.setRunning(true);
                            // The finally block resets the running flag even if update throws, so
                            // a failure does not leave later calls stuck on the cancel branch.
                            try {
                                messageCache.update();
                            } finally {
                                messageCache.setRunning(false);
                            }
                            logger.debug("CACHE## UPDATE MESSAGE finish=================");
                        }
                    } catch (Exception e) {
                    }
                }

                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object result) {
                if (messageCallback != null) {
                    logger.debug("message cahce update complete, callback refresh list");
                    messageCallback.complete(null);
                }
            }

            /**
             * 从短信中抽取智能公共号码，添加到公共号码库缓存中
             */
            private void querySmsPublicPhones() {
                List<String> smsNumbers = new ArrayList<String>();
                List<List<String>> alllistNumbers = new ArrayList<List<String>>();
                for (long k : messageCache.getRecipientIdPhoneMap().keySet()) {
                    try {
                        String number = messageCache.getRecipientIdPhoneMap()
                                .get(k);
                        if (PhoneUtils.isNotificationNumber(number)) {
                            smsNumbers.add(number);

                            alllistNumbers.add(smsNumbers);
                            smsNumbers = new ArrayList<String>();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                int executeTime=0;
                for (List<String> list : alllistNumbers) {
                    executeTime++;
                    logger.debug("prepare to execute the %dth batch query",executeTime);
                    if(!CoreManagerFactory.getInstance().getPreferenceKeyManager()
	                    		.getInterceptSetting().hasGrantedDHB().get()){
                    	continue;
                    }
                    VelrotoUtil.queryNumberInfoFromSmsList(context, list,
                            new ICallback() {

                                @Override
                                public void prepare() {
                                }

                                @Override
                                public void complete(Object data) {

                                    if (data != null) {
                                        List<RecognitionTelephone> lresults = (List<RecognitionTelephone>) data;

										RecognitionTelephone item = null;
										Iterator<RecognitionTelephone> it = lresults.iterator();
										while (it.hasNext()) {
											item = it.next();
											if(item!=null&&StringUtils.isNotEmpty(item.getName()) && item.getTel() != null) {
												CoreManagerFactory.getInstance()
														.getCacheManager()
														.AddPublicPhone(item.getTel().getTelNum(),
																item.getName());
											}
										}
                                    }

                                }
                            });
                }

            }
        };

        Runner runner = new Runner(br);
        runner.execute();
    }

    /**
     * Returns a new list copied from the cache once it has been filled at least once, because time
     * is set by populateCaches; before that it returns null.
     */
    @Override
    public List<Contact> getContacts() {
        if (contactCache.time != null) {
            return new ArrayList(contactCache.caches.values());
        } else if ((contactCache.time != null)
                && (-1L != contactCache.time.longValue())
                && (System.currentTimeMillis() - contactCache.time.longValue() < -1000L)) {
            return new ArrayList(contactCache.caches.values());
        }

        return null;
    }

    /**
     * Returns null when the cache is empty; during a rebuild it asks the address book directly.
     * ConcurrentHashMap rejects null keys, so a null rawId throws when the answer comes from the
     * cache.
     */
    @Override
    public Contact getContactByRawId(Long rawId) {
        if (contactCache.caches.size() > 0) {
            if (contactCache.isRunningOneTime()) {
                return addressBookManager.getContactByRawId(rawId,
                        false);
            } else {
                return contactCache.caches.get(rawId);
            }
        }

        return null;
    }

    /**
     * Blank input yields a new empty Contact rather than null. After phoneReplaceAll, a leading
     * +86 is cut off, so "+8613812345678" becomes "13812345678". Numbers are then normalized with
     * PhoneUtils.getNumber, the same way populatePhoneMaps builds its keys.
     */
    @Override
    public Contact getContactByPhone(String phoneNumber) {
        if ((StringUtils.isNotBlank(phoneNumber))) {
            phoneNumber = DeviceUtils.phoneReplaceAll(phoneNumber);
            if(StringUtils.startsWith(phoneNumber, "+86")){
            	phoneNumber = StringUtils.substring(phoneNumber, 3).trim();
            }
			if (contactCache.isRunningOneTime()) {
                return addressBookManager
                        .findContactByPhoneNumber(phoneNumber);
            } else {
                return contactCache
                        .getContactByPhoneNumber(PhoneUtils.getNumber(phoneNumber));
            }
        } else {
            return new Contact();
        }
    }

    /**
     * Yields an empty list rather than null when the cache has not been filled yet.
     */
    @Override
    public List<Contact> getContactsByGroupId(Long groupId) {
        List<Contact> contacts = getContacts();
        List result = new ArrayList();
        if (contacts != null) {
            for (Contact contact : contacts) {
                if ((contact.getGroupIdList() != null)
                        && (contact.getGroupIdList() != null)
                        && (contact.getGroupIdList().size() > 0)
                        && (contact.getGroupIdList().contains(groupId))) {
                    result.add(contact);
                }
            }
        }

        return result;
    }

    @Override
    public boolean updateContactIsRunning() {
        return contactCache.isRunningOneTime(); // 代表是启动时缓存联系人的
    }

    @Override
    public boolean updateMessageIsRunning() {
        return messageCache.isRunning();
    }

    @Override
    public void setUpdateMessageIsRunning(boolean isRunning) {
        messageCache.setRunning(isRunning);
    }

    /**
     * The number becomes the key for exact lookups, and any earlier name for it is replaced;
     * ConcurrentHashMap throws on a null number or name.
     */
    @Override
    public void AddPublicPhone(String number, String content) {
        if (publicPhoneCache.getPublicPhoneMap() != null) {
            if (publicPhoneCache.getPublicPhoneMap().containsKey(number)) {
                publicPhoneCache.getPublicPhoneMap().remove(number);
            }
            publicPhoneCache.getPublicPhoneMap().put(number, content);
        }
    }

    /**
     * Blank numbers return null without touching the map; matching is by exact key only.
     */
    @Override
    public String QueryPublicPhone(String number) {
        if (StringUtils.isNotBlank(number)) {
            return publicPhoneCache.queryPublicPhone(number);
        } else {
            return null;
        }

    }

    /**
     * Stores one number per recipient id; an empty number is resolved from the address column of
     * the SMS rows found for that recipient.
     */
    @Override
    public void AddRecipientIdPhones(long recipientId, String number) {
    // A one-element array lets the anonymous closure below assign the looked-up address.
    final String[] num = {number};
    if (messageCache.getRecipientIdPhoneMap() != null) {
      if (messageCache.getRecipientIdPhoneMap().containsKey(recipientId)) {
        messageCache.getRecipientIdPhoneMap().remove(recipientId);
      }

      if (TextUtils.isEmpty(number)) {
        Cursor bulk = messageManager.findSms(Long.valueOf(recipientId));
        CursorTemplate.one(bulk, new Closure<Cursor>() {
          @Override
          public boolean execute(Cursor cursor) {
            num[0] = CursorUtils.getString(cursor, "address");
            return true;
          }
        });
      }

      // An empty string is stored when no address is found, since ConcurrentHashMap forbids null
      // values; the id still gets an entry.
      if (TextUtils.isEmpty(num[0])) {
        messageCache.getRecipientIdPhoneMap().put(recipientId, "");
      } else {
        messageCache.getRecipientIdPhoneMap().put(recipientId, num[0]);
      }


      if ((messageCache.getNotificationMsgRecipientIDs() != null)
           && NumberUtils.isNotificationMessageNumber(num[0])) {
        // The contains check keeps the notification list free of duplicate ids.
        if (!messageCache.getNotificationMsgRecipientIDs().contains(recipientId)) {
          messageCache.getNotificationMsgRecipientIDs().add(recipientId);
        }
        logger.debug("CACHE## Add NotificationsRecipient Id: %s--%s",
                     recipientId, number);
      }
    }
  }

  /**
   * Maps an SMS number to a contact name; an existing entry for the number is overwritten.
   */
  @Override
  public void AddNumberContactMap(String number, String content) {
        if (messageCache.getNumberContactMap() != null) {
            if (messageCache.getNumberContactMap().containsKey(number)) {
                messageCache.getNumberContactMap().remove(number);
            }
            messageCache.getNumberContactMap().put(number, content);
            logger.debug("CACHE## Add NumberContact Map: %s--%s", number,
                    content);

        }
    }

    /**
     * Each call sets both flags and bumps the counter. The reset job sleeps 5 seconds per round,
     * clears contactChanged, decrements the count and clamps it to 1. If three calls arrive during
     * the first sleep, the count goes 3, then 2 clamped to 1, then 0. That makes two rounds, so
     * the flag clears about 10 seconds after the first call.
     */
    @Override
    public void setContactNotify() {
        setNewContactNotify(true);
        setContactChanged(true);
        newContactChangedCount = newContactChangedCount + 1;
        if (!setContactChangedIsRunning) {
            BackgroundJob br = new BaseBackgroundJob() {

                @Override
                public Object run(Runner.Info info) {

                    while (newContactChangedCount > 0) {
                        setContactChangedIsRunning = true;
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        setContactChanged(false);
                        newContactChangedCount = newContactChangedCount - 1;
                        if (newContactChangedCount >= 1) {
                            newContactChangedCount = 1;
                        }
                    }
                    setContactChangedIsRunning = false;
                    return null;
                }
            };
            Runner runner = new Runner(br);
            runner.execute();

        }

    }

    /**
     * The id string is parsed as a long, so a non-numeric id throws NumberFormatException. If the
     * id is not cached or is cached as "", the number comes from messageManager's canonical
     * addresses.
     */
    @Override
    public String QueryRecipientPhoneNumber(String recipientId) {
        String number = null;
        if ((messageCache.getRecipientIdPhoneMap() != null)
                && (StringUtils.isNotEmpty(recipientId))) {
            long recId = Long.valueOf(recipientId).longValue();
            number = messageCache.getRecipientIdPhoneMap().get(recId);
        }

        if (StringUtils.isNotEmpty(number)) {
            return number;
        } else {
            return messageManager.getCanonicalAddresses(recipientId);
        }
    }

  /**
   * Feeds each recipient row's _id and address through AddRecipientIdPhones, which fills missing
   * addresses from SMS rows. Entries are only added or overwritten, never cleared.
   */
  @Override
  public void updateRecipientCache() {
    CursorTemplate.each(messageManager.findAllRecipients(), new Closure<Cursor>() {
      @Override
      public boolean execute(Cursor cursor) {
        long recipientId = CursorUtils.getLong(cursor, "_id");
        String number = CursorUtils.getString(cursor, "address");
        AddRecipientIdPhones(recipientId, number);
        return true;
      }
    });
  }

    /**
     * Matches by exact number key; returns null for an empty number or when no name is cached.
     */
    @Override
    public String QuerySMSContactNameByPhoneNumber(String number) {
        String contactName = null;
        if ((messageCache.getNumberContactMap() != null)
                && (StringUtils.isNotEmpty(number))) {
            contactName = messageCache.getNumberContactMap()
                    .get(number);
        }

        return contactName;
    }

    /**
     * Matches by substring of the cached name, so querying "Bank" returns every number whose name
     * contains it. The result is never null, and its order follows the map's iteration.
     */
    @Override
    public List<String> QuerySmsAddressesByPublicPhoneName(
            String publicPhoneName) {
        List<String> numbersList = new ArrayList<String>();
        if ((publicPhoneCache != null)
                && publicPhoneCache.getPublicPhoneMap() != null
                && (StringUtils.isNotEmpty(publicPhoneName))) {
            for (Map.Entry<String, String> entry : publicPhoneCache
                    .getPublicPhoneMap().entrySet()) {
                String number = entry.getKey();
                String name = entry.getValue();
                if (name.contains(publicPhoneName)) {
                    numbersList.add(number);
                }

            }

        }
        return numbersList;
    }

    @Override
    public void updatePublicPhones() {
    }

    /**
     * Holds two maps, raw contact id to Contact and normalized number to raw id. time is the
     * millisecond timestamp of the last fill and stays null until the first one.
     */
    private class ContactCache {
        private Map<Long, Contact> caches = new ConcurrentHashMap<Long, Contact>();
        private Map<String, Long> phoneNumberMap = new ConcurrentHashMap<String, Long>();
        private Long time = null;
        private boolean runningOneTime = false; // 只代表是否在启动程序时进行初始化缓存联系人

        /**
         * Clears both maps first so deleted contacts disappear. A null list leaves the cache empty
         * but still stamps time, so getContacts then returns an empty list rather than null.
         */
        public void populateCaches(List<SearchContact> searchContacts) {
            caches.clear();
            phoneNumberMap.clear();
            if (searchContacts != null) {
                for (SearchContact searchContact : searchContacts) {
                    if (searchContact != null) {
                        Contact contact = transSearchContact(searchContact);
                        contactCache.caches.put(
                                Long.valueOf(searchContact.getRawContactId()),
                                contact);
                        populatePhoneMaps(searchContact.getRawContactId(),
                                contact);
                    }
                }
            }
            time = System.currentTimeMillis();
        }

        /**
         * Copies only the id, favourite, name, group and phone fields; other Contact fields keep
         * their defaults.
         */
        private Contact transSearchContact(SearchContact seach) {
            if (seach != null) {
                Contact contact = new Contact();
                contact.setContactId(seach.getContactId());
                contact.setRawContactId(seach.getRawContactId());
                contact.setFavorite(seach.isFavorite());
                contact.setName(new Name(seach.getName()));
                contact.getGroupIdList().addAll(seach.getGroupIds());
                for (String phone : seach.getPhones()) {
                    contact.addPhone(new Phone(phone));
                }

                return contact;
            }
            return null;
        }

        /**
         * When two contacts share a number, the one filled later overwrites the earlier mapping,
         * so lookups by that number return the later contact.
         */
        private void populatePhoneMaps(Long rawContactId, Contact contact) {
            if (!contact.getPhones().isEmpty()) {
                for (Phone phone : contact.getPhones()) {
                    String phoneNumber = PhoneUtils
                            .getNumber(phone.getNumber());
                    phoneNumberMap.put(phoneNumber, rawContactId);
                }
            }
        }

        /**
         * Expects the number already normalized with PhoneUtils.getNumber; returns null if the
         * number is unknown or its raw id has no cached contact.
         */
        public Contact getContactByPhoneNumber(String phoneNumber) {
            Long rawContactId = phoneNumberMap.get(phoneNumber);
            if ((rawContactId != null) && (caches.get(rawContactId) != null)) {
                return caches.get(rawContactId);
            } else {
                return null;
            }
        }

        public boolean isRunningOneTime() {
            return runningOneTime;
        }

        public void setRunningOneTime(boolean runningOneTime) {
            this.runningOneTime = runningOneTime;
        }
    }

    /**
     * Groups the message-side caches: a running flag, a cancel flag with its closure, recipient id
     * to number, notification recipient ids, and number to contact name.
     */
    private class MessageCache {

        private boolean running = false;

        private boolean cancel;
        private Closure closure;

        private Map<Long, String> recipientIDPhoneMap = new ConcurrentHashMap<Long, String>();
        private List<Long> notificationMsgRecipientIDs = new ArrayList<Long>();
        private Map<String, String> numberContactMap = new ConcurrentHashMap<String, String>();

        MessageCache() {
        }

        /**
         * Refreshes the recipient map through the outer updateRecipientCache and then publishes
         * the notification id list by reference. It also clears running itself, so the flag drops
         * before the caller's finally block runs.
         */
        public void update() {
            TimeSpan span = new TimeSpan();
            span.start();

            running = true;
            cancel = false;

            updateRecipientCache();

            notificationRecipients = notificationMsgRecipientIDs;

            running = false;
        }

        public boolean isRunning() {
            return this.running;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        /**
         * Both cancel accessors synchronize on this cache instance, so the flag and closure are
         * set together.
         */
        public synchronized boolean isCancel() {
            return this.cancel;
        }

        public synchronized void cancel(Closure closure) {
            this.cancel = true;
            this.closure = closure;
        }

        public Map<Long, String> getRecipientIdPhoneMap() {
            return recipientIDPhoneMap;
        }

        public List<Long> getNotificationMsgRecipientIDs() {
            return notificationMsgRecipientIDs;
        }

        public Map<String, String> getNumberContactMap() {
            return numberContactMap;
        }
    }

    /**
     * Maps a phone number to the public-phone name added through AddPublicPhone.
     */
    private class PublicPhoneCache {

        private Map<String, String> publicPhoneMap = new ConcurrentHashMap<String, String>();

        private String queryPublicPhone(String number) {
            if (publicPhoneMap != null && StringUtils.isNotBlank(number)) {
                return publicPhoneMap.get(number);
            }

            return null;
        }

        public Map<String, String> getPublicPhoneMap() {
            return publicPhoneMap;
        }

    }

	/**
	 * Reports how many numbers are currently cached, not a size limit.
	 */
	@Override
	public int getPublicPhoneCapacity() {
		return this.publicPhoneCache.getPublicPhoneMap().size();
	}

    /**
     * Returns the live list shared with the message cache, not a copy, and it is empty until a
     * message refresh has published ids.
     */
    @Override
    public List<Long> getNotificationRecipients() {
        return notificationRecipients;
    }
}
