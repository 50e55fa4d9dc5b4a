/*
 * Builds a ring-style progress dialog view and keeps it in step with the progress values the
 * caller sets. The constructor inflates the layout through Container.build, which also creates the
 * CustomAlertDialogView.Builder returned by getBuilder, and then posts a first refresh. The
 * description, progress and second-section visibility setters store their value and post an empty
 * message. The Handler then reapplies the style, redraws both progress sections when the style is
 * PROGRESS, and writes the description. setStyleType, setWarring and hideSpinner only store flags,
 * which take effect at the next posted refresh.
 */
package com.evlevio.pim.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.NumberUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.RoundProgressBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 循环进度条对话框
 */
public class ProgressBarCycleDialog {

    private static final Log logger = Log.build(ProgressBarCycleDialog.class);
    /**
     * Shared by all instances and used for the second section; it takes a fraction, so 0.25 is
     * written as 25% in an English locale.
     */
    private static final NumberFormat nf = NumberFormat.getPercentInstance();

    private Handler handler;
    private Context context;
    private Container container;

    /**
     * Starts as SPINNER while changeStyleType starts true, so the first refresh shows the rotating
     * spinner unless hideSpinner is called before that refresh runs.
     */
    private SyncMetadata.StyleType styleType = SyncMetadata.StyleType.SPINNER;
    /**
     * Set true by setStyleType only when the style actually changes; while false, changeStyleType
     * leaves every style-driven visibility as it is.
     */
    private boolean changeStyleType = true;
    private boolean hideSpinner = false;
    /**
     * When true the description text turns red at the next refresh; no branch in this class sets
     * the color back.
     */
    private boolean warring = false;

    /**
     * Raw values for both sections; updateProgress divides progress by max to get a fraction, and
     * both being 0 means there is nothing to show yet.
     */
    private double firstMax;
    private double firstProgress;
    private double secondMax;
    private double secondProgress;

    private String description;
    private String secondTitle;

    private CustomAlertDialogView.Builder builder = null;

    /**
     * Last first-section percentage written, on a 0 to 100 scale, so the ring and its text are
     * only rewritten when the value changes.
     */
    private double firstCurrent = 0;
    /**
     * Compared with the truncated second percentage before its text is rewritten; reset to 0 when
     * the second section is hidden.
     */
    private int secondCurrent = 0;
    private boolean secondProgressVisible = false;

    /**
     * Pattern for the first percentage text; "0.00" gives two decimals, so a value of 37.5 is
     * written as 37.50%.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The no-argument Handler binds to the Looper of the calling thread, so the dialog must be
     * built on a thread that has one, normally the UI thread.
     */
    public ProgressBarCycleDialog(Context context) {
        this.context = context;
        setupView();
    }

    /**
     * The message is posted only after the container is built, so handleMessage always finds the
     * views in place.
     */
    private void setupView() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The style runs first so that updateProgress can override the first-section
                // visibility it set, for example hiding the ring when both first values are 0.
                changeStyleType();

                if (SyncMetadata.StyleType.PROGRESS == styleType) {
                    updateProgress();
                }

                // Runs after updateProgress(). Outside PROGRESS style the second layout is hidden;
                // in PROGRESS style updateProgress() decides its visibility.
                if (SyncMetadata.StyleType.PROGRESS != styleType) {
                    container.getSecondLayout().setVisibility(View.GONE);
                }

                if (warring) {
                    container.getDescription().setTextColor(Color.RED);
                }

