/*
 * Shows the detail screen of one system message. setupView reads the local id and the job id from
 * the launching intent, then starts FindSysMsgTask. That task looks up the stored item off the UI
 * thread, marks it read, and hands back to initView, which sets visibility, text and images by
 * message type. ReadAmountTask, started right after, sends a type 1 read-amount request for the
 * job id. When it finishes it starts CheckReadCountTask, which fetches a type 2 amount and shows
 * it in the count text. The two ids and sysMsgItem are fields shared by these background tasks and
 * the UI-thread callbacks.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SysMsgManager;
import com.evlevio.pim.core.model.SysMsgItem;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;

import dalvavex.proto.message.ReadAmountProto;

import java.util.Date;

public class SysMsgDetailViewAdapter extends ViewAdapter<SysMsgDetailViewAdapter.SysMsgDetailViewModel>{
	
	private static final Log logger = Log.build(SysMsgDetailViewAdapter.class);
	public SysMsgItem sysMsgItem;
	/**
	 * Pattern of the stored start and end date strings; setStartTimeText and setEndTimeView both
	 * parse with it.
	 */
	private String format = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Local id and job id of the message, where 0 means not given. createId reads them from the
	 * intent, and createSysMsgItem fills in whichever one was 0 from the stored record.
	 */
	public int sysMsgId = 0;
	public int sysMsgJobId = 0;
	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
	private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
	/**
	 * Set by createNoPic to the placeholder bitmap scaled against the screen width.
	 */
	private Bitmap noPicture = null;
	protected SysMsgManager sysMsgManager = CoreManagerFactory.getInstance().getSysMsgManager();
	ToastTool toastTool;
	ImageCacheManager imageCacheManager;
	private Runner checkReadCountTask;
	public Runner  findSysMsgTask;
	public Runner readAmountTask;

	/**
	 * Only stores the toast helper and the image cache; the views exist after doSetup, and data is
	 * loaded only when setupView is called.
	 */
	public SysMsgDetailViewAdapter(Activity activity,Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
		imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();
	}

	@Override
	protected SysMsgDetailViewModel doSetup() {
		Activity activity = getActivity();
        // setContentView has to run before the findViewById calls below, or they find no views.
        activity.setContentView(R.layout.sysmsg_detail_activity);
        SysMsgDetailViewModel model = new SysMsgDetailViewModel();
        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setTitleText((TextView)activity.findViewById(R.id.sysmsg_detail_title_text));
        model.setTitleImg((ImageView)activity.findViewById(R.id.sysmsg_detail_title_img));
        model.setEndTimeText((TextView)activity.findViewById(R.id.sysmsg_end_time));
        model.setCountText((TextView)activity.findViewById(R.id.sysmsg_read_count));
        model.setContentText((TextView)activity.findViewById(R.id.sysmsg_detail_content_text));
        model.setContentImg1((ImageView)activity.findViewById(R.id.sysmsg_detail_content_img1));
        model.setContentImg2((ImageView)activity.findViewById(R.id.sysmsg_detail_content_img2));
        model.setContentImg3((ImageView)activity.findViewById(R.id.sysmsg_detail_content_img3));
        model.setDetailText((TextView)activity.findViewById(R.id.sysmsg_detail_text));
        model.getHeaderView().setMiddleView("消息详情");
        return  model;
	}
	
	public void setupView(Context context) {
		// createId must run before the tasks start, because both background tasks read sysMsgId
		// and sysMsgJobId.
		createId();
		createNoPic(getActivity());
		// 创建sysMsgItem
		new FindSysMsgTask().execute();
		// ReadAmountTask reads sysMsgJobId, which FindSysMsgTask may fill in. execute() uses the
		// default serial executor, so the first task's background work completes before this one's
		// begins.
		new ReadAmountTask().execute();
	}
	
	/**
	 * Runs on the UI thread from FindSysMsgTask.onPostExecute. When no item was found it does
	 * nothing, so the layout's own visibility and text stay in place.
	 */
	private void initView(Context context) {
		// 根据消息类型隐藏部分views
		if(null != sysMsgItem) {
			// Text type hides all images; single image shows the title image and the first content
			// image; multiple image shows all three. A type that matches no case leaves every view
			// as the layout declares it.
			switch (sysMsgItem.getMsgType()) {
			case SysMsgItem.TEXT_TYPE:
				getModel().getTitleText().setVisibility(View.VISIBLE);
				getModel().getTitleImg().setVisibility(View.GONE);
				getModel().getContentImg1().setVisibility(View.GONE);
				getModel().getContentImg2().setVisibility(View.GONE);
				getModel().getContentImg3().setVisibility(View.GONE);
				break;
			case SysMsgItem.SINGLE_IMG_TYPE:
				getModel().getTitleText().setVisibility(View.VISIBLE);
				getModel().getTitleImg().setVisibility(View.VISIBLE);
				getModel().getContentImg1().setVisibility(View.VISIBLE);
				getModel().getContentImg2().setVisibility(View.GONE);
				getModel().getContentImg3().setVisibility(View.GONE);
				break;
			case SysMsgItem.MULTIPLE_IMG_TYPE:
				getModel().getTitleText().setVisibility(View.VISIBLE);
				getModel().getTitleImg().setVisibility(View.VISIBLE);
				getModel().getContentImg1().setVisibility(View.VISIBLE);
				getModel().getContentImg2().setVisibility(View.VISIBLE);
				getModel().getContentImg3().setVisibility(View.VISIBLE);
				break;
			}
			
			// 根据URL 决定显示后者隐藏 URL
			if(StringUtils.isBlank(sysMsgItem.getUrlDetail())) {
				getModel().getDetailText().setVisibility(View.GONE);
			}else {
				getModel().getDetailText().setVisibility(View.VISIBLE);
			}
			
			// 显示活动时间
			setStartTimeText(sysMsgItem.getStartDate());
			
		}
		
		// 初始化view
		if(null != sysMsgItem) {
			// Title and content are set only when non-blank, so a blank value keeps whatever text
			// the layout holds.
			if(StringUtils.isNotBlank(sysMsgItem.getTitle())) {
				getModel().getTitleText().setText(sysMsgItem.getTitle());
			}
			
			if(StringUtils.isNotBlank(sysMsgItem.getContent())) {
				getModel().getContentText().setText(sysMsgItem.getContent());
			}
			
			// Each image URL goes to the cache loader together with its ImageView. A blank URL
			// leaves that view unloaded, even if the switch above made it visible.
			if(StringUtils.isNotBlank(sysMsgItem.getImgTitleUrl())) {
				imageCacheManager.getCacheImageLoader().DisplayImage(sysMsgItem.getImgTitleUrl(), getModel().getTitleImg(), false);
			}
			
			if(StringUtils.isNotBlank(sysMsgItem.getImgContentUrl1())) {
				imageCacheManager.getCacheImageLoader().DisplayImage(sysMsgItem.getImgContentUrl1(), getModel().getContentImg1(), false);
			}
			if (StringUtils.isNotBlank(sysMsgItem.getImgContentUrl2())) {
				imageCacheManager.getCacheImageLoader().DisplayImage(sysMsgItem.getImgContentUrl2(), getModel().getContentImg2(), false);
			}
			if (StringUtils.isNotBlank(sysMsgItem.getImgContentUrl3())) {
				imageCacheManager.getCacheImageLoader().DisplayImage(sysMsgItem.getImgContentUrl3(), getModel().getContentImg3(), false);
			}
		}
		
	}
	
	// 创建没有图片时的默认图
	private void createNoPic(Context context) {
		// Decodes the placeholder drawable, then passes the screen width in pixels to
		// BitmapUtils.thumbnail.
		noPicture = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_no_picture);
		int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
		noPicture = BitmapUtils.thumbnail(noPicture, deviceWidth);
	}
	/**
	 * Parses startDateStr with the stored pattern and shows only the day part, as year/month/day
	 * separated by slashes. A null or empty string falls back to the current date.
	 */
	public void setStartTimeText(String startDateStr) {
		Date endDate = new Date();

		if(StringUtils.isNotEmpty(startDateStr)) {
			endDate = DateUtils.parse(format, startDateStr);
		}
		
		String showTimeStr = DateUtils.format(endDate, "yyyy/MM/dd");
		getModel().getEndTimeText().setText(showTimeStr);		
	}
	
	/**
	 * Compares the parsed end date with the current time in milliseconds. A date already past
	 * shows the expired label; otherwise the deadline prefix is shown with the formatted date.
	 * sysMsgItem must be non-null when this is called.
	 */
	private void setEndTimeView(Context context) {
		Date endDate = DateUtils.parse(format, sysMsgItem.getEndDate());
		Date nowDate = new Date();
		
		if(endDate.getTime() < nowDate.getTime()) {
			getModel().getEndTimeText().setText("活动已过期");
		}else {
			getModel().getEndTimeText().setText("截止: " + DateUtils.format(endDate, "yyyy/MM/dd/"));
		}
	}
	
	private void setupCountView(String count) {
		// The read suffix is appended straight after the number, so a count of 12 displays as
		// 12已阅读.
		getModel().getCountText().setText(count + "已阅读");
	}
	
	private void createId() {
		// With no extras both ids stay 0. A missing job id key also reads as 0, which is getInt's
		// default.
		Bundle bundle = getActivity().getIntent().getExtras();
		if (null != bundle) {
			sysMsgId = bundle.getInt("extra_sysmsg_id", 0);
			sysMsgJobId = bundle.getInt("extra_sysmsg_job_id");
		}
	}
	
	/**
	 * Runs on a background thread. Whichever id was given is used for the lookup, and the other id
	 * is filled in from the record found, so later server calls use the job id. When no record is
	 * found, sysMsgItem stays null and the given id is kept. Marking the message read always uses
	 * the local id.
	 */
	private void createSysMsgItem() {
		if (sysMsgId != 0) {
			sysMsgItem = sysMsgManager.findSysMsgItemById(sysMsgId);
			if (null != sysMsgItem) {
				sysMsgJobId = sysMsgItem.getJobServerId();
			}
		} else {
			sysMsgItem = sysMsgManager.findSysMsgItemByJobId(sysMsgJobId);
			if (null != sysMsgItem) {
				sysMsgId = sysMsgItem.getId(); 
			}
		}

		sysMsgManager.updateReadTypeById(sysMsgId);
	}
	
	public void executeView() {
	}
	
	/**
	 * Runs createSysMsgItem off the UI thread because it queries and updates the store.
	 * onPostExecute then runs initView on the UI thread.
	 */
	class FindSysMsgTask extends AsyncTask<Object, Object, Object> {
		@Override
		protected Object doInBackground(Object ... params) {
			createSysMsgItem();
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			initView(getActivity());
		}
	}
	
	class CheckReadCountTask extends AsyncTask<Object, Object, Integer> {
		@Override
		protected Integer doInBackground(Object ... params) {
			// count stays 0 when the device is offline, when the response or its body is null, or
			// when the request throws. In each of these cases the screen shows 0 as the read
			// amount.
			int count = 0;
			if (Connection.getInstance(getActivity()).isConnected()) {
				try {
				    int type = 2;
					// Request type 2, sent with the job id that createSysMsgItem resolved.
					SyncResponse<ReadAmountProto.ReadAmountResponse> response = syncAndroidDeviceManager.getReadAmountResponse(sysMsgJobId, type);
					if(null != response && null != response.getBody()) {
						count = response.getBody().getAmount();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return count;
		}
		
		@Override
		protected void onPostExecute(Integer count) {
			super.onPostExecute(count);
			// Runs on the UI thread, so it can write to the count view directly.
			setupCountView(String.valueOf(count));
		}
	}
	
	/**
	 * Sends a type 1 read-amount request for the job id. What reaches the screen comes only
	 * through CheckReadCountTask, which onPostExecute starts whether or not this request
	 * succeeded.
	 */
	class ReadAmountTask extends AsyncTask<Object, Object, Object> {
		@Override
		protected Object doInBackground(Object ... params) {
			if(Connection.getInstance(getActivity()).isConnected()) {
				try {
				    int type = 1;
					SyncResponse<ReadAmountProto.ReadAmountResponse> readAmountResponse1 = syncAndroidDeviceManager.getReadAmountResponse(sysMsgJobId, type);
					if(null != readAmountResponse1 && null != readAmountResponse1.getBody()) {
						readAmountResponse1.getBody().getAmount();
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Starting the count task here makes the type 2 request run only after the type 1
			// request has completed or failed.
			new CheckReadCountTask().execute();
		}
	}

	/**
	 * Holds the views found in doSetup. The Bitmap and resource-id overloads of setTitleImg and
	 * setContentImg1 to setContentImg3 draw into the ImageView already stored. They may be called
	 * only after the ImageView setter has run.
	 */
	public static class SysMsgDetailViewModel extends ViewModel {

		private HeaderView headerView;

		private TextView detailText;

		private TextView titleText;
		private ImageView titleImg;
		private TextView endTimeText;
		private TextView countText;

		private TextView contentText;
		private ImageView contentImg1;
		private ImageView contentImg2;
		private ImageView contentImg3;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public TextView getDetailText() {
			return detailText;
		}

		public void setDetailText(TextView detailText) {
			this.detailText = detailText;
		}

		public TextView getTitleText() {
			return titleText;
		}

		public void setTitleText(TextView titleText) {
			this.titleText = titleText;
		}

		public ImageView getTitleImg() {
			return titleImg;
		}

		public void setTitleImg(ImageView titleImg) {
			this.titleImg = titleImg;
		}
		
		public void setTitleImg(Bitmap img) {
			this.titleImg.setImageBitmap(img);
		}
		
		public void setTitleImg(int resID) {
			this.titleImg.setImageResource(resID);
		}

		public TextView getEndTimeText() {
			return endTimeText;
		}

		public void setEndTimeText(TextView endTimeText) {
			this.endTimeText = endTimeText;
		}

		public TextView getCountText() {
			return countText;
		}

		public void setCountText(TextView countText) {
			this.countText = countText;
		}

		public TextView getContentText() {
			return contentText;
		}

		public void setContentText(TextView contentText) {
			this.contentText = contentText;
		}

		public ImageView getContentImg1() {
			return contentImg1;
		}

		public void setContentImg1(ImageView contentImg1) {
			this.contentImg1 = contentImg1;
		}
		
		public void setContentImg1(Bitmap bitmap) {
			this.contentImg1.setImageBitmap(bitmap);
		}
		
		public void setContentImg1(int resID) {
			this.contentImg1.setImageResource(resID);
		}

		public ImageView getContentImg2() {
			return contentImg2;
		}

		public void setContentImg2(ImageView contentImg2) {
			this.contentImg2 = contentImg2;
		}
		
		public void setContentImg2(Bitmap bitmap) {
			this.contentImg2.setImageBitmap(bitmap);
		}
		
		public void setContentImg2(int resID) {
			this.contentImg2.setImageResource(resID);
		}

		public ImageView getContentImg3() {
			return contentImg3;
		}

		public void setContentImg3(ImageView contentImg3) {
			this.contentImg3 = contentImg3;
		}
		
		public void setContentImg3(Bitmap bitmap) {
			this.contentImg3.setImageBitmap(bitmap);
		}
		
		public void setContentImg3(int resID) {
			this.contentImg3.setImageResource(resID);
		}

	}

}
