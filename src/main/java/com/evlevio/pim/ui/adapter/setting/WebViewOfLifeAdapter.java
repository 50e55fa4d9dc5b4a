/*
 * Sets up a screen that shows web pages in a WebView under a header, with a panel that takes the
 * WebView's place when there is no network. doSetup inflates the layout and gathers the views into
 * a WebViewModel. setWebViewRes and setupProgressView read those views back through getModel(), so
 * they need that model to exist first. setWebViewRes turns on JavaScript, storage and caching, and
 * installs two clients. One client sends tel: and sms: links to the phone and records each page's
 * URL in pageUrl. The other shows script dialogs, opens popup windows and shows or hides the
 * header's progress background, which setupProgressView prepares.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evlevio.pim.R;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.HeaderView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Holds the views found in webview_base_activity so the adapter and its web clients can reach them
 * without looking them up again.
 */
public class WebViewOfLifeAdapter extends ViewAdapter<WebViewOfLifeAdapter.WebViewModel> {
	private static final Log logger = Log.build(WebViewOfLifeAdapter.class);

    public static class WebViewModel extends ViewModel {
        private HeaderView headerView;
        private WebView searchWebView;
        /**
         * Shown in place of the WebView by setConnectionFileView(false), and hidden again by
         * setConnectionFileView(true).
         */
        private LinearLayout noConnectionLayout;// 断网文件视图
        private Button btnNoConnect;
        private Button btnRetry;

        public HeaderView getHeaderView() {
            return headerView;
        }

        public void setHeaderView(HeaderView headerView) {
            this.headerView = headerView;
        }


        public WebView getSearchWebView() {
            return searchWebView;
        }


        public void setSearchWebView(WebView searchWebView) {
            this.searchWebView = searchWebView;
        }

        public LinearLayout getNoConnectionLayout() {
            return noConnectionLayout;
        }

        public void setNoConnectionLayout(LinearLayout noConnectionLayout) {
            this.noConnectionLayout = noConnectionLayout;
        }

        public Button getBtnNoConnect() {
            return btnNoConnect;
        }

        public void setBtnNoConnect(Button btnNoConnect) {
            this.btnNoConnect = btnNoConnect;
        }


        public Button getBtnRetry() {
            return btnRetry;
        }

        public void setBtnRetry(Button btnRetry) {
            this.btnRetry = btnRetry;
        }
    }

    public WebViewOfLifeAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    /**
     * Both are taken from the header's right-hand image slot in setupProgressView and stay null
     * until it runs. The chrome client's progress callback uses progressViewBg, so
     * setupProgressView has to run before any page reports progress.
     */
    private ImageView progressView;
    private LinearLayout progressViewBg;
    private Animation animation;// 动画

