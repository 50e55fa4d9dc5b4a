/*
 * Applies only the id-mapping part of a contact upload reply to the session, with no local
 * deletions and no updated-id output. execute decodes the protobuf bytes, copies config and
 * session into the output, loads the session's mapping list into a field and calls parseResponse,
 * which edits that list in place. parseResponse refreshes versions on existing mappings for
 * entries whose temp id is -1, and appends new mappings for entries whose negated temp id names a
 * local group or contact. The edited list is then stored back on the session.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.common.model.sync.Mapping.DataType;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.util.List;
import java.util.Map;

public class SyncContactResponseOnlyMappingBehavior
		extends
		BaseSyncBehavior<SyncContactResponseOnlyMappingBehavior.SyncContactResponseOnlyMappingBehaviorInput, SyncContactResponseOnlyMappingBehavior.SyncContactResponseOnlyMappingBehaviorOutput> {

	public static class SyncContactResponseOnlyMappingBehaviorInput extends
			InputSessionContext {

		@Value("datas")
		public byte[] datas;

	}

	/**
	 * Adds no fields; the result travels in the session's mapping list.
	 */
	public static class SyncContactResponseOnlyMappingBehaviorOutput extends
			OutputSessionContext {



	}

	private GroupManager groupManager = CoreManagerFactory.getInstance()
			.getGroupManager();

	private AddressBookManager addressBookManager = CoreManagerFactory
			.getInstance().getAddressBookManager();

	private MappingManager mappingManager = CoreManagerFactory.getInstance()
			.getMappingManager();
	/**
	 * parseResponse reads and appends to this list, so execute must set it first.
	 */
	private List<Mapping> mappings ;

	@Override
	protected SyncContactResponseOnlyMappingBehaviorOutput execute(
			SyncContactResponseOnlyMappingBehaviorInput compatInSessionContext)
			throws Exception {

		FileUtils.appendMethod("SyncContactResponseOnlyMappingBehavior start time 1= "+ System.currentTimeMillis());
		// Malformed bytes make parseFrom throw, and the exception leaves execute.
		SyncUploadContactResponse syncResponse = SyncUploadContactResponse
				.parseFrom(compatInSessionContext.datas);

		SyncContactResponseOnlyMappingBehaviorOutput compatOutSessionContext = new SyncContactResponseOnlyMappingBehaviorOutput();

		compatOutSessionContext.platformConfig = compatInSessionContext.platformConfig;
		compatOutSessionContext.platformSession = compatInSessionContext.platformSession;
		mappings = compatOutSessionContext.platformSession.getMappings();

		logger.debug(" cost time 12="+System.currentTimeMillis());
		parseResponse(syncResponse, compatOutSessionContext);
		logger.debug(" cost time 13="+System.currentTimeMillis());

		// Stored back only after every append is done.
		compatOutSessionContext.platformSession.setMappings(mappings);

		FileUtils.appendMethod("SyncContactResponseOnlyMappingBehavior  start time 5= "+ System.currentTimeMillis());
		return compatOutSessionContext;
	}

	private void parseResponse(SyncUploadContactResponse syncResponse,
			SyncContactResponseOnlyMappingBehaviorOutput compatOutSessionContext) {

		FileUtils.appendMethod("SyncContactResponseOnlyMappingBehavior parseResponse start time 1= "+ System.currentTimeMillis());
		// parse group mappingInfo
		Map<Long, Group> clientGroupMaps = groupManager.findGroupMaps();

		Mapping mapping;
		Group group;
		Long groupClientId;

		for (SyncMappingInfo mappingInfo : syncResponse
				.getGroupMappingInfoList()) {
			logger.debug("syncResponse group mapping tempServerId:%d serverId:%d serverVersion:%d",
					mappingInfo.getTempServerId(),
					mappingInfo.getServerId(),
					mappingInfo.getVersion());
			// A temp id of -1 marks an already mapped group: only the local and server versions
			// change, and no last-sync marker is written.
			if (-1 == mappingInfo.getTempServerId()) {
				mapping = mappingManager.getByServerId(DataType.GROUP,
						Long.valueOf(mappingInfo.getServerId()),mappings);
				if (mapping != null) {
					group = clientGroupMaps.get(mapping.getClientId());
					if (group != null) {
						mapping.setVersion(group.getVersion());
						mapping.setServerVersion(mappingInfo.getVersion());
					}
				}
			} else {
				// the client id is the negated temporary server id
				groupClientId = Long
						.valueOf(0 - mappingInfo.getTempServerId());

				// Example: temp id -8 gives client id 8; without a local group 8 the entry is
				// skipped.
				group = clientGroupMaps.get(groupClientId);
				if (group != null) {
					// A new mapping is appended without looking for one with the same server id,
					// so a server id reported twice yields two entries.
					mapping = new Mapping();
					mapping.setClientId(groupClientId);
					mapping.setVersion(group.getVersion());
					mapping.setServerId((long)mappingInfo.getServerId());
					mapping.setServerVersion(mappingInfo.getVersion());
					mapping.setDataType(DataType.GROUP);
					mappings.add(mapping);

				}
			}
		}
		FileUtils.appendMethod("SyncContactResponseOnlyMappingBehavior parseResponse start time 2= "+ System.currentTimeMillis());
		// parse contact mappingInfo
		Contact contact;
		Long contactClientId;
		// Contact snapshot taken once, after the group loop has finished.
		Map<Long, Contact> clientContactMaps = addressBookManager
				.findSimpleContactMaps();

		for (SyncMappingInfo mappingInfo : syncResponse
				.getContactMappingInfoList()) {

			logger.debug("syncResponse contact mapping tempServerId:%d serverId:%d serverVersion:%d",
					mappingInfo.getTempServerId(),
					mappingInfo.getServerId(),
					mappingInfo.getVersion());
			// The -1 test stands alone here, so a -1 entry without a matching mapping is ignored
			// rather than read as a temp id.
			if (-1 == mappingInfo.getTempServerId()) {
				mapping = mappingManager.getByServerId(DataType.CONTACT,
						Long.valueOf(mappingInfo.getServerId()),mappings);
				if (mapping != null) {
					contact = clientContactMaps.get(mapping.getClientId());
					if (contact != null) {
						mapping.setVersion(contact.getVersion());
						mapping.setServerVersion(mappingInfo.getVersion());
					}
				}
			} else {
				// the client id is the negated temporary server id
				contactClientId = Long.valueOf(0 - mappingInfo
						.getTempServerId());

				contact = clientContactMaps.get(contactClientId);
				if (contact != null) {
					// As for groups, always a new appended mapping, holding versions and both ids.
					mapping = new Mapping();
					mapping.setVersion(contact.getVersion());
					mapping.setClientId(contactClientId);
					mapping.setServerId((long)mappingInfo.getServerId());
					mapping.setServerVersion(mappingInfo.getVersion());
					mapping.setDataType(Mapping.DataType.CONTACT);
					mappings.add(mapping);

				}
			}
		}
		FileUtils.appendMethod("SyncContactResponseOnlyMappingBehavior parseResponse start time 3= "+ System.currentTimeMillis());
	}
}
