/*
 * Builds a report of a call of a type the user does not allow. The outer fields carry the same
 * sysId, sign, seqId, timestamp, mobile and token values as the other request types, and Param
 * holds the call details. All fields are public and set only through the constructors, with no
 * checks.
 */
package com.evlevio.pim.core.model.donotcall.reportMobileApp;

/**
 * 上报用户非允许类型电话
 * */

public class ReportMobileRequest {
    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;
    public ReportMobileRequest.Param param;


    public ReportMobileRequest(String sysId, String sign, String seqId, String timestamp, String mobile, String token, ReportMobileRequest.Param param) {
        this.sysId = sysId;
        this.sign = sign;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.param = param;
    }

    /**
     * Every value, call time and duration included, is kept as a string, so the caller chooses the
     * format; the constructor arguments follow the field order.
     */
    public static  class Param{

        public String becomPhone;// 问题号码
        public String comContent;// 投诉内容
        public String callTime;// 通话时间
        public String callDur;//通话时长
        public String callType;// 呼叫类型
        public String conType;// 连接类型

        public Param(String becomPhone, String comContent, String callTime, String callDur, String callType, String conType) {
            this.becomPhone = becomPhone;
            this.comContent = comContent;
            this.callTime = callTime;
            this.callDur = callDur;
            this.callType = callType;
            this.conType = conType;
        }
    }
}
