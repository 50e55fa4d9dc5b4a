/*
 * Inflates found_life_activity with no parent and stores the view as the model's root. Unlike the
 * other adapters, it does not call setContentView itself.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class FoundLifeViewAdapter extends ViewAdapter<FoundLifeViewAdapter.FoundLifeViewModel>  {

    public FoundLifeViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }
    @Override
    protected FoundLifeViewModel doSetup() {
        // With a null parent, the root element's layout parameters are not resolved against any
        // container.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.found_life_activity, null);

        FoundLifeViewModel model = new FoundLifeViewModel();
        model.setRoot(contentView);

        return model;
    }

    public static class  FoundLifeViewModel extends ViewModel{
            private HeaderView headerview ;
    }
}
