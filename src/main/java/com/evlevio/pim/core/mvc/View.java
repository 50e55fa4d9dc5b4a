/*
 * Stores a theme and an activity; the final setup method only delegates to the subclass's doSetup
 * and returns its Model.
 */
package com.evlevio.pim.core.mvc;

import android.app.Activity;

import com.evlevio.pim.foundation.lang.model.Theme;

public abstract class View {

    private Theme theme;
    private Activity activity;

    public View(Theme theme, Activity activity) {
        this.theme = theme;
        this.activity = activity;
    }

    public final Model setup() {
        return doSetup();
    }

    protected abstract Model doSetup();
}
