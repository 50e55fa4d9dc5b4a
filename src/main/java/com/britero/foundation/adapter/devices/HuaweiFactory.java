/*
 * Supplies three accessors that exclude several account pairs and write either a fixed account or
 * null name and type.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class HuaweiFactory extends BaseDeviceFactory {
    /**
     * Six pairs become six ANDed clauses after the missing-column escape. Pairs that share a name
     * or a type do not widen each other, because a clause hides a row only when both parts match.
     */
    public static AccountAccessor createDefaultAccessor() {
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("unknown", "unknown")
                .withExclusiveReader("UIM", "com.android.huawei.sim")
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withExclusiveReader("GSM", "com.android.huawei.sim2")
                .withExclusiveReader("CDMA", "com.android.huawei.sim1")
                .withExclusiveReader("CDMA", "com.android.huawei.sim")
                .withWriter("account_name",
                        "Phone")
                .withWriter(
                        "account_type",
                        "com.android.huawei.phone")
                .build();
    }

    /**
     * Only two exclusions, with null name and type written.
     */
    public static AccountAccessor createHuaWeiS8520() {
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("UIM", "com.android.huawei.sim")
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

    /**
     * Five pairs instead of six: the GSM pair has a different type and the CDMA pair with the sim1
     * type is absent. The written account is the same as in createDefaultAccessor.
     */
    public static AccountAccessor createHuaWeic8950d() {
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("unknown", "unknown")
                .withExclusiveReader("UIM", "com.android.huawei.sim")
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withExclusiveReader("GSM", "com.android.huawei.secondsim")
                .withExclusiveReader("CDMA", "com.android.huawei.sim")
                .withWriter(
                        "account_name",
                        "Phone")
                .withWriter(
                        "account_type",
                        "com.android.huawei.phone")
                .build();
    }

}
