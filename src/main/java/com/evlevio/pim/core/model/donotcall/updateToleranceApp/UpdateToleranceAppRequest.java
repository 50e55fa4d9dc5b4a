/*
 * Builds a tolerance update request from the usual header fields plus a param that is a plain list
 * of UserToleranceBean entries, not a nested Param class. The constructor stores the list
 * reference it receives.
 */
package com.evlevio.pim.core.model.donotcall.updateToleranceApp;

import com.evlevio.pim.core.model.donotcall.UserToleranceBean;

import java.util.List;

/**
 * 容忍度更新
 * */
public class UpdateToleranceAppRequest {
    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;
    public List<UserToleranceBean> param;


    public UpdateToleranceAppRequest(String sysId, String sign, String seqId, String timestamp, String mobile, String token, List<UserToleranceBean> param) {
        this.sysId = sysId;
        this.sign = sign;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.param = param;
    }
}
