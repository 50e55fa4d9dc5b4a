package com.evlevio.pim.foundation.lang.utils;

/**
 * The number helpers of commons-lang3, and the test for the numbers that send notifications.
 */
public class NumberUtils extends org.apache.commons.lang3.math.NumberUtils {

    /**
     * Service numbers such as 10086, 95555 or 1069xxxx; see PhoneUtils.isNotificationNumber.
     */
    public static boolean isNotificationMessageNumber(String number) {
        return PhoneUtils.isNotificationNumber(number);
    }
}
