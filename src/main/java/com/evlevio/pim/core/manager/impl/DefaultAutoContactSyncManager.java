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
        if (sync(SyncMetadata.SyncType.AUTO_INCREMENT_UPLOAD)) {
            setSyncStatus(Status.FINISH);
        }
    }

    @Override
    public void syncContactBySchedule() {
        if (synContactIsRuning()) {
            return;
        }
        if (sync(SyncMetadata.SyncType.AUTO_SLOW_SYNC)) {
            PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
            preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().set(System.currentTimeMillis());
        }
    }

    /**
     * Runs the sync chain on the calling thread; false when it failed.
     */
    private boolean sync(SyncMetadata.SyncType syncType) {
        setSyncContactIsRuning(true);
        try {
            SyncManager syncManager = new DefaultSyncManager();
            return syncManager.buildSyncExecutor(syncType).run(syncManager.createGenerationContext(syncType,
                    CoreManagerFactory.getInstance().getSyncDataManager().buildSyncParams())) != null;
        } catch (Exception e) {
            logger.error("auto sync contact fail " + e.getMessage());
            return false;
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
