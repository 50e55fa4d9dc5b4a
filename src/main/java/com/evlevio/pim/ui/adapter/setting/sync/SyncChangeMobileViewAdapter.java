/*
 * Builds the one-tap phone-switch settings screen and the dialog that picks which data to move.
 * doSetup inflates the layout and stores its views in a SyncChangeMobileViewModel. addItemView
 * appends upload and download rows to the list layout. setupView reads the stored reminder flag
 * and then shows or hides the last-used record. createChooseDialog reads that reminder flag
 * through the isCheckAlert field, so setupView should run first for the reminder box to show the
 * saved preference. Choices are written back to the SyncSetting preferences only when the confirm
 * button passes its checks, and then the caller's PromptListen is told to finish.
 */
package com.evlevio.pim.ui.adapter.setting.sync;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class SyncChangeMobileViewAdapter extends ViewAdapter<SyncChangeMobileViewAdapter.SyncChangeMobileViewModel> {

    private static final Log logger = Log.build(SyncChangeMobileViewAdapter.class);

    /**
     * Raw last-used preference value, kept in a field so the UI-thread runnable in setupGhostView
     * can split it after the read.
     */
    private String strHisOperate;

    /**
     * 3 * 60 * 1000 = 180000 milliseconds, that is three minutes.
     */
    public static final long CHECK_SERVER_TIME = 3 * 60 * 1000;

    //数据格式
    public static final String Operate_ChangeMobile_LAST_TIME = "yyyy/MM/dd HH:mm:ss";
    /**
     * Date-only pattern joined by dashes, while the constant above uses slashes and adds hours,
     * minutes and seconds.
     */
    public static final String GHOST_LAST_TIME = "yyyy-MM-dd";

    public ToastTool toastTool;
    /**
     * Reminder checkbox state: loaded from preferences in setupView, flipped by the dialog's
     * reminder box and saved on confirm.
     */
    public boolean isCheckAlert;
    public PimAccountManager accountManager;
    public PreferenceKeyManager preferenceKeyManager;
    public PreferenceKeyManager.SyncSetting syncSetting;

    /**
     * Each manager and the sync settings handle are fetched once here from CoreManagerFactory, so
     * later methods read and write preferences through syncSetting without looking it up again.
     */
    public SyncChangeMobileViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        toastTool = ToastTool.getToast(activity);
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
        syncSetting = preferenceKeyManager.getSyncSetting();
    }

    @Override
    protected SyncChangeMobileViewModel doSetup() {

        Activity activity = getActivity();

        // The content view must be set before the findViewById calls below, or they find nothing
        // from this layout.
        activity.setContentView(R.layout.exchange_phone_helper_activity);

        SyncChangeMobileViewModel model = new SyncChangeMobileViewModel();

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));

        model.setRlRecentlyUse((RelativeLayout) activity.findViewById(R.id.rl_recently_use));

        model.setRecentlyUsetime((TextView) activity.findViewById(R.id.tv_recently_record_time));

        model.setRecentlyUsemode((TextView) activity.findViewById(R.id.tv_recently_record));

        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));

        model.setWarmPromptLayout((LinearLayout) activity.findViewById(R.id.exchange_phone_warm_prompt_layout));

        // Header title text, meaning one-tap phone switch.
        model.getHeaderView().setMiddleView("一键换机");

        return model;
    }

    /**
     * 添加一键上传，一键下载
     */
    public void addItemView() {
        // Two new row builders are stored on the model first, then labelled and attached to the
        // list layout that doSetup placed on the model.
        getModel().setOneKeyUploadItemRow(new SettingListItem(getActivity()).builder());
        getModel().setOneKeyLoadingItemRow(new SettingListItem(getActivity()).builder());
        getModel().getOneKeyUploadItemRow().setDisplayName("一键上传")
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getListLayout(), false);
        getModel().getOneKeyLoadingItemRow().setDisplayName("一键下载")
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getListLayout(), false);
    }

    public void setupView(Context mContext) {

        // Reloads the reminder flag first, so a later createChooseDialog starts from the saved
        // value.
        isCheckAlert = syncSetting.uploadAlertSync().get();

        setupGhostView(mContext);

    }

    /**
     * Holds the parts of the last-used value after splitting: index 0 is the mode label and index
     * 1 is the time text.
     */
    private String hisOperateArrays[];

    public void setupGhostView(final Context mContext) {

        strHisOperate = syncSetting.ghostUploadLastTime().get();

        // The non-blank branch posts its view updates to the UI thread, while the blank branch
        // hides the row directly on the calling thread.
        if (StringUtils.isNotBlank(strHisOperate)) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    getModel().getRlRecentlyUse().setVisibility(View.VISIBLE);

                    // stored as "<mode>$<time>"
                    hisOperateArrays = strHisOperate.split("\\$");

                    getModel().getRecentlyUsemode().setText("最近使用记录: " + hisOperateArrays[0]);
                    // Index 1 exists only when the stored value contains a '$'; for example "A$B"
                    // splits into ["A", "B"], and B is shown here.
                    getModel().getRecentlyUsetime().setText(hisOperateArrays[1]);
                }
            });
        } else {
            getModel().getRlRecentlyUse().setVisibility(View.GONE);
        }
    }

    public void setupOnResumeView(Context context) {

    }

    /**
     * Shows a checkbox dialog for contacts, SMS, calls and the reminder flag. contactSize only
     * matters for GHOST_UPLOAD, where an empty address book blocks a run with contacts ticked.
     * promptListen.finish runs only after a confirm that passes every check.
     */
    public void createChooseDialog(final Context context, final SyncMetadata.SyncType syncType,
                                   String title, final int contactSize, final PromptListen promptListen) {

        CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(context);
        builder.setIcon(0);
        // A null or blank title becomes an empty string.
        builder.setTitle(StringUtils.isNotBlank(title) ? title : "");

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.custom_dialog_sync_change_mobile_view, null);

        final ImageView contactCheck = (ImageView) view.findViewById(R.id.choose_contact);

        final ImageView smsCheck = (ImageView) view.findViewById(R.id.choose_sms);

        final ImageView callCheck = (ImageView) view.findViewById(R.id.choose_call);

        final ImageView isPrompt = (ImageView) view.findViewById(R.id.choose_checkView);

        LinearLayout layoutMsgEnable = (LinearLayout) view.findViewById(R.id.layout_msg_enable);

        // The message-enable row in the dialog layout is always hidden here.
        layoutMsgEnable.setVisibility(View.GONE);

        // One-element arrays let the anonymous click listeners below change these flags, because
        // captured locals must be final.
        final boolean[] isContactCheck = {syncSetting.uploadContactSync().get()};
        // The trailing && false makes the SMS box always start unchecked, whatever the stored
        // value; the user can still tick it.
        final boolean[] isSmsCheck = {syncSetting.uploadSmsSync().get() && false};
        final boolean[] isCallCheck = {syncSetting.uploadCallSync().get()};

        // Each box's drawable is set from its starting flag, and each listener below flips the
        // flag and swaps the drawable to match.
        if (isContactCheck[0]) {
            contactCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
        } else {
            contactCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
        }

        if (isSmsCheck[0]) {
            smsCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
        } else {
            smsCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
        }

        if (isCallCheck[0]) {
            callCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
        } else {
            callCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
        }
        if (isCheckAlert) {
            isPrompt.setBackgroundResource(R.drawable.ic_checkbox_checked);
        } else {
            isPrompt.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
        }

        contactCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                isContactCheck[0] = !isContactCheck[0];

                if (isContactCheck[0]) {
                    contactCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
                } else {
                    contactCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                }
            }
        });

        smsCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                isSmsCheck[0] = !isSmsCheck[0];

                if (isSmsCheck[0]){
                    smsCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
                } else {
                    smsCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                }
            }
        });

        callCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                isCallCheck[0] = !isCallCheck[0];

                if (isCallCheck[0]){
                    callCheck.setBackgroundResource(R.drawable.ic_checkbox_checked);
                } else {
                    callCheck.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                }
            }
        });

        isPrompt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The reminder state lives in the field rather than in an array, so a tap here
                // changes isCheckAlert at once, even if the dialog is later cancelled.
                isCheckAlert = !isCheckAlert;

                if (isCheckAlert) {
                    isPrompt.setBackgroundResource(R.drawable.ic_checkbox_checked);
                } else {
                    isPrompt.setBackgroundResource(R.drawable.ic_checkbox_unchecked);
                }
            }
        });

        builder.setView(view);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {

                // Checks run in order, and each failure returns before anything is saved: no box
                // ticked shows a toast, and contacts ticked for GHOST_UPLOAD with contactSize 0
                // shows a message.
                if (!(isContactCheck[0] || isCallCheck[0] || isSmsCheck[0])) {
                    Toast.makeText(context,"请选择要操作的数据",Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (isContactCheck[0] && syncType == SyncMetadata.SyncType.GHOST_UPLOAD && contactSize == 0) {
                    toastTool.showMessage("您手机通讯录为空,请选择要操作的数据");
                    return;
                }
                else if (isSmsCheck[0]){

                    // If SMS is ticked while this app is not the default SMS app, it asks to
                    // become default and returns, so nothing is saved and promptListen is not
                    // called on this press.
                    if (!DeviceUtils.isDefaultMessageApp(context)) {
                        DeviceUtils.setDefaultMessageApp(context);
                        return;
                    }
                }

                // Only the contact, call and reminder flags are written; the SMS choice lives only
                // in isSmsCheck for the checks above.
                syncSetting.uploadContactSync().set(isContactCheck[0]);
                syncSetting.uploadCallSync().set(isCallCheck[0]);
                syncSetting.uploadAlertSync().set(isCheckAlert);

                if (isContactCheck[0] && isSmsCheck[0] && isCallCheck[0]) {

                }

                // The switch has only a default branch, so any button id dismisses the dialog and
                // calls promptListen.finish.
                switch (which){
                    default:
                        dialog.dismiss();
                        promptListen.finish();
                        break;
                }
            }
        });

        // Cancel only dismisses: no preference is written and promptListen is not called.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Callback the caller passes to createChooseDialog; finish runs once for each confirm that
     * passes all checks.
     */
    public interface PromptListen{

        void finish();
    }

    /**
     * Holds the views looked up in doSetup and the two row builders created in addItemView, and
     * does no work of its own.
     */
    public static class SyncChangeMobileViewModel extends ViewModel {

        private HeaderView headerView;

        private LinearLayout listLayout;

        private TextView RecentlyUsemode;

        private TextView RecentlyUsetime;

        private RelativeLayout rlRecentlyUse;

        private SettingListItem.ListItemBuilder oneKeyUploadItemRow;

        private SettingListItem.ListItemBuilder oneKeyLoadingItemRow;

        private LinearLayout warmPromptLayout;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public RelativeLayout getRlRecentlyUse() {
            return rlRecentlyUse;
        }

        public void setRlRecentlyUse(RelativeLayout rlRecentlyUse) {
            this.rlRecentlyUse = rlRecentlyUse;
        }

        public LinearLayout getListLayout() {
            return listLayout;
        }

        public void setListLayout(LinearLayout listLayout) {
            this.listLayout = listLayout;
        }

        public SettingListItem.ListItemBuilder getOneKeyUploadItemRow() {
            return oneKeyUploadItemRow;
        }

        public void setOneKeyUploadItemRow(SettingListItem.ListItemBuilder oneKeyUploadItemRow) {
            this.oneKeyUploadItemRow = oneKeyUploadItemRow;
        }

        public SettingListItem.ListItemBuilder getOneKeyLoadingItemRow() {
            return oneKeyLoadingItemRow;
        }

        public void setOneKeyLoadingItemRow(SettingListItem.ListItemBuilder oneKeyLoadingItemRow) {
            this.oneKeyLoadingItemRow = oneKeyLoadingItemRow;
        }

        public TextView getRecentlyUsemode() {
            return RecentlyUsemode;
        }

        public void setRecentlyUsemode(TextView recentlyUsemode) {
            RecentlyUsemode = recentlyUsemode;
        }

        public TextView getRecentlyUsetime() {
            return RecentlyUsetime;
        }

        public void setRecentlyUsetime(TextView recentlyUsetime) {
            RecentlyUsetime = recentlyUsetime;
        }

        public LinearLayout getWarmPromptLayout() {return warmPromptLayout;}

        public void setWarmPromptLayout(LinearLayout warmPromptLayout) {this.warmPromptLayout = warmPromptLayout;}
    }
}
