package com.evlevio.pim.activity.setting;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evlevio.pim.FakeContactsProvider;
import com.evlevio.pim.activity.ViewFinder;
import com.evlevio.pim.ui.model.ChatNotification;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The pop-up that a new system message puts up, as PimConnectionService starts it. */
@RunWith(RobolectricTestRunner.class)
public class SysMsgPopupActivityTest {

    /** The message's remote image is fetched off the main thread: the pop-up is up before it comes in. */
    @Test
    public void remoteImageLoadsInTheBackground() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/", exchange -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answered.set(true);
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        images.start();
        try {
            ChatNotification message = new ChatNotification();
            message.setTotal(1);
            message.setLastAddress("新活动");
            message.setLastContent("<p>活动开始了<img src='http://127.0.0.1:" + images.getAddress().getPort() + "/a.png'/></p>");
            message.setLastTime(1000L);
            Intent open = new Intent(RuntimeEnvironment.getApplication(), SysMsgPopupActivity.class);
            open.putExtra("extra_message_chat_notification", message);

            SysMsgPopupActivity popup = Robolectric.buildActivity(SysMsgPopupActivity.class, open).setup().get();
            assertFalse(answered.get());
            release.countDown();
            FakeContactsProvider.await(() -> ViewFinder.findText(popup.getWindow().getDecorView(), "活动开始了\uFFFC\n\n") != null);
        } finally {
            release.countDown();
            images.stop(0);
        }
    }
}
