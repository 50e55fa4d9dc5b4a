/*
 * Callback pair: scroll-position changes of a ScrollView, plus a separate turn event with no
 * arguments.
 */
package com.evlevio.pim.ui.view.scroll;

import android.widget.ScrollView;

public interface ScrollViewListener {

	void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
	void onTurn();
}
