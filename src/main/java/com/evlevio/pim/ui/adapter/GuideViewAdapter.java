/*
 * Builds a swipeable introduction screen. doSetup sets the activity's layout, inflates six
 * detached page layouts, and collects the pager, the indicator images and the widgets inside pages
 * three and four into a GuideViewModel. viewPagerDataBind then picks three of those pages, wraps
 * them in an inline PagerAdapter and attaches it to the pager, so it has to run after the model
 * holds the page views. changeImagesOfPage restyles the four indicator images for a page index
 * supplied by the caller. GuideViewModel is a plain holder of view references shared by these
 * methods.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

import java.util.ArrayList;

/**
 * Parameterised with GuideViewModel, so getModel() is typed as that model and the methods below
 * can call its getters directly.
 */
public class GuideViewAdapter extends ViewAdapter<GuideViewAdapter.GuideViewModel> {
    private static final String TAG = "GuideViewAdapter";

    /**
     * Passes the activity and theme straight to ViewAdapter; no views are touched here, only in
     * doSetup.
     */
    public GuideViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected GuideViewModel doSetup() {
        Activity activity = getActivity();
        // The content view must be set first, because every activity.findViewById call below
        // searches this layout and would find nothing before it is in place.
        activity.setContentView(R.layout.guide_view_activity);
        GuideViewModel guideViewModel = new GuideViewModel();
        guideViewModel.setmViewPager((ViewPager) activity.findViewById(R.id.vp_sliding));
        // Page layouts are inflated with a null parent, so they stay detached until the
        // PagerAdapter adds them to the ViewPager; their widgets are therefore found through each
        // page view rather than through the activity.
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        guideViewModel.setView1(layoutInflater.inflate(R.layout.guide_view_page1, null));
        guideViewModel.setView2(layoutInflater.inflate(R.layout.guide_view_page2, null));
        guideViewModel.setView3(layoutInflater.inflate(R.layout.guide_view_page3, null));
        guideViewModel.setView4(layoutInflater.inflate(R.layout.guide_view_page4, null));
        guideViewModel.setView5(layoutInflater.inflate(R.layout.guide_view_page5, null));
        guideViewModel.setView6(layoutInflater.inflate(R.layout.guide_view_page6,null));
        // The four indicator images live in the activity layout, not in the pages, and
        // slidingPage0..slidingPage3 go to mPage1..mPage4, so flag 0 in changeImagesOfPage
        // highlights the image with id slidingPage0.
        guideViewModel.setmPage1((ImageView) activity.findViewById(R.id.slidingPage0));
        guideViewModel.setmPage2((ImageView) activity.findViewById(R.id.slidingPage1));
        guideViewModel.setmPage3((ImageView) activity.findViewById(R.id.slidingPage2));
        guideViewModel.setmPage4((ImageView) activity.findViewById(R.id.slidingPage3));
        // Each background image is looked up inside its own page view with matching numbers:
        // iv_guide_pageN from viewN goes to mPageBgImageN.
        guideViewModel.setmPageBgImage1((ImageView) guideViewModel.getView1().findViewById(R.id.iv_guide_page1));
        guideViewModel.setmPageBgImage2((ImageView) guideViewModel.getView2().findViewById(R.id.iv_guide_page2));
        guideViewModel.setmPageBgImage3((ImageView) guideViewModel.getView3().findViewById(R.id.iv_guide_page3));
        guideViewModel.setmPageBgImage4((ImageView) guideViewModel.getView4().findViewById(R.id.iv_guide_page4));
        guideViewModel.setmPageBgImage5((ImageView) guideViewModel.getView5().findViewById(R.id.iv_guide_page5));
        guideViewModel.setmPageBgImage6((ImageView) guideViewModel.getView6().findViewById(R.id.iv_guide_page6));
        // The shortcut button and the two option check boxes are all taken from page three's
        // layout, so getView3 must already be set.
        guideViewModel.setBtnShortcut((Button) guideViewModel.getView3().findViewById(R.id.btn_create_shortcut));
        guideViewModel.setCbSetDefaultApp((CheckBox) guideViewModel.getView3().findViewById(R.id.cb_set_default_app));
        guideViewModel.setCbCreateDesktopIcon((CheckBox) guideViewModel.getView3().findViewById(R.id.cb_create_desktop_icon));
        // The start button, the message prompt box and text, and the policy check box and text all
        // come from page four's layout, which is one of the pages the pager shows.
        guideViewModel.setBtnStart((Button) guideViewModel.getView4().findViewById(R.id.iv_start_tiyan));
        guideViewModel.setMessagePromptCheckBox((CheckBox) guideViewModel.getView4().findViewById(R.id.message_prompt_check_box));
        guideViewModel.setMessagePromptText((TextView) guideViewModel.getView4().findViewById(R.id.message_prompt_text));
        guideViewModel.setCbSecrectPolicy((CheckBox)guideViewModel.getView4().findViewById(R.id.cb_guide_secrect_policy));
        guideViewModel.setTvSecrectPolicy((TextView) guideViewModel.getView4().findViewById(R.id.tv_guide_secrect_policy));
        return guideViewModel;
    }

