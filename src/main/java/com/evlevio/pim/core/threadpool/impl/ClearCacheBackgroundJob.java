/*
 * Clears the shared image caches when run, and forwards prepare and completion to the supplied
 * ICallback. run always returns null, which onComplete passes on as the completion value.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.ImageCacheManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.model.message.MessageInfo;

public class ClearCacheBackgroundJob implements BackgroundJob<String> {
    
    private Context context;
    /**
     * Must be non-null, since prepare and onComplete call it without a check.
     */
    private ICallback callback;
    private MessageInfo messageInfo;
    private ImageCacheManager imageCacheManager = CoreManagerFactory.getInstance().getImageCacheManager();


   
    public ClearCacheBackgroundJob(Context context,MessageInfo messageInfo,ICallback callback) {
        this.context = context;
        this.callback = callback;
        this.messageInfo = messageInfo;
    }

    @Override
    public void prepare(Runner.Info info) {
        callback.prepare();
    }

    @Override
    public String run(Runner.Info info) {
        imageCacheManager.clearCaches();
        return null;
    }

    @Override
    public void onComplete(Runner.Info info, String res) {
        callback.complete(res);
    }
}
