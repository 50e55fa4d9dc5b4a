/*
 * Abstract base for expandable-list adapters, holding an Activity and the same view-holder tag key
 * value as FoundationListAdapter.
 */
package com.galdador.foundation.ui;

import android.app.Activity;
import android.widget.BaseExpandableListAdapter;

public abstract class FoundationExpandableListAdapter<T extends ListItem, E> extends BaseExpandableListAdapter {
    public static final int TAG_VIEW_HOLDER = -1;

    private Activity activity;
}
