/*
 * Fetches call-end advertisements, renders them into a caller-supplied RelativeLayout, and fires
 * tracking URLs when they are shown and clicked. getMobileADs builds a JSON bid request from app,
 * device and location data, POSTs it on a background Runner, and stores the parsed BidResponse in
 * the static adInfo. showAdvertisement later reads adInfo and picks a rendering path by the first
 * bid's admtype: inline HTML, a URL in a WebView, or an image with optional overlays.
 * showLocalAdvertisement instead uses an OnHookAd message to set a background and a click target.
 * Preferences hold the user agent, the daily request count and the last request time shared across
 * these calls.
 */
package com.evlevio.pim.core.manager.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevio.pim.R;
import com.evlevio.pim.activity.CallEndActivity;
import com.evlevio.pim.activity.setting.WebViewActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.CallEndADManager;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.impl.ADTrackJob;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.model.Network;
import com.evlevio.pim.foundation.lang.model.TimeSpan;
import com.evlevio.pim.foundation.lang.utils.CacheImageLoader;
import com.evlevio.pim.foundation.lang.utils.Cryptogram;
import com.evlevio.pim.foundation.lang.utils.DateUtils;
import com.evlevio.pim.foundation.lang.utils.DensityUtil;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimHttpClient;
import com.google.gson.Gson;

import dalvavex.proto.message.GetOnHookAdProto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 挂机广告
 */
public class DefaultCallEndADManager extends BaseManager implements CallEndADManager {
    private Gson gson = new Gson();
    private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
    /**
     * Resolved once from the inherited context when the manager is built; getWindowWidth and
     * getWindowHeight read the display through it for the request's device size.
     */
    private WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    private final String USER_AGENT = "User-Agent";
    /**
     * Fixed view id on the main image of an image ad, so the prompt and origin overlays can use
     * RelativeLayout rules that align to it.
     */
    private static final int AD_CONTAINER_ID = 333;
    /**
     * Static, so every instance of this manager shares one latest bid response; getMobileADs
     * clears it before each request and onComplete replaces it.
     */
    private static BidResponse adInfo;
    /**
     * Set in the request job's prepare step from the stored preference, then used both as the HTTP
     * User-Agent header and as device.ua in the request body.
     */
    private String userAgent;
    private CacheImageLoader cacheImageLoader = CoreManagerFactory.getInstance().getImageCacheManager().getCacheImageLoader();

    /**
     * The request sends only desc, as the AccessType string of the bid request; val is exposed
     * through getVal.
     */
    public enum AccessType {
        Dynamic(1, "dynamic"), Deep(2, "deep"), CONTACT_INCOMING_CALL(3, "contact_incoming_call"), CONTACT_OUTGOING_CALL(4, "contact_outgoing_call"),
        STRANGER_INCOMING_CALL(5, "stranger_incoming_call"), STRANGER_OUTGOING_CALL(6, "stranger_outgoing_call");

        private int val;
        private String desc;

        AccessType(int val, String desc) {
            this.desc = desc;
            this.val = val;
        }

        public String getDes() {
            return desc;
        }

        public int getVal() {
            return val;
        }
    }

