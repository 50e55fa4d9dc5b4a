/*
 * Supplies contact-account accessors for one vendor's phones: a default recipe and one per-model
 * recipe. Each chains one or two exclusive reader pairs and two writers on a new
 * DefaultAccountAccessor builder. The slot, sub-id and name lookups return fixed 0 or null.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

/**
 * LG的厂家处理类
 */
public class LGFactory extends BaseDeviceFactory {

    /**
	 * 创建默认的LG手机账户存取器
	 */
    public static AccountAccessor createDefaultAccessor() {

        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("sim", "com.android.contacts.sim")
                .withWriter("account_name", "LG PC Suite")
                .withWriter("account_type", "com.mobileleader.sync").build();

    }

    /**
	 * 创建LGED859手机的账户存取器
	 */
    public static AccountAccessor createLGED859() {
        // Two readers cover the USIM1 and USIM2 labels with the same second string, and both
        // writers differ from the default recipe.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("USIM1", "com.android.contacts.sim")
                .withExclusiveReader("USIM2", "com.android.contacts.sim")
                .withWriter("account_name", "Phone")
                .withWriter("account_type", "com.lge.sync").build();

    }

    /**
	 * 根据subid获取卡槽号
	 */
    public int GetIndexFromSubId(int subId) {
    	// Every subId maps to 0, and ChooseSubId maps every slot back to 0.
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
