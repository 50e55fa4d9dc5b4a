/*
 * Row contract: the adapter calls setupChildView once, then tags getView() as the row.
 */
package com.evlevio.pim.foundation.lang.ui;

import android.view.View;

public interface FoundationListItem extends InitializationView {
    View getView();
}
