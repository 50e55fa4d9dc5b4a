/*
 * A dialog in a custom alert theme that can't be cancelled; it inflates its layout in onCreate and
 * keeps the VipInterface callback passed to its constructor.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.R;

public class vipPayDialog extends Dialog {

    private TextView titleView;
    private EditText editView;
    private Button btn_cancel, btn_lead;
    private String title;
    private String positive;
    private String negative;


    private Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private VipInterface vipInterface;

    public vipPayDialog(Context context, VipInterface leadSharedInterface) {
        super(context, R.style.Custom_Theme_Dialog_Alert);
        this.context = context;
        this.vipInterface = leadSharedInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside touches leave it open, so it closes only when code calls
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.lead_shared_dialog);
        initListener(this);


    }

    private void initListener(final vipPayDialog dialog) {

    }

    /**
     * Callback contract: implementers receive this dialog together with a URL string.
     */
    public interface VipInterface {
        public void onClickLead(vipPayDialog dialog, String url);
    }

}
