/*
 * Builds the dial settings screen at run time out of list rows backed by preferences. setupView
 * loads the shared DialSettings once. The prefix and toggle rows read their starting values from
 * it, and their click handlers write each change straight back, so nothing is saved when the
 * screen is left. The fast-dial, IP-prefix and call-confirm rows are attached to one
 * HighlightItem, which is then appended to the content layout. The inner DialKeyBoardBuilder then
 * appends a heading and four key-effect toggles directly to that same layout, below the group.
 */
package com.evlevio.pim.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.ui.DialogFactory;

/**
 * 拨号设置
 */
public class DialSettingActivity extends BaseSettingActivity {

    private Context context;
    private LinearLayout layout;
    private PreferenceKeyManager.DialSettings dialSettings;
    /**
     * Kept as a field so that the prefix dialog's callback can rewrite this row's description
     * after a new prefix is entered.
     */
    private ListItem ipPrefixItem;
    private HighlightItem highlightItem;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("拨号设置");
        // setContentView must run first, because setupView looks up layout_content with
        // findViewById.
        setupView();
    }

    private void setupView() {
        context = this;
        layout = (LinearLayout) findViewById(R.id.layout_content);
        // Every handler below reads and writes through this one DialSettings object.
        dialSettings = preferenceKeyManager.getDialSettings();
        highlightItem = new HighlightItem(context);
        buildOneDialSetting();
        buildIPDial();
        dialConfirmSetting();
        // The group is added only after its three rows are attached to it. The builder runs after
        // that, so its views are placed after the group in the layout.
        layout.addView(highlightItem);
        // The builder copies layout into its parent field when it is constructed, so it must be
        // created only after layout has been assigned above.
        new DialKeyBoardBuilder().build();
    }

    // 一键拨号
    private void buildOneDialSetting() {
        new ListItem(context).builder()
                .setLeftImage(R.drawable.ic_dial_fast)
                .setDisplayName("一键拨号设置")
                .setRightImage(R.drawable.ic_list_item_child_32)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only opens the fast-dial screen; no result comes back to this screen.
                        startActivity(new Intent(DialSettingActivity.this, FastDialActivity.class));
                    }
                })
                .attach(highlightItem, false);
    }

    // IP拨号
    private void buildIPDial() {
        // A stored prefix that is null or padded shows trimmed. For example, null gives the label
        // "当前IP前缀: " with nothing after it.
        String ipPrefixString = StringUtils.trimToEmpty(dialSettings.ipPrefix().get());
        ipPrefixItem = new ListItem(context).builder().setLeftImage(R.drawable.ic_dial_ip)
                .setRightImage(R.drawable.ic_list_item_child_32).setDisplayName("IP拨号")
                .setDescription("当前IP前缀: " + ipPrefixString).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is prefilled with the raw stored prefix, not the trimmed text
                        // shown on the row.
                        DialogFactory.createEditTextDialog(DialSettingActivity.this, getString(R.string.message_dial_setting),
                                getString(R.string.message_dial_setting), dialSettings.ipPrefix().get(), false, 32, 3,
                                new Closure<String>() {
                                    @Override
                                    public void execute(String input) {
                                        // The label is updated first and then the input is stored
                                        // exactly as entered. Only the label built at startup gets
                                        // trimmed.
                                        ipPrefixItem.getDescription().setText("当前IP前缀: " + input);
                                        dialSettings.ipPrefix().set(input);
                                    }
                                }).show();
                    }
                }).setRightImage(R.drawable.ic_list_item_child_32).attach(highlightItem, false);
    }

    // 通话拨出确认
    private void dialConfirmSetting() {
        // The current value is read once, when the row is built, and sets the check image the row
        // starts with.
        final Boolean dialConfirm = dialSettings.dialConfirm().get();
        new ListItem(this).builder().setLeftImage(R.drawable.ic_dial_confirm)
                .setDisplayName("通话拨出确认").setDescription("点击通话记录弹出拨出确认框")
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The base listener handles the tap first, so the value saved is whatever
                        // isChecked() reports after that.
                        super.onClick(v);
                        dialSettings.dialConfirm().set(isChecked());
                    }
                }).setRightImageBackgroundResource(getCheckViewResourceId(dialConfirm), dialConfirm).attach(highlightItem, false);
    }

    /**
     * Builds the key-effect section. Unlike the rows above, it adds everything directly to the
     * outer layout rather than to the highlight group.
     */
    private class DialKeyBoardBuilder {
        private Context context = DialSettingActivity.this;
        /**
         * Captures the outer layout at construction time; it is null if the builder is created
         * before setupView assigns it.
         */
        private ViewGroup parent = layout;

        /**
         * The call order fixes the on-screen order: heading, key sound, key vibration, vibration
         * on placing a call, then vibration on hang-up.
         */
        public void build() {
            buildTitle();
            buildKeySound();
            buildKeyShock();
            buildCallSuccessShock();
            buildCallFailureShock();
        }

        private void buildTitle() {
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, while the text size below is given in dip.
            params.leftMargin = 20;
            params.topMargin = 20;
            textView.setLayoutParams(params);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            textView.setTextColor(R.color.list_secondary_color);
            textView.setText("按键效果设置");
            layout.addView(textView);
        }

        // 按键声音
        private void buildKeySound() {
            // Same toggle pattern as the call-confirm row: read once here, written back on every
            // tap.
            final Boolean dialSound = dialSettings.dialSound().get();
            new ListItem(context).builder().setLeftImage(R.drawable.ic_dial_key_sound)
                    .setBackgroundResource(R.drawable.bg_column_selector).setDisplayName("按钮声音")
                    .setOnClickListener(new CheckBoxClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            dialSettings.dialSound().set(isChecked());
                        }
                    }).setRightImageBackgroundResource(getCheckViewResourceId(dialSound), dialSound).attach(parent, false);
        }

        // 按键振动
        private void buildKeyShock() {
            final Boolean dialShark = dialSettings.dialShark().get();
            new ListItem(context).builder().setLeftImage(R.drawable.ic_dial_key_shock)
                    .setBackgroundResource(R.drawable.bg_column_selector).setDisplayName("按键振动")
                    .setOnClickListener(new CheckBoxClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            // Saves through the dialShark key, the one read just above for this
                            // row.
                            dialSettings.dialShark().set(isChecked());
                        }
                    }).setRightImageBackgroundResource(getCheckViewResourceId(dialShark), dialShark).attach(parent, false);
        }

        // 拨打电话振动提示
        private void buildCallSuccessShock() {
            final Boolean dialSuccessShark = dialSettings.dialSuccessSharkTitle().get();
            new ListItem(context).builder().setLeftImage(R.drawable.ic_dial_success_sound)
                    .setBackgroundResource(R.drawable.bg_column_selector).setDisplayName("拨打电话振动提示")
                    .setOnClickListener(new CheckBoxClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            // The value is stored under dialSuccessSharkTitle, the key read when
                            // this row was built.
                            dialSettings.dialSuccessSharkTitle().set(isChecked());
                        }
                    }).setRightImageBackgroundResource(getCheckViewResourceId(dialSuccessShark), dialSuccessShark)
                    .attach(parent, false);
        }

        // 通话挂断振动提示
        private void buildCallFailureShock() {
            final Boolean dialFailureShark = dialSettings.dialFailureSharkTitle().get();
            new ListItem(context).builder().setLeftImage(R.drawable.ic_dial_failure_sound)
                    .setBackgroundResource(R.drawable.bg_column_selector).setDisplayName("通话挂断振动提示")
                    .setOnClickListener(new CheckBoxClickListener() {
                        @Override
                        public void onClick(View v) {
                            super.onClick(v);
                            // The value is stored under dialFailureSharkTitle, matching the
                            // initial read above.
                            dialSettings.dialFailureSharkTitle().set(isChecked());
                        }
                    }).setRightImageBackgroundResource(getCheckViewResourceId(dialFailureShark), dialFailureShark)
                    .attach(parent, false);
        }
    }

}
