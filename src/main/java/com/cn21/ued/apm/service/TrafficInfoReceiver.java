/*
 * Tracks this app's network traffic from per-UID TrafficStats counters, split into WiFi and mobile
 * buckets, plus a connect time measured between connectivity broadcasts. refreshNetworkState sets
 * the baseline counters and the current network type. On each connectivity change to a different
 * type, onReceive charges the delta since the baseline to the network being left and moves the
 * baseline. collectTrafficInfo charges the remaining delta to lastNetworkType, returns all buckets
 * and zeroes them. One instance is shared through getInstance, and the static ignoreNextChange
 * lets other code skip a single broadcast.
 */
package com.cn21.ued.apm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.cn21.ued.apm.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**   
 * 获取流量数据的信息处理类
 */
public class TrafficInfoReceiver extends BroadcastReceiver {
	/**
	 * Static, unlike the counters: it alternates between broadcasts so that one records the start
	 * time and a later connected one computes connectTime.
	 */
	private static boolean firstEvent = true;
	/**
	 * Set from outside this class; the next onReceive consumes it by clearing it and returning
	 * before any timing or counting.
	 */
	public static boolean ignoreNextChange = false;
	private static TrafficInfoReceiver instance  = null;
	/**
	 * Network the baseline counters belong to; it starts as WIFI and is only ever assigned WIFI or
	 * MOBILE.
	 */
	private String lastNetworkType = "WIFI";
	private Context mContext;
	//网络变动前和变化后的总上下行流量
	private long lastUpTxBytes = 0l;
	private long lastDownRxBytes = 0l;
	private long curUpTxBytes = 0l;
	private long curDownRxBytes = 0l;
	//当次检测总流量
	private long totalUpTraffic = 0l;
	private long totalDownTraffic = 0l;
	//wifi流量
	private long wifiUpTraffic = 0l;
	private long wifiDownTraffic = 0l;
	//mobile流量
	private long mobileUpTraffic = 0l;
	private long mobileDownTraffic = 0l;
	//本次连接时长 = 网络变化时间点-本次网络连接时间点
	private long connectStartTime = 0l;
	private long connectEndTime = 0l;
	private long connectTime = 0l;
	/**
	 * 构造函数
	 */
	private TrafficInfoReceiver(Context context){
		mContext = context;
	}
	/**
	 * 获取单例实例
	 */
	public static TrafficInfoReceiver getInstance(Context context){
		// Created lazily on the first call; the context passed on later calls is not used.
		if(null == instance){
			instance = new TrafficInfoReceiver(context);
		}
		return instance;
	}
	/**
	 * 读取当前网络流量计数（结果未保存）
	 */
	public final void logTraffic(){
		// 当前时间
		long curTimeMillis = System.currentTimeMillis();
		// 获得总上行
        long curTxBytes = TrafficStats.getUidTxBytes(mContext.getApplicationInfo().uid);
        // 获得总下行
        long curRxBytes = TrafficStats.getUidRxBytes(mContext.getApplicationInfo().uid);
        long curTxBytesTotal = TrafficStats.getTotalTxBytes();
        long curRxBytesTotal = TrafficStats.getTotalRxBytes();
	}
	/**
	 * 读取当前时间戳（结果未保存）
	 */
	public final void logTimestamp(){
		long curTimeMillis = System.currentTimeMillis();
	}
	/**
	 * 保存网络状态和总流量信息
	 * @param context
	 */
	public final void refreshNetworkState(Context context){
		// 获取网络管理器
		ConnectivityManager locConnManger = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取app的信息
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		// 网络信息
		final NetworkInfo activeNetInfo = locConnManger.getActiveNetworkInfo();
		// 确认网络设备中，是否有活动网络，以及网络是否可用
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			// With no available network nothing changes; with a type other than WIFI or MOBILE the
			// type is kept but the baseline below is still reset.
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				lastNetworkType = "WIFI";
			} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				lastNetworkType = "MOBILE";
			}
			// 获得当前的uid
        	int uid = applicationInfo.uid;
    		// 获得总上行
	        lastUpTxBytes = TrafficStats.getUidTxBytes(uid);
	        // 获得总下行
	        lastDownRxBytes = TrafficStats.getUidRxBytes(uid);
	        // Resetting the baseline also clears the connect time, so collectTrafficInfo reports 0
	        // until a later broadcast measures it again.
	        connectTime = 0;
		}
	}
	/**
	 * 计算网络流量信息，返回后清零累计流量
	 * @return 流量信息
	 */
	public final Map<String, Object> collectTrafficInfo(Context context){
		
		// 获取网络管理器
		ConnectivityManager locConnManger = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获取app的信息
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		// 网络信息
		final NetworkInfo activeNetInfo = locConnManger.getActiveNetworkInfo();
		// 网络类型
		String curNetworkType = null;
		// 确认网络设备中，是否有活动网络，以及网络是否可用
		if (activeNetInfo != null && activeNetInfo.isAvailable()) {
			// For network types other than WIFI or MOBILE, curNetworkType stays null.
			if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				curNetworkType = "WIFI";
			} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				curNetworkType = "MOBILE";
			}
			// 获得当前的uid
        	int uid = applicationInfo.uid;
    		// 获得总上行
	        curUpTxBytes = TrafficStats.getUidTxBytes(uid);
	        // 获得总下行
	        curDownRxBytes = TrafficStats.getUidRxBytes(uid);

	        // The counters are cumulative since boot, so the delta since the last baseline is
	        // added. For example, last=1000 and cur=1500 adds 500. The baseline is then moved to
	        // the current counters.
	        totalUpTraffic += curUpTxBytes - lastUpTxBytes;
	        totalDownTraffic += curDownRxBytes - lastDownRxBytes;
	        // Both branches charge the delta to lastNetworkType, so traffic since the baseline
	        // goes to the network it was counted under, and lastNetworkType is not changed here;
	        // e.g. last WIFI with upload 1000 to 1500 adds 500 to wifiUpTraffic. With no available
	        // network the counters are not read and the map holds only what onReceive accumulated.
	        if(lastNetworkType.equals(curNetworkType)){
	        	if(lastNetworkType.equals("WIFI")){
		        	wifiUpTraffic += curUpTxBytes - lastUpTxBytes;
		        	wifiDownTraffic += curDownRxBytes - lastDownRxBytes;
	        	}else if(lastNetworkType.equals("MOBILE")){
		        	mobileUpTraffic += curUpTxBytes - lastUpTxBytes;
		        	mobileDownTraffic += curDownRxBytes - lastDownRxBytes;
	        	}
	        }else{
	        	if(lastNetworkType.equals("WIFI")){
		        	wifiUpTraffic += curUpTxBytes - lastUpTxBytes;
		        	wifiDownTraffic += curDownRxBytes - lastDownRxBytes;
	        	}else if(lastNetworkType.equals("MOBILE")){
		        	mobileUpTraffic += curUpTxBytes - lastUpTxBytes;
		        	mobileDownTraffic += curDownRxBytes - lastDownRxBytes;
	        	}
	        }
	        lastUpTxBytes = curUpTxBytes;
	        lastDownRxBytes = curDownRxBytes;
		}
		
		// Values are boxed into Long when put, so zeroing the fields below does not alter the
		// returned map; connectTime is reported but not cleared.
		Map<String,Object> trafficInfoMap = new HashMap<String, Object>();
		trafficInfoMap.put("totalUpTraffic", totalUpTraffic);	
		trafficInfoMap.put("totalDownTraffic", totalDownTraffic);
		trafficInfoMap.put("wifiUpTraffic", wifiUpTraffic);	
		trafficInfoMap.put("wifiDownTraffic", wifiDownTraffic);
		trafficInfoMap.put("mobileUpTraffic", mobileUpTraffic);	
		trafficInfoMap.put("mobileDownTraffic", mobileDownTraffic);
		trafficInfoMap.put("connectTime", connectTime);
		LogUtils.e("总上传流量", totalUpTraffic + "b");
		LogUtils.e("总下载流量", totalDownTraffic + "b");
		LogUtils.e("wifi上传流量", wifiUpTraffic + "b");
		LogUtils.e("wifi下载流量", wifiDownTraffic + "b");
		LogUtils.e("mobile上传流量", mobileUpTraffic + "b");
		LogUtils.e("mobile下载流量", mobileDownTraffic + "b");
		totalUpTraffic = 0l;
		totalDownTraffic = 0l;
		wifiUpTraffic = 0l;
		wifiDownTraffic = 0l;
		mobileUpTraffic = 0l;
		mobileDownTraffic = 0l;
		
		return trafficInfoMap;
	}
	@Override
	public void onReceive(Context context, Intent intent){
		// Any exception, such as one from a null action, is swallowed so a broadcast never escapes
		// onReceive.
		try{
			if(ignoreNextChange){
				ignoreNextChange = false;
				return;
			}
			
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				ConnectivityManager manager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
				// 获取app的信息
				ApplicationInfo applicationInfo = context.getApplicationInfo();
				// A broadcast that finds firstEvent set only records the start and does no
				// counting; a later one with a connected network sets connectTime to end minus
				// start, e.g. 10000 to 13500 gives 3500 ms, and sets firstEvent again.
				if(firstEvent){
					connectStartTime = System.currentTimeMillis();
					firstEvent = false;
				}else{
					// A null active network skips both timing and traffic counting for this
					// broadcast.
					if(activeNetInfo != null){
						if(activeNetInfo.isConnected() && activeNetInfo.isAvailable()){
							firstEvent = true;
							connectEndTime = System.currentTimeMillis();
							connectTime = connectEndTime - connectStartTime;
						}
						
						// 网络类型
						String curNetworkType = null;
						
						// 获得当前的uid
			        	int uid = applicationInfo.uid;
			    		// 获得总上行
				        curUpTxBytes = TrafficStats.getUidTxBytes(uid);
				        // 获得总下行
				        curDownRxBytes = TrafficStats.getUidRxBytes(uid);
				        
				        // iCurNetwork holds the ConnectivityManager type of the network the
				        // baseline belongs to, so a switch shows up as a different type below.
				        int iCurNetwork = -1;
						if (lastNetworkType.equals("WIFI")) {
							iCurNetwork = ConnectivityManager.TYPE_WIFI;
						} else if (lastNetworkType.equals("MOBILE")) {
							iCurNetwork = ConnectivityManager.TYPE_MOBILE;
						}
						// 有变化才监听
						if (activeNetInfo.isAvailable() && (iCurNetwork != -1) && activeNetInfo.getType() != iCurNetwork) {

							// Switching to WIFI means the traffic since the baseline ran on the
							// previous, non-WIFI network, so it is charged to mobile; e.g.
							// baseline download 2000 and current 2600 adds 600 to
							// mobileDownTraffic and totalDownTraffic. The MOBILE branch mirrors
							// this into the WiFi buckets.
							if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
								
								curNetworkType = "WIFI";
								// 总上行
								mobileUpTraffic += (curUpTxBytes - lastUpTxBytes);
								// 总下行
								mobileDownTraffic += (curDownRxBytes - lastDownRxBytes);
								// 总计上行
								totalUpTraffic += (curUpTxBytes - lastUpTxBytes);
								// 总计下行
								totalDownTraffic += (curDownRxBytes - lastDownRxBytes);
								
							} else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
								
								curNetworkType = "MOBILE";
								// 总上行
								wifiUpTraffic += (curUpTxBytes - lastUpTxBytes);
								// 总下行
								wifiDownTraffic += (curDownRxBytes - lastDownRxBytes);
								// 总计上行
								totalUpTraffic += (curUpTxBytes - lastUpTxBytes);
								// 总计下行
								totalDownTraffic += (curDownRxBytes - lastDownRxBytes);
								
							}
							if (curNetworkType != null) {
								lastUpTxBytes = curUpTxBytes;
								lastDownRxBytes = curDownRxBytes;
							}
							
							
							// If the new type is neither WIFI nor MOBILE, lastNetworkType and
							// the baseline are kept.
							if (curNetworkType != null) {
								lastNetworkType = curNetworkType;
							}
							
						}
					}
				}
			}
		}catch(Exception ex){
		}
	}
}
