/*
 * Screen backed by a WebViewAdapter. doCreate only stores the adapter it is given and calls no
 * setup, theme or listener methods on it.
 */
package com.evlevio.pim.activity.mark;

import android.os.Bundle;

import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.ui.adapter.setting.WebViewAdapter;

public class MarkWebViewActivity extends ActivityView<WebViewAdapter> {

    private WebViewAdapter adapter;
    
    @Override
    protected WebViewAdapter initializeAdapter() {
        return new WebViewAdapter(this, null);
    }

    @Override
    protected void doCreate(Bundle savedInstanceState, WebViewAdapter adapter) {
    	this.adapter = adapter;
    }

}
