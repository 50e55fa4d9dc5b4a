package com.evlevio.pim.manager;

/*
 * PIM数据改变监听器接口
 */

public interface PimDataChangedListener {
	/**
	 * 联系人数据改变
	 */
	void onContactChanged();

	/**
	 * 通话数据改变
	 */
	void onCallChanged();

	/**
	 * 群组数据改变
	 */
	void onGroupChanged();

}
