/*
 * Uploads contact portraits for the session's portrait id list. Each id is looked up in the
 * contact cache and turned into a PortraitData entry. A SplitPackageBuilder then draws those
 * entries one at a time, and its each() posts each group as one UploadPortraitRequest.
 * uploadPortraitMapping writes the returned summaries back to the cache. Subclasses call
 * executeUploadPortrait; the portraitDatas list is filled by the loop and drained by the builder's
 * next().
 */
package com.evlevio.pim.proto.impl;

import android.graphics.Bitmap;

import com.evlevio.pim.cache.model.ContactCacheItem;
import com.evlevio.pim.cache.model.SyncItem;
import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SplitPackageBuilder;
import com.evlevio.pim.proto.SyncListener;
import com.britero.synclib.proto.executer.Packet;
import com.evlevio.pim.proto.executer.command.CommandAdapter;
import com.evlevio.pim.proto.executer.command.UploadPortraitCommand;
import com.google.inject.Inject;
import com.google.protobuf.ByteString;
import com.galdador.foundation.net.HttpTemplateFactory;
import com.galdador.foundation.utils.BitmapUtils;
import com.galdador.foundation.utils.ContactUtils;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.UploadPortraitProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseUploadPortraitStep extends BaseStep {
	@Inject 
	protected BaseUploadPortraitStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	protected void executeUploadPortrait(final Session session, SyncListener syncListener) {
		// Copying into a new list lets the loop below remove ids without changing the session's
		// own list.
		List<Integer> ids = new ArrayList<Integer>();
		ids.addAll(session.getDownloadList().getPortraitIds());
		
		final List<BaseTypeProto.PortraitData> portraitDatas = new ArrayList<BaseTypeProto.PortraitData>();
		for (Iterator<Integer> iter = ids.iterator(); iter.hasNext();) {
			int id = iter.next();
			iter.remove();

			ContactCacheItem item = cacheManager.getContactCacheItem(id);
			// An entry without a server id has no sid to send.
			if (item.getId() == null) {
				continue;
			}
			// A contact with a photo id above zero has its photo loaded, converted to bytes and
			// sent as JPG; Integer.valueOf on the string id throws NumberFormatException if it is
			// not numeric.
			if(item.getPhotoId() > 0) {
				Bitmap bmp = ContactUtils.loadPhoto(context, item.getContactId());
				byte[] bytes = BitmapUtils.toByteArray(bmp);
				BaseTypeProto.PortraitData.Builder portraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
						.setImageData(ByteString.copyFrom(bytes))
						.setImageType(BaseTypeProto.ImageType.JPG)
						.setSid(Integer.valueOf(item.getId()));
				
				logger.debug("step#uploadPortrait setPortraitData sid:{} size:{}", item.getId(), bytes.length);
				portraitDatas.add(portraitDataBuilder.build());
			} else if(Session.SyncMode.UPLOAD != session.getEnvironment().getSyncMode()){
				// Without a photo the server is told the portrait is empty
				BaseTypeProto.PortraitData.Builder portraitDataBuilder = BaseTypeProto.PortraitData.newBuilder()
						.setImageType(BaseTypeProto.ImageType.UNKNOWN_IMAGE_TYPE)
						.setSid(Integer.valueOf(item.getId()));
				// Reached only outside UPLOAD mode; in UPLOAD mode a contact without a photo is
				// left out of the request altogether.
				logger.debug("step#uploadPortrait setPortraitData sid:{} dataIsEmpty", item.getId());
				portraitDatas.add(portraitDataBuilder.build());
			}
		}
		
		// Entries leave portraitDatas through next() and reach each() in groups, so every group
		// becomes one POST; the cancel listener comes from the session's control.
		new SplitPackageBuilder<UploadPortraitProto.UploadPortraitData>(buildCancelListener(session.getControl())) {
			@Override
			protected UploadPortraitProto.UploadPortraitData next() {
				UploadPortraitProto.UploadPortraitData d = null;
				// The loop runs at most once: it takes and removes the head of portraitDatas and
				// wraps it in UploadPortraitData, and d stays null once the list is empty.
				for (Iterator<BaseTypeProto.PortraitData> iterator = portraitDatas.iterator(); iterator.hasNext();) {
					BaseTypeProto.PortraitData portraitData = iterator.next();
					iterator.remove();
					d = UploadPortraitProto.UploadPortraitData.newBuilder().setPortraitData(portraitData).build();
					break;
				}
				return d;
			}

			@Override
			protected boolean forceChangePackage() {
				return false;
			}

			@Override
			protected void each(final List<UploadPortraitProto.UploadPortraitData> lst) {
				// Each group gets its own command, posted to the upload portrait URL held in the
				// session environment.
				UploadPortraitCommand command = new UploadPortraitCommand(
						syncManager,
						getHttpTemplate(),
						new Packet(Packet.MethodType.POST, session.getEnvironment().getUploadPortraitUrl()));
				
				command.setAdapter(new CommandAdapter<UploadPortraitProto.UploadPortraitRequest, UploadPortraitProto.UploadPortraitResponse>() {
					@Override
					public UploadPortraitProto.UploadPortraitRequest prepare() {
						UploadPortraitProto.UploadPortraitRequest.Builder builder = UploadPortraitProto.UploadPortraitRequest.newBuilder();
						builder.addAllPortrait(lst);
						return builder.build();
					}

					@Override
					public void onComplete(UploadPortraitProto.UploadPortraitResponse response) {
						logger.debug("step#uploadPortrait responseSummaryCount:{}", response.getPortraitSummaryCount());
						uploadPortraitMapping(response.getPortraitSummaryList());
					}
				});
				// The session's authentication is attached as the cookie before execute sends the
				// request.
				command.setCookie(session.getAuthentication());
				command.execute();
			}
		}.build(12);
	}
	
	/**
	 * For each returned summary, finds the cache entry whose server id equals the sid as a string,
	 * stores the new portrait version and marks the item ADD; sids with no cache entry are
	 * skipped.
	 */
	protected void uploadPortraitMapping(List<UploadPortraitProto.PortraitSummary> lst) {
		for (UploadPortraitProto.PortraitSummary s : lst) {
			Map.Entry<Long, ContactCacheItem> entry = cacheManager.getContactCacheItemEntryByServerId(String.valueOf(s.getSid()));
			if (entry != null) {
				ContactCacheItem item = entry.getValue();
				item.setPortraitVersion(s.getPortraitVersion());
				item.setMark(SyncItem.Mark.ADD);
			}
		}
	}
}
