/*
 * Base activity that passes its lifecycle callbacks on to each presenter registered through
 * addToPresenterLifeCycle. Presenters are called in the order they were registered, and always
 * after the superclass callback has run. The activity owns the presenter list, and nothing is ever
 * removed from it. getResources also resets the configuration to the defaults on every call, which
 * puts the font scale back to 1.0 whatever the system setting is.
 */
package com.evlevio.pim.core.view.mvp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evlevio.pim.core.view.BaseActivity;
import com.evlevio.pim.foundation.lang.Closure;

import java.util.ArrayList;
import java.util.List;

public class BaseMvpActivity<View extends BaseMvpView> extends BaseActivity {

    /**
     * Duplicates are not filtered, so a presenter added twice gets every callback twice.
     */
    private List<BasePresenter<View>> presenters = new ArrayList<>();

    /**
     * Register in onCreate or earlier so the presenter still receives onCreate from onPostCreate;
     * a later registration only sees later callbacks.
     */
    protected void addToPresenterLifeCycle(BasePresenter<View> presenter) {
        presenters.add(presenter);
    }

    @Override
    protected void onPostCreate(@Nullable final Bundle savedInstanceState) {
        // Presenters get onCreate here, after the activity's onCreate and onStart have finished,
        // so views set up in onCreate already exist.
        super.onPostCreate(savedInstanceState);
        each(new Closure<BasePresenter>() {
            @Override
            public boolean execute(BasePresenter basePresenter) {
                basePresenter.onCreate(savedInstanceState);
                // each ignores the return value, so false has no effect.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        each(new Closure<BasePresenter>() {
            @Override
            public boolean execute(BasePresenter basePresenter) {
                basePresenter.onResume();
                return false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        each(new Closure<BasePresenter>() {
            @Override
            public boolean execute(BasePresenter basePresenter) {
                basePresenter.onPause();
                return false;
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        each(new Closure<BasePresenter>() {
            @Override
            public boolean execute(BasePresenter basePresenter) {
                basePresenter.onStop();
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The superclass is torn down first; each presenter's onDestroy then detaches its view.
        super.onDestroy();
        each(new Closure<BasePresenter>() {
            @Override
            public boolean execute(BasePresenter basePresenter) {
                basePresenter.onDestroy();
                return false;
            }
        });
    }

    /**
     * Visits presenters in insertion order; registering a presenter from inside a callback would
     * change the list during iteration and throw ConcurrentModificationException.
     */
    private void each(Closure<BasePresenter> closure) {
        for (BasePresenter<View> sPresenter : presenters) {
            closure.execute(sPresenter);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults gives a font scale of 1.0, and updateConfiguration writes that into the
        // shared Resources object on every call.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a non-default font scale triggers a reset; the reset happens as a side effect of
        // getResources, and its return value is discarded.
        if (newConfig.fontScale != 1){
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
}
