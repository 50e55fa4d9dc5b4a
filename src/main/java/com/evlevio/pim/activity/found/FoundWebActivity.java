package com.evlevio.pim.activity.found;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.core.view.FragmentView;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.ui.adapter.found.FoundWebViewAdapter;

/**
 * 首页防骚扰tab：网页，无网络时显示无连接面板
 */
public class FoundWebActivity extends FragmentView<FoundWebViewAdapter> {

    private static final String FOUND_URL = "file:///android_asset/flag.htm";

    private FoundWebViewAdapter adapter;

    @Override
    protected FoundWebViewAdapter initalizeAdapter() {
        return new FoundWebViewAdapter(getActivity(), null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, FoundWebViewAdapter adapter) {
        adapter.setup();
        adapter.setTheme(new Theme());
        this.adapter = adapter;
        initWebView(adapter.getModel().getFoundWebView());
        adapter.getModel().getBtnNoConnect().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
        loadPage();
    }

    @Override
    protected void doResume(FoundWebViewAdapter adapter) {
        super.doResume(adapter);
        PimApplication.currentNumber = 2;
    }

    @Override
    protected void doDestory(FoundWebViewAdapter adapter) {
        super.doDestory(adapter);
        if (adapter != null) {
            adapter.getModel().getFoundWebView().destroy();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webView.setWebViewClient(new MWebViewClient(webView, getActivity()));
        webView.setWebChromeClient(new MWebChromeClient(getActivity()));
    }

    /**
     * Shows the page when a network is up, otherwise the no-connection panel with its retry
     * button.
     */
    private void loadPage() {
        boolean connected = Connection.checkConnection(getActivity());
        adapter.setConnectionFileView(connected);
        if (connected) {
            adapter.getModel().getFoundWebView().loadUrl(FOUND_URL);
        }
    }
}
