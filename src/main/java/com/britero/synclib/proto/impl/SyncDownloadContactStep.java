/*
 * Downloads contacts and groups from the server in batches and hands the raw response bytes to a
 * background DbBatchWorker, which writes them to the local store. onExecute starts the worker and
 * sends one request per package of group and contact ids, with groups before contacts. It then
 * waits for the worker to finish and records its timings in the session stats. The worker's
 * beforeRun hook wipes local data in full-download mode, and its onFinish hook updates the contact
 * cache or the server mappings from the ids the worker produced. requestData also saves the user's
 * business card from the first response that carries one, tracked by the shared firstPackage flag.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.SyncItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.utils.ContactUtils;
import com.britero.pim.share.model.NameAndValue;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.proto.DbBatchWorker;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.SyncDownloadContactCommand;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncDownloadContactProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 同步下载步骤
 *
 */
public class SyncDownloadContactStep extends MappingStepSupport {
	
	/**
	 * A new worker is created on every onExecute call. The anonymous listener and requestData both
	 * reach it through this field, so it must be assigned before start() and before any request is
	 * sent.
	 */
	private DbBatchWorker dbBatchWorker;
	/**
	 * Stays false until a response carrying a business card has been stored; while it is false,
	 * every request asks for the card again and every response is checked for it.
	 */
	private boolean firstPackage = false;
	
