/*
 * Shows the intercept settings screen, where four rows open the blacklist, whitelist, intercept
 * mode and return sound screens, and each row's hint sums up its current value. doCreate builds
 * the rows and their click handlers once, while doResume recomputes every hint so that changes
 * made in those screens show on return. The mode and sound hints come from boolean flags in the
 * intercept preferences, and the two list hints come from counts of rolls.
 */
package com.evlevio.pim.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.activity.found.FoundWebActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.InterceptSettingsViewAdapter;

/**
 * 骚扰设置
 */
public class InterceptSettingsActivity extends ActivityView<InterceptSettingsViewAdapter> {
	private static final Log logger = Log.build(FoundWebActivity.class);
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	private String[] permissions;
	private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
	private int blackSize;
	private int writeSize;

	private Dialog applayPermissionDialog = null;
	/**
	 * Matched by position to the flags read in getDesText: methodStyle[0] goes with isChecks, [1]
	 * with isChecks2, and so on up to isChecks5.
	 */
	final String[] methodStyle = {"智能拦截", "只拦截黑名单", "拦截陌生人", "拦截白名单外所有人", "全部拦截"};
	/**
	 * Matched by position to isSoundCheck through isSoundCheck4 in getDesTexts.
	 */
	final String[] methodStyles = {"返回忙音", "返回关机", "返回停机", "返回空音"};

	@Override
	protected InterceptSettingsViewAdapter initializeAdapter() {
		return new InterceptSettingsViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, InterceptSettingsViewAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		adapter.addItemView();
		setupListener(adapter.getModel());

	}

	@Override
	protected void doResume(InterceptSettingsViewAdapter adapter) {
		super.doResume(adapter);
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.getModel().getStopStyleItemRow().setHints(getDesText());
		adapter.getModel().getStopVoiceItemRow().setHints(getDesTexts());
		// The roll counts are queried on the UI thread on each resume; three rolls of type 1 give
		// the hint 3个号码.
		adapter.getModel().getBlackListItemRow().setHints(getBlackSize() + "个号码");
		adapter.getModel().getWriteListItemRow().setHints(getWriteSize() + "个号码");
	}

	private void setupListener(InterceptSettingsViewAdapter.InterceptSetModel interceptSetModel) {
		interceptSetModel.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Each row only opens another screen; the hints those screens affect are refreshed in
		// doResume when the user returns.
		interceptSetModel.getBlackListItemRow().build().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(InterceptSettingsActivity.this, BlackListActivity.class));
			}
		});
		interceptSetModel.getWriteListItemRow().build().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(InterceptSettingsActivity.this, WhiteListActivity.class));
			}
		});
		preferenceKeyManager.getInterceptSetting();


		interceptSetModel.getStopStyleItemRow().build().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InterceptSettingsActivity.this, com.evlevio.pim.activity.setting.InterceptorActivity.class);
				startActivity(intent);
			}
		});
		interceptSetModel.getStopVoiceItemRow().build().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InterceptSettingsActivity.this, ReturnSoundActivity.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * The first true flag wins, in methodStyle order, so if both isChecks and isChecks2 are set
	 * the hint is 智能拦截; with no flag set the hint is null.
	 */
	private String getDesText() {
		Boolean smartIntercept = preferenceKeyManager.getInterceptSetting().isChecks().get();
		Boolean blackListOnly = preferenceKeyManager.getInterceptSetting().isChecks2().get();
		Boolean strangers = preferenceKeyManager.getInterceptSetting().isChecks3().get();
		Boolean allExceptWhiteList = preferenceKeyManager.getInterceptSetting().isChecks4().get();
		Boolean all = preferenceKeyManager.getInterceptSetting().isChecks5().get();
		if (smartIntercept) {
			return methodStyle[0];
		} else if (blackListOnly) {
			return methodStyle[1];
		} else if (strangers) {
			return methodStyle[2];
		} else if (allExceptWhiteList) {
			return methodStyle[3];
		} else if (all) {
			return methodStyle[4];
		} else {
			return null;
		}
	}

	/**
	 * The same first-true rule over the four sound flags, so the busy tone wins over the others;
	 * null comes back when none is set.
	 */
	private String getDesTexts() {
		boolean busyTone = preferenceKeyManager.getInterceptSetting().isSoundCheck().get();
		boolean poweredOff = preferenceKeyManager.getInterceptSetting().isSoundCheck2().get();
		boolean suspended = preferenceKeyManager.getInterceptSetting().isSoundCheck3().get();
		boolean emptyNumber = preferenceKeyManager.getInterceptSetting().isSoundCheck4().get();
		if (busyTone) {
			return methodStyles[0];
		} else if (poweredOff) {
			return methodStyles[1];
		} else if (suspended) {
			return methodStyles[2];
		} else if (emptyNumber) {
			return methodStyles[3];
		} else {
			return null;
		}
	}

	/**
	 * Roll type 1 backs the blacklist row and type 2 the whitelist row; each call updates the
	 * stored field as well as returning the count.
	 */
	private int getBlackSize() {
		blackSize = rollManager.findAllRolls(1).size();
		return blackSize;
	}

	private int getWriteSize() {
		writeSize = rollManager.findAllRolls(2).size();
		return writeSize;
	}

}
