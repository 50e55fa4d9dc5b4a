/*
 * Uploads changed contact portraits or the business card portrait, then asks the server which
 * portraits to delete and which to download. doExecute skips the upload in DOWNLOAD and
 * INCREMENT_DOWNLOAD modes. It skips the sync request when the address book holds no contacts. The
 * sync request carries a version summary for each cached contact plus the business card portrait
 * version. Its response removes local photos, replaces the session's portrait id list with the ids
 * to download, and sets the card-download flag.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.contact.model.SyncItem;
import com.britero.foundation.share.model.NameCard;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.SyncPortraitCommand;
import com.britero.synclib.proto.executer.command.UploadPortraitCommand;
import com.britero.synclib.proto.model.SyncData;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.message.SyncPortraitProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.Iterator;
import java.util.Map;

/**
 * 同步头像步骤
 *
 */
public class SyncPortraitStep extends BaseUploadPortraitStep {
	
	/**
	 * The contact count is read at the start of every doExecute; a count of zero suppresses the
	 * portrait sync request.
	 */
	private int contactSize = 0;
	
	protected SyncPortraitStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}
	
	@Override
	protected void doExecute(final Session session,
			final SyncStepListener syncStepListener) throws Exception {
		contactSize = addressBookManager.getAllContactLength();
		if(Session.SyncMode.INCREMENT_DOWNLOAD != session.getEnvironment().getSyncMode() && Session.SyncMode.DOWNLOAD != session.getEnvironment().getSyncMode() )
		{
		
		
		// Preloading progress is forwarded to the listener, and onPreloadingFinish follows once
		// the sync data has been collected.
		SyncData portraitSync = syncDataManager.getPortraitSyncData(new ProgressListener() {
			
			@Override
			public void onProgress(int size, int total) {
				syncStepListener.onPreloading(size, total);
			}
		});
		syncStepListener.onPreloadingFinish();
		
		// 上传联系人头像或名片头像
		
		uploadPortrait(portraitSync, session, syncStepListener);
		
		}

		
		
		if(contactSize>0){//只有当用户通讯录中的联系人数大于0的时候，才去同步头像
			SyncPortraitProto.SyncPortraitRequest.Builder syncPortraitBuilder = buildSyncPortraitRequest(session, syncStepListener);
			
			final SyncPortraitProto.SyncPortraitRequest request = syncPortraitBuilder.build();
			syncPortrait(session, syncStepListener, request);
		}
	}
	
	
	
	
	
	private void uploadPortrait(SyncData syncData,Session session,
			final SyncStepListener syncStepListener) throws Exception{
		
		
		 
		// Only slow sync keeps ids already in the list and appends to them; every other mode
		// starts from an empty list. Ids are narrowed from Long to int with intValue.
		if(Session.SyncMode.SLOW_SYNC !=session.getEnvironment().getSyncMode()){
			session.getDownloadList().getPortraitIds().clear();
			}
		
		
		for (Long sid : syncData.getCreateList()) {
			session.getDownloadList().getPortraitIds().add(sid.intValue());
		}
		for (Long sid : syncData.getModifyList()) {
			session.getDownloadList().getPortraitIds().add(sid.intValue());
		}
		for (Long sid : syncData.getRemoveList()) {
			session.getDownloadList().getPortraitIds().add(sid.intValue());
		}
		/*
		 *查询到需要上传头像的联系人id时才走这里
		 */
		if(session.getDownloadList().getPortraitIds().size()>0){
			executeUploadPortrait(session, syncStepListener);		
		}
		else{
			// 否则只上传名片头像
			executeUploadCardPortrait(session,syncStepListener);
		}
		
	}

	
	private void executeUploadCardPortrait(final Session session,SyncStepListener syncStepListener){
		final UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto.UploadPortraitRequest.newBuilder();
		
		uploadCardPortrait(builder, session);
		if (!builder.hasBusinessCardPortrait()) { // 如果没有名片头像，就不执行上传请求
			logger.debug("step#executeUploadCardPortrait unfinded namecardPortrait");
		}else
		{
			UploadPortraitCommand command = new UploadPortraitCommand(syncManager, getHttpTemplate(), new Packet(Packet.MethodType.POST, session.getEnvironment().getUploadPortraitUrl()));
			command.setAdapter(new CommandAdapter<UploadPortraitProto.UploadPortraitRequest, UploadPortraitProto.UploadPortraitResponse>() {
				
				@Override
				public UploadPortraitProto.UploadPortraitRequest prepare() {
					return builder.build();
				}
				
				@Override
				public void onComplete(UploadPortraitProto.UploadPortraitResponse response) {
					// The upload response is handed to storageNamecard.
					storageNamecard(response);
				}

				@Override
				public void onComplete(byte[] bytes) {
					
				}
			});

			command.setCookie(session.getAuthentication());
			command.execute(buildCancelListener(session.getControl()));
		}
	}
	private void syncPortrait(final Session session,
			final SyncStepListener syncStepListener,
			final SyncPortraitProto.SyncPortraitRequest request) {
		SyncPortraitCommand command = new SyncPortraitCommand(syncManager, getHttpTemplate(), new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncPortraitUrl()));
		command.setAdapter(new CommandAdapter<SyncPortraitProto.SyncPortraitRequest, SyncPortraitProto.SyncPortraitResponse>() {

			@Override
			public void onComplete(SyncPortraitProto.SyncPortraitResponse response) {
				// 处理需要删掉的头像
				for (Integer sid : response.getDeletedPortraitIdList()) {
					// Each deleted server id is resolved to its cache entry. The entry key is the
					// local id whose photo file is removed. Photo id and portrait version are
					// reset to -1, so the next summary reports version 0.
					Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(sid));
					ContactCacheItem item = entry.getValue();
					syncMediaFileManager.removeContactPhoto(entry.getKey());
					
					item.setPhotoId(-1L);
					item.setPortraitVersion(-1);
				}
				
				// Cleared before refilling, so after this call the list holds just the server's
				// download ids.
				session.getDownloadList().getPortraitIds().clear();
				
				
				
				logger.debug("step#  getDownloadPortraitIdList  "+response.getDownloadPortraitIdList().toString()+"  hasP " +
						response.hasIsNeedToDownloadBusinessCardPortrait());
				
				for (Integer sid : response.getDownloadPortraitIdList()) {
					session.getDownloadList().getPortraitIds().add(sid);
				}
				// This stores the value of the card-download field from the response.
				session.getDownloadList().setDownloadMycardP(response.getIsNeedToDownloadBusinessCardPortrait());
			}

			@Override
			public void onComplete(byte[] bytes) {
				
			}

			@Override
			public SyncPortraitProto.SyncPortraitRequest prepare() {
				return request;
			}
			
		});
		
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener(session.getControl()));
	}
	
	private SyncPortraitProto.SyncPortraitRequest.Builder buildSyncPortraitRequest(final Session session,
			final SyncStepListener syncStepListener) {
		SyncPortraitProto.SyncPortraitRequest.Builder builder = SyncPortraitProto.SyncPortraitRequest.newBuilder();
		if (Session.SyncMode.DOWNLOAD != session.getEnvironment().getSyncMode()) { // 初始化同步不需要发送ID
			setupSummary(builder, syncStepListener);
		}
		return builder;
	}
	
	private void setupSummary(SyncPortraitProto.SyncPortraitRequest.Builder builder, SyncStepListener syncStepListener) {
		// Only contacts that have a cache item, are not marked DELETE and have a non-blank server
		// id are summarised; that id is parsed as an integer.
		for (Long rawContactId : cacheManager.findAllRawContactIds(false)) {
			ContactCacheItem item = cacheManager.getContactCacheItem(rawContactId);
			if (item == null || item.getMark() == SyncItem.Mark.DELETE)
					continue;
			if (item != null && StringUtils.isNotBlank(item.getId())) {
				UploadPortraitProto.PortraitSummary summary;
				// Versions of 0 or below, such as the -1 set after a deletion, are sent as 0.
				if (item.getPortraitVersion() > 0) {
					summary = UploadPortraitProto.PortraitSummary.newBuilder()
							.setSid(Integer.valueOf(item.getId()))
							.setPortraitVersion(item.getPortraitVersion()).build();
				} else {
					summary = UploadPortraitProto.PortraitSummary.newBuilder()
							.setSid(Integer.valueOf(item.getId())).setPortraitVersion(0).build();
				}
				logger.debug("step#portraitSummary sid:{} pver:{}", summary.getSid(), summary.getPortraitVersion());
				builder.addPortraitSummary(summary);
				
			}
		}
		String versionP = syncManager.getMycardPVersion();
		NameCard nameCard = syncMediaFileManager.findNameCard();
		if (nameCard !=null ) {
			// A stored card portrait version of -4 is sent as 0, and the card file is rewritten
			// with 0, so later runs fall through to the saved version string.
			if (nameCard.getNameCardPortraitVersion() == -4) {
				builder.setBusinessCardPortraitVersion(0);
				nameCard.setNameCardPortraitVersion(0);
				syncMediaFileManager.saveNameCardFile(nameCard);
			}else // 如果是null,发送0;否则发送保存的名片头像版本
			if (versionP == null) {
				builder.setBusinessCardPortraitVersion(0);
			} else {
				// The saved version string is split on '#' and its second field is sent; for
				// example, "2#5" sends 5.
				int cardPVersionS = Integer.parseInt(versionP.split("#")[1]);
				builder.setBusinessCardPortraitVersion(cardPVersionS);
				logger.debug("step# send cardPVersionS"+cardPVersionS);
			}
		}else {
			// Without a saved name card, version 0 is sent.
			builder.setBusinessCardPortraitVersion(0);
		}
	}
	
}
