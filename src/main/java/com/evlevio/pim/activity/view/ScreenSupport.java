package com.evlevio.pim.activity.view;

import android.app.Activity;

/**
 * Base of the screen parts that build views for an activity; keeps that activity as the context.
 */
public abstract class ScreenSupport {

    protected Activity context;

    protected ScreenSupport(Activity context) {
        this.context = context;
    }
}
