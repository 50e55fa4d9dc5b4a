/*
 * Runs the app's main screen as a bottom tab bar in which each tab embeds a child activity through
 * the local activity manager. onCreate drops the title bar, builds the layout, starts PimService
 * and adds the tabs in a fixed order: dial, contacts, messages, sync, settings. It then picks the
 * starting tab. The fixed order matters because isCallLogTab, isMessageTab, isSyncTab,
 * isSettingTab and setCurrentSyncItem compare against the hard-coded indices 0, 2, 3 and 4. The
 * starting tab comes from an intent extra when one is present, otherwise from stored contact
 * settings, and onResume repeats that choice only after setResumeFromHome(true).
 */
package com.evlevio.pim.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.PimService;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.ui.call.CallLogActivity;
import com.evlevio.pim.ui.contact.ContactListActivityNew;
import com.evlevio.pim.ui.contact.FavoriteActivity;
import com.evlevio.pim.ui.message.MessageListActivity;
import com.evlevio.pim.ui.setting.LaunchSettingActivity;
import com.galdador.foundation.apache.lang.StringUtils;

public class HomeActivity extends ActivityGroup {

    public static final String TAB_TELEPHONE = "TAB_PHONE";

    public static final String TAB_CONTACT = "TAB_CONTACT";

    public static final String TAB_FAVORITE = "TAB_FAVORITE";

    public static final String TAB_MESSAGE = "TAB_MESSAGE";

    public static final String TAB_SYNC = "TAB_SYNC";

    public static final String TAB_SETTING = "TAB_SETTING";

    protected TabHost tabHost;

    /**
     * Tag taken from the "extra_home_extra_tab" intent extra, or null when there are no extras; it
     * is refreshed each time onApplicationStart runs.
     */
    protected String extraTab;

    private PreferenceKeyManager.ContactSettings contactSettings = ManagerFactory.getInstance()
            .getPreferenceKeyManager().getContactSettings();
    /**
     * True only when the last requested start tab was TAB_MESSAGE; it keeps its value until
     * onApplicationStart sees another non-blank tag.
     */
    boolean isMessageUnread;
    private String callPhone;
    private boolean pimFinished;
    /**
     * One-shot flag: onResume clears it and reselects the start tab, so that selection repeats
     * only after setResumeFromHome(true) is called again.
     */
    private boolean resumeFromHome;

    /**
     * Count badge of the sync tab, captured in addTab; it is null until the tabs are built, so
     * clearSyncCount must not run before startup.
     */
    private TextView syncCountView;

    public String getCallPhone() {
        return callPhone;
    }

    public void setCallPhone(String callPhone) {
        this.callPhone = callPhone;
    }

    public boolean isPimFinished() {
        return pimFinished;
    }

    public void setPimFinished(boolean pimFinished) {
        this.pimFinished = pimFinished;
    }

    public TabHost getTabHost() {
        return tabHost;
    }

    public void setResumeFromHome(boolean resumeFromHome) {
        this.resumeFromHome = resumeFromHome;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before any content is set, and setContentView only
        // happens inside startup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // startup creates tabHost, which onApplicationStart needs, so the two must run in this
        // order.
        startup();
        onApplicationStart();
    }

    protected void onResume() {
        if (resumeFromHome) {
            resumeFromHome = false;
            onApplicationStart();
        }
        super.onResume();
    }

    private void startup() {
        setContentView(R.layout.home_activity);

        Intent intent = new Intent(this, PimService.class);
        startService(intent);

        Intent intent2 = new Intent(this, PimService.class);
        startService(intent2);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        // Tabs whose content is an Intent need the TabHost set up with a LocalActivityManager
        // first, so this must come before addTabs.
        tabHost.setup(getLocalActivityManager());

        addTabs();

        checkDependencyPakcage();
    }

    /**
     * Disables the default surfing account when the dependency package is missing.
     */
    private void checkDependencyPakcage() {
        boolean isExist = ManagerFactory.getInstance().getAndroidDeviceManager().packageIsExists("");

        if (!isExist) {
            ManagerFactory.getInstance().getPreferenceKeyManager().getAccountSettings().defualtEnableSurfingAccount().set(false);
        }

    }

