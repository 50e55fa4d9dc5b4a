/*
 * Builds the about screen. doSetup puts the about layout on the activity and looks up the header,
 * logo, description text, version button, version and release labels and the two policy links. It
 * stores each in an AboutUsViewModel and sets the header title, so callers get a model whose
 * header already shows it. The model only holds references; other code reads them through its
 * getters to fill in text or attach listeners.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/**
 * The type parameter ties this adapter to AboutUsViewModel, so doSetup must return that model
 * type.
 */
public class AboutUsViewAdapter extends ViewAdapter<AboutUsViewAdapter.AboutUsViewModel> {

    private static final Log logger = Log.build(AboutUsViewAdapter.class);
    public AboutUsViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected AboutUsViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.about_us_view_activity);

        AboutUsViewModel model = new AboutUsViewModel();
        // Each cast has to match the widget type the layout declares for that id. A mismatch fails
        // right here with a ClassCastException, not later when the view is used.
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setAboutImagePimLogo((ImageView)activity.findViewById(R.id.about_pim));
        model.setAboutText((TextView)activity.findViewById(R.id.about_text));
        // The version button and the version and release labels are only located here; this class
        // attaches no listener and sets no text on them.
        model.setUpdateVersion((Button)activity.findViewById(R.id.bt_check_version));
        model.setAboutVersionText((TextView)activity.findViewById(R.id.about_version_text));
        model.setIsReleaseText((TextView)activity.findViewById(R.id.tv_is_release));
        model.setTvUserPolicy((TextView)activity.findViewById(R.id.user_policy));
        model.setTvPrivacyPolicy((TextView) activity.findViewById(R.id.privacy_policy));
        // The header is read back from the model that was just filled, so this call must stay
        // after setHeaderView or it will hit a null header.
        model.getHeaderView().setMiddleView("关于");
        return model;

    }

    /**
     * Plain holder of view references that does no lookups itself; each field stays null until its
     * setter is called.
     */
    public static class AboutUsViewModel extends ViewModel {
        private HeaderView headerView;
        private ImageView aboutImagePimLogo;
        private TextView aboutText;
        private RelativeLayout aboutVersionLayout;
        private TextView aboutVersionText;
        private Button updateVersion;
        private TextView isReleaseText;
        private TextView tvUserPolicy;
        private TextView tvPrivacyPolicy;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public ImageView getAboutImagePimLogo() {
            return aboutImagePimLogo;
        }

        public void setAboutImagePimLogo(ImageView aboutImagePimLogo) {
            this.aboutImagePimLogo = aboutImagePimLogo;
        }

        public TextView getAboutText() {
            return aboutText;
        }

        public void setAboutText(TextView aboutText) {
            this.aboutText = aboutText;
        }

        public RelativeLayout getAboutVersionLayout() {
            return aboutVersionLayout;
        }

        public void setAboutVersionLayout(RelativeLayout aboutVersionLayout) {
            this.aboutVersionLayout = aboutVersionLayout;
        }

        public TextView getAboutVersionText() {
            return aboutVersionText;
        }

        public void setAboutVersionText(TextView aboutVersionText) {
            this.aboutVersionText = aboutVersionText;
        }

        public Button getUpdateVersion() {
            return updateVersion;
        }

        public void setUpdateVersion(Button updateVersion) {
            this.updateVersion = updateVersion;
        }

        public TextView getIsReleaseText() {
            return isReleaseText;
        }

        public void setIsReleaseText(TextView isReleaseText) {
            this.isReleaseText = isReleaseText;
        }

        public TextView getTvUserPolicy() {
            return tvUserPolicy;
        }

        public void setTvUserPolicy(TextView tvUserPolicy) {
            this.tvUserPolicy = tvUserPolicy;
        }

        public TextView getTvPrivacyPolicy() {
            return tvPrivacyPolicy;
        }

        public void setTvPrivacyPolicy(TextView tvPrivacyPolicy) {
            this.tvPrivacyPolicy = tvPrivacyPolicy;
        }
    }
}
