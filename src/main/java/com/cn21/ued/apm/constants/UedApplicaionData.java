/*
 * Process-wide static store for the monitoring SDK. It holds device and user identifiers,
 * location, session and page timing, data format version strings and a set of record queues, all
 * as mutable public fields shared by whatever code reads or writes them. Two methods add
 * behaviour. isReportExceptionMessage filters exception reports against a server-supplied
 * exclusion map. startThread makes sure a live ConsumerThread exists, then marks it as having
 * pending work and wakes it.
 */
package com.cn21.ued.apm.constants;

import android.content.Context;

import com.cn21.ued.apm.service.ConsumerThread;
import com.cn21.ued.apm.service.FileThread;
import com.cn21.ued.apm.util.DebugUtils;
import com.cn21.ued.apm.util.LogUtils;
import com.cn21.ued.apm.util.StringUtils2;
import com.cn21.ued.apm.util.TrafficInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class UedApplicaionData {
	static String Tag = UedApplicaionData.class.getName();

	public static String imei;
	public static String mac;
	public static String key;
	public static String sid;
	public static String userid;

	/**
	 * Record queues, one per data kind; each element is a map from field name to value, held in a
	 * plain LinkedList.
	 */
	public static Queue<Map<String, Object>> ubueownQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> httpownQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> blockQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> customeventownQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> networkQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> fpsQueue = new LinkedList<Map<String, Object>>();
	
	/**
	 * Traffic samples are queued in two shapes: whole lists of TrafficInfo here, and single maps
	 * in trafficInfoQueue2.
	 */
	public static Queue<List<TrafficInfo>> trafficInfoQueue = new LinkedList<List<TrafficInfo>>();
	public static Queue<Map<String, Object>> trafficInfoQueue2 = new LinkedList<Map<String, Object>>();
	
	public static Queue<Map<String, Object>> ubQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> ueQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> httpQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> customQueue = new LinkedList<Map<String, Object>>();
	
	public static Queue<Map<String, Object>> firstUbueQueue = new LinkedList<Map<String, Object>>();
	public static Queue<Map<String, Object>> firstUbQueue = new LinkedList<Map<String, Object>>();
	

	/**
	 * Shared handle to the upload thread; startThread replaces it whenever it is null or its
	 * thread has terminated.
	 */
	public static ConsumerThread consumerThread = null;
	public static Context contextHttp = null;
	public static Context contextBlock = null;

	public static String UED_APM_APP_CHANNEL = "UXTestMode";

	public static boolean isUImg = false;

	public static boolean isOpen = true;

	public static long session_start = 0;

	public static FileThread fileThread = null;

	public static Long begin_time = 0L;
	public static Long end_time = 0L;

	public static Long begin_time1 = 0L;
	public static Long begin_time2 = 0L;
	public static Long begin_time3 = 0L;

	public static int status = 0;
	public static String battery = "";
	public static boolean is_utc = false;

	/**
	 * 地理信息
	 */
	public static String coordinate = "baidu";

	public static String province = "";

	public static String city = "";

	public static String county = "";

	public static String country = "";

	public static String latitude = "";

	public static String longitude = "";

	/*
	 * 应用ＩＤ
	 */
	public static String e189AppKey = "";

	/*
	 *　用户名
	 */
	public static String e189UserName = "";

	/**
	 * 用户id
	 */
	public static String e189UserId = "";

	public static String e189OpenId = "";

	public static long Timer = 0;

	public static long TimerDB = 0;

	public static boolean isActive = true;

	public static String proxy_ip = null;
	public static int proxy_port = -1;
	public static boolean isStart = true;
	public static long t = 0;
	
	
	public static Map<String, String> mapForCustomEvent = new HashMap<String, String>();
	
	//页面位置编号
	public static String  tagXY;
	//页面名称
	public static String pageName;
	//页面表志
	public static String pageMark;
	//上一页面名称
	public static String prePageName;
	//上一页面标志
	public static String prePageMark;
	//进入页面时间
	public static Date enterTime;
	//离开页面时间
	public static Date leaveTime;
	
	//UE和Block数据（打开、关闭）回传情况
	public static final int UPLOAD_WIFI = 0; // wifi下回传
	public static final int UPLOAD_DEBUG = 1; // debug模式下也回传
	public static final int UPLOAD_REALTIME = 4; // 每条数据实时回传

	public static int dataUploadStrategy = 0; // 数据回传策略

	public static boolean isEmulator = true; // 是否模拟器

	public static long deltaBetweenServerAndClientTime = 0; // 服务器与客户端的时间差

	// SDK版本号
	public static String SDKVERSION = "2.1.0";
	// UE数据版本号
	public static String UE_VERSION = "v1.2";
	// UB数据版本号
	public static String UB_VERSION = "v1.2";
	// 会话数据版本号
	public static String SESSION_VERSION = "v1.2";
	// 异常数据版本号
	public static String EXCEPTION_VERSION = "v1.3";
	// 自定义事件数据版本号
	public static String CUSTOMEVENT_VERSION = "v1.2";
	// http数据版本号
	public static String HTTP_VERSION = "v1.3";
	// 卡顿数据版本号
	public static String Block_VERSION = "v1.2";
	// 用户启动图数据版本号
	public static String UIMG_VERSION = "v1.2";
	// 应用公钥
	public static String PublicKey = "";
	// 应用Id
	public static String ProductId = "";

	/**
	 * Upload mode checked by startThread: when it equals UPLOAD_DEBUG, the debuggable check is
	 * skipped and the thread runs even in a debuggable build; the default 0 equals UPLOAD_WIFI.
	 */
	public static int DATA_UPLOAD_MODE = 0;

	public static int userNetworkSystem = 0;

	public static Map<String, String> exMap = new HashMap<String, String>(); // 针对每个module的异常报错上报策略,不报的levelId全都存进来
	/**
	 * Transfer start and finish times, read and written through the static getters and setters
	 * below.
	 */
	public static Date startTimeForTra;
	public static Date finishTimeForTra;
	public static boolean isTimeOut;
	public static boolean isChange;

	public static Date getFinishTimeForTra() {
		return finishTimeForTra;
	}

	public static Date getStartTimeForTra() {
		return startTimeForTra;
	}

	/**
	 * 判断是否上报卡顿崩溃数据
	 */
	public static boolean isReportExceptionMessage(String levelId) {

		// Example: with exMap holding "3" mapped to "1", levelId "3" returns false and levelId "5"
		// returns true.
		if (exMap == null || exMap.size() == 0) {
			return false; // 没有从服务器取到策略时不上报
		}

		if (StringUtils2.isNotEmpty(exMap.get(levelId))) {// 有这个levelId说明不报
			return false;
		} else {// 没有这个levelId说明要报
			return true;
		}
	}

	public static void setFinishTimeForTra(Date finishTimeForTra) {
		UedApplicaionData.finishTimeForTra = finishTimeForTra;
	}

	public static void setStartTimeForTra(Date startTimeForTra) {
		UedApplicaionData.startTimeForTra = startTimeForTra;
	}

	/**
	 * 数据回传的方式
	 * 
	 * @param context
	 */
	public static void startThread(Context context, String reason) {
		// In this branch nothing is started or woken and only a log line is written, so queued
		// data stays where it is.
		if (UedApplicaionData.DATA_UPLOAD_MODE != UedApplicaionData.UPLOAD_DEBUG && DebugUtils.isDebuggable(context)) {// 非debug上传方式时，才判定是否debug模式
			LogUtils.e("debug", "isDebug");
		} else {
			// A Java thread that has terminated cannot be started again, so a fresh ConsumerThread
			// is built each time the previous one has finished.
			if (UedApplicaionData.consumerThread == null || consumerThread.getState() == Thread.State.TERMINATED) {
				consumerThread = new ConsumerThread(context);
				consumerThread.setName("consumerThread");
				if (!consumerThread.isAlive()) {
					consumerThread.start();
				}
			}
			// notify must be called while holding the thread object's monitor, or Java throws
			// IllegalMonitorStateException; the pending flag is set in the same block, before the
			// wake-up.
			synchronized (consumerThread) {
				LogUtils.e(Tag, reason);
				// 标记有待回传的数据并唤醒回传线程
				consumerThread.setPending(true);
				consumerThread.notify();
			}
		}

	}
}
