/*
 * Holds static factories that build an AccountAccessor for a ZTE device profile through a chained
 * DefaultAccountAccessor builder. Each chain optionally adds one exclusive reader pair, then sets
 * writers for "account_name" and "account_type", then calls build(). No factory reads or changes
 * shared state.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class ZTEFactory extends BaseDeviceFactory {

    /**
     * Registers no reader, and both writer values are null.
     */
    public static AccountAccessor createDefaultAccessor() {
        return new DefaultAccountAccessor().builder()
                .withWriter("account_name", null)
                .withWriter("account_type", null)
                .build();
    }

    /**
     * The reader and writer name and type strings share the same domain-style suffix pattern, one
     * for the sim and one for the local store.
     */
    public static AccountAccessor createZTEN880E() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim1@ztespecial_sim.com", "ztespecial_sim.com")
                .withWriter("account_name", "local@ztespecial_local.com")
                .withWriter("account_type", "ztespecial_local.com")
                .build();
    }

    /**
     * Writers only, with no exclusive reader.
     */
    public static AccountAccessor createZTE2() {
        return new DefaultAccountAccessor().builder()
                .withWriter("account_name", "local_contact")
                .withWriter("account_type", "com.local.contacts")
                .build();
    }

    /**
     * Sets the same writer values as createZTE5, but without its reader.
     */
    public static AccountAccessor createZTE3() {
        return new DefaultAccountAccessor().builder()
                .withWriter("account_name", "Phone")
                .withWriter("account_type", "Local Phone Account")
                .build();
    }

    /**
     * Reader and writer pair names written in upper case.
     */
    public static AccountAccessor createZTE4() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM", "com.android.sim")
                .withWriter("account_name", "PHONE")
                .withWriter("account_type", "com.android.localphone")
                .build();
    }

    /**
     * Adds a "UIM0" reader on top of the writers used by createZTE3.
     */
    public static AccountAccessor createZTE5() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("UIM0", "UIM Account")
                .withWriter("account_name", "Phone")
                .withWriter("account_type", "Local Phone Account")
                .build();
    }
}
