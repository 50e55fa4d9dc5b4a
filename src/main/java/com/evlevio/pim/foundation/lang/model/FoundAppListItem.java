/*
 * Holds one entry in a list of discovered apps. It carries the data for the app and its intro page
 * (name, company, rating, picture urls, description, version, time) plus local state: whether it
 * was downloaded, the chosen install action and the install file. The logo is kept as a loaded
 * Bitmap next to its url, and unlike most models here the class does not implement Serializable.
 */
package com.evlevio.pim.foundation.lang.model;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

/**
 * 发现应用列表实体
 */
public class FoundAppListItem {
    /**
     * 应用介绍id
     */
    private String id;
    /**
     * 应用介绍名称
     */
    private String appName;
    /**
     * 公司名称
     */
    private String company;
    /**
     * 星级
     */
    private float star;
    /**
     * 下载量、推荐指数等
     */
    private long length;
    /**
     * 应用介绍的展示url,点击查看应用介绍(webview)
     */
    private String infoUrl;
    /**
     * 应用介绍的图标
     */
    private Bitmap logo;
    /**
     * logo的地址
     */
    private String logoPictureUrl;
    /**
     * UI上端图片地址
     */
    private String topPictureUrl;
    /**
     * 应用的展示小图片(可能不止一张)
     */
    private List<String> thumbPictures;
    /**
     * 描述
     */
    private String description;
    /**
     * 应用介绍的版本号
     */
    private String infoVersion;
    /**
     * 应用介绍的版本长度
     */
    private int infoLength;
    /**
     * 应用介绍的名称
     */
    private String infoName;
    /**
     * 应用介绍的描述
     */
    private String infoDescription;
    /**
     * 应用介绍的更新时间
     */
    private long infoTime;

    /*******************内部属性************************/
    private String infoId;
    /**
     * 是否是下载后的应用(默认是安装应用)
     */
    private boolean isDownload = false;
    /**
     * 此状态为判断状态,判断应用是否有检验安装
     */
    private InstallType installType;
    /**
     * 安装文件
     */
    private File installFile;

    /**
     * Install button states; each constant keeps a Chinese display label, returned by getValue.
     */
    public enum InstallType {
        INSTALLED("已安装"), INSTALL("安装"), UPGRADE("升级"), DOWNLOAD("下载");
        String src;

        InstallType(String src) {
            this.src = src;
        }

        public String getValue() {
            return src;
        }

    }

    /**
     * 安装包的字节长度
     */
    public long getLength() {
        // A long with no range check; any value given to setLength is kept as is.
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    /***
     * 判断安装应用按钮所需的参数
     */
    public InstallType getInstallType() {
        // Null until setInstallType is called; no default state is chosen.
        return installType;
    }

    public void setInstallType(InstallType installType) {
        this.installType = installType;
    }

    /**
     * 此属性表明是否是下载后的应用,解析是服务器请求的应用还是本地选择的应用
     */
    public boolean getIsDownload() {
        // False by default, so an item counts as a served app rather than a locally chosen one
        // until setIsDownload(true) is called.
        return isDownload;

    }


    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;

    }

    /**
     * 应用的安装文件,是下载推荐应用的安装包或是 选择本地应用的文件路径
     */
    public File getInstallFile() {
        // Null until set; the file is only stored here, never opened or checked.
        return installFile;
    }

    public void setInstallFile(File installFile) {
        this.installFile = installFile;
    }

    /**
     * 获取公司名称
     */
    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * 星级
     */
    public float getStar() {
        // A float kept as given; no rounding or bounds are applied.
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    /**
     * 获取应用的展示 图片列表的url集合(可能不止一张图片)
     */
    public List<String> getThumbPictures() {
        // Returns the stored list itself, so the caller and this item share it; it is null until
        // setThumbPictures is called.
        return thumbPictures;
    }

    public void setThumbPictures(List<String> thumbPictures) {
        this.thumbPictures = thumbPictures;
    }

    /**
     * 安装应用的包名
     */
    private String packageName;

    /**
     * The field is declared among the methods but behaves like the others; it is null until set.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * UI上端图片地址
     */
    public String getTopPictureUrl() {
        return topPictureUrl;
    }

    public void setTopPictureUrl(String topPictureUrl) {
        this.topPictureUrl = topPictureUrl;
    }

    /**
     * 获取 应用的logo图片url
     */
    public String getLogoPictureUrl() {
        return logoPictureUrl;
    }

    public void setLogoPictureUrl(String logoPictureUrl) {
        this.logoPictureUrl = logoPictureUrl;
    }

    /**
     * 应用介绍的id
     */
    public String getInfoId() {
        // Separate from id: setting one leaves the other unchanged, though both describe the
        // intro.
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    /**
     * 应用介绍的版本号
     */
    public String getInfoVersion() {
        return infoVersion;
    }

    public void setInfoVersion(String infoVersion) {
        this.infoVersion = infoVersion;
    }

    /**
     * 应用介绍的长度
     */
    public int getInfoLength() {
        // An int, unlike the long length field, so it holds values only up to Integer.MAX_VALUE.
        return infoLength;
    }

    public void setInfoLength(int infoLength) {
        this.infoLength = infoLength;
    }

    /**
     * 应用介绍的url,用于获取介绍的界面加载(html)
     */
    public String getInfoUrl() {
        // Stored as a plain String; nothing here loads or validates it.
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    /**
     * 应用介绍的名称
     */
    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    /**
     * 应用的介绍描述
     */
    public String getInfoDescription() {
        return infoDescription;
    }

    public void setInfoDescription(String infoDescription) {
        this.infoDescription = infoDescription;
    }

    /**
     * 应用介绍的时间(long型)
     */
    public long getInfoTime() {
        // A long as set by the caller; no conversion from any date format happens here.
        return infoTime;
    }

    public void setInfoTime(long infoTime) {
        this.infoTime = infoTime;
    }

    /**
     * 描述
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 应用介绍id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 方便bitmap展示的图片
     */
    public Bitmap getLogo() {
        // Holds the image in memory beside logoPictureUrl; setting one does not update the other.
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }
}
