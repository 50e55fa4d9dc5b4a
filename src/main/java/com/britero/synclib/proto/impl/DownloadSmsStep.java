/*
 * Restores SMS messages from the server into the device's message store. The session's SMS guid
 * set is copied, drained in batches by SplitPackageBuilder, and each batch is requested with a
 * DownloadSmsCommand. Every returned message is converted by ProtoToShortMessageTransformer and
 * inserted through syncShortMessageManager. A simulated progress phase runs afterwards; then the
 * sync report is marked canceled or successful, given its end time and saved.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.share.model.ShortMessage;
import com.britero.synclib.proto.CancelListener;
import com.britero.synclib.proto.ProgressListener;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SplitPackageBuilder;
import com.britero.synclib.proto.SyncStepListener;
import com.britero.synclib.proto.executer.Packet;
import com.britero.synclib.proto.executer.command.CommandAdapter;
import com.britero.synclib.proto.executer.command.DownloadSmsCommand;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.proto.transformer.ProtoToShortMessageTransformer;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.net.HttpTemplateFactory;

import dalvavex.proto.BaseTypeProto;
import dalvavex.proto.message.DownloadSmsProto;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DownloadSmsStep extends MappingStepSupport {

	protected DownloadSmsStep(HttpTemplateFactory httpTemplate) {
		super(httpTemplate);
	}

	@Override
	protected void onPreExecute(SyncStepListener syncStepListener) {

	}

	@Override
	protected void onExecute(final Session session,
			final SyncStepListener syncStepListener) throws Exception {
		syncStepListener.setTaskPercent(100);
		final Transformer transformer = new ProtoToShortMessageTransformer();
		// The counter is sized to the guid count, and its total is the denominator passed to
		// onDownload for each stored message.
		helper.createCounter(session.getDownloadList().getSmsGuids().size(), 1);
		// Removing from this copy leaves the session's guid collection untouched; HashSet
		// iteration order is unspecified, so batches do not follow the session's order.
		final Set<String> guids = new HashSet<String>();
		guids.addAll(session.getDownloadList().getSmsGuids());

		// Batching stops on session.isCancel(), while each command's execution is cancelled
		// through the session control instead.
		CancelListener cancelListener = new CancelListener() {
			@Override
			public boolean cancel() {
				return session.isCancel();
			}
		};
		SplitPackageBuilder<String> spBuilder = new SplitPackageBuilder<String>(
				cancelListener) {
			@Override
			protected String next() {
				String guid = null;
				// Removes and returns one guid per call, and returns null once the set is empty.
				Iterator<String> iter = guids.iterator();
				if (iter.hasNext()) {
					guid = iter.next();
					iter.remove();
					logger.debug("step#downloadSmsRequest guid:{}", guid);
				}
				return guid;
			}

			@Override
			protected void each(List<String> lst) {
				DownloadSmsCommand cmd = new DownloadSmsCommand(syncManager,
						getHttpTemplate(),
						new Packet(Packet.MethodType.POST, session
								.getEnvironment().getDownloadSmsUrl()));
				cmd.setAdapter(new CommandAdapter<DownloadSmsProto.DownloadSmsRequest, DownloadSmsProto.DownloadSmsResponse>() {

					@Override
					public DownloadSmsProto.DownloadSmsRequest prepare() {
						DownloadSmsProto.DownloadSmsRequest.Builder builder = DownloadSmsProto.DownloadSmsRequest
								.newBuilder();
						builder.addAllId(lst);
						return builder.build();
					}

					@Override
					public void onComplete(byte[] stream) {
						// Nothing to do here
					}

					@Override
					public void onComplete(DownloadSmsProto.DownloadSmsResponse response) {
						List<BaseTypeProto.Sms> lst = response.getSmsList();
						ShortMessage shortMessage = null;
						for (BaseTypeProto.Sms proto : lst) {
							// The control is checked before each message is stored, so a cancel
							// can stop partway through a batch.
							checkControl(session);
							shortMessage = (ShortMessage) transformer
									.transform(proto);
							syncShortMessageManager.addSms(shortMessage);
							logger.debug("step#downloadSms:{}", proto.getId());
							// One download tick is reported per stored message against the
							// counter's total.
							syncStepListener.onDownload(1.0,
									helper.getTotalCount());
						}
					}
				});
				cmd.setCookie(session.getAuthentication());
				cmd.execute(buildCancelListener(session.getControl()));
			}

			@Override
			protected boolean forceChangePackage() {
				return false;
			}
		};
		spBuilder.build(2000);
		// The progress callback reports upload or download progress according to the sync mode,
		// and reports nothing for any other mode.
		runSimulateProgressUntilOver(100, 3000, session.getControl(),
				syncStepListener, new ProgressListener() {
					@Override
					public void onProgress(int finished, int total) {
						if (Session.SyncMode.UPLOAD_SMS == session
								.getEnvironment().getSyncMode()) {
							syncStepListener.onUpload(finished, total);
						} else if (Session.SyncMode.DOWNLOAD_SMS == session
								.getEnvironment().getSyncMode()) {
							syncStepListener.onDownload(finished, total);
						}
					}
				});
		// The outcome is decided only after batching and the simulated progress have both
		// returned.
		if(session.isCancel()) {
			session.getSyncReport().setState(SyncReport.State.CANCELED);
			syncStepListener.onCancel();
		} else {
			session.getSyncReport().setState(SyncReport.State.SUCCESS);
			syncStepListener.onSuccess();
		}
		// The end time is set before createReport so the saved report includes it.
		session.getSyncReport().setSyncEndTime(new Date());
		syncDataManager.createReport(session.getSyncReport());
	}

	@Override
	protected void onDispatchMapping(SyncStepListener syncStepListener) {

	}

	@Override
	protected void onComplete(SyncStepListener syncStepListener) {

	}

}
