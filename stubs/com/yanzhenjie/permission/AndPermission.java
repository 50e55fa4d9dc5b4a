package com.yanzhenjie.permission;

import android.content.Context;

/**
 * Stand-in for the AndPermission library's entry (com.yanzhenjie:permission is not served):
 * AndPermission.with(context).runtime().permission(...).onGranted(...).onDenied(...).start()
 * asks the user for the runtime permissions not yet granted, and reports the outcome.
 */
public class AndPermission {

	private final Context context;

	private AndPermission(Context context) {
		this.context = context;
	}

	public static AndPermission with(Context context) {
		return new AndPermission(context);
	}

	/**
	 * Asks through the activity the fragment is attached to.
	 */
	public static AndPermission with(android.support.v4.app.Fragment fragment) {
		return new AndPermission(fragment.getActivity());
	}

	public PermissionRequest runtime() {
		return new PermissionRequest(context);
	}
}
