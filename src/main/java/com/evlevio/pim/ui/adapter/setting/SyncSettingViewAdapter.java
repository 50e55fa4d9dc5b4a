/*
 * Builds the sync settings screen and keeps three on/off preferences in step with checkbox icons.
 * doSetup inflates the base settings layout and gathers its header, action view and content layout
 * into a SyncSettingViewModel. setupView then uses that model to append a title, the contact and
 * call-log items, and finally the HighlightItem holding the contact-photo item. Each click flips
 * an item's icon through setCheckImg, which treats the image tag as the current state, and the
 * listener writes the new state to the matching PreferenceKeyManager key. The contact-photo item
 * asks for confirmation in a dialog before it turns on.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.BooleanUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.ActionView;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.HighlightItem;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class SyncSettingViewAdapter extends ViewAdapter<SyncSettingViewAdapter.SyncSettingViewModel> {

    private static final Log logger = Log.build(SyncSettingViewAdapter.class);

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
            .getPreferenceKeyManager();

    /**
     * Checkbox icons indexed by state: getCheckViewResourceId picks index 0 when checked and index
     * 1 when not.
     */
    protected int[] checkView2 = new int[]{
            R.drawable.ic_checkbox_checked,
            R.drawable.ic_checkbox_unchecked};

    /**
     * Open and closed icon pair, indexed the same way by getCheckViewResourceId2 for
     * CheckBoxClickListener2.
     */
    protected int[] checkView2_hand = new int[]{
            R.drawable.ic_message_pop_open,
            R.drawable.ic_message_pop_close};

    public SyncSettingViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
    }

    @Override
    protected SyncSettingViewModel doSetup() {
        SyncSettingViewModel model = new SyncSettingViewModel();
        Activity activity = this.getActivity();
        // The content view must be set before the findViewById calls below, otherwise they find
        // nothing from this layout.
        activity.setContentView(R.layout.setting_base_view_activity);

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setActionView((ActionView) activity.findViewById(R.id.action_view));
        model.setBaseSettingViewLayout((LinearLayout) activity.findViewById(R.id.ll_base_setting_view_content_layout));
        // The HighlightItem is created here rather than found in the layout, and stays detached
        // until setupView adds it to the content layout.
        model.setHighlightItemLayout(new HighlightItem(activity));

        model.getHeaderView().setMiddleView("同步设置");
        return model;
    }

    ToastTool toastTool;

    /**
     * Requires doSetup to have run so getModel() holds the views. The order of calls fixes the
     * order of rows: title first, then the contact and call-log items, and the HighlightItem
     * (filled by createSyncContactPhotoView) last, at the bottom.
     */
    public void setupView(Context context) {
        buildTitle(context);
        setupGhostSyncSetting(context);
        createSyncContactPhotoView(context);
        getModel().getBaseSettingViewLayout().addView(getModel().getHighlightItemLayout());

    }

    /**
     * 创建标题
     */
    private void buildTitle(Context context) {
        TextView text = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        text.setLayoutParams(layoutParams);
        // Padding is 15 dp left, 10 dp top and bottom and none on the right, each converted with
        // DensityUtil.dip2px.
        text.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10),
                DensityUtil.dip2px(context, 0), DensityUtil.dip2px(context, 10));
        text.setBackgroundColor(context.getResources().getColor(R.color.setting_item_title_bg));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        text.setTextColor(context.getResources().getColor(R.color.setting_sub_title_color));
        text.setText("一键操作设置");

        getModel().getBaseSettingViewLayout().addView(text);
    }

    private void setupGhostSyncSetting(Context context) {
        //联系人
        final PreferenceKeyManager.Key contactSyncKey = preferenceKeyManager.getSyncSetting().uploadContactSync();
        // 获取保存在pref中的勾选框状态
        final boolean checked = (Boolean) contactSyncKey.get();
        // The key's value is cast to Boolean and unboxed, so it must hold a Boolean, since null
        // would throw. checked only sets the initial icon; later clicks take the state from the
        // icon tag, not from this variable.
        SettingListItem uploadContactListItem = new SettingListItem(context);
        uploadContactListItem.builder()
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View view) {
                        // super.onClick must run first: it flips the icon and records the new
                        // state, so isChecked() on the next line returns the state after the
                        // click. Swapping the two lines would store the state from before the
                        // click.
                        super.onClick(view);
                        contactSyncKey.set(super.isChecked());
                    }
                })
                .setDisplayName("联系人")
                .setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
                .attach(getModel().getBaseSettingViewLayout(), false);

        //通话记录
        final PreferenceKeyManager.Key callSyncKey = preferenceKeyManager.getSyncSetting().uploadCallSync();
        // Same pattern as the contact item, bound to the call-log upload key instead.
        final boolean callSyncChecked = (Boolean) callSyncKey.get();
        SettingListItem uploadCallLogListtem = new SettingListItem(context);
        uploadCallLogListtem.builder()
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(View view) {
                        super.onClick(view);
                        callSyncKey.set(super.isChecked());
                    }
                })
                .setDisplayName("通话记录")
                .setRightImageBackgroundResource(getCheckViewResourceId(callSyncChecked), callSyncChecked)
                .attach(getModel().getBaseSettingViewLayout(), false);
    }

    private void createSyncContactPhotoView(final Context context) {
        final PreferenceKeyManager.Key syncContactPhoto = preferenceKeyManager.getContactSettings().syncContactPhoto();
        // Used only for the initial icon; the click handler rereads the key because this captured
        // value does not follow later changes.
        final boolean checked = (Boolean) syncContactPhoto.get();

        SettingListItem photoListItem = new SettingListItem(context);
        photoListItem.builder()
                .setBackgroundResource(R.drawable.bg_column_selector)
                .setOnClickListener(new CheckBoxClickListener() {
                    @Override
                    public void onClick(final View viewCheckBox) {
                        // Decides by the stored preference rather than by the icon tag: off means
                        // the user is turning it on and must confirm first; on means it turns off
                        // at once.
                        boolean syncAvatar = (Boolean) syncContactPhoto.get();
                        if (!syncAvatar) {
                            DialogFactory.createMessageDialog(context, 0,
                                    context.getResources().getString(R.string.setting_sync_avatar_dialog_title),
                                    context.getResources().getString(R.string.setting_sync_avatar_dialog_message),
                                    "确定", "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // On confirm, the icon flips and the key becomes true
                                            // together; the cancel button below only dismisses, so
                                            // both the icon and the preference stay off.
                                            setCheckImg(viewCheckBox);
                                            syncContactPhoto.set(true);
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                        } else {
                            // Turning off needs no dialog: the icon flips and the key is set to
                            // false in the same click.
                            setCheckImg(viewCheckBox);
                            syncContactPhoto.set(false);
                        }
                    }
                })
                .setDisplayName("联系人头像")
                .setRightImageBackgroundResource(getCheckViewResourceId(checked), checked)
                .attach(getModel().getHighlightItemLayout(), false);
    }

    /**
     * 单选框监听器
     *
     */
    public class SingleChoiceListener implements DialogInterface.OnClickListener {
        /**
         * Index of the last choice clicked in the dialog; 0 until the first click.
         */
        private int which = 0;

        public int getWhich() {
            return this.which;
        }

        public void onClick(DialogInterface dialog, int which) {
            this.which = which;
        }
    }

    /**
     * 监听view view中要有imageView和tag
     *
     */
    protected class CheckBoxClickListener implements View.OnClickListener {
        /**
         * State after the most recent click, as returned by setCheckImg; false until the first
         * click, whatever the icon showed initially.
         */
        private boolean checked = false;

        @Override
        public void onClick(View view) {
            checked = setCheckImg(view);
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * 切换开关样式的图片
     *
     */
    protected class CheckBoxClickListener2 implements View.OnClickListener {
        private boolean checked = false;

        @Override
        public void onClick(View view) {
            ImageView imageView = (ImageView) view.findViewById(R.id.item_right_image);
            // The tag holds the current state; the new state is its negation as read by
            // BooleanUtils.toBoolean, and the tag is replaced with the new Boolean so the next
            // click reads it back. The tag must be set before the first click, since toString is
            // called on it.
            checked = !BooleanUtils.toBoolean(imageView.getTag().toString());
            imageView.setImageResource(getCheckViewResourceId2(checked));
            imageView.setTag(checked);
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * 修改checkbox图片
     *
     * @return 状态:true：选中，false:没有选中
     */
    private boolean setCheckImg(View view) {
        boolean backValue;
        // The view must contain an ImageView with id item_right_image and a set tag. If the tag
        // reads as true, backValue is false, the icon becomes checkView2[1] and the tag is set to
        // false; a second click reverses this and returns true.
        ImageView imageView = (ImageView) view.findViewById(R.id.item_right_image);
        backValue = !BooleanUtils.toBoolean(imageView.getTag().toString());
        imageView.setImageResource(getCheckViewResourceId(backValue));
        imageView.setTag(backValue);
        return backValue;
    }

    protected int getCheckViewResourceId(boolean checked) {
        return checked ? checkView2[0] : checkView2[1];
    }

    protected int getCheckViewResourceId2(boolean checked) {
        return checked ? checkView2_hand[0] : checkView2_hand[1];
    }

    /**
     * Holds the views found or created in doSetup, so the rest of the adapter reaches them through
     * getModel().
     */
    public static class SyncSettingViewModel extends ViewModel {

        private HeaderView headerView;
        private LinearLayout baseSettingViewLayout;
        private ActionView actionView;
        private HighlightItem highlightItemLayout;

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

}
