/*
 * A service that only runs BaseService's creation logic and refuses binding by returning null from
 * onBind.
 */
package com.evlevio.pim.core.service;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.evlevio.pim.foundation.lang.base.BaseService;

@SuppressWarnings("unused")
public class NameCardService extends BaseService {

	  @Override
	public void onCreate() {
	 super.onCreate();
	}

    @Nullable
    public IBinder onBind(Intent intent) {
      return null;
    }

}
