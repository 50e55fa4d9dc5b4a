package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;

/**
 * The phone number helpers of ui.utils.PhoneUtils, with the checks of a number's form.
 */
public class PhoneUtils extends com.evlevio.pim.ui.utils.PhoneUtils {

    /**
     * Digits, with a leading + and the separators space, - ( ) allowed, 3 to 20 digits.
     */
    public static boolean checkPhoneNumber(Context context, String number) {
        if (number == null) {
            return false;
        }
        String phone = DeviceUtils.phoneReplaceAll(number.trim());
        if (phone.startsWith("+")) {
            phone = phone.substring(1);
        }
        return phone.length() >= 3 && phone.length() <= 20 && NumberUtils.isDigits(phone);
    }

    /**
     * An 11-digit mainland mobile number beginning with 1, a leading +86 or 86 aside.
     */
    public static boolean checkMobilePhoneNumber(String number) {
        String phone = getNumber(number);
        return phone.length() == 11 && phone.startsWith("1") && NumberUtils.isDigits(phone);
    }

    /**
     * Service numbers that send notifications: 5-digit 1xxxx (10086), 95xxx/96xxx, 106 short
     * message ports and 400/800 hot lines.
     */
    public static boolean isNotificationNumber(String number) {
        String phone = getNumber(number);
        if (phone.length() == 0 || !NumberUtils.isDigits(phone)) {
            return false;
        }
        return (phone.length() == 5 && phone.startsWith("1")) || phone.startsWith("106")
                || ((phone.startsWith("95") || phone.startsWith("96")) && phone.length() <= 8)
                || ((phone.startsWith("400") || phone.startsWith("800")) && phone.length() == 10);
    }
}
