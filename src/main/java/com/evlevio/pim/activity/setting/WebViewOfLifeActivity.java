/*
 * Shows a web page in an in-app WebView, taking its address and title from the launching intent,
 * with a header for back navigation, a close or next button and an optional menu to copy, open or
 * share the address. doCreate prepares the adapter, reads the intent flags and calls
 * startLoadWebview, which reads the URL and title, wires the header and offline buttons, loads the
 * page and registers MJavascriptInterface under the name FoundWebView. Page JavaScript then calls
 * that bridge to read account data, log in, open more pages, start calls or record payment URLs.
 * Login and jump screens report back through onActivityResult, which either reloads the page with
 * a token or reopens the home screen on a tab chosen by the request code.
 */
package com.evlevio.pim.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.found.JumpActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.threadpool.model.Runner.Status;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityLoginActivity;
import com.evlevio.pim.ui.adapter.setting.WebViewOfLifeAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;
import com.evlevio.pim.ui.view.MiddleViewDropdownView.Position;

import java.net.URLEncoder;

public class WebViewOfLifeActivity extends ActivityView<WebViewOfLifeAdapter> {

	private static final Log logger = Log.build(WebViewOfLifeActivity.class);
	private PreferenceKeyManager preferenceKeyManager;
	private ToastTool toastTool;
	/**
	 * Once true, this stays true across reloads until the right header button clears it, because
	 * createUrl only reads the extra while it is false.
	 */
	private boolean isFreeMessage = false;
	private String webUrl;
	private WebViewOfLifeAdapter adapter;
	private String webTitle;
	private boolean isCallLog = false;
	private boolean isShowMoreList = false;
	private PimHomeActivity homeActivity;

	/**
	 * The preference manager is fetched here, before any lifecycle callback, so the JavaScript
	 * bridge can read account data as soon as a page calls it.
	 */
	public WebViewOfLifeActivity() {
		preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	}
	
	@Override
	protected WebViewOfLifeAdapter initializeAdapter() {
		// Sets toastTool and homeActivity before doCreate runs; the bridge and the popup menu rely
		// on both.
		toastTool = ToastTool.getToast(this);
		homeActivity = PimHomeActivity.getHomeActivity();
		return new WebViewOfLifeAdapter(this, null);
	}
	
	@Override
	protected void doCreate(Bundle savedInstanceState, WebViewOfLifeAdapter adapter) {
		adapter.setup();
		adapter.setTheme(new Theme());
		this.adapter = adapter;
		// Both flags default to false when the extras are absent; isCallLog changes what the right
		// header button does, and isShowMoreList decides in doResume whether the menu button is
		// shown.
		isCallLog = getIntent().getBooleanExtra("isCalllog", false);
		isShowMoreList = getIntent().getBooleanExtra("show_more_setting_list", false);
		logger.debug("##@@ isShowMoreList in WebViewActivity=== " + isShowMoreList);
		startLoadWebview(adapter);
	}
	
	private void checkNetWork() {
		if(!DeviceUtils.networkIsConnected(this)) {
			adapter.setConnectionFileView(this, false);
		} else {
			adapter.setConnectionFileView(this, true);
		}
	}
	
	/**
	 * The Retry button calls this again, so it re-reads the intent, rewires the listeners and
	 * reloads the same starting URL each time.
	 */
	private void startLoadWebview(WebViewOfLifeAdapter adapter){
		adapter.setWebViewRes(this);
		createUrl(adapter);
		loadUrl(webUrl,adapter);
		adapter.setupProgressView(this);
		MJavascriptInterface mji = new MJavascriptInterface(this);
		adapter.getModel().getSearchWebView().addJavascriptInterface(mji, "FoundWebView"); // 通过addJavascriptInterface将Java对象映射到JS对象
	}

