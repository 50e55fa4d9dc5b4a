/*
 * Bundles three pieces of mutable state into one serializable object: the current SyncMode, an
 * Environment holding endpoint address strings, and an Authentication holding the user's
 * identifiers, token, session and last authentication time. Environment and Authentication are
 * non-static inner classes, so each instance carries a hidden reference to the PlatformConfig it
 * was created from. Environment.getSyncMode reads the mode straight from that outer object rather
 * than keeping its own copy. Most Environment setters pass their argument through
 * UrlUtils.httpToHttps before storing it, while a few store the value unchanged. Beyond that call,
 * no setter checks its argument and nothing synchronizes access.
 */
package com.evlevio.pim.core.model;

import com.evlevio.pim.ui.utils.UrlUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * 通信录平台配置
 */
public class PlatformConfig implements Serializable {

    // 操作模式
    public static enum SyncMode {
        /**
         * Several constants share one description: SYNC and SLOW_SYNC both give 同步, UPLOAD and
         * INCREMENT_UPLOAD both give 上传, and DOWNLOAD and INCREMENT_DOWNLOAD both give 下载. Because
         * toString returns that description, the text cannot tell these pairs apart. Branch on the
         * constants themselves, or on name(), and keep toString for display text.
         */
        UPLOAD("上传"), DOWNLOAD("下载"), SYNC("同步"), SLOW_SYNC("同步"), UPLOAD_SMS("短信备份"), DOWNLOAD_SMS(
                "短信恢复"), UPLOAD_CALLLOG("通话记录备份"), DOWNLOAD_CALLLOG("通话记录恢复"), INCREMENT_UPLOAD("上传"), INCREMENT_DOWNLOAD(
                "下载"), STAT("统计");

        /**
         * Display text taken from each constant's argument in the list above. It is assigned once
         * in the constructor, and no other code here writes it.
         */
        private String desc;

        /**
         * Enum constructors can only run for the constants listed above. Each call records the one
         * description string given beside its constant.
         */
        private SyncMode(String desc) {
            this.desc = desc;
        }

        /**
         * Replaces Enum.toString, so string concatenation and logging show the description, not
         * the constant name. For example, SyncMode.valueOf(SyncMode.UPLOAD.toString()) throws
         * IllegalArgumentException, because valueOf matches the name UPLOAD and not the text 上传.
         */
        @Override
        public String toString() {
            return desc;
        }
    }

    /**
     * Starts as null. Until setSyncMode runs, both this class's getSyncMode and
     * Environment.getSyncMode return null, and a switch on that null result throws
     * NullPointerException.
     */
    private SyncMode syncMode;
    /**
     * The initializer runs while this PlatformConfig is being constructed, so this Environment's
     * enclosing instance is this object. Inside it, every String field starts as null and
     * tpnoolVersion starts as 0.
     */
    private Environment environment = new Environment(); // 环境
    /**
     * Built the same way as environment. A freshly made PlatformConfig therefore always has a
     * non-null Authentication, and all of its fields are null.
     */
    private Authentication authentication = new Authentication(); // 认证参数
    

    /**
     * Writes the same field that Environment.getSyncMode reads through PlatformConfig.this. Any
     * Environment created by this config sees the change on its next call.
     */
    public void setSyncMode(SyncMode syncMode) {
        this.syncMode = syncMode;
    }

    public SyncMode getSyncMode() {
        return syncMode;
    }

    /**
     * Returns the live object, not a copy, so setters called on the result change this config
     * directly. Serializing the returned Environment on its own also writes this enclosing
     * PlatformConfig through the hidden outer reference.
     */
    public Environment getEnvironment() {
        return environment;
    }

    /**
     * Replaces the reference but cannot change the enclosing instance of the object passed in. An
     * Environment made as other.new Environment() keeps reporting other's mode from getSyncMode.
     * Passing null is stored as is, and getEnvironment then returns null.
     */
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    /**
     * Returns the live Authentication, so setToken, clear and similar calls on the result act on
     * this config's stored credentials.
     */
    public Authentication getAuthentication() {
        return authentication;
    }

    /**
     * Follows the same binding rule as setEnvironment: the object keeps the enclosing instance it
     * was created with. A null argument is stored unchanged.
     */
    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    /**
     * 环境信息
     */
    public class Environment implements Serializable {
    	/**
    	 * Its setter stores the argument exactly as given, without the httpToHttps call most
    	 * fields in this class go through.
    	 */
    	private String GetSimCardStatus;
    	
        /**
         * Like most String fields here, this stays null until its setter runs. The setter stores
         * the result of UrlUtils.httpToHttps, so the getter returns that converted value rather
         * than the raw argument.
         */
        private String authUrl; // 认证URL
        
        private String getAuthNoPasswordUrl; // 无密码认证地址
        
        private String getAuthSmsCodeUrl; // 获取鉴权验证码接口url
        
        private String useAuthSmsCodeLoginUrl; // 验证码登录接口url
        
        private String getSysMsgUrl; // 获取系统消息接口url
        
        private String getSplashUrl; // 获取闪频屏接口url
        
        private String getConfigUrl; // 获取配置接口url
        
        private String queryPublicInfoUrl; // 获取公共信息
        
        private String queryCommentInfoUrl; // 获取评论互动接口
        
        private String getReadAmountUrl; // 评论阅读量
        
        private String getMDNByImsiUrl; // 根据imsi获取手机号
        
        private String getNsmsUrl; // 获取随机数（登陆态安全随机数）url
        
