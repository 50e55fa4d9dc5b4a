/*
 * Looks up caller information for one phone number and, when something is found, broadcasts it
 * inside the app together with the yellow-page centre URL. The constructor stores the number and
 * an optional tag, then calls init so the recognition API exists before execute. execute(flag)
 * chooses the query by the direction flags defined in VelrotoUtil and runs it inside a
 * BackgroundJob on a Runner. The result leaves only by broadcast; onComplete does nothing.
 */
package com.evlevio.pim.foundation.lang.utils;

import android.content.Context;
import android.content.Intent;

import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.velroto.superyellowpage.impl.VelrotoApiFactory;
import com.velroto.superyellowpage.modelbean.RecognitionTelephone;
import com.velroto.superyellowpage.recognition.RecognitionTagApi;

class TelephonyTask {

    private RecognitionTagApi recognitionTagApi;
    private Context context;
    private String number;
    private String tag;
    private Log logger = Log.build(TelephonyTask.class);

    /**
     * param[0] is the number and must be present, since an empty array throws
     * ArrayIndexOutOfBoundsException; param[1], if given, becomes the tag, and further entries are
     * ignored.
     */
    public TelephonyTask(Context context, String... param) {
        this.number = param[0];
        if (param.length > 1) {
            this.tag = param[1];
        }
        this.context = context;
        init(context);
    }

    public void init(Context context) {
        // The null check means repeated init calls reuse the API created the first time for this
        // instance.
        if (recognitionTagApi == null) {
            VelrotoUtil.initVelroto(context);
            recognitionTagApi = VelrotoApiFactory.createRecognitionTagApi(context);
        }
    }

    public void execute(final int flag) {

        Runner runner = new Runner(
                new BackgroundJob<Void>() {
                    @Override
                    public void prepare(Runner.Info info) {
                    }

                    @Override
                    public Void run(Runner.Info info) {
                        // Stays null when flag matches no case (FLAG_TAGNUMBER, for example), and
                        // then nothing is broadcast.
                        RecognitionTelephone recognitionTelephone = null;
                        Intent intent = new Intent("com.evlevio.pim.intent_call_number_info");
                        switch (flag) {
                            case VelrotoUtil.FLAG_OUTGOING_CALL:
                                logger.debug("======TelephonyTask out=======");
                                recognitionTelephone = recognitionTagApi.queryNumberInfoFromOutgoingCall(
                                        number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                                // Each branch retries the same query once when the first attempt
                                // returns null; two nulls in a row mean no broadcast.
                                if (recognitionTelephone == null) {
                                    recognitionTelephone = recognitionTagApi.queryNumberInfoFromOutgoingCall(
                                            number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                                }
                                break;
                            case VelrotoUtil.FLAG_INCOMMING_CALL:
                                logger.debug("======TelephonyTask in=======");
                                recognitionTelephone =
                                        recognitionTagApi.queryNumberInfoFromIncommingCall(
                                                number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                                if (recognitionTelephone == null) {
                                    recognitionTelephone =
                                            recognitionTagApi.queryNumberInfoFromIncommingCall(
                                                    number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                                }
                                break;
                            case VelrotoUtil.FLAG_OTHER:

                                recognitionTelephone = recognitionTagApi.queryNumberInfoFromOther(
                                        number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                                if (recognitionTelephone == null) {
                                    recognitionTelephone = recognitionTagApi.queryNumberInfoFromOther(
                                            number, RecognitionTagApi.NetworkLimitation.MOBILELIMIT);
                                }
                                break;
                        }

                        logger.debug("========YuloreUtil" + "====queryNumberInfo" +
                                "====telephone====" + recognitionTelephone);
                        // The centre URL is requested only when there is a result; the intent
                        // carries both the RecognitionTelephone and that URL.
                        if (recognitionTelephone != null) {
                            String centreUrl = VelrotoApiFactory.createYellowPageApi(context).getEnterCentreUrl(null, null);
                            intent.putExtra("extra_recognitiontelephone", recognitionTelephone);
                            intent.putExtra("intent_velroto_centre_url", centreUrl);
                            // setPackage limits this system-wide broadcast to receivers in the
                            // app's own package.
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                        return null;
                    }

                    @Override
                    public void onComplete(Runner.Info info, Void data) {
                    }
                }
        );
        runner.execute( );
    }

}
