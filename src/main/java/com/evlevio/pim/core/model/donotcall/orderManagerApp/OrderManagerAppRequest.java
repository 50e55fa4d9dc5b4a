package com.evlevio.pim.core.model.donotcall.orderManagerApp;

/**
 * 订购管理 请求
 */
public class OrderManagerAppRequest {
    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;

    public Param param;

    public OrderManagerAppRequest(String sysId, String sign, String seqId, String timestamp, String mobile, String token, Param param) {
        this.sysId = sysId;
        this.sign = sign;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.param = param;
    }

    public static class Param {
        public String prodId;// 产品id
        public String action;// 订购或退订

        public Param(String prodId, String action) {
            this.prodId = prodId;
            this.action = action;
        }
    }
}
