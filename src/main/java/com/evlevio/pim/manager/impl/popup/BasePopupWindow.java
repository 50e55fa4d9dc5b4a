/*
 * Common base for startup popups. It takes the context and the address book, upgrade and
 * preference managers from the shared factory when each popup is constructed. It gives subclasses
 * one accessor for the device boot settings, where their show-once flags are kept.
 */
package com.evlevio.pim.manager.impl.popup;

import android.content.Context;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.manager.AddressBookManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.UpgradeManager;

public abstract class BasePopupWindow {

    /**
     * This factory context serves the display checks, while the dialogs use the context passed to
     * popWindow.
     */
    protected Context context = ManagerFactory.getInstance().getContext();
    protected AddressBookManager addressBookManager = ManagerFactory.getInstance().getAddressBookManager();
    protected UpgradeManager upgradeManager = ManagerFactory.getInstance().getUpgradeManager();
    protected PreferenceKeyManager preferenceKeyManager = ManagerFactory.getInstance().getPreferenceKeyManager();

    protected PreferenceKeyManager.DeviceBootSettings getDeviceBootSettings() {
        return preferenceKeyManager.getDeviceBootSettings();
    }


}
