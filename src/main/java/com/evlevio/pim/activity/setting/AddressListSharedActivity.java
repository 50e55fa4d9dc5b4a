/*
 * Shows the user's contact-book shares in two lists, shares they created and shares they received,
 * and lets them start a new share or import one from pasted text. Each list loads in two stages: a
 * local job appends to the adapter's list, sorts it and shows it, then starts a server job that
 * sorts the same list again and redraws it only if that tab is still selected. The four Runner
 * fields hold the latest job of each kind, so pull-to-refresh can tell whether a server load is
 * running, and doDestory cancels all four. Importing parses a share link and extraction code, asks
 * the server to check them, then shares that link to the logged-in number and reloads received
 * shares. A separate path writes proto contacts into the phone address book behind a progress
 * dialog the user cannot cancel.
 */
package com.evlevio.pim.activity.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.evlevio.pim.R;
import com.evlevio.pim.ShareActivityManager;
import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.ContactShareManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.ContactShareJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.SharedBean;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.AddressListSharedViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.LeadSharedDialog;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.ContactShareUserProto;
import dalvavex.proto.message.GetShareProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通讯录分享主页面
 */
public class AddressListSharedActivity extends ActivityView<AddressListSharedViewAdapter> {

    /**
     * Set in initializeAdapter and used by every loader, dialog and callback below, which read it
     * instead of a method parameter.
     */
    private AddressListSharedViewAdapter adapter;
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private ToastTool toastTool;
    private ShareActivityManager shareActivityManager = ShareActivityManager.getPimActivitysManagerInstance();
    /**
     * Written by the background step of leadContact and read in its onComplete, so it always holds
     * the response of the most recent import check.
     */
    private SyncResponse<GetShareProto.ShareResponse> shareResponse;
    private ProtoToContactTransformer contactTransformer = new ProtoToContactTransformer();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    /**
     * Reused by insertPhoneBook as the current converted contact; each loop pass overwrites it
     * before saving.
     */
    private Contact contact;
    /**
     * progress wraps the dialog's views and is set by createProgress; progressDialog only exists
     * after the runnable posted by showProgressDialog has run.
     */
    private ProgressBarDialog progress;
    private AlertDialog progressDialog;
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    /**
     * Created while the activity object is built, so its posted runnables run on that thread's
     * looper, the one that shows and dismisses the progress dialog.
     */
    private Handler handler = new Handler();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    /**
     * Latest job of each load kind; each is null until its first load starts and again after
     * doDestory, and onRefresh reads null as "never loaded from the server".
     */
    private Runner getReceiveLocalRunner;
    private Runner getReceiveServiceRunner;

    private Runner getCreateLocalRunner;
    private Runner getCreateServiceRunner;
    private ContactShareManager contactShareManager = CoreManagerFactory.getInstance().getContactShareManager();

    /**
     * At most one popup is kept; setupPopupView dismisses the previous one before building a new
     * one.
     */
    private MiddleViewDropdownView middleViewDropdownView;


    /**
     * Builds the adapter with a null second argument and also creates the toast helper, which
     * later callbacks use without a null check.
     */
    @Override
    protected AddressListSharedViewAdapter initializeAdapter() {
        adapter = new AddressListSharedViewAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        return adapter;
    }

