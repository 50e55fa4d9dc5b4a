package com.evlevio.pim.foundation.lang.model;

/**
 * 黄页搜索记录
 */
public class RecordInfos {
    private final String content;

    public RecordInfos(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
