package com.evlevio.pim.core.adapter.sim.model;

/**
 * 高通双卡信息：两张卡的 subId、IMSI、ICCID、号码和运营商名
 */
public class GaoTongDoubleInfo {
    private boolean gaotongDoubleSim;
    private int simId_1;
    private int simId_2;
    private String imsi_1;
    private String imsi_2;
    private String iccid_1;
    private String iccid_2;
    private String phoneNum_1;
    private String phoneNum_2;
    private String operatorName_1;
    private String operatorName_2;

    public void setGaotongDoubleSim(boolean gaotongDoubleSim) {
        this.gaotongDoubleSim = gaotongDoubleSim;
    }

    public int getSimId_1() {
        return simId_1;
    }

    public void setSimId_1(int simId_1) {
        this.simId_1 = simId_1;
    }

    public int getSimId_2() {
        return simId_2;
    }

    public void setSimId_2(int simId_2) {
        this.simId_2 = simId_2;
    }

    public String getImsi_1() {
        return imsi_1;
    }

    public void setImsi_1(String imsi_1) {
        this.imsi_1 = imsi_1;
    }

    public String getImsi_2() {
        return imsi_2;
    }

    public void setImsi_2(String imsi_2) {
        this.imsi_2 = imsi_2;
    }

    public void setIccid_1(String iccid_1) {
        this.iccid_1 = iccid_1;
    }

    public void setIccid_2(String iccid_2) {
        this.iccid_2 = iccid_2;
    }

    public void setPhoneNum_1(String phoneNum_1) {
        this.phoneNum_1 = phoneNum_1;
    }

    public void setPhoneNum_2(String phoneNum_2) {
        this.phoneNum_2 = phoneNum_2;
    }

    public String getOperatorName_1() {
        return operatorName_1;
    }

    public void setOperatorName_1(String operatorName_1) {
        this.operatorName_1 = operatorName_1;
    }

    public String getOperatorName_2() {
        return operatorName_2;
    }

    public void setOperatorName_2(String operatorName_2) {
        this.operatorName_2 = operatorName_2;
    }
}
