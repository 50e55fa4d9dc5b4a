/*
 * Plain holder with public fields for an available upgrade. toString writes one "key:value" line
 * per field, each ending in a newline.
 */
package com.evlevio.pim.foundation.common.model.sync;

public class UpgradeItem {
    /**
     * Numeric version kept alongside the string version below.
     */
    public long nversion;
    public String version;
    //是否强制升级
    public boolean mustUpgrade;
    public String publishTime;
    public String message;
    public String url;

    @Override
    public String toString() {
        return "nversion:"+nversion+"\n"+
                ("version:" + version + "\n") +
                ("mustUpgrade:" + mustUpgrade + "\n") +
                ("publishTime:" + publishTime + "\n") +
                ("message:" + message + "\n") +
                ("url:" + url + "\n")
                ;
    }
}
