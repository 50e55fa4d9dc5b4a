/*
 * Carries the reply to an intercept-record query: a state string, a message, and a list of
 * InterceptListBean entries. Each entry pairs a phone number with an interception reason and time.
 * Every value is a plain string that is stored and returned through accessors without parsing or
 * checks, so the list stays null until setInterceptList is called.
 */
package com.evlevio.pim.core.model.donotcall.queryInterceptRecordApp;

import java.util.List;

/**
 * 查询拦截信息记录 响应
 */
public class QueryInterceptRecordAppResponse {
    private String state;
    private String message;
    private List<InterceptListBean> interceptList;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<InterceptListBean> getInterceptList() {
        return interceptList;
    }

    public void setInterceptList(List<InterceptListBean> interceptList) {
        this.interceptList = interceptList;
    }

    /**
     * Static nested, so entries can be built without an enclosing response; inceptTime stays an
     * unparsed string, so whatever time format the sender used is kept as is.
     */
    public static class InterceptListBean {
        private String incReason;// 拦截理由
        private String inceptTime;// 拦截时间
        private String mobile;// 电话号码

        public String getInceptTime() {
            return inceptTime;
        }

        public void setInceptTime(String inceptTime) {
            this.inceptTime = inceptTime;
        }

        public String getIncReason() {
            return incReason;
        }

        public void setIncReason(String incReason) {
            this.incReason = incReason;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
