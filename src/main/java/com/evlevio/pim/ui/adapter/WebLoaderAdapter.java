/*
 * Sets the activity's content to the web loader layout and gathers its header, web view,
 * no-connection layout and that layout's button into a MoneyPayModel that callers read through
 * getters.
 */
package com.evlevio.pim.ui.adapter;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

public class WebLoaderAdapter extends ViewAdapter<WebLoaderAdapter.MoneyPayModel> {

    public WebLoaderAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected MoneyPayModel doSetup() {
        // The content view must be set first so the findViewById lookups below search this layout.
        getActivity().setContentView(R.layout.web_loader_activity);
        MoneyPayModel model = new MoneyPayModel();
        model.setHeaderView((HeaderView) getActivity().findViewById(R.id.header_view));
        model.setWapPwdView((WebView) getActivity().findViewById(R.id.wap_password_webview));
        model.setLayoutNoConnection((LinearLayout) getActivity().findViewById(R.id.layout_no_connection));
        model.setBtnNoConnection((Button) getActivity().findViewById(R.id.btn_no_connect));
        return model;

    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; it only carries the four
     * views found in doSetup, and each stays null until doSetup sets it.
     */
    public static class MoneyPayModel extends ViewModel {
        private HeaderView headerView;
        private WebView wapPwdView;
        private LinearLayout layoutNoConnection;
        private Button btnNoConnection;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }

        public WebView getWapPwdView() {
            return wapPwdView;
        }

        public void setWapPwdView(WebView wapPwdView) {
            this.wapPwdView = wapPwdView;
        }

        public LinearLayout getLayoutNoConnection() {
            return layoutNoConnection;
        }

        public void setLayoutNoConnection(LinearLayout layoutNoConnection) {
            this.layoutNoConnection = layoutNoConnection;
        }

        public Button getBtnNoConnection() {
            return btnNoConnection;
        }

        public void setBtnNoConnection(Button btnNoConnection) {
            this.btnNoConnection = btnNoConnection;
        }
    }

}
