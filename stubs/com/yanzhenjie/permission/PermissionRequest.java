package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the AndPermission library's runtime request (com.yanzhenjie:permission is not
 * served). When every permission is held, onGranted gets them all at once. Otherwise the
 * missing ones are asked for through a headless fragment on the context's activity; onGranted
 * gets them all if the user grants every one, else onDenied gets those still refused. Without an
 * activity to ask from, onDenied gets the missing ones.
 */
public class PermissionRequest {

	private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.request";

	private final Context context;
	private String[] permissions = new String[0];
	private Action<List<String>> granted;
	private Action<List<String>> denied;

	PermissionRequest(Context context) {
		this.context = context;
	}

	public PermissionRequest permission(String... permissions) {
		this.permissions = permissions;
		return this;
	}

	public PermissionRequest onGranted(Action<List<String>> granted) {
		this.granted = granted;
		return this;
	}

	public PermissionRequest onDenied(Action<List<String>> denied) {
		this.denied = denied;
		return this;
	}

	public void start() {
		List<String> missing = missing();
		if (missing.isEmpty()) {
			report(missing);
			return;
		}
		Activity activity = findActivity(context);
		if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			report(missing);
			return;
		}
		RequestFragment fragment = new RequestFragment();
		fragment.request = this;
		fragment.asked = missing.toArray(new String[missing.size()]);
		activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
	}

	private List<String> missing() {
		List<String> missing = new ArrayList<String>();
		for (String permission : permissions) {
			if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		return missing;
	}

	private void report(List<String> missing) {
		if (missing.isEmpty()) {
			if (granted != null) {
				granted.onAction(Arrays.asList(permissions));
			}
		} else if (denied != null) {
			denied.onAction(missing);
		}
	}

	private static Activity findActivity(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}

	/** Asks for the missing permissions once and reports the answer to its request. */
	public static class RequestFragment extends Fragment {

		PermissionRequest request;
		String[] asked;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (request == null) {
				// Made again by the system after the request was gone: nothing to ask.
				getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			} else {
				requestPermissions(asked, 1);
			}
		}

		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
			if (request != null) {
				request.report(request.missing());
				request = null;
			}
		}
	}
}
