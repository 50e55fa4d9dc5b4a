/*
 * Supplies the contact-account accessor for one vendor's phones: one exclusive reader pair, plus
 * writers that set account_name and account_type to Java null. The slot, sub-id and name lookups
 * return fixed 0 or null.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

/**
 * 海尔手机的厂家适配器
 */
public class HaierFactory extends BaseDeviceFactory {

    public static AccountAccessor createDefaultAccessor() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("com.thunderst.account_name.local",
                        "com.thunderst.account_type.local")
                .withWriter("account_name", null).withWriter("account_type", null)
                .build();
    }

    /**
	 * 根据subid获取卡槽号
	 */
    public int GetIndexFromSubId(int subId) {
    	// Slot and sub-id lookups return 0 for any input, and the name lookups below all return
    	// null.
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
