/*
 * Downloads contact portraits for the server ids queued in the session, plus the business-card
 * portrait when the session flags one. Each returned image is written onto the local contact it
 * maps to. A second pass then updates the sync mappings with the contact's new version and the
 * portrait's version and size. Mappings are read from the session into a field at the start and
 * written back at the end, so the helper changes the same list the session receives. No request is
 * sent when portrait sync or contact sync is off, or when there is nothing to ask for.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.DownloadPortraitProto;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DownloadPortraitBehavior extends
		BaseSyncBehavior<DownloadPortraitBehavior.DownloadPortraitBehaviorInput, DownloadPortraitBehavior.DownloadPortraitBehaviorOutput> {
	/**
	 * Set at the start of each execute call and read by updateContactPortraitMapping for its
	 * lookups.
	 */
	private List<Mapping> mappings;
	private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	private MappingManager mappingManager = CoreManagerFactory.getInstance().getMappingManager();

	@Override
	protected DownloadPortraitBehaviorOutput execute(DownloadPortraitBehaviorInput input) throws Exception {
		FileUtils.appendMethod("DownloadPortraitBehaviorOutput start time 1= " + System.currentTimeMillis());
		// Copying into a HashSet sends each queued server id once; a queue of [3, 3, 8] becomes
		// {3, 8}.
		Set<Integer> sids = new HashSet<Integer>();
		sids.addAll(input.platformSession.getDownloadPortraitList());
		DownloadPortraitBehaviorOutput output = new DownloadPortraitBehaviorOutput();
		output.config = input.config;
		output.platformConfig = input.platformConfig;
		output.platformSession = input.platformSession;
		mappings = output.platformSession.getMappings();
		// Both early returns leave the session's mappings exactly as they were, because
		// setMappings is never reached.
		if (!enablePortraitSync()) {
			return output;
		}
		if (!input.config.isEnableContact()) {
			return output;
		}

		FileUtils.appendMethod("DownloadPortraitBehaviorOutput start time 2= " + System.currentTimeMillis());
		// The request is built only when there are ids to fetch or a business-card portrait to
		// fetch.
		if (sids.size() > 0 || output.platformSession.isHasDownloadMycard()) {
			DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitProto.DownloadPortraitRequest.newBuilder();
			if (sids.size() > 0) {
				builder.addAllSid(sids);
			}
			if (output.platformSession.isHasDownloadMycard()) {
				builder.setIsRequestBusinessCardPortrait(true);
			}
			PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST, input.platformConfig.getDownloadPortraitUrl(),
					input.platformSession);
			params.putToHeader("BatchNo", "1");
			params.putToHeader("NoMore", "true");
			params.putToHeader("SessionID", "");
			params.setBody(false, builder.build().toByteArray());
			PimSyncClient.Result result = httpExecute(params);
			DownloadPortraitProto.DownloadPortraitResponse downloadPortraitResponse = DownloadPortraitProto.DownloadPortraitResponse.parseFrom(result.getContent(false));
			FileUtils.appendMethod("DownloadPortraitBehaviorOutput start time 3= " + System.currentTimeMillis());
			if (downloadPortraitResponse != null) {
				for (DownloadPortraitProto.DownloadPortraitData pictureSse : downloadPortraitResponse.getPortraitList()) {
					BaseTypeProto.PortraitData portraitData = pictureSse.getPortraitData();
					// Entries with no image bytes are skipped here and in the second pass, so no
					// contact photo is set and no mapping is changed for them.
					if (portraitData != null && portraitData.getImageData().size() > 0) {
						// The portrait's server id is resolved to a local contact through the
						// mapping list; portraits with no mapping are ignored.
						Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT, portraitData.getSid(), mappings);
						if (mapping != null) {
							long id = mapping.getClientId();
							addressBookManager.setContactPhoto(id, portraitData.getImageData().toByteArray());
						}
					}
				}

				// Contacts are loaded once, then the mappings of all downloaded portraits are updated
				Map<Long, Contact> contactList = addressBookManager.findSimpleContactMaps();
				// Uses the same filter as the first pass, so mapping updates reach the contacts
				// whose photos were just set, reading each contact's version from the map loaded
				// after those writes.
				for (DownloadPortraitProto.DownloadPortraitData pictureSse : downloadPortraitResponse.getPortraitList()) {
					BaseTypeProto.PortraitData portraitData = pictureSse.getPortraitData();
					if (portraitData != null && portraitData.getImageData().size() > 0) {
						Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT, portraitData.getSid(), mappings);
						if (mapping != null) {
							// The image byte count is recorded as the photo size.
							updateContactPortraitMapping(mapping.getClientId(), pictureSse.getPortraitVersion(), portraitData.getImageData().size(),
									contactList);
						}
					}
				}
				output.platformSession.isHasDownloadMycard();
			}
			FileUtils.appendMethod("DownloadPortraitBehaviorOutput start time 5= " + System.currentTimeMillis());
		}
		// Writes the mapping list, with its updated entries, back to the session for later steps.
		output.platformSession.setMappings(mappings);
		return output;
	}

	/**
	 * Looks the mapping up again by local id and, if both the mapping and the contact exist,
	 * records the contact's current version, the server portrait version and the image size, and
	 * resets the photo id to 0. For example, contact 12 at version 4 with portrait version 2 and a
	 * 5120-byte image gives mapping version 4, portrait version 2 and photo size 5120. The version
	 * is unboxed from Long and narrowed to int, so a null version throws and values above
	 * Integer.MAX_VALUE wrap.
	 */
	private void updateContactPortraitMapping(long localId, int portraitVersion, int length, Map<Long, Contact> contactMap) {
		if (localId > 0) {
			Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, localId, mappings);
			if (mapping != null) {
				Contact newContact = contactMap.get(localId);
				if (newContact != null) {
					mapping.setVersion((int) (long) newContact.getVersion());
					mapping.setServerPortraitVersion(portraitVersion);
					mapping.setPhotoId(0L);
					mapping.setPhotoSize(length);
				}
			}
		}
	}

	public static class DownloadPortraitBehaviorInput extends InputSessionContext {
	}

	public static class DownloadPortraitBehaviorOutput extends OutputSessionContext {
	}


}
