package com.evlevio.pim.core.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.evlevio.pim.core.AppStat;
import com.evlevio.pim.core.IConstant;

/**
 * 带Fragment的页面基类：禁止截屏，统计页面时长
 */
public class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!IConstant.canCaptureScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStat.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppStat.onPause(this);
    }
}
