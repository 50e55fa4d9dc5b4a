/*
 * Binds the reminder popup layout to a model of three text views: the message display, plus two
 * text views that serve as call and cancel controls. doSetup sets the content view first and then
 * looks up each id, so the lookups find widgets from this layout.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

public class RemindPopViewAdapter extends ViewAdapter<RemindPopViewAdapter.PopViewModel> {

	public RemindPopViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}
	
	@Override
	protected PopViewModel doSetup() {
		Activity activity=this.getActivity();
		// This must run before the lookups below; without it, findViewById has no inflated layout
		// to search and returns null.
		activity.setContentView(R.layout.remind_pop_activity);
		PopViewModel viewModel=new PopViewModel();
		viewModel.setDisplayText((TextView)activity.findViewById(R.id.text_dispaly));
		viewModel.setCallBtn((TextView)activity.findViewById(R.id.text_call));
		viewModel.setCancelBtn((TextView)activity.findViewById(R.id.text_cancel));
		return viewModel;
	}
	 public static class PopViewModel extends ViewModel {
		 private TextView displayText;
		 private TextView cancelBtn;
		 private TextView callBtn;
		 public TextView getDisplayText() {
			return displayText;
		}
		public void setDisplayText(TextView displayText) {
			this.displayText = displayText;
		}
		public TextView getCancelBtn() {
			return cancelBtn;
		}
		public void setCancelBtn(TextView cancelBtn) {
			this.cancelBtn = cancelBtn;
		}
		public TextView getCallBtn() {
			return callBtn;
		}
		public void setCallBtn(TextView callBtn) {
			this.callBtn = callBtn;
		}
	 }

}
