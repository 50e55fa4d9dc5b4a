/*
 * Shows one web page whose address, title and mode flags come from intent extras, and gives the
 * loaded page one of two JavaScript bridges. doCreate reads the flags and calls startLoadWebview.
 * That calls createUrl, which reads the address and wires the header and retry buttons through
 * setupListener, then loads the page. Back handling first walks the WebView's own history and only
 * then finishes the screen. onActivityResult hands file chooser results to the page's pending
 * upload callback. Other results either reopen this screen with a login token or open a tab of the
 * home screen and finish. doDestory tears down the WebView and cancels member-check runners that
 * are still running.
 */
package com.evlevio.pim.activity.setting;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.evlevio.pim.PimApplication;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.R;
import com.evlevio.pim.activity.found.JumpActivity;
import com.evlevio.pim.activity.message.MessageRecipientChooseActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.core.manager.SyncAndroidDeviceManager;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.core.utils.ArrayUtils;
import com.evlevio.pim.core.utils.IntentFactory;
import com.evlevio.pim.core.view.ActivityView;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.KeyValuePare;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Theme;
import com.evlevio.pim.foundation.lang.model.WebviewHistory;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.foundation.lang.utils.ToastTool;
import com.evlevio.pim.ui.SecurityLoginActivity;
import com.evlevio.pim.ui.adapter.setting.WebViewAdapter;
import com.evlevio.pim.ui.view.MiddleViewDropdownView;

import dalvavex.proto.message.GetMemberInfoProto;

public class WebViewActivity extends ActivityView<WebViewAdapter> {

	private static final Log logger = Log.build(WebViewActivity.class);

	/**
	 * Supplies the stored account record that the bridge methods read on every call.
	 */
	private PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();

	private WebViewAdapter adapter;

	/**
	 * 网页地址
	 */
	private String webUrl;

	/**
	 * 网页的title
	 */
	private String webTitle;

	/**
	 * 是否是会员
	 */
	private boolean isVip;
	/**
	 * 用来区分s是否是免费短信
	 */
	private boolean isFreeMessage = false;

	/**
	 * Set from the "isCalllog" extra; while true, tapping the right header text finishes the
	 * screen.
	 */
	private boolean isCallLog = false;

	/**
	 * Set from the "show_more_setting_list" extra; doResume shows the right header button, which
	 * opens the popup menu, only when this is true.
	 */
	private boolean isShowMoreList = false;

	private ToastTool toastTool;

	/**
	 * Passed to adapter.setWebViewRes; only saveWebViewHistory changes it, from the "IS_GO_BACK"
	 * extra.
	 */
	private boolean isGoback = false;

	private PimHomeActivity homeActivity;

	/**
	 * Both runners are cancelled in doDestory if still running, and dropped either way.
	 */
	private Runner vipMemberValidRunner;

	private Runner vipMemberValidRunner2;

	private SyncAndroidDeviceManager syncAndroidDeviceManager = CoreManagerFactory.getInstance()
			.getSyncAndroidDeviceManager();

	/**
	 * Kept so that opening the menu again dismisses the previous popup before a new one is built.
	 */
	private MiddleViewDropdownView middleViewDropdownView;

	private String payFailUrl;

	private String paySuccessUrl;

	private String price = "5";

	String payID = "YOUR_PAY_ID";

	/**
	 * Hosts of the app's own pages that these screens open; only their pages' script is given the
	 * login data.
	 */
	private static final String[] TRUSTED_HOSTS = { "cloud.example", "member.example", "chat.example", "help.example",
			"portal.example", "policy.example", "account.example", "passport.189.cn", "203.0.113.51" };

	static boolean isTrustedPage(String url) {
		return url != null && ArrayUtils.contains(TRUSTED_HOSTS, Uri.parse(url).getHost());
	}

	/**
	 * Caches the toast helper and the home activity before the adapter exists; doCall later uses
	 * homeActivity.
	 */
	@Override
	protected WebViewAdapter initializeAdapter() {
		toastTool = ToastTool.getToast(this);
		homeActivity = PimHomeActivity.getHomeActivity();
		return new WebViewAdapter(this, null);
	}

