/*
 * A startup popup that offers to import contacts from the UIM card. It appears while the
 * first-import flag is set and a card is detected. Either dialog button clears the flag and
 * advances the chain, so the offer is made once whatever the answer.
 */
package com.evlevio.pim.manager.impl.popup;

import android.content.Context;
import android.content.DialogInterface;

import com.evlevio.pim.manager.IPopupWindow;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.galdador.foundation.ui.DialogFactory;

public class ImportSimCardPop extends BasePopupWindow implements IPopupWindow {


    @Override
    public boolean checkDisplay() {
        return this.getDeviceBootSettings().checkFirstImportSimCard().get() && DeviceUtils.isUIMExists(context);
    }

    @Override
    public void popWindow(final Context context, final PopupCallBackListener callBackListener) {
        DialogFactory.createConfirmDialog(context, "导入UIM卡通讯录", "确认要导入UIM卡通讯录？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The import starts before the flag is cleared and before the next popup is shown.
                addressBookManager.createUIMCardImport(context);
                callBack(callBackListener);

            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                callBack(callBackListener);

            }
        }).show();


    }

    /**
     * Shared by both buttons, so accepting and declining leave the same stored state.
     */
    private void callBack(final PopupCallBackListener callBackListener) {
        getDeviceBootSettings().checkFirstImportSimCard().set(false);
        callBackListener.onDismiss();
    }

}
