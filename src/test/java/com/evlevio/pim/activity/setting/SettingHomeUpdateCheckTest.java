package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.PimHomeActivity;
import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.activity.ViewFinder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import syncplatform.UpdateCommands;

/** 我的 → 检查更新 asks the sync platform stand-in, which knows no newer build: the app is current. */
@RunWith(RobolectricTestRunner.class)
public class SettingHomeUpdateCheckTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    @Test
    public void answersThatTheAppIsCurrent() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        session.platform.on("query_client_version_url", ex -> {
            asked.incrementAndGet();
            UpdateCommands.queryVersion(ex);
        });
        FakeContactsProvider.install();
        PimHomeActivity home = Robolectric.buildActivity(PimHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PimHomeActivity.class)).setup().get();
        home.getTabHost().setCurrentTab(3);
        FakeContactsProvider.await(() -> mine(home) != null && mine(home).getView() != null);

        ShadowDialog.reset();
        ViewFinder.tap(mine(home).getView(), "检查更新");
        FakeContactsProvider.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, asked.get());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static Fragment mine(PimHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(SettingHomeActivity.class.getName());
    }
}
