/*
 * Downloads an image from imageUrl on the background side and returns it as the job result.
 * onComplete then shows a Bitmap result in imageView on the UI thread and calls the optional
 * callback. context must be an Activity, because onComplete casts it to post the UI update.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.ImageLoader;

public class LoadWebImageJob implements BackgroundJob {

    private Log logger = Log.build(LoadWebImageJob.class);
    private ImageView imageView;
    private String imageUrl;
    private Context context;
    private Callback callback;

    public LoadWebImageJob(Context context, ImageView imageView, String url,Callback callback) {
        this.imageView = imageView;
        this.imageUrl = url;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void prepare(Runner.Info info) {

    }

    @Override
    public Object run(Runner.Info info) {
        logger.debug("####LoadWebImageJob====imageUrl==" + imageUrl);
        ImageLoader imageLoader = new ImageLoader();
        return imageLoader.getIconFromUrl(imageUrl);
    }

    @Override
    public void onComplete(Runner.Info info, Object o) {
        // A null or non-Bitmap result is ignored, so the view keeps its previous image and the
        // callback is not called.
        if (o == null || !(o instanceof Bitmap)) {
            return;
        }
        // The bitmap is final so the anonymous Runnable can capture it. The view is only touched
        // inside runOnUiThread.
        final Bitmap bitmap = (Bitmap) o;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                logger.debug("####LoadWebImageJob imageview set bitmap");
                imageView.setImageBitmap(bitmap);
                // The callback is optional and is called with null only after the bitmap has been
                // set.
                if (callback != null) {
                    callback.call(null);
                }
            }
        });
    }
}
