/*
 * Runs the upload-then-download phase of a two-way sync of address book groups and contacts.
 * onExecute fills the client counts of the session report, records the ids of unchanged and
 * modified items for a summary, then drains the group changes and the contact changes in that
 * order, turning each batch into one upload request sent by sendUploadPackage. Created items
 * travel under keys taken from the helper's client mappings, so contacts can refer to groups
 * created in the same run. The upload that brings the current count up to the total is flagged as
 * the last and carries the summary; afterwards the inherited mapping and download steps run and
 * the server counts are reported.
 */
package com.evlevio.pim.proto.impl;

import android.database.Cursor;

import com.evlevio.pim.cache.model.ContactCacheItem;
import com.evlevio.pim.cache.model.GroupCacheItem;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.proto.ProgressListener;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.SyncCommand;
import com.evlevio.pim.proto.model.IdAndVersion;
import com.evlevio.pim.proto.model.SyncData;
import com.evlevio.pim.proto.model.SyncItem;
import com.evlevio.pim.proto.model.SyncItem.SyncMode;
import com.evlevio.pim.proto.model.SyncMapping;
import com.google.inject.Inject;
import com.galdador.foundation.lang.utils.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.pimserver.share.model.SyncMetadata;

import dalvavex.proto.ContactProto.Contact;
import dalvavex.proto.ContactProto.Group;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.SyncUploadContactProto.SyncMappingInfo;
import dalvavex.proto.message.SyncUploadContactProto.SyncSummary;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest.Builder;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SyncStep extends MappingStepSupport {
	/**
	 * Built by initSummary at the start of each run and read by pushSummary when the last package
	 * is sent, so initSummary must run before any call to sendUploadPackage.
	 */
	private Summary summary;

	@Inject
	protected SyncStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void onPreExecute(SyncListener syncListener) {
		// Resets the helper's mapping state before onExecute fills it with keys for created items.
		helper.mappingSessionInitialize();
	}

	@Override
	protected void onDispatchMapping(SyncListener syncListener) {

	}

	@Override
	protected void onExecute(final Session session, final SyncListener syncListener) throws Exception {
		syncListener.setTaskPercent(30);
		SyncData groupSync = syncDataManager.getGroupSyncData();
		SyncData contactSync = syncDataManager.getContactSyncData();
		// Client counts come from the list sizes before anything is uploaded: for example 2 group
		// and 3 contact creates, 1 modify and 0 removes give add 5, update 1, delete 0 and sent 6.
		session.getSyncReport().setClientAdd(groupSync.getCreateList().size() + contactSync.getCreateList().size());
		session.getSyncReport().setClientUpdate(groupSync.getModifyList().size() + contactSync.getModifyList().size());
		session.getSyncReport().setClientDelete(groupSync.getRemoveList().size() + contactSync.getRemoveList().size());
		session.getSyncReport().setClientSent(session.getSyncReport().getClientAdd() + session.getSyncReport().getClientUpdate()
				+ session.getSyncReport().getClientDelete());

		// Must precede both branches below, because even the empty-upload path goes through
		// sendUploadPackage, which may push the summary.
		initSummary(groupSync, contactSync);
		helper.createCounter(groupSync.getTotalCount() + contactSync.getTotalCount(), 1);
		// With nothing to upload, one empty request is still sent; sendUploadPackage decides
		// whether it is flagged as the last one.
		if (groupSync.getTotalCount() == 0 && contactSync.getTotalCount() == 0) {
			syncListener.onUpload(0, 1);
			sendUploadPackage(SyncUploadContactProto.SyncUploadContactRequest.newBuilder(), session, syncListener);
		} else {
			ProgressListener progressListener = new ProgressListener() {
				public void onProgress(int size, int total) {
					// Reports one percent of the helper total, truncated to an int: a total of 250
					// gives onUpload(2, 250), and any total below 100 gives 0.
					int count = helper.getTotalCount();
					syncListener.onUpload((int) (count * 0.01), count);
				}
			};
			BaseStep.SimulateProgress simulateProgress = buildSimulateProgress(progressListener, session.getControl());
			simulateProgress.start();

			// Groups go first so that groups created in this run are already in the client group
			// mapping when contact group ids are rewritten.
			syncUploadGroup(session, groupSync, syncListener);
			syncUploadContact(session, contactSync, syncListener);
			simulateProgress.stopSimulate();
		}
		syncListener.onUploadFinish();

		// These inherited mapping and download steps run only after every upload package has been
		// sent.
		syncClientMappingCreateOrModify();

		syncDownloadGroup(session.getDownloadList());
		syncDownloadContact(session.getDownloadList());

		syncServerMappingRemove();
		// Server counts are read from the helper totals after the download and removal steps;
		// receive is update plus delete.
		session.getSyncReport().setServerUpdate(helper.getUpdateTotalCount());
		session.getSyncReport().setServerDelete(helper.getDeleteTotalCount());
		session.getSyncReport().setServerReceive(helper.getUpdateTotalCount() + helper.getDeleteTotalCount());
	}

	@Override
	protected void onComplete(SyncListener syncListener) {

	}

	private void syncUploadGroup(final Session session, final SyncData syncData, final SyncListener syncListener) {
		cacheManager.print(syncData.getSames(), SyncMetadata.DataType.GROUP);
		cacheManager.print(syncData.getCreateList(), SyncMetadata.DataType.GROUP);
		cacheManager.print(syncData.getModifyList(), SyncMetadata.DataType.GROUP);
		cacheManager.print(syncData.getRemoveList(), SyncMetadata.DataType.GROUP);

		// The lists are drained below by iterator removal, so that happens on this separate
		// SyncData and not on syncData.
		final SyncData temp = new SyncData();
		temp.getSames().addAll(syncData.getSames());
		temp.getCreateList().addAll(syncData.getCreateList());
		temp.getModifyList().addAll(syncData.getModifyList());
		temp.getRemoveList().addAll(syncData.getRemoveList());
		new SplitPackageBuilder<SyncItem<SyncMode>>(buildCancelListener(session.getControl())) {
			// Hands out one item per call, creates first, then modifies, then removes, removing it
			// from temp; null once all three are empty. Each call also checks the session control
			// and reports progress.
			protected SyncItem<SyncMode> next() {
				checkControl(session.getControl());
				syncListener.onUpload(1, helper.getTotalCount());
				if (temp.getCreateList().size() > 0) {
					Iterator<Long> iter = temp.getCreateList().iterator();
					if (iter.hasNext()) {
						Long s = iter.next();
						iter.remove();
						// A created group is registered in the client group mapping and travels
						// under the returned key instead of its client id; each() sees that key as
						// a negative id and maps it back.
						String key = helper.putToClientGroupMapping(String.valueOf(s));
						return new SyncItem<SyncMode>(key, SyncMode.CREATE);
					}
				}
				if (temp.getModifyList().size() > 0) {
					Iterator<Long> iter = temp.getModifyList().iterator();
					if (iter.hasNext()) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<SyncMode>(s.toString(), SyncMode.MODIFY);
					}
				}
				if (temp.getRemoveList().size() > 0) {
					Iterator<Long> iter = temp.getRemoveList().iterator();
					if (iter.hasNext()) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<SyncMode>(s.toString(), SyncMode.REMOVE);
					}
				}

				return null;
			}

			protected boolean forceChangePackage() {
				return false;
			}

			protected void each(List<SyncItem<SyncMode>> lst) {
				checkControl(session.getControl());
				// Declared outside the loop; REMOVE items never assign or read it.
				Group.Builder group = null;
				Builder uploadBuilder = SyncUploadContactRequest.newBuilder();
				for (SyncItem<SyncMode> item : lst) {
					if (SyncMode.REMOVE != item.getValue()) {
						int id = Integer.valueOf(item.getId());
						logger.debug("step#each group itemId:{}", id);
						int clientId = id;
						// Negative ids are mapping keys of created groups and are resolved back to
						// the client id so the row can be read.
						if (id < 0) {
							clientId = Integer.valueOf(helper.getClientGroupMappingByKey(String.valueOf(id)));
							logger.debug("step#each group itemMinusId:{}", clientId);
						}
						Cursor cursor = addressBookManager.findGroupCursorById(String.valueOf(clientId));

						// Reads the single cursor row into a group builder; the CREATE branch
						// looks up the builder's serverId as a mapping value, so at this point
						// that field holds the client id.
						group = (Group.Builder) CursorTemplate.one(cursor, new CursorCallback() {
							public Object doInCursor(CursorAdapter cursor) {
								return syncDataManager.createGroupProto(cursor);
							}
						});
					}
					// Looked up for every item, but only MODIFY reads it, taking the server id
					// from the cache item.
					GroupCacheItem cacheItem = cacheManager.getGroupCacheItem(Long.valueOf(item.getId()));
					switch (item.getValue()) {
					case CREATE:
						// 新建项以映射中的临时负数id作为serverId上传
						String minusId = helper.getClientGroupMappingByValue(String.valueOf(group.getServerId()));
						group.setServerId(Integer.valueOf(minusId));
						logger.debug("step#modifyGroup atCREATE version:{} id:{}", group.getVersion(), group.getServerId());
						uploadBuilder.addGroupAdd(group);
						break;
					case MODIFY:
						group.setServerId(Integer.valueOf(cacheItem.getId()));
						logger.debug("step#modifyGroup atMODIFY version:{} id:{}", group.getVersion(), group.getServerId());
						uploadBuilder.addGroupUpd(group);
						break;
					case REMOVE:
						// A removed item has no row to read, so the server id to delete comes from
						// the stored sync mapping of its client id.
						SyncMapping mapping = syncMappingManager.getSyncMappingByClientId(item.getId(), SyncMapping.DataType.GROUP);
						if (mapping != null) {
							uploadBuilder.addGroupDel(Integer.valueOf(mapping.getServerId()));
						} else {
							logger.error("step#unfind mapping {}", item.getId());
							// An unmapped removal adds nothing to the request, so it is counted
							// here; otherwise the current count could never reach the total and no
							// package would be flagged as the last.
							helper.increateCurrentCount(1);
						}
						break;
					}
				}
				// Each batch becomes exactly one request, even when every item in it was skipped.
				sendUploadPackage(uploadBuilder, session, syncListener);
			}
		}.build(95);
	}

	private void syncUploadContact(final Session session, final SyncData syncData, final SyncListener syncListener) {
		cacheManager.print(syncData.getSames(), SyncMetadata.DataType.CONTACT);
		cacheManager.print(syncData.getCreateList(), SyncMetadata.DataType.CONTACT);
		cacheManager.print(syncData.getModifyList(), SyncMetadata.DataType.CONTACT);
		cacheManager.print(syncData.getRemoveList(), SyncMetadata.DataType.CONTACT);

		final SyncData temp = new SyncData();
		temp.getSames().addAll(syncData.getSames());
		temp.getCreateList().addAll(syncData.getCreateList());
		temp.getModifyList().addAll(syncData.getModifyList());
		temp.getRemoveList().addAll(syncData.getRemoveList());
		new SplitPackageBuilder<SyncItem<SyncMode>>(buildCancelListener(session.getControl())) {
			protected SyncItem<SyncMode> next() {
				checkControl(session.getControl());
				syncListener.onUpload(1, helper.getTotalCount());
				if (temp.getCreateList().size() > 0) {
					Iterator<Long> iter = temp.getCreateList().iterator();
					if (iter.hasNext()) {
						Long s = iter.next();
						iter.remove();
						// As for groups, a created contact is uploaded under its mapping key and
						// resolved back in each().
						String key = helper.putToClientContactMapping(String.valueOf(s));
						return new SyncItem<SyncMode>(key, SyncMode.CREATE);
					}
				}
				if (temp.getModifyList().size() > 0) {
					Iterator<Long> iter = temp.getModifyList().iterator();
					if (iter.hasNext()) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<SyncMode>(s.toString(), SyncMode.MODIFY);
					}
				}
				if (temp.getRemoveList().size() > 0) {
					Iterator<Long> iter = temp.getRemoveList().iterator();
					if (iter.hasNext()) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<SyncMode>(s.toString(), SyncMode.REMOVE);
					}
				}

				return null;
			}

			protected boolean forceChangePackage() {
				return false;
			}

			protected void each(List<SyncItem<SyncMode>> lst) {
				checkControl(session.getControl());
				Contact.Builder contact = null;
				Builder uploadBuilder = SyncUploadContactRequest.newBuilder();
				for (SyncItem<SyncMode> item : lst) {
					if (SyncMode.REMOVE != item.getValue()) {
						int id = Integer.valueOf(item.getId());
						int clientId = id;
						logger.debug("step#each contact itemId:{}", id);
						if (id < 0) {
							clientId = Integer.valueOf(helper.getClientContactMappingByKey(String.valueOf(id)));
							logger.debug("step#each contact itemMinusId:{}", clientId);
						}
						contact = syncDataManager.createContactProtoById(clientId);
						// A contact whose proto cannot be built is dropped from this package. It
						// adds nothing to the request count, so it is counted here to keep the
						// current count in step with the item total.
						if (contact == null) {
							helper.increateCurrentCount(1);
							continue;
						}
						// Group ids are rewritten to ids the server knows: a positive client group
						// id becomes its cached server id or, when that is blank, the key of a
						// group created in this run; negative ids are already keys and pass
						// through; zero is dropped. For example [4, -2, 0], with group 4 cached
						// under server id 17, becomes [17, -2].
						if (contact.getGroupIdCount() > 0) {
							List<Integer> ids = new ArrayList<Integer>();
							for (int cid : contact.getGroupIdList()) {
								if (cid > 0) {
									GroupCacheItem groupCacheItem = cacheManager.getGroupCacheItem((long) cid);
									if (StringUtils.isNotBlank(groupCacheItem.getId())) {
										ids.add(Integer.valueOf(groupCacheItem.getId()));
										continue;
									}
									String key = helper.getClientGroupMappingByValue(String.valueOf(cid));
									ids.add(Integer.valueOf(key));
								} else if (cid < 0) {
									ids.add(cid);
								}
							}
							// The old list is replaced only after every id has been mapped.
							contact.clearGroupId();
							contact.addAllGroupId(ids);
						}
					}

					// Only MODIFY reads this cache item, for the contact's server id.
					ContactCacheItem contactCacheItem = cacheManager.getContactCacheItem(Long.valueOf(item.getId()));
					switch (item.getValue()) {
					case CREATE:
						// 新建项以映射中的临时负数id作为serverId上传
						String minusId = helper.getClientContactMappingByValue(String.valueOf(contact.getServerId()));
						contact.setServerId(Integer.valueOf(minusId));
						logger.debug("step#modifyContact atCREATE version:{} id:{}", contact.getVersion(), contact.getServerId());
						uploadBuilder.addContactAdd(contact);
						break;
					case MODIFY:
						contact.setServerId(Integer.valueOf(contactCacheItem.getId()));
						logger.debug("step#modifyContact atMODIFY version:{} id:{}", contact.getVersion(), contact.getServerId());
						uploadBuilder.addContactUpd(contact);
						break;
					case REMOVE:
						SyncMapping mapping = syncMappingManager.getSyncMappingByClientId(item.getId(), SyncMapping.DataType.CONTACT);
						// Same rule as for groups: without a mapping there is no server id to
						// delete, and the item is counted directly at 317.
						if (mapping != null) {
							uploadBuilder.addContactDel(Integer.valueOf(mapping.getServerId()));
						} else {
							logger.error("step#unfind mapping {}", item.getId());
							helper.increateCurrentCount(1);
						}
						break;
					}
				}
				// The batch is sent even if all its contacts were dropped.
				sendUploadPackage(uploadBuilder, session, syncListener);
			}
		}.build(95);
	}

	/**
	 * Counts only add, update and delete entries; sync summaries never count toward the item
	 * total.
	 */
	private int getSyncUploadTotalCount(final Builder request) {
		return request.getGroupAddCount() + request.getGroupUpdCount() + request.getGroupDelCount() + request.getContactAddCount() + request.getContactUpdCount() + request.getContactDelCount();
	}

	/**
	 * Sends one upload request and advances the helper's current count and package index. The
	 * request is built lazily in prepare(), after pushSummary may have added the summary, and the
	 * response is handed to parseSyncUploadContactResponse.
	 */
	private void sendUploadPackage(final Builder requestBuilder, final Session session, final SyncListener syncListener) {
		logger.debug("step#sendPacket start");

		boolean noMore = false;
		// This package is the last when it brings the current count to the total: with a total of
		// 10, current 8 and 2 items here, 8 + 2 >= 10, so noMore is true and the summary is
		// attached.
		if ((helper.getCurrentCount() + getSyncUploadTotalCount(requestBuilder)) >= helper.getTotalCount()) {
			noMore = true;
			pushSummary(requestBuilder);
		}
		SyncCommand command = new SyncCommand(syncManager, getHttpTemplate(), new Packet(Packet.MethodType.POST, session.getEnvironment().getSyncUploadContactUrl()));
		command.setAdapter(new CommandAdapter<SyncUploadContactRequest, SyncUploadContactResponse>() {
			public SyncUploadContactRequest prepare() {
				requestToString(requestBuilder);
				return requestBuilder.build();
			}

			public void onComplete(SyncUploadContactResponse response) {
				responseToString(response);
				parseSyncUploadContactResponse(response);
			}
		});
		// The package index and the last-package flag travel with the authentication on the
		// command.
		command.setCookie(session.getAuthentication(), helper.getIndex(), noMore);
		command.execute();

		// A session id returned by the server replaces the stored one, so later packages are sent
		// under it; a blank one leaves it unchanged.
		if (StringUtils.isNotBlank(command.getSessionId())) {
			session.getAuthentication().setSessionId(command.getSessionId());
		}
		// Counts advance only after the request has run, so the next package's last-package test
		// includes this one's items.
		helper.increateCurrentCount(getSyncUploadTotalCount(requestBuilder));
		helper.increatePackageIndex();
		logger.debug("step#sendPacket end");
	}

	/**
	 * Unchanged and modified ids are collected for both types; created and removed items are left
	 * out of the summary.
	 */
	private void initSummary(final SyncData groupSync, final SyncData contactSync) {
		summary = new Summary();
		summary.addAllToGroup(groupSync.getSames());
		summary.addAllToGroup(groupSync.getModifyList());

		summary.addAllToContact(contactSync.getSames());
		summary.addAllToContact(contactSync.getModifyList());
	}

	/**
	 * Turns the collected client ids into server id and version pairs for the request. A repeated
	 * pair in either type logs an error and calls throwNeedSlowSyncException instead of sending a
	 * summary with duplicates.
	 */
	private void pushSummary(final Builder builder) {
		Set<IdAndVersion> groupSummarys = new HashSet<IdAndVersion>();
		Set<IdAndVersion> contactSummarys = new HashSet<IdAndVersion>();

		for (Long iv : summary.getGroupSummary()) {
			GroupCacheItem item = cacheManager.getGroupCacheItem(iv);
			// Items with no server id in the cache are left out of the summary.
			if (item.getId() != null) {
				IdAndVersion idAndVersion = new IdAndVersion(item.getId(), item.getServerVersion());
				// Duplicate detection relies on how IdAndVersion compares, checked per type.
				if (!groupSummarys.contains(idAndVersion)) {
					groupSummarys.add(idAndVersion);
				} else {
					logger.error("step#pushSummary contains id:{} ver:{}", item.getId(), item.getVersion());
					throwNeedSlowSyncException();
				}
			}
		}

		for (Long iv : summary.getConatctSummary()) {
			ContactCacheItem item = cacheManager.getContactCacheItem(iv);
			if (item.getId() != null) {
				IdAndVersion idAndVersion = new IdAndVersion(item.getId(), item.getServerVersion());
				if (!contactSummarys.contains(idAndVersion)) {
					contactSummarys.add(idAndVersion);
				} else {
					logger.error("step#pushSummary contains id:{} ver:{}", item.getId(), item.getVersion());
					throwNeedSlowSyncException();
				}
			}
		}

		// The string server id is parsed to an int here, so a non-numeric id would fail at this
		// point.
		for (IdAndVersion iv : groupSummarys) {
			builder.addGroupSyncSummary(SyncSummary.newBuilder().setId(Integer.valueOf(iv.getId())).setVersion(iv.getVersion()).build());
			logger.debug("step#summary group - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
		}
		for (IdAndVersion iv : contactSummarys) {
			builder.addContactSyncSummary(SyncSummary.newBuilder().setId(Integer.valueOf(iv.getId())).setVersion(iv.getVersion()).build());
			logger.debug("step#summary contact - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
		}
	}

	/**
	 * Holds the client ids for the final summary; sets, so an id present in both same and modify
	 * lists is kept once.
	 */
	private static class Summary {
		private Set<Long> groupSummary = new HashSet<Long>();

		private Set<Long> conatctSummary = new HashSet<Long>();

		public void addAllToGroup(Set<Long> lst) {
			this.groupSummary.addAll(lst);
		}

		public void addAllToContact(Set<Long> lst) {
			this.conatctSummary.addAll(lst);
		}

		public Set<Long> getGroupSummary() {
			return groupSummary;
		}

		public Set<Long> getConatctSummary() {
			return conatctSummary;
		}
	}

	/**
	 * Writes the request contents to the debug log, grouped into adds, updates and deletes; called
	 * from prepare() just before the request is built.
	 */
	private void requestToString(final Builder request) {
		logger.debug("step#syncUploadContact requestToString=========");
		logger.debug("step#syncUploadContact summary:{}/{}", request.getGroupSyncSummaryCount(), request.getContactSyncSummaryCount());
		logger.debug("step#syncUploadContact client add=========");
		for (Group g : request.getGroupAddList()) {
			logger.debug("step#syncUploadContact group add:{}", g.getServerId());
		}
		for (Contact c : request.getContactAddList()) {
			logger.debug("step#syncUploadContact contact add:{}", c.getServerId());
		}
		logger.debug("step#syncUploadContact client add=========");
		logger.debug("step#syncUploadContact client upd=========");
		for (Group g : request.getGroupUpdList()) {
			logger.debug("step#syncUploadContact group upd:{}", g.getServerId());
		}
		for (Contact c : request.getContactUpdList()) {
			logger.debug("step#syncUploadContact contact upd:{}", c.getServerId());
		}
		logger.debug("step#syncUploadContact client upd=========");
		logger.debug("step#syncUploadContact client del=========");
		for (Integer i : request.getGroupDelList()) {
			logger.debug("step#syncUploadContact group del:{}", i);
		}
		for (Integer i : request.getContactDelList()) {
			logger.debug("step#syncUploadContact contact del:{}", i);
		}
		logger.debug("step#syncUploadContact client del=========");
		logger.debug("step#syncUploadContact requestToString=========");
	}

	/**
	 * Writes the response to the debug log: mapping entries of temporary to real server ids with
	 * versions, then updated and deleted ids for each type.
	 */
	private void responseToString(final SyncUploadContactResponse response) {
		logger.debug("step#syncUploadContact responseToString=========");
		logger.debug("step#syncUploadContact mapping=========");
		for (SyncMappingInfo m : response.getGroupMappingInfoList()) {
			logger.debug("step#syncUploadContact group - {}", String.format("tmpSid:%d sId:%d ver:%d", m.getTempServerId(), m.getServerId(), m.getVersion()));
		}
		for (SyncMappingInfo m : response.getContactMappingInfoList()) {
			logger.debug("step#syncUploadContact contact - {}", String.format("tmpSid:%d sId:%d ver:%d", m.getTempServerId(), m.getServerId(), m.getVersion()));
		}
		logger.debug("step#syncUploadContact mapping=========");
		logger.debug("step#syncUploadContact update=========");
		for (Integer i : response.getUpdatedGroupIdList()) {
			logger.debug("step#syncUploadContact group:{}", i);
		}
		for (Integer i : response.getUpdatedContactIdList()) {
			logger.debug("step#syncUploadContact contact:{}", i);
		}
		logger.debug("step#syncUploadContact update=========");
		logger.debug("step#syncUploadContact del=========");
		for (Integer i : response.getDeletedGroupIdList()) {
			logger.debug("step#syncUploadContact group:{}", i);
		}
		for (Integer i : response.getDeletedContactIdList()) {
			logger.debug("step#syncUploadContact contact:{}", i);
		}
		logger.debug("step#syncUploadContact del=========");
		logger.debug("step#syncUploadContact responseToString=========");
	}
}