        private String getNsmsIsvalidUrl; // 验证随机数是否有效的的url
        
        private String getxdtokenUrl; // 获取token的接口url
        
        private String queryMobileNoUrl; // 获取终端的手机号码
        
        /**
         * Some neighbouring fields share this line's pattern: each setter converts through
         * httpToHttps, and each getter returns the stored value or null.
         */
        private String contactListVersionUrl; // 通讯录版本
        private String contactMyCardInfoUrl; // 我的非可视名片信息
        private String contactListUrl; // 通讯录列表URL
        private String uploadContactUrl; // 实时上传通讯录URL
        
        private String syncUploadContactUrl; // 增量上传通讯录URL
        
        /**
         * The encrypted and plain contact-sync addresses are separate fields with separate
         * setters. Setting one leaves the other unchanged.
         */
        private String syncUploadContactEncryptedUrl; // 增量上传通讯录URL(加密)
        
        private String syncDownloadContactUrl; // 增量下载通讯录URL
        private String slowSyncUrl; // 慢同步通讯录URL
        
        /**
         * Its trailing comment matches the one on slowSyncUrl, but this is a separate field with
         * its own accessor pair.
         */
        private String slowSyncEncryptedUrl; // 慢同步通讯录URL
        
        private String downloadAllEncryptedUrl; // 全量下载通讯录地址(新)
        
        private String getContactAdUrl; // 获取联系人广告
        
        private String uploadPortraitUrl; // 头像上传
        private String syncPortraitUrl; // 头像同步
        private String downloadPortraitUrl; // 头像下载
        private String uploadSmsUrl; // 短信上传URL
        
        private String uploadSmsEncryptedUrl; // 短信上传URL(新)
        
        
        private String downloadSmsUrl; // 短信下载URL
        
        private String downloadSmsEncryptedUrl; // 全量下载短信信息(新)
        
        private String syncSmsUrl; // 短信同步URL
        
        /**
         * Its trailing comment matches the one on syncSmsUrl, but this field is set and read only
         * through setSyncSmsEncryptedUrl and getSyncSmsEncryptedUrl.
         */
        private String syncSmsEncryptedUrl; // 短信同步URL
        
        private String uploadCalllogUrl; // 通话记录上传URL
        
        private String backupCalllogEncryptedUrl; // 通话记录上传URL
        
        private String recoverCalllogEncryptedUrl; // 通话记录恢复URL
        
        private String downloadCalllogUrl; // 通话记录下载URL
        private String downloadAllUrl; // 全量下载URL
        private String deviceSignUrl; // 登录环境签名URL
        
        private String newDeviceSignUrl; // 登录环境签名URL(新)
        
        private String getWebSysUrl; // 平台参数URL
        private String bugReportUrl; // 错误报告URL
        private String uploadAllEncryptedUrl; // 增量上传联系人(新)
        private String unlimitedRecoveryMemberUrl; // 不限次数恢复联系人URL
        private String contactShareUrl; // 通讯录分享URL
        private String cuMycardShareUrl; // 从通讯录中复制的名片生成的分享URL
        
        private String myCardShareUrl; // 名片分享（可视名片）
        
        private String sharedUrl; // 查看分享URL
        
        private String GetSubscribeUrl; // 订购业务URL
        
        private String getMyContactSharedUrl; // 获取联系人分享信息URL
        
        private String sharedSendToHaobuUserUrl; // 直接发送分享给号簿用户url
        
        private String getContactSharedCountUrl; // 获取分享未接受或者已接受分享的数量url
        
        private String getContactSharedUrl; // 获取联系人分享信息的详细内容url
        
        private String delReceiveSharedUrl; // 删除收到的联系人分享url
        
        private String chatUserRegUrl; // 聊天用户注册url
        
        private String chatUserSubscribeUrl;// 聊天用户订购url
        
        private String chatUserHasRegUrl;// 查询聊天用户是否已经注册url
        
        private String chatUserIsValidUrl;// 查询聊天用户是否有效url
        
        private String ctpassCardOtaComResponseUrl;// ctpasscard OTA通用响应url
        
        /**
         * Sits among the address fields, but its setter stores the value raw, without httpToHttps.
         */
        private String queryServiceNameCardCount;// 查询服务名片数量
        
        private String getDelMyContactShareUrl; // 我的非可视分享删除url
        
        private String delNameCardUrl; // 我的非可视名片删除的url
        
        private String encryptionMessageUrl; // 加密短信url
        
        private String queryClientVersionUrl;// 检查更新url
        
        private String logoutUserUrl;// 注销用户url
        
        private String downloadContactEncryptedUrl; // 全量下载联系人新地址
        
        private String getPublicTelephoneUrl; // 公益电话url
        
        private String tpnoolUrl; // tpnool地址
        /**
         * A primitive int, so it reads 0 until setTpnoolVersion is called. An unset value and an
         * explicit 0 look the same.
         */
        private int tpnoolVersion; // tpnool版本
        private String getUserCloudSummaryUrl; // 用户云端概要信息接口
        private String clientReportUrl; // 客户端报告
        
        private String complaintUrl; // 投诉接口
        
        private String complainQueryUrl; // 投诉查询接口
        
        // 会员中心相关的接口url
        private String getMemberInfoUrl; // 获取会员信息url
        
        private String getMemberModuleUrl; // 获取模块权限接口url
        
        private String getMemberLevelChangeUrl; // 会员升级接口

        /**
         * This field and getMyCtpassIsSupport below are stored raw by their setters. Their values
         * come back exactly as passed in, unlike the converted address fields around them.
         */
        private String getMyCtpassStatus;// ctpasscard状态接口url
        
