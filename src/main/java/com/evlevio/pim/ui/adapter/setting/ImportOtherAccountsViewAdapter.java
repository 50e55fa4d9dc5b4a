/*
 * Sets up the screen for importing contacts from other accounts on the shared base setting layout.
 * doSetup inflates that layout and fills an ImportOtherAccountsViewModel, and private helpers add
 * a hint line, an action-bar confirm button and a checkbox-style click listener. The confirm
 * handler checks the account list, the selection and the WorkMonitor before starting a lookup.
 * That lookup sets isWorking, shows a loading dialog, and after three seconds closes it and shows
 * a toast.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.BooleanUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.WorkMonitor;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.TextButtonView;
import com.evlevio.pim.ui.view.setting.TextImageListBuilder;

/**
 * 导入其他帐号
 *
 */
public class ImportOtherAccountsViewAdapter extends ViewAdapter<ImportOtherAccountsViewAdapter.ImportOtherAccountsViewModel> {

	private final static Log logger = Log.build(ImportOtherAccountsViewAdapter.class);

	/**
	 * Set to true when a lookup starts; the dialog key listener reads it to decide whether a back
	 * press shows a message.
	 */
	private boolean isWorking = false;

	private int contactCount;


	ToastTool toastTool;
	
	boolean canceled;

	/**
	 * Index 0 is the checked drawable and index 1 the unchecked one; getCheckViewResourceId picks
	 * between them.
	 */
	protected int[] checkView2 = new int[] 
	{  
		R.drawable.ic_checkbox_checked,
		R.drawable.ic_checkbox_unchecked
	};
	
	protected AddressBookManager addressBookManager = CoreManagerFactory	.getInstance().getAddressBookManager();
	
	private WorkMonitor workMonitor;

	public ImportOtherAccountsViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		// Created once here so the click handlers and the delayed runnable can show messages.
		toastTool = ToastTool.getToast(activity);
	}

	@Override
	protected ImportOtherAccountsViewModel doSetup() {

		Activity activity = getActivity();

		activity.setContentView(R.layout.setting_base_view_activity);
		ImportOtherAccountsViewModel model = new ImportOtherAccountsViewModel();

		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		model.setActionView((ActionView) activity.findViewById(R.id.action_view));
		model.setBaseSettingViewLayout((LinearLayout)activity.findViewById(R.id.ll_base_setting_view_content_layout));
		// The HighlightItem is created but not added to any layout here.
		model.setHighlightItemLayout(new HighlightItem(activity));

		model.getHeaderView().setMiddleView("其他帐号导入");
		return model;
	}
	
	private void buildPrompt(Context context)
	{
		TextView textView = new TextView(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.LEFT;
		// Margins are left 12, top 10, right 12 and bottom 2 dp, converted to pixels for the
		// device density.
		lp.setMargins(DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 12), DensityUtil.dip2px(context, 2));
		textView.setLayoutParams(lp);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP , 13);
		textView.setTextColor(context.getResources().getColor(R.color.content_edit_type_content));
		textView.setText("小提示：本操作不导入手机电话簿中已存在的联系人。");
		textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		
		// Appended to the end of the content container, so its position depends on when this runs.
		getModel().getBaseSettingViewLayout().addView(textView);
	}

	private TextImageListBuilder itemBuilder;
	
	public void setupView(Context context)
	{
	}

	private void setupActionView(final Context context)
	{
		ActionView actionView = getModel().getActionView();
		actionView.setVisibility(View.VISIBLE);
		actionView.appendChild(new TextButtonView(context, "确认导入", new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The checks run in order, and each one stops the click with a toast: no list or
				// an empty one, then no selected account, then work already in progress.
				if (itemBuilder == null || itemBuilder.size() == 0) 
				{
					toastTool.showMessage("其它帐户为空！");
					return;
				}
				if (itemBuilder.getSelectTags().size() == 0) 
				{
					toastTool.showMessage("请选择要导入的帐户！");
					return;
				}
				if (!workMonitor.isFinish())
				{
					toastTool.showMessage("处理中,请稍候...");
					return;
				}
				// Marked as started before the lookup so that repeated taps land in the
				// in-progress branch above.
				workMonitor.setStart();
				getFormOtherAccounts(context);
			}
		}));
	}

	protected class CheckBoxClickListener implements View.OnClickListener
	{
		private boolean checked = false;
		@Override
		public void onClick(View v) 
		{
			ImageView image = (ImageView) v.findViewById(R.id.item_right_image);
			// The tag holds the current state; it is read as text, parsed and negated. For
			// example, a tag reading true gives checked false, the unchecked drawable and a new
			// tag of false. A null tag would throw here.
			checked = (!BooleanUtils.toBoolean(image.getTag().toString()));
			image.setImageResource(getCheckViewResourceId(checked));
			image.setTag(checked);
		}

		public boolean isChecked()
		{
			return this.checked;
		}
	}

	/**
	 * true maps to checkView2[0] and false to checkView2[1].
	 */
	protected int getCheckViewResourceId(boolean selected) {
		return selected ? checkView2[0]: checkView2[1];
	}
	

	private void getFormOtherAccounts(final Context context)
	{
		isWorking = true;
		final Dialog loadingDialog = DialogFactory.createLoadingDialog(context, "正在查询联系人,请稍候...");
		loadingDialog.show();
		
		// A Handler made this way runs its tasks on the calling thread's Looper. Called from the
		// click handler, that is the UI thread, where dismissing the dialog and showing a toast
		// must happen.
		Handler handler = new Handler();
		// After 3000 ms the dialog is closed and a toast reports that no UIM-card contacts were
		// found.
		handler.postDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				loadingDialog.dismiss();
				toastTool.showMessage("UIM卡联系人为空");
			}
		},3000);
	}
	
	/**
	 * Both branches return true, so every key is consumed and the back key cannot close the
	 * dialog; while isWorking is set, a back press also shows a message.
	 */
	private DialogInterface.OnKeyListener onKeyListener() 
	{
		return new DialogInterface.OnKeyListener() 
		{
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) 
			{
				if (keyCode == KeyEvent.KEYCODE_BACK) 
				{
					// 拦截back键
					if (isWorking) 
					{
						toastTool.showMessage("正在导入联系人,无法取消！请稍后...");
					}
					return true;
				}
				return true;
			}
		};
	}

	public static class ImportOtherAccountsViewModel extends ViewModel {

		private HeaderView headerView;

		private ActionView actionView;

		private LinearLayout baseSettingViewLayout;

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

}
