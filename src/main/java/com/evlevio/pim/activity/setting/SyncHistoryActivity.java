/*
 * Lists past sync reports and opens the detail screen for the one that was tapped. doCreate wires
 * the listeners before setupView builds the list, and each item carries its SyncReport as the view
 * tag. The click handler reads that tag to get the report id it passes on.
 */
package com.evlevio.pim.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.sync.model.SyncReport;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.SyncHistoryViewAdapter;

public class SyncHistoryActivity extends ActivityView<SyncHistoryViewAdapter> {
    private static final Log logger = Log.build(SyncHistoryActivity.class);
    
    private ToastTool toastTool;

    @Override
    protected SyncHistoryViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        return new SyncHistoryViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, SyncHistoryViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        // Listeners go into the model before setupView runs, so the item click handler is in place
        // when the items are built.
        this.setViewListener(adapter);
        adapter.setupView(this);
    }
    
    @Override
    protected void doResume(SyncHistoryViewAdapter adapter) {
        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }
    
    private void setViewListener(SyncHistoryViewAdapter adapter) {
        setHeaderViewListener(adapter);
        adapter.getModel().setSyncHistoryItemOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toDetail=new Intent(SyncHistoryActivity.this,SyncHistoryDetailActivity.class);
                // The tapped view's tag must be a SyncReport; only its id is sent, under
                // extra_report_id.
                toDetail.putExtra("extra_report_id", ((SyncReport)v.getTag()).id);
                SyncHistoryActivity.this.startActivity(toDetail);
            }
        });
        
    }
    
    private void setHeaderViewListener(SyncHistoryViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE rather than GONE hides the right header button while keeping its space in the
        // layout.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
    }
    
    @Override
    protected void doDestory(SyncHistoryViewAdapter adapter) {
        super.doDestory(adapter);
        // Calls finish once more after the base destroy handling has run.
        this.finish();
    }

}
