/*
 * Base activity that hands its lifecycle to a subclass typed by its ViewAdapter. onCreate builds
 * the adapter through initializeAdapter and passes it to doCreate. The final onResume, onPause and
 * onDestroy forward that same adapter to the optional doResume, doPause and doDestory hooks, and
 * resume and pause are reported to AppStat after the hook runs. Each instance is pushed onto the
 * shared PimActivitysManager when it is created and popped when it is destroyed. getResources and
 * onConfigurationChanged keep resources on a default configuration, and onStop shows a toast once
 * the app has left the foreground.
 */
package com.evlevio.pim.core.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import com.evlevio.pim.PimActivitysManager;
import com.evlevio.pim.R;
import com.evlevio.pim.core.AppStat;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.lang.utils.ToastTool;

import java.util.List;

/**
 * 普通页面
 *
 */
public abstract class ActivityView<Adapter extends ViewAdapter> extends Activity {
    private Adapter adapter;
    /**
     * Shared singleton: each activity adds itself in onCreate and removes itself in onDestroy, so
     * the push and the pop must stay paired.
     */
    PimActivitysManager pimActivitysManager = PimActivitysManager.getPimActivitysManagerInstance();
    protected ActivityManager activityManager;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!IConstant.canCaptureScreen) {
            // FLAG_SECURE blocks screenshots and screen recording of this window while
            // canCaptureScreen is false.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The activity is pushed before the adapter is built, so it is already on the stack even
        // when the null check below throws.
        pimActivitysManager.pushActivity(this);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        adapter = initializeAdapter();
        // If a subclass returns null, creation stops here; every hook later assumes a non-null
        // adapter.
        if (adapter == null) {
            throw new RuntimeException("adapter can not is null");
        }
        // doCreate runs last, after the window flag, the stack entry and activityManager are all
        // in place.
        doCreate(savedInstanceState, adapter);
    }



    @Override
    protected final void onResume() {
        super.onResume();



        doResume(adapter);
        AppStat.onResume(this);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        doPause(adapter);
        AppStat.onPause(this);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        doDestory(adapter);
        pimActivitysManager.popActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isAppOnTop turns false once no foreground process has this package name, for example
        // after Home is pressed, so the toast tells the user the app is still running.
        if (!isAppOnTop()) {
            ToastTool.getToast(this).showMessage(getResources().getString(R.string.bg_running_hint));
        }
    }

    protected void doPause(Adapter adapter) {

    }


    protected void doDestory(Adapter adapter) {

    }

    protected void doResume(Adapter adapter) {

    }

    protected abstract void doCreate(Bundle savedInstanceState, Adapter adapter);

    protected abstract Adapter initializeAdapter();

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * True only if a foreground process is named exactly "com.evlevio.pim"; an empty list
     * gives false.
     */
    protected boolean isAppOnTop() {
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (info.processName.equals("com.evlevio.pim")) return true;
            }
        }
        return false;
    }

    /**
     * 引导授予权限
     * @param context
     */
    public void openSetting(Context context) {
        try {

            // The MIUI permission editor is tried first; where it does not exist,
            // startActivityForResult throws ActivityNotFoundException and the catch opens the
            // standard app details page instead.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
            // Both branches use request code 11, so onActivityResult cannot tell which screen was
            // opened.
            startActivityForResult(intent,11);
            System.out.println("启动小米悬浮窗设置界面");
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent,11);
            System.out.println("启动悬浮窗界面");

        }
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration, which puts fontScale
        // back to 1, so the system font size setting does not resize this app's text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a scaled font triggers the reset; getResources is called for its side effect and
        // its result is dropped.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
