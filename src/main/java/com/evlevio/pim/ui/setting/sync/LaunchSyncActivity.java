/*
 * Builds the sync settings screen: a highlighted group holding the contact-photo toggle, followed
 * by a titled section of sync-mode rows that act as one radio group and save the chosen
 * AutoSyncType. doOnCreate inflates the shared setting layout and calls setupView. setupView fills
 * the activity fields, adds the photo group, and then lets SyncSettingBuilder append the mode rows
 * below it. The builder reads the stored sync type once, when it is constructed, to set the
 * initial check marks and decide whether the frequency block starts visible. After that, each
 * click updates the icons and writes the preference directly.
 */
package com.evlevio.pim.ui.setting.sync;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.setting.BaseSettingActivity;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.ListItem;

import java.util.ArrayList;
import java.util.List;

public class LaunchSyncActivity extends BaseSyncActivity {

    /**
     * Tag given to the periodic-sync header row when its ListItem is created.
     */
    private static final String FREQUENCY_TAG = "frequency_tag";
    /**
     * Set to this in setupView; the photo row is built with it.
     */
    private Context context;
    private LinearLayout layout;
    private PreferenceKeyManager.ContactSettings contactSettings;
    /**
     * Group that holds the photo toggle row; SyncSettingBuilder later gives it a bottom margin.
     */
    private HighlightItem parent;

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.setting_activity);
        setHeaderTitleView("同步");
        setupView();
    }

    private void setupView() {
        context = this;
        // Must be assigned before buildSyncContactPhoto, which reads the photo key from it.
        contactSettings = preferenceKeyManager.getContactSettings();
        layout = (LinearLayout) findViewById(R.id.layout_content);
        parent = new HighlightItem(this);

        // The photo row is attached to parent before parent is placed in the content layout.
        buildSyncContactPhoto();
        layout.addView(parent);
        // Runs after layout.addView(parent) because the builder's constructor casts parent's
        // layout params to LinearLayout.LayoutParams; the cast needs params from a LinearLayout
        // parent.
        new SyncSettingBuilder().build();

    }

    /**
     * The stored boolean picks the initial check icon; clicking behaves as
     * BaseSettingActivity.PhotoCheckBoxClickListener does, because the override only delegates to
     * super.
     */
    private void buildSyncContactPhoto() {
        PreferenceKeyManager.Key<Boolean> syncPhotoKey = contactSettings.syncContactPhoto();
        boolean checked = syncPhotoKey.get();
        new ListItem(context)
                .builder()
                .setOnClickListener(new BaseSettingActivity.PhotoCheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);

                    }
                })
                .setDisplayName("是否同步联系人头像")
                .setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
                .attach(parent, false);
    }

    private void buildViewSync() {
        new ListItem(context)
                .builder()
                .setLeftImage(R.drawable.ic_sync_view)
                .setDisplayName("查看网络资料")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(LaunchSyncActivity.this, ViewNetInfoActivity.class));
                    }
                })
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(parent, false);

    }

    private void buildSyncHistory() {
        new ListItem(context)
                .builder()
                .setLeftImage(R.drawable.ic_sync_history)
                .setDisplayName("同步历史")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(LaunchSyncActivity.this, SyncHistoryActivity.class));
                    }
                })
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(parent, false);

    }

    private void buildSyncFlow() {
        new ListItem(context)
                .builder()
                .setLeftImage(R.drawable.ic_sync_netcollect)
                .setDisplayName("同步流量统计")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(LaunchSyncActivity.this, NetFlowActivity.class));
                    }
                })
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(parent, false);

    }

    /**
     * The field initializers run in declaration order when the builder is constructed, so
     * autoSyncType and the two flags are a snapshot of the stored setting at screen creation.
     * Clicks later change the preference but never these fields.
     */
    private class SyncSettingBuilder {
        private Context context = LaunchSyncActivity.this;
        private PreferenceKeyManager.ContactSettings contactSettings = preferenceKeyManager.getContactSettings();
        /**
         * Example: if the stored type is REGULAR_PER_WEEK, both flags are false, so the frequency
         * block starts visible, the header arrow points up, and only the weekly row starts
         * checked.
         */
        private PreferenceKeyManager.ContactSettings.AutoSyncType autoSyncType = contactSettings.syncSetting().get();
        private boolean isManualSync = autoSyncType == PreferenceKeyManager.ContactSettings.AutoSyncType.MANUAL;
        private boolean isContactModifySync = autoSyncType == PreferenceKeyManager.ContactSettings.AutoSyncType.CONTACT_MODIFY_AUTO;

        /**
         * Holds the right-hand check images of the selectable rows, so that checking one row
         * unchecks the others.
         */
        private RadioButtonList radioButtonList;
        /**
         * Created in buildSyncFrequency and used by buildTimeSync's listener; that listener can
         * fire only after build() has finished, so by then the field is set.
         */
        private LinearLayout frequencyView;

        private SyncSettingBuilder() {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
            // LayoutParams margins are in pixels; the 10 px gap separates the photo group from the
            // sync-mode section.
            layoutParams.bottomMargin = 10;
            parent.setLayoutParams(layoutParams);
            radioButtonList = new RadioButtonList();
        }

        /**
         * Each step appends to layout, so this order sets the on-screen order: title, manual row,
         * periodic header, then the frequency block directly under that header.
         */
        public void build() {
            buildTitle();
            buildManual();
            buildTimeSync();
            buildSyncFrequency();
        }

        private void buildTitle() {
            layout.addView(createTitleView(R.drawable.ic_setting_sync, 18, "同步方式"));
        }

        /**
         * Wraps a single TextView in a full-width horizontal LinearLayout. The text size is in sp,
         * while the margins are raw pixels.
         */
        private View createTitleView(int resourceId, int textSize, String title) {
            TextView titleView = new TextView(context);

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            textParams.leftMargin = 40;
            textParams.topMargin = 6;
            textParams.bottomMargin = 6;
            textParams.gravity = Gravity.CENTER_VERTICAL;

            titleView.setGravity(Gravity.CENTER_VERTICAL);
            titleView.setLayoutParams(textParams);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            titleView.setTextColor(context.getResources().getColor(R.color.dark_black));
            titleView.setText(title);

            LinearLayout sub = new LinearLayout(context);
            sub.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            sub.addView(titleView);
            return sub;
        }

        /**
         * Overload used for sub-headings: text size 16 instead of the main title's 18.
         */
        private View createTitleView(String title) {
            return createTitleView(0, 16, title);
        }

        /**
         * Row starts checked only when the stored type is MANUAL. Clicking it checks its own icon,
         * unchecks every other registered icon, and stores MANUAL.
         */
        private void buildManual() {

            final ListItem listItem = new ListItem(context).builder()
                    .setDisplayName("手动同步")
                    .setBackgroundResource(R.drawable.bg_column_high_selector)
                    .setRightImageBackgroundResource(isManualSync ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked)
                    .attach(layout, false);

            // The listener is added after attach so it can refer to the final listItem it belongs
            // to.
            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radioButtonList.onClick(listItem.getRightImage());
                    contactSettings.syncSetting().set(PreferenceKeyManager.ContactSettings.AutoSyncType.MANUAL);
                }
            });
            // Registered in the radio group so that clicking any other registered row unchecks
            // this one.
            radioButtonList.addView(listItem.getRightImage());
        }

        private void buildAutoSync() {
            final ListItem listItem = new ListItem(context).builder()
                    .setDisplayName("联系人修改后自动同步")
                    .setBackgroundResource(R.drawable.bg_column_high_selector)
                    .setRightImageBackgroundResource(isContactModifySync ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked)
                    .attach(layout, false);

            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radioButtonList.onClick(listItem.getRightImage());
                    contactSettings.syncSetting().set(PreferenceKeyManager.ContactSettings.AutoSyncType.CONTACT_MODIFY_AUTO);
                }
            });
            radioButtonList.addView(listItem.getRightImage());

        }

        /**
         * Header row for periodic sync. It carries no check icon and is not in the radio group;
         * its click only expands or collapses frequencyView and flips the arrow.
         */
        private void buildTimeSync() {

            // one-element array so the click listener can toggle it
            final boolean[] isShown = new boolean[] { !isManualSync && !isContactModifySync };

            final ListItem listItem = new ListItem(context, FREQUENCY_TAG).builder()
                    .setDisplayName("定期同步")
                    .setBackgroundResource(R.drawable.bg_column_high_selector)
                    .setRightImage((isManualSync || isContactModifySync) ? R.drawable.ic_sync_arrow_down : R.drawable.ic_sync_arrow_up, 0, 10)
                    .attach(layout, false);

            listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isShown[0] = !isShown[0];
                    // Arrow up means expanded and arrow down means collapsed, matching the initial
                    // choice made when the row was built.
                    listItem.getRightImage().setImageResource(isShown[0] ? R.drawable.ic_sync_arrow_up : R.drawable.ic_sync_arrow_down);
                    listItem.getRightImage().setPadding(0, 0, 10, 0);
                    // GONE, unlike INVISIBLE, makes the collapsed block take no space.
                    frequencyView.setVisibility(isShown[0] ? View.VISIBLE : View.GONE);
                }
            });
        }

        /**
         * Builds a container that wraps a vertical list: a sub-heading and three frequency
         * choices. Each choice stores its own AutoSyncType and joins the shared radio group with
         * the manual row.
         */
        private void buildSyncFrequency() {
            frequencyView = new LinearLayout(context);
            // Starts hidden when the stored type is MANUAL or CONTACT_MODIFY_AUTO; for any other
            // stored type it starts visible.
            if (isManualSync || isContactModifySync) {
                frequencyView.setVisibility(View.GONE);
            }
            LinearLayout layout_frequncy = new LinearLayout(context);
            layout_frequncy.setOrientation(LinearLayout.VERTICAL);
            layout_frequncy.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout_frequncy.setBackgroundResource(R.drawable.bg_column_medium_selector);

            layout_frequncy.addView(createTitleView("请选择同步频率"));

            // Starts checked only when the stored type is REGULAR_AUTO.
            final ListItem listItem1 = new ListItem(context).builder()
                    .setDisplayName("自动同步(每3天)")
                    .setBackgroundResource(R.drawable.bg_column_selector)
                    .setRightImageBackgroundResource(autoSyncType == PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_AUTO ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked)
                    .attach(layout_frequncy);
            listItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radioButtonList.onClick(listItem1.getRightImage());
                    contactSettings.syncSetting().set(PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_AUTO);
                }
            });

            // Starts checked only when the stored type is REGULAR_PER_WEEK.
            final ListItem listItem2 = new ListItem(context).builder()
                    .setDisplayName("每周提示")
                    .setBackgroundResource(R.drawable.bg_column_selector)
                    .setRightImageBackgroundResource(autoSyncType == PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_PER_WEEK ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked)
                    .attach(layout_frequncy);
            listItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radioButtonList.onClick(listItem2.getRightImage());
                    contactSettings.syncSetting().set(PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_PER_WEEK);
                }
            });

            // Starts checked only when the stored type is REGULAR_PER_MONTH.
            final ListItem listItem3 = new ListItem(context).builder()
                    .setDisplayName("每月提示")
                    .setBackgroundResource(R.drawable.bg_column_selector)
                    .setRightImageBackgroundResource(autoSyncType == PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_PER_MONTH ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked)
                    .attach(layout_frequncy, false);

            listItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radioButtonList.onClick(listItem3.getRightImage());
                    contactSettings.syncSetting().set(PreferenceKeyManager.ContactSettings.AutoSyncType.REGULAR_PER_MONTH);
                }
            });

            // After these three calls the group has four icons (manual plus three frequencies),
            // and selecting any one of them leaves only that one checked.
            radioButtonList.addView(listItem1.getRightImage());
            radioButtonList.addView(listItem2.getRightImage());
            radioButtonList.addView(listItem3.getRightImage());
            frequencyView.addView(layout_frequncy);
            // Added last, so the block sits directly below the periodic header row.
            layout.addView(frequencyView);

        }

        /**
         * Single selection done by swapping background drawables. No selected index is kept, so
         * the current choice exists only in which view shows the checked drawable.
         */
        private class RadioButtonList {
            List<View> items;

            private RadioButtonList() {
                items = new ArrayList<View>();
            }

            private RadioButtonList(List<View> items) {
                this.items = items;
            }

            /**
             * No duplicate check; a view added twice is simply reset twice in onClick.
             */
            public void addView(View view) {
                this.items.add(view);
            }

            /**
             * Unchecks every registered view first and then checks the clicked one. Reversing the
             * order would clear the clicked view as well, since it is in the list. Example: with
             * monthly checked, tapping weekly resets all four icons, then weekly becomes checked.
             * A view not in the list is still checked, but later clicks will not clear it.
             */
            public void onClick(View view) {
                for (View item : items) {
                    item.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                }
                view.setBackgroundResource(R.drawable.ic_checkbox_checked);
            }

        }

    }

}
