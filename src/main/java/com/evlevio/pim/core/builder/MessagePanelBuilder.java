/*
 * Panel builder contract: a build step plus access to its Android View.
 */
package com.evlevio.pim.core.builder;

import android.view.View;

public interface MessagePanelBuilder {
	void build();
	View getView();
}
