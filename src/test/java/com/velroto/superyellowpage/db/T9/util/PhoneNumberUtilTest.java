package com.velroto.superyellowpage.db.T9.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The one form under which caches, marks and hotlines store a dialled number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberUtilTest {

    @Test
    public void mobileNumbersLoseCountryCodeDialPrefixAndTrunkZero() {
        assertEquals("13800138000", PhoneNumberUtil.trimTelNum("+86 138-0013-8000"));
        assertEquals("13800138000", PhoneNumberUtil.trimTelNum("0086 138 0013 8000"));
        assertEquals("13800138000", PhoneNumberUtil.trimTelNum("1790 13800138000"));
        assertEquals("13800138000", PhoneNumberUtil.trimTelNum("013800138000"));
    }

    @Test
    public void onlyTheLeadingDialPrefixIsRemoved() {
        assertEquals("13917901234", PhoneNumberUtil.trimTelNum("1790 13917901234"));
    }

    @Test
    public void fixedLinesKeepAreaCodeUnlessWhatRemainsIsAServiceNumber() {
        assertEquals("01012345678", PhoneNumberUtil.trimTelNum("010-12345678"));
        assertEquals("01012345678", PhoneNumberUtil.trimTelNum("+86 10 12345678"));
        assertEquals("057187654321", PhoneNumberUtil.trimTelNum("+86 571 87654321"));
        assertEquals("95555", PhoneNumberUtil.trimTelNum("0755-95555"));
        assertEquals("10086", PhoneNumberUtil.trimTelNum("+86 10 10086"));
        assertEquals("4008111111", PhoneNumberUtil.trimTelNum("0400-811-1111"));
        assertEquals("12345", PhoneNumberUtil.trimTelNum("123-45"));
    }
}