	@Override
	protected void doCreate(Bundle savedInstanceState, WebViewAdapter adapter) {
		// The adapter is set up before its model is touched. It is then kept in a field because
		// the bridges, key handler and result handler all read it.
		adapter.setup();
		adapter.setTheme(new Theme());
		this.adapter = adapter;

        isCallLog = getIntent().getBooleanExtra("isCalllog", false);
        isShowMoreList = getIntent().getBooleanExtra("show_more_setting_list", false);
        logger.debug("##@@ isShowMoreList in WebViewActivity===" + " " + isShowMoreList);

		// The "life_flag" extra sets the shared current number to 3 and turns on the life
		// notification preference.
		if(getIntent().getBooleanExtra("life_flag", false)){
			PimApplication.currentNumber = 3;
			preferenceKeyManager.getMessageSettings().isLifeNotification().set(true);
		}

		startLoadWebview(adapter);
	}

	private void checkNetWork() {
		// Tells the adapter whether to show the page or its offline view.
		if (!DeviceUtils.networkIsConnected(this)) {
			adapter.setConnectionFileView(this, false);
		} else {
			adapter.setConnectionFileView(this, true);
		}
	}

	/**
	 * 开始加载网页地址
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	private void startLoadWebview(final WebViewAdapter adapter) {
		// Order matters: createUrl must fill webUrl before the load. An empty URL skips loading,
		// but the progress view and bridge are still set up. With no or empty "vip" extra the page
		// gets "FoundWebView"; otherwise it gets "TestInterface". Note that loadUrl also adds
		// "FoundWebView", so a VIP page with a URL ends up with both names.
		adapter.setWebViewRes(this, isGoback);

		createUrl(adapter);

		if (!TextUtils.isEmpty(webUrl)) {
			loadUrl(webUrl, adapter);
		}

		adapter.setupProgressView(this);

		if (TextUtils.isEmpty(getIntent().getStringExtra("vip"))) {
			WebViewActivity.MJavascriptInterface mji = new WebViewActivity.MJavascriptInterface(this);
			adapter.getModel().getSearchWebView().addJavascriptInterface(mji, "FoundWebView");
		} else {
			TestInterface ti = new TestInterface(this);
			adapter.getModel().getSearchWebView().addJavascriptInterface(ti, "TestInterface");
		}
	}

	@Override
	protected void doResume(WebViewAdapter adapter) {
		super.doResume(adapter);

		// The header alpha and colour are reset on every resume, not only on create.
		adapter.getModel().getHeaderView().getLayout().getBackground().setAlpha(255);
		adapter.getModel().getHeaderView().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));

        if (this.isShowMoreList) {
            adapter.getModel().getHeaderView().getRightView().setVisibility(View.VISIBLE);
            adapter.getModel().getHeaderView().getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setupPopupView();
                }
            });
        } else {
            adapter.getModel().getHeaderView().getRightView().setVisibility(View.GONE);
        }
	}

	private void loadUrl(String url, WebViewAdapter adapter) {
		// A missing WebView skips the whole step. setSaveEnabled(false) keeps the view from saving
		// its own state.
		if (adapter.getModel().getSearchWebView() != null) {
			adapter.getModel().getSearchWebView().loadUrl(url);
			MJavascriptInterface mji = new MJavascriptInterface(this);
			adapter.getModel().getSearchWebView().addJavascriptInterface(mji, "FoundWebView");
			adapter.getModel().getSearchWebView().setSaveEnabled(false);
		}
	}

	/**
	 * 保存历史信息
	 */
	private void saveWebViewHistory() {
		Intent intent = getIntent();
		if (intent != null) {
			isGoback = intent.getBooleanExtra("IS_GO_BACK", false);
		}

		if (!isGoback) {
			CoreManagerFactory.getInstance().getWebViewHistoryManager().saveWebViewHistory(intent);
		}
	}

	/**
	 * 回退
	 */
	private void gobackUrl() {
		// Builds a new instance of this screen from the last history entry, marked as a back step,
		// and finishes the current one. With no history entry it does nothing.
		WebviewHistory last = CoreManagerFactory.getInstance().getWebViewHistoryManager().getLast();
		if (last != null) {
			Intent intent = new Intent();
			intent.setClass(WebViewActivity.this, WebViewActivity.class);
			intent.putExtra("intent_web_url", last.getUrl());
			intent.putExtra("intent_web_title", last.getTitle());
			intent.putExtra("IS_GO_BACK", true);
			startActivity(intent);

			WebViewActivity.this.finish();
		}
	}

