/*
 * Adapter for an NFC help screen. doSetup inflates the layout, collects the header, the
 * write-contact section and its button into an NfcCourseVewModle, and sets the header title.
 * setupView then reads the launching intent and shows the write-contact section for only one
 * caller value. It reaches the views through getModel(), so it relies on the model built in
 * doSetup.
 */
package com.evlevio.pim.ui.view.nfc;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;

public class NfcCourseViewAdapter extends ViewAdapter<NfcCourseViewAdapter.NfcCourseVewModle> {
	private static final Log logger = Log.build(NfcCourseViewAdapter.class);

	/**
	 * Caller code taken from the intent's FROM extra; 0 when the extra is absent.
	 */
	private int from = 0;// 从哪个界面打开

	ToastTool toastTool;

	public NfcCourseViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}
	
	@Override
	protected NfcCourseVewModle doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.nfc_course_view_activity);
		NfcCourseVewModle model = new NfcCourseVewModle();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setWriteContactToNfcLayout((LinearLayout) activity.findViewById(R.id.write_contact_to_nfc_layout));
		model.setWriteContactToNfcBtn((Button) activity.findViewById(R.id.write_contact_to_nfc_button));
		model.getHeaderView().setMiddleView(activity.getResources().getString(R.string.nfc_course_header_view_title));
		return model;
	}

	/**
	 * Only FROM equal to 1 makes the write-contact section visible. A value of 0, a missing extra
	 * or any other value hides it with GONE, so it takes up no space.
	 */
	public void setupView(Context context)
	{
		//从哪个界面打开
		from = getActivity().getIntent().getIntExtra("FROM", 0);
		
		//显示nfc写入联系人按钮
		if(from == 1)
			getModel().getWriteContactToNfcLayout().setVisibility(View.VISIBLE);
		else
			getModel().getWriteContactToNfcLayout().setVisibility(View.GONE);
	}
	
	/**
	 * Holder for the views found in doSetup; its fields stay null until those setters run.
	 */
	public static class NfcCourseVewModle extends ViewModel {

		private HeaderView headerView;
		private LinearLayout writeContactToNfcLayout;
		private Button writeContactToNfcBtn;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public LinearLayout getWriteContactToNfcLayout() {
			return writeContactToNfcLayout;
		}

		public void setWriteContactToNfcLayout(LinearLayout writeContactToNfcLayout) {
			this.writeContactToNfcLayout = writeContactToNfcLayout;
		}

		public Button getWriteContactToNfcBtn() {
			return writeContactToNfcBtn;
		}

		public void setWriteContactToNfcBtn(Button writeContactToNfcBtn) {
			this.writeContactToNfcBtn = writeContactToNfcBtn;
		}
	}
}
