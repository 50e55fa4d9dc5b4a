/*
 * A ListView that measures itself tall enough to hold all of its rows, so it does not scroll on
 * its own, with overscroll and fading edges turned off. It forwards schedule and runImmediately to
 * a BackgroundJobSupport when one is held.
 */
package com.evlevio.pim.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.evlevio.pim.core.threadpool.BackgroundJobSupport;

public class FoundationNoScroll extends ListView {

    @TargetApi(9)
    public FoundationNoScroll(Context context) {
        super(context);
        // The SDK string is parsed so that setOverScrollMode, added in API level 9, is called only
        // on API level 9 and above.
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 9) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setFadingEdgeLength(0);
    }

    @TargetApi(9)
    public FoundationNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 9) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setFadingEdgeLength(0);
    }

    @TargetApi(9)
    public FoundationNoScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 9) {
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setFadingEdgeLength(0);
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets ListView measure every row and take their total
        // height. The value is shifted right by two because a MeasureSpec keeps its mode in the
        // top two bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void runImmediately() {
        if (backgroundJobSupport != null) {
            backgroundJobSupport.runImmediately();
        }
    }

    private BackgroundJobSupport backgroundJobSupport;
}
