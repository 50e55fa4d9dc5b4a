package com.velroto.superyellowpage.modelbean;

/**
 * 号码归属地：省、市与运营商
 */
public class MobileLocation {

    private int cityId;
    private int provinceId;
    private int mobileOperatorType;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getMobileOperatorType() {
        return mobileOperatorType;
    }

    public void setMobileOperatorType(int mobileOperatorType) {
        this.mobileOperatorType = mobileOperatorType;
    }
}
