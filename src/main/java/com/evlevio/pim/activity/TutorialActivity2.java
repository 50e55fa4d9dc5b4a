/*
 * Guide screen that shows one of two tutorial sections, chosen by the "FROM" intent extra. The
 * crank-intercept section steps through three images, each click hiding one and showing the next.
 * The last click stores a "tutorial read" preference and closes with a fade. The call-log section
 * stores its own preference on a single click and closes the same way. The back key is swallowed,
 * so the screen can only be left by clicking through.
 */
package com.evlevio.pim.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.TutorialViewAdapter2;

/**
 *拦截和通话记录标记的引导界面
 */
public class TutorialActivity2 extends ActivityView<TutorialViewAdapter2> {

    // PreferenceKeyManager对象
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory
            .getInstance().getPreferenceKeyManager();
    private int readCrankInterceptPageCount = 0;
    private int readPageCount = 0;
    /**
     * Cancelled and cleared in doDestory if non-null.
     */
    private Runner cloudQrcodeRunner;

    @Override
    protected TutorialViewAdapter2 initializeAdapter() {
        return new TutorialViewAdapter2(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState,
                            TutorialViewAdapter2 adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        setupEvent(adapter.getModel());
        // Both sections are hidden first, so at most one ends up visible; a FROM value matching
        // neither leaves both hidden.
        adapter.getModel().getRlCrankIntercept().setVisibility(View.GONE);
        adapter.getModel().getRlTutorialCalllogList().setVisibility(View.GONE);
        // The intent must carry a FROM extra; calling equals on a missing one throws
        // NullPointerException.
        if (getIntent().getStringExtra("FROM").equals("FROM_CRANK_INTERCEPT")) {
            adapter.getModel().getRlCrankIntercept().setVisibility(View.VISIBLE);

        } else if (getIntent().getStringExtra("FROM").equals("FROM_CALLlOG_LIST")) {
            adapter.getModel().getRlTutorialCalllogList().setVisibility(View.VISIBLE);
        }


    }

    private void setupEvent(final TutorialViewAdapter2.TutorialViewModel model) {

        // Click chain: image 2 leads to image 3, which leads to the final 10000999 image, whose
        // click ends the tutorial.
        model.getIvTutorialCrankIntercept2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getIvTutorialCrankIntercept2().setVisibility(View.GONE);
                model.getIvTutorialCrankIntercept3().setVisibility(View.VISIBLE);
            }
        });

        model.getIvTutorialCrankIntercept3().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getIvTutorialCrankIntercept3().setVisibility(View.GONE);
                model.getIvTutorialCrank10000999().setVisibility(View.VISIBLE);
            }
        });

        model.getIvTutorialCrank10000999().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getIvTutorialCrank10000999().setVisibility(View.GONE);
                // The flag is set before finishing so the tutorial is recorded as read.
                preferenceKeyManager.getInterceptSetting().hasReadCrankInterceptTutorial().set(true);
                finish();
                // Build.VERSION.SDK is a string parsed to an int. The fade is applied only above
                // 5, and it is called right after finish so it replaces the exit animation.
                if (Integer.valueOf(Build.VERSION.SDK) > 5) {
                    overridePendingTransition(R.anim.page_fade_in,R.anim.page_fade_out);
                }
            }
        });

        model.getRlTutorialCalllogList().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a separate preference from the crank-intercept flag, so each tutorial is
                // tracked on its own.
                preferenceKeyManager.getInterceptSetting().hasReadCallLogMarkTutorial().set(true);
                finish();
                if (Integer.valueOf(Build.VERSION.SDK) > 5) {
                    overridePendingTransition(R.anim.page_fade_in,R.anim.page_fade_out);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never reaches the default handler that would
        // close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void doDestory(TutorialViewAdapter2 adapter) {
        // The base teardown runs first, and then any pending runner is cancelled and dropped.
        super.doDestory(adapter);
        if (null != cloudQrcodeRunner) {
            cloudQrcodeRunner.cancel();
            cloudQrcodeRunner = null;
        }

    }
}
