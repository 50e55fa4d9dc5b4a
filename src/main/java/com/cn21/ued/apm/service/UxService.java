/*
 * Unbound service, as onBind returns null, that on creation starts a new thread running
 * BackgroundTask with this service as its argument.
 */
package com.cn21.ued.apm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**   
 * @ClassName:     UxService.java
 * @Description:   内部服务类
 */
public class UxService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
    @Override
    public void onCreate() {
    	//启动后台任务
    	Thread bgTask = new Thread(new BackgroundTask(this));
    	bgTask.start();
    }
}
