/*
 * Process-wide toast helper: a lazily created singleton holds one Context and the Toast currently
 * on screen, and each new message cancels that toast instead of queuing behind it. isDoubleClick
 * also throttles, showing nothing when called within 2000 ms of the last toast it showed.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.Date;

public class  ToastTool {

	private static ToastTool tInstance = null;
	private static Toast toast = null;
	private static Context context;
	private static long preTime;
	private static long durationTime = 2000;
	private ToastTool(Context context){
		this.context = context;
		preTime = 0L;
	}
	
	public static ToastTool getToast(Context context){
		// Only the Context from the first call is kept; contexts passed later are ignored.
		if(tInstance == null){
			tInstance = new ToastTool(context);
		}
		return tInstance;
	}
	public void showMessage(String message){
		if (null != toast){
			toast.cancel();
		}		
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		
		toast.show();
	}
	public void showLongMessage(String message){
		if (null != toast){
			toast.cancel();
		}
		
		toast = Toast.makeText(context, message, Toast.LENGTH_LONG);;
		toast.show();
	}
	//防止短时间内重复弹出Toast导致Toast显示的预想不能相符
	public boolean isDoubleClick(String message){
		if (null != toast){
			toast.cancel();
		}
		long curTime = new Date().getTime();
		// Example: preTime 10000 and a call at 11500 gives 11500 < 12000, so true is returned and
		// nothing is shown; a call at 12100 shows the toast and sets preTime to 12100. The earlier
		// toast is cancelled on both paths, and showMessage does not update preTime.
		if(curTime < (preTime + durationTime)){
			return true;
		}
		
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
		preTime = curTime;
		return false;
	}
}
