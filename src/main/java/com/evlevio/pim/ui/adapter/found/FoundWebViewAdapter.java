/*
 * Builds a screen that shows either a web view or a no-connection panel. doSetup inflates
 * found_web_activity without a parent, stores it as the model's root and keeps the header layout,
 * left text view, web view and no-connection widgets in a FoundWebViewModel. setConnectionFileView
 * then switches between the web view and the no-connection panel from a network flag, so it has to
 * run after setup. Loading pages and reacting to the no-connection button happen in callers, which
 * reach the widgets through the model's getters.
 */
package com.evlevio.pim.ui.adapter.found;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;

public class FoundWebViewAdapter extends ViewAdapter<FoundWebViewAdapter.FoundWebViewModel> {

    private PluginManager pluginManager;

    public FoundWebViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
        pluginManager = CoreManagerFactory.getInstance().getPluginManager();
    }

    @Override
    protected FoundWebViewModel doSetup() {
        FoundWebViewModel model = new FoundWebViewModel();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.found_web_activity, null);
        model.setRoot(view);
        model.setNoConnectLayout((LinearLayout) view.findViewById(R.id.found_layout_no_connection));
        model.setBtnNoConnect((Button) view.findViewById(R.id.found_btn_no_connect));
        model.setLeft_text_view((TextView)view.findViewById(R.id.left_text_view));
        model.setFoundWebView((WebView)view.findViewById(R.id.found_webView));
        model.setRlHeader((RelativeLayout)view.findViewById(R.id.layout_header_view));
        return model;
    }

    /**
     * Keeps exactly one of the two visible. True shows the web view and hides the panel, and false
     * does the reverse. GONE is used so the hidden view takes no space, and the header and other
     * views are left unchanged.
     */
    public void setConnectionFileView(boolean netState){
        FoundWebViewModel mo = getModel();
        mo.getFoundWebView().setVisibility(netState?View.VISIBLE : View.GONE);
        mo.getNoConnectLayout().setVisibility(netState?View.GONE : View.VISIBLE);
    }

    /**
     * Holds the references found in doSetup. A getter returns null when its id is missing from the
     * layout, and setConnectionFileView would then throw on that null view.
     */
    public static class FoundWebViewModel extends ViewModel {
        private RelativeLayout rlHeader;
        private LinearLayout noConnectLayout;
        private Button btnNoConnect;
        private WebView foundWebView;
        private TextView left_text_view;

        public TextView getLeft_text_view() {
            return left_text_view;
        }

        public void setLeft_text_view(TextView left_text_view) {
            this.left_text_view = left_text_view;
        }

        public LinearLayout getNoConnectLayout() {
            return noConnectLayout;
        }

        public void setNoConnectLayout(LinearLayout noConnectLayout) {
            this.noConnectLayout = noConnectLayout;
        }

        public Button getBtnNoConnect() {
            return btnNoConnect;
        }

        public void setBtnNoConnect(Button btnNoConnect) {
            this.btnNoConnect = btnNoConnect;
        }

        public WebView getFoundWebView() {
            return foundWebView;
        }

        public void setFoundWebView(WebView foundWebView) {
            this.foundWebView = foundWebView;
        }

        public RelativeLayout getRlHeader() {
            return rlHeader;
        }

        public void setRlHeader(RelativeLayout rlHeader) {
            this.rlHeader = rlHeader;
        }
    }


}
