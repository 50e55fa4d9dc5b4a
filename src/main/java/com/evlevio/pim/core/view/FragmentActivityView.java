/*
 * Base FragmentActivity with the same adapter-driven lifecycle as ActivityView: onCreate builds
 * the adapter through initalizeAdapter and hands it to doCreate, and the final lifecycle methods
 * forward it to the optional hooks and to AppStat. Unlike ActivityView, it does not register with
 * PimActivitysManager. Instead it fetches the app's NotificationManager from CoreManagerFactory,
 * which onStop uses to post a background-running notification. It also saves no instance state,
 * ignores the back key, and pins resources to a default configuration.
 */
package com.evlevio.pim.core.view;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.core.AppStat;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.model.Notification;
import com.evlevio.pim.ui.utils.NotificationUtils;

import java.util.List;

/**
 * 带Fragment的页面
 *
 */
public abstract class FragmentActivityView<Adapter extends ViewAdapter> extends FragmentActivity {
    private Adapter adapter;
    protected ActivityManager activityManager;
    protected NotificationManager androidNotificationManager;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!IConstant.canCaptureScreen) {
            // FLAG_SECURE blocks screenshots and screen recording of this window while
            // canCaptureScreen is false.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        adapter = initalizeAdapter();
        // A null adapter aborts creation before activityManager and androidNotificationManager are
        // set, and onStop and createNotification rely on both.
        if (adapter == null) {
            throw new RuntimeException("adapter can not is null");
        }
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        androidNotificationManager = CoreManagerFactory.getInstance().getNotificationManager();
        // doCreate runs only after both managers have been assigned.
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
    }

    /**
     * Because super is not called, nothing is written to outState, so view and fragment state are
     * not kept for recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * The body is empty and does not call super, so the back key neither finishes this activity
     * nor pops fragments.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 检测应用是否被挂到后台，是则提醒用户在运行
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isAppOnTop()) {
            ToastTool.getToast(this).showMessage(getResources().getString(R.string.bg_running_hint));
            // Unlike ActivityView, leaving the foreground also posts a notification that leads
            // back to the home screen.
            createNotification();
        }
    }

    /**
     * 创建通知
     */
    private void createNotification() {
        Intent intent = new Intent(this, PimHomeActivity.class);
        // NEW_TASK lets the activity start from the notification, outside any task; SINGLE_TOP
        // reuses PimHomeActivity if it is already on top instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Notification.TYPE type = Notification.TYPE.BG_RUNNING;
        // The notification id also serves as the request code, and FLAG_UPDATE_CURRENT updates the
        // extras of an existing matching PendingIntent rather than making another.
        PendingIntent pintent = PendingIntent.getActivity(this, type.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils manager = new NotificationUtils();
        android.app.Notification builder = null;
        // From Android O a notification needs a channel, so only this branch passes the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = manager.createNotificationU(this.getApplicationContext(), "号簿助手正在后台运行",
                    "号簿助手", type.getIcon(), "号簿助手后台服务", false, 0L, pintent, type.getNotificationId(), true, "channel_pim");
        } else {
            builder = manager.createNotificationU(this.getApplicationContext(), "号簿助手正在后台运行",
                    "号簿助手", type.getIcon(), "号簿助手后台服务", false, 0L, pintent, type.getNotificationId(), true);
        }
        // Each post uses the same id, so it replaces the earlier notification and repeated stops
        // show a single entry.
        androidNotificationManager.notify(type.getNotificationId(), builder);
    }

    /**
     * 应用是否在前台
     */
    protected boolean isAppOnTop() {
        // Same foreground check as in ActivityView: the result is true only when a foreground
        // process is named exactly com.evlevio.pim, and an empty list gives false.
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (info.processName.equals("com.evlevio.pim")) return true;
            }
        }
        return false;
    }

    protected void doPause(Adapter adapter) {

    }


    protected void doDestory(Adapter adapter) {

    }

    protected void doResume(Adapter adapter) {

    }

    protected abstract void doCreate(Bundle savedInstanceState, Adapter adapter);

    protected abstract Adapter initalizeAdapter();

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to defaults, with fontScale 1, so the system font
        // size does not change text here.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
