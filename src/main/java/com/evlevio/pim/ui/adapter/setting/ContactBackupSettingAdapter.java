/*
 * Builds the contact backup settings screen and keeps its rows in step with values stored through
 * PreferenceKeyManager.ContactBackupSetting. doSetup inflates the layout and finds the header and
 * two list layouts; addItemView then creates the row builders, fills the auto-upload section and
 * adds the mobile-network avatar toggle. After each toggle click or dialog choice, the handler
 * writes the preference and resets the scheduled-run timestamp where needed.
 * createUploadContactLayout then clears the auto-upload list and re-adds the toggle, the
 * upload-mode row and, for scheduled mode, the frequency row.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class ContactBackupSettingAdapter extends  ViewAdapter<ContactBackupSettingAdapter.ContactBackupSettingModel> {

    /**
     * Both fields are taken from the CoreManagerFactory singleton when the adapter is created, so
     * every click handler reads and writes through the same setting object.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance()
            .getPreferenceKeyManager();

    private PreferenceKeyManager.ContactBackupSetting setting = preferenceKeyManager
            .getContactBackupSetting();


    /**
     * Position in this array is the upload-type code that initAutoUploadContactType returns and
     * that createUploadDialog receives as which: 0 uploads after the client starts, 1 after
     * contacts change, 2 on a schedule.
     */
    private final String[] updloadTypeDesCriptions = {"客户端启动后自动上传", "联系人修改后自动上传","定时上传"};
    private final String[] autoFrequencyDescriptions = {"每天", "每3天","每7天"};
    /**
     * Parallel to autoFrequencyDescriptions: the stored frequency is a day count from this array,
     * and the same index picks its label, so both arrays must keep the same order and the same
     * three entries.
     */
    private final int[] autoFrequencyArray = new int[]{1, 3, 7};
    ToastTool toastTool ;


    public ContactBackupSettingAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        // Toast helper for the auto-upload toggle message; it is created here because it needs the
        // activity.
        toastTool = ToastTool.getToast(activity);

    }



    @Override
    protected ContactBackupSettingModel doSetup() {

        Activity activity = getActivity();

        // The layout must be set before the findViewById calls below so they search this screen's
        // views.
        activity.setContentView(R.layout.contact_backup_setting_activity);

        ContactBackupSettingModel model = new ContactBackupSettingModel();

        model.setHeaderView((HeaderView)activity.findViewById(R.id.header_view));
        model.setOtherSettingListLayout((LinearLayout)activity.findViewById(R.id.other_setting_list_layout));
        model.setContactBackupListLayout((LinearLayout)activity.findViewById(R.id.contact_auto_backup_list_layout));
        model.getHeaderView().setMiddleView("通讯录备份设置");
        return model;
    }

    /**
     * Must run after doSetup, since it reads the list layouts through getModel(). The four
     * builders are stored in the model first because createUploadContactLayout and its helpers
     * fetch them from there. The avatar row goes into the other-settings layout, which the
     * auto-upload rebuild never clears.
     */
    public void addItemView(){
        getModel().setAutoSyncContact(new SettingListItem(getActivity()).builder());
        getModel().setAutoUploadByLaunch(new SettingListItem(getActivity()).builder());
        getModel().setAutoSyncfrequency(new SettingListItem(getActivity()).builder());
        getModel().setBackupHandProtraitMobileNet(new SettingListItem(getActivity()).builder());

        this.createUploadContactLayout();

        getModel().getBackupHandProtraitMobileNet()
                .setDisplayName("移动网络下备份头像")
                .setRightImage(setting.BackupHandProtraitMobileNet().get().booleanValue() ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //置相反
                        boolean  isBackupHp = ! setting.BackupHandProtraitMobileNet().get().booleanValue();
                        // Writes the flipped value, and the icon is then re-read from the
                        // preference so it shows what was stored.
                        setting.BackupHandProtraitMobileNet().set(isBackupHp);
                        getModel().getBackupHandProtraitMobileNet()
                                    .setRightImage(setting.BackupHandProtraitMobileNet().get().booleanValue() ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close);
                    }
                })
                .attach(getModel().getOtherSettingListLayout(), false);

    }


    /**
     * Empties the auto-upload list layout and re-attaches the toggle row before anything else,
     * reusing the same builder each time rather than creating a new one.
     */
    private void addAutoSyncContactLayout(){

        getModel().getContactBackupListLayout().removeAllViewsInLayout();

        getModel().getAutoSyncContact()
            .setDisplayName("自动上传")
            .setRightImage(setting.openAutoBackupContact().get().booleanValue() ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message is chosen from the value the flag will have after the toggle.
                    // The set below negates the stored value again, which gives the same result:
                    // stored false shows the enabled message and stores true.
                    Boolean openAutoSyncContact = !setting.openAutoBackupContact().get().booleanValue();
                    String toastMessage =  openAutoSyncContact?"已开启自动上传":"已关闭自动上传";
                    toastTool.showMessage(toastMessage);
                    setting.openAutoBackupContact()
                            .set(!setting.openAutoBackupContact()
                                    .get().booleanValue());
                    // The flag is written before the timestamp reset and the rebuild because both
                    // read it.
                    resetScheduleExecuteTime();
                    createUploadContactLayout();
                }
            })
             .attach(getModel().getContactBackupListLayout(), false);

    }

    /**
     * Zeroes the last scheduled execution time whenever auto upload is off or its mode is not
     * scheduled. The previous time is kept only when auto upload is on and the mode is scheduled.
     */
    private void resetScheduleExecuteTime(){
        if(!setting.openAutoBackupContact().get()){
           //关闭自动上传,上次执行时间置为0
           preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().set(0L);
         }else if(!setting.autoUploadBySchedule().get()){
            //开启自动上传,如备份方式不是定时备份,上次执行时间置为0
                preferenceKeyManager.getContactSettings().lastExecuteTimeByContactSchedule().set(0L);
        }

    }

    //根据上传方式 创建设置项视图
    private void createUploadContactLayout(){
        // Clearing and re-adding the toggle first means stale mode and frequency rows do not stay
        // on screen. When auto upload is off the method stops here and only the toggle remains.
        this.addAutoSyncContactLayout();
        if(!setting.openAutoBackupContact().get()){
            return;
        }

        int currentUpdloadType = initAutoUploadContactType() ;
        // A type of -1, meaning no mode flag is set, shows no upload-mode row and, since it is not
        // 2, no frequency row either. Example: launch false and update true give 1, so the row
        // shows the second label and the frequency row is skipped.
        if(currentUpdloadType >=0 && currentUpdloadType <=2){
            // The autoUploadByLaunch builder serves as the upload-mode row whichever mode is
            // chosen.
            getModel().getAutoUploadByLaunch()
            .setDisplayName("上传方式",getActivity().getResources().getColor(R.color.content_edit_input))
            .setDescription(
                    updloadTypeDesCriptions[currentUpdloadType],
                    getActivity().getResources().getColor(R.color.content_edit_type_content))
            .setBackgroundResource(R.drawable.bg_column_selector)
            .setRightImage(R.drawable.ic_list_item_child_32)
            .setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    createUploadDialog();
                }
            }).attach(getModel().getContactBackupListLayout(), false);
        }
        if(currentUpdloadType == 2 ){
            createAutoFrequecyLayout();
        }
    }

    private void createAutoFrequecyLayout(){
        int autoFrequency  = setting.contactBackupFrequency()
                .get().intValue()  ;

        int currentAutoFrequency ;
        // Maps the stored day count back to its array index, so 3 gives 1 and the every-3-days
        // label. Any other stored value gives -1 and no frequency row is attached.
        if(autoFrequency == this.autoFrequencyArray[0]){
            currentAutoFrequency =0;
        }else if(autoFrequency == this.autoFrequencyArray[1]){
            currentAutoFrequency =1;
        }else if(autoFrequency == this.autoFrequencyArray[2]){
            currentAutoFrequency =2;
        }else{
            currentAutoFrequency =-1;
        }

        if(currentAutoFrequency >=0 && currentAutoFrequency <=2){
        getModel().getAutoSyncfrequency()
            .setDisplayName("上传周期",getActivity().getResources().getColor(R.color.content_edit_input))
            .setDescription(autoFrequencyDescriptions[currentAutoFrequency],
                            getActivity().getResources().getColor(R.color.content_edit_type_content))
            .setBackgroundResource(R.drawable.bg_column_selector)
            .setRightImage(R.drawable.ic_list_item_child_32)
            .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        createAutoFrequencyDialog();
                    }
           }).attach(getModel().getContactBackupListLayout(), false);
        }

    }


    private void createAutoFrequencyDialog(){
        DialogFactory.createListDialog(getActivity(), 0,"选择上传频率", "", "",
                autoFrequencyDescriptions, null, null, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A which outside 0 to 2 falls back to the first entry, one day, so the
                        // stored frequency is 1, 3 or 7 after a choice.
                        int autoFrequency = autoFrequencyArray[0];
                        if(which >=0 && which <=2){
                             autoFrequency =  autoFrequencyArray[which];
                        }
                        setting.contactBackupFrequency().set(autoFrequency);
                        // Only the frequency row is removed, using the view that the builder's
                        // build() returns, and then re-added; the toggle and mode rows stay in
                        // place.
                        getModel().getContactBackupListLayout().removeView(getModel().getAutoSyncfrequency().build());
                        createAutoFrequecyLayout();
                    }
                }).show();
    }


    private void createUploadDialog(){
        DialogFactory.createListDialog(getActivity(), 0, "选择默认上传方式", "", "",
                updloadTypeDesCriptions, null, null, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Each case turns on exactly one of the three mode flags and turns the
                        // other two off, so initAutoUploadContactType sees a single mode. A which
                        // outside 0 to 2 leaves all flags as they were.
                        switch (which) {
                            case 0:
                                setting.autoUploadByLaunch().set(true);
                                setting.autoUploadByUpdate().set(false);
                                setting.autoUploadBySchedule().set(false);
                                break;
                            case 1:
                                setting.autoUploadByLaunch().set(false);
                                setting.autoUploadByUpdate().set(true);
                                setting.autoUploadBySchedule().set(false);
                                break;
                            case 2:
                                setting.autoUploadByLaunch().set(false);
                                setting.autoUploadByUpdate().set(false);
                                setting.autoUploadBySchedule().set(true);
                                break;
                        }
                        //重置定时上传的上次执行时间
                        resetScheduleExecuteTime();
                        // Runs after the reset so the rebuilt rows reflect the new flags. It adds
                        // or drops the frequency row depending on whether mode 2 was chosen.
                        createUploadContactLayout();
                    }
                }).show();
    }



    /**
     *初始化 自动上传类型 0-2,未设置时为-1
     */

    private int initAutoUploadContactType(){

        // Checks the flags in the order launch, update, schedule and returns the code of the first
        // that is true, so if several are set the lowest code wins. With none set the result is
        // -1.
        return setting.autoUploadByLaunch()
                                        .get().booleanValue()?0:
                setting.autoUploadByUpdate()
                                        .get().booleanValue()?1:
                setting.autoUploadBySchedule()
                                        .get().booleanValue()?2:-1;
    }


    /**
     * Holds the header, the two list layouts and the row builders that the adapter rebuilds; the
     * builders stay null until addItemView sets them.
     */
    public  static class ContactBackupSettingModel extends ViewModel {

        private HeaderView headerView ;
        private SettingListItem.ListItemBuilder autoUploadByLaunch;
        private SettingListItem.ListItemBuilder autoUploadByUpdate;
        private SettingListItem.ListItemBuilder autoUploadBySchedule;
        private SettingListItem.ListItemBuilder autoSyncContact;
        private SettingListItem.ListItemBuilder autoSyncfrequency;
        private LinearLayout contactBackupListLayout ;
        private LinearLayout otherSettingListLayout ;


        public SettingListItem.ListItemBuilder getBackupHandProtraitMobileNet() {
            return backupHandProtraitMobileNet;
        }

        public void setBackupHandProtraitMobileNet(SettingListItem.ListItemBuilder backupHandProtraitMobileNet) {
            this.backupHandProtraitMobileNet = backupHandProtraitMobileNet;
        }

        private SettingListItem.ListItemBuilder backupHandProtraitMobileNet;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public SettingListItem.ListItemBuilder getAutoSyncContact() {
            return autoSyncContact;
        }

        public void setAutoSyncContact(SettingListItem.ListItemBuilder autoSyncContact) {
            this.autoSyncContact = autoSyncContact;
        }

        public SettingListItem.ListItemBuilder getAutoSyncfrequency() {
            return autoSyncfrequency;
        }

        public void setAutoSyncfrequency(SettingListItem.ListItemBuilder autoSyncfrequency) {
            this.autoSyncfrequency = autoSyncfrequency;
        }

        public LinearLayout getContactBackupListLayout() {
            return contactBackupListLayout;
        }

        public void setContactBackupListLayout(LinearLayout contactBackupListLayout) {
            this.contactBackupListLayout = contactBackupListLayout;
        }

        public LinearLayout getOtherSettingListLayout() {
            return otherSettingListLayout;
        }

        public void setOtherSettingListLayout(LinearLayout otherSettingListLayout) {
            this.otherSettingListLayout = otherSettingListLayout;
        }

        public SettingListItem.ListItemBuilder getAutoUploadByLaunch() {
            return autoUploadByLaunch;
        }

        public void setAutoUploadByLaunch(SettingListItem.ListItemBuilder autoUploadByLaunch) {
            this.autoUploadByLaunch = autoUploadByLaunch;
        }

        public SettingListItem.ListItemBuilder getAutoUploadByUpdate() {
            return autoUploadByUpdate;
        }

        public void setAutoUploadByUpdate(SettingListItem.ListItemBuilder autoUploadByUpdate) {
            this.autoUploadByUpdate = autoUploadByUpdate;
        }

        public SettingListItem.ListItemBuilder getAutoUploadBySchedule() {
            return autoUploadBySchedule;
        }

        public void setAutoUploadBySchedule(SettingListItem.ListItemBuilder autoUploadBySchedule) {
            this.autoUploadBySchedule = autoUploadBySchedule;
        }
    }
}
