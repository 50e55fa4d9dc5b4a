package com.evlevio.pim.foundation.lang.model;

/**
 * 插件: its jar (filename), launcher class (home) and, for a web view plugin, the page it opens
 */
public class Plugin {
    private boolean installed;

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    private final long id;

    private final String title;

    private final String filename;

    private final String icon;

    private final String home;

    private final String version;

    private final boolean webViewPlugin;

    private final String webViewUrl;

    public Plugin(long id, String title, String filename, String icon, String home, String version) {
        this(id, title, filename, icon, home, version, false, null);
    }

    public Plugin(long id, String title, String filename, String icon, String home, String version,
                  boolean webViewPlugin, String webViewUrl) {
        this.id = id;
        this.title = title;
        this.filename = filename;
        this.icon = icon;
        this.home = home;
        this.version = version;
        this.webViewPlugin = webViewPlugin;
        this.webViewUrl = webViewUrl;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFilename() {
        return filename;
    }

    public String getIcon() {
        return icon;
    }

    public String getHome() {
        return home;
    }

    public String getVersion() {
        return version;
    }

    public boolean isWebViewPlugin() {
        return webViewPlugin;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }
}
