/*
 * Dispatches data-change events to registered listeners in two modes. changed() calls NOT_FILTER
 * listeners at once on the caller's thread, then hands the event to NotifyCheckRunner. The runner
 * debounces it with a per-event Timer, so FILTER listeners are called once, on the timer thread,
 * after a tick passes with no new change. Setting an event's status to PAUSE makes changed() drop
 * it. Listener lists and statuses live in concurrent maps keyed by Event.
 */
package com.evlevio.pim.core.manager.impl;

import com.evlevio.pim.core.manager.PimNotifyManager;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.Notify;
import com.evlevio.pim.foundation.lang.model.Notify.Event;
import com.evlevio.pim.foundation.lang.model.Notify.Mode;
import com.evlevio.pim.foundation.lang.model.Notify.Status;
import com.evlevio.pim.foundation.lang.model.NotifyListenerContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 数据更新后回调实现类
 */
public class PimNotifyManagerImpl implements PimNotifyManager {

    private static final Log logger = Log.build(PimNotifyManager.class);

    /**
     * Lists are CopyOnWriteArrayList, so notifyCallback can iterate while listeners are added or
     * removed.
     */
    private Map<Event, List<NotifyListenerContainer>> listenerMap = new ConcurrentHashMap<Event, List<NotifyListenerContainer>>();

    /**
     * An event with no entry here counts as not paused.
     */
    private Map<Event, Status> notifyStatusMap = new ConcurrentHashMap<Event, Status>();

    private NotifyCheckRunner runner = new NotifyCheckRunner();

    @Override
    public void changed(final Event event, final Object data) {
        if (event == null || isPause(event)) {
            return;
        }
        // Immediate pass for NOT_FILTER listeners; FILTER listeners wait for the debounce below.
        this.notifyCallback(event, Mode.NOT_FILTER, data);

        // The first change for an event starts a timer; later ones only bump its counter until a
        // quiet tick ends the burst.
        runner.run(event, new NotifyCheckRunnerListener() {

            @Override
            public void task() {
                logger.debug("NOTIFY# taskStart");
                notifyCallback(event, Mode.FILTER, data);
            }
        });

    }

    private void notifyCallback(Event event, Mode mode, Object data) {
        logger.debug("PimNotifyManager notifyCallBack ==== Event:%s", event.name());
        List<NotifyListenerContainer> containers = this.listenerMap.get(event);
        if (containers == null) {
            return;
        }

        for (NotifyListenerContainer container : containers) {
            logger.debug("NOTIFY# callListener");
            // A container gets a new Notify on each call, and only when its mode equals the pass
            // being run.
            if (container != null && mode == container.getMode()) {
                container.getListener().onChanged(new Notify(event, data));
            }
        }
    }

    @Override
    public void setStatus(Event event, Status status) {
        if (event == null) {
            return;
        }
        notifyStatusMap.put(event, status);
        logger.debug("NOFITY#setStatus %s %s", event, status);
    }

    @Override
    public Status getStatus(Event event) {
        return notifyStatusMap.get(event);
    }

    @Override
    public boolean isPause(Event event) {
        if (event == null) {
            return false;
        }

        Status status = this.getStatus(event);
        return status != null && Status.PAUSE == status;
    }

    @Override
    public void registerListener(final Event event, NotifyListenerContainer container) {
        List<NotifyListenerContainer> containers = listenerMap.get(event);
        if (containers == null) {
            containers = new CopyOnWriteArrayList<NotifyListenerContainer>();
        }

        // contains uses equals, so registering the same container twice keeps a single entry.
        if (!containers.contains(container)) {
            containers.add(container);
        }
        listenerMap.put(event, containers);
    }

    @Override
    public void unregisterListener(Event event, NotifyListenerContainer container) {
        List<NotifyListenerContainer> containers = listenerMap.get(event);
        if (containers == null) {
            containers = new CopyOnWriteArrayList<NotifyListenerContainer>();
        }

        if (containers.contains(container)) {
            containers.remove(container);
        }
        listenerMap.put(event, containers);
    }

    private interface NotifyCheckRunnerListener {
        void task();
    }

    /**
     * Debounce state for one event: count grows with each change, and start holds the count seen
     * at the previous tick.
     */
    private class NotifyChecker extends Timer {

        private boolean running = false;
        private int start = 0;
        private int count = 0;

        @Override
        public void schedule(TimerTask task, long delay, long period) {
            if (running) {
                return;
            }
            running = true;
            // start and count both begin at 1, so the first tick fires unless comeNotify ran
            // before it.
            start = 1;
            count = 1;
            super.schedule(task, delay, period);
        }

        @Override
        public void cancel() {
            // A cancelled Timer cannot be scheduled again, which is why the runner drops this
            // checker from its map once it fires.
            super.cancel();
            running = false;
            count = 0;
        }

        /**
         * Example for MESSAGE_CHANGED with changes at 0 and 200 ms: at the first tick (600 ms)
         * count is 2 and start is 1, so start becomes 2. With nothing more arriving, the tick at
         * 1400 ms finds start equal to count, cancels and returns true.
         */
        public boolean checkIsPassed() {
            if (start == count) {
                cancel();
                return true;
            }
            start = count;
            return false;
        }

        public void comeNotify() {
            count++;
        }

        public int getCount() {
            return count;
        }

        boolean isRunning() {
            return running;
        }
    }

    private class NotifyCheckRunner {

        private Map<Event, NotifyChecker> notifyCheckers = new ConcurrentHashMap<Event, NotifyChecker>();

        public void run(final Event event, final NotifyCheckRunnerListener listener) {

            NotifyChecker checker = notifyCheckers.get(event);
            if (checker == null) {
                checker = new NotifyChecker();
                notifyCheckers.put(event, checker);
            }

            if (!checker.isRunning()) {
                logger.debug("NOTIFY#running event:%s", event.name());

                // CALLLOG_CHANGED ticks after 100 ms and then every 100 ms, MESSAGE_CHANGED after
                // 600 ms and every 800 ms, and every other event after 300 ms and every 300 ms.
                long delay = 100;
                long period = 300;
                if (event == Event.CALLLOG_CHANGED) {
                    delay = 100;
                    period = 100;
                } else {
                    delay = 300;
                }

                if (event == Event.MESSAGE_CHANGED) {
                    delay = 600;
                    period = 800;
                }
                try {
                    checker.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            NotifyChecker checker = notifyCheckers.get(event);
                            // The checker is looked up again and removed before the listener runs,
                            // so a change arriving during the task starts a new timer.
                            if (checker != null && checker.checkIsPassed()) {
                                notifyCheckers.remove(event);

                                if (listener != null) {
                                    listener.task();
                                }
                            }
                        }
                    }, delay, period);
                } catch (Exception e) {
                    // If scheduling throws, the checker is dropped so the next change builds a
                    // fresh one.
                    notifyCheckers.remove(event);
                }
            } else {
                checker.comeNotify();
                logger.debug("NOTIFY#come event:%s", event.name());
            }
        }
    }
}
