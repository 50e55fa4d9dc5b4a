/*
 * Downloads contact portraits from the server in batches and writes each JPG image into the local
 * contact and its cache entry, optionally with the user's own business-card portrait. doExecute
 * copies the session's portrait ids into a working list that next() drains one id at a time.
 * SplitPackageBuilder groups those ids, and each group is sent by a DownloadPortraitCommand whose
 * response goes to storagePortraits. With no ids but the card flag set, downCardPortrait sends a
 * request carrying only that flag. onDownloadFinish is reported after either path returns.
 */
package com.britero.synclib.proto.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.britero.foundation.share.cache.model.ContactCacheItem;
import com.britero.foundation.share.model.NameCard;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.DownloadPortraitCommand;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.DownloadPortraitProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadPortraitStep extends BaseStep {

	protected DownloadPortraitStep(HttpTemplateFactory httpTemplate) {
		super(httpTemplate);
	}

	@Override
	protected void doExecute(final Session session, final SyncStepListener syncStepListener)
			throws Exception {
		// A copy is drained rather than the session's own id collection, because that collection's
		// size is still read as the progress total in next() and storagePortraits.
		final List<Integer> ids = new ArrayList<Integer>();
		ids.addAll(session.getDownloadList().getPortraitIds());
		/** 开始下载头像 **/
		if (ids.size() > 0) {
			SplitPackageBuilder<Integer> builder = new SplitPackageBuilder<Integer>(buildCancelListener(session.getControl())) {

				@Override
				protected Integer next() {

					// A fresh iterator is taken each call and its first element removed, so each
					// id is handed out exactly once; once the list is empty, final download
					// progress is reported and null is returned.
					Iterator<Integer> iter = ids.iterator();
					Integer guid = null;
					if (iter.hasNext()) {
						guid = iter.next();
						iter.remove();
					} else {
						syncStepListener.onDownload(1.0, session.getDownloadList().getPortraitIds()
								.size());
						guid = null;
					}
					return guid;
				}

				@Override
				protected boolean forceChangePackage() {
					return false;
				}

				@Override
				protected void each(List<Integer> lst) {
					
					// The same response handling is used for every batch, so a failure in one
					// batch's command propagates out of builder.build.
					Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment()
							.getDownloadPortraitUrl());
					DownloadPortraitCommand cmd = new DownloadPortraitCommand(syncManager,
							getHttpTemplate(), packet);
					cmd.setAdapter(new CommandAdapter<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse>() {

						@Override
						public DownloadPortraitProto.DownloadPortraitRequest prepare() {
							DownloadPortraitProto.DownloadPortraitRequest.Builder 
															builder = DownloadPortraitProto.DownloadPortraitRequest.newBuilder();
							// The batch ids go into the request's sid list, and the server answers
							// with one portrait entry per id it returns.
							builder.addAllSid(lst);
							// The business-card flag is set only when isFirst() holds, so the card
							// portrait is requested with the first batch and not repeated for
							// later ones.
							if (isFirst()) {
								builder.setIsRequestBusinessCardPortrait(session.getDownloadList().isDownloadMycardP());
							}

							return builder.build();
						}

						@Override
						public void onComplete(byte[] stream) {
							// nothing to do here
						}

						@Override
						public void onComplete(DownloadPortraitProto.DownloadPortraitResponse response) {

							logger.debug(
									"step#downloadPortrait responsePortraitCount:{}",
									response.getPortraitCount());
							storagePortraits(session, response, syncStepListener);
						}
					});
					cmd.setCookie(session.getAuthentication());
					cmd.execute(buildCancelListener(session.getControl()));
				}
			};
			builder.build(12);
		}else{
			// A sync with no contact portraits can still need the card portrait, so it is fetched
			// by a separate request with no sid entries.
			if(session.getDownloadList().isDownloadMycardP()) {
				downCardPortrait(session,syncStepListener);
			}
		}
		syncStepListener.onDownloadFinish();
	}
	/**
	 * Builds a request with only the business-card flag set to true, then stores the reply through
	 * storagePortraits, which handles the card section because the session flag is already set.
	 */
	private void downCardPortrait(final Session session, final SyncStepListener syncStepListener){
		Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment()
				.getDownloadPortraitUrl());
	
		DownloadPortraitCommand cmd = new DownloadPortraitCommand(syncManager,
				getHttpTemplate(), packet);
		cmd.setAdapter(new CommandAdapter<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse>() {

			@Override
			public DownloadPortraitProto.DownloadPortraitRequest prepare() {
				DownloadPortraitProto.DownloadPortraitRequest.Builder 
												builder = DownloadPortraitProto.DownloadPortraitRequest.newBuilder();
					
					builder.setIsRequestBusinessCardPortrait(true);
				
				return builder.build();
			}

			@Override
			public void onComplete(byte[] stream) {
				// nothing to do here
			}

			@Override
			public void onComplete(DownloadPortraitProto.DownloadPortraitResponse response) {

				storagePortraits(session, response, syncStepListener);
			}
		});
		cmd.setCookie(session.getAuthentication());
		cmd.execute(buildCancelListener(session.getControl()));
		
	}
	/**
	 * For each returned portrait, it finds the cache entry by server id, trying
	 * getContactCacheItemEntryByServerId2 first and getContactCacheItemEntryByServerId second. It
	 * writes the image to that raw contact, then copies the resulting photo id, contact version
	 * and server portrait version into the cache item.
	 */
	private void storagePortraits(Session session,
			DownloadPortraitProto.DownloadPortraitResponse response,
			SyncStepListener syncStepListener) {

		for(DownloadPortraitProto.DownloadPortraitData portraitData : response.getPortraitList()) {
		
			BaseTypeProto.PortraitData pData = portraitData.getPortraitData();
			// Entries without image bytes or not of JPG type are skipped, but they still advance
			// writing progress at the end of the loop body.
			if (pData != null && pData.getImageData().size() > 0
					&& BaseTypeProto.ImageType.JPG == pData.getImageType()) {
				Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId2(String
								.valueOf(pData.getSid()));
				if (entry == null) {
					entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(pData.getSid()));
				}
				ContactCacheItem cacheItem = entry.getValue();
				syncMediaFileManager.setContactPhoto(entry.getKey(), pData.getImageData()
						.toByteArray());
				// Photo id and version are read only after setContactPhoto, so the cache item
				// records the values that the write produced.
				final long pid = syncMediaFileManager.getPhotoIdByRawContactId(entry.getKey());
				final int version = (int) addressBookManager.getVersionByRawContactId(entry
								.getKey());
				// 设置头像更新后的contact
				cacheItem.setPhotoId(pid);
				cacheItem.setVersion(version);
				cacheItem.setPortraitVersion(portraitData.getPortraitVersion());
				logger.debug("step#storagePortraits rid:{} pid:{}", entry
                        .getKey(), pid);
			}
			// Called once per returned portrait, with the session's full portrait-id count as the
			// total, e.g. 30 ids gives 30 calls against a total of 30.
			syncStepListener.onWriting(1.0, session.getDownloadList().getPortraitIds().size());
		}
		if(session.getDownloadList().isDownloadMycardP()){
			DownloadPortraitProto.DownloadPortraitData myCardData = response.getBusinessCardPortrait();
			BaseTypeProto.PortraitData  pData = myCardData.getPortraitData();
			NameCard namecard = syncMediaFileManager.findNameCard();
			if(namecard == null){
				namecard = new NameCard();
			}
			// Version the server gives for the card portrait; it becomes the right half of the
			// stored version string.
			int cardPVersionS = myCardData.getPortraitVersion();
			if (pData != null && pData.getImageData().size() > 0
					&& BaseTypeProto.ImageType.JPG == pData.getImageType()) {
				Bitmap bitMap = BitmapFactory.decodeByteArray(pData.getImageData().toByteArray(), 0, pData.getImageData().toByteArray().length);
				
				syncMediaFileManager.setMycardPhoto(bitMap);
				// Stored as local card portrait version, "#", server version; a local version of 3
				// and a server version of 5 give "3#5".
				syncManager.setMycardPVersion(namecard.getNameCardPortraitVersion()+"#"+cardPVersionS);
		}
		}
		syncStepListener.onWritingFinish();

	}
}
