/*
 * Shows a list of apps from a MarketViewAdapter and opens AppInfoActivity for the row the user
 * taps. doCreate prepares the adapter and then attaches the listeners. On resume the header is
 * made fully opaque. On destroy the adapter's package receiver is unregistered and its scheduled
 * executor is shut down before the base class cleans up.
 */
package com.evlevio.pim.activity.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.FoundAppListItem;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.found.MarketViewAdapter;

public class MarketActivity extends ActivityView<MarketViewAdapter> {


    private MarketViewAdapter adapter;

    @Override
    protected MarketViewAdapter initializeAdapter() {
        adapter = new MarketViewAdapter(this, null);
        return adapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, MarketViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.initView();
        setupViewListener(adapter);
    }


    @Override
    protected void doResume(MarketViewAdapter adapter) {
        super.doResume(adapter);

        adapter.getModel().getHeaderViewPanel().getLayout().getBackground().setAlpha(255);
    }

    /**
     * The receiver is unregistered only when the adapter has one, because unregistering a receiver
     * that was never registered throws IllegalArgumentException.
     */
    @Override
    protected void doDestory(MarketViewAdapter adapter) {
        if(adapter.getInstalledReceiver() != null){
            unregisterReceiver(adapter.getInstalledReceiver());
        }
        // After shutdown the executor takes no new tasks, so work the adapter scheduled cannot
        // start after the activity is gone.
        adapter.getScheduledExecutor().shutdown();
        super.doDestory(adapter);
    }

    private void setupViewListener(MarketViewAdapter adapter) {
        adapter.getModel().getHeaderViewPanel().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each row view carries its FoundAppListItem as its tag, so the tapped item comes
                // from the view, not from the position i. Its id reaches the details screen under
                // "intent_app_info_id".
                FoundAppListItem item = (FoundAppListItem) view.getTag();
                Intent intent = new Intent(MarketActivity.this, AppInfoActivity.class);
                intent.putExtra("intent_app_info_id", item.getId());
                startActivity(intent);
            }
        });
    }
}