        private String getMyCtpassIsSupport;// 是否支持ctpasscard接口url
        
        private String memberStatusEnableUrl;// 会员状态启用接口url
        
        private String contactClientTrashUrl; // 客户端联系人回收站url
        
        private String getClientModuleUrl; // 客户端模块设置接口
        private String getCtpassCardRoundRobinUrl;// ctpasscard轮询url
        
        private String getBackInTimeListUrl;// 获取短信通话记录多点回溯列表
        
        private String getBackInTimeInfoUrl;// 获取短信通话记录多点回溯详细信息
        
        private String getBackInTimeRecoveryUrl;// 短信 通话 回溯恢复
        
        private String getContactBackupDeleteUrl;// 联系人备份删除

        /**
         * Returns whatever the setter last stored, or null if setGetxdtokenUrl was never called.
         */
        public String getGetxdtokenUrl() {
            return getxdtokenUrl;
        }

        public void setGetxdtokenUrl(String getxdtokenUrl) {
            // The conversion happens once, at write time, so readers never need to call UrlUtils
            // themselves. A direct field assignment inside this class would bypass it.
            this.getxdtokenUrl = UrlUtils.httpToHttps(getxdtokenUrl);
        }

        public String getGetClientModuleUrl() {
            return getClientModuleUrl;
        }

        public void setGetClientModuleUrl(String getClientModuleUrl) {
            this.getClientModuleUrl = UrlUtils.httpToHttps(getClientModuleUrl);
        }

        public String getGetAuthNoPasswordUrl() {
            return getAuthNoPasswordUrl;
        }

        public void setGetAuthNoPasswordUrl(String getAuthNoPasswordUrl) {
            this.getAuthNoPasswordUrl = UrlUtils.httpToHttps(getAuthNoPasswordUrl);
        }

        /**
         * The field it reads is declared just below. Field order inside a class does not limit
         * access from methods.
         */
        public String getPimPlatformADUrl() {
            return pimPlatformADUrl;
        }

        public void setPimPlatformADUrl(String pimPlatformADUrl) {
            this.pimPlatformADUrl = UrlUtils.httpToHttps(pimPlatformADUrl);
        }

        /**
         * Declared after its accessors and given no initializer, so it starts as null like the
         * fields at the top of the class.
         */
        private String pimPlatformADUrl;// 广告相关url
        
        public String getUnlimitedRecoveryMemberUrl() {
            return unlimitedRecoveryMemberUrl;
        }

        public void setUnlimitedRecoveryMemberUrl(String unlimitedRecoveryMemberUrl) {
            this.unlimitedRecoveryMemberUrl = UrlUtils.httpToHttps(unlimitedRecoveryMemberUrl);
        }

        /**
         * Pairs with setDownloadContactEncryptedUrl further down. The setter is not next to it.
         */
        public String getDownloadContactEncryptedUrl() {
            return downloadContactEncryptedUrl;
        }

        public String getGetPublicTelephoneUrl() {
            return getPublicTelephoneUrl;
        }

        public void setGetPublicTelephoneUrl(String getPublicTelephoneUrl) {
            this.getPublicTelephoneUrl = UrlUtils.httpToHttps(getPublicTelephoneUrl);
        }

        /**
         * The parameter name differs from the field name, but the assignment targets
         * downloadContactEncryptedUrl.
         */
        public void setDownloadContactEncryptedUrl(String getDownloadContactEncryptedUrl) {
            this.downloadContactEncryptedUrl = UrlUtils.httpToHttps(getDownloadContactEncryptedUrl);
        }
        
        public String getUploadAllEncryptedUrl() {
            return uploadAllEncryptedUrl;
        }

        public void setUploadAllEncryptedUrl(String uploadAllEncryptedUrl) {
            this.uploadAllEncryptedUrl = UrlUtils.httpToHttps(uploadAllEncryptedUrl);
        }
        
        public String getDownloadAllEncryptedUrl() {
            return downloadAllEncryptedUrl;
        }

        public void setDownloadAllEncryptedUrl(String downloadAllEncryptedUrl) {
            this.downloadAllEncryptedUrl = UrlUtils.httpToHttps(downloadAllEncryptedUrl);
        }
        
        public String getSyncUploadContactEncryptedUrl() {
            return syncUploadContactEncryptedUrl;
        }

        public void setSyncUploadContactEncryptedUrl(String syncUploadContactEncryptedUrl) {
            this.syncUploadContactEncryptedUrl = UrlUtils.httpToHttps(syncUploadContactEncryptedUrl);
        }
        
        public String getSlowSyncEncryptedUrl() {
            return slowSyncEncryptedUrl;
        }

        public void setSlowSyncEncryptedUrl(String slowSyncEncryptedUrl) {
            this.slowSyncEncryptedUrl = UrlUtils.httpToHttps(slowSyncEncryptedUrl);
        }

        public String getSyncSmsEncryptedUrl() {
            return syncSmsEncryptedUrl;
        }

        public void setSyncSmsEncryptedUrl(String syncSmsEncryptedUrl) {
            this.syncSmsEncryptedUrl = UrlUtils.httpToHttps(syncSmsEncryptedUrl);
        }

        public String getUploadSmsEncryptedUrl() {
            return uploadSmsEncryptedUrl;
        }

        public void setUploadSmsEncryptedUrl(String uploadSmsEncryptedUrl) {
            this.uploadSmsEncryptedUrl = UrlUtils.httpToHttps(uploadSmsEncryptedUrl);
        }

