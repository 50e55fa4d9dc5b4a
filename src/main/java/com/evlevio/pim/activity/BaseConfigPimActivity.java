/*
 * Base for activities that offer an account chooser and a SIM-import popup. It holds the popup
 * adapter and an account list, and forwards both popup requests to that adapter. popAdapter is not
 * assigned here, so a subclass must set it before either method is called.
 */
package com.evlevio.pim.activity;

import android.content.Context;
import android.os.Bundle;

import com.evlevio.pim.activity.view.DefaultPopupWindowAdapter;
import com.evlevio.pim.manager.IContactConfigConstant;
import com.evlevio.pim.manager.pop.IPopupWindow;
import com.evlevio.pim.model.Device;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConfigPimActivity extends BasePimActivity implements IContactConfigConstant{
	protected DefaultPopupWindowAdapter popAdapter;
	protected List<Device.Account> lstAccounts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The list is created before super.onCreate because the base onCreate runs doOnCreate,
		// where a subclass may already fill or read it.
		this.lstAccounts = new ArrayList<Device.Account>();
		super.onCreate(savedInstanceState);
	}
	
	public void createAccountList(){
		popAdapter.createChooseDisplayAccount(lstAccounts, true);
	}
	public void createImportSimAccount(IPopupWindow.CallbackListener callbackListener) {
		popAdapter.createUIMCardImport(callbackListener);
	}
	
	protected Context getContext() {
		return this;
	}
}
