/*
 * Downloads portraits for the session's portrait id list. A SplitPackageBuilder draws sids one by
 * one from a local copy, and each() posts each group as a DownloadPortraitRequest.
 * storagePortraits then writes the returned JPG data into contact photos and the cache. Progress
 * goes to the SyncListener as download and writing events, and onDownloadFinish is sent after
 * build returns.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.cache.model.ContactCacheItem;
import com.evlevio.pim.media.manager.MediaFileManager;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.DownloadPortraitCommand;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.DownloadPortraitProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DownloadPortraitStep extends BaseStep {
	
	/**
	 * Writes photo bytes for a raw contact and reports the photo id it was stored under.
	 */
	@Inject 
	private MediaFileManager mediaFileManager;

	@Inject 
	protected DownloadPortraitStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void doExecute(final Session session, final SyncListener syncListener) throws Exception {
		final List<Integer> ids = new ArrayList<Integer>();
		ids.addAll(session.getDownloadList().getPortraitIds());

		new SplitPackageBuilder<Integer>(buildCancelListener(session.getControl())) {
			// The pictures contained in the Download list.
			@Override
			protected Integer next() {
				// The loop returns on its first pass, so it only takes and removes the head of
				// ids; once ids is empty it reports download progress against the full session
				// count and returns null.
				for (Iterator<Integer> iterator = ids.iterator(); iterator.hasNext();) {
					Integer sid = iterator.next();
					iterator.remove();
					return sid;
				}
				syncListener.onDownload(1, session.getDownloadList().getPortraitIds().size());
				return null;
			}

			@Override
			protected boolean forceChangePackage() {
				return false;
			}
		
			@Override
			protected void each(final List<Integer> lst) {
				Packet packet = new Packet(Packet.MethodType.POST, session.getEnvironment().getDownloadPortraitUrl());
				DownloadPortraitCommand command = new DownloadPortraitCommand(syncManager, getHttpTemplate(), packet);

				command.setAdapter(new CommandAdapter<DownloadPortraitProto.DownloadPortraitRequest, DownloadPortraitProto.DownloadPortraitResponse>() {
					@Override
					public DownloadPortraitProto.DownloadPortraitRequest prepare() {
						DownloadPortraitProto.DownloadPortraitRequest.Builder builder = DownloadPortraitProto.DownloadPortraitRequest.newBuilder();
						// The request carries just the sids of the group.
						builder.addAllSid(lst);
						return builder.build();
					}

					@Override
					public void onComplete(DownloadPortraitProto.DownloadPortraitResponse response) {
						logger.debug("step#downloadPortrait responsePortraitCount:{}", response.getPortraitCount());
						storagePortraits(session, response, syncListener);
					}
				});

				command.setCookie(session.getAuthentication());
				command.execute();
			}
		}.build(12);
		syncListener.onDownloadFinish();
	}

	private void storagePortraits(Session session, DownloadPortraitProto.DownloadPortraitResponse response, SyncListener syncListener) {
		for (DownloadPortraitProto.DownloadPortraitData d : response.getPortraitList()) {

			BaseTypeProto.PortraitData data = d.getPortraitData();
			// Only entries with non-empty image data typed JPG are stored; others are skipped but
			// still counted by onWriting below.
			if (data != null && data.getImageData().size() > 0 && BaseTypeProto.ImageType.JPG == data.getImageType()) {
				Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(data.getSid()));
				ContactCacheItem item = entry.getValue();
				
				// The entry key is the raw contact id: the photo is written for it and the photo
				// id is read back from mediaFileManager, so the cache item records that id.
				mediaFileManager.setContactPhoto(entry.getKey(), data.getImageData().toByteArray());
				long photoId = mediaFileManager.getPhotoIdByRawContactId(entry.getKey());
				
				item.setPhotoId(photoId);
				item.setPortraitVersion(d.getPortraitVersion());
			}
			syncListener.onWriting(1, session.getDownloadList().getPortraitIds().size());
		}
		// Sent once per response, so once for every group that each() posts.
		syncListener.onWritingFinish();
	}
}
