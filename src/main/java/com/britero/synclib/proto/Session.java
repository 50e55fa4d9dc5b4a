/*
 * Holds all the state of one sync run that steps share: cancel control, endpoint and mode
 * settings, credentials, the ids chosen for download, the report and timing statistics. Each part
 * is created with the Session and has no setter, so every getter returns the same instance, and a
 * change made by one step is seen by later steps holding the same Session. The inner classes other
 * than SyncMode are non-static, so each instance belongs to an enclosing Session.
 */
package com.britero.synclib.proto;

import com.britero.synclib.proto.model.Stat;
import com.britero.synclib.proto.model.SyncReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Session {

    private static final Logger logger = LoggerFactory.getLogger(Session.class.getSimpleName());
    private Control control = new Control();
    private Environment environment = new Environment();
    private Authentication authentication = new Authentication();
    private DownloadList downloadList = new DownloadList();
    private SyncReport syncReport = new SyncReport();
    private Stat stat = new Stat();

    /**
     * Delegates to control, so this and control's own flag always give the same answer, with no
     * separate field to keep in step.
     */
    public boolean isCancel() {
        return control.isCancel();
    }

    /**
     * Returns the live Environment; setters called on it change this Session's settings directly.
     */
    public Environment getEnvironment() {
        return environment;
    }

    public Authentication getAuthentication() {
        return authentication;
    }

    public DownloadList getDownloadList() {
        return downloadList;
    }


    /**
     * Returns the same Control that isCancel reads, so setCancel on it takes effect there at once.
     */
    public Control getControl() {
        return control;
    }

    public SyncReport getSyncReport() {
        return syncReport;
    }

    public Stat getStat() {
        return stat;
    }

    /**
     * Prefixes the default Object.toString with the current thread's name. For example, a thread's
     * name is followed by a colon, then the class name and identity hash, which tells sessions and
     * threads apart.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(Thread.currentThread().getName()).append(":").append(super.toString());
        return builder.toString();
    }

    /**
     * Three plain boolean flags, all false when the Session is created, with no volatile or
     * locking.
     */
    public class Control {
        private boolean cacnelRecordEnabled = false;
        private boolean errorRecordEnabled = false;
        private boolean cancel = false;

        public boolean isCancel() {
            return cancel;
        }

        /**
         * Passing true makes Session.isCancel return true until it is set back to false.
         */
        public void setCancel(boolean cancel) {
            this.cancel = cancel;
        }

        public boolean isCacnelRecordEnabled() {
            return cacnelRecordEnabled;
        }

        public void setCacnelRecordEnabled(boolean cacnelRecordEnabled) {
            this.cacnelRecordEnabled = cacnelRecordEnabled;
        }

        public boolean isErrorRecordEnabled() {
            return errorRecordEnabled;
        }

        public void setErrorRecordEnabled(boolean errorRecordEnabled) {
            this.errorRecordEnabled = errorRecordEnabled;
        }
    }

    /**
     * toString returns the Chinese display label rather than the constant name, so valueOf cannot
     * parse it back. Labels also repeat: SYNC and SLOW_SYNC share one, as do UPLOAD with
     * INCREMENT_UPLOAD and DOWNLOAD with INCREMENT_DOWNLOAD, so a label alone does not identify
     * the mode.
     */
    public static enum SyncMode {
        UPLOAD("上传"),
        DOWNLOAD("下载"),
        SYNC("同步"),
        SLOW_SYNC("同步"),
        UPLOAD_SMS("短信备份"),
        DOWNLOAD_SMS("短信恢复"),
        UPLOAD_CALLLOG("通话记录备份"),
        DOWNLOAD_CALLLOG("通话记录恢复"),
        INCREMENT_UPLOAD("上传"),
        INCREMENT_DOWNLOAD("下载"),
        STAT("统计");

        /**
         * Fixed for each constant by the constructor and never changed.
         */
        private String desc;

        SyncMode(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return desc;
        }

    }

    /**
     * Credential and identity strings for the run; all four are null until their setters are
     * called.
     */
    public class Authentication {
        private String userId;
        private String token;
        private String sessionId;
        private String number;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getToken() {
            return token;
        }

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

    }

    /**
     * Endpoint addresses and run settings, one field per service; every URL is null until set.
     */
    public class Environment {
        private String authUrl;
        private String syncDownloadContactUrl;
        private String syncUploadContactUrl;
        private String contactListVersionUrl;
        private String contactListUrl;
        private String clientReportUrl;
        private String tpnoolUrl;
        private String getConfigUrl;
        private String slowSyncUrl;
        private String uploadContactUrl;
        private String uploadPortraitUrl;
        private String downloadPortraitUrl;
        private String syncPortraitUrl;
        private String uploadSmsUrl;
        private String downloadSmsUrl;
        private String uploadCalllogUrl;
        private String downloadCalllogUrl;
        private String deviceSignUrl;

        private String syncSmsUrl;

        /**
         * Mode of the current run; null until setSyncMode is called, and a switch on a null enum
         * throws NullPointerException.
         */
        private SyncMode syncMode;
        /**
         * Plain int that stays 0 until setTpnoolVersion is called.
         */
        private int tpnoolVersion;

        public String getClientReportUrl() {
            return clientReportUrl;
        }

        public void setClientReportUrl(String clientReportUrl) {
            this.clientReportUrl = clientReportUrl;
        }

        public SyncMode getSyncMode() {
            return syncMode;
        }

        public void setSyncMode(SyncMode syncMode) {
            this.syncMode = syncMode;
        }

        public String getUploadContactUrl() {
            return uploadContactUrl;
        }

        public void setUploadContactUrl(String uploadContactUrl) {
            this.uploadContactUrl = uploadContactUrl;
        }

        public String getAuthUrl() {
            return authUrl;
        }

        public void setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
        }

        public String getGetConfigUrl() {
            return getConfigUrl;
        }

        public void setGetConfigUrl(String getConfigUrl) {
            this.getConfigUrl = getConfigUrl;
        }

        public String getContactListVersionUrl() {
            return contactListVersionUrl;
        }

        public void setContactListVersionUrl(String contactListVersionUrl) {
            this.contactListVersionUrl = contactListVersionUrl;
        }

        public String getSyncUploadContactUrl() {
            return syncUploadContactUrl;
        }

        public void setSyncUploadContactUrl(String syncUploadContactUrl) {
            this.syncUploadContactUrl = syncUploadContactUrl;
        }

        public String getSyncDownloadContactUrl() {
            return syncDownloadContactUrl;
        }

        public void setSyncDownloadContactUrl(String syncDownloadContactUrl) {
            this.syncDownloadContactUrl = syncDownloadContactUrl;
        }

        public String getContactListUrl() {
            return contactListUrl;
        }

        public void setContactListUrl(String contactListUrl) {
            this.contactListUrl = contactListUrl;
        }

        public String getTpnoolUrl() {
            return tpnoolUrl;
        }

        public void setTpnoolUrl(String tpnoolUrl) {
            this.tpnoolUrl = tpnoolUrl;
        }

        public String getSlowSyncUrl() {
            return slowSyncUrl;
        }

        public void setSlowSyncUrl(String slowSyncUrl) {
            this.slowSyncUrl = slowSyncUrl;
        }

        public String getUploadPortraitUrl() {
            return uploadPortraitUrl;
        }

        public void setUploadPortraitUrl(String uploadPortraitUrl) {
            this.uploadPortraitUrl = uploadPortraitUrl;
        }

        public String getDownloadPortraitUrl() {
            return downloadPortraitUrl;
        }

        public void setDownloadPortraitUrl(String downloadPortraitUrl) {
            this.downloadPortraitUrl = downloadPortraitUrl;
        }

        public int getTpnoolVersion() {
            return tpnoolVersion;
        }

        public void setTpnoolVersion(int tpnoolVersion) {
            this.tpnoolVersion = tpnoolVersion;
        }

        public String getSyncPortraitUrl() {
            return syncPortraitUrl;
        }

        public void setSyncPortraitUrl(String syncPortraitUrl) {
            this.syncPortraitUrl = syncPortraitUrl;
        }

        public String getUploadSmsUrl() {
            return uploadSmsUrl;
        }

        public void setUploadSmsUrl(String uploadSmsUrl) {
            this.uploadSmsUrl = uploadSmsUrl;
        }

        public String getDownloadSmsUrl() {
            return downloadSmsUrl;
        }

        public void setDownloadSmsUrl(String downloadSmsUrl) {
            this.downloadSmsUrl = downloadSmsUrl;
        }

        public String getUploadCalllogUrl() {
            return uploadCalllogUrl;
        }

        public void setUploadCalllogUrl(String uploadCalllogUrl) {
            this.uploadCalllogUrl = uploadCalllogUrl;
        }

        public String getDownloadCalllogUrl() {
            return downloadCalllogUrl;
        }

        public void setDownloadCalllogUrl(String downloadCalllogUrl) {
            this.downloadCalllogUrl = downloadCalllogUrl;
        }

        public String getSyncSmsUrl() {
            return syncSmsUrl;
        }

        public void setSyncSmsUrl(String syncSmsUrl) {
            this.syncSmsUrl = syncSmsUrl;
        }

        public String getDeviceSignUrl() {
            return deviceSignUrl;
        }

        public void setDeviceSignUrl(String deviceSignUrl) {
            this.deviceSignUrl = deviceSignUrl;
        }
    }

    /**
     * The fields here are package-private, so classes in the same package can reach the
     * collections directly as well as through the getters.
     */
    public class DownloadList {
        int version;
        /**
         * The two removal sets have getters only and are never replaced, so callers fill them in
         * place; the id sets and the portrait map can instead be swapped by setters.
         */
        Set<Long> groupRemove = new HashSet<Long>();
        Set<Long> contactRemove = new HashSet<Long>();
        /**
         * A setter swaps in a new set, so a reference taken earlier from getContactIds keeps
         * pointing at the old one. After setContactIds(other), a saved handle no longer affects
         * getTotalCount.
         */
        Set<Integer> contactIds = new HashSet<Integer>();
        Set<Integer> groupIds = new HashSet<Integer>();
        /**
         * Portrait ids have no setter; callers add to the set returned by getPortraitIds.
         */
        Set<Integer> portraitIds = new HashSet<Integer>();
        /**
         * SMS guids are strings, unlike the integer and long id sets above, and are also filled in
         * place.
         */
        Set<String> smsGuids = new HashSet<>();
        /**
         * Integer-to-Integer map, replaced whole by its setter.
         */
        Map<Integer, Integer> portraitIdVersionMaps = new HashMap<Integer, Integer>();

        /**
         * All three flags start false and change only through their setters.
         */
        private boolean hasDownloadMycard;
        private boolean hasNamecard;
        private boolean downloadMycardP;

        public boolean isDownloadMycardP() {
            return downloadMycardP;
        }

        public void setDownloadMycardP(boolean downloadMycardP) {
            this.downloadMycardP = downloadMycardP;
        }


        public boolean isHasDownloadMycard() {
            return hasDownloadMycard;
        }

        public void setHasDownloadMycard(boolean hasDownloadMycard) {
            this.hasDownloadMycard = hasDownloadMycard;
        }

        public boolean isHasNamecard() {
            return hasNamecard;
        }

        public void setHasNamecard(boolean hasNamecard) {
            this.hasNamecard = hasNamecard;
        }

        public Set<Long> getGroupRemove() {
            return groupRemove;
        }

        public Set<Long> getContactRemove() {
            return contactRemove;
        }

        public Set<Integer> getContactIds() {
            return contactIds;
        }

        public void setContactIds(Set<Integer> contactIds) {
            this.contactIds = contactIds;
        }

        public Set<Integer> getGroupIds() {
            return groupIds;
        }

        public void setGroupIds(Set<Integer> groupIds) {
            this.groupIds = groupIds;
        }

        public Set<Integer> getPortraitIds() {
            return portraitIds;
        }

        public Set<String> getSmsGuids() {
            return smsGuids;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Counts group and contact ids only, leaving out portraits and SMS guids. For example, 3
         * group ids and 10 contact ids give 13, and because both are sets a repeated id counts
         * once.
         */
        public int getTotalCount() {
            return groupIds.size() + contactIds.size();
        }

        public Map<Integer, Integer> getPortraitIdVersionMaps() {
            return portraitIdVersionMaps;
        }

        /**
         * Replaces the map instance instead of copying entries into the current one.
         */
        public void setPortraitIdVersionMaps(Map<Integer, Integer> portraitIdVersionMaps) {
            this.portraitIdVersionMaps = portraitIdVersionMaps;
        }


    }


}
