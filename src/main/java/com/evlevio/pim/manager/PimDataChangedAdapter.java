package com.evlevio.pim.manager;

/**
 * Pim数据改变监听器,适配器模式
 */
public class PimDataChangedAdapter implements PimDataChangedListener{
	/**
	 * 联系人数据改变
	 */
	public void onContactChanged() {
		
	}

	/**
	 * 通话数据改变
	 */
	public void onCallChanged() {
		
	}

	/**
	 * 群组数据改变
	 */
	public void onGroupChanged() {
		
	}

}
