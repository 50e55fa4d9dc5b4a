/*
 * Shows a rotating spinner with a percent label, a title chosen by transfer type, and a second
 * title and description line. Setters store their values and send a message to a Handler created
 * in the constructor. Its handleMessage calls updateProgress, which recomputes the percent and
 * rewrites both secondary lines on the Handler's thread. UPLOAD_TYPE uses a plain value/max ratio.
 * Any other type can map the ratio into a sub-range through setProgressProportion and
 * setProportionChange.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

import java.text.DecimalFormat;

public class CustomRoundProgressDialog extends Dialog {

	static final int UPLOAD_TYPE = 1;
	static final int DOWNLOAD_TYPE = 2;

	private Context context;
	private Container container;
	private int progressType;

	private Handler handler;
	private double progressValue;
	private double progressCurrent;
	private double progressMax;
	private double proportion = 0;
	private double proportionChange;
	private String progressTitle;
	private String progressDescription;
	private final static DecimalFormat df = new DecimalFormat("0.0");

	public CustomRoundProgressDialog(Context context, int theme, int progressType) {
		super(context, theme);
		this.context = context;
		// Must run before setupView, which reads the views the container caches; building also
		// sets the layout as this dialog's content.
		this.container = new Container().build();
		this.progressType = progressType;
		setupView();
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				updateProgress();
			}
		};
		// Sends a first update so the percent label shows "0%" right after construction.
		onProgressChanged();
	}

	private void setupView() {
		// Any type other than UPLOAD_TYPE gets the second title.
		if(progressType==UPLOAD_TYPE) {
			container.getTitleText().setText("一键备份中");
		}else {
			container.getTitleText().setText("一键恢复中");
		}
		container.getTitleImage().setBackgroundResource(
				android.R.drawable.ic_dialog_info);
		container.getSpinnerView().setImageResource(R.drawable.loading_new);
		container.getSpinnerView().startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate));
		container.getPercentView().setText("");
		container.getSecondTitle().setText("");
		container.getSecondDescription().setText("");
	}
	
	public void setProgressProportion(double proportion) {
		this.proportion = proportion;
	}
	
	public void setProportionChange(double proportionChange){
		this.proportionChange = proportionChange;
	}

	private void updateProgress() {
		if (progressType == UPLOAD_TYPE) {
			if (progressValue != 0 && progressMax != 0) {
				double percent = progressValue / progressMax;
				// A ratio of 1 or more shows "100.0%". For example, value 45 of max 60 gives 0.75,
				// shown as "75.0%".
				if (percent >= 1) {
					container.getPercentView().setText(df.format(100) + "%");
				} else {
					// progressCurrent holds the last shown percent, so an unchanged value skips
					// rewriting the label.
					if (progressCurrent != percent * 100) {
						container.getPercentView().setText(
								df.format(percent * 100) + "%");
						progressCurrent = percent * 100;
					}
				}
			} else {
				// A zero value or zero max shows "0%" without the decimal place.
				container.getPercentView().setText("0%");
			}
		} else {
			if (progressValue != 0 && progressMax != 0) {
				double percent = 0;
	  			// A nonzero proportion maps the ratio into a window. With proportionChange 0.5,
	  			// proportion 0.5 and value 30 of 60, this gives 0.5 + 0.5*0.5 = 0.75, shown as
	  			// "75.0%".
	  			if(proportion!=0){
	  				percent = proportionChange + (progressValue / progressMax)*proportion; 
	  			}else {
	  				percent = (progressValue / progressMax);
	  			}
				if (percent >= (double)1) {
					container.getPercentView().setText(df.format(100) + "%");
				} else {
					if (progressCurrent != percent * 100) {
						container.getPercentView().setText(
								df.format(percent * 100) + "%");
						progressCurrent = percent * 100;
					}
				}
			} else {
				container.getPercentView().setText("0%");
			}
		}
		

		container.getSecondTitle().setText(progressTitle);
		container.getSecondDescription().setText(progressDescription);
	}

	private void onProgressChanged() {
		handler.sendEmptyMessage(0);
	}

	public void setProgressTitle(String title) {
		this.progressTitle = title;
		onProgressChanged();
	}

	public void setProgressDescription(String description) {
		this.progressDescription = description;
		onProgressChanged();
	}

	public void setProgressValue(double value) {
		// Adds to the running total rather than replacing it; setProgressFullValue is the method
		// that replaces it.
		this.progressValue = progressValue + value;
		onProgressChanged();
	}

	public void setProgressFullValue(double value) {
		this.progressValue = value;
		onProgressChanged();

	}

	/**
	 * Resets the running total to 0 but sends no update, so the label changes only on the next
	 * setter call.
	 */
	public void setProgressMax(double max) {
		this.progressMax = max;
		this.progressValue = 0;
	}

	private class Container {

		TextView titleText;
		TextView percentView;
		TextView secondTitle;
		TextView secondDescription;
		ImageView spinnerView;
		ImageView titleImage;

		/**
		 * Calls the outer dialog's setContentView, so building binds the inflated layout to this
		 * dialog.
		 */
		public Container build() {
			View root = LayoutInflater.from(getContext()).inflate(
					R.layout.custom_dialog_new_progress, null);
			titleImage = (ImageView) root.findViewById(R.id.progress_linear_image);
			titleText = (TextView) root.findViewById(R.id.progress_linear_text);
			spinnerView = (ImageView) root.findViewById(R.id.progress_spinner_image);
			percentView = (TextView) root.findViewById(R.id.progress_percent_view);
			secondTitle = (TextView) root.findViewById(R.id.second_title_view);
			secondDescription = (TextView) root.findViewById(R.id.second_percent_view);
			setContentView(root);
			return this;
		}

		private ImageView getSpinnerView() {
			return spinnerView;
		}
		
		private TextView getPercentView() {
			return percentView;
		}
		
		private TextView getSecondTitle() {
			return secondTitle;
		}
		
		private TextView getSecondDescription() {
			return secondDescription;
		}

		public ImageView getTitleImage() {
			return titleImage;
		}

		public TextView getTitleText() {
			return titleText;
		}

	}
}
