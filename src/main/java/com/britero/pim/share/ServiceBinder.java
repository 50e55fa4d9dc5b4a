/*
 * Starts and binds an Android service found by its action name, then hands its binder to a
 * callback. bind resolves the action to a component, starts the service and binds with
 * auto-create. When the connection reports connected or disconnected, the callback receives the
 * component and the binder, null on disconnect, and the binding is released straight after.
 */
package com.britero.pim.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

/**
 * 服务绑定类
 * 
 *
 */
public class ServiceBinder {
  private Context context;
  private String serviceAction;
  private ServiceConnection connection;

  public ServiceBinder(final Context context, String serviceAction, final ServiceCallback callback) {
    this.context = context;
    this.serviceAction = serviceAction;
    connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName className, IBinder service) {
        if(callback!=null){
          callback.call(className, service);
        }
        // Unbinding right after the callback releases this connection; because the service was
        // also started with startService, unbinding does not by itself stop it.
        unbindService(connection);
      }

      @Override
      public void onServiceDisconnected(ComponentName className) {
        if(callback!=null){
          callback.call(className, null);
        }
        unbindService(connection);
      }
    };
  }

  public void bind() {
    bindService(serviceAction);
  }

  /**
   * 单个服务连接组件
   *
   * @param name
   *            服务Action Name
   */
  private void bindService(String name) {
    // The service is found by action name, then the intent is made explicit with the resolved component.
    final Intent intent = new Intent().setAction(name);
    final ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
    // When no installed service matches the action, the intent is left implicit.
    if (info != null && info.serviceInfo != null) {
      intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
    }
    // Starting the service before binding keeps it running after this binder unbinds.
    context.startService(intent);
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  /**
   * 释放服务连接
   *
   * @param connection
   *            服务绑定器
   */
  private void unbindService(ServiceConnection connection) {
    context.unbindService(connection);
  }


  public interface ServiceCallback {
    void call(ComponentName name, IBinder service);
  }
}
