/*
 * Service base sharing one Handler, bound to the Looper of the thread that constructs the service.
 */
package com.evlevio.pim.foundation.lang.base;

import android.app.Service;
import android.os.Handler;

public abstract class BaseService extends Service {
    protected Handler handler = new Handler();
    
    public Handler getHandler()
    {
        return this.handler;
    }
    
}
