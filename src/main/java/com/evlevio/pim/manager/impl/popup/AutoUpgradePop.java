/*
 * A startup popup step that runs the boot-time upgrade check. It is shown while the never-upgrade
 * flag is off and the first-upgrade flag is on. It hands control back through the callback so the
 * popup chain moves on.
 */
package com.evlevio.pim.manager.impl.popup;

import android.app.Activity;
import android.content.Context;

import com.evlevio.pim.manager.IPopupWindow;
import com.evlevio.pim.model.UpgradeItem;
import com.britero.foundation.adapter.Connection;
import com.galdador.foundation.lang.Closure;

public class AutoUpgradePop extends BasePopupWindow implements IPopupWindow {

    @Override
    public boolean checkDisplay() {
        return !this.getDeviceBootSettings().checkNeverUpgrade().get()
                && this.getDeviceBootSettings().checkFirstUpgrade().get();
    }

    @Override
    public void popWindow(final Context context, final PopupCallBackListener callBackListener) {
        // When the activity is finishing, this returns without calling onDismiss, which stops the
        // chain here.
        if (((Activity) context).isFinishing()) {
            return;
        } else if (!Connection.getInstance(context).isConnected()) {
            callBackListener.onDismiss();
            return;
        }
        upgradeManager.upgradeOnDeviceBoot(context, false, new Closure<UpgradeItem>() {
            @Override
            public void execute(UpgradeItem upgradeItem) {
                // The flag is kept only when a mandatory upgrade is reported, so only that case is
                // checked again next time.
                if (upgradeItem == null || !upgradeItem.mustUpgrade) {
                    AutoUpgradePop.this.getDeviceBootSettings().checkFirstUpgrade().set(false);
                }
                callBackListener.onDismiss();
            }
        });
    }

}
