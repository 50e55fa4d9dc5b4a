/*
 * Confirmation dialog shown after a number has been marked. onCreate inflates its layout, sets its
 * width to four fifths of the display, and wires the confirm button and the close icon so that
 * either one dismisses it. Unlike NumberMarkDialog, a touch outside also closes it.
 */
package com.evlevio.pim.core.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.evlevio.pim.R;

/**
 * 用户标记成功后弹出的对话框
 */

public class NumberMarkFinishDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Button btnSure;
    private ImageView ivClose;

    public NumberMarkFinishDialog(@NonNull Context context) {
        this(context, R.style.MarkDialog);
    }

    public NumberMarkFinishDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dial_number_markfin);
        // context must be an Activity, or this cast throws when the dialog is first shown.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(windowParams);
        setCanceledOnTouchOutside(true);
        btnSure = (Button) findViewById(R.id.btn_sure);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    public int dip2px(float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, for example 10 dip at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                this.dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
