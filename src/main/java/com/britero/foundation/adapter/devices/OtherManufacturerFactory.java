/*
 * Supplies fifteen accessors that reuse the same building blocks. A method either excludes one to
 * three account pairs or sets nothing. It then writes a fixed account or null name and type.
 * Several methods build identical settings under different names.
 */
package com.britero.foundation.adapter.devices;

import com.britero.foundation.adapter.AccountAccessor;

public class OtherManufacturerFactory extends BaseDeviceFactory {
    /**
     * One pair with the same text for name and type, with null name and type written.
     */
    public static AccountAccessor createGFive(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("sim", "sim")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

    /**
     * Same settings as createGFive.
     */
    public static AccountAccessor createXiaomi(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim", "sim")
                .withWriter("account_name",
                        null)
                .withWriter("account_type",
                        null)
                .build();
    }

    /**
     * Two pairs sharing one type, with null name and type written.
     */
    public static AccountAccessor createPHILIPS(){
        return new DefaultAccountAccessor().builder()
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

    /**
     * Two excluded pairs, each with matching name and type text, and null written.
     */
    public static AccountAccessor creatPostcom(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("vnd.sec.contact.phone",
                        "vnd.sec.contact.phone")
                .withExclusiveReader("Phone",
                        "Phone")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

    /**
     * Excludes the same pair as createGFive but writes a fixed account instead of null.
     */
    public static AccountAccessor createTCL(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim", "sim")
                .withWriter("account_name",
                        "phone")
                .withWriter("account_type",
                        "phone")
                .build();
    }

    /**
     * Single excluded pair with null name and type written.
     */
    public static AccountAccessor createTCL2(){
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
     * A pair null in both parts makes build() emit only the not-null clause, so only rows with
     * both columns set are read, and no escape is added.
     */
    public static AccountAccessor createSF(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader(null,null)
                .withWriter("account_name",
                        "phonebook")
                .withWriter("account_type",
                        "phonebook")
                .build();
    }

    /**
     * These parts are non-null, so build() takes the usual != format and adds the missing-column
     * escape.
     */
    public static AccountAccessor createTonewin2(){
        return new BaseDeviceFactory.DefaultAccountAccessor().builder()
                .withExclusiveReader("","")
                .withWriter("account_name",
                        "phonebook")
                .withWriter("account_type",
                        "phonebook")
                .build();
    }

    /**
     * Single excluded pair with null name and type written.
     */
    public static AccountAccessor createViewSonic(){
        return new DefaultAccountAccessor().builder()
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
     * Excludes one pair and writes null name and type.
     */
    public static AccountAccessor createGIONEE(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("vnd.sec.contact.phone",
                        "vnd.sec.contact.phone")
                .withWriter(
                        "account_name",
                        null)
                .withWriter(
                        "account_type",
                        null)
                .build();
    }

    /**
     * Three pairs give three ANDed clauses. The written pair matches none of them in both parts,
     * so written rows pass.
     */
    public static AccountAccessor createGIONEE2(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM0", "SIM Account")
                .withExclusiveReader("USIM0", "USIM Account")
                .withExclusiveReader("UIM1", "UIM Account")
                .withWriter("account_name",
                        "Phone")
                .withWriter(
                        "account_type",
                        "Local Phone Account")
                .build();
    }

    /**
     * The second excluded pair shares its type with the written account, but the written name
     * differs, so the clause is true and written rows stay visible.
     */
    public static AccountAccessor createGIONEE3(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("UIM1", "UIM Account")
                .withExclusiveReader("Phone", "Local Phone Account")
                .withWriter("account_name",
                        "手机")
                .withWriter("account_type",
                        "Local Phone Account")
                .build();
    }

    /**
     * Excludes one pair and writes a fixed account.
     */
    public static AccountAccessor createSONY(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("sim1@ztespecial_sim.com",
                        "ztespecial_sim.com")
                .withWriter(
                        "account_name",
                        "Phone contacts")
                .withWriter(
                        "account_type",
                        "com.sonyericsson.localcontacts")
                .build();
    }

    /**
     * No exclusions or reader, so getSql() returns "1=1". Only the written account is set.
     */
    public static AccountAccessor createSONYLT25c(){
        return new DefaultAccountAccessor().builder()
                .withWriter("account_name",
                        "Phone contacts")
                .withWriter(
                        "account_type",
                        "com.sonyericsson.localcontacts")
                .build();
    }

    /**
     * Writes the same account as createSONY but excludes a different pair.
     */
    public static AccountAccessor createSONYLM35C(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("SIM1 contacts",
                        "com.sonyericsson.adnsub1contacts")
                .withWriter("account_name",
                        "Phone contacts")
                .withWriter("account_type",
                        "com.sonyericsson.localcontacts")
                .build();
    }

    /**
     * Three pairs sharing one type. A row is hidden only when its name is one of the three and its
     * type matches. The written pair differs in both parts.
     */
    public static AccountAccessor createGuangXin(){
        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("GSM", "com.android.sim")
                .withExclusiveReader("UIM", "com.android.sim")
                .withExclusiveReader("SIM", "com.android.sim")
                .withWriter(
                        "account_name",
                        "PHONE")
                .withWriter(
                        "account_type",
                        "com.android.localphone")
                .build();
    }
}
