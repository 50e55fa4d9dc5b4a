/*
 * Support Fragment that reports every resume and pause to AppStat after the framework's own
 * handling.
 */
package com.evlevio.pim.core.view;

import android.support.v4.app.Fragment;

import com.evlevio.pim.core.AppStat;

/**
 * 基类Fragment
 */

public class BaseFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        AppStat.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppStat.onPause(this);
    }
}
