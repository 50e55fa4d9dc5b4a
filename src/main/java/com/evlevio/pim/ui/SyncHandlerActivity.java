/*
 * Builds a sync screen with three swipeable pages (contacts, SMS and call logs), each holding rows
 * that start an upload, a download or a two-way contact sync, plus a header showing local and
 * server item counts and the current account. Every sync row sends its click through
 * SyncLauncherTemplate, which first settles which account to use and then calls doRun; each doRun
 * calls createInnerDialog, which either asks for confirmation or starts the matching protocol-v2
 * sync at once. Counts are cached in the contact settings: background tasks write them, and
 * setupCount reads them for the visible page. A registered notify listener refreshes the counts
 * when the account, the contacts or a sync change. Views and the listener are set up in doOnCreate
 * only when the activity stands alone or sits on the sync tab, so fields such as mPager can stay
 * null otherwise.
 */
package com.evlevio.pim.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.pim.ManagerFactory;
import com.evlevio.pim.R;
import com.evlevio.pim.manager.PimNotifyManager;
import com.evlevio.pim.manager.PreferenceKeyManager;
import com.evlevio.pim.manager.SurfingAccountManager;
import com.evlevio.pim.ui.contact.ContactInfoActivity;
import com.evlevio.pim.ui.setting.AccountSettingActivity;
import com.evlevio.pim.ui.setting.sync.BaseSyncActivity;
import com.evlevio.pim.ui.setting.sync.LaunchSyncActivity;
import com.evlevio.pim.ui.setting.sync.SyncHistoryActivity;
import com.evlevio.pim.ui.setting.sync.ViewNetInfoActivity;
import com.evlevio.pim.ui.view.HeaderView;
import com.evlevio.pim.ui.view.SyncListItem;
import com.britero.cache.model.ContactCacheItem;
import com.britero.foundation.share.model.KeyValuePare;
import com.britero.pim.share.model.SurfingAccount;
import com.britero.pim.share.model.SyncMetadata;
import com.britero.synclib.manager.SyncManagerFactory;
import com.britero.synclib.proto.manager.SyncAndroidDeviceManager;
import com.britero.synclib.proto.model.SyncReport;
import com.britero.synclib.sync.listener.SyncLauncherListener;
import com.britero.synclib.sync.model.SyncProgress;
import com.galdador.foundation.apache.lang.StringUtils;
import com.galdador.foundation.lang.Closure;
import com.galdador.foundation.ui.DialogFactory;
import com.galdador.foundation.ui.QuickDropdownAction;

import dalvavex.proto.message.AuthProto;

import java.util.ArrayList;
import java.util.List;

/**
 * The syncListItem field assigned in setupSyncView is not declared in this class, so it comes from
 * BaseSyncActivity, as do the managers, homeActivity and the startProtocolV2 methods used below.
 */
public class SyncHandlerActivity extends BaseSyncActivity {

    /**
     * Public extra key names; each value is a bare suffix that starts with a dot.
     */
    public static final String EXTRA_SYNC_TYPE = ".EXTRA_SYNC_TYPE";
    public static final String EXTRA_SYNCING = ".EXTRA_SYNCING";
    public static final String EXTRA_SYNC_TRY = ".EXTRA_SYNC_TRY";
    public static final String EXTRA_SYNC_TRY_TIME = ".EXTRA_SYNC_TRY_TIME";
    public static final String EXTRA_SYNC_REFRESH = ".EXTRA_SYNC_REFRESH";
    /**
     * Row heights in whole pixels, rounded from dimension resources in doOnCreate; columnHeight
     * sizes the main rows and the upload sub-rows' parent rows, columnSecondaryHeight sizes the
     * two contact download sub-rows.
     */
    private int columnHeight;
    private int columnSecondaryHeight;
    /**
     * Set to this in doOnCreate and used to build rows and intents; it stays null if doOnCreate
     * skips view setup.
     */
    private Context context;
    /**
     * Cached in doOnCreate, re-read in checkAlertShown before each check, and written by the
     * checkbox in the alert view.
     */
    private PreferenceKeyManager.ContactSettings contactSettings;

    /**
     * dialogFirst holds the first dialog created while dialogFlag was false; a later dialog is
     * shown only while that first one is not showing, so one confirmation or account dialog at
     * most is on screen at a time.
     */
    private Dialog dialogFirst;
    /**
     * Set to true when a dialog becomes dialogFirst and reset by each button handler, so the next
     * dialog created becomes the tracked one.
     */
    private boolean dialogFlag = false;

    /**
     * Read from the "extra_sync_skip" intent extra; when true, isHintExitDialog returns false.
     */
    private boolean SyncSkip;

    private TextView localNumberView;

    private TextView serverNumberView;

    /**
     * Rebuilt on every header click and kept in a field so that each entry's click handler can
     * dismiss the dropdown it belongs to.
     */
    private QuickDropdownAction quickAddAction;

    private LinearLayout contactSync;
    private LinearLayout messageSync;
    private LinearLayout callSync;

    /**
     * Tab underline cursor; offset centres its bitmap within one third of the screen, bmpW is the
     * bitmap width, and currIndex is the page the cursor currently marks, used as the start point
     * of the next slide animation.
     */
    private ImageView cursor;
    private int offset = 0;
    private int currIndex = 0;
    private int bmpW;

    /**
     * Pager over listViews, which holds the contacts, messages and call pages in that order;
     * indices 0, 1 and 2 match the switch cases in setupCount and SetupCountAsyncTask.
     */
    private ViewPager mPager;
    private List<View> listViews;

    /**
     * Content containers found inside the three inflated pages; only the contact page keeps its
     * ScrollView, because only its rows expand and need scrolling.
     */
    private LinearLayout contactSyncLayout;
    private LinearLayout messageSyncLayout;
    private LinearLayout callSyncLayout;
    private ScrollView contactSyncScrollView;
    /**
     * Sub-menus that open under the contact upload and download rows; each header row toggles its
     * own menu and hides the other one.
     */
    private LinearLayout contactUploadLayout;
    private LinearLayout contactDownloadLayout;

