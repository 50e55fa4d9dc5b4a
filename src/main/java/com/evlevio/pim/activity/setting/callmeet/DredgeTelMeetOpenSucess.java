/*
 * Screen with no actions of its own: doCreate applies a default Theme to the adapter it receives
 * and makes the header's left view close the activity.
 */
package com.evlevio.pim.activity.setting.callmeet;

import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.setting.callmeet.TelMeetOpenSucessViewAdapter;

public class DredgeTelMeetOpenSucess extends ActivityView<TelMeetOpenSucessViewAdapter>{

    @Override
    protected TelMeetOpenSucessViewAdapter initializeAdapter() {
        return null;
    }

    @Override
    protected void doCreate(Bundle bundle, TelMeetOpenSucessViewAdapter adapter) {
        adapter.setTheme(new Theme());
        setHeaderViewListener(adapter);
    }
    
    /**
     * A click on the header's left view finishes this activity; the adapter's model must already
     * hold the header view.
     */
    private void setHeaderViewListener(TelMeetOpenSucessViewAdapter adapter) {
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DredgeTelMeetOpenSucess.this.finish();
            }
        });
    }


}
