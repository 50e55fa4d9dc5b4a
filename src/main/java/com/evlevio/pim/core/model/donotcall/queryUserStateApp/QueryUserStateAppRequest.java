package com.evlevio.pim.core.model.donotcall.queryUserStateApp;

/**
 * 查询用户状态 请求
 */
public class QueryUserStateAppRequest {
    private String sysId;// sysid
    private String sign;// 签名
    private String seqId;// 流水号
    private String timestamp;// 时间戳
    private String mobile;// 电话号码
    private String token;

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
