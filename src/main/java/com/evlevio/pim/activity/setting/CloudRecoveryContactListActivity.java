/*
 * Shows the contacts held in one server-side contact backup and lets the user restore them over
 * the local address book or delete that backup. The backup named in the intent is fetched, and its
 * proto contacts become Contact objects in contactInfos. Those become a sorted SearchContact list
 * in list, which is bound to the screen with an alphabet index. Restoring asks the server to
 * prepare the backup version, checks contact permissions and asks for confirmation. Then, on a
 * plain thread, it keeps local contacts whose MD5 matches a backed-up one, deletes the rest and
 * batch-inserts the unmatched backed-up contacts.
 */
package com.evlevio.pim.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.ContactDetailActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Info;
import com.evlevio.pim.core.transformer.ContactToProtoTransformer;
import com.evlevio.pim.core.transformer.ProtoContactToMd5Transformer;
import com.evlevio.pim.core.utils.AppOpsUtils;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.model.SearchContact;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Address;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Email;
import com.evlevio.pim.foundation.lang.model.contact.Employed;
import com.evlevio.pim.foundation.lang.model.contact.Group;
import com.evlevio.pim.foundation.lang.model.contact.InstantMessage;
import com.evlevio.pim.foundation.lang.model.contact.Name;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.model.contact.PinyinInfo;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.model.contact.Website;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.adapter.setting.CloudRecoveryContactListAdapter;
import com.evlevio.pim.ui.view.AlphabetView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.CustomLoadingDialog;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.evlevio.pim.ui.view.dialog.ProgressBarDialog;
import com.evlevio.pim.ui.view.quick_bar.QuickAction;

import dalvavex.proto.ContactProto;
import dalvavex.proto.message.BackInTimeDeleteProto;
import dalvavex.proto.message.BackInTimeInfoProto;
import dalvavex.proto.message.BackInTimeRecoveryProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 云端恢复
 */
public class CloudRecoveryContactListActivity extends ActivityView<CloudRecoveryContactListAdapter> {
    /**
     * Its current value is passed as the "marker" extra when a list item opens
     * ContactDetailActivity.
     */
    public static long mark = 666;
    /**
     * Sorted SearchContact list built from contactInfos in reCoverCloudMethods. It backs the list
     * view and the item-click lookup, since positions index into it. It is also the set of
     * contacts that insert restores, and it stays null until that job has run.
     */
    private List<SearchContact> list = null;// 备份还原
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private TextView popupTextView;
    private WindowManager windowManager;
    private MiddleViewDropdownView middleViewDropdownView;
    /**
     * Backup record taken from the "my_cloud_infos" extra. Its user id, backup id and version
     * drive the fetch in getContactInfos and the prepare request in recoverServerData.
     */
    private TimeManchineDao.OperattInfo dataInfo;
    private CloudRecoveryContactListAdapter adapter;
    private QuickAction quickPanelAction;
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
            .getSyncAndroidDeviceManager();
    /**
     * User and backup ids from intent extras, defaulting to 0 when absent; in this class only
     * deleteCloudTime sends them.
     */
    private long usrId;
    private long backupId;
    /**
     * Contacts converted from the backup's protos by serverContactsInfo; reCoverCloudMethods reads
     * it, so conversion has to finish before that job runs.
     */
    private ArrayList<Contact> contactInfos;
    /**
     * Created for each restore by createProgress and then updated from the restore thread by
     * insert and its callback, so createProgress must run before insert.
     */
    private ProgressBarDialog progress;
    /**
     * Assigned only inside the runnable that showProgressDialog posts, so it is null until that
     * runnable has run; the restore thread's completion runnable dismisses it.
     */
    private AlertDialog progressDialog;

    private LocalContactsInfo localContactsInfo;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it posts to
     * the main looper. showProgressDialog and AlphabetUpdater use it to reach the UI thread.
     */
    private Handler handler = new Handler();


    /**
     * Default text for the restore prompt. reCoverCloudMethods overwrites it with the
     * "extra_time_machine_item_message" extra, which recover0perate then quotes in its
     * confirmation message.
     */
    private String strSubmitDialogMessage = "备份的联系人状态";
    /**
     * Turns a Contact into a ContactProto.Contact so a ProtoContactToMd5Transformer can hash it.
     * Both sides of every comparison in doRecovery go through this same instance.
     */
    private ContactToProtoTransformer transformer = new ContactToProtoTransformer();

