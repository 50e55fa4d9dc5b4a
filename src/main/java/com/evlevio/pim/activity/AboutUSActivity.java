/*
 * Shows a static about screen made of a title row and one text block. The text comes from a string
 * resource with the app version inserted, and web addresses and phone numbers in it become
 * tappable links. It opts out of the exit-confirmation dialog and of the quick panel that the base
 * activity otherwise handles.
 */
package com.evlevio.pim.activity;

import android.os.Bundle;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;
import com.evlevio.pim.model.Device;
import com.galdador.foundation.lang.utils.StringUtils;

public class AboutUSActivity extends BasePimActivity {

	@Override
	protected void doOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.simple_list_layout);
		LinearLayout layout = (LinearLayout)findViewById(R.id.scroll_layout);
		LinearLayout titleLayout = (LinearLayout)findViewById(R.id.list_layout);
		createTitle(titleLayout);
		createContent(layout);
	}

	@Override
	protected boolean isHintExitDialog() {
		// Returning false sends Back to the default handling in BasePimActivity.onKeyDown instead
		// of the exit-confirmation dialog.
		return false;
	}

	private void createContent(LinearLayout layout) {
		// Every "%s" becomes a space, then every "$VER" becomes the version name; e.g.
		// "Version:%s$VER" with version "1.2" gives "Version: 1.2".
		String content = getResources().getString(R.string.about_content).replace("%s", " ");
		content = StringUtils.replace(content, "$VER", Device.getVersionName(getApplicationContext(), false));
		
		LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 20;
		layoutParams.rightMargin = 20;
		layoutParams.topMargin = 20;
		TextView tv = new TextView(this);
		tv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		tv.setText(content);
		tv.setTextColor(getResources().getColor(R.color.list_secondary_color));
		
		layout.addView(tv, layoutParams);
	}
	
	private void createTitle(LinearLayout layout) {
		ListTitle title = new ListTitle(this);
		title.builder().setTitleIcon(R.drawable.ic_about_48).setTitleText(R.string.more_aboutus_title).attach(layout, 0);
	}

	@Override
	protected QuickPanel findQuickPanel() {
		// With no panel, BasePimActivity installs no state listener and passes MENU to the default
		// key handling.
		return null;
	}

}
