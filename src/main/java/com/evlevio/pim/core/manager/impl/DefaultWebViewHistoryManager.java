/*
 * Keeps an in-memory stack of visited web pages for back navigation. saveWebViewHistory pushes the
 * URL and title read from an Intent. getLast returns the page before the current one and pops the
 * current one. The list lives only as long as this manager instance.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Intent;

import com.evlevio.pim.core.manager.WebViewHistoryManager;
import com.evlevio.pim.foundation.lang.model.WebviewHistory;

import java.util.ArrayList;
import java.util.List;

public class DefaultWebViewHistoryManager extends BaseManager implements WebViewHistoryManager {

    private List<WebviewHistory> webviewHistoryList;

    public DefaultWebViewHistoryManager() {
        webviewHistoryList = new ArrayList<WebviewHistory>();
    }

    @Override
    public void add(WebviewHistory webviewHistory) {
        webviewHistoryList.add(webviewHistory);
    }

    @Override
    public void removeLast() {
        // The first entry is never removed, so once anything is added at least one page stays.
        if (webviewHistoryList.size() > 1) {
            webviewHistoryList.remove(webviewHistoryList.size() - 1);
        }
    }

    @Override
    public WebviewHistory getLast() {
        WebviewHistory reviewHistory = null;
        if (webviewHistoryList.size() > 1) {
            // With entries [A, B, C] this returns B and leaves [A, B]. With one or no entries it
            // returns null and removes nothing.
            reviewHistory = webviewHistoryList.get(webviewHistoryList.size() - 2);
            removeLast();
        }
        return reviewHistory;
    }

    @Override
    public void saveWebViewHistory(Intent intent) {
        WebviewHistory webviewHistory = new WebviewHistory();
        // A null intent still pushes an entry, just without URL or title.
        if (null != intent) {
            webviewHistory.setUrl(intent.getStringExtra("intent_web_url"));
            webviewHistory.setTitle(intent.getStringExtra("intent_web_title"));
        }
        add(webviewHistory);
    }
}
