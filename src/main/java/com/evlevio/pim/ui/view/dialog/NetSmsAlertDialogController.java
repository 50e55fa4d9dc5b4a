package com.evlevio.pim.ui.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

/**
 * NetSmsAlertDialogView 的内容，与 CustomAlertDialogController 相同。
 */
public class NetSmsAlertDialogController extends CustomAlertDialogController {

	public NetSmsAlertDialogController(Context context, DialogInterface dialogInterface, Window window) {
		super(context, dialogInterface, window);
	}
}
