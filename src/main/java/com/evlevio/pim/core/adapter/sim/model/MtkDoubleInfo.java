package com.evlevio.pim.core.adapter.sim.model;

/**
 * MTK 双卡信息
 */
public class MtkDoubleInfo {
    private boolean mtkDoubleSim;
    private String imsi_1;
    private String imsi_2;

    public void setMtkDoubleSim(boolean mtkDoubleSim) {
        this.mtkDoubleSim = mtkDoubleSim;
    }

    public String getImsi_1() {
        return imsi_1;
    }

    public String getImsi_2() {
        return imsi_2;
    }
}
