/*
 * Holds references to the preference-key, device-sync and Hcode managers and a context, all
 * fetched from the CoreManagerFactory singleton when the object is constructed; the class declares
 * no other members.
 */
package com.evlevio.pim.ui.view;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.HcodeManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;

public class HcodeUpgradeView {
	
	private PreferenceKeyManager preferenceKeyManager;
	private SyncAndroidDeviceManager syncAndroidDeviceManager;
	private HcodeManager hcodeManager;
	private Context context;
	
	public HcodeUpgradeView() {
		this.preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
		this.syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
		this.hcodeManager = CoreManagerFactory.getInstance().getHcodeManager();
		this.context = CoreManagerFactory.getInstance().getContext();
	}
	
}
