/*
 * A ListView that turns off overscroll and fading edges in each of its constructors. It forwards
 * schedule and runImmediately to a BackgroundJobSupport when one is held, and does nothing
 * otherwise.
 */
package com.evlevio.pim.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.evlevio.pim.core.threadpool.BackgroundJobSupport;

public class FoundationListView extends ListView {

    @TargetApi(9)
    public FoundationListView(Context context) {
        super(context);
        // Build.VERSION.SDK is the API level as a string. It is parsed so that setOverScrollMode,
        // added in API level 9, is called only where it exists.
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 9) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setFadingEdgeLength(0);
    }

    @TargetApi(9)
    public FoundationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 9) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setFadingEdgeLength(0);
    }

    @TargetApi(9)
    public FoundationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 9) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setFadingEdgeLength(0);
    }

    /**
     * Passes the incoming specs on unchanged, so this list keeps the height its parent gives it
     * and scrolls within it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Uses a default of 600, the same value the int overload passes through to
     * BackgroundJobSupport.schedule.
     */
    public void schedule() {
        if (backgroundJobSupport != null) {
            backgroundJobSupport.schedule(600);
        }
    }

    public void schedule(int millionSecond) {
        if (backgroundJobSupport != null) {
            backgroundJobSupport.schedule(millionSecond);
        }
    }

    public void runImmediately() {
        if (backgroundJobSupport != null) {
            backgroundJobSupport.runImmediately();
        }
    }

    private BackgroundJobSupport backgroundJobSupport;
}
