/*
 * Sets up the settings screen for importing contacts. The adapter is built with this activity and
 * a null second argument. doCreate sets up the adapter, gives it a new Theme, creates an
 * ImportContactJob, lets the adapter build its view, and then wires the header. On each resume the
 * header background is made fully opaque.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.job.ImportContactJob;
import com.evlevio.pim.ui.adapter.setting.ImportContactsViewAdapter;

public class ImportContactsActivity extends ActivityView<ImportContactsViewAdapter> {

    private final static Log logger = Log.build(ImportContactsActivity.class);

    /**
     * Created in doCreate with this activity and a null second argument. It is not read anywhere
     * else in this class.
     */
    private ImportContactJob importContactJob;

    @Override
    protected ImportContactsViewAdapter initializeAdapter() {
        return new ImportContactsViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ImportContactsViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        importContactJob = new ImportContactJob(this, null);
        adapter.setupView(this);
        this.setupViewListener(adapter);
    }

    @Override
    protected void doResume(ImportContactsViewAdapter adapter) {
        super.doResume(adapter);
        // 0XFF is 255, the top of Drawable's 0–255 alpha range, so the header background is opaque
        // each time the screen resumes.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(0XFF);
    }

    private void setupViewListener(ImportContactsViewAdapter adapter) {
        this.setHeaderViewListener(adapter);
    }

    private void setHeaderViewListener(ImportContactsViewAdapter adapter) {
        // The header's left view closes this screen.
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImportContactsActivity.this.finish();
            }
        });
        // INVISIBLE hides the right view but keeps its space in the layout, which GONE would not.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void doDestory(ImportContactsViewAdapter adapter) {
        super.doDestory(adapter);
        finish();
    }

}
