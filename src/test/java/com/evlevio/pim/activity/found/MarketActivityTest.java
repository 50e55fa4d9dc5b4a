package com.evlevio.pim.activity.found;

import com.evlevio.pim.FakeContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {

    /** Closing the app list ends the timer thread the screen started. */
    @Test
    public void closingTheListEndsItsTimer() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Robolectric.buildActivity(MarketActivity.class).setup().pause().stop().destroy();

        FakeContactsProvider.await(() -> timersStartedSince(before).isEmpty());
    }

    private static List<Thread> timersStartedSince(Set<Thread> before) {
        List<Thread> timers = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (!before.contains(thread.getKey())
                        && frame.getClassName().startsWith("java.util.concurrent.ScheduledThreadPoolExecutor")) {
                    timers.add(thread.getKey());
                    break;
                }
            }
        }
        return timers;
    }
}
