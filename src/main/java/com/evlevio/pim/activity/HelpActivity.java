/*
 * Shows a static help screen: a title with a help icon, then one text view that holds the help
 * string resource. It turns off the exit dialog and returns no quick panel.
 */
package com.evlevio.pim.activity;

import android.os.Bundle;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.view.ListTitle;
import com.evlevio.pim.activity.view.QuickPanel;

public class HelpActivity extends BasePimActivity {

    @Override
    protected boolean isHintExitDialog() {
        return false;
    }
    
    protected QuickPanel findQuickPanel(){
        return null;
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.simple_list_layout);
        LinearLayout layout = (LinearLayout) findViewById(R.id.scroll_layout);
        createTitle((LinearLayout) findViewById(R.id.list_layout));
        createContent(layout);
    }

    private void createContent(LinearLayout layout) {
        // These margins are set in pixels, while the text size below is set in dip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 20;
        layoutParams.rightMargin = 20;
        layoutParams.topMargin = 20;

        TextView tv = new TextView(this);
        // Makes any web addresses and phone numbers in the help text tappable.
        tv.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Each %s placeholder in the resource is shown as a space.
        tv.setText(getResources().getString(R.string.help_content).replace("%s", " "));
        tv.setTextColor(getResources().getColor(R.color.list_secondary_color));
        layout.addView(tv, layoutParams);
    }
    
    private void createTitle(LinearLayout parent) {
        new ListTitle(this).builder()
                .setTitleIcon(R.drawable.ic_help_48)
                .setTitleText(R.string.more_help_title)
              .attach(parent,0);
    }

}
