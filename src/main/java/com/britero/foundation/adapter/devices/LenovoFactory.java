/*
 * Supplies eight accessors that differ in the account pairs they exclude, or in a raw filter, and
 * in the account written with new records.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class LenovoFactory extends BaseDeviceFactory {
    /**
     * The excluded pair is the literal text unknown. The written name and type are the text null,
     * not Java null.
     */
    public static AccountAccessor createDefaultAccessor(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("unknown", "unknown")
                .withWriter("account_name",
                        "null")
                .withWriter("account_type",
                        "null")
                .build();
    }

    /**
     * Raw filter only, so no exclusion clauses or missing-column escape are built. The written
     * values are again the text null.
     */
    public static AccountAccessor createLenovoA390E(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withReader("mode_id = 0")
                .withWriter("account_name",
                        "null")
                .withWriter("account_type",
                        "null")
                .build();
    }

    /**
     * Worked check: a written row with name Phone and the excluded type gives Phone != SIM as
     * true, so that clause passes and written rows stay visible.
     */
    public static AccountAccessor createLenovoA68E(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM", "longcheer")
                .withWriter("account_name",
                        "Phone")
                .withWriter("account_type",
                        "longcheer")
                .build();
    }

    /**
     * One excluded pair, with null name and type written.
     */
    public static AccountAccessor createLenovoS850E(){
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

    /**
     * Single excluded pair, with null name and type written.
     */
    public static AccountAccessor createLenovoA370E(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM1", "com.android.contacts.sim1")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

    /**
     * The excluded and written pairs differ in both parts, so written rows pass the filter.
     */
    public static AccountAccessor createLenovoA700e(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM0", "SIM Account")
                .withWriter("account_name",
                        "Phone")
                .withWriter("account_type",
                        "Local Phone Account")
                .build();
    }

    /**
     * Two pairs sharing one type give two ANDed clauses. The written pair matches neither.
     */
    public static AccountAccessor createLenovo2(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM1", "com.android.sim")
                .withExclusiveReader("SIM2", "com.android.sim")
                .withWriter("account_name",
                        "PHONE")
                .withWriter("account_type",
                        "com.android.localphone")
                .build();
    }

    /**
     * Same shape as createLenovoA700e, with a different excluded pair and the same written
     * account.
     */
    public static AccountAccessor createLenovoA750e(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("UIM0", "UIM Account")
                .withWriter("account_name",
                        "Phone")
                .withWriter("account_type",
                        "Local Phone Account")
                .build();
    }
}
