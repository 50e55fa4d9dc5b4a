/*
 * Shows the sync traffic statistics screen. It has two rows, today's and this month's traffic
 * excluding wifi, each inflated from net_flow_item and showing a title, an upload figure and a
 * download figure. Both rows sit in one HighlightItem that is added to the shared setting layout's
 * content area.
 */
package com.evlevio.pim.ui.setting.sync;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListViewSupport;

public class NetFlowActivity extends BaseSettingActivity {

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);

        setHeaderTitleView("同步流量统计");

        setupView();
    }

    private void setupView() {
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_content);
        HighlightItem parent = new HighlightItem(this);

        // Passing false adds no separator after either row; the values shown are the literal
        // strings given here.
        new NetFlowItemBuilder(this, "今日同步流量(不含wifi)", "7kb", "2kb").attach(parent, false);
        new NetFlowItemBuilder(this, "本月同步流量(不含wifi)", "7kb", "2kb").attach(parent, false);

        layout.addView(parent);
    }

    /**
     * Inflates its view once in the constructor; attach places that same view into a parent, and
     * getView exposes it to ListViewSupport.
     */
    private class NetFlowItemBuilder extends ListViewSupport {
        ViewGroup view;

        private NetFlowItemBuilder(Context context, String title, String upload, String download) {
            super(context);
            // Inflating with a null root and false ignores the item root's layout_ attributes; the
            // view gets default params from the ViewGroup it is later added to.
            view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.net_flow_item, null, false);
            TextView textTitle = (TextView) view.findViewById(R.id.text_net_title);
            TextView textUpload = (TextView) view.findViewById(R.id.text_net_upload);
            TextView textDownload = (TextView) view.findViewById(R.id.text_net_download);


            textTitle.setText(title);
            textUpload.setText(upload);
            textDownload.setText(download);
        }

        /**
         * The one-argument form adds a separator after the item.
         */
        public void attach(ViewGroup viewGroup) {
            attach(viewGroup, true);
        }

        /**
         * The view already has a parent after the first call, so attaching the same builder again
         * would make addView throw IllegalStateException.
         */
        public void attach(ViewGroup viewGroup, boolean isAddSeparator) {
            viewGroup.addView(view);
            if(isAddSeparator) {
                viewGroup.addView(createSeparator());
            }
        }

        @Override
        public View getView() {
            return view;
        }
    }

}
