/*
 * Synchronises the device's SMS store with a server in two directions. findAllSms fills the shared
 * shortMessages set from the device, and syncSmsMethod sends one summary per message (guid and
 * locked flag). The server's reply lists ids to upload, delete or download, plus favourite flags
 * to apply. syncUploadSmsMethod sends the requested messages and then applies deletions and lock
 * changes. syncDownloadSmsMethod applies deletions and lock changes first, then fetches and
 * inserts the listed messages. run itself does nothing here, so subclasses pick a direction.
 */
package com.britero.synclib.sync.future;

import android.database.Cursor;

import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.model.ShortMessage;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.pim.share.model.NameAndValue;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.transformer.ProtoToShortMessageTransformer;
import com.britero.synclib.proto.transformer.ShortMessageToProtoTransformer;
import com.britero.synclib.sync.model.SyncCache;
import com.britero.synclib.sync.model.SyncCache.SyncNotification.Event;
import com.britero.synclib.sync.model.SyncResponse;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Transformer;

import dalvavex.proto.BaseTypeProto.Sms;
import dalvavex.proto.BaseTypeProto.SmsSummary;
import dalvavex.proto.message.DownloadSmsProto.DownloadSmsRequest;
import dalvavex.proto.message.DownloadSmsProto.DownloadSmsResponse;
import dalvavex.proto.message.SyncSmsProto.SyncSmsRequest;
import dalvavex.proto.message.SyncSmsProto.SyncSmsRequestType;
import dalvavex.proto.message.SyncSmsProto.SyncSmsResponse;
import dalvavex.proto.message.UploadSmsProto.UploadSmsRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SyncSmsFuture extends SyncFuture {
	
	/**
	 * Filled by findAllSms and read by every later step, so the delete, lock and count logic all
	 * work on the same snapshot of local messages.
	 */
	protected Set<ShortMessage> shortMessages = new HashSet<ShortMessage>();
	
	public SyncSmsFuture(FutureManagerFactory factory, SyncCache cache) {
		super(factory, cache);
	}

	@Override
	protected boolean run() throws Exception {
		// The base returns false without syncing; UploadSmsFuture overrides run to call
		// syncUploadSmsMethod.
		return false;
	}
	
	/**
	 * Keeps each message from sets whose guid is in guids; the result is a new set and the input
	 * is left unchanged.
	 */
	private Set<ShortMessage> findShortMessage(Set<String> guids, Set<ShortMessage> sets){
		final Set<ShortMessage> smses = new HashSet<ShortMessage>();
		for(ShortMessage sms : sets){
			if(guids.contains(sms.getGuid())){
				smses.add(sms);
			}
		}
		return smses;
	}

	
	/**
	 * Converts every cursor row to a ShortMessage, but adds it only when identity accepts it for
	 * this sync number, given the messages already collected.
	 */
	protected void findAllSms() {
		Cursor cursor = syncShortMessageManager.findAllSms();
		final String syncNumber = syncManager.getSyncNum();
		CursorTemplate.each(cursor, new Closure<Cursor>(){
			@Override
			public void execute(Cursor c) {
				ShortMessage sms = syncShortMessageManager.toShortMessage(c);
				
				boolean b = syncShortMessageManager.identity(syncNumber, sms, shortMessages);
				if(b){
					shortMessages.add(sms);
				}
			}
		});
	}
	
	protected SyncResponse<SyncSmsResponse> syncSmsMethod(final SyncSmsRequestType type){
		// The local snapshot must be loaded before the summaries are built, or the request would
		// describe no messages.
		findAllSms();
		SyncSmsRequest.Builder builder = SyncSmsRequest.newBuilder();
		builder.setType(type);
		for(ShortMessage sms : shortMessages){
			SmsSummary summary = SmsSummary.newBuilder()
											.setId(sms.getGuid())
											.setIsFavourite(sms.isLocked())
											.build();
			builder.addSmsSummary(summary);
		}
		
		return syncStepManager.syncSms(builder.build());
	}
	
	protected void syncUploadSmsMethod(){
		// BACKUP asks the server which of the summarised messages it lacks; those guids come back
		// as upload ids.
		SyncResponse<SyncSmsResponse> syncSmsResponse = syncSmsMethod(SyncSmsRequestType.BACKUP);
		Set<ShortMessage> uploads = findShortMessage(new HashSet<String>(syncSmsResponse.getBody().getUploadIdList()), shortMessages);
		Set<String> deletes = new HashSet<String>(syncSmsResponse.getBody().getDeleteIdList());
		
		// The reported sent count is only the messages the server asked for, not the whole local
		// set.
		cache.getSyncReport().setClientSent(uploads.size());
		
		UploadSmsRequest.Builder builder = UploadSmsRequest.newBuilder();
		Transformer<ShortMessage, Sms> transformer = new ShortMessageToProtoTransformer();
		
		for(ShortMessage shortMessage : uploads){
			// A cancel here returns before the upload, so the deletions and lock updates below are
			// skipped too.
			if(cache.isCancel()) return;
			// Each message advances progress by one step, measured against the count of all local
			// messages rather than uploads.size().
			cache.notify(Event.UPLOAD_SMS, 1.0, shortMessages.size());
			Sms sms = transformer.transform(shortMessage);
			builder.addSms(sms);
		}
		
		if(cache.isCancel()) return;
		syncStepManager.uploadSms(builder.build());
		// Expected server count is local messages minus deletions plus pending downloads, e.g. 100
		// local, 5 deletes and 3 downloads gives 98.
		syncAdapter.serverSmsCount(shortMessages.size() - deletes.size() + syncSmsResponse.getBody().getDownloadIdCount());
		deleteSmses(deletes, shortMessages);
		updateSmsLock(shortMessages, syncSmsResponse.getBody().getUpdateFavouriteList());
		builder.clearSms();
	}

	protected void syncDownloadSmsMethod(){
		// RECOVER asks the server which messages the device should fetch and which local ones to
		// drop.
		SyncResponse<SyncSmsResponse> syncSmsResponse = syncSmsMethod(SyncSmsRequestType.RECOVER);
		
		Set<String> deletes = new HashSet<String>(syncSmsResponse.getBody().getDeleteIdList());

		// The server-receive figure in the report is the number of delete ids.
		cache.getSyncReport().setServerReceive(syncSmsResponse.getBody().getDeleteIdList().size());
		deleteSmses(deletes, shortMessages);
		updateSmsLock(shortMessages, syncSmsResponse.getBody().getUpdateFavouriteList());
		syncAdapter.serverSmsCount(shortMessages.size() - deletes.size() + syncSmsResponse.getBody().getDownloadIdCount());
		// The download request is sent only when the server listed at least one id.
		if(syncSmsResponse.getBody().getDownloadIdList().size() > 0){
			DownloadSmsRequest.Builder request = DownloadSmsRequest.newBuilder();
			
			for(String smsId : syncSmsResponse.getBody().getDownloadIdList()){
				// Cancelling while ids are being collected returns before any download request is
				// sent.
				if(cache.isCancel()) return ;
				request.addId(smsId);
			}
			SyncResponse<DownloadSmsResponse> downloadResponse = syncStepManager.downloadSms(request.build());
			
			// A missing body ends the step without inserting anything.
			if(downloadResponse.getBody() == null) return ;
			
			analysisDownloadResponse(downloadResponse.getBody());
		}
	}
	
	/**
	 * Inserts each downloaded message and collects its address. Afterwards, unless
	 * Device.isNotCreateSms() holds, it updates thread dates for those addresses and reports
	 * HANDLING progress.
	 */
	private void analysisDownloadResponse(final DownloadSmsResponse response){
		Set<String> numbers = new HashSet<String>();
		Transformer<Sms, ShortMessage> transformer = new ProtoToShortMessageTransformer();
		List<Sms> lst = response.getSmsList();
		for(Sms sms : lst){
			if(cache.isCancel()) return;
			cache.notify(Event.DOWNLOAD_SMS, 1.0, lst.size());
			ShortMessage shortMessage = transformer.transform(sms);
			syncShortMessageManager.addSms(shortMessage);
			numbers.add(shortMessage.getAddress());
		}
		if(!Device.isNotCreateSms()) {
			syncShortMessageManager.updateDateOfThread(numbers, new ProgressListener() {
				@Override
				public void onProgress(int size, int total) {
					cache.notify(Event.HANDLING, size, total);
				}
			});
		}
	}
	
	/**
	 * Turns matching guids into local row ids; the batch delete runs only if at least one guid
	 * matched.
	 */
	private void deleteSmses(Set<String> guids, Set<ShortMessage> sets){
		Set<Long> ids = new HashSet<Long>();
		for(ShortMessage sms : sets){
			if(guids.contains(sms.getGuid())){
				ids.add(sms.getId());
				logger.debug("step#deleteSms guid:{}", sms.getId());
			}
		}
		
		if(ids.size() > 0) 
			syncShortMessageManager.batchDeleteSms(ids);
		
	}
	
	/**
	 * Pairs each server summary with the local row id found by guid, skipping guids with no local
	 * match. The name holds the id as text, and the value holds the favourite flag. updateLocks is
	 * called even when nothing matched.
	 */
	private void updateSmsLock(Set<ShortMessage> sets, List<SmsSummary> summaries){
		Set<NameAndValue<Boolean>> values = new HashSet<NameAndValue<Boolean>>();
		for(SmsSummary summary : summaries){
			Long id = getShortMessageMessageIdByGuid(sets, summary.getId());
			if(id > 0){
				NameAndValue<Boolean> value = new NameAndValue<Boolean>();
				value.setName(String.valueOf(id));
				value.setValue(summary.getIsFavourite());
				values.add(value);
			}
		}
		
		syncShortMessageManager.updateLocks(values);
	}
	
	/**
	 * Linear scan returning the id of the first message whose guid equals the given one, or -1
	 * when none does.
	 */
	private Long getShortMessageMessageIdByGuid(Set<ShortMessage> sets, String guid){
		for(ShortMessage sms : sets){
			if(StringUtils.equals(guid, sms.getGuid())){
				return sms.getId();
			}
		}
		
		return -1L;
	}
}
