package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AutoContactSyncManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.plugins.sync.manager.SyncManager;
import com.evlevio.pim.plugins.sync.manager.impl.DefaultSyncManager;

/**
 * 自动备份联系人：联系人变化后增量上传，定时全量上传。调用方（每分钟的检查）已在后台线程。
 */
public class DefaultAutoContactSyncManager extends BaseManager implements AutoContactSyncManager {

    /**
     * LAUNCHER: 启动后未备份；UPDATE: 联系人有变化未备份；FINISH: 已备份，无新变化
     */
    public static enum Status {
        LAUNCHER, UPDATE, FINISH
    }

    private boolean syncContactIsRuning = false;

    private boolean waiteForNextByUpdate = false;

    private Status syncStatus = Status.FINISH;

    @Override
    public void syncContactByUpdate() {
        // A snapshot update that just finished lets the contacts settle until the next check.
        if (waiteForNextByUpdate) {
            waiteForNextByUpdate = false;
            return;
        }
        if (syncStatus == Status.FINISH || synContactIsRuning()) {
            return;
        }
        // Marked before the upload, so a change during it is uploaded next time; a failed upload
        // waits for the next change, not for the next minute.
        setSyncStatus(Status.FINISH);
        sync(SyncMetadata.SyncType.AUTO_INCREMENT_UPLOAD);
    }

    @Override
    public void syncContactBySchedule() {
        if (synContactIsRuning()) {
            return;
        }
        sync(SyncMetadata.SyncType.AUTO_SLOW_SYNC);
        PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().set(System.currentTimeMillis());
    }

    /**
     * Runs the sync chain on the calling thread.
     */
    private void sync(SyncMetadata.SyncType syncType) {
        setSyncContactIsRuning(true);
        try {
            SyncManager syncManager = new DefaultSyncManager();
            syncManager.buildSyncExecutor(syncType).run(syncManager.createGenerationContext(syncType,
                    CoreManagerFactory.getInstance().getSyncDataManager().buildSyncParams()));
        } catch (Exception e) {
            logger.error("auto sync contact fail " + e.getMessage());
        } finally {
            setSyncContactIsRuning(false);
        }
    }

    @Override
    public boolean synContactIsRuning() {
        return syncContactIsRuning;
    }

    @Override
    public void setSyncContactIsRuning(boolean runing) {
        this.syncContactIsRuning = runing;
    }

    @Override
    public void setWaiteForNextByUpdate(boolean isFinish) {
        this.waiteForNextByUpdate = isFinish;
    }

    @Override
    public Status getsyncStatus() {
        return syncStatus;
    }

    @Override
    public void setSyncStatus(Status newStatus) {
        this.syncStatus = newStatus;
    }
}
