/*
 * Dialog that lets the user pick a type for a phone number. onCreate inflates the layout, sizes
 * the window, and fills a grid from MarkAdapter. Tapping a cell passes its position to the
 * adapter, and the confirm button is enabled only while the adapter reports a selection. The
 * confirm button only notifies the BtnSureListener, which can read the choice through getMarkType;
 * the close icon dismisses the dialog.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.adapter.MarkAdapter;

/**
 * 标记骚扰电话的类型
 */

public class NumberMarkDialog extends Dialog implements View.OnClickListener {

    private TextView phone;
    private GridView markType;
    private Context context;
    private Button btnSure;
    private ImageView ivClose;
    private BtnSureListener btnSureListener;
    private MarkAdapter markAdapter;

    public NumberMarkDialog(@NonNull Context context) {
        this(context, R.style.MarkDialog);
    }

    public NumberMarkDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dial_number_mark);
        // The cast needs an Activity context; any other Context type throws ClassCastException
        // when the dialog is first shown.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // The width is four fifths of the display, for example 864 px on a display 1080 px wide.
        windowParams.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(windowParams);
        // A touch outside does not close the dialog; only the close icon or code can.
        setCanceledOnTouchOutside(false);
        markType = (GridView) findViewById(R.id.gv_mark_type);
        btnSure = (Button) findViewById(R.id.btn_sure);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        phone = (TextView) findViewById(R.id.tv_mark_number);
        markAdapter = new MarkAdapter(context, markType);
        markType.setAdapter(markAdapter);
        markType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                markAdapter.setSelectPosition(position);
                // The enabled state follows the adapter's stored position, where -1 means nothing
                // is selected, not the position that was tapped.
                if (markAdapter.getsPosition() != -1) {
                    btnSure.setEnabled(true);
                } else {
                    btnSure.setEnabled(false);
                }
            }
        });
        ivClose.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    public int dip2px(float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 3 dip at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5f);
    }

    public int getMarkType() {
        // Turns the zero-based position into a one-based type, so the first cell gives 1 and no
        // selection (-1) gives 0.
        return markAdapter.getsPosition() + 1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                if (btnSureListener != null) {
                    // The dialog stays open; the listener decides whether to dismiss it.
                    btnSureListener.btnClicked();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setPhoneNumber(String number) {
        // phone is assigned in onCreate, so call this only after show().
        phone.setText(number);
    }

    public void setBtnSureListener(BtnSureListener btnSureListener) {
        this.btnSureListener = btnSureListener;
    }

    public interface BtnSureListener {

        void btnClicked();
    }
}
