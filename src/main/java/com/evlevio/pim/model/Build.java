/*
 * Holds compile-time constant flags, which the compiler inlines wherever they are used.
 */
package com.evlevio.pim.model;

public final class Build {
    /**
      是否显示同步服务器
     **/
    public static final boolean SHOW_SYNC_SERVER = false;
}