    /**
     * Clickable text that starts a server cloud summary query; its label shows progress while the
     * query runs.
     */
    private TextView checkServerCount;

    private SurfingAccountManager surfingAccountManager = ManagerFactory.getInstance().getSurfingAccountManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager();


    /**
     * Posted to handler by takeTime so that setupDetailView runs on the main thread.
     */
    final Runnable runnable = new Runnable() {

        @Override
        public void run() {
            setupDetailView();
        }
    };
    /**
     * Guards the server query against a second start while one is running; it is set in onClick
     * and cleared in onPostExecute, both on the main thread.
     */
    private boolean selectServerCheck = false;


    /**
     * Registered in doOnCreate and unregistered in onDestroy; every callback reaches setupCount
     * only through handler.post, so the views are touched on the main thread.
     */
    private PimNotifyManager.Listener notifyListener = new PimNotifyManager.Listener() {

        @Override
        public void accountIsChanged() {
            // A negative server count makes setupCount show the unknown placeholder until a query
            // or a sync stores a real number.
            preferenceKeyManager.getContactSettings().serverContactLength().set(-1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setupCount();
                }
            });
        }

        @Override
        public void syncFinish() {
            // After a sync, the local contact count is stored as both the client and the server
            // count, so the two numbers shown are equal, e.g. 120 and 120.
            new AsyncTask<Object, Object, Object>() {

                @Override
                protected Object doInBackground(Object... params) {
                    // Counting runs in doInBackground, off the main thread; the stored value is
                    // then shown by the posted setupCount.
                    int size = addressBookManager.getClientContactLength();
                    preferenceKeyManager.getContactSettings().contactLength().set(size);
                    pimLogger.debug("ndk#updateClientSize finish size:%0", size);
                    preferenceKeyManager.getContactSettings().serverContactLength().set(size);
                    pimLogger.debug("ndk#updateServerSize finish size:%0", size);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setupCount();
                        }
                    });
                    return null;
                }
            }.execute();

        }

        @Override
        public void contactDataIsChanged() {
            // A local contact change updates only the client count; the stored server count keeps
            // its old value.
            new AsyncTask<Object, Object, Object>() {

                @Override
                protected Object doInBackground(Object... params) {
                    int size = addressBookManager.getClientContactLength();
                    preferenceKeyManager.getContactSettings().contactLength().set(size);
                    pimLogger.debug("ndk#updateClientSize finish size:%0", size);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setupCount();
                        }
                    });
                    return null;
                }
            }.execute();
        }
    };
    /**
     * Created as the activity is instantiated, which Android does on the main thread, so runnables
     * posted here run on the main thread; the listener above reads this field only inside
     * callbacks, after initialisation.
     */
    private Handler handler = new Handler();

    @Override
    protected void doOnCreate(Bundle bundle) {

        // The layout is always set, but its views are wired only in the branch below.
        setContentView(R.layout.sync_handler_activity);
        // Views are built only when homeActivity is null or reports the sync tab; otherwise the
        // layout stays unwired, and onResume's null check on mPager skips the count refresh.
        if (homeActivity == null || homeActivity.isSyncTab()) {
            context = this;
            localNumberView = (TextView) findViewById(R.id.num_local);
            serverNumberView = (TextView) findViewById(R.id.num_server);
            checkServerCount = (TextView) findViewById(R.id.num_server_check);
            // Must follow the lookup of checkServerCount, because it attaches the click handler to
            // that view.
            setCheckServerCountCheckListen();

            contactSettings = preferenceKeyManager.getContactSettings();
            // getDimension returns pixels as a float; Math.round turns e.g. 56.4 into 56 for the
            // row height.
            columnHeight = Math.round(getResources().getDimension(R.dimen.sync_height));
            columnSecondaryHeight = Math.round(getResources().getDimension(R.dimen.sync_second_height));
            Intent intent = getIntent();
            // A missing extra defaults to false, which leaves the exit hint enabled through
            // isHintExitDialog.
            SyncSkip = intent.getBooleanExtra("extra_sync_skip", false);
            // Runs before the listener is registered, because listener callbacks call setupCount,
            // which needs mPager.
            setupView();
            PimNotifyManager pimNotifyManager = ManagerFactory.getInstance().getPimNotifyManager();
            pimNotifyManager.registerListener(notifyListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ManagerFactory.getInstance().getPimNotifyManager().unregisterListener(notifyListener);
    }

    private void setCheckServerCountCheckListen() {

        // The listener passed to the query has empty callbacks, so what the user sees comes only
        // from setupCount re-reading the stored counts in onPostExecute.
        final SyncLauncherListener listener = new SyncLauncherListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onUpdate(SyncProgress syncProgress) {
            }

            @Override
            public void onEnd(boolean success) {
            }
        };
        checkServerCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while a query is running does nothing, so at most one query task exists
                // at a time.
                if (!selectServerCheck) {
                    selectServerCheck = true;
                    // The label is swapped for an in-progress text here and restored in
                    // onPostExecute.
                    checkServerCount.setText("查询中...");
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            KeyValuePare account = accountManager.hasAccount();

                            // With a stored account, its key and value are each encrypted, the
                            // encrypted name is signed, and the query uses the CTPASSPORT auth
                            // method.
                            if (account != null) {
                                //ct用户
                                String accountName = accountManager.encrypt(account.key);
                                String accountPwd = accountManager.encrypt(account.value);
                                String s = accountManager.sign(accountName);
                                try {
                                    syncAndroidDeviceManager.getUserServerCloudSummary(AuthProto.AuthMethod.CTPASSPORT, accountName, accountPwd, s, listener);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (syncManager.isCtWap()) {
                                //自动发现
                                String imsi = SyncManagerFactory.getInstance().getSyncAndroidDeviceManager().getImsi();
                                // Without a stored account, on the isCtWap path the encrypted IMSI
                                // is sent with the IMSI auth method and no password; a blank IMSI,
                                // or neither path applying, sends no query at all, but the label
                                // and guard are still reset.
                                if (StringUtils.isNotBlank(imsi)) {
                                    String account2 = accountManager.encrypt(imsi);
                                    String secret = "";
                                    String s = accountManager.sign(account2);
                                    try {
                                        syncAndroidDeviceManager.getUserServerCloudSummary(AuthProto.AuthMethod.IMSI, account2, secret, s, listener);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // Shows whatever counts are stored for the current page when the query
                            // task ends.
                            setupCount();
                            checkServerCount.setText("云端查询");
                            selectServerCheck = false;
                        }
                    }.execute();
                }
            }
        });
    }

    /**
     * setUpViewPager must run first, because it creates the page containers the other calls fill;
     * the contact page then gets its rows top to bottom: sync, upload with its sub-menu, download
     * with its sub-menu.
     */
    private void setupView() {
        setUpHeadView();
        setUpViewPager();
        setupSyncView(contactSyncLayout);
        setupUploadView(contactSyncLayout, contactSyncScrollView);
        setupDownloadView(contactSyncLayout, contactSyncScrollView);
        setupMessageView(messageSyncLayout);
        setupCallLogView(callSyncLayout);
    }

    /**
     * The right view of the header opens a dropdown with three entries: sync settings, operation
     * log and website; each entry dismisses the dropdown after acting.
     */
    private void setUpHeadView() {
        final HeaderView headerView = (HeaderView) findViewById(R.id.header_view);
        headerView.getRightView().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        quickAddAction = new QuickDropdownAction(headerView.getRightView())
                                .appendChild(R.drawable.ic_add_contact, "同步设置", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(context, LaunchSyncActivity.class));
                                        quickAddAction.dismiss();
                                    }
                                })
                                .appendChild(R.drawable.ic_add_contact, "操作日志", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Reads the sync reports on the main thread; an empty list
                                        // shows a toast instead of opening the history screen.
                                        List<SyncReport> list = syncDataManager.findSyncReport();
                                        if (list.size() == 0) {
                                            Toast.makeText(SyncHandlerActivity.this, "您尚未进行任何同步操作！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            startActivity(new Intent(context, SyncHistoryActivity.class));
                                        }
                                        quickAddAction.dismiss();
                                    }
                                })
                                .appendChild(R.drawable.ic_add_contact, "官方网站", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(context, ViewNetInfoActivity.class));
                                        quickAddAction.dismiss();
                                    }
                                });
                        quickAddAction.show(QuickDropdownAction.Position.BOTTOM, false);


                    }
                });
    }

    @Override
    protected void onResume() {
        // On the sync tab, both contact sub-menus are collapsed on every resume and the account
        // line is refreshed through takeTime.
        if (homeActivity != null && homeActivity.isSyncTab()) {
            contactUploadLayout.setVisibility(View.GONE);
            contactDownloadLayout.setVisibility(View.GONE);

            takeTime();
        }
        if (mPager != null) {
            // Restores the page last stored by onPageSelected on the parent's intent, so the
            // chosen tab survives leaving and coming back.
            mPager.setCurrentItem(getIntentTabExtra());
            // Counts for the page now shown are refreshed in the background.
            new SetupCountAsyncTask().execute(mPager.getCurrentItem());
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads "extra_sync_tabpage" from the parent activity's intent, defaulting to 0; parsing
     * through toString accepts the Integer that onPageSelected stores.
     */
    private int getIntentTabExtra() {
        int currentTab = 0;
        Intent selfIntent = this.getParent().getIntent();
        if (selfIntent != null && selfIntent.getExtras() != null) {
            Object obj = selfIntent.getExtras().get("extra_sync_tabpage");
            if (obj != null) {
                currentTab = Integer.parseInt(obj.toString());
            }
        }
        return currentTab;
    }

    /**
     * The thread's only work is to post runnable, so setupDetailView runs on the main thread after
     * this call returns.
     */
    private void takeTime() {
        Thread thread = new Thread() {
            @Override
            public void run() {


                handler.post(runnable);

            }

        };
        thread.start();
    }

    /**
     * The sync row starts with a count of 0, and it is kept in the syncListItem field, while the
     * other rows use locals.
     */
    private void setupSyncView(LinearLayout synclayout) {
        Integer serverCount = 0;
        String displayName = "同步";
        String description = "立即和云端更新变化的联系人";
        syncListItem = new SyncListItem(context)
                .builder()
                .setHeight(columnHeight)
                .setSyncCount(serverCount)
                .setLeftImage(R.drawable.icon_handler_sync)
                .setBackgroundResource(R.drawable.bg_sync_selector)
                .setDisplayName(displayName, getResources().getColor(R.color.middle_gray), 24)
                .setDescription(description).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                // SYNC_CONTACT's alert depends only on the syncAlert setting;
                                // checkAlertShown ignores isAllSync for this type.
                                createInnerDialog(SyncMetadata.SyncType.SYNC_CONTACT, true, "同步", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2Sync();
                                    }
                                });
                            }
                        }.execute();
                    }
                }
        ).attach(synclayout);
    }

    /**
     * Call log types are not handled in checkAlertShown, which returns false for them, so both
     * call log rows start their transfer without a confirmation dialog.
     */
    private void setupCallLogView(LinearLayout synclayout) {
        SyncListItem syncListItem = new SyncListItem(context)
                .builder()
                .setHeight(columnHeight)
                .setLeftImage(R.drawable.icon_handler_upload)
                .setBackgroundResource(R.drawable.bg_sync_selector)
                .setDisplayName("上传", getResources().getColor(R.color.middle_gray), 24)
                .setDescription("将通话记录上传至云端").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                createInnerDialog(SyncMetadata.SyncType.UPLOAD_CALLLOG, true, "通话记录备份", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2UploadCalllog();
                                    }
                                });

                            }
                        }.execute();
                    }
                });
        syncListItem.attach(synclayout);
        SyncListItem syncListItem2 = new SyncListItem(context)
                .builder()
                .setHeight(columnHeight)
                .setLeftImage(R.drawable.icon_handler_download)
                .setBackgroundResource(R.drawable.bg_sync_selector)
                .setDisplayName("下载", getResources().getColor(R.color.middle_gray), 24)
                .setDescription("从云端下载通话记录到手机").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                createInnerDialog(SyncMetadata.SyncType.DOWNLOAD_CALLLOG, true, "通话记录恢复", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2DownloadCalllog();
                                    }
                                });
                            }
                        }.execute();
                    }
                });
        syncListItem2.attach(synclayout);
    }

    /**
     * As with call logs, the SMS types have no alert setting, so these rows run the closure at
     * once through createInnerDialog.
     */
    private void setupMessageView(LinearLayout synclayout) {
        SyncListItem syncListItem = new SyncListItem(context)
                .builder()
                .setHeight(columnHeight)
                .setLeftImage(R.drawable.icon_handler_upload)
                .setBackgroundResource(R.drawable.bg_sync_selector)
                .setDisplayName("上传", getResources().getColor(R.color.middle_gray), 24)
                .setDescription("将短信上传至云端").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                createInnerDialog(SyncMetadata.SyncType.UPLOAD_SMS, true, "短信备份", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2UploadSms();
                                    }
                                });
                            }
                        }.execute();
                    }
                });

        syncListItem.attach(synclayout);

        SyncListItem syncListItem2 = new SyncListItem(context)
                .builder()
                .setHeight(columnHeight)
                .setLeftImage(R.drawable.icon_handler_download)
                .setBackgroundResource(R.drawable.bg_sync_selector)
                .setDisplayName("下载", getResources().getColor(R.color.middle_gray), 24)
                .setDescription("从云端下载短信到手机").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                createInnerDialog(SyncMetadata.SyncType.DOWNLOAD_SMS, true, "短信恢复", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2DownloadSms();
                                    }
                                });
                            }
                        }.execute();
                    }
                });
        syncListItem2.attach(synclayout);
    }

    /**
     * The header row does not start a transfer; it toggles contactUploadLayout, which holds a
     * full-upload row and a changed-only row.
     */
    private void setupUploadView(final LinearLayout synclayout, final ScrollView scrollView) {
        contactUploadLayout = new LinearLayout(context);

        SyncListItem syncListItem = new SyncListItem(context).builder()
                .setHeight(columnHeight)
                .setLeftImage(R.drawable.icon_handler_upload)
                .setBackgroundResource(R.drawable.bg_sync_selector)
                .setDisplayName("上传", getResources().getColor(R.color.middle_gray), 24)
                .setDescription("将手机通讯录上传至云端")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The scroll runs 150 ms after the click, following the visibility changes
                        // made below.
                        scrollTo(view, scrollView);
                        contactDownloadLayout.setVisibility(View.GONE);
                        // Visibility is read before the toggle: a menu that is about to open
                        // (still GONE) gives the row the normal-selector background, and a menu
                        // that is about to close restores the standard one.
                        view.setBackgroundResource(contactUploadLayout.getVisibility() == View.GONE ? R.drawable.bg_sync_normal_selector : R.drawable.bg_sync_selector);
                        contactUploadLayout.setVisibility(contactUploadLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                    }
                });
        syncListItem.attach(synclayout);

        // The sub-menu starts hidden, and it is added to synclayout after its header row so that
        // it opens right below it.
        contactUploadLayout.setVisibility(View.GONE);
        contactUploadLayout.setOrientation(LinearLayout.VERTICAL);
        contactUploadLayout.setGravity(Gravity.CENTER_VERTICAL);
        // This row and the changed-only row below set no height, unlike the download sub-rows,
        // which use columnSecondaryHeight.
        SyncListItem allUploadItem = new SyncListItem(context)
                .builder()
                .setLeftImage(R.drawable.icon_handler_upload_all)
                .setBackgroundResource(R.drawable.bg_upload_down_selector)
                .setDisplayName("全量上传", getResources().getColor(R.color.middle_gray), 18)
                .setDescription("将手机通讯录上传到云端并覆盖云端通讯录")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                // Full upload uses UPLOAD_CONTACT with isAllSync true, so its
                                // alert setting is uploadAlert(true), separate from the
                                // changed-only setting uploadAlert(false).
                                createInnerDialog(SyncMetadata.SyncType.UPLOAD_CONTACT, true, "全量上传", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2Upload();
                                    }
                                });
                            }
                        }.execute();
                    }
                });
        allUploadItem.attach(contactUploadLayout);

        SyncListItem partUploadItem = new SyncListItem(context)
                .builder()
                .setLeftImage(R.drawable.icon_handler_upload_part)
                .setBackgroundResource(R.drawable.bg_upload_up_selector)
                .setDisplayName("仅上传变化的联系人", getResources().getColor(R.color.middle_gray), 18)
                .setDescription("仅将变化的联系人上传到云端")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                createInnerDialog(SyncMetadata.SyncType.UPLOAD_CONTACT, false, "仅上传变化的联系人", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2IncrementUpload();
                                    }
                                });
                            }
                        }.execute();
                    }
                });
        partUploadItem.attach(contactUploadLayout);
        synclayout.addView(contactUploadLayout);
    }

    /**
     * Mirrors setupUploadView for downloads: the header row toggles contactDownloadLayout and
     * hides the upload menu, and the sub-rows start a full or changed-only download.
     */
    private void setupDownloadView(final LinearLayout synclayout, final ScrollView scrollView) {
        contactDownloadLayout = new LinearLayout(context);

        SyncListItem listItem = new SyncListItem(context)
                .builder()
                .setHeight(columnHeight)
                .setLeftImage(R.drawable.icon_handler_download)
                .setBackgroundResource(R.drawable.bg_sync_selector)
                .setDisplayName("下载", getResources().getColor(R.color.middle_gray), 24)
                .setDescription("从云端下载通讯录到手机")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scrollTo(view, scrollView);

                        // Hiding the upload menu first keeps at most one contact sub-menu open.
                        contactUploadLayout.setVisibility(View.GONE);

                        view.setBackgroundResource(contactDownloadLayout.getVisibility() == View.GONE ? R.drawable.bg_sync_normal_selector : R.drawable.bg_sync_selector);
                        contactDownloadLayout.setVisibility(contactDownloadLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    }
                });
        listItem.attach(synclayout);

        contactDownloadLayout.setVisibility(View.GONE);
        contactDownloadLayout.setOrientation(LinearLayout.VERTICAL);
        SyncListItem allDownloadItem = new SyncListItem(context)
                .builder()
                .setHeight(columnSecondaryHeight)
                .setLeftImage(R.drawable.icon_handler_download_all)
                .setBackgroundResource(R.drawable.bg_download_down_selector)
                .setDisplayName("全量下载", getResources().getColor(R.color.middle_gray), 18)
                .setDescription("将云端通讯录下载到手机并覆盖手机通讯录")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                // DOWNLOAD_CONTACT with true reads downloadAlert(true); the
                                // changed-only row below passes false and reads a separate
                                // setting.
                                createInnerDialog(SyncMetadata.SyncType.DOWNLOAD_CONTACT, true, "全量下载", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2Download();
                                    }
                                });
                            }
                        }.execute();
                    }
                });
        allDownloadItem.attach(contactDownloadLayout);
        SyncListItem partDownloadItem = new SyncListItem(context)
                .builder()
                .setHeight(columnSecondaryHeight)
                .setLeftImage(R.drawable.icon_handler_download_part)
                .setBackgroundResource(R.drawable.bg_download_up_selector)
                .setDisplayName("仅下载变化的联系人", getResources().getColor(R.color.middle_gray), 18)
                .setDescription("仅将变化的联系人下载到手机")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new SyncLauncherTemplate() {
                            @Override
                            protected void doRun() {
                                createInnerDialog(SyncMetadata.SyncType.DOWNLOAD_CONTACT, false, "仅下载变化的联系人", new Closure() {
                                    @Override
                                    public void execute(Object o) {
                                        startProtocolV2IncrementDownload();
                                    }
                                });
                            }
                        }.execute();
                    }
                });
        partDownloadItem.attach(contactDownloadLayout);
        synclayout.addView(contactDownloadLayout);
    }

    /**
     * Counts one page in the background: the parameter 0, 1 or 2 picks contacts, SMS or call logs,
     * and any other value stores nothing; only client counts are written.
     */
    class SetupCountAsyncTask extends AsyncTask<Integer, Void, Void> {

        @Override
        protected Void doInBackground(Integer... params) {
            switch (params[0]) {
                case 0:
                    int size = addressBookManager.getClientContactLength();
                    preferenceKeyManager.getContactSettings().contactLength().set(size);
                    break;
                case 1:
                    int pdCount = messageFacadeManager.findClientSmsCount();
                    preferenceKeyManager.getContactSettings().clientSmsCount().set(pdCount);
                    break;
                case 2:
                    int pdCallCount = callLogManager.findClientCalllogCount();
                    preferenceKeyManager.getContactSettings().clientCalllogCount().set(pdCallCount);
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // setupCount shows the page that is current when the task ends, which can differ from
            // the counted page if the user swiped meanwhile.
            setupCount();
        }
    }

    /**
     * Shows the stored local and server counts for the current page; a negative server count shows
     * the unknown placeholder, e.g. -1 after an account change, while 120 shows "120"; this needs
     * mPager to be built.
     */
    protected void setupCount() {
        switch (mPager.getCurrentItem()) {
            case 0:
                localNumberView.setText("" + String.valueOf(preferenceKeyManager.getContactSettings().contactLength().get()));
                serverNumberView.setText(preferenceKeyManager.getContactSettings().serverContactLength().get() < 0 ? "未知" : "" + String.valueOf(preferenceKeyManager.getContactSettings().serverContactLength().get()));
                break;

            case 1:
                localNumberView.setText("" + String.valueOf(preferenceKeyManager.getContactSettings().clientSmsCount().get()));
                serverNumberView.setText(preferenceKeyManager.getContactSettings().serverSmsCount().get() < 0 ? "未知" : "" + String.valueOf(preferenceKeyManager.getContactSettings().serverSmsCount().get()));
                break;
            case 2:
                localNumberView.setText("" + String.valueOf(preferenceKeyManager.getContactSettings().clientCalllogCount().get()));
                serverNumberView.setText(preferenceKeyManager.getContactSettings().serverCalllogCount().get() < 0 ? "未知" : "" + String.valueOf(preferenceKeyManager.getContactSettings().serverCalllogCount().get()));
                break;
        }

    }

    /**
     * Resolves the account to show in the header: a surfing-account login when enabled, then the
     * stored account key; the result is applied to the two header views on the main thread.
     */
    private void setupDetailView() {
        final TextView accountView = (TextView) findViewById(R.id.local_account);
        final TextView changeAccountView = (TextView) findViewById(R.id.set_account);
        final KeyValuePare account = accountManager.hasAccount();
        // The loading text is shown only when checkSurfingAccount returns true; otherwise the old
        // text stays until the background result arrives.
        if (checkSurfingAccount()) {
            accountView.setText("获取中");
        }

        new AsyncTask<Object, Object, Object>() {

            @Override
            protected Object doInBackground(Object... params) {



                    try {
                        String localAccount = null;
                        SurfingAccount surfingAccount = null;
                        // Login is tried only when the surfing-account setting is on; an exception
                        // is printed and leaves surfingAccount null, which falls through to the
                        // stored account.
                        if (preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().get()) {
                            try {
                                surfingAccount = ManagerFactory.getInstance().getSurfingAccountManager().accountLogin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (surfingAccount != null) {
                            localAccount = surfingAccount.getUserId();
                        } else if (account != null) {
                            if (preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().get()) {
                                postMainLooperHandler(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Toast.makeText(SyncHandlerActivity.this,"天翼帐号未预置，已自动禁用天翼帐号登录...",Toast.LENGTH_SHORT).show();
                                                              preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().set(false);
                                                          }
                                                      }

                                );
                            }
                            localAccount = account.key;
                        } else {
                            if (preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().get()) {
                                postMainLooperHandler(new Runnable() {
                                                          @Override
                                                          public void run() {
                                                              Toast.makeText(SyncHandlerActivity.this,"天翼帐号未预置，已自动禁用天翼帐号登录...",Toast.LENGTH_SHORT).show();
                                                              preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().set(false);
                                                          }
                                                      }

                                );
                            }
                        }

                        // Copied into a final local so the posted runnable can read it.
                        final String finalAccount = localAccount;
                        postMainLooperHandler(new Runnable() {
                            @Override
                            public void run() {
                                updateAccountView();
                            }

                            private void updateAccountView() {
                                // Without an account, the label itself opens account settings and
                                // the change link is hidden; with one, the label shows the account
                                // and the change link opens settings.
                                if (finalAccount == null) {
                                    accountView.setText("未设置");
                                    changeAccountView.setVisibility(View.GONE);
                                    accountView.setOnClickListener(new View.OnClickListener() {
                                                                       @Override
                                                                       public void onClick(View view) {
                                                                           Intent intent = new Intent(SyncHandlerActivity.this, AccountSettingActivity.class);
                                                                           startActivity(intent);
                                                                       }
                                                                   }
                                    );
                                } else {
                                    accountView.setText(finalAccount);
                                    changeAccountView.setVisibility(View.VISIBLE);
                                    changeAccountView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(SyncHandlerActivity.this, AccountSettingActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        });
                   } catch (Exception e) {
                        e.printStackTrace();
                    }



                return null;
            }
        }.execute();

    }


    /**
     * Posts a smooth scroll to the top edge of view inside scrollView, 150 ms later, on the main
     * thread.
     */
    private void scrollTo(final View view, final ScrollView scrollView) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                scrollView.smoothScrollTo(0, view.getTop());
            }
        }, 150);
    }

    /**
     * When checkAlertShown returns false, closure runs at once on the calling thread; otherwise a
     * confirmation dialog is posted whose positive button runs closure and whose negative button
     * only dismisses. Each closure here ignores its argument.
     */
    private void createInnerDialog(final SyncMetadata.SyncType syncType, final boolean isAllSync, final String title, final Closure closure) {

        if (!checkAlertShown(syncType, isAllSync)) {
            closure.execute(null);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final Dialog dialog = DialogFactory.createConfirmDialog(SyncHandlerActivity.this, title,
                            getSyncAlertView(syncType, isAllSync),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Clearing the flag lets the next dialog become dialogFirst;
                                    // the same happens in the negative button.
                                    dialogFlag = false;
                                    closure.execute(null);

                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {

                                        dialogFlag = false;
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                    );

                    // Cancelable false keeps taps outside the dialog and, from API level 14, the
                    // back key from closing it; only its buttons do.
                    dialog.setCancelable(false);//设置点击对话框外的位置对话框不消失

                    // Below API level 14, back dismisses the dialog and also finishes the
                    // activity, while search is consumed so it has no effect.
                    if (Build.VERSION.SDK_INT < 14) {
                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {//按下物理键back
                                    try {

                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    finish();
                                } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {//按下物理键搜索键
                                    return true;
                                } else {
                                    return false;
                                }
                                return false;

                            }
                        });
                    }

                    // Example: the first tap creates dialog A while dialogFlag is false, so A
                    // becomes dialogFirst and is shown; a second tap while A is showing creates B,
                    // but dialogFirst stays A and B is not shown; after a button on A clears the
                    // flag, the next dialog is tracked and shown.
                    if (!dialogFlag) {
                        dialogFirst = dialog;
                        dialogFlag = true;
                    }


                    try {
                        if (!dialogFirst.isShowing()) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Returns true when a confirmation should be shown; contact sync, download and upload each
     * read their own stored setting, download and upload split further by isAllSync, and every
     * other type returns false.
     */
    private boolean checkAlertShown(SyncMetadata.SyncType synctype, boolean isAllSync) {
        contactSettings = preferenceKeyManager.getContactSettings();

        if (synctype == SyncMetadata.SyncType.SYNC_CONTACT) {
            return contactSettings.syncAlert().get();
        }
        if (synctype == SyncMetadata.SyncType.DOWNLOAD_CONTACT) {
            return contactSettings.downloadAlert(isAllSync).get();
        }
        if (synctype == SyncMetadata.SyncType.UPLOAD_CONTACT) {
            return contactSettings.uploadAlert(isAllSync).get();
        }
        return false;
    }

    /**
     * Builds the confirmation body: a description chosen by type and mode, plus a checkbox that
     * turns off this alert in the future.
     */
    private View getSyncAlertView(final SyncMetadata.SyncType syncType, final boolean isAllSync) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.sync_alert_view, null);
        LinearLayout checkBoxlinear = (LinearLayout) layout.findViewById(R.id.sync_checkbox_liner);
        TextView description1 = (TextView) layout.findViewById(R.id.description1);
        CheckBox checkBox = (CheckBox) layout.findViewById(R.id.checkView);
        // Checking the box stores false in the matching alert setting, so checkAlertShown skips
        // the dialog next time; unchecking stores true again.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncType == SyncMetadata.SyncType.SYNC_CONTACT) {
                    contactSettings.syncAlert().set(!isChecked);
                }
                if (syncType == SyncMetadata.SyncType.DOWNLOAD_CONTACT) {
                    contactSettings.downloadAlert(isAllSync).set(!isChecked);
                }
                if (syncType == SyncMetadata.SyncType.UPLOAD_CONTACT) {
                    contactSettings.uploadAlert(isAllSync).set(isChecked ? false : true);
                }
            }
        });

        if (syncType == SyncMetadata.SyncType.SYNC_CONTACT) {
            description1.setText(R.string.sync_sync_all_alert1);
        }
        if (syncType == SyncMetadata.SyncType.DOWNLOAD_CONTACT) {
            // A full download or full upload hides the checkbox row, so those two alerts cannot be
            // turned off from here.
            if (isAllSync) {
                description1.setText(R.string.sync_download_all_alert1);
                checkBoxlinear.setVisibility(View.GONE);
            } else {
                description1.setText(R.string.sync_download_part_alert1);
            }
        }
        if (syncType == SyncMetadata.SyncType.UPLOAD_CONTACT) {
            if (isAllSync) {
                description1.setText(R.string.sync_upload_alert2);
                checkBoxlinear.setVisibility(View.GONE);
            } else {
                description1.setText(R.string.sync_upload_alert3);
            }
        }
        return layout;
    }

    @Override
    protected boolean isHintExitDialog() {
        // Returns the opposite of the skip extra: the exit hint is shown unless the activity was
        // opened with "extra_sync_skip" set to true.
        return !SyncSkip;
    }


    /**
     * 帐号设置提示框
     */
    private void accountSettingDialog() {
        // Shown from launcherPim2Account when no account is set up; the positive button opens
        // AccountSettingActivity, and both buttons clear dialogFlag and dismiss.
        AlertDialog alertDialog = DialogFactory.createAccountSettingDialog(this, "帐号设置", getString(R.string.sync_account_setting_messages),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialogFlag = false;
                        Intent intent = new Intent(SyncHandlerActivity.this, AccountSettingActivity.class);
                        startActivity(intent);
                        try {

                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogFlag = false;
                        try {

                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

        // Back and search are consumed and, with setCancelable(false), nothing but a button closes
        // this dialog.
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//按下物理键back
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {//按下物理键搜索键
                    return true;
                } else {
                    return false;
                }
            }
        });

        alertDialog.setCancelable(false);//设置点击对话框外的位置对话框不消失
        // Uses the same first-dialog gate as createInnerDialog, so this dialog is not shown while
        // a tracked dialog is still on screen.
        if (!dialogFlag) {
            dialogFirst = alertDialog;
            dialogFlag = true;

        }

        if (!dialogFirst.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * 初始化ViewPager
     */
    private void setUpViewPager() {

        // The cursor must be set up before the page listener is created below, because that
        // listener computes its positions from offset and bmpW when it is constructed.
        setViewPagerCursor();

        setViewPagerSelector();

        mPager = (ViewPager) findViewById(R.id.vPager);

        listViews = new ArrayList<View>();

        LayoutInflater mInflater = getLayoutInflater();

        // All three pages come from the same layout, so each content view is looked up on its own
        // inflated root rather than through the activity.
        View contactSyncLayoutView = mInflater.inflate(R.layout.sync_view_pager_item, null);
        View messageSyncLayoutView = mInflater.inflate(R.layout.sync_view_pager_item, null);
        View callSyncLayoutView = mInflater.inflate(R.layout.sync_view_pager_item, null);

        contactSyncLayout = (LinearLayout) contactSyncLayoutView.findViewById(R.id.layout_content);
        contactSyncScrollView = (ScrollView) contactSyncLayoutView.findViewById(R.id.layout_scroll);
        messageSyncLayout = (LinearLayout) messageSyncLayoutView.findViewById(R.id.layout_content);
        callSyncLayout = (LinearLayout) callSyncLayoutView.findViewById(R.id.layout_content);

        listViews.add(contactSyncLayoutView);
        listViews.add(messageSyncLayoutView);
        listViews.add(callSyncLayoutView);

        // The listener is set before the adapter and the first setCurrentItem call.
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
        mPager.setAdapter(new MyPagerAdapter(listViews));
        mPager.setCurrentItem(0);
    }

    /**
     * Places the cursor bitmap centred in the first third of the screen; e.g. with a screen 1080
     * px wide and a bitmap 120 px wide, offset = (360 - 120) / 2 = 120, and the image matrix
     * shifts the bitmap right by that amount.
     */
    private void setViewPagerCursor() {
        cursor = (ImageView) findViewById(R.id.cursor);
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.ic_diver_sync_focus).getWidth();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenW = displayMetrics.widthPixels;
        offset = (screenW / 3 - bmpW) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursor.setImageMatrix(matrix);
    }

    /**
     * Each tab header selects its page index, 0 to 2, when clicked.
     */
    private void setViewPagerSelector() {
        contactSync = (LinearLayout) findViewById(R.id.contact_sync_layout);
        messageSync = (LinearLayout) findViewById(R.id.message_sync_layout);
        callSync = (LinearLayout) findViewById(R.id.call_sync_layout);

        contactSync.setOnClickListener(new MyOnClickListener(0));
        messageSync.setOnClickListener(new MyOnClickListener(1));
        callSync.setOnClickListener(new MyOnClickListener(2));
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * one is the width of a third of the screen built from the cursor geometry, e.g. 120 * 2 +
         * 120 = 360, and two is twice that, 720; both are fixed when the listener is created.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the page on the parent's intent so that getIntentTabExtra can restore it in
            // onResume.
            getParent().getIntent().putExtra("extra_sync_tabpage", position);
            Animation animation = null;
            // Picks a horizontal slide from the cursor position of currIndex to the one for the
            // new page, using the x values 0 or offset, one and two.
            switch (position) {
                case 0:
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
                case 2:
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }
                    break;
            }
            // Updated before the animation starts, so the next selection slides from this page.
            currIndex = position;
            // setFillAfter keeps the cursor at its end position once the 300 ms slide is over.
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursor.startAnimation(animation);
            setViewPagerImages(position);

            // Refreshes the counts for the page just selected, which is read back from mPager.
            new SetupCountAsyncTask().execute(mPager.getCurrentItem());


        }
    }

    /**
     * Highlights the icon and label of the tab at position and resets the other two to their
     * normal look.
     */
    public void setViewPagerImages(int position) {
        ImageView contactImageView = (ImageView) findViewById(R.id.contact_sync);
        contactImageView.setImageResource(0 == position ? R.drawable.ic_contact_sync_focus : R.drawable.ic_contact_sync);
        ImageView messageImageView = (ImageView) findViewById(R.id.message_sync);
        messageImageView.setImageResource(1 == position ? R.drawable.ic_message_sync_focus : R.drawable.ic_message_sync);
        ImageView callImageView = (ImageView) findViewById(R.id.call_sync);
        callImageView.setImageResource(2 == position ? R.drawable.ic_call_sync_focus : R.drawable.ic_call_sync);
        TextView contactText = (TextView) findViewById(R.id.contact_sync_text);
        TextView messageText = (TextView) findViewById(R.id.message_sync_text);
        TextView callText = (TextView) findViewById(R.id.call_sync_text);

        contactText.setTextColor(0 == position ? getResources().getColor(R.color.special_blue) : getResources().getColor(R.color.dark_black));
        messageText.setTextColor(1 == position ? getResources().getColor(R.color.special_blue) : getResources().getColor(R.color.dark_black));
        callText.setTextColor(2 == position ? getResources().getColor(R.color.special_blue) : getResources().getColor(R.color.dark_black));
    }

    /**
     * Click handler for a tab header; it holds a fixed page index and moves the pager to that
     * page.
     */
    public class MyOnClickListener implements View.OnClickListener {

        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        public void onClick(View v) {
            mPager.setCurrentItem(index);
        }
    }

    /**
     * Serves the prebuilt page views through the View-based PagerAdapter methods; each page view
     * is also its own key, which is why isViewFromObject compares by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {

        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Removes the page view from the pager; the view stays in mListViews, so instantiateItem
         * can add it back later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        /**
         * Adds the page view at child index 0 and returns that same view as the page key.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returns null, so the adapter saves no state, and restoreState ignores what it is given.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Always true for this activity.
     */
    @Override
    protected boolean isListViewFocused() {
        return true;
    }

    /**
     * Opens the contact detail screen for the clicked item, passing its raw contact id.
     */
    @Override
    protected void favoriteItemClickEvent(ContactCacheItem contactCacheItem) {
        Intent intent = new Intent(this, ContactInfoActivity.class);
        intent.putExtra("extra_rawcontactid", contactCacheItem.getRawContactId());
        startActivity(intent);
    }

    /**
     * 启动同步前检测，在所有启动同步动作都要执行此操作
     */
    private abstract class SyncLauncherTemplate {
        /**
         * When the surfing-account setting is off, goes straight to the stored-account path;
         * otherwise it shows a waiting dialog and tries a login in the background before deciding.
         */
        protected final void execute() {

            boolean defualtEnableSurfingAccount = preferenceKeyManager.getAccountSettings().defualtEnableSurfingAccount().get();
            if (!defualtEnableSurfingAccount) {
                launcherPim2Account();
            } else {
                // The "checking" dialog is dismissed on the main thread once login returns or
                // throws; on an error the error toast is shown as well.
                final AlertDialog alertDialog = DialogFactory.createAlertDialog(SyncHandlerActivity.this,"检测中，请稍候...");
                alertDialog.show();
                new AsyncTask<Object, Object, Object>() {

                    @Override
                    protected Object doInBackground(Object... params) {
                        try {
                            SurfingAccount surfingAccount = surfingAccountManager.accountLogin();
                            postMainLooperHandler(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        alertDialog.dismiss();
                                    } catch (Exception e) {

                                    }
                                }
                            });
                            // A successful login sets that account for syncing before doRun; a
                            // null result falls back to the stored-account path.
                            if (surfingAccount != null) {
                                launcherSurfingAccount(surfingAccount);
                            } else {
                                launcherPim2Account();
                            }
                        } catch (Throwable e) {
                            postMainLooperHandler(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        alertDialog.dismiss();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                            // Any Throwable from the login is caught here, so no sync starts, and
                            // the error goes to toastSurfingException.
                            toastSurfingException(e);
                        }
                        return null;
                    }
                }.execute();
            }
        }

        /**
         * Runs on the main looper: with no stored account and no isCtWap condition, the account
         * setting dialog is shown instead of doRun; otherwise doRun starts the chosen sync.
         */
        private final void launcherPim2Account() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    if (accountManager.hasAccount() == null && !syncFlowFactory.getSyncManager().isCtWap()) {
                        accountSettingDialog();
                    } else {
                        doRun();
                    }
                }
            });
        }

        /**
         * Sets the account on the sync service before doRun, so the sync started by doRun uses the
         * logged-in account.
         */
        private final void launcherSurfingAccount(final SurfingAccount surfingAccount) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    SyncManagerFactory.getInstance().getSyncService().setAccount(surfingAccount);
                    doRun();
                }
            });
        }

        /**
         * Always called on the main thread through a main-looper post; each caller in this class
         * passes its sync type, mode and title on to createInnerDialog here.
         */
        protected abstract void doRun();
    }

}
