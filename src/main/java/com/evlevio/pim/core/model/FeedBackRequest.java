package com.evlevio.pim.core.model;

import android.content.Context;

import com.evlevio.pim.foundation.lang.utils.DeviceUtils;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 意见反馈接口的公共参数：应用身份、版本、IMEI/IMSI、时间戳与校验
 */
public class FeedBackRequest {

    /**
     * 本应用在Feedback中的身份ID
     */
    private static final String APPLICATION_ID = "pim_android";

    /**
     * 回复查询的默认页和每页条数
     */
    private static final String PAGE = "1";
    private static final String PAGE_COUNT = "25";

    public String getApplicationId() {
        return APPLICATION_ID;
    }

    public String getAppVersion(Context context) {
        return DeviceUtils.getVersionName(context);
    }

    public String getClientIMEI(Context context) {
        return DeviceUtils.getMEID(context);
    }

    public String getClientIMSI(Context context) {
        return DeviceUtils.getIMSI(context);
    }

    public String getRemark() {
        return "";
    }

    public String getPage() {
        return PAGE;
    }

    public String getPageCount() {
        return PAGE_COUNT;
    }

    public String getUpTime() {
        return now();
    }

    public String getSelectListTime() {
        return now();
    }

    public String getSelectTopicTime() {
        return now();
    }

    public String getReplySatisfactoryTime() {
        return now();
    }

    /**
     * 安全校验：应用ID与时间戳的MD5
     */
    public String getSig(String time) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((APPLICATION_ID + time).getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 时间戳，秒
     */
    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
