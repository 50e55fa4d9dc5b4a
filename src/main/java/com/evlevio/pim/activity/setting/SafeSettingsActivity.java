/*
 * Shows a security settings screen whose single toggle mirrors a verification flag stored in
 * preferences and set from server member data. On resume with a network, a background Runner calls
 * getVipMemberFirst. That method fetches member info, stores the flag and posts the matching
 * button image to the UI thread. Offline, the image is drawn from the stored flag alone. Both
 * paths then show a login dialog when no usable account is stored. getinfos and getGetConfig build
 * protobuf requests against endpoint URLs taken from a cached or freshly fetched platform
 * configuration.
 */
package com.evlevio.pim.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.api.CommandAdapter;
import com.evlevio.pim.core.api.GetConfigCommand;
import com.evlevio.pim.core.api.QueryClientVersionCommandsMy;
import com.evlevio.pim.core.manager.GetconfigUrlManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.model.PlatformConfig;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Packet;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.HttpTemplateFactory;
import com.evlevio.pim.foundation.lang.net.impl.DefaultHttpTemplateFactory;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityCodeLoginActivity;
import com.evlevio.pim.ui.adapter.setting.SafeSettingsViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.message.GetConfigProto;
import dalvavex.proto.message.GetMemberInfoProto;
import dalvavex.proto.message.OrderMemberProto;

public class SafeSettingsActivity extends ActivityView<SafeSettingsViewAdapter> {

    /**
     * Managers come from the CoreManagerFactory singleton while the instance is constructed, so
     * field initialisers run before any lifecycle hook; the preference manager must be assigned
     * before phoneNum below reads it.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private SafeSettingsViewAdapter adapter;
    /**
     * Only touched in doDestory, which cancels it if it is still running.
     */
    private Runner vipMemberValidRunner;
    private ToastTool toastTool;

    /**
     * Computed once when the activity object is built: null when no account is stored, otherwise
     * the account's tag5 as text. It is not refreshed if an account is stored later while this
     * instance is alive. getinfos copies it into the pay order's phone field.
     */
    String phoneNum=preferenceKeyManager.getAccountSettings().syncAccount().get()==null ? null : preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();

    private HttpTemplateFactory httpTemplateFactory = new DefaultHttpTemplateFactory();

    /**
     * Assigned by getinfos from the stored account's tag4 right before the command is created, so
     * the request-building callback reads the current value.
     */
    private String PUserid;
    /**
     * Fixed pay code copied into every pay order built by getinfos.
     */
    String payID="90216468";
    private String orderNo;

    private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
    private Boolean openSuccess = false;

    private final String APP_ID = "appid";
    private final String SEQID = "seqid";
    private final String RANDOM = "random";
    private final String USERID = "userid";
    private final String SIGNATURE = "signature";
    /**
     * Fixed price string sent in the pay order alongside the pay code.
     */
    private String price = "5";
    private boolean isorder = true;
    private boolean CtPassisOpen = false;



