/*
 * Sets up the settings screen for importing from other accounts. The adapter is created with this
 * activity and a null second argument. doCreate sets up the adapter, gives it a new Theme, lets it
 * build its view, and then wires the header, whose left view closes the screen and whose right
 * view is hidden. On each resume the header background is made fully opaque.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.ImportOtherAccountsViewAdapter;

public class ImportOtherAccountsActivity extends ActivityView<ImportOtherAccountsViewAdapter> {

    private final static Log logger = Log.build(ImportOtherAccountsActivity.class);
    /**
     * Package-private. Assigned from ToastTool.getToast in initializeAdapter, which runs before
     * doCreate uses the adapter.
     */
    ToastTool toastTool;
    @Override
    protected ImportOtherAccountsViewAdapter initializeAdapter() {
        toastTool=ToastTool.getToast(this);
        return new ImportOtherAccountsViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, ImportOtherAccountsViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.setupView(this);
        this.setHeaderViewListener(adapter);
    }

    @Override
    protected void doResume(ImportOtherAccountsViewAdapter adapter) {
        super.doResume(adapter);
        // 0XFF is 255, the maximum alpha a Drawable accepts, so the header is opaque on every
        // resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(0XFF);
    }

    private void setHeaderViewListener(ImportOtherAccountsViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImportOtherAccountsActivity.this.finish();
            }
        });
        // INVISIBLE keeps the right view's space in the header layout, so the title area does not
        // shift.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void doDestory(ImportOtherAccountsViewAdapter adapter) {
        super.doDestory(adapter);
    }

}
