/*
 * Shows the call history and actions for one phone number. doCreate reads NUMBER and TIME from the
 * launching intent and creates the shared executor. Each doResume then reloads that number's call
 * logs, binds a trimmed list, acknowledges new missed calls, and starts initCallLogData. That task
 * looks up recognition data and a second number of the matching contact, then rebuilds the header
 * listeners. The header dropdown is built only after a background blacklist check. The marking
 * methods run Runner jobs with a token kept in preferences; they ask for a new token when a job
 * fails with code "1003".
 */
package com.evlevio.pim.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.activity.superyellowpage.YellowPageMainActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.AddressBookManager;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.manager.CalllogManager;
import com.evlevio.pim.core.manager.MarkNumManager;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.RollManager;
import com.evlevio.pim.core.model.donotcall.BaseResponse;
import com.evlevio.pim.core.model.donotcall.markManagerApp.MarkManagerAppResponse;
import com.evlevio.pim.core.singleton.IntentDataHolder;
import com.evlevio.pim.core.threadpool.IRxCallback;
import com.evlevio.pim.core.threadpool.impl.donotcall.GetXDTokenJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.MarkManagerAppJob;
import com.evlevio.pim.core.threadpool.impl.donotcall.QueryComMarkAppJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.MarkRecordUtil;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.core.view.NumberMarkDialog;
import com.evlevio.pim.core.view.NumberMarkFinishDialog;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.CallBook;
import com.evlevio.pim.foundation.lang.model.Calllog;
import com.evlevio.pim.foundation.lang.model.MarkNum;
import com.evlevio.pim.foundation.lang.model.Roll;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.Category;
import com.evlevio.pim.foundation.lang.model.contact.Contact;
import com.evlevio.pim.foundation.lang.model.contact.Phone;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.sqlite.ListCursor;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.PhoneUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.foundation.lang.utils.VelrotoUtil;
import com.evlevio.pim.ui.adapter.CallLogDetailViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.dialog.AgreeDianhuabangPravicyDialog;
import com.evlevio.pim.ui.view.dialog.CustomAlertDialogView;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CallLogDetailActivity extends ActivityView<CallLogDetailViewAdapter> {
    /** java log */
    private static final Log logger = Log.build(CallLogDetailActivity.class);

    /**
     * The adapter passed to doCreate, kept so the handler, dropdown items and mark callbacks can
     * reach its view model outside the lifecycle methods that receive it as a parameter.
     */
    private CallLogDetailViewAdapter tempAdapter;

    /**
     * Each manager is fetched from the CoreManagerFactory singleton when the activity is
     * constructed and reused for its whole life.
     */
    private RollManager rollManager = CoreManagerFactory.getInstance().getRollManager();
    private CalllogManager calllogManager = CoreManagerFactory.getInstance().getCalllogManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();
    private MarkNumManager markNumManager = CoreManagerFactory.getInstance().getMarkNumManager();
    private AddressBookManager addressBookManager = CoreManagerFactory.getInstance().getAddressBookManager();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();

    /**
     * Recognition result for the header number, written on a worker thread by
     * initCallLogData.doInBackground. It is read in that task's onPostExecute and by the
     * correction entry of the dropdown. It stays null unless the hasGrantedDHB preference is true.
     */
    private RecognitionTelephone data;
    /**
     * Call logs handed over through IntentDataHolder under "CALLLOGS"; doResume uses them only
     * when the call log manager finds none for the number.
     */
    private List<Calllog> intentCallLogs;

    /**
     * The blacklist row of the dropdown currently built; it is reassigned on every rebuild, and
     * setupChangeBlack updates its icon and clickability.
     */
    private MiddleViewDropdownView.ChildView blackChildView;
    private MiddleViewDropdownView.ChildView mustRecordView;

    /**
     * At most one dropdown is live: setupMiddleViewDropdownView dismisses the previous one before
     * creating a new one.
     */
    private MiddleViewDropdownView middleViewDropdownView;

    private ToastTool toastTool;
    private Gson gson = new Gson();
    /**
     * Both are written by the background task in setupShowMustRecordView and read in its
     * onPostExecute.
     */
    boolean isrecord = false;
    List<String> savePhoneList = null;

    Contact tempContat = null;
    private RecognitionTelephone fromBundle;
    /**
     * The last background mark lookup started for a dropdown without a contact. It is cancelled
     * when a newer dropdown is built, so an older result does not append a complaint entry to the
     * new dropdown.
     */
    AsyncTask<Void, Void, Void> popviewTask = null;
    /**
     * Origin tag from the "from" extra. It starts as an empty string and is only overwritten with
     * a non-null value, so the contains check in onKeyDown always has a string to work on.
     */
    private String from = "";
    private NumberMarkDialog numberMarkDialog;

    private static final int REQ_PERMISSIONS_CODE = 11;
    private String[] permissions;
    /**
     * Number from the "NUMBER" extra; every lookup, mark request and mark check in this screen is
     * keyed by it.
     */
    private String callLogNumber;
    /**
     * Time from the "TIME" extra, 0 when absent; markManagerApp formats it as yyyyMMddHHmmss
     * before sending.
     */
    private long callLogTime;
    /**
     * When true, a successful queryComMarkApp calls loginSuess, which resets it, so the check runs
     * at most once per set.
     */
    private boolean isLogin;

    /**
     * The handler is bound to the looper of the thread that constructs the activity. Message 10 is
     * sent by loginSuess when the number has a stored mark; any other value, such as the 11 sent
     * otherwise, falls to the default branch and is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    // The description comes from MarkRecordUtil's map, which queryComMarkApp fills
                    // and markManagerApp updates.
                    tempAdapter.getModel().getAttributeTopText().setText("被您标记为" + MarkRecordUtil.getMarkDesc(callLogNumber));
                    toastTool.showMessage("该号码已标记");
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected CallLogDetailViewAdapter initializeAdapter() {
        // toastTool is created here together with the adapter; the handler's message 10 relies on
        // it being set.
        toastTool = ToastTool.getToast(this);
        return new CallLogDetailViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, CallLogDetailViewAdapter adapter) {
        tempAdapter = adapter;
        tempAdapter.setup();
        tempAdapter.setTheme(new Theme());
        setUpListener(tempAdapter);
        // Assigned to a static field, so each new instance replaces the pool. A cached pool lets
        // popviewTask and the crank lookup run in parallel, instead of queuing on the serial
        // executor that AsyncTask.execute uses.
        FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();

        callLogNumber = getIntent().getStringExtra("NUMBER");
        callLogTime = getIntent().getLongExtra("TIME", 0L);
    }

    /**
     * Static and shared by all instances; it is only valid after some doCreate has run.
     */
    private static ExecutorService FULL_TASK_EXECUTOR;

    @Override
    protected void doResume(CallLogDetailViewAdapter adapter) {
        super.doResume(adapter);
        // The origin is read on every resume, but the field is only replaced when the extra
        // exists.
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        // Logs are queried again on every resume, so deletions and acknowledgements made on other
        // screens show up on return.
        List<Calllog> findCallLogs = calllogManager.findCallLogsByNumber(callLogNumber);
        Contact contact = cacheManager.getContactByPhone(callLogNumber);
        // When the number has no saved contact (null, or no raw contact id), the first log's name
        // is cleared. That same log becomes the header entry passed to initCallLogData and
        // setupMiddlePopView, where an empty name decides whether the add-contact button shows.
        if ((contact == null || contact.getRawContactId() == null) && findCallLogs != null && findCallLogs.size() > 0) {
            findCallLogs.get(0).setDisplayName("");
        }
        intentCallLogs = (List<Calllog>) IntentDataHolder.retrieve(getIntent(), "CALLLOGS");
        Contact intentContact = (Contact) getIntent().getSerializableExtra("CONTACT");
        // fromBundle is shown by the first setViewData call in initCallLogData.onPreExecute,
        // before the background recognition finishes.
        fromBundle = (RecognitionTelephone) getIntent().getExtras().getParcelable("velroto_recognitionTelephone");
        List<Calllog> resultList = new ArrayList<Calllog>();
        List<Calllog> newCalllogs = new ArrayList<>();
        // Logs with a null id are skipped. The rest are listed if they are from today or sit at
        // positions 0 to 4. For example, with 8 logs where only positions 6 and 7 are from today,
        // rows 0–4, 6 and 7 are kept (7 rows). Positions count the skipped entries too.
        if (findCallLogs != null && findCallLogs.size() > 0) {
            for (int i = 0; i < findCallLogs.size(); i++) {
                Calllog logs = findCallLogs.get(i);
                if (logs.getId() != null){
                    if (DateUtils.today(logs.getTime()) || i <= 4) {
                        resultList.add(logs);
                    }
                    // Unacknowledged calls are collected whatever their date, so readMissedCall
                    // clears all of them, not just the listed ones.
                    if (logs.getCallNew() == 1){
                        newCalllogs.add(logs);
                    }
                }
            }

            readMissedCall(newCalllogs);
        }
        adapter.listViewDataBind(new ListCursor<Calllog>(resultList));

        // The header uses the first log from the manager, or else the first log from the intent.
        // With neither, the list is bound empty and no header, dropdown or crank listener is set
        // up.
        Calllog logs = null;
        if (findCallLogs != null && findCallLogs.size() > 0) {
            logs = findCallLogs.get(0);
        } else if (intentCallLogs != null && intentCallLogs.size() > 0) {
            logs = intentCallLogs.get(0);
        }
        if (logs != null) {
            // setupMiddlePopView runs here and again in initCallLogData.onPostExecute, so header
            // listeners are set once right away and rebuilt after the background lookup.
            new initCallLogData(logs, adapter, intentContact).execute();
            adapter.getModel().getHeaderViewPanel().setMiddleView("通话详情");
            setupMiddlePopView(adapter, logs);
            setupCrankAndMarkListener(logs);
        }
    }

    /**
     * Lowers the stored missed-call counter at once by the number of new calls; for example, a
     * counter of 5 with 2 new logs becomes 3. The acknowledgements are then written in the
     * background, and the broadcast goes out only after all of them finish, so receivers see the
     * updated records.
     */
    private void readMissedCall(final List<Calllog> findCallLogs) {
        if (findCallLogs.size() == 0) {
            return;
        }
        int count = preferenceKeyManager.getCallSettings().missedCalls().get();
        preferenceKeyManager.getCallSettings().missedCalls().set(count - findCallLogs.size());
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                for (Calllog calllog : findCallLogs) {
                    calllogManager.acknowledgedCall(calllog.getId());
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                sendBroadcast(new Intent("com.evlevio.pim.activity.MissedCall_intent"));
            }
        }.execute();
    }





    @Override
    protected void doDestory(CallLogDetailViewAdapter adapter) {
        super.doDestory(adapter);


    }


    /**
     * Address-book contact for the header number, set on the main thread by setupMiddlePopView and
     * read by its listeners and by setupShowMustRecordView. Several methods and initCallLogData
     * have their own variable named contact that hides this field.
     */
    private Contact contact;

    /**
     * Runs on the main thread, including the address-book lookup, and replaces every header
     * listener with ones bound to the given log. It is called from doResume and again after
     * initCallLogData finishes.
     */
    private void setupMiddlePopView(CallLogDetailViewAdapter adapter, final Calllog calllog) {
        contact = addressBookManager.findContactByPhoneNumber(calllog.getNumber());
        adapter.getModel().getHeaderViewPanel().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
        adapter.getModel().getHeaderViewPanel().getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right view is disabled while the blacklist lookup runs, so repeated taps
                // cannot start overlapping dropdown builds; it is enabled again before the
                // dropdown is created.
                new AsyncTask<Void, Void, Void>() {
                    boolean hasBlack = false;

                    @Override
                    protected void onPreExecute() {
                        adapter.getModel().getHeaderViewPanel().getRightView().setClickable(false);;
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        // Roll type 1 is the same type that setupChangeBlack inserts and deletes
                        // for the blacklist row.
                        hasBlack = rollManager.hasRoll(calllog.getNumber(), 1);
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        adapter.getModel().getHeaderViewPanel().getRightView().setClickable(true);;
                        setupMiddleViewDropdownView(contact, calllog, hasBlack);
                    }
                }.execute();
            }
        });
        // The add-contact button is shown only when the log has no display name. When no contact
        // is found its visibility is left as it was.
        if (contact != null) {
            adapter.getModel().getHeaderViewPanel().getRightNextView().setVisibility(StringUtils.isEmpty(calllog.getDisplayName())?View.VISIBLE:View.GONE);
        }
        adapter.getModel().getHeaderViewPanel().getRightNextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAlertDialogView.Builder builder = new CustomAlertDialogView.Builder(CallLogDetailActivity.this);
                builder.setTitle("添加联系人");
                builder.setImageListItems(new String[]{"创建新联系人", "添加已有联系人"}, new int[]{ R.drawable.ic_call_no_found_createcontact, R.drawable.ic_call_no_found_addcontact}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positions match the order of the two items passed above: 0 creates a
                        // new contact, 1 adds the number to an existing one.
                        switch (which) {
                            case 0:
                                contactSave(calllog.getNumber());
                                break;
                            case 1:
                                contactAddToExists(calllog.getNumber());
                                break;
                        }

                    }
                });
                Dialog dialog = builder.create();
                dialog.setCancelable(true);
                dialog.show();
            }
        });
        adapter.getModel().getSendTopImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CallLogDetailActivity.this, ContactDetailActivity.class);
                // Passes the contact field as it is, including null when the address book has no
                // match.
                intent.putExtra("CONTACT", contact);
                intent.putExtra("FROM", 1);
                startActivity(intent);

            }
        });
        // The check-all text is optional in the model; when it is present, the single header log
        // is handed over under "CALLLOGS".
        if (adapter.getModel().getCheckAllText() != null) {
            adapter.getModel().getCheckAllText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CallLogDetailActivity.this, CallLogCheckAllActivity.class);
                    IntentDataHolder.putExtra(intent, "CALLLOGS", calllog);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds the dropdown from the state captured when the right view was tapped. A known contact
     * gets a view-contact entry. Otherwise a background mark lookup on FULL_TASK_EXECUTOR adds the
     * complaint entry later, possibly after the dropdown is already showing. Delete, correction
     * and blacklist entries follow.
     */
    private void setupMiddleViewDropdownView(final Contact contact, final Calllog calllog, final boolean hasBlack) {
        if(middleViewDropdownView!=null){
            middleViewDropdownView.dismiss();
        }
        middleViewDropdownView = new MiddleViewDropdownView(CallLogDetailActivity.this, tempAdapter.getModel().getHeaderViewPanel().getRightView(), false, false, false);

        if (contact != null) {
            middleViewDropdownView.appendChild(0, "查看联系人", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CallLogDetailActivity.this, ContactDetailActivity.class);
                    intent.putExtra("CONTACT", contact);
                    intent.putExtra("FROM", 1);
                    startActivity(intent);
                    middleViewDropdownView.dismiss();
                }
            });
        } else {
            if (popviewTask!=null){
                popviewTask.cancel(true);
            }
            popviewTask = new AsyncTask<Void, Void, Void>() {
                String markName = null;

                @Override
                protected Void doInBackground(Void... params) {
                    MarkNum markNum = markNumManager.findMarkByNum(calllog.getNumber(), 0L);
                    android.util.Log.e("markNum", markNum+"");
                    if (markNum != null) {
                        markName = markNum.getContent();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // The entry is appended only if a dropdown still exists and this lookup was
                    // not cancelled by a newer build.
                    if (middleViewDropdownView!=null && !popviewTask.isCancelled()) {
                        middleViewDropdownView.appendChild(0, "投诉", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                middleViewDropdownView.dismiss();
                                // Without the stored crank-report consent, the consent dialog is
                                // shown first; either way type 2 reaches CallNumberMarkActivity as
                                // MARK_OR_FRAND.
                                if (!preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().get()) {
                                    crankReportPermissionDialog(calllog, 2);
                                } else {
                                    doMarkOrIntercept(calllog, 2);
                                }
                            }
                        });
                    }
                }
            };
            popviewTask.executeOnExecutor(FULL_TASK_EXECUTOR);
        }

        middleViewDropdownView.appendChild(0, "删除记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is delegated to the adapter with the origin tag, so the adapter can act
                // on where the screen was opened from.
                tempAdapter.setupClearCallLog(calllog.getNumber(), from);
                middleViewDropdownView.dismiss();


            }


        });
        // The correction entry appears only when recognition returned a non-empty id. The click
        // checks data and the grant again at click time before building the correction URL and
        // opening the web view screen by class name.
        if (data!=null && StringUtils.isNotEmpty(data.getId())){
            middleViewDropdownView.appendChild(0, "纠错入口", new View.OnClickListener() {
                @Override
                public void onClick(View v) {				//纠错入口
                    if (data != null && data.getId() != null && preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                        String url = VelrotoApiFactory.createYellowPageApi(getBaseContext()).getCorrectionWebUrl(data.getId(), "");

                        Intent intent = new Intent();
                        intent.setClassName(CallLogDetailActivity.this, "com.evlevio.pim.activity.setting.WebViewActivity");
                        intent.putExtra("intent_web_url", url);
                        intent.putExtra("intent_web_title", "纠错入口");
                        intent.putExtra("isCalllog", true);
                        startActivity(intent);
                    }
                    middleViewDropdownView.dismiss();
                }
            });
        }

        // The icon shows the blacklist state read when the dropdown was opened. The click toggles
        // that captured state: true deletes the entry, false inserts one. setupChangeBlack
        // dismisses the dropdown, so the next opening reads the state again.
        blackChildView = middleViewDropdownView.appendRightImageChild(hasBlack ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close, "加入黑名单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupChangeBlack(contact, calllog.getNumber(), hasBlack);



            }
        });

        middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {	//弹框消失
            }
        });
        if (this!=null){
            middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_CALL);

        }
    }

    /**
     * 举报或者拦截
     *
     * @param call
     * @param type
     */
    private void doMarkOrIntercept(Calllog call, int type) {
        // Here "CONTACT" carries the number string, not a Contact object as in the
        // ContactDetailActivity intents.
        Intent intent = new Intent(CallLogDetailActivity.this, CallNumberMarkActivity.class);
        intent.putExtra("CONTACT", call.getNumber());
        intent.putExtra("CALLLOG", call);
        intent.putExtra("MARK_OR_FRAND", type);
        startActivity(intent);
    }

    /**
     * 上传敲诈行为授权
     *
     * @param call
     * @param type
     */
    private void crankReportPermissionDialog(final Calllog call, final int type) {
        // Agreeing stores the consent before continuing, so later taps skip this dialog; refusing
        // only closes it and stores nothing.
        Dialog dialog = DialogFactory.createMessageDialog(CallLogDetailActivity.this, 0, "服务授权", getResources().getString(R.string.info_share_warn_text), "同意", "拒绝",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().set(true);
                        doMarkOrIntercept(call, type);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * 显示必录电话
     */
    private void setupShowMustRecordView() {
        // The preference holds a JSON array of numbers; Gson parses it into a list, and a null
        // result is replaced by an empty list when a contact exists.
        final String savePhoneStr = preferenceKeyManager.getInterceptSetting().mustRecordPhone().get();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                savePhoneList = gson.fromJson(savePhoneStr, new TypeToken<List<String>>() {}.getType());
                if(contact!=null){
                    List<Phone> phones = contact.getPhones();
                    if (savePhoneList == null) {
                        savePhoneList = new ArrayList<String>();
                    }
                    if (phones != null && phones.size() > 0) {
                        // isrecord is set from whether each of the contact's phones appears in the
                        // saved list; the image in onPostExecute follows its final value.
                        for (Phone phone : phones) {
                            if (savePhoneList.contains(phone.getNumber())) {
                                isrecord = true;
                            }else{
                                isrecord=false;
                            }
                        }
                    }
                }
                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                if (mustRecordView != null) {
                    mustRecordView.getImageView().setImageResource(isrecord?R.drawable.ic_call_details_black_open:R.drawable.ic_call_details_black_close);
                    mustRecordView.getChild().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            middleViewDropdownView.dismiss();
                        }
                    });
                }
            }
        }.execute();
    }

    /**
     * 设置黑名单
     *
     * @param contact
     * @param number
     * @param show
     */
    private void setupChangeBlack(final Contact contact, final String number, final boolean show) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                blackChildView.getChild().setClickable(false);;
            }

            @Override
            protected Void doInBackground(Void... params) {
                if (show) {
                    rollManager.delItemByNum(number, 1);
                } else {
                    Roll roll = new Roll();
                    roll.setType(1);
                    roll.setName(contact != null ? contact.getDisplayName() : number);
                    roll.setNumber(number);
                    rollManager.insertRoll(roll);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                blackChildView.getImageView().setBackgroundResource(!show ? R.drawable.ic_call_details_black_open : R.drawable.ic_call_details_black_close);
                if (!show) {
                    // The toast is shown only when adding; removal updates the icon silently.
                    Toast.makeText(CallLogDetailActivity.this, "已加入黑名单!", Toast.LENGTH_SHORT).show();
                }
                blackChildView.getChild().setClickable(true);;
                middleViewDropdownView.dismiss();
            }
        }.execute();

    }

    /**
     * The left header view closes the screen. A book click opens BookEditActivity with FLAG true
     * for the CallBook stored in the clicked view's tag.
     */
    private void setUpListener(CallLogDetailViewAdapter adapter) {
        adapter.getModel().getHeaderViewPanel().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallLogDetailActivity.this.finish();
            }
        });
        adapter.getModel().setOnBookClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    CallBook book = (CallBook) obj;
                    if (book != null) {
                        Intent intent = new Intent(CallLogDetailActivity.this, BookEditActivity.class);
                        intent.putExtra("CALLBOOK", book);
                        intent.putExtra("FLAG", true);
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.getModel().setOnRecordClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    CallBook book = (CallBook) obj;
                }
            }
        });
    }

    /**
     * onPreExecute shows the log at once with an empty second entry and the bundled recognition.
     * The background step fetches recognition data when granted, then looks up the cached contact.
     * When that contact has more than one number, it builds a second entry for another of its
     * numbers. onPostExecute shows the final data and rebuilds the header listeners.
     */
    class initCallLogData extends AsyncTask<Object, Void, Calllog> {
        private Calllog logs = null;
        private CallLogDetailViewAdapter adapter;
        private Contact contact;

        public initCallLogData(Calllog log, CallLogDetailViewAdapter adapter, Contact intentContact) {
            logs = log;
            this.adapter = adapter;
            this.contact = intentContact;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            adapter.setViewData(logs, second, fromBundle);
        }

        /**
         * Field initialisers run before the constructor body, so second is already non-null when
         * onPreExecute passes it to setViewData.
         */
        Calllog second = new Calllog();

        @Override
        protected Calllog doInBackground(Object... params) {
            if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                VelrotoUtil.initVelroto(CallLogDetailActivity.this);
                data = VelrotoApiFactory.createRecognitionTagApi(getBaseContext()).queryNumberInfoFromOther(logs.getNumber(), RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
            }

            // The contact given by the intent is replaced here, so only the cached lookup decides
            // the second entry.
            contact = cacheManager.getContactByPhone(logs.getNumber());
            // The other number is position 1 unless that equals the log's number, then position 0.
            // For example, numbers [A, B] with a log for B give A. A contact with one number, or
            // none, makes the result null.
            if (contact != null && contact.getPhoneNumbers() != null && contact.getPhoneNumbers().length > 1) {
                String number = contact.getPhoneNumbers()[1];
                if (number.equals(logs.getNumber())) {
                    number = contact.getPhoneNumbers()[0];
                }
                if (StringUtils.isNotEmpty(number)) {
                    CallLogItem callLogItemp = new CallLogItem();
                    number = PhoneUtils.getNumber(number);
                    callLogItemp.setNumber(number);
                    RecognitionTelephone numberInfo = null;
                    if (preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get()) {
                        VelrotoUtil.initVelroto(CallLogDetailActivity.this);
                        numberInfo = VelrotoApiFactory.createRecognitionTagApi(getBaseContext()).queryNumberInfo(callLogItemp, true, true);
                    }

                    // The second entry is labelled with the recognised location, or "未知" when
                    // there is no location or no grant.
                    if (numberInfo != null && numberInfo.getLocation() != null) {
                        second.setDisplayName(numberInfo.getLocation());
                    } else {
                        second.setDisplayName("未知");
                    }
                    second.setNumber(number);
                    // If the chosen number is empty, the method falls through and returns the
                    // empty Calllog created at construction, not null.
                    return second;

                }
            } else {
                second = null;
            }
            return second;
        }

        @Override
        protected void onPostExecute(Calllog result) {
            super.onPostExecute(result);

            adapter.setViewData(logs, result, data);

            setupMiddlePopView(tempAdapter,logs);
        }
    }

    /**
     * Starts the contact editor with a new contact that holds the number as one mobile phone,
     * using request code 31. onActivityResult handles any result that carries data, whatever its
     * code.
     */
    private void contactSave(String number) {
        Contact contact = new Contact();
        contact.getPhones().add(new Phone(new Category(Phone.Type.MOBILE.getValue(), ""), number));
        Intent intent = new Intent(CallLogDetailActivity.this, ContactEditActivity.class);
        intent.putExtra("CONTACT", contact);
        startActivityForResult(intent, 31);
    }

    /**
     * Opens contact search in single-choice mode with the number; no result is expected back.
     */
    private void contactAddToExists(String number) {
        Intent intent = new Intent(CallLogDetailActivity.this, ContactSearchActivity.class);
        intent.putExtra("single_choose", true);
        intent.putExtra("NUMBER", number);
        startActivity(intent);
    }

    /**
     * For any result carrying data, the display name returned under "return_diplayname_from_edit"
     * is written onto the first "CALLLOGS" entry of this activity's launching intent. The local
     * from hides the origin field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String from = data.getStringExtra("return_diplayname_from_edit");
            List<Calllog> list = (List<Calllog>) IntentDataHolder.retrieve(getIntent(), "CALLLOGS");
            if (list != null && list.get(0) != null) {
                list.get(0).setDisplayName(from);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and, when the origin tag contains "YellowPageMain", reopens the
        // yellow page main screen; the event is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

            if (from.contains("YellowPageMain")){
                startActivity(new Intent(this,YellowPageMainActivity.class));
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 电话帮权限
     */
    private void dianhuabangPermissionDialog() {
        // The dialog shows only while the grant is missing, and at most once per process, because
        // the static flag in CallLogDialActivity is set before showing. It cannot be cancelled by
        // back, and only confirm stores the grant.
        if (!preferenceKeyManager.getInterceptSetting().hasGrantedDHB().get() && !CallLogDialActivity.hasShowDianhuabangPermissionDialog) {
            CallLogDialActivity.hasShowDianhuabangPermissionDialog = true;
            final AgreeDianhuabangPravicyDialog dianhuabangPravicyDialog = new AgreeDianhuabangPravicyDialog(this);
            dianhuabangPravicyDialog.setCancelable(false);
            dianhuabangPravicyDialog.show();
            dianhuabangPravicyDialog.getBtnCancel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dianhuabangPravicyDialog.dismiss();
                }
            });
            dianhuabangPravicyDialog.getBtnConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preferenceKeyManager.getInterceptSetting().hasGrantedDHB().set(true);
                    dianhuabangPravicyDialog.dismiss();
                }
            });
            dianhuabangPravicyDialog.getTvMianze().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMianzePolicy();
                }
            });
            dianhuabangPravicyDialog.getTvPrivacy().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPivicyPolicy();
                }
            });
        }
    }

    private void openMianzePolicy() {
        // Each policy page opens only when Connection reports a network; otherwise a toast asks
        // the user to enable it. openPivicyPolicy follows the same rule.
        if (Connection.checkConnection(CallLogDetailActivity.this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("FROM", 222);
            intent.putExtra("intent_web_url", "http://www.dianhua.cn/disclaimer");
            intent.putExtra("intent_web_title", "免责声明");
            startActivity(intent);
        } else {
            ToastTool.getToast(this).showMessage("请打开网络");
        }
    }

    private void openPivicyPolicy() {
        if (Connection.checkConnection(CallLogDetailActivity.this)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("FROM", 222);
            intent.putExtra("intent_web_url", "http://www.dianhua.cn/privacy");
            intent.putExtra("intent_web_title", "隐私协议");
            startActivity(intent);
        } else {
            ToastTool.getToast(this).showMessage("请打开网络");
        }
    }


    /**
     * Sends one mark for the header number and call time, using the login number and stored token.
     * State "1000" counts as success. Then the local mark map, the finish dialog and the header
     * text are updated through runOnUiThread. Code "1003" fetches a new token with queryComMark
     * false, so this mark is not sent again.
     */
    private void markManagerApp(final int markType){
        new Runner<BaseResponse>(new MarkManagerAppJob(accountManager.getLoginNumber(),
                preferenceKeyManager.getXDSettings().token().get(),
                "2", callLogNumber, com.evlevio.pim.foundation.lang.utils.DateUtils.format(callLogTime,"yyyyMMddHHmmss"),
                markType,
                new IRxCallback<BaseResponse>() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(BaseResponse body) {
                        if (body != null && "1000".equals(body.getState())){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Updating the map keeps loginSuess and the handler consistent
                                    // with the mark just sent, without reloading it from the
                                    // server.
                                    MarkRecordUtil.getMarkList().put(callLogNumber, String.valueOf(markType));
                                    new NumberMarkFinishDialog(CallLogDetailActivity.this).show();
                                    tempAdapter.getModel().getAttributeTopText().setText("被您标记为" + MarkRecordUtil.getMarkTypeDesc(markType));
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String code) {

                        if ("1003".equals(code)){
                            getXDToken(false);
                        }
                    }
                })).execute();
    }


    private void markDialog() {
        numberMarkDialog = new NumberMarkDialog(this);
        numberMarkDialog.setBtnSureListener(new NumberMarkDialog.BtnSureListener() {
            @Override
            public void btnClicked() {
                // The dialog is dismissed first, and its selected type is then read and sent.
                numberMarkDialog.dismiss();
                markManagerApp(numberMarkDialog.getMarkType());
            }
        });
        numberMarkDialog.show();
        numberMarkDialog.setPhoneNumber(callLogNumber);

    }

    /**
     * Rebuilds the whole phone-to-mark map from the server list and replaces MarkRecordUtil's map,
     * then sets DATA_FINISHED. A failure clears DATA_FINISHED. A "1003" failure fetches a new
     * token and queries again, and this repeats for as long as that code comes back.
     */
    private void queryComMarkApp(){
        new Runner<MarkManagerAppResponse>(new QueryComMarkAppJob(accountManager.getLoginNumber(),
                preferenceKeyManager.getXDSettings().token().get(), "2",
                new IRxCallback<MarkManagerAppResponse>() {

                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(MarkManagerAppResponse body) {

                        HashMap<String, String> map = new HashMap<>();
                        List<MarkManagerAppResponse.MarkListBean> markList = body.getMarkList();
                        // Duplicate numbers in the list keep the mark type of their last
                        // occurrence, since each put overwrites the earlier one.
                        for (int i = 0; i < markList.size(); i++) {
                            map.put(markList.get(i).getBeMarkedPhone(), markList.get(i).getMarkType());
                        }
                        MarkRecordUtil.setMarkList(map);

                        MarkRecordUtil.DATA_FINISHED = true;

                        if (isLogin){
                            loginSuess();
                        }

                    }

                    @Override
                    public void onFail(String code) {
                        MarkRecordUtil.DATA_FINISHED = false;
                        if ("1003".equals(code)){
                            getXDToken(true);
                        }
                    }
                })).execute();

    }

    /**
     * isLogin is reset first, so the check runs once. The handler then receives 10 only when the
     * header number is in the mark map.
     */
    private void loginSuess(){
        isLogin = false;
        if ( MarkRecordUtil.getMarkList().containsKey(callLogNumber)){
            handler.sendEmptyMessage(10);
        } else {
            handler.sendEmptyMessage(11);
        }
    }

    /**
     * A new token is stored before any query, so the retried queryComMarkApp reads it from
     * preferences; failures are ignored.
     */
    private void getXDToken(final boolean queryComMark){
        String loginNumber = accountManager.getLoginNumber();
        new Runner<String>(new GetXDTokenJob(loginNumber,
                new IRxCallback<String>() {

                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onSuccess(String body) {
                        preferenceKeyManager.getXDSettings().token().set(body);
                        if (queryComMark){
                            queryComMarkApp();
                        }
                    }

                    @Override
                    public void onFail(String code) {

                    }
                })).execute();
    }

    /**
     * The row's visibility is set after the background lookup on FULL_TASK_EXECUTOR: hidden when
     * the number has an address-book contact, shown otherwise. The click listener is attached at
     * once and follows the same consent flow as the dropdown complaint entry, with type 2.
     */
    private void setupCrankAndMarkListener(final Calllog logs) {
        new AsyncTask<Void, Void, Void>() {
            Contact contact = null;
            MarkNum markNum = null;

            @Override
            protected Void doInBackground(Void... params) {
                contact = addressBookManager.findContactByPhoneNumber(logs.getNumber());
                markNum = markNumManager.findMarkByNum(logs.getNumber(), 0L);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (contact != null) {
                    getAdapter().getModel().getLlCrankReport().setVisibility(View.GONE);
                } else {
                    getAdapter().getModel().getLlCrankReport().setVisibility(View.VISIBLE);
                }
            }
        }.executeOnExecutor(FULL_TASK_EXECUTOR);

        getAdapter().getModel().getLlCrankReport().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferenceKeyManager.getInterceptSetting().hasGrantedCrankReport().get()) {
                    crankReportPermissionDialog(logs, 2);
                } else {
                    doMarkOrIntercept(logs, 2);
                }
            }
        });
    }

}
