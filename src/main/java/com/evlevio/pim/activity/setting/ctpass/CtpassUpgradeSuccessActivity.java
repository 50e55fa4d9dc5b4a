/*
 * Shows the screen reached after installing the CTPass plugin, in one of two layouts chosen by the
 * "ctpass_login_mode" extra. On every resume it binds the CTPass service and sets up views. Mode 2
 * shows a login button; any other mode shows a waiting text, runs CheckCtpassCapInstalledJob once
 * the service connects, and finishes after five seconds. The login button registers
 * serviceCallBack on a background Runner and asks the service to connect. serviceCallBack builds
 * fast-auth params and requests a mixed token, and mixTokenCallBack puts a 200 result into those
 * params and launches fast login.
 */
package com.evlevio.pim.activity.setting.ctpass;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import cn.com.chinatelecom.ctpass.aidl.AIDLCallback;
import cn.com.chinatelecom.ctpass.aidl.ServiceAIDL;
import cn.com.chinatelecom.ctpass.aidl.UDunCallback;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.setting.AccountLoginActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CTPassManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncDataManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.CheckCtpassCapInstalledJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncParams;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.contact.SyncMetadata;
import com.evlevio.pim.foundation.lang.utils.ClickUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.manager.SyncLauncher;
import com.evlevio.pim.ui.adapter.setting.ctpass.CtpassUpgradeSuccessViewAdapter;
import com.evlevio.pim.ui.view.dialog.DialogFactory;

/**
 * 安装天翼盾后提示登录成功列表
 */
public class CtpassUpgradeSuccessActivity extends ActivityView<CtpassUpgradeSuccessViewAdapter> {


    private ToastTool toastTool;
    private CtpassUpgradeSuccessViewAdapter activityAdapter;
    private SyncDataManager syncDataManager = CoreManagerFactory.getInstance().getSyncDataManager();
    private Dialog loadingDialog;
    private Dialog channelConnectDialog;
    private SyncLauncher syncLauncher = new SyncLauncher(this);
    private ServiceAIDL mCTPassAIDLService;
    private CTPassManager ctPassManager = CoreManagerFactory.getInstance().getCTPassManager();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Read from the "ctpass_login_mode" extra with default 0; only the value 2 selects the login
     * layout, so for example 0 or 1 both get the waiting layout.
     */
    private int mode = 0;
    /**
     * Built in serviceCallBack and completed in mixTokenCallBack, so the SeqId and random sent
     * with the token request are the ones used for fast login.
     */
    SyncParams params;

    private Log logger = Log.build(CtpassUpgradeSuccessActivity.class);

    @Override
    protected CtpassUpgradeSuccessViewAdapter initializeAdapter() {
        return new CtpassUpgradeSuccessViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState,CtpassUpgradeSuccessViewAdapter activityAdapter) {
        activityAdapter.setup();
        activityAdapter.setTheme(new Theme());
        this.activityAdapter = activityAdapter;
        toastTool = ToastTool.getToast(activityAdapter.getActivity());
        mode = getIntent().getIntExtra("ctpass_login_mode", 0);

        // Both dialogs are created once and reused; channelConnectDialog is shown on login click
        // and dismissed by mixTokenCallBack or when no service is bound.
        loadingDialog = DialogFactory.createLoadingDialog(activityAdapter.getActivity(), "正在检查卡应用...");
        channelConnectDialog = DialogFactory.createLoadingDialog(activityAdapter.getActivity(), "正在建立机卡通道...");
    }

    @Override
    protected void doResume(CtpassUpgradeSuccessViewAdapter adapter) {
        super.doResume(adapter);
        // Binds again on every resume; getCTPassService first unbinds when an interface is already
        // held.
        getCTPassService();
        setupViews();
    }


    @Override
    protected void doDestory(CtpassUpgradeSuccessViewAdapter adapter) {
        super.doDestory(adapter);
        // Releases the binding made by getCTPassService.
        unbindService(mServiceConnection);
    }

