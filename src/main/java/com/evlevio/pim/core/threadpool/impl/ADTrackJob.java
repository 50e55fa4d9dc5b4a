/*
 * Sends a GET to an ad tracking URL in the background, with the User-Agent stored in ad
 * preferences; the response code and body are only logged. An empty URL makes run do nothing, and
 * prepare and onComplete are empty. Any exception during the request is printed and swallowed, so
 * run always returns null.
 */
package com.evlevio.pim.core.threadpool.impl;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimHttpClient;

public class ADTrackJob implements BackgroundJob {

    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

    private Log logger = Log.build(ADTrackJob.class);

    /**
     * Null or empty means no request is made.
     */
    private String trackUrl;

    private final String USER_AGENT = "User-Agent";


    public ADTrackJob(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        if (StringUtils.isNotEmpty(trackUrl)) {
            try {
                PimHttpClient httpClient = new PimHttpClient();
                PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.GET, trackUrl);
                // Drops any User-Agent already in the default headers so only the stored value is
                // sent.
                if (params.getHeader().containsKey(USER_AGENT)) {
                    params.getHeader().remove(USER_AGENT);
                }
                params.putToHeader(USER_AGENT, preferenceKeyManager.getADSettings().userAgentInfo().get());
                logger.debug("####CallEndADManager Monitor trackUrl===" + trackUrl);
                // The callback only logs and returns true; nothing from the result reaches the
                // job's return value.
                httpClient.execute(params, new Closure<PimHttpClient.Result>() {
                    @Override
                    public boolean execute(PimHttpClient.Result result) {
                        logger.debug("####CallEndADManager Monitor httpResponseCode===" + result.getCode() + "responseContent=" + result.getContent());
                        return true;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {

    }
}