    private void addTabs() {
        // The call order fixes the tab indices: 0 dial, 1 contacts, 2 messages, 3 sync, 4
        // settings. The index checks below rely on this order.
        addTelephoneTab();
        addContactTab();
        addMessageTab();
        addSyncTab();
        addSettingTab();

        // reportToPlatform runs on a background thread so it stays off the UI thread during
        // startup, and its result is discarded.
        AsyncTask asycTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object... params) {
                ManagerFactory.getInstance().getAndroidDeviceManager()
                        .reportToPlatform();
                return null;
            }
        };
        asycTask.execute();
    }

    private void addSettingTab() {
        addTab(R.drawable.icon_bar_person, "更多", TAB_SETTING,
                LaunchSettingActivity.class);
    }

    @SuppressWarnings("unused")
    private void addFavoriteTab() {
        addTab(R.drawable.icon_bar_favorite, "收藏", TAB_FAVORITE,
                FavoriteActivity.class);
    }

    private void addMessageTab() {
        addTab(R.drawable.icon_bar_message, "短信", TAB_MESSAGE,
                MessageListActivity.class);
    }

    private void addSyncTab() {
        addTab(R.drawable.icon_bar_sync, "同步", TAB_SYNC,
                SyncHandlerActivity.class);
    }

    private void addTelephoneTab() {
        addTab(R.drawable.icon_bar_dial, "拨号", TAB_TELEPHONE,
                CallLogActivity.class);
    }

    private void addContactTab() {
        addTab(R.drawable.icon_bar_contact, "联系人", TAB_CONTACT,
                ContactListActivityNew.class);
    }

    private void addTab(int drawableId, String title, String tag,
            Class<? extends Activity> cls) {
        Intent intent = new Intent(this, cls);
        addTab(drawableId, title, tag, intent);
    }

    private void addTab(int drawableId, String title, String tag, Intent intent) {
        // The tab widget is passed as parent only so the layout params resolve; attachToRoot is
        // false because tabHost.addTab attaches the view itself.
        View tabView = LayoutInflater.from(this).inflate(
                R.layout.tabitem, tabHost.getTabWidget(), false);
        TextView myTextView = (TextView) tabView.findViewById(R.id.tabitem);
        TextView txtCount = (TextView) tabView.findViewById(R.id.txtCount);

        // Only the sync tab's count view is kept, so clearSyncCount can reach it later.
        if (StringUtils.equals(tag, TAB_SYNC)) {
            syncCountView = txtCount;
        }
        myTextView.setText(title);
        ImageView tabImageView = (ImageView) tabView.findViewById(R.id.tabicon);
        tabImageView.setBackgroundResource(drawableId);
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tabView)
                .setContent(intent));
    }

    private void onApplicationStart() {
        // process extra info in intent
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the null check keeps the
        // starting tab on the settings path.
        extraTab = bundle != null ? bundle
                .getString("extra_home_extra_tab") : null;
        if (StringUtils.isNotBlank(extraTab)) {
            isMessageUnread = StringUtils.equals(extraTab, HomeActivity.TAB_MESSAGE);
            tabHost.setCurrentTabByTag(extraTab);
        } else {
            // A positive setting is a 1-based tab position, so 3 selects index 2, the messages
            // tab. A value of 0 restores the tab index saved in lastTime. A negative value leaves
            // the current tab as it is.
            int displayTabOnBoot = contactSettings.displayTabOnBoot().get();
            if (displayTabOnBoot > 0) {
                tabHost.setCurrentTab(displayTabOnBoot - 1);
            }
            else if(displayTabOnBoot == 0){
				tabHost.setCurrentTab(contactSettings.lastTime().get());
            }
        }
    }

    public boolean isMessageUnread() {
        return isMessageUnread;
    }

    public View getTabView(int i) {
        // The index follows the addTabs order; ViewGroup.getChildAt returns null for an index
        // outside the range.
        return tabHost.getTabWidget().getChildAt(i);
    }

    public void setCurrentTag(int i) {
        getTabHost().setCurrentTab(i);
    }

    public void setCurrentSyncItem(int i) {
        // The sub-page index is stored on this activity's own intent before switching, so it is
        // already in place when tab 3, the sync tab, is shown.
        getIntent().putExtra("extra_sync_tabpage", i);
        getTabHost().setCurrentTab(3);
    }

    public void toggle() {
        TabWidget tabws = tabHost.getTabWidget();
        // Shows or hides the whole tab bar; each call flips between GONE and VISIBLE.
        tabws.setVisibility(tabws.getVisibility() == View.GONE ? View.VISIBLE
                : View.GONE);
    }

    public void changeTabBackground(int index, int resourceId) {
        // The index follows the addTabs order; only the icon's background is replaced and the
        // title is left as it is.
        View tableItem = tabHost.getTabWidget().getChildAt(index);
        ImageView tabImageView = (ImageView) tableItem
                .findViewById(R.id.tabicon);
        tabImageView.setBackgroundResource(resourceId);
    }

    public boolean isCallLogTab() {
        return tabHost.getCurrentTab() == 0;
    }

    public boolean isMessageTab() {
        return tabHost.getCurrentTab() == 2;
    }

    public boolean isSyncTab() {
        return tabHost.getCurrentTab() == 3;
    }

    public boolean isSettingTab() {
        return tabHost.getCurrentTab() == 4;
    }

    public void clearSyncCount() {
        // Empties the sync badge and removes it from the layout; the view comes from addTab, so
        // this needs startup to have run.
        syncCountView.setText("");
        syncCountView.setVisibility(View.GONE);
    }
}
