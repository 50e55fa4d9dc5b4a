/*
 * Classifies the active network as NONE, WIFI, CTWAP or CTNET, and switches the preferred APN row
 * between the CTWAP and CTNET entries. getType reads the ConnectivityManager. On mobile links it
 * uses the local IP prefix when isHTCApnDevice is set; otherwise it uses the network's extra info
 * and reason, falling back to the "user" column of the preferred APN row. changeCtwap records
 * previousType only when it leaves CTNET, and changeCtnet switches back only when that record is
 * CTNET, so the two calls work as a pair. Each switch runs in a progress dialog's onShow, rewrites
 * preferapn, polls for up to 30 s, and then notifies the listener when the dialog is dismissed.
 */
package com.evlevio.pim.core.net;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.DialogFactory;
import com.evlevio.pim.core.CursorAdapter;
import com.evlevio.pim.core.CursorCallback;
import com.evlevio.pim.core.CursorTemplate;
import com.evlevio.pim.core.Predicate;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.model.Device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class Connection
{
  /**
   * Compared case-insensitively with the APN "user" column, both when reading the preferred row
   * and when choosing the row to switch to.
   */
  private static final String CTNET_USER = "ctnet@mycdma.cn";

  private static final String CTWAP_USER = "ctwap@mycdma.cn";

  /**
   * Table of all APN rows, scanned by changeApn to find the row whose user matches the target
   * type.
   */
  private static final Uri CARRIERS = Uri.parse("content://telephony/carriers");

  /**
   * Single preferred APN row: getApnType reads it, changeApn writes it through "apn_id", and the
   * constructor observes it.
   */
  private static final Uri PREFER_APN = Uri.parse("content://telephony/carriers/preferapn");

  /**
   * Static and shared by every caller; changeCtwap resets it to null on each call and sets it to
   * CTNET only when it actually switched away from CTNET.
   */
  private static Type previousType;

  private static final String LOG_TAG = Connection.class.getName();

  private static Connection instance;

  /**
   * Static; the constructor, changeApn and changeCtwap each overwrite it, so getType always uses
   * the most recently passed context.
   */
  private static Context context;

  private static final String KEY_USER = "user";

  private static final String APP_NAME = "com.evlevio.pim";

  private ConnectivityManager mConnMgr;

  /**
   * Computed once in initialize from the device model; when true, getType and the CTWAP wait use
   * the local address instead of network info.
   */
  public static boolean isHTCApnDevice = false;

  enum Type
  {
    NONE, WIFI, CTWAP, CTNET
  }

  public boolean isWIFI()
  {
    return getType() == Type.WIFI;
  }

  public boolean isCtwap()
  {
    return getType() == Type.CTWAP;
  }

  public boolean isCtnet()
  {
    return getType() == Type.CTNET;
  }

  public boolean isConnected()
  {
    // Any unclassified mobile link also yields NONE. Examples are a non-flagged link whose extra
    // info contains "GSM", or a flagged device with no non-loopback address, so this returns false
    // for both.
    return getType() != Type.NONE;
  }

  public boolean checkHtcZ510D()
  {
    return isHTCApnDevice;
  }

  /**
   * Only the first call creates the instance and sets the device flag; later calls ignore their
   * context argument.
   */
  public static void initialize(final Context context)
  {
    if (instance == null)
    {
      instance = new Connection(context);
      isHTCApnDevice = StringUtils.equals(Device.getCurrent().getModel(), "HTC Z510d")
          || StringUtils.equals(Device.getCurrent().getModel(),
              "HTC X515d");
    }
  }

  /**
   * The no-argument Handler binds to the calling thread's Looper, so the first initialize must run
   * on a thread that has one.
   */
  private Connection(final Context context)
  {
    Connection.context = context;
    Connection.context.getContentResolver().registerContentObserver(PREFER_APN, true,
        new ContentObserver(new Handler())
        {
          @Override
          public void onChange(boolean selfChange)
          {

          }
        });
  }

  public static Connection getInstance(final Context context)
  {
    if (instance == null)
    {
      initialize(context);
    }
    return instance;
  }

  /**
   * Queries the system on every call, so each is* method reflects the state at that moment. Trace:
   * a mobile link on a non-flagged device with extra info "ctwap" and reason "dataEnabled" gives
   * CTWAP; "ctnet" with any other reason fails both checks, lacks "GSM", and is settled by
   * getApnType.
   */
  private Type getType()
  {
    ConnectivityManager cmgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = cmgr.getActiveNetworkInfo();

    // Only the CONNECTED state counts; a null active network or one still connecting gives NONE.
    boolean enabled = network != null && network.getState() == NetworkInfo.State.CONNECTED;

    if (enabled)
    {
      // WIFI
      if (network.getType() == ConnectivityManager.TYPE_WIFI)
      {
        return Type.WIFI;
      }

      if (isHTCApnDevice)
      {
        // HTC devices: a 10.x local address means ctwap
        InetAddress address = getLocalInetAddress();
        if (address != null && address.getHostAddress() != null)
        {
          Log.v(LOG_TAG, "current HTC ip Address:" + address.getHostAddress().toString());
          return StringUtils.startWith(address.getHostAddress().toString(), "10.") ? Type.CTWAP
              : Type.CTNET;
        }
      }
      else
      {
        if (StringUtils.equals(network.getExtraInfo(), "ctwap")
            && StringUtils.equals(network.getReason(), "dataEnabled"))
        {
          return Type.CTWAP;
        }
        else if (StringUtils.equals(network.getExtraInfo(), "ctnet")
            && StringUtils.equals(network.getReason(), "dataEnabled"))
        {
          return Type.CTNET;
        }
        else if (network.getExtraInfo() == null ||
                 (network.getExtraInfo() != null && network.getExtraInfo().indexOf("GSM") == -1))
        {
          return getApnType();
        }
      }
    }
    return Type.NONE;
  }

  /**
   * Maps the preferred row's user to CTWAP or CTNET and any other user to NONE; if the query or
   * the callback throws, the stack trace is printed and NONE is returned.
   */
  private Type getApnType()
  {
    ContentResolver resolver = context.getContentResolver();
    Type type = Type.NONE;
    try
    {
      type = (Type) CursorTemplate.one(
          resolver.query(PREFER_APN, null, null, null, null),
          new CursorCallback()
          {
            @Override
            public Object doInCursor(CursorAdapter cursor)
            {
              String user = cursor.getString(KEY_USER);
              return StringUtils.equalsIgnoreCase(user, CTWAP_USER) ? Type.CTWAP : StringUtils
                  .equalsIgnoreCase(user, CTNET_USER) ? Type.CTNET : Type.NONE;
            }
          });
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return type;
  }

  /**
   * Targets other than CTWAP and CTNET update nothing; for those two, a row whose user matches the
   * target has its _id written as the preferred "apn_id".
   */
  private void changeApn(final Context context, final Type target)
  {
    Connection.context = context;
    final ContentResolver resolver = context.getContentResolver();
    CursorTemplate.each(
        resolver.query(CARRIERS, null, null, null, null),
        new CursorCallback()
        {
          @Override
          public Object doInCursor(CursorAdapter cursor)
          {
            String id = cursor.getString("_id");
            String user = cursor.getString(KEY_USER);
            if (target == Type.CTWAP)
            {
              if (StringUtils.equalsIgnoreCase(user, CTWAP_USER))
              {
                return updateApn(id);
              }
            }
            else if (target == Type.CTNET)
            {
              if (StringUtils.equalsIgnoreCase(user, CTNET_USER))
              {
                return updateApn(id);
              }
            }
            return null;
          }

          private Object updateApn(String id)
          {
            ContentValues values = new ContentValues();
            values.put("apn_id", id);
            resolver.update(PREFER_APN, values, null, null);
            Log.v(LOG_TAG, "get apn type for preferapn:" + id);
            return VETO;
          }
        }
        );
  }

  /**
   * If the current type is not CTNET (WIFI, CTWAP or NONE), no dialog is shown and the listener
   * runs at once.
   */
  public void changeCtwap(final Context context, final ApnChangedListener changedListener)
  {
    Connection.context = context;
    previousType = null;
    if (isCtnet())
    {
      previousType = Type.CTNET;

      Log.v(LOG_TAG, "current type is ctnet,change to ctwap");
      DialogFactory.createProgressDialog(
          context,
          context.getString(R.string.apn_switch_to_ctwap),
          new DialogFactory.ProgressDialogCallbackAdapter()
          {
            @Override
            public void onShow(ProgressDialog dialog)
            {
              // Runs in onShow, so the dialog stays up while this blocks until the ctwap link is
              // reachable or 30 s have passed.
              changeApn(context, Type.CTWAP);
              waitUntilChangeSuccess(
                  new Predicate()
                  {
                    @Override
                    public boolean eval()
                    {
                      // Flagged devices skip the type check and only test their local address;
                      // others must also report CTWAP. One isHtcReachable round takes about 0.5 s
                      // + 6 s + up to 5 s, so about three rounds fit in the 30 s wait.
                      return isHTCApnDevice ? isHtcReachable(Type.CTWAP) : isCtwap()
                          && isReachable(Type.CTWAP);
                    }
                  });
            }

            @Override
            public void onDismiss(ProgressDialog dialog)
            {
              // The listener gets no sign of whether the wait ended by success or by timeout.
              if (changedListener != null)
              {
                changedListener.onChanged();
              }
            }

          }
        ).show();
    }
    else
    {
      if (changedListener != null)
      {
        changedListener.onChanged();
      }
    }
  }

  private void dialToCTWAP(final Context context)
  {
    if (mConnMgr == null)
    {
      mConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    // Asks for the mobile network feature named by the app name plus ":wap"; the returned code is
    // only logged.
    int ret = mConnMgr.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, APP_NAME
        + ":wap");
    Log.v(LOG_TAG, "connection dialer state:" + ret);
  }

  /**
   * Does not reset previousType, so after one changeCtwap from CTNET, every later call switches to
   * CTNET again behind a dialog.
   */
  public void changeCtnet(final Context context, final ApnChangedListener changedListener)
  {
    if (previousType == Type.CTNET)
    {
      Log.v(LOG_TAG, "original type is ctnet,change to ctnet");
      DialogFactory.createProgressDialog(
          context,
          context.getString(R.string.apn_switch_to_ctnet),
          new DialogFactory.ProgressDialogCallbackAdapter()
          {
            @Override
            public void onDismiss(ProgressDialog dialog)
            {
              if (changedListener != null)
              {
                changedListener.onChanged();
              }
            }

            @Override
            public void onShow(ProgressDialog dialog)
            {
              changeApn(context, Type.CTNET);
              waitUntilChangeSuccess(
                  new Predicate()
                  {
                    @Override
                    public boolean eval()
                    {
                      // There is no device-flag branch here; every device must report CTNET and
                      // pass the reachability test.
                      return isCtnet() && isReachable(Type.CTNET);
                    }
                  });
            }
          }
          ).show();
    }
    else
    {
      if (changedListener != null)
      {
        changedListener.onChanged();
      }
    }
  }

  public interface ApnChangedListener
  {
    void onChanged();
  }

  /**
   * Polls every 500 ms for at most 30 s; it returns early when the predicate holds or the thread
   * is interrupted, and the interrupt status is kept.
   */
  private void waitUntilChangeSuccess(Predicate predicate)
  {
    // The deadline is checked only before each sleep, so a slow predicate can carry the total past
    // 30 s.
    long deadline = System.currentTimeMillis() + 30000l;
    while (System.currentTimeMillis() < deadline)
    {
      try
      {
        Thread.sleep(500l);
      }
      catch (InterruptedException ignore)
      {
        Thread.currentThread().interrupt();
        return;
      }

      // The sleep comes first, so the earliest check is at 500 ms.
      if (predicate.eval())
      {
        break;
      }
    }
  }

  /**
   * Returns the first non-loopback address in interface enumeration order, which may be IPv6 or on
   * any interface; returns null when there is none or when enumeration throws SocketException.
   */
  private InetAddress getLocalInetAddress()
  {
    // first non-loopback address of any interface
    try
    {
      Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
      for (; en.hasMoreElements();)
      {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
        {
          InetAddress inetAddress = enumIpAddr.nextElement();
          if (!inetAddress.isLoopbackAddress())
          {
            return inetAddress;
          }
        }
      }
    }
    catch (SocketException ex)
    {
      Log.e(LOG_TAG, ex.toString());
    }
    return null;
  }

  /**
   * Waits 6 s first; an interrupt ends that wait early but the check still runs. Returns false on
   * IOException, on a null address, or for types other than CTWAP and CTNET.
   */
  private boolean isHtcReachable(Type type)
  {
    try
    {
      Thread.sleep(6000l);
    }
    catch (InterruptedException ignore)
    {
      Thread.currentThread().interrupt();
    }

    boolean result = false;
    try
    {
      InetAddress address = getLocalInetAddress();
      if (type == Type.CTWAP)
      {
        result = address != null && address.isReachable(5000);
      }
      else if (type == Type.CTNET)
      {
        result = address != null && address.isReachable(5000);
      }
    }
    catch (IOException ignore)
    {

    }
    return result;

  }

  /**
   * Waits 1 s, then tests the local address only if getType, queried afresh, is not NONE;
   * IOException gives false.
   */
  private boolean isReachable(Type type)
  {
    try
    {
      Thread.sleep(1000l);
    }
    catch (InterruptedException ignore)
    {
      Thread.currentThread().interrupt();
    }
    boolean result = isConnected();
    try
    {
      if (result)
      {
        InetAddress address = getLocalInetAddress();
        if (type == Type.CTWAP)
        {
          result = address != null && address.isReachable(5000);
        }
        else if (type == Type.CTNET)
        {
          result = address != null && address.isReachable(5000);
        }
      }
    }
    catch (IOException ignore)
    {
      result = false;
    }
    return result;
  }
}
