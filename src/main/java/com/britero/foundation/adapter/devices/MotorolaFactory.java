/*
 * Supplies two accessors that exclude several account pairs and write a fixed account with new
 * records.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class MotorolaFactory extends BaseDeviceFactory {
    /**
     * Five pairs, one name paired with two types. Each pair becomes its own clause, and the
     * written pair matches one excluded name but not its type, so written rows pass.
     */
    public static AccountAccessor createDefaultAccessor(){
        return new DefaultAccountAccessor().builder()

                .withExclusiveReader("c-contacts",
                        "com.card.contacts")
                .withExclusiveReader("g-contacts",
                        "com.card.contacts")
                .withExclusiveReader("c-contacts",
                        "com.local.contacts")
                .withExclusiveReader("card-contacts",
                        "com.card.contacts")
                .withExclusiveReader("UIM",
                        "com.android.contacts.sim")
                .withWriter("account_name",
                        "local-contacts")
                .withWriter("account_type",
                        "com.local.contacts")
                .build();
    }

    /**
     * Same first four exclusions as createDefaultAccessor without the fifth, and a different
     * written type.
     */
    public static AccountAccessor createMOTO2(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("c-contacts",
                        "com.card.contacts")
                .withExclusiveReader("g-contacts",
                        "com.card.contacts")
                .withExclusiveReader("c-contacts",
                        "com.local.contacts")
                .withExclusiveReader("card-contacts",
                        "com.card.contacts")
                .withWriter("account_name",
                        "local-contacts")
                .withWriter("account_type",
                        "com.contacts.phone")
                .build();
    }
}
