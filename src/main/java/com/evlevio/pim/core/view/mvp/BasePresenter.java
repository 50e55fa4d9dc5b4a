/*
 * Holds one view from construction until onDestroy. At that point detach clears the view's
 * activity and drops the reference. The other lifecycle hooks are empty, for subclasses to
 * override.
 */
package com.evlevio.pim.core.view.mvp;

import android.app.Activity;
import android.os.Bundle;

public abstract class BasePresenter<View extends BaseMvpView> {
    private View mView;

    public BasePresenter(View view) {
        attach(view);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Subclasses that override this must call super, or the view stays attached.
     */
    public void onDestroy() {
        detach();
    }

    public Activity getActivity() {
        // Returns null once onDestroy has detached the view.
        return mView != null ? mView.getActivity() : null;
    }

    protected View getMvpView() {
        return mView;
    }

    private void detach() {
        if (mView != null) {
            mView.setActivity(null);
            mView = null;
        }
    }

    private void attach(View view) {
        mView = view;
    }
}
