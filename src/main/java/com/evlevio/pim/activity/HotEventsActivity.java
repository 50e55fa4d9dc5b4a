/*
 * Shows a list of system messages fetched for the current account number and opens a tapped
 * message's detail URL in WebViewActivity, passing its title along. Each resume and each
 * pull-to-refresh calls initListView, which runs a background job; the job gets the response
 * through its own field rather than through run's return value, and onComplete reads that field.
 * The account number is kept in the shared number field, so a reload reuses the last known number
 * if no account is found.
 */
package com.evlevio.pim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.HotEventsAdapter;

import dalvavex.proto.message.GetSysMsgProto;

import java.util.HashMap;
import java.util.List;

/**
 * 热点活动
 */
public class HotEventsActivity extends ActivityView<HotEventsAdapter> {

    private ToastTool toastTool;
    private SyncAndroidDeviceManager syncAndroidDeviceManager;
    private PimAccountManager accountManager;
    private CacheImageLoader loader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();
    /**
     * Starts empty and is overwritten only when hasAccount returns a pair, so a lookup with no
     * account reuses the previous number.
     */
    String number = "";

    {
        // Managers come from the shared factory at construction, so they are ready before any
        // lifecycle callback uses them.
        syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
        accountManager = CoreManagerFactory.getInstance().getAccountManager();
    }


    @Override
    protected HotEventsAdapter initializeAdapter() {
        HotEventsAdapter hotEventsAdapter = new HotEventsAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        return hotEventsAdapter;
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final HotEventsAdapter adapter) {
        // Prepares the adapter's model once; the listeners and jobs below read the swipe layout,
        // header view and list view from this model.
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.initHeaderView();
    }

    @Override
    protected void doResume(final HotEventsAdapter adapter) {
        super.doResume(adapter);
        // Every resume starts a fresh fetch, and every listener is set again; each setter replaces
        // its previous listener, so no handler is doubled.
        initListView(adapter);
        initListener(adapter);
    }

    private void initListener(final HotEventsAdapter adapter) {
        adapter.getModel().getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initListView(adapter);
                // Clears the pull indicator as soon as the job is queued; onComplete clears it
                // again when the fetch ends.
                adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
            }
        });

        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotEventsActivity.this.finish();
            }
        });

        adapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the data list that onComplete installs with setData, so the
                // row and the message stay in the same order.
                String url = adapter.getMyAdapter().getData().get(position).getUrlDetail();
                Intent intent = new Intent(HotEventsActivity.this, WebViewActivity.class);
                intent.putExtra("intent_web_url", url);
                intent.putExtra("intent_web_title", adapter.getMyAdapter().getData().get(position).getTitle());
                HotEventsActivity.this.startActivity(intent);
            }
        });
    }

    private void initListView(final HotEventsAdapter adapter) {


        // The pair's key is used as the number sent with the message request.
        KeyValuePare hasAccount = accountManager.hasAccount();
        if (hasAccount != null) {
            number = hasAccount.key;
        }

        // The Runner drives the job through prepare, run and onComplete; the response is stored in
        // getSysMsgResponse, and onComplete reads it from there.
        Runner runner = new Runner(new BackgroundJob<SyncResponse<GetSysMsgProto.GetSysMsgResponse>>() {

            public SyncResponse<GetSysMsgProto.GetSysMsgResponse> getSysMsgResponse;

            public List<GetSysMsgProto.SysMsg> messagesList;

            @Override
            public void prepare(Runner.Info runner) {

                adapter.getModel().getSwipeRefreshLayout().autoRefresh();

            }

            @Override
            public SyncResponse<GetSysMsgProto.GetSysMsgResponse> run(Runner.Info runner) {
                // Sends the number with an empty map as the second argument.
                getSysMsgResponse = syncAndroidDeviceManager.getLifeMessageResponse(number, new HashMap<Integer, Long>());

                return null;
            }

            @Override
            public void onComplete(Runner.Info runner, SyncResponse<GetSysMsgProto.GetSysMsgResponse> response) {
                // If the response, its body or its message list is null or empty, the list on
                // screen is left as it was; only the refresh indicator is stopped.
                if (getSysMsgResponse != null) {
                    if (getSysMsgResponse.getBody() != null) {
                        messagesList = getSysMsgResponse.getBody().getMessagesList();

                        if (messagesList != null && messagesList.size() > 0) {
                            // Messages are saved to file before they are shown, then the list view
                            // is redrawn with the new data.
                            adapter.saveToFile(messagesList);
                            adapter.getMyAdapter().setData(messagesList);
                            adapter.getMyAdapter().notifyDataSetChanged();

                        }
                    }
                }
                adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
            }
        });

        runner.execute();
    }


    /**
     * Plain holder of five strings; the constructor takes them in the order content, iconURL,
     * clickURL, time, number, which differs from the field order.
     */
    public class ListBean {
        public String content;
        public String iconURL;
        public String number;
        public String clickURL;
        public String time;

        public ListBean(String content, String iconURL, String clickURL, String time, String number) {
            this.clickURL = clickURL;
            this.content = content;
            this.iconURL = iconURL;
            this.time = time;
            this.number = number;
        }
    }

}
