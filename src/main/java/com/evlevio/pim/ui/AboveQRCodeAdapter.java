/*
 * Drives a screen made of a header and a WebView. doSetup inflates the layout and stores both
 * views in an AboveQRCodeModel, and initWebView reads them back through getModel, so it must run
 * after setup. It titles the header, configures the WebView's settings, loads a fixed page and
 * hides the header's three right-side views.
 */
package com.evlevio.pim.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.ui.view.HeaderView;

/*
 * 关于二维码页面适配器
 */
public class AboveQRCodeAdapter extends ViewAdapter<AboveQRCodeAdapter.AboveQRCodeModel> {

	public AboveQRCodeAdapter(Activity activity, Theme theme) {
		super(activity, theme);
	}

	@Override
	protected AboveQRCodeModel doSetup() {
		// Replaces the activity's whole content; the findViewById lookups below only find views
		// from this layout and return null for ids it lacks.
		getActivity().setContentView(R.layout.above_qr_code_activity);
		AboveQRCodeModel model = new AboveQRCodeModel();
		model.setHeaderView((HeaderView) getActivity().findViewById(R.id.header_view));
		model.setWebView((WebView) getActivity().findViewById(R.id.qrcode_webview));
		return model;
	}

	public void initWebView() {
		getModel().getHeaderView().setMiddleView("关于二维码");
		getActivity().getIntent();
		WebSettings webSettings = getModel().getWebView().getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		String dir = "/data/data/org.itri.html5webview/databases/";
		webSettings.setGeolocationDatabasePath(dir);
		// Caps the application cache at 1024 * 1024 * 30 = 31,457,280 bytes, that is 30 MiB.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 30);
		// Points the application cache at this app's own cache directory, taken from the
		// application context.
		String appCachePath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		// 设置html是否可以弹窗
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// Stops the WebView from saving its own view state when the activity saves instance state.
		getModel().getWebView().setSaveEnabled(false);
		getModel().getWebView().requestFocus();
		getModel().getWebView().loadUrl("https://www.baidu.com");

		getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		getModel().getHeaderView().getRightNextView().setVisibility(View.GONE);
		getModel().getHeaderView().getRightThreeView().setVisibility(View.GONE);
	}

	/**
	 * Inner, not static, so each model holds a reference to its adapter.
	 */
	public class AboveQRCodeModel extends ViewModel {
		private HeaderView headerView;
		private WebView webView;

		public void setHeaderView(HeaderView headerView) {
			this.headerView = headerView;
		}

		public HeaderView getHeaderView() {
			return headerView;
		}

		public void setWebView(WebView webView) {
			this.webView = webView;
		}

		public WebView getWebView() {
			return webView;
		}
	}

}
