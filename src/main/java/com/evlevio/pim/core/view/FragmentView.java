/*
 * Base support Fragment whose view comes from its adapter's model. The first onCreateView builds
 * the adapter through initalizeAdapter, runs doCreate, and caches the model's root view; later
 * calls return that same view. The final onResume, onPause and onDestroy forward the adapter to
 * optional hooks, and resume and pause are reported to AppStat. A font-scale change resets
 * resources to defaults.
 */
package com.evlevio.pim.core.view;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlevio.pim.core.AppStat;
import com.evlevio.pim.foundation.common.view.ViewAdapter;

/**
 * Fragment与View之间的关系
 *
 */
public abstract class FragmentView<Adapter extends ViewAdapter> extends Fragment {
    private View root;

    /**
     * Assigned only on the first onCreateView and kept for the rest of the fragment's life.
     */
    public Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calls super.onCreateView; the fragment's create step runs only once, through onCreate
        // with the saved state.
        super.onCreateView(inflater, container, savedInstanceState);
        // root outlives the destroyed view, so doCreate and savedInstanceState are used only on
        // the first call and later calls skip them.
        if (root == null) {
            adapter = initalizeAdapter();

            if (adapter == null) {
                throw new RuntimeException("adapter can not is null");
            }

            doCreate(savedInstanceState, adapter);
            // adapter.getModel() must already hold its root view by the time doCreate returns.
            root = adapter.getModel().getRoot();
        } else {
            // 复用已创建的视图，先从旧的父容器中移除
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                // A View can have only one parent, and returning it while still attached would
                // make the new container's addView throw.
                parent.removeView(root);
            }
        }
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        doResume(adapter);

        AppStat.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        doPause(adapter);
        AppStat.onPause(this);
    }

    protected abstract Adapter initalizeAdapter();

    protected abstract void doCreate(Bundle savedInstanceState, Adapter adapter);

    protected void doPause(Adapter adapter) {

    }

    protected void doResume(Adapter adapter) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        doDestory(adapter);
    }

    protected void doDestory(Adapter adapter) {

    }

    /**
     * 统一拦截字体变化
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The same default reset as in the activities' getResources, applied here only when the
        // font scale is not 1.
        if (newConfig.fontScale != 1) {
            Resources res = getResources();
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        super.onConfigurationChanged(newConfig);
    }
}
