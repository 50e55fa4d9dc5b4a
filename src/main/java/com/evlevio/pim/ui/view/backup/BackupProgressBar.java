/*
 * Shows backup progress as a tip label, a percentage label and a bar whose width follows the
 * progress fraction. The constructors inflate the layout and keep its three views. initProgress
 * sets the tip and resets to zero, then each updateProgress call redraws the label and the bar
 * width.
 */
package com.evlevio.pim.ui.view.backup;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;

import java.text.DecimalFormat;

/**
 * 备份进度控件
 */

public class BackupProgressBar extends RelativeLayout {

    private int max = 0;

    private int current = 0;

    /**
     * Always two decimals, so 0.5 progress prints as 50.00.
     */
    private DecimalFormat df = new DecimalFormat( "0.00");

    private TextView mTvBackupTips;

    private TextView mTvBackupPercent;

    private LinearLayout mllBackupProgressBar;

    public BackupProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public BackupProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BackupProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated layout directly into this view.
        View view = inflater.inflate(R.layout.layout_backup_progress_bar, this);
        mTvBackupTips = ((TextView) view.findViewById(R.id.tv_backup_tips));
        mTvBackupPercent = ((TextView) view.findViewById(R.id.tv_backup_percent));
        mllBackupProgressBar = ((LinearLayout) view.findViewById(R.id.ll_backup_progress));

    }
    
    public void initProgress(Activity activity, String tips) {
        mTvBackupTips.setText(tips);
        updateProgress(activity, 0.0d);
    }

    /**
     * Progress is a fraction, e.g. 0.5 gives "50.00%" and a width of half of
     * DensityUtil.getScreenDip(activity).
     */
    public void updateProgress(Activity activity, double progress) {
        mTvBackupPercent.setText(df.format(progress * 100) + "%");
        // The cast requires the bar's params to be RelativeLayout.LayoutParams, otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams lp = (LayoutParams) mllBackupProgressBar.getLayoutParams();
        lp.width = (int) (DensityUtil.getScreenDip(activity) * progress);
        mllBackupProgressBar.setLayoutParams(lp);
    }

}
