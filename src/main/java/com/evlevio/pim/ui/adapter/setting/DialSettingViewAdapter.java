/*
 * Builds the dial settings screen and binds each row to a stored dial preference. doSetup inflates
 * the base layout and fills a DialSettingViewModel with its header, action view, content layout
 * and a fresh highlight item. setupView must run after it: it loads the dial settings once and
 * then adds the rows. Navigation rows for one-tap, IP and gesture dialing go into the highlight
 * item, while DialKeyBoardBuilder appends switch rows straight to the content layout. Each switch
 * row flips its icon and tag through CheckBoxClickListener and then writes the new value back to
 * its preference. The floating window row also checks the overlay permission before it saves an on
 * state.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.DialSettingActivity;
import com.evlevio.pim.activity.setting.SettingFastDialActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.security.PermissionsChecker;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.BooleanUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.SettingListItem;

/**
 * 拨号设置模块的 adapter 设置展示该页面的数据绑定
 */
public class DialSettingViewAdapter extends ViewAdapter<DialSettingViewAdapter.DialSettingViewModel> {
    /**
     * Stays null until setupView runs gestureDialSetting, so the host must not read it before
     * then.
     */
    public SettingListItem.ListItemBuilder gestureDialBuilder;
    private static final Log logger = Log.build(DialSettingViewAdapter.class);
    //IP 模块
    private SettingListItem ipPrefixItem, phoneRecognizeItem;
    /**
     * Last confirmed IP prefix, shared by the row description and the edit dialog. It starts empty
     * and is loaded, trimmed, from the preference in buildIPDial.
     */
    private String prefix = "";
    /**
     * Null until setupView loads it. Every row builder and click listener below reads or writes
     * through it, so none of them may run before setupView.
     */
    private PreferenceKeyManager.DialSettings dialSettings;
    /**
     * Index 0 is the switched-on drawable and index 1 the switched-off one, as picked by
     * getCheckViewResourceId.
     */
    protected int[] checkView2 = {R.drawable.ic_call_details_black_open, R.drawable.ic_call_details_black_close};
    /**
     * Taken from the factory instance when the adapter is constructed, before doSetup or setupView
     * run.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
        .getPreferenceKeyManager();//shared
    private ToastTool toastTool;

    public DialSettingViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }


    /**
     * Sets the content view first, because the findViewById calls below only find views in the
     * layout it inflates. The highlight item is created here but only joins the page when
     * setupView adds it to the content layout.
     */
    @Override
    protected DialSettingViewModel doSetup() {
        final Activity activity = getActivity();
        activity.setContentView(R.layout.setting_base_view_activity);
        //为SettingView模块设定viewModel 并绑定资源
        DialSettingViewModel model = new DialSettingViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setActionView((ActionView) activity.findViewById(R.id.action_view));
        model.setBaseSettingViewLayout((LinearLayout) activity.findViewById(R.id.ll_base_setting_view_content_layout));//布局
        model.setHighlightItemLayout(new HighlightItem(activity));//高亮条
        model.getHeaderView().setMiddleView("拨号设置");
        return model;
    }

    /**
     * Order matters: dialSettings must be loaded before the builders read it, and the one-tap,
     * IP and gesture dial rows are attached to the highlight item before that item is added to
     * the page, so they show first, above the keypad rows.
     */
    public void setupView(Context context) {
        // Read once per setupView call; the listeners write changes straight back through this
        // object rather than reloading it.
        dialSettings = preferenceKeyManager.getDialSettings();
        //一键拨号设置
        buildOneDialSetting(context);
        buildIPDial(context);
        gestureDialSetting(context);
        //设置拨号组件 子组件
        getModel().getBaseSettingViewLayout().addView(getModel().getHighlightItemLayout());
        new DialKeyBoardBuilder(context, getModel().getBaseSettingViewLayout()).build();
    }

    /**
     * Returns the floating window row built by buildPhoneNumberRecognize; it is null until
     * setupView has run.
     */
    public SettingListItem getPhoneRecognizeItem() {
        return phoneRecognizeItem;
    }

    /**
     * Plain holder for the views that doSetup finds. It does no work itself, and each getter
     * returns null until the matching setter has been called.
     */
    public static class DialSettingViewModel extends ViewModel {
        private HeaderView headerView;
        private LinearLayout baseSettingViewLayout;//组件数据 放置到此
        private ActionView actionView;
        private HighlightItem highlightItemLayout;//高光背景

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getBaseSettingViewLayout() {
            return baseSettingViewLayout;
        }

