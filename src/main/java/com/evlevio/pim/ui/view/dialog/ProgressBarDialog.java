/*
 * Builds a dialog view with a horizontal progress bar, an optional second progress line and a
 * button panel, and keeps it in step with values set by the caller. The constructor inflates the
 * layout through Container.build, which also creates the CustomAlertDialogView.Builder returned by
 * getBuilder, and then posts a first refresh. The description, title, progress and visibility
 * setters store their value and post an empty message. The Handler then reapplies the style,
 * choosing which of the spinner, bar and buttons show, and redraws the progress sections in
 * PROGRESS style before writing the description. setStyleType, setWarring and hideSpinner only
 * store flags that the next posted refresh applies.
 */
package com.evlevio.pim.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 进度条对话框
 */
public class ProgressBarDialog {

    private static final Log logger = Log.build(ProgressBarDialog.class);
    /**
     * Shared by all instances and used for the second line; it takes a fraction, so 0.25 is
     * written as 25% in an English locale.
     */
    private static final NumberFormat nf = NumberFormat.getPercentInstance();

    private Handler handler;
    private Context context;
    private Container container;

    /**
     * Starts as SPINNER with changeStyleType true, so the first refresh shows the spinner and the
     * negative button unless hideSpinner is called before that refresh runs.
     */
    private SyncMetadata.StyleType styleType = SyncMetadata.StyleType.SPINNER;
    /**
     * Set true by setStyleType only when the style actually changes; while false, changeStyleType
     * leaves spinner, bar and button visibility untouched.
     */
    private boolean changeStyleType = true;
    private boolean hideSpinner = false;
    /**
     * When true the description turns red at the next refresh; no branch in this class restores
     * the color.
     */
    private boolean warring = false;

    /**
     * Raw values for both sections; the fraction is progress divided by max, and both being 0
     * means there is nothing to show.
     */
    private double firstMax;
    private double firstProgress;
    private double secondMax;
    private double secondProgress;

    private String description;
    /**
     * Written into the second title view on every PROGRESS refresh while the second section is
     * visible.
     */
    private String secondTitle;

    private CustomAlertDialogView.Builder builder = null;

    /**
     * Last first percentage written, on a 0 to 100 scale, so the bar and its text are only
     * rewritten when the value changes.
     */
    private double firstCurrent = 0;
    /**
     * Compared with the truncated second percentage before its text is rewritten; reset to 0 when
     * the second section is hidden.
     */
    private int secondCurrent = 0;
    private boolean secondProgressVisible = false;

    /**
     * Pattern for the first percentage text; "0.00" turns 37.5 into 37.50%.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The no-argument Handler binds to the Looper of the calling thread, so construct this on a
     * thread that has one, normally the UI thread.
     */
    public ProgressBarDialog(Context context) {
        this.context = context;
        setupView();
    }

    /**
     * The first message is posted only after the container is built, so handleMessage always finds
     * every view looked up.
     */
    private void setupView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The style runs first so updateProgress can override the bar visibility it set,
                // for example hiding the bar section when both first values are 0.
                changeStyleType();

                if (SyncMetadata.StyleType.PROGRESS == styleType) {
                    updateProgress();
                } else {
                    // Styles other than PROGRESS never show the second layout.
                    container.getSecondLayout().setVisibility(View.GONE);
                }

                if (warring) {
                    container.getDescription().setTextColor(Color.RED);
                }