                // A null or blank description leaves the previous text in place, so the text can't
                // be cleared through setDescription.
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
     * SPINNER (when not hidden) and TEXT show the rotating spinner and hide the ring. ONLYTEXT
     * hides both and stops the animation. Any other case, including SPINNER after hideSpinner,
     * stops the spinner and shows the ring with its percentage.
     */
    private void changeStyleType() {
        if (changeStyleType) {
            if (SyncMetadata.StyleType.SPINNER == styleType && !hideSpinner) {
                container.getSpinnerView().setVisibility(View.VISIBLE);
                container.getFirstLayout().setVisibility(View.GONE);
                container.getFirstPercent().setVisibility(View.GONE);
                container.getSpinnerView().setImageResource(R.drawable.loading_1);
                container.getSpinnerView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
            } else if (SyncMetadata.StyleType.TEXT == styleType) {
                container.getSpinnerView().setVisibility(View.VISIBLE);
                container.getFirstLayout().setVisibility(View.GONE);
                container.getFirstPercent().setVisibility(View.GONE);
                container.getSpinnerView().setImageResource(R.drawable.loading_1);
                container.getSpinnerView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
            } else if (SyncMetadata.StyleType.ONLYTEXT == styleType) {
                container.getSpinnerView().setVisibility(View.GONE);
                container.getFirstLayout().setVisibility(View.GONE);
                container.getFirstPercent().setVisibility(View.GONE);
                container.getSpinnerView().clearAnimation();
            } else {
                container.getSpinnerView().setVisibility(View.GONE);
                container.getSpinnerView().clearAnimation();
                container.getFirstPercent().setVisibility(View.VISIBLE);
                container.getFirstLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only sets a flag. It matters at the next refresh that runs with changeStyleType true, where
     * SPINNER then falls through to the ring branch.
     */
    public void hideSpinner() {
        hideSpinner = true;
    }

    /**
     * Called only in PROGRESS style; first the ring section, then the optional second section.
     */
    private void updateProgress() {
        if (0 == firstMax && 0 == firstProgress) {
            container.getFirstLayout().setVisibility(View.GONE);
            container.getFirstPercent().setVisibility(View.GONE);
        } else {
            // Example: 3 of 8 gives 0.375, so the ring gets 37 and the text reads 37.50%.
            double percent = firstProgress / firstMax;
            container.getFirstLayout().setVisibility(View.VISIBLE);
            container.getFirstPercent().setVisibility(View.VISIBLE);
            // Because firstCurrent starts at 0, a first value of exactly 0% leaves the ring and
            // its text as inflated.
            if (firstCurrent != percent * 100) {
                // The cast truncates toward zero and Math.abs drops the sign, so -50.5 gives 50 on
                // the ring.
                int roundProgress = Math.abs((int) (percent * 100));
                container.getRoundProgressBar().setProgress(roundProgress);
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
            container.getSecondTitle().setText(secondTitle);
        } else {
            // Hiding clears the second values, so after showing the section again the caller must
            // set secondMax and secondProgress anew, or the percentage stays hidden.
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
     * Posts no refresh, so the red color appears only when a later setter posts one.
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
     * skip all style visibility, including a pending hideSpinner.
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
     * Holds the views of the inflated layout; the refresh code reads them through the getters.
     */
    public class Container {
        ImageView spinnerView;

        TextView description;

        RelativeLayout firstLayout;
        RoundProgressBar roundProgressBar;
        TextView firstPercent;
        LinearLayout secondLayout;
        TextView firstTitle;
        TextView secondTitle;
        TextView secondPercent;

        /**
         * Creates the outer builder and inflates the layout with no parent. It then looks up each
         * view by id, clears the description and hands the view to the builder. It returns itself
         * so the constructor can assign the container in one step.
         */
        public Container build() {
            ProgressBarCycleDialog.this.builder = new CustomAlertDialogView.Builder(context);
            View progressDialog = LayoutInflater.from(context).inflate(R.layout.progress_bar_cycle_dialog, null);
            spinnerView = (ImageView) progressDialog.findViewById(R.id.spinner_image);
            description = (TextView) progressDialog.findViewById(R.id.description_view);
            firstLayout = (RelativeLayout) progressDialog.findViewById(R.id.first_layout);
            roundProgressBar = (RoundProgressBar) progressDialog.findViewById(R.id.roundProgressBar_a);
            firstPercent = (TextView) progressDialog.findViewById(R.id.first_percent_view);
            secondLayout = (LinearLayout) progressDialog.findViewById(R.id.second_layout);
            firstTitle = (TextView) progressDialog.findViewById(R.id.title_view);
            secondTitle = (TextView) progressDialog.findViewById(R.id.second_title_view);
            secondPercent = (TextView) progressDialog.findViewById(R.id.second_percent_view);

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

        public RelativeLayout getFirstLayout() {
            return firstLayout;
        }

        public void setFirstLayout(RelativeLayout firstLayout) {
            this.firstLayout = firstLayout;
        }

        public RoundProgressBar getRoundProgressBar() {
            return roundProgressBar;
        }

        public void setRoundProgressBar(RoundProgressBar roundProgressBar) {
            this.roundProgressBar = roundProgressBar;
        }

        public TextView getSecondPercent() {
            return secondPercent;
        }

        public void setSecondPercent(TextView secondPercent) {
            this.secondPercent = secondPercent;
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

        public TextView getFirstTitle() {
            return firstTitle;
        }

        public void setFirstTitle(TextView firstTitle) {
            this.firstTitle = firstTitle;
        }

        public TextView getSecondTitle() {
            return secondTitle;
        }

        public void setSecondTitle(TextView secondTitle) {
            this.secondTitle = secondTitle;
        }
    }
}
