/*
 * Four install states, each carrying a display label that getValue returns.
 */
package com.evlevio.pim.foundation.lang.model.plugin;

public enum InstallType {
    INSTALLED("已安装"),
    INSTALL("安装"),
    UPGRADE("升级"),
    DOWNLOAD("下载");

    InstallType(String _src) {
        src = _src;
    }

    String src;

    public String getValue() {
        return src;
    }
}
