package com.galdador.foundation.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britero.pim.share.model.SyncMetadata;

/**
 * A progress dialog with a description, a spinner and two progress bars (the second with its own
 * title). The style type chooses what shows: the spinner, the bars, or the text alone.
 */
public class ProgressBarDialog extends AlertDialog {

	public static enum StyleType { SPINNER, PROGRESS, TEXT, ONLYTEXT }

	private final TextView descriptionView;
	private final ProgressBar spinner;
	private final ProgressBar firstBar;
	private final TextView secondTitleView;
	private final ProgressBar secondBar;

	private String description;
	private double firstMax;
	private double firstProgress;
	private double secondMax;
	private double secondProgress;
	private boolean warring;

	public ProgressBarDialog(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		descriptionView = new TextView(context);
		spinner = new ProgressBar(context);
		firstBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		secondTitleView = new TextView(context);
		secondBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		layout.addView(descriptionView);
		layout.addView(spinner);
		layout.addView(firstBar);
		layout.addView(secondTitleView);
		layout.addView(secondBar);
		setView(layout);
		setStyleType(StyleType.SPINNER);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		updateProgress();
	}

	public void setStyleType(StyleType styleType) {
		spinner.setVisibility(styleType == StyleType.SPINNER ? View.VISIBLE : View.GONE);
		firstBar.setVisibility(styleType == StyleType.PROGRESS ? View.VISIBLE : View.GONE);
		boolean second = styleType == StyleType.PROGRESS && secondMax > 0;
		secondTitleView.setVisibility(second ? View.VISIBLE : View.GONE);
		secondBar.setVisibility(second ? View.VISIBLE : View.GONE);
	}

	/**
	 * The sync library's style types, which have the same names.
	 */
	public void setStyleType(SyncMetadata.StyleType styleType) {
		setStyleType(StyleType.valueOf(styleType.name()));
	}

	public void hideSpinner() {
		spinner.setVisibility(View.GONE);
	}

	@Override
	public void setMessage(CharSequence message) {
		setDescription(message == null ? null : message.toString());
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
		descriptionView.setText(description);
	}

	public boolean isWarring() {
		return warring;
	}

	/**
	 * A warning shows the description in red.
	 */
	public void setWarring(boolean warring) {
		this.warring = warring;
		descriptionView.setTextColor(warring ? Color.RED : secondTitleView.getCurrentTextColor());
	}

	public void setFirstMax(double firstMax) {
		this.firstMax = firstMax;
		updateProgress();
	}

	public void setFirstProgress(double firstProgress) {
		this.firstProgress = firstProgress;
		updateProgress();
	}

	public void setSecondTitle(String secondTitle) {
		secondTitleView.setText(secondTitle);
	}

	public void setSecondMax(double secondMax) {
		this.secondMax = secondMax;
		updateProgress();
	}

	public void setSecondProgress(double secondProgress) {
		this.secondProgress = secondProgress;
		updateProgress();
	}

	/**
	 * The bars count in thousandths of their maximum; a maximum of 0 shows an empty bar.
	 */
	private void updateProgress() {
		firstBar.setMax(1000);
		firstBar.setProgress(firstMax > 0 ? (int) (1000 * Math.min(firstProgress, firstMax) / firstMax) : 0);
		secondBar.setMax(1000);
		secondBar.setProgress(secondMax > 0 ? (int) (1000 * Math.min(secondProgress, secondMax) / secondMax) : 0);
	}
}
