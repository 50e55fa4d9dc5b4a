package com.galdador.foundation.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's dialog factory under this library's package name.
 */
public class DialogFactory extends com.evlevio.pim.ui.view.dialog.DialogFactory {

    /**
     * A confirm dialog whose positive button says "确定" and whose negative button has the given
     * text.
     */
    public static Dialog createConfirmDialog(Context context, String titleText, String message, String negativeText,
                                             DialogInterface.OnClickListener positiveClickListener,
                                             DialogInterface.OnClickListener negativeClickListener) {
        return createConfirmDialog(context, titleText, message, "确定", negativeText, positiveClickListener,
                negativeClickListener);
    }
}
