/*
 * Base class for the setting screens. It keeps managers taken from ManagerFactory in fields, wires
 * the header's back button to hide the keyboard and finish, and maps a boolean to a checkbox
 * drawable. Its two click listeners toggle an item_right_image view whose tag holds the current
 * boolean state. The photo listener also saves the state to the contact-photo sync preference, and
 * asks for confirmation only when turning the option on. checkSurfingAccount reports the device
 * manager's package check and clears the surfing preference when the check fails.
 */
package com.evlevio.pim.ui.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.AccountManager;
import com.evlevio.pim.manager.AndroidFeedbackManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.UpgradeManager;
import com.evlevio.pim.ui.BasePimActivity;
import com.evlevio.pim.ui.view.HeaderView;
import com.galdador.foundation.apache.lang.BooleanUtils;
import com.galdador.foundation.ui.DialogFactory;

public abstract class BaseSettingActivity extends BasePimActivity {

	/**
	 * Stays null until setHeaderTitleView runs, so subclasses call that after setContentView and
	 * before using this field.
	 */
	protected HeaderView headerView;

	protected AndroidFeedbackManager androidFeedbackManager = ManagerFactory.getInstance().getAndroidFeedbackManager();
	protected AccountManager accountManager = ManagerFactory.getInstance().getAccountManager();
	protected UpgradeManager upgradeManager = ManagerFactory.getInstance().getUpgradeManager();

	protected int[] checkView2 = new int[] { R.drawable.ic_checkbox_checked2, R.drawable.ic_checkbox_unchecked2 };


	protected void setHeaderTitleView(String text) {
		headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.setMiddleView(text);
		headerView.getLeftView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) BaseSettingActivity.this.
						getSystemService(INPUT_METHOD_SERVICE);

				// Hides the soft keyboard only when a focused view exists, because its window
				// token is needed. The activity finishes either way.
				if (getWindow() != null && getWindow().getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				finish();
			}
		});  
	}

	protected int getCheckViewResourceId(boolean checked) {
		return checked ? checkView2[0] : checkView2[1];
	}

	/**
	 * The clicked view must contain an item_right_image whose tag is set, because the previous
	 * state is read back from the tag's text. For example, a tag of true gives checked false, the
	 * unticked drawable and a tag of false.
	 */
	protected class CheckBoxClickListener implements View.OnClickListener {
		private boolean checked = false;

		@Override
		public void onClick(View v) {
			final View rightImageView = v.findViewById(R.id.item_right_image);
			checked = !BooleanUtils.toBoolean(rightImageView.getTag().toString());
			rightImageView.setBackgroundResource(getCheckViewResourceId(checked));
			rightImageView.setTag(checked);
		}

		public boolean isChecked() {
			return checked;
		}
	}

	/**
	 * Returns true unless the package check fails. On failure it also turns off the surfing
	 * preference, so the flag cannot stay on without the package.
	 */
	protected boolean checkSurfingAccount() {
		boolean exists = true;
		if (!ManagerFactory.getInstance().getAndroidDeviceManager().packageIsExists("")) {
			ManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().defualtEnableSurfingAccount().set(false);
			exists = false;
		}
		return exists;
	}
	 
	
	protected class PhotoCheckBoxClickListener implements OnClickListener {
		/**
		 * The preference key is read once, when the listener is created.
		 */
		final PreferenceKeyManager.Key<Boolean> syncPhotoKey = preferenceKeyManager.getContactSettings().syncContactPhoto();
		
		private boolean photoChecked = false;
		@Override
		public void onClick(View v) {
			
			final View rightImageView = v.findViewById(R.id.item_right_image);
			
			// A box that is currently on is switched off and saved immediately. A box that is off
			// opens a confirmation dialog instead.
			if (BooleanUtils.toBoolean(rightImageView.getTag().toString()))
			{
				photoChecked = !BooleanUtils.toBoolean(rightImageView.getTag().toString());
				
				rightImageView.setBackgroundResource(getCheckViewResourceId(photoChecked));
				rightImageView.setTag(photoChecked);
				
				syncPhotoKey.set(photoChecked);
				
			} else {
				Dialog dialogPortrait = DialogFactory.createAccountSettingDialog(BaseSettingActivity.this,
			        "同步头像", "开启同步联系人头像会额外耗费流量，请确认是否开启该功能", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The state is recomputed from the tag at confirmation time, so the box
                        // turns on only on the positive button. Cancelling leaves the tag, the
                        // drawable and the preference unchanged.
                        photoChecked = !BooleanUtils.toBoolean(rightImageView.getTag().toString());
                        
                        rightImageView.setBackgroundResource(getCheckViewResourceId(photoChecked));
                        rightImageView.setTag(photoChecked);
                        
                        syncPhotoKey.set(photoChecked);
                    }
			        
			    }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                    }
                });
				dialogPortrait.show();

			}
			
		}
		
		public boolean isChecked() {
			return photoChecked;
		}
		
	}
}
