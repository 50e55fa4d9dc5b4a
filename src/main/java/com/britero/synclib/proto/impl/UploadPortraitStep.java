/*
 * Runs this step by handing the session and listener straight to the inherited
 * executeUploadPortrait; the class adds no state or logic of its own.
 */
package com.britero.synclib.proto.impl;

import com.britero.synclib.proto.Session;
import com.britero.synclib.proto.SyncStepListener;
import com.galdador.foundation.net.HttpTemplateFactory;

/**
 * 上传联系人头像
 */
public class UploadPortraitStep extends BaseUploadPortraitStep {
    protected UploadPortraitStep(HttpTemplateFactory httpTemplateFactory) {
        super(httpTemplateFactory);
    }

    @Override
    protected void doExecute(Session session, SyncStepListener syncStepListener) throws Exception {
        executeUploadPortrait(session, syncStepListener);
    }
}
