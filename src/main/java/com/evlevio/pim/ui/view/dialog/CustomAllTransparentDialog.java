/*
 * A dialog themed with R.style.IdealDialog that, once created, is not dismissed by a tap outside
 * its window.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.evlevio.pim.R;

public class CustomAllTransparentDialog extends Dialog {

    public CustomAllTransparentDialog(@NonNull Context context) {
        super(context, R.style.IdealDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so it is in place when the dialog is first built, before it is
        // shown.
        setCanceledOnTouchOutside(false);
    }
}
