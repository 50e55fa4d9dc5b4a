/*
 * Static entry points that a host app calls from activity lifecycle callbacks, touch and key
 * events and its own monitoring hooks, turning each into a keyed map or a RequestRecorder call.
 * All state lives in static fields of UedApplicaionData: the isOpen switch is checked by most
 * lifecycle and tracking methods, page and session fields are rotated by onResume and read by
 * onPause, and records go into queues that are each locked on their own monitor. After queuing,
 * most methods call UedApplicaionData.startThread with the application context to wake the
 * consumer thread that drains those queues. trackKeyPathLog does nothing until init has stored the
 * application context. Most methods swallow exceptions, so a failed call simply leaves no record.
 */
package com.cn21.ued.apm.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.cn21.ued.apm.block.BlockMonitor;
import com.cn21.ued.apm.block.BlockCanaryListener;
import com.cn21.ued.apm.block.report.RequestRecorder;
import com.cn21.ued.apm.constants.UedApplicaionData;
import com.cn21.ued.apm.service.ServiceManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class UEDAgent {

    static {
        Executors.newSingleThreadExecutor();
    }

    /**
     * Log tag used by the failure message in onPause.
     */
    private static String Tag = UEDAgent.class.getName();

    /**
     * Packs one stall report into a map keyed by field name, appends it to blockQueue and then
     * wakes the consumer thread; nothing is queued while isOpen is false.
     */
    public static void blockCanary(Context context, java.util.Date operaTime, String cpuCoreNum,
                                   String processName,
                                   String freeMemory,
                                   String totalMemory, String timeCost,
                                   String threadTimeCost, String timeStart, String timeEnd, String cpuBusy, String cpuRateInfo, String Stack) {
        if (UedApplicaionData.isOpen) {
            try {
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("operaTime", operaTime);
                resultMap.put("cpuCoreNum", cpuCoreNum);
                resultMap.put("processName", processName);
                resultMap.put("freeMemory", freeMemory);
                resultMap.put("totalMemory", totalMemory);
                resultMap.put("timeCost", timeCost);
                resultMap.put("threadTimeCost", threadTimeCost);
                resultMap.put("timeStart", timeStart);
                resultMap.put("timeEnd", timeEnd);
                resultMap.put("cpuBusy", cpuBusy);
                resultMap.put("cpuRateInfo", cpuRateInfo);
                resultMap.put("stack", Stack);
                // The queue is shared with the consumer thread, so each add holds that queue's own
                // monitor.
                synchronized (UedApplicaionData.blockQueue) {
                    UedApplicaionData.blockQueue.add(resultMap);
                }
                // Runs after the add so the woken consumer can already see the record; a null
                // context throws here after queuing, and the catch drops the error, so the record
                // stays queued without a wake-up.
                UedApplicaionData.startThread(context.getApplicationContext(), "唤醒消费者");//唤醒消费者线程
            } catch (Exception e) {
            }
        }
    }

    /**
     * Appends the position of each finger-down as x,y to tagXY, joining entries with a colon, so
     * two taps give for example 10.0,20.0:30.0,40.0; other actions are ignored, and upUbUe clears
     * the string after reporting a page.
     */
    public static void dispatchTouchEvent(MotionEvent event) {
        if (UedApplicaionData.isOpen) {
            try {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    String temp = String.valueOf(event.getX()) + "," + String.valueOf(event.getY());
                    if (StringUtils2.isEmpty(UedApplicaionData.tagXY)) {
                        UedApplicaionData.tagXY = temp;
                    } else {
                        temp = UedApplicaionData.tagXY + ":" + temp;
                        UedApplicaionData.tagXY = temp;
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the sticky battery broadcast without registering a receiver and stores the charge as a
     * percentage string.
     */
    public static void getBattery(Context context) {
        try {
            //读取电量变化的粘性广播
            IntentFilter lowBatteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, lowBatteryFilter);

            // Level 45 on scale 50 gives 45*100/50 = 90, stored as 90%; integer division
            // truncates, missing extras fall back to 0 over 100, and a zero scale or null intent
            // throws, which the catch swallows, keeping the previous value.
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // 电池剩余量
            UedApplicaionData.battery = String.valueOf(level * 100 / scale) + "%";
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern as blockCanary for one HTTP exchange: a keyed map goes into httpownQueue under
     * its lock, then the consumer is woken.
     */
    public static void httpReport(Context context, java.util.Date operaTime,
                                  String url,
                                  String httpBodyLength,
                                  String httpMethod,
                                  String timeOutInterval,
                                  String statusCode,
                                  String responseHeader,
                                  String responseBodyLength,
                                  String error,
                                  String totalTime) {

        if (UedApplicaionData.isOpen) {
            try {
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("operaTime", operaTime);
                resultMap.put("url", url);
                resultMap.put("httpBodyLength", httpBodyLength);
                resultMap.put("httpMethod", httpMethod);
                resultMap.put("timeOutInterval", timeOutInterval);
                resultMap.put("statusCode", statusCode);
                resultMap.put("responseHeader", responseHeader);
                resultMap.put("responseBodyLength", responseBodyLength);
                resultMap.put("error", error);
                resultMap.put("totalTime", totalTime);

                synchronized (UedApplicaionData.httpownQueue) {
                    UedApplicaionData.httpownQueue.add(resultMap);
                }

                UedApplicaionData.startThread(context.getApplicationContext(), "唤醒消费者");//唤醒消费者线程
            } catch (Exception e) {
            }
        }
    }

    /**
     * Caches the emulator check for later use by upUbUe, stores the application context for the
     * HTTP and block paths, then initialises the service manager, reads the battery and starts
     * page tracking.
     */
    public static void init(Context context) {

        if (UedApplicaionData.isOpen) {
            //判断是否为模拟器
            UedApplicaionData.isEmulator = EmulatorUtils.isEmulator();
            // Later calls never replace a stored context, and the application context is kept
            // rather than the caller's so no Activity is held by the static field.
            if (UedApplicaionData.contextHttp == null) {

                UedApplicaionData.contextHttp = context.getApplicationContext();
            }

            if (UedApplicaionData.contextBlock == null) {
                UedApplicaionData.contextBlock = context.getApplicationContext();
            }

            try {
                onError(context);
                getBattery(context);
                //启动页面追踪
                PageTracker.startMonitor(context);
            } catch (Exception e) {
            }
        }
    }

    /**
     * On the Home key, marks the app inactive and stamps t, the time onResume uses for its
     * 30-second session rule; clearing sid and the previous page leaves the next page without a
     * predecessor.
     */
    public static void onHomeKeyDown(int keyCode, KeyEvent event) {
        if (UedApplicaionData.isOpen) {
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                UedApplicaionData.isActive = false;
                UedApplicaionData.t = System.currentTimeMillis();
                UedApplicaionData.sid = "";
                UedApplicaionData.prePageMark = null;
                UedApplicaionData.prePageName = "";
            }
        }
    }

    /**
     * True only when a running process named exactly like the package has IMPORTANCE_FOREGROUND; a
     * null process list or any exception gives false.
     */
    public static boolean isAppOnForeground(Context context) {
        boolean isOnForeground = false;
        try {
            // Returns a list of application processes that are running on the
            // device
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = context.getPackageName();

            List<RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            if (appProcesses == null)
                return false;

            for (RunningAppProcessInfo appProcess : appProcesses) {
                // The name of the process that this object is associated with.
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isOnForeground = true;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return isOnForeground;

    }

    public static void onCreate(Context context) {
    }

    /**
     * Marks the session inactive only when no foreground process of this package is found, so
     * stopping one Activity while another of the app is in front keeps the session active.
     */
    public static void onStop(Context context) {
        if (UedApplicaionData.isOpen) {
            try {
                if (!isAppOnForeground(context)) {
                    UedApplicaionData.isActive = false;
                    UedApplicaionData.t = System.currentTimeMillis();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Pauses page tracking and then reports the page; upUbUe casts the context to Activity, so a
     * non-Activity context throws and is only logged here.
     */
    public static void onPause(Context context) {
        if (UedApplicaionData.isOpen) {
            try {
                PageTracker.pauseMonitor(context);
                UEDAgent.upUbUe(context);//上报页面访问及交互时间
            } catch (Exception e) {
                LogUtils.e(Tag, "UEDAgent onPause() exception");
            }
        }
    }

    /**
     * pageName is set before delegating so the page report built in upUbUe carries it.
     */
    public static void onPause(Context context, String pageName) {
        UedApplicaionData.pageName = pageName;
        onPause(context);
    }

    /**
     * Refreshes session state and rotates page fields: the current page moves into prePageMark and
     * prePageName, the context's class name becomes pageMark, and enterTime is stamped.
     */
    public static void onResume(Context context) {
        if (UedApplicaionData.isOpen) {
            try {
                PageTracker.resumeMonitor(context);
                //Activity restart后才resume，onResume可能被多次调用。

                long now = System.currentTimeMillis();
                // After an absence of at least 30000 ms a new session begins: sid is cleared and
                // isStart makes upUbUe put the next page report in firstUbueQueue. For example
                // t=1000 and now=40000 gives 39000, a new session, while now=20000 gives 19000,
                // which only marks the app active again.
                if (UedApplicaionData.isActive == false) {
                    //离开已超过30秒，重新开始会话
                    if ((now - UedApplicaionData.t) >= 30000L) {
                        UedApplicaionData.sid = "";
                        UedApplicaionData.isStart = true;
                        UedApplicaionData.isActive = true;

                    }
                    UedApplicaionData.isActive = true;
                }

                ServiceManager.startService(context.getApplicationContext());//启动服务适配
                //更新前页面——上个页面信息
                UedApplicaionData.prePageMark = UedApplicaionData.pageMark;
                UedApplicaionData.prePageName = UedApplicaionData.pageName;

                //把当前上下文名称作为pagemark
                UedApplicaionData.pageMark = context.getClass().getName();
                UedApplicaionData.enterTime = StringUtils2.formatTime(new Date());//进入时间
                UedApplicaionData.startThread(context.getApplicationContext(), "init 启动消费者线程");//启动消费者线程
            } catch (Exception e) {
            }
        }

    }

    /**
     * pageName must be set after delegating, so that the page rotation in onResume copies the
     * previous page's name into prePageName.
     */
    public static void onResume(Context context, String pageName) {
        onResume(context);
        UedApplicaionData.pageName = pageName;
    }

    /**
     * Initialises the ServiceManager singleton with the given context; any failure is swallowed.
     */
    public static void onError(Context context) {
        try {
            ServiceManager.getInstance().init(context);
        } catch (Exception e) {

        }
    }

    /**
     * Request code 1 starts the consumer thread and 2 sends the current page report, each only
     * when RequestRecorder finds network permission, otherwise a short toast is shown; other codes
     * are ignored. The context is cast to Activity outside any try, so a non-Activity context
     * throws ClassCastException to the caller.
     */
    public static void onRequestPermissionsResult(Context context, int requestCode,
                                                  String[] permissions,
                                                  int[] grantResults) {
        if (!UedApplicaionData.isOpen) {
        } else {
            switch (requestCode) {
                case 1:
                    if (RequestRecorder.hasNetworkPermission((Activity) context)) {
                        //判断是否存在网络权限，存在网络权限，则启动子线程
                        UedApplicaionData.startThread(context.getApplicationContext(), "init 启动消费者线程");
                    } else {
                        Toast.makeText(context, "网络请求未授权", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 2:
                    if (RequestRecorder.hasNetworkPermission((Activity) context)) {
                        upUbUe(context);
                    } else {
                        Toast.makeText(context, "网络请求未授权", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 启动流量监测
     */
    public static void startTrafficInfoAndNetSpeed(Context context) {
        try {
            // Skips emulators and API level 8 or lower before touching the monitor.
            if (EmulatorUtils.isEmulator()) return;
            if (android.os.Build.VERSION.SDK_INT <= 8) {
                return;
            }
            if (NetSpeedMonitor.isOpen) {
                NetSpeedMonitor.getInstance(context)
                        .init();
                NetSpeedMonitor.isOpen = false;//开关关闭，防止重复开启流量监测
            }
        } catch (Exception e) {
        }
    }

    /**
     * 启动卡顿监测
     */
    public static void startBlockCanary(Context context) {
        try {
            // Each call creates and starts a monitor with a fresh listener; exceptions are
            // dropped.
            BlockMonitor.create(context, new BlockCanaryListener()).start();
        } catch (Exception e) {

        }
    }

    /**
     * Stores the start time in milliseconds under id, replacing any earlier start for the same id;
     * kV and num are not used here, and a null or empty id records nothing.
     */
    public static void trackCustomBeginKVEvent(Context context, String id, Map<String, String> kV,
                                               Map<String, Double> num) {
        if (UedApplicaionData.isOpen) {
            try {
                id = StringUtils2.orDefault(id, "");
                if (!StringUtils2.isEmpty(id)) {
                    //自定义事件开始，保存自定义事件开始时间
                    UedApplicaionData.mapForCustomEvent.put(id, String.valueOf(System.currentTimeMillis()));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks up the start stored by trackCustomBeginKVEvent and records the span up to now; without
     * a matching start nothing is recorded. The start entry stays in the map, so a second end with
     * the same id measures again from the same start.
     */
    public static void trackCustomEndKVEvent(Context context, String id, Map<String, String> kV,
                                             Map<String, Double> num) {
        if (UedApplicaionData.isOpen) {
            try {
                id = StringUtils2.orDefault(id, "");
                if (!StringUtils2.isEmpty(id)) {
                    String begin_time = UedApplicaionData.mapForCustomEvent.get(id);
                    String end_time = String.valueOf(System.currentTimeMillis());
                    if (!StringUtils2.isEmpty(begin_time)) {
                        // Null or empty maps are replaced with new empty ones so the logging and
                        // recordCustomEvent get non-null maps.
                        if (RequestRecorder.isNullOrEmpty(kV)) {
                            kV = new HashMap<>();
                        }
                        if (RequestRecorder.isNullOrEmpty(num)) {
                            num = new HashMap<>();
                        }
                        LogUtils.e("自定义事件时长1", kV.toString());
                        LogUtils.e("自定义事件时长2", num.toString());
                        RequestRecorder.recordCustomEvent(id, kV, num, begin_time, end_time);

                        UedApplicaionData.startThread(context.getApplicationContext(), "唤醒消费者");//唤醒消费者线程
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * 上传本地日志信息，针对用户的各种行为分析
     */
    public static void trackKeyPathLog(String location, String operaType, String operaInfo) {
        // Works only after init has stored contextHttp; otherwise the call does nothing.
        Context context = UedApplicaionData.contextHttp;
        if (context != null) {
            String baseInfo = RequestRecorder.buildBaseInfo(location);
            StringBuffer sb = new StringBuffer();
            // Missing values become a dash, so a null operaType with operaInfo tap gives a dash, a
            // newline, then tap.
            sb.append(StringUtils2.orDefault(operaType, "-")).append("\n").append(StringUtils2.orDefault(operaInfo, "-"));
            Map<String, String> map = new HashMap<>();
            Map<String, Double> map2 = new HashMap<>();
            map.put("UXbaseInfo", baseInfo);
            map.put("UXoperator", sb.toString());
            // Sent as a custom event under a fixed id, so it is still subject to the isOpen check
            // in trackCustomKVEvent.
            trackCustomKVEvent(context, "UXKeyPathLogUpLoad", map, map2);
        }

    }

    /**
     * 上报流量数据
     */
    public static void upAPPTrafficInfo(java.util.Date startTime, java.util.Date endTime,
                                        java.util.List<TrafficInfo> data, int fromWhere) {
        // Forwards to RequestRecorder with the current time as the record time; no isOpen check is
        // made here.
        RequestRecorder.recordTraffic(new java.util.Date(), startTime, endTime, data, fromWhere);

    }

    /**
     * 自定义事件，可附带kv参数和数值参数
     */
    public static void trackCustomKVEvent(Context context, String id, Map<String, String> kV,
                                          Map<String, Double> num) {
        // A one-off custom event: start and end are the same millisecond timestamp, and a null or
        // empty id records nothing.
        if (UedApplicaionData.isOpen) {
            try {
                id = StringUtils2.orDefault(id, "");
                if (!StringUtils2.isEmpty(id)) {

                    if (RequestRecorder.isNullOrEmpty(kV)) {
                        kV = new HashMap<>();
                    }
                    if (RequestRecorder.isNullOrEmpty(num)) {
                        num = new HashMap<>();
                    }
                    LogUtils.e("自定义事件1", kV.toString());
                    LogUtils.e("自定义事件2", num.toString());

                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    RequestRecorder.recordCustomEvent(id, kV, num, timeStamp, timeStamp);

                    UedApplicaionData.startThread(context.getApplicationContext(), "唤醒消费者");//唤醒消费者线程
                }
            } catch (Exception e) {
            }
        }
    }

    public static void setUserId(String userid) {

        // Stored as given, with no isOpen check.
        UedApplicaionData.userid = userid;
    }

    /**
     * 上报页面访问数据和交互时间
     */
    private static void upUbUe(Context context) {
        // Builds one page-visit record and one interaction-time record from the shared page and
        // timing fields, queues both, resets the lifecycle timestamps and wakes the consumer;
        // without network permission none of this happens and tagXY is kept.
        if (UedApplicaionData.isOpen) {
            // The context is cast to Activity, so a non-Activity context throws before any state
            // changes.
            if (RequestRecorder.hasNetworkPermission(((Activity) context))) {
                UedApplicaionData.leaveTime = StringUtils2.formatTime(new java.util.Date());//离开时间
                String pageMark = UedApplicaionData.pageMark;
                String pageName = UedApplicaionData.pageName;
                String prePageMark = UedApplicaionData.prePageMark;
                String prePageName = UedApplicaionData.prePageName;
                java.util.Date operaTime = new java.util.Date();//操作时间
                java.util.Date enterTime = UedApplicaionData.enterTime;
                java.util.Date leaveTime = UedApplicaionData.leaveTime;
                String tagXY = UedApplicaionData.tagXY;
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("pageMark", pageMark);
                resultMap.put("pageName", pageName);
                resultMap.put("prePageMark", prePageMark);
                resultMap.put("prePageName", prePageName);
                resultMap.put("operaTime", operaTime);
                resultMap.put("enterTime", enterTime);
                resultMap.put("leaveTime", leaveTime);
                resultMap.put("tagXY", tagXY);
                // isStart, set by onResume when a new session begins, routes only the first report
                // of that session to firstUbueQueue; clearing it here sends later reports to
                // ubueownQueue.
                if (UedApplicaionData.isStart) {
                    UedApplicaionData.isStart = false;
                    synchronized (UedApplicaionData.firstUbueQueue) {
                        UedApplicaionData.firstUbueQueue.add(resultMap);
                    }
                } else {
                    synchronized (UedApplicaionData.ubueownQueue) {
                        UedApplicaionData.ubueownQueue.add(resultMap);
                    }
                }

                // These differences are only logged; when a start field is 0 the logged value
                // equals end_time itself.
                Long onCreate = UedApplicaionData.end_time - UedApplicaionData.begin_time;
                Long onRestart = UedApplicaionData.end_time - UedApplicaionData.begin_time1;
                Long onStart = UedApplicaionData.end_time - UedApplicaionData.begin_time2;
                Long onResume = UedApplicaionData.end_time - UedApplicaionData.begin_time3;
                LogUtils.e("onCreate时间", onCreate + "ms");
                LogUtils.e("onRestart时间", onRestart + "ms");
                LogUtils.e("onStart时间", onStart + "ms");
                LogUtils.e("onResume时间", onResume + "ms");
                Long buildMutua = 0L;
                Long begin_time = UedApplicaionData.begin_time;
                Long begin_time2 = UedApplicaionData.begin_time2;
                Long begin_time3 = UedApplicaionData.begin_time3;
                Long begin_time1 = UedApplicaionData.begin_time1;
                Long end_time = UedApplicaionData.end_time;
                // The first start field that is positive and earlier than end_time wins, checked
                // in the order begin_time, begin_time1, begin_time3; begin_time2 is never chosen.
                // For example begin_time=0, begin_time1=1000 and end_time=1600 give a mutualTime
                // of 600 ms. If none qualifies or end_time is 0, mutualTime stays 0 and begin_load
                // and end_load keep their earlier values.
                if (end_time != 0L) {
                    if (begin_time > 0 && end_time > begin_time) {
                        LogUtils.e("交互时间", "onCreate");
                        //begin_load是全局变量
                        UedApplicaionData.begin_load = StringUtils2.formatLoadTime(new java.util.Date(begin_time));
                        UedApplicaionData.end_load = StringUtils2.formatLoadTime(new java.util.Date(end_time));
                        buildMutua = end_time - begin_time;
                    } else if (begin_time1 > 0 && end_time > begin_time1) {
                        LogUtils.e("交互时间", "onRestart");
                        UedApplicaionData.begin_load = StringUtils2.formatLoadTime(new java.util.Date(begin_time1));
                        UedApplicaionData.end_load = StringUtils2.formatLoadTime(new java.util.Date(end_time));
                        buildMutua = end_time - begin_time1;
                    } else if (begin_time3 > 0 && end_time > begin_time3) {
                        LogUtils.e("交互时间", "onResume");
                        UedApplicaionData.begin_load = StringUtils2.formatLoadTime(new java.util.Date(begin_time3));
                        UedApplicaionData.end_load = StringUtils2.formatLoadTime(new java.util.Date(end_time));
                        buildMutua = end_time - begin_time3;
                    }
                }
                // Reads the same page fields again, so this record matches the visit record above.
                String pageMarkFps = UedApplicaionData.pageMark;
                String pageNameFps = UedApplicaionData.pageName;
                String prePageMarkFps = UedApplicaionData.prePageMark;
                String prePageNameFps = UedApplicaionData.prePageName;
                java.util.Date operaTimeFps = new java.util.Date();//操作时间
                java.util.Date enterTimeFps = UedApplicaionData.begin_load;//交互开始时间
                java.util.Date leaveTimeFps = UedApplicaionData.end_load;
                Map<String, Object> resultFpsMap = new HashMap<String, Object>();
                resultFpsMap.put("pageMark", pageMarkFps);
                resultFpsMap.put("pageName", pageNameFps);
                resultFpsMap.put("prePageMark", prePageMarkFps);
                resultFpsMap.put("prePageName", prePageNameFps);
                resultFpsMap.put("operaTime", operaTimeFps);
                resultFpsMap.put("enterTime", enterTimeFps);
                resultFpsMap.put("leaveTime", leaveTimeFps);
                resultFpsMap.put("mutualTime", buildMutua);
                LogUtils.e("mutualTime", buildMutua.toString() + "");
                synchronized (UedApplicaionData.fpsQueue) {
                    UedApplicaionData.fpsQueue.add(resultFpsMap);
                }

                //重置时间
                UedApplicaionData.begin_time = 0L;//==0的话，表示已经计算结束，==0时此处就不需要判断
                UedApplicaionData.end_time = 0L;//==0的话，表示已经计算结束，==0时此处就不需要判断
                // All start fields are zeroed as well, so the next report cannot reuse this page's
                // timings.
                UedApplicaionData.begin_time1 = 0L;
                UedApplicaionData.begin_time2 = 0L;
                UedApplicaionData.begin_time3 = 0L;

                UedApplicaionData.startThread(context.getApplicationContext(), "唤醒消费者");//唤醒消费者线程
                try {
                    // Records the page through RequestRecorder only in debug builds on a real
                    // device whose manifest channel matches UED_APM_APP_CHANNEL and whose page is
                    // not filtered; failures here are ignored so they cannot skip the reset of
                    // tagXY below.
                    if (DebugUtils.isDebugMode(context) && !UedApplicaionData.isEmulator && UedApplicaionData.UED_APM_APP_CHANNEL
                            .equals(DebugUtils.getMetaData(context, "UED_APM_APP_CHANNEL")) && !PageFilter.isFiltered(context,
                            UedApplicaionData.pageMark, null)) {
                        RequestRecorder.recordPage((Activity) context, UedApplicaionData.pageMark);
                    }
                } catch (Exception e) {

                }

                // Clears the touch trail so the next page's record starts empty.
                UedApplicaionData.tagXY = "";
            }
        }

    }
}