    /**
     * reqTimes is sent as Access and, once the job completes, reqTimes + 1 is saved as the daily
     * request count, so a caller passing 2 leaves 3 stored.
     */
    public void getMobileADs(final int reqTimes, final AccessType accessType) {
        new Runner<Object>(new BackgroundJob() {
            // Written by the HTTP callback and read by onComplete, so the response reaches
            // setAdInfo through this field rather than through the result argument.
            BidResponse bidResponse;

            public void prepare(Runner.Info info) {
                try {
                    // Clearing the shared ad first means a failed or empty response leaves no
                    // older ad for showAdvertisement to display.
                    adInfo = null;
                    // The stored value may be empty until a WebView ad has once recorded its
                    // default user agent string.
                    userAgent = preferenceKeyManager.getADSettings().userAgentInfo().get();
                    logger.debug("####CallEndADManager UA:" + userAgent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any exception from building, sending or parsing is caught and printed, and the job
            // still returns whatever bidResponse holds, possibly null.
            public Object run(Runner.Info info) {
                try {
                    // Times only the build and serialization of the request, finished before the
                    // HTTP call starts.
                    TimeSpan timeSpan = new TimeSpan();
                    timeSpan.start();
                    PimHttpClient httpClient = new PimHttpClient();
                    // build() must come last because it sets the Id and Timestamp that the
                    // authenticator is computed from.
                    final BidRequest bidRequest = new BidRequestBuilder().setAccess(reqTimes).setAccessType(accessType)
                            .setVer("5.0").setImp().setApp().setDevice().build();
                    String reuestString = gson.toJson(bidRequest);
                    logger.debug("####CallEndADManager reuestString ===" + reuestString);
                    PimHttpClient.Params params = new PimHttpClient.Params(PimHttpClient.MethodType.POST, "http://ad-server.example:8081/hbzs/getbid");
                    // Removes any header already present under this key so the only User-Agent
                    // sent is the stored one.
                    if (params.getHeader().containsKey(USER_AGENT)) {
                        params.getHeader().remove(USER_AGENT);
                    }
                    params.putToHeader(USER_AGENT, userAgent);
                    params.setPostFormat(PimHttpClient.PostParamFormat.JSON);
                    params.setJsonParam(reuestString);
                    timeSpan.finish();
                    logger.debug("####CallEndADManager prepare request cost ===" + timeSpan.toString());
                    httpClient.execute(params, new Closure<PimHttpClient.Result>() {
                        public boolean execute(PimHttpClient.Result result) {
                            logger.debug("####CallEndADManager responseCode:%d, responseStr:%s", result.getCode(), result.getContent());
                            // A non-OK code or empty body leaves bidResponse unset, which
                            // onComplete then stores as null.
                            if (result.isOk() && StringUtils.isNotEmpty(result.getContent())) {
                                bidResponse = gson.fromJson(result.getContent(), BidResponse.class);
                            }

                            // The callback returns true whether or not a response was parsed.
                            return true;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bidResponse;
            }

            // Runs after the request job; it always stores the response, null included, and bumps
            // the daily counter even when the request failed.
            public void onComplete(Runner.Info info, Object result) {
                logger.debug("####CallEndADManager BidRequest Complete");
                setAdInfo(bidResponse);
                preferenceKeyManager.getADSettings().dailyRequestTimes().set(reqTimes + 1);
            }
        }).execute();
    }

    /**
     * Does nothing when no ad is stored; otherwise only the first bid of the first seat is used,
     * and a missing seatbid or bid array throws inside the try, so nothing is added to the layout.
     */
    public void showAdvertisement(Context context, RelativeLayout advertLayout) {
        BidResponse ad = getADInfo();
        if (ad != null) {
            try {
                Bid bid = ad.getSeatbid()[0].getBid()[0];
                // The type match ignores case, so "HTML" and "Url" work too; any other value,
                // including null, falls through to the image path.
                if (StringUtils.equalsIgnoreCase("html", bid.getAdmtype())) {
                    processWebAD(bid, advertLayout);
                } else if (StringUtils.equalsIgnoreCase("url", bid.getAdmtype())) {
                    processWebADWithLink(bid, advertLayout);
                } else {
                    processImageAD(bid, advertLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Inline HTML ad: adm holds markup loaded directly into a new WebView pinned to the bottom of
     * the layout.
     */
    private void processWebAD(Bid bid, RelativeLayout advertLayout) {
        // Reassigns the inherited context field, so later uses such as initWebviewSettings work
        // against the layout's context.
        context = advertLayout.getContext();
        int w = bid.getW();
        int h = bid.getH();
        String[] tracks = bid.getTrack_url();
        // Defaults the width to 640 so the height formula below never divides by zero.
        if (w <= 0)
            w = 640;
        WebView webView = new WebView(context);
        // Height keeps the ad's aspect ratio at full screen width, using integer division: on a
        // 1080 px wide screen with w 640 and h 100 it is 1080 * 100 / 640 = 168 px; h of 0 gives a
        // zero-height view.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getWindowWidth(context) * h / w);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        webView.setLayoutParams(lp);
        initWebviewSettings(webView);
        webView.setVisibility(View.VISIBLE);

        String html = bid.getAdm();
        logger.debug("####CallEndADManager load html :%s", html);
        // A null base URL with text/html and UTF-8 loads the markup with no origin of its own.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        // Records the WebView's default user agent only the first time, so later bid requests can
        // send a browser user agent.
        if (StringUtils.isEmpty(preferenceKeyManager.getADSettings().userAgentInfo().get()))
            preferenceKeyManager.getADSettings().userAgentInfo().set(webView.getSettings().getUserAgentString());

        advertLayout.addView(webView);

        // One tracking job per URL, fired as soon as the view is added; a null track_url array
        // throws here after the view is already attached, and showAdvertisement's catch handles
        // it.
        for (String u : tracks) {
            ADTrackJob trackJob = new ADTrackJob(u);
            new Runner<Object>(trackJob).execute();
        }
    }

    /**
     * URL ad: same layout, sizing and tracking as processWebAD, but adm is a page address loaded
     * with loadUrl.
     */
    private void processWebADWithLink(Bid bid, RelativeLayout advertLayout) {
        context = advertLayout.getContext();
        int w = bid.getW();
        int h = bid.getH();
        String[] tracks = bid.getTrack_url();
        if(w<=0)
            w = 640;
        WebView webView = new WebView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getWindowWidth(context) * h / w);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        webView.setLayoutParams(lp);
        initWebviewSettings(webView);
        webView.setVisibility(View.VISIBLE);
        String html = bid.getAdm();
        logger.debug("####CallEndADManager load html :%s", html);
        webView.loadUrl(bid.getAdm());
        if(StringUtils.isEmpty(preferenceKeyManager.getADSettings().userAgentInfo().get()))
            preferenceKeyManager.getADSettings().userAgentInfo().set(webView.getSettings().getUserAgentString());

        advertLayout.addView(webView);

        for (String u : tracks) {
            ADTrackJob trackJob = new ADTrackJob(u);
            new Runner<Object>(trackJob).execute();
        }
    }

    /**
     * Image ad: adm is the image URL, shown full width at the bid's aspect ratio, with notice and
     * impression URLs fired at display and click monitors fired per click.
     */
    private void processImageAD(Bid bid, RelativeLayout advertLayout) {
        context = advertLayout.getContext();
        String imageUrl = bid.getAdm();
        logger.debug("####CallEndActivity imageUrl=" + imageUrl);
        final String clickUrl = bid.getClick_url();
        String[] tracks = bid.getTrack_url();
        String[] clicks = bid.getClick_monitor_url();
        String imp_track_url = bid.getItrack_url();
        String notice_url = bid.getNotice_url();
        String exiturl = bid.getExiturl();
        // Decides what a click opens: "internal" uses the app's WebViewActivity, "external" an
        // ACTION_VIEW intent; any other value opens nothing.
        final String openBrowser = bid.getBrowser();
        int w = bid.getW();
        int h = bid.getH();
        // Same 640 default as the web paths, guarding the division in the height formula.
        if (w <= 0) {
            w = 640;
        }
        // Collects display-time URLs in this order: notice_url, exiturl, every track_url, then
        // itrack_url. Single URL fields are added even when null, while a null track array is
        // skipped.
        List<String> notice = new ArrayList<String>();
        notice.add(notice_url);
        notice.add(exiturl);
        if (tracks != null) {
            for (String s : tracks) {
                notice.add(s);
            }
        }
        notice.add(imp_track_url);
        // Copied into a final list so the click listener can read it; a null click_monitor_url
        // array gives an empty list and no click tracking.
        final List<String> clickMonitorUrls = new ArrayList<String>();
        if (clicks != null) {
            for (String s : clicks) {
                clickMonitorUrls.add(s);
            }
        }
        ImageView iv = new ImageView(context);
        iv.setId(AD_CONTAINER_ID);
        // Same sizing as the web ads: 720 px screen width, w 640, h 200 gives 720 * 200 / 640 =
        // 225 px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getWindowWidth(context) * h / w);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Click tracking runs after the navigation branch, so monitors fire even when openBrowser
        // matches neither value.
        iv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                logger.debug("####CallEndActivity advertise click!!!");

                if (StringUtils.equalsIgnoreCase(openBrowser, "internal")) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebViewActivity.class);
                    //要传递的数据赋值给Intent
                    intent.putExtra("intent_web_url", clickUrl);
                    intent.putExtra("intent_web_title", "");
                    //用intent调用其他Activity
                    context.startActivity(intent);

                } else if (StringUtils.equalsIgnoreCase(openBrowser, "external")) {
                    Uri uri = Uri.parse(clickUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                }
                for (String u : clickMonitorUrls) {
                    ADTrackJob trackJob = new ADTrackJob(u);
                    new Runner<Object>(trackJob).execute();
                }
            }
        });
        iv.setBackgroundColor(context.getResources().getColor(R.color.pim_bg_gray));
        cacheImageLoader.DisplayImage(imageUrl, iv, false);
        // Impressions are reported as the view is created, before the image has finished loading.
        for (String s : notice) {
            ADTrackJob trackJob = new ADTrackJob(s);
            new Runner<Object>(trackJob).execute();
        }
        advertLayout.addView(iv);
        // An ifprompt of 1 overlays the drawable ad_text badge, 102 by 51 px, at the image's
        // top-right corner.
        if (bid.getIfprompt() == 1) {
            ImageView textIndicatorView = new ImageView(context);
            textIndicatorView.setImageDrawable(context.getResources().getDrawable(R.drawable.ad_text));
            RelativeLayout.LayoutParams textLP = new RelativeLayout.LayoutParams(102, 51);
            textLP.addRule(RelativeLayout.ALIGN_TOP, AD_CONTAINER_ID);
            textLP.addRule(RelativeLayout.ALIGN_RIGHT, AD_CONTAINER_ID);
            textIndicatorView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // promptloc 1 keeps the badge inside the image's top edge; 0 applies a top margin of
            // -51, placing it just above the image; other values leave the margins at zero.
            if (bid.getPromptloc() == 1) {
                textLP.setMargins(0, 0, 0 , 0);
            } else if (bid.getPromptloc() == 0) {
                textLP.setMargins(0, textLP.height * -1, 0 , 0);
            }
            textIndicatorView.setLayoutParams(textLP);
            advertLayout.addView(textIndicatorView);
        }
        // When ifshoworigin is 1, an 80 by 80 px origin mark goes at the image's top-left corner:
        // adorigintype 1 treats adorigin as an icon URL, 2 as text, and other types add nothing.
        if (bid.getIfshoworigin() == 1) {
            if (bid.getAdorigintype() == 1) {
                String icon_url = bid.getAdorigin();
                ImageView iconView = new ImageView(context);
                RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(80, 80);
                iconLP.addRule(RelativeLayout.ALIGN_LEFT, AD_CONTAINER_ID);
                iconLP.addRule(RelativeLayout.ALIGN_TOP, AD_CONTAINER_ID);
                // As with the prompt, adoriginloc 0 gives a margin of -80 so the mark sits just
                // above the image; 1 keeps it inside.
                if (bid.getAdoriginloc() == 1) {
                    iconLP.setMargins(0, 0, 0 , 0);
                } else if (bid.getAdoriginloc() == 0) {
                    iconLP.setMargins(0, iconLP.height * -1, 0 , 0);
                }
                cacheImageLoader.DisplayImage(icon_url, iconView, false);
                iconView.setLayoutParams(iconLP);
                advertLayout.addView(iconView);
            } else if (bid.getAdorigintype() == 2) {
                String text_origin = bid.getAdorigin();
                TextView textView = new TextView(context);
                textView.setText(text_origin);
                RelativeLayout.LayoutParams textOriginLP = new RelativeLayout.LayoutParams(80, 80);
                textOriginLP.addRule(RelativeLayout.ALIGN_LEFT, AD_CONTAINER_ID);
                textOriginLP.addRule(RelativeLayout.ALIGN_TOP, AD_CONTAINER_ID);
                if (bid.getAdoriginloc() == 1) {
                    textOriginLP.setMargins(0, 0, 0 , 0);
                } else if (bid.getAdoriginloc() == 0) {
                    textOriginLP.setMargins(0, textOriginLP.height * -1, 0 , 0);
                }
                textView.setLayoutParams(textOriginLP);
                advertLayout.addView(textView);
            }
        }
    }

    /**
     * Shows a locally supplied ad: the image becomes the background of the parent of advertLayout,
     * and the whole parent becomes clickable. The context must be a CallEndActivity, because
     * completion casts to it; iconId must parse as an integer.
     */
    @Override
    public void showLocalAdvertisement(final Context context, RelativeLayout advertLayout, final GetOnHookAdProto.OnHookAd ad) {
        final String imgUrl = ad.getImgUrl();
        final String clickUrl = ad.getClickUrl();
        final String iconId = ad.getIconId();
        final String color = ad.getIconTextColor();
        // From here on the parent layout is the target for both the background and the click
        // listener, not the layout passed in.
        advertLayout = (RelativeLayout) advertLayout.getParent();   //取得布局
        // 广告背景
        final RelativeLayout bgLayout = advertLayout;

        new Runner<Object>(new BackgroundJob() {
            public void prepare(Runner.Info info) {

            }

            @Override
            public Object run(Runner.Info info) {
                // Downloads the image off the main thread; a null result leaves the background
                // unchanged.
                return cacheImageLoader.downLoadImage(context, imgUrl);
            }

            public void onComplete(Runner.Info info, Object result) {
                if (result != null) {
                    Drawable drawable = (Drawable) result;
                    // setBackground exists only from API 16; older devices use the deprecated
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        bgLayout.setBackground(drawable);
                    } else {
                        bgLayout.setBackgroundDrawable(drawable);
                    }
                }
                // Runs whether or not the download succeeded, so the action view is updated even
                // without a background; a non-numeric iconId throws NumberFormatException here.
                boolean offHook = ((CallEndActivity) context).isOffHook();
                ((CallEndActivity) context).getAdapter().setActionView(offHook, Integer.parseInt(iconId), color);
            }
        }).execute();
        // Image tracking URLs fire right away, in parallel with the image download, not after it
        // finishes.
        for (String imgTrackUrl : ad.getImgTrackUrlList()) {
            ADTrackJob trackJob = new ADTrackJob(imgTrackUrl);
            new Runner<Object>(trackJob).execute();
        }
        advertLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                logger.debug("####CallEndActivity advertise click!!!");
                // Redirect mode 5 opens the click URL in the app's WebViewActivity with a fixed
                // title, 11 opens it through ACTION_VIEW, and any other mode navigates nowhere.
                if (ad.getRedirectMode() == Integer.parseInt("5")) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebViewActivity.class);
                    //要传递的数据赋值给Intent
                    intent.putExtra("intent_web_url", clickUrl);
                    intent.putExtra("intent_web_title", "挂机广告");
                    //用intent调用其他Activity
                    context.startActivity(intent);
                } else if (ad.getRedirectMode() == Integer.parseInt("11")) {
                    Uri uri = Uri.parse(clickUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(it);
                }
                // Click tracking URLs fire on every click, whatever the redirect mode.
                for (String thridMonitorUrl : ad.getClickTrackUrlList()) {
                    ADTrackJob trackJob = new ADTrackJob(thridMonitorUrl);
                    new Runner<Object>(trackJob).execute();
                }
            }
        });
    }

    /**
     * Configures WebViews for the HTML and URL ads: JavaScript and DOM storage on, file access
     * off, no HTTP caching. It reads the context field, so callers set that field first, as both
     * web paths do.
     */
    private void initWebviewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        webView.getSettings().setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");

        // LOAD_NO_CACHE makes each ad load fetch from the network rather than the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 1024 * 1024 * 30 is 31,457,280 bytes, a 30 MB cap for the application cache.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 30);
        String appCachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Request id is the device MEID followed by the current epoch milliseconds, e.g. an MEID
     * followed by 1700000000000, so ids from one device differ by time.
     */
    private String generateId(Context context) {
        return DeviceUtils.getMEID(context) + String.valueOf(System.currentTimeMillis());
    }

    /**
     * Maps the provider name to a carrier code: three specific operator names give "1", "2" and
     * "3", and any other name, or none, gives "0".
     */
    private String getOperatorByName() {
        String mobile = DeviceUtils.getProvider(context);
        String carrier = "0";
        if ("中国移动".equals(mobile)) {
            carrier = "1";
        } else if ("中国联通".equals(mobile)) {
            carrier = "2";
        } else if ("中国电信".equals(mobile)) {
            carrier = "3";
        }
        return carrier;
    }

    /**
     * Connection code sent in the request: WIFI maps to "4" and UNKNOW or any other type to "0".
     */
    private String getConnectionType() {
        Network.Type type = DeviceUtils.getConnectedType(context);
        String connectionType = "0";
        if (type == Network.Type.MOBILE) {
            Random ran = new Random();
            connectionType = String.valueOf(ran.nextInt(3) + 1);
        } else if (type == Network.Type.WIFI) {
            connectionType = "4";
        } else if (type == Network.Type.UNKNOW) {
            connectionType = "0";
        }
        return connectionType;
    }

    /**
     * Display size in pixels from the default display, sent as device.w and device.h.
     */
    private int getWindowWidth() {
        return wm.getDefaultDisplay().getWidth();
    }

    private int getWindowHeight() {
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Returns the shared static response, which is null before the first request completes or
     * after a failed one.
     */
    @Override
    public BidResponse getADInfo() {
        return adInfo;
    }

    public void setAdInfo(BidResponse info) {
        adInfo = info;
    }

    /**
     * Reports whether the calendar day changed since the last call, and records the current time
     * on every call. A first call, with nothing stored, returns true; a second call on the same
     * day returns false.
     */
    @Override
    public boolean isBrandNewDay() {
        String lastRequestTime = preferenceKeyManager.getADSettings().lastRequestTime().get();
        Date now = new Date();
        if (StringUtils.isEmpty(lastRequestTime)) {
            preferenceKeyManager.getADSettings().lastRequestTime().set(DateUtils.formatDateTime(now));
            return true;
        } else {
            Date lastTime = DateUtils.parse(lastRequestTime);
            // Overwritten before comparing, so only the previous call's time is compared with now.
            preferenceKeyManager.getADSettings().lastRequestTime().set(DateUtils.formatDateTime(now));
            return !DateUtils.isSameDay(now, lastTime);
        }
    }

    /**
     * Serialized by Gson with these field names as JSON keys, so the body uses capitalized keys
     * such as "Id", "Access" and "Ver".
     */
    class BidRequest {
        private String Id;
        private int Access;
        private String AccessType;
        private String Timestamp;
        private String Authenticator;
        private String Ver;

        private Imp[] Imp;
        private App App;
        private Device Device;

        public void setId(String id) {
            this.Id = id;
        }

        public void setAccess(int access) {
            this.Access = access;
        }

        public void setAccessType(String accessType) {
            this.AccessType = accessType;
        }

        public void setTimestamp(String timestamp) {
            this.Timestamp = timestamp;
        }

        public void setAuthenticator(String authenticator) {
            this.Authenticator = authenticator;
        }

        public void setImp(Imp[] imp) {
            this.Imp = imp;
        }

        public void setApp(App app) {
            this.App = app;
        }

        public void setDevice(Device device) {
            this.Device = device;
        }

        public String getVer() {
            return Ver;
        }

        public void setVer(String ver) {
            this.Ver = ver;
        }
    }

    /**
     * One impression slot; the builder sets only instl to 0, so w and h go out as 0.
     */
    class Imp {
        int instl;
        int w;
        int h;
    }

    class App {
        String name;
        String ver;
        int paid;
    }

    /**
     * Device fields of the request, filled by BidRequestBuilder.setDevice; js is sent as 0 and
     * devicetype as "2".
     */
    class Device {
        String ua;
        Geo geo;
        String carrier;
        String make;
        String model;
        String os;
        String osv;
        String hwv;
        int w;
        int h;
        String devicetype;
        String connectiontype;
        String imei;
        String mac;
        String idfa;
        String android_id;
        String android_advertiser_id;
        String imsi;
        String language;
        double density;
        int js;

    }

    /**
     * Latitude and longitude strings, left null when no stored location is available.
     */
    class Geo {
        String lon;
        String lat;
    }

    /**
     * Fills a single BidRequest step by step; each setter returns the builder so calls chain, and
     * build returns the same instance.
     */
    class BidRequestBuilder {

        private BidRequest instance = new BidRequest();

        public BidRequestBuilder setAccess(int access) {
            instance.setAccess(access);
            return this;
        }

        public BidRequestBuilder setAccessType(AccessType accessType) {
            instance.setAccessType(accessType.getDes());
            return this;
        }

        public BidRequestBuilder setVer(String ver) {
            instance.setVer(ver);
            return this;
        }

        /**
         * Always sends an array with exactly one Imp.
         */
        public BidRequestBuilder setImp() {
            Imp[] imps = new Imp[1];
            Imp imp = new Imp();
            imp.instl = 0;
            imps[0] = imp;
            instance.setImp(imps);
            return this;
        }

        /**
         * The app name comes from the string resource and paid is 0; the version name has a
         * trailing "ctch1" removed, so "5.2.1ctch1" becomes "5.2.1" and "5.2.1" stays unchanged.
         */
        public BidRequestBuilder setApp() {
            App app = new App();
            app.name = context.getResources().getString(R.string.app_name);
            String versionName = DeviceUtils.getVersionName(context);
            if (StringUtils.endsWith(versionName, "ctch1")) {
                versionName = StringUtils.substring(versionName, 0, versionName
                        .length() - "ctch1".length());
            }
            app.ver = versionName;
            app.paid = 0;
            instance.setApp(app);
            return this;
        }

        /**
         * Uses userAgent as loaded in the job's prepare step, so it must run after prepare within
         * getMobileADs.
         */
        public BidRequestBuilder setDevice() {
            Device device = new Device();
            device.ua = userAgent;

            Geo geo = new Geo();
            String[] geoArray = preferenceKeyManager.getLocationSettings().geo().get();
            // Element 0 is taken as latitude and element 1 as longitude; a null array or one with
            // fewer than two entries leaves both null.
            if (geoArray != null && geoArray.length >= 2) {
                geo.lat = geoArray[0];
                geo.lon = geoArray[1];
            }
            device.geo = geo;

            device.make = com.evlevio.pim.core.adapter.Device.getCurrent().getManufacturer();
            device.model = com.evlevio.pim.core.adapter.Device.getCurrent().getModel();
            // hwv is the build's incremental version string, left null when no version object is
            // available.
            if (com.evlevio.pim.core.adapter.Device.getCurrent().getVersion() != null) {
                device.hwv = com.evlevio.pim.core.adapter.Device.getCurrent().getVersion().getIncremental();
            }

            device.os = "Android";
            device.osv = Build.VERSION.RELEASE;
            device.w = getWindowWidth();
            device.h = getWindowHeight();
            device.js = 0;
            device.language = DeviceUtils.getSystemLanguage(context);
            device.imei = DeviceUtils.getMEID(context);
            device.imsi = DeviceUtils.getIMSI(context);
            device.mac = DeviceUtils.getMacAddress(context);
            device.android_id = DeviceUtils.getAndroidID(context);
            device.carrier = getOperatorByName();
            device.connectiontype = getConnectionType();
            device.devicetype = String.valueOf(2);
            device.density = DensityUtil.getDensity();
            device.android_advertiser_id = preferenceKeyManager.getADSettings().advertiserID().get();
            instance.setDevice(device);
            return this;
        }

        /**
         * Must run after the setters: it stamps the Id and Timestamp, then signs their
         * concatenation with a fixed key into Authenticator.
         */
        public BidRequest build() {
            instance.setId(generateId(context));
            instance.setTimestamp(DateUtils.formatDateTime(new Date()));
            instance.setAuthenticator(Cryptogram.GenerateAuthenticator("YOUR_AUTHENTICATOR_KEY", instance.Id + instance.Timestamp));
            return instance;
        }
    }

    /**
     * Parsed from the server's JSON by Gson; showAdvertisement reads only seatbid, through its
     * first SeatBid.
     */
    public class BidResponse {


        String id;
        SeatBid[] seatbid;
        String access_type = "";


        /**
         * Read through getNbr only; no code in this class checks it.
         */
        int nbr;

        public String getId() {
            return id;
        }


        public SeatBid[] getSeatbid() {
            return seatbid;
        }

        public int getNbr() {
            return nbr;
        }

        public String getAccess_type() {
            return access_type;
        }

        public void setAccess_type(String access_type) {
            this.access_type = access_type;
        }
    }


    /**
     * One seat's bids; only index 0 of bid is rendered.
     */
    public class SeatBid {
        Bid[] bid;
        String seat;

        public String getSeat() {
            return seat;
        }

        public Bid[] getBid() {
            return bid;
        }
    }

    /**
     * A single ad creative: adm carries the HTML, page URL or image URL depending on admtype, w
     * and h give the aspect ratio, and the URL fields drive navigation and tracking.
     */
    public class Bid {
        String adm;

        String adomain;
        String bundle;
        String click_url;
        String itrack_url;
        String[] track_url;
        String[] click_monitor_url;
        String action;
        String admtype;
        String browser;
        int w;
        int h;
        String exiturl;
        String notice_url;

        /**
         * Overlay switches and positions read in processImageAD: a value of 1 turns a feature on,
         * and for the location fields 1 means inside the image, 0 means just above it.
         */
        int ifprompt;
        int promptloc;
        int ifshoworigin;
        int adoriginloc;
        int adorigintype;

        String adorigin;

        public int getIfprompt() {
            return ifprompt;
        }

        public void setIfprompt(int ifprompt) {
            this.ifprompt = ifprompt;
        }

        public int getPromptloc() {
            return promptloc;
        }

        public void setPromptloc(int promptloc) {
            this.promptloc = promptloc;
        }

        public int getIfshoworigin() {
            return ifshoworigin;
        }

        public void setIfshoworigin(int ifshoworigin) {
            this.ifshoworigin = ifshoworigin;
        }

        public int getAdorigintype() {
            return adorigintype;
        }

        public void setAdorigintype(int adorigintype) {
            this.adorigintype = adorigintype;
        }

        public String getAdorigin() {
            return adorigin;
        }

        public void setAdorigin(String adorigin) {
            this.adorigin = adorigin;
        }

        public int getAdoriginloc() {
            return adoriginloc;
        }

        public void setAdoriginloc(int adoriginloc) {
            this.adoriginloc = adoriginloc;
        }

        public String getAdm() {
            return adm;
        }

        public String getAdomain() {
            return adomain;
        }

        public String getBundle() {
            return bundle;
        }

        public String getItrack_url() {
            return itrack_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public String[] getTrack_url() {
            return track_url;
        }

        public void setClick_monitor_url(String[] s) {
            this.click_monitor_url = s;
        }

        public String[] getClick_monitor_url() {
            return click_monitor_url;
        }

        public String getAction() {
            return action;
        }

        public String getAdmtype() {
            return admtype;
        }

        public String getBrowser() {
            return browser;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public String getExiturl() {
            return exiturl;
        }

        public void setExiturl(String exiturl) {
            this.exiturl = exiturl;
        }

        public String getNotice_url() {
            return notice_url;
        }

        public void setNotice_url(String notice_url) {
            this.notice_url = notice_url;
        }
    }
}
