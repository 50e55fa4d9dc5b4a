/*
 * Implements the CTPass manager. checkCtpassSupport starts a background job whose run step fetches
 * the support response from the sync device manager. Its completion step decrypts the response
 * description with the class key, parses the JSON into RsResult with Gson and writes the outcome
 * into the CTPass support preference. The remaining methods report whether the CTPass package is
 * installed, read the stored applet-installed flag, build the plugin apk path under the public
 * ctpass directory and read the package's version code. Both managers are taken from the core
 * factory when an instance is created.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import cn.com.chinatelecom.ctpass.aidl.ServiceAIDL;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CTPassManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.CryptogramForCTPass;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.google.gson.Gson;

import dalvavex.proto.message.GetCtpassIsSupportProto;

import java.io.File;
import java.net.URLEncoder;

public class DefaultCTPassManager extends BaseManager implements CTPassManager {

    private static Log logger = Log.build(DefaultCTPassManager.class);

    /**
     * The same key is used by encrypt and decrypts, so server text only decodes if it was
     * encrypted with this value.
     */
    private static final String keys = "YOUR_CTPASS_KEY";

    private ServiceAIDL mCTPassAIDLService;

    private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance().getSyncAndroidDeviceManager();

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private final String ROOT = "/ctpim/";

    @Override
    public void checkCtpassSupport() {
        try {
            // The try only covers building and starting the runner; a failure there is printed and
            // the support flag is left unchanged.
            new Runner<Object>(new BackgroundJob() {

                // Carries the response from run to onComplete; it stays null if the fetch returned
                // nothing.
                SyncResponse<GetCtpassIsSupportProto.CtpassIsSupportResponse> ctpassIsSupport;

                @Override
                public void prepare(Runner.Info info) {

                }

                @Override
                public Object run(Runner.Info info) {
                    ctpassIsSupport = syncAndroidDeviceManager.getCtpassIsSupport();
                    return null;
                }

                @Override
                public void onComplete(Runner.Info info, Object o) {
                    // Stays 999 when the response or its body is null, which sends such cases to
                    // the failure toast below.
                    int resultCode = 999;
                    if (ctpassIsSupport != null && ctpassIsSupport.getBody() != null) {
                        resultCode = ctpassIsSupport.getBody().getResultCode();
                    }
                    logger.debug("#### ctpassIsSupport resultCode:" + resultCode);
                    if (resultCode == 0) {
                        String result = ctpassIsSupport.getBody().getResultDesc();
                        // decrypts returns null when decryption throws, so a failed decode is
                        // stored as unsupported.
                        String json = decrypts(result);
                        if (StringUtils.isEmpty(json)) {
                            preferenceKeyManager.getCTPassSettings().isSupport().set(false);
                        } else {
                            Gson gson = new Gson();
                            // Gson matches JSON keys to field names, which is why RsResult's
                            // fields keep the capitalised spelling of the keys.
                            RsResult gResult = gson.fromJson(json, RsResult.class);
                            // The inner code is a string and must be exactly "0"; the outer code
                            // checked above is an int.
                            if (gResult.getGetCTPassIsSupportResponse().getResultCode().equals("0")) {
                                logger.debug("####CTPASS checkCtpassSupport Result====" + " 支持");
                                preferenceKeyManager.getCTPassSettings().isSupport().set(true);
                            } else {
                                logger.debug("####CTPASS checkCtpassSupport Result====" + " 不支持");
                                preferenceKeyManager.getCTPassSettings().isSupport().set(false);
                            }
                        }
                    } else {
                        // Reached for any nonzero outer code, including 999, and the stored
                        // support flag is not changed.
                        ToastTool.getToast(context).showMessage("服务器返回失败");
                    }
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shape that Gson fills from the decrypted JSON: an object under GetCTPassIsSupportResponse
     * holding the ResultCode, ResultDesc and ServerTime strings.
     */
    public class RsResult {

        private RspParam GetCTPassIsSupportResponse;

        public RspParam getGetCTPassIsSupportResponse() {
            return GetCTPassIsSupportResponse;
        }

        public void setGetCTPassIsSupportResponse(RspParam GetCTPassIsSupportResponse) {
            this.GetCTPassIsSupportResponse = GetCTPassIsSupportResponse;
        }

        public class RspParam {

            private String ResultCode;
            private String ResultDesc;
            private String ServerTime;

            public String getResultCode() {
                return ResultCode;
            }

            public void setResultCode(String ResultCode) {
                this.ResultCode = ResultCode;
            }

            public String getResultDesc() {
                return ResultDesc;
            }

            public void setResultDesc(String ResultDesc) {
                this.ResultDesc = ResultDesc;
            }

            public String getServerTime() {
                return ServerTime;
            }

            public void setServerTime(String ServerTime) {
                this.ServerTime = ServerTime;
            }
        }
    }


    /**
     * Encrypts with the class key, then URL-encodes the token as UTF-8 so it can sit in a URL;
     * returns null if either step throws.
     */
    private String encrypt(String content) {
        String token = null;
        try {
            token = CryptogramForCTPass.encryptByKey(content, keys);
            return URLEncoder.encode(token, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the decrypted text, or null when decryption throws.
     */
    private String decrypts(String url) {
        String token = null;
        try {
            token = CryptogramForCTPass.decryptByKey(url, keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    @Override
    public boolean checkPlugin(Context context) {
        // True only when a package with this exact name is installed.
        return DeviceUtils.isPkgInstalled(context, "cn.com.chinatelecom.ctpass");
    }

    @Override
    public boolean checkCapInstalled() {
        // Reads the flag that the callback in CheckCtpassCapInstalledJob writes.
        return preferenceKeyManager.getCTPassSettings().isCapInstalled().get();
    }

    @Override
    public String getPluginFilePath() {
        // Public ctpass directory at the top of external storage, with the plugin apk name
        // appended.
        String RootPath = Environment.getExternalStoragePublicDirectory("ctpass").getAbsolutePath();
        return RootPath + File.separator + "CTPassPlugin.apk";
    }

    @Override
    public String getPluginFileParentPath() {
        // Ends with a separator; isPluginFileExiste strips that last character before making a
        // File.
        String RootPath = Environment.getExternalStoragePublicDirectory("ctpass").getAbsolutePath();
        return RootPath + File.separator;
    }

    /**
     * Returns false without touching storage when no card is mounted.
     */
    @Override
    public boolean isPluginFileExiste() {
        //是否有SDCard
        if (FileUtils.isCardMounted()) {
            try {
                // Creates the ctpass directory when it is missing, even if the apk turns out not
                // to exist; a failed mkdirs only skips the log line.
                File parentPath = new File(getPluginFileParentPath().substring(0, getPluginFileParentPath().length() - 1));
                if (!parentPath.exists()) {
                    if (parentPath.mkdirs()) {
                        logger.debug("create parent path %s successful", parentPath.getAbsolutePath());
                    }
                }

                File file = new File(getPluginFilePath());
                // True only when the apk file itself is present.
                if (file.exists()) {
                    return true;
                }
            } catch (Exception e) {
                // Errors are logged and fall through to false.
                logger.debug("init StorageWriteSupport error:%s", e);
            }
        } else {
            logger.debug("%s", "sdcard not mounted,ignore");
        }
        return false;
    }

    @Override
    public int getCTPassVerInt(Context context) {
        // Stays 0 when the package is not installed, since getPackageInfo then throws;
        // CheckCtpassCapInstalledJob compares this value to 14.
        int verInt = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("cn.com.chinatelecom.ctpass", 0);
            verInt = info.versionCode;
            logger.debug("verInt:" + verInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verInt;
    }
}
