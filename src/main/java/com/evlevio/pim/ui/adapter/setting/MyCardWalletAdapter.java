/*
 * Sets up the "my card" screen: a header, a view pager of name cards and a row of numbered page
 * dots. doSetup inflates the layout and binds those views into the view model. setupView then
 * configures the pager and attaches a fragment pager adapter, and initDot redraws the dots for a
 * given page. Both setupView and initDot read views through getModel(), so they need setup to have
 * run first.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

import java.util.List;

/**
 * 我的名片 首页配置适配器
 */
public class MyCardWalletAdapter extends ViewAdapter<MyCardWalletAdapter.MyCardWallerViewModel> {
    
    /**
     * Stays null until setupView creates it.
     */
    private NameCardFragmentPagerAdapter pagerAdapter;
    
    public MyCardWalletAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected MyCardWallerViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.my_card_waller_activity);
        MyCardWallerViewModel model = new MyCardWallerViewModel();
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setNameCardWallerViewPager((ViewPager)activity.findViewById(R.id.namecard_waller_viewpager));
        model.setDotLayout((LinearLayout)activity.findViewById(R.id.dot_layout)); 
        model.getHeaderView().setMiddleView("我的名片");
        return model;
    }
    
    public NameCardFragmentPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * 对 view进行相关配置
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setupView(MyCardWalletAdapter adapter, FragmentManager fragmentManager) {
        // A limit of 1 keeps one page on each side of the current page alive.
        getModel().getNameCardWallerViewPager().setOffscreenPageLimit(1);
        // Alpha 0 makes the header's background drawable fully transparent.
        getModel().getHeaderView().getLayout().getBackground().setAlpha(0); //设置 背景透明
        pagerAdapter = new NameCardFragmentPagerAdapter(fragmentManager,null,null);
        // The pager adapter is attached to the pager of the adapter passed in, not necessarily
        // this instance's own model.
        adapter.getModel().getNameCardWallerViewPager().setAdapter(pagerAdapter);
    }
    
    /**
     * Rebuilds every dot on each call. For example, with a list of 3 and position 1, the dots read
     * "1", "2", "3" and only the second uses the pressed drawable.
     */
    public void initDot(List data, int position) {
        getModel().getDotLayout().removeAllViews();
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dotParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        for (int i = 0; i < data.size(); i++) {
            // The dot is inflated without a parent, so its layout params are assigned below.
            RelativeLayout groupLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.myqrcode_dot_layout, null);
            groupLayout.setBackgroundResource(i == position ? R.drawable.qrcode_dot_pressed : R.drawable.qrcode_dot_normal);
            RelativeLayout.LayoutParams linearLayout = (RelativeLayout.LayoutParams)groupLayout.getLayoutParams();
            // A 32-pixel left margin separates each dot after the first.
            if (i != 0)
                dotParams.leftMargin = 32;
            groupLayout.setLayoutParams(dotParams);
            TextView textView = (TextView) groupLayout.findViewById(R.id.myqrcode_dot_number);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText("" + (i + 1));
            getModel().getDotLayout().addView(groupLayout);
        }
    }

    
    /**
     * Holds the screen's views. As a non-static inner class, it is tied to its adapter instance.
     */
    public class MyCardWallerViewModel extends ViewModel {
        
        private HeaderView headerView;
        private TextView headerTitle;
        private ViewPager nameCardWallerViewPager;
        private LinearLayout dotLayout;
        
        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }
        
        public HeaderView getHeaderView() {
            return headerView;
        }
       
        public void setNameCardWallerViewPager(ViewPager viewPager) {
            this.nameCardWallerViewPager = viewPager;
        }
        
        public ViewPager getNameCardWallerViewPager() {
            return nameCardWallerViewPager;
        }

        public void setDotLayout(LinearLayout dotLayout) {
            this.dotLayout = dotLayout;
        }

        public LinearLayout getDotLayout() {
            return dotLayout;
        }
    }
}
