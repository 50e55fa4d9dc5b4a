/*
 * Builds a detail screen for one shop entry picked from a list passed in the launching Intent:
 * either a serializable list under "trade_infos" or a parcelable list inside the "trade_infos_2"
 * bundle, with the index under "trade_position". doSetup inflates the layout and binds its views
 * into YellowPageInfoViewModel. initAllView, which needs that model and so must run after setup,
 * reads the intent, fills the name labels, loads the logo and hands the chosen list to
 * YellowPageInfos to build the rest. The label and lookup methods prefer shopItems and fall back
 * to collectInfos only when shopItems is null, always reading the same position.
 */
package com.evlevio.pim.ui.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetSuperNumberListJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.image.ImageCacheLoader;
import com.evlevio.pim.ui.model.YellowPageInfos;
import com.evlevio.pim.ui.view.AvatarView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.scroll.DampScrollView;
import com.velroto.superyellowpage.modelbean.ShopItem;

import java.util.List;

public class YellowPageSubInfoViewAdapter extends ViewAdapter<YellowPageSubInfoViewAdapter.YellowPageInfoViewModel> {
	/**
	 * Shared image cache whose loader draws the logo straight into the avatar's inner ImageView in
	 * loadPhoto and loadPhoto2.
	 */
	private ImageCacheManager imageCacheManager = CoreManagerFactory.getInstance()
			.getImageCacheManager();
	/**
	 * Index into whichever list is active; defaults to 0 when the extra is absent, and an index
	 * outside the list makes List.get throw.
	 */
	private int position;
	/**
	 * Null when the intent has no "trade_infos" extra, which routes every method to collectInfos.
	 */
	private List<ShopItem> shopItems;
	/**
	 * Assigned only when the "trade_infos_2" bundle exists; otherwise it keeps its previous value,
	 * null on first use.
	 */
	private List<ShopItem> collectInfos;
	private ImageCacheLoader imageCacheLoader;
	/**
	 * Passed unchanged as the last constructor argument of YellowPageInfos.
	 */
	private String mark = "callMark";
	public YellowPageSubInfoViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	/**
	 * Over-scroll mode is only changed when the SDK level exceeds 8, because setOverScrollMode
	 * exists from API 9, the level the TargetApi annotation names.
	 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected YellowPageInfoViewModel doSetup() {

		Activity activity = getActivity();
		activity.setContentView(R.layout.yellow_page_subinfo_activity);
		YellowPageInfoViewModel yellowPageInfoViewModel = new YellowPageInfoViewModel();
		yellowPageInfoViewModel.setHeaderView((HeaderView) activity
				.findViewById(R.id.header_view));
		yellowPageInfoViewModel.setHeaderTitle((TextView) activity
				.findViewById(R.id.contact_detail_header_title));
		yellowPageInfoViewModel
				.setUserPhoto((AvatarView) activity
						.findViewById(R.id.user_photo));
		yellowPageInfoViewModel
				.setScrollView((DampScrollView) activity
						.findViewById(R.id.layout_scroll2));
		yellowPageInfoViewModel
				.setYelloInfoAvatarLayout((RelativeLayout) activity
						.findViewById(R.id.yello_info_avatar_layout));
		yellowPageInfoViewModel
				.setYelloInfoAvatar((ImageView) activity
						.findViewById(R.id.yello_info_avatar));
		yellowPageInfoViewModel
				.setYelloInfoName((TextView) activity
						.findViewById(R.id.yello_info_name));
		yellowPageInfoViewModel
				.setYellowInfoListLayout((LinearLayout) activity
						.findViewById(R.id.yellow_info_list_layout));
		yellowPageInfoViewModel
				.setYellowInfoMainLists((LinearLayout) activity
						.findViewById(R.id.yellow_info_main_list));

		// setViewAlpha takes a 0 to 255 scale, so 0 hides the header title completely at start.
		setViewAlpha(yellowPageInfoViewModel.getHeaderTitle(), 0f);
		yellowPageInfoViewModel.getScrollView().setImageView(yellowPageInfoViewModel.getYelloInfoAvatar());
		yellowPageInfoViewModel.getScrollView().setFadingEdgeLength(0);
		// Build.VERSION.SDK is a string, so it is parsed before comparing; 9 or higher passes.
		if(Integer.valueOf(Build.VERSION.SDK).intValue()>8) {
			yellowPageInfoViewModel.getScrollView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		return yellowPageInfoViewModel;
	}

	public void initAllView() {
		// Clears rows added earlier so a repeated call starts from an empty list instead of
		// appending a second copy.
		getModel().getYellowInfoMainLists().removeAllViews();
		Intent intent = getActivity().getIntent();
		// Unchecked cast of the serializable extra; a missing extra gives null.
		shopItems = (List<ShopItem>) getActivity().getIntent().getSerializableExtra("trade_infos");
		position = intent.getIntExtra("trade_position", 0);
		Bundle bundles = getActivity().getIntent().getBundleExtra("trade_infos_2");
		if(bundles!=null)
		collectInfos = bundles.getParcelableArrayList("collect_infos");
		setupTopView();
		setupHeadView();
		// When both lists are null, no photo is loaded and no rows are built.
		if (shopItems != null) {
			loadPhoto();
			setupYellowPageInfoView();
		}else if(collectInfos !=null){
			loadPhoto2();
			setupYellowPageInfoView2();
		}
	}

	protected void setupHeadView() {
		if (shopItems != null) {
			getModel().getHeaderView().setMiddleView(" ");
			getModel().getHeaderTitle()
					.setText(shopItems.get(position).getName());
		}else if(collectInfos != null){
			getModel().getHeaderView().setMiddleView(" ");
			getModel().getHeaderTitle()
					.setText(collectInfos.get(position).getName());
		}

	}

	/**
	 * The query uses the selected item's name, or an empty string when both lists are null.
	 */
	public void queryNumDB() {
		String resource = "";
		if (shopItems != null) {
			resource = shopItems.get(position).getName();
		}else if(collectInfos != null){
			resource = collectInfos.get(position).getName();
		}
		GetSuperNumberListJob numberListJob = new GetSuperNumberListJob(
				getActivity(), "3", "", resource) {
			@Override
			public void onComplete(Runner.Info job, Object result) {
				// The parent's onComplete runs first, before teles is read and stored on the item.
				super.onComplete(job, result);
				// Writes the results into the same list the name was taken from.
				if (shopItems != null) {
					shopItems.get(position).setTels(teles);
				} else if (collectInfos != null) {
					collectInfos.get(position).setTels(teles);
				}
			}
		};
		Runner<Object> runner = new Runner<Object>(numberListJob);
		runner.execute();
	}

