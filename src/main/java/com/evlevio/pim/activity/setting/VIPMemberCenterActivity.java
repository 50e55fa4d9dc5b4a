/*
 * Shows the VIP member center screen: greeting, portrait, membership level, expiry notice and a
 * grid of service entries that open web pages. On create and on some resumes, initAllView fills in
 * local profile data. It then runs a background job that fetches member info and sets the level,
 * expiry and trial/order widgets. When that job completes it starts an AsyncTask that fetches the
 * config list and builds the grid from it. The static isRefrashView flag links the order button to
 * the next resume: a tap sets it, and doResume then reloads the whole view.
 */
package com.evlevio.pim.activity.setting;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PimAccountManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.GetVIPMemberIsValidJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.transformer.ProtoToContactTransformer;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.NameCard;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.plugins.sync.PimHttpClient;
import com.evlevio.pim.ui.adapter.VIPMemberCenterAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dalvavex.proto.message.GetMemberInfoProto;
import dalvavex.proto.message.GetSysMsgProto;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wires an ActivityView to VIPMemberCenterAdapter, which owns the widgets; initializeAdapter
 * supplies it and doCreate, doResume and doDestory receive it back.
 */
public class VIPMemberCenterActivity extends ActivityView<VIPMemberCenterAdapter> {

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    private NameCardWallet nameCardManager = NameCardWallet.newInstance();
    private PimAccountManager accountManager = CoreManagerFactory.getInstance().getAccountManager();
    private CacheImageLoader loader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();
    /**
     * Starts empty and is set from the account key only when initAllView finds an account.
     */
    String number = "";
    private ProtoToContactTransformer transformer = new ProtoToContactTransformer();
    private Gson gson = new Gson();

    /**
     * Static, so the value is shared by every instance and survives this activity being destroyed.
     * It is set true by the order button and reset false when the member-info job completes.
     */
    private static boolean isRefrashView = false;
    private VIPMemberCenterAdapter adapter;

    /***
     * VIP 接口 请求返回结果
     */
    private String vipListDate;
    /**
     * Parsed config entries; the grid click handler reads from the adapter's copy, and
     * onRequestPermissionsResult rebuilds the grid from this field.
     */
    private List<VIPDateBean.DataBean> data;
    /**
     * Kept as a field only so doDestory can cancel the order-validity job if it is still running.
     */
    private Runner vipMemberValidRunner;
    private ToastTool toastTool;
    /**
     * 活动列表
     */
    private List<GetSysMsgProto.SysMsg> messagesList;
    /**
     * Cached pool used to run the config AsyncTask, so it does not wait behind other AsyncTasks on
     * the default serial executor.
     */
    ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    public String PUserid;
    /**
     * Local variables of the same name in the member-info callback shadow this field; the callback
     * never writes it.
     */
    public boolean isExperience = true;
    /***
     * 会员剩余天数
     */
    long time;
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /***
     *  同步账号中的电话号码
     */
    String phoneNum = preferenceKeyManager.getAccountSettings().syncAccount().get().tag5 == null ? "" : preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();

    /**
     * Sent as the intent_payid extra only when the fifth grid entry (position 4) is tapped.
     */
    String payID = "YOUR_PAY_ID";

    @Override
    protected VIPMemberCenterAdapter initializeAdapter() {
        // The adapter is built with a null second argument; the model and header are set up later
        // in doCreate.
        VIPMemberCenterAdapter adapter = new VIPMemberCenterAdapter(this, null);
        toastTool = ToastTool.getToast(this);
        // Reads the user id from the sync account's tag4 each time the adapter is created.
        PUserid = preferenceKeyManager.getAccountSettings().syncAccount().get().tag4.toString();

        return adapter;
    }


    @Override
    protected void doCreate(Bundle savedInstanceState, VIPMemberCenterAdapter adapter) {
        // setup runs before setTheme and initHeaderView, and the listeners are attached before
        // initAllView fills in the data.
        adapter.setup();
        adapter.setTheme(new Theme());
        this.adapter = adapter;
        adapter.initHeaderView();
        initListener(adapter);

        initAllView(adapter);
    }