        public void setBaseSettingViewLayout(LinearLayout baseSettingViewLayout) {
            this.baseSettingViewLayout = baseSettingViewLayout;
        }

        public ActionView getActionView() {
            return actionView;
        }

        public void setActionView(ActionView actionView) {
            this.actionView = actionView;
        }

        public HighlightItem getHighlightItemLayout() {
            return highlightItemLayout;
        }

        public void setHighlightItemLayout(HighlightItem highlightItemLayout) {
            this.highlightItemLayout = highlightItemLayout;
        }
    }

    /**
     * Navigation row with no stored value: a tap only opens SettingFastDialActivity from the
     * current activity.
     */
    private void buildOneDialSetting(final Context context) {
        //一键拨号设置
        new SettingListItem(context).builder()
            .setDisplayName("一键拨号设置", context.getResources().getColor(R.color.content_edit_input))
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getActivity(),
                        SettingFastDialActivity.class));
                }
            })
            .setRightImage(R.drawable.ic_list_item_child_32)
            .attach(getModel().getHighlightItemLayout(), false);
    }


    /**
     * Row that shows the current IP prefix and, on tap, opens a dialog to edit it. The builder is
     * kept final so the confirm handler can set the description again on the row it built.
     */
    private void buildIPDial(final Context context) {
        // Trimmed before it is shown in the description and before it seeds the dialog's text
        // field.
        prefix = StringUtils.trimToEmpty(dialSettings.ipPrefix().get());
        final SettingListItem.ListItemBuilder builder = new SettingListItem(context).builder();
        builder.setRightImage(R.drawable.ic_list_item_child_32)
            .setDisplayName("IP拨号设置", context.getResources().getColor(R.color.content_edit_input))
            .setDescription("当前IP前缀: " + prefix,
                context.getResources().getColor(R.color.contact_list_item_description))
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog and layout are built on every tap, so nothing typed into a
                    // cancelled edit carries over to the next one.
                    CustomAlertDialogView.Builder newBuilder = new CustomAlertDialogView.Builder(
                        context);
                    newBuilder.setIcon(0);
                    newBuilder.setTitle(R.string.message_dial_setting);
                    View view = LayoutInflater.from(context)
                        .inflate(R.layout.add_text_layout, null, false);
                    final EditText ipEditText = (EditText) view.findViewById(
                        R.id.text_add_edit_name);
                    ((TextView)view.findViewById(R.id.ip_dial_warm_prompt_text)).setVisibility(View.VISIBLE);
                    ipEditText.setSingleLine();
                    // The phone input type brings up a dial-pad style keyboard, which suits a
                    // prefix made of digits.
                    ipEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    // Pre-fills the field with the last confirmed prefix, for example 17951 if
                    // that value was saved in an earlier dialog.
                    ipEditText.setText(prefix);
                    ipEditText.setHint("请输入IP号");
                    ipEditText.requestFocus();
                    newBuilder.setView(view);
                    newBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The text is saved exactly as typed. An empty field stores an empty
                            // prefix, and the row then reads "当前IP前缀: " with nothing after it;
                            // trimming only happens when buildIPDial next loads the value.
                            prefix = ipEditText.getText().toString();
                            builder.setDescription("当前IP前缀: " + prefix,
                                    context.getResources().getColor(R.color.contact_list_item_description));
                            dialSettings.ipPrefix().set(prefix);
                            dialog.dismiss();
                        }
                    });

                    // Cancel leaves both the prefix field and the stored value unchanged.
                    newBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    newBuilder.create().show();
                }
            })
            .setRightImage(R.drawable.ic_list_item_child_32)
            .attach(getModel().getHighlightItemLayout(), false);
    }



    /**
     * The builder is kept in a public field; DialSettingActivity adds the click that opens the
     * gesture dial settings.
     */
    private void gestureDialSetting(final Context context) {
        gestureDialBuilder = new SettingListItem(context).builder();
        gestureDialBuilder.setDisplayName("手势拨号设置", context.getResources().getColor(R.color.content_edit_input)).setRightImage(R.drawable.ic_list_item_child_32).attach(
                getModel().getHighlightItemLayout(), false);
    }

    /**
     * Maps a switch state to its drawable: true gives checkView2[0] and false gives checkView2[1].
     */
    public int getCheckViewResourceId(boolean isCheck) {
        return isCheck ? checkView2[0] : checkView2[1];
    }

    /**
     * 定义拨号点击事件 回调事件
     */
    protected class CheckBoxClickListener implements View.OnClickListener {
        /**
         * Holds the state after the last click. It starts false and only matches the row after the
         * first onClick, so subclasses must call super.onClick before they read isChecked.
         */
        private boolean checked = false;

        @Override
        public void onClick(View v) {
            // The image's tag holds the current state, and the new value is its inverse. For
            // example, tag true gives checked false, the off drawable and a new tag of false. A
            // row whose image has no tag would throw NullPointerException at getTag().toString().
            ImageView rightImageView = (ImageView) v.findViewById(R.id.item_right_image);
            checked = !BooleanUtils.toBoolean(rightImageView.getTag().toString());
            rightImageView.setImageResource(getCheckViewResourceId(checked));
            // Storing the new value back in the tag means the next click inverts it again, so
            // repeated taps alternate between on and off.
            rightImageView.setTag(checked);
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * 拨号键盘viewModel 设置拨号键盘viewModel层
     */
    private class DialKeyBoardBuilder {
        private Context context;
        private ViewGroup parent;

        /**
         * Appends switch rows to the given parent. It keeps only the context and the parent and
         * reads the adapter's dialSettings, so it must be built after setupView has loaded them.
         */
        private DialKeyBoardBuilder(Context context, LinearLayout parent) {
            this.context = context;
            this.parent = parent;
        }

        /**
         * Rows appear in the order of these calls, because each one attaches to parent as soon as
         * it is built.
         */
        public void build() {
            buildKeySound();
            buildKeyShock();
            buildCallSuccessShock();
            buildCallFailureShock();
            buildPhoneNumberRecognize();
            buildCallEndPopWindows();
        }

        /**
         * 按键音 采用checkbox的switch形式
         */
        private void buildKeySound() {
            // The stored value picks the starting icon and is passed along with it as the row's
            // initial state. The listener then saves the toggled value after every tap.
            Boolean isChecked = dialSettings.dialSound().get();
            new SettingListItem(context).builder()
                .setBackgroundResource(R.drawable.shape_no_corner_selector)
                .setDisplayName("按钮声音", context.getResources().getColor(R.color.content_edit_input))
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        dialSettings.dialSound().set(super.isChecked());
                    }
                })
                .setRightImageBackgroundResource(getCheckViewResourceId(isChecked), isChecked)
                .attach(parent, false);
        }

        /**
         * 按键振动 采用checkbox的switch形式
         */
        private void buildKeyShock() {
            // Same toggle pattern as the key sound row, bound to the dialShark preference.
            Boolean isChecked = dialSettings.dialShark().get();
            new SettingListItem(context).builder()
                .setBackgroundResource(R.drawable.shape_no_corner_selector)
                .setDisplayName("按键振动", context.getResources().getColor(R.color.content_edit_input))
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        dialSettings.dialShark().set(super.isChecked());
                    }
                })
                .setRightImageBackgroundResource(getCheckViewResourceId(isChecked), isChecked)
                .attach(parent, false);
        }

        /**
         * 接通震动提示
         */
        private void buildCallSuccessShock() {
            // Same toggle pattern, bound to the dialSuccessSharkTitle preference.
            Boolean isChecked = dialSettings.dialSuccessSharkTitle().get();
            new SettingListItem(context).builder()
                .setBackgroundResource(R.drawable.shape_no_corner_selector)
                .setDisplayName("电话接通震动提示", context.getResources().getColor(R.color.content_edit_input))
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        dialSettings.dialSuccessSharkTitle().set(super.isChecked());
                    }
                })
                .setRightImageBackgroundResource(getCheckViewResourceId(isChecked), isChecked)
                .attach(parent, false);
        }

        /**
         * 电话挂断振动提示
         */
        private void buildCallFailureShock() {
            // Same toggle pattern, bound to the dialFailureSharkTitle preference.
            Boolean isChecked = dialSettings.dialFailureSharkTitle().get();
            new SettingListItem(context).builder()
                .setBackgroundResource(R.drawable.shape_no_corner_selector)
                .setDisplayName("电话挂断振动提示", context.getResources().getColor(R.color.content_edit_input))
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        dialSettings.dialFailureSharkTitle().set(super.isChecked());
                    }
                })
                .setRightImageBackgroundResource(getCheckViewResourceId(isChecked), isChecked)
                .attach(parent, false);
        }

        /**
         * 来去电悬浮窗提示 需要系统悬浮窗权限
         */
        private void buildPhoneNumberRecognize() {
            // Without the overlay permission the stored flag is forced to false before it is read,
            // so the row never starts switched on while the feature cannot work.
            if (!PermissionsChecker.getAppOps(context)) {
                dialSettings.dialPhoneNumberRecog().set(false);
            }
            boolean dialogeStatus = dialSettings.dialPhoneNumberRecog().get();
            phoneRecognizeItem = new SettingListItem(context).builder()
                .setBackgroundResource(R.drawable.shape_no_corner_selector)
                .setDisplayName("来去电悬浮窗提示",
                    context.getResources().getColor(R.color.content_edit_input))
                .setOnClickListener(new CheckBoxClickListener() {

                    @Override
                    public void onClick(final View v) {
                        super.onClick(v);
                        // After super.onClick, isChecked holds the new state. Turning the switch
                        // on while the permission is still missing shows a confirm dialog instead
                        // of saving.
                        if (super.isChecked()) {
                            if (!PermissionsChecker.getAppOps(context)) {
                                DialogFactory.createConfirmDialog(context, "提示", "开启此功能需要系统悬浮窗权限，检测到您还未开启此权限，是否前往开启？",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                            int which) {
                                            // From API 23 on, the permission is checked with
                                            // Settings.canDrawOverlays. If it is absent, the
                                            // system overlay settings screen opens with request
                                            // code 1 and the flag is not set here, which leaves
                                            // the switch showing on. If it is already granted, the
                                            // flag is saved as true.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                if (!Settings.canDrawOverlays(getActivity())) {
                                                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                                    getActivity().startActivityForResult(intent, 1);
                                                } else {
                                                    dialSettings.dialPhoneNumberRecog()
                                                        .set(true);
                                                }
                                            } else {
                                                ((DialSettingActivity)getActivity()).openSetting(getActivity());
                                            }
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                            int which) {
                                            // Declining resets the stored flag, then performClick
                                            // runs this listener again. The tag now reads true, so
                                            // the switch flips back off and the else branch saves
                                            // false once more.
                                            dialog.dismiss();
                                            dialSettings.dialPhoneNumberRecog()
                                                .set(false);
                                            // 取消时恢复开关状态
                                            v.performClick();
                                        }
                                    }).show();
                            } else {
                                // The permission is already granted, so the new on state is saved
                                // directly.
                                dialSettings.dialPhoneNumberRecog().set(super.isChecked());
                            }
                        } else {
                            // Turning the switch off needs no permission check.
                            dialSettings.dialPhoneNumberRecog().set(super.isChecked());
                        }
                    }
                })
                .setRightImageBackgroundResource(getCheckViewResourceId(dialogeStatus),
                    dialogeStatus).attach(parent, false);
        }


        // 电话挂断标记窗提示
        private void buildCallEndPopWindows() {
            // Same toggle pattern, bound to the dialCallEndWindow preference; each tap also writes
            // a debug log line.
            boolean dialogStatus = dialSettings.dialCallEndWindow().get();
            new SettingListItem(context).builder()
                .setBackgroundResource(R.drawable.shape_no_corner_selector)
                .setDisplayName("电话挂断标记窗提示",
                    context.getResources().getColor(R.color.content_edit_input))
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        dialSettings.dialCallEndWindow().set(super.isChecked());
                        logger.debug("电话挂断标记窗提示");
                    }
                })
                .setRightImageBackgroundResource(getCheckViewResourceId(dialogStatus),
                    dialogStatus).attach(parent, false);
        }


        //与陌生电话通话获取位置
        private void buildRecordStrangeNumberCallLocation() {
            Boolean isChecked = dialSettings.dialLocationAddress().get();
            new SettingListItem(context).builder()
                .setBackgroundResource(R.drawable.shape_no_corner_selector)
                .setDisplayName("记录与陌生号码通话时的位置",
                    context.getResources().getColor(R.color.content_edit_input))
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(final View v) {
                        final ImageView rightImageView = (ImageView) v.findViewById(
                            R.id.item_right_image);
                        final boolean isChecked = !BooleanUtils.toBoolean(
                            rightImageView.getTag().toString());
                        if (isChecked) {
                            DialogFactory.createConfirmDialog(getActivity(), 0, "是否开启通话位置记录?",
                                "开启后，您可以在通话记录里查看到您与陌生号码通话时的位置.", null, "开启", "不，谢谢",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        rightImageView.setImageResource(
                                            getCheckViewResourceId(isChecked));
                                        dialSettings.dialLocationAddress().set(isChecked);
                                        rightImageView.setTag(isChecked);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                        } else {
                            dialSettings.dialLocationAddress().set(isChecked);
                            rightImageView.setImageResource(getCheckViewResourceId(isChecked));
                            rightImageView.setTag(isChecked);
                        }
                    }
                })
                .setRightImageBackgroundResource(getCheckViewResourceId(isChecked), isChecked)
                .attach(parent, false);
        }
    }
}
