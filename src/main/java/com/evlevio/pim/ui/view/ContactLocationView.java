package com.evlevio.pim.ui.view;

import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;

/**
 * 联系人字母定位栏：输入拼音字母，下方列出可继续输入的字母，点击即追加到输入框。
 */
public class ContactLocationView extends LinearLayout {

	private EditText inputKey;

	private ImageView upKeyView;

	private LinearLayout keyList;

	public ContactLocationView(Context context) {
		this(context, null);
	}

	public ContactLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** 创建定位栏的子视图，使用其它方法前调用一次。 */
	public void setupView() {
		if (inputKey != null) {
			return;
		}
		LayoutInflater.from(getContext()).inflate(R.layout.contact_location_view, this, true);
		inputKey = (EditText) findViewById(R.id.location_input_key);
		upKeyView = (ImageView) findViewById(R.id.location_up_key);
		keyList = (LinearLayout) findViewById(R.id.location_key_list);
	}

	public EditText getInputKey() {
		return inputKey;
	}

	/** 收起定位栏的按钮。 */
	public ImageView getUpKeyView() {
		return upKeyView;
	}

	public boolean isSearching() {
		return inputKey.getText().toString().trim().length() > 0;
	}

	/** 列出可继续输入的字母。 */
	public void setupShowKeyTextList(List<String> keys) {
		keyList.removeAllViews();
		for (final String key : keys) {
			TextView keyView = new TextView(getContext());
			keyView.setText(key);
			keyView.setPadding(20, 10, 20, 10);
			keyView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					inputKey.append(key);
				}
			});
			keyList.addView(keyView);
		}
	}
}
