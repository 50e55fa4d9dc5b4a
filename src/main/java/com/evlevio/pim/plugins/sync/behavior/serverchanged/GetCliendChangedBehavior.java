/*
 * Classifies every local group and contact as added, updated, unchanged or deleted by comparing
 * them with the stored client-to-server mappings. It also fills the session's portrait bookkeeping
 * and the delete lists. `execute` loads all mappings and splits them by type into two maps keyed
 * by client id. It then computes group changes before contact changes. Each comparison removes a
 * matched mapping from its map, so whatever remains afterwards has no local record and is reported
 * as a delete. The full mapping list is put back into the session for the behaviors that build the
 * summary request.
 */
package com.evlevio.pim.plugins.sync.behavior.serverchanged;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.behavior.BaseSyncBehavior;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetCliendChangedBehavior extends
        BaseSyncBehavior<GetCliendChangedBehavior.GetChangedBehaviorInput, GetCliendChangedBehavior.GetChangedBehaviorOutput> {

    /**
     * The list loaded in `execute`; it is stored in the session unchanged.
     */
    private List<Mapping> mappings;

    private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

    private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance()
            .getAddressBookManager();

    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

    /**
     * Client group id to mapping; the group comparison consumes entries from it.
     */
    private Map<Long, Mapping> groupMappingMap = new HashMap<Long, Mapping>();

    /**
     * Raw contact id to mapping; every mapping that is not a group goes here, and the contact
     * comparison consumes entries from it.
     */
    private Map<Long, Mapping> contactMappingMap = new HashMap<Long, Mapping>();

    /**
     * Kept as a field so the helper methods can reach the session through it; it must be assigned
     * before they run.
     */
    private GetChangedBehaviorOutput output;

    @Override
    protected GetChangedBehaviorOutput execute(GetChangedBehaviorInput input) throws Exception {
        mappings = mappingManager.find();
        for (Mapping mapping : mappings) {
            // Only `GROUP` mappings go to the group map; every other data type is treated as a
            // contact.
            if (Mapping.DataType.GROUP == mapping.getDataType()) {
                groupMappingMap.put(mapping.getClientId(), mapping);
            } else {
                contactMappingMap.put(mapping.getClientId(), mapping);
            }
        }

        output = new GetChangedBehaviorOutput();
        output.platformConfig = input.platformConfig;
        output.platformSession = input.platformSession;
        // Group comparison uses only the group map and the local groups, so its order relative to
        // contacts only affects when session delete lists are filled.
        output.groupChanged = getGroupChanged();

        output.contactChanged = getContactChanged();

        output.platformSession.setMappings(mappings);
        return output;
    }

    private Changed getContactChanged() {
        Changed changed = new Changed();
        long snapshotStartTS = System.currentTimeMillis();
        // Snapshots are keyed by raw contact id. The call both refreshes and reads snapshots, so
        // local edits made since the last snapshot show up as version changes.
        Map<Long, ContactSnapshot> rawContactChangeList = CoreManagerFactory.getInstance()
                .getSnapshotManager().doUpdateSnapshotAndQureySimpleSnapshots();

        for (ContactSnapshot snapshot : rawContactChangeList.values()) {
            Long rawContactId = snapshot.getRawContactId();
            Mapping mapping = contactMappingMap.get(rawContactId);
            if (mapping != null) {
                // An equal version means the contact is unchanged since the last sync. Its server
                // portrait version is still recorded so portrait checks can compare against it.
                if (mapping.getVersion() == snapshot.getVersion()) {
                    changed.putToNotChanged(rawContactId);
                    output.platformSession.getPortraitSummarys().put(mapping.getServerId().intValue(),
                            mapping.getServerPortraitVersion());
                } else {
                    // A changed version alone does not force an update. The contact counts as
                    // unchanged only if the whole-record MD5 matches and the photo size matches.
                    boolean photoNotChanged = false;
                    // 首先比对整个联系人的MD5
                    if (StringUtils.isNotBlank(mapping.getLastSyncMd5())
                        && StringUtils.isNotBlank(snapshot.getMd5Summary())
                        && mapping.getLastSyncMd5().equals(snapshot.getMd5Summary())) {
                        PhotoData photoData = CoreManagerFactory.getInstance().getPhotoDataManager()
                                .queryPhotoDataByRawContactId(rawContactId);
                        // 仅需要比较存在时候的照片大小和映射表中照片大小是否一致
                        photoNotChanged = photoData != null
                                          && photoData.getDataSize() == mapping.getPhotoSize();
                    }

                    if (photoNotChanged) {
                        changed.putToNotChanged(rawContactId);
                        output.platformSession.getPortraitSummarys().put(mapping.getServerId().intValue(),
                                mapping.getServerPortraitVersion());
                    } else {
                        // Updated contacts are queued for portrait upload by raw id, with their
                        // contact id as a string.
                        changed.putToUpdates(rawContactId);
                        
                        output.platformSession.getClientHavePortraitContacts().put(rawContactId,
                                String.valueOf(snapshot.getContactId()));
                        output.platformSession.getPortraitSummarys().put(mapping.getServerId().intValue(),
                                mapping.getServerPortraitVersion());
                    }
                }
                // Removing the matched mapping leaves only the mappings whose raw contacts no
                // longer exist locally.
                contactMappingMap.remove(rawContactId);
            } else {
                // No mapping means the contact was never synced; it is queued as an add and for
                // portrait upload, but gets no portrait summary because there is no server id yet.
                changed.putToAdds(rawContactId);
                output.platformSession.getClientHavePortraitContacts().put(rawContactId,
                        String.valueOf(snapshot.getContactId()));
            }
        }

        // Leftover mappings are local deletions; they go into both the change set and the
        // session's delete list.
        for (Long rawContactId : contactMappingMap.keySet()) {
            changed.putToDeletes(rawContactId);
            output.platformSession.getDeleteContactIds().add(rawContactId);
        }

        return changed;
    }

    private Changed getGroupChanged() {
        Changed changed = new Changed();
        List<Group> groups = findGroupsInSqlite();
        logger.debug("开始比对群组变化");
        // The iterator removes each group from the freshly built local list as it is classified,
        // so the list is empty when the loop ends.
        for (Iterator<Group> iter = groups.iterator(); iter.hasNext();) {
            Group group = iter.next();
            Long localId = group.getGroupId();
            Mapping mapping = groupMappingMap.get(localId);

            if (mapping != null) {
                // Unlike contacts, groups have no MD5 fallback; any version difference makes the
                // group an update.
                if (mapping.getVersion() == group.getVersion()) {
                    changed.putToNotChanged(localId);
                } else {
                    changed.putToUpdates(localId);
                    logger.debug("群组 %d 已被分入需要更新群组", localId);
                }
                groupMappingMap.remove(localId);
            } else {
                changed.putToAdds(localId);
            }
            iter.remove();
        }

        // Mappings with no matching local group become deletes and are also recorded in the
        // session.
        for (Long localId : groupMappingMap.keySet()) {
            changed.putToDeletes(localId);
            output.platformSession.getDeleteGroupIds().add(localId);
        }
        return changed;
    }

    /**
     * Builds contacts from the raw-contact cursor, leaving out rows for which `checkAccountShield`
     * returns true.
     */
    private List<Contact> findContactsInSqlite() {
        final List<Contact> contacts = new ArrayList<Contact>();
        CursorTemplate.each(addressBookManager.findRawContactCursor(), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                boolean inShieldAccount = accountManager.checkAccountShield(cursor);
                if (!inShieldAccount) {
                    contacts.add(addressBookManager.rawContactCursorToContact(cursor, true));
                }
                return true;
            }
        });
        return contacts;
    }

    /**
     * Reads every row returned by `findAllGroups(null)` into `Group` objects.
     */
    private List<Group> findGroupsInSqlite() {
        final List<Group> groups = new ArrayList<Group>();
        CursorTemplate.each(groupManager.findAllGroups(null), new Closure<Cursor>() {
            @Override
            public boolean execute(Cursor cursor) {
                groups.add(groupManager.groupCursorToGroup(cursor));
                return true;
            }
        });
       
        return groups;
    }

    public static class GetChangedBehaviorInput extends InputSessionContext {

    }

    public static class GetChangedBehaviorOutput extends OutputSessionContext {

        /**
         * The key matches the input key of `GetServerContactChangedRequestBehavior`.
         */
        @Value("group_changed")
        public Changed groupChanged;

        @Value("contact_changed")
        public Changed contactChanged;
    }
}
