/*
 * Supplies two accessors whose written account values are text rather than Java null.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class EPhoneFactory extends BaseDeviceFactory {
    /**
     * withReader("") leaves the filter blank, so getSql() returns "1=1". The name and type written
     * are the four-letter text null, and a third column is written too.
     */
    public static AccountAccessor createDefaultAccessor(){
        return new DefaultAccountAccessor()
                .builder()
                .withReader("")
                .withWriter("account_name",
                        "null")
                .withWriter("account_type",
                        "null")
                .withWriter("aggregation_mode", "3")
                .build();
    }

    /**
     * The excluded pair is the text null, not Java null, so build() emits a != clause against that
     * text and adds the missing-column escape.
     */
    public static AccountAccessor createEPhone2(){
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("null", "null")
                .withWriter(
                        "account_name",
                        "phonebook")
                .withWriter(
                        "account_type",
                        "phonebook")
                .build();
    }
}
