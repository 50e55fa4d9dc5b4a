/*
 * Builds a black or white list management request from the shared header fields and a Param that
 * holds the list type, the package type and the phone numbers to manage. Every field is public and
 * is set by the constructors.
 */
package com.evlevio.pim.core.model.donotcall.whiteAndBAlackManagerApp;

import java.util.List;

/*
* 黑白名单管理
* */
public class WhiteAndBAlackManagerRequest {

    public String sysId;// sysid
    public String sign;// 签名
    public String seqId;// 流水号
    public String timestamp;// 时间戳

    public String mobile;// 电话号码

    public String token;
    public WhiteAndBAlackManagerRequest.Param param;

    public WhiteAndBAlackManagerRequest(String sysId, String sign, String seqId, String timestamp, String mobile, String token, WhiteAndBAlackManagerRequest.Param param) {
        this.sysId = sysId;
        this.sign = sign;
        this.seqId = seqId;
        this.timestamp = timestamp;
        this.mobile = mobile;
        this.token = token;
        this.param = param;
    }

    // 黑白名单内容

    public static  class Param{
        public String type;// 名单类型
        public String model;// 套餐类型
        public List<String> mobileList; //电话列表

        /**
         * Stores the given mobileList reference itself, so later changes to that list show up in
         * the request.
         */
        public Param(String type, String model, List<String> mobileList) {
            this.type = type;
            this.model = model;
            this.mobileList = mobileList;
        }
    }
}
