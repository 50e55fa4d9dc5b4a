/*
 * Holds the intent action that clients use to find the sync service.
 */
package com.evlevio.pim.aidl.client;

public interface Metadata {

    /**
     * 服务名称标识
     */
    String SERVICE_NAME = "com.britero.service.sync";

}
