/*
 * A single hook that lets a custom view set up its child views once.
 */
package com.evlevio.pim.foundation.lang.ui;

public interface InitializationView {

	/**
	 * 初始化孩子view信息
	 */
	void setupChildView();
}
