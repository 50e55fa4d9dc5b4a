/*
 * Same members as FoundationListItem, but FoundationListAdapter's T must be a FoundationListItem.
 */
package com.evlevio.pim.foundation.lang.ui;

import android.view.View;

public interface ListItem extends InitializationView {
	View getView();
}
