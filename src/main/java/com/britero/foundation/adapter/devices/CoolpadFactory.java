/*
 * Supplies three account accessors that differ only in which account pairs they exclude and which
 * account they write with new records.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class CoolpadFactory extends BaseDeviceFactory {
    /**
     * Rows under either excluded pair are hidden. New records carry a fixed name and type that
     * match neither pair.
     */
    public static AccountAccessor createDefaultAccessor(){
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("c-contacts", "com.coolpad.card.contacts")
                .withExclusiveReader("g-contacts", "com.coolpad.card.contacts")
                .withWriter("account_name",
                        "local-contacts")
                .withWriter("account_type",
                        "com.coolpad.contacts")
                .build();
    }

    /**
     * No reader and no exclusions are set, so getSql() falls back to "1=1", and null name and type
     * are written.
     */
    public static AccountAccessor createCoolpad5820(){
        return new DefaultAccountAccessor().builder()
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

    /**
     * Same exclusions as createDefaultAccessor, but null name and type are written. The filter
     * reads: missing name or type, OR not the first pair AND not the second.
     */
    public static AccountAccessor createCoolpad5010(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("c-contacts",
                        "com.coolpad.card.contacts")
                .withExclusiveReader("g-contacts",
                        "com.coolpad.card.contacts")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }
}