	/**
	 * Fills the large name label under the avatar, using the same list choice as setupHeadView.
	 */
	private void setupTopView() {
		if(shopItems!=null){
		getModel().getYelloInfoName().setText(shopItems.get(position).getName());
		}else if(collectInfos != null){
			getModel().getYelloInfoName().setText(collectInfos.get(position).getName());
		}
	}

	/**
	 * Both setup variants differ only in which list YellowPageInfos receives.
	 */
	private void setupYellowPageInfoView() {
		new YellowPageInfos(getActivity(), getModel(), shopItems, position,mark).buildAll();
	}
	private void setupYellowPageInfoView2() {
		new YellowPageInfos(getActivity(), getModel(), collectInfos, position,mark).buildAll();
	}
	/**
	 * 设置控件透明度
	 */
	public void setViewAlpha(View v, float A) {
		// Clamps the input to 0 to 255 before scaling, so 300 acts as 255.
		if (A > 255)
			A = 255;
		else if (A < 0)
			A = 0;
		// Scales to the 0 to 1 range the view uses: 255 gives 1.0, 128 gives about 0.502.
		A = A / 255f;
		// View.setAlpha exists from API 11; older devices fall back to an animation.
		if (Build.VERSION.SDK_INT >= 11) {
			v.setAlpha(A);
		} else {
			AlphaAnimation alpha = new AlphaAnimation(A, A);
			alpha.setDuration(0);
			// A zero-duration animation from A to A with fillAfter keeps the alpha applied after
			// it ends, which makes it a fixed transparency.
			alpha.setFillAfter(true);
			v.startAnimation(alpha);
		}
	}

