/*
 * Holds five contact-account accessor recipes for one vendor's models. Each chains reader filters
 * and column/value writers on a new DefaultAccountAccessor builder, then builds it. The slot,
 * sub-id and name lookups return fixed 0 or null.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

/**
 * 海信手机的厂家处理类
 */
public class HisenseFactory extends BaseDeviceFactory {
    public static AccountAccessor createDefaultAccessor() {
        // The single exclusive reader gets Java null for both strings, while the writers store the
        // text "phonebook".
        return new DefaultAccountAccessor().builder()// 海信
                .withExclusiveReader(null, null)
                .withWriter("account_name", "phonebook")
                .withWriter("account_type", "phonebook").build();
    }

    public static AccountAccessor createHisense2() {
        // Unlike the other recipes, this one filters with a raw condition, memory_type=0. It
        // writes only aggregation_mode and leaves account_name and account_type unset.
        return new DefaultAccountAccessor()
                .builder()
                .withReader("memory_type=0")
                .withWriter("aggregation_mode", "3").build();
    }

    public static AccountAccessor createHisense3() {
        // createHisense3 and createHisense5 add the same three readers in the same order and
        // differ only in the account name and type they write.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("SIM", "com.android.sim")
                .withExclusiveReader("accountname.hisense.contacts.card.uim",
                        "accounttype.hisense.contacts.card")
                .withExclusiveReader("accountname.hisense.contacts.card.sim.du",
                        "accounttype.hisense.contacts.card")
                .withWriter("account_name", "accountname.hisense.contacts.phone")
                .withWriter("account_type", "accounttype.hisense.contacts.phone")
                .build();
    }

    public static AccountAccessor createHisense5() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("SIM", "com.android.sim")
                .withExclusiveReader("accountname.hisense.contacts.card.uim",
                        "accounttype.hisense.contacts.card")
                .withExclusiveReader("accountname.hisense.contacts.card.sim.du",
                        "accounttype.hisense.contacts.card")
                .withWriter("account_name", "accountname.hmct.contacts.phone")
                .withWriter("account_type", "accounttype.hmct.contacts.phone")
                .build();
    }

    public static AccountAccessor createHisense4() {
        // Two readers share the second string "SIM", and both account columns are written as Java
        // null.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("CDMA", "SIM")
                .withExclusiveReader("GSM", "SIM").withWriter("account_name", null)
                .withWriter("account_type", null).build();
    }

    /**
	 * 根据subid获取卡槽号
	 */
    public int GetIndexFromSubId(int subId) {
    	// Every subId maps to 0 here, and every name lookup below returns null.
    	return 0;
    }

    /**
	 * 序列号通过反射调用的方法名
	 */
    public String GetFuncNameOfGetSerialNo() {
    	return null;
    }

    /**
	 * 运营商通过反射调用的方法名
	 */
    public String GetFuncNameOfGetOperatorName() {
    	return null;
    }

    /**
	 * sub id通过反射调用的方法名
	 */
    public String GetFuncNameOfGetSubID() {
    	return null;
    }

    /**
	 * 手机号通过反射调用的方法名
	 */
    public String GetFuncNameOfGetLine1Num() {
    	return null;
    }

    /**
	 * 根据卡槽号获取对应subid
	 */
    public int ChooseSubId(int index) {
    	return 0;
    }

    /**
	 * 短信表中的subid字段名
	 */
    public String GetSmsSubIdColumnName() {
    	return null;
    }

    /**
	 * 通话记录SubId字段名
	 */
    public String GetCallLogSubIdColumnName() {
    	return null;
    }

}
