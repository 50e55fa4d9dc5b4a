/*
 * Carries the reply to a tolerance query: a state string and a list of UserToleranceBean entries,
 * both stored exactly as set with no checks, so the list may be null.
 */
package com.evlevio.pim.core.model.donotcall.queryToleranceApp;

import com.evlevio.pim.core.model.donotcall.UserToleranceBean;

import java.util.List;

/**容忍度查询 响应
 */
public class QueryToleranceAppResponse {

    private String state;
    private List<UserToleranceBean> userTolerance;//用户的应答容忍度
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<UserToleranceBean> getUserTolerance() {
        return userTolerance;
    }

    public void setUserTolerance(List<UserToleranceBean> userTolerance) {
        this.userTolerance = userTolerance;
    }
}
