/*
 * Shows a detail screen for one app item, looked up by an id taken from the launching intent in
 * the shared AppCacheManage cache. doSetup inflates the layout and stores its views in an
 * AppInfoModel. initView then fills the header, the top block (logo, name, company, size, star
 * rating, install button), the description and a horizontal row of screenshots. The install
 * button's label, colours and click action follow the item's InstallType: a click can start a
 * download through StorageDownloadAppSupport, open the package installer, or do nothing. The
 * cache's set of downloading ids keeps the same app from being downloaded twice, and initView
 * relies on the views that doSetup stored in the model.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.FoundAppListItem;
import com.evlevio.pim.foundation.lang.model.FoundAppListItem.InstallType;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.BitmapUtils;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.evlevio.pim.ui.model.AppCacheManage;
import com.evlevio.pim.ui.utils.StorageDownloadAppSupport;
import com.evlevio.pim.ui.utils.StorageWriteSupport;
import com.evlevio.pim.ui.view.HeaderView;

import java.io.File;

public class AppInfoViewAdapter extends
		ViewAdapter<AppInfoViewAdapter.AppInfoModel> {
	/**
	 * Item shown on this screen; it stays null when createAppListItem finishes the activity, and
	 * initView then stops before touching any view.
	 */
	private FoundAppListItem appListItem;

	/**
	 * Screen density cached by getPx; -1 means it has not been read yet.
	 */
	private float deviceDs = -1;
	// 图片加载类
	private ImageCacheLoader imageCacheLoader;
	/**
	 * Download helper for the "apps" storage area; refreshView looks in it for "<appName>.apk" to
	 * tell whether an already downloaded APK can be installed.
	 */
	private StorageDownloadAppSupport downloadAppSupport2;
	/**
	 * Shared cache that holds the list items, the ids being downloaded and their progress percent.
	 */
	private AppCacheManage appCacheManage;
	/**
	 * Created on the thread that runs initView, so the download failure callback can post its
	 * button reset back to that thread.
	 */
	private Handler handler;

	public AppInfoViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected AppInfoModel doSetup() {
		// The content view must be set before the findViewById calls, because they only find views
		// from the inflated layout; each cast must match the view type in that layout.
		Activity activity = getActivity();
		activity.setContentView(R.layout.found_app_info_activity);
		AppInfoModel model = new AppInfoModel();
		model.setHeaderViewPanel((HeaderView) activity
				.findViewById(R.id.header_view));
		model.setTopLeftImage((ImageView) activity
				.findViewById(R.id.found_info_top_left_image));
		model.setTopRightText((TextView) activity
				.findViewById(R.id.found_info_top_right_text));
		model.setTopAppNameText((TextView) activity
				.findViewById(R.id.found_info_top_name));
		model.setTopDvlpNameText((TextView) activity
				.findViewById(R.id.found_info_dvlp_name));
		model.setXinImage1((ImageView) activity
				.findViewById(R.id.found_info_xin1));
		model.setXinImage2((ImageView) activity
				.findViewById(R.id.found_info_xin2));
		model.setXinImage3((ImageView) activity
				.findViewById(R.id.found_info_xin3));
		model.setXinImage4((ImageView) activity
				.findViewById(R.id.found_info_xin4));
		model.setXinImage5((ImageView) activity
				.findViewById(R.id.found_info_xin5));

		model.setBotContent((TextView) activity
				.findViewById(R.id.found_info_bot_content));
		model.setBotBrightName((TextView) activity
				.findViewById(R.id.found_info_bot_bright_name));
		model.setBotBrightContent((TextView) activity
				.findViewById(R.id.found_info_bot_bright_content));
		model.setScrollLinear((LinearLayout) activity
				.findViewById(R.id.found_info_scroll_linear));
		model.setTopLengthText((TextView) activity
				.findViewById(R.id.found_info_top_length));
		return model;

	}

	public void initView() {
		// The cache and helper are set before createAppListItem because it reads from
		// appCacheManage.
		appCacheManage = AppCacheManage.getInterface();
		downloadAppSupport2 = new StorageDownloadAppSupport("apps");
		handler = new Handler();
		createAppListItem();
		// A null item means the activity is already finishing, so nothing else is bound.
		if (appListItem == null) {
			return;
		}
		setupTopView();
		setupBotView();
		setupListImageView();
		// Sets the header title and hides the header's right-hand view on this screen.
		getModel().getHeaderViewPanel().setMiddleView("详情");
		getModel().getHeaderViewPanel().getRightView()
				.setVisibility(View.INVISIBLE);
	}

	/**
	 * Finishes the activity when there is no intent, the id extra is blank, or the cache has no
	 * item for that id. In each of these cases appListItem stays null.
	 */
	private void createAppListItem() {
		Intent intent = getActivity().getIntent();
		if (intent != null) {
			String id = intent
					.getStringExtra("intent_app_info_id");
			if (StringUtils.isBlank(id)) {
				getActivity().finish();
				return;
			}
			appListItem = appCacheManage.getAppListItem(id);// 这个appListItem 不一定在缓存中
			if (appListItem == null) {
				getActivity().finish();
				return;
			}
			// Registers this screen's install button under the item's info id and records the
			// id-to-info-id mapping in the shared cache.
			appCacheManage.putAppIdAndView(appListItem.getInfoId(),
					getModel().getTopRightText());
			appCacheManage.putAppInfoId(appListItem.getId(),
					appListItem.getInfoId());
		} else {
			getActivity().finish();
		}
	}

	/**
	 * Makes the two highlight views visible and fills the content view with a fixed feature text.
	 */
	private void setAnzhiBrightView() {
		getModel().getBotBrightName().setVisibility(View.VISIBLE);
		getModel().getBotBrightContent().setVisibility(View.VISIBLE);
		getModel()
				.getBotBrightContent()
				.setText(
						"－快捷操作:省去繁琐操作,任何应用下载一触即就.\n－智能化搜索:热词榜和语音搜索功能强大，支持模糊搜索.\n－手机流量优化:自定义式的流量优化功能,更省时,省钱.\n－管理功能:全新管理界面，管理软件更省心.收藏功能心爱软件伴随每次换机。");
	}

	/**
	 * The background step returns nothing; the task only moves the cached image load into
	 * onPostExecute on the UI thread. A blank logo URL starts no task, so the view keeps its
	 * layout image.
	 */
	private void loadImg(final ImageView topLeftImage, FoundAppListItem item) {
		final String logo_url = item.getLogoPictureUrl();
		if (StringUtils.isNotBlank(logo_url)) {
			new AsyncTask<Object, Object, Bitmap>() {
				@Override
				protected void onPostExecute(Bitmap result) {
					super.onPostExecute(result);
					if (StringUtils.isNotEmpty(logo_url)) {
						CoreManagerFactory.getInstance()
								.getImageCacheManager().getCacheImageLoader()
								.DisplayImage(logo_url, topLeftImage, false);
					}
				}

				@Override
				protected Bitmap doInBackground(Object... params) {
					return null;
				}
			}.execute();
		}
	}

	/**
	 * Fills the top block. A positive length is shown with an "M" suffix (12 becomes "12M"); zero
	 * or a negative length hides the size view. It then sets the rating stars and the install
	 * button.
	 */
	private void setupTopView() {
		loadImg(getModel().getTopLeftImage(), appListItem);
		getModel().getTopAppNameText().setText(appListItem.getAppName());
		getModel().getTopDvlpNameText().setText(appListItem.getCompany());
		if (appListItem.getLength() > 0) {
			getModel().getTopLengthText().setText(appListItem.getLength() + "M");
			getModel().getTopLengthText().setVisibility(View.VISIBLE);
		} else {
			getModel().getTopLengthText().setVisibility(View.GONE);
		}

		setupXinView();
		setupInstallView(getModel().getTopRightText(), appListItem);
	}

	/**
	 * Works out the install state and redraws the button. If the package is installed with a
	 * versionName equal to the item's version, the state is INSTALLED; a different version gives
	 * UPGRADE. If the package is not installed but "<appName>.apk" exists, the state is INSTALL
	 * and the file is attached. Otherwise, or when the package name is blank, the state is
	 * DOWNLOAD.
	 */
	private void refreshView() {
		File file = downloadAppSupport2.getFile(appListItem.getAppName() + ".apk");
		if (StringUtils.isNotBlank(appListItem.getPackageName())) {
			PackageInfo pi = DeviceUtils.getInstallPackageInfo(getActivity(), appListItem.getPackageName());
			if (pi != null) {
				if (StringUtils.equals(pi.versionName, appListItem.getInfoVersion())) {
					appListItem.setInstallType(InstallType.INSTALLED);
				} else {
					appListItem.setInstallType(InstallType.UPGRADE);
				}
			} else {
				if (file != null && file.exists()) {
					appListItem.setInstallFile(file);
					appListItem.setInstallType(InstallType.INSTALL);
				} else {
					appListItem.setInstallType(InstallType.DOWNLOAD);
				}
			}
		} else {
			appListItem.setInstallType(InstallType.DOWNLOAD);
		}

		setupInstallView(getModel().getTopRightText(), appListItem);
		// The cached progress replaces the label: 0 shows a waiting text and 37 shows "37%". A
		// null value or 100 keeps the state label. A "%" label also makes the click handler ignore
		// taps.
		Integer tem = appCacheManage.getPercent(appListItem.getId());
		if (tem != null) {
			if (tem == 0) {
				getModel().getTopRightText().setText("等待中");
			} else if (tem > 0 && tem < 100) {
				getModel().getTopRightText().setText(tem + "%");
			}
		}
	}

	private void setupBotView() {
		// The description goes into the lower content view.
		getModel().getBotContent().setText(appListItem.getDescription());
	}

	/**
	 * Adds one image view per thumbnail URL, in list order. A null list adds nothing.
	 */
	private void setupListImageView() {
		if (appListItem.getThumbPictures() != null) {
			for (String url : appListItem.getThumbPictures()) {
				getModel().getScrollLinear().addView(createImageView(url));
			}
		}
	}

	/**
	 * Drawable resources that setupAnzhiImageView adds to the screenshot row.
	 */
	private int[] anzhiPics = { R.drawable.pim_guide4 };

	private void setupAnzhiImageView() {
		for (int pic : anzhiPics) {
			getModel().getScrollLinear().addView(createAnzhiImageView(pic));
		}
	}

	/**
	 * Decodes the drawable and scales it with thumbnail2 to the pixel size of 280dp, using the
	 * same margins as the URL screenshots.
	 */
	private ImageView createAnzhiImageView(int pic) {
		ImageView mImageView = new ImageView(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Margins are 13dp on the left and 12dp at the top and bottom, with no right margin,
		// converted through getPx.
		params.setMargins(getPx(13), getPx(12), 0, getPx(12));
		mImageView.setLayoutParams(params);

		Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(),
				pic);
		bmp = BitmapUtils.thumbnail2(bmp, DeviceUtils.getPx(getActivity(), 280));
		mImageView.setImageBitmap(bmp);
		return mImageView;
	}

	/**
	 * Builds a screenshot view with the same layout as the resource version and hands the URL to
	 * the cached image loader.
	 */
	private ImageView createImageView(String url) {
		ImageView mImageView = new ImageView(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		params.setMargins(getPx(13), getPx(12), 0, getPx(12));
		mImageView.setLayoutParams(params);
		loadImg(mImageView, url);
		return mImageView;
	}

	/**
	 * Reads the density once and then multiplies it in. At density 2.0, 13dp gives 26px; at 1.5
	 * the result 19.5 is truncated to 19.
	 */
	protected int getPx(int dp) {
		if (-1 == deviceDs) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			this.deviceDs = dm.density;
		}
		return (int) (dp * deviceDs);
	}

	/**
	 * Unlike the item overload, this one passes the URL to the loader directly, with no blank
	 * check and no async task.
	 */
	private void loadImg(ImageView topLeftImage, String logo_url) {
		CoreManagerFactory.getInstance()
				.getImageCacheManager().getCacheImageLoader()
				.DisplayImage(logo_url, topLeftImage, false);
	}

	/**
	 * Sets the button's label and colours for the item's state, then sets new touch and click
	 * listeners in place of any earlier ones. A null state returns early and leaves the button as
	 * it was.
	 */
	private void setupInstallView(final TextView rightText,
			final FoundAppListItem listItem) {
		if (listItem.getInstallType() == null) {
			return;
		}
		if (listItem.getInstallType() == InstallType.DOWNLOAD) {
			rightText.setText("下载");
			rightText.setTextColor(Color.parseColor("#ffffff"));
			rightText.setBackgroundResource(R.drawable.found_install_bg_selector);
		} else if (listItem.getInstallType() == InstallType.INSTALL) {
			rightText.setText("安装");
			rightText.setTextColor(Color.parseColor("#ffffff"));
			rightText.setBackgroundResource(R.drawable.found_install_bg_selector);
		} else if (listItem.getInstallType() == InstallType.INSTALLED) {
			rightText.setText("已安装");
			rightText.setTextColor(Color.parseColor("#757575"));
			rightText.setBackgroundColor(Color.parseColor("#ffffff"));
		} else if (listItem.getInstallType() == InstallType.UPGRADE) {
			rightText.setText("升级");
			rightText.setTextColor(Color.parseColor("#f00000"));
			rightText.setBackgroundResource(R.drawable.found_upgrade_bg_selector);
		}
		// For UPGRADE only, the text turns white while pressed and red again on release. Returning
		// false lets the click listener still fire.
		rightText.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (listItem.getInstallType() == InstallType.UPGRADE) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						rightText.setTextColor(Color.parseColor("#ffffff"));
						break;
					case MotionEvent.ACTION_UP:
						rightText.setTextColor(Color.parseColor("#f00000"));
						break;
					}
				}
				return false;
			}
		});
		rightText.setOnClickListener(new OnClickListener() {

			// The state is read when the button is clicked, not when the listener is set, so a
			// later change to listItem takes effect without calling this method again.
			@Override
			public void onClick(View v) {
				// A label ending in "%" means a download is showing progress, so the click is
				// ignored.
				if (StringUtils.endsWith(rightText.getText().toString(), "%")) {
					return;
				}
				// DOWNLOAD and UPGRADE both start a download, but only when the item is not
				// flagged as downloading and its id is not in the shared set. This blocks a second
				// download from this screen or another one. The position argument is a random int
				// from 0 to 9999.
				if (listItem.getInstallType() == InstallType.DOWNLOAD) {
					if (!listItem.getIsDownload()
							&& !appCacheManage.getDownloadAppIds().contains(
									listItem.getId())) {
						createDownloadApp(listItem,
								(int) (Math.random() * 10000), rightText);
					}
				} else if (listItem.getInstallType() == InstallType.INSTALL) {
					createInstallApp(listItem.getInstallFile());
				} else if (listItem.getInstallType() == InstallType.INSTALLED) {
					return;
				} else if (listItem.getInstallType() == InstallType.UPGRADE) {
					if (!listItem.getIsDownload()
							&& !appCacheManage.getDownloadAppIds().contains(
									listItem.getId())) {
						createDownloadApp(listItem,
								(int) (Math.random() * 10000), rightText);
					}
				}
			}
		});
	}

	/**
	 * Opens the APK with the system package viewer as a new task. Any exception shows an "install
	 * failed" toast and prints the stack trace.
	 */
	private void createInstallApp(File file) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
			getActivity().startActivity(i);
		} catch (Exception e) {
			Toast.makeText(getActivity(), "安装失败！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Checks free space first. The download is refused when findSDMemory returns less than the
	 * item length plus 10, so a length of 12 needs at least 22.
	 */
	private void createDownloadApp(final FoundAppListItem listItem,
			int position, final TextView rightText) {
		long freeSDMemory = FileUtils.findSDMemory(getActivity());
		long fileSize = listItem.getLength();
		if (freeSDMemory < (fileSize + 10)) {
			Toast.makeText(getActivity(), "存储空间不足", Toast.LENGTH_SHORT).show();
			return;
		}
		// The flag and the shared id are set before the task starts, so repeated taps fail the
		// checks in onClick. Every callback except percent clears both again.
		listItem.setIsDownload(true);
		appCacheManage.getDownloadAppIds().add(listItem.getId());
		downloadAppSupport2
				.startTask(
						getActivity(),
						listItem.getInfoUrl(),
						listItem.getLogoPictureUrl(),
						listItem.getAppName(),
						position,
						listItem.getId(),
						new StorageWriteSupport.StorageDownloadListener() {

							@Override
							public void success(File file) {
								listItem.setIsDownload(false);
								appCacheManage.getDownloadAppIds().remove(
										listItem.getId());
								listItem.setInstallType(InstallType.INSTALL);
								listItem.setInstallFile(file);
								rightText.setText("安装");
								rightText.setTextColor(Color
										.parseColor("#ffffff"));
								rightText
										.setBackgroundResource(R.drawable.found_install_bg_selector);
								createInstallApp(file);
							}

							@Override
							public void percent(String percent) {
							}

							@Override
							public void failure() {
								listItem.setIsDownload(false);
								appCacheManage.getDownloadAppIds().remove(
										listItem.getId());
								handler.post(new Runnable() {

									@Override
									public void run() {
										setupInstallView(rightText,
												listItem);
									}
								});
							}

							@Override
							public void cancel() {
								listItem.setIsDownload(false);
								appCacheManage.getDownloadAppIds().remove(
										listItem.getId());
							}
						});
	}

	/**
	 * Fills the five star images. Each whole star below the rating is full, and the last one is
	 * full or half depending on the .5 point; the rest are empty. For 3.7, stars 1 to 4 are full
	 * and star 5 is empty. For 4.2, four are full and the fifth is half. A rating of 0 or below
	 * matches no branch, so the images keep their layout defaults.
	 */
	private void setupXinView() {
		float star = appListItem.getStar();
		if (star > 4) {
			getModel().getXinImage1()
					.setImageResource(R.drawable.icon_rating);
			getModel().getXinImage2()
					.setImageResource(R.drawable.icon_rating);
			getModel().getXinImage3()
					.setImageResource(R.drawable.icon_rating);
			getModel().getXinImage4()
					.setImageResource(R.drawable.icon_rating);
			if (star > 4.5) {
				getModel()
						.getXinImage5()
						.setImageResource(R.drawable.icon_rating);
			} else {
				getModel().getXinImage5().setImageResource(
						R.drawable.icon_rating_50);
			}
		} else if (star > 3) {
			getModel().getXinImage1()
					.setImageResource(R.drawable.icon_rating);
			getModel().getXinImage2()
					.setImageResource(R.drawable.icon_rating);
			getModel().getXinImage3()
					.setImageResource(R.drawable.icon_rating);
			if (star > 3.5) {
				getModel()
						.getXinImage4()
						.setImageResource(R.drawable.icon_rating);
			} else {
				getModel().getXinImage4().setImageResource(
						R.drawable.icon_rating_50);
			}

			getModel().getXinImage5().setImageResource(
					R.drawable.icon_rating_no);
		} else if (star > 2) {
			getModel().getXinImage1()
					.setImageResource(R.drawable.icon_rating);
			getModel().getXinImage2()
					.setImageResource(R.drawable.icon_rating);
			if (star > 2.5) {
				getModel()
						.getXinImage3()
						.setImageResource(R.drawable.icon_rating);
			} else {
				getModel().getXinImage3().setImageResource(
						R.drawable.icon_rating_50);
			}
			getModel()
					.getXinImage4()
					.setImageResource(R.drawable.icon_rating_no);

			getModel().getXinImage5().setImageResource(
					R.drawable.icon_rating_no);
		} else if (star > 1) {
			getModel().getXinImage1()
					.setImageResource(R.drawable.icon_rating);
			if (star > 1.5) {
				getModel()
						.getXinImage2()
						.setImageResource(R.drawable.icon_rating);
			} else {
				getModel().getXinImage2().setImageResource(
						R.drawable.icon_rating_50);
			}
			getModel()
					.getXinImage3()
					.setImageResource(R.drawable.icon_rating_no);
			getModel()
					.getXinImage4()
					.setImageResource(R.drawable.icon_rating_no);
			getModel().getXinImage5().setImageResource(
					R.drawable.icon_rating_no);
		} else if (star > 0) {
			if (star > 0.5) {
				getModel().getXinImage1().setImageResource(
						R.drawable.icon_rating);
			} else {
				getModel().getXinImage1().setImageResource(
						R.drawable.icon_rating_50);
			}

			getModel()
					.getXinImage2()
					.setImageResource(R.drawable.icon_rating_no);
			getModel()
					.getXinImage3()
					.setImageResource(R.drawable.icon_rating_no);
			getModel()
					.getXinImage4()
					.setImageResource(R.drawable.icon_rating_no);
			getModel().getXinImage5().setImageResource(
					R.drawable.icon_rating_no);
		}
	}

	/**
	 * Holds the views that doSetup looks up so the adapter can reach them without further
	 * findViewById calls; the accessors only store and return the references.
	 */
	public static class AppInfoModel extends ViewModel {

		private ImageView topLeftImage;
		private TextView topRightText;
		private TextView topAppNameText;
		private TextView topDvlpNameText;
		private ImageView xinImage1;
		private ImageView xinImage2;
		private ImageView xinImage3;
		private ImageView xinImage4;
		private ImageView xinImage5;
		private TextView botContent;
		private TextView botBrightName;
		private TextView botBrightContent;
		private LinearLayout scrollLinear;
		private TextView topLengthText;
		private HeaderView headerViewPanel;

		public ImageView getTopLeftImage() {
			return topLeftImage;
		}

		public void setTopLeftImage(ImageView topLeftImage) {
			this.topLeftImage = topLeftImage;
		}

		public TextView getTopRightText() {
			return topRightText;
		}

		public void setTopRightText(TextView topRightText) {
			this.topRightText = topRightText;
		}

		public TextView getTopAppNameText() {
			return topAppNameText;
		}

		public void setTopAppNameText(TextView topAppNameText) {
			this.topAppNameText = topAppNameText;
		}

		public TextView getTopDvlpNameText() {
			return topDvlpNameText;
		}

		public void setTopDvlpNameText(TextView topDvlpNameText) {
			this.topDvlpNameText = topDvlpNameText;
		}

		public ImageView getXinImage1() {
			return xinImage1;
		}

		public void setXinImage1(ImageView xinImage1) {
			this.xinImage1 = xinImage1;
		}

		public ImageView getXinImage2() {
			return xinImage2;
		}

		public void setXinImage2(ImageView xinImage2) {
			this.xinImage2 = xinImage2;
		}

		public ImageView getXinImage4() {
			return xinImage4;
		}

		public void setXinImage4(ImageView xinImage4) {
			this.xinImage4 = xinImage4;
		}

		public ImageView getXinImage3() {
			return xinImage3;
		}

		public void setXinImage3(ImageView xinImage3) {
			this.xinImage3 = xinImage3;
		}

		public ImageView getXinImage5() {
			return xinImage5;
		}

		public void setXinImage5(ImageView xinImage5) {
			this.xinImage5 = xinImage5;
		}

		public TextView getTopLengthText() {
			return topLengthText;
		}

		public void setTopLengthText(TextView topLengthText) {
			this.topLengthText = topLengthText;
		}

		public LinearLayout getScrollLinear() {
			return scrollLinear;
		}

		public void setScrollLinear(LinearLayout scrollLinear) {
			this.scrollLinear = scrollLinear;
		}

		public TextView getBotContent() {
			return botContent;
		}

		public void setBotContent(TextView botContent) {
			this.botContent = botContent;
		}

		public TextView getBotBrightName() {
			return botBrightName;
		}

		public void setBotBrightName(TextView botBrightName) {
			this.botBrightName = botBrightName;
		}

		public TextView getBotBrightContent() {
			return botBrightContent;
		}

		public void setBotBrightContent(TextView botBrightContent) {
			this.botBrightContent = botBrightContent;
		}

		public HeaderView getHeaderViewPanel() {
			return headerViewPanel;
		}

		public void setHeaderViewPanel(HeaderView headerViewPanel) {
			this.headerViewPanel = headerViewPanel;
		}
	}

}
