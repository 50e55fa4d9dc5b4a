/*
 * Shows a plugin's web page in a WebView, with a header that shows the plugin title and a back
 * button. The launching intent must carry a Plugin under "plugin", which supplies both the title
 * and the URL. doCreate caches the WebView, the no-connection layout and its button, configures
 * the WebView, and loads the URL while a progress dialog is shown. A load error swaps the WebView
 * for the no-connection layout, and each resume swaps them back. The back key walks the WebView
 * history before it closes the screen.
 */
package com.evlevio.pim.activity.found;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.model.Plugin;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.adapter.WebLoaderAdapter;


@SuppressLint("SetJavaScriptEnabled")
public class WebLoaderActivity extends ActivityView<WebLoaderAdapter> {

    /**
     * The next four fields are set in doCreate or loadUrl and used by the client callbacks, the
     * key handler and setConnectionFileView.
     */
    private WebView webview;
    private ProgressDialog pd = null;
    private LinearLayout layoutNoConnection;
    private Button btnNoConnection;
    
    @Override
    protected WebLoaderAdapter initializeAdapter() {
        return new WebLoaderAdapter(this, null);
    }
    
    @Override
    protected void doCreate(Bundle savedInstanceState, WebLoaderAdapter adapter) {
        
        adapter.setup();
        adapter.setTheme(new Theme());
        webview = adapter.getModel().getWapPwdView();
        layoutNoConnection = adapter.getModel().getLayoutNoConnection();
        btnNoConnection = adapter.getModel().getBtnNoConnection();
        
        // There is no null check, so an intent without a "plugin" extra makes the next line throw
        // a NullPointerException.
        Plugin plugin = (Plugin) getIntent().getSerializableExtra("plugin");
        setHeaderTitleView(plugin.getTitle(), adapter.getModel());
        // The client is installed before loadUrl, so the first load's errors and page-finish
        // events reach MyWebViewClient.
        setWebViewRes(adapter);
        loadUrl(plugin.getWebViewUrl(), adapter.getModel());
    }
    
    
    @Override
    protected void doResume(WebLoaderAdapter adapter) {
        super.doResume(adapter);
        // Resuming always assumes connectivity: the WebView is shown again even if the last load
        // failed, and a later error hides it again.
        setConnectionFileView(true);
        adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
        
    }
    
    private void setWebViewRes(WebLoaderAdapter adapter) {
        
        WebSettings webSettings = null;
        webSettings = adapter.getModel().getWapPwdView().getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        
        MyWebViewClient myWebViewClient = new MyWebViewClient(adapter);
        adapter.getModel().getWapPwdView().setWebViewClient(myWebViewClient);
    }
    
    private void setWebViewRes2(WebLoaderAdapter adapter) {
        WebSettings webSettings = adapter.getModel().getWapPwdView().getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        MyWebViewClient myWebViewClient = new MyWebViewClient(adapter);
        adapter.getModel().getWapPwdView().setWebViewClient(myWebViewClient);
    }
    
    private class MyWebViewClient extends WebViewClient {
        private WebLoaderAdapter adapter;
        
        public MyWebViewClient(WebLoaderAdapter adapter) {
            this.adapter = adapter;
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // After the default handling, the page area is replaced by the no-connection layout.
            setConnectionFileView(false);    
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
            // pd can be null when loadUrl skipped loading because there was no WebView. A page
            // finishing later dismisses the same dialog again.
            if (pd != null) {
                pd.dismiss();
            }
        }
    }
    
    protected void setHeaderTitleView(String title, WebLoaderAdapter.MoneyPayModel model) {
        model.getHeaderView().setMiddleView(title);
        model.getHeaderView().getRightView().setVisibility(View.INVISIBLE);
        model.getHeaderView().getLeftView().setVisibility(View.VISIBLE);
        model.getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus() can return null when no view has focus. The resulting
                // exception is caught here, so finish() below still runs.
                try {
                     ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                     .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
                } catch (Exception e) {
                     e.printStackTrace();
                }
                finish();
            }
        });
    }
    
    /**
     * status true shows the WebView and hides the no-connection layout; false does the opposite.
     * The button listener is set again on every call and replaces the earlier one.
     */
    private void setConnectionFileView(boolean status) {    	
        webview.setVisibility(status ? View.VISIBLE : View.GONE);
        layoutNoConnection.setVisibility(status ? View.GONE : View.VISIBLE);
        
        btnNoConnection.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// Opens the system Settings screen so the user can turn the connection on; nothing
        	// reloads the page when they return.
        	startActivity(new Intent(Settings.ACTION_SETTINGS));        	
            }
        });
        
    }
    
    /**
     * Loads the URL, shows a blocking progress dialog, and then calls reload. The dialog stays up
     * until onPageFinished dismisses it.
     */
    public void loadUrl(String url, WebLoaderAdapter.MoneyPayModel model) {
        
        if (model.getWapPwdView() != null) {
            model.getWapPwdView().loadUrl(url);
            pd = ProgressDialog.show(WebLoaderActivity.this, "", "页面加载中...");
            model.getWapPwdView().reload();
        }
        
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one step back in the web history and consumes the key. With no history left
        // the activity finishes and false is returned, so the key is passed on.
        if (((keyCode == KeyEvent.KEYCODE_BACK))) {
        	if(webview.canGoBack()){
	            webview.goBack();
	            return true;  
        	}else{
        		finish();
        	}
        }
        return false;
    }
    
}
