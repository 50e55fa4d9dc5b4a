/*
 * Hands a Plugin received in the intent extras under the PLUGIN key to the plugin manager's
 * launcher. FLAG_SECURE is applied first when screen capture is not allowed.
 */
package com.evlevio.pim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Plugin;

/**
 * 业务启动代理类.
 */
public class PluginLauncherActivity extends FragmentActivity {
	public static final String PLUGIN = "PLUGIN";

	private PluginManager pluginManager = CoreManagerFactory.getInstance().getPluginManager();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!IConstant.canCaptureScreen) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		// The intent must carry extras holding a Plugin under PLUGIN; if getExtras() returns null,
		// this line throws.
		Plugin plugin = (Plugin) getIntent().getExtras().get(PLUGIN);
		pluginManager.launcher(this, plugin);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
