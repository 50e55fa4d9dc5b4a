package com.evlevio.pim.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.view.dialog.CustomDialConfirmView;

/**
 * 拨号确认框的内容：头像、姓名、号码和“不再提示”勾选；设置里的拨号确认开关决定是否显示。
 */
public class DialerConfirmView {

	private final PreferenceKeyManager preferenceKeyManager;

	private final CustomDialConfirmView view;

	public DialerConfirmView(Context context, PreferenceKeyManager preferenceKeyManager) {
		this.preferenceKeyManager = preferenceKeyManager;
		this.view = new CustomDialConfirmView(context);
	}

	/** 拨号前是否需要确认。 */
	public boolean enableShown() {
		return Boolean.TRUE.equals(preferenceKeyManager.getDialSettings().dialConfirm().get());
	}

	/** 勾选了“不再提示”时关闭拨号确认。 */
	public void setShown() {
		if (view.getCheckBoxConfirm().isChecked()) {
			preferenceKeyManager.getDialSettings().dialConfirm().set(false);
		}
	}

	public void populate(String displayName, String number) {
		view.getContactName().setText(displayName);
		view.getPhoneNumber().setText(number);
		view.getCheckBoxConfirm().setChecked(false);
	}

	public void setContactPhoto(Bitmap bitmap) {
		view.getDetailAvatar().setAvatar(bitmap);
	}

	public View getView() {
		return view;
	}

	/** 从对话框中移除，以便下次放入新的对话框。 */
	public void remove() {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
