package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * 导入分享的对话框：用户粘贴分享内容，点击导入后交给 LeadInterface 处理。
 */
public class LeadSharedDialog extends Dialog {

    private TextView titleView;
    private EditText editView;
    private Button btnCancel, btnLead;
    private String title;
    private String positive;
    private String negative;

    private LeadInterface leadInterface;

    public LeadSharedDialog(Context context, String title, String positive, String negative, LeadInterface leadInterface) {
        super(context, R.style.Custom_Theme_Dialog_Alert);
        this.title = title;
        this.positive = positive;
        this.negative = negative;
        this.leadInterface = leadInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lead_shared_dialog);
        titleView = (TextView) findViewById(R.id.lead_title);
        editView = (EditText) findViewById(R.id.lead_edit);
        btnCancel = (Button) findViewById(R.id.lead_btn_cancel);
        btnLead = (Button) findViewById(R.id.lead_btn_lead);
        titleView.setText(title);
        btnLead.setText(positive);
        btnCancel.setText(negative);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leadInterface.onClickLead(LeadSharedDialog.this, editView.getText().toString());
            }
        });
    }

    /**
     * 点击导入时回调，参数 dialog 供实现者关闭对话框。
     */
    public interface LeadInterface {
        public void onClickLead(LeadSharedDialog dialog, String input);
    }
}
