/*
 * Builds the subclass's View through reflection before the platform onCreate runs, then passes
 * each lifecycle step to a subclass hook. The lifecycle methods are final, so subclasses override
 * doCreate, doResume, doPause and doDestory, and each hook runs after the matching super call. The
 * window is marked secure unless IConstant.canCaptureScreen is true.
 */
package com.evlevio.pim.core.mvc;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.foundation.lang.model.Theme;

import java.lang.reflect.Constructor;

public abstract class ActivityMaster extends Activity {

    private final Class<? extends View> viewClass;

    protected ActivityMaster(Class<? extends View> viewClass) {
        this.viewClass = viewClass;
    }

    /**
     * 执行视图解析
     */
	
    protected final void onCreate(Bundle savedInstanceState) {
        try {

            // Needs a declared constructor taking exactly (Theme, Activity); a missing constructor
            // or a setup failure is rethrown as a RuntimeException, so the activity fails to
            // start.
            Constructor<? extends View> cons = viewClass
                    .getDeclaredConstructor(Theme.class, Activity.class);
            cons.setAccessible(true);
            // The theme is passed as null, and the Model returned by setup is discarded.
            View view = cons.newInstance(null, this);
            view.setup();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onCreate(savedInstanceState);
        // 禁止截屏
        if(!IConstant.canCaptureScreen) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        doCreate(savedInstanceState);
    }

    protected final void onResume() {
        super.onResume();
        doResume();
    }

    protected final void onPause() {
        super.onPause();
        doPause();
    }

    protected final void onDestroy() {
        super.onDestroy();
        doDestory();
    }

    protected void doResume() {

    }

    protected void doPause() {

    }

    protected void doDestory() {

    }

    protected abstract void doCreate(Bundle savedInstanceState);

}
