/*
 * Builds one accessor that hides four account pairs and writes a fixed account with new records.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class SamsungFactory extends BaseDeviceFactory {
    /**
     * Four pairs become four ANDed clauses after the missing-column escape. Two pairs share the
     * first type and two share the second, and the written pair matches none, so written rows pass
     * the filter.
     */
    public static AccountAccessor createDefaultAccessor() {
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("vnd.sec.contact.sim",
                        "vnd.sec.contact.sim")
                .withExclusiveReader("vnd.sec.contact.sim2",
                        "vnd.sec.contact.sim2")
                .withExclusiveReader("primary.sim.account_name",
                        "vnd.sec.contact.sim")
                .withExclusiveReader("primary.sim2.account_name",
                        "vnd.sec.contact.sim2")
                .withWriter(
                        "account_name",
                        "vnd.sec.contact.phone")
                .withWriter(
                        "account_type",
                        "vnd.sec.contact.phone")
                .build();
    }
}
