/*
 * Asks the CTPass AIDL service whether the card applet is installed and reacts in the callback.
 * run picks isCapInstalled2 when the installed CTPass version code is at least 14, and
 * isCapInstalled otherwise. The callback writes the applet-installed preference and, for result
 * "0" or any unrecognised result, starts a DownLoadCtpassCapJob with the same service and "01".
 * prepare and onComplete are empty.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;
import android.os.RemoteException;

import cn.com.chinatelecom.ctpass.aidl.CapAIDLCallback;
import cn.com.chinatelecom.ctpass.aidl.ServiceAIDL;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CTPassManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;

public class CheckCtpassCapInstalledJob implements BackgroundJob {

    private Context context;

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private CTPassManager ctPassManager = CoreManagerFactory.getInstance().getCTPassManager();

    private ServiceAIDL mCTPassAIDLService;

    private Log logger = Log.build(CheckCtpassCapInstalledJob.class);

    /**
     * Incoming calls on a binder stub run on a binder thread, not on the thread that called the
     * service.
     */
    private CapAIDLCallback.Stub mCallback = new CapAIDLCallback.Stub() {

        @Override
        public void opCapCallBack(String result) throws RemoteException {
            logger.debug("####CTPass ============result==============" + result);
            // opCapCallBack only logs whether the operation returned "0"; it changes no state.
            if (result.equals("0")) {
                logger.debug("####CTPass ============安装成功==============");
            } else {
                logger.debug("####CTPass ============安装失败==============");
            }
        }

        @Override
        public void isCapInstalledCallBack(String result) throws RemoteException {
            try {
                logger.debug("####CTPass 是否已经下载过cap包结果=" + result);
                // Using "0".equals keeps a null result from throwing; null falls to the last
                // branch.
                if ("0".equals(result)) {
                    logger.debug("####CTPass ============没有安装CAP===============" + result);
                    //更改标志位
                    preferenceKeyManager.getCTPassSettings().isCapInstalled().set(false);
                    //下载cap包
                    new Runner<Object>(new DownLoadCtpassCapJob(context, mCTPassAIDLService, "01")).execute();
                } else if ("1".equals(result)) {
                    // Only "1" marks the applet as installed.
                    logger.debug("####CTPass ============已安装了CAP,且已激活==============" + result);
                    //更改标志位
                    preferenceKeyManager.getCTPassSettings().isCapInstalled().set(true);
                } else if ("2".equals(result)) {
                    // Result "2" clears the flag but starts no download, unlike "0".
                    logger.debug("####CTPass ============已安装了CAP,但尚未激活==============" + result);
                    //更改标志位
                    preferenceKeyManager.getCTPassSettings().isCapInstalled().set(false);
                } else {
                    // Any other value, null included, is handled like "0": the flag is cleared and
                    // a download is started.
                    logger.debug("####CTPass ============Cap包检测未知异常==============" + result);
                    //更改标志位
                    preferenceKeyManager.getCTPassSettings().isCapInstalled().set(false);
                    //下载cap包
                    new Runner<Object>(new DownLoadCtpassCapJob(context, mCTPassAIDLService, "01")).execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public CheckCtpassCapInstalledJob(Context context, ServiceAIDL mCTPassAIDLService) {
        this.context = context;
        this.mCTPassAIDLService = mCTPassAIDLService;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        try {
            logger.debug("####CheckCtpassCapInstalledJob 运行中");
            // getCTPassVerInt returns 0 when CTPass is absent, so that case uses the older
            // isCapInstalled call.
            int verInt = ctPassManager.getCTPassVerInt(context);
            if (verInt >= 14) {
                mCTPassAIDLService.isCapInstalled2(mCallback);
            } else {
                mCTPassAIDLService.isCapInstalled(mCallback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {

    }
}
