/*
 * Builds a settings screen with two link entries. doSetup inflates a generic settings layout, sets
 * the header text and creates an empty HighlightItem. setupView then attaches the two entries to
 * that item and adds it to the content layout. Each entry, when clicked, starts an activity with
 * an intent from IntentFactory for a fixed web address. setupView reads the model, so it must run
 * only after doSetup's model is available through getModel.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class LookupNetInfoViewAdapter extends ViewAdapter<LookupNetInfoViewAdapter.LookupNetInfoViewModel> {
	public static class LookupNetInfoViewModel extends ViewModel {
		private HeaderView headerView;

		private LinearLayout baseSettingViewLayout;

		private ActionView actionView;

		private HighlightItem highlightItemLayout;

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public ActionView getActionView() {
			return actionView;
		}

		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}

		public LinearLayout getBaseSettingViewLayout() {
			return baseSettingViewLayout;
		}

		public void setBaseSettingViewLayout(LinearLayout baseSettingViewLayout) {
			this.baseSettingViewLayout = baseSettingViewLayout;
		}

		public HighlightItem getHighlightItemLayout() {
			return highlightItemLayout;
		}

		public void setHighlightItemLayout(HighlightItem highlightItemLayout) {
			this.highlightItemLayout = highlightItemLayout;
		}

	}

	private static final Log logger = Log.build(LookupNetInfoViewAdapter.class);

	ToastTool toastTool;

	public LookupNetInfoViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		toastTool = ToastTool.getToast(activity);
	}

	/**
	 * Unlike the other views, the HighlightItem is built in code rather than found by id, so it
	 * has no parent until setupView adds it to the content layout. The header text can only be set
	 * after the header view has been looked up.
	 */
	@Override
	protected LookupNetInfoViewModel doSetup() {
		Activity activity = getActivity();
		activity.setContentView(R.layout.setting_base_view_activity);
		LookupNetInfoViewModel model = new LookupNetInfoViewModel();
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setActionView((ActionView) activity.findViewById(R.id.action_view));
		model.setBaseSettingViewLayout((LinearLayout) activity.findViewById(R.id.ll_base_setting_view_content_layout));
		model.setHighlightItemLayout(new HighlightItem(activity));
		model.getHeaderView().setMiddleView("查看云端数据");
		return model;
	}

	/**
	 * Entries are attached to the HighlightItem before it joins the layout. Calling setupView a
	 * second time would add the same view again, and Android rejects a child that already has a
	 * parent.
	 */
	public void setupView(Context ctx) {
		this.buildContent(ctx);
		getModel().getBaseSettingViewLayout().addView(getModel().getHighlightItemLayout());
	}

	/**
	 * Adds a centered 18sp tip line to the content layout, with 12dp side margins, 10dp top and
	 * 12dp bottom, converted to pixels by DensityUtil. It appends after whatever the layout
	 * already holds, so its position depends on when it is called.
	 */
	private void buildTitle(Context context) {
		TextView tv = new TextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 12));
		params.gravity = Gravity.CENTER_HORIZONTAL;
		tv.setLayoutParams(params);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
		tv.setTextColor(context.getResources().getColor(R.color.dark_black));
		tv.setText(R.string.sync_net_tip);
		getModel().getBaseSettingViewLayout().addView(tv);
	}

	/**
	 * Both entries share the same right arrow image and differ only in label (the WAP entry and
	 * the WEB entry) and in the address they open. Each click listener captures the context passed
	 * in here and uses it to start the activity for the link.
	 */
	private void buildContent(final Context context) {
		new SettingListItem(context).builder().setRightImage(R.drawable.ic_list_item_child_32).setDisplayName("用WAP登录方式").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String url = "http://contacts-portal.example/mobile_wap";
				context.startActivity(IntentFactory.createAccessUrlIntent(url));
			}
		}).attach(getModel().getHighlightItemLayout(), false);
		new SettingListItem(context).builder().setRightImage(R.drawable.ic_list_item_child_32).setDisplayName("用WEB登录方式").setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String url = "http://contacts-portal.example";
				context.startActivity(IntentFactory.createAccessUrlIntent(url));
			}
		}).attach(getModel().getHighlightItemLayout(), false);
	}
}