    /**
     * Marks indicator flag+1 with page_now and resets only its neighbours to page. For example,
     * flag 2 makes mPage3 current and mPage2 and mPage4 plain, leaving mPage1 untouched. A single
     * highlighted indicator therefore depends on flag moving by one step between calls. Values
     * outside 0..3 fall to default and change nothing. Each call loads the drawables again from
     * the activity's resources.
     */
    public void changeImagesOfPage(int flag) {
        switch (flag) {
            // The first indicator has no left neighbour, so only mPage2 is reset.
            case 0:
                getModel().getmPage1().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page_now));
                getModel().getmPage2().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page));
                break;
            case 1:
                getModel().getmPage2().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page_now));
                getModel().getmPage1().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page));
                getModel().getmPage3().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page));
                break;
            case 2:
                getModel().getmPage3().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page_now));
                getModel().getmPage2().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page));
                getModel().getmPage4().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page));
                break;
            // The last indicator has no right neighbour, so only mPage3 is reset.
            case 3:
                getModel().getmPage4().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page_now));
                getModel().getmPage3().setImageDrawable(getActivity().getResources().getDrawable(R.drawable.page));
                break;
            default:
                break;
        }
    }

    /**
     * Shows three of the six inflated pages in the order page six, page two, page four, so adapter
     * position 0 is view6, 1 is view2 and 2 is view4. The page views must already be set in the
     * model. Calling it again builds a new adapter over the same view objects and replaces the
     * pager's adapter.
     */
    public void viewPagerDataBind() {
        // Declared final so the anonymous adapter can capture it; nothing changes the list after
        // the adapter is built, which keeps getCount and positions stable.
        final ArrayList<View> views = new ArrayList<View>();
        views.add(getModel().getView6());
        views.add(getModel().getView2());
        views.add(getModel().getView4());
        // The adapter is stored in the model before it is set on the pager, so getmPagerAdapter
        // returns the same instance the pager uses.
        getModel().setmPagerAdapter(new PagerAdapter(){

            @Override
            public int getCount() {
                // Three: the number of views added above.
                return views.size();
            }

            // PagerAdapter's default ViewGroup versions delegate to these View-container
            // overloads. This one removes the view at this position from the pager.
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(views.get(position));
            }

            // Adds the page view to the pager and returns that same view as the page key, which is
            // what lets isViewFromObject compare by identity; Android allows a view only one
            // parent, so it must be detached at this point.
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity is enough because instantiateItem used the view itself as the key.
                return view == object;
            }
        });
        // Once the adapter is attached, the pager calls instantiateItem for the current page and
        // its neighbours.
        getModel().getmViewPager().setAdapter(getModel().getmPagerAdapter());
    }
    /**
     * Static holder of view references filled in doSetup; it does no work itself, and each field
     * is null until its setter is called.
     */
    public static class GuideViewModel extends ViewModel {
        /**
         * Filled from vp_sliding in the activity layout.
         */
        private ViewPager mViewPager;
        /**
         * Set only by viewPagerDataBind, so it stays null until that method has run.
         */
        private PagerAdapter mPagerAdapter;
        /**
         * The four indicator images: mPageN is filled from slidingPage(N-1) and restyled by
         * changeImagesOfPage.
         */
        private ImageView mPage4;
        private ImageView mPage1;
        private ImageView mPage2;
        private ImageView mPage3;
        /**
         * The six detached page layouts; only view6, view2 and view4 are handed to the pager.
         */
        private View view1;
        private View view2;
        private View view3;
        private View view4;
        private View view5;
        private View view6;
        /**
         * btnStart comes from page four; btnShortcut and the next two check boxes come from page
         * three.
         */
        private Button btnStart;
        private Button btnShortcut;
        private CheckBox cbSetDefaultApp;
        private CheckBox cbCreateDesktopIcon;
        /**
         * Message prompt check box and text, both from page four.
         */
        private CheckBox messagePromptCheckBox;
        private TextView messagePromptText;
        /**
         * Per-page background images: mPageBgImageN is taken from viewN.
         */
        private ImageView mPageBgImage1;
        private ImageView mPageBgImage2;
        private ImageView mPageBgImage3;
        private ImageView mPageBgImage4;
        private ImageView mPageBgImage5;
        private ImageView mPageBgImage6;
        /**
         * Policy check box and text, also from page four.
         */
        private CheckBox cbSecrectPolicy;
        private TextView tvSecrectPolicy;

        public ViewPager getmViewPager() {
            return mViewPager;
        }

        public void setmViewPager(ViewPager mViewPager) {
            this.mViewPager = mViewPager;
        }

        /**
         * Null until viewPagerDataBind has stored the adapter.
         */
        public PagerAdapter getmPagerAdapter() {
            return mPagerAdapter;
        }

        public void setmPagerAdapter(PagerAdapter mPagerAdapter) {
            this.mPagerAdapter = mPagerAdapter;
        }

        public ImageView getmPage4() {
            return mPage4;
        }

        public void setmPage4(ImageView mPage4) {
            this.mPage4 = mPage4;
        }

        public ImageView getmPage1() {
            return mPage1;
        }

        public void setmPage1(ImageView mPage1) {
            this.mPage1 = mPage1;
        }

        public ImageView getmPage2() {
            return mPage2;
        }

        public void setmPage2(ImageView mPage2) {
            this.mPage2 = mPage2;
        }

        public ImageView getmPage3() {
            return mPage3;
        }

        public void setmPage3(ImageView mPage3) {
            this.mPage3 = mPage3;
        }

        /**
         * doSetup reads the page views back through these getters to find widgets, so each
         * setViewN call must come before the lookups in its page.
         */
        public View getView1() {
            return view1;
        }

        public void setView1(View view1) {
            this.view1 = view1;
        }

        public View getView2() {
            return view2;
        }

        public void setView2(View view2) {
            this.view2 = view2;
        }

        public View getView3() {
            return view3;
        }

        public void setView3(View view3) {
            this.view3 = view3;
        }

        public View getView4() {
            return view4;
        }

        public void setView4(View view4) {
            this.view4 = view4;
        }

        public View getView5() {
            return view5;
        }

        public void setView5(View view5) {
            this.view5 = view5;
        }

        public View getView6() {
            return view6;
        }

        public void setView6(View view6) {
            this.view6 = view6;
        }

        public Button getBtnStart() {
            return btnStart;
        }

        public void setBtnStart(Button btnStart) {
            this.btnStart = btnStart;
        }

        public Button getBtnShortcut() {
            return btnShortcut;
        }

        public void setBtnShortcut(Button btnShortcut) {
            this.btnShortcut = btnShortcut;
        }

        public CheckBox getCbSetDefaultApp() {
            return cbSetDefaultApp;
        }

        public void setCbSetDefaultApp(CheckBox cbSetDefaultApp) {
            this.cbSetDefaultApp = cbSetDefaultApp;
        }

        public CheckBox getCbCreateDesktopIcon() {
            return cbCreateDesktopIcon;
        }

        public void setCbCreateDesktopIcon(CheckBox cbCreateDesktopIcon) {
            this.cbCreateDesktopIcon = cbCreateDesktopIcon;
        }

        public CheckBox getMessagePromptCheckBox() {
            return messagePromptCheckBox;
        }

        public void setMessagePromptCheckBox(CheckBox messagePromptCheckBox) {
            this.messagePromptCheckBox = messagePromptCheckBox;
        }

        public TextView getMessagePromptText() {
            return messagePromptText;
        }

        public void setMessagePromptText(TextView messagePromptText) {
            this.messagePromptText = messagePromptText;
        }

        public ImageView getmPageBgImage1() {
            return mPageBgImage1;
        }

        public void setmPageBgImage1(ImageView mPageBgImage1) {
            this.mPageBgImage1 = mPageBgImage1;
        }

        public ImageView getmPageBgImage2() {
            return mPageBgImage2;
        }

        public void setmPageBgImage2(ImageView mPageBgImage2) {
            this.mPageBgImage2 = mPageBgImage2;
        }

        public ImageView getmPageBgImage3() {
            return mPageBgImage3;
        }

        public void setmPageBgImage3(ImageView mPageBgImage3) {
            this.mPageBgImage3 = mPageBgImage3;
        }

        public ImageView getmPageBgImage4() {
            return mPageBgImage4;
        }

        public void setmPageBgImage4(ImageView mPageBgImage4) {
            this.mPageBgImage4 = mPageBgImage4;
        }

        public ImageView getmPageBgImage5() {
            return mPageBgImage5;
        }

        public void setmPageBgImage5(ImageView mPageBgImage5) {
            this.mPageBgImage5 = mPageBgImage5;
        }

        public ImageView getmPageBgImage6() {
            return mPageBgImage6;
        }

        public void setmPageBgImage6(ImageView mPageBgImage6) {
            this.mPageBgImage6 = mPageBgImage6;
        }

        public CheckBox getCbSecrectPolicy() {
            return cbSecrectPolicy;
        }

        public void setCbSecrectPolicy(CheckBox cbSecrectPolicy) {
            this.cbSecrectPolicy = cbSecrectPolicy;
        }

        public TextView getTvSecrectPolicy() {
            return tvSecrectPolicy;
        }

        public void setTvSecrectPolicy(TextView tvSecrectPolicy) {
            this.tvSecrectPolicy = tvSecrectPolicy;
        }
    }


}
