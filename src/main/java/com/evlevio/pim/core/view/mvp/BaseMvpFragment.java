/*
 * Base fragment that passes its lifecycle callbacks on to each registered presenter, in
 * registration order, after the superclass callback. Unlike the activity base, it delivers
 * presenter onCreate from onViewCreated, and it leaves fonts and resources alone.
 */
package com.evlevio.pim.core.view.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.evlevio.pim.core.view.BaseFragment;
import com.evlevio.pim.foundation.lang.Closure;

import java.util.ArrayList;
import java.util.List;

public class BaseMvpFragment<View extends BaseMvpView> extends BaseFragment {

    /**
     * The fragment owns this list; entries are never removed, and duplicates receive each callback
     * twice.
     */
    private List<BasePresenter<View>> presenters = new ArrayList<>();

    /**
     * Register before onViewCreated so the presenter receives onCreate.
     */
    protected void addToPresenterLifeCycle(BasePresenter<View> presenter) {
        presenters.add(presenter);
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable final Bundle savedInstanceState) {
        // This runs each time the fragment's view is created, so a fragment whose view is rebuilt
        // calls presenter onCreate again with the same presenters.
        super.onViewCreated(view, savedInstanceState);
        each(new Closure<BasePresenter>() {
            @Override
            public boolean execute(BasePresenter basePresenter) {
                basePresenter.onCreate(savedInstanceState);
                return false;
            }
        });
    }

    @Override
    public void onResume() {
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
    public void onPause() {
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
    public void onStop() {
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
    public void onDestroy() {
        // After this, every presenter has detached its view, and getMvpView returns null.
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
     * Visits presenters in insertion order and ignores the closure's boolean; adding a presenter
     * during a callback would throw ConcurrentModificationException.
     */
    private void each(Closure<BasePresenter> closure) {
        for (BasePresenter<View> sPresenter : presenters) {
            closure.execute(sPresenter);
        }
    }
}
