/*
 * Hosts the app's main screens as five tabs, each running its own activity inside this
 * ActivityGroup through the local activity manager. addTab builds each tab's indicator and records
 * its TabItem, with the indicator's icon view, in the static tabItems map. The tab-change listener
 * uses that map to show the focused icon only on the selected tab. A VIEW intent, at launch or
 * later through onNewIntent, selects index 3, the call log tab. Child screens can reach the public
 * tabHost and hide or show the tab bar.
 */
package com.evlevio.pim.activity;

import com.evlevio.pim.ui.contact.FavoriteActivity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.sync.SyncLauncherActivity;
import com.evlevio.pim.core.net.Connection;
import com.evlevio.pim.core.utils.StringUtils;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.service.AndroidDataChangedService;

import java.util.HashMap;
import java.util.Map;

public class HomeActivity extends ActivityGroup {

    public static final String LOG_TAG = HomeActivity.class.getName();

    public static final String TAB_CONTACT = "TAB_CONTACT";
    public static final String TAB_FAVORITE = "TAB_FAVORITE";
    public static final String TAB_GROUP = "TAB_GROUP";
    public static final String TAB_CALL_LOG = "TAB_CALL_LOG";
    public static final String TAB_SYNC = "TAB_SYNC";

    public TabHost tabHost;

    /**
     * Keyed by tab id. Each onCreate puts every entry again, so imageView points at the newest
     * indicator views.
     */
    private static Map<String, TabItem> tabItems = new HashMap<String, TabItem>();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.v(LOG_TAG, "pim client on application start!");
        
        PreferenceKeyManager.setClientFirstUpgrade(getApplicationContext(), true);

        super.onCreate(savedInstanceState);
        // Android requires the custom-title feature to be requested before setContentView and set
        // with setFeatureInt after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.tabhost);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.pim_title);

        tabHost = (TabHost)this.findViewById(R.id.tab_host);
        // Setting up with the local activity manager lets the tabs use intents as their content.
        tabHost.setup(this.getLocalActivityManager());
        addTab(tabHost, new TabItem(TAB_CONTACT, "联系人", R.drawable.ic_contact_on_48, R.drawable.ic_contact_off_48, ContactListActivity.class));
        addTab(tabHost, new TabItem(TAB_FAVORITE, "收藏", R.drawable.ic_favorite_on_48, R.drawable.ic_favorite_off_48, FavoriteActivity.class));
        addTab(tabHost, new TabItem(TAB_GROUP, "群组", R.drawable.ic_group_on_48, R.drawable.ic_group_off_48, GroupListActivity.class));
        addTab(tabHost, new TabItem(TAB_CALL_LOG, "通话记录", R.drawable.ic_calllog_on_48, R.drawable.ic_calllog_off_48, CallLogListActivity.class));
        addTab(tabHost, new TabItem(TAB_SYNC, "同步", R.drawable.ic_sync_on_48, R.drawable.ic_sync_off_48, SyncLauncherActivity.class));

        Intent intent = this.getIntent();
        if (StringUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            // Index 3 is the fourth tab added, the call log.
            tabHost.setCurrentTab(3);
        } else {
            tabHost.setCurrentTab(0);
        }

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabName) {
                // Every icon is first reset to its unfocused image, then only the selected tab
                // gets its focused image.
                for (TabItem tabItem : tabItems.values()) {
                    tabItem.imageView.setImageResource(tabItem.unfocusedImageResource);
                }
                TabItem tabItem = tabItems.get(tabName);
                tabItem.imageView.setImageResource(tabItems.get(tabName).focusedImageResource);
            }
        });
        
        // Runs after the tabs are built: it initializes the network connection and starts the data
        // change service.
        onApplicationStart();
    }
    
    private void onApplicationStart(){
        
        Connection.initialize(this);
        
        startService(new Intent(this, AndroidDataChangedService.class));
        // The result of this check is only logged here.
        if(PreferenceKeyManager.checkSyncAfterClientStart(this)) {
            Log.v(LOG_TAG, "fire sync after client start");
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        // Other actions leave the current tab unchanged.
        if (StringUtils.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            tabHost.setCurrentTab(3);
        }
    }

    public void showTabWidget() {
        if (tabHost != null) {
            tabHost.getTabWidget().setVisibility(View.VISIBLE);
        }
    }

    public void hideTabWidget() {
        if (tabHost != null) {
            tabHost.getTabWidget().setVisibility(View.GONE);
        }
    }


    /**
     * Wraps the target activity in an intent as the tab content, inflates an indicator showing the
     * unfocused icon and label, then stores the icon view on the TabItem for the tab-change
     * listener.
     */
    private void addTab(TabHost tabHost, TabItem tabItem) {
        Intent intent = new Intent(this, tabItem.targetActivity);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabItem.id);
        View indicator = LayoutInflater.from(this)
                .inflate(R.layout.tabindicator, null);

        ImageView imageView = (ImageView)indicator.findViewById(R.id.tabicon);
        TextView textView = (TextView)indicator.findViewById(R.id.tabText);
        imageView.setImageResource(tabItem.unfocusedImageResource);
        textView.setText(tabItem.text);
        tabSpec.setIndicator(indicator);
        tabSpec.setContent(intent);
        tabHost.addTab(tabSpec);

        tabItem.imageView = imageView;
        tabItems.put(tabItem.id, tabItem);
    }

    /**
     * Holds one tab's id, label, both icon resources and target activity. imageView stays null
     * until addTab fills it.
     */
    private static class TabItem {
        private String id;
        private String text;
        private int focusedImageResource;
        private int unfocusedImageResource;
        private Class targetActivity;
        private ImageView imageView;

        private TabItem(String id, String text, int focusedImageResource, int unfocusedImageResource,
                Class targetActivity) {
            this.id = id;
            this.text = text;
            this.focusedImageResource = focusedImageResource;
            this.unfocusedImageResource = unfocusedImageResource;
            this.targetActivity = targetActivity;
        }
    }

}
