/*
 * Carries the settings of one sync request across process boundaries as a Parcelable: a sync type
 * plus full and instant flags. writeToParcel and the CREATOR must write and read the same fields
 * in the same order: type name first, then full, then instant.
 */
package com.evlevio.pim.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.britero.pim.share.model.SyncMetadata;

/**
 * 同步服务的配置信息
 */
public class SyncServiceConfig implements Parcelable {

    /**
     * 同步类型
     */
    private SyncMetadata.SyncType syncType;
    /**
     * 是否是全量同步
     */
    private boolean full;
    /**
     * 是否要立即执行
     */
    private boolean instant;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type travels as its enum constant name and is rebuilt with valueOf, so syncType must
        // be set before parcelling, and both sides need the same constants.
        dest.writeString(syncType.name());
        // Booleans are sent as ints, 1 for true and 0 for false, and the reader treats only 1 as
        // true.
        dest.writeInt(full ? 1 : 0);
        dest.writeInt(instant ? 1 : 0);
    }

    public static final Creator<SyncServiceConfig> CREATOR = new Creator<SyncServiceConfig>() {
        @Override
        public SyncServiceConfig createFromParcel(Parcel source) {
            SyncServiceConfig syncServiceConfig = new SyncServiceConfig();
            syncServiceConfig.setSyncType(SyncMetadata.SyncType.valueOf(source.readString()));
            syncServiceConfig.setFull(source.readInt() == 1);
            syncServiceConfig.setInstant(source.readInt() == 1);
            return syncServiceConfig;
        }

        @Override
        public SyncServiceConfig[] newArray(int size) {
            return new SyncServiceConfig[size];
        }
    };

    public SyncMetadata.SyncType getSyncType() {
        return syncType;
    }

    public void setSyncType(SyncMetadata.SyncType syncType) {
        this.syncType = syncType;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public boolean isInstant() {
        return instant;
    }

    public void setInstant(boolean instant) {
        this.instant = instant;
    }
}
