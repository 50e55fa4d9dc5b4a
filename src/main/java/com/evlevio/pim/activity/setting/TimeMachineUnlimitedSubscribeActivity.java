/*
 * Shows the unlimited time-machine recovery membership screen and places the membership order when
 * its subscribe button is tapped. A tap passes through a static re-entry flag, then a login check,
 * a SIM check and a carrier check on the stored phone number. getOrderInfos then starts a Runner
 * whose background step calls getinfos. getinfos resolves the platform environment through
 * getGetConfig, using the saved one or fetching and saving a new one, and posts a
 * MemberOrderRequest to its subscribe URL. The Runner's onComplete reads the response code and
 * either opens the steps screen or shows an error.
 */
package com.evlevio.pim.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.api.CommandAdapter;
import com.evlevio.pim.core.api.GetConfigCommand;
import com.evlevio.pim.core.api.QueryClientVersionCommandsMy;
import com.evlevio.pim.core.manager.GetconfigUrlManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.manager.UnlimitedRecoveryManager;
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
import com.evlevio.pim.ui.adapter.setting.TimeMachineUnlimitedSubscribeViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

import dalvavex.proto.message.GetConfigProto;
import dalvavex.proto.message.GetMemberInfoProto;
import dalvavex.proto.message.OrderMemberProto;

public class TimeMachineUnlimitedSubscribeActivity extends ActivityView<TimeMachineUnlimitedSubscribeViewAdapter> {

    /**
     * The managers come from the CoreManagerFactory singleton when the activity object is
     * constructed. The HTTP template factory is created per activity and serves both the order
     * request and the config request.
     */
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    private UnlimitedRecoveryManager unlimitedRecoveryManager = CoreManagerFactory.getInstance()
            .getUnlimitedRecoveryManager();
    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();
    private HttpTemplateFactory httpTemplateFactory = new DefaultHttpTemplateFactory();
    /**
     * The flag is static, so it is shared by every instance of this activity. It is false while an
     * order attempt is in progress and blocks further taps until something sets it back to true.
     */
    private static Boolean isFirst = true;
    private Runner vipMemberValidRunner;

    /**
     * The phone number is read once, at construction and before doCreate. Later account changes
     * are not seen by this instance. The same number goes into the carrier check and into the
     * PayOrder phone field.
     */
    String phoneNum=preferenceKeyManager.getAccountSettings().syncAccount().get().tag5.toString();
    private String PUserid;
    private String appid;
    private String sign;
    /**
     * The order number is sent as an empty string, and no shown code assigns it again.
     */
    private String orderNo = "";
    String payID="90216468";
    /**
     * The price is sent as a string and matches the monthly fee given in the notes text.
     */
    private String price="5";

    @Override
    protected TimeMachineUnlimitedSubscribeViewAdapter initializeAdapter() {
        // The adapter gets this activity and a null second argument. The view model it exposes
        // through getModel is used by initView and setupListner.
        return new TimeMachineUnlimitedSubscribeViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, TimeMachineUnlimitedSubscribeViewAdapter adapter) {
        // setup runs before initView and setupListner, which both reach views through
        // adapter.getModel().
        adapter.setup();
        Theme theme = new Theme();
        adapter.setTheme(theme);
        initView(adapter);
        setupListner(adapter);
    }

    @Override
    protected void doResume(TimeMachineUnlimitedSubscribeViewAdapter adapter) {
        super.doResume(adapter);
        // Resetting the flag on every resume means that coming back to this screen re-enables the
        // subscribe button. This holds even when an earlier attempt left the flag false.
        isFirst = true;
    }

