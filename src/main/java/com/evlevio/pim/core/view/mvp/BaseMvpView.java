package com.evlevio.pim.core.view.mvp;

import android.app.Activity;

/**
 * The view side of a presenter: the screen's activity, cleared when the presenter is destroyed.
 */
public class BaseMvpView {
    private Activity activity;

    public BaseMvpView(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
