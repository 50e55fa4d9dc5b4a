/*
 * Offers follow-up actions for a phone number after a call, in one of two modes chosen by the
 * boolean "FLAG" extra: remind later (the default, true) or reply by SMS. In remind mode, fixed
 * delays or a picked date-time append a TimeTick for the number to the stored call settings. In
 * SMS mode, preset texts open the SMS composer. Each chosen action broadcasts an end-call intent
 * and closes the screen.
 */
package com.evlevio.pim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.TimeTick;
import com.evlevio.pim.ui.adapter.CallRemindViewAdapter;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.dialog.DateTimePickDialog;

import java.util.List;

/**
 * 通话提醒
 */
public class CallRemindActivity extends ActivityView<CallRemindViewAdapter> {
    /**
     * Assigned in doCreate before setupAllView installs any listener that uses it.
     */
    private PreferenceKeyManager preferenceKeyManager;
    /**
     * Read from the "CONTACT" extra; it is null if the extra is absent and is passed as-is to
     * reminders and SMS intents.
     */
    private String phoneNumber;

    @Override
    protected CallRemindViewAdapter initializeAdapter() {
        return new CallRemindViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final CallRemindViewAdapter adapter) {

        adapter.setup();
        adapter.setTheme(new Theme());

        preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

        setupAllView(adapter);
    }

    @Override
    protected void doResume(CallRemindViewAdapter adapter) {

        super.doResume(adapter);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
    }

    /**
     * Description: 设置各个View
     * 
     * @param adapter
     */
    private void setupAllView(final CallRemindViewAdapter adapter) {

        phoneNumber = getIntent().getStringExtra("CONTACT");

        final boolean isLate = getIntent().getBooleanExtra("FLAG", true);
        HeaderView headerView = adapter.getModel().getHeaderView();
        // 设置标题
        headerView.setMiddleView(isLate ? "稍后提醒" : "短信提醒");
        // 返回
        headerView.getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Back sends this broadcast instead of the end-call one and saves nothing.
                sendBroadcast(new Intent("intent_set_pop_visibile"));
                finish();
            }
        });

        // 设置选项View
        adapter.addSettingView(isLate);

        if (isLate) {
            // The three fixed options fire at now plus 15, 30 or 60 minutes; for example, 15 * 60
            // * 1000 = 900,000 ms is added for the first.
            adapter.getModel().getSettingItemView1().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String text = (String) v.getTag();
                    doAction(isLate, text, System.currentTimeMillis() + 15 * 60 * 1000);
                }
            });
            adapter.getModel().getSettingItemView2().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String text = (String) v.getTag();
                    doAction(isLate, text, System.currentTimeMillis() + 30 * 60 * 1000);
                }
            });
            adapter.getModel().getSettingItemView3().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String text = (String) v.getTag();
                    doAction(isLate, text, System.currentTimeMillis() + 60 * 60 * 1000);
                }
            });
        } else {
            List<View> createimtemViewList = adapter.getModel()
                    .getCreateimtemViewList();

            // Each preset SMS view carries its message text as its tag; time is passed as 0
            // because the SMS branch of doAction never reads it.
            if (createimtemViewList != null && createimtemViewList.size() > 0) {

                for (View view : createimtemViewList) {

                    view.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            String text = (String) v.getTag();
                            doAction(isLate, text, 0);
                        }
                    });
                }
            }
        }

        adapter.getModel().getSettingItemView4().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isLate) {

                    // A null input saves nothing and leaves the screen open, while a chosen time
                    // goes through doAction, which stores it and finishes.
                    new DateTimePickDialog(CallRemindActivity.this).dateTimePicKDialog(new Closure<Long>() {

                        @Override
                        public boolean execute(Long input) {

                            if (input != null) {
                                doAction(isLate, "自定义", input);
                            }
                            return false;
                        }
                    });
                } else {

                    startActivity(IntentFactory.createSendSMSIntent(phoneNumber, ""));
                }
                // The end-call broadcast is sent as soon as option 4 is tapped, before any date is
                // picked, and doAction can then send it a second time.
                endCall();
            }
        });
    }

    /**
     * Description: 保存点击之后的操作
     * 
     * @param isLate
     *            是否为稍后提醒
     * @param text
     *            提醒内容
     * @param timems
     *            提醒时间
     */
    private void doAction(boolean isLate, String text, long timems) {

        if (isLate) {
            // The whole stored list is loaded, one entry is appended and the list is written back,
            // so several reminders for the same number are all kept.
            List<TimeTick> timeTicks = preferenceKeyManager.getCallSettings().timeTick().get();
            timeTicks.add(new TimeTick(phoneNumber, timems));
            preferenceKeyManager.getCallSettings().timeTick().set(timeTicks);
        } else {
            // In SMS mode the text becomes the message body; in remind mode the text is not
            // stored.
            startActivity(IntentFactory.createSendSMSIntent(phoneNumber, text));
        }
        endCall();
        finish();
    }

    /**
     * Signals whatever listens for "intent_set_end_call"; nothing here touches the call directly.
     */
    private void endCall() {

        sendBroadcast(new Intent("intent_set_end_call"));
    }

}
