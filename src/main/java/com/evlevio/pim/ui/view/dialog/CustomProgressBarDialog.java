/*
 * Wraps a progress-bar layout in a CustomAlertDialogView.Builder, which callers use through
 * getBuilder. The dialog shows a bar, a current/max size pair, a percent label and an optional
 * message. setupView inflates the layout once and caches each child view, and later setters write
 * into those cached views. Max and indeterminate settings go straight to the bar. Progress reaches
 * the views only between onStart and onStop, when setProgress posts a Runnable to a Handler bound
 * to the constructing thread's looper.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.text.NumberFormat;

/**
 * @Description Custom ProgressBarDialog
 * 
 * */
public class CustomProgressBarDialog{
	private Dialog dialog = null;
	private CustomAlertDialogView.Builder builder = null;
	private ProgressBar mProgress;
	private int currentCounter = 0;
	private int maxCounter;
	private String mProgressNumberFormat;
	private NumberFormat mProgressPercentFormat;
	Context context;
	
	private View rootView;
	private LinearLayout percentTextLayout;
	private TextView percentText;
	private LinearLayout progressbarLayout;
	private RelativeLayout progressbarSizeLayout;
	private TextView maxFileSize;
	private TextView currentFileSize;
	private LinearLayout messageLayout;
	private TextView messageText;

	private int mMax;
	private int mProgressVal;
	private boolean mHasStarted;
	/**
	 * Created in each constructor on the calling thread, so that thread needs a Looper, and posted
	 * updates run there.
	 */
	private Handler mViewUpdateHandler;
	private String mMessage;
	
	public CustomProgressBarDialog(Context context) {
		// An empty message leaves the message row at its layout-defined visibility.
		setupView(context, "");
		mViewUpdateHandler = new Handler();
	}
	public CustomProgressBarDialog(Context context, String message){
		setupView(context, message);
		mViewUpdateHandler = new Handler();
	}
	
