/*
 * Hosts a WebView screen with a header, a no-connection panel and an optional agreement text.
 * After doSetup builds the model, setWebViewRes configures the settings and installs a
 * WebViewClient and a WebChromeClient. setupProgressView must run before any page loads, because
 * the progress callback toggles the header spinner it prepares. The client starts a timeout on
 * each page start and, on a load error or a page still under 100% when the timeout fires, switches
 * to the no-connection view through setConnectionFileView. tel: and sms: links become intents,
 * downloads go to DownloaderTask on a background thread, and file-chooser callbacks are kept in
 * fields for the activity to answer.
 */
package com.evlevio.pim.ui.adapter.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.evlevio.pim.R;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.foundation.common.view.ViewAdapter;
import com.evlevio.pim.foundation.common.view.ViewModel;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.IOUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.ui.view.HeaderView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class WebViewAdapter extends ViewAdapter<WebViewAdapter.WebViewModel> {

    private static final Log logger = Log.build(WebViewAdapter.class);

    /**
     * Page-load timeout in milliseconds: 5 × 1000 = 5000. The client's handler checks progress
     * this long after each page starts.
     */
    private long timeout = 5 * 1000;

    /**
     * The header's right image, which setupProgressView spins with the rotate animation.
     */
    private ImageView progressView;

    /**
     * Container of the spinner; it is null until setupProgressView assigns it.
     */
    private LinearLayout progressViewBg;

    private Animation animation;

    /**
     * Value of the launching intent's "FROM" extra, or -1 when the extra is absent;
     * setConnectionFileView compares it with 222.
     */
    private int fromActivity = -1;

    /**
     * Callback from the single-Uri file chooser overloads, kept until the chooser's result
     * arrives.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Callback from onShowFileChooser, which takes an array of Uris.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * The page now loading or shown, set as each page starts; read by the page's script bridge,
     * which runs off the UI thread and so cannot ask the WebView.
     */
    private volatile String pageUrl;

    private final static String CTPIM = "ctpim";

    /**
     * Together with CTPIM this forms PATH, <external storage>/ctpim/contacts, which is built once
     * per adapter instance.
     */
    private final static String CTPIM_CONTACT = "contacts";

    /**
     * 保存下载到本地的路径
     */
    public final String PATH = Environment.getExternalStorageDirectory() + "/" + CTPIM + "/" + CTPIM_CONTACT;

    public WebViewAdapter(Activity activity, Theme theme) {
        super(activity, theme);
    }

    @Override
    protected WebViewModel doSetup() {
        Activity activity = getActivity();
        activity.setContentView(R.layout.webview_base_activity);
        WebViewModel model = new WebViewModel();
        model.setHeaderView((HeaderView) activity.findViewById(R.id.header_view));
        model.getHeaderView().setRightNextView("关闭");
        model.setSearchWebView((WebView) activity.findViewById(R.id.search_webview));
        model.setNoConnectionLayout((LinearLayout) activity.findViewById(R.id.layout_no_connection));
        model.setServiceAgreementTextLayout((ScrollView) activity.findViewById(R.id.webview_scroll_layout));
        model.setBtnNoConnect((Button) activity.findViewById(R.id.btn_no_connect_setting));
        model.setBtnRetry((Button) activity.findViewById(R.id.btn_no_connect_retry));
        // Read once here, so later changes to the intent's extras do not affect which
        // no-connection layout is shown.
        fromActivity = activity.getIntent().getIntExtra("FROM", -1);
        return model;
    }

    /**
     * Must run after doSetup, since every step reads the model's WebView. The flag picks the cache
     * mode: true makes the view use a cached copy whenever one exists, even a stale one, and fall
     * back to the network otherwise; false keeps the default rules.
     */
    public void setWebViewRes(Context context, boolean loadWebViewUseCache) {
        // 设置下载监听对象
        getModel().getSearchWebView().setDownloadListener(new WebViewDownLoadListener());
        WebSettings webSettings = getModel().getSearchWebView().getSettings();
        // 设置是否支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setUseWideViewPort(true);
        // 设置是否将整个页面缩小以适合屏幕大小
        webSettings.setLoadWithOverviewMode(true);

        // 保存表单数据
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);

        // 设置排版适应屏幕大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 设置是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 设置是否允许访问文件数据
        webSettings.setAllowFileAccess(true);

        // 支持 HTML5 DOM Storage
        webSettings.setDomStorageEnabled(true);

        // 支持 HTML5 地理定位
        webSettings.setGeolocationEnabled(true);

        // 设置 HTML5 地理定位资料库的存放路径
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        // 设置缓存模式
        if (loadWebViewUseCache)
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        else
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 设置 Application Caches 缓存大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 30);
        // 设置 Application Caches 缓存目录
        String appCacheDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        // The app cache lives in the app's own cache directory and is capped at 1024 × 1024 × 30 =
        // 31,457,280 bytes.
        webSettings.setAppCachePath(appCacheDir);

        // 允许访问文件
        webSettings.setAllowFileAccess(true);

        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 不保存密码
        webSettings.setSavePassword(false);
        if (Build.VERSION.SDK_INT <= 18)
            webSettings.setSavePassword(false);

        // The client keeps the context for the call, SMS and no-connection actions it triggers.
        MyWebViewClient myWebViewClient = new MyWebViewClient(context);
        getModel().getSearchWebView().setWebViewClient(myWebViewClient);
        // 启用 ChromeClient
        getModel().getSearchWebView().setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult finalJsResult) {
                // The dialog cannot be cancelled, so OK is the only way out; it calls confirm,
                // which lets the page's script continue. Returning true tells the WebView that the
                // app shows the alert itself.
                new AlertDialog.Builder(view.getContext()).setMessage(message).setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finalJsResult.confirm();
                    }
                }).setCancelable(false).create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, final String url, final String message, final JsResult result) {
                // The cancel listener answers result when the user dismisses this dialog another way.
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        });
                b.create().show();
                // Returning true tells the WebView that the dialog is shown here and that one of
                // the three listeners will answer result.
                return true;

            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The new window gets its own WebView with JavaScript on and this same chrome
                // client, so its alerts and progress go through these same handlers.
                WebView newWebView = new WebView(getActivity());
                WebSettings webSetting = newWebView.getSettings();
                webSetting.setJavaScriptEnabled(true);

                newWebView.setWebChromeClient(this);

                // The WebView receives the new view through the transport carried in resultMsg.
                // Sending the message completes the window creation, and returning true reports
                // that a window was made.
                final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                logger.debug("onProgressChanged: newProgress:%d", newProgress);
                // Progress from 0 to 99 shows the spinner's container, and 100 hides it. Because
                // progressViewBg is only set in setupProgressView, that method has to run before
                // loading starts.
                if (newProgress >= 0 && newProgress < 100) {
                    progressViewBg.setVisibility(View.VISIBLE);
                } else {
                    progressViewBg.setVisibility(View.INVISIBLE);
                }
            }

            // 旧版 WebView 的文件选择回调
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // Each of these overloads stores the callback in uploadMessage, where
                // getUploadMessage exposes it, and then opens the same image chooser.
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes on the duty of calling filePathCallback later;
                // getUploadMessageAboveL exposes it for that.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

        });
        // With saving disabled, the WebView's own state is left out of the activity's saved
        // instance state.
        getModel().getSearchWebView().setSaveEnabled(false);
        getModel().getSearchWebView().requestFocus();
    }

    /**
     * Returns the URL of the last page whose load started, which may still be loading or may have
     * failed.
     */
    public String getPageUrl() {
        return pageUrl;
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    public ValueCallback<Uri[]> getUploadMessageAboveL() {
        return uploadMessageAboveL;
    }

    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessageAboveL) {
        this.uploadMessageAboveL = uploadMessageAboveL;
    }

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Opens a system chooser for any openable image. Its result returns to the activity with
     * request code 10000.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        getActivity().startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Lets the activity tell this chooser's result apart from other activity results.
     */
    public static int getFileChooserResultCode() {
        return FILE_CHOOSER_RESULT_CODE;
    }

    /**
     * WebView 下载功能
     */
    private class WebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Without mounted external storage, nothing is downloaded and a centered long toast is
            // shown instead.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast toast = Toast.makeText(getActivity(), "需要SD卡。", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            } else {
                // Each download gets a new task, so the transfer runs off the UI thread.
                DownloaderTask task = new DownloaderTask();
                task.execute(url);
            }
        }

    }

    /**
     * WebView 下载任务
     */
    private class DownloaderTask extends AsyncTask<String, Void, String> {

        public DownloaderTask() {
        }

        @Override
        protected String doInBackground(String... param) {
            HttpResponse response;
            InputStream input = null;
            OutputStream output = null;
            String fileName = param[0].substring(param[0].lastIndexOf("/") + 1);
            try {
                // 将下载的资源放在SDCard卡指定目录
                File dir = new File(PATH);
                dir.mkdirs();
                File target = new File(dir, fileName);
                // Canonical paths are compared so the written file must lie inside PATH. A URL
                // ending in "/" gives an empty name that resolves to the directory itself, and a
                // name of ".." resolves to its parent. Neither starts with the directory plus a
                // separator, so the task stops before writing.
                if (!target.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    return null;
                }
                // The file is created before the request is sent, so a reply other than 200 leaves
                // an empty file at target.
                output = new FileOutputStream(target);
                HttpClient client = new DefaultHttpClient();
                // param[0] 为下载文件的地址
                HttpGet get = new HttpGet(param[0]);
                response = client.execute(get);
                HttpEntity entity;
                // Only the body of a 200 reply is copied into the file.
                if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {

                    entity = response.getEntity();
                    input = entity.getContent();
                    IOUtils.copy(input, output);

                    output.flush();

                    input.close();
                }
            } catch (UnsupportedEncodingException e) {
                // Failures are printed and not rethrown; the task returns null on every path, so
                // nothing is reported back.
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Once the output stream was opened, it is closed on every path, including after
                // an exception.
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

    }

    /**
     * Must run after doSetup and before pages load. It takes the header's right image and its
     * container, hides the container and starts the rotate animation, so the spinner is always
     * turning and onProgressChanged only shows or hides it.
     */
    public void setupProgressView(Context context) {
        animation = AnimationUtils.loadAnimation(context, R.anim.life_rotate);
        progressView = getModel().getHeaderView().getRightImage();
        progressViewBg = getModel().getHeaderView().getRightImageBg();

        progressViewBg.setVisibility(View.INVISIBLE);

        progressView.startAnimation(animation);
    }

    private class MyWebViewClient extends WebViewClient {

        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        // 页面加载超时后显示无连接界面
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The handler is bound to the thread that builds the client, so this check runs
                // there. If the page is still under 100% when the delayed message arrives, for
                // example at 60% after 5 seconds, the no-connection view replaces the WebView and
                // loading stops.
                if (getModel().getSearchWebView().getProgress() < 100) {
                    setConnectionFileView(context, false);
                    getModel().getSearchWebView().stopLoading();
                }
            }
        };

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            logger.debug("HTTP STATUS: " + errorCode + "description: " + description + "failingUrl:" + failingUrl);
            // Any load error switches straight to the no-connection view without waiting for the
            // timeout.
            setConnectionFileView(context, false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clearing all pending messages cancels the timeout posted in onPageStarted, so a page
            // that finishes in time keeps the WebView shown.
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageUrl = url;
            // An intent extra "no_set_time_tick" set to true turns the timeout off, so a slow page
            // is never cut off. Otherwise each page start posts its own delayed message.
            if (!getActivity().getIntent().getBooleanExtra("no_set_time_tick", false)) {
                handler.sendEmptyMessageDelayed(0, timeout);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links go to IntentFactory.createCallIntent and are never loaded by the WebView,
            // even when that call throws.
            if (StringUtils.startsWith(url, "tel:")) {

                try {
                    IntentFactory.createCallIntent(context, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (StringUtils.startsWith(url, "sms:")) {
                // Takes the characters after "sms:" up to the first "?", ";" or "&".
                String phone = url.substring("sms:".length()).split("[?;&]", 2)[0];
                // The body is the text after "body="; if there is none, the text is empty.
                int bodyIndex = url.indexOf("body=");
                String content = bodyIndex < 0 ? "" : url.substring(bodyIndex + ("body=").length());
                try {
                    content = URLDecoder.decode(content, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // For "sms:12345?body=Hi%20there", phone is "12345" and the decoded text is "Hi
                // there".
                context.startActivity(IntentFactory.createSendSMSIntent(phone, content));
                return true;
            } else {
                // Any other URL returns false, so the WebView loads it itself.
                return false;
            }

        }

    }

    /**
     * With true, the WebView is shown and both the no-connection layout and the agreement text are
     * hidden. With false, the WebView is hidden and the no-connection layout is shown, plus the
     * agreement text only when fromActivity is 222.
     */
    public void setConnectionFileView(Context context, boolean connected) {
        getModel().getSearchWebView().setVisibility(connected ? View.VISIBLE : View.GONE);
        getModel().getNoConnectionLayout().setVisibility(connected ? View.GONE : View.VISIBLE);
        if (!connected && fromActivity == 222) {
            getModel().getServiceAgreementTextLayout().setVisibility(View.VISIBLE);
        } else {
            getModel().getServiceAgreementTextLayout().setVisibility(View.GONE);
        }

    }

    /**
     * Plain holder for the widgets found in doSetup, with no logic of its own; each field stays
     * null until doSetup sets it.
     */
    public static class WebViewModel extends ViewModel {
        private HeaderView headerView;

        private WebView searchWebView;

        private LinearLayout noConnectionLayout;

        private ScrollView serviceAgreementTextLayout;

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

        public ScrollView getServiceAgreementTextLayout() {
            return serviceAgreementTextLayout;
        }

        public void setServiceAgreementTextLayout(ScrollView serviceAgreementTextLayout) {
            this.serviceAgreementTextLayout = serviceAgreementTextLayout;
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

}
