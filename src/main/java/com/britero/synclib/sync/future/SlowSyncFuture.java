/*
 * Reads all local groups and contacts in batches and uploads each batch as one slow-sync packet,
 * then records in the sync report how many items the reader counted. For each batch the closure
 * builds the group and contact entries and leaves out any whose server id was already sent, in
 * this batch or an earlier one. It then sends the packet and applies the reply. The closure keeps
 * its id sets, its running counter and its packet index across batches.
 */
package com.britero.synclib.sync.future;

import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.lang.Closure;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SlowSyncFuture extends SyncFuture {

	public SlowSyncFuture(FutureManagerFactory futureManager, SyncCache syncCache) {
		super(futureManager, syncCache);
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected boolean run() throws Exception {
		final GroupContactReader reader = new GroupContactReader();
		reader.setCancelListener(createCancelListener());
		reader.read(new Closure<List>() {
			// Server ids already added across all batches; a repeated id is logged and left out of
			// the packet.
			private Set<Integer> groupSender = new HashSet<Integer>();
			private Set<Integer> contactSender = new HashSet<Integer>();
			// Items from earlier batches, including skipped duplicates, because lstSize counts the
			// whole list.
			private int counter = 0;
			private int index = 1;
			@Override
			public void execute(final List lst) {
				// After cancellation, later batches are still handed over by the reader but are
				// neither sent nor counted.
				if(!cache.isCancel()){
					final int lstSize = lst.size();
					final UploadContactInfoProto.UploadContactInfoRequest.Builder builder = UploadContactInfoProto.UploadContactInfoRequest.newBuilder();
					if(!lst.isEmpty()) for (Object obj : lst) {
						if(obj instanceof ContactProto.Group.Builder){
							ContactProto.Group.Builder group = buildGroup((ContactProto.Group.Builder) obj);
							if(!groupSender.contains(group.getServerId())){
								groupSender.add(group.getServerId());
								builder.addGroupInfo(group);
							}else{
								logger.debug("sync#foundSameSyncUpload group:%0", group.getServerId());
							}
						}else if(obj instanceof ContactProto.Contact.Builder){
							ContactProto.Contact.Builder contactBuilder = (ContactProto.Contact.Builder) obj;
							contactBuilder = buildContact(contactBuilder);
							if(!contactSender.contains(contactBuilder.getServerId())){
								contactSender.add(contactBuilder.getServerId());
								builder.addContactInfo(contactBuilder);
							}else{
								logger.debug("sync#foundSameSyncUpload contact:%0", contactBuilder.getServerId());
							}
						}
					}
					logger.debug("sync#slowSync sendData index:%0 readerTotalCount:%1 counter:%2 groupSize:%3 contactSize:%4", 
							index, reader.getTotalCount(), counter, builder.getGroupInfoCount(), builder.getContactInfoCount());		
					new SyncStepExecuter<SyncUploadContactProto.SyncUploadContactResponse>() {
						@Override
						protected SyncResponse<SyncUploadContactProto.SyncUploadContactResponse> call() throws Exception {
							uploadNameCard(builder);
							// The flag turns true once this batch reaches the reader's total: with
							// a total of 250 and batches of 100, 100, 50, the third gives 50 + 200
							// >= 250. index++ numbers the packets 1, 2, 3.
							return syncStepManager.slowSync(index++, lstSize + counter >= reader.getTotalCount(), builder.build());
						}
						
						@Override
						protected void onResponse(SyncResponse<SyncUploadContactProto.SyncUploadContactResponse> resp) {
							parseSyncResponse(resp.getBody(), false);
							updateSyncReport(resp.getBody());
							analysisNameCard(resp.getBody());
						}
					}.execute();
					// Runs only after the packet has been sent, so the next batch's flag test
					// includes this batch.
					counter += lstSize;
				}
			}
			
		});
		// Taken from the reader's total, so duplicates left out of the packets are still counted
		// as sent.
		cache.getSyncReport().setClientSent(reader.getTotalCount());
		return true;
	}
}
