/*
 * Single-method callback that a gesture source calls to hand control back to its owner.
 */
package com.evlevio.pim.ui.view.scroll;

public interface GestureDetectorCompatListener {

	/**
	 *  添加或编辑联系人
	 */
	void  startContactEditActivity();
}
