package com.velroto.superyellowpage.modelbean;

/**
 * 定位结果与所在城市的离线包
 */
public class VelrotoLocation {

    private double latitude;
    private double longitude;
    private PkgInfo pkgInfo;
    private String address;
    private String[] businessArea;
    private String cityId;
    private String cityName;
    private String district;
    private String province;
    private String responseJson;
    private String streetName;
    private String streetNum;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public PkgInfo getPkgInfo() {
        return pkgInfo;
    }

    public void setPkgInfo(PkgInfo pkgInfo) {
        this.pkgInfo = pkgInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessArea(String[] businessArea) {
        this.businessArea = businessArea;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }
}
