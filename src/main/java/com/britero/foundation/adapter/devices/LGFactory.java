/*
 * Builds one accessor that hides a single account pair, keeps rows missing a name or type, and
 * writes a fixed account with new records.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class LGFactory extends BaseDeviceFactory {
    public static AccountAccessor createDefaultAccessor() {
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("sim", "com.android.contacts.sim")
                .withWriter("account_name",
                        "LG PC Suite")
                .withWriter("account_type",
                        "com.mobileleader.sync")
                .build();
    }
}
