/*
 * Sets up the splash screen. doSetup sets the splash layout and stores each looked-up view in a
 * SplashViewModel. initView then reads that model: it sets the marquee strip's background alpha to
 * 100 out of 255 (about 39% opaque), makes the marquee text focusable so it can receive focus, and
 * hides the first-install image layout. For that reason initView can only run after doSetup has
 * filled the model.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.FocuTextView;

public class SplashViewAdapter extends ViewAdapter<SplashViewAdapter.SplashViewModel> {
    private static final String TAG = "SplashViewAdapter";

    public SplashViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Each view is found by id and cast to the type its setter expects. An id missing from the
     * layout returns null from findViewById, and initView would then fail when it dereferences
     * that field.
     */
    @Override
    protected SplashViewModel doSetup() {
        Activity activity = getActivity();
        // 设置layout
        activity.setContentView(R.layout.splash_view_activity);
        // 创建对应的Model
        SplashViewModel model = new SplashViewModel();
        model.setSplashRelative((RelativeLayout) activity.findViewById(R.id.splash_relative));
        model.setSplashImage((ImageView) activity.findViewById(R.id.splash_image));
        // The first-publish image is stored here, but initView hides its enclosing layout.
        model.setSplashFirstPublishImage((ImageView) activity.findViewById(R.id.splash_first_image));
        model.setCompanyRightTextLayout((LinearLayout) activity.findViewById(R.id.company_right_layout));
        model.setTxtCompanyRight((TextView) activity.findViewById(R.id.company_right));
        // Its background Drawable is the one whose alpha initView lowers, so the layout must have
        // a background set in XML.
        model.setSplashMarqueeTextLayout((LinearLayout) activity.findViewById(R.id.splash_marquee_text_layout));
        model.setMarqueeText((FocuTextView) activity.findViewById(R.id.marquee_text));
        // This is the container that initView sets to GONE, which removes it from layout, not just
        // from view.
        model.setSplashFirstImageLayout((LinearLayout) activity.findViewById(R.id.splash_first_image_layout));
        return model;
    }

    /**
     * 初始化Splash视图
     */
    public void initView() {
        /**
         * 设置文字区域的透明度
         */
        getModel().getSplashMarqueeTextLayout().getBackground().setAlpha(100);
        /**
         * 设置第一焦点
         */
        getModel().getMarqueeText().setFocusable(true);
        /**
         * 隐藏首次安装图片
         */
        getModel().getSplashFirstImageLayout().setVisibility(View.GONE);
    }

    /**
     * uiModel跟UI有关的属性
     */
    public static class SplashViewModel extends ViewModel {

        private ImageView splashImage;

        private ImageView splashFirstPublishImage;

        /**
         * Has no setter, so doSetup never assigns it and it stays null.
         */
        private ImageView splashPaddingImage;

        private RelativeLayout splashRelative;

        /**
         * The translucent strip behind the marquee. Its background alpha is set in initView, and
         * the alpha applies to the shared Drawable instance.
         */
        private LinearLayout splashMarqueeTextLayout;

        /**
         * Made focusable in initView so the scrolling text can take focus.
         */
        private FocuTextView marqueeText;

        private LinearLayout companyRightTextLayout;

        private TextView txtCompanyRight;

        private LinearLayout splashFirstImageLayout;

        /**
         * 皮肤图片
         */
        public ImageView getSplashImage() {
            return splashImage;
        }

        /**
         * Takes the view found by R.id.splash_image in doSetup.
         */
        public void setSplashImage(ImageView imageView) {
            this.splashImage = imageView;
        }

        public ImageView getSplashFirstPublishImage() {
            return splashFirstPublishImage;
        }

        public void setSplashFirstPublishImage(ImageView splashFirstPublishImage) {
            this.splashFirstPublishImage = splashFirstPublishImage;
        }

        /**
         * 皮肤区域布局
         */
        public RelativeLayout getSplashRelative() {
            return splashRelative;
        }

        public void setSplashRelative(RelativeLayout layout) {
            this.splashRelative = layout;
        }

        /**
         * 公告跑马灯代码区域布局
         */
        public LinearLayout getSplashMarqueeTextLayout() {
            return splashMarqueeTextLayout;
        }

        public void setSplashMarqueeTextLayout(LinearLayout layout) {
            this.splashMarqueeTextLayout = layout;
        }

        /**
         * 公告跑马灯
         */
        public FocuTextView getMarqueeText() {
            return marqueeText;
        }

        /**
         * Assigned without this., since the parameter name differs from the field name.
         */
        public void setMarqueeText(FocuTextView textView) {
            marqueeText = textView;
        }

        /**
         * 公司文字布局
         */
        public LinearLayout getCompanyRightTextLayout() {
            return companyRightTextLayout;
        }

        public void setCompanyRightTextLayout(LinearLayout companyRightTextLayout) {
            this.companyRightTextLayout = companyRightTextLayout;
        }

        /**
         * 公司文字
         */
        public TextView getTxtCompanyRight() {
            return txtCompanyRight;
        }

        public void setTxtCompanyRight(TextView txtCompanyRight) {
            this.txtCompanyRight = txtCompanyRight;
        }

        /**
         * 首次安装图片布局
         */
        public LinearLayout getSplashFirstImageLayout() {
            return splashFirstImageLayout;
        }

        /**
         * Filled from R.id.splash_first_image_layout in doSetup, then hidden by initView.
         */
        public void setSplashFirstImageLayout(LinearLayout splashFirstImageLayout) {
            this.splashFirstImageLayout = splashFirstImageLayout;
        }

    }
}