                // A null or blank description keeps the previous text, so setDescription can't
                // clear it.
                if (StringUtils.isNotBlank(description)) {
                    container.getDescription().setText(description);
                }
            }

        };
        container = new Container().build();
        onProgressChanged();
    }

    /**
     * Set by Container.build during construction; it holds the inflated view and is what the
     * caller shows.
     */
    public CustomAlertDialogView.Builder getBuilder() {
        return builder;
    }

    public Container getContainer() {
        return container;
    }

    /**
     * SPINNER (when not hidden) shows the spinner with only the negative button. TEXT shows the
     * spinner without touching the buttons. ONLYTEXT hides spinner and bar and shows only the
     * positive button. Any other case, including SPINNER after hideSpinner, shows the bar, its
     * percentage and description with only the negative button.
     */
    private void changeStyleType() {
        if (changeStyleType) {
            if (SyncMetadata.StyleType.SPINNER == styleType && !hideSpinner) {
                container.getSpinnerView().setVisibility(View.VISIBLE);
                container.getFirstLayout().setVisibility(View.GONE);
                container.getFirstPercent().setVisibility(View.GONE);
                container.getFirstDescription().setVisibility(View.GONE);
                container.getButtonPanelLayout().setVisibility(View.VISIBLE);
                container.getButtonNegativeLayout().setVisibility(View.VISIBLE);
                container.getButtonPositiveLayout().setVisibility(View.GONE);
                container.getSpinnerView().setImageResource(R.drawable.loading_1);
                container.getSpinnerView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
            } else if (SyncMetadata.StyleType.TEXT == styleType) {
                container.getSpinnerView().setVisibility(View.VISIBLE);
                container.getFirstLayout().setVisibility(View.GONE);
                container.getFirstPercent().setVisibility(View.GONE);
                container.getFirstDescription().setVisibility(View.GONE);
                container.getSpinnerView().setImageResource(R.drawable.loading_1);
                container.getSpinnerView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
            } else if (SyncMetadata.StyleType.ONLYTEXT == styleType) {
                container.getSpinnerView().setVisibility(View.GONE);
                container.getFirstLayout().setVisibility(View.GONE);
                container.getFirstPercent().setVisibility(View.GONE);
                container.getFirstDescription().setVisibility(View.GONE);
                container.getButtonPanelLayout().setVisibility(View.VISIBLE);
                container.getButtonNegativeLayout().setVisibility(View.GONE);
                container.getButtonPositiveLayout().setVisibility(View.VISIBLE);
                container.getSpinnerView().clearAnimation();
            } else {
                container.getSpinnerView().setVisibility(View.GONE);
                container.getSpinnerView().clearAnimation();
                container.getFirstPercent().setVisibility(View.VISIBLE);
                container.getFirstDescription().setVisibility(View.VISIBLE);
                container.getFirstLayout().setVisibility(View.VISIBLE);
                container.getButtonPanelLayout().setVisibility(View.VISIBLE);
                container.getButtonNegativeLayout().setVisibility(View.VISIBLE);
                container.getButtonPositiveLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only sets a flag. At the next refresh with changeStyleType true, SPINNER then falls through
     * to the bar branch, which also shows the negative button.
     */
    public void hideSpinner() {
        hideSpinner = true;
    }

    /**
     * Called only in PROGRESS style; it handles the bar section and then the optional second
     * section.
     */
    private void updateProgress() {
        // Both zero means no data yet, so the bar, its percentage and its description are hidden.
        if (0 == firstMax && 0 == firstProgress) {
            container.getFirstLayout().setVisibility(View.GONE);
            container.getFirstPercent().setVisibility(View.GONE);
            container.getFirstDescription().setVisibility(View.GONE);
        } else {
            // Example: 3 of 8 gives 0.375, so the bar gets 37 and the text reads 37.50%.
            double percent = firstProgress / firstMax;
            container.getFirstLayout().setVisibility(View.VISIBLE);
            container.getFirstPercent().setVisibility(View.VISIBLE);
            container.getFirstDescription().setVisibility(View.VISIBLE);
            // Because firstCurrent starts at 0, a first value of exactly 0% leaves the bar and its
            // text as inflated.
            if (firstCurrent != percent * 100) {
                // The cast truncates toward zero, so 37.5 becomes 37.
                container.getFirstProgressBar().setProgress((int) (percent * 100));
                container.getFirstPercent().setText(df.format(percent * 100) + "%");
                firstCurrent = percent * 100;
            }
        }

        // The second section appears only in PROGRESS style after setSecondProgressVisible(true).
        if (isSecondProgressVisible()) {
            container.getSecondLayout().setVisibility(View.VISIBLE);
            double percent = secondProgress / secondMax;

            if (0 == secondMax && 0 == secondProgress) {
                container.getSecondPercent().setVisibility(View.GONE);
            } else {
                container.getSecondPercent().setVisibility(View.VISIBLE);
                // Example: 1 of 4 gives 0.25, which truncates to 25 and is written by nf as 25%.
                if (secondCurrent != (int) (100 * percent)) {
                    container.getSecondPercent().setText(nf.format(percent));
                }
            }
            // The title is written even when the second percentage is hidden because both second
            // values are 0.
            container.getSecondTitle().setText(secondTitle);
        } else {
            // Hiding clears the second values, so after showing the section again the caller must
            // set secondMax and secondProgress again, or the percentage stays hidden.
            container.getSecondLayout().setVisibility(View.GONE);
            secondCurrent = 0;
            secondMax = 0;
            secondProgress = 0;
        }
    }


    /**
     * The message code is ignored by handleMessage, and each call queues its own full refresh.
     */
    private void onProgressChanged() {
        handler.sendEmptyMessage(0);
    }

    public boolean isWarring() {
        return warring;
    }

    /**
     * Posts no refresh, so the red color appears only once a later setter posts one.
     */
    public void setWarring(boolean warring) {
        this.warring = warring;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        onProgressChanged();
    }

    public double getFirstMax() {
        return firstMax;
    }

    public void setFirstMax(double firstMax) {
        this.firstMax = firstMax;
        onProgressChanged();
    }

    /**
     * Replaces the pattern only when NumberUtils.isNumber accepts the string. It posts no refresh,
     * so the new pattern shows the next time the first percentage changes.
     */
    public void setDataFormat(String format) {
        if (NumberUtils.isNumber(format)) {
            df = new DecimalFormat(format);
        }
    }

    public double getFirstProgress() {
        return firstProgress;
    }

    public void setFirstProgress(double firstProgress) {
        this.firstProgress = firstProgress;
        onProgressChanged();
    }

    /**
     * Writes the title view directly on the calling thread, without going through the Handler.
     */
    public void setTitle(String firstTitle) {
        getContainer().firstTitle.setText(firstTitle);
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    /**
     * Posts a refresh, but the title shows only while the style is PROGRESS and the second section
     * is visible.
     */
    public void setSecondTitle(String secondTitle) {
        this.secondTitle = secondTitle;
        onProgressChanged();
    }

    public double getSecondMax() {
        return secondMax;
    }

    public void setSecondMax(double secondMax) {
        this.secondMax = secondMax;
        onProgressChanged();
    }

    public double getSecondProgress() {
        return secondProgress;
    }

    public void setSecondProgress(double secondProgress) {
        this.secondProgress = secondProgress;
        onProgressChanged();
    }

    public boolean isSecondProgressVisible() {
        return secondProgressVisible;
    }

    public void setSecondProgressVisible(boolean secondProgressVisible) {
        this.secondProgressVisible = secondProgressVisible;
        onProgressChanged();
    }

    /**
     * Posts no refresh. Passing the current style sets changeStyleType false, so later refreshes
     * skip all style visibility, including button visibility and a pending hideSpinner.
     */
    public void setStyleType(SyncMetadata.StyleType styleType) {
        if (this.styleType != styleType) {
            this.styleType = styleType;
            changeStyleType = true;
        } else {
            changeStyleType = false;
        }
    }

    /**
     * Holds the views of the inflated layout; the refresh code and the caller reach them through
     * the getters.
     */
    public class Container {
        ImageView spinnerView;
        TextView firstDescription;
        TextView description;
        LinearLayout firstLayout;
        ProgressBar firstProgressBar;
        TextView firstTitle;
        TextView firstPercent;
        LinearLayout secondLayout;
        TextView secondTitle;
        TextView secondPercent;

        /**
         * Looked up in build and exposed only through getters; no style branch changes it, and the
         * same holds for both spacers.
         */
        ImageView ivButtonLayoutLine;

        LinearLayout buttonPanelLayout;

        LinearLayout leftSpacerView;

        LinearLayout rightSpacerView;


        /**
         * Each button sits in its own layout; changeStyleType toggles those layouts, never the
         * buttons themselves.
         */
        LinearLayout buttonPositiveLayout;
        Button buttonPositive;

        LinearLayout buttonNegativeLayout;
        Button buttonNegative;

        /**
         * Creates the outer builder and inflates the layout with no parent. It then looks up every
         * view by id, clears the description and hands the view to the builder. It returns itself
         * so the constructor can assign the container in one step.
         */
        public Container build() {
            ProgressBarDialog.this.builder = new CustomAlertDialogView.Builder(context);
            View progressDialog = LayoutInflater.from(context).inflate(R.layout.progress_bar_dialog, null);
            spinnerView = (ImageView) progressDialog.findViewById(R.id.spinner_image);
            description = (TextView) progressDialog.findViewById(R.id.description_view);
            firstLayout = (LinearLayout) progressDialog.findViewById(R.id.first_layout);
            firstProgressBar = (ProgressBar) progressDialog.findViewById(R.id.first_progress_view);
            firstPercent = (TextView) progressDialog.findViewById(R.id.first_percent_view);
            secondLayout = (LinearLayout) progressDialog.findViewById(R.id.second_layout);
            firstTitle = (TextView) progressDialog.findViewById(R.id.title_view);
            secondTitle = (TextView) progressDialog.findViewById(R.id.second_title_view);
            secondPercent = (TextView) progressDialog.findViewById(R.id.second_percent_view);

            ivButtonLayoutLine = (ImageView) progressDialog.findViewById(R.id.iv_button_layout_line);

            buttonPanelLayout = (LinearLayout) progressDialog.findViewById(R.id.buttonPanel);

            leftSpacerView = (LinearLayout) progressDialog.findViewById(R.id.leftSpacer);

            rightSpacerView = (LinearLayout) progressDialog.findViewById(R.id.rightSpacer);

            buttonPositiveLayout = (LinearLayout) progressDialog.findViewById(R.id.buttonPositivelLyout);
            buttonPositive = (Button) progressDialog.findViewById(R.id.buttonPositive);

            buttonNegativeLayout = (LinearLayout) progressDialog.findViewById(R.id.buttonNegativeLyout);
            buttonNegative = (Button) progressDialog.findViewById(R.id.buttonNegative);

            // Looked up after the button views; changeStyleType and updateProgress toggle it
            // together with the bar section.
            firstDescription = (TextView) progressDialog.findViewById(R.id.first_des_view);


            description.setText("");
            builder.setView(progressDialog);
            return this;
        }

        public ImageView getSpinnerView() {
            return spinnerView;
        }

        public void setSpinnerView(ImageView spinnerView) {
            this.spinnerView = spinnerView;
        }

        public TextView getDescription() {
            return description;
        }

        public void setDescription(TextView description) {
            this.description = description;
        }

        public LinearLayout getFirstLayout() {
            return firstLayout;
        }

        public void setFirstLayout(LinearLayout firstLayout) {
            this.firstLayout = firstLayout;
        }

        public ProgressBar getFirstProgressBar() {
            return firstProgressBar;
        }

        public void setFirstProgressBar(ProgressBar firstProgressBar) {
            this.firstProgressBar = firstProgressBar;
        }

        public TextView getFirstPercent() {
            return firstPercent;
        }

        public void setFirstPercent(TextView firstPercentView) {
            this.firstPercent = firstPercentView;
        }

        public LinearLayout getSecondLayout() {
            return secondLayout;
        }

        public void setSecondLayout(LinearLayout secondLayout) {
            this.secondLayout = secondLayout;
        }

        public TextView getSecondTitle() {
            return secondTitle;
        }

        public void setSecondTitle(TextView secondTitle) {
            this.secondTitle = secondTitle;
        }

        public TextView getSecondPercent() {
            return secondPercent;
        }

        public void setSecondPercent(TextView secondPercent) {
            this.secondPercent = secondPercent;
        }

        public ImageView getIvButtonLayoutLine() {
            return ivButtonLayoutLine;
        }

        public LinearLayout getButtonPanelLayout() {
            return buttonPanelLayout;
        }

        public LinearLayout getLeftSpacerView() {
            return leftSpacerView;
        }

        public LinearLayout getRightSpacerView() {
            return rightSpacerView;
        }

        public LinearLayout getButtonPositiveLayout() {
            return buttonPositiveLayout;
        }

        public Button getButtonPositive() {
            return buttonPositive;
        }

        public void setButtonPositive(Button buttonPositive) {
            this.buttonPositive = buttonPositive;
        }

        /**
         * This overload keeps the current button and only changes its label; the Button overload
         * above replaces the reference instead.
         */
        public void setButtonPositive(String text) {
            buttonPositive.setText(text);
        }

        public LinearLayout getButtonNegativeLayout() {
            return buttonNegativeLayout;
        }

        public Button getButtonNegative() {
            return buttonNegative;
        }

        public void setButtonNegative(Button buttonNegative) {
            this.buttonNegative = buttonNegative;
        }

        /**
         * This overload keeps the current button and only changes its label.
         */
        public void setButtonNegative(String text) {
            buttonNegative.setText(text);
        }

        public TextView getFirstTitle() {
            return firstTitle;
        }

        public void setFirstTitle(TextView firstTitle) {
            this.firstTitle = firstTitle;
        }

        public TextView getFirstDescription() {
            return firstDescription;
        }

        public void setFirstDescription(TextView firstDescription) {
            this.firstDescription = firstDescription;
        }
    }
}
