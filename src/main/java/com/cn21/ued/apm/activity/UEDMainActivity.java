/*
 * Base activity that reports touch events, key presses and the create, pause, resume and stop
 * lifecycle steps to UEDAgent, so subclasses are tracked without extra code. Lifecycle hooks call
 * super first and then UEDAgent. Input hooks report first and then return the normal dispatch
 * result.
 */
package com.cn21.ued.apm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cn21.ued.apm.util.UEDAgent;

public class UEDMainActivity extends Activity{
	public UEDMainActivity() {
		UEDMainActivity.class.getName();
	}

	@Override
    public boolean dispatchTouchEvent(MotionEvent event) {
       UEDAgent.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UEDAgent.init(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		UEDAgent.onHomeKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UEDAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		UEDAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		UEDAgent.onStop(this);
	}
}
