/*
 * Base for building a view model. A subclass implements doSetup, and setup stores its result so
 * getModel can return it; getModel returns null until setup has run. The adapter also carries the
 * activity, the theme and a main-thread handler.
 */
package com.evlevio.pim.foundation.common.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;

public abstract class ViewAdapter<Model extends ViewModel> {

    protected Log logger = Log.build(ViewAdapter.class);

    /**
     * Bound to the main looper, so anything posted runs on the UI thread whatever thread created
     * the adapter.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    public Activity activity;

    private Model model;

    private Theme theme;

    public ViewAdapter(Activity activity, Theme theme) {
        this.activity = activity;
        this.theme = theme;
    }

    /**
     * Each call runs doSetup again and replaces the cached model.
     */
    public final void setup() {
        this.model = doSetup();
    }

    /**
     * Changing the theme does not rebuild the model; call setup again if it must take effect.
     */
    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    protected abstract Model doSetup();

    public final Model getModel() {
        return this.model;
    }

    public Activity getActivity() {
        return activity;
    }

    public Theme getTheme() {
        return theme;
    }
}
