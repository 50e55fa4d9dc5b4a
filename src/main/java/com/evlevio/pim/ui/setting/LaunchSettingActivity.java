/*
 * Builds the settings screen: a header card showing the user's own name card, and a paged grid of
 * action buttons that each open another screen or start a task. doOnCreate fills the card views
 * and has ActionViewBuilder turn its list of TextImageButton entries into pages of three-button
 * rows. Each page gets a dot indicator and is added to a FlingLayout. onResume redraws the card
 * each time the screen comes back. onKeyDown flips pages with the left and right keys when certain
 * buttons hold focus, and every real button listener does nothing while the shared isGestureFling
 * flag is true.
 */
package com.evlevio.pim.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.AboutUSActivity;
import com.evlevio.pim.ui.contact.ContactInfoActivity;
import com.evlevio.pim.ui.contact.NameCardEditActivity;
import com.evlevio.pim.ui.setting.feedback.MyFeedBackListActivity;
import com.evlevio.pim.ui.setting.sync.AllSettingActivity;
import com.evlevio.pim.ui.setting.sync.LaunchSyncActivity;
import com.evlevio.pim.ui.view.FlingLayout;
import com.evlevio.pim.utils.IntentFactory;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.adapter.Device;
import com.britero.foundation.share.contact.model.Contact;
import com.britero.foundation.share.contact.model.Phone;
import com.britero.foundation.share.model.NameCard;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.galdador.foundation.MergeContactsTask;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面
 */
public class LaunchSettingActivity extends BaseSettingActivity {

    /**
     * Indicator row of the page last built; buildPoint overwrites it for each page, so after build
     * it holds the indicator of the final page.
     */
    private LinearLayout pointView;

    /**
     * Paging container that receives every page from ActionViewBuilder.build; onKeyDown moves it
     * forward or back.
     */
    private FlingLayout viewFlipper;

    /**
     * Page views in display order, filled by build before they are added to viewFlipper; it must
     * exist before buildAction runs.
     */
    private List<View> settingViews;

    /**
     * Handler on the creating thread, used to delay the keyboard hiding in onRestart.
     */
    Handler handler = new Handler();
    /**
     * Read by every action listener before it acts; while true a touch is ignored. Left at its
     * default false unless set elsewhere.
     */
    private boolean isGestureFling;

    private SyncAndroidDeviceManager syncAndroidDeviceManager;

    /**
     * 创建页面
     */
    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        // The layout must be set before setupView, because buildCardName and buildAction look
        // their views up by id in it.
        setContentView(R.layout.launch_setting_activity);
        syncAndroidDeviceManager = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager();

        setHeaderTitleView("设置");

        setupHeaderView();

