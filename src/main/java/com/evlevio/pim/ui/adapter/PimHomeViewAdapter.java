/*
 * Builds a bottom-tab home screen on a FragmentTabHost. doSetup inflates the home layout, makes it
 * the content view, and sets up the tab host to swap fragments inside frameLayout. Each setup*Tab
 * method adds one labelled tab through addTab, which builds the tab's indicator with
 * createTabView. Both read the model, so doSetup has to run before any tab is added. createTabView
 * matches the label text to keep the red-flag images of the dial, SMS and anti-harassment tabs in
 * the model, where getters hand them out later.
 */
package com.evlevio.pim.ui.adapter;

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
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

public class PimHomeViewAdapter extends ViewAdapter<PimHomeViewAdapter.PimHomeViewModel> {

    private View pimHomeView;

    public PimHomeViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected PimHomeViewModel doSetup() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        pimHomeView = View.inflate(activity, R.layout.home_activity, null);
        activity.setContentView(pimHomeView);

        PimHomeViewModel model = new PimHomeViewModel();
        model.setFrameLayout((FrameLayout) activity.findViewById(R.id.frameLayout));
        model.setTabView((FragmentTabHost) activity.findViewById(android.R.id.tabhost));
        // FragmentTabHost needs setup with a fragment manager and container id before addTab;
        // without this call, adding a tab throws.
        model.getTabView().setup(activity, activity.getSupportFragmentManager(), R.id.frameLayout);

        return model;
    }

    /**
     * Inflates one tab indicator holding an icon, a label and a red-dot image; showFlag only sets
     * the dot's starting visibility.
     */
    private View createTabView(int res, String text, boolean showFlag) {
        LinearLayout tab = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        ImageView imageView = (ImageView) tab.findViewById(R.id.imageView);
        imageView.setImageResource(res);
        TextView textView = (TextView) tab.findViewById(R.id.textView);
        textView.setText(text);
        ImageView redCirculeFalg = (ImageView) tab.findViewById(R.id.iv_tab_red_circule_flag);
        // These labels must match the strings passed by the setup*Tab methods exactly, or the dot
        // is never stored and its getter stays null. The contacts and "mine" tabs match none of
        // them, so their dots are shown or hidden once here and never stored.
        if (StringUtils.equals("拨号", text)) {
            getModel().setMissCallImage(redCirculeFalg);
        }
        if (StringUtils.equals("短信", text)) {
            getModel().setUnReadMsgImage(redCirculeFalg);
        }
        if (StringUtils.equals("防骚扰", text)) {
            getModel().setWebLifeRedFlagImage(redCirculeFalg);
        }
        if (showFlag) {
            redCirculeFalg.setVisibility(View.VISIBLE);
        } else {
            redCirculeFalg.setVisibility(View.GONE);
        }
        tab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        return tab;
    }

    public View getPimHomeView() {
        return pimHomeView;
    }

    public void replace() {
    }

    /**
     * Each setup method fixes the label and the icon selector; the caller chooses the fragment
     * class, its arguments and whether the red dot starts visible.
     */
    public void setupCalllogTab(Class<? extends Fragment> fragment, Bundle bundle, boolean showFlag) {
        addTab(fragment, "拨号", R.drawable.home_calllog_icon_selector, bundle, showFlag);
    }

    public void setupContactTab(Class<? extends Fragment> fragment, Bundle bundle, boolean showFlag) {
        addTab(fragment, "联系人", R.drawable.home_contact_icon_selector, bundle, showFlag);
    }

    public void setupMessageTab(Class<? extends Fragment> fragment, Bundle bundle, boolean showRedFlag) {
        addTab(fragment, "短信", R.drawable.home_message_icon_selector, bundle, showRedFlag);
    }

    public void setupDoNotCallTab(Class<? extends Fragment> fragment, Bundle bundle, boolean showRedFlag) {
        addTab(fragment, "防骚扰", R.drawable.home_life_icon_selector, bundle, showRedFlag);
    }

    public void setupPersonTab(Class<? extends Fragment> fragment, Bundle bundle, boolean showRedFlag) {
        addTab(fragment, "我的", R.drawable.home_person_icon_selector, bundle, showRedFlag);
    }

    private void addTab(Class<? extends Fragment> fragment, String text, int res, Bundle bundle, boolean showRedFlag) {
        // The tab tag is the fragment's class name, so adding the same fragment class twice would
        // give two tabs with the same tag.
        TabHost.TabSpec tabSpec = getModel().getTabView().newTabSpec(fragment.getName()).setIndicator(createTabView(res, text, showRedFlag));
        getModel().getTabView().addTab(tabSpec, fragment, bundle);
    }

    /**
     * Static holder for the tab host, the content frame and the three red-dot images, which stay
     * null until their matching tabs are created.
     */
    public static class PimHomeViewModel extends ViewModel {
        private ImageView missCallImage;
        private ImageView unReadMsgImage;
        ImageView webLifeRedFlagImage;

        private FragmentTabHost tabView;
        private FrameLayout frameLayout;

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

    }

}
