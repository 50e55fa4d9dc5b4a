/*
 * Runs only the inherited portrait upload, without gathering sync data, refilling the session's
 * portrait-id list or sending a sync request as SyncPortraitStep does.
 */
package com.evlevio.pim.proto.impl;

import com.evlevio.pim.proto.Session;
import com.evlevio.pim.proto.SyncListener;
import com.google.inject.Inject;
import com.galdador.foundation.net.HttpTemplateFactory;

public class UploadPortraitStep extends BaseUploadPortraitStep {

    @Inject
    protected UploadPortraitStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(Session session, SyncListener syncListener) throws Exception {
        executeUploadPortrait(session, syncListener);
    }

}
