package com.evlevio.pim.manager;

import com.evlevio.pim.R;
import com.evlevio.pim.model.Device;

/**
 * {@link IContactConfigConstant}Contact Module Configed Constant Values.
 * 联系人模块的配置常量
 */
public interface IContactConfigConstant {

	/**
	 * 手机账户名
	 */
	public static final String PHONE_ACCOUNT_NAME = "手机";

	/**
	 * PIM本地账户
	 */
	final Device.Account writeAccount = Device.getCurrent().getAccountAccessor().getWriter().getAccount();

	/**
	 * 本地联系人账户名
	 */
	final String localAccountName = writeAccount != null && writeAccount.getName() != null && !writeAccount.getName().equals("null") ? writeAccount
			.getName() : null;

	/**
	 * 复选框图标列表
	 */
	public static final int[] tagArray = new int[] { R.drawable.ic_checkbox_off, R.drawable.ic_checkbox_on };
}
