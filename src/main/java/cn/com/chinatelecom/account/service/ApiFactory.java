/*
 * Turns calls on a Java interface into calls on a bound remote account service. getImpl wraps the
 * interface in a dynamic proxy whose CallServiceHandler passes the interface name, method name and
 * arguments to callService. callService binds the service on first use, waits for the connection,
 * sends the call and rebuilds the returned value from parcel bytes. mService is set by the
 * connection callbacks, and mConnection is also the lock the waiting caller sleeps on.
 */
package cn.com.chinatelecom.account.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import cn.com.chinatelecom.account.exception.TelecomAccountException;
import cn.com.chinatelecom.account.service.aidl.IRemoteAccountService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Get impl object from service.
 *
 */
public class ApiFactory {

	private static final String TAG = "ApiFactory";

	final Context mContext;

	IRemoteAccountService mService = null;

	ServiceConnection mConnection = new ServiceConnection() {
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}

		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IRemoteAccountService.Stub.asInterface(service);
			// Here this is the connection object itself, the same monitor callService waits on
			// through mConnection, so notifyAll wakes that waiter.
			synchronized (this) {
				notifyAll();
			}
		}
	};

	public ApiFactory(Context context) {
		mContext = context;
	}

	/**
	 * Get the api service implement.
	 * 
	 * @param apiInterface
	 *            the api interface.
	 * @return the instance of [apiInterface]
	 */
	@SuppressWarnings("unchecked")
	public <T> T getImpl(Class<T> apiInterface) {
		return (T) Proxy.newProxyInstance(apiInterface.getClassLoader(),
				new Class<?>[] { apiInterface }, new CallServiceHandler(
						apiInterface));
	}

	private Object callService(String className, String method, Object... params)
			throws TelecomAccountException {
		// Connection callbacks arrive on the main thread, so blocking that thread in the wait
		// below would keep the connection from arriving during the wait.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			throw new IllegalThreadStateException(
					"You must not call this method from main thread.");
		}
		if (mService == null) {
			// bind and wait
			Intent i = new Intent("cn.com.chinatelecom.account.service.TelecomAccountService");
			i.setPackage("cn.com.chinatelecom.account");
			final boolean success = mContext.bindService(i, mConnection,
					Context.BIND_AUTO_CREATE);
			if (!success) {
				throw new TelecomAccountException("Can not bind to service "
						+ i.getAction());
			}
			synchronized (mConnection) {
				if (mService == null) {
					try {
						// Waits at most 5 seconds; the recheck after it turns a timeout into an
						// exception.
						mConnection.wait(5000);
						if (mService == null)
							throw new TelecomAccountException(
									"Can not connect to service "
											+ i.getAction());
					} catch (InterruptedException ignore) {
						Log.w(TAG, ignore);
					}
				}
			}
		}

		byte[] result;
		try {
			// A proxied method with no arguments arrives with a null params array, which is sent
			// as an empty list.
			result = mService.callMethod(className, method,
					Arrays.asList(params != null ? params : new Object[0]));
		} catch (RemoteException e) {
			throw new TelecomAccountException(e);
		}
		Parcel parcel = Parcel.obtain();
		// The reply is raw parcel bytes; rewinding to position 0 after unmarshalling lets
		// readValue decode the one value from the start.
		parcel.unmarshall(result, 0, result.length);
		parcel.setDataPosition(0);

		Object obj = parcel.readValue(getClass().getClassLoader());
		// A RemoteException that comes back as a value is rethrown wrapped, the same way as a
		// thrown one.
		if (obj instanceof RemoteException) {
			throw new TelecomAccountException((RemoteException) obj);
		} else {
			return obj;
		}
	}

	class CallServiceHandler implements InvocationHandler {

		final Class<?> apiInterface;

		public CallServiceHandler(Class<?> apiInterface) {
			this.apiInterface = apiInterface;
		}

		public Object invoke(Object o, Method method, Object[] params)
				throws Exception {
			return callService(apiInterface.getName(), method.getName(), params);
		}
	}
}
