/*
 * Plugin contract: install and uninstall a Plugin, list plugin groups, load a plugin icon and
 * launch a plugin from an Activity. A nested SyncManager interface carries sync flags, the sync
 * number and name card version strings.
 */
package com.evlevio.pim.core.manager;

import android.app.Activity;
import android.graphics.Bitmap;

import com.evlevio.pim.foundation.lang.model.Plugin;
import com.evlevio.pim.foundation.lang.model.PluginGroup;

import java.util.List;

public interface PluginManager {
    public boolean install(Plugin bean);

    public boolean uninstall(Plugin bean);

    public List<PluginGroup> getPlugins();

    public Bitmap loadIcon(Plugin tag);

    public void launcher(Activity context, Plugin bean);

    public List<PluginGroup> findPluginGroups();


    /**
     * As a member of an interface it is implicitly public and static, so it is referenced as
     * PluginManager.SyncManager and is implemented without any PluginManager instance.
     */
    public interface SyncManager {
        public boolean isCtWap();

        public boolean netIsConnected();

        public boolean needSlowSync();

        public void setSlowSync(boolean isSlowSync);

        public void setSyncNum(String syncNum);

        public void setSyncRunning(boolean isSyncRunning);

        public String getSyncNum();

        public String getMycardPVersion();

        public void setMycardPVersion(String mycardPVersion);

        public String getMycardVersion();

        public void setMycardVersion(String mycardVersion);
    }
}