        public String getDownloadSmsEncryptedUrl() {
            return downloadSmsEncryptedUrl;
        }

        public void setDownloadSmsEncryptedUrl(String downloadSmsEncryptedUrl) {
            this.downloadSmsEncryptedUrl = UrlUtils.httpToHttps(downloadSmsEncryptedUrl);
        }

        public String getBackupCalllogEncryptedUrl() {
            return backupCalllogEncryptedUrl;
        }

        public void setBackupCalllogEncryptedUrl(String backupCalllogEncryptedUrl) {
            this.backupCalllogEncryptedUrl = UrlUtils.httpToHttps(backupCalllogEncryptedUrl);
        }
        
        public String getRecoverCalllogEncryptedUrl() {
            return recoverCalllogEncryptedUrl;
        }

        public void setRecoverCalllogEncryptedUrl(String recoverCalllogEncryptedUrl) {
            this.recoverCalllogEncryptedUrl = UrlUtils.httpToHttps(recoverCalllogEncryptedUrl);
        }
        
        /**
         * Declared in the middle of the methods, but it behaves like the other fields: null until
         * set, and converted by its setter.
         */
        private String getHCodeUrl;// 二维码
        
        public String getGetHCodeUrl() {
            return getHCodeUrl;
        }

        public void setGetHCodeUrl(String getHCodeUrl) {
            this.getHCodeUrl = UrlUtils.httpToHttps(getHCodeUrl);
        }

        public String getGetReadAmountUrl() {
            return getReadAmountUrl;
        }

        public void setGetReadAmountUrl(String getReadAmountUrl) {
            this.getReadAmountUrl = UrlUtils.httpToHttps(getReadAmountUrl);
        }

        public String getGetContactAdUrl() {
            return getContactAdUrl;
        }

        public void setGetContactAdUrl(String getContactAdUrl) {
            this.getContactAdUrl = UrlUtils.httpToHttps(getContactAdUrl);
        }

        public String getQueryCommentInfoUrl() {
            return queryCommentInfoUrl;
        }

        public void setQueryCommentInfoUrl(String queryCommentInfoUrl) {
            this.queryCommentInfoUrl = UrlUtils.httpToHttps(queryCommentInfoUrl);
        }

        public String getGetSplashUrl() {
            return getSplashUrl;
        }

        public void setGetSplashUrl(String getSplashUrl) {
            this.getSplashUrl = UrlUtils.httpToHttps(getSplashUrl);
        }
        
        public String getGetSysMsgUrl() {
            return getSysMsgUrl;
        }

        public void setGetSysMsgUrl(String getSysMsgUrl) {
            this.getSysMsgUrl = UrlUtils.httpToHttps(getSysMsgUrl);
        }

        public String getQueryPublicInfoUrl() {
            return queryPublicInfoUrl;
        }

        public void setQueryPublicInfoUrl(String queryPublicInfoUrl) {
            this.queryPublicInfoUrl = UrlUtils.httpToHttps(queryPublicInfoUrl);
        }
        
        /**
         * Returns null until setQueryMobileNoUrl has been called.
         */
        public String getQueryMobileNoUrl() {
            return queryMobileNoUrl;
        }
        public void setQueryMobileNoUrl(String queryMobileNoUrl) {
            this.queryMobileNoUrl = UrlUtils.httpToHttps(queryMobileNoUrl);
        }

        public String getQueryClientVersionUrl() {
            return queryClientVersionUrl;
        }

        public void setQueryClientVersionUrl(String queryClientVersionUrl) {
            this.queryClientVersionUrl = UrlUtils.httpToHttps(queryClientVersionUrl);
        }

        public String getGetUserCloudSummaryUrl() {
            return getUserCloudSummaryUrl;
        }

        public void setGetUserCloudSummaryUrl(String getUserCloudSummaryUrl) {
            this.getUserCloudSummaryUrl = UrlUtils.httpToHttps(getUserCloudSummaryUrl);
        }

        public String getClientReportUrl() {
            return clientReportUrl;
        }

        public void setClientReportUrl(String clientReportUrl) {
            this.clientReportUrl = UrlUtils.httpToHttps(clientReportUrl);
        }

        /**
         * Reads the enclosing PlatformConfig's syncMode each time it is called, so it always
         * agrees with PlatformConfig.getSyncMode on the same enclosing object, null included. This
         * class has no matching setter, so the mode can only change through
         * PlatformConfig.setSyncMode.
         */
        public SyncMode getSyncMode() {
            return PlatformConfig.this.syncMode;
        }

        public String getUploadContactUrl() {
            return uploadContactUrl;
        }

        public void setUploadContactUrl(String uploadContactUrl) {
            this.uploadContactUrl = UrlUtils.httpToHttps(uploadContactUrl);
        }

        public String getAuthUrl() {
            return authUrl;
        }

        public void setAuthUrl(String authUrl) {
            this.authUrl = UrlUtils.httpToHttps(authUrl);
        }

        public String getGetConfigUrl() {
            return getConfigUrl;
        }

        public void setGetConfigUrl(String getConfigUrl) {
            this.getConfigUrl = UrlUtils.httpToHttps(getConfigUrl);
        }

        public String getContactListVersionUrl() {
            return contactListVersionUrl;
        }

        public void setContactListVersionUrl(String contactListVersionUrl) {
            this.contactListVersionUrl = UrlUtils.httpToHttps(contactListVersionUrl);
        }

        public String getSyncUploadContactUrl() {
            return syncUploadContactUrl;
        }

