/*
 * Holds a single root Android View, which is null until setRoot is called.
 */
package com.evlevio.pim.foundation.common.view;

import android.view.View;

public class ViewModel {

    private View root;

    public View getRoot() {
        return root;
    }

    public void setRoot(View root) {
        this.root = root;
    }
}
