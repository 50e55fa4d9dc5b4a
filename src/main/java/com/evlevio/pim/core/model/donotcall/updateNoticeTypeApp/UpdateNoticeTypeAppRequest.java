package com.evlevio.pim.core.model.donotcall.updateNoticeTypeApp;

/**
 * 提醒方式更新 请求
 */
public class UpdateNoticeTypeAppRequest {
    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;

    public Param param;

    public UpdateNoticeTypeAppRequest(String sysId, String sign, String seqId, String timestamp, String mobile, String token, Param param) {
        this.sysId = sysId;
        this.sign = sign;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.param = param;
    }

    public static class Param {
        public String typeName;// 提醒方式

        public Param(String typeName) {
            this.typeName = typeName;
        }
    }
}
