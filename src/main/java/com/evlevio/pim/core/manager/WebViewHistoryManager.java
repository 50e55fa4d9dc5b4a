/*
 * Keeps WebviewHistory entries, which can be added directly or saved from an Intent; the last
 * entry can be read or removed.
 */
package com.evlevio.pim.core.manager;

import android.content.Intent;

import com.evlevio.pim.foundation.lang.model.WebviewHistory;

public interface WebViewHistoryManager {
    void saveWebViewHistory(Intent intent);

    void removeLast();

    WebviewHistory getLast();

    void add(WebviewHistory webviewHistory);
}
