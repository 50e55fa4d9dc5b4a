/*
 * Applies the server's reply to a contact upload to the session's id mappings and to local data.
 * execute decodes the protobuf bytes, copies config and session into the output, and caches the
 * sync type and the session's mapping list in fields. It then calls parseResponse, which reads
 * both fields and so must run after them. parseResponse updates or creates group and contact
 * mappings, drops mappings for deleted items, removes local groups and contacts in slow sync or
 * SYNC mode, and copies the updated id lists to the output.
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
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SyncContactResponseBehavior
		extends
		BaseSyncBehavior<SyncContactResponseBehavior.SyncContactResponseBehaviorInput, SyncContactResponseBehavior.SyncContactResponseBehaviorOutput> {

	public static class SyncContactResponseBehaviorInput extends
			InputSessionContext {

		@Value("datas")
		public byte[] datas;

	}

	public static class SyncContactResponseBehaviorOutput extends
			OutputSessionContext {

		@Value("groups")
		public List<Integer> groups;

		@Value("contacts")
		public List<Integer> contacts;

	}

	private GroupManager groupManager = CoreManagerFactory.getInstance()
			.getGroupManager();

	private AddressBookManager addressBookManager = CoreManagerFactory
			.getInstance().getAddressBookManager();
    /**
     * Sync type of the current report; set in execute and read by parseResponse to decide whether
     * deletions reach local data.
     */
    private SyncMetadata.SyncType syncType;
	private MappingManager mappingManager = CoreManagerFactory.getInstance()
			.getMappingManager();
	/**
	 * Session mapping list that parseResponse edits in place; execute writes it back to the
	 * session once parsing ends.
	 */
	private List<Mapping> mappings;

	@Override
	protected SyncContactResponseBehaviorOutput execute(
			SyncContactResponseBehaviorInput compatInSessionContext)
			throws Exception {

		
		FileUtils.appendMethod("SyncContactResponseBehavior start time = "+ System.currentTimeMillis());
		// Malformed bytes make parseFrom throw, and the exception leaves execute because it
		// declares Exception.
		SyncUploadContactResponse syncResponse = SyncUploadContactResponse
				.parseFrom(compatInSessionContext.datas);

		SyncContactResponseBehaviorOutput compatOutSessionContext = new SyncContactResponseBehaviorOutput();

		compatOutSessionContext.platformConfig = compatInSessionContext.platformConfig;
		compatOutSessionContext.platformSession = compatInSessionContext.platformSession;
		syncType = compatInSessionContext.platformSession.getSyncReport().getSyncType();
		mappings = compatOutSessionContext.platformSession.getMappings();

		parseResponse(syncResponse, compatOutSessionContext);
		compatOutSessionContext.platformSession.setMappings(mappings);
		
		
		
		return compatOutSessionContext;
	}

	private void parseResponse(SyncUploadContactResponse syncResponse,
			SyncContactResponseBehaviorOutput compatOutSessionContext) {

		FileUtils.appendMethod("SyncContactResponseBehavior parseResponse start time 1= "+ System.currentTimeMillis());
		// parse group mappingInfo
		Map<Long, Group> clientGroupMaps = groupManager.findGroupMaps();

		Mapping mapping;
		Group group;
		Long groupClientId;

		for (SyncMappingInfo mappingInfo : syncResponse
				.getGroupMappingInfoList()) {
			// A temp id of -1 marks a group that already has a server id, so only its existing
			// mapping is refreshed; if no mapping matches the server id, the entry is ignored.
			if (-1 == mappingInfo.getTempServerId()) {

				mapping = mappingManager.getByServerId(DataType.GROUP,
						Long.valueOf(mappingInfo.getServerId()),mappings);
				if (mapping != null && null!= mapping.getClientId()) {
					group = clientGroupMaps.get(mapping.getClientId());
					if (group != null) {
						mapping.setVersion(group.getVersion());
						// For groups the name is stored as the last-sync marker, next to the local
						// and server versions.
						mapping.setLastSyncMd5(group.getName());
						mapping.setServerVersion(mappingInfo.getVersion());
					}
				}
			} else {
				// the client id is the negated temporary server id
				groupClientId = Long
						.valueOf(0 - mappingInfo.getTempServerId());

				// Example: temp id -5 gives client id 5; if no local group 5 exists, the entry is
				// skipped.
				group = clientGroupMaps.get(groupClientId);
				if (group != null) {
					mapping = mappingManager.getByServerId(DataType.GROUP,
							Long.valueOf(mappingInfo.getServerId()),mappings);

					// A mapping already holding this server id is reused and its client id
					// overwritten, so a group reported again does not add a second entry.
					if (mapping == null){ 
						 mapping = new Mapping();
						 mapping.setDataType(DataType.GROUP);    
						 mappings.add(mapping);
					}
					mapping.setClientId(groupClientId);
					mapping.setVersion(group.getVersion());
					mapping.setServerId((long)mappingInfo.getServerId());
					mapping.setServerVersion(mappingInfo.getVersion());
					mapping.setLastSyncMd5(group.getName());
				}
			}
		}
		FileUtils.appendMethod("SyncContactResponseBehavior parseResponse start time  2= "+ System.currentTimeMillis());
		// parse contact mappingInfo
		Contact contact;
		Long contactClientId;
		Map<Long, Contact> clientContactMaps = addressBookManager
				.findSimpleContactMaps();

		for (SyncMappingInfo mappingInfo : syncResponse
				.getContactMappingInfoList()) {

			// Unlike the group loop, the lookup runs before the test, so the else branch also runs
			// when the temp id is -1 but no mapping matches the server id.
			mapping = mappingManager.getByServerId(DataType.CONTACT,
					Long.valueOf(mappingInfo.getServerId()),mappings);
			if (-1 == mappingInfo.getTempServerId() && mapping != null) {
				if (mapping.getClientId() != null){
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
					// As for groups, an existing mapping with this server id is reused; otherwise
					// a new one is appended. Contacts get no last-sync marker.
					mapping = mappingManager.getByServerId(DataType.CONTACT,
							Long.valueOf(mappingInfo.getServerId()),mappings);
					
                    if (mapping == null){
                            mapping = new Mapping();
                            mapping.setDataType(Mapping.DataType.CONTACT); 
        			        mappings.add(mapping);
                   } 
					mapping.setVersion(contact.getVersion());
					mapping.setClientId(contactClientId);
					mapping.setServerId((long)mappingInfo.getServerId());
					mapping.setServerVersion(mappingInfo.getVersion());

				}
			}
		}
		FileUtils.appendMethod("SyncContactResponseBehavior parseResponse start time 3= "+ System.currentTimeMillis());

        // Client ids gathered here are removed locally in one batch after both delete loops.
        List<Long> deleteGroupIds = new ArrayList<Long>();
        List<Long> deleteContactIds = new ArrayList<Long>();

		// parse deleted group ids and contact ids
		for (Integer id : syncResponse.getDeletedGroupIdList()) {
            
            
            // In slow sync the deleted id is read as a negated client id: id 12 looks up and
            // queues client id -12, whatever the sync type.
            if(preferenceKeyManager.getSyncSetting().slowSyncState().get()){
                
                mapping = mappingManager.getByClientId(DataType.GROUP,Long.valueOf((-1)*id),mappings);
                deleteGroupIds.add(Long.valueOf((-1)*id));
            }  else{
        		// Otherwise the id is a server id; the local item is queued only in SYNC mode and
        		// only when a mapping supplies its client id.
        		mapping = mappingManager.getByServerId(DataType.GROUP,
        				Long.valueOf((id)),mappings);
                if (syncType == SyncMetadata.SyncType.SYNC) {
                    
                    if(mapping != null){
                        deleteGroupIds.add(mapping.getClientId());
                    }
                }
                
            }
			// The found mapping is dropped in every mode, even when nothing was queued for local
			// deletion.
			if(mapping != null){
				mappings.remove(mapping);
			}
		}
		FileUtils.appendMethod("SyncContactResponseBehavior parseResponse start time 4= "+ System.currentTimeMillis());


		for (Integer id : syncResponse.getDeletedContactIdList()) {
            
            // Same rules as for groups: in slow sync id 30 looks up and queues client id -30.
            if(preferenceKeyManager.getSyncSetting().slowSyncState().get()){
                
                mapping = mappingManager.getByClientId(DataType.CONTACT,Long.valueOf((-1)*id),mappings);
                deleteContactIds.add(Long.valueOf((-1)*id));
            }else{
        		mapping = mappingManager.getByServerId(DataType.CONTACT,
        				Long.valueOf((id)),mappings);    
        		
                  if(syncType == SyncMetadata.SyncType.SYNC) {
                      if(mapping != null){
                          deleteContactIds.add(mapping.getClientId());
                      }
                  }
            }
			if(mapping != null){
				mappings.remove(mapping);
			}
		}

        // Ids are queued only in slow sync or SYNC mode, so in other modes the lists are empty and
        // this block, including the merge list, is skipped.
        if(preferenceKeyManager.getSyncSetting().slowSyncState().get() || syncType == SyncMetadata.SyncType.SYNC) {
			// Batch remove deleted data from local
			groupManager.batchRemoveGroups(deleteGroupIds);
			addressBookManager.batchRemoveContacts(deleteContactIds);

            // The merge list is set only when the reply has entries, so an empty one leaves any
            // earlier session value in place.
            if(syncResponse.getMergeMappingInfoList() != null && syncResponse.getMergeMappingInfoList().size() > 0){
                compatOutSessionContext.platformSession.setMergeMappingList(syncResponse.getMergeMappingInfoList()); 
            }
		}
        
        
		// In SYNC mode the mappings for client ids in the session's own delete lists are removed
		// too.
		if(syncType == SyncMetadata.SyncType.SYNC) {

        	for(Long id:compatOutSessionContext.platformSession.getDeleteContactIds()){
    			mappingManager.removeByClientId(DataType.CONTACT,id,mappings);
        	}
        	for(Long id:compatOutSessionContext.platformSession.getDeleteGroupIds()){
        		mappingManager.removeByClientId(DataType.GROUP,id,mappings);
        	}
		}
        
		
		// The server's updated group and contact ids become the output lists.
		compatOutSessionContext.groups = syncResponse.getUpdatedGroupIdList();
		compatOutSessionContext.contacts = syncResponse
				.getUpdatedContactIdList();
		FileUtils.appendMethod("SyncContactResponseBehavior parseResponse start time 5= "+ System.currentTimeMillis());
		FileUtils.appendMethod("SyncContactResponseBehavior parseResponse start time 5  output.groups.size= "+ 
				compatOutSessionContext.groups.size()+", output.contacts.size="+compatOutSessionContext.contacts.size());
	}

	/**
	 * Sets the download-mycard flag from the business card version but never clears it.
	 */
	protected void analysisNameCard(
			SyncContactResponseBehaviorOutput compatOutSessionContext,
			SyncUploadContactResponse syncResponse) {
		// a positive version or -2 marks the card for download
		int myCardVersion = syncResponse.getBusinessCardVersion();
		if (myCardVersion > 0) {
			compatOutSessionContext.platformSession.setHasDownloadMycard(true);
		} else {
			// 0, -1 and every other non-positive value except -2 leave the flag as it was.
			switch (myCardVersion) {
			case 0:
				break;
			case -1:

				break;
			case -2:
				compatOutSessionContext.platformSession
						.setHasDownloadMycard(true);

				break;
			default:
				break;
			}
		}
	}

}
