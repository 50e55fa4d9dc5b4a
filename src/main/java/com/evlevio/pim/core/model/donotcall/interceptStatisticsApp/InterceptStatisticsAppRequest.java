package com.evlevio.pim.core.model.donotcall.interceptStatisticsApp;

/**
 * 拦截统计 请求
 */
public class InterceptStatisticsAppRequest {
    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;

    public InterceptStatisticsAppRequest(String sysId, String seqId, String timestamp, String mobile, String token, String sign) {
        this.sysId = sysId;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.sign = sign;
    }
}