    /**
     * Index letters accepted by AlphabetUpdater. An uppercased first pinyin letter outside this
     * string is filed under "★" when it is "!" and under "#" otherwise.
     */
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Group text from the "operattInfo_groupNum" extra; setupView prints it after the contact
     * count in the header.
     */
    private String groupNum = "";

    @Override
    protected CloudRecoveryContactListAdapter initializeAdapter() {
        // The adapter starts with no data; contacts are bound later through listViewDatabind, once
        // the backup has been fetched and converted.
        return new CloudRecoveryContactListAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, CloudRecoveryContactListAdapter adapter) {
        // Kept in a field because the async callbacks below reach the adapter through it rather
        // than through a parameter.
        this.adapter = adapter;
        this.localContactsInfo = LocalContactsInfo.getInstance();

        getIntent().getStringExtra("extra_file_name");
        // The serialized record has to be present, because getContactInfos dereferences it
        // straight away in its background step.
        this.dataInfo = (TimeManchineDao.OperattInfo) getIntent().getSerializableExtra("my_cloud_infos");
        int position = getIntent().getIntExtra("mark_position", 1);
        this.usrId = getIntent().getLongExtra("operattInfo_userId", 0l);
        this.backupId = getIntent().getLongExtra("operattInfo_backupId", 0l);
        this.groupNum = getIntent().getStringExtra("operattInfo_groupNum");
        // Starts the asynchronous fetch; setup and theme below run immediately without waiting for
        // it.
        getContactInfos(position, dataInfo);

        adapter.setup();
        adapter.setTheme(new Theme());
    }

    private void setupView(CloudRecoveryContactListAdapter adapter) {
        // The header is built from the list view's current item count, so it reflects only what
        // has been bound when this is called. For example, 120 bound items and groupNum "3" give
        // 联系人120  分组3.
        adapter.getModel().getHeaderView()
                .setMiddleView("联系人" + adapter.getModel().getListView().getCount() + "  分组" + groupNum);
    }

