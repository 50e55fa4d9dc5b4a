/*
 * Builds the contact backup settings screen and keeps its phone and cloud contact counts current.
 * doSetup inflates the layout and gathers its views into a ContactBackupModel, and addItemView
 * then adds five option rows and shows the logged-in account name. The counts live in the contact
 * settings preferences, not in the views. Background jobs recount the phone's contacts through the
 * address book manager and store the result, and setClientAndServerCount reads the stored values
 * back onto the UI thread. A notify listener built in the constructor resets or recomputes those
 * stored counts on contact, account and sync events.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.listener.NotifyListener;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.setting.SettingListItem;

public class ContactBackupviewAdapter extends ViewAdapter<ContactBackupviewAdapter.ContactBackupModel>{

    /**
     * The managers come from the shared factory in field initializers, so they are set before the
     * constructor body runs and before setNotifyListener builds callbacks that use them.
     */
    public PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    public PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    public AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    public PreferenceKeyManager.SyncSetting syncSetting = preferenceKeyManager.getSyncSetting();
    public PreferenceKeyManager.ContactSettings contactSettings = preferenceKeyManager.getContactSettings();
    /**
     * Created by setNotifyListener during construction; it wraps the single listener that turns
     * CONTACT_CHANGED, ACCOUNT_CHANGED and SYNC_FINISH events into count updates.
     */
    public NotifyListenerContainer notifyListener;

    /** 本地账户名称 **/
    public String accountLocal;

    /**
     * The base constructor receives the activity and theme first; only after that is the notify
     * listener container created.
     */
    public ContactBackupviewAdapter(Activity activity, Theme theme){

        super(activity,theme);

        setNotifyListener();
    }
    @Override
    protected ContactBackupModel doSetup() {

        /* 获取当前Activity */
        Activity activity = getActivity();
        // The content view must be set before the findViewById calls below, or those lookups would
        // find nothing.
        activity.setContentView(R.layout.contact_backup_activity);

        // The model only holds references to views in the inflated layout; later methods reach
        // every widget through getModel().
        ContactBackupModel model = new ContactBackupModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.setUploadListLayout((LinearLayout) activity.findViewById(R.id.upload_list_layout));
        model.setLoadingListLayout((LinearLayout) activity.findViewById(R.id.loading_list_layout));
        model.setBackInTimeLayout((LinearLayout) activity.findViewById(R.id.back_in_time_layout));
        model.setLoginInfo((RelativeLayout) activity.findViewById(R.id.ll_login_info) );
        model.setAccount((TextView) activity.findViewById(R.id.tv_username));  //登录的账号名
        model.setContactLocalCount((TextView) activity.findViewById(R.id.tv_ipone_count));  //手机中联系人个数
        model.setContactServerCount((TextView) activity.findViewById(R.id.tv_cloud_count));//云端中联系人个数
        /*标题栏*/
        model.getHeaderView().setMiddleView("通讯录备份");

        return model;
    }

    /**
     * Needs the section layouts that doSetup stored in the model, because each new row attaches to
     * one of them. Both upload rows go into the upload section, both download rows into the
     * download section, and the history row into the back-in-time section.
     */
    public void addItemView() {
        getModel().setUploadContactMerger(new SettingListItem(getActivity()).builder());
        getModel().setUploadContactCover(new SettingListItem(getActivity()).builder());
        getModel().setLoadingContactMerger(new SettingListItem(getActivity()).builder());
        getModel().setLoadingContactCover(new SettingListItem(getActivity()).builder());
        getModel().setRevTimeHistory(new SettingListItem(getActivity()).builder());

        getModel().getUploadContactMerger().setDisplayName("上传手机通讯录到云端 (荐)")
                .setRightImage(R.drawable.ic_list_item_child_32)
                .attach(getModel().getUploadListLayout(), false);

        getModel().getUploadContactCover().setDisplayName("以手机为准，覆盖云端").setRightImage(
                R.drawable.ic_list_item_child_32)
                .attach(getModel().getUploadListLayout(), false);

        getModel().getLoadingContactMerger() .setDisplayName("下载云端通讯录到手机（荐）").setRightImage(
                R.drawable.ic_list_item_child_32)
                .attach(getModel().getLoadingListLayout(),false);

        getModel().getLoadingContactCover().setDisplayName("以云端为准，覆盖手机").setRightImage(
                R.drawable.ic_list_item_child_32)
                .attach(getModel().getLoadingListLayout(),false);

        getModel().getRevTimeHistory().setDisplayName("查看历史备份版本").setRightImage(
                R.drawable.ic_list_item_child_32)
                .attach(getModel().getBackInTimeLayout(),false);

        // hasAccount may return null, and the pair's key is the account name. accountLocal is
        // cleared first, so a name from an earlier call is not kept when no account exists now.
        KeyValuePare pare = accountManager.hasAccount();
        accountLocal = null;
        if (pare != null){//获取账户
            accountLocal = pare.key;
        }
        // The login info block is made visible only for a non-empty name; with no account its
        // visibility is not changed here.
        if(StringUtils.isNotEmpty(accountLocal)) {
            getModel().getLoginInfo().setVisibility(View.VISIBLE);
            getModel().getAccount().setText(""+accountLocal);  //登录的账号名
        }
    }

    /**
     * The context argument is not used; a resume only triggers the count refresh through
     * setupHeaderView.
     */
    public void setupOnResumeView(Context context) {

        setupHeaderView();
    }

    /** 设置首页面 **/
    private void setupHeaderView(){

        refreshCountView();
    }

    /** 设置联系人个数信息 **/
    public void refreshCountView() {
        // A new task object is created on each call, so repeated refreshes each start their own
        // job.
        new SetupCountAsyncTask().execute();
    }

    /**
     * 获取联系人数量
     */
    public class SetupCountAsyncTask {
        /**
         * The three callbacks share one display method. prepare shows whatever counts are already
         * stored, run recounts the phone's contacts and saves the number, and onComplete redraws
         * so the new local count appears. The server count is only shown here and is never
         * recomputed.
         */
        public void execute() {
            Runner<Void> runner = new Runner(new BackgroundJob(){

                @Override
                public void prepare(Runner.Info info) {

                    setClientAndServerCount();
                }

                @Override
                public Object run(Runner.Info info) {

                    int clientSize = addressBookManager.getClientContactLength();
                    preferenceKeyManager.getContactSettings().contactLength().set(clientSize);
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object o) {

                    setClientAndServerCount();
                }
            });
            runner.execute();
        }
    }

    /** 通讯录通知 **/
    public void setNotifyListener(){
        this.notifyListener=new NotifyListenerContainer(
                new NotifyListener(){
                    @Override
                    public void onChanged(Notify notify) {
                        // Events other than these three are ignored.
                        if(Notify.Event.CONTACT_CHANGED==notify.getEvent()){
                            contactChanged();
                        }else if(Notify.Event.ACCOUNT_CHANGED==notify.getEvent()){
                            accountChanged();
                        }else if(Notify.Event.SYNC_FINISH==notify.getEvent()) {
                            syncFinish();
                        }
                    }

                    /* 帐号改变通知事件 */
                    private void accountChanged() {
                        // Setting all three server counts to -1 marks them unknown.
                        // setClientAndServerCount shows a negative server contact count as " 未知 ".
                        // This method does not refresh the screen itself, so the text changes on
                        // the next count display.
                        preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
                        preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
                        preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);
                    }

                    /* 通讯录内容改变通知事件 */
                    private void contactChanged() {
                        // Only the local count is recomputed. Because the refresh is posted
                        // through handler from inside run, onComplete is left empty.
                        Runner<Void> runner=new Runner(new BackgroundJob(){
                            @Override
                            public void prepare(Runner.Info info) {}
                            @Override
                            public Object run(Runner.Info info) {
                                int clientSize = addressBookManager.getClientContactLength();
                                preferenceKeyManager.getContactSettings().contactLength().set(clientSize);
                                logger.debug("ndk#updateClientSize finish size:%0", clientSize);
                                // Posting runs setClientAndServerCount after the new count has
                                // been stored, so the display reads the updated value.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setClientAndServerCount();
                                    }
                                });
                                return null;
                            }
                            @Override
                            public void onComplete(Runner.Info info, Object o) {}
                        });
                        runner.execute();
                    }

                    // Stores the same recount as both the local and the server count. For example,
                    // if the phone holds 120 contacts after a sync, both labels show "120条" once
                    // the posted refresh runs.
                    public void syncFinish(){
                        Runner<Void> runner=new Runner(new BackgroundJob(){
                            @Override
                            public void prepare(Runner.Info info) {}
                            @Override
                            public Object run(Runner.Info info) {
                                int clientSize=addressBookManager.getClientContactLength();
                                preferenceKeyManager.getContactSettings().contactLength().set(clientSize);
                                logger.debug("ndk#updateClientSize finish size:%0", clientSize);
                                //同步完毕后,服务器条数是同步成功后的数量才是正确的
                                preferenceKeyManager.getContactSettings().serverContactLength().set(clientSize);
                                logger.debug("ndk#updateServerSize finish size:%0", clientSize);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setClientAndServerCount();
                                    }
                                });
                                return null;
                            }
                            @Override
                            public void onComplete(Runner.Info info, Object o) {}
                        });
                        runner.execute();
                    }
                });
    }

    /** 备份联系人数目 **/
    public void setClientAndServerCount(){
        // runOnUiThread lets this be called from prepare, run or onComplete of any job while the
        // TextViews are still only touched on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The local count uses <= 0, so 0 and any negative stored value both show "0条",
                // and 45 shows "45条".
                getModel().getContactLocalCount().setText(
                        preferenceKeyManager.getContactSettings().contactLength().get()
                                <= 0 ? "0条" :
                                String.valueOf(preferenceKeyManager.getContactSettings()
                                        .contactLength().get())+ "条");
                System.out.println("联系人本地数量"+String.valueOf(preferenceKeyManager.getContactSettings().
                        contactLength().get()));

                // The server count uses < 0 instead, so 0 is shown as a real "0条", while the -1
                // written on account change shows as unknown.
                getModel().getContactServerCount().setText(
                        preferenceKeyManager.getContactSettings().serverContactLength().get()
                                < 0 ? " 未知 " :
                                String.valueOf(preferenceKeyManager.getContactSettings()
                                        .serverContactLength().get())+ "条");

                System.out.println("联系人服务数量"+String.valueOf(preferenceKeyManager.getContactSettings().
                        serverContactLength().get()));
                // invalidate asks each of the three views to redraw with the new text.
                getModel().getContactLocalCount().invalidate();
                getModel().getContactServerCount().invalidate();
                getModel().getLoginInfo().invalidate();
            }
        });
    }
    /**
     * Holds the screen's view references and row builders. doSetup fills the layout views, and
     * addItemView fills the five builders. Every getter returns null until its setter has been
     * called, so the row getters are only usable after addItemView.
     */
    public static class ContactBackupModel extends ViewModel {

        private HeaderView headerView;
        /**
         * Parent for the two upload rows created in addItemView.
         */
        private LinearLayout uploadListLayout; //联系人上传映射
        private LinearLayout loadingListLayout; //联系人下载映射
        private SettingListItem.ListItemBuilder uploadContactMerger; //合并上传
        private SettingListItem.ListItemBuilder uploadContactCover;  //覆盖上传
        private SettingListItem.ListItemBuilder loadingContactMerger; //合并下载
        private SettingListItem.ListItemBuilder loadingContactCover; //覆盖下载
        /**
         * Hidden or shown as a whole by addItemView depending on whether an account name exists.
         */
        private RelativeLayout loginInfo;//登录的账号信息
        private TextView account;  //登录的账号名
        /**
         * Written only by setClientAndServerCount, from the stored local contact count.
         */
        private TextView contactLocalCount; //通讯录本地数量
        private TextView contactServerCount; //通讯录服务器数量
        private LinearLayout backInTimeLayout; //查看历史备份版本映射
        private SettingListItem.ListItemBuilder revTimeHistory; //查看历史备份版本


        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getUploadListLayout() {
            return uploadListLayout;
        }

        public void setUploadListLayout(LinearLayout uploadListLayout) {
            this.uploadListLayout = uploadListLayout;
        }

        public LinearLayout getLoadingListLayout() {
            return loadingListLayout;
        }

        public void setLoadingListLayout(LinearLayout loadingListLayout) {
            this.loadingListLayout = loadingListLayout;
        }

        /**
         * Null until addItemView sets it; addItemView reads it back immediately to set its label
         * and attach it.
         */
        public SettingListItem.ListItemBuilder getUploadContactMerger() {
            return uploadContactMerger;
        }

        public void setUploadContactMerger(SettingListItem.ListItemBuilder uploadContactMerger) {
            this.uploadContactMerger = uploadContactMerger;
        }

        public SettingListItem.ListItemBuilder getUploadContactCover() {
            return uploadContactCover;
        }

        public void setUploadContactCover(SettingListItem.ListItemBuilder uploadContactCover) {
            this.uploadContactCover = uploadContactCover;
        }

        public SettingListItem.ListItemBuilder getLoadingContactMerger() {
            return loadingContactMerger;
        }

        public void setLoadingContactMerger(SettingListItem.ListItemBuilder loadingContactMerger) {
            this.loadingContactMerger = loadingContactMerger;
        }

        public SettingListItem.ListItemBuilder getLoadingContactCover() {
            return loadingContactCover;
        }

        public void setLoadingContactCover(SettingListItem.ListItemBuilder loadingContactCover) {
            this.loadingContactCover = loadingContactCover;
        }

        /**
         * The same view is invalidated after each count refresh, along with the two count labels.
         */
        public RelativeLayout getLoginInfo() {
            return loginInfo;
        }

        public void setLoginInfo(RelativeLayout loginInfo) {
            this.loginInfo = loginInfo;
        }

        public TextView getAccount() {
            return account;
        }

        public void setAccount(TextView account) {
            this.account = account;
        }

        public TextView getContactLocalCount() {
            return contactLocalCount;
        }

        public void setContactLocalCount(TextView contactLocalCount) {
            this.contactLocalCount = contactLocalCount;
        }

        public TextView getContactServerCount() {
            return contactServerCount;
        }

        public void setContactServerCount(TextView contactServerCount) {
            this.contactServerCount = contactServerCount;
        }

        /**
         * Parent of the history row; it is the only section holding a single row.
         */
        public LinearLayout getBackInTimeLayout() {
            return backInTimeLayout;
        }

        public void setBackInTimeLayout(LinearLayout backInTimeLayout) {
            this.backInTimeLayout = backInTimeLayout;
        }

        /**
         * Set in addItemView and attached to the back-in-time layout with the history label.
         */
        public SettingListItem.ListItemBuilder getRevTimeHistory() {
            return revTimeHistory;
        }

        public void setRevTimeHistory(SettingListItem.ListItemBuilder revTimeHistory) {
            this.revTimeHistory = revTimeHistory;
        }
    }
}
