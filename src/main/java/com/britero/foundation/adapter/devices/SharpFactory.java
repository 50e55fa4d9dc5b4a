/*
 * Holds static factories that each build an AccountAccessor for one Sharp device profile by
 * chaining a DefaultAccountAccessor builder. Each chain registers zero or more exclusive readers
 * as pairs of strings, then two writers, keyed "account_name" and "account_type", and ends with
 * build(). The methods share no state, so callers may pick any factory independently.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class SharpFactory extends BaseDeviceFactory {


    /**
     * Default profile: one exclusive reader for the pair "sim"/"sim", with writers storing "phone"
     * for both keys.
     */
    public static AccountAccessor createDefaultAccessor() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim", "sim")
                .withWriter("account_name", "phone")
                .withWriter("account_type", "phone")
                .build();
    }

    /**
     * Registers five exclusive readers; the three sim name variants ("sim", "sim1", "sim2") share
     * a single type string, so each name is paired with it separately.
     */
    public static AccountAccessor createSHARP320T() {

        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim", "sim")
                .withExclusiveReader("phone", "phone")
                .withExclusiveReader("com.thunderst.account_name.sim", "com.thunderst.account_type.sim")
                .withExclusiveReader("com.thunderst.account_name.sim1", "com.thunderst.account_type.sim")
                .withExclusiveReader("com.thunderst.account_name.sim2", "com.thunderst.account_type.sim")
                .withWriter("account_name", "com.thunderst.account_name.local")
                .withWriter("account_type", "com.thunderst.account_type.local")
                .build();
    }

    /**
     * Unlike the other profiles, the reader and writer names here are spaced labels rather than
     * identifiers.
     */
    public static AccountAccessor createSHARP831T() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim contacts", "com.thunderst.account_type.sim")
                .withWriter("account_name", "local contacts")
                .withWriter("account_type", "com.thunderst.account_type.local")
                .build();

    }

    /**
     * Both writer values are null, while the reader pair matches createDefaultAccessor.
     */
    public static AccountAccessor createSHARP330T() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim", "sim")
                .withWriter("account_name", null)
                .withWriter("account_type", null)
                .build();
    }

    /**
     * Registers a second reader pair for a calendar account alongside the contacts one.
     */
    public static AccountAccessor createSH630T() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim1-contacts", "com.contacts.sim")
                .withExclusiveReader("localcalendar@localhost", "localhost")
                .withWriter("account_name", "phone-contacts")
                .withWriter("account_type", "com.contacts.phone")
                .build();
    }
}
