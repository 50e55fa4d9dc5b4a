/*
 * Builds a settings screen whose content is produced by a LookupNetInfoViewAdapter, and otherwise
 * only wires the header. The adapter is set up, given a default Theme and asked to build its views
 * from this activity. The header's left view closes the screen and its right view is hidden. On
 * each resume the header background is made fully opaque again.
 */
package com.evlevio.pim.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.LookupNetInfoViewAdapter;

public class LookupNetInfoActivity extends ActivityView<LookupNetInfoViewAdapter>{

    private static final Log logger = Log.build(LookupNetInfoActivity.class);
    ToastTool toastTool;

    @Override
    protected LookupNetInfoViewAdapter initializeAdapter() {
        toastTool = ToastTool.getToast(this);
        return new LookupNetInfoViewAdapter(this,null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState,final LookupNetInfoViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.setupView(this);
        setViewListener(adapter);
    }

    @Override
    protected void doResume(LookupNetInfoViewAdapter adapter) {
        super.doResume(adapter);
        // Drawable alpha runs from 0 (transparent) to 255, so 255 restores a fully opaque header
        // however it was left.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    private void setViewListener(final LookupNetInfoViewAdapter adapter) {

        setHeaderViewListener(adapter);

    }


    /**
     * The back control is the header's left view; tapping it only finishes this activity.
     */
    private void setHeaderViewListener(final LookupNetInfoViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // INVISIBLE hides the right control but keeps its layout space, so the header's title
        // position does not shift.
        adapter.getModel().getHeaderView().getRightView().setVisibility(View.INVISIBLE);

    }

    @Override
    protected void doDestory(LookupNetInfoViewAdapter adapter) {
        super.doDestory(adapter);
        // The screen is also finished explicitly once the base class has handled destruction.
        finish();
    }
}
