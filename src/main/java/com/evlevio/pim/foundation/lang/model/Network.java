/*
 * Groups two enums: the network's connection type and whether it is connected.
 */
package com.evlevio.pim.foundation.lang.model;

/**
 * 网络模型
 */
public class Network {

    public enum Type {
        WIFI, MOBILE, UNKNOW
    }

    public enum Status {
        CONNECTED, NOT_CONNECTED
    }

}
