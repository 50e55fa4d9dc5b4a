package com.evlevio.pim.foundation.lang.model.plugin;

import java.util.List;

/**
 * 应用推荐应答 (JSON)
 */
public class AppRecomdResponse {
    private List<AppInfo> apps;

    public List<AppInfo> getApps() {
        return apps;
    }

    public void setApps(List<AppInfo> apps) {
        this.apps = apps;
    }

    public static class AppInfo {
        private String id;

        private String appName;

        private String company;

        private String description;

        private String logoPicture;

        private String topPicture;

        private List<String> thumbPicture;

        private float star;

        private String packageName;

        private InstallInfo installInfo;

        public String getId() {
            return id;
        }

        public String getAppName() {
            return appName;
        }

        public String getCompany() {
            return company;
        }

        public String getDescription() {
            return description;
        }

        public String getLogoPicture() {
            return logoPicture;
        }

        public String getTopPicture() {
            return topPicture;
        }

        public List<String> getThumbPicture() {
            return thumbPicture;
        }

        public float getStar() {
            return star;
        }

        public String getPackageName() {
            return packageName;
        }

        public InstallInfo getInstallInfo() {
            return installInfo;
        }
    }

    public static class InstallInfo {
        private String id;

        private String name;

        private String url;

        private String version;

        private int length;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public int getLength() {
            return length;
        }
    }
}
