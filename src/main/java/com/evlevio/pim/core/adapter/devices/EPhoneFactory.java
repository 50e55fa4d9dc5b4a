/*
 * Builds contact-account accessors for one vendor's phones by chaining reader and writer settings
 * on a new DefaultAccountAccessor builder. Its slot, sub-id and name lookups return fixed 0 or
 * null.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

/**
 * 宜联手机的厂家适配器
 */
public class EPhoneFactory extends BaseDeviceFactory {

    public static AccountAccessor createDefaultAccessor() {

        // The writer values here are the four-letter text "null", not a Java null, so this recipe
        // differs from factories that pass null.
        return new DefaultAccountAccessor().builder().withReader("")
                .withWriter("account_name", "null").withWriter("account_type", "null")
                .withWriter("aggregation_mode", "3").build();
    }

    public static AccountAccessor createEPhone2() {

        return new DefaultAccountAccessor().builder()
                .withExclusiveReader("null", "null")
                .withWriter("account_name", "phonebook")
                .withWriter("account_type", "phonebook").build();
    }

    
    /**
	 * 根据subid获取卡槽号
	 */
    public int GetIndexFromSubId(int subId) {
    	// Every subId maps to 0, and ChooseSubId below maps every slot back to 0.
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
