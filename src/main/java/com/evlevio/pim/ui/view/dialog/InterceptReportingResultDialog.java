/*
 * Builds an intercept-reporting result window as a separate Dialog held by this Dialog subclass.
 * Container.build creates the inner Dialog with the translucent style and inflates the result
 * layout. It caches seven views: title, close image, result image, result text, hint text, close
 * button and retry button. It then makes the layout the inner dialog's content. Callers show
 * getDialog() and fill in or wire the views from getContainer; nothing here sets text, images or
 * click handling.
 */
package com.evlevio.pim.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;

public class InterceptReportingResultDialog extends  Dialog {
	private Context context;
	private Dialog dialog = null;
	private Container container;

	public InterceptReportingResultDialog(Context context, int theme) {
		// The theme argument is not used; the style is fixed to dialog_translucent.
		super(context, R.style.dialog_translucent);
		this.context = context;
		this.container = new Container().build();
	}

	public InterceptReportingResultDialog(Context context) {
		// The delegated constructor already builds a Container, and building again here replaces
		// both container and dialog. getDialog therefore returns the second inner dialog, and the
		// no-title feature affects only this outer dialog.
		this(context, R.style.dialog_translucent);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		this.container = new Container().build();
	}

	public Dialog getDialog() {
		return this.dialog;
	}

	public Container getContainer() {
		return this.container;
	}

	/**
	 * Non-static inner class: build writes the outer dialog field, so each build replaces the
	 * dialog that getDialog returns.
	 */
	public class Container {
		private TextView interceptReportingTitleText;
		private ImageView interceptReportingCloseImage;
		private ImageView interceptReportingResultImage;
		private TextView interceptReportingResultText;
		private TextView interceptReportingHintText;
		private Button interceptReportingCloseButton;
		private Button interceptReportingRetryButton;

		public Container build() {
			dialog = new Dialog(context, R.style.dialog_translucent);
			LayoutInflater inflater = LayoutInflater.from(context);
			View dialogView = inflater.inflate(R.layout.intercept_reporting_result_dialog, null);

			// Views are looked up on the inflated tree before it becomes content; an id absent
			// from the layout leaves that field null.
			interceptReportingTitleText = (TextView) dialogView.findViewById(R.id.intercept_reporting_title);
			interceptReportingCloseImage = (ImageView) dialogView.findViewById(R.id.intercept_reporting_close);
			interceptReportingResultImage = (ImageView)dialogView.findViewById(R.id.intercept_reporting_result_image);
			interceptReportingResultText = (TextView) dialogView.findViewById(R.id.intercept_reporting_result_text);
			interceptReportingHintText = (TextView) dialogView.findViewById(R.id.intercept_reporting_hint_text);
			interceptReportingCloseButton = (Button)dialogView.findViewById(R.id.intercept_reporting_close_button);
			interceptReportingRetryButton = (Button)dialogView.findViewById(R.id.intercept_reporting_retry_button);
			
			dialog.setContentView(dialogView);
			return this;
		}

		public TextView getInterceptReportingTitleText() {
			return interceptReportingTitleText;
		}

		/**
		 * Each setter swaps only the cached reference. The layout keeps showing the original view,
		 * while later getter calls return the replacement.
		 */
		public void setInterceptReportingTitleText(
				TextView interceptReportingTitleText) {
			this.interceptReportingTitleText = interceptReportingTitleText;
		}

		public ImageView getInterceptReportingCloseImage() {
			return interceptReportingCloseImage;
		}

		public void setInterceptReportingCloseImage(
				ImageView interceptReportingCloseImage) {
			this.interceptReportingCloseImage = interceptReportingCloseImage;
		}

		public ImageView getInterceptReportingResultImage() {
			return interceptReportingResultImage;
		}

		public void setInterceptReportingResultImage(
				ImageView interceptReportingResultImage) {
			this.interceptReportingResultImage = interceptReportingResultImage;
		}

		public TextView getInterceptReportingResultText() {
			return interceptReportingResultText;
		}

		public void setInterceptReportingResultText(
				TextView interceptReportingResultText) {
			this.interceptReportingResultText = interceptReportingResultText;
		}

		public TextView getInterceptReportingHintText() {
			return interceptReportingHintText;
		}

		public void setInterceptReportingHintText(
				TextView interceptReportingHintText) {
			this.interceptReportingHintText = interceptReportingHintText;
		}

		public Button getInterceptReportingCloseButton() {
			return interceptReportingCloseButton;
		}

		public void setInterceptReportingCloseButton(
				Button interceptReportingCloseButton) {
			this.interceptReportingCloseButton = interceptReportingCloseButton;
		}

		/**
		 * The retry and close buttons get no listeners here, so the caller attaches them before
		 * showing the dialog.
		 */
		public Button getInterceptReportingRetryButton() {
			return interceptReportingRetryButton;
		}

		public void setInterceptReportingRetryButton(
				Button interceptReportingRetryButton) {
			this.interceptReportingRetryButton = interceptReportingRetryButton;
		}

	}

}
