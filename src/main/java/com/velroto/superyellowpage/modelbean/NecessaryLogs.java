package com.velroto.superyellowpage.modelbean;

/**
 * 需要上报的日志
 */
public class NecessaryLogs {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
