/*
 * Detects the current connection kind and switches the preferred mobile APN between the rows whose
 * user matches the CTWAP or CTNET constant. getType asks ConnectivityManager for the active
 * network and, for a connected non-WIFI link, reads the user column of the preferred APN row to
 * tell CTWAP, CTNET and OTHER apart. changeCtwap and changeCtnet show a progress dialog, rewrite
 * the preferred APN in onShow, poll until the target type is active and the local address answers,
 * and call the listener from onDismiss. The static previousType links the two calls: changeCtnet
 * switches back only after a changeCtwap that started from CTNET.
 */
package com.galdador.foundation.net;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.britero.foundation.injection.Dependency;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.lang.Predicate;
import com.galdador.foundation.lang.Transformer;
import com.galdador.foundation.sqlite.CursorTemplate;
import com.galdador.foundation.sqlite.CursorUtils;
import com.galdador.foundation.ui.DialogFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网络控制工具
 */
public class Network {
    private static final Logger logger = LoggerFactory.getLogger(Network.class.getSimpleName());
    /**
     * Column of the carriers table holding the APN user name, compared with the two user
     * constants.
     */
    private static final String KEY_USER = "user";
    private static final String CTWAP_USER = "ctwap@mycdma.cn";
    private static final String CTNET_USER = "ctnet@mycdma.cn";
    /**
     * CARRIERS lists every APN row; PREFER_APN is queried to find the active one and updated to
     * select another.
     */
    private static final Uri CARRIERS = Uri.parse("content://telephony/carriers");
    private static final Uri PREFER_APN = Uri.parse("content://telephony/carriers/preferapn");
    /**
     * 切换ctwap之前的网络类型
     */
    private static Type previousType;

    /**
     * The three services must be set before any method here runs, since each is used without a
     * null check.
     */
    @Dependency
    protected ConnectivityManager connectivityManager;
    @Dependency
    protected ContentResolver contentResolver;
    @Dependency
    protected TelephonyManager telephonyManager;

    public boolean isCtwap() {
        return this.getType() == Type.CTWAP;
    }

    public boolean isCtnet() {
        return this.getType() == Type.CTNET;
    }

    /**
     * 判断当前是否为WIFI网络
     */
    public boolean isWifi() {
        return this.getType() == Type.WIFI;
    }

    /**
     * 是否在国外漫游（网络国家代码不是cn）
     */
    public boolean isNetworkRoaming() {
        // Only the network country code is checked, ignoring case; any code other than cn gives
        // true.
        return !StringUtils.equalsIgnoreCase(telephonyManager.getNetworkCountryIso(), "cn");
    }

    /**
     * 是否有网络连接
     */
    public boolean isConnected() {
        return this.getType() != Type.NONE;
    }