	protected SyncDownloadContactStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}
	
	@Override
	protected void onPreExecute(final SyncStepListener syncStepListener) {
		// Prepares the mapping helper before onExecute fills its update lists with group and
		// contact ids.
		helper.mappingSessionInitialize();
	}
	
	@Override
	protected void onExecute(final Session session,
			final SyncStepListener syncStepListener) throws Exception {
		session.getStat().getStorageTime().setStart();
		
		// Only a full download reports the download count to the sync report and to the adapter as
		// client changes.
		if (Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {
			session.getSyncReport().setServerReceive(session.getDownloadList().getTotalCount());
			syncAdapter.numberOfClientChanges(session.getDownloadList().getTotalCount()); // 通知UI
		}
		
		// Passes new ArrayList copies, so the helper does not share the session's id collections.
		helper.putAllToUpdateGroups(new ArrayList<Integer>(session.getDownloadList().getGroupIds()));
		helper.putAllToUpdateContacts(new ArrayList<Integer>(session.getDownloadList().getContactIds()));
		
		// Progress is simulated rather than measured. The first argument is totalCount / 1000.0,
		// so 2500 items give 2.5. Each tick is forwarded as onDownload together with the same
		// total.
		TaskSimulate taskSimulate = new TaskSimulate(session.getDownloadList().getTotalCount() / 1000.0d, session.getDownloadList().getTotalCount());
		taskSimulate.setTaskSimulateListener(new TaskSimulate.TaskSimulateListener() {
			@Override
			public void onProgress(double interval) {
				syncStepListener.onDownload(interval, session.getDownloadList().getTotalCount());
			}
		});
		taskSimulate.setCancelListener(buildCancelListener(session.getControl()));
		
		dbBatchWorker = new DbBatchWorker(syncDataManager, new DbBatchWorker.DbBatchWorkerLisntener() {
			@Override
			public void onFinish(int size) {
				logger.debug("step#dbBatchWorker size:{}", size);
				// A cancelled session skips every cache and mapping update and keeps whatever the
				// worker had already written.
				if (session.isCancel()) {
					return;
				}
				
				Map<Long, IdAndVersion> idMaps = dbBatchWorker.getIdMaps();
				if (session.getDownloadList().getTotalCount() > 0) { // 判断是否需要同步数据
					if (Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {
						checkControl(session);
						// Each server contact id is searched among the values of idMaps by
						// ContactUtils.getIdByValueId. A hit gives the key rid, which is cached
						// with its IdAndVersion and marked ADD. Ids that are not found are
						// skipped.
						for (Integer sid : session.getDownloadList().getContactIds()) {
							Long rid = ContactUtils.getIdByValueId(idMaps, String.valueOf(sid));
							if (rid != null) {
								cacheManager.updateContactCache(rid, idMaps.get(rid), false);
								cacheManager.updateCacheMark(rid, SyncItem.Mark.ADD, SyncMetadata.DataType.CONTACT);
							}
						}
					} else if (Session.SyncMode.SYNC == session.getEnvironment().getSyncMode()   
							|| Session.SyncMode.INCREMENT_UPLOAD == session.getEnvironment().getSyncMode()
							|| Session.SyncMode.INCREMENT_DOWNLOAD == session.getEnvironment().getSyncMode()
							|| Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
						// The other listed modes reconcile server mappings from idMaps instead; a
						// mode not listed here gets no post-processing.
						checkControl(session);
						syncServerMappingModify(idMaps);
					}
				}
			}
			
			@Override
			public DbBatchWorker.RunnerSignal checkStatusSignal() {
				// The worker polls this method. Because CANCEL is set again on every poll while
				// the session is cancelled, it wins even after CAN_STOP has been set.
				if (session.isCancel()) {
					dbBatchWorker.setRunnerSignal(DbBatchWorker.RunnerSignal.CANCEL);
				}
				return dbBatchWorker.getRunnerSignal();
			}
			
			@Override
			public void beforeRun() {
				syncStepListener.onClear();
				session.getStat().getDataRemoveTime().setStart();
				
				syncStepListener.setTaskPercent(100); // 直接进入下一步
				// 判断是下载同步、同步还是初始化同步
				if (Session.SyncMode.DOWNLOAD == session.getEnvironment().getSyncMode()) {
					// In full-download mode, all mappings, the groups of the default account and
					// the contacts of the device account are removed before the worker writes
					// anything. Downloaded items therefore land in an empty store. Listeners are
					// then told that the data changed. Other modes keep their local data.
					syncMappingManager.removeAllMappings();
					
					syncDataManager.batchDeleteGroupsFromDefaultAccount(); // 清除所有分组
					Device.Account account = syncContactQueryFactory.getAccount();
					syncDataManager.batchDeleteContacts(new NameAndValue<String>(account.getName(), account.getType())); // 清除所有联系人
					
					syncStepListener.onNotifyDataChanged();
				} else if (Session.SyncMode.SYNC == session.getEnvironment().getSyncMode()) {
					// DO NOTHING
				} else if (Session.SyncMode.SLOW_SYNC == session.getEnvironment().getSyncMode()) {
					// DO NOTHING
				}
				session.getStat().getDataRemoveTime().setEnd();
			}
			
			@Override
			public void onProgress(double interval) {
			}
		});
		dbBatchWorker.setTaskSimulate(taskSimulate);
		
		dbBatchWorker.start();
		
		// These are working copies: next() removes each id as it hands it out, which leaves the
		// session's download list intact for onFinish.
		final Set<Integer> groupSummary = new HashSet<Integer>();
		final Set<Integer> contactSummary = new HashSet<Integer>();
		groupSummary.addAll(session.getDownloadList().getGroupIds());
		contactSummary.addAll(session.getDownloadList().getContactIds());
		logger.debug("step#syncDownload summary - group:{} contats:{}", groupSummary.size(), contactSummary.size());
		
		if (session.getDownloadList().getTotalCount() > 0) {
			// Runs only when there is something to download. Ids are drawn from the two sets, all
			// groups before any contact, and each package that reaches each() becomes one request;
			// 2000 is the value handed to build.
			new SplitPackageBuilder<com.britero.synclib.proto.model.SyncItem<com.britero.synclib.proto.model.SyncItem.SyncType>>(buildCancelListener(session.getControl())) {
				
				@Override
				protected com.britero.synclib.proto.model.SyncItem<com.britero.synclib.proto.model.SyncItem.SyncType> next() {
					checkControl(session);
					
					if (groupSummary.size() > 0) {
						Iterator<Integer> iter = groupSummary.iterator();
						if (iter.hasNext()) {
							Integer id = iter.next();
							iter.remove();
							return new com.britero.synclib.proto.model.SyncItem<com.britero.synclib.proto.model.SyncItem.SyncType>(String.valueOf(id), com.britero.synclib.proto.model.SyncItem.SyncType.GROUP);
						}
					}
					
					if (contactSummary.size() > 0) {
						Iterator<Integer> iter = contactSummary.iterator();
						if (iter.hasNext()) {
							Integer id = iter.next();
							iter.remove();
							return new com.britero.synclib.proto.model.SyncItem<com.britero.synclib.proto.model.SyncItem.SyncType>(String.valueOf(id), com.britero.synclib.proto.model.SyncItem.SyncType.CONTACT);
						}
					}
					
					return null;
				}
				
				@Override
				protected boolean forceChangePackage() {
					return false;
				}
				
				@Override
				protected void each(List<com.britero.synclib.proto.model.SyncItem<com.britero.synclib.proto.model.SyncItem.SyncType>> lst) {
					checkControl(session);
					
					logger.debug("step#syncDownload each:{}", lst.size());
					
					SyncDownloadContactProto.SyncDownloadContactRequest.Builder requestBuilder = SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder();
					for (com.britero.synclib.proto.model.SyncItem<com.britero.synclib.proto.model.SyncItem.SyncType> item : lst) {
						// Ids travel as strings inside SyncItem and are parsed back to integers
						// here. The type tag sends each id to either the group list or the contact
						// list of the request.
						if (com.britero.synclib.proto.model.SyncItem.SyncType.GROUP == item.getValue()) {
							requestBuilder.addGroupId(Integer.valueOf(item.getId()));
						} else if (com.britero.synclib.proto.model.SyncItem.SyncType.CONTACT == item.getValue()) {
							requestBuilder.addContactId(Integer.valueOf(item.getId()));
						}
					}
					
					requestData(session, requestBuilder);
				}
				
			}.build(2000);
		}else if (session.getDownloadList().isHasDownloadMycard()){
			// When no ids are pending but the business card is wanted, an empty request is still
			// sent, so prepare can set the card flag and the card in the response can be stored.
			SyncDownloadContactProto.SyncDownloadContactRequest.Builder requestBuilder = SyncDownloadContactProto.SyncDownloadContactRequest.newBuilder();
			requestData(session, requestBuilder);
			
		}
		
		if (!session.isCancel()) {
			Exception checkException = null;
			boolean findException = false;
			try {
				// Polls every 300 ms until the worker reports a count, finds an error, or the
				// session is cancelled. When nothing was downloaded, the loop is skipped at once.
				while((session.getDownloadList().getTotalCount() > 0 && dbBatchWorker.getCount() == 0) && dbBatchWorker.isFoundError() == false && session.isCancel() == false) {
					Thread.sleep(300);
				}
			} catch (Exception e) {
				checkException = e;
				findException = true;
			} finally {
				// The finally block signals CAN_STOP and joins the worker even if the sleep was
				// interrupted. Only after that does it rethrow the caught exception, so the worker
				// thread has ended before the exception propagates.
				Thread.sleep(600);
				dbBatchWorker.setRunnerSignal(DbBatchWorker.RunnerSignal.CAN_STOP);
				dbBatchWorker.join();
				if (findException) {
					throw checkException;
				}
			}
		}
		
		// Runs after join, so the worker's final state and its storage times are complete when
		// they are read.
		checkDbBathcWorker(dbBatchWorker);
		
		session.getStat().setGroupStorageTimes(dbBatchWorker.getGroupStorageTimes());
		session.getStat().setContactStorageTimes(dbBatchWorker.getContactStorageTimes());
		
		session.getStat().getStorageTime().setEnd();
	}
	
	@Override
	protected void onDispatchMapping(final SyncStepListener syncStepListener) {
		
	}
	
	@Override
	protected void onComplete(SyncStepListener syncStepListener) {
		
	}
	
	private void requestData(final Session session,
			final SyncDownloadContactProto.SyncDownloadContactRequest.Builder requestBuilder) {
		checkControl(session);
		
		// Every call builds a fresh packet and command. After execute returns, its serialize,
		// execute and deserialize times are appended to the session stats.
		Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncDownloadContactUrl());
		SyncDownloadContactCommand command = new SyncDownloadContactCommand(syncManager, getHttpTemplate(), packet);
		command.setAdapter(new CommandAdapter<SyncDownloadContactProto.SyncDownloadContactRequest, SyncDownloadContactProto.SyncDownloadContactResponse>() {
				@Override
				public SyncDownloadContactProto.SyncDownloadContactRequest prepare() {
					// The card flag is set only until a card has been stored; later requests leave
					// the field unset.
					if (!firstPackage) {
						requestBuilder.setIsRequestBusinessCard(session.getDownloadList().isHasDownloadMycard());
					}
					
					return requestBuilder.build();
				}
				
				@Override
				public void onComplete(SyncDownloadContactProto.SyncDownloadContactResponse response) {
				}

				@Override
				public void onComplete(byte[] bytes) {
					checkControl(session);
					
					// The raw bytes are queued for the worker before they are parsed here, so
					// contact storage does not depend on the card handling below. Parse or card
					// errors are printed and swallowed.
					DbBatchWorker.GroupAndConatct groupAndConatct = new DbBatchWorker.GroupAndConatct();
					groupAndConatct.setBytes(bytes);
					dbBatchWorker.pushToQuene(groupAndConatct);
					
					logger.debug("step#syncDownload pushToQuene - bytesLength:{}", groupAndConatct.getBytes().length);
					
					try {
						SyncDownloadContactProto.SyncDownloadContactResponse response = SyncDownloadContactProto.SyncDownloadContactResponse.parseFrom(bytes);
						if (!firstPackage) {
							ContactProto.Contact contactProto = response.getBusinessCard();
							if (response.hasBusinessCard() && session.getDownloadList().isHasDownloadMycard()) {
							NameCard nameCard = syncMediaFileManager.findNameCard();
							Contact contact = syncDataManager.transformNamecard(contactProto);
							if (nameCard == null) {
								nameCard = new NameCard();
							}
								nameCard.setContact(contact);
								logger.debug("step# getVersion "+contact.getVersion());
								// The stored version joins the name card version and the contact
								// version with '#'; for example, 3 and 8 give "3#8".
								syncManager.setMycardVersion(nameCard.getNameCardVersion()+"#"+contact.getVersion());
							syncMediaFileManager.saveNameCardFile(nameCard);
							firstPackage = true;
							}
						}
						
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
		});
		command.setCookie(session.getAuthentication());
		command.execute(buildCancelListener(session.getControl()));
		
		session.getStat().getSerializeTimes().add(command.getSerializeTime());
		session.getStat().getExecuteTimes().add(command.getExecuteTime());
		session.getStat().getDeserializeTimes().add(command.getDeserializeTime());
		session.getStat().getExecuteTotalTimes().add(command.getExecuteTotalTime());
	}
	
}