    @Override
    protected SafeSettingsViewAdapter initializeAdapter() {

        // Builds the toast helper bound to this activity while the base class asks for the
        // adapter.
        toastTool = ToastTool.getToast(SafeSettingsActivity.this);;
        return new SafeSettingsViewAdapter(SafeSettingsActivity.this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, final SafeSettingsViewAdapter adapter) {

        // The adapter is set up before the theme is applied and listeners are attached, since
        // setupListener reads header and toggle views from its model.
        adapter.setup();
        // Kept in a field so getVipMemberFirst, which runs on a background thread, can reach the
        // toggle button through runOnUiThread.
        SafeSettingsActivity.this.adapter = adapter;
        adapter.setTheme(new Theme());
        setupListener(adapter.getModel());
    }


    @Override
    protected void doResume(SafeSettingsViewAdapter adapter) {
        super.doResume(adapter);
        // Alpha 255 is the maximum, so the header background is forced fully opaque each time the
        // screen comes back.
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        // Online, both the toggle image and the stored flag are rebuilt from the server's answer.
        // Offline, the previously stored flag alone decides the image.
        if(DeviceUtils.networkIsConnected(this)){
            new Runner<>(new BackgroundJob<Object>() {
                private boolean isVip;

                @Override
                public Object run(Runner.Info info) {
                    // Runs off the UI thread, so the blocking member-info request in
                    // getVipMemberFirst does not stall the screen. What matters is its side
                    // effects on the stored flag and the button image, not the returned value.
                    isVip = getVipMemberFirst();
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object o) {
                    // The login check runs only after the member-info fetch has finished, so the
                    // dialog follows the button update.
                    if(needLogin()){
                        createLoginAccountDialog();
                    }
                }

                @Override
                public void prepare(Runner.Info info) {
                }
            }).execute();

        }else{
            // A stored false shows the closed image and true shows the open image, matching what
            // getVipMemberFirst would have set online.
            if (!preferenceKeyManager.getSafeSetting().uimVerify().get()) {
                adapter.getModel().getSafeSettingBtn().setImageResource(R.drawable.ic_call_details_black_close);
            }else {
                adapter.getModel().getSafeSettingBtn().setImageResource(R.drawable.ic_call_details_black_open);
            }
            if(needLogin()){
                createLoginAccountDialog();

            }
        }
    }

    private void setupListener(final SafeSettingsViewAdapter.SafeSetModel model) {
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SafeSettingsActivity.this.finish();
            }
        });
        model.getSafeSetting().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the tap only shows a "check network" toast and leaves the flag
                // unchanged.
                if(!DeviceUtils.networkIsConnected(SafeSettingsActivity.this)){
                    ToastTool.getToast(SafeSettingsActivity.this).showMessage("请检查网络");
                    return;
                }
                // The tap only ever switches an enabled flag off, storing false and showing the
                // closed image. Tapping while it is already off does nothing here; only
                // getVipMemberFirst can turn it on.
                if (preferenceKeyManager.getSafeSetting().uimVerify().get()){
                    model.getSafeSettingBtn().setImageResource(R.drawable.ic_call_details_black_close);
                    preferenceKeyManager.getSafeSetting().uimVerify().set(false);
                }
            }
        });

    }

    /**
     * Login is needed when no account is stored or its key is blank per StringUtils.isBlank. For
     * example, an account whose key is "" or only spaces returns true, and one with a non-blank
     * key returns false.
     */
    private boolean needLogin(){
        if(preferenceKeyManager.getAccountSettings().syncAccount().get()==null){
            return true;
        }else{
            if (StringUtils.isBlank(preferenceKeyManager.getAccountSettings().syncAccount().get().key)){
                return true;
            }
        }
        return false;
    }


    /**
     * Sends a member BUY order through QueryClientVersionCommandsMy. The returned SyncResponse
     * gets a body only when the typed onComplete callback receives a parsed response; otherwise
     * the body stays unset.
     */
    private SyncResponse<OrderMemberProto.MemberOrderResponse> getinfos() {


        final SyncResponse<OrderMemberProto.MemberOrderResponse> syncResponse = new SyncResponse<>();

        // Reads the stored account directly, so a stored account is a precondition; tag4 becomes
        // the provider user id in the request.
        PUserid = preferenceKeyManager.getAccountSettings().syncAccount()
                .get().tag4.toString();

        String temp = preferenceKeyManager.getAccountSettings().syncAccount()
                .get().tag3.toString();

        // A blank tag3 becomes "0", so the numeric user id defaults to 0. A non-numeric tag3 such
        // as "abc" makes Integer.parseInt throw NumberFormatException.
        if (!StringUtils.isNotBlank(temp)){
            temp = "0";
        }

        int id = Integer.parseInt(temp);

        // The endpoint is the subscribe URL from getGetConfig's environment, whether cached or
        // just fetched.
        PlatformConfig getConfig=getGetConfig();
        Packet packet = new Packet(Packet.MethodType.POST, getConfig.getEnvironment().getGetSubscribeUrl());

        QueryClientVersionCommandsMy command = new QueryClientVersionCommandsMy(httpTemplateFactory.getHttpTemplate(), packet);
        command.setAdapter(new CommandAdapter<OrderMemberProto.MemberOrderRequest, OrderMemberProto.MemberOrderResponse>() {
            @Override
            public OrderMemberProto.MemberOrderRequest prepare() {


                // The pay order combines orderNo, the fixed pay code, the fixed price "5" and the
                // phoneNum captured at construction.
                OrderMemberProto.PayOrder.Builder payorder = OrderMemberProto.PayOrder.newBuilder();

                OrderMemberProto.PayOrder par = payorder
                        .setOrderNo(orderNo)
                        .setPayCode(payID)
                        .setPrice(price)
                        .setPhone(phoneNum)
                        .build();



                // Wraps the pay order with the provider user id, the BUY member type and the
                // parsed numeric id.
                OrderMemberProto.MemberOrderRequest.Builder builder = OrderMemberProto.MemberOrderRequest.newBuilder();
                OrderMemberProto.MemberOrderRequest mor = 	builder
                        .setPayOrder(par)
                        .setPuserid(PUserid)
                        .setType(GetMemberInfoProto.MemberType.BUY)
                        .setUserid(id)
                        .build();


                return mor;
            }

            // The raw-bytes callback is ignored; only the parsed response reaches the
            // SyncResponse.
            @Override
            public void onComplete(byte[] bytes) {


            }

            @Override
            public void onComplete(OrderMemberProto.MemberOrderResponse memberOrderResponse) {

                syncResponse.setBody(memberOrderResponse);
            }
        });
        // The null argument is passed to execute; the request body comes from the adapter's
        // prepare callback.
        command.execute(null);

        return syncResponse;

    }


    /**
     * The positive button drops the stored account, announces ACCOUNT_CHANGED and opens
     * SecurityCodeLoginActivity. The negative button closes this screen.
     */
    protected void createLoginAccountDialog() {
        DialogFactory.createMessageDialog(this, 0, "登录天翼帐号",
                getResources().getString(R.string.login_account_dialog_message),
                "立即登录", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Once the account is cleared, needLogin stays true until the login flow
                        // stores a new account.
                        preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                        // ACCOUNT_CHANGED is announced with a null payload before the login screen
                        // starts, so other listeners learn the account is gone.
                        CoreManagerFactory.getInstance().getPimNotifyManager().changed(Notify.Event.ACCOUNT_CHANGED, null);
                        SafeSettingsActivity.this.startActivity(new Intent(SafeSettingsActivity.this, SecurityCodeLoginActivity.class));
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining to log in finishes the activity, so the settings screen is not
                        // left open without an account.
                        SafeSettingsActivity.this.finish();
                    }
                })
                .show();
    }



    /*
	 * 获取getconfig的值
	 */
    private PlatformConfig getGetConfig() {

        // A fresh config is built on each call; its environment comes either from the cache or
        // from the fetch callback below.
        final PlatformConfig syncSession = new PlatformConfig();

        GetconfigUrlManager gcm = CoreManagerFactory.getInstance().getconfigUrlManager();
        // A cached environment skips the network request entirely.
        PlatformConfig.Environment environment = gcm.findEnvironment();

        // With no cached environment, the GET configuration fetch below runs and its callback
        // fills the environment.
        if(environment != null){
            syncSession.setEnvironment(environment);
        }else{
            // The command is a GET and needs no request body, so prepare returns null.
            GetConfigCommand command = new GetConfigCommand(httpTemplateFactory.getHttpTemplate(),
                    new Packet(Packet.MethodType.GET, "http://sync.example/UabSyncService/uabconfig.uab"));
            command.setAdapter(new CommandAdapter<Object, GetConfigProto.GetConfigResponse>() {

                @Override
                public Object prepare() {
                    return null;
                }

                @Override
                public void onComplete(byte[] bytes) {
                }

                @Override
                public void onComplete(GetConfigProto.GetConfigResponse getConfigResponse) {
                    // Each URL in the response is copied into the environment under the matching
                    // setter. Some names differ between the two sides, such as getErrorLogUrl
                    // going to setBugReportUrl.
                    syncSession.getEnvironment().setAuthUrl(getConfigResponse.getAuthUrl());
                    syncSession.getEnvironment().setClientReportUrl(getConfigResponse.getClientReportUrl());
                    syncSession.getEnvironment().setGetUserCloudSummaryUrl(getConfigResponse.getGetUserCloudSummaryUrl());
                    syncSession.getEnvironment().setQueryClientVersionUrl(getConfigResponse.getQueryClientVersionUrl());
                    syncSession.getEnvironment().setQueryMobileNoUrl(getConfigResponse.getQueryMobileNoUrl());
                    syncSession.getEnvironment().setGetSplashUrl(getConfigResponse.getGetSplashUrl());
                    syncSession.getEnvironment().setGetSysMsgUrl(getConfigResponse.getGetSysMsgUrl());
                    syncSession.getEnvironment().setQueryPublicInfoUrl(getConfigResponse.getQueryPublicInfoUrl());
                    syncSession.getEnvironment().setQueryCommentInfoUrl(getConfigResponse.getQueryCommentsUrl());
                    syncSession.getEnvironment().setNewDeviceSignUrl(getConfigResponse.getNewDeviceSignUrl());
                    syncSession.getEnvironment().setTpnoolUrl(getConfigResponse.getTpnoolUrl());
                    syncSession.getEnvironment().setGetContactAdUrl(getConfigResponse.getGetContactAdUrl());   //插屏广告
                    syncSession.getEnvironment().setGetReadAmountUrl(getConfigResponse.getReadAmountUrl());   //文章内页广告
                    syncSession.getEnvironment().setGetHCodeUrl(getConfigResponse.getGetHcodeUrl());   //Hcode
                    syncSession.getEnvironment().setGetPublicTelephoneUrl(getConfigResponse.getGetPublicTelephoneUrl());   //号码库
                    syncSession.getEnvironment().setUploadAllEncryptedUrl(getConfigResponse.getUploadAllEncryptedUrl());   //备份联系人
                    syncSession.getEnvironment().setDownloadAllEncryptedUrl(getConfigResponse.getDownloadAllEncryptedUrl());   //恢复联系人
                    syncSession.getEnvironment().setDownloadContactEncryptedUrl(getConfigResponse.getDownloadContactEncryptedUrl());   //恢复部分联系人
                    syncSession.getEnvironment().setSyncUploadContactEncryptedUrl(getConfigResponse.getSyncUploadContactEncryptedUrl());   //同步部分联系人
                    syncSession.getEnvironment().setSlowSyncEncryptedUrl(getConfigResponse.getSlowSyncEncryptedUrl());   //首次同步联系人
                    syncSession.getEnvironment().setSyncSmsEncryptedUrl(getConfigResponse.getSyncSmsEncryptedUrl());   //同步短信
                    syncSession.getEnvironment().setUploadSmsEncryptedUrl(getConfigResponse.getUploadSmsEncryptedUrl());   //备份短信
                    syncSession.getEnvironment().setDownloadSmsEncryptedUrl(getConfigResponse.getDownloadSmsEncryptedUrl());   //恢复短信
                    syncSession.getEnvironment().setBackupCalllogEncryptedUrl(getConfigResponse.getBackupCalllogEncryptedUrl());   //同步通话记录
                    syncSession.getEnvironment().setRecoverCalllogEncryptedUrl(getConfigResponse.getRecoverCalllogEncryptedUrl());   //恢复通话记录
                    syncSession.getEnvironment().setGetWebSysUrl(getConfigResponse.getGetWebSysMsgUrl());   //获取web消息
                    syncSession.getEnvironment().setBugReportUrl(getConfigResponse.getErrorLogUrl());   //bugreport
                    syncSession.getEnvironment().setContactShareUrl(getConfigResponse.getConatctShareUrl());   //多人分享
                    syncSession.getEnvironment().setMyCardShareUrl(getConfigResponse.getIsopenMycardUrl());   //是否显示共享联系URL
                    syncSession.getEnvironment().setUnlimitedRecoveryMemberUrl(getConfigResponse.getAddGetMemberinfoUrlUrl());   //获取获取开通不限条恢复URL
                    syncSession.getEnvironment().setPimPlatformADUrl(getConfigResponse.getCalloffAdUrl());   //获取通话记录广告
                    syncSession.getEnvironment().setCuMycardShareUrl(getConfigResponse.getAddupdateMycardUrl());   //名片共享信息新增和修改信息
                    syncSession.getEnvironment().setUploadPortraitUrl(getConfigResponse.getUploadPortraitUrl());   //导入并修改头像URL
                    syncSession.getEnvironment().setGetMyContactSharedUrl(getConfigResponse.getConatctShareListUrl());   //特定来源的共享联系人列表
                    syncSession.getEnvironment().setGetDelMyContactShareUrl(getConfigResponse.getDelConatctShareListUrl());   //删除本地联系人共享信息
                    syncSession.getEnvironment().setSharedUrl(getConfigResponse.getGetShareUrl());   //分享标识URL，发送给朋友
                    syncSession.getEnvironment().setContactMyCardInfoUrl(getConfigResponse.getGetContactMycardUrl());   //联系人名片信息
                    syncSession.getEnvironment().setGetMemberInfoUrl(getConfigResponse.getGetMemberInfoUrl());   //会员信息
                    syncSession.getEnvironment().setDownloadPortraitUrl(getConfigResponse.getDownloadPortraitUrl());   //下载用户头像URL（金币）
                    syncSession.getEnvironment().setGetMemberModuleUrl(getConfigResponse.getGetMemberModuleUrl());   //会员模块
                    // This subscribe URL is the one getinfos posts its member order to.
                    syncSession.getEnvironment().setGetSubscribeUrl(getConfigResponse.getSubscribeUrl());   //获取开通会员Url
                    syncSession.getEnvironment().setGetSimCardStatus(getConfigResponse.getSimCardAuthUrl());   //SIM卡验证
                    syncSession.getEnvironment().setGetMyCtpassStatus(getConfigResponse.getGetCtpassStatusUrl());   //ctpass状态
                    syncSession.getEnvironment().setGetMyCtpassIsSupport(getConfigResponse.getGetCtpassIsSupportUrl());   //是否支持ctpass
                    // The environment is saved once every field is copied, so the next
                    // getGetConfig call returns it from findEnvironment without a request.
                    gcm.saveEnvironment(syncSession.getEnvironment());
                }
            });
            command.execute(null);
        }

        return syncSession;
    }


    /**
     * Returns true only for member level 2. If the fetch throws, the exception is printed and
     * treated as no response. A missing response, body or level counts as level 1, so level 3 or a
     * failed fetch both give false.
     */
    public boolean getVipMember(){
        SyncResponse<GetMemberInfoProto.MemberInfoResponse> response = null;
        try {
            response = syncAndroidDeviceManager.getMemberInfoResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Level 1 is the fallback used whenever no level can be read.
        int member_level = 1;
        if (response == null || response.getBody() == null || response.getBody().getMemberLevel() == null) {
            member_level = 1;
        } else {
            member_level = response.getBody().getMemberLevel().getNumber();
        }



        return member_level==2;
    }

    /**
     * Uses the same level lookup as getVipMember and adds the SIM-card auth flag. Only level 2
     * with SIM auth true stores true and shows the open image. The other three combinations store
     * false and show the closed image; for example, level 2 with SIM auth false gives false and
     * the closed image.
     */
    public boolean getVipMemberFirst(){
        SyncResponse<GetMemberInfoProto.MemberInfoResponse> response = null;
        try {
            response = syncAndroidDeviceManager.getMemberInfoResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int member_level = 1;
        boolean sim_card_status;
        if (response == null || response.getBody() == null || response.getBody().getMemberLevel() == null) {
            member_level = 1;
        } else {
            member_level = response.getBody().getMemberLevel().getNumber();
        }

        // A missing response or body counts as SIM not authorised, so a failed fetch always ends
        // in the disabled state.
        sim_card_status = (response == null || response.getBody() == null) ? false : response.getBody()
                .getSimCardAuth();

        if (member_level==2){
            if (sim_card_status){
                // Called from the background Runner, so each image change is posted with
                // runOnUiThread. The preference write happens right away on the calling thread,
                // and the image update lands later on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.getModel().getSafeSettingBtn().setImageResource(R.drawable.ic_call_details_black_open);
                    }
                });
                // The stored flag written here is what the offline path of doResume and the
                // toggle's click handler read later.
                preferenceKeyManager.getSafeSetting().uimVerify().set(true);
                return true;
            }else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.getModel().getSafeSettingBtn().setImageResource(R.drawable.ic_call_details_black_close);
                    }
                });
                preferenceKeyManager.getSafeSetting().uimVerify().set(false);
                return  false;
            }
        }else {
            if (sim_card_status){

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.getModel().getSafeSettingBtn().setImageResource(R.drawable.ic_call_details_black_close);
                    }
                });
                preferenceKeyManager.getSafeSetting().uimVerify().set(false);
                return false;
            }else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.getModel().getSafeSettingBtn().setImageResource(R.drawable.ic_call_details_black_close);
                    }
                });

                preferenceKeyManager.getSafeSetting().uimVerify().set(false);
                return  false;
            }
        }



    }


    @Override
    protected void doDestory(SafeSettingsViewAdapter adapter) {
        super.doDestory(adapter);


        if (vipMemberValidRunner != null) {
            // Only a runner still in RUNNING status is cancelled. The reference is cleared either
            // way so the destroyed activity no longer holds it.
            if (vipMemberValidRunner.getStatus() == Runner.Status.RUNNING) {
                vipMemberValidRunner.cancel();
            }
            vipMemberValidRunner = null;
        }

    }

    /**
     * Plain holder nesting a status response, with a result code, a description and a status-info
     * bean of four string statuses. Field names keep their capitalised spelling.
     */
    class MyResult{

        private QueryCTPassStatusResponseBean QueryCTPassStatusResponse;

        public QueryCTPassStatusResponseBean getQueryCTPassStatusResponse() {
            return QueryCTPassStatusResponse;
        }

        public void setQueryCTPassStatusResponse(QueryCTPassStatusResponseBean QueryCTPassStatusResponse) {
            this.QueryCTPassStatusResponse = QueryCTPassStatusResponse;
        }

        /**
         * Carries the integer result code, its text description and the nested status info.
         */
        class QueryCTPassStatusResponseBean {

            private int ResultCode;
            private String ResultDesc;
            private StatusInfoBean StatusInfo;

            public int getResultCode() {
                return ResultCode;
            }

            public void setResultCode(int ResultCode) {
                this.ResultCode = ResultCode;
            }

            public String getResultDesc() {
                return ResultDesc;
            }

            public void setResultDesc(String ResultDesc) {
                this.ResultDesc = ResultDesc;
            }

            public StatusInfoBean getStatusInfo() {
                return StatusInfo;
            }

            public void setStatusInfo(StatusInfoBean StatusInfo) {
                this.StatusInfo = StatusInfo;
            }

            /**
             * Holds four independent status strings with plain getters and setters and no checks.
             */
            class StatusInfoBean {

                private String CTPassStatus;
                private String NativeStatus;
                private String SM2Status;
                private String UDBStatus;

                public String getUDBStatus() {
                    return UDBStatus;
                }

                public void setUDBStatus(String UDBStatus) {
                    this.UDBStatus = UDBStatus;
                }

                public String getCTPassStatus() {
                    return CTPassStatus;
                }

                public void setCTPassStatus(String CTPassStatus) {
                    this.CTPassStatus = CTPassStatus;
                }

                public String getSM2Status() {
                    return SM2Status;
                }

                public void setSM2Status(String SM2Status) {
                    this.SM2Status = SM2Status;
                }

                public String getNativeStatus() {
                    return NativeStatus;
                }

                public void setNativeStatus(String NativeStatus) {
                    this.NativeStatus = NativeStatus;
                }
            }
        }

    }
}
