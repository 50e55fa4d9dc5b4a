/*
 * Sorts the device's groups and contacts into added, updated, unchanged and deleted sets by
 * comparing them with the stored sync mappings, and records portrait and deletion data on the
 * platform session. execute loads every mapping and splits them by data type into two maps keyed
 * by client id. It then builds the output and runs the group comparison, followed by the contact
 * comparison. Each comparison removes a map entry when it finds the matching client item, so
 * whatever is left in the map afterwards is reported as deleted. The maps and the output live in
 * fields shared with the helpers, so they must be filled and created before either helper runs.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.database.Cursor;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SyncContactChangedManager;
import com.evlevio.pim.core.model.ContactSnapshot;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.sqlite.CursorTemplate;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.exception.platform.ClientNoContactException;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GetChangedContactBehavior extends
		BaseSyncBehavior<GetChangedContactBehavior.GetChangedBehaviorInput, GetChangedContactBehavior.GetChangedBehaviorOutput> {


    /**
     * Adds no fields; everything it carries comes from InputSessionContext.
     */
    public static class GetChangedBehaviorInput extends InputSessionContext {

	}

	public static class GetChangedBehaviorOutput extends OutputSessionContext {

		/**
		 * Holds the group comparison result under this key.
		 */
		@Value(value = "group_changed")
		public Changed groupChanged;

		@Value(value = "contact_changed")
		public Changed contactChanged;

	}

	/**
	 * Each manager is taken from the factory singleton when the behavior is constructed.
	 */
	private MappingManager mappingManager = CoreManagerFactory.getInstance()
			.getMappingManager();
	private GroupManager groupManager = CoreManagerFactory.getInstance()
			.getGroupManager();

	private AddressBookManager addressBookManager = CoreManagerFactory
			.getInstance().getAddressBookManager();

	private SyncContactChangedManager changedManager = CoreManagerFactory
			.getInstance().getSyncContactChangedManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance()
			.getAccountManager();

	/**
	 * Kept so that the whole list, and not just the per-type maps, can be handed to the session at
	 * the end.
	 */
	private List<Mapping> mappings;

	/**
	 * Keyed by client id; the comparison helpers remove matched entries, so a run uses up these
	 * maps.
	 */
	private Map<Long, Mapping> groupMappingMap = new HashMap<Long, Mapping>();
	private Map<Long, Mapping> contactMappingMap = new HashMap<Long, Mapping>();

	private GetChangedBehaviorOutput output;

	@Override
	protected GetChangedBehaviorOutput execute(GetChangedBehaviorInput input)
			throws Exception {
		
		FileUtils.appendMethod("GetChangedContactBehavior start time 1= "+System.currentTimeMillis());

		
		logger.debug("platform session SyncType: %s", input.platformSession
				.getSyncReport().getSyncType());
		// Only an incremental upload aborts on an empty address book, and it does so before any
		// mapping is read.
		if (input.platformSession.getSyncReport().getSyncType() == SyncMetadata.SyncType.INCREMENT_UPLOAD) {
			if(addressBookManager.getClientContactLength() == 0) {
				throw new ClientNoContactException();
			}
		}
		mappings = mappingManager.find();
		for (Mapping m : mappings) {
			// Any data type other than GROUP, contacts included, goes into the contact map.
			if (Mapping.DataType.GROUP == m.getDataType()) {
				groupMappingMap.put(m.getClientId(), m);
			} else {
				contactMappingMap.put(m.getClientId(), m);
			}
		}
		FileUtils.appendMethod("GetChangedContactBehavior start time 2= "+System.currentTimeMillis());
		// The output has to exist before the helpers run, because they write into
		// output.platformSession.
		output = new GetChangedBehaviorOutput();
		output.platformConfig = input.platformConfig;
		output.platformSession = input.platformSession;
		output.groupChanged = getGroupChanged();
		output.contactChanged = getContactChanged();

		// The session gets the full mapping list, including every group and contact mapping.
		output.platformSession.setMappings(mappings);

		return output;
	}

	/**
	 * A mapped contact whose version equals the snapshot version is unchanged. If the versions
	 * differ, it still counts as unchanged when both MD5 summaries are non-blank and equal and the
	 * stored photo size matches the current photo data size; otherwise it is an update. Example:
	 * mapping version 3 against snapshot version 4, with equal digests and 2048 bytes of photo on
	 * both sides, gives unchanged, while a 3000-byte current photo gives an update. A snapshot
	 * with no mapping is an add.
	 */
	private Changed getContactChanged() {
		Changed changed = new Changed();
		System.currentTimeMillis();
		// Only the map's values are read; each snapshot supplies the raw contact id that is used
		// as the mapping key.
		Map<Long, ContactSnapshot> snapshots = CoreManagerFactory.getInstance().getSnapshotManager().doUpdateSnapshotAndQureySimpleSnapshots();
		for(ContactSnapshot snapshot : snapshots.values()) {
			Long id = snapshot.getRawContactId();
			Mapping mapping = contactMappingMap.get(id);
			if (mapping != null) {
				if (mapping.getVersion() == snapshot.getVersion()) {
					changed.putToNotChanged(id);
					// Unchanged contacts still report their server portrait version, keyed by the
					// server id as an int.
					output.platformSession.getPortraitSummarys().put(mapping.getServerId().intValue(), mapping.getServerPortraitVersion());
				} else {
					// Same content digest and same photo size count as unchanged
					boolean result = false;
					String lastSyncMd5 = mapping.getLastSyncMd5();
					String snapMd5 = snapshot.getMd5Summary();
					
					// A blank digest on either side skips the content check, so the contact counts
					// as updated.
					if(StringUtils.isNotBlank(lastSyncMd5) && StringUtils.isNotBlank(snapMd5)) {
						if (lastSyncMd5.equals(snapMd5)) {
							PhotoData data = CoreManagerFactory
									.getInstance().getPhotoDataManager().queryPhotoDataByRawContactId(id);
							// A missing photo row for the raw contact also makes the contact an
							// update, even when the digests match.
							if(data != null && data.getDataSize() == mapping.getPhotoSize()) {
								result = true;
							}
						}
					}
					
					if(result) {
						changed.putToNotChanged(id);
						output.platformSession.getPortraitSummarys().put(
								mapping.getServerId().intValue(),
								mapping.getServerPortraitVersion());
					}else {
						changed.putToUpdates(id);
						// Updated contacts are listed with their contact id as a string, just as
						// new ones are, and keep their portrait summary entry.
						output.platformSession.getClientHavePortraitContacts()
								.put(id, String.valueOf(snapshot.getContactId()));
						output.platformSession.getPortraitSummarys().put(
								mapping.getServerId().intValue(),
								mapping.getServerPortraitVersion());
					}
				}
				// Removing the match leaves in the map only those mappings that have no current
				// snapshot.
				contactMappingMap.remove(id);
			} else {
				changed.putToAdds(id);
				output.platformSession.getClientHavePortraitContacts().put(id,
						String.valueOf(snapshot.getContactId()));
			}
		}
		
		// Each leftover mapping had no snapshot in this run, so its client id is reported as
		// deleted and added to the session's delete list.
		for (Long id : contactMappingMap.keySet()) {
			changed.putToDeletes(id);
			output.platformSession.getDeleteContactIds().add(id);
		}
		return changed;

	}

	/**
	 * Groups are compared by version only: an equal version is unchanged, a different one is an
	 * update, an unmapped group is an add, and any mappings left after the loop are deletes.
	 */
	private Changed getGroupChanged() {
		Changed changed = new Changed();
		List<Group> groups = findGroupsInSqlite();
		logger.debug("开始比对群组变化");
		Iterator<Group> iterator = groups.iterator();

		while (iterator.hasNext()) {
			Group group = iterator.next();
			Long id = group.getGroupId();
			Mapping mapping = groupMappingMap.get(id);
			if (mapping != null) {
				if (mapping.getVersion() == group.getVersion()) {
					changed.putToNotChanged(id);
				} else {
					changed.putToUpdates(id);
				}
				groupMappingMap.remove(id);
			} else {
				changed.putToAdds(id);
			}
			// Removing each group empties the local list as it is walked.
			iterator.remove();
		}
		for (Long id : groupMappingMap.keySet()) {
			changed.putToDeletes(id);
			// Deleted group ids also go onto the session for later steps.
			output.platformSession.getDeleteGroupIds().add(id);
		}
		return changed;
	}

	/**
	 * Walks the raw contact cursor and turns each row into a Contact, skipping rows for which the
	 * account manager's shield check returns true.
	 */
	private List<Contact> findContactsInSqlite() {

		final List<Contact> contacts = new ArrayList<Contact>();

		Cursor c = addressBookManager.findRawContactCursor();

		CursorTemplate.each(c, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor o) {
				boolean isShield = accountManager.checkAccountShield(o);
				if (!isShield) {
					Contact contact = addressBookManager
							.rawContactCursorToContact(o, true);
					contacts.add(contact);
				}
				// Returns true for kept and skipped rows alike.
				return true;
			}
		});
		return contacts;
	}

	private List<Group> findGroupsInSqlite() {
		final List<Group> groups = new ArrayList<Group>();

		// Every group row from the cursor is converted and kept, with no account check.
		Cursor c = groupManager.findAllGroups(null);

		CursorTemplate.each(c, new Closure<Cursor>() {
			@Override
			public boolean execute(Cursor o) {

				Group group = groupManager.groupCursorToGroup(o);
				groups.add(group);

				return true;
			}
		});
		return groups;
	}

}
