/*
 * Builds one protobuf upload request from the group and contact change sets, posts it to the sync
 * server and returns the raw response bytes with the session's mapping list. execute stores the
 * sync type and the session mappings in fields before any populate step runs, because every
 * populate method reads them. Summaries go in first, then group adds, updates and deletes, then
 * contact adds, updates and deletes. Deleting an item removes its mapping from that shared list in
 * place, and the list is written back to the session after the request. An auto-increment upload
 * with no adds or updates throws ClientNoContactException instead of sending anything.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.GroupManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.SnapshotManager;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.foundation.common.model.sync.Changed;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.annotation.Value;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.platform.ClientNoContactException;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 同步联系人与分组变化的 请求
 * 
 * 同步上传联系人
 */
public class SyncContactRequestBehavior extends
		BaseSyncBehavior<SyncContactRequestBehavior.SyncContactRequestBehaviorInput, SyncContactRequestBehavior.SyncContactRequestBehaviorOutput> {

	private GroupManager groupManager = CoreManagerFactory.getInstance().getGroupManager();

	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

	private SnapshotManager snapshotManager = CoreManagerFactory.getInstance().getSnapshotManager();

	private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

	private ContactToProtoTransformer transformer = new ContactToProtoTransformer();

	private List<Mapping> mappings;

	/**
	 * Read by the delete loops: under INCREMENT_UPLOAD they drop local mappings but leave
	 * deletions out of the request.
	 */
	private SyncMetadata.SyncType syncType;

	private int total = 0;

	@Override
	protected SyncContactRequestBehaviorOutput execute(SyncContactRequestBehaviorInput input)
			throws Exception {

		FileUtils.appendMethod("SyncContactRequestBehavior start time 1= " + System.currentTimeMillis());
		
		// These two fields must be set before populateSummary, populateGroups and populateContacts
		// run, since all of them look up mappings in this list.
		syncType = input.platformSession.getSyncReport().getSyncType();
		mappings = input.platformSession.getMappings();

		SyncUploadContactProto.SyncUploadContactRequest.Builder requestBuilder =  SyncUploadContactProto.SyncUploadContactRequest.newBuilder();

		populateSummary(requestBuilder, input.groupChanged, input.contactChanged);

		FileUtils.appendMethod("SyncContactRequestBehavior start time 2= " + System.currentTimeMillis());
		// Groups are written before contacts, though each contact's group ids are resolved from
		// the change set and mappings rather than from the request, so this order is not
		// load-bearing.
		populateGroups(requestBuilder, input.groupChanged);
		populateContacts(requestBuilder, input.groupChanged, input.contactChanged);

		// Counts the ids in the contact change set, not the entries actually written, so adds or
		// updates missing from the snapshot are still counted.
		input.platformSession.getSyncReport().setClientSent(input.contactChanged.getAdds().size() + input.contactChanged.getUpdates().size());

		SyncContactRequestBehaviorOutput output = new SyncContactRequestBehaviorOutput();
		output.platformConfig = input.platformConfig;
		output.platformSession = input.platformSession;
		FileUtils.appendMethod("SyncContactRequestBehavior start time 3= " + System.currentTimeMillis());
        PimSyncClient.Params params = null;

		// Only auto-increment uploads check for empty changes and use the auto URL; every other
		// sync type posts even when nothing changed, which keeps the summaries flowing.
		if (input.platformSession.getSyncReport().getSyncType() == SyncMetadata.SyncType.AUTO_INCREMENT_UPLOAD) {
			/**
			 * 没有改变，即没有新增或更新
			 */
			if (!hasChanged(input)) {
                throw new ClientNoContactException();
			}

            FileUtils.appendMethod("SlowSyncBehavior AUTO_INCREMENT_UPLOAD= " + System.currentTimeMillis());
			params = createParams(PimSyncClient.MethodType.POST,
					input.platformConfig.getSyncUploadContactAutoEncryptedUrl(),input.platformSession);

		} else {
			params = createParams(PimSyncClient.MethodType.POST,
					input.platformConfig.getSyncUploadContactEncryptedUrl(),input.platformSession);
		}

		// The whole upload goes as a single batch: batch number 1, NoMore true, and an empty
		// session id.
		params.putToHeader("BatchNo", "1");
		params.putToHeader("NoMore", "true");
		params.putToHeader("SessionID", "");
		params.setBody(true,requestBuilder.build().toByteArray());
		PimSyncClient.Result result = httpExecute(params);
		
		output.datas = result.getContent(true);
		// Hands back the list after delete loops removed entries from it, so later steps see
		// mappings without the deleted items.
		output.platformSession.setMappings(mappings);
		
		FileUtils.appendMethod("SyncContactRequestBehavior start time 4= " + System.currentTimeMillis());
		return output;
				
	}

	/**
	 * True when either change set has at least one add or update; deletes alone count as no
	 * change, and a null set counts as empty.
	 */
	private boolean hasChanged(SyncContactRequestBehaviorInput input) {

		if ((input.groupChanged != null)
				&& (input.groupChanged.getAdds().size() + input.groupChanged
				.getUpdates().size()) > 0) {
			return true;
		}

		if ((input.contactChanged != null)
				&& (input.contactChanged.getAdds().size() + input.contactChanged
						.getUpdates().size()) > 0) {
			return true;
		}

		return false;
	}
	
	/**
	 * Sends the server id and server version of every unchanged or updated group and contact,
	 * found through its mapping; added and deleted items get no summary entry. Long server ids are
	 * narrowed to int by intValue.
	 */
	private void populateSummary(
			SyncUploadContactProto.SyncUploadContactRequest.Builder builder, 
			Changed groupChanged,
			Changed contactChanged) {
		
		for (Long cid : groupChanged.getNotChanged()) {

			Mapping mapping = mappingManager
					.getByClientId(Mapping.DataType.GROUP, cid, mappings);

			builder.addGroupSyncSummary(SyncUploadContactProto.SyncSummary
					.newBuilder()
					.setId(mapping.getServerId().intValue())
					.setVersion(mapping.getServerVersion()));
		}
		
		for (Long cid : groupChanged.getUpdates()) {

			Mapping mapping = mappingManager
					.getByClientId(Mapping.DataType.GROUP, cid, mappings);

			builder.addGroupSyncSummary(SyncUploadContactProto.SyncSummary
					.newBuilder()
					.setId(mapping.getServerId().intValue())
					.setVersion(mapping.getServerVersion()));
		}
		
		for (Long cid : contactChanged.getNotChanged()) {

			Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, cid, mappings);

			builder.addContactSyncSummary(SyncUploadContactProto.SyncSummary
					.newBuilder()
					.setId(mapping.getServerId().intValue())
					.setVersion(mapping.getServerVersion()));

		}
		
		for (Long cid : contactChanged.getUpdates()) {

			Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, cid, mappings);

			builder.addContactSyncSummary(SyncUploadContactProto.SyncSummary
					.newBuilder()
					.setId(mapping.getServerId().intValue())
					.setVersion(mapping.getServerVersion()));
		}
	}

	/**
	 * New groups get a temporary server id equal to the negated client id, for example client 12
	 * becomes -12, so contacts can refer to groups that have no server id yet. Groups that no
	 * longer exist locally are skipped.
	 */
	private void populateGroups(SyncUploadContactProto.SyncUploadContactRequest.Builder builder, Changed groupChanged) {

		for (Long cid : groupChanged.getAdds()) {

			Group group = groupManager.getGroupById(cid);

			if (group != null) {

				builder.addGroupAdd(ContactProto.Group.newBuilder()
						.setName(group.getName()).setServerId(0 - cid.intValue()));

			}
		}

		for (Long cid : groupChanged.getUpdates()) {

			Group group = groupManager.getGroupById(cid);

			if (group != null) {

				Mapping mapping = mappingManager.getByClientId(Mapping.DataType.GROUP, cid, mappings);

				// Updates carry the mapped server id and server version, not the local version.
				builder.addGroupUpd(ContactProto.Group.newBuilder()
						.setName(group.getName()).setServerId(mapping.getServerId().intValue())
						.setVersion(mapping.getServerVersion()));
			}
		}


		for (Long cid : groupChanged.getDeletes()) {

			Mapping mapping = mappingManager.getByClientId(Mapping.DataType.GROUP, cid,mappings);

			// The mapping is removed whatever the sync type, so an INCREMENT_UPLOAD loses the
			// local link without telling the server.
			if (SyncMetadata.SyncType.INCREMENT_UPLOAD != syncType) {
				builder.addGroupDel(mapping.getServerId().intValue());
			}
			mappingManager.removeByClientId(Mapping.DataType.GROUP, cid, mappings);
		}

	}

	/**
	 * Full contact bodies come from one snapshot map loaded once; ids absent from it are skipped
	 * silently.
	 */
	private void populateContacts(SyncUploadContactProto.SyncUploadContactRequest.Builder builder, Changed groupChanged,
			Changed contactChanged) {

		ContactToProtoTransformer transformer = new ContactToProtoTransformer();
		Map<Long, Contact> contactMaps = snapshotManager.queryAllContactMaps();

		for (Long cid : contactChanged.getAdds()) {

			Contact contact = contactMaps.get(cid);

			if (contact == null) {
				continue;
			}
			
			dalvavex.proto.ContactProto.Contact.Builder contactBuilder = transformer
					.transform(contact).toBuilder();

			// 处理实体中的群组
			this.populateGroupIdOfContact(contactBuilder, groupChanged);

			// Like groups, a new contact is sent with its negated client id as a temporary server
			// id, e.g. client 40 becomes -40.
			builder.addContactAdd(contactBuilder.setServerId(0 - cid.intValue()));
		}

		for (Long cid : contactChanged.getUpdates()) {

			Contact contact = contactMaps.get(cid);

			if (contact == null) {
				continue;
			}

			Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, cid, mappings);

			dalvavex.proto.ContactProto.Contact.Builder contactBuilder = transformer
					.transform(contact).toBuilder();

			// 处理实体中的群组
			this.populateGroupIdOfContact(contactBuilder, groupChanged);

			// Updates carry the server id and server version from the mapping so the server can
			// match the record it already holds.
			builder.addContactUpd(contactBuilder
					.setServerId(mapping.getServerId().intValue())
					.setVersion(mapping.getServerVersion()));

			FileUtils.appendMethod("syncRequest contact update contactName ="
					+ contact.getDisplayName() + ",clientversion="
					+contact.getVersion()
					+ ",serverversion=" + mapping.getServerVersion()
					+ ",serverID=" + mapping.getServerId());

            FileUtils.appendMethod("syncRequest contact update clientId:" + cid
                    + ", serverId:" + contactBuilder.getServerId());

			System.out.println("syncRequest contact updat contactName ="
					+ contact.getDisplayName());

			logger.debug("syncRequest contact update clientId:%d serverId:%d",
					cid, contactBuilder.getServerId());
		}

		for (Long cid : contactChanged.getDeletes()) {
			Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, cid,mappings);

			// A delete with no mapping is ignored, since the server never knew the item; otherwise
			// the mapping is dropped from the shared list after an optional delete entry.
			if (null != mapping) {
				if (SyncMetadata.SyncType.INCREMENT_UPLOAD != syncType) {
					builder.addContactDel(mapping.getServerId().intValue());
				}
				mappings.remove(mapping);
			}
			
		}

	}

	/**
	 * Rewrites the contact's group ids from client ids to ids the server understands. A group
	 * added in this same request becomes its negated id, matching the temporary id in
	 * populateGroups; any other group becomes its mapped server id; a group with neither is
	 * dropped. Example: groups [5, 9] with 5 newly added and 9 mapped to server 301 gives [-5,
	 * 301].
	 */
	private void populateGroupIdOfContact(
			dalvavex.proto.ContactProto.Contact.Builder builder
			, Changed groupChanged) {

		List<Integer> ids = new ArrayList<Integer>();
		for (Integer id : builder.getGroupIdList()) {

			boolean added = false;
			// 如果是新增的群组
			for (Long cid : groupChanged.getAdds()) {
				// Compares narrowed int values, so a Long client id and the proto's Integer id
				// match only through intValue.
				if (cid.intValue() == id.intValue()) {
					added = true;
					ids.add(0 - id);
				}
			}
			
			if (added) {
				continue;
			}
			
			Mapping mapping = mappingManager
					.getByClientId(Mapping.DataType.GROUP, (long) id,mappings);
			
			if (null != mapping) {
				ids.add(mapping.getServerId().intValue());
			}
			
		}
		// The list is replaced wholesale, so ids that resolved to nothing disappear from the
		// contact.
		builder.clearGroupId().addAllGroupId(ids);
	}

	public static class SyncContactRequestBehaviorInput extends InputSessionContext {

		@Value("contact_changed")
		public Changed contactChanged;

		@Value("group_changed")
		public Changed groupChanged;

	}
	
	/**
	 * datas holds the undecoded response content for a later step to parse.
	 */
	public static class SyncContactRequestBehaviorOutput extends OutputSessionContext {
		@Value("datas")
		public byte[] datas;

	 }
}
