/*
 * Sets up a static NFC explanation screen. doSetup inflates its layout and binds the header view
 * and two text views, one for the message and one for the hint, into the nested view model for the
 * caller to fill.
 */
package com.evlevio.pim.ui.adapter.setting.nfc;

import android.app.Activity;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class NfcOperationExplainViewAdapter extends ViewAdapter<NfcOperationExplainViewAdapter.NfcOperationExplainViewModel> {

	public NfcOperationExplainViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	/**
	 * Called through the ViewAdapter base. Each findViewById result is null if the layout lacks
	 * that id, and the model stores it without a check.
	 */
	@Override
	protected NfcOperationExplainViewModel doSetup() {
		Activity activity = getActivity();

		activity.setContentView(R.layout.nfc_operation_explain_layout);
		NfcOperationExplainViewModel model = new NfcOperationExplainViewModel();

		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setNfcOperationExplainMessageText((TextView) activity.findViewById(R.id.txt_nfc_operation_explain_message));
		model.setNfcOperationExplainHintText((TextView) activity.findViewById(R.id.txt_nfc_operation_explain_hint));
		return model;
	}

	/**
	 * Holds the three views bound in doSetup. This class sets no text on them.
	 */
	public static class NfcOperationExplainViewModel extends ViewModel {
		private HeaderView headerView;
		private TextView nfcOperationExplainMessageText;
		private TextView nfcOperationExplainHintText;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public TextView getNfcOperationExplainMessageText() {
			return nfcOperationExplainMessageText;
		}

		public void setNfcOperationExplainMessageText(TextView nfcOperationExplainMessageText) {
			this.nfcOperationExplainMessageText = nfcOperationExplainMessageText;
		}

		public TextView getNfcOperationExplainHintText() {
			return nfcOperationExplainHintText;
		}

		public void setNfcOperationExplainHintText(TextView nfcOperationExplainHintText) {
			this.nfcOperationExplainHintText = nfcOperationExplainHintText;
		}

	}

}
