/*
 * Uploads every local group and every contact from syncFileManager's upload request to the server
 * in one request. While building it, each group's and contact's version is recorded in the cache's
 * data map, along with the photo id of contacts that have one. The name card is added, and the
 * request is sent as batch 0 marked last. The reply's mappings then update the group and contact
 * mapping records. The sent count is reported afterwards, and portraits sync if syncAdapter
 * enables it.
 */
package com.britero.synclib.sync.future;

import android.database.Cursor;

import com.britero.foundation.share.model.PimContactProto.PimContact;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncCache.SyncNotification.Event;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.ContactProto.Group;
import dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoRequest;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoResponse;

import java.util.List;

public class UploadFileFuture extends SyncFuture {

	/**
	 * Set inside call() to the group count plus the contact count; it is the progress total and
	 * later the reported sent count.
	 */
	private int totalCount;
	public  UploadFileFuture(FutureManagerFactory factory,	SyncCache cache) {
		super(factory, cache);
	}
	
	@Override
	protected boolean run() throws Exception {
		
		// call() builds and sends the request; onResponse() parses the returned body into
		// mappings.
		new SyncStepExecuter<UploadContactInfoResponse>() {

			@Override
			protected SyncResponse<UploadContactInfoResponse> call() throws Exception {
				SyncStat syncStat = new SyncStat();
				final UploadContactInfoRequest.Builder builder = UploadContactInfoRequest.newBuilder();
				
				List<PimContact> pimContactList = syncFileManager.findUploadRequest().getPimContactList();
				
				// 总数量
				totalCount = syncAddressBookManager.getAllGroupLength() + pimContactList.size();
				
				SyncStat stepStat = new SyncStat();
				CursorTemplate.each(syncAddressBookManager.findAllGroups(null), new Closure<Cursor>() {

					@Override
					public void execute(Cursor input) {
						Group.Builder groupBuilder = syncDataManager.createGroupProto(input);
						// Versions are keyed by the group's server id as text;
						// parserUploadResponse later looks them up by the client id it gets from
						// groupMaps.
						cache.getDataMap().getClientGroupIdAndVersions().put(String.valueOf(groupBuilder.getServerId()), groupBuilder.getVersion());
						
						cache.notify(Event.UPLOAD_GROUP_CONTACT, 1.0, totalCount);
						
						builder.addGroupInfo(buildGroup(groupBuilder));
					}
				});
				stepStat.end("readyGroupsFromSqlite");
				
				for(PimContact pimContact : pimContactList) {
				    // Only contacts with a positive photo id are recorded for the later portrait
				    // step.
				    if(pimContact.getPhotoId() > 0) {
				        cache.getDataMap().getClientHavePortraitContacts().put(String.valueOf(pimContact.getPlatformContact().getServerId()), pimContact.getPhotoId());
				    }
					cache.notify(Event.UPLOAD_GROUP_CONTACT, 1.0, totalCount);
					
					builder.addContactInfo(buildContact(pimContact.getPlatformContact().toBuilder()));
					
					cache.getDataMap().getClientContactIdAndVersions().put(
							String.valueOf(pimContact.getPlatformContact().getServerId()),
							pimContact.getPlatformContact().getVersion());
				}
				stepStat.end("readyContactsFromFile");
				
				stepStat = new SyncStat();
	            uploadNameCard(builder);
	            stepStat.end("uploadNamecard");
	            
				stepStat = new SyncStat();
				// Index 0 with the last flag true sends the whole upload as one final batch.
				SyncResponse<UploadContactInfoResponse> syncResponse = syncStepManager.uploadContact(0, true, builder.build());
				stepStat.end("uploadGroupAndContactToPlatform");
				
				return syncResponse;
			}

			@Override
			protected void onResponse(SyncResponse<UploadContactInfoResponse> response) throws Exception {
				SyncStat syncStat = new SyncStat();
				parserUploadResponse(response.getBody());
				syncStat.end("parseUploadReponse");
			}
		}.execute();
		
		cache.getSyncReport().setClientSent(totalCount);
		
		// 同步头像
		if(syncAdapter.enablePortraitSync()) {
			//头像处理
			syncPortrait();
		}
		
		return true;
	}
	
	/**
	 * 解析返回数据映射 
	 */
	private void parserUploadResponse(UploadContactInfoResponse uploadResponse) {
		// For each group mapping, the temporary server id is turned into a client id through
		// groupMaps. The client's recorded version is then read, and both ids and versions are
		// stored. The client id must be in both maps, because the version is unboxed to int and
		// Integer.valueOf parses the id.
		List<SyncMappingInfo> groupServerMappings = uploadResponse.getGroupMappingInfoList();
		logger.debug("sync#parserResponse groups:%0", groupServerMappings.size());
		for(SyncMappingInfo m : groupServerMappings) {
			int minusId = m.getTempServerId();
			int serverId = m.getServerId();
			int serverVersion = m.getVersion();
			
			String clientId = cache.getDataMap().getGroupMaps().get(String.valueOf(minusId));
			int clientVersion = cache.getDataMap().getClientGroupIdAndVersions().get(clientId);
			syncMappingCacheManager.updateGroupMapping(Integer.valueOf(clientId), serverId, clientVersion, serverVersion);
			logger.debug("sync#updateGroupMapping minusId:%0 serverId:%1 clientId:%2 clientVersion:%3 serverVersion:%4", minusId,serverId,clientId,clientVersion,serverVersion);
		}
		
		List<SyncMappingInfo> contactServerMappings = uploadResponse.getContactMappingInfoList();
		logger.debug("sync#parserResponse contacts:%0", contactServerMappings.size());
		// Contacts follow the same rule as groups, using contactMaps and the recorded contact
		// versions.
		for(SyncMappingInfo m : contactServerMappings) {
			int minusId = m.getTempServerId();
			int serverId = m.getServerId();
			int serverVersion = m.getVersion();
			
			String clientId = cache.getDataMap().getContactMaps().get(String.valueOf(minusId));
			int clientVersion = cache.getDataMap().getClientContactIdAndVersions().get(clientId);
			syncMappingCacheManager.updateContactMapping(Integer.valueOf(clientId), serverId, clientVersion, serverVersion);
			logger.debug("sync#updateContactMapping minusId:%0 serverId:%1 clientId:%2 clientVersion:%3 serverVersion:%4", minusId,serverId,clientId,clientVersion,serverVersion);
		}
		logger.debug(" step# getBusinessCardVersion "+ uploadResponse.getBusinessCardVersion());
		// The name card result is handled after all group and contact mappings are stored.
		analysisUploadNameCard(uploadResponse);
	}
}
