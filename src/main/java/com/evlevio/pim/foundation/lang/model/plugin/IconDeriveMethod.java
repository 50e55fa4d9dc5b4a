/*
 * Enumerates the two sources an icon can come from: online or local.
 */
package com.evlevio.pim.foundation.lang.model.plugin;

public enum IconDeriveMethod {
    /**
     * 线上获取icon的标识
     */
    Online,
    /**
     * 从本地查询出icon的标识
     */
    Local

}