	/**
	 * Reads shopItems only, so it relies on initAllView having checked it for null. Two paths
	 * target the logo: a background job fetches the bitmap through ImageCacheLoader, and right
	 * after execute the cache manager is asked to display the same logo into the avatar's
	 * ImageView.
	 */
	public void loadPhoto() {
		imageCacheLoader = new ImageCacheLoader(getActivity());
		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
			// Carries the bitmap from run to onComplete, since run returns null.
			Bitmap photo;

			@Override
			public Object run(Runner.Info job) {
				photo = imageCacheLoader.getBitmap(
						shopItems.get(position).getLogo());
				return null;
			}

			@Override
			public void prepare(Runner.Info job) {

			}

			@Override
			public void onComplete(Runner.Info job, Object result) {
				// A null bitmap leaves the avatar as set by the cache loader and only invalidates
				// the large avatar image.
				if (photo != null) {
					getModel().getUserPhoto().setAvatar(photo);
				} else {
					getModel().getYelloInfoAvatar().invalidate();
				}
			}

		});
		runner.execute();
		ImageView avatar = getModel().getUserPhoto().getAvatar();
		imageCacheManager.getCacheImageLoader().DisplayImage(
				shopItems.get(position).getLogo(), avatar, false);
	}

	/**
	 * Same flow as loadPhoto, but reads collectInfos, so that list must be non-null.
	 */
	public void loadPhoto2() {
		imageCacheLoader = new ImageCacheLoader(getActivity());
		Runner<Object> runner = new Runner<Object>(new BackgroundJob() {
			Bitmap photo;

			@Override
			public Object run(Runner.Info job) {
				photo = imageCacheLoader.getBitmap(
						collectInfos.get(position).getLogo());
				return null;
			}

			@Override
			public void prepare(Runner.Info job) {

			}

			@Override
			public void onComplete(Runner.Info job, Object result) {
				if (photo != null) {
					getModel().getUserPhoto().setAvatar(photo);
				} else {
					getModel().getYelloInfoAvatar().invalidate();
				}
			}

		});
		runner.execute();
		ImageView avatar = getModel().getUserPhoto().getAvatar();
		imageCacheManager.getCacheImageLoader().DisplayImage(
				collectInfos.get(position).getLogo(), avatar, false);
	}

	public void creatdialog() {
		Thread.currentThread().getName();
	}

	/**
	 * Holds the views found in doSetup, plus an intent and two click listeners, behind plain
	 * getters and setters; each getter returns null until its setter runs.
	 */
	public static class YellowPageInfoViewModel extends ViewModel {
		private HeaderView headerView;
		private TextView HeaderTitle;
		private DampScrollView scrollView;
		private RelativeLayout yelloInfoAvatarLayout;
		private ImageView yelloInfoAvatar;
		private TextView yelloInfoName;
		private Intent bgResIntent;
		private View.OnClickListener onBookClickListener;
		private View.OnClickListener onRecordClickListener;
		private AvatarView userPhoto;
		private LinearLayout yellowInfoListLayout;
		private LinearLayout yellowInfoMainLists;
		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public TextView getHeaderTitle() {
			return HeaderTitle;
		}

		public void setHeaderTitle(TextView headerTitle) {
			HeaderTitle = headerTitle;
		}

		public DampScrollView getScrollView() {
			return scrollView;
		}

		public void setScrollView(DampScrollView scrollView) {
			this.scrollView = scrollView;
		}

		public RelativeLayout getYelloInfoAvatarLayout() {
			return yelloInfoAvatarLayout;
		}

		public void setYelloInfoAvatarLayout(
				RelativeLayout yelloInfoAvatarLayout) {
			this.yelloInfoAvatarLayout = yelloInfoAvatarLayout;
		}

		public ImageView getYelloInfoAvatar() {
			return yelloInfoAvatar;
		}

		public void setYelloInfoAvatar(ImageView yelloInfoAvatar) {
			this.yelloInfoAvatar = yelloInfoAvatar;
		}

		public TextView getYelloInfoName() {
			return yelloInfoName;
		}

		public void setYelloInfoName(TextView yelloInfoName) {
			this.yelloInfoName = yelloInfoName;
		}

		public Intent getBgResIntent() {
			return bgResIntent;
		}

		public void setBgResIntent(Intent bgResIntent) {
			this.bgResIntent = bgResIntent;
		}

		public View.OnClickListener getOnBookClickListener() {
			return onBookClickListener;
		}

		public void setOnBookClickListener(
				View.OnClickListener onBookClickListener) {
			this.onBookClickListener = onBookClickListener;
		}

		public View.OnClickListener getOnRecordClickListener() {
			return onRecordClickListener;
		}

		public void setOnRecordClickListener(
				View.OnClickListener onRecordClickListener) {
			this.onRecordClickListener = onRecordClickListener;
		}

		public AvatarView getUserPhoto() {
			return userPhoto;
		}

		public void setUserPhoto(AvatarView userPhoto) {
			this.userPhoto = userPhoto;
		}

		public LinearLayout getYellowInfoListLayout() {
			return yellowInfoListLayout;
		}

		public void setYellowInfoListLayout(LinearLayout yellowInfoListLayout) {
			this.yellowInfoListLayout = yellowInfoListLayout;
		}

		public LinearLayout getYellowInfoMainLists() {
			return yellowInfoMainLists;
		}

		public void setYellowInfoMainLists(LinearLayout yellowInfoMainLists) {
			this.yellowInfoMainLists = yellowInfoMainLists;
		}

	}

}
