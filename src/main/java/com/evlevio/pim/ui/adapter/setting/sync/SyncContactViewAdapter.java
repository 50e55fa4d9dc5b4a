/*
 * Sets up the contact-sync screen. The constructor fetches the sync, device, address book, account
 * and preference managers from CoreManagerFactory. doSetup inflates the layout, stores the header,
 * date, time, status text and local and server count views in a SyncContactViewModel, and sets the
 * header title. setupView has no body, so nothing in this class writes to those views; they are
 * exposed through the public manager fields and the model's getters.
 */
package com.evlevio.pim.ui.adapter.setting.sync;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.view.HeaderView;

public class SyncContactViewAdapter extends ViewAdapter<SyncContactViewAdapter.SyncContactViewModel> {

    private static final Log logger = Log.build(SyncContactViewAdapter.class);

    /**
     * Four-digit year, month and day joined by dots, then 24-hour hours, minutes and seconds.
     */
    public static final String DATA_FORMAT = "yyyy.MM.dd HH:mm:ss";

    public SyncDataManager syncDataManager;

    public SyncAndroidDeviceManager syncAndroidDeviceManager;

    public NotifyListenerContainer notifyListenerContainer;

    public AddressBookManager addressBookManager;

    public PimAccountManager accountManager;

    public PreferenceKeyManager preferenceKeyManager;

    public PreferenceKeyManager.SyncSetting syncSetting;

    public PreferenceKeyManager.ContactSettings contactSettings;

    /**
     * 3 * 60 * 1000 = 180000 milliseconds, three minutes, the same value as in
     * SyncChangeMobileViewAdapter.
     */
    public static final long CHECK_SERVER_TIME =  3 * 60 * 1000;

    /**
     * Package-private, unlike the public manager fields above, and built once from the activity in
     * the constructor.
     */
    ToastTool toastTool;


    /**
     * syncSetting and contactSettings are read from the preference manager, so it must be fetched
     * before them.
     */
    public SyncContactViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);

        toastTool = ToastTool.getToast(activity);

        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

        syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();

        addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();

        accountManager = CoreManagerFactory.getInstance().getAccountManager();

        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

        syncSetting = preferenceKeyManager.getSyncSetting();

        contactSettings = preferenceKeyManager.getContactSettings();
    }

    @Override
    protected SyncContactViewModel doSetup() {

        Activity activity = getActivity();

        // The content view must be set before the lookups below, or findViewById finds nothing
        // from this layout.
        activity.setContentView(R.layout.sync_contact_activity);

        SyncContactViewModel model = new SyncContactViewModel();

        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));

        model.setSyncDateView((TextView)activity.findViewById(R.id.sync_contact_date));

        model.setSyncTimeView((TextView)activity.findViewById(R.id.sync_contact_time));

        model.setTextSync((TextView)activity.findViewById(R.id.sync_text));

        model.setBotLocalCountView((TextView) activity.findViewById(R.id.bot_local_count));

        model.setBotServerCountView((TextView) activity.findViewById(R.id.bot_server_count));

        // Header title text, meaning contact sync.
        model.getHeaderView().setMiddleView("联系人同步");

        return model;
    }

    /**
     * Has no body, so calling it changes nothing on screen.
     */
    public void setupView(Context context) {

    }

    /**
     * Plain holder for the views found in doSetup: the bottom local and server count views and the
     * sync date, time and status text views are stored and returned as they are.
     */
    public static class SyncContactViewModel extends ViewModel {

        private TextView botLocalCountView;
        private TextView botServerCountView;
        
        private HeaderView headerView;

        private TextView textSync;

        private TextView syncTimeView;

        private TextView syncDateView;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public TextView getBotLocalCountView() {
            return botLocalCountView;
        }

        public void setBotLocalCountView(TextView botLocalCountView) {
            this.botLocalCountView = botLocalCountView;
        }

        public TextView getBotServerCountView() {
            return botServerCountView;
        }

        public void setBotServerCountView(TextView botServerCountView) {
            this.botServerCountView = botServerCountView;
        }

        public TextView getSyncDateView() {
            return syncDateView;
        }

        public void setSyncDateView(TextView syncDateView) {
            this.syncDateView = syncDateView;
        }

        public TextView getSyncTimeView() {
            return syncTimeView;
        }

        public void setSyncTimeView(TextView syncTimeView) {
            this.syncTimeView = syncTimeView;
        }

        public TextView getTextSync() {
            return textSync;
        }

        public void setTextSync(TextView textSync) {
            this.textSync = textSync;
        }
    }
}
