/*
 * Sends the server id and version of every locally mapped group and contact to the server in one
 * sync request, then applies the server's reply. run first sums the group and contact counts, so
 * each per-item progress notice carries that total, and it collects groups before contacts. Items
 * are gathered into sets, and sendSummary copies those with a server id into the request builder.
 * While walking contacts, each portrait version is also stored in the cache's portrait summary
 * under its parsed server id.
 */
package com.britero.synclib.sync.future;

import com.britero.foundation.share.model.IdAndVersion;
import com.britero.synclib.sync.model.MappingCache;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;

import dalvavex.proto.message.SyncUploadContactProto;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class IncrementDownloadFuture extends SyncFuture {
	/**
	 * Packet number handed to sync; it starts at 1 and is read before it is incremented, so the
	 * one request sent here goes as packet 1.
	 */
	private int packetIndex = 1;
	private int totalSize;
	/**
	 * Shared between the collecting methods, which fill these sets, and sendSummary, which reads
	 * them.
	 */
	private Set<IdAndVersion> groupSummarys = new HashSet<IdAndVersion>();
     private Set<IdAndVersion> contactSummarys = new HashSet<IdAndVersion>();
	public IncrementDownloadFuture(FutureManagerFactory futureManager, SyncCache syncCache) {
		super(futureManager, syncCache);
	}

	@Override
	protected boolean run() throws Exception {
		Set<MappingCache> groups = syncMappingCacheManager.getGroupCacheList();
		Set<MappingCache> contacts = syncMappingCacheManager.getContactCacheList();
		// With 3 groups and 10 contacts the total is 13, and each of the 13 notices below reports
		// a step of 1.0 out of 13.
		totalSize = groups.size() + contacts.size();
		syncGroup(groups);
		syncContact(contacts);
		return true;
	}

	private void syncGroup(Set<MappingCache> groups) {
		for(MappingCache mapping : groups){
			logger.debug("sync#syncUpload groupSummary id:%0 version:%1", mapping.getServerId(), mapping.getServerVersion());
			groupSummarys.add(new IdAndVersion(mapping.getServerId(), mapping.getServerVersion()));
			cache.notify(SyncCache.SyncNotification.Event.SYNC_UPLOAD, 1.0, totalSize);
		}
	}
	
	private void syncContact(Set<MappingCache> contacts) throws Exception{
		final SyncUploadContactProto.SyncUploadContactRequest.Builder builder = SyncUploadContactProto.SyncUploadContactRequest.newBuilder();
		for(MappingCache mapping : contacts){
			logger.debug("sync#syncUpload contactSummary id:%0 version:%1", mapping.getServerId(), mapping.getServerVersion());
			contactSummarys.add(new IdAndVersion(mapping.getServerId(), mapping.getServerVersion()));
			// A present server id must parse as an integer, otherwise a NumberFormatException ends the
			// sync.
			if(mapping.getServerId() != null){
				cache.getPortraitSummary().getPortraitSummarys().put(Integer.parseInt(mapping.getServerId()), mapping.getServerPortraitVersion());
			}
			cache.notify(SyncCache.SyncNotification.Event.SYNC_UPLOAD, 1.0, totalSize);
		}
		// Runs after both loops, so the request carries all the group and contact summaries at
		// once.
		sendSummary(builder);
		new SyncStepExecuter<SyncUploadContactProto.SyncUploadContactResponse>() {

			@Override
			protected SyncResponse<SyncUploadContactProto.SyncUploadContactResponse> call() throws Exception {
				return syncStepManager.sync(packetIndex++, true, builder.build());
			}

			@Override
			protected void onResponse(SyncResponse<SyncUploadContactProto.SyncUploadContactResponse> resp) throws Exception {
				// A reply that is not ok is dropped, so neither the cache nor the sync report
				// changes.
				if(resp.isOk()){
					parseSyncResponse(resp.getBody(), false);
					updateSyncReport(resp.getBody());
					analysisNameCard(resp.getBody());
				}
			}
		}.execute();
	}

	private void sendSummary(SyncUploadContactProto.SyncUploadContactRequest.Builder builder) {
		Iterator<IdAndVersion> groups = groupSummarys.iterator();
		while(groups.hasNext()){
			IdAndVersion summary = groups.next();
			if(summary.getId() != null){//没有服务器ID的组不发送摘要
				// Integer.valueOf throws NumberFormatException if a present server id is not
				// numeric, which ends the sync.
				builder.addGroupSyncSummary(SyncUploadContactProto.SyncSummary.newBuilder()
						.setId(Integer.valueOf(summary.getId()))
						.setVersion(summary.getVersion()));
				logger.debug("sync#syncUpload groupSummary id:%0 version:%1", summary.getId(), summary.getVersion());
			}
		}
		Iterator<IdAndVersion> contacts = contactSummarys.iterator();
		while(contacts.hasNext()){
			IdAndVersion summary = contacts.next();
			if(summary.getId() != null){//没有服务器ID的联系人不发送摘要
				builder.addContactSyncSummary(SyncUploadContactProto.SyncSummary.newBuilder()
						.setId(Integer.valueOf(summary.getId()))
						.setVersion(summary.getVersion()));
				logger.debug("sync#syncUpload contactSummary id:%0 version:%1", summary.getId(), summary.getVersion());
			}
		}
	}
	
	/**
	 * 检查服务器返回的数据是否没有删除或更新的联系人和组.
	 */
	private boolean checkServerNotChange(SyncUploadContactProto.SyncUploadContactResponse resp){
		return resp.getDeletedContactIdCount() == 0
				&& resp.getUpdatedContactIdCount() == 0
				&& resp.getDeletedGroupIdCount() == 0
				&& resp.getUpdatedGroupIdCount() == 0;
	}
}
