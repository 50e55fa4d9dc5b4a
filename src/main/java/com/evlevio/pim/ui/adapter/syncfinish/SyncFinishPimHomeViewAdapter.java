/*
 * Sets up a home screen with bottom tabs backed by fragments. doSetup inflates
 * sync_finish_home_activity, keeps its root for getPimHomeView, and prepares a FragmentTabHost
 * that shows tab fragments in the frameLayout container. After that, each setupXxxTab call adds
 * one tab through addTab, which builds the tab's indicator with createTabView. While building
 * indicators, createTabView passes the flag images of the dial, message and anti-harassment tabs
 * to the model, where getters expose them. Tabs can be added only after doSetup, and they appear
 * in the order they are added.
 */
package com.evlevio.pim.ui.adapter.syncfinish;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class SyncFinishPimHomeViewAdapter extends ViewAdapter<SyncFinishPimHomeViewAdapter.PimHomeViewModel> {

    /**
     * Root of the inflated layout, kept so getPimHomeView can return it; it is null until doSetup
     * runs.
     */
    private View pimHomeView;

    public SyncFinishPimHomeViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected PimHomeViewModel doSetup() {
        // The cast requires the activity to be a FragmentActivity, because the tab host needs its
        // support FragmentManager; any other Activity throws ClassCastException here.
        FragmentActivity fragmentActivity = (FragmentActivity) getActivity();
        pimHomeView = View.inflate(fragmentActivity, R.layout.sync_finish_home_activity, null);
        fragmentActivity.setContentView(pimHomeView);

        PimHomeViewModel model = new PimHomeViewModel();
        model.setFrameLayout((FrameLayout) fragmentActivity.findViewById(R.id.frameLayout));
        model.setTabView((FragmentTabHost) fragmentActivity.findViewById(android.R.id.tabhost));
        // FragmentTabHost must be set up with a FragmentManager and a container id before any tab
        // is added. Here the container is R.id.frameLayout, the same view stored in the model.
        model.getTabView().setup(fragmentActivity, fragmentActivity.getSupportFragmentManager(), R.id.frameLayout);
        return model;
    }

    /**
     * Inflates one tab indicator from tab_item and fills in its icon and label. The flag image is
     * stored in the model only for the labels 拨号, 短信 and 防骚扰, matched by exact string; other
     * labels keep their flag only inside the indicator. If one label is used twice, the model
     * keeps the flag from the later call.
     */
    private View createTabView(final int drawableIcon, String label, boolean hidden) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(
                getActivity()).inflate(R.layout.tab_item, null);

        ImageView imageViewIcon = (ImageView) linearLayout.findViewById(R.id.imageView);
        imageViewIcon.setImageResource(drawableIcon);
        TextView textView = (TextView) linearLayout.findViewById(R.id.textView);
        textView.setText(label);
        ImageView flagImage = (ImageView) linearLayout.findViewById(R.id.iv_tab_red_circule_flag);
        if(StringUtils.equals("拨号", label)) {
        	getModel().setMissCallImage(flagImage);   
        }
        
        if(StringUtils.equals("短信", label)) {
        	getModel().setUnReadMsgImage(flagImage);
        }
        
        if(StringUtils.equals("防骚扰", label)) {
        	getModel().setWebLifeRedFlagImage(flagImage);
        }

        // hidden = true makes the flag VISIBLE, and false makes it GONE so it takes no space. For
        // example, setupMessageTab(cls, args, true) starts with the flag shown.
        if (hidden) flagImage.setVisibility(View.VISIBLE);
        else flagImage.setVisibility(View.GONE);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return linearLayout;
    }
    
    public View getPimHomeView() {
        return pimHomeView;
    }

    /**
     * Each setup method fixes the label and icon of one tab. The label is also the tab tag, which
     * FragmentTabHost uses to find that tab's fragment, so calling the same method twice adds a
     * second tab with an equal tag.
     */
    public void setupCalllogTab(Class<? extends Fragment> clss, Bundle args, boolean hidden) {
        addTab(clss, "拨号", R.drawable.home_calllog_icon_selector, args, hidden);
    }

    public void setupContactTab(Class<? extends Fragment> clss, Bundle args, boolean hidden) {
        addTab(clss, "联系人", R.drawable.home_contact_icon_selector, args, hidden);
    }

    public void setupMessageTab(Class<? extends Fragment> clss, Bundle args, boolean hidden) {
        addTab(clss, "短信", R.drawable.home_message_icon_selector, args, hidden);
    }

    public void setupLifeTab(Class<? extends Fragment> clss, Bundle args, boolean hidden) {
        addTab(clss, "防骚扰", R.drawable.home_life_icon_selector, args, hidden);
    }

    public void setupPersonTab(Class<? extends Fragment> clss, Bundle args, boolean hidden) {
        addTab(clss, "我的", R.drawable.home_person_icon_selector, args, hidden);
    }

    /**
     * The label serves as both the tab tag and the indicator text. args is handed to
     * FragmentTabHost, which passes it to the fragment it instantiates from clss.
     */
    private void addTab(Class<? extends Fragment> clss, String label, int drawable, Bundle args, boolean hidden) {
        TabHost.TabSpec tabSpec = getModel().getTabView().newTabSpec(label).setIndicator(createTabView(drawable, label, hidden));
        getModel().getTabView().addTab(tabSpec, clss, args);
    }

    /**
     * Holds the tab host, its fragment container and the flag images that createTabView passes in.
     * Each flag field stays null until the tab with the matching label has been added.
     */
    public static class PimHomeViewModel extends ViewModel {
        private ImageView unReadMsgImage;
        private ImageView missCallImage;
        private FragmentTabHost tabView;
        private FrameLayout frameLayout;
        /**
         * Unlike the other fields, this one is package-private, so code in this package can read
         * it without the getter.
         */
        ImageView webLifeRedFlagImage;
        private TabWidget tabWidget;

        public ImageView getUnReadMsgImage() {
            return unReadMsgImage;
        }

        public void setUnReadMsgImage(ImageView unReadMsgImage) {
            this.unReadMsgImage = unReadMsgImage;
        }

        public ImageView getMissCallImage() {
            return missCallImage;
        }

        public void setMissCallImage(ImageView missCallImage) {
            this.missCallImage = missCallImage;
        }
        
        public FragmentTabHost getTabView() {
            return tabView;
        }

        public void setTabView(FragmentTabHost tabView) {
            this.tabView = tabView;
        }
        
        public FrameLayout getFrameLayout() {
            return frameLayout;
        }

        public void setFrameLayout(FrameLayout frameLayout) {
            this.frameLayout = frameLayout;
        }

		public ImageView getWebLifeRedFlagImage() {
			return webLifeRedFlagImage;
		}

		public void setWebLifeRedFlagImage(ImageView webLifeRedFlagImage) {
			this.webLifeRedFlagImage = webLifeRedFlagImage;
		}
        public TabWidget getTabWidget() {
			return tabWidget;
		}


		public void setTabWidget(TabWidget tabWidget) {
			this.tabWidget = tabWidget;
		}
    }

}
