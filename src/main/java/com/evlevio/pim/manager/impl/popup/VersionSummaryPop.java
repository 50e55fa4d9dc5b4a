/*
 * A startup popup that shows a summary of the current version. It is displayed while the
 * first-version-pop flag is set. The OK button and the back key both clear that flag and call
 * onDismiss, so the chain continues and the summary does not appear again until the flag is set
 * once more.
 */
package com.evlevio.pim.manager.impl.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.IPopupWindow;
import com.britero.foundation.utils.DeviceUtils;
import com.galdador.foundation.ui.DialogFactory;

public class VersionSummaryPop extends BasePopupWindow implements IPopupWindow {

    @Override
    public boolean checkDisplay() {
        // Only the stored flag decides; no version comparison is made here.
        return this.getDeviceBootSettings().checkFirstVersionPop().get();
    }

    @Override
    public void popWindow(final Context context, final PopupCallBackListener callBackListener) {
        // When the activity is finishing, this returns without calling onDismiss, which ends the
        // chain at this popup.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // The title is a resource format string with the current version name substituted; the
        // body is a fixed resource string.
        Dialog dialog = DialogFactory.createAlertDialog(
                context,
                String.format(context.getString(R.string.message_autoupgrade_title), DeviceUtils.getVersionName(context)),
                context.getString(R.string.upgrade_current_content), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared before advancing, the same as on the back-key path below.
                        VersionSummaryPop.this.getDeviceBootSettings().checkFirstVersionPop().set(false);
                        callBackListener.onDismiss();
                    }
                });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back clears the flag like OK does. Returning false lets default handling run;
                // only the key-up event is acted on, so this runs once per press.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    VersionSummaryPop.this.getDeviceBootSettings().checkFirstVersionPop().set(false);
                    dialog.dismiss();
                    callBackListener.onDismiss();
                }
                return false;
            }
        });
        dialog.show();

    }

}
