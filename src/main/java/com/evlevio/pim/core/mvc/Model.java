/*
 * Holds one Android root view reference, which is null until setRoot stores one.
 */
package com.evlevio.pim.core.mvc;

public abstract class Model {
    private android.view.View root;

    public android.view.View getRoot() {
        return root;
    }

    public void setRoot(android.view.View view) {
        this.root = view;
    }
}
