/*
 * Shows a layout with two text views plus confirm and cancel buttons in a dialog using the
 * dialog_translucent style. Construction inflates the layout and finds all four views, but sets no
 * text or listener, so callers add behaviour through the getters afterwards. The setters replace
 * only the stored field; the view already in the layout stays where it is.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlevio.pim.R;

public class AgreeDianhuabangPravicyDialog extends Dialog {

    private TextView tvMianze;
    private TextView tvPrivacy;
    private Button btnConfirm;
    private Button btnCancel;

    private Context context;

    public AgreeDianhuabangPravicyDialog(@NonNull Context context) {
        this(context, R.style.dialog_translucent);
    }

    /**
     * Views are looked up during construction, so the getters return them at once; an id absent
     * from the layout would leave its field null.
     */
    public AgreeDianhuabangPravicyDialog(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        this.context = context;
        setupViews();
    }

    private void setupViews() {
        // With a null parent, the XML root's layout_ attributes are dropped during inflation.
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.agree_dianhuabang_dialog_layout, null);
        setContentView(dialogLayout);

        tvMianze = dialogLayout.findViewById(R.id.tv_dianhuabang_mianze);
        tvPrivacy = dialogLayout.findViewById(R.id.tv_dianhuabang_policy);
        btnConfirm = dialogLayout.findViewById(R.id.btn_confirm);
        btnCancel = dialogLayout.findViewById(R.id.btn_cancel);

    }

    public TextView getTvMianze() {
        return tvMianze;
    }

    public void setTvMianze(TextView tvMianze) {
        this.tvMianze = tvMianze;
    }

    public TextView getTvPrivacy() {
        return tvPrivacy;
    }

    public void setTvPrivacy(TextView tvPrivacy) {
        this.tvPrivacy = tvPrivacy;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public void setBtnConfirm(Button btnConfirm) {
        this.btnConfirm = btnConfirm;
    }

    public Button getBtnCancel() {
        return btnCancel;
    }

    public void setBtnCancel(Button btnCancel) {
        this.btnCancel = btnCancel;
    }
}
