package com.evlevio.pim.core.model.donotcall.queryComMarkApp;

/**
 * 查询标记记录 请求
 */
public class QueryComMarkAppRequest {
    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;

    public String systemId;// 查询类型

    public QueryComMarkAppRequest(String sysId, String sign, String seqId, String timestamp, String mobile, String token, String systemId) {
        this.sysId = sysId;
        this.sign = sign;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.systemId = systemId;
    }
}
