/*
 * Holds contact-account accessor recipes for one vendor's models. Each chains reader filters and
 * column/value writers on a new DefaultAccountAccessor builder, then builds it. The slot, sub-id
 * and name lookups return fixed 0 or null.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;

/**
 * KTouch手机的厂家处理类
 */
public class KTouchFactory extends BaseDeviceFactory {
    public static AccountAccessor createDefaultAccessor() {
        // No readers are added; only the two account columns are written, both as Java null.
        return new DefaultAccountAccessor().builder()
                .withWriter("account_name", null).withWriter("account_type", null)
                .build();
    }

    public static AccountAccessor createKTouch2() {
        // Pairs the raw read filter save_in_which_slot = -1 with a writer that stores -1 in that
        // same column. The account columns get empty strings, and contact_in_visible_group is set
        // to 1.
        return new DefaultAccountAccessor()
                .builder()
                .withReader("save_in_which_slot = -1")
                .withWriter("account_name", "").withWriter("account_type", "")
                .withWriter("contact_in_visible_group", "1")
                .withWriter("save_in_which_slot", "-1").build();
    }

    public static AccountAccessor createBYD() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withWriter("account_name", "local-contacts")
                .withWriter("account_type", "com.local.contacts").build();

    }

    public static AccountAccessor createE619() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("c-contacts", "com.contacts.phone")
                .withWriter("account_name", "phone-contacts")
                .withWriter("account_type", "com.contacts.phone").build();
    }

    public static AccountAccessor createE616() {
        // Both this recipe and createE619 read c-contacts; this one adds three SIM readers and
        // writes a different account name and type.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("c-contacts", "com.contacts.phone")
                .withExclusiveReader("SIM1", "com.android.sim")
                .withExclusiveReader("SIM2", "com.android.sim")
                .withExclusiveReader("SIM", "com.android.sim")
                .withWriter("account_name", "PHONE")
                .withWriter("account_type", "com.android.localphone").build();
    }
    
    public static AccountAccessor createC966e() {
        // Keeps only the plain SIM reader of createE616 and writes the same account name and type.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("SIM", "com.android.sim")
                .withWriter("account_name", "PHONE")
                .withWriter("account_type", "com.android.localphone").build();
    }

    /**
	 * 根据subid获取卡槽号
	 */
    public int GetIndexFromSubId(int subId) {
    	// Slot and sub-id lookups give 0 for any input, and the name lookups return null.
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
