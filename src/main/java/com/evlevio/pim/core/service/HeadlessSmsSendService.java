/*
 * A service with no behaviour of its own; binding always returns null.
 */
package com.evlevio.pim.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeadlessSmsSendService extends Service {
  public IBinder onBind(Intent intent) {
    return null;
  }
}
