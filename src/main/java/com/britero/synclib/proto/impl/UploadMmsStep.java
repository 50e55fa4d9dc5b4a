/*
 * Completes the MMS upload step by reporting success to the listener at once, without reading
 * messages or making any request.
 */
package com.britero.synclib.proto.impl;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.galdador.foundation.net.HttpTemplateFactory;

public class UploadMmsStep extends BaseStep {

    protected UploadMmsStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(Session session, SyncStepListener syncStepListener) throws Exception {
        syncStepListener.onSuccess();
    }
}
