/*
 * Supplies six accessors, mostly one excluded pair with a fixed written account. One uses a raw
 * slot filter with extra written columns.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class KTouchFactory extends BaseDeviceFactory {
    /**
     * No reader or exclusions, so getSql() returns "1=1" and null name and type are written.
     */
    public static AccountAccessor createDefaultAccessor() {
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

    /**
     * Raw filter with no exclusions, so no missing-column escape is added. Name and type are
     * written as empty strings rather than null, and the slot value written equals the one the
     * filter selects.
     */
    public static AccountAccessor createKTouch2() {
        return new DefaultAccountAccessor().builder()
                .withReader("save_in_which_slot = -1")
                .withWriter("account_name",
                        "")
                .withWriter(
                        "account_type",
                        "")
                .withWriter("contact_in_visible_group", "1")
                .withWriter("save_in_which_slot", "-1")
                .build();
    }

    /**
     * The written pair differs from the excluded one in both parts, so written rows pass the
     * filter.
     */
    public static AccountAccessor createBYD() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withWriter("account_name",
                        "local-contacts")
                .withWriter("account_type",
                        "com.local.contacts")
                .build();

    }

    /**
     * Written type equals the excluded type but the name differs, so the clause is true and
     * written rows still pass.
     */
    public static AccountAccessor createE619() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("c-contacts", "com.contacts.phone")
                .withWriter("account_name",
                        "phone-contacts")
                .withWriter("account_type",
                        "com.contacts.phone")
                .build();
    }

    /**
     * Same exclusion as createE619, but a different account is written.
     */
    public static AccountAccessor createE616() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("c-contacts", "com.contacts.phone")
                .withWriter("account_name",
                        "PHONE")
                .withWriter("account_type",
                        "com.android.localphone")
                .build();
    }

    /**
     * One excluded pair and the same written account as createE616.
     */
    public static AccountAccessor createC966e() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM", "com.android.sim")
                .withWriter("account_name",
                        "PHONE")
                .withWriter("account_type",
                        "com.android.localphone")
                .build();
    }
}
