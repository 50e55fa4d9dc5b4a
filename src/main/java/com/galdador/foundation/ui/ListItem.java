/*
 * A row that sets up its children and exposes its root View.
 */
package com.galdador.foundation.ui;

import android.view.View;

public interface ListItem extends InitializationView {
    public View getView();
}
