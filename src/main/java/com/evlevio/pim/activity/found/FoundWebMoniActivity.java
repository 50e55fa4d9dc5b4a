/*
 * Owns a WebView created in code, not taken from a layout, that loads a bundled asset page and
 * lets that page report a version number back to the app. The constructor creates the WebView, and
 * initWebView then configures it, starts the load, installs the view and chrome clients and
 * registers a JavaScript bridge. When the page calls the bridge's setRedFlag, the version is sent
 * out as a broadcast. distroyWebView releases the WebView at the end of its use.
 */
package com.evlevio.pim.activity.found;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

import com.evlevio.pim.foundation.lang.log.Log;

public class FoundWebMoniActivity {
    Log logger = Log.build(FoundWebMoniActivity.class);
    WebView webView = null;
    Context context = null;

    public FoundWebMoniActivity(Context ctx) {
        context = ctx;
        // The WebView is created here, so later methods can use the field without creating it
        // themselves.
        webView = new WebView(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        if (webView != null) {
            WebSettings webSettings = null;
            webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webView.getSettings().setAllowFileAccess(true);

            webView.loadUrl("file:///android_asset/flag.htm");
            MWebViewClient mWebViewClient = new MWebViewClient(webView, context);
            webView.setWebViewClient(mWebViewClient);
            // This anonymous subclass only passes onJsAlert on to super, so alerts behave exactly
            // as MWebChromeClient defines them.
            MWebChromeClient mWebChromeClient = new MWebChromeClient(context) {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }
            };
            webView.setWebChromeClient(mWebChromeClient);
            MJavascriptInterface mJavascriptInterface = new MJavascriptInterface(context);
            // Page script reaches mJavascriptInterface through the global name FoundWebView, so
            // the page must call FoundWebView.setRedFlag(n) to reach the method below.
            webView.addJavascriptInterface(mJavascriptInterface, "FoundWebView");
            webView.setSaveEnabled(false);
        }

    }

    /**
     * Returns the user agent string the WebView's settings currently report; nothing in this class
     * changes it.
     */
    public String getWebViewUAInfo() {
        return webView.getSettings().getUserAgentString();
    }

    public void distroyWebView() {
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * An inner, non-static class, so each instance can use the enclosing object's logger in
     * setRedFlag.
     */
    public class MJavascriptInterface {
        private Context context;

        public MJavascriptInterface(Context c) {
            this.context = c;
        }

        @JavascriptInterface
        public void setRedFlag(int version) {
            Intent intent = new Intent("com.evlevio.pim.ACTION_WEB_LIFE_UPDATE");
            intent.putExtra("web_life_update_version", version);
            context.sendBroadcast(intent);
            logger.debug("setRedFlag=======moni========version="+version);
        }

    }
}