    /**
     * The received tab is selected before its first load, so the server stage's tab check in
     * getReceiveFromService finds the received list on screen and redraws it.
     */
    @Override
    protected void doCreate(Bundle savedInstanceState, AddressListSharedViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        adapter.initAllView();
        setUpListener(adapter);
        adapter.clickReceive();
        getReceiveFromLocal(true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from both entry points into MessageRecipientChooseActivity; on
        // return, whatever the result code, created shares are reloaded from the server with the
        // spinner shown.
        if (requestCode == 100) {
            getCreateDatafromServise(true);
        }
    }

    /**
     * 右上角弹窗
     */
    private void setupPopupView() {
        // Dismissing the old popup first keeps repeated taps on the header from stacking popups.
        if (this.middleViewDropdownView != null) {
            this.middleViewDropdownView.dismiss();
        }
        this.middleViewDropdownView = new MiddleViewDropdownView(
                this,
                adapter.getModel().getHeaderView().getRightView(),
                false,
                false,
                false);

        this.middleViewDropdownView.appendChild(0, "联系人分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                middleViewDropdownView.dismiss();
                // The same recipient picker and extra as the add-share button, started for result
                // so onActivityResult reloads created shares.
                Intent intent = new Intent(AddressListSharedActivity.this, MessageRecipientChooseActivity.class);
                intent.putExtra("extra_delete_contact", true);
                AddressListSharedActivity.this.startActivityForResult(intent, 100);
            }
        });
        this.middleViewDropdownView.appendChild(0, "群组分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                middleViewDropdownView.dismiss();
                // Started without a result, so nothing reloads when the user comes back from group
                // settings.
                Intent intent = new Intent(AddressListSharedActivity.this, GroupSettingActivity.class);
                AddressListSharedActivity.this.startActivity(intent);
            }
        });
        this.middleViewDropdownView.appendChild(0, "导入分享", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                middleViewDropdownView.dismiss();
                showInsertSharedDialog();
            }
        });
        this.middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // Anchored to the header's right view, the view passed to the constructor above.
        this.middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
    }

    //监听
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setUpListener(final AddressListSharedViewAdapter adapter) {
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupPopupView();
            }
        });
        adapter.getModel().getBtnCreate().setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View v) {
                // Tab switches are ignored while the spinner shows, so a load can't be swapped to
                // the other tab partway through.
                if (!adapter.getModel().getSwipeRefreshLayout().isRefreshing()) {
                    adapter.closeList(adapter.getCreateDate());
                    adapter.closeList(adapter.getReceiveDate());
                    adapter.getSharedListAdapter().setHasOpen(false);
                    adapter.clickCread();
                    // Cached created shares are shown at once; a null or empty list falls back to
                    // a local load, which then chains a server load.
                    if (adapter.getCreateDate() != null && adapter.getCreateDate().size() > 0) {
                        adapter.initListDate(adapter.getCreateDate(), true);
                    } else {
                        getCreateDatafromLocal(true);
                    }
                }
            }
        });
        adapter.getModel().getBtnReceive().setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(View v) {
                // Mirrors the created-tab handler: collapse both lists, select received, then show
                // the cache or load when it is null or empty.
                if (!adapter.getModel().getSwipeRefreshLayout().isRefreshing()) {

                    adapter.closeList(adapter.getCreateDate());
                    adapter.closeList(adapter.getReceiveDate());
                    adapter.getSharedListAdapter().setHasOpen(false);
                    adapter.clickReceive();
                    adapter.getSharedListAdapter().setHasOpen(false);
                    if (adapter.getReceiveDate() != null && adapter.getReceiveDate().size() > 0) {
                        adapter.initListDate(adapter.getReceiveDate(), false);
                    } else {
                        getReceiveFromLocal(true);
                    }

                }
            }
        });
        adapter.getModel().getInsertContactShared().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInsertSharedDialog();
            }
        });
        adapter.getModel().getAddContactShared().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(AddressListSharedActivity.this, MessageRecipientChooseActivity.class);
                intent.putExtra("extra_delete_contact", true);
                AddressListSharedActivity.this.startActivityForResult(intent, 100);


            }
        });
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        adapter.getModel().getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onRefresh() {
                // The list to refresh is chosen by the tab the shared-list adapter reports as
                // selected.
                if (adapter.getSharedListAdapter().isCreate()) {
                    // A refresh starts only if a service load ran before and is not running now;
                    // otherwise pulling does nothing and the spinner is cleared here.
                    if (getCreateServiceRunner != null && getCreateServiceRunner.getStatus() != Runner.Status.RUNNING) {
                        getCreateDatafromServise(true);
                    } else {
                        adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
                    }
                } else {
                    if (getReceiveServiceRunner != null && getReceiveServiceRunner.getStatus() != Runner.Status.RUNNING) {
                        getReceiveFromService(true);
                    } else {
                        adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
                    }
                }

            }
        });
    }

    /**
     * 获取收到的通讯录分享数据
     *
     * @param isShowRefreshing 是否需要显示刷新图标
     */
    private void getReceiveFromLocal(boolean isShowRefreshing) {
        // The spinner calls are posted with runOnUiThread because onComplete, and
        // createShareToMySelf2's background thread, may call these loaders off the main thread.
        if (isShowRefreshing) {
            runOnUiThread(new Runnable() {
                @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                public void run() {
                    adapter.getModel().getSwipeRefreshLayout().setRefreshing(true);
                }
            });
        }

        // Mode 1 is the local received load; after the base completion runs, the job's resultDate
        // entries are appended to the list the adapter already holds, then the list is sorted and
        // drawn.
        getReceiveLocalRunner = new Runner(new ContactShareJob(this, adapter, 1) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                if (isShowRefreshing) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
                        }
                    });
                }
                if (resultDate != null && resultDate.size() > 0) {
                    for (SharedBean sharedBean : resultDate) {
                        adapter.getReceiveDate().add(sharedBean);
                    }
                }
                if (adapter.getReceiveDate().size() > 0) {
                    Collections.sort(adapter.getReceiveDate(), adapter.getComparator());
                }
                adapter.initListDate(adapter.getReceiveDate(), false);
                // The server stage is chained with false because the spinner was already cleared
                // above; this chained call also sets getReceiveServiceRunner, so pull-to-refresh
                // on this tab only starts after it.
                getReceiveFromService(false);
            }
        });
        getReceiveLocalRunner.execute();

    }

    /**
     * 获取收到的通讯录分享数据
     *
     * @param isShowRefreshing 是否需要显示刷新图标
     */
    private void getReceiveFromService(boolean isShowRefreshing) {
        if (isShowRefreshing) {
            runOnUiThread(new Runnable() {
                @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                public void run() {
                    adapter.getModel().getSwipeRefreshLayout().setRefreshing(true);
                }
            });
        }

        // Mode 2 is the server received load; nothing is appended here, the adapter's received
        // list is only sorted and redrawn.
        getReceiveServiceRunner = new Runner(new ContactShareJob(this, adapter, 2) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                if (isShowRefreshing) {
                    runOnUiThread(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                        public void run() {
                            adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
                        }
                    });
                }
                if (adapter.getReceiveDate().size() != 0) {
                    Collections.sort(adapter.getReceiveDate(), adapter.getComparator());
                }

                // The user may have moved to the created tab while this load ran, so the received
                // list is drawn only if the created tab is not selected.
                if (!adapter.getSharedListAdapter().isCreate()) {
                    adapter.initListDate(adapter.getReceiveDate(), false);
                }
            }
        });
        getReceiveServiceRunner.execute();

    }


    /**
     * 获取创建的通讯录分享数据
     *
     * @param isShowRefreshing 是否显示刷新动画
     */
    private void getCreateDatafromLocal(boolean isShowRefreshing) {
        if (isShowRefreshing) {
            runOnUiThread(new Runnable() {
                @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                public void run() {
                    adapter.getModel().getSwipeRefreshLayout().setRefreshing(true);
                }
            });
        }
        // Mode 3 is the local created load, following the same append, sort and draw steps as the
        // received local load.
        getCreateLocalRunner = new Runner(new ContactShareJob(this, adapter, 3) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                if (isShowRefreshing) {
                    runOnUiThread(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                        public void run() {
                            adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
                        }
                    });
                }
                if (resultDate != null && resultDate.size() > 0) {
                    for (SharedBean sharedBean : resultDate) {
                        adapter.getCreateDate().add(sharedBean);
                    }
                }

                if (adapter.getCreateDate().size() > 0) {
                    Collections.sort(adapter.getCreateDate(), adapter.getComparator());
                }

                adapter.initListDate(adapter.getCreateDate(), true);

                //获取完成从本地拿数据以后再去服务器去数据
                getCreateDatafromServise(false);


            }
        });
        getCreateLocalRunner.execute();


    }

    /**
     * 获取创建的通讯录分享数据
     *
     * @param isShowRefreshing 是否显示刷新动画
     */
    private void getCreateDatafromServise(boolean isShowRefreshing) {
        if (isShowRefreshing) {
            runOnUiThread(new Runnable() {
                @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                public void run() {
                    adapter.getModel().getSwipeRefreshLayout().setRefreshing(true);
                }
            });

        }

        // Mode 4 is the server created load; here the whole resultDate is appended, and an empty
        // result adds nothing.
        getCreateServiceRunner = new Runner(new ContactShareJob(this, adapter, 4) {
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onComplete(Runner.Info info, Object result) {
                super.onComplete(info, result);
                if (isShowRefreshing) {
                    runOnUiThread(new Runnable() {
                        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
                        public void run() {
                            adapter.getModel().getSwipeRefreshLayout().setRefreshing(false);
                        }
                    });
                }
                if (resultDate != null) {
                    adapter.getCreateDate().addAll(resultDate);
                }
                if (adapter.getCreateDate().size() > 0) {
                    Collections.sort(adapter.getCreateDate(), adapter.getComparator());
                }

                // Redraws only while the created tab is still selected, for the same reason as the
                // received server load.
                if (adapter.getSharedListAdapter().isCreate()) {
                    adapter.initListDate(adapter.getCreateDate(), true);
                }

            }
        });
        getCreateServiceRunner.execute();

    }


    //弹出弹框
    private void showInsertSharedDialog() {
        // The import dialog parses pasted share text; on success it checks the network, starts
        // leadContact and closes, otherwise it shows a toast and stays open so the text can be
        // corrected.
        DialogFactory
                .createLeadSharedDialog(this, "导入通讯录分享", "导入", "取消", new LeadSharedDialog.LeadInterface() {
                    // These fields live on the listener, so the last parsed values carry over
                    // between clicks; a failed parse clears the one that was not found.
                    public String fetchCode;
                    public String url;
                    public String sharedURL;

                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
                    @Override
                    public void onClickLead(LeadSharedDialog dialog, String input) {
                        // find() takes the first share link anywhere in the pasted text whose path
                        // is ten letters or digits.
                        Pattern snsPattern = Pattern.compile("http://share.example/[a-zA-Z0-9]{10}");
                        Matcher matchers = snsPattern.matcher(input);
                        if (matchers.find()) {
                            sharedURL = matchers.group();
                            // The link's scheme and host have no run of ten letters or digits, so
                            // this finds the ten-character path, which becomes url.
                            Pattern pattern = Pattern.compile("[a-zA-Z0-9]{10}");
                            Matcher matcher = pattern.matcher(matchers.group());
                            if (matcher.find()) {
                                url = matcher.group();
                            }
                            Pattern patternCode = Pattern.compile("提取码： [a-zA-Z0-9]{4}");
                            Matcher matcherCode = patternCode.matcher(input);
                            if (matcherCode.find()) {
                                // The label is five characters (three ideographs, a full-width
                                // colon and a space), so substring(5) leaves the four-character
                                // code, for example the label followed by a1B2 gives a1B2.
                                fetchCode = matcherCode.group().substring(5);
                                if (Connection.checkConnection(AddressListSharedActivity.this)) {
                                    leadContact(url, fetchCode, adapter);
                                } else {
                                    toastTool.showMessage("请检查您的网络");
                                }
                                // Closed once a code is found, even when offline, since the toast
                                // already reports the missing network.
                                dialog.dismiss();
                            } else {
                                toastTool.showMessage(getString(R.string.no_find_shared_code));
                                fetchCode = "";
                            }
                        } else {
                            toastTool.showMessage(getString(R.string.no_find_shared_url));
                            url = "";
                        }
                    }
                }).show();

    }


    /**
     * 输入分享链接和提取码
     */
    private void leadContact(final String url, final String fetchCode, final AddressListSharedViewAdapter adapter) {
        // The server check runs in the background and stores its result in shareResponse for
        // onComplete to read.
        Runner runner = new Runner(new BackgroundJob() {

            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                shareResponse = syncAndroidDeviceManager.getShareResponse(url, fetchCode);

                return null;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            public void onComplete(Runner.Info info, Object exception) {

                //判断同步结果
                if (shareResponse != null && shareResponse.getBody() != null) {
                    String code = shareResponse.getBody().getCode();

                    // Body code "0" means the link and code are valid and leads to sharing the
                    // link to oneself; "1" and "3" show error toasts, and a null response or any
                    // other code shows nothing.
                    if (TextUtils.equals(code, "0")) {
                        shareResponse.getBody().getContactList();
                        createShareToMySelf2(url);
                    } else if (TextUtils.equals(code, "1")) {
                        toastTool.showMessage("链接提取码错误，请原样复制分享链接和提取码");
                    } else if (TextUtils.equals(code, "3")) {
                        toastTool.showMessage("您访问的通讯录分享链接已失效");
                    }
                }
            }
        });
        runner.execute();


    }


    /**
     * 提取成功以后自动分享到自己
     */
    private void createShareToMySelf2(final String url) {
        // Runs the self-share on FULL_TASK_EXECUTOR instead of a Runner, posting each toast back
        // to the UI thread.
        new AsyncTask<Void, Void, Void>() {
            private String shared_url;
            public SyncResponse<ContactShareUserProto.ContactShareUserResponse> sendToHaobuUserResponse;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Keeps the text after the last '/'; url from showInsertSharedDialog is already
                // the bare ten-character path with no '/', so lastIndexOf gives -1 and
                // substring(0) keeps it whole.
                shared_url = url.substring(url.lastIndexOf("/") + 1);
            }

            @Override
            protected Void doInBackground(Void... params) {
                ArrayList<String> list = new ArrayList<>();
                // The recipient list holds only the logged-in number, which is what makes this a
                // share to oneself.
                String phoneNum = accountManager.getLoginNumber();
                list.add(phoneNum);
                if (DeviceUtils.networkIsConnected(AddressListSharedActivity.this)) {
                    sendToHaobuUserResponse = syncAndroidDeviceManager.sharedSendToHaobuUser(shared_url, list);
                    //发送
                    if (sendToHaobuUserResponse != null && sendToHaobuUserResponse.getBody() != null) {
                        // Success is read from the response's numeric code, not the string code
                        // used in leadContact, and needs a non-null body.
                        if (sendToHaobuUserResponse.getCode() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    toastTool.showMessage("分享导入成功");
                                }
                            });
                            // Called from this background thread; the loader posts its spinner
                            // changes itself and appends to the received list without clearing it
                            // first.
                            getReceiveFromService(true);
                        }
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            toastTool.showMessage("请检查您的网络");
                        }
                    });
                }
                return null;
            }
        }.executeOnExecutor(FULL_TASK_EXECUTOR);
    }

    /**
     * Opens the detail screen marked as a received share, passing the link, code, time and
     * sender's phone number as extras.
     */
    private void goToShareContactDetail(String url, String code, long time, String phoneNumber) {
        Intent intent = new Intent(this, SharedContactDetailActivity.class);
        intent.putExtra("extra_shared_receive", true);
        intent.putExtra("extra_from_shared_phone_number", phoneNumber);
        intent.putExtra("extra_shared_url", url);
        intent.putExtra("extra_shared_code", code);
        intent.putExtra("extra_shared_time", time);
        startActivity(intent);
    }

    /**
     * 存储到手机系统本地
     */
    public void insertPhoneBook(final List<ContactProto.Contact> contactList) {
        createProgress(this, null);
        Runner runner = new Runner(new BackgroundJob() {
            private int count = 0;
            private boolean success = false;

            @Override
            public void prepare(Runner.Info info) {
                // Calls size() on the list, so a null list fails here, before run's null check is
                // reached.
                progress.setFirstMax(contactList.size());
            }

            @Override
            public Object run(Runner.Info info) {
                // Reset so the toast reports only this run; with three contacts, progress is set
                // to 0, 1 and 2 and count ends at 3.
                count=0;
                try {
                    if (contactList != null && contactList.size() > 0) {
                        for (int i = 0; i < contactList.size(); i++) {
                            contact = contactTransformer.transform(contactList.get(i));
                            addressBookManager.saveOrUpdate(contact);
                            progress.setFirstProgress(count);
                            count++;
                        }
                    }
                    // Reached for an empty list too, which reports zero imported contacts; an
                    // exception leaves count at the number saved before the failure.
                    success = true;
                } catch (Exception e) {
                    success = false;
                }
                // Dismissal is reached after both success and failure, since exceptions are caught
                // above; progressDialog is created in a posted runnable, so dismissal is posted to
                // the same handler and runs after it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
                return null;
            }

            @Override
            public void onComplete(Runner.Info info, Object exception) {
                // The toast is chosen by the success flag set in run; a failure message points the
                // user to contact permissions.
                if (success) {
                    toastTool.showMessage("已成功导入" + count + "位联系人到手机");

                } else {
                    toastTool.showMessage("导入失败，请检查联系人权限！");
                }

            }
        });
        runner.execute();

    }

    /**
     * 进度条显示
     */
    public void createProgress(Activity activity, String selectedType) {
        // Builds the dialog wrapper and resets progress to zero; selectedType is not read here.
        progress = new ProgressBarDialog(activity);
        progress.setDescription("正在导入联系人...");
        progress.setFirstProgress(0);

        showProgressDialog();
    }

    private void showProgressDialog() {
        // The dialog is built and shown in a posted runnable, so progressDialog stays null until
        // it runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress.setStyleType(SyncMetadata.StyleType.PROGRESS);
                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
                progress.getContainer().getFirstProgressBar().setProgress(0);
                progressDialog = progress.getBuilder().create();
                // Not cancelable by touch or back, so only the dismissal posted by insertPhoneBook
                // closes it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    /**
     * Cancels and clears every load runner so no completion callback redraws lists after the
     * activity is destroyed.
     */
    @Override
    protected void doDestory(AddressListSharedViewAdapter adapter) {
        super.doDestory(adapter);
        //销毁时取消所有runner
        if (getReceiveLocalRunner != null) {
            getReceiveLocalRunner.cancel();
            getReceiveLocalRunner = null;
        }
        if (getReceiveServiceRunner != null) {
            getReceiveServiceRunner.cancel();
            getReceiveServiceRunner = null;
        }
        if (getCreateLocalRunner != null) {
            getCreateLocalRunner.cancel();
            getCreateLocalRunner = null;
        }
        if (getCreateServiceRunner != null) {
            getCreateServiceRunner.cancel();
            getCreateServiceRunner = null;
        }
    }

     /**
      * A cached thread pool owned by this activity, making threads as needed; only
      * createShareToMySelf2 uses it.
      */
     ExecutorService FULL_TASK_EXECUTOR=Executors.newCachedThreadPool();
}