	protected void setupView(Context context, String message){
		builder = new CustomAlertDialogView.Builder(context);
		rootView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_progressbar_layout, null, false);
		percentTextLayout = (LinearLayout) rootView.findViewById(R.id.ll_progressbar_percent_layout);
		percentText = (TextView) rootView.findViewById(R.id.percent_text);
		progressbarLayout = (LinearLayout) rootView.findViewById(R.id.ll_progressbar_layout);
		mProgress = (ProgressBar) rootView.findViewById(R.id.progressbar);
		progressbarSizeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_progressbar_size_layout);
		maxFileSize = (TextView) rootView.findViewById(R.id.max_file_size);
		currentFileSize = (TextView) rootView.findViewById(R.id.current_file_size);
		messageLayout = (LinearLayout) rootView.findViewById(R.id.ll_message_layout);
		messageText = (TextView) rootView.findViewById(R.id.message_text);
		if (StringUtils.isNotEmpty(message)) {
			messageLayout.setVisibility(View.VISIBLE);
			messageText.setText(message);
		}		
		builder.setView(rootView);
	}
	
	public CustomAlertDialogView.Builder getBuilder(){
		return builder;
	}
	
	private void initFormats() {
		// Formats two values with two decimals each followed by M, so 1.5 and 20 give
		// "1.50M/20.00M". The percent format keeps no fraction digits.
		mProgressNumberFormat = "%1.2fM/%2.2fM";
		mProgressPercentFormat = NumberFormat.getPercentInstance();
		mProgressPercentFormat.setMaximumFractionDigits(0);
	}

	private void onProgressChanged() {
		mViewUpdateHandler.sendEmptyMessage(0);
	}

	/**
	 * Reads the bar's max when the bar was found, otherwise the value setMax stored while no bar
	 * existed.
	 */
	public int getMax() {
		if (mProgress != null) {
			return mProgress.getMax();
		}
		return mMax;
	}

	public void setMax(int max) {
		if (mProgress != null) {
			// A zero or negative max is set as 0 on the bar and shown as "0"; a positive max is
			// shown as its plain number.
			if (max > 0) { 
				mProgress.setMax(max);			
				maxFileSize.setText(max + "");
			}
			else {
				mProgress.setMax(0);
				maxFileSize.setText("0");
			}
		} else {
			mMax = max;
		}
	}

	public void setIndeterminate(boolean indeterminate) {
		if (mProgress != null) {
			mProgress.setIndeterminate(indeterminate);
		}
	}

	public void setProgress(final int value) {
		// Before onStart or after onStop the value is only stored in mProgressVal, and no view
		// changes.
		if (mHasStarted) {
			mViewUpdateHandler.post(new Runnable(){
				@Override
				public void run() {
					mProgress.setProgress(value);
					int maxValue = mProgress.getMax();
					// A zero or negative value is displayed as "0" in the current-size label.
					if (value > 0) 
						currentFileSize.setText(value + "");
					else 
						currentFileSize.setText("0");
					
					// Integer arithmetic truncates: value 37 with max 200 gives 3700/200 = 18,
					// shown as "18%". A zero max shows "0%", and a value at or above max shows
					// "100%".
					int percent = maxValue > 0 ? (value*100)/maxValue : 0;
					if (percent >= 100) {
						percentText.setText("100%");
					} else if (percent > 0) {
						percentText.setText(percent + "%");
					} else {
						percentText.setText("0%");
					}
				}
			 });
		} else {
			mProgressVal = value;
		}
	
	}

	public void setMessage(String msg) {
		// Unlike the constructor's emptiness check, whitespace-only text counts as blank here and
		// hides the message row.
		if (StringUtils.isNotBlank(msg)) {
			messageLayout.setVisibility(View.VISIBLE);
			messageText.setText(msg);
		}
		else {
			messageLayout.setVisibility(View.GONE);
		}
		
	}
	
	@SuppressWarnings("unused")
	private void updateProgress() {
	}
	

	/**
	 * Must be called before setProgress for progress values to reach the views.
	 */
	public void onStart() {
		mHasStarted = true;
	}

	public void onStop() {
		mHasStarted = false;
	}

	/**
	 * These getters and setters only swap the cached references. A replacement view is not put
	 * into the layout, yet later updates write to it.
	 */
	public LinearLayout getPercentTextLayout() {
		return percentTextLayout;
	}
	public void setPercentTextLayout(LinearLayout percentTextLayout) {
		this.percentTextLayout = percentTextLayout;
	}
	public TextView getPercentText() {
		return percentText;
	}
	public void setPercentText(TextView percentText) {
		this.percentText = percentText;
	}
	public LinearLayout getProgressbarLayout() {
		return progressbarLayout;
	}
	public void setProgressbarLayout(LinearLayout progressbarLayout) {
		this.progressbarLayout = progressbarLayout;
	}
	public ProgressBar getmProgress() {
		return mProgress;
	}
	public void setmProgress(ProgressBar mProgress) {
		this.mProgress = mProgress;
	}
	public RelativeLayout getProgressbarSizeLayout() {
		return progressbarSizeLayout;
	}
	public void setProgressbarSizeLayout(RelativeLayout progressbarSizeLayout) {
		this.progressbarSizeLayout = progressbarSizeLayout;
	}
	public TextView getMaxFileSize() {
		return maxFileSize;
	}
	public void setMaxFileSize(TextView maxFileSize) {
		this.maxFileSize = maxFileSize;
	}

	public TextView getCurrentFileSize() {
		return currentFileSize;
	}

	public void setCurrentFileSize(TextView currentFileSize) {
		this.currentFileSize = currentFileSize;
	}

	public LinearLayout getMessageLayout() {
		return messageLayout;
	}
	public void setMessageLayout(LinearLayout messageLayout) {
		this.messageLayout = messageLayout;
	}
	public TextView getMessageText() {
		return messageText;
	}

	public void setMessageText(TextView messageText) {
		this.messageText = messageText;
	}
}
