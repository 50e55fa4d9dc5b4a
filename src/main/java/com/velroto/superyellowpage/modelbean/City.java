package com.velroto.superyellowpage.modelbean;

/**
 * 城市及其离线包
 */
public class City {

    private int id;
    private String name;
    private int pid;
    private String areaCode;
    private int hot;
    private int pkgSize;
    private String pkgUrl;
    private String pyf;
    private String pys;
    private int ver;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setPkgSize(int pkgSize) {
        this.pkgSize = pkgSize;
    }

    public void setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
    }

    public void setPyf(String pyf) {
        this.pyf = pyf;
    }

    public void setPys(String pys) {
        this.pys = pys;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
}