    @Override
    protected void doResume(VIPMemberCenterAdapter adapter) {
        super.doResume(adapter);

        // Resets the header background to fully opaque on every resume.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);

        if (!Connection.checkConnection(this)) {
            toastTool.showMessage("无可用网络连接，请检查网络.");

        } else if (isRefrashView) {
            // A full reload happens only after the order button has set the static flag. Otherwise
            // resuming keeps the content already shown.
            initAllView(adapter);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initAllView(final VIPMemberCenterAdapter adapter) {
        // hasAccount may return null; number then keeps its previous value.
        KeyValuePare account = accountManager.hasAccount();
        if (account != null) {
            number = account.key;
        }

        // Greeting uses the default name card's display name, or falls back to the login number
        // when there is no card or no display name.
        NameCard nameCard = nameCardManager.getNameCardDefault();

        if (nameCard != null) {
            if (nameCard.getContact().getDisplayName() != null) {
                adapter.getModel().getUserName().setText("Hi  " + nameCard.getContact().getDisplayName());
            } else {
                adapter.getModel().getUserName().setText("Hi  " + accountManager.getLoginNumber());
            }
        } else {
            adapter.getModel().getUserName().setText("Hi  " + accountManager.getLoginNumber());
        }

        // Decodes the stored portrait bytes into a bitmap; without a card or portrait the default
        // avatar drawable is shown.
        if (nameCard!=null && nameCard.getPortrait() != null) {
            adapter.getModel().getUserPortrait().setImageBitmap(BitmapFactory.decodeByteArray(nameCard.getPortrait(), 0, nameCard.getPortrait().length));
        } else {
            adapter.getModel().getUserPortrait().setImageResource(R.drawable.icon_default_namecard_avartar);
        }
        // Without a connection only the local profile is shown, and neither network request is
        // made.
        if (!Connection.checkConnection(this)) {
            toastTool.showMessage("无可用网络连接，请检查网络.");
        } else {
            // Built here but not started yet. It runs only from the member-info job's onComplete,
            // so the grid is always requested after the member info.
            final AsyncTask<Void, Void, Void> vipConfigTask = new AsyncTask<Void, Void, Void>() {
                public SyncResponse<GetSysMsgProto.GetSysMsgResponse> getSysMsgResponse;

                @Override
                protected Void doInBackground(Void... params) {

                    try {
                        // The closure stores the raw response body in vipListDate for
                        // onPostExecute to parse. Exceptions are printed and swallowed, so
                        // vipListDate can remain null.
                        syncAndroidDeviceManager.getVIPconfigList(new Closure<PimHttpClient.Result>() {
                            @Override
                            public boolean execute(PimHttpClient.Result result) {
                                vipListDate = result.getContent();
                                return true;
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // Gson returns null for null input, and the null check below then skips the
                    // grid entirely.
                    VIPDateBean bean = gson.fromJson(vipListDate, new TypeToken<VIPDateBean>() {
                    }.getType());

                    if (bean != null) {
                        data = bean.getData();

                        // Marks the grid as holding real config data; the item click handler acts
                        // only while this flag is false.
                        adapter.setIsDefault(false);
                        if (data != null) {
                            // On API 23 and above the grid is built only if both storage
                            // permissions are granted. Otherwise they are requested with code 1,
                            // and onRequestPermissionsResult builds the grid.
                            if (Build.VERSION.SDK_INT >= 23) {
                                String[] mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                // Zero is PackageManager.PERMISSION_GRANTED, so both checks must
                                // pass.
                                if (ContextCompat.checkSelfPermission(VIPMemberCenterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 && ContextCompat.checkSelfPermission(VIPMemberCenterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
                                    adapter.initGridView(data);
                                } else {
                                    ActivityCompat.requestPermissions(VIPMemberCenterActivity.this, mPermissionList, 1);
                                }
                            } else {
                                adapter.initGridView(data);
                            }
                        }

                    }
                }
            };

            // The dialog is shown before the job starts and is dismissed first thing in
            // onComplete.
            final Dialog loadingDialogs = DialogFactory.createLoadingDialog(VIPMemberCenterActivity.this);
            loadingDialogs.show();
            // The job's run fetches member info into its memberInfo field, and onComplete reads
            // that field to update the widgets. prepare does nothing.
            Runner vipMemberIsValidRunner = new Runner(new BackgroundJob() {
                SyncResponse<GetMemberInfoProto.MemberInfoResponse> memberInfo;

                @Override
                public void prepare(Runner.Info info) {

                }

                @Override
                public Object run(Runner.Info info) {
                    try {
                        // On an exception memberInfo stays null, and onComplete skips every level
                        // and expiry update.
                        memberInfo = syncAndroidDeviceManager.getMemberInfoResponse();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object o) {
                    // Any exception in this block, such as a NumberFormatException from parsing
                    // endTime, jumps to the catch clauses. In that case vipConfigTask is never
                    // started and the grid is not loaded.
                    try {
                        loadingDialogs.dismiss();
                        // Clearing the flag here means the next resume will not reload again
                        // unless the order button is tapped again.
                        isRefrashView = false;

                        if (memberInfo != null && memberInfo.getBody() != null) {

                            String endTime = memberInfo.getBody().getEndTime();
                            // The local number holds the member level and shadows the field of the
                            // same name. The adapter keeps it for the grid's vipLevel and VIP
                            // checks.
                            int number = memberInfo.getBody().getMemberLevel().getNumber();//会员等级，2为会员
                            String createTime = memberInfo.getBody().getCreateTime();
                            String quitOrderTime = memberInfo.getBody().getQuitOrderTime();
                            boolean isExperience = memberInfo.getBody().getIsExperience();//是否体验过
                            int memberType = memberInfo.getBody().getMemberType().getNumber();//会员类型
                            adapter.setVip(number);

                            // Level 1 shows the trial/order banner with a permanent validity.
                            // Level 2 chooses its layout by memberType; other levels change only
                            // the adapter's stored level.
                            if (number == 1) {//普通会员

                                adapter.getModel().getMemberLevel().setText("普通会员");
                                adapter.getModel().getFreeTrialLayout().setVisibility(View.VISIBLE);//普通会员，显示免费体验
                                // getIsExperience true means a trial was already used, so the
                                // button offers ordering instead of a free trial.
                                if (isExperience) {
                                    adapter.getModel().getFreeTrialTextView().setText("VIP会员优惠内测中，马上加入");
                                    adapter.getModel().getFreeTrialButton().setText("立即订购");
                                } else {
                                    adapter.getModel().getFreeTrialTextView().setText("VIP会员免费体验中，马上开启");
                                    adapter.getModel().getFreeTrialButton().setText("免费体验");
                                }
                                adapter.getModel().getPeriodOfValidity().setText("永久");//普通会员的有效期

                            } else if (number == 2) {//正式会员
                                adapter.getModel().getMemberLevel().setText("VIP会员");

                                // memberType 1 hides the banner and shows it again only when the
                                // expiry is near.
                                if (memberType == 1) {//会员包月
                                    adapter.getModel().getFreeTrialLayout().setVisibility(View.GONE);
                                    adapter.getModel().getFreeTrialButton().setText("立即订购");
                                    // endTime is a seconds timestamp; it is multiplied by 1000 to
                                    // get milliseconds before formatting and before computing
                                    // days.
                                    if (!TextUtils.isEmpty(endTime)) {
                                        adapter.getModel().getPeriodOfValidity().setText(adapter.longToString(Long.parseLong(endTime) * 1000) + "到期");

                                        // The numerator is a double, so the division by 86,400,000
                                        // ms is floating point. For example, an end 3.4 days away
                                        // gives d = 3.4, and rounding half-up gives time = 3.
                                        double d = (Double.parseDouble(endTime) * 1000 - System.currentTimeMillis()) / (1000 * 3600 * 24);
                                        BigDecimal days = new BigDecimal(d);
                                        // When endTime is empty this assignment is skipped, and
                                        // the check below uses whatever value time already held.
                                        time = days.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
                                    }
                                    // Seven days or fewer, including negative values after expiry,
                                    // re-shows the banner with the remaining-day count.
                                    if (time <= 7) {
                                        adapter.getModel().getFreeTrialLayout().setVisibility(View.VISIBLE);
                                        adapter.getModel().getFreeTrialTextView().setText("您的VIP会员服务还有" + time + "天到期");
                                    }
                                } else if (memberType == 2) {//包年会员
                                    // memberType 2 parses endTime without an empty check, so an
                                    // empty value throws here and is caught at the bottom.
                                    adapter.getModel().getPeriodOfValidity().setText(adapter.longToString(Long.parseLong(endTime) * 1000) + "到期");
                                    adapter.getModel().getFreeTrialLayout().setVisibility(View.VISIBLE);
                                    adapter.getModel().getFreeTrialButton().setText("立即订购");
                                    //剩余不超过七天时提示到期
                                    double d = (Double.parseDouble(endTime) * 1000 - System.currentTimeMillis()) / (1000 * 3600 * 24);
                                    // Same rounding as memberType 1: 7.5 days becomes 8 and hides
                                    // no warning, while 7.4 becomes 7 and shows it.
                                    BigDecimal days = new BigDecimal(d);
                                    time = days.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
                                    if (time <= 7) {
                                        adapter.getModel().getFreeTrialLayout().setVisibility(View.VISIBLE);
                                        adapter.getModel().getFreeTrialTextView().setText("您的VIP会员服务还有" + time + "天到期");
                                    }

                                } else if (memberType == 3) {//会员包月    后台开出来的账号类型
                                    // memberType 3 shows a fixed "monthly" label with no date and
                                    // no remaining-day count.
                                    adapter.getModel().getFreeTrialLayout().setVisibility(View.GONE);
                                    adapter.getModel().getPeriodOfValidity().setVisibility(View.VISIBLE);
                                    adapter.getModel().getPeriodOfValidity().setText("会员包月中");
                                } else if (memberType == 5) {
                                    // memberType 5 computes the days the same way as types 1 and
                                    // 2.
                                    double days = (Double.parseDouble(endTime) * 1000 - System.currentTimeMillis()) / (1000 * 3600 * 24);
                                    BigDecimal daysBigDecimal = new BigDecimal(days);
                                    // This local time shadows the field, so the field keeps its
                                    // earlier value in this branch.
                                    long time = daysBigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).longValue();


                                    //需要判断是否即将过期
                                    if (time <= 7) {
                                        // Near expiry, the banner is shown and the validity reads
                                        // as the date plus a "due" suffix. Further out, only the
                                        // bare date is shown.
                                        adapter.getModel().getFreeTrialLayout().setVisibility(View.VISIBLE);
                                        adapter.getModel().getFreeTrialTextView().setText("您的VIP会员服务还有" + time + "天到期");
                                        adapter.getModel().getPeriodOfValidity().setVisibility(View.VISIBLE);
                                        adapter.getModel().getPeriodOfValidity().setText(adapter.longToString(Long.parseLong(endTime) * 1000) + "到期");

                                    } else {
                                        adapter.getModel().getFreeTrialLayout().setVisibility(View.GONE);
                                        adapter.getModel().getPeriodOfValidity().setVisibility(View.VISIBLE);
                                        adapter.getModel().getPeriodOfValidity().setText(adapter.longToString(Long.parseLong(endTime) * 1000));
                                    }

                                }
                            }
                        }
                        //异步请求数据
                        vipConfigTask.executeOnExecutor(FULL_TASK_EXECUTOR);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Starts the member-info job; every later step of the page load is chained from its
            // onComplete.
            vipMemberIsValidRunner.execute();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the storage request made in onPostExecute. The grid is built from data
        // whether or not the permissions were granted.
        if (requestCode == 1) {
            adapter.initGridView(data);
        }
    }

    private void initListener(final VIPMemberCenterAdapter adapter) {

        // The header's left view closes the screen, and its right text opens a fixed benefits page
        // in WebViewActivity.
        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter.getModel().getHeaderView().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VIPMemberCenterActivity.this, WebViewActivity.class);
                intent.putExtra("intent_web_url", "http://member.example/module/hyqysm.html");
                intent.putExtra("intent_web_title", "权益说明");
                startActivity(intent);
            }
        });
        /**
         * 跳转的链接
         */
        adapter.getModel().getGridView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps are ignored until onPostExecute has called setIsDefault(false) after a
                // successful config parse.
                if (adapter.getIsDefault() == false) {
                    // Positions map directly onto list indices, so a tap at position n needs at
                    // least n + 1 entries in the adapter's list.
                    List<VIPDateBean.DataBean> data = adapter.getGridViewDate();
                    // Levels 2 and above count as VIP; only position 4 passes this flag on.
                    boolean isvip = adapter.getVip() >= 2 ? true : false;//会员等级，2及以上为会员
                    Intent intent = new Intent(VIPMemberCenterActivity.this, WebViewActivity.class);
                    // Turns the cookie header into a query string. For example, cookie "a=1;b=2"
                    // at level 2 gives "?a=1&b=2&vipLevel=2". Only positions 3 and 4 append it to
                    // their link.
                    String cookie = "?" + syncAndroidDeviceManager.getCookie().get("Cookie").replace(";", "&") + "&vipLevel=" + adapter.getVip();
                    //对应tab的跳转
                    switch (position) {
                        // Every entry sends the module link and title plus a "vip" marker;
                        // position 0 adds an "sms" marker as well.
                        case 0:
                            intent.putExtra("intent_web_url", data.get(0).getModulelink());
                            intent.putExtra("intent_web_title", data.get(0).getModuletext());
                            intent.putExtra("sms", "sms");
                            intent.putExtra("vip", "vip");
                            break;
                        case 1:
                            intent.putExtra("intent_web_url", data.get(1).getModulelink());
                            intent.putExtra("intent_web_title", data.get(1).getModuletext());
                            intent.putExtra("vip", "vip");
                            break;
                        case 2:
                            intent.putExtra("intent_web_url", data.get(2).getModulelink());
                            intent.putExtra("intent_web_title", data.get(2).getModuletext());
                            intent.putExtra("vip", "vip");
                            break;
                        case 3:
                        intent.putExtra("intent_web_url", data.get(3).getModulelink() + cookie);
                        intent.putExtra("intent_web_title", data.get(3).getModuletext());
                            intent.putExtra("vip", "vip");
                            break;
                        // Position 4 also passes the VIP flag, the sync account phone number and
                        // the pay id to the web page.
                        case 4:
                            intent.putExtra("intent_web_url", data.get(4).getModulelink() + cookie);
                            intent.putExtra("intent_web_title", data.get(4).getModuletext());
                            intent.putExtra("intent_web_vip_tag", isvip);
                            intent.putExtra("vip", "vip");
                            intent.putExtra("intent_phone_numbers", phoneNum);
                            intent.putExtra("intent_payid", payID);
                            break;
                        // Positions past 4 use the same index for their entry, with no cookie
                        // appended.
                        default:
                            intent.putExtra("intent_web_url", data.get(position).getModulelink());
                            intent.putExtra("intent_web_title", data.get(position).getModuletext());
                            intent.putExtra("vip", "vip");
                            break;
                    }
                    startActivity(intent);
                }
            }
        });

        /**
         * 免费体验
         */
        adapter.getModel().getFreeTrialButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before any validation, so even a rejected tap causes a full reload on the
                // next resume.
                isRefrashView = true;
                // Acts only when the button shows one of three labels. initAllView sets two of
                // them; any other label makes the tap do nothing beyond setting the flag.
                if (TextUtils.equals(adapter.getModel().getFreeTrialButton().getText(), "免费体验") || TextUtils.equals(adapter.getModel().getFreeTrialButton().getText(), "立即订购") || TextUtils.equals(adapter.getModel().getFreeTrialButton().getText(), "立即续订")) {
                    // Checks run in order: a SIM card must be present, then the sync account phone
                    // number must be non-empty, then the carrier check must pass. Each failure
                    // shows a toast and stops.
                    if (!DeviceUtils.isExistPhoneCard(VIPMemberCenterActivity.this)) {
                        Toast.makeText(VIPMemberCenterActivity.this, "未检测到合法的手机卡！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(phoneNum)) {
                        Toast.makeText(VIPMemberCenterActivity.this, "手机号码不能为空！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //快捷订购，判断是否为中国电信用户
                    boolean isDianxin = DeviceUtils.getIsDianxin(phoneNum);
                    // getIsDianxin decides from the phone number alone whether the quick-order
                    // flow is offered.
                    if (isDianxin) {

                        // Replaces any earlier runner in the field without cancelling it; only the
                        // latest one is cancelled in doDestory.
                        vipMemberValidRunner = new Runner<>(new GetVIPMemberIsValidJob() {
                            @Override
                            public void onComplete(Runner.Info info, Object o) {
                                super.onComplete(info, o);
                                // vipMemberOrderIsValid is filled by the base job; when it is null
                                // nothing is shown.
                                if (vipMemberOrderIsValid == null) {
                                    return;
                                }
                                // Given the last condition, the first two always hold, so in
                                // effect the server message is toasted only when the code is "-2".
                                if (!vipMemberOrderIsValid.getCode().equals("0") && !vipMemberOrderIsValid.getCode().equals("-1") && vipMemberOrderIsValid.getCode().equals("-2")) {
                                    toastTool.showMessage(vipMemberOrderIsValid.getMsg());
                                }


                            }
                        });
                        vipMemberValidRunner.execute();
                    } else {
                        // Uses the application context, unlike the toastTool built from this
                        // activity.
                        ToastTool.getToast(getApplicationContext()).showMessage("本服务暂时仅支持中国电信用户");
                        return;

                    }
                }
            }
        });

        //查看活动详情
        adapter.getModel().getHotEventLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until messagesList holds at least one message; only the first
                // message's detail page is opened.
                if (messagesList == null || messagesList.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(VIPMemberCenterActivity.this, WebViewActivity.class);
                intent.putExtra("intent_web_url", messagesList.get(0).getUrlDetail());
                intent.putExtra("intent_web_title", messagesList.get(0).getTitle());
                startActivity(intent);
            }
        });

        //加载更多
        adapter.getModel().getClickLoadMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The load-more control always shows the same "no more events" toast.
                toastTool.showMessage("没有更多活动");

            }
        });

        adapter.getModel().getMemberLevelLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebViewActivity with a "level" marker and a title but no URL extra.
                Intent intent = new Intent(VIPMemberCenterActivity.this, WebViewActivity.class);
                intent.putExtra("level", "level");
                intent.putExtra("intent_web_title", "会员等级变更");
                startActivity(intent);
            }
        });
    }

    /***
     * 时间戳转字符串
     */

    public String longToString(long l) {
        // Treats its argument as epoch milliseconds, so a seconds value must be multiplied by 1000
        // first.
        Date date = new Date(l);
        // A new formatter is made per call, using the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String CurrentTime = sdf.format(date);
        return CurrentTime;
    }

    @Override
    protected void doDestory(VIPMemberCenterAdapter adapter) {
        super.doDestory(adapter);
        // Only the order-validity job is cancelled, and only while it is running. The field is
        // then cleared so it holds no reference after destroy.
        if (vipMemberValidRunner != null) {
            if (vipMemberValidRunner.getStatus() == Runner.Status.RUNNING) {
                vipMemberValidRunner.cancel();
            }
            vipMemberValidRunner = null;
        }
    }
}
