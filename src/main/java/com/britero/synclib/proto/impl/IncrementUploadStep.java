/*
 * Uploads the client's changed groups and then its changed contacts to the server's contact-upload
 * URL, in packets. onExecute fills the sync report, records the ids for the final summary and sets
 * helper's counter, then runs the group pass and the contact pass. Each pass copies its SyncData
 * and feeds a SplitPackageBuilder: next() hands out creates, then modifies, then removes, and
 * each() turns one batch into a request sent by sendUploadPackage. Groups must go first, because
 * contact group ids for groups created in this sync are resolved through the client group mapping
 * that the group pass fills. The passes share helper's current count, total count and package
 * index, plus the isFirst flag and summary.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;

import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.cache.model.GroupCacheItem;
import com.britero.foundation.share.model.IdAndVersion;
import com.britero.foundation.share.model.NameCard;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.exception.StepException;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.Packet.MethodType;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.SyncCommand;
import com.britero.synclib.proto.model.SyncData;
import com.britero.synclib.proto.model.SyncItem;
import com.britero.synclib.proto.model.SyncItem.SyncMode;
import com.britero.synclib.proto.model.SyncMapping;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto.Contact;
import dalvavex.proto.ContactProto.Group;
import dalvavex.proto.message.SyncUploadContactProto.SyncSummary;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactRequest;
import dalvavex.proto.message.SyncUploadContactProto.SyncUploadContactResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * <pre>
 * 上传增量联系人
 * </pre>
 *
 */
public class IncrementUploadStep extends MappingStepSupport {

	/**
	 * Local ids of unchanged and modified groups and contacts. initSummary fills it in onExecute,
	 * and pushSummary reads it when the last packet is built.
	 */
	private Summary summary;
    /**
     * Business-card fields go only on the first packet this instance sends. sendUploadPackage
     * clears the flag, and this class never sets it back.
     */
    private boolean isFirst = true;

	protected IncrementUploadStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void onPreExecute(SyncStepListener l) {
		// Runs before onExecute, so the client mappings that next() fills start from the session
		// set up here.
		helper.mappingSessionInitialize();
	}

	@Override
	protected void onExecute(final Session session, final SyncStepListener l) throws Exception {
		SyncData groupSync = syncDataManager.getGroupSyncData();
		SyncData contactSync = syncDataManager.getContactSyncData();
		// Each report figure adds the group list to the contact list. For example, 2 created
		// groups and 3 created contacts give clientAdd 5.
		session.getSyncReport().setClientAdd(groupSync.getCreateList().size() + contactSync.getCreateList().size());
		session.getSyncReport().setClientUpdate(groupSync.getModifyList().size() + contactSync.getModifyList().size());
		session.getSyncReport().setClientDelete(groupSync.getRemoveList().size() + contactSync.getRemoveList().size());
		// clientSent is add + update + delete. The same sum is passed to syncAdapter on the next
		// line.
		session.getSyncReport().setClientSent(session.getSyncReport().getClientAdd() + session.getSyncReport().getClientUpdate() + session.getSyncReport().getClientDelete());
		this.syncAdapter.numberOfClientChanges(session.getSyncReport().getClientAdd() + session.getSyncReport().getClientUpdate() + session.getSyncReport().getClientDelete());
		initSummary(groupSync, contactSync);
		// sendUploadPackage compares current count plus packet size with this total to spot the
		// last packet.
		helper.createCounter(groupSync.getTotalCount() + contactSync.getTotalCount(), 1);
		// When both totals are zero, this throws with code 0 before any request is sent, so no
		// summary goes out.
		if (groupSync.getTotalCount() == 0 && contactSync.getTotalCount() == 0) {
			throw new StepException(0, "客户端无变化的联系人!");
		}
		syncUploadGroup(session, groupSync, l);
		syncUploadContact(session, contactSync, l);
		// Runs only after every packet of both passes has been sent.
		syncClientMappingCreateOrModify();
		l.onUploadFinish();
	}

