/*
 * Builds the VIP member center screen. doSetup reads the member level from the launching intent,
 * inflates the layout, collects its views into a VIPMemberCenterModel and fills the privilege grid
 * with seven built-in title and icon entries. A later call to initGridView swaps in
 * server-supplied DataBean rows through the same MyAdapter. That adapter renders each cell
 * according to the shared isDefault flag. While the flag is true, cells are read as MyBean; once
 * it is false, they are read as DataBean and each icon is chosen by comparing vip with the row's
 * required level. Two helpers convert between formatted date strings and epoch milliseconds.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.VIPDateBean.DataBean;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.bitmapUtils.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VIPMemberCenterAdapter extends ViewAdapter<VIPMemberCenterAdapter.VIPMemberCenterModel> {

	/**
	 * Image loader taken from the core manager factory; MyAdapter uses it to fetch the remote on
	 * and off icons of DataBean rows.
	 */
	private CacheImageLoader loader;

	/**
	 * Member level of the current user. doSetup sets it from the "vip" intent extra (0 when
	 * absent), and getView compares it against each DataBean row's required level.
	 */
	private int vip;
	/**
	 * Last list passed to initGridView or setGridViewDate; setGridViewDate only stores the list
	 * and leaves the grid untouched.
	 */
	private List<DataBean> date;

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	private MyAdapter myAdapter;

	public VIPMemberCenterAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		loader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();

	}

	/**
	 * TITLES and ICONS are parallel arrays: doSetup walks ICONS.length and indexes TITLES by the
	 * same position, so both must keep the same length and order (seven entries each).
	 */
	private static String[] TITLES = new String[]{"网络短信", "通讯录分享", "超大存储", "无限倒流", "安全升级", "专享充值", "新功能体验",};
	private static int[] ICONS = new int[]{R.drawable.no_smstoweb, R.drawable.no_addressbooktoshare, R.drawable.no_big_save, R.drawable.no_infinitepic, R.drawable.no_securityupdate, R.drawable.no_viprecharge, R.drawable.no_newfeaturesexperience,};

	@Override
	protected VIPMemberCenterModel doSetup() {
		Activity activity = getActivity();
		Intent intent = activity.getIntent();
		// With the default of 0, a missing extra places the user below every row whose member
		// level is above 0, so those rows show their off image.
		vip = intent.getIntExtra("vip", 0);
		// The content view has to be set before the findViewById lookups below, which search this
		// layout by id.
		activity.setContentView(R.layout.vip_member_center_activity);
		VIPMemberCenterModel model = new VIPMemberCenterModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setGridView((GridView) activity.findViewById(R.id.vip_grid));
		model.setMemberLevel((TextView) activity.findViewById(R.id.member_level));
		model.setUserPortrait((CircleImageView) activity.findViewById(R.id.user_portrait));
		model.setPeriodOfValidity((TextView) activity.findViewById(R.id.period_of_validity));
		model.setUserName((TextView) activity.findViewById(R.id.my_mane_tv));
		model.setFreeTrialLayout((LinearLayout) activity.findViewById(R.id.free_trial_layout));
		model.setFreeTrialTextView((TextView) activity.findViewById(R.id.free_trial_tv));
		model.setFreeTrialButton((Button) activity.findViewById(R.id.free_trial_btn));
		model.setClickLoadMore((TextView) activity.findViewById(R.id.click_load_more));
		model.setIvMemberCenter((ImageView) activity.findViewById(R.id.iv_member_center));
		model.setNoMessageListImage((ImageView) activity.findViewById(R.id.no_message_list_img));
		model.setMemberLevelLayout((LinearLayout) activity.findViewById(R.id.member_level_layout));
		model.setHotEventsPic((ImageView) activity.findViewById(R.id.hot_events_pic));
		model.setHotEventsText((TextView) activity.findViewById(R.id.hot_events_text));
		model.setHotEventLayout((LinearLayout) activity.findViewById(R.id.event_message));


		// The built-in list gives the grid something to show before any DataBean list arrives
		// through initGridView.
		List<MyBean> list = new ArrayList<MyBean>();
		for (int i = 0; i < ICONS.length; i++) {
			MyBean myBean = new MyBean(TITLES[i], ICONS[i]);
			list.add(myBean);
		}

		myAdapter = new MyAdapter(list);
		model.getGridView().setAdapter(myAdapter);
		// Marks the grid as holding MyBean entries, so getView casts each item to MyBean.
		isDefault = true;
		return model;
	}

	/**
	 * Selects how MyAdapter.getView reads items: true for the built-in MyBean list, false for
	 * DataBean rows. It must be switched to false through setIsDefault before the grid draws a
	 * DataBean list, because getView casts each item by this flag alone.
	 */
	private boolean isDefault;

	public void setIsDefault(boolean b) {
		this.isDefault = b;
	}

	public boolean getIsDefault() {
		return isDefault;
	}

	/**
	 * Sets the title and hides the three right-side header views, then gives the right view its
	 * label text.
	 */
	public void initHeaderView() {
		// 顶部标题
		getModel().getHeaderView().setMiddleView("会员中心");
		getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
		getModel().getHeaderView().getRightThreeTextView().setVisibility(View.GONE);
		getModel().getHeaderView().setRightView("权益说明");
	}

	public List<DataBean> getGridViewDate() {
		return date;
	}

	public void setGridViewDate(List<DataBean> date) {
		this.date = date;
	}

	/**
	 * When the adapter already exists, this swaps its list and calls notifyDataSetChanged so the
	 * grid redraws in place. Otherwise it builds a new adapter around the list and attaches it to
	 * the grid.
	 */
	public void initGridView(List<DataBean> date) {
		this.date = date;
		if (myAdapter != null) {
			myAdapter.setDate(date);
			myAdapter.notifyDataSetChanged();
		} else {
			myAdapter = new MyAdapter(this.date);
			getModel().getGridView().setAdapter(myAdapter);
		}
	}

	/**
	 * Grid adapter over an untyped list that holds either MyBean or DataBean items, depending on
	 * isDefault. It reads vip, loader and isDefault from the enclosing adapter, so changes to
	 * those show on the next redraw.
	 */
	public class MyAdapter extends BaseAdapter {
		private List date;

		public void setDate(List date) {
			this.date = date;
		}

		public MyAdapter(List date) {
			this.date = date;
		}

		@Override
		public int getCount() {
			// A null list shows as an empty grid, so getItem is never reached with a null list.
			return date == null ? 0 : date.size();
		}

		@Override
		public Object getItem(int position) {
			return date.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new vip_privilege_item view and fills it from the item at this
			// position.
			View view = View.inflate(getActivity(), R.layout.vip_privilege_item, null);
			ImageView vipIcon = (ImageView) view.findViewById(R.id.vip_icon);
			TextView vipName = (TextView) view.findViewById(R.id.vip_name);

			if (isDefault) {
				MyBean testBean = (MyBean) getItem(position);
				vipIcon.setImageResource(testBean.Icon);
				vipName.setText(testBean.title);
			} else {
				DataBean testBean = (DataBean) getItem(position);
				// Rows unlocked at the user's level get the on image. For example, with vip 2, a
				// row of member level 2 shows getModuleimgon and a row of level 3 shows
				// getModuleimgoff.
				if (vip >= testBean.getMemberlevel()) {
					loader.DisplayImage(testBean.getModuleimgon(), vipIcon, false);
				} else {
					loader.DisplayImage(testBean.getModuleimgoff(), vipIcon, false);
				}
				vipName.setText(testBean.getModuletext());
			}
			return view;
		}
	}

	/**
	 * Built-in grid entry pairing a display title with a drawable resource id.
	 */
	public class MyBean {
		public String title;
		public int Icon;

		public MyBean(String title, int icon) {
			this.title = title;
			this.Icon = icon;
		}
	}

	/**
	 * Parses text in the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone and returns epoch
	 * milliseconds. On a ParseException it prints the trace and returns 0, so callers see 0 for
	 * unparseable input.
	 */
	public long StringToLong(String date) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long longDate = 0;
		try {
			longDate = simpleDateFormat.parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return longDate;
	}

	/**
	 * Formats epoch milliseconds as "yyyy-MM-dd" in the default time zone and drops the time of
	 * day. A value from StringToLong passed back through here keeps only its date part.
	 */
	public String longToString(long date) {
		Date d = new Date(date);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		return sf.format(d);
	}

	/**
	 * Holds the views looked up in doSetup, so callers reach them through getModel rather than
	 * repeated findViewById. As a non-static inner class, each instance is tied to an adapter.
	 */
	public class VIPMemberCenterModel extends ViewModel {
		private HeaderView headerView;
		private GridView gridView;
		private TextView memberLevel;
		private CircleImageView userPortrait;
		private TextView periodOfValidity;
		private TextView userName;
		private LinearLayout freeTrialLayout;
		private TextView freeTrialTextView;
		private Button freeTrialButton;
		private TextView clickLoadMore;
		private ImageView hotEventsPic;
		private TextView hotEventsText;
		private LinearLayout hotEventLayout;
		private ImageView ivMemberCenter, noMessageListImage;

		private LinearLayout memberLevelLayout;

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public HeaderView getHeaderView() {
			return this.headerView;
		}

		public void setGridView(GridView gridView) {
			this.gridView = gridView;
		}

		public GridView getGridView() {
			return this.gridView;
		}

		public void setMemberLevel(TextView textView) {
			this.memberLevel = textView;
		}

		public TextView getMemberLevel() {
			return this.memberLevel;
		}

		public void setUserPortrait(CircleImageView circleImageView) {
			this.userPortrait = circleImageView;
		}

		public CircleImageView getUserPortrait() {
			return this.userPortrait;
		}

		public void setPeriodOfValidity(TextView textView) {
			this.periodOfValidity = textView;
		}

		public TextView getPeriodOfValidity() {
			return this.periodOfValidity;
		}

		public void setUserName(TextView textView) {
			this.userName = textView;
		}

		public TextView getUserName() {
			return this.userName;
		}

		public void setFreeTrialLayout(LinearLayout linearLayout) {
			this.freeTrialLayout = linearLayout;
		}

		public LinearLayout getFreeTrialLayout() {
			return this.freeTrialLayout;
		}

		public void setFreeTrialTextView(TextView textView) {
			this.freeTrialTextView = textView;
		}

		public TextView getFreeTrialTextView() {
			return this.freeTrialTextView;
		}

		public void setFreeTrialButton(Button button) {
			this.freeTrialButton = button;
		}

		public Button getFreeTrialButton() {
			return this.freeTrialButton;
		}

		public void setClickLoadMore(TextView textView) {
			this.clickLoadMore = textView;
		}

		public TextView getClickLoadMore() {
			return this.clickLoadMore;
		}

		public void setHotEventsPic(ImageView imageView) {
			this.hotEventsPic = imageView;
		}

		public ImageView getHotEventsPic() {
			return this.hotEventsPic;
		}

		public void setHotEventsText(TextView textView) {
			this.hotEventsText = textView;
		}

		public TextView getHotEventsText() {
			return this.hotEventsText;
		}

		public void setHotEventLayout(LinearLayout linearLayout) {
			this.hotEventLayout = linearLayout;
		}

		public LinearLayout getHotEventLayout() {
			return this.hotEventLayout;
		}

		public ImageView getIvMemberCenter() {
			return ivMemberCenter;
		}

		public void setIvMemberCenter(ImageView ivMemberCenter) {
			this.ivMemberCenter = ivMemberCenter;
		}

		public void setNoMessageListImage(ImageView noMessageListImage) {
			this.noMessageListImage = noMessageListImage;
		}

		public ImageView getNoMessageListImage() {
			return noMessageListImage;
		}

		public void setMemberLevelLayout(LinearLayout linearLayout) {
			this.memberLevelLayout = linearLayout;
		}

		public LinearLayout getMemberLevelLayout() {
			return this.memberLevelLayout;
		}

	}
}