	@Override
	protected void doResume(WebViewOfLifeAdapter adapter) {
		super.doResume(adapter);
		// Forces the header background to full opacity (255) on every resume, then sets the orange
		// colour.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.getModel().getHeaderView().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
		if (isShowMoreList) {
			adapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
			adapter.getModel().getHeaderView().getRightView().setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setupPopupView();
				}
			});
		} else {
			adapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);
		}
	}
	
	/**
	 * Does nothing when the adapter has no WebView, so no page is loaded and no bridge is
	 * registered on that path.
	 */
	private void loadUrl(String url,WebViewOfLifeAdapter adapter){
		if(adapter.getModel().getSearchWebView() != null){
			adapter.getModel().getSearchWebView().loadUrl(url);
			MJavascriptInterface mji = new MJavascriptInterface(this);
			adapter.getModel().getSearchWebView().addJavascriptInterface(mji, "FoundWebView"); // 通过addJavascriptInterface将Java对象映射到JS对象
			// Turns off the WebView's automatic state saving, so a recreated activity loads the
			// page from the intent URL again.
			adapter.getModel().getSearchWebView().setSaveEnabled(false);
		}
	}
	
	private void createUrl(WebViewOfLifeAdapter adapter){
		Intent it = getIntent();
		// With no intent the activity finishes, and webUrl and webTitle stay unset.
		if (it != null) {
			webUrl = it.getStringExtra("intent_web_url");

			webTitle = it.getStringExtra("intent_web_title");

			if (!isFreeMessage) {
				isFreeMessage = it.getBooleanExtra("intent_web_free_message", false);
			}
			
			logger.debug("isfreeemessage==%s, weburl=%s,====webTitel=%s === ",
					isFreeMessage, webUrl, webTitle);
			setupListener(adapter, webTitle);
		} else {
			finish();
		}
	}
	
	private void setupListener(final WebViewOfLifeAdapter adapter,String title){
		adapter.getModel().getHeaderView().setMiddleView(title);
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Walks back through the WebView history first, and closes the screen only when
				// there is no earlier page.
				if(adapter.getModel().getSearchWebView().canGoBack()){
					adapter.getModel().getSearchWebView().goBack();
				} else {
					View view=getWindow().peekDecorView();  
					// Hides the soft keyboard before finishing, so it does not stay up over the
					// screen underneath.
					DeviceUtils.hideSoftInputFromWindow(WebViewOfLifeActivity.this,view.getWindowToken());
					WebViewOfLifeActivity.this.finish();
				}
			}
		});
		adapter.getModel().getHeaderView().getRightNextTextView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In the call-log case the activity finishes first; the free-message check below
				// still runs, so a JumpActivity may be started as this screen closes.
				if(isCallLog){
					finish();
					isCallLog = false;
				}
				if(isFreeMessage){
					Intent intent = new Intent(WebViewOfLifeActivity.this, JumpActivity.class);
					intent.putExtra("found_jump_page", 0);
					// Request code 3 later makes onActivityResult open the home screen on tab 3,
					// unless the result code is 78.
					WebViewOfLifeActivity.this.startActivityForResult(intent, 3);
					isFreeMessage = false;
				}else{
					View view=getWindow().peekDecorView();  
					DeviceUtils.hideSoftInputFromWindow(WebViewOfLifeActivity.this,view.getWindowToken());
					WebViewOfLifeActivity.this.finish();
				}
			}	
		});
		
		adapter.getModel().getBtnNoConnect().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the system settings screen so the user can turn on a network connection.
				startActivity(new Intent(Settings.ACTION_SETTINGS));
			}
		});
		
		adapter.getModel().getBtnRetry().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Updates the offline view from the current connection state before the page is
				// loaded again.
				checkNetWork();
				startLoadWebview(adapter);
				adapter.getModel().getHeaderView().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
			}
		});
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the first key-up of a Back press is handled; every key-up, Back or not, returns
		// true and is marked consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(adapter.getModel().getSearchWebView().canGoBack()){
				adapter.getModel().getSearchWebView().goBack();
			} else {
				DeviceUtils.hideSoftInputFromWindow(WebViewOfLifeActivity.this, getWindow().peekDecorView().getWindowToken());
				
				WebViewOfLifeActivity.this.finish();
			}
		}
		return true;
	}

	/**
	 * Methods marked with JavascriptInterface are called from page JavaScript through the
	 * FoundWebView object, on a WebView thread rather than the UI thread.
	 */
	public class MJavascriptInterface {

		private Context context;

		public MJavascriptInterface(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public String getLoginFlag() {

			KeyValuePare<String, Object> keyValuePare = preferenceKeyManager
					.getAccountSettings().syncAccount().get();
			// Returns an empty string when no account is synced or when the page's current URL
			// fails WebViewActivity.isTrustedPage.
			if (keyValuePare == null || !WebViewActivity.isTrustedPage(adapter.getPageUrl())) {
				return "";
			}

			StringBuffer sb = new StringBuffer();
			// Builds a JSON object with phone from key, userid from tag3, pUserid from tag4,
			// tocken from tag and number from tag5; tag3 must hold a Long and the others Strings,
			// or the casts throw.
			sb.append("{\"phone\":" + "\"" + keyValuePare.key + "\",");
			sb.append("\"userid\":" + "\"" + (Long) keyValuePare.tag3 + "\",");
			sb.append("\"pUserid\":" + "\"" + (String) keyValuePare.tag4
					+ "\",");
			sb.append("\"tocken\":" + "\"" + (String) keyValuePare.tag + "\",");
			sb.append("\"number\":" + "\"" + (String) keyValuePare.tag5
					+ "\"}");
			return sb.toString();
		}

		@JavascriptInterface
		public String getUserId() {

			KeyValuePare<String, Object> keyValuePare = preferenceKeyManager
					.getAccountSettings().syncAccount().get();
			if (keyValuePare == null || !WebViewActivity.isTrustedPage(adapter.getPageUrl())) {
				return "";
			}

			StringBuffer sb = new StringBuffer();
			// Puts the account key under userid and applies the same account and trusted-page
			// checks as getLoginFlag.
			sb.append("{\"userid\":" + keyValuePare.key + "}");
			return sb.toString();
		}

		@JavascriptInterface
		public void showToastMessage(String message) {
			toastTool.showMessage(message);
		}

		@JavascriptInterface
		public void login() {
			startActivity(new Intent(WebViewOfLifeActivity.this,
					SecurityLoginActivity.class));
		}

		@JavascriptInterface
		public void openURLs(String title, String url) {
			Intent intent = new Intent();
			intent.setClass(WebViewOfLifeActivity.this,
					WebViewOfLifeActivity.class);
			intent.putExtra("intent_web_url", url);
			intent.putExtra("intent_web_title", title);
			intent.putExtra("intent_web_free_message", isFreeMessage);
			startActivity(intent);
		}

		@JavascriptInterface
		public void login(String redirectUrl) {
			// A non-empty redirect uses request code 200, which onActivityResult leaves out of its
			// home-screen branch; result code 78 then reloads the redirect URL with the new token.
			if (StringUtils.isNotEmpty(redirectUrl)) {
				Intent intent = new Intent();
				intent.putExtra("redirect_url", redirectUrl);
				intent.putExtra("web_title", webTitle);
				intent.setClass(WebViewOfLifeActivity.this,
						AccountLoginActivity.class);
				startActivityForResult(intent, 200);
			} else {
				login();
			}
		}

		@JavascriptInterface
		public void onPay(String phone, String successUrl, String failUrl,
				String cost) {
			logger.debug("$$$### onpay!!");
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(WebViewOfLifeActivity.this, "手机号码不能为空！",
						Toast.LENGTH_LONG).show();
			} else {
				// Stores the success and failure URLs in fields of the outer activity; an empty
				// phone number only shows a toast and keeps the old values.
				paySuccessUrl = successUrl;
				payFailUrl = failUrl;
			}
		}

		private String getOrderCodeFromUrl(final String url) {
			// For "a?" followed by 22 characters, indexOf returns 1 and startIndex becomes 12, so
			// the code spans indices 12 to 23; with no "?" indexOf returns -1 and the code starts
			// at index 10, and a URL that is too short makes substring throw.
			int startIndex = url.indexOf("?") + 11; // 跳过?及其后10个字符，截取12位订单码
			return url.substring(startIndex, startIndex + 12);
		}

		@JavascriptInterface
		public void doCall(String phoneNumber) {
			// Passes the number to the home activity before starting JumpActivity with request
			// code 0, which later brings the home screen back on tab 0.
			homeActivity.setCallPhone(phoneNumber);
			Intent intent = new Intent(WebViewOfLifeActivity.this, JumpActivity.class);
			intent.putExtra("found_jump_page", 0);
			startActivityForResult(intent, 0);
		}
		
		@JavascriptInterface
		public void openSystemBrowsers(String httpURL){
			Uri uri = Uri.parse(httpURL);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	private String paySuccessUrl;
	private String payFailUrl;
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 78 means a login screen returned a redirect URL, token and user id, so the
		// current page is reloaded with them.
		if(resultCode == 78){
			if(data != null){
				try{
					String url = data.getExtras().getString("redirect_url");
					// The token is URL-encoded as UTF-8; any exception raised while reading the
					// extras or encoding is caught and printed, and the page stays as it was.
					String token = URLEncoder.encode(data.getExtras().getString("account_token"),"UTF-8");
					String userid = data.getExtras().getString("user_id");
					webTitle = StringUtils.isNotBlank(data.getExtras().getString("web_title")) ? webTitle : "防骚扰";
					// Adds the parameters with "&" when the URL already has a query and with "?"
					// otherwise, so "a?x=1" becomes "a?x=1&token=..." and "a" becomes
					// "a?token=...".
					if(url.indexOf("?") > -1){
						logger.debug("####WebViewOfLifeActivity , reload url ===" + url + "&token=" + token + "&userid=" + userid);
						adapter.getModel().getSearchWebView().loadUrl(url + "&token=" + token + "&userid=" + userid);
					} else {
						adapter.getModel().getSearchWebView().loadUrl(url + "?token=" + token + "&userid=" + userid);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		} else if (0 <= requestCode && requestCode != 200) {
			// Any other result for a non-negative request code other than 200 reopens the home
			// screen on the tab that equals the request code (0 after doCall, 3 after the
			// free-message jump) and closes this screen.
			Intent intent = new Intent(this, PimHomeActivity.class);
			intent.putExtra("CurrentTab", requestCode);
			startActivity(intent);
			finish();
		}
	}

	private Runner vipMemberValidRunner;

	@Override
	protected void doDestory(WebViewOfLifeAdapter adapter) {
		super.doDestory(adapter);
		// Cancels the runner only while it is running, then drops the reference whatever its
		// status.
		if (null != vipMemberValidRunner) {
			if (vipMemberValidRunner.getStatus() == Status.RUNNING) {
				vipMemberValidRunner.cancel();
			}
			vipMemberValidRunner = null;
		}
		WebViewOfLifeActivity.this.finish();
	}

	
	private MiddleViewDropdownView middleViewDropdownView;
	private void setupPopupView() {
		// Dismisses any menu still showing before a new one is built, so repeated taps do not
		// stack popups.
		if (middleViewDropdownView != null)
			middleViewDropdownView.dismiss();

		middleViewDropdownView = new MiddleViewDropdownView(this,
				adapter.getModel().getHeaderView().getRightView(), false, false, false);
		middleViewDropdownView.appendChild(0, "复制链接", new OnClickListener() {

			@Override
			public void onClick(View v) {
				middleViewDropdownView.dismiss();
				ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the URL from the launching intent, not the address of the page the
				// WebView is showing now.
				clip.setText(webUrl);
				toastTool.showMessage("已经复制到剪切板");
			}
		});

		middleViewDropdownView.appendChild(0, "在浏览器中打开", new OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(webUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				WebViewOfLifeActivity.this.startActivity(intent);
				middleViewDropdownView.dismiss();
			}
		});

		middleViewDropdownView.appendChild(0, "发送给朋友", new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The shared text is the title and the starting URL joined by a single space.
				String content = webTitle + " " + webUrl;
				WebViewOfLifeActivity.this.startActivity(
						IntentFactory.createShareIntent("推荐给朋友", content));
				middleViewDropdownView.dismiss();
			}
		});

		middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});
		// Shows the menu anchored to the header's right view, in the position given by
		// BOTTOM_CENTER_PUBLIC.
		middleViewDropdownView.popupWindwShowing(Position.BOTTOM_CENTER_PUBLIC);
	}

}