	@Override
	protected void onDispatchMapping(SyncStepListener l) {
	}

	@Override
	protected void onComplete(SyncStepListener l) {
	}

	private void syncUploadGroup(final Session session, final SyncData syncData, final SyncStepListener l) {
		// next() removes each item it hands out, so it works on a copy to drain temp rather than
		// the sets in syncData.
		final SyncData temp = new SyncData();
		temp.getSames().addAll(syncData.getSames());
		temp.getCreateList().addAll(syncData.getCreateList());
		temp.getModifyList().addAll(syncData.getModifyList());
		temp.getRemoveList().addAll(syncData.getRemoveList());
		// The builder pulls items from next() until it gets null and passes lists of them to
		// each(). How it cuts the lists, including the 2000 given to build, is up to
		// SplitPackageBuilder.
		new SplitPackageBuilder<SyncItem<SyncItem.SyncMode>>(
				buildCancelListener(session.getControl())) {

			@Override
			protected SyncItem<SyncItem.SyncMode> next() {
				// Checking control on every item lets a cancel take effect between items, not only
				// between packets.
				checkControl(session);
				l.onUpload(1.0, helper.getTotalCount());
				// Each loop returns on its first element, so each call yields one item: all
				// creates first, then all modifies, then all removes.
				if (temp.getCreateList().size() > 0) {
					for (Iterator<Long> iter = temp.getCreateList().iterator(); iter.hasNext();) {
						Long s = iter.next();
						iter.remove();
						// A new group goes out under the key stored in the client group mapping,
						// not its local id. each() maps negative keys back to the row id.
						String key = helper.putToClientGroupMapping(String.valueOf(s));
						return new SyncItem<>(key, SyncItem.SyncMode.CREATE);
					}
				}
				if (temp.getModifyList().size() > 0) {
					for (Iterator<Long> iter = temp.getModifyList().iterator(); iter.hasNext();) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<>(s.toString(), SyncItem.SyncMode.MODIFY);
					}
				}
				if (temp.getRemoveList().size() > 0) {
					for (Iterator<Long> iter = temp.getRemoveList().iterator(); iter.hasNext();) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<>(s.toString(), SyncItem.SyncMode.REMOVE);
					}
				}
				// null tells the builder there are no items left.
				return null;
			}

			@Override
			protected boolean forceChangePackage() {
				// Never asks the builder to close a packet early.
				return false;
			}

