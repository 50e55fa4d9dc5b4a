/*
 * Collects the locally stored short messages into a set and uploads them. Each message is added
 * only when the message manager's identity check, given the session's own number and the set built
 * so far, accepts it. The step then reports cancel or success to the listener.
 */
package com.britero.synclib.proto.impl;

import android.database.Cursor;

import com.britero.foundation.share.model.ShortMessage;
import com.britero.foundation.sqlite.CursorTemplate;
import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.net.HttpTemplateFactory;

import java.util.HashSet;
import java.util.Set;

public class UploadSmsStep extends BaseSmsStep {

	protected UploadSmsStep(HttpTemplateFactory httpTemplateFactory) {
		super(httpTemplateFactory);
	}

	@Override
	protected void onPreExecute(SyncStepListener listener) {
	}

	/**
	 * The task percent is set to 100 before any message is read. Whether a message counts as
	 * unique depends on what has already been collected, so cursor order can decide which of two
	 * matching rows is kept.
	 */
	@Override
	protected void onExecute(final Session session, final SyncStepListener listener) throws Exception {
		listener.setTaskPercent(100);
		final Cursor cursor = syncShortMessageManager.findAllSms();
		final Set<ShortMessage> smses = new HashSet<ShortMessage>();
		CursorTemplate.each(cursor, new Closure<Cursor>() {

			@Override
			public void execute(Cursor c) {
				ShortMessage sms = syncShortMessageManager.toShortMessage(c);
				boolean isUnique = syncShortMessageManager.identity(session.getAuthentication().getNumber(), sms, smses);
				if (isUnique) {
					smses.add(sms);
				}
			}
		});

		// The counter is sized to the number of messages that passed the identity check, not to
		// the raw cursor row count.
		helper.createCounter(smses.size(), 1);
		uploadSmsesSend(session, listener, smses);
		// Cancel is checked only after the upload call returns, so a cancelled session still
		// reaches this point and ends with onCancel instead of onSuccess.
		if (session.isCancel())
			listener.onCancel();
		else
			listener.onSuccess();
	}

	@Override
	protected void onDispatchMapping(SyncStepListener listener) {
	}

	@Override
	protected void onComplete(SyncStepListener listener) {
	}

}
