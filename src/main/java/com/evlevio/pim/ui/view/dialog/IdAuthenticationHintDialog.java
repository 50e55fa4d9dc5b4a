/*
 * Builds an ID-authentication hint as a separate Dialog held inside this Dialog subclass.
 * Container.build creates that inner Dialog with the translucent style and inflates the hint
 * layout. It caches the title, close image and submit button, then sets the layout as the inner
 * dialog's content. Callers show the dialog returned by getDialog and attach behaviour to the
 * views from getContainer.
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

public class IdAuthenticationHintDialog extends  Dialog {
	private Context context;
	private Dialog dialog = null;
	private Container container;

	public IdAuthenticationHintDialog(Context context, int theme) {
		// The theme argument is not used; the style is always dialog_translucent.
		super(context, R.style.dialog_translucent);
		this.context = context;
		this.container = new Container().build();
	}

	public IdAuthenticationHintDialog(Context context) {
		// The delegated constructor has already built a Container, and building again here
		// replaces both container and dialog. getDialog therefore returns the second inner dialog.
		// The no-title feature applies to this outer dialog only.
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
	 * Non-static inner class: build writes the outer dialog field, so each build replaces what
	 * getDialog returns.
	 */
	public class Container {
		private TextView idAuthenticationTitleText;
		private ImageView idAuthenticationCloseImage;
		private Button idAuthenticationButton;
		

		public Container build() {
			dialog = new Dialog(context, R.style.dialog_translucent);
			LayoutInflater inflater = LayoutInflater.from(context);
			View dialogView = inflater.inflate(R.layout.id_authentication_hint_dialog, null);

			idAuthenticationTitleText = (TextView) dialogView.findViewById(R.id.id_authentication_hint_title);
			idAuthenticationCloseImage = (ImageView) dialogView.findViewById(R.id.id_authentication_hint_close);
			idAuthenticationButton = (Button)dialogView.findViewById(R.id.id_authentication_submit_button);
			
			dialog.setContentView(dialogView);
			return this;
		}

		public TextView getIdAuthenticationTitleText() {
			return idAuthenticationTitleText;
		}

		/**
		 * Each setter replaces only the cached reference, not the view shown in the layout.
		 */
		public void setIdAuthenticationTitleText(
				TextView idAuthenticationTitleText) {
			this.idAuthenticationTitleText = idAuthenticationTitleText;
		}

		public ImageView getIdAuthenticationCloseImage() {
			return idAuthenticationCloseImage;
		}

		public void setIdAuthenticationCloseImage(
				ImageView idAuthenticationCloseImage) {
			this.idAuthenticationCloseImage = idAuthenticationCloseImage;
		}

		public Button getIdAuthenticationButton() {
			return idAuthenticationButton;
		}

		public void setIdAuthenticationButton(Button idAuthenticationButton) {
			this.idAuthenticationButton = idAuthenticationButton;
		}


	}

}
