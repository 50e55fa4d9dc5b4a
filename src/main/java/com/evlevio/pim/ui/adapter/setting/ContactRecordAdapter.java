/*
 * Builds and refreshes a settings screen for backing up call logs: it shows upload and download
 * rows, the logged-in account and local and server call-log counts. doSetup inflates the layout
 * and stores the needed views in a ContactRecordModel; addItemView then adds the rows and account
 * line to that model's views. Counts are kept in preference-backed ContactSettings values:
 * SetupCountAsyncTask and the notification handlers write them on worker threads, and
 * setClientAndServerCount reads them back into the two count labels.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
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

public class ContactRecordAdapter extends ViewAdapter<ContactRecordAdapter.ContactRecordModel> {

    /**
     * Key of the account from the last addItemView call, or null when there is none.
     */
    public String accountLocal;

    /**
     * Built in the constructor by setNotifyListener; it routes contact, account and sync
     * notifications to the handlers defined there.
     */
    public NotifyListenerContainer             notifyListener;

    public CalllogManager                      callLogManager             = CoreManagerFactory.getInstance().getCalllogManager();

    public PimAccountManager                   accountManager              = CoreManagerFactory.getInstance().getAccountManager();

    public PreferenceKeyManager                preferenceKeyManager       = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    public AddressBookManager                   addressBookManager          = CoreManagerFactory.getInstance().getAddressBookManager();

    /**
     * Field initializers run in declaration order, so preferenceKeyManager must be declared above
     * this line or this call would run on null.
     */
    public PreferenceKeyManager.SyncSetting         syncSetting = preferenceKeyManager.getSyncSetting();

    public PreferenceKeyManager.ContactSettings         contactSettings = preferenceKeyManager.getContactSettings();

    public ContactRecordAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        // The listener container exists from construction onward, before doSetup or addItemView
        // are called.
        this.setNotifyListener();
    }

    @Override
    protected ContactRecordModel doSetup() {
        Activity activity = this.getActivity();
        activity.setContentView(R.layout.all_contact_backup_activity);

        ContactRecordModel model = new ContactRecordModel();

        HeaderView headerView = (HeaderView) activity.findViewById(R.id.header_view);
        model.setHeaderView(headerView);

        model.setListLayout((LinearLayout) activity.findViewById(R.id.list_layout));
        
        model.setLoginInfo((RelativeLayout) activity.findViewById(R.id.ll_login_info));
        model.setAccount((TextView) activity.findViewById(R.id.tv_username));
        
        model.setContactRecordLocalCount((TextView) activity.findViewById(R.id.tv_ipone_count));
        model.setContactRecordServerCount((TextView) activity.findViewById(R.id.tv_cloud_count));

        headerView.setMiddleView("通话记录备份");
        // The right-hand slot of the header is hidden, leaving only the middle title.
        headerView.getRightView().setVisibility(View.GONE);

        return model;
    }

    /**
     * Expects doSetup to have filled the model, because both rows attach to its list layout and
     * the account text goes into its views.
     */
    public void addItemView() {
        SettingListItem.ListItemBuilder uploadContactRecordItemRow = new SettingListItem(this.getActivity()).builder();
        this.getModel().setUploadContactRecordItemRow(uploadContactRecordItemRow);
        SettingListItem.ListItemBuilder downloadContactRecordItemRow = new SettingListItem(this.getActivity()).builder();
        this.getModel().setLoadContactRecordItemRow(downloadContactRecordItemRow);

        // Rows are attached in this order, so the upload row appears above the download row.
        this.getModel().getUploadContactRecordItemRow().setDisplayName("上传通话记录").setRightImage(R.drawable.ic_list_item_child_32).attach(this.getModel().getListLayout(), false);
        this.getModel().getLoadContactRecordItemRow().setDisplayName("下载通话记录").setRightImage(R.drawable.ic_list_item_child_32).attach(this.getModel().getListLayout(), false);

        KeyValuePare account = accountManager.hasAccount();
        // Reset on each call so a key from an earlier call is not kept when no account exists now.
        accountLocal = null;
        if (account != null) {
            accountLocal = account.key;
        }
        // The login block is only made visible here and never hidden, so with no account or an
        // empty key it keeps whatever visibility the layout gives it.
        if (StringUtils.isNotEmpty(accountLocal)) {
            this.getModel().getLoginInfo().setVisibility(View.VISIBLE);
            this.getModel().getAccount().setText("" + accountLocal);
        }
    }

    public void setupOnResumeView(Context context) {
        this.setupHeaderView();
    }

    private void setupHeaderView() {
        refreshCountView();
    }

    /**
     * Each call starts a new task; earlier tasks are not cancelled, so several can write the same
     * count and redraw the labels.
     */
    public void refreshCountView() {
        new SetupCountAsyncTask().execute();
    }

    public void setNotifyListener() {
        notifyListener = new NotifyListenerContainer(new NotifyListener() {
            public void onChanged(Notify notify) {
                // Any other event is ignored.
                if (Notify.Event.CONTACT_CHANGED == notify.getEvent()) {
                    contactChanged();
                } else if (Notify.Event.ACCOUNT_CHANGED == notify.getEvent()) {
                    accountChanged();
                } else if (Notify.Event.SYNC_FINISH == notify.getEvent()) {
                    syncFinish();
                }
            }

            // Writes -1 into the three server counts; setClientAndServerCount treats a server
            // call-log count below zero as unknown, so after an account switch the server label
            // shows the unknown text until a real count is stored.
            private void accountChanged() {
                preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
                preferenceKeyManager.getContactSettings().serverCalllogCount().set(-1);
                preferenceKeyManager.getContactSettings().serverSmsCount().set(-1);
            }

            private void contactChanged() {
                new AsyncTask<Object, Void, Void>() {

                    @Override
                    protected Void doInBackground(Object... params) {
                        // The address-book query runs in doInBackground so it stays off the thread
                        // that started the task.
                        int size = addressBookManager.getClientContactLength();
                        preferenceKeyManager.getContactSettings().contactLength().set(size);
                        logger.debug("ndk#updateClientSize finish size:%0", size);
                        // Label updates are posted through handler rather than made here, because
                        // doInBackground runs on a worker thread.
                        handler.post(new Runnable() {

                            public void run() {
                                setClientAndServerCount();
                            }
                        });
                        return null;
                    }

                }.execute();
            }
            
            // After a sync the client contact length is taken as the server length too, so both
            // stored values end up equal.
            public void syncFinish() {
                new AsyncTask<Object, Void, Void>() {

                    @Override
                    protected Void doInBackground(Object... params) {
                        int size = addressBookManager.getClientContactLength();
                        preferenceKeyManager.getContactSettings().contactLength().set(size);
                        logger.debug("ndk#updateClientSize finish size:%0", size);
                        preferenceKeyManager.getContactSettings().serverContactLength().set(size);
                        logger.debug("ndk#updateServerSize finish size:%0", size);
                        
                        handler.post(new Runnable() {

                            public void run() {
                                setClientAndServerCount();
                            }
                        });
                        return null;
                    }

                }.execute();
            }
        });

    }

    /**
     * Local count: any value at or below zero is shown as "0条", so -1 and 0 both give "0条", while
     * 12 gives "12条". Server count: only values below zero give the unknown text; 0 gives "0条" and
     * 12 gives "12条".
     */
    public void setClientAndServerCount() {
        this.getModel().getContactRecordLocalCount().setText((preferenceKeyManager.getContactSettings().clientCalllogCount().get() <= 0) ? "0条"
                : String.valueOf(preferenceKeyManager.getContactSettings().clientCalllogCount().get()) + "条");
        this.getModel().getContactRecordServerCount().setText((preferenceKeyManager.getContactSettings().serverCalllogCount().get() < 0) ? " 未知 " : String.valueOf(preferenceKeyManager.getContactSettings().serverCalllogCount().get()) + "条");
    }

    /**
     * Holds the view references found in doSetup and the two row builders made in addItemView;
     * every field stays null until those methods set it.
     */
    public static class ContactRecordModel extends ViewModel {

        private HeaderView                headerView;

        private LinearLayout              listLayout;

        private SettingListItem.ListItemBuilder           uploadContactRecordItemRow;

        private SettingListItem.ListItemBuilder           loadContactRecordItemRow;

        private RelativeLayout                loginInfo;

        private TextView                    account;

        private TextView                    contactRecordLocalCount;

        private TextView                    contactRecordServerCount;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public LinearLayout getListLayout() {
            return listLayout;
        }

        public void setListLayout(LinearLayout listLayout) {
            this.listLayout = listLayout;
        }

        public SettingListItem.ListItemBuilder getUploadContactRecordItemRow() {
            return uploadContactRecordItemRow;
        }

        public void setUploadContactRecordItemRow(SettingListItem.ListItemBuilder uploadContactRecordItemRow) {
            this.uploadContactRecordItemRow = uploadContactRecordItemRow;
        }

        public SettingListItem.ListItemBuilder getLoadContactRecordItemRow() {
            return loadContactRecordItemRow;
        }

        public void setLoadContactRecordItemRow(SettingListItem.ListItemBuilder loadContactRecordItemRow) {
            this.loadContactRecordItemRow = loadContactRecordItemRow;
        }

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

        public TextView getContactRecordLocalCount() {
            return contactRecordLocalCount;
        }

        public void setContactRecordLocalCount(TextView contactRecordLocalCount) {
            this.contactRecordLocalCount = contactRecordLocalCount;
        }

        public TextView getContactRecordServerCount() {
            return contactRecordServerCount;
        }

        public void setContactRecordServerCount(TextView contactRecordServerCount) {
            this.contactRecordServerCount = contactRecordServerCount;
        }

    }

    /**
     * An inner class, so it can use the outer adapter's managers and model.
     */
    public class SetupCountAsyncTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Draws the stored counts at once, so the labels show the last known values while the
            // new query runs.
            setClientAndServerCount();
        }

        @Override
        protected Void doInBackground(Object... params) {
            // Only the client call-log count is refreshed here; the server count is left as
            // stored.
            int size = callLogManager.findClientCalllogCount();
            preferenceKeyManager.getContactSettings().clientCalllogCount().set(size);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Redraws the labels once the fresh client count has been stored.
            setClientAndServerCount();
        }
    }
}
