/*
 * Builds one accessor that excludes a single account pair, keeps rows with a missing name or type,
 * and writes null account name and type.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class HaierFactory extends BaseDeviceFactory {
    public static AccountAccessor createDefaultAccessor() {
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("com.thunderst.account_name.local", "com.thunderst.account_type.local")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }
}