    /**
     * activity 中的View均在此方法初始化
     */
    private void setupViews() {

        // When the plugin check fails, the user is sent to CtpassUpgradeActivity and this screen
        // is finished.
        if(!ctPassManager.checkPlugin(CtpassUpgradeSuccessActivity.this)) {
            toastTool.showMessage("未检测到CTPass插件！");
            startActivity(new Intent(activityAdapter.getActivity(), CtpassUpgradeActivity.class));
            finish();
        }
        // Mode 2 enables the login button and shows the login texts.
        if(mode == 2) {
            activityAdapter.getModel().getCtpassLogo().setImageDrawable(getResources().getDrawable(R.drawable.icon_upgrade_ctpass2));
            activityAdapter.getModel().getHeaderView().setMiddleView("登录到天翼帐号");
            activityAdapter.getModel().getLoginBtn().setEnabled(true);
            activityAdapter.getModel().getSuccessText().setText("安全认证登录");
            activityAdapter.getModel().getSuccessText().setVisibility(View.VISIBLE);
            activityAdapter.getModel().getDisplayText().setText(getResources().getString(R.string.ctpass_direct_login));
        }else {
            activityAdapter.getModel().getCtpassLogo().setImageDrawable(getResources().getDrawable(R.drawable.icon_upgrade_ctpass));
            activityAdapter.getModel().getLoginBtn().setVisibility(View.GONE);
            activityAdapter.getModel().getSuccessText().setVisibility(View.GONE);
            activityAdapter.getModel().getDisplayText().setText(getResources().getString(R.string.ctpass_upgrade_waiting));
            // A fresh bind here makes onServiceConnected run the CAP check job, because the mode
            // is not 2.
            getCTPassService();
            //五秒后关闭等待界面
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },5000);
        }

        //左方按钮点击事件
        activityAdapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 点击发起快速登录
        activityAdapter.getModel().getLoginBtn().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toastTool.showMessage("发起一键登录");
                //防止快速点击
                if(ClickUtils.isFastClick()) {
                    return ;
                }
                // The button stays disabled until the background job's onComplete enables it
                // again.
                activityAdapter.getModel().getLoginBtn().setEnabled(false);
                channelConnectDialog.show();

                new Runner<Object>(new BackgroundJob() {
                    @Override
                    public void prepare(Runner.Info info) {

                    }

                    @Override
                    public Object run(Runner.Info info) {
                        try {
                            // Read once into a local; if no service has connected yet, the dialog
                            // is dismissed and the job ends without any remote call.
                            final ServiceAIDL service = mCTPassAIDLService;
                            if (service == null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        channelConnectDialog.dismiss();
                                    }
                                });
                                return null;
                            }
                            // Registering before connecting lets the connect result reach
                            // serviceCallBack, which continues the login.
                            service.registerCallback(serviceCallBack);
                            service.connectCTPassService();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Object obj) {
                        // 重置按钮
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activityAdapter.getModel().getLoginBtn().setEnabled(true);
                            }
                        });
                    }
                }).execute();
            }
        });

        //點擊帳號登錄文字點擊事件
        activityAdapter.getModel().getAccountLoginText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CtpassUpgradeSuccessActivity.this, AccountLoginActivity.class);
                // Opens account login with the not_use_ctpass extra set to true and closes this
                // screen.
                intent.putExtra("not_use_ctpass", true);
                startActivity(intent);
                finish();
            }
        });
    }


    ServiceConnection mServiceConnection = new ServiceConnection() {

        //和服务的连接已经断开
        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.debug("####CTPass onServiceDisconnected");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.debug("####CTPass onServiceConnected");
            mCTPassAIDLService = ServiceAIDL.Stub.asInterface(service);
            // Only non-login modes run the CAP check; in mode 2 the interface is just stored for
            // the login button.
            if(!(mode == 2)) {
                new Runner<Object>(new CheckCtpassCapInstalledJob(CtpassUpgradeSuccessActivity.this, mCTPassAIDLService)).execute();
            }
        }
    };


    /**
     * 开启服务
     */
    private void getCTPassService() {
        // An earlier binding is released only when an interface has been received;
        // mCTPassAIDLService is not cleared here, so every later call unbinds first.
        if(mServiceConnection != null && mCTPassAIDLService != null) {
            unbindService(mServiceConnection);
        }
        try {
            Intent intent = new Intent();
            intent.setAction("cn.com.chinatelecom.ctpass.service");
            // Targets the service by action and package, not by an explicit component class.
            intent.setPackage("cn.com.chinatelecom.ctpass");
            startService(intent);
            bindService(intent, mServiceConnection,
                    Context.BIND_AUTO_CREATE);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    // CTPass服务回调
    private AIDLCallback.Stub serviceCallBack =  new AIDLCallback.Stub() {

        @Override
        public void connectCTPassServiceCallBack(String resultStr) throws RemoteException {

                // Fresh fast-auth params on each connect; their SeqId and random are sent with the
                // token request and kept in params for mixTokenCallBack.
                params = syncDataManager.buildFastAuthParams();
                logger.debug("####CTPass MixAuth params: SeqId==%s,random==%s", params.getSeqId(), params.getRandom());
                // The result of this request arrives in mixTokenCallBack.
                mCTPassAIDLService.getMixedTokenM("YOUR_CTPASS_APP_ID", params.getSeqId(), params.getRandom(), "0", mixTokenCallBack);

        }
    };

    /**
     * 统一认证回调
     */
    private UDunCallback mixTokenCallBack = new UDunCallback.Stub() {
        @Override
        public void callBack(final int resultCode, String resultStr, boolean encrypted, final String resultDesc) throws RemoteException {
            // The encrypted flag is only logged; resultDesc is used as received either way.
            if (encrypted) {
                logger.debug("isEncrypted!");
            }
            //关闭弹出框
            logger.debug("resultCode==%d", resultCode);
            // The dialog is dismissed for every result code, posted to the UI thread because this
            // callback comes from the remote service.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    channelConnectDialog.dismiss();
                }
            });

            // On 200, resultDesc is stored with setS into the params built in serviceCallBack, and
            // fast login starts with CTPASS_AUTH_COM.
            if(resultCode == 200) {
                params.setS(resultDesc);
                logger.debug("SeqId==%s,random==%s", params.getSeqId(), params.getRandom());
                syncLauncher.launchFastLogin(SyncMetadata.SyncType.CTPASS_AUTH_COM, params, false);
            }else {
                // Any code other than 200, for example 500, only shows a toast with the code and
                // description.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toastTool.showMessage("登录失败！resultCode:" + resultCode + ",resultDesc:" + resultDesc);
                    }
                });

            }

        }
    };

}
