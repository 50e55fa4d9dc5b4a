/*
 * Keeps two in-memory caches for messaging behind one eagerly built singleton: a replaceable set
 * of ShortMessage objects and a static map from recipient id to address. updateRecipientsCache
 * copies rows from MessageManager.findAllRecipients into the map. getRecipientAddressByRecipientId
 * reads the map and falls back to MessageManager.getCanonicalAddresses when the map cannot answer.
 * The map stays null until the first update.
 */
package com.evlevio.pim.core.manager;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.model.ShortMessage;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.sqlite.CursorUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MessageCacheManager {
    private static Log logger = Log.build(MessageCacheManager.class);

    /**
     * Created during class initialisation, so the messageManager field below calls
     * CoreManagerFactory at that moment and the factory must already be usable then.
     */
    private static MessageCacheManager instance = new MessageCacheManager();

    public static MessageCacheManager getInstance() {
        return instance;
    }

    private MessageManager messageManager = CoreManagerFactory.getInstance().getMessageManager();
    /**
     * The getter hands out this live set; setShortMessages and clear swap in a new object, so
     * references taken earlier keep the old contents.
     */
    private Set<ShortMessage> shortMessages = new HashSet<ShortMessage>();
    /**
     * Static even though the class only ever has one instance; nothing here removes entries, the
     * map is only added to.
     */
    private static Map<Long /** recipient id */, String /* recipient address */> recipientMap;

    public Set<ShortMessage> getShortMessages() {
        return shortMessages;
    }

    public void setShortMessages(Set<ShortMessage> shortMessages) {
        this.shortMessages = shortMessages;
    }

    public void clear() {
        this.shortMessages = new HashSet<ShortMessage>();
    }

    public void updateRecipientsCache() {
        // Created on first use and kept afterwards, so repeated calls merge new rows into the
        // existing entries.
        if(recipientMap == null) recipientMap = new HashMap<Long, String>();
        Cursor cursor = messageManager.findAllRecipients();
        CursorTemplate.each(cursor, new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor row) {
                long id = CursorUtils.getLong(cursor, "_id");
                String address = CursorUtils.getString(cursor, "address");
                // An id already present keeps its first address, so re-running the update does not
                // pick up a changed address for that id.
                if(!recipientMap.containsKey(id)) {
                    recipientMap.put(id, address);
                    logger.debug("#### update RecipientCache Id:%d, address:%s", id, address);
                }
                return true;
            }
        });
    }

    public String getRecipientAddressByRecipientId(long recipientsid) {
        String address;
        // The map answers only if it exists, is non-empty and holds a non-empty address for the
        // id; for example, id 7 with no entry leads to getCanonicalAddresses("7"). The result of
        // that fallback is not stored in the map.
        if (recipientMap != null && recipientMap.size() > 0 && StringUtils.isNotEmpty(recipientMap.get(recipientsid))) {
            address = recipientMap.get(recipientsid);
        } else {
            address = messageManager.getCanonicalAddresses(String.valueOf(recipientsid));
        }
        return address;
    }

}