        public void setSyncUploadContactUrl(String syncUploadContactUrl) {
            this.syncUploadContactUrl = UrlUtils.httpToHttps(syncUploadContactUrl);
        }

        public String getSyncDownloadContactUrl() {
            return syncDownloadContactUrl;
        }

        public void setSyncDownloadContactUrl(String syncDownloadContactUrl) {
            this.syncDownloadContactUrl = UrlUtils.httpToHttps(syncDownloadContactUrl);
        }

        /**
         * Separate from downloadAllEncryptedUrl and downloadContactEncryptedUrl. Each of these has
         * its own setter, so setting one does not fill in the others.
         */
        public String getDownloadAllUrl() {
            return downloadAllUrl;
        }

        public void setDownloadAllUrl(String downloadAllUrl) {
            this.downloadAllUrl = UrlUtils.httpToHttps(downloadAllUrl);
        }

        public String getContactListUrl() {
            return contactListUrl;
        }

        public void setContactListUrl(String contactListUrl) {
            this.contactListUrl = UrlUtils.httpToHttps(contactListUrl);
        }

        public String getTpnoolUrl() {
            return tpnoolUrl;
        }

        public void setTpnoolUrl(String tpnoolUrl) {
            this.tpnoolUrl = UrlUtils.httpToHttps(tpnoolUrl);
        }

        public String getSlowSyncUrl() {
            return slowSyncUrl;
        }

        public void setSlowSyncUrl(String slowSyncUrl) {
            this.slowSyncUrl = UrlUtils.httpToHttps(slowSyncUrl);
        }

        public String getUploadPortraitUrl() {
            return uploadPortraitUrl;
        }

        public void setUploadPortraitUrl(String uploadPortraitUrl) {
            this.uploadPortraitUrl = UrlUtils.httpToHttps(uploadPortraitUrl);
        }

        public String getDownloadPortraitUrl() {
            return downloadPortraitUrl;
        }

        public void setDownloadPortraitUrl(String downloadPortraitUrl) {
            this.downloadPortraitUrl = UrlUtils.httpToHttps(downloadPortraitUrl);
        }

        /**
         * Returns the raw int. It is the only numeric field in this class, and it is never passed
         * through UrlUtils.
         */
        public int getTpnoolVersion() {
            return tpnoolVersion;
        }

        /**
         * Stores the value with no range check, so zero and negative numbers are kept as given.
         */
        public void setTpnoolVersion(int tpnoolVersion) {
            this.tpnoolVersion = tpnoolVersion;
        }

        public String getSyncPortraitUrl() {
            return syncPortraitUrl;
        }

        public void setSyncPortraitUrl(String syncPortraitUrl) {
            this.syncPortraitUrl = UrlUtils.httpToHttps(syncPortraitUrl);
        }

        public String getUploadSmsUrl() {
            return uploadSmsUrl;
        }

        public void setUploadSmsUrl(String uploadSmsUrl) {
            this.uploadSmsUrl = UrlUtils.httpToHttps(uploadSmsUrl);
        }

        public String getDownloadSmsUrl() {
            return downloadSmsUrl;
        }

        public void setDownloadSmsUrl(String downloadSmsUrl) {
            this.downloadSmsUrl = UrlUtils.httpToHttps(downloadSmsUrl);
        }

        public String getUploadCalllogUrl() {
            return uploadCalllogUrl;
        }

        public void setUploadCalllogUrl(String uploadCalllogUrl) {
            this.uploadCalllogUrl = UrlUtils.httpToHttps(uploadCalllogUrl);
        }

        public String getDownloadCalllogUrl() {
            return downloadCalllogUrl;
        }

        public void setDownloadCalllogUrl(String downloadCalllogUrl) {
            this.downloadCalllogUrl = UrlUtils.httpToHttps(downloadCalllogUrl);
        }

        public String getSyncSmsUrl() {
            return syncSmsUrl;
        }

        public void setSyncSmsUrl(String syncSmsUrl) {
            this.syncSmsUrl = UrlUtils.httpToHttps(syncSmsUrl);
        }

        public String getDeviceSignUrl() {
            return deviceSignUrl;
        }

        public void setDeviceSignUrl(String deviceSignUrl) {
            this.deviceSignUrl = UrlUtils.httpToHttps(deviceSignUrl);
        }

        /**
         * Kept apart from deviceSignUrl. Each field reads only its own setter's value, so the two
         * can hold different addresses at the same time.
         */
        public String getNewDeviceSignUrl() {
            return newDeviceSignUrl;
        }

        public void setNewDeviceSignUrl(String newDeviceSignUrl) {
            this.newDeviceSignUrl = UrlUtils.httpToHttps(newDeviceSignUrl);
        }

        public String getGetWebSysUrl() {
            return getWebSysUrl;
        }

        public void setGetWebSysUrl(String getWebSysUrl) {
            this.getWebSysUrl = UrlUtils.httpToHttps(getWebSysUrl);
        }

        public String getBugReportUrl() {
            return bugReportUrl;
        }

        public void setBugReportUrl(String bugReportUrl) {
            this.bugReportUrl = UrlUtils.httpToHttps(bugReportUrl);
        }

        public String getContactShareUrl() {
            return contactShareUrl;
        }

        public void setContactShareUrl(String contactShareUrl) {
            this.contactShareUrl = UrlUtils.httpToHttps(contactShareUrl);
        }
        
        public String getCuMycardShareUrl() {
            return cuMycardShareUrl;
        }

