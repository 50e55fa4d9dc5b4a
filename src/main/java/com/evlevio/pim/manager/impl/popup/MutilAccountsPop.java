/*
 * A startup popup that reports more than one contact account on the phone and offers to open the
 * contact settings screen. It is skipped once the never-display flag is set. popWindow builds the
 * same dialog in two layouts and picks the button order from Device.leftOK(). In both layouts,
 * cancel and the back key set the never-display flag, while the settings button opens
 * ContactSettingActivity without setting it. Every exit from the dialog calls onDismiss, so the
 * chain continues.
 */
package com.evlevio.pim.manager.impl.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.evlevio.pim.manager.IPopupWindow;
import com.evlevio.pim.ui.setting.ContactSettingActivity;
import com.britero.foundation.adapter.Device;
import com.galdador.foundation.ui.DialogFactory;

import java.util.Map;

public class MutilAccountsPop extends BasePopupWindow implements IPopupWindow {

    @Override
    public boolean checkDisplay() {
        // The flag is checked first, so the account lookup is skipped once the user has opted out.
        if (this.getDeviceBootSettings().checkNeverDisplayAccount().get()) {
            return false;
        } else {
            // Keys are accounts, so two or more distinct accounts show the popup, and zero or one
            // account skips it.
            Map<Device.Account, Integer> map = this.addressBookManager.findAndroidAccountAndNumbers(false);
            return map.size() > 1;
        }
    }

    @Override
    public void popWindow(final Context context, final PopupCallBackListener callBackListener) {
        // When the activity is finishing, this returns without calling onDismiss, so later popups
        // in the chain are not shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Both branches have the same message and actions; only the positions of the cancel and
        // settings buttons differ.
        if (!Device.leftOK()) {
            Dialog dialog = DialogFactory.createAlertDialog(context, "检测到您的手机配置了第三方通讯录帐户，是否需要在号簿助手中查看？",
                    new DialogFactory.DialogButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel is the opt-out: once the flag is set, checkDisplay returns
                            // false on every later start.
                            MutilAccountsPop.this.getDeviceBootSettings().checkNeverDisplayAccount().set(true);
                            callBackListener.onDismiss();
                        }
                    }), new DialogFactory.DialogButton("设置显示帐户", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opening settings does not set the flag, so if two or more accounts
                            // are still found, the popup is offered again at a later start.
                            context.startActivity(new Intent(context, ContactSettingActivity.class));
                            callBackListener.onDismiss();
                        }
                    }));
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        MutilAccountsPop.this.getDeviceBootSettings().checkNeverDisplayAccount().set(true);
                        // The back key counts as cancel: the flag is set, the dialog is closed by
                        // hand and the chain advances.
                        dialog.dismiss();
                        callBackListener.onDismiss();
                    }
                    // onKey also fires for key-down, so only key-up is acted on and onDismiss
                    // runs once.
                    return false;
                }
            });
            dialog.show();

        } else {
            // The same dialog, with the settings button in the first position.
            Dialog dialog = DialogFactory.createAlertDialog(context, "检测到您的手机配置了第三方通讯录帐户，是否需要在号簿助手中查看？",
                    new DialogFactory.DialogButton("设置显示帐户", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(context, ContactSettingActivity.class));
                            callBackListener.onDismiss();
                        }
                    }), new DialogFactory.DialogButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MutilAccountsPop.this.getDeviceBootSettings().checkNeverDisplayAccount().set(true);
                            callBackListener.onDismiss();
                        }
                    }));
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        // Back behaves as cancel here too, with the same key-up guard as the first
                        // branch.
                        MutilAccountsPop.this.getDeviceBootSettings().checkNeverDisplayAccount().set(true);
                        dialog.dismiss();
                        callBackListener.onDismiss();
                    }
                    return false;
                }
            });
            dialog.show();
        }

    }

}