    private void getContactInfos(int position, final TimeManchineDao.OperattInfo dataInfo) {
        // Shown before the task starts and dismissed first thing in onPostExecute, whether or not
        // the response turns out to be usable.
        final Dialog dialog = DialogFactory.createLoadingDialog(this, "正在刷新数据，请稍等...");
        dialog.show();
        new AsyncTask<Void, Void, Void>() {
            SyncResponse<BackInTimeInfoProto.GetContactBackupResponse> datas;

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected Void doInBackground(Void... params) {

                // Network fetch on the AsyncTask worker thread; the result reaches onPostExecute
                // through the datas field.
                datas = syncAndroidDeviceManager.getServerBackInTimeInfo(dataInfo.getUserId(), dataInfo.getBackupid());
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                dialog.dismiss();
                // A missing response or body ends the load silently: the dialog is gone,
                // contactInfos stays unset and nothing is bound.
                if (datas == null || datas.getBody() == null) {
                    return;
                }
                // Only code 0 counts as success; any other code also leaves the list unbound, with
                // no message.
                if (datas.getBody().getCode() == 0) {
                    List<ContactProto.Contact> content = datas.getBody().getContactBackup().getBackupContactList();
                    // Conversion runs here on the UI thread and the recovery job is posted after
                    // it, so contactInfos is complete before reCoverCloudMethods reads it.
                    serverContactsInfo(content);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            reCoverCloudMethods();

                        }
                    });
                }

            }

        }.execute();

    }

    /**
     * Second loading stage: turns contactInfos into the sorted list and then wires the screen to
     * it once the job completes.
     */
    private void reCoverCloudMethods() {

        // Read here rather than in doCreate; recover0perate uses it later in the confirmation
        // text.
        strSubmitDialogMessage = getIntent().getStringExtra("extra_time_machine_item_message");
        final Dialog loadingDialog = DialogFactory.createLoadingDialog(this, "正在获取时光倒流...");
        loadingDialog.show();
        new Runner<>(new BackgroundJob() {

            @Override
            public void prepare(Runner.Info info) {
            }

            @Override
            public Object run(Runner.Info info) {
                // recoveryContact builds the SearchContact list from the converted contacts. The
                // result of sort is not assigned, so it works on list itself, and that same
                // instance goes to the adapter; list order and list-view positions therefore
                // agree.
                list = addressBookManager.recoveryContact(contactInfos);
                CoreManagerFactory.getInstance().getSearchContactManager().sort(list);
                adapter.getListContact(list);
                return null;
            }

            @Override
            public void onComplete(Info info, Object data) {
                loadingDialog.dismiss();
                // The header is set before binding, and the second call further down repeats it
                // once the list has been bound and the listeners attached.
                setupView(adapter);
                // Binds list to the list view and starts the AlphabetUpdater for the side index.
                bindContactList(adapter, list);
                setViewListener(adapter);
                adapter.getModel().getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Contact ci = list.get(position).getContactDetail();
                        Intent i = new Intent(CloudRecoveryContactListActivity.this, ContactDetailActivity.class);
                        // The backed-up Contact goes to the detail screen, along with FROM 9 and
                        // the current mark value as marker.
                        i.putExtra("LOCAL_RECOVERY", ci);
                        i.putExtra("FROM", 9);
                        i.putExtra("marker", mark);
                        startActivity(i);
                    }
                });
                setupView(adapter);
                // The hint overlay is created only now, after bindContactList has started
                // AlphabetUpdater; the index listener reads popupTextView whenever a letter is
                // touched.
                createPopupLayout();
            }
        }).execute();
    }

    /**
     * 为界面上的元素绑定监听事件
     */
    private void setViewListener(final CloudRecoveryContactListAdapter adapter) {
        // 回退监听
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 显示 上下文提示
        adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any earlier dropdown is dismissed before a new one replaces the field, so
                // repeated taps leave a single one visible.
                if (middleViewDropdownView != null) {
                    middleViewDropdownView.dismiss();
                }
                middleViewDropdownView = new MiddleViewDropdownView(CloudRecoveryContactListActivity.this,
                        adapter.getModel().getHeaderView().getRightView(), false, false, false);
                middleViewDropdownView.appendChild(0, "删除时光倒流记录", new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        middleViewDropdownView.dismiss();
                        // Delete takes two steps. First a confirm dialog appears. Confirming shows
                        // a loading dialog whose onShow closes the confirm dialog and hands itself
                        // to deleteCloudTime, which dismisses it when the server answers.
                        Dialog ad = DialogFactory.createConfirmDialog(adapter.getActivity(), "提示",
                                adapter.getActivity().getString(R.string.message_delete_confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialogInterface, int i) {
                                        Dialog diaog = DialogFactory.createLoadingDialog(adapter.getActivity(), getResources()
                                                .getString(R.string.message_remove_contact), new DialogFactory.LoadingDialogCallback.Adapter() {
                                            @Override
                                            public void onShow(CustomLoadingDialog dialog) {
                                                dialogInterface.dismiss();
                                                deleteCloudTime(dialog);
                                            }
                                        });
                                        diaog.show();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel closes the confirm dialog and dismisses the
                                        // dropdown again, although the dropdown was already
                                        // dismissed before the dialog opened.
                                        dialog.dismiss();
                                        middleViewDropdownView.dismiss();
                                    }
                                });
                        ad.show();
                    }
                });
                middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
            }
        });

        // 恢复操作
        adapter.getModel().getRecover().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restoring begins with the server-side prepare request; the permission check and
                // confirmation come only after it succeeds.
                recoverServerData();

            }
        });
    }

    /**
     * Deletes the backup record on the server using usrId and backupId. The passed loading dialog
     * is closed in onComplete before the outcome is shown.
     */
    private void deleteCloudTime(final CustomLoadingDialog dialog) {
        new Runner<>(new BackgroundJob() {

            SyncResponse<BackInTimeDeleteProto.GetContactBackupDeleteResponse> response = null;

            @Override
            public void prepare(Info info) {

            }

            @Override
            public Object run(Info info) {
                response = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager()
                        .deleteContactBackInTime(usrId, backupId);
                return null;
            }

            @Override
            public void onComplete(Info info, Object data) {
                dialog.dismiss();
                // The response, its body and its code are all checked.
                if (response != null && response.getBody() != null && response.getBody().getCode() == 0) {
                    ToastTool.getToast(CloudRecoveryContactListActivity.this).showMessage("云端删除成功");
                    // On success the activity finishes; a failure leaves it open with a toast.
                    finish();
                } else {
                    ToastTool.getToast(CloudRecoveryContactListActivity.this).showMessage("云端删除失败");
                }
            }
        }).execute();
    }

    /**
     * 恢复服务端数据
     */
    private void recoverServerData() {

        // Asks the server to prepare the backup at dataInfo's version (as an int) before anything
        // local changes. recover0perate runs only when the response carries code 0; a null
        // response, a null body or any other code all give the same failure toast.
        final Dialog diaog = DialogFactory.createLoadingDialog(this, "正在准备数据，请稍等");
        diaog.show();

        new Runner<>(new BackgroundJob() {
            SyncResponse<BackInTimeRecoveryProto.BackupRecoveryResponse> response;

            @Override
            public void prepare(Info info) {

            }

            @Override
            public Object run(Info info) {

                // Uses the user id, backup id and version from dataInfo rather than the usrId and
                // backupId fields that deletion sends.
                response = syncAndroidDeviceManager.getBackInTimeRecovery(dataInfo.getUserId(), dataInfo.getBackupid(),
                        dataInfo.getVersion().intValue());
                return null;
            }

            @Override
            public void onComplete(Info info, Object data) {
                diaog.dismiss();
                if (response != null && response.getBody() != null) {
                    if (response.getBody().getCode() == 0) {
                        recover0perate();
                    } else {
                        ToastTool.getToast(getApplicationContext()).showMessage("数据准备失败，请重新操作");
                    }

                } else {
                    ToastTool.getToast(getApplicationContext()).showMessage("数据准备失败，请重新操作");
                }
            }
        }).execute();

    }

    /**
     * Writing to the device requires AppOpsUtils to allow both READ_CONTACTS and WRITE_CONTACTS.
     * Otherwise one of two permission help activities opens, chosen by a Device check, and nothing
     * is written.
     */
    private void recover0perate() {
        if (AppOpsUtils.isAllowed(CloudRecoveryContactListActivity.this, Manifest.permission.READ_CONTACTS)
                && AppOpsUtils.isAllowed(CloudRecoveryContactListActivity.this, Manifest.permission.WRITE_CONTACTS)) {
            // The prompt quotes strSubmitDialogMessage and warns that the current address book
            // will be overwritten; cancel only closes it.
            Dialog dialog = DialogFactory.createMessageDialog(CloudRecoveryContactListActivity.this, 0, "是否恢复？",
                    "你将恢复到" + strSubmitDialogMessage + "。\n本操作将覆盖当前通讯录，谨慎操作。", "立即恢复", "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // progress must exist before the thread starts, because insert's
                            // description update and callback use it from that thread.
                            createProgress(CloudRecoveryContactListActivity.this, null);
                            // The matching and the batch write run on a plain thread. The dialog
                            // dismissal, the toast and the navigation are posted back with
                            // runOnUiThread, after the posted runnable that creates the dialog.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    // The current groups are loaded once and given to the MD5
                                    // transformer, which every comparison in this restore then
                                    // shares.
                                    Map<Long, Group> map = CoreManagerFactory.getInstance().getGroupManager()
                                            .findGroupMaps();
                                    final ProtoContactToMd5Transformer tr = new ProtoContactToMd5Transformer(map);
                                    // insert works on list, the sorted backup contacts shown on
                                    // screen. Its callback sets the first bar's maximum to the
                                    // number of contacts to insert and then advances it.
                                    final boolean success = insert(list, tr, new ContactInfo.ContactHandler.BackupStatusCallback() {
                                        @Override
                                        public void beforeSmsBackup(int total) {
                                            progress.setFirstMax(total);
                                        }

                                        @Override
                                        public void onSmsBackup(int progressModel) {
                                            progress.setFirstProgress(progressModel);
                                        }
                                    });

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Dismissed on success and on failure alike, before
                                            // the result is reported.
                                            progressDialog.dismiss();
                                            if (success) {
                                                // 导入联系人成功，重新显示联系人
                                                ToastTool.getToast(CloudRecoveryContactListActivity.this)
                                                        .showMessage("恢复成功，请返回联系人列表查看");
                                                // 这里数据库的写和联系人库是异步，导致马上finish回到page时联系人没读出来，故人为sleep
                                                new Runner<>(new BackgroundJob() {
                                                    @Override
                                                    public void prepare(Info info) {

                                                    }

                                                    @Override
                                                    public Object run(Info info) {
                                                        try {
                                                            Thread.sleep(500);
                                                        } catch (InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
                                                        return null;
                                                    }

                                                    @Override
                                                    public void onComplete(Info info, Object data) {
                                                        finish();
                                                    }
                                                }).execute();
                                            } else {
                                                ToastTool.getToast(CloudRecoveryContactListActivity.this)
                                                        .showMessage("恢复失败，请检查联系人权限设置！");
                                                // On failure a permission help screen opens, picked
                                                // by the same Device check as in the permission
                                                // branch below; this activity stays open.
                                                if (Device.isXiaoMi()) {
                                                    startActivity(new Intent(CloudRecoveryContactListActivity.this,
                                                            XiaoMiPermissionRestrictiveActivity.class));
                                                    return;
                                                } else {
                                                    startActivity(new Intent(CloudRecoveryContactListActivity.this,
                                                            PermissionRestrictiveActivity.class));
                                                    return;
                                                }
                                            }
                                        }
                                    });
                                }
                            }.start();

                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        } else {
            if (Device.isXiaoMi()) {
                startActivity(new Intent(this, XiaoMiPermissionRestrictiveActivity.class));
            } else {
                startActivity(new Intent(this, PermissionRestrictiveActivity.class));
            }
        }
    }

    /**
     * 创建进度对话框
     */
    public void createProgress(Activity activity, String title) {
        progress = new ProgressBarDialog(activity);
        progress.setDescription("正在整理数据...");
        progress.setFirstProgress(0);
        showProgressDialog();
    }

    /**
     * Building and showing the dialog are posted to handler, so a call from any thread ends up on
     * the main looper. The dialog is non-cancelable and ignores outside touches, so it closes only
     * when code dismisses it.
     */
    private void showProgressDialog() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress.setStyleType(SyncMetadata.StyleType.PROGRESS);
                progress.getContainer().getDescription().setVisibility(View.VISIBLE);
                // The negative button and its divider line are hidden, leaving the progress view
                // with no button while contacts are rewritten.
                progress.getContainer().getButtonNegative().setVisibility(View.GONE);
                progress.getContainer().getIvButtonLayoutLine().setVisibility(View.GONE);
                progress.getContainer().getFirstProgressBar().setProgress(0);
                progressDialog = progress.getBuilder().create();
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    /**
     * Queues two deletes, one on raw contacts and one on contact data, each with the CONTACT_ID
     * column name as its selection and no arguments. It applies them in a single batch under the
     * contacts authority. Any exception from applyBatch is caught and dropped, so the caller gets
     * no result either way.
     */
    public static void deleteAllIMContactField(ContentResolver cr) {
        ArrayList<ContentProviderOperation> ops1 = new ArrayList<>();

        ops1.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(ContactsContract.RawContacts.CONTACT_ID, null).build());

        ops1.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(ContactsContract.Data.CONTACT_ID, null).build());

        try {
            cr.applyBatch(ContactsContract.AUTHORITY, ops1);
        } catch (Exception e) {

        }
    }


    /**
     * Restores by diffing against the local address book and returns whether every step completed.
     * Each backed-up contact loses its local ids and goes through doRecovery, which marks at most
     * one local contact as same. Unmarked local contacts are removed by raw contact id and the
     * kept backed-up ones are created. For example, 3 backed-up and 4 local contacts with 2 MD5
     * matches give 1 insert and 2 deletes.
     */
    public boolean insert(List<SearchContact> syncContacacts, final ProtoContactToMd5Transformer tr,
                          final ContactInfo.ContactHandler.BackupStatusCallback callback) {
        try {
            // Local contacts grouped by display name. doRecovery sets isSame on the entries it
            // matches and the delete loop reads those flags, so this map carries state between the
            // two loops.
            Map<String, List<Contact>> oldContacts = addressBookManager.findFullcontactMaps();

            List<Contact> insertContacts = new ArrayList<Contact>();// 待插入
            for (SearchContact contact : syncContacacts) {
                Contact con = contact.getContactDetail();
                // Clearing contactId and setting rawContactId to 0 means the backed-up contact no
                // longer carries any local row's ids when it is created.
                con.setContactId(null);
                con.setRawContactId(Long.parseLong("0"));
                // 检查与本地联系人是否重复
                con = doRecovery(con, oldContacts, tr);
                if (con != null) {
                    insertContacts.add(con);
                }
            }

            // Collects only local contacts that no backed-up contact matched; null lists, empty
            // lists and null entries are skipped.
            List<Long> deletes = new ArrayList<>();
            for (List<Contact> list : oldContacts.values()) {
                if (list == null || list.size() <= 0) {
                    continue;
                }
                for (Contact contact : list) {
                    if (contact != null && !contact.isSame()) {
                        deletes.add(contact.getRawContactId());
                    }
                }

            }
            // Runs on the restore thread; both the description and the callback reach progress
            // from here.
            progress.setDescription("正在恢复数据...");
            callback.beforeSmsBackup(insertContacts.size());
            // 批量删除联系人
            CoreManagerFactory.getInstance().getCacheManager().setBatchInstingContact(true);
            CoreManagerFactory.getInstance().getPreferenceKeyManager().getSyncSetting().slowSyncState().set(true);
            // Logs both counts, for instance deletes.size=2,insertContacts.size=1 for the example
            // above.
            FileUtils.appendMethod("###### timeMachine contact deletes.size=" + deletes.size() + ",insertContacts.size=" + insertContacts.size());

            // Removal runs before creation, so replaced local contacts are gone before the
            // backed-up ones are written.
            addressBookManager.batchRemoveContacts(deletes);
            ContactInfo.ContactHandler.batchCreateContacts(insertContacts, callback);

            CoreManagerFactory.getInstance().getCacheManager().batchInsertUpdateContactCache();
            // Returns true only after removal, creation and the cache update have all returned
            // without throwing.
            return true;
        } catch (Exception e) {
            // Any exception from lookup, matching, removal or creation lands here. false makes the
            // UI report failure and open a permission help screen.
            CoreManagerFactory.getInstance().getCacheManager().setBatchInstingContact(false);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the passed backed-up contact when it should be inserted, or null when a local
     * contact with the same display name has an identical MD5. A blank display name, no local
     * contacts under that name or a blank MD5 all mean insert. Local contacts already marked
     * isSame are skipped, so two identical backed-up contacts against one local copy give one
     * match and one insert.
     */
    private Contact doRecovery(Contact oldContact, Map<String, List<Contact>> oldContacts, ProtoContactToMd5Transformer tr) {
        String oldMd5 = null;
        boolean insertFlag = true;
        if (StringUtils.isNotBlank(oldContact.getDisplayName())) {
            // 云端联系人有名字
            List<Contact> oldContactList = oldContacts.get(oldContact.getDisplayName());
            // 名字列表不为空
            if (oldContactList != null && oldContactList.size() > 0) {
                // The backed-up contact is hashed once, outside the loop, and each local candidate
                // is hashed in turn until one matches.
                oldMd5 = tr.transform(transformer.transform(oldContact));
                // 开始比较MD5
                if (StringUtils.isNotBlank(oldMd5)) {
                    for (Contact oc : oldContactList) {
                        // 已匹配过的本地联系人不再参与比较
                        if (!oc.isSame() && oldMd5.equals(tr.transform(transformer.transform(oc)))) {
                            insertFlag = false;
                            oc.setIsSame(true);
                            break;
                        }
                    }
                }
            }
        }
        return insertFlag == true ? oldContact : null;
    }


    /**
     * 删除重复的联系人
     */
    private Integer doMergerContacts() {
        // Removes the ids returned by mergeContacts(null, null) and returns how many there were; a
        // null or empty result removes nothing and returns 0.
        int count = 0;
        List<Long> ids = addressBookManager.mergeContacts(null, null);
        if (ids != null && ids.size() > 0) {
            count = ids.size();
            addressBookManager.batchRemoveContacts(ids);
        }
        return count;
    }

    /**
     * 绑定联系人列表
     */
    private void bindContactList(CloudRecoveryContactListAdapter adapter, List<SearchContact> contacts) {
        // A new AlphabetUpdater is created for each bind and kept in updater. execute returns at
        // once, so the list is bound without waiting for the index.
        this.updater = new AlphabetUpdater(adapter);
        this.updater.execute(contacts);

        adapter.listViewDatabind(new ListCursor<>(contacts), true);

    }

    /**
     * Builds the side index, mapping each key to the position of the first contact filed under it
     * in the sorted list. For example, first pinyin letters a, a, b, !, 3 give A→0, B→2, ★→3 and
     * #→4. The finished map reaches the views through handler from doInBackground instead of
     * through onPostExecute.
     */
    class AlphabetUpdater extends AsyncTask<List<SearchContact>, Object, Object> {

        private CloudRecoveryContactListAdapter adapter;

        public AlphabetUpdater(CloudRecoveryContactListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Object doInBackground(List<SearchContact>... params) {
            List<SearchContact> contacts = params[0];

            final Map<String, Integer> maps = new HashMap<String, Integer>();
            for (int i = 0; i < contacts.size(); i++) {

                // 第一个字取首字母
                String firstAlphabet = "";
                // A null entry or empty pinyin leaves firstAlphabet empty, which falls through to
                // "#".
                if (contacts.get(i) != null && StringUtils.isNotEmpty(contacts.get(i).getFirstPinyinCharacter()))
                    if (contacts.get(i).getFirstPinyinCharacter().length() > 0)
                        firstAlphabet = String.valueOf(contacts.get(i).getFirstPinyinCharacter().charAt(0))
                                .toUpperCase();

                if (StringUtils.isNotBlank(firstAlphabet) && ALPHABET.contains(firstAlphabet)) {
                    // Only the first position per key is stored, so selecting a key jumps to the
                    // start of that key's run.
                    if (!maps.containsKey(firstAlphabet)) {
                        maps.put(firstAlphabet, i);
                    }
                    // 加入特殊
                } else if (StringUtils.equals("!", firstAlphabet)) {
                    if (!maps.containsKey("★")) {
                        maps.put("★", i);
                    }
                    // 加入#
                } else {
                    if (!maps.containsKey("#")) {
                        maps.put("#", i);
                    }
                }
            }

            // The views below have to be touched on the UI thread and doInBackground runs off it,
            // hence the post.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    adapter.getModel().getAlphabetView().setVisibility(View.VISIBLE);
                    adapter.getModel().getAlphabetView()
                            .setCandidateAlphabets(new ArrayList<>(maps.keySet()), false);
                    adapter.getModel().getAlphabetView().setAlphabetListener(new AlphabetView.AlphabetListener() {
                        @Override
                        public void onChange(String alphabet) {
                            int position = -1;
                            // A key missing from the map gives -1: the hint still shows the
                            // letter, but the list does not move.
                            if (maps.get(alphabet) == null) {
                                position = -1;
                            } else {
                                position = maps.get(alphabet);
                            }

                            popupTextView.setText(String.valueOf(alphabet));
                            if (popupTextView.getVisibility() == View.INVISIBLE) {
                                popupTextView.setVisibility(View.VISIBLE);
                            }

                            if (position != -1) {
                                adapter.getModel().getListView().setSelection(position);
                            }
                        }

                        @Override
                        public void onUp() {
                            // Releasing the index hides the hint overlay again.
                            if (popupTextView.getVisibility() == View.VISIBLE) {
                                popupTextView.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
                }
            });

            return null;
        }
    }

    ;

    /**
     * The most recent index task, reassigned on every bind.
     */
    private AlphabetUpdater updater;


    /**
     * Creates the floating hint that shows the touched index letter. It is a TextView added
     * directly to the window as an application overlay that takes no focus or touches, wraps its
     * content and is translucent. It starts invisible; the index listener shows it on change and
     * hides it on release. If addView throws, the error is printed and the screen carries on
     * without the overlay.
     */
    protected void createPopupLayout() {
        this.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        this.popupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.contact_list_hint_text, null);
        this.popupTextView.setVisibility(View.INVISIBLE);

        WindowManager.LayoutParams overlayParam = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        try {
            this.windowManager.addView(this.popupTextView, overlayParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void doDestory(CloudRecoveryContactListAdapter adapter) {
        // The overlay is removed only when it has a parent, which means addView succeeded; if
        // createPopupLayout never ran or failed, there is nothing to remove.
        if (popupTextView != null && popupTextView.getParent() != null) {
            windowManager.removeViewImmediate(popupTextView);
        }
        super.doDestory(adapter);
    }

    @Override
    protected void doResume(CloudRecoveryContactListAdapter adapter) {
        super.doResume(adapter);
        // Each resume repaints the header with R.color.orange_main_normal_color and resets its
        // background alpha to 255, fully opaque.
        adapter.getModel().getHeaderView().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);

    }

    // 把云端备份的联系人转换成本地联系人
    private void serverContactsInfo(List<ContactProto.Contact> content) {
        // Rebuilds contactInfos with one Contact per proto, in proto order. Mobile,
        // virtual-network and home numbers are always added, with category types 2, 0 and 7, even
        // when blank. The work number (type 3), home address, instant message and web page are
        // added only when not blank. Both emails are always added with their proto categories.
        contactInfos = new ArrayList<Contact>();
        contactInfos.clear();
        for (Iterator<ContactProto.Contact> iterator = content.iterator(); iterator.hasNext(); ) {
            ContactProto.Contact contact = iterator.next();
            Contact ci = new Contact();
            Name name = new Name();
            Email email = new Email();
            Phone phone = new Phone();
            Category category = new Category();
            Category category2 = new Category();
            Employed employed = new Employed();
            PinyinInfo pinyinInfo = new PinyinInfo();
            // Only family and given names are copied from the proto name.
            name.setFamilyName(contact.getName().getFamilyName());
            name.setGivenName(contact.getName().getGivenName());
            name.setGivenName(contact.getName().getGivenName());
            ci.setName(name);
            List<Phone> phones = new ArrayList<Phone>();
            String mobilePhone = "";// 移动电话
            String homeTele = "";// 住宅电话
            String workTele = "";// 工作电话
            String vpn = "";// 虚拟网络
            String haddr = "";// 地址
            String comEmail = "";// 工作邮箱
            String qq = "";// QQ
            String page = "";// 个人主页

            // Each proto sub-message is read directly; these values feed the phone, email,
            // address, instant message and website fields built below.
            mobilePhone = contact.getMobilePhone().getPhoneValue();
            homeTele = contact.getHomeTelephone().getPhoneValue();
            workTele = contact.getWorkTelephone().getPhoneValue();
            vpn = contact.getVpn().getPhoneValue();
            haddr = contact.getHomeAddr().getAddrValue();
            comEmail = contact.getComEmail().getEmailValue();
            qq = contact.getQq().getImValue();
            page = contact.getPersonPage().getPageValue();

//移动电话
            phone.setNumber(mobilePhone);
            category2.setType(2);
            phone.setCategory(category2);
            phones.add(phone);

//虚拟网络
            Phone vpn1 = new Phone();
            vpn1.setNumber(vpn);
            Category category4 = new Category();
            category4.setType(0);
            vpn1.setCategory(category4);
            phones.add(vpn1);


//住宅电话
            Phone phoneHomeTeleContact = new Phone();
            phoneHomeTeleContact.setNumber(homeTele);
            Category category5 = new Category();
            category5.setType(7);
            phoneHomeTeleContact.setCategory(category5);
            phones.add(phoneHomeTeleContact);

//工作电话
            if (StringUtils.isNotBlank(workTele)) {
                phones.add(new Phone(new Category(3, ""), workTele));
            }

            ci.setPhones(phones);
            List<Email> emails = new ArrayList<Email>();

            Email email2 = new Email();
            email2.setAddress(contact.getEmail().getEmailValue());
            category.setLabel(contact.getEmail().getCategory().getLabel());
            category.setType(contact.getEmail().getCategory().getType());
            email2.setCategory(category);
            emails.add(email2);
            Email comEmailEmail = new Email();
            comEmailEmail.setAddress(comEmail);
            Category commCategory = new Category();
            commCategory.setType(contact.getComEmail().getCategory().getType());
            commCategory.setLabel(contact.getComEmail().getCategory().getLabel());
            comEmailEmail.setCategory(commCategory);
            emails.add(comEmailEmail);

            ci.setEmails(emails);
            List<Employed> employeds = new ArrayList<Employed>();
            employed.setTitle(contact.getEmployed().getEmpTitle());
            employed.setCompany(contact.getEmployed().getEmpCompany());
            employed.setDepartment(contact.getEmployed().getEmpDept());
            employeds.add(employed);
            ci.setEmployeds(employeds);

//住宅地址、QQ、个人主页
            if (StringUtils.isNotBlank(haddr)) {
                // The address carries the postal code from the same proto part alongside the
                // address text.
                ci.addAddress(new Address(new Category(1, ""), contact.getHomeAddr().getAddrPostal(), haddr));
            }
            if (StringUtils.isNotBlank(qq)) {
                ci.addInstantMessage(new InstantMessage(new Category(4, ""), qq));
            }
            if (StringUtils.isNotBlank(page)) {
                ci.addWebsite(new Website(new Category(4, ""), page));
            }

            // Version, birthday and favorite are copied as they are, completing the contact before
            // it is appended.
            ci.setVersion(contact.getVersion());
            ci.setBirthday(contact.getBirthday());
            ci.setFavorite(contact.getFavorite());
            contactInfos.add(ci);
        }
    }

}