        public void setCuMycardShareUrl(String cuMycardShareUrl) {
            this.cuMycardShareUrl = UrlUtils.httpToHttps(cuMycardShareUrl);
        }
        
        /**
         * Here the setter comes before the getter, the reverse of the order used earlier.
         * Behaviour is the same: convert, then store.
         */
        public void setMyCardShareUrl(String myCardShareUrl) {
            this.myCardShareUrl = UrlUtils.httpToHttps(myCardShareUrl);
        }

        public String getMyCardShareUrl() {
            return myCardShareUrl;
        }

        public String getGetMyContactSharedUrl() {
            return getMyContactSharedUrl;
        }

        public void setGetMyContactSharedUrl(String getMyContactSharedUrl) {
            this.getMyContactSharedUrl = UrlUtils.httpToHttps(getMyContactSharedUrl);
        }

        public String getGetDelMyContactShareUrl() {
            return getDelMyContactShareUrl;
        }

        public void setGetDelMyContactShareUrl(String getDelMyContactShareUrl) {
            this.getDelMyContactShareUrl = UrlUtils.httpToHttps(getDelMyContactShareUrl);
        }

        public String getSharedUrl() {
            return sharedUrl;
        }

        public void setSharedUrl(String sharedUrl) {
            this.sharedUrl = UrlUtils.httpToHttps(sharedUrl);
        }

        public void setContactMyCardInfoUrl(String contactMyCardInfoUrl) {
            this.contactMyCardInfoUrl = UrlUtils.httpToHttps(contactMyCardInfoUrl);
        }

        public String getContactMyCardInfoUrl() {
            return contactMyCardInfoUrl;
        }

        public void setGetMemberInfoUrl(String getMemberInfoUrl) {
            this.getMemberInfoUrl = UrlUtils.httpToHttps(getMemberInfoUrl);
        }

        public String getGetMemberInfoUrl() {
            return getMemberInfoUrl;
        }

        public void setGetMemberModuleUrl(String getMemberModuleUrl) {
            this.getMemberModuleUrl = UrlUtils.httpToHttps(getMemberModuleUrl);
        }

        public String getGetMemberModuleUrl() {
            return getMemberModuleUrl;
        }

        public void setGetMemberLevelChangeUrl(String getMemberLevelChangeUrl) {
            this.getMemberLevelChangeUrl = UrlUtils.httpToHttps(getMemberLevelChangeUrl);
        }

        public String getGetMemberLevelChangeUrl() {
            return getMemberLevelChangeUrl;
        }

        /**
         * Reads the field GetSubscribeUrl, whose name starts with a capital letter, so it cannot
         * be confused with the setter's lower-case parameter.
         */
        public String getGetSubscribeUrl() {
            return GetSubscribeUrl;
        }

        /**
         * The parameter name differs from the field name only in the case of its first letter. The
         * assignment therefore reaches the field, and this. is not needed to tell them apart.
         */
        public void setGetSubscribeUrl(String getSubscribeUrl) {
            this.GetSubscribeUrl = UrlUtils.httpToHttps(getSubscribeUrl);
        }

        /**
         * Returns the raw stored value. No conversion happens on the way in or out.
         */
        public String getGetSimCardStatus() {
            return GetSimCardStatus;
        }
        /**
         * The parameter has exactly the same name as the field, so this. is what sends the
         * assignment to the field. Without it, the parameter would only be assigned to itself. The
         * value is stored raw.
         */
        public void setGetSimCardStatus(String GetSimCardStatus) {
            this.GetSimCardStatus = GetSimCardStatus;
        }
        
        public String getGetMyCtpassStatus() {
            return getMyCtpassStatus;
        }

        /**
         * Stored without httpToHttps, so any string passed in, including null, comes back from the
         * getter exactly as given.
         */
        public void setGetMyCtpassStatus(String getMyCtpassStatus) {
            this.getMyCtpassStatus = getMyCtpassStatus;
        }

        public String getGetMyCtpassIsSupport() {
            return getMyCtpassIsSupport;
        }

        /**
         * Like setGetMyCtpassStatus, this stores its argument unchanged.
         */
        public void setGetMyCtpassIsSupport(String getMyCtpassIsSupport) {
            this.getMyCtpassIsSupport = getMyCtpassIsSupport;
        }

        public void setSharedSendToHaobuUserUrl(String sharedSendToHaobuUserUrl) {
            this.sharedSendToHaobuUserUrl = UrlUtils.httpToHttps(sharedSendToHaobuUserUrl);
        }

        public String getSharedSendToHaobuUserUrl() {
            return sharedSendToHaobuUserUrl;
        }

        public void setGetContactSharedCountUrl(String getContactSharedCountUrl) {
            this.getContactSharedCountUrl = UrlUtils.httpToHttps(getContactSharedCountUrl);
        }

        public String getGetContactSharedCountUrl() {
            return getContactSharedCountUrl;
        }

        public void setGetContactSharedUrl(String getContactSharedUrl) {
            this.getContactSharedUrl = UrlUtils.httpToHttps(getContactSharedUrl);
        }

        public String getGetContactSharedUrl() {
            return getContactSharedUrl;
        }

        public void setDelReceiveSharedUrl(String delReceiveSharedUrl) {
            this.delReceiveSharedUrl = UrlUtils.httpToHttps(delReceiveSharedUrl);
        }

        public String getDelReceiveSharedUrl() {
            return delReceiveSharedUrl;
        }

        public String getChatUserRegUrl() {
            return chatUserRegUrl;
        }

