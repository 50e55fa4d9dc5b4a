/*
 * Builds one row of a backup-history list from an inflated layout and keeps its five child views
 * so that chained setters can fill in the time, operation, sent and received text and an optional
 * left icon. The row is then placed into a parent with attach, which can add a separator from the
 * base class after it.
 */
package com.evlevio.pim.ui.view.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.view.ListViewSupport;

public class BackupRecordItem extends ListViewSupport {
    private TextView mTvTime;

    private TextView mTvOp;

    private TextView mTvSend;

    private TextView mTvReceive;

    private ImageView mIvLeftImage;

    private ViewGroup viewGroup;


    /**
     * Inflating with no parent means the layout root's own layout parameters are not applied, so
     * the container passed to attach decides them.
     */
    public BackupRecordItem(Context context) {
        super(context);

        viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_backup_record_item, null);
        viewGroup.setFocusable(true);
        mTvTime = (TextView) viewGroup.findViewById(R.id.tv_backup_record_item_time);
        mTvOp = (TextView) viewGroup.findViewById(R.id.tv_backup_record_item_op);
        mTvSend = (TextView) viewGroup.findViewById(R.id.tv_backup_record_item_send);
        mTvReceive = (TextView) viewGroup.findViewById(R.id.tv_backup_record_item_reveive);
        mIvLeftImage = (ImageView) viewGroup.findViewById(R.id.iv_backup_record_item_left);
    }

    @Override
    public View getView() {
        return viewGroup;
    }

    /**
     * Any resId above zero is shown. Zero or a negative value hides the icon with GONE, so it
     * takes no space in the row.
     */
    public BackupRecordItem setmIvLeftImage(int resId) {
        if (resId > 0) {
            mIvLeftImage.setImageResource(resId);
            mIvLeftImage.setVisibility(View.VISIBLE);
        } else {
            mIvLeftImage.setVisibility(View.GONE);
        }
        return this;
    }

    public BackupRecordItem setTvTime(String time) {
        mTvTime.setText(time);
        return this;
    }

    public BackupRecordItem setTvOp(String op) {
        mTvOp.setText(op);
        return this;
    }

    public BackupRecordItem setTvSend(String send) {
        mTvSend.setText(send);
        return this;
    }

    public BackupRecordItem setTvReceive(String receive) {
        mTvReceive.setText(receive);
        return this;
    }

    /**
     * The row view is added to the container directly, so a second attach, to the same or another
     * container, is rejected by Android because the view already has a parent.
     */
    public BackupRecordItem attach(ViewGroup container, boolean isAllowSeparator) {
        container.addView(viewGroup);
        if (isAllowSeparator) {
            container.addView(this.createSeparator());
        }
        return this;
    }
}
