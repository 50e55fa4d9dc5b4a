package com.evlevio.pim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.GuideViewAdapter;

/**
 * 首次启动的引导页：翻页看完后进入首页，之后不再显示
 */
public class GuideActivityViewActivity extends ActivityView<GuideViewAdapter> {

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    @Override
    protected GuideViewAdapter initializeAdapter() {
        return new GuideViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final GuideViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.viewPagerDataBind();
        adapter.changeImagesOfPage(0);
        adapter.getModel().getmViewPager().setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.changeImagesOfPage(position);
            }
        });
        adapter.getModel().getTvSecrectPolicy().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideActivityViewActivity.this, WebViewActivity.class);
                intent.putExtra("FROM", 222);
                intent.putExtra("intent_web_url", "file:///android_asset/privacy_policy.html");
                intent.putExtra("intent_web_title", "隐私政策");
                startActivity(intent);
            }
        });
        adapter.getModel().getBtnStart().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHome(adapter);
            }
        });
    }

    /**
     * The guide is shown only once: the launcher reads PIM_FIRST_STATRT, which is cleared here.
     */
    private void startHome(GuideViewAdapter adapter) {
        CoreManagerFactory.getInstance().getSharedPreferences().edit().putBoolean("PIM_FIRST_STATRT", false).commit();
        preferenceKeyManager.getMessageSettings().newMessageNotification()
                .set(adapter.getModel().getMessagePromptCheckBox().isChecked());
        startActivity(new Intent(this, PimHomeActivity.class));
        overridePendingTransition(R.anim.page_in_to_left, R.anim.page_out_from_left);
        finish();
    }

}