        public void setChatUserRegUrl(String chatUserRegUrl) {
            this.chatUserRegUrl = UrlUtils.httpToHttps(chatUserRegUrl);
        }

        public String getChatUserSubscribeUrl() {
            return chatUserSubscribeUrl;
        }

        public void setChatUserSubscribeUrl(String chatUserSubscribeUrl) {
            this.chatUserSubscribeUrl = UrlUtils.httpToHttps(chatUserSubscribeUrl);
        }

        public String getChatUserHasRegUrl() {
            return chatUserHasRegUrl;
        }

        public void setChatUserHasRegUrl(String chatUserHasRegUrl) {
            this.chatUserHasRegUrl = UrlUtils.httpToHttps(chatUserHasRegUrl);
        }

        public String getChatUserIsValidUrl() {
            return chatUserIsValidUrl;
        }

        public void setChatUserIsValidUrl(String chatUserIsValidUrl) {
            this.chatUserIsValidUrl = UrlUtils.httpToHttps(chatUserIsValidUrl);
        }

        public void setCtpassCardOtaComResponseUrl(String ctpassCardOtaComResponseUrl) {
            this.ctpassCardOtaComResponseUrl = UrlUtils.httpToHttps(ctpassCardOtaComResponseUrl);
        }

        public String getCtpassCardOtaComResponseUrl() {
            return ctpassCardOtaComResponseUrl;
        }

        /**
         * Skips the conversion and stores the argument as is.
         */
        public void setQueryServiceNameCardCount(String queryServiceNameCardCount) {
            this.queryServiceNameCardCount = queryServiceNameCardCount;
        }

        public String getQueryServiceNameCardCount() {
            return queryServiceNameCardCount;
        }

        public void setDelNameCardUrl(String delNameCardUrl) {
            this.delNameCardUrl = UrlUtils.httpToHttps(delNameCardUrl);
        }

        public String getDelNameCardUrl() {
            return delNameCardUrl;
        }

        public void setEncryptionMessageUrl(String encryptionMessageUrl) {
            this.encryptionMessageUrl = UrlUtils.httpToHttps(encryptionMessageUrl);
        }

        public String getEncryptionMessageUrl() {
            return encryptionMessageUrl;
        }
        
        public void setUseAuthSmsCodeLoginUrl(String useAuthSmsCodeLoginUrl) {
            this.useAuthSmsCodeLoginUrl = UrlUtils.httpToHttps(useAuthSmsCodeLoginUrl);
        }

        public String getUseAuthSmsCodeLoginUrl() {
            return useAuthSmsCodeLoginUrl;
        }
        
        public void setGetAuthSmsCodeUrl(String getAuthSmsCodeUrl) {
            this.getAuthSmsCodeUrl = UrlUtils.httpToHttps(getAuthSmsCodeUrl);
        }

        public String getGetAuthSmsCodeUrl() {
            return getAuthSmsCodeUrl;
        }
        
        /**
         * A late field declaration. It starts as null, and only setAuthByOmaUrl writes it.
         */
        private String authByOmaUrl;// oma鉴权接口的URL
        
        /**
         * The parameter is named omaUrl, but the converted value goes into authByOmaUrl.
         */
        public void setAuthByOmaUrl(String omaUrl) {
            this.authByOmaUrl = UrlUtils.httpToHttps(omaUrl);
        }

        public String getAuthByOmaUrl() {
            return authByOmaUrl;
        }
        
        public void setGetMDNByImsiUrl(String getMDNByImsiUrl) {
            this.getMDNByImsiUrl = UrlUtils.httpToHttps(getMDNByImsiUrl);
        }

        public String getGetMDNByImsiUrl() {
            return getMDNByImsiUrl;
        }
        
        /**
         * Writes the validity-check address. setGetNsmsUrl, just below, writes a different field.
         */
        public void setGetNsmsIsvalidUrl(String getNsmsIsvalidUrl) {
            this.getNsmsIsvalidUrl = UrlUtils.httpToHttps(getNsmsIsvalidUrl);
        }
        /**
         * Sets getNsmsUrl only. getNsmsIsvalidUrl keeps whatever its own setter stored.
         */
        public void setGetNsmsUrl(String getNsmsUrl) {
            this.getNsmsUrl = UrlUtils.httpToHttps(getNsmsUrl);
        }
        public String getGetNsmsIsvalidUrl() {
            return getNsmsIsvalidUrl;
        }
        public String getGetNsmsUrl() {
            return getNsmsUrl;
        }
        