			@Override
			protected void each(List<SyncItem<SyncItem.SyncMode>> lst) {
				checkControl(session);
				// Holds the last group loaded. REMOVE items skip loading, and their branch does
				// not read it.
				Group.Builder group = null;
				SyncUploadContactRequest.Builder uploadBuilder = SyncUploadContactRequest
						.newBuilder();
				for (SyncItem<SyncItem.SyncMode> item : lst) {
					if (SyncMode.REMOVE != item.getValue()) {
						// Ids are parsed as int, so a non-numeric or out-of-range id throws
						// NumberFormatException.
						int id = Integer.valueOf(item.getId());
						logger.debug("step#each group itemId:{}", id);
						// 负数ID为新建的组, 需要换回客户端ID
						if (id < 0) {
							id = Integer
									.valueOf(helper.getClientGroupMappingByKey(String.valueOf(id)));
							logger.debug("step#each group itemMinusId:{}", id);
						}
						// Reads a single group row by client id and converts it with
						// createGroupProto.
						Cursor cursor = addressBookManager.findGroupCursorById(String.valueOf(id));
						group = CursorTemplate.one(cursor,
								new Transformer<Cursor, Group.Builder>() {

									@Override
									public Group.Builder transform(Cursor cursor) {
										return syncDataManager.createGroupProto(cursor);
									}

								});
					}
					// For CREATE items the id is the mapping key, so only the MODIFY branch uses
					// this lookup.
					GroupCacheItem cacheItem = cacheManager.getGroupCacheItem(Long.valueOf(item.getId()));
					switch (item.getValue()) {
					case CREATE:
						// The value the proto carries in serverId is looked up by value in the
						// client group mapping. The matching key then replaces it, so the server
						// receives the key as the new group's id.
						String minusId = helper.getClientGroupMappingByValue(String
								.valueOf(group.getServerId()));
						group.setServerId(Integer.valueOf(minusId));
						logger.debug("step#modifyGroup atCREATE version:{} id:{}", group.getVersion(), group.getServerId());
						uploadBuilder.addGroupAdd(group);
						break;
					case MODIFY:
						// A modified group is sent under the server id held in its cache entry.
						group.setServerId(Integer.valueOf(cacheItem.getId()));
						logger.debug("step#modifyGroup atMODIFY version:{} id:{}", group.getVersion(), group.getServerId());
                        uploadBuilder.addGroupUpd(group);
						break;
					case REMOVE:
						// The server id comes from the stored mapping. With no mapping nothing is
						// sent, but the count still moves by one so the last-packet test can reach
						// the total.
						SyncMapping mapping = syncMappingManager.getSyncMappingByClientId(item.getId(), SyncMapping.DataType.GROUP);
						if (mapping != null) {
							uploadBuilder.addGroupDel(Integer.valueOf(mapping.getServerId()));
						} else {
                            logger.error("step#unfind mapping {}", item.getId());
                            helper.increateCurrentCount(1);
                        }
						break;
					default:
						break;
					}
				}
				// Sends one request per batch, even when every item in it was an unmapped removal.
				sendUploadPackage(uploadBuilder, session, l);
			}

		}.build(2000);
	}

	private void syncUploadContact(final Session session, SyncData syncData,
			final SyncStepListener l) {
		// Same copy-then-drain scheme as the group pass, over the contact sets.
		final SyncData temp = new SyncData();
		temp.getSames().addAll(syncData.getSames());
		temp.getCreateList().addAll(syncData.getCreateList());
		temp.getModifyList().addAll(syncData.getModifyList());
		temp.getRemoveList().addAll(syncData.getRemoveList());
		new SplitPackageBuilder<SyncItem<SyncItem.SyncMode>>(
				buildCancelListener(session.getControl())) {

			@Override
			protected SyncItem<SyncItem.SyncMode> next() {
				checkControl(session);
				l.onUpload(1.0, helper.getTotalCount());
				if (temp.getCreateList().size() > 0) {
					for (Iterator<Long> iter = temp.getCreateList().iterator(); iter.hasNext();) {
						Long s = iter.next();
						iter.remove();
						// New contacts are keyed through the client contact mapping, the same way
						// new groups are.
						String key = helper.putToClientContactMapping(String.valueOf(s));
						return new SyncItem<>(key, SyncItem.SyncMode.CREATE);
					}
				}
				if (temp.getModifyList().size() > 0) {
					for (Iterator<Long> iter = temp.getModifyList().iterator(); iter.hasNext();) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<>(s.toString(), SyncItem.SyncMode.MODIFY);
					}
				}
				if (temp.getRemoveList().size() > 0) {
					for (Iterator<Long> iter = temp.getRemoveList().iterator(); iter.hasNext();) {
						Long s = iter.next();
						iter.remove();
						return new SyncItem<>(s.toString(), SyncItem.SyncMode.REMOVE);
					}
				}
				return null;
			}

			@Override
			protected boolean forceChangePackage() {
				return false;
			}

			@Override
			protected void each(List<SyncItem<SyncItem.SyncMode>> lst) {
				checkControl(session);
				Contact.Builder contact = null;
				SyncUploadContactRequest.Builder uploadBuilder = SyncUploadContactRequest
						.newBuilder();
				//逐个查询联系人
				for (SyncItem<SyncItem.SyncMode> item : lst) {
					if (SyncItem.SyncMode.REMOVE != item.getValue()) {
						int id =Integer.valueOf(item.getId());
						logger.debug("step#each contact itemId:{}", id);
						if (id < 0) {
							id =Integer.valueOf(helper.getClientContactMappingByKey(String
									.valueOf(id)));
							logger.debug("step#each contact itemMinusId:{}", id);
						}
						// Builds the contact proto from the local contact id, already mapped back
						// from its key when the id was negative.
						contact = syncDataManager.createPimContactProtoById((long) id)
								.getPlatformContact().toBuilder();
						if (contact == null) {
							continue;
						}
						List<Integer> ids = null;
						//检查组ID
						if (contact.getGroupIdCount() > 0) {
							ids = new ArrayList<>();
							for (int cid : contact.getGroupIdList()) {
								if (cid >0) {
									GroupCacheItem groupCacheItem = cacheManager.getGroupCacheItem(Long.valueOf(cid));
									if (groupCacheItem != null) {
										if (StringUtils.isNotBlank(groupCacheItem.getId())) {
											ids.add(Integer.valueOf(groupCacheItem.getId()));
										} else {
											String key = helper.getClientGroupMappingByValue(String.valueOf(cid));
											ids.add(Integer.valueOf(key));
										}
									}
								} else if (cid < 0) {
									ids.add(Integer.valueOf(cid));
								}
							}
							// Replaces the whole list, so dropped ids are removed from the upload.
							contact.clearGroupId();
							contact.addAllGroupId(ids);
						}
					}
					ContactCacheItem contactCacheItem = null;
					// As with groups, only MODIFY reads this cache entry.
					contactCacheItem = cacheManager.getContactCacheItem(Long.valueOf(item.getId()));
					switch (item.getValue()) {
                        case CREATE:
                            // As for groups, the proto's serverId is swapped for the contact's
                            // mapping key.
                            String minusId = helper.getClientContactMappingByValue(String.valueOf(contact.getServerId()));
                            contact.setServerId(Integer.valueOf(minusId));
                            logger.debug("step#modifyContact atCREATE version:{} id:{}", contact.getVersion(), contact.getServerId());
                            uploadBuilder.addContactAdd(contact);
                            break;
                        case MODIFY:
                            contact.setServerId(Integer.valueOf(contactCacheItem.getId()));
                            logger.debug("step#modifyContact atMODIFY version:{} id:{}",contact.getVersion(), contact.getServerId());
                            uploadBuilder.addContactUpd(contact);
                            break;
                        case REMOVE:
                            // Same rule as groups: an unmapped removal sends nothing but still
                            // advances the count by one.
                            SyncMapping mapping = syncMappingManager.getSyncMappingByClientId(item.getId(), SyncMapping.DataType.CONTACT);
                            if (mapping != null) {
                                uploadBuilder.addContactDel(Integer.valueOf(mapping.getServerId()));
                            } else {
                                logger.error("step#unfind mapping {}", item.getId());
                                helper.increateCurrentCount(1);
                            }
                            break;
                        default:
                            break;
                    }
				}
				sendUploadPackage(uploadBuilder, session, l);
			}

		}.build(2000);
	}

    /**
     * Item count of a request across all six add, update and delete lists. It drives the
     * last-packet test and the count advance after sending.
     */
    private int getSyncUploadTotalCount(SyncUploadContactRequest.Builder request) {
        return request.getGroupAddCount()
                + request.getGroupUpdCount()
                + request.getGroupDelCount()
                + request.getContactAddCount()
                + request.getContactUpdCount()
                + request.getContactDelCount();
    }

    /**
     * On the first call it attaches business-card fields, and on the last packet it adds the
     * summary. It then posts the request, takes any new session id, and advances the counters.
     */
    private void sendUploadPackage(final SyncUploadContactRequest.Builder builder, final Session session, SyncStepListener l) {

        if (isFirst) {
            NameCard nameCard = syncMediaFileManager.findNameCard();
            // With no card found, only version 0 is sent. A card found without a contact sets no
            // card fields.
            if (nameCard == null) {
                builder.setBusinessCardVersion(0);
            } else if (nameCard != null && nameCard.getContact() != null) {
                session.getDownloadList().setHasNamecard(true);
                String version = syncManager.getMycardVersion();
                if (version == null) { //第一次进入，或者没有版本号
                    builder.setBusinessCard(syncDataManager.getMyNameCard());
                    builder.setBusinessCardVersion(0); //上传自己的名片版本号为“0”
                } else {
                    if (nameCard != null ) { //有名片并且有版本号(本地版本号和服务器版本号)
                        // The stored value is "client#server". For "3#8", a card whose version is
                        // now 4 is uploaded with version 8, and a card still at 3 sends only
                        // version 8.
                        String[] versions = version.split("#");
                        int mycardVersionC = Integer.parseInt(versions[0]);
                        int mycardVersionS = Integer.parseInt(versions[1]);

                        logger.debug("step# mycardVersion " + mycardVersionC + " namecard" + nameCard.getContact().getVersion());

                        if (nameCard.getNameCardVersion() != mycardVersionC) { //本地名片版本号有变化
                            builder.setBusinessCard(syncDataManager.getMyNameCard());
                            builder.setBusinessCardVersion(mycardVersionS);  //上传服务器返回的版本号
                        } else {
                            builder.setBusinessCardVersion(mycardVersionS);  //上传服务器返回的版本号
                        }
                    }
                }
            }
        }
        isFirst = false;

		logger.debug("step#sendPacket start");
		boolean noMore = false;
		// Example: total 10, current 8, and this packet holds 2, so 10 >= 10 marks it as the last.
		// The summary rides on it, and noMore goes into the cookie.
		if (helper.getCurrentCount() + getSyncUploadTotalCount(builder) >= helper.getTotalCount()) {
			noMore = true;
			pushSummary(builder);
		}
		SyncCommand command = new SyncCommand(syncManager,
				getHttpTemplate(), new Packet(MethodType.POST,
						session.getEnvironment().getSyncUploadContactUrl()));
		command.setAdapter(new CommandAdapter<SyncUploadContactRequest, SyncUploadContactResponse>() {

			@Override
			public SyncUploadContactRequest prepare() {
				// The request is built only when the command asks for it, after the card and
				// summary fields have been set.
				return builder.build();
			}

			@Override
            public void onComplete(SyncUploadContactResponse response) {
                // The shared response parser runs before the business-card version is handled.
                parseSyncUploadContactResponse(response);

                int cardVersionS = response.getBusinessCardVersion();
                logger.debug("step# resp cardVersion " + cardVersionS);

                // A positive version is stored as "<local card version>#<server version>". When no
                // card exists, a new NameCard supplies the local part.
                if (cardVersionS > 0) { //有新名片
                    NameCard nameCard = syncMediaFileManager.findNameCard();
                    if (nameCard == null ) {
                        nameCard =  new NameCard();
                    }
                    syncManager.setMycardVersion(nameCard.getNameCardVersion() + "#" + cardVersionS);
                } else {
                    // -2 flags the card for download. -1 deletes the local card and stores "0#-1",
                    // which the next parse reads as client 0, server -1. Zero and other negatives
                    // change nothing.
                    switch (cardVersionS) {
                        case -2:
                            session.getDownloadList().setHasDownloadMycard(true);
                            break;
                        case -1:
                            syncMediaFileManager.deleteMycard();  // 名片被删掉
                            syncManager.setMycardVersion("0#-1");  //设置版本号
                            break;
                        default:
                            break;
                    }
                }
                logger.debug(" step#sendUploadPackage version: " + response.getBusinessCardVersion() + " has:" + response.hasBusinessCardVersion());
            }

            @Override
			public void onComplete(byte[] data) {}
		});
		command.setCookie(session.getAuthentication(), helper.getIndex(), noMore);
		command.execute(buildCancelListener(session.getControl()));
		// A non-blank session id from the command replaces the one held by the session's
		// authentication.
		if (StringUtils.isNotBlank(command.getSessionId())) {
			session.getAuthentication().setSessionId(command.getSessionId());
		}
		// Counters move only after execute, so the next packet's last-packet test and cookie index
		// include this one.
		helper.increateCurrentCount(getSyncUploadTotalCount(builder));
		helper.increatePackageIndex();
		logger.debug("step#sendPacket end");
	}

	/**
	 * Only unchanged and modified ids are recorded. Created and removed items never appear in the
	 * summary.
	 */
	private void initSummary(SyncData groupSync, SyncData contactSync) {
		this.summary = new Summary();
		this.summary.addAllToGroup(groupSync.getSames());
		this.summary.addAllToGroup(groupSync.getModifyList());
		this.summary.addAllToContact(contactSync.getSames());
		this.summary.addAllToContact(contactSync.getModifyList());
	}

	/**
	 * Each recorded id is resolved to its cache item, and items without a server id are skipped.
	 * If the set already holds an equal IdAndVersion, this calls throwNeedSlowSyncException.
	 * Otherwise the pairs are added to the request as group and contact summaries, in HashSet
	 * order.
	 */
	private void pushSummary(SyncUploadContactRequest.Builder builder) {
		Set<IdAndVersion> groupSummarys = new HashSet<>();
		Set<IdAndVersion> contactSummarys = new HashSet<>();
		Iterator iterator = summary.getGroupSummary().iterator();
		while(iterator.hasNext()) {
			Long iv = (Long) iterator.next();
			GroupCacheItem item = cacheManager.getGroupCacheItem(iv);
			if (item.getId() != null) {
				IdAndVersion idAndVersion = new IdAndVersion(item.getId(),item.getServerVersion());
				if (!groupSummarys.contains(idAndVersion)) {
					groupSummarys.add(idAndVersion);
				} else {
					logger.error("step#pushSummary contains id:{} ver:{}" , item.getId(), item.getVersion());
					throwNeedSlowSyncException();
				}
			}
		}
		iterator = summary.getConatctSummary().iterator();
		while(iterator.hasNext()) {
			Long iv = (Long) iterator.next();
			ContactCacheItem item = cacheManager.getContactCacheItem(iv);
			if (item.getId() != null) {
				IdAndVersion idAndVersion = new IdAndVersion(item.getId(),item.getServerVersion());
				if (!contactSummarys.contains(idAndVersion)) {
					contactSummarys.add(idAndVersion);
				} else {
					logger.error("step#pushSummary contains id:{} ver:{}" , item.getId(), item.getVersion());
					throwNeedSlowSyncException();
				}
			}
		}
		iterator = groupSummarys.iterator();
		while(iterator.hasNext()) {
			IdAndVersion iv = (IdAndVersion) iterator.next();
			// Server ids are parsed as int when written to the summary.
			builder.addGroupSyncSummary(
					SyncSummary
							.newBuilder()
							.setId(Integer.valueOf(iv.getId()))
							.setVersion(iv.getVersion())
							.build());
			logger.debug("step#summary group - {}", String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
		}
		iterator = contactSummarys.iterator();
		while(iterator.hasNext()) {
			IdAndVersion iv = (IdAndVersion) iterator.next();
			builder.addContactSyncSummary(
					SyncSummary
							.newBuilder()
							.setId(Integer.valueOf(iv.getId()))
							.setVersion(iv.getVersion())
							.build());
			logger.debug("step#summary contact - {}",String.format("id:%s version:%d", iv.getId(), iv.getVersion()));
		}
	}

	/**
	 * Two sets of local ids, so an id listed as both unchanged and modified is recorded once.
	 */
	private static class Summary {
		private Set<Long> groupSummary = new HashSet<>();
		private Set<Long> conatctSummary = new HashSet<>();

		public void addAllToGroup(Set<Long> lst) {
			groupSummary.addAll(lst);
		}

		public void addAllToContact(Set<Long> lst) {
			conatctSummary.addAll(lst);
		}

		public Set<Long> getGroupSummary() {
			return groupSummary;
		}

		public Set<Long> getConatctSummary() {
			return conatctSummary;
		}
	}

}
