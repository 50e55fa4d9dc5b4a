package com.evlevio.pim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.evlevio.pim.activity.CallLogDialActivity;
import com.evlevio.pim.activity.ContactListActivity;
import com.evlevio.pim.activity.FakeCallLogProvider;
import com.evlevio.pim.activity.RemindPopActivity;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.activity.found.FoundWebActivity;
import com.evlevio.pim.activity.setting.SettingHomeActivity;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.model.TimeTick;
import com.evlevio.pim.ui.view.HeaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PimHomeActivityTest {

    /** Each of the four tabs shows its content on a phone's screen: the call log one row per
        call, the contacts, the anti-harassment page (or, offline, its retry) and 我的 with its
        title, module grid and no no-permission text; the header buttons show icons. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void showsEachTabWithItsContent() throws Exception {
        FakeContactsProvider provider = FakeContactsProvider.install();
        provider.addContact("张三", "13800138000");
        provider.addContact("李四", "13900139000");
        provider.addContact("王五", "13700137000");
        FakeCallLogProvider.install(
                new Object[] {"13800138000", CallLog.Calls.MISSED_TYPE, 3000L},
                new Object[] {"13900139000", CallLog.Calls.OUTGOING_TYPE, 2000L},
                new Object[] {"13600000001", CallLog.Calls.INCOMING_TYPE, 1000L});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PimHomeActivity.class)).setup().get();

        CallLogDialActivity dial = (CallLogDialActivity) tab(home, 0, CallLogDialActivity.class);
        FakeContactsProvider.await(() -> dial.adapter.getModel().getListView().getAdapter() != null
                && dial.adapter.getModel().getListView().getAdapter().getCount() == 3);
        assertTrue(ViewFinder.onScreen(dial.getView(), "13600000001"));
        assertNotNull(headerButton(dial));

        Fragment contacts = tab(home, 1, ContactListActivity.class);
        FakeContactsProvider.await(() -> ViewFinder.findText(contacts.getView(), "王五") != null);
        assertNotNull(ViewFinder.findText(contacts.getView(), "张三"));
        assertNotNull(ViewFinder.findText(contacts.getView(), "李四"));
        assertNotNull(headerButton(contacts));

        Fragment found = tab(home, 2, FoundWebActivity.class);
        assertEquals("file:///android_asset/flag.htm",
                shadowOf((WebView) found.getView().findViewById(R.id.found_webView)).getLastLoadedUrl());
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        found.getView().findViewById(R.id.found_btn_no_connect).performClick();
        assertTrue(ViewFinder.onScreen(found.getView(), "重试"));
        shadowOf(network).setActiveNetworkInfo(online);

        Fragment me = tab(home, 3, SettingHomeActivity.class);
        for (String row : new String[] {"通讯录备份", "骚扰拦截", "导入导出", "时光倒流", "扫名片", "检查更新",
                "我的分享", "在线客服"}) {
            assertTrue(row, ViewFinder.onScreen(me.getView(), row));
        }
        assertFalse(me.getView().findViewById(R.id.sorry_no_trust_prompt).isShown());
        assertTrue(ViewFinder.onScreen(me.getView(), "我的"));
        assertNotNull(headerButton(me));
    }

    /** A call reminder due this minute opens once on the minute's tick, also after a rotation
        has built the home screen again. */
    @Test
    public void dueReminderOpensOnceAfterRotation() throws Exception {
        long now = System.currentTimeMillis();
        if (60000 - now % 60000 < 5000) {
            Thread.sleep(5000);
            now = System.currentTimeMillis();
        }
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PimHomeActivity.class, new Intent(app, PimHomeActivity.class)).setup().recreate();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        CoreManagerFactory.getInstance().getPreferenceKeyManager().getCallSettings().timeTick()
                .set(Arrays.asList(new TimeTick("13800000007", now - now % 60000 + 59999)));

        // The tick goes only to the reminder receivers: the screen's other minute jobs reach the network.
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(tick)) {
            if (receiver instanceof TimePickReceiver) {
                receiver.onReceive(app, tick);
            }
        }

        int reminders = 0;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (RemindPopActivity.class.getName().equals(started.getComponent().getClassName())) {
                reminders++;
            }
        }
        assertEquals(1, reminders);
    }

    /** A plain tap after a swipe keeps the tab the swipe chose. */
    @Test
    public void tapAfterSwipeKeepsTab() {
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PimHomeActivity.class)).setup().get();
        View view = home.adapter.getPimHomeView();
        View.OnTouchListener touch = shadowOf(view).getOnTouchListener();
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0));
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 50, 0));
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 50, 0));
        int swiped = home.getTabHost().getCurrentTab();

        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0));
        touch.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 50, 0));
        assertEquals(swiped, home.getTabHost().getCurrentTab());
    }

    /** Opened to dial, the screen keeps the tab the user picks when it resumes, also after a
        widget's intent brought it back. */
    @Test
    public void resumeKeepsTabUserPicked() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PimHomeActivity> controller = Robolectric.buildActivity(PimHomeActivity.class,
                new Intent(Intent.ACTION_DIAL).setClass(app, PimHomeActivity.class)).setup();
        PimHomeActivity home = controller.get();
        assertEquals(0, home.getTabHost().getCurrentTab());
        home.getTabHost().setCurrentTab(1);
        controller.pause().resume();
        assertEquals(1, home.getTabHost().getCurrentTab());

        controller.pause().newIntent(new Intent("com.evlevio.pim.appWidgetUpdate.CONTACT")
                .setClass(app, PimHomeActivity.class)).resume();
        assertEquals(1, home.getTabHost().getCurrentTab());
        home.getTabHost().setCurrentTab(3);
        controller.pause().resume();
        assertEquals(3, home.getTabHost().getCurrentTab());
    }

    /** The icon of a tab's header button: the dial and contact menus, 我的's 系统设置. */
    private static Drawable headerButton(Fragment tab) {
        return ((HeaderView) tab.getView().findViewById(R.id.header_view)).getRightView().getDrawable();
    }

    private static Fragment tab(PimHomeActivity home, int index, Class<?> cls) throws Exception {
        home.getTabHost().setCurrentTab(index);
        FakeContactsProvider.await(() -> home.getSupportFragmentManager().findFragmentByTag(cls.getName()) != null
                && home.getSupportFragmentManager().findFragmentByTag(cls.getName()).getView() != null);
        return home.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }
}
