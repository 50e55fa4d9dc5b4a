/*
 * Supplies four accessors that show each filter style: a fully null excluded pair, a raw filter,
 * and ordinary excluded pairs.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class HisenseFactory extends BaseDeviceFactory {
    /**
     * Because the excluded pair is null in both parts, build() emits only the not-null clause with
     * no escape. Only rows with both name and type set are read.
     */
    public static AccountAccessor createDefaultAccessor(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader(null,null)
                .withWriter("account_name",
                        "phonebook")
                .withWriter("account_type",
                        "phonebook")
                .build();
    }

    /**
     * The filter is the given text as is. No account fields are written, so getAccount() returns
     * null name and type, and getFieldsMap() holds only the extra column.
     */
    public static AccountAccessor createHisense2(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withReader("memory_type=0")
                .withWriter("aggregation_mode", "3")
                .build();
    }

    /**
     * Both pairs share one type, and each becomes its own clause. A row is hidden only when its
     * name and its type both match one pair, while the written phone account matches neither.
     */
    public static AccountAccessor createHisense3(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader(
                        "accountname.hisense.contacts.card.uim",
                        "accounttype.hisense.contacts.card")
                .withExclusiveReader(
                        "accountname.hisense.contacts.card.sim.du",
                        "accounttype.hisense.contacts.card")
                .withWriter(
                        "account_name",
                        "accountname.hisense.contacts.phone")
                .withWriter(
                        "account_type",
                        "accounttype.hisense.contacts.phone")
                .build();
    }

    /**
     * Two pairs with the same type and different names, plus null name and type written.
     */
    public static AccountAccessor createHisense4(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("CDMA", "SIM")
                .withExclusiveReader("GSM", "SIM")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

}
