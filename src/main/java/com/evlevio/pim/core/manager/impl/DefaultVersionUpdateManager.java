/*
 * Asks the server about a newer client build and decides whether to offer it. checkUpgrade sends a
 * client version string, the signing type, the synced account key and the device model through
 * SyncAndroidDeviceManager, then maps the reply into an UpgradeItem. canUpgrade compares the last
 * three characters of the local and server version strings. The local string is "21", then the
 * first character of the Android release, the signing code, the channel from WalleChannelReader
 * and the dot-free version name. Both collaborators are taken from CoreManagerFactory when the
 * object is built.
 */
package com.evlevio.pim.core.manager.impl;

import android.os.Build;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.VersionUpdateManager;
import com.evlevio.pim.foundation.common.model.sync.UpgradeItem;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.meituan.android.walle.WalleChannelReader;

import dalvavex.proto.message.QueryClientVersionProto;

public class DefaultVersionUpdateManager extends BaseManager implements
        VersionUpdateManager {
    private Log logger = Log.build(DefaultVersionUpdateManager.class);
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
            .getInstance().getPreferenceKeyManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory
            .getInstance().getSyncAndroidDeviceManager();

    @Override
    public UpgradeItem checkUpgrade() {
        String pimConnectVersion = getPimConnectVersion();
        String deviceModel = Build.MODEL;

        KeyValuePare pair = preferenceKeyManager
                .getAccountSettings().syncAccount().get();
        // A missing account pair or a blank key is sent as an empty string rather than null.
        String userKey = null != pair && StringUtils.isNotBlank(pair.key) ? pair.key
                : "";
        QueryClientVersionProto.QueryClientVersionResponse response = syncAndroidDeviceManager
                .queryClientVersion(pimConnectVersion,
                        DeviceUtils.getSignType(context), userKey, deviceModel)
                .getBody();
        // A null body yields a fresh UpgradeItem with none of the reply's fields copied into it.
        if (null == response) {
            return new UpgradeItem();
        }
        UpgradeItem upgradeItem = new UpgradeItem();
        upgradeItem.url = response.getUpdateUrl();
        upgradeItem.mustUpgrade = response.getMandatoryUpgrade();
        // Long.parseLong throws NumberFormatException when the latest version is not a plain
        // integer, and nothing here catches it.
        upgradeItem.nversion = Long.parseLong(response.getLatestVersion());
        upgradeItem.version = response.getLatestVersion();
        upgradeItem.message = response.getUpdateSummary();
        upgradeItem.publishTime = response.getPublishTime();
        return upgradeItem;
    }

    @Override
    public boolean canUpgrade(UpgradeItem upgradeItem) {
        String clientVersion = generateClientVersion();
        // Both strings must be longer than three characters, and only their last three characters
        // are compared, as text. For a local tail "410" and a server tail "411",
        // "411".compareTo("410") is positive, so the result is true. Equal tails, or either string
        // of three characters or fewer, return false.
        if (StringUtils.isNotBlank(clientVersion) && StringUtils.isNotBlank(upgradeItem.version)
                && clientVersion.length() > 3 && upgradeItem.version.length() > 3) {
            clientVersion = clientVersion.substring(clientVersion.length() - 3);
            String serverVersion = upgradeItem.version.substring(upgradeItem.version.length() - 3);
            if (serverVersion.compareTo(clientVersion) > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canUpgrade() {
        // Makes a full server round trip through checkUpgrade before comparing.
        return canUpgrade(checkUpgrade());
    }

    private String generateClientVersion() {
        // Builds exactly the same string as getPimConnectVersion. For release "10" and version
        // name "3.5.0" it is "21" + "1" + signing code + channel + "350".
        return "21"
                + generateSystemVersionCode()
                + IConstant.VersionControl.SIGN_TYPE.getCode()
                + WalleChannelReader.getChannel(context)
                + getVersionName();
    }

    private String getVersionName() {
        String temp = DeviceUtils.getVersionName(context);
        // A trailing "ctch1" is dropped first, then every dot is removed, so "3.5.0ctch1" becomes
        // "350".
        if (StringUtils.endsWith(temp, "ctch1")) {
            temp = StringUtils.substring(temp, 0, temp.length() - "ctch1".length());
        }
        return StringUtils.replace(temp, ".", "");
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void setNeedRefreshLocalData() {

    }

    @Override
    public String getPimConnectVersion() {
        return "21"
                + generateSystemVersionCode()
                + IConstant.VersionControl.SIGN_TYPE.getCode()
                + WalleChannelReader.getChannel(context)
                + getVersionName();
    }

    /**
     * Takes only the first character of the release, and only when the release is longer than one
     * character. "10" gives "1" and "8.1" gives "8". A one-character release such as "9", or no
     * version object at all, gives "0".
     */
    private String generateSystemVersionCode() {
        String systemVersionCode = "0";
        if (Device.getCurrent().getVersion() != null) {
            String temp = Device.getCurrent().getVersion().getRelease();
            if (StringUtils.isNotBlank(temp) && temp.length() > 1) {
                systemVersionCode = temp.substring(0, 1);
            }
        }
        return systemVersionCode;
    }

}
