package com.evlevio.pim.foundation.lang.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.foundation.lang.model.Network;
import com.evlevio.pim.ui.utils.PhoneUtils;

import java.util.Locale;

/**
 * 设备信息: 版本, 屏幕, 键盘, 网络, SIM 卡与运营商
 */
public class DeviceUtils {

    private static final String[] TELECOM = {"133", "149", "153", "162", "173", "174", "177", "180", "181", "189", "190", "191", "193", "199"};

    private static final String[] MOBILE = {"134", "135", "136", "137", "138", "139", "147", "148", "150", "151", "152", "157", "158", "159", "165", "172", "178", "182", "183", "184", "187", "188", "195", "197", "198"};

    private static final String[] UNICOM = {"130", "131", "132", "145", "146", "155", "156", "166", "167", "171", "175", "176", "185", "186", "196"};

    public static String getVersionName(Context context) {
        PackageInfo info = getInstallPackageInfo(context, context.getPackageName());
        return info == null ? null : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getInstallPackageInfo(context, context.getPackageName());
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The hash of the app's first signing certificate, 0 when it has none.
     */
    public static int getSignType(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            return signatures == null || signatures.length == 0 ? 0 : signatures[0].hashCode();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getInstallPackageInfo(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isPkgInstalled(Context context, String packageName) {
        return getInstallPackageInfo(context, packageName) != null;
    }

    public static float getDisplayDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * dip to px
     */
    public static int getPx(Context context, int dip) {
        return (int) (dip * getDisplayDensity(context) + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getCpuSize() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getSystemLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            return info == null ? null : info.getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Null when the card or the permission is missing.
     */
    public static String getIMSI(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The device id (MEID on CDMA phones, IMEI otherwise); null without the permission.
     */
    public static String getMEID(Context context) {
        try {
            return telephony(context).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static int getPhoneType(Context context) {
        return PhoneUtils.getPhoneType(context);
    }

    public static boolean isGSMCard(Context context) {
        return telephony(context).getPhoneType() == TelephonyManager.PHONE_TYPE_GSM;
    }

    public static boolean isUIMABSENT(Context context) {
        return telephony(context).getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }

    public static boolean isUIMExists(Context context) {
        int state = telephony(context).getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }

    public static boolean isReadyUIMExist(Context context) {
        return telephony(context).getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isExistPhoneCard(Context context) {
        return isReadyUIMExist(context);
    }

    /**
     * The operator of the SIM card by its IMSI: 中国电信, 中国移动, 中国联通 or "".
     */
    public static String getOperator(String imsi) {
        if (imsi == null) {
            return "";
        }
        if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("46011")) {
            return "中国电信";
        }
        if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46004") || imsi.startsWith("46007") || imsi.startsWith("46008")) {
            return "中国移动";
        }
        if (imsi.startsWith("46001") || imsi.startsWith("46006") || imsi.startsWith("46009")) {
            return "中国联通";
        }
        return "";
    }

    /**
     * The operator of this phone's SIM card, as getOperator names it.
     */
    public static String getProvider(Context context) {
        String imsi = getIMSI(context);
        if (imsi == null) {
            try {
                imsi = telephony(context).getSimOperator();
            } catch (Exception e) {
                imsi = null;
            }
        }
        return getOperator(imsi);
    }

    private static String mobilePrefix(String number) {
        String phone = phoneReplaceAll(number);
        if (phone.startsWith("+86")) {
            phone = phone.substring(3);
        } else if (phone.startsWith("86") && phone.length() == 13) {
            phone = phone.substring(2);
        }
        if (phone.length() != 11 || !phone.startsWith("1")) {
            return null;
        }
        return phone.substring(0, 3);
    }

    private static boolean in(String[] prefixes, String prefix) {
        for (String p : prefixes) {
            if (p.equals(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the number is a China Telecom mobile.
     */
    public static boolean getIsDianxin(String number) {
        String prefix = mobilePrefix(number);
        return prefix != null && in(TELECOM, prefix);
    }

    /**
     * The operator of a mobile number: 电信, 移动 or 联通, "" for other numbers. Callers put the
     * attribution (or 中国 when there is none, which noAttribution tells) before it.
     */
    public static String getProvidersName(String number, boolean noAttribution) {
        String prefix = mobilePrefix(number);
        if (prefix == null) {
            return "";
        }
        if (in(TELECOM, prefix)) {
            return "电信";
        } else if (in(MOBILE, prefix)) {
            return "移动";
        } else if (in(UNICOM, prefix)) {
            return "联通";
        }
        return "";
    }

    /**
     * Drops the spaces (also no-break and full-width ones), dashes and brackets of a number.
     */
    public static String phoneReplaceAll(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.replaceAll("[\\s\u00a0\u3000\\-()]", "");
    }

    public static boolean networkIsConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean networkIsCtwap(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getExtraInfo() != null && info.getExtraInfo().toLowerCase(Locale.US).contains("ctwap");
    }

    public static Network.Type getConnectedType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return Network.Type.UNKNOW;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return Network.Type.WIFI;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? Network.Type.MOBILE : Network.Type.UNKNOW;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isDefaultMessageApp(Context context) {
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    /**
     * Asks the user to make this app the default SMS app.
     */
    public static void setDefaultMessageApp(Context context) {
        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void hideKeyBoard(Context context, View view) {
        if (view != null) {
            hideSoftInputFromWindow(context, view.getWindowToken());
        }
    }

    public static void hideSoftInputFromWindow(Context context, IBinder windowToken) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && windowToken != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void showKeyBoard(Context context, View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The enter or done key of the field closes the soft keyboard.
     */
    public static void setEditTextOnKey(final EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hideKeyBoard(v.getContext(), v);
                    return true;
                }
                return false;
            }
        });
    }
}
