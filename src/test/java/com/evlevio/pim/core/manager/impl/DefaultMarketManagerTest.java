package com.evlevio.pim.core.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlevio.pim.SyncPlatformSession;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.MarketManager;
import com.evlevio.pim.foundation.lang.model.plugin.AppRecomdRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** The app market's recommendation list, asked of the sync platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DefaultMarketManagerTest {

    @Rule
    public final SyncPlatformSession session = new SyncPlatformSession();

    /** A list is returned while the market answers; once it answers with an error there is none. */
    @Test
    public void noListOnceTheMarketAnswersWithAnError() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        session.platform.on("market", ex -> {
            if (asked.incrementAndGet() == 1) {
                ex.reply(200, "{\"apps\":[{\"appName\":\"Notes\"}]}".getBytes(StandardCharsets.UTF_8));
            } else {
                ex.reply(503);
            }
        });
        MarketManager market = CoreManagerFactory.getInstance().getMarketManager();

        assertEquals("Notes", market.getRecommendAppList(new AppRecomdRequest()).getApps().get(0).getAppName());
        assertNull(market.getRecommendAppList(new AppRecomdRequest()));
        assertEquals(2, asked.get());
    }
}
