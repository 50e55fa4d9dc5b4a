/*
 * Chooses and shows the end-of-call ad. prepare draws a random number and loads the locally stored
 * platform ads, choosing them when the draw falls within the first ad's exec probability.
 * Otherwise run waits for the fetched ad info. onComplete then either picks one local ad by weight
 * or shows the fetched ad, posting the view work to the UI thread, so the context passed in must
 * be an Activity.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CallEndADManager;
import com.evlevio.pim.core.manager.PimPlatformEndCallADManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;

import dalvavex.proto.message.GetOnHookAdProto;

import java.util.List;
import java.util.Random;

public class CallEndShowADJob implements BackgroundJob {

    private Context context;

    private RelativeLayout adContainer;

    /**
     * Set only in prepare; it decides between local and fetched ads for run and onComplete.
     */
    private boolean executeLocalAds;

    private CallEndADManager callEndADManager;

    private PimPlatformEndCallADManager platformEndCallADManager;

    private Log logger = Log.build(CallEndShowADJob.class);

    private int randomNum;

    private List<GetOnHookAdProto.OnHookAd> onHookAds;

    public CallEndShowADJob(Context context, RelativeLayout adContainer) {
        callEndADManager = CoreManagerFactory.getInstance().getCallEndADManager();
        platformEndCallADManager = CoreManagerFactory.getInstance().getPimPlatformEndCallADManager();
        executeLocalAds = false;
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public void prepare(Runner.Info info) {
        logger.debug("####CallEndActivity prepare show ADs");
        // nextInt(99) gives 0 to 98, so the draw is 1 to 99; an exec probability of 30 selects
        // local ads for 30 of those 99 values.
        randomNum = new Random().nextInt(99) + 1;
        onHookAds = platformEndCallADManager.findLocalPimPlatformEndCallADs();
        if (onHookAds != null && onHookAds.size() > 0) {
            // Only the first ad's probability decides for the whole list.
            int execProbability = onHookAds.get(0).getExecProbability();
            logger.debug("####CallEndActivity random=%s, platformAD exec probability=%s", randomNum, execProbability);
            if (randomNum <= execProbability) {
                executeLocalAds = true;
            }
        }
    }

    @Override
    public Object run(Runner.Info info) {
        if (!executeLocalAds) {
            int wait = 0;
            // Polls once a second for at most six counted waits; an interrupted sleep is printed
            // and not counted.
            while (CoreManagerFactory.getInstance().getCallEndADManager().getADInfo() == null && wait < 6) {
                try {
                    Thread.sleep(1000);
                    wait++;
                    logger.debug("####CallEndActivity wait for show ADs %d seconds", wait);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {
        logger.debug("####CallEndActivity complete, show ADs");
        // onHookAds is non-null here because executeLocalAds is set only after its null check.
        if (executeLocalAds && onHookAds.size() > 0) {
            int adIndex = selectAd(onHookAds);
            final GetOnHookAdProto.OnHookAd ad = onHookAds.get(adIndex);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callEndADManager.showLocalAdvertisement(context, adContainer, ad);
                }
            });
        } else {
            // If the fetched info is still null after waiting, no ad is shown.
            if (CoreManagerFactory.getInstance().getCallEndADManager().getADInfo() != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CoreManagerFactory.getInstance().getCallEndADManager().showAdvertisement(context, adContainer);
                    }
                });
            }
        }
    }

    /**
     * Weighted pick in which each ad owns a range of draws as wide as its power. For powers 3 and
     * 2, sum is 5 and the draw is 1 to 5: index 0 takes draws 2 and 3, index 1 takes 4 and 5, and
     * draw 1 matches no range and falls back to 0. The sum counts a non-positive power as 1, but
     * the ranges use the raw power.
     */
    private int selectAd(List<GetOnHookAdProto.OnHookAd> onHookAds) {
        int sum = 0;
        for (GetOnHookAdProto.OnHookAd ad : onHookAds) {
            if (ad.getPower() > 0) {
                sum += ad.getPower();
            } else {
                sum += 1;
            }
        }
        if (sum > 0) {
            int result = new Random().nextInt(sum) + 1;
            int begin = 0;
            int step = 0;
            for (int i = 0; i < onHookAds.size(); i++) {
                if (i == 0) {
                    step = onHookAds.get(i).getPower();
                    begin = 1;
                } else {
                    step = onHookAds.get(i).getPower() + begin;
                }
                if (result > begin && result <= step) {
                    return i;
                }
                begin = step;
            }
            return 0;
        }
        return 0;
    }

}
