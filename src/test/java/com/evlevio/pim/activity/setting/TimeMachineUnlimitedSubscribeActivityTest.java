package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The unlimited time machine's 订购, opened from a VIP page for a common member: the stand-in sells nothing. */
@RunWith(RobolectricTestRunner.class)
public class TimeMachineUnlimitedSubscribeActivityTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void orderIsRefused() throws Exception {
        FakeContactsProvider.install();
        Context app = RuntimeEnvironment.getApplication();
        session.signIn("18912340031");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);

        // A VIP centre page calls the app's TestInterface.dredgeBackInTime from its script.
        Intent page = new Intent(app, WebViewActivity.class).putExtra("intent_web_title", "VIP").putExtra("vip", "vip");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebViewActivity.TestInterface bridge = (WebViewActivity.TestInterface)
                shadowOf(web.getAdapter().getModel().getSearchWebView()).getJavascriptInterface("TestInterface");
        bridge.dredgeBackInTime();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(TimeMachineUnlimitedSubscribeActivity.class.getName(), next.getComponent().getClassName());
        TimeMachineUnlimitedSubscribeActivity subscribe = Robolectric.buildActivity(TimeMachineUnlimitedSubscribeActivity.class, next).setup().get();

        assertTrue(ViewFinder.onScreen(subscribe.getWindow().getDecorView(), "云端无限次时光倒流"));
        assertTrue(ViewFinder.onScreen(subscribe.getWindow().getDecorView(), "订购"));
        ViewFinder.tap(subscribe.getWindow().getDecorView(), "订购");
        FakeContactsProvider.await(() -> "服务器返回失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The VIP centre's 权益说明 page gets the signed-in number from the page bridge; the partner's
        privacy page, opened in the same web view, gets nothing. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void loginDataOnlyForTheAppsOwnPages() throws Exception {
        FakeContactsProvider.install();
        Context app = RuntimeEnvironment.getApplication();
        session.signIn("18912340031");

        Intent page = new Intent(app, WebViewActivity.class).putExtra("intent_web_title", "权益说明")
                .putExtra("intent_web_url", "http://member.example/module/hyqysm.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = web.getAdapter().getModel().getSearchWebView();
        shadowOf(view).getWebViewClient().onPageStarted(view, "http://member.example/module/hyqysm.html", null);
        WebViewActivity.MJavascriptInterface bridge = (WebViewActivity.MJavascriptInterface)
                shadowOf(view).getJavascriptInterface("FoundWebView");
        assertTrue(bridge.getLoginFlag().contains("\"phone\":\"18912340031\""));

        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        bridge.openURLs("隐私政策", "http://www.dianhua.cn/privacy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", bridge.getLoginFlag());
    }
}
