/*
 * Static entry points for phone-number recognition. Single-number lookups by call direction go to
 * TelephonyTask and call-log batches to TelephonysTask; both report by broadcast. SMS lookups and
 * searches go to BackgroundJob classes that report through an ICallback. It also offers a
 * synchronous offline lookup from local data files, a network check and number tagging.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CacheManager;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.pelnerix.android.common.job.AsyncJobListener;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.CallLogItem;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VelrotoUtil {
    private static Log logger = Log.build(VelrotoUtil.class);
    public static ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
    private static boolean hasInitialized = false;
    /**
     * Direction flags passed to TelephonyTask.execute; only the incoming, outgoing and other
     * values have a matching case there.
     */
    public static final int FLAG_OUTGOING_CALL = 2;
    public static final int FLAG_INCOMMING_CALL = 1;
    public static final int FLAG_TAGNUMBER = 5;
    public static final int FLAG_OTHER = 4;
    private CacheManager cacheManager = CoreManagerFactory.getInstance().getCacheManager();

    public static void initVelroto(Context context){
    }

    public static void queryNumberInfoFromIncommingCall(final Context context, final String phoneNumber) {
        // Each call builds a new TelephonyTask, and with it a new API instance; the answer arrives
        // later as a broadcast, not as a return value.
        new TelephonyTask(context, new String[]{phoneNumber}).execute(FLAG_INCOMMING_CALL);
    }

    public static void queryNumberInfoFromOutgoingCall(final Context context, final String phoneNumber) {
        new TelephonyTask(context, new String[]{phoneNumber}).execute(FLAG_OUTGOING_CALL);
    }

    public static void queryNumberInfoFromOther(final Context context, final String phoneNumber) {
        new TelephonyTask(context, new String[]{phoneNumber}).execute(FLAG_OTHER);
    }

    /**
     * Runs on the calling thread, reading data files from a fixed directory on external storage,
     * and returns whatever the decoder API produces.
     */
    public static RecognitionTelephone offlineQuery(Context context, String phoneNumber) {
        String offDataPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zxDianHua/velroto/";
        return VelrotoApiFactory.createFileDecoderApi(context).decodeDataByTelnum(0, offDataPath, "d0_it.dat", "d0.dat", phoneNumber);
    }

    public static boolean networkIsActive(Context context) {
        boolean NetworkIsOn = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself available;
        // NetworkInfo.isAvailable means a connection is possible, not that one is established.
        if ((networkInfo != null) && (networkInfo.isAvailable())) {
            NetworkIsOn = networkInfo.isAvailable();
        }
        return NetworkIsOn;
    }

    public static boolean tagTelNumber(Context context, String number, String tag) {
        boolean result = false;
        // With no network the API is not called and false is returned, so false means either
        // offline or a failed tag.
        if (networkIsActive(context)) {
            initVelroto(context);
            RecognitionTagApi tagTelNumberApi = VelrotoApiFactory.createRecognitionTagApi(context);
            // Tagging runs synchronously on the caller's thread, and its result is returned
            // directly.
            result = tagTelNumberApi.tagTelNumber(number, tag);
        }
        return result;
    }

    public static void queryNumberInfoFromCallLog(final Context context, final List<CallLogItem> callLogItems) {
        logger.debug("####VelrotoUtil call Query CallLog====");
        new TelephonysTask(context, callLogItems).execute();
    }

    public static void queryNumberInfoFromSmsList(Context context, List<String> phoneNums, ICallback callback) {
        // The batch job is started through its own execute method rather than wrapped in a Runner.
        new BatchSMSQueryJob(context, phoneNums, callback).execute();
    }

    public static void queryNumberInfoFromSingleSms(Context context, String phoneNum, ICallback callback) {

        SingleSMSQueryJob SingleSMSQueryJob = new SingleSMSQueryJob(context, phoneNum, callback);
        // The job's onComplete hands the lookup result, which may be null, to the callback.
        new Runner(SingleSMSQueryJob).execute( );
    }

    // 类型为 SearchReq
    public static void queryShopByKeywords(Context context, String keywords, AsyncJobListener listener, ICallback callback) {
        ShopSearchJob job = new ShopSearchJob(context, keywords, listener, callback);
        new Runner(job).execute();
    }

    // 类型为 SuggestionReq
    public static void queryKeyWords(Context context, String keywords, AsyncJobListener listener, ICallback callback) {
        SearchKeyWords job = new SearchKeyWords(context, keywords, listener, callback);
        new Runner(job).execute();

    }

}
