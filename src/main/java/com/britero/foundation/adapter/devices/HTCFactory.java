/*
 * Gives one accessor that hides two excluded account pairs, lets rows with a missing name or type
 * through, and writes a fixed account with new records.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class HTCFactory extends BaseDeviceFactory {
    public static AccountAccessor createDefaultAccessor(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM", "com.anddroid.contacts.sim")
                .withExclusiveReader("RUIM", "com.android.contacts.ruim")
                .withWriter("account_name",
                        "pcsc")
                .withWriter("account_type",
                        "com.htc.android.pcsc")
                .build();
    }
}
