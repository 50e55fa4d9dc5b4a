/*
 * A minimal system message center screen: it creates its adapter, and on create it only runs setup
 * and applies a default Theme, with no view setup, listeners or resume handling of its own.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.SysMsgCenterNewAdapter;

public class SysMsgCenterActivityNew extends ActivityView<SysMsgCenterNewAdapter> {

	@Override
	protected SysMsgCenterNewAdapter initializeAdapter() {
		return new SysMsgCenterNewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, SysMsgCenterNewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
	}

}
