/*
 * Creates each sync Step on demand, passing every one the same injected HttpTemplateFactory. Each
 * call returns a new instance, so no step object is reused between calls.
 */
package com.britero.synclib.proto.impl;

import com.britero.foundation.injection.Dependency;
import com.britero.synclib.proto.Step;
import com.britero.synclib.proto.StepTemplateFactory;
import com.galdador.foundation.net.HttpTemplateFactory;

public class DefaultStepTemplateFactory implements StepTemplateFactory {

    @Dependency
    private HttpTemplateFactory httpTemplateFactory;

    /**
     * Every method below follows this pattern: no arguments, one new step, constructed only with
     * httpTemplateFactory.
     */
    @Override
    public Step deviceSignStep() {
        return new DeviceSignStep(httpTemplateFactory);
    }

    @Override
    public Step preloading() {
        return new PreloadingStep(httpTemplateFactory);
    }

    @Override
    public Step mapping() {
        return new MappingStep(httpTemplateFactory);
    }

    @Override
    public Step getConfig() {
        return new GetConfigStep(httpTemplateFactory);
    }

    @Override
    public Step auth() {
        return new AuthStep(httpTemplateFactory);
    }

    @Override
    public Step getContactListSummary() {
        return new GetContactListSummaryStep(httpTemplateFactory);
    }

    @Override
    public Step getContactListVersion() {
        return new GetContactListVersionStep(httpTemplateFactory);
    }

    /**
     * syncDownload and downloadContacts return different step classes despite their similar names,
     * so callers must pick the one they mean.
     */
    @Override
    public Step syncDownload() {
        return new SyncDownloadContactStep(httpTemplateFactory);
    }


    @Override
    public Step downloadContacts() {
        return new DownloadContactStep(httpTemplateFactory);
    }

    @Override
    public Step uploadContact() {
        return new UploadContactStep(httpTemplateFactory);
    }

    @Override
    public Step sync() {
        return new SyncStep(httpTemplateFactory);
    }

    @Override
    public Step slowSync() {
        return new SlowSyncStep(httpTemplateFactory);
    }

    @Override
    public Step uploadPortrait() {
        return new UploadPortraitStep(httpTemplateFactory);
    }

    @Override
    public Step downloadPortrait() {
        return new DownloadPortraitStep(httpTemplateFactory);
    }

    @Override
    public Step syncPortrait() {
        return new SyncPortraitStep(httpTemplateFactory);
    }

    @Override
    public Step syncSms() {
        return new SyncSmsStep(httpTemplateFactory);
    }

    @Override
    public Step uploadSms() {
        return new UploadSmsStep(httpTemplateFactory);
    }

    @Override
    public Step downloadSms() {
        return new DownloadSmsStep(httpTemplateFactory);
    }

    @Override
    public Step uploadMms() {
        return new UploadMmsStep(httpTemplateFactory);
    }

    @Override
    public Step uploadCalllog() {
        return new UploadCalllogStep(httpTemplateFactory);
    }

    @Override
    public Step downloadCalllog() {
        return new DownloadCalllogStep(httpTemplateFactory);
    }

    @Override
    public Step incrementUpload() {
        return new IncrementUploadStep(httpTemplateFactory);
    }

    @Override
    public Step incrementDownload() {
        return new IncrementDownloadStep(httpTemplateFactory);
    }
}
