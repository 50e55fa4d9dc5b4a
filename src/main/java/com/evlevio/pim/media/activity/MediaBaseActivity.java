/*
 * Forces cropping on, so taken or picked images go through the crop step. Only the REQ_CROP_IMAGE
 * result reaches doOnMedia with the cropped file, and other request codes, such as picked videos,
 * are ignored.
 */
package com.evlevio.pim.media.activity;

import android.content.Intent;

import java.io.File;

public abstract class MediaBaseActivity extends MediaSupportActivity {

    @Override
    protected final void onMedia(int requestCode, File mediaFile, Intent data) {
        switch (requestCode) {
            case REQ_CROP_IMAGE:
                doOnMedia(mediaFile);
                break;
        }
    }

    @Override
    protected final boolean crop() {
        return true;
    }

    protected abstract void doOnMedia(File image);

}
