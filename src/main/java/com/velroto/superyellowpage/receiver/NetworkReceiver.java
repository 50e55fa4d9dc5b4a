/*
 * Reacts to connectivity broadcasts by starting IntelligentCacheService, but only when the action
 * is the connectivity change and Wi-Fi data is available; each branch is logged. The static
 * saveReceiverState writes a boolean under a fixed key into whatever SharedPreferences the caller
 * passes. SP_NAME holds a preferences name exposed for callers.
 */
package com.velroto.superyellowpage.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelnerix.android.common.http.NetUtils;
import com.pelnerix.android.common.utils.Logger;
import com.velroto.superyellowpage.service.IntelligentCacheService;

/**
 * 网络状态改变的广播接收器
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * 网络改变Action
     */
    private final static String NETWORK_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String TAG = NetworkReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i(TAG,"IN NetworkReceiver");
        // Both conditions must hold; a connectivity change without Wi-Fi, or any other action,
        // only logs.
        if (intent.getAction().equals(NETWORK_CHANGE_ACTION) && NetUtils.isWifiDataEnable(context)) {// 网络状态改变且wifi可用
            Logger.i(TAG,"receiver start service: intelligentCaceServiceIntent");
            Intent intelligentCaceServiceIntent = new Intent(context,
                    IntelligentCacheService.class);
            context.startService(intelligentCaceServiceIntent);
        }else{
            Logger.i(TAG,"no getNetworkAccess");
        }

    }

    public final static String SP_NAME = "screen_state_sp";
    private final static String key = "screen_state";

    /**
     * 保存屏幕状态
     */
    public static void saveReceiverState(SharedPreferences sp, boolean isReceiver) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, isReceiver);
        // commit writes synchronously and returns whether the write succeeded; that result is not
        // checked here.
        editor.commit();
    }

}
