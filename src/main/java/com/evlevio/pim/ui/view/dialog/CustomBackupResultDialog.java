/*
 * Fills a fixed layout with a title, a result text, two count strings and a detail link, and
 * closes itself when its close icon is tapped. Each constructor stores the context and then calls
 * init, which inflates the layout as the content view and caches its child views in fields. The
 * public setters only write text or a click listener into those cached views, so callers can use
 * them before or after show(). What the detail link does is left to the caller through
 * showDetailOnclick.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * Every constructor inflates the layout and finds the views.
 */
public class CustomBackupResultDialog extends Dialog {
    private TextView mTvGetDetail;
    private TextView mTvResultContent, mTvLocalNum, mTvCloudNum, mTvTitle;
    private ImageView mIvClose;
    /**
     * Stored before init runs, because init needs it to get the LayoutInflater.
     */
    private Context mCntext;

    public CustomBackupResultDialog(Context context) {
        super(context, R.style.Custom_Theme_Dialog_Alert);
        this.mCntext = context;
        init();
    }

    public CustomBackupResultDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // This constructor also runs init(), so the setters below find their views.
        super(context, cancelable, cancelListener);
        this.mCntext = context;
        init();
    }

    public CustomBackupResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mCntext = context;
        init();
    }

    /**
     * Only calls super; the views are already bound by init in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
    }

    private void init() {
        // Inflating with a null parent drops the root's XML layout params; setContentView then
        // gives it the window's defaults.
        View contentView = LayoutInflater.from(mCntext).inflate(R.layout.custom_dialog_backup_result_layout, null);
        setContentView(contentView);
        mTvGetDetail = (TextView) contentView.findViewById(R.id.tv_backup_result_get_detail);
        mTvResultContent = (TextView) contentView.findViewById(R.id.tv_backup_result_content);
        mTvLocalNum = (TextView) contentView.findViewById(R.id.tv_backup_result_local_num);
        mTvCloudNum = (TextView) contentView.findViewById(R.id.tv_backup_result_cloud_num);
        // If the layout has no view with one of these ids, that field stays null and the next call
        // on it throws.
        mIvClose = (ImageView) contentView.findViewById(R.id.iv_success_backup_close);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_backup_result_title);
        // Dismissing here needs no listener from the caller; any cancel or dismiss listeners set
        // on the dialog still apply.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomBackupResultDialog.this.dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener on the detail link; passing null leaves it with no handler.
     */
    public void showDetailOnclick(View.OnClickListener clickListener) {
        mTvGetDetail.setOnClickListener(clickListener);
    }

    public void setBakupResult(String resultString) {
        mTvResultContent.setText(resultString);
    }

    /**
     * Overload for styled text; the spans are kept because setText takes any CharSequence.
     */
    public void setBakupResult(SpannableStringBuilder resultSpannStringBuilder) {
        mTvResultContent.setText(resultSpannStringBuilder);
    }

    public void setLocalNum(String numStr) {
        mTvLocalNum.setText(numStr);
    }

    public void setCloudNum(String numStr) {
        mTvCloudNum.setText(numStr);
    }

    public void setmTvGetDetail(String tipsStr) {
        mTvGetDetail.setText(tipsStr);
    }
    
    public void setmTvTitle(String titleStr) {
        mTvTitle.setText(titleStr);
    }
}
