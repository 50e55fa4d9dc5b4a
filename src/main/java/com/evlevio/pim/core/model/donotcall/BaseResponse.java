package com.evlevio.pim.core.model.donotcall;

/**
 * 响应状态，1000 为成功
 */
public class BaseResponse {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
