/*
 * Shows a system message whose body is HTML. setupView starts FindSysMsgTask, which runs on a
 * background thread. It finds the item by the local id or the job id from the intent, then
 * converts the content to styled text, downloading each embedded image through imageGetter.
 * onPostExecute then calls initView on the UI thread to set the title and the styled content and
 * to make links clickable. sysMsgItem and sysMsgContent carry the results from the background step
 * to the UI step.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;

import java.net.URL;

public class SysMsgInfoViewAdapter extends ViewAdapter<SysMsgInfoViewAdapter.SysMsgInfoViewModel>{
	private static final Log logger = Log.build(SysMsgInfoViewAdapter.class);
	public SysMsgItem sysMsgItem;
	public SysMsgManager sysMsgManager;
	ToastTool toast;
	/**
	 * Styled text built from the item's HTML. It is written in doInBackground and read in
	 * initView, which runs after it.
	 */
	private CharSequence sysMsgContent;
	/**
	 * Called by Html.fromHtml for each img tag. FindSysMsgTask calls that on a background thread, so
	 * each image is downloaded synchronously there. When the stream cannot be opened, null is returned.
	 * When decoding yields nothing, a failure icon is used instead. Bounds are set to the
	 * intrinsic size because Html needs bounds set to draw the drawable.
	 */
	final Html.ImageGetter imageGetter = new Html.ImageGetter() {
		  @Override
		  public Drawable getDrawable(String source) {
		   Drawable drawable = null;
		   URL url;
		   try {
		    url = new URL(source);
		    drawable = Drawable.createFromStream(url.openStream(), "");
		   } catch (Exception e) {
		    e.printStackTrace();
		    return null;
		   }
		   if (drawable == null) {
		    drawable = getActivity().getResources().getDrawable(R.drawable.icon_load_fail);
		   }
		   drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		   return drawable;
		  }
		 };
	/**
	 * Only sets up helpers. Nothing is loaded until setupView is called, after doSetup has found
	 * the views.
	 */
	public SysMsgInfoViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toast = ToastTool.getToast(activity);
		sysMsgManager = CoreManagerFactory.getInstance().getSysMsgManager();
	}

	@Override
	protected SysMsgInfoViewModel doSetup() {
		Activity activity = getActivity();
		// setContentView has to come before the findViewById lookups, or they find no views.
		activity.setContentView(R.layout.sysmsg_info_activity);
		SysMsgInfoViewModel model = new SysMsgInfoViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setTitleText((TextView) activity.findViewById(R.id.sysmsg_info_title));
		model.setContentText((TextView) activity.findViewById(R.id.sysmsg_info_content));
		model.getHeaderView().setMiddleView("消息中心");
		return model;
	}
	
	public void setupView() {
		new FindSysMsgTask().execute();
	}
	
	private void initView() {
		// 初始化view
		if (sysMsgItem == null) {
			return;
		}
		getModel().getTitleText().setText(sysMsgItem.getTitle());
		// The content was rendered from HTML by FindSysMsgTask in the background.
		getModel().getContentText().setText(sysMsgContent);
		// LinkMovementMethod lets the user follow the link spans that fromHtml builds from anchor
		// tags.
		getModel().getContentText().setMovementMethod(LinkMovementMethod.getInstance());
	}
	private void createSysMsgItem() {		
		// Both ids start at 0, so a missing bundle leaves sysMsgItem unset.
		int sysMsgId = 0;
		int sysMsgJobId = 0;
		Bundle bundle = getActivity().getIntent().getExtras();
		if(null != bundle) {
			sysMsgId = bundle.getInt("extra_sysmsg_id",0);
			// The job id is read as a long and cast to int, which keeps only the low 32 bits of
			// larger values. A missing key reads as 0.
			sysMsgJobId = (int)bundle.getLong("extra_sysmsg_job_id");
			// A nonzero local id takes priority; otherwise the lookup goes by job id.
			if(sysMsgId != 0) {
				sysMsgItem = sysMsgManager.findSysMsgItemById(sysMsgId);
			}else {
				sysMsgItem = sysMsgManager.findSysMsgItemByJobId(sysMsgJobId);
			}
		}
	}
	private class FindSysMsgTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected Object doInBackground(Object... params) {
			createSysMsgItem();
			if (sysMsgItem != null) {
				// fromHtml runs here rather than in initView because imageGetter downloads each
				// image synchronously. No tag handler is passed, so tags fromHtml does not know
				// get its default handling.
				sysMsgContent = Html.fromHtml(sysMsgItem.getContent(), imageGetter, null);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Object obj) {
			super.onPostExecute(obj);
			initView();
		}
	}
	
	/**
	 * Holds the header, title and content views that doSetup looks up.
	 */
	public static class SysMsgInfoViewModel extends ViewModel {
		private HeaderView headerView;

		private TextView titleText;

		private TextView contentText;
		

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public TextView getTitleText() {
			return titleText;
		}

		public void setTitleText(TextView titleText) {
			this.titleText = titleText;
		}

		public TextView getContentText() {
			return contentText;
		}

		public void setContentText(TextView contentText) {
			this.contentText = contentText;
		}

	}
}
