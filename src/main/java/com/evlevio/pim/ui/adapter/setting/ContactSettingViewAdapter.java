/*
 * Builds the contact-settings screen. doSetup inflates the base settings layout, wires the header,
 * action and body views into a ContactSettingViewModel, and loads the device accounts with their
 * contact counts plus the local account. setupView must run after doSetup because it reads that
 * account map and model; it reloads the contact preferences, clears the containers, adds a title
 * row and account rows, then puts the highlight container back into the body. addItemView builds
 * toggle rows straight into the body, and each row flips a boolean preference key and swaps its
 * right image. The check listeners keep their on/off state in the tag of the row's right image
 * view.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device.Account;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager.Key;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.BooleanUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.utils.AccountUtils;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.setting.SettingListItem;
import com.evlevio.pim.ui.view.setting.SettingListItem.ListItemBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 联系人设置UI适配
 */

public class ContactSettingViewAdapter extends ViewAdapter<ContactSettingViewAdapter.ContactSettingViewModel> {
	
	private static final Log logger = Log.build(ContactSettingViewAdapter.class);
	/**
	 * Label that getDisplayName returns for the account whose name matches the local account name.
	 */
	private static final String PHONE_ACCOUNT_NAME = "手机";
	private ToastTool toastTool;
	/**
	 * Taken from the shared factory when the adapter is created; doSetup uses it to load the
	 * account map and the local account.
	 */
	private PimAccountManager pimAccountManager = CoreManagerFactory.getInstance().getAccountManager();

	/**
	 * Maps each device account to its contact count and is filled in doSetup. buildAccount
	 * iterates it, so setupView cannot run before doSetup.
	 */
	private Map<Account, Integer> account;
	private Account localAccount;
	/**
	 * Preference snapshot that is read again at the start of every setupView. The build methods
	 * and addItemView read keys from it, so setupView has to run before addItemView.
	 */
	private PreferenceKeyManager.ContactSettings contactSettings;
	
	/**
	 * item是否选中，他改变时导致resource也改变
	 */
	protected int[] checkView_account = {R.drawable.ic_checkbox_checked, R.drawable.ic_checkbox_unchecked};
	/**
	 * Index 0 is the open image and index 1 the closed image, picked by getCheckViewResourceId;
	 * checkView_account works the same way for getCheckViewResourceId2.
	 */
	protected int[] checkView_selector = { R.drawable.ic_call_details_black_open,
			R.drawable.ic_call_details_black_close };

	private PreferenceKeyManager prefenenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	public ContactSettingViewAdapter(Activity activity, Theme theme) {
		super(activity, theme);
		this.toastTool = ToastTool.getToast(activity);
	}

	/**
	 * 模板 创建UI
	 */
	@Override
	protected ContactSettingViewModel doSetup() {
		Activity activity = getActivity();
		// The content view has to be set first, or the findViewById calls below find nothing in
		// this layout.
		activity.setContentView(R.layout.setting_base_view_activity);
		ContactSettingViewModel model = new ContactSettingViewModel();
		// set header
		model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
		// set action view
		model.setActionView((ActionView) activity.findViewById(R.id.action_view));
		// set body view
		model.setBaseSettingViewLayout((LinearLayout) activity
				.findViewById(R.id.ll_base_setting_view_content_layout));
		// Created in code rather than taken from the layout; setupView attaches it to the body on
		// every call.
		model.setHighlightItemLayout(new HighlightItem(activity));
		//设置header的标题
		model.getHeaderView().setMiddleView("联系人设置");
		
		account = new HashMap<Account, Integer>();
		account = pimAccountManager.findAndroidAccountAndNumbers(true);
		// Null when the device has no local account; buildAccount then matches the name "手机", as
		// getDisplayName does.
		localAccount = pimAccountManager.getAndroidLocalAccount();
		return model;
	}

	public void setupView(Context context) {
		// Reloaded on each call so that rows rebuilt here show the values stored now, not the ones
		// from the last build.
		contactSettings = prefenenceKeyManager.getContactSettings();
		// Clearing both containers lets setupView run more than once without doubling rows.
		// Clearing the body also detaches the highlight container, so adding it again at the end
		// does not fail because it already has a parent.
		getModel().getHighlightItemLayout().removeAllViews();
		getModel().getBaseSettingViewLayout().removeAllViews();

		buildTitle(context);
		buildAccount(context);
		
		// Added last, so the account rows sit below the title row.
		getModel().getBaseSettingViewLayout().addView(getModel().getHighlightItemLayout());
	}