        // Created before setupView, since ActionViewBuilder.build appends the pages to this list.
        settingViews = new ArrayList<View>();
        setupView();
    }

    private void setupHeaderView() {
        // The header's right view opens the full settings list.
        headerView.getRightView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LaunchSettingActivity.this, AllSettingActivity.class);
                LaunchSettingActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // The card is redrawn on every resume, so edits made on the name card screens show up on
        // return. This needs the card views that buildCardName assigned.
        initCacheDialog(this, null);
        updataNameCard();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs 50 ms after the restart, when the window has a focused view again, and hides the
        // soft keyboard from that view's window token. The window and focus checks skip the call
        // when there is nothing to take a token from.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManger = (InputMethodManager) LaunchSettingActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (LaunchSettingActivity.this.getWindow() != null
                        && LaunchSettingActivity.this.getWindow().getCurrentFocus() != null) {
                    inputManger.hideSoftInputFromWindow(LaunchSettingActivity.this.getWindow().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 50);
    }

    private void setupView() {
        // Card first, then the action pages; the two parts use separate views and state.
        buildCardName();
        buildAction();
    }

    /**
     * Card views, assigned only in buildCardName and then reused by each updataNameCard call.
     */
    private ImageView photoView;

    private TextView cardNameView;

    private TextView cardDescView;

    private ImageView genderImageView;
    private TextView genderTextView;
    private ImageView rightView;

    private void buildCardName() {

        // Looks the views up and draws the card when there is no homeActivity, or when it reports
        // the settings tab.
        if (homeActivity == null || homeActivity.isSettingTab()) {
            photoView = (ImageView) findViewById(R.id.card_photo);
            cardNameView = (TextView) findViewById(R.id.card_name);
            cardDescView = (TextView) findViewById(R.id.card_description);
            genderImageView = (ImageView) findViewById(R.id.card_gender);
            genderTextView = (TextView) findViewById(R.id.card_gender_tv);
            rightView = (ImageView) findViewById(R.id.card_right_view);
            updataNameCard();
        }
    }

    /**
     * Draws the header card from mediaFileManager's name card. With no card or no contact it shows
     * the stored photo or a default avatar, the no-phone text and the text gender label. Otherwise
     * it shows the name, the first phone and a gender icon. It then attaches one shared click
     * listener to five card views.
     */
    private void updataNameCard() {
        final NameCard nameCard = mediaFileManager.findNameCard();
        Bitmap bitmap;
        // Here cardNameView is not set, so it keeps whatever text it already had, and the
        // empty-name check below applies to that text.
        if (nameCard == null || nameCard.getContact() == null) {
            bitmap = mediaFileManager.getMycardPhoto();
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(),
                        R.drawable.default_avatar2);
            }
            rightView.setImageResource(R.drawable.ic_boult_right2);
            genderImageView.setVisibility(View.GONE);
            genderTextView.setVisibility(View.VISIBLE);
            cardDescView.setText("未设置电话");
        } else {
            rightView.setImageResource(R.drawable.ic_boult_right1);
            bitmap = mediaFileManager.getMycardPhoto();
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar2);
            }
            String cardName = nameCard.getContact().getDisplayName();
            // The display name is cut to at most 12 characters before it is shown.
            cardNameView.setText(StringUtils.left(cardName, 12));
            // Only the first phone is shown; with an empty list the card shows the no-phone text
            // instead.
            if (nameCard.getContact().getPhones().size() > 0) {
                String cardInfoDesc = nameCard.getContact().getPhones().get(0).getNumber();
                cardDescView.setText(cardInfoDesc);
            } else {
                cardDescView.setText("未设置电话");
            }

            // A male or female gender swaps the text label for the matching icon. Any other value,
            // or null, keeps the text label and hides the icon.
            if (nameCard.getContact().getGender() != null) {
                if (Contact.Gender.MALE == nameCard.getContact().getGender()) {
                    genderTextView.setVisibility(View.GONE);
                    genderImageView.setVisibility(View.VISIBLE);
                    genderImageView.setImageResource(R.drawable.ic_gender_male2);
                } else if (Contact.Gender.FEMALE == nameCard.getContact().getGender()) {
                    genderTextView.setVisibility(View.GONE);
                    genderImageView.setVisibility(View.VISIBLE);
                    genderImageView.setImageResource(R.drawable.ic_gender_female2);
                } else {
                    genderImageView.setVisibility(View.GONE);
                    genderTextView.setVisibility(View.VISIBLE);
                }
            } else {
                genderImageView.setVisibility(View.GONE);
                genderTextView.setVisibility(View.VISIBLE);
            }
        }

        // Covers an empty or null display name. StringUtils.left returns null for null, so the
        // view ends up empty and gets the unnamed placeholder here.
        if (StringUtils.isEmpty(String.valueOf(cardNameView.getText()))) {
            cardNameView.setText("未命名");
        }
        // Whichever bitmap was chosen, photo or default, is rounded with radius argument 8 and
        // four true flags before it is shown.
        bitmap = BitmapUtils.getRoundedCornerBitmap(getContext(), bitmap, 8, true, true, true, true);
        photoView.setImageBitmap(bitmap);
        // The listener captures the nameCard read in this call. Because each redraw installs a new
        // listener, the click always acts on the latest read. A missing card in userManager, a
        // null card or a null contact opens the edit screen; otherwise the card view opens.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!userManager.isNameCardExist() || nameCard == null) {
                    startActivity(new Intent(LaunchSettingActivity.this,
                            NameCardEditActivity.class));
                } else {
                    if (nameCard.getContact() == null) {
                        startActivity(new Intent(LaunchSettingActivity.this,
                                NameCardEditActivity.class));
                    } else {
                        startActivity(new Intent(LaunchSettingActivity.this, NameCardActivity.class));
                    }
                }
            }
        };
        photoView.setOnClickListener(listener);
        cardNameView.setOnClickListener(listener);
        cardDescView.setOnClickListener(listener);
        rightView.setOnClickListener(listener);
        genderTextView.setOnClickListener(listener);
    }

    private void buildAction() {
        // viewFlipper must be assigned before the builder is created, because the constructor
        // copies it into viewGroup.
        viewFlipper = (FlingLayout) findViewById(R.id.action_view);
        ActionViewBuilder actionViewBuilder = new ActionViewBuilder();
        actionViewBuilder.build();
    }

    /**
     * Buttons kept as fields so the focus checks in moveLeft, moveRight and isListViewFocused can
     * ask them whether they hold focus.
     */
    private ActionViewBuilder.TextImageButton logIn;

    private ActionViewBuilder.TextImageButton groupSetting;

    private ActionViewBuilder.TextImageButton contactSetting;

    private ActionViewBuilder.TextImageButton syncSetting;

    private ActionViewBuilder.TextImageButton checkUpdate;

    private ActionViewBuilder.TextImageButton help;

    private ActionViewBuilder.TextImageButton about;

    private ActionViewBuilder.TextImageButton shareFriends;

    private ActionViewBuilder.TextImageButton interfaceSetting;

    /**
     * Holds the ordered button list and turns it into pages. Buttons 0 to 5 make page one and 6 to
     * 11 page two; any further buttons go on page three. Each page gets up to two rows of three, a
     * scroll view and a dot indicator.
     */
    private class ActionViewBuilder {

        private Device device;

        private ViewGroup viewGroup;

        private Context context;

        /**
         * Screen density used to scale the header bottom padding and the page top padding.
         */
        private float density;

        /**
         * Rounded pixel value used as the second row's top padding for models not matched in
         * getRowPaddingTop.
         */
        private int paddingBottom;

        private int paddingTop;

        private int padding;

        /**
         * Order matters: position in this list decides the page and row of each button.
         */
        List<TextImageButton> buttons;

        private ActionViewBuilder() {
            buttons = new ArrayList<TextImageButton>();
            device = Device.getCurrent();
            viewGroup = viewFlipper;
            context = LaunchSettingActivity.this;
            density = getResources().getDisplayMetrics().density;
            paddingBottom = Math.round(getResources().getDimension(R.dimen.setting_flip_bottom_padding_top));
            paddingTop = Math.round(getResources().getDimension(R.dimen.setting_flip_item_padding_top));
            padding = Math.round(getResources().getDimension(R.dimen.setting_flip_item_padding));

            int paddingPersent = Math.round(getResources().getDimension(R.dimen.setting_flip_header_padding_bottom));
            int panding = Math.round(getResources().getDimension(R.dimen.setting_flip_header_padding));
            View l = findViewById(R.id.layout_content);
            // Bottom padding is the dimension times density. For example, 10 at density 1.5 gives
            // round(15) = 15.
            l.setPadding(panding, panding, panding, Math.round(paddingPersent * density));


            logger.info("###test height###" + paddingTop + ":" + density + ":" + paddingBottom);

            // 登录
            buttons.add(logIn = new TextImageButton("登录",
                    R.drawable.ic_setting_login, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                AccountSettingActivity.class));
                    }
                }
            }));

            // Merge button: starts MergeContactsTask with an empty onFinish. The broadcast is sent
            // right after execute is called, without waiting for onFinish.
            buttons.add(new TextImageButton("联系人去重", R.drawable.ic_setting_merge_contacts, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        new MergeContactsTask(context) {
                            @Override
                            protected void onFinish() {
                            }
                        }.execute((Void) null);
                        sendBroadcast(new Intent("intent_favorite_changed"));
                    }
                }
            }));

            //联系人设置
            buttons.add(contactSetting = new TextImageButton("联系人设置", R.drawable.ic_setting_contact,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (!isGestureFling) {
                                LaunchSettingActivity.this.startActivity(new Intent(context, ContactSettingActivity.class));
                            }
                        }
                    }));


            // 群组设置
            buttons.add(groupSetting = new TextImageButton("群组设置",
                    R.drawable.ic_setting_group, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                GroupSettingActivity.class));
                    }

                }
            }));


            // 拨号设置
            buttons.add(new TextImageButton("拨号设置",
                    R.drawable.ic_setting_dial, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                DialSettingActivity.class));
                    }

                }
            }));


            // 同步设置
            buttons.add(syncSetting = new TextImageButton("同步设置",
                    R.drawable.ic_setting_sync, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                LaunchSyncActivity.class));
                    }
                }
            }));


            // 界面设置
            buttons.add(interfaceSetting = new TextImageButton("界面设置",
                    R.drawable.ic_setting_window, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                DisplaySettingActivity.class));
                    }
                }
            }));


            // 短信设置
            buttons.add(interfaceSetting = new TextImageButton("短信设置",
                    R.drawable.ic_setting_newmessage, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                MessageSettingActivity.class));
                    }
                }
            }));

            //导入联系人
            buttons.add(new TextImageButton("导入联系人",
                    R.drawable.ic_setting_import_accounts, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                ImportContactsActivity.class));
                    }
                }
            }));


            // 检查更新
            buttons.add(checkUpdate = new TextImageButton("检查更新", R.drawable.ic_setting_upgrade, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Asks upgradeManager to check for an update, passing true and a null third
                    // argument.
                    if (!isGestureFling)
                        upgradeManager.upgradeOnDeviceBoot(context, true, null);
                }
            }));


            // 推荐给好友
            buttons.add(shareFriends = new TextImageButton("推荐给好友", R.drawable.ic_setting_share, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        startActivity(IntentFactory.createShareIntent("推荐给朋友",
                                getString(R.string.message_invite_friends_content)));
                    }
                }
            }));


            //意见反馈
            buttons.add(new TextImageButton("意见反馈",
                    R.drawable.ic_setting_feedback, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        // Shows a dialog while execute fetches the feedback list. execute reports
                        // success only when the result is not blank, and onSuccess then opens the
                        // list screen with that result as an extra.
                        DialogFactory.createFeedBackDialog(context,
                                getString(R.string.message_feedback_searching),
                                new DialogFactory.FeedBackListener() {
                                    private String feedbackResult;

                                    @Override
                                    public boolean execute() throws Exception {
                                        // Arguments "1" and String.valueOf(25) are passed through
                                        // as they are.
                                        feedbackResult = androidFeedbackManager.getListInfo(
                                                context, "1", String.valueOf(25));
                                        return StringUtils.isNotBlank(feedbackResult);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        LaunchSettingActivity.this.startActivity(new Intent(
                                                context, MyFeedBackListActivity.class).putExtra("extra_feedback_list_key", feedbackResult));
                                    }
                                }).show();
                    }
                }
            }));

            // 帮助
            buttons.add(help = new TextImageButton("帮助",
                    R.drawable.ic_setting_help, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                HelperActivity.class));
                    }
                }
            }));

            // 关于
            buttons.add(about = new TextImageButton("关于",
                    R.drawable.ic_setting_about, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!isGestureFling) {
                        LaunchSettingActivity.this.startActivity(new Intent(context,
                                AboutUSActivity.class));
                    }
                }
            }));

            // invisible placeholder button
            for (int i = 0; i < 1; i++) {
                buttons.add(new TextImageButton("", R.drawable.transparent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }));
            }
        }

        /**
         * Picks indicator drawables by list size: with more than 12 buttons the three-page set,
         * otherwise the two-page previous and next pair. subList(0, 6) and subList(6, 12) need at
         * least 12 buttons. With the 15 here, the third page gets subList(12, 15).
         */
        public void build() {
            int down1 = 0, down2 = 0;
            down1 = buttons.size() > 12 ? R.drawable.ic_point_select_one : R.drawable.ic_point_prev_select;
            down2 = buttons.size() > 12 ? R.drawable.ic_point_select_two : R.drawable.ic_point_next_select;
            settingViews.add(buildContainer(buttons.subList(0, 6), down1));
            settingViews.add(buildContainer(buttons.subList(6, 12), down2));
            if (buttons.size() > 12) {
                int down3 = R.drawable.ic_point_select_three;
                settingViews.add(buildContainer(buttons.subList(12, buttons.size()), down3));
            }

            for (View view : settingViews) {

                // Listed models get 20 px less top padding. For example, paddingTop 10 at density
                // 2 gives round(20) - 20 = 0 instead of 20.
                if (StringUtils.equals(device.getModel(), "SCH-i889")
                        || StringUtils.equals(device.getModel(), "EA6800")
                        || StringUtils.equals(device.getModel(), "HUAWEI D2-2010")) {
                    view.setPadding(0, Math.round(paddingTop * density) - 20,
                            0, padding);
                } else {
                    view.setPadding(0, Math.round(paddingTop * density), 0, padding);
                }
                // Pages go into the flipper in the order they were built.
                viewGroup.addView(view);
            }
        }

        /**
         * downShow is used both as the indicator drawable and as the id of the first row, so the
         * second row can be placed BELOW it. Item 0 starts row one and item 3 starts row two.
         * Items 1, 2, 4 and 5 join the current row, so a list with fewer than four items yields
         * one row.
         */
        private View buildContainer(List<TextImageButton> buttons, int downShow) {
            RelativeLayout relativeLayout = getHorizontalRelativeLayout();
            RelativeLayout buttonLayout = getHorizontalRelativeLayout();
            LinearLayout child = null;
            for (int i = 0; i < buttons.size(); i++) {
                if (i == 0) {
                    child = getRowView();
                    child.setId(downShow);
                    relativeLayout.addView(child);
                } else if (i == 3) {
                    child = getRowView();
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp.addRule(RelativeLayout.BELOW, downShow);
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    child.setLayoutParams(lp);
                    child.setPadding(0, getRowPaddingTop(), 0, 0);
                    relativeLayout.addView(child);
                }

                child.addView(buttons.get(i).getView());
            }
            // The content sits in a scroll view with its bar hidden, and the indicator row is
            // aligned to the bottom of the same page layout.
            relativeLayout.setPadding(0, 0, 0, 40);
            ScrollView scrollView = new ScrollView(context);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.addView(relativeLayout);
            buttonLayout.addView(scrollView);

            buttonLayout.addView(buildPoint(downShow));
            return buttonLayout;
        }

        /**
         * Top padding of a page's second row: 18 for one set of device models, 100 for another,
         * and the rounded paddingBottom dimension for all others.
         */
        private int getRowPaddingTop() {
            if (StringUtils.equals(device.getModel(), "D539")
                    || StringUtils.equals(device.getModel(), "ZTE-C R750")
                    || StringUtils.equals(device.getModel(), "EBEST E68")
                    || StringUtils.equals(device.getModel(), "EA6800")) {
                return 18;
            } else if (StringUtils.equals(device.getModel(), "SCH-i889")
                    || StringUtils.equals(device.getModel(), "9070")) {
                return 100;
            }
            return paddingBottom;
        }

        /**
         * Builds a centred, bottom-aligned row holding one image whose background is the page's
         * indicator drawable, and stores it in pointView as well as returning it.
         */
        private View buildPoint(int downShow) {
            pointView = getRowView();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pointView.setLayoutParams(lp);
            pointView.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView pointImage = new ImageView(context);
            pointImage.setBackgroundResource(downShow);
            pointView.addView(pointImage);

            return pointView;
        }

        private LinearLayout getRowView() {
            // Default row: horizontal, full width, 10 px top margin.
            return getRowView(LinearLayout.HORIZONTAL, 0, 10, 0, 0);
        }

        private LinearLayout getRowView(int orientation, int left, int top, int right, int bottom) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(orientation);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(left, top, right, bottom);
            linearLayout.setLayoutParams(layoutParams);
            return linearLayout;
        }

        /**
         * Gives the RelativeLayout LinearLayout params, full width and wrapping its content.
         */
        private RelativeLayout getHorizontalRelativeLayout() {
            RelativeLayout relativeLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            relativeLayout.setLayoutParams(layoutParams);
            return relativeLayout;
        }

        /**
         * One grid entry: label, icon and click listener, plus the view from its latest getView
         * call.
         */
        public class TextImageButton {
            public String text;

            public int imageResourceId;

            public View.OnClickListener onClickListener;

            private TextImageButton(String text, int imageResourceId, View.OnClickListener onClickListener) {
                this.text = text;
                this.imageResourceId = imageResourceId;
                this.onClickListener = onClickListener;
            }

            /**
             * Inflates a new view on each call and keeps it in linearLayout, so isFocused looks at
             * the latest one. An empty label makes the inner item invisible and not focusable.
             * Weight 1 splits a row evenly among its items.
             */
            public LinearLayout getView() {
                linearLayout = (LinearLayout) LayoutInflater.from(LaunchSettingActivity.this).inflate(
                        R.layout.text_image_layout, null);
                if (StringUtils.isEmpty(text)) {
                    LinearLayout ll = (LinearLayout) linearLayout.findViewById(R.id.text_image_item);
                    ll.setFocusable(false);
                    ll.setVisibility(View.INVISIBLE);
                }
                TextView textView = (TextView) linearLayout.findViewById(R.id.text);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.image);

                textView.setText(text);
                imageView.setImageResource(imageResourceId);

                // A null listener leaves the view without a click handler.
                if (onClickListener != null) {
                    linearLayout.setOnClickListener(onClickListener);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.weight = 1;
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                return linearLayout;
            }

            /**
             * Requires getView to have run first; otherwise linearLayout is still null.
             */
            public boolean isFocused() {
                return linearLayout.isFocused();
            }

            LinearLayout linearLayout;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Right moves to the next page and left to the previous one, but only when a button
        // checked by moveRight or moveLeft holds focus. The key still goes on to the superclass in
        // every case.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && moveRight()) {
            viewFlipper.moveNext();
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && moveLeft()) {
            viewFlipper.movePrev();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isHintExitDialog() {
        return true;
    }

    /**
     * True when one of the buttons held in interfaceSetting, shareFriends or about has focus, at
     * the time the key arrives.
     */
    private boolean moveLeft() {
        return interfaceSetting.isFocused() || shareFriends.isFocused() || about.isFocused();
    }

    private boolean moveRight() {
        return contactSetting.isFocused() || syncSetting.isFocused() || checkUpdate.isFocused() || help.isFocused();
    }

    /**
     * Reports the grid as holding list focus when the login or group settings button is focused.
     */
    @Override
    protected boolean isListViewFocused() {
        return logIn.isFocused() || groupSetting.isFocused();
    }

    @Override
    protected void favoriteItemClickEvent(ContactCacheItem item) {
        // Opens the contact detail screen for the chosen favourite, passing its raw contact id.
        Intent intent = new Intent(this, ContactInfoActivity.class);
        intent.putExtra("extra_rawcontactid", item.getRawContactId());
        startActivity(intent);
    }
}
