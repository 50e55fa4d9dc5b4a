/*
 * Serves as the entry screen for feedback. A heading sits above two list items: one opens the
 * composer, and the other loads the user's feedback list. That list is fetched inside a progress
 * dialog and is opened only when the fetch returns a non-blank key string, which is passed on as
 * an intent extra.
 */
package com.evlevio.pim.ui.setting.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.DialogFactory;

public class LauncherActivity extends BaseSettingActivity {

    private HighlightItem layout;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("意见反馈");
        setupView();
    }

    private void setupView() {
        LinearLayout container = (LinearLayout) findViewById(R.id.layout_content);

        // The item group is created first so both items can attach to it. It is added to the
        // container only after the heading, which places the heading above the items.
        layout = new HighlightItem(this);
        createSummary(container);
        createFeedBackPoster();
        createMyFeedBack();
        container.addView(layout);
    }

    private void createSummary(LinearLayout container) {
        TextView title = new TextView(this);
        title.setText("请将您的意见或者建议告诉我们:");
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        title.setTextColor(getResources().getColor(R.color.list_secondary_color));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in raw pixels rather than dip, so the spacing varies with screen density.
        params.leftMargin = 5;
        params.bottomMargin = 16;
        title.setLayoutParams(params);
        container.addView(title);
    }

    private void createFeedBackPoster() {
        new ListItem(this).builder()
            .setDisplayName("撰写反馈")
            .setDescription("点击进入撰写反馈界面")
            .setLeftImage(R.drawable.ic_setting_feedback)
            .setRightImage(R.drawable.ic_list_item_child_32)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LauncherActivity.this, FeedBackSenderActivity.class));
                }
            })
            .attach(layout, false);
    }

    private void createMyFeedBack() {
        // A final local keeps a handle on the activity, so the nested listener and the dialog
        // callback can reach it without qualifying this.
        final LauncherActivity activity = this;
        new ListItem(this).builder()
            .setDisplayName("我的反馈")
            .setDescription("点击进入我的反馈界面")
            .setLeftImage(R.drawable.ic_setting_contact)
            .setRightImage(R.drawable.ic_list_item_child_32)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFactory.createFeedBackDialog(activity,
                            getString(R.string.message_feedback_searching),
                            new DialogFactory.FeedBackListener() {
                                // The list keys are stored on the listener, because execute
                                // produces them and onSuccess consumes them later on the same
                                // instance.
                                private String listKeys;
                                @Override
                                public boolean execute() throws Exception {
                                    // The list keys are requested with the fixed arguments "1" and
                                    // "25". A null, empty or whitespace-only result makes execute
                                    // return false.
                                    listKeys = androidFeedbackManager.getListInfo(activity, "1", String.valueOf(25));
                                    return StringUtils.isNotBlank(listKeys);
                                }

                                @Override
                                public void onSuccess() {
                                    // The fetched key string is forwarded unchanged under the
                                    // extra "extra_feedback_list_key" for the list screen to read.
                                    startActivity(
                                        new Intent(activity, MyFeedBackListActivity.class)
                                        .putExtra("extra_feedback_list_key", listKeys)
                                    );
                                }
                            }).show();
                }
            })
            .attach(layout, false);
    }
}
