/*
 * Supplies contact-account accessors for one vendor's models, plus the telephony details used for
 * dual-card access. These details are the TelephonyManager method names called by reflection, the
 * manager class and service names, and the sms and call-log columns that hold the sub id. Methods
 * consult Device.isMateS() and Device.isHuaWeiP6(), but only the latter changes a result. It
 * selects the method names without ForSubscription or ForSubscriber, the MSim manager class, the
 * "phone_msim" service and the "subscription" call-log column. Slot number and sub id convert by a
 * fixed offset of one.
 */
package com.evlevio.pim.core.adapter.devices;

import com.evlevio.pim.core.adapter.AccountAccessor;
import com.evlevio.pim.core.adapter.Device;

/**
 * 华为手机的产家处理类
 */
public class HuaweiFactory extends BaseDeviceFactory {
    public static AccountAccessor createDefaultAccessor() {
        // Readers are added in this order, and the same first string may appear with different
        // second strings, as UIM and CDMA do here.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("unknown", "unknown")
                .withExclusiveReader("UIM", "com.android.huawei.sim")
                .withExclusiveReader("卡 1", "com.android.huawei.sim")
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withExclusiveReader("GSM", "com.android.huawei.sim2")
                .withExclusiveReader("CDMA", "com.android.huawei.sim1")
                .withExclusiveReader("CDMA", "com.android.huawei.sim")
                .withWriter("account_name", "Phone")
                .withWriter("account_type", "com.android.huawei.phone")
                .build();

    }

    public static AccountAccessor createHuaWeiS8520() {
        // Adds the same two UIM readers as the default recipe but writes both account columns as
        // Java null.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("UIM", "com.android.huawei.sim")
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withWriter("account_name", null).withWriter("account_type", null)
                .build();

    }

    public static AccountAccessor createHuaWeic8950d() {
        // Labels numbered 1 map to com.android.huawei.sim and labels numbered 2 map to
        // com.android.huawei.secondsim, in both spaced and unspaced forms.
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("unknown", "unknown")
                .withExclusiveReader("UIM", "com.android.huawei.sim")
                .withExclusiveReader("UIM", "com.android.contacts.sim")
                .withExclusiveReader("GSM", "com.android.huawei.secondsim")
                .withExclusiveReader("CDMA", "com.android.huawei.sim")
                .withExclusiveReader("SIM 卡 1", "com.android.huawei.sim")
                .withExclusiveReader("SIM 卡 2",
                        "com.android.huawei.secondsim")
                .withExclusiveReader("卡1", "com.android.huawei.sim")
                .withExclusiveReader("卡 1", "com.android.huawei.sim")
                .withExclusiveReader("卡2", "com.android.huawei.secondsim")
                .withWriter("account_name", "Phone")
                .withWriter("account_type", "com.android.huawei.phone").build();

    }

    public static AccountAccessor createHuaWeiY320() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("SIM1", "com.android.sim")
                .withExclusiveReader("SIM2", "com.android.sim")
                .withExclusiveReader("SIM", "com.android.sim")
                .withWriter("account_name", "PHONE")
                .withWriter("account_type", "com.android.localphone").build();

    }

    /**
     * Differs from createHuaWeiY320 by dropping the plain "SIM" reader and writing a different
     * account_type.
     */
    public static AccountAccessor createHuaWeiY321() {
        return new DefaultAccountAccessor()
                .builder()
                .withExclusiveReader("SIM1", "com.android.sim")
                .withExclusiveReader("SIM2", "com.android.sim")
                .withWriter("account_name", "PHONE")
                .withWriter("account_type", "com.android.huawei.phone").build();

    }

    /**
	 * 根据subid获取卡槽号
	 */
    public int GetIndexFromSubId(int subId) {
        // The slot number is subId plus one, and ChooseSubId subtracts one, so the two are
        // inverses for every int, wraparound included. For example, subId 0 gives slot 1, and
        // ChooseSubId(1) gives 0.
        return subId + 1;
    }

    /**
	 * 序列号通过反射调用的方法名
	 */
    public String GetFuncNameOfGetSerialNo() {
        return "getSimSerialNumber";
    }

    /**
	 * 运营商通过反射调用的方法名
	 */
    public String GetFuncNameOfGetOperatorName() {
        // isMateS is tested first, so a device for which both checks hold gets
        // getSimOperatorNameForSubscription.
        if (Device.isMateS()) {
            return "getSimOperatorNameForSubscription";
        } else if (Device.isHuaWeiP6()) {
            return "getSimOperatorName";
        } else {
            return "getSimOperatorNameForSubscription";
        }
    }

    /**
	 * sub id通过反射调用的方法名
	 */
    public String GetFuncNameOfGetSubID() {
        return "getSubscriberId";
    }

    /**
	 * 手机号通过反射调用的方法名
	 */
    public String GetFuncNameOfGetLine1Num() {
        if (Device.isMateS()) {
            return "getLine1NumberForSubscriber";
        } else if (Device.isHuaWeiP6()) {
            return "getLine1Number";
        } else {
            return "getLine1NumberForSubscriber";
        }
    }

    /**
	 * TelephonyManager的类名
	 */
    public String GetTelephonyManagerClassName() {
        // Only Device.isHuaWeiP6() replaces the class name; other devices keep the base factory's
        // answer.
        if (Device.isHuaWeiP6()) {
            return "android.telephony.MSimTelephonyManager";
        } else {
            return super.GetTelephonyManagerClassName();
        }
    };

    /**
	 * TelephonyService的名字
	 */
    public String GetTelephonyServiceName() {
        // The same device check picks the service name; other devices fall back to the base
        // factory.
        if (Device.isHuaWeiP6()) {
            return "phone_msim";
        } else {
            return super.GetTelephonyServiceName();
        }
    };

    /**
	 * 根据卡槽号获取对应subid
	 */
    public int ChooseSubId(int index) {
        return index - 1;
    }

    /**
	 * 短信表中的subid字段名
	 */
    public String GetSmsSubIdColumnName() {
        // Every branch yields "sub_id", so the device checks never change this result.
        String subIdName = "sub_id";
        if (Device.isMateS()) {
            subIdName = "sub_id";
        } else if (Device.isHuaWeiP6()) {
            subIdName = "sub_id";
        } else {
            subIdName = "sub_id";
        }
        return subIdName;
    }

    /**
	 * 通话记录SubId字段名
	 */
    public String GetCallLogSubIdColumnName() {
        // Only the Device.isHuaWeiP6() branch changes the call-log column, to "subscription"; all
        // other devices get "subscription_id".
        String subIdName = "subscription_id";
        if (Device.isMateS()) {
            subIdName = "subscription_id";
        } else if (Device.isHuaWeiP6()) {
            subIdName = "subscription";
        } else {
            subIdName = "subscription_id";
        }
        return subIdName;
    }

}
