package com.evlevio.pim.activity.found;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the found pages inside the given WebView; tel: links open the dialer instead.
 */
public class MWebViewClient extends WebViewClient {
    private WebView webView;
    private Context context;

    public MWebViewClient(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        webView.loadUrl(url);
        return true;
    }
}
