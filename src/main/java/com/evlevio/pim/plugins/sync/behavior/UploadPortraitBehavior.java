/*
 * Uploads portraits for the contacts in the platform session's client-have-portrait map. Server
 * ids come from the session mappings, with a fallback to the session's delete mappings. Before
 * reading photos it waits, for at most 20 one-second rounds, while the contact cache reports
 * changes or a snapshot or photo data update is running. During slow sync, transOldRawcontactId
 * first swaps a merged contact's id for the client id of the mapping that owns its server id.
 * execute reads the mappings from the session into a field, updateContactPortraitMapping edits
 * them with the server's portrait versions, and execute stores them back.
 */
package com.evlevio.pim.plugins.sync.behavior;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.MappingManager;
import com.evlevio.pim.core.manager.PhotoDataManager;
import com.evlevio.pim.core.manager.SnapshotManager;
import com.evlevio.pim.foundation.common.model.sync.Mapping;
import com.evlevio.pim.foundation.lang.model.PhotoData;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.model.InputSessionContext;
import com.evlevio.pim.plugins.sync.model.OutputSessionContext;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UploadPortraitBehavior extends BaseSyncBehavior<
		UploadPortraitBehavior.UploadPortraitBehaviorInput,
		UploadPortraitBehavior.UploadPortraitBehaviorOutput> {

	/**
	 * Set from the session in execute and shared by transOldRawcontactId, getServerIdBy and
	 * updateContactPortraitMapping.
	 */
	private List<Mapping> mappings;
    private MappingManager mappingManager;
    private SnapshotManager snapshotManager;
    private AddressBookManager addressBookManager;

	public UploadPortraitBehavior() {
	    this.mappingManager = CoreManagerFactory.getInstance().getMappingManager();
        this.snapshotManager = CoreManagerFactory.getInstance().getSnapshotManager();
        this.addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
	}

	public static class UploadPortraitBehaviorInput extends InputSessionContext {
	}

	public static class UploadPortraitBehaviorOutput extends OutputSessionContext {
	}

	@Override
	protected UploadPortraitBehaviorOutput execute(UploadPortraitBehaviorInput session) throws Exception {
		FileUtils.appendMethod("UploadPortraitBehavior start time 1= " + System.currentTimeMillis());
		UploadPortraitBehaviorOutput result = new UploadPortraitBehaviorOutput();
		result.platformSession = session.platformSession;
		result.platformConfig = session.platformConfig;
		mappings = result.platformSession.getMappings();
		if (enablePortraitSync()) {
			uploadPortrait(session);
		}

		FileUtils.appendMethod("UploadPortraitBehavior start time 2= " + System.currentTimeMillis());
		// Written back even when portrait sync is disabled, in which case the list is unchanged.
		result.platformSession.setMappings(mappings);
		return result;
	}

    /**
     * Applies only when the id is non-null, the merge list is non-empty and slow sync is active.
     * For a merge entry whose negated tempServerId equals the id, it looks up the CONTACT mapping
     * for that entry's server id. For example, id 12 with tempServerId -12 and serverId 900
     * becomes the client id of the mapping for 900, such as 45. Entries with no such mapping are
     * passed over, and the id is returned unchanged if none resolve.
     */
    private Long transOldRawcontactId(UploadPortraitBehaviorInput input, Long clientId) {
        if (clientId != null && input.platformSession.getMergeMappingList().size() > 0 && preferenceKeyManager.getSyncSetting().slowSyncState().get()) {
            for (SyncUploadContactProto.SyncMappingInfo info : input.platformSession.getMergeMappingList()) {
                if (clientId == 0-info.getTempServerId()) {
                    int serverId = info.getServerId();
                    Mapping mapping = mappingManager.getByServerId(Mapping.DataType.CONTACT, (long)serverId, mappings);
                    if (mapping != null) {
                        clientId = mapping.getClientId();
                        break;
                    }
                }
            }
        }
        return clientId;
    }

	private void uploadPortrait(UploadPortraitBehaviorInput input) throws InvalidProtocolBufferException {
		FileUtils.appendMethod("UploadPortraitBehavior uploadPortrait start time 1= " + System.currentTimeMillis());
		List<BaseTypeProto.PortraitData> portraitDataList = new ArrayList<BaseTypeProto.PortraitData>();
		Map<Long, String> clientHavePortraitContacts = input.platformSession.getClientHavePortraitContacts();
		if (clientHavePortraitContacts.size() >= 0) {
			PhotoDataManager photoDataManager = CoreManagerFactory.getInstance().getPhotoDataManager();
			int count = 0;
			int rounds = 0;
			// 最多等待 20 轮，被中断的轮次也计入
            while(CoreManagerFactory.getInstance().getCacheManager().isContactChanged() || snapshotManager.isUpdateSnapshotRunning() || photoDataManager.updateIsRunning()) {
			    try {
                    Thread.sleep(1000);
                    count++;
	                // count grows only when a sleep completes, so the stack is logged on every
	                // second completed sleep up to the twentieth, at most 10 times.
	                if (count % 2 == 0 && count <= 20) {
		                FileUtils.printStack("uploadPortraitBehavior#uploadPortrait is in whilling");
	                }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (++rounds == 20) break;
            }
			FileUtils.appendMethod("UploadPortraitBehavior uploadPortrait start time 2= " + System.currentTimeMillis());
			for (Iterator<Long> iterator = clientHavePortraitContacts.keySet().iterator(); iterator.hasNext(); ) {
				Long key = iterator.next();
				if (Long.parseLong(clientHavePortraitContacts.get(key)) != 0) {
                    // The translated id is used for both the photo lookup and the server id
                    // lookup, so both refer to the surviving contact.
                    key = transOldRawcontactId(input, key);
					PhotoData photoData = photoDataManager.queryPhotoDataByRawContactId(key);
					String sid = String.valueOf(getServerIdBy(key, input));
					// A missing mapping yields 0L and then serverId 0, which skips the contact.
					int serverId= StringUtils.isEmpty(sid) ? 0 : Integer.valueOf(sid);
					if (serverId != 0) {
						// A contact with photo bytes sends them as JPG; otherwise only its sid is
						// sent with UNKNOWN_IMAGE_TYPE.
						if (photoData != null && photoData.getData() != null) {
							byte[] bytes = photoData.getData();
							BaseTypeProto.PortraitData portraitData = BaseTypeProto.PortraitData.newBuilder()
									.setImageData(ByteString.copyFrom(bytes))
									.setImageType(BaseTypeProto.ImageType.JPG)
									.setSid(serverId).build();
							portraitDataList.add(portraitData);
						} else {
							BaseTypeProto.PortraitData portraitData = BaseTypeProto.PortraitData.newBuilder()
									.setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE)
									.setSid(serverId).build();
							portraitDataList.add(portraitData);
						}
					}
				}
			}
			FileUtils.appendMethod("UploadPortraitBehavior uploadPortrait start time 3= " + System.currentTimeMillis());

			List<UploadPortraitProto.UploadPortraitData> list=new ArrayList<UploadPortraitProto.UploadPortraitData>();
			for(BaseTypeProto.PortraitData portraitData : portraitDataList){
				UploadPortraitProto.UploadPortraitData up=UploadPortraitProto.UploadPortraitData.newBuilder()
						.setPortraitData(portraitData)
						.build();
				list.add(up);
			}
			UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto.UploadPortraitRequest.newBuilder();
			builder.addAllPortrait(list);

			logger.debug("=====uploadCardPortrait=========");
			FileUtils.appendMethod("UploadPortraitBehavior uploadPortrait start time 4= " + System.currentTimeMillis());
			PimSyncClient.Params params = createParams(PimSyncClient.MethodType.POST,input.platformConfig.getUploadPortraitUrl(),input.platformSession);
			params.putToHeader("BatchNo", "1");
			params.putToHeader("NoMore", "true");
			params.putToHeader("SessionID", "");
			// false must match the getContent(false) call used to read the reply.
			params.setBody(false,builder.build().toByteArray());
			UploadPortraitProto.UploadPortraitResponse response = UploadPortraitProto.UploadPortraitResponse.parseFrom(httpExecute(params).getContent(false));
			if (response != null) {
				List<UploadPortraitProto.PortraitSummary> handles = response.getPortraitSummaryList();
				// Each summary's sid and portrait version are applied to the matching mappings.
				for (UploadPortraitProto.PortraitSummary u : handles)
					updateContactPortraitMapping(u.getSid(), u.getPortraitVersion());
			}
			FileUtils.appendMethod("UploadPortraitBehavior uploadPortrait start time 5= " + System.currentTimeMillis());
		}
	}

	/**
	 * Matches on server id alone, without checking the data type. A mapping changes only when a
	 * local contact exists under its client id; it then gets the contact's current version and the
	 * server portrait version, and its photo id is set to 0.
	 */
	private synchronized void updateContactPortraitMapping(int serverId, int portraitVersion) {
		Map<Long, Contact> contacts = CoreManagerFactory.getInstance().getAddressBookManager().findSimpleContactMaps();
		for (Mapping m : mappings) {
			if (m.getServerId() == serverId) {
				Long clientId = m.getClientId();
				if (clientId != null) {
					Contact contact = contacts.get(clientId);
					if (contact != null) {
						m.setVersion(contact.getVersion());
						m.setServerPortraitVersion(portraitVersion);
						m.setPhotoId(0l);
					}
				}
			}
		}
	}


	/**
	 * Looks first in the current mappings through the mapping manager. Failing that, it checks the
	 * session's delete mappings, comparing client ids with equals, so a contact being deleted can
	 * still resolve. It returns 0L when neither list has the id.
	 */
	private Long getServerIdBy(Long rawContactId, UploadPortraitBehaviorInput input) {
        Mapping mapping = mappingManager.getByClientId(Mapping.DataType.CONTACT, rawContactId, mappings);
        if (mapping != null) {
            return mapping.getServerId();
        }
        for (Mapping delMapping : input.platformSession.getDeleteMappings()) {
            if (delMapping.getClientId().equals(rawContactId)) {
                return delMapping.getServerId();
            }
        }
		return 0l;
	}
}