	/**
	 * 选择显示联系人的选项 UI
	 * @param context
	 */
	private void buildTitle(Context context){
		// Section title row: 30dp high, 20dp left padding, 16sp text, vertically centred, drawn on
		// the settings title background colour.
		TextView tv = new TextView(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,30f));
		tv.setLayoutParams(lp);
		tv.setPadding(DensityUtil.dip2px(context, 20f), DensityUtil.dip2px(context, 0f),
				DensityUtil.dip2px(context, 0f), DensityUtil.dip2px(context, 0f));
		tv.setBackgroundColor(context.getResources()
				.getColor(R.color.setting_item_title_layout_bg));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tv.setGravity(Gravity.CENTER_VERTICAL);
		tv.setTextColor(context.getResources()
				.getColor(R.color.text_black_d_color));
		tv.setText("显示下列帐号中的联系人");
		getModel().getBaseSettingViewLayout().addView(tv);
	}
	
    /**
     * Compares the name with the local account's name, or with the phone label itself when there
     * is no local account, and returns PHONE_ACCOUNT_NAME on a match. Any other name is returned
     * unchanged, and buildAccount swaps a null result for a fallback label.
     */
    private String getDisplayName(String name) {
        return StringUtils.equals(name, localAccount == null ? "手机" : localAccount.getName()) ? ContactSettingViewAdapter.PHONE_ACCOUNT_NAME
                : name;
    }
    
    /**
     * When saved selected-account names exist, their array elements are copied into the list.
     * Otherwise the list is filled with localAccount. buildAccount checks membership with
     * contains, so a match depends on the elements' equals against Account keys.
     */
    private List<Account> initializeAccounts(Set<Account> accounts) {
        List result = new ArrayList();
        if (contactSettings.selectedAccountNames().get() != null) {
            result.addAll(Arrays.asList((Object[]) contactSettings.selectedAccountNames().get()));
        } else {
            result.add(localAccount);
            result.add(localAccount);
        }
        return result;
    }
    
    /**
     *添加 显示帐号UI
     * @param context
     */
	private void buildAccount(Context context) {
		DeviceUtils.getDisplayDensity(context);
		
		// 组合显示帐号
		LinearLayout ll = new LinearLayout(context);
		ll.setPadding(0, 0, 0, 0);
		ll.setOrientation(LinearLayout.VERTICAL);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 0, 0);
		ll.setLayoutParams(lp);
		// The local account starts out checked. It is unchecked only when the map holds an entry
		// with the local name and a count of 0. For example, {local→0, X→5} gives false and
		// {local→3} gives true.
		boolean localCheckBox = true;//默认打钩本地手机
		String localName = localAccount == null ? "手机" : localAccount.getName();
		for(Entry<Account, Integer> arr : account.entrySet()){
			if(StringUtils.equals(localName, arr.getKey().getName())){
				localCheckBox = (arr.getValue() == 0) ? false : true;
			}
		}
		// Accounts chosen in preferences, used below to set each non-local account's check state.
		List<Account> accounts = initializeAccounts(account.keySet());
		
		// One pass per map entry. It works out the entry's check state, then adds a row only for a
		// non-local account that has contacts. HashMap order is not fixed, so row order can vary
		// between builds.
		for(Entry<Account, Integer> arr : account.entrySet()){	
            // getDisplayName is called twice with the same name; a null result shows the fallback
            // label.
            String displayName = getDisplayName(arr.getKey().getName()) == null ? "未知" : getDisplayName(arr.getKey().getName());
            // The local account takes localCheckBox, and any other account is checked only if
            // initializeAccounts listed it.
            boolean accountNameBox = false;
            if (StringUtils.equals(localName, displayName)) {
                accountNameBox = localCheckBox;
            } else if (accounts.contains(arr.getKey())) {
                accountNameBox = true;
            }
            // 去掉本地手机
            if (!StringUtils.equals(localName, arr.getKey().getName())) {
            	//该帐号下只有0个联系人,就不显示
            	if(arr.getValue() == 0){
            		// An account with 0 contacts gets no row at all.
            		continue;
            	}
            	// The row label comes from AccountUtils and the description carries the count; for
            	// 5 contacts the format gives "(5个联系人)". The row is attached to ll, and ll goes
            	// into the highlight container.
            	new SettingListItem(context).builder()
    	    	.setDisplayName(AccountUtils.findDisplayName(arr.getKey()))
    	    	.setDescription(String.format("(%d个联系人)", arr.getValue()))
    	    	.attach(ll, false);
            }
		}
		getModel().getHighlightItemLayout().addView(ll);
	}
	
	/**
	 * Each single-key builder follows the same pattern. It reads the stored boolean, draws the
	 * right image from getCheckViewResourceId, and on a click lets CheckBoxClickListener flip the
	 * image and tag before saving isChecked() to the key. These rows are attached to the highlight
	 * container.
	 */
	private void buildShowContactHeadPortrait(final Context context) {
		final Key<Boolean> contactKey = contactSettings.contactPhoto();
		boolean checked = contactKey.get();
		new SettingListItem(context).builder()
				.setDisplayName("显示联系人头像")
				.setBackgroundResource(R.drawable.bg_column_selector)
				.setOnClickListener(new CheckBoxClickListener() {
					public void onClick(View v) {
						// The parent click must run first, because it flips the tag and checked
						// flag that isChecked() reads on the next line.
						super.onClick(v);
						contactKey.set(isChecked());
					}
				})
				.setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
				.attach(getModel().getHighlightItemLayout(), false);
	}

	/**
	 * Same pattern as buildShowContactHeadPortrait, tied to the updateContactBack key.
	 */
	private void buildUpdateContactBack(final Context context) {
		final Key<Boolean> contactKey = contactSettings.updateContactBack();
		boolean checked = contactKey.get();
		new SettingListItem(context).builder()
				.setDisplayName("自动联系人更新背景图片")
				.setBackgroundResource(R.drawable.bg_column_selector)
				.setOnClickListener(new CheckBoxClickListener() {
					public void onClick(View v) {
						super.onClick(v);
						contactKey.set(isChecked());
					}
				})
				.setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
				.attach(getModel().getHighlightItemLayout(), false);
		}
	 /**
	  * Same pattern, but the listener is set before the display name; the key saved is
	  * onlyUpdateInWIFI.
	  */
	 private void buildUpdateContactBackWifi(final Context context) {
	        final Key<Boolean> contactKey2 = contactSettings.onlyUpdateInWIFI();
	        boolean checked = contactKey2.get();
	        new SettingListItem(context).builder()
	                .setBackgroundResource(R.drawable.bg_column_selector)
	                .setOnClickListener(new CheckBoxClickListener() {
	                    public void onClick(View v) {
	                        super.onClick(v);
	                        contactKey2.set(isChecked());

	                    }
	                }).setDisplayName("仅在Wifi下显示背景")
	                .setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
	                .attach(getModel().getHighlightItemLayout(), false);
	    }
	
	/**
	 * Same pattern, tied to the displayAttribution key.
	 */
	private void buildAttributionView(final Context context){
		final Key<Boolean> attributionKey = contactSettings.displayAttribution();
		boolean checked = attributionKey.get();
		new SettingListItem(context).builder()
				.setDisplayName("显示号码归属地")
				.setBackgroundResource(R.drawable.bg_column_selector)
				.setOnClickListener(new CheckBoxClickListener() {
					public void onClick(View v) {
						super.onClick(v);
						attributionKey.set(isChecked());
					}
				})
				.setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
				.attach(getModel().getHighlightItemLayout(), false);
	}

	/**
	 * Same pattern, tied to the displayNoNumberContacts key.
	 */
	private void buildNoNumberAccount(final Context context) {
	    final Key<Boolean> contactKey = contactSettings.displayNoNumberContacts();
        boolean checked = contactKey.get();
        new SettingListItem(context).builder()
    			.setDisplayName("不显示无号码的联系人")
    			.setBackgroundResource(R.drawable.bg_column_selector)
    			.setOnClickListener(new CheckBoxClickListener() {
					@Override
					public void onClick(View v) {
						super.onClick(v);
						contactKey.set(isChecked());
					}
				})
    			.setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
    			.attach(getModel().getHighlightItemLayout(), false);
	}
	
    /**
     * Same pattern, but this row has a left group icon and no column background.
     */
    private void buildGroupAccount(final Context context) {
    	final Key<Boolean> groupKey = contactSettings.displayGroupList();
        boolean checked = groupKey.get();
        new SettingListItem(context).builder()
				.setLeftImage(R.drawable.ic_contact_view_group)
				.setOnClickListener(new CheckBoxClickListener() {
					public void onClick(View v) {
						super.onClick(v);
						groupKey.set(isChecked());
					}
				})
				.setDisplayName("默认显示群组列表")
				.setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
				.attach(getModel().getHighlightItemLayout(), false);
    }
    
    
	// 添加subView
	public void addItemView() {
		// A new builder is made for each row on every call, and nothing is removed from the body
		// first, so each call adds another full set of rows.
		getModel().setShowContactHeadPortrait(new SettingListItem(getActivity()).builder());
		getModel().setAttributionView(new SettingListItem(getActivity()).builder());
		getModel().setNoNumberAccount(new SettingListItem(getActivity()).builder());
		getModel().setUpdateContactBack(new SettingListItem(getActivity()).builder());
		getModel().setDisplayContactBack(new SettingListItem(getActivity()).builder());


		final Key<Boolean> contactKey = contactSettings.contactPhoto();
		getModel().getShowContactHeadPortrait()
				.setDisplayName("显示联系人头像")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.setRightImage(
						contactKey.get() ? R.drawable.ic_call_details_black_open
								: R.drawable.ic_call_details_black_close)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The new state comes from the stored key, not from the image, so the key
						// is what decides the toggle; the image is redrawn from newValue
						// afterwards.
						boolean newValue = !contactKey.get();
						contactKey.set(newValue);
						getModel().getShowContactHeadPortrait().setRightImage(
								newValue ? R.drawable.ic_call_details_black_open
										: R.drawable.ic_call_details_black_close);
					}
				})
				.attach(getModel().getBaseSettingViewLayout(), false);

		final Key<Boolean> attributionKey = contactSettings.displayAttribution();
		getModel().getAttributionView()
				.setDisplayName("显示号码归属地")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.setRightImage(
						attributionKey.get() ? R.drawable.ic_call_details_black_open
								: R.drawable.ic_call_details_black_close)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same key-first toggle as the head-portrait row, for displayAttribution.
						boolean newValue = !attributionKey.get();
						attributionKey.set(newValue);
						getModel()
								.getAttributionView()
								.setRightImage(
										newValue ? R.drawable.ic_call_details_black_open
												: R.drawable.ic_call_details_black_close);
					}
				})
				.attach(getModel().getBaseSettingViewLayout(), false);

		final Key<Boolean> noumberContactsKey = contactSettings.displayNoNumberContacts();
		getModel().getNoNumberAccount()
				.setDisplayName("显示无号码的联系人")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.setRightImage(
						noumberContactsKey.get() ? R.drawable.ic_call_details_black_open
								: R.drawable.ic_call_details_black_close)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same key-first toggle, for displayNoNumberContacts.
						boolean newValue = !noumberContactsKey.get();
						noumberContactsKey.set(newValue);
						getModel()
								.getNoNumberAccount()
								.setRightImage(
										newValue ? R.drawable.ic_call_details_black_open
												: R.drawable.ic_call_details_black_close);
					}
				})
				.attach(getModel().getBaseSettingViewLayout(), false);

		final Key<Boolean> dispalyContactBackKey = contactSettings.displayContactBack();
		getModel().getDisplayContactBack()
				.setDisplayName("显示联系人背景")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.setRightImage(
						dispalyContactBackKey.get() ? R.drawable.ic_call_details_black_open
								: R.drawable.ic_call_details_black_close)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same key-first toggle, for displayContactBack.
						boolean newValue = !dispalyContactBackKey.get();
						dispalyContactBackKey.set(newValue);
						getModel()
								.getDisplayContactBack()
								.setRightImage(
										newValue ? R.drawable.ic_call_details_black_open
												: R.drawable.ic_call_details_black_close);
						// The WIFI-only row depends on this setting: it is shown when the setting
						// is on and set to GONE when it is off, so a hidden row takes up no space.
						getModel().getUpdateContactBack().build()
								.setVisibility(newValue ? View.VISIBLE : View.GONE);
					}
				})
				.attach(getModel().getBaseSettingViewLayout(), false);

		final Key<Boolean> updateContactBackKey = contactSettings.onlyUpdateInWIFI();
		getModel().getUpdateContactBack()
				.setDisplayName("仅在WIFI下显示背景")
				.setRightImage(R.drawable.ic_list_item_child_32)
				.setRightImage(
						updateContactBackKey.get() ? R.drawable.ic_call_details_black_open
								: R.drawable.ic_call_details_black_close)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same key-first toggle, for onlyUpdateInWIFI.
						boolean newValue = !updateContactBackKey.get();
						updateContactBackKey.set(newValue);
						getModel()
								.getUpdateContactBack()
								.setRightImage(
										newValue ? R.drawable.ic_call_details_black_open
												: R.drawable.ic_call_details_black_close);
					}
				})
				.attach(getModel().getBaseSettingViewLayout(), false);
		// Sets the starting visibility of the WIFI-only row to match the stored displayContactBack
		// value, so the screen agrees with the listener above before any click.
		getModel().getUpdateContactBack().build()
				.setVisibility(
						contactSettings.displayContactBack().get() ? View.VISIBLE : View.GONE);
	}

    /**
     * 前台控件
     */
    public static class ContactSettingViewModel extends ViewModel {
        private HeaderView headerView;

        private LinearLayout baseSettingViewLayout;

        private ActionView actionView;
        
        private HighlightItem highlightItemLayout;
        
        /**
         * Row builders are set only by addItemView and stay null until it runs.
         */
        private ListItemBuilder showContactHeadPortrait;
        
        private ListItemBuilder attributionView;
        
        private ListItemBuilder noNumberAccount;
        
        private ListItemBuilder updateContactBack;
        
        private ListItemBuilder displayContactBack;
        
        public ListItemBuilder getDisplayContactBack() {
        	return displayContactBack;
        }

        public void setDisplayContactBack(ListItemBuilder displayContactBack) {
        	this.displayContactBack = displayContactBack;
        }

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getBaseSettingViewLayout() {
            return baseSettingViewLayout;
        }

		public void setBaseSettingViewLayout(LinearLayout baseSettingViewLayout) {
			this.baseSettingViewLayout = baseSettingViewLayout;
		}

		public ActionView getActionView() {
			return actionView;
		}

		public void setActionView(ActionView actionView) {
			this.actionView = actionView;
		}

		public HighlightItem getHighlightItemLayout() {
			return highlightItemLayout;
		}

		public void setHighlightItemLayout(HighlightItem highlightItemLayout) {
			this.highlightItemLayout = highlightItemLayout;
		}

		public ListItemBuilder getShowContactHeadPortrait() {
			return showContactHeadPortrait;
		}

		public void setShowContactHeadPortrait(ListItemBuilder showContactHeadPortrait) {
			this.showContactHeadPortrait = showContactHeadPortrait;
		}

		public ListItemBuilder getAttributionView() {
			return attributionView;
		}

		public void setAttributionView(ListItemBuilder attributionView) {
			this.attributionView = attributionView;
		}

		public ListItemBuilder getNoNumberAccount() {
			return noNumberAccount;
		}

		public void setNoNumberAccount(ListItemBuilder noNumberAccount) {
			this.noNumberAccount = noNumberAccount;
		}

		public ListItemBuilder getUpdateContactBack() {
			return updateContactBack;
		}

		public void setUpdateContactBack(ListItemBuilder updateContactBack) {
			this.updateContactBack = updateContactBack;
		}
    }
    
	/**
	 * Maps true to the open image and false to the closed image.
	 */
	protected int getCheckViewResourceId(boolean checked) {
		return checked ? checkView_selector[0] : checkView_selector[1];
	}
	
	protected int getCheckViewResourceId2(boolean checked) {
		return checked ? checkView_account[0] : checkView_account[1];
	}

	/**
	 * Reads the current state from the right image's tag as text, flips it, and sets the matching
	 * account checkbox image as the ImageView's foreground. It then stores the new Boolean back in
	 * the tag. The tag must be set before the first click, because a null tag throws
	 * NullPointerException on toString. Example: a tag of "true" gives checked false, the
	 * unchecked image and a tag of false.
	 */
	protected class CheckBoxClickListener2 implements OnClickListener {
		private boolean checked = false;
		@Override
		public void onClick(View v) {
			final ImageView rightImageView = (ImageView) v
					.findViewById(R.id.item_right_image);
			checked = !BooleanUtils.toBoolean(rightImageView.getTag().toString());
			rightImageView.setImageResource(getCheckViewResourceId2(checked));
			rightImageView.setTag(checked);
		}
		
		/**
		 * Holds the state from the latest click, and false before any click.
		 */
		public boolean isChecked() {
			return checked;
		}
	}
	
	/**
	 * Same flip as CheckBoxClickListener2, but it uses the open/close images and sets them as the
	 * view background, so it works on any View, not just an ImageView.
	 */
	protected class CheckBoxClickListener implements OnClickListener {
		private boolean checked = false;
		@Override
		public void onClick(View v) {
			final View rightImageView = v
					.findViewById(R.id.item_right_image);
			checked = !BooleanUtils.toBoolean(rightImageView.getTag().toString());
			rightImageView.setBackgroundResource(getCheckViewResourceId(checked));
			rightImageView.setTag(checked);
		}
		
		/**
		 * The state after the most recent onClick; subclasses read it after calling super.onClick.
		 */
		public boolean isChecked() {
			return checked;
		}
	}
}
