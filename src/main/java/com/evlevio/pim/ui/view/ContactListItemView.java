package com.evlevio.pim.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.ui.FoundationListItem;

/**
 * 联系人列表项：顶部分组字母栏，勾选框，头像，姓名，号码及归属地。
 */
public class ContactListItemView extends LinearLayout implements FoundationListItem {

	private LinearLayout topLayout;
	private TextView topTextView;
	private TextView topCurrentContactTextView;
	private View topTextLine;
	private ImageView checkContacts;
	private AvatarView ivAvatar;
	private TextView displayName;
	private LinearLayout llNumber;
	private TextView description;
	private TextView attribution;

	public ContactListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setupChildView() {
		topLayout = (LinearLayout) findViewById(R.id.top_layout);
		topTextView = (TextView) findViewById(R.id.top_text);
		topCurrentContactTextView = (TextView) findViewById(R.id.top_current_contact);
		topTextLine = findViewById(R.id.top_text_line);
		checkContacts = (ImageView) findViewById(R.id.check_contacts);
		ivAvatar = (AvatarView) findViewById(R.id.iv_avatar);
		displayName = (TextView) findViewById(R.id.display_name);
		llNumber = (LinearLayout) findViewById(R.id.ll_number);
		description = (TextView) findViewById(R.id.description);
		attribution = (TextView) findViewById(R.id.attribution);
	}

	public View getView() {
		return this;
	}

	/** 分组标题，空串时隐藏标题栏。 */
	public void setTopText(String text) {
		topLayout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		topTextView.setText(text);
	}

	public void showTopTextLine(boolean show) {
		topTextLine.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public LinearLayout getTopLayout() {
		return topLayout;
	}

	public TextView getTopTextView() {
		return topTextView;
	}

	public TextView getTopCurrentContactTextView() {
		return topCurrentContactTextView;
	}

	public ImageView getCheckContacts() {
		return checkContacts;
	}

	public AvatarView getIv_avatar() {
		return ivAvatar;
	}

	public void setAvatar(int resource) {
		ivAvatar.setAvatar(resource);
	}

	public void setAvatarOnClickListner(View.OnClickListener listener) {
		ivAvatar.setOnClickListener(listener);
	}

	public void setDisplay_name(CharSequence name) {
		displayName.setText(name);
	}

	public LinearLayout getLlNumber() {
		return llNumber;
	}

	public void setDescription(CharSequence text) {
		description.setText(text);
	}

	public void setAttribution(String text) {
		attribution.setText(text);
	}
}
