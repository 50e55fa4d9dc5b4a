/*
 * Performs a slow sync: every local group and contact id is read from the cache manager, each
 * item's id is replaced by a mapping id from the helper, and the items are sent to the slow-sync
 * URL in split packages. Groups, then contacts, are downloaded, and mappings the server removed
 * are pruned. The helper holds the shared state (total count, current count, package index) that
 * sendPacket uses to mark the last package and advances after each send. onDispatchMapping then
 * writes the mappings while reporting writing progress.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.share.model.NameCard;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.SlowSyncCommand;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.SyncUploadContactProto;
import dalvavex.proto.message.UploadContactInfoProto;

import java.util.ArrayList;
import java.util.List;

public class SlowSyncStep extends MappingStepSupport {

	protected SlowSyncStep(HttpTemplateFactory httpTemplate) {
		super(httpTemplate);
	}

	@Override
	protected void onPreExecute(SyncStepListener syncStepListener) {
		helper.mappingSessionInitialize();
	}

	@Override
	protected void onExecute(final Session session, final SyncStepListener syncStepListener) {
		syncStepListener.setTaskPercent(30);

		List<Long> groupIds = cacheManager.findAllGroupIds(false);
		List<Long> contactIds = cacheManager.findAllRawContactIds(false);

		// The total is the number of groups plus contacts; sendPacket compares it with the running
		// count to flag the last package.
		helper.createCounter(groupIds.size() + contactIds.size(), 1);

		session.getSyncReport().setClientSent(helper.getTotalCount());

		session.getDownloadList().getPortraitIds().clear();
		for (int i = 0; i < contactIds.size(); i++) {
			session.getDownloadList().getPortraitIds().add(contactIds.get(i).intValue());
		}

		// With nothing to upload, the else branch still sends one packet so the server receives
		// the name card (if any) and the session is opened.
		if (helper.getTotalCount() > 0) {
			final GroupAndContactReader reader = new GroupAndContactReader(groupIds, contactIds);

			new SplitPackageBuilder(buildCancelListener(session.getControl())) {
				@Override
				protected Object next() {
					// Returning null ends reading, either on cancellation or when the reader has
					// no groups and no contacts left; groups come first so their mappings exist
					// before any contact refers to them.
					Object object = null;
					if (!session.getControl().isCancel()) {
						// Progress is reported as one step of the total for every item read, not
						// as a running position.
						syncStepListener.onUpload(1, helper.getTotalCount());

						object = reader.nextGroup();
						if (object == null) {
							object = reader.nextContact();
						}
					}
					return object;
				}

				@Override
				protected boolean forceChangePackage() {
					return false;
				}

				@Override
				protected void each(List items) {
					// 取消检查
					checkControl(session);

					if (!items.isEmpty()) {
						UploadContactInfoProto.UploadContactInfoRequest.Builder builder = UploadContactInfoProto.UploadContactInfoRequest
								.newBuilder();

						for (Object object : items) {
							if (object instanceof ContactProto.Group.Builder) {
								builder.addGroupInfo(buildGroup((ContactProto.Group.Builder) object));
							} else if (object instanceof ContactProto.Contact.Builder) {
								builder.addContactInfo(buildContact((ContactProto.Contact.Builder) object));
							}
						}

						// Only the first package carries the name card, so it is uploaded once per
						// slow sync.
						if (isFirst()) {
							ContactProto.Contact.Builder myNameCard = syncDataManager.getMyNameCard();

							if (myNameCard != null) {
								session.getDownloadList().setHasNamecard(true);
								builder.setBusinessCard(myNameCard.build());
							}
						}

						sendPacket(session, syncStepListener, builder.build());
					}
				}

				// Stores the group's local id in the helper's group mapping and sends the returned
				// mapping id as serverId in its place.
				private ContactProto.Group.Builder buildGroup(ContactProto.Group.Builder builder) {
					String clientId = String.valueOf(builder.getServerId());
					String minusId = helper.putToClientGroupMapping(clientId);

					builder.setServerId(Integer.valueOf(minusId));
					return builder;
				}

				private ContactProto.Contact.Builder buildContact(ContactProto.Contact.Builder builder) {
					String clientId = String.valueOf(builder.getServerId());

					session.getDownloadList().getPortraitIds().add(Integer.valueOf(clientId));

					String minusId = helper.putToClientContactMapping(clientId);

					builder.setServerId(Integer.valueOf(minusId));

					// Group references are rewritten to the groups' mapping ids; ids that are zero
					// or negative, or have no mapping yet, are dropped, for example group ids [7,
					// 0] with 7 mapped to m become [m], and an unmapped 7 is logged as an error.
					if (builder.getGroupIdCount() > 0) {
						List<Integer> list = new ArrayList<Integer>();
						for (Integer graupId : builder.getGroupIdList()) {
							if (graupId > 0) {
								String groupMinusId = helper
										.getClientGroupMappingByValue(String.valueOf(graupId));
								if (StringUtils.isNotBlank(groupMinusId)) {
									logger.debug(
											"step#updateContactGroupId - minusId:{} clientId:{}",
											groupMinusId, graupId);
									list.add(Integer.valueOf(groupMinusId));
								} else {
									logger.error(
											"step#updateContactGroupId unfind groupMinusId at:{} contact:{}",
											graupId, clientId);
								}
							}
						}

						builder.clearGroupId();
						builder.addAllGroupId(list);

					}

					return builder;
				}
			}.build(5000);

		} else {
			UploadContactInfoProto.UploadContactInfoRequest.Builder builder = UploadContactInfoProto.UploadContactInfoRequest
					.newBuilder();
			ContactProto.Contact.Builder myNameCard = syncDataManager.getMyNameCard();
			if (myNameCard != null) {
				session.getDownloadList().setHasNamecard(true);
				builder.setBusinessCard(myNameCard.build());
			}
			sendPacket(session, syncStepListener, builder.build());
		}

		// Runs only after every upload packet, so the downloads see the session id and mappings
		// set by the upload responses.
		syncDownloadGroup(session.getDownloadList());

		syncDownloadContact(session.getDownloadList());

		// 服务器删除的联系人映射本地映射需删除
		slowSyncServerMappingRemove();
		session.getSyncReport().setServerReceive(session.getDownloadList().getTotalCount());
		runSimulateProgressUntilOver(30, 1000, session.getControl(), syncStepListener,
				new ProgressListener() {
					@Override
					public void onProgress(int progress, int total) {
						syncStepListener.onUpload(progress, total);
					}
				});
		syncStepListener.onUploadFinish();
	}

	@Override
	protected void onDispatchMapping(final SyncStepListener syncStepListener) {
		// Mapping updates are reported as writing progress, followed by one writing-finish call.
		updateMapping(true, new ProgressListener() {
			@Override
			public void onProgress(int progress, int total) {
				syncStepListener.onWriting(progress, total);
			}
		});
		syncStepListener.onWritingFinish();
	}

	@Override
	protected void onComplete(SyncStepListener syncStepListener) {
	}

	private void sendPacket(final Session session, SyncStepListener syncStepListener,
			final UploadContactInfoProto.UploadContactInfoRequest request) {
		// The packet is last when the items already sent plus this one's groups and contacts reach
		// the total: with total 12000, current 10000 and 2000 items this is true; with a total of
		// 0 the empty packet is last.
		boolean lastPackage = false;
		if (helper.getCurrentCount() + request.getGroupInfoCount() + request.getContactInfoCount() >= helper
				.getTotalCount()) {
			lastPackage = true;
		}

		Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getSlowSyncUrl());
		SlowSyncCommand command = new SlowSyncCommand(syncManager, getHttpTemplate(), packet);

		command
				.setAdapter(new CommandAdapter<UploadContactInfoProto.UploadContactInfoRequest, SyncUploadContactProto.SyncUploadContactResponse>() {
					@Override
					public UploadContactInfoProto.UploadContactInfoRequest prepare() {
						return request;
					}

					@Override
					public void onComplete(byte[] responseBytes) {
					}

					@Override
					public void onComplete(SyncUploadContactProto.SyncUploadContactResponse response) {
						logger.debug("step#uploadContact sessionId:{}/{}", response.getSessionId(),
								session.getAuthentication().getSessionId());
						parseSyncUploadContactResponse(response);

						logger.debug(" step# getBusinessCardVersion " + response.getBusinessCardVersion());
						int newVersion = response.getBusinessCardVersion();

						// A positive version is stored as the local card version, or that of a new
						// card when none is found, followed by # and the server version; -2 marks
						// the card for download, -1 deletes the local card, and other values
						// change nothing.
						if (newVersion > 0) {
							// 服务器有名片
							NameCard myCard = syncMediaFileManager.findNameCard();
							if (myCard == null) {
								myCard = new NameCard();
							}
							syncManager.setMycardVersion(myCard.getNameCardVersion() + "#" + newVersion);
						} else {
							switch (newVersion) {
							case -2:
								// 服务器有名片but本地丢失名片
								// 标记名片需要下载
								session.getDownloadList().setHasDownloadMycard(true);
								break;
							case -1:
								// 服务器无名片
								// 删除本地名片以及名片版本
								syncMediaFileManager.deleteMycard();
								syncManager.setMycardVersion("0#" + -1);
								break;
							default:
								break;
							}
						}

						logger.debug("step#slowSync parseResponse mapping group:{} contact:{}",
								response.getGroupMappingInfoCount(),
								response.getContactMappingInfoCount());
						logger.debug("step#slowSync parseResponse group:{}/{}",
								response.getUpdatedGroupIdCount(), response.getDeletedGroupIdCount());
						logger.debug("step#slowSync parseResponse contact:{}/{}",
								response.getUpdatedContactIdCount(),
								response.getDeletedContactIdCount());
					}

				});

		// The cookie uses the package index and last-package flag from before this send, so the
		// counters must only advance afterwards.
		command.setCookie(session.getAuthentication(), helper.getIndex(), lastPackage);

		command.execute(buildCancelListener(session.getControl()));
		// The session id from the response, when not blank, replaces the current one so later
		// packets and steps use it.
		if (StringUtils.isNotBlank(command.getSessionId())) {
			session.getAuthentication().setSessionId(command.getSessionId());
		}

		// Advances the current count by the items in this request, which decides lastPackage for
		// the next call.
		helper.increateCurrentCount(request.getGroupInfoCount());
		helper.increateCurrentCount(request.getContactInfoCount());

		helper.increatePackageIndex();

		if (!session.isCancel()) {
		}
	}

}
