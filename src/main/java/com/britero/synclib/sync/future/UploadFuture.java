/*
 * Reads local groups and contacts in batches and uploads each non-empty batch as its own request.
 * Batches are numbered from 1, the first one carries the name card, and a batch is flagged last
 * once the items sent reach the reader's total. Each reply's temporary-id mappings update the
 * stored group and contact mappings. After reading ends, the reader's total is reported and
 * portraits sync if enabled.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.sync.SyncStat;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.ContactProto.Contact;
import dalvavex.proto.ContactProto.Group;
import dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoRequest;
import dalvavex.proto.message.UploadContactInfoProto.UploadContactInfoResponse;

import java.util.Iterator;
import java.util.List;

/**
 * 
 * UploadFuture 
 * 上传本地联系人到服务器
 * 不需要处理头像，此步骤完成后再上传头像
 */
public class UploadFuture extends SyncFuture {
	public UploadFuture(FutureManagerFactory factory, SyncCache cache) {
		super(factory, cache);
	}

	@Override
	protected boolean run() throws Exception {
		final GroupContactReader reader = new GroupContactReader();
		// Lets the reader stop between batches as soon as the sync cache is cancelled.
		reader.setCancelListener(new CancelListener(){
			@Override
			public boolean cancel() {
				return cache.isCancel();
			}
		});
		
		reader.read(new Closure<List>(){
			// The closure instance lives across all batches: counter holds items already sent and
			// index holds the next batch number.
			private int counter = 0;
			private int index = 1;
			@Override
			public void execute(final List lst) {
				// An empty batch is skipped without using up a batch number.
				if(lst.isEmpty()) return ;
				final int lstSize = lst.size();
				final UploadContactInfoRequest.Builder builder = UploadContactInfoRequest.newBuilder();
				
                Iterator iterator = lst.iterator();
                while(iterator.hasNext()) {
                	// A cancel while converting drops the whole batch, so no partial request is
                	// sent.
                	if(cache.isCancel()) return ;
                	Object o = iterator.next();
                	// Only Group.Builder and Contact.Builder items are added; anything else in the
                	// batch is passed over.
                	if(o instanceof Group.Builder) {
                		Group.Builder cgroup = (Group.Builder) o;
                		builder.addGroupInfo(buildGroup(cgroup));
                	}else if(o instanceof Contact.Builder) {
                		final Contact.Builder ccontact = (Contact.Builder) o;
                		builder.addContactInfo(buildContact(ccontact));
                	}
                }
                
                // The name card goes only with the first batch sent.
                if(index == 1)
                	uploadNameCard(builder);
                
                if(!cache.isCancel()) {
                	new SyncStepExecuter<UploadContactInfoResponse>() {

        				@Override
        				protected SyncResponse<UploadContactInfoResponse> call()
        						throws Exception {
        					SyncStat syncStat = new SyncStat();
        					// The last flag holds once earlier items plus this batch reach the
        					// total. For a total of 250 sent in batches of 100, 100 and 50, the
        					// third batch gives 200 + 50 = 250, so it is last. index is
        					// incremented after use, hence index-1 in the log.
        					SyncResponse<UploadContactInfoResponse> syncResponse = syncStepManager.uploadContact(index++, lstSize+counter >= reader.getTotalCount(), builder.build());
        					syncStat.end("uploadGroupAndContactToPlatform index:"+(index-1));
        					return syncResponse;
        				}

        				@Override
        				protected void onResponse(SyncResponse<UploadContactInfoResponse> response) throws Exception {
        					SyncStat syncStat = new SyncStat();
        					UploadContactInfoResponse body = response.getBody();
        					parserUploadResponse(body);
        					syncStat.end("parseUploadReponse");
        				}
        			}.execute();
        			// counter advances only when the batch was sent, so cancelled batches never
        			// count toward the last flag.
        			counter += lstSize;
                }
			}
			
			/**
			 * 解析返回数据映射 
			 */
			private void parserUploadResponse(UploadContactInfoResponse uploadResponse) {
				// Maps temporary ids back to client ids and versions in the same way as after a
				// single upload. Both cache maps must already hold the client id for every mapping
				// returned.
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
				analysisUploadNameCard(uploadResponse);
			}
		});
		// The reported total is the reader's full count, even if cancelling stopped some batches.
		cache.getSyncReport().setClientSent(reader.getTotalCount());
		if(syncAdapter.enablePortraitSync()) {
			//头像处理
			syncPortrait();
		}
		return true;
	}
}