	/**
	 * 生成Url地址
	 */
	private void createUrl(final WebViewAdapter adapter) {
		// A null intent finishes the screen. Once isFreeMessage is true it is not read again from
		// the intent; only the right header click resets it.
		Intent intent = getIntent();
		if (intent != null) {
			webUrl = intent.getStringExtra("intent_web_url");
			webTitle = intent.getStringExtra("intent_web_title");
			isVip = intent.getBooleanExtra("intent_web_vip_tag", false);
			if (!isFreeMessage) {
				isFreeMessage = intent.getBooleanExtra("intent_web_free_message", false);
			}

			logger.debug("isfreeemessage==%s, weburl=%s,====webTitel=%s === ", isFreeMessage, webUrl, webTitle);

			setupListener(adapter, webTitle);
		} else {
			finish();
		}
	}

	/**
	 * 添加监听器
	 */
	private void setupListener(final WebViewAdapter adapter, String title) {
		// The left button steps back inside the WebView while it has history. Only then does it
		// hide the keyboard and finish.
		adapter.getModel().getHeaderView().setMiddleView(title);
		adapter.getModel().getHeaderView().getLeftView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter.getModel().getSearchWebView().canGoBack()) {
					adapter.getModel().getSearchWebView().goBack();
				} else {
					View decorView = getWindow().peekDecorView();
					DeviceUtils.hideSoftInputFromWindow(WebViewActivity.this, decorView.getWindowToken());
					finish();
				}
			}
		});

		adapter.getModel().getHeaderView().getRightNextTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Finishing does not stop the code below, so the free-message branch can still
				// start JumpActivity.
				if (isCallLog) {
					finish();
					isCallLog = false;
				}

				if (isFreeMessage) {
					Intent intent = new Intent(WebViewActivity.this, JumpActivity.class);
					intent.putExtra("found_jump_page", 0);
					// Request code 3 brings the result into onActivityResult, which then opens
					// home tab 3 and finishes this screen.
					startActivityForResult(intent, 3);
					isFreeMessage = false;// 点完后直接变成false
				} else {
					View decorView = getWindow().peekDecorView();
					DeviceUtils.hideSoftInputFromWindow(WebViewActivity.this, decorView.getWindowToken());
					finish();
				}
			}
		});

		adapter.getModel().getBtnNoConnect().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Settings.ACTION_SETTINGS));
			}
		});

		// Retry reruns the whole load. That rereads the intent, rewires these listeners and adds
		// the bridges again.
		adapter.getModel().getBtnRetry().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadWebview(adapter);
				adapter.getModel().getHeaderView().setBackgroundColor(getResources().getColor(R.color.orange_main_normal_color));
			}
		});
	}

	/**
	 * 重写OnKeyUp
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only an unrepeated back key acts. The method returns true for every key, so all key-up
		// events are consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (adapter.getModel().getSearchWebView().canGoBack()) {
				adapter.getModel().getSearchWebView().goBack();
			} else {
				DeviceUtils.hideSoftInputFromWindow(this, getWindow().peekDecorView().getWindowToken());
				finish();
			}
		}

		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// The newer multi-file callback takes precedence over the older single-Uri one. A cancel
		// or missing data gives a null result.
		if (requestCode == WebViewAdapter.getFileChooserResultCode()) {
			if (adapter.getUploadMessage() == null && adapter.getUploadMessageAboveL() == null)
				return;

			Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

			if (adapter.getUploadMessageAboveL() != null) {
				onActivityResultAboveL(requestCode, resultCode, intent);
			} else if (adapter.getUploadMessage() != null) {
				adapter.getUploadMessage().onReceiveValue(result);
				adapter.setUploadMessage(null);
			}

		} else {

			// 登录页返回结果
			if (resultCode == 78) {
				if (intent != null) {
					String redirectUrl = intent.getExtras().getString("redirect_url");
					String accountToken = intent.getExtras().getString("account_token");
					webTitle = StringUtils.isNotBlank(intent.getExtras().getString("web_title"))
							? webTitle : "防骚扰";

					String loginUrl = redirectUrl + "?token=" + accountToken;
					Intent intent1 = new Intent();
					intent1.setClass(WebViewActivity.this, WebViewActivity.class);
					intent1.putExtra("intent_web_url", loginUrl);
					intent1.putExtra("intent_web_title", webTitle);

					startActivity(intent1);
				}
			}

			// Request code 200, used by login with a redirect, keeps this screen. Any other
			// non-negative code opens the home screen on the tab with that number and finishes;
			// for example, code 0 from doCall gives tab 0.
			if (requestCode >= 0 && requestCode != 200) {
				Intent galleryIntent = new Intent(this, PimHomeActivity.class);
				galleryIntent.putExtra("CurrentTab", requestCode);
				startActivity(galleryIntent);

				finish();
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
		if (requestCode != (WebViewAdapter.getFileChooserResultCode())
				|| adapter.getUploadMessageAboveL() == null)
			return;
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			if (intent != null) {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				if (dataString != null)
					results = new Uri[] { Uri.parse(dataString) };

			}
		}
		adapter.getUploadMessageAboveL().onReceiveValue(results);
		adapter.setUploadMessageAboveL(null);

	}

	/**
	 * Child views are removed before destroy, then both member-check runners are handled the same
	 * way.
	 */
	@Override
	protected void doDestory(WebViewAdapter adapter) {
		super.doDestory(adapter);

		if (adapter != null && adapter.getModel().getSearchWebView() != null) {
			adapter.getModel().getSearchWebView().removeAllViews();
			adapter.getModel().getSearchWebView().destroy();
		}

		if (vipMemberValidRunner != null) {
			if (vipMemberValidRunner.getStatus() == Runner.Status.RUNNING) {
				vipMemberValidRunner.cancel();
			}

			vipMemberValidRunner = null;
		}

		if (vipMemberValidRunner2 != null) {
			if (vipMemberValidRunner2.getStatus() == Runner.Status.RUNNING) {
				vipMemberValidRunner2.cancel();
			}

			vipMemberValidRunner2 = null;
		}

		finish();
	}

	private void setupPopupView() {
		// Copy, open and share all use webUrl, the address from the intent. Pages reached later
		// through openURLs or links in the page do not change it.
		if (this.middleViewDropdownView != null) {
			this.middleViewDropdownView.dismiss();
		}

		this.middleViewDropdownView = new MiddleViewDropdownView(this, adapter.getModel().getHeaderView().getRightView(), false, false, false);

		this.middleViewDropdownView.appendChild(0, "复制链接", new View.OnClickListener() {

			public void onClick(View v) {
				middleViewDropdownView.dismiss();
				ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				copy.setText(webUrl);
				toastTool.showMessage("已经复制到剪切板");
			}
		});

        this.middleViewDropdownView.appendChild(0, "在浏览器中打开", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(webUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);

				middleViewDropdownView.dismiss();
			}
		});

        this.middleViewDropdownView.appendChild(0, "发送给朋友", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String data = webTitle + " " + webUrl;
				startActivity(IntentFactory.createShareIntent("推荐给朋友", data));

				middleViewDropdownView.dismiss();
			}
		});

		this.middleViewDropdownView.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

			}
		});

		this.middleViewDropdownView.popupWindwShowing(MiddleViewDropdownView.Position.BOTTOM_CENTER_PUBLIC);
	}

	/**
	 * Bound as "FoundWebView". The WebView calls these methods off the UI thread, which is why
	 * openURLs moves view work onto it with runOnUiThread.
	 */
	public class MJavascriptInterface {
		private Context context;

		public MJavascriptInterface(final Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public String getLoginFlag() {
			KeyValuePare keyValuePare = preferenceKeyManager.getAccountSettings().syncAccount().get();
			if (keyValuePare == null || !isTrustedPage(adapter.getPageUrl())) {
				return "";
			}
			StringBuffer loginFlag = new StringBuffer();

			loginFlag.append("{\"phone\":\"" + keyValuePare.key
					+ "\",\"userid\":\"" + keyValuePare.tag3
					+ "\",\"pUserid\":\"" + keyValuePare.tag4
					+ "\",\"tocken\":\"" + keyValuePare.tag
					+ "\",\"number\":\"" + keyValuePare.tag5
					+ "\"}");

			return loginFlag.toString();
		}

		@JavascriptInterface
		public String getUserId() {
			KeyValuePare keyValuePare = preferenceKeyManager.getAccountSettings().syncAccount().get();
			if (keyValuePare == null || !isTrustedPage(adapter.getPageUrl())) {
				return "";
			}
			StringBuffer userID = new StringBuffer();
			userID.append("{\"userid\":" + keyValuePare.key + "}");

			return userID.toString();
		}

		@JavascriptInterface
		public void showToastMessage(String msg) {
			toastTool.showMessage(msg);
		}

		@JavascriptInterface
		public void login() {
			Intent i = new Intent(WebViewActivity.this, SecurityLoginActivity.class);
			startActivity(i);
		}

		@JavascriptInterface
		public void openURLs(final String strTitle, final String strUrl) {

			if (!isFreeMessage) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adapter.getModel().getSearchWebView().loadUrl(strUrl);

						if (!TextUtils.isEmpty(getIntent().getStringExtra("sms"))) {
							adapter.getModel().getHeaderView().setMiddleView("网络短信");
						} else {
							adapter.getModel().getHeaderView().setMiddleView(strTitle);
						}
					}
				});
			} else {
				Intent intent = new Intent();
				intent.setClass(WebViewActivity.this, WebViewActivity.class);
				intent.putExtra("intent_web_url", strUrl);
				if (!TextUtils.isEmpty(getIntent().getStringExtra("sms"))) {
					intent.putExtra("intent_web_title", "网络短信");
					intent.putExtra("sms", "sms");
				} else {
					intent.putExtra("intent_web_title", strTitle);
				}
				intent.putExtra("intent_web_free_message", isFreeMessage);
				startActivity(intent);
				if (!TextUtils.isEmpty(getIntent().getStringExtra("sms"))) {
					finish();
				}
			}
		}

		@JavascriptInterface
		public void login(String redirect_url) {
			if (StringUtils.isNotEmpty(redirect_url)) {
				Intent intent = new Intent();
				intent.putExtra("redirect_url", redirect_url);
				intent.putExtra("web_title", webTitle);
				intent.setClass(WebViewActivity.this, SecurityLoginActivity.class);
				startActivityForResult(intent, 200);
			} else {
				login();
			}
		}

		@JavascriptInterface
		public void doCall(String phoneNumber) {
			homeActivity.setCallPhone(phoneNumber);
			Intent intent = new Intent(WebViewActivity.this, JumpActivity.class);
			intent.putExtra("found_jump_page", 0);
			startActivityForResult(intent, 0);
		}

		@JavascriptInterface
		public void openSystemBrowsers(String url) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	private Boolean isFirst = true;

	/**
	 * Bound instead of "FoundWebView" when the "vip" extra is non-empty.
	 */
	public class TestInterface {

		String url = "";

		private final Context context;

		public TestInterface(final Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void dredgeBackInTime() {
			SyncResponse<GetMemberInfoProto.MemberInfoResponse> memberInfoResponse = null;
			try {
				memberInfoResponse = syncAndroidDeviceManager.getMemberInfoResponse();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (memberInfoResponse != null && memberInfoResponse.getBody() != null) {
				int memberLevel = memberInfoResponse.getBody().getMemberLevel().getNumber();

				if (memberLevel == 1) {
					Intent intent = new Intent(WebViewActivity.this, TimeMachineUnlimitedSubscribeActivity.class);
					startActivity(intent);
				} else if (memberLevel == 2) {
					Intent intent = new Intent(WebViewActivity.this, TimeMachineUnlimitedStepsActivity.class);
					startActivity(intent);
				}
			}
		}

		@JavascriptInterface
		public void sharedMyAddressBook() {
			Intent intent = new Intent(WebViewActivity.this, MessageRecipientChooseActivity.class);
			intent.putExtra("extra_delete_contact", true);
			startActivity(intent);
		}

		@JavascriptInterface
		public void payResultNotification(String payResult, String extraInfo, String payID, String channelID, String notifyUrl, String sign) {
			Toast.makeText(WebViewActivity.this, "支付结果通知", Toast.LENGTH_SHORT);
		}
	}
}