    /**
     * The page now loading or shown, set as each page starts; read by the page's script bridge,
     * which runs off the UI thread and so cannot ask the WebView.
     */
    private volatile String pageUrl;

    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    protected WebViewModel doSetup() {
        Activity activity=getActivity();
        // The content view must be set before the findViewById calls below, or they would find
        // nothing in this activity.
        activity.setContentView(R.layout.webview_base_activity);

        WebViewModel model = new WebViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        // Puts the text 关闭 ("close") in the header's right-hand slot.
        model.getHeaderView().setRightNextView("关闭");
        model.setSearchWebView((WebView) activity.findViewById(R.id.search_webview));
        model.setNoConnectionLayout((LinearLayout) activity.findViewById(R.id.layout_no_connection));
        model.setBtnNoConnect((Button) activity.findViewById(R.id.btn_no_connect_setting));
        model.setBtnRetry((Button) activity.findViewById(R.id.btn_no_connect_retry));
        // Starts with the page visible and the no-connection panel hidden; only onReceivedError
        // switches them.
        model.getSearchWebView().setVisibility(View.VISIBLE);
        model.getNoConnectionLayout().setVisibility(View.GONE);
        return model;
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewRes(Context context) {

        WebSettings settings = getModel().getSearchWebView().getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持Js
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("UTF-8");// 设置默认解析格式
        settings.setUseWideViewPort(true);// 将图片调整到适合webView的大小 设置屏幕自适应
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadsImagesAutomatically(true);// 支持接口自动加载图像
        settings.setAllowFileAccess(true); // 可以读取文件缓存(manifest生效)
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        // 设置缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式
        // 1024 * 1024 * 30 = 31,457,280 bytes, the 30 MB named in the comment.
        settings.setAppCacheMaxSize(1024 * 1024 * 30); // 设置缓存大小，我们设置为30M
        settings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        // 开启Application H5 Caches 功能
        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        // 设置客户端
        MyWebViewClient client = new MyWebViewClient(context);
        getModel().getSearchWebView().setWebViewClient(client);
        // Webview页面弹窗的客户端
        getModel().getSearchWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(view.getContext()).setMessage(message)
                        .setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setCancelable(false).create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(message)
                        .setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        }).create().show();
                return true;
            }

            // 新开webview打开链接
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The new WebView only has JavaScript enabled and reuses this same chrome client.
                // Passing it through the transport and sending resultMsg lets the WebView finish
                // creating the new window; returning true says a window was made.
                WebView newWebView = new WebView(getActivity());
                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.setWebChromeClient(this);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);// webview加载进度变化的回调
                logger.debug("onProgressChanged: newProgress:%d", newProgress);
                // 表示 0-100 加载  100 表示加载完成 (当个页面加载 )
                if (newProgress >= 0 && newProgress < 100){
                    progressViewBg.setVisibility(View.VISIBLE);
                } else{
                	progressViewBg.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Stops the WebView from saving its own view state when the activity state is saved.
        getModel().getSearchWebView().setSaveEnabled(false);
        getModel().getSearchWebView().requestFocus();
    }

    private class MyWebViewClient extends WebViewClient {
        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {// 设置支持打电话和发短信
            if (StringUtils.startsWith(url, "tel:")) {
                IntentFactory.createCallIntent(context, url);
                return true;
            }if(StringUtils.startsWith(url, "sms:")){
            	// Takes the number after sms: up to the first ?, ; or &. For example,
            	// "sms:12345?body=Hi%20there" gives "12345".
            	String num = url.substring("sms:".length()).split("[?;&]", 2)[0];  
            	// Takes everything after the first "body=" to the end of the URL, or "" if there
            	// is none. The example above gives "Hi%20there", which decodes to "Hi there". If
            	// decoding fails, the raw text is sent.
            	String content = StringUtils.indexOf(url, "body=") < 0 ? "" : StringUtils.substring(url, StringUtils.indexOf(url, "body=")+5, url.length());
            	String bodycontent = content;
            	try {
            		bodycontent = URLDecoder.decode(content, "utf-8");
            	} catch (UnsupportedEncodingException e) {
            		e.printStackTrace();
            	}
            	Intent smsIntent = IntentFactory.createSendSMSIntent(num, bodycontent);
            	context.startActivity(smsIntent);
            	return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { // 出错加载时的方法
            logger.debug("HTTP STATUS: " +errorCode + "description: "+description +"failingUrl:" + failingUrl);
            // The no-connection panel replaces the page only when the device has no network. Other
            // load errors leave the WebView showing whatever it rendered.
            if (!Connection.checkConnection(getActivity())) { //无网
            	setConnectionFileView(context, false);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated on every page start, including redirects and popups that use this client, so
            // pageUrl always names the page loaded most recently.
            pageUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) { // 网页加载完成时的回调
            super.onPageFinished(view, url);
        }

    }

    public void setupProgressView(Context context){
        // Loads the rotation from R.anim.life_rotate and starts it at once on the header's right
        // image. Its background stays invisible until onProgressChanged reports a load below 100.
        animation = AnimationUtils.loadAnimation(context, R.anim.life_rotate); // To load animation from xml file.
        progressView = getModel().getHeaderView().getRightImage();
        progressViewBg = getModel().getHeaderView().getRightImageBg();
        progressViewBg.setVisibility(View.INVISIBLE);
        progressView.startAnimation(animation);
    }

    /**
     * isAvailable picks which one of the two views is visible: true shows the WebView and hides
     * the panel, and false does the reverse.
     */
    public void setConnectionFileView(Context context, boolean isAvailable) {
        getModel().getSearchWebView().setVisibility(isAvailable?View.VISIBLE:View.GONE);
        getModel().getNoConnectionLayout().setVisibility(isAvailable?View.GONE:View.VISIBLE);
    }
}