        public void setGetCtpassCardRoundRobinUrl(String getCtpassCardRoundRobinUrl) {
            this.getCtpassCardRoundRobinUrl = UrlUtils.httpToHttps(getCtpassCardRoundRobinUrl);
        }
        public String getGetCtpassCardRoundRobinUrl() {
            return getCtpassCardRoundRobinUrl;
        }
        /**
         * The m prefix belongs only to the parameter. The target is getBackInTimeListUrl,
         * converted first.
         */
        public void setGetBackInTimeListUrl(String mGetBackInTimeListUrl) {
            this.getBackInTimeListUrl = UrlUtils.httpToHttps(mGetBackInTimeListUrl);
        }
        public String getGetBackInTimeListUrl() {
            return getBackInTimeListUrl;
        }
        /**
         * Converts mGetBackInTimeInfoUrl and stores it in getBackInTimeInfoUrl. The list and
         * recovery addresses are untouched.
         */
        public void setGetBackInTimeInfoUrl(String mGetBackInTimeInfoUrl) {
            this.getBackInTimeInfoUrl = UrlUtils.httpToHttps(mGetBackInTimeInfoUrl);
        }
        public String getGetBackInTimeInfoUrl() {
            return getBackInTimeInfoUrl;
        }
        /**
         * Writes only getBackInTimeRecoveryUrl. Each of the three back-in-time addresses needs its
         * own setter call.
         */
        public void setGetBackInTimeRecoveryUrl(String mGetBackInTimeRecoveryUrl) {
            this.getBackInTimeRecoveryUrl = UrlUtils.httpToHttps(mGetBackInTimeRecoveryUrl);
        }
        public String getGetBackInTimeRecoveryUrl() {
            return getBackInTimeRecoveryUrl;
        }
        public String getGetContactBackupDeleteUrl() {
            return getContactBackupDeleteUrl;
        }
        /**
         * The parameter mgetContactBackupDeleteUrl is converted and stored in
         * getContactBackupDeleteUrl.
         */
        public void setGetContactBackupDeleteUrl(String mgetContactBackupDeleteUrl) {
            this.getContactBackupDeleteUrl = UrlUtils.httpToHttps(mgetContactBackupDeleteUrl);
        }

        public void setContactClientTrashUrl(String contactClientTrashUrl) {
            this.contactClientTrashUrl = UrlUtils.httpToHttps(contactClientTrashUrl);
        }

        public String getContactClientTrashUrl() {
            return contactClientTrashUrl;
        }
        /**
         * Converts mMemberStatusEnableUrl before storing it, like the other member-centre setters.
         */
        public void setMemberStatusEnableUrl(String mMemberStatusEnableUrl) {
            this.memberStatusEnableUrl = UrlUtils.httpToHttps(mMemberStatusEnableUrl);
        }
        public String getMemberStatusEnableUrl() {
            return memberStatusEnableUrl;
        }
        
        public String getComplaintUrl() {
			return complaintUrl;
		}

		/**
		 * Indented with tabs instead of spaces, but it follows the same convert-then-store rule as
		 * its neighbours.
		 */
		public void setComplaintUrl(String complaintUrl) {
			this.complaintUrl = UrlUtils.httpToHttps(complaintUrl);
		}

		public String getComplainQueryUrl() {
			return complainQueryUrl;
		}

		/**
		 * complainQueryUrl is a separate field from complaintUrl. Setting one leaves the other
		 * null if it was never set.
		 */
		public void setComplainQueryUrl(String complainQueryUrl) {
			this.complainQueryUrl = UrlUtils.httpToHttps(complainQueryUrl);
		}

        public String getLogoutUserUrl() {
            return logoutUserUrl;
        }

        /**
         * Last setter in this class. Like most before it, it stores
         * UrlUtils.httpToHttps(logoutUserUrl) rather than the raw argument.
         */
        public void setLogoutUserUrl(String logoutUserUrl) {
            this.logoutUserUrl = UrlUtils.httpToHttps(logoutUserUrl);
        }
    }

    /**
     * 认证信息
     */
    public class Authentication implements Serializable {

        /**
         * Null until setUserId is called, and reset to null by clear.
         */
        private String userId; // 用户号码
        
        /**
         * A boxed Long, so it can be null, both at first and after clear. Writing long id =
         * auth.getSyncUserId() in that state throws NullPointerException during unboxing.
         */
        private Long syncUserId; // 用户联系人信息上传下载同步用的ID
        
        /**
         * Its accessors are getpUserId and setpUserId, with a lower-case p after get and set.
         * clear also resets it.
         */
        private String pUserId;
        
        /**
         * Holds whatever setToken stored. Nothing here checks whether it is empty or expired.
         */
        private String token; // 认证令牌
        
        private String sessionId; // 会话标识
        
        private String number; // 认证终端的号码
        
        /**
         * The same Date object is stored and returned, not a copy. Calling setTime on the value
         * from getLastAuthTime changes the time recorded here.
         */
        private Date lastAuthTime; // 上次认证时间

        /**
         * Sets all seven fields to null while keeping this same object. Anyone holding it through
         * getAuthentication sees the cleared state at once. A new field must also be reset here,
         * or it will survive a clear.
         */
        public void clear() {
            userId = null;
            syncUserId = null;
            pUserId = null;
            token = null;
            sessionId = null;
            number = null;
            lastAuthTime = null;
        }

        /**
         * 获取调用平台同步接口使用的用户号码
         */
        public String getUserId() {
            // Returns null before setUserId and after clear, so callers building requests from it
            // must handle that case.
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

        /**
         * Replaces the token outright. The previous value is not kept anywhere.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Returns the live Date reference, or null if no time was recorded or clear has run.
         */
        public Date getLastAuthTime() {
            return lastAuthTime;
        }

        /**
         * Keeps the caller's Date object itself. Later changes to that object through the caller's
         * reference also change the value stored here.
         */
        public void setLastAuthTime(Date lastAuthTime) {
            this.lastAuthTime = lastAuthTime;
        }

        /**
         * May return null. Check before unboxing.
         */
        public Long getSyncUserId() {
            return syncUserId;
        }

        /**
         * Accepts null, which puts the field into the same state clear leaves it in.
         */
        public void setSyncUserId(Long syncUserId) {
            this.syncUserId = syncUserId;
        }
        
        public String getpUserId() {
            return pUserId;
        }

        /**
         * Stored as given, with no conversion. clear sets it back to null along with the other
         * fields.
         */
        public void setpUserId(String pUserId) {
            this.pUserId = pUserId;
        }
    }
}
