package com.evlevio.pim.ui.view.dialog;

import android.content.Context;

import com.evlevio.pim.ui.view.setting.SettingIconButtonItem;

/**
 * 标记、举报对话框里的一个类型按钮（图标加文字），与设置页的图标按钮相同。
 */
public class MarkInterceptTypeItem extends SettingIconButtonItem {

	public MarkInterceptTypeItem(Context context) {
		super(context);
	}
}