    private void initView(TimeMachineUnlimitedSubscribeViewAdapter adapter) {
        UnlimitedMembershipOpened();
        // The notes are HTML with line breaks and one anchor, so Html.fromHtml is needed to render
        // them as styled text.
        adapter.getModel().getTvUnlimitedNotes().setText(Html.fromHtml("-云端无限次时光倒流服务依托号簿助手的通讯录自动上传和云存储服务实现，可无限记录用户云端通讯录修改的历史版本;" +
                "开通此服务后，客户端将手机通讯录的变化即时上传到云端，并记录所有联系人变化的历史版本。<br>-用户可登录" +
                "<a href='http://pim.example'>号簿助手官网</a>，查看所有通讯录历史版本，并在需要时选择还原。<br>-本服务为号簿助手VIP" +
                "会员专属权益（仅向中国电信用户开放），需开通VIP会员后方可使用，会员费：5元/月。"));
        // Without LinkMovementMethod the anchor in the notes would be drawn but would not respond
        // to taps.
        adapter.getModel().getTvUnlimitedNotes().setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupListner(TimeMachineUnlimitedSubscribeViewAdapter adapter) {

        adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TimeMachineUnlimitedSubscribeActivity.this.finish();
            }

        });
        // The subscribe handler lets only one attempt run at a time. The flag is cleared at the
        // start and set back to true on each path that ends here; on the order path it is set back
        // by the Runner's onComplete.
        adapter.getModel().getBtUnlimitedRecoverSubscribe().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any exception thrown by these checks or by starting the order is caught and
                // dropped, so the tap then has no visible effect.
                try{
                    // A second tap while an attempt is still running returns at once. For example,
                    // a double tap sends only one order request.
                    if (!isFirst) {
                        return ;
                    }
                    isFirst = false;

                    // When no account is logged in, the login dialog is shown and the flag is
                    // restored right away, because no request was started.
                    if (needLogin()) {
                        createLoginAccountDialog();
                        isFirst=true;
                    } else {
                        if (hasSimCard()) {
                            // The carrier check uses the phone number stored on the sync account,
                            // not the number read from the SIM.
                            boolean isDianxin = DeviceUtils.getIsDianxin(phoneNum);
                            if (!isDianxin) {
                                ToastTool.getToast(getApplicationContext()).showMessage("本服务暂时仅支持中国电信用户");
                                isFirst=true;
                            } else {
                                // The flag stays false here and is reset only when the order
                                // Runner completes.
                                getOrderInfos();
                            }
                        } else {
                            ToastTool.getToast(getApplicationContext()).showMessage("请确认sim卡是否插入或者sim卡暂时不可用！");
                        }
                    }
                }catch(Exception e){

                }

            }
        });
    }

    /**
     * Delegates to DeviceUtils with the application context. The result gates the carrier check
     * and the order.
     */
    public boolean hasSimCard() {
        return DeviceUtils.isExistPhoneCard(this.getApplicationContext());
    }

    /**
     * Returns true when there is no sync account, or when its key is blank by StringUtils.isBlank.
     * Otherwise it returns false.
     */
    private boolean needLogin() {
        if (preferenceKeyManager.getAccountSettings().syncAccount().get() == null) {
            return true;
        }
        if (StringUtils.isBlank(preferenceKeyManager.getAccountSettings().syncAccount().get().key)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a two-button message dialog. The positive button logs the user out and sends them to
     * security-code login, and the negative button only closes the dialog.
     */
    protected void createLoginAccountDialog() {
        DialogFactory.createMessageDialog(this, 0, "登录天翼帐号", this.getResources()
                .getString(R.string.login_account_dialog_message), "立即登录", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The stored account is cleared before ACCOUNT_CHANGED is broadcast, so
                        // listeners that react to the event already see no account.
                        preferenceKeyManager.getAccountSettings().syncAccount().set(null);
                        CoreManagerFactory.getInstance().getPimNotifyManager()
                                .changed(Notify.Event.ACCOUNT_CHANGED, null);
                        startActivity(new Intent(TimeMachineUnlimitedSubscribeActivity.this,
                                SecurityCodeLoginActivity.class));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void UnlimitedMembershipOpened() {

    }


    /**
     * Starts a Runner with three steps. run performs the network work through getinfos and keeps
     * the response in infos; onComplete then acts on that response; prepare does nothing.
     */
    private void getOrderInfos() {
        new Runner<Object> (
                new BackgroundJob<Object> () {
                    // Holds the response between the background run step and onComplete. It is the
                    // only state shared by the two steps.
                    private SyncResponse<OrderMemberProto.MemberOrderResponse> infos;

                    @Override
                    public Object run(Runner.Info info) {

                        infos = getinfos();
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object result) {
                        // resCode 0 is the only success case. On success the server's own resMsg
                        // is shown, and any other code shows a fixed failure message instead.
                        int resCode = infos.getBody().getResCode();
                        String resMsg = infos.getBody().getResMsg();
                        infos.getBody().getMemberOrder();

                        // The re-entry flag is restored before the result is handled, so the
                        // button works again after either outcome.
                        isFirst=true;
                        if (resCode == 0) {
                            ToastTool.getToast(TimeMachineUnlimitedSubscribeActivity.this).showMessage(resMsg);
                            // Before the steps screen opens, false is stored in the contact-backup
                            // setting openUnlimitedRecoveryMemberShip.
                            preferenceKeyManager.getContactBackupSetting().openUnlimitedRecoveryMemberShip().set(false);
                            startActivity(new Intent(TimeMachineUnlimitedSubscribeActivity.this, TimeMachineUnlimitedStepsActivity.class));
                            // finish removes this screen, so pressing back from the steps screen
                            // does not return to the subscribe page.
                            finish();
                        } else {
                            ToastTool.getToast(TimeMachineUnlimitedSubscribeActivity.this).showMessage("服务器返回失败");
                        }

                    }

                    @Override
                    public void prepare(Runner.Info info) {
                    }
                }).execute();
    }

    /**
     * Builds a POST packet to the environment's subscribe URL and sends a MemberOrderRequest
     * through QueryClientVersionCommandsMy. The returned SyncResponse gets its body from the
     * adapter's onComplete callback, and the caller reads it through getBody.
     */
    private SyncResponse<OrderMemberProto.MemberOrderResponse> getinfos() {
        final SyncResponse<OrderMemberProto.MemberOrderResponse> syncResponse = new SyncResponse<OrderMemberProto.MemberOrderResponse>();
        // PUserid comes from the account's tag4 and is stored in a field so the adapter's prepare
        // can read it.
        PUserid = preferenceKeyManager.getAccountSettings().syncAccount().get().tag4.toString();
        String tag3 = preferenceKeyManager.getAccountSettings().syncAccount().get().tag3.toString();
        // A blank tag3 falls back to "0". For example, tag3 "12345" gives userid 12345, and a
        // blank tag3 gives 0.
        final int userid = Integer.parseInt(StringUtils.isNotBlank(tag3)?tag3:"0");
        // The environment supplies the subscribe URL, so it must be resolved before the packet is
        // built.
        PlatformConfig getConfig = getGetConfig();
        final Packet packet = new Packet(Packet.MethodType.POST, getConfig.getEnvironment().getGetSubscribeUrl());
        QueryClientVersionCommandsMy queryVersionCmd = new QueryClientVersionCommandsMy(
                httpTemplateFactory.getHttpTemplate(), packet);

        queryVersionCmd.setAdapter(new CommandAdapter<OrderMemberProto.MemberOrderRequest, OrderMemberProto.MemberOrderResponse>() {

            // prepare builds the request body from the order fields on this activity and from the
            // account ids read above.
            @Override
            public OrderMemberProto.MemberOrderRequest prepare() {
                //request
                OrderMemberProto.PayOrder.Builder payOrder = OrderMemberProto.PayOrder.newBuilder();
                // The value returned by build() here is not used. setPayOrder below is given the
                // builder itself, which protobuf builds at that point.
                payOrder.setOrderNo(orderNo)
                        .setPayCode(payID)
                        .setPrice(price)
                        .setPhone(phoneNum).build();

                OrderMemberProto.MemberOrderRequest.Builder request = OrderMemberProto.MemberOrderRequest.newBuilder();
                // The request pairs the PayOrder with both user ids and marks the member type as
                // BUY.
                request.setPayOrder(payOrder).setPuserid(PUserid)
                        .setType(GetMemberInfoProto.MemberType.BUY)
                        .setUserid(userid);

                return request.build();
            }

            @Override
            public void onComplete(byte[] result) {
            }

            // The decoded protobuf response is the one stored as the body. The raw byte[] overload
            // above leaves it untouched.
            @Override
            public void onComplete(OrderMemberProto.MemberOrderResponse response) {
                syncResponse.setBody(response);
            }
        });
        // The command is executed with a null argument. The request body comes from the adapter's
        // prepare.
        queryVersionCmd.execute(null);

        return syncResponse;
    }

    /**
     * Prefers the environment that GetconfigUrlManager has already saved. Only when none is found
     * does it request the configuration and copy each returned URL into a fresh PlatformConfig.
     */
    private PlatformConfig getGetConfig() {
        final PlatformConfig syncSession = new PlatformConfig();

        // getconfigUrlManager is a local that the callback below captures, so that callback can
        // save the environment it fills.
        GetconfigUrlManager getconfigUrlManager = CoreManagerFactory.getInstance().getconfigUrlManager();
        PlatformConfig.Environment findEnvironment = getconfigUrlManager.findEnvironment();
        if (findEnvironment != null) {
            syncSession.setEnvironment(findEnvironment);
        } else {
            GetConfigCommand getConfigCmd = new GetConfigCommand(httpTemplateFactory.getHttpTemplate(),
                    new Packet(Packet.MethodType.GET, "http://sync.pim.example/UabSyncService/uabconfig.uab"));
            getConfigCmd.setAdapter(new CommandAdapter<Object, GetConfigProto.GetConfigResponse>() {

                @Override
                public void onComplete(GetConfigProto.GetConfigResponse result) {
                    // Each URL in the config response is copied into the matching setter. Some
                    // names differ between the two sides; for example, getErrorLogUrl feeds
                    // setBugReportUrl and getAddGetMemberinfoUrlUrl feeds
                    // setUnlimitedRecoveryMemberUrl.
                    syncSession.getEnvironment().setAuthUrl(result.getAuthUrl());
                    syncSession.getEnvironment().setClientReportUrl(result.getClientReportUrl());
                    syncSession.getEnvironment().setGetUserCloudSummaryUrl(result.getGetUserCloudSummaryUrl());
                    syncSession.getEnvironment().setQueryClientVersionUrl(result.getQueryClientVersionUrl());
                    syncSession.getEnvironment().setQueryMobileNoUrl(result.getQueryMobileNoUrl());
                    syncSession.getEnvironment().setGetSplashUrl(result.getGetSplashUrl());
                    syncSession.getEnvironment().setGetSysMsgUrl(result.getGetSysMsgUrl());
                    syncSession.getEnvironment().setQueryPublicInfoUrl(result.getQueryPublicInfoUrl());
                    syncSession.getEnvironment().setQueryCommentInfoUrl(result.getQueryCommentsUrl());
                    syncSession.getEnvironment().setNewDeviceSignUrl(result.getNewDeviceSignUrl());
                    syncSession.getEnvironment().setTpnoolUrl(result.getTpnoolUrl());
                    syncSession.getEnvironment().setGetContactAdUrl(result.getGetContactAdUrl());
                    syncSession.getEnvironment().setGetReadAmountUrl(result.getReadAmountUrl());
                    syncSession.getEnvironment().setGetHCodeUrl(result.getGetHcodeUrl());
                    syncSession.getEnvironment().setGetPublicTelephoneUrl(result.getGetPublicTelephoneUrl());
                    syncSession.getEnvironment().setUploadAllEncryptedUrl(result.getUploadAllEncryptedUrl());
                    syncSession.getEnvironment().setDownloadAllEncryptedUrl(result.getDownloadAllEncryptedUrl());
                    syncSession.getEnvironment().setDownloadContactEncryptedUrl(result.getDownloadContactEncryptedUrl());
                    syncSession.getEnvironment().setSyncUploadContactEncryptedUrl(result.getSyncUploadContactEncryptedUrl());
                    syncSession.getEnvironment().setSlowSyncEncryptedUrl(result.getSlowSyncEncryptedUrl());
                    syncSession.getEnvironment().setSyncSmsEncryptedUrl(result.getSyncSmsEncryptedUrl());
                    syncSession.getEnvironment().setUploadSmsEncryptedUrl(result.getUploadSmsEncryptedUrl());
                    syncSession.getEnvironment().setDownloadSmsEncryptedUrl(result.getDownloadSmsEncryptedUrl());
                    syncSession.getEnvironment().setBackupCalllogEncryptedUrl(result.getBackupCalllogEncryptedUrl());
                    syncSession.getEnvironment().setRecoverCalllogEncryptedUrl(result.getRecoverCalllogEncryptedUrl());
                    syncSession.getEnvironment().setGetWebSysUrl(result.getGetWebSysMsgUrl());
                    syncSession.getEnvironment().setBugReportUrl(result.getErrorLogUrl());
                    syncSession.getEnvironment().setContactShareUrl(result.getConatctShareUrl());
                    syncSession.getEnvironment().setMyCardShareUrl(result.getIsopenMycardUrl());
                    syncSession.getEnvironment().setUnlimitedRecoveryMemberUrl(result.getAddGetMemberinfoUrlUrl());
                    syncSession.getEnvironment().setPimPlatformADUrl(result.getCalloffAdUrl());
                    syncSession.getEnvironment().setCuMycardShareUrl(result.getAddupdateMycardUrl());
                    syncSession.getEnvironment().setUploadPortraitUrl(result.getUploadPortraitUrl());
                    syncSession.getEnvironment().setGetMyContactSharedUrl(result.getConatctShareListUrl());
                    syncSession.getEnvironment().setGetDelMyContactShareUrl(result.getDelConatctShareListUrl());
                    syncSession.getEnvironment().setSharedUrl(result.getGetShareUrl());
                    syncSession.getEnvironment().setContactMyCardInfoUrl(result.getGetContactMycardUrl());
                    syncSession.getEnvironment().setGetMemberInfoUrl(result.getGetMemberInfoUrl());
                    syncSession.getEnvironment().setDownloadPortraitUrl(result.getDownloadPortraitUrl());
                    syncSession.getEnvironment().setGetMemberModuleUrl(result.getGetMemberModuleUrl());
                    syncSession.getEnvironment().setGetMyCtpassStatus(result.getGetCtpassStatusUrl());
                    syncSession.getEnvironment().setGetMyCtpassIsSupport(result.getGetCtpassIsSupportUrl());

                    // After the environment is saved, later calls take the findEnvironment branch
                    // and skip the network request.
                    getconfigUrlManager.saveEnvironment(syncSession.getEnvironment());
                }

                @Override
                public Object prepare() {
                    return null;
                }

                @Override
                public void onComplete(byte[] result) {

                }
            });

            // The configuration request is a GET to the fixed config address.
            getConfigCmd.execute(null);
        }
        return syncSession;
    }

    @Override
    protected void doDestory(TimeMachineUnlimitedSubscribeViewAdapter adapter) {
        super.doDestory(adapter);

        // If the Runner is still running it is cancelled, and the reference is then cleared in
        // either case.
        if (this.vipMemberValidRunner != null) {
            if (vipMemberValidRunner.getStatus() == Runner.Status.RUNNING) {
                vipMemberValidRunner.cancel();
            }
            vipMemberValidRunner = null;
        }
    }

}
