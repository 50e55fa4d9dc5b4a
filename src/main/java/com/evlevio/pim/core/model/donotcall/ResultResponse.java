/*
 * Holds one result JSON string, read and written through a getter and setter.
 */
package com.evlevio.pim.core.model.donotcall;

public class ResultResponse {
    private String resultJson;

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }
}