    /**
     * 获取当前网络类型
     */
    private Type getType() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // A network that exists but is not yet CONNECTED yields NONE, just like having no active
        // network.
        boolean connected = info != null && info.getState() == NetworkInfo.State.CONNECTED;
        // For example, a connected mobile link whose preferred APN user equals CTNET_USER yields
        // CTNET.
        return connected
                ? (info.getType() == ConnectivityManager.TYPE_WIFI
                ? Type.WIFI
                : this.getApnType())
                : Type.NONE;
    }

    private Type getApnType() {
        return CursorTemplate.one(
                contentResolver.query(
                        PREFER_APN,
                        null,
                        null,
                        null,
                        null
                ),
                new Transformer<Cursor, Type>() {
                    @Override
                    public Type transform(Cursor input) {
                        String user = CursorUtils.getString(input, KEY_USER);
                        // The comparison here ignores case, as changeApn does when matching user
                        // names.
                        return StringUtils.equalsIgnoreCase(user, CTWAP_USER)
                                ? Type.CTWAP
                                : (StringUtils.equalsIgnoreCase(user, CTNET_USER)
                                ? Type.CTNET
                                : Type.OTHER);
                    }
                }
        );
    }

    /**
     * 切换apn
     */
    private void changeApn(final Type target) {
        // Walks the carriers rows and, for a CTWAP or CTNET target, writes the _id of a row whose
        // user matches that target as apn_id into PREFER_APN; any other target changes nothing.
        CursorTemplate.each(
                this.contentResolver.query(
                        CARRIERS,
                        null,
                        null,
                        null,
                        null
                ),
                new Closure<Cursor>() {
                    @Override
                    public void execute(Cursor input) {
                        String id = CursorUtils.getString(input, "_id");
                        String user = CursorUtils.getString(input, KEY_USER);
                        if (target == Type.CTWAP) {
                            if (StringUtils.equalsIgnoreCase(user, CTWAP_USER)) {
                                this.updateApn(id, input);
                            }
                        } else if (target == Type.CTNET) {
                            if (StringUtils.equalsIgnoreCase(user, CTNET_USER)) {
                                this.updateApn(id, input);
                            }
                        }
                    }

                    private void updateApn(String id, Cursor input) {
                        ContentValues v = new ContentValues();
                        v.put("apn_id", id);
                        // No selection is passed, so the update is applied to the PREFER_APN uri
                        // as a whole.
                        contentResolver.update(
                                PREFER_APN,
                                v,
                                null,
                                null
                        );
                        Closure.Execution.veto();
                    }
                }
        );
    }

    /**
     * 切换CTWAP网络，切换后，会调用changedListener
     */
    public void changeCtwap(final Context context, String mesage, final ApnChangedListener changedListener) {
        // Cleared on every call so a later changeCtnet acts only if this call found CTNET; being
        // static, the value is shared by all Network instances.
        previousType = null;
        if (this.isCtnet()) {
            previousType = Type.CTNET;
            logger.info("current type is ctnet,change to ctwap");
            DialogFactory.createProgressDialog(context, mesage,
                    new DialogFactory.ProgressDialogCallback.Adapter() {
                        @Override
                        public void onShow(ProgressDialog dialog) {
                            // The switch and the wait both run inside onShow; in this branch the
                            // listener is called only from onDismiss.
                            changeApn(Type.CTWAP);
                            waitUntilChangeSuccess(new Predicate() {
                                @Override
                                public boolean eval(Object input) {
                                    // Polling stops after 30 s, or once the APN is CTWAP and the
                                    // local address answers.
                                    return isCtwap() && isReachable(Type.CTWAP);
                                }
                            });
                        }

                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                            if (changedListener != null) {
                                changedListener.onChanged();
                            }
                        }
                    }).show();
        } else if (changedListener != null) {
            // Already on WIFI, CTWAP, OTHER or no connection: no switch happens, previousType
            // stays null and the listener is called at once with no dialog.
            changedListener.onChanged();
        }
    }

    /**
     * 切回之前的ctnet，切换后，会调用changedListener
     */
    public void changeCtnet(final Context context, String message, final ApnChangedListener changedListener) {
        // previousType is left unchanged here, so each repeated call switches to CTNET again.
        if (previousType == Type.CTNET) {
            logger.info("original type is ctnet,change to ctnet");
            DialogFactory.createProgressDialog(context, message,
                    new DialogFactory.ProgressDialogCallback.Adapter() {
                        @Override
                        public void onDismiss(ProgressDialog dialog) {
                            if (changedListener != null) {
                                changedListener.onChanged();
                            }
                        }

                        @Override
                        public void onShow(ProgressDialog dialog) {
                            changeApn(Type.CTNET);
                            waitUntilChangeSuccess(new Predicate() {
                                @Override
                                public boolean eval(Object input) {
                                    return isCtnet() && isReachable(Type.CTNET);
                                }
                            });
                        }
                    }).show();
        } else if (changedListener != null) {
            changedListener.onChanged();
        }
    }

    /**
     * 等网络切换成功
     */
    private void waitUntilChangeSuccess(Predicate<?> predicate) {
        // Polls every 500 ms for at most 30000 ms, passing null to the predicate. When the
        // predicate calls isReachable, one poll can take about 6.5 s (500 ms sleep, 1000 ms pause,
        // up to 5000 ms reach timeout), so few polls fit. Nothing is returned, so callers cannot
        // tell success from timeout.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt restores the flag and ends the wait without checking the APN state.
                Thread.currentThread().interrupt();
                return;
            }
            // The deadline is tested only before sleeping, so the predicate still runs once after
            // a sleep that crosses it.
            if (predicate.eval(null)) {
                break;
            }
        }
    }

    /**
     * Returns the first non-loopback address in interface enumeration order, IPv4 or IPv6, or null
     * when there is none or listing fails.
     */
    private InetAddress getLocalInetAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress address = enumIpAddr.nextElement();
                    if (!address.isLoopbackAddress()) {
                        return address;
                    }
                }
            }
        } catch (SocketException ex) {
            logger.error(ex.getMessage(), ex);
        }
        return null;
    }

    /**
     * 网络测试
     */
    private boolean isReachable(Type type) {
        boolean result = false;
        try {
            // An interrupt only restores the flag; the check below still runs.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        result = this.isConnected();
        try {
            // For CTWAP and CTNET the local address must also answer within 5000 ms, and a missing
            // address or an IOException gives false; for any other type a live connection alone
            // gives true.
            if (result) {
                InetAddress address = this.getLocalInetAddress();
                if (type == Type.CTWAP) {
                    if (address != null && address.isReachable(5 * 1000)) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else if (type == Type.CTNET) {
                    if (address != null && address.isReachable(5 * 1000)) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            }
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    /**
     * NONE means no connected active network, WIFI a connected WIFI link, and CTWAP, CTNET or
     * OTHER the match of the preferred APN user.
     */
    enum Type {
        NONE, WIFI, CTWAP, CTNET, OTHER
    }

    /**
     * Called when changeCtwap or changeCtnet finishes, either at once or from the progress
     * dialog's onDismiss.
     */
    public interface ApnChangedListener {
        void onChanged();
    }
}
