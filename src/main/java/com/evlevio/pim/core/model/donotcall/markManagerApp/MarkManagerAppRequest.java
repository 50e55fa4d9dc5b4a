package com.evlevio.pim.core.model.donotcall.markManagerApp;

/**
 * 号码标记 请求
 */
public class MarkManagerAppRequest {
    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;

    public String systemId;// 系统类型

    public Param param;

    public MarkManagerAppRequest(String sysId, String sign, String seqId, String timestamp, String mobile, String token, String systemId, Param param) {
        this.sysId = sysId;
        this.sign = sign;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.systemId = systemId;
        this.param = param;
    }

    // 标记内容

    public static class Param {
        public String beMarkedPhone;// 被标记号码
        public String callTime;// 通话时间
        public int markType;// 标记类型
        public int markSource;// 标记来源

        public Param(String beMarkedPhone, String callTime, int markType, int markSource) {
            this.beMarkedPhone = beMarkedPhone;
            this.callTime = callTime;
            this.markType = markType;
            this.markSource = markSource;
        }
    }
}
