package com.evlevio.pim.foundation.lang.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次请求: method, url and headers
 */
public class Packet {
    private final MethodType methodType;

    private final String url;

    private final Map<String, String> header = new HashMap<String, String>();

    public Packet(MethodType methodType, String url) {
        this.methodType = methodType;
        this.url = url;
    }

    public MethodType getMethodType() {
        return methodType;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public enum MethodType {
        GET, POST
    }
}
