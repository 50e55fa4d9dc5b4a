package com.velroto.superyellowpage.modelbean;

/**
 * 离线包信息
 */
public class PkgInfo {

    private int id;
    private String name;
    private String pkgUrl;
    private int ver;
    private int pkgSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPkgUrl() {
        return pkgUrl;
    }

    public void setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public void setPkgSize(int pkgSize) {
        this.pkgSize = pkgSize;
    }
}
