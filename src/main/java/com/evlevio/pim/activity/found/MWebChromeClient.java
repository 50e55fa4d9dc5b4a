package com.evlevio.pim.activity.found;

import android.content.Context;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the found pages; callers override the JavaScript dialogs they need.
 */
public class MWebChromeClient extends WebChromeClient {
    protected Context context;

    public MWebChromeClient(Context context) {
        this.context = context;
    }
}
