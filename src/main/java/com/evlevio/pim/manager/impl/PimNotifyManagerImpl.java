/*
 * Sends PIM events to the registered listeners. syncFinish and accountIsChanged reach the
 * listeners at once, on the caller's thread. contactDataIsChanged is debounced per event type: a
 * Timer checks every 600 ms, and listeners run once, on the timer thread, after a check finds no
 * new notifications since the previous one. The listener list is guarded by its own monitor, so
 * registration and delivery never overlap.
 */
package com.evlevio.pim.manager.impl;

import com.evlevio.pim.manager.PimNotifyManager;
import com.britero.synclib.manager.PimLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PimNotifyManagerImpl implements PimNotifyManager {
	private static final PimLogger logger = new PimLogger(PimNotifyManager.class);
	
	/**
	 * All reads and writes of this list happen inside synchronized (listeners).
	 */
	private List<Listener> listeners = new ArrayList<Listener>();
	
	private NotifyCheckRunner runner = new NotifyCheckRunner();
	
	@Override
	public void syncFinish() {
		synchronized (listeners) {
			for (Listener listener : listeners) {
				listener.syncFinish();
			}
		}
	}

	@Override
	public void accountIsChanged() {
		synchronized (listeners) {
			for (Listener listener : listeners) {
				listener.accountIsChanged();
			}
		}
	}

	@Override
	public void contactDataIsChanged() {
		runner.run(PimNotifyManager.NotifyEvent.CONTACT_CHANGED, new NotifyCheckRunnerListener() {
			@Override
			public void task() {
				logger.debug("ndkNotify:contactDataIsChanged taskStart");
				synchronized (listeners) {
					for (Listener listener : listeners) {
						logger.debug("ndkNotify:contactDataIsChanged callListener");
						listener.contactDataIsChanged();
					}
				}
			}
		});
	}
	
	@Override
	public void registerListener(Listener listener) {
		synchronized (listeners) {
			// Registering a listener twice has no effect, so each listener is called once per
			// event.
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	@Override
	public void unregisterListener(Listener listener) {
		synchronized (listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}
	
	private interface NotifyCheckRunnerListener {
		public void task();
	}
	
	/**
	 * Counts notifications that arrive while a check is pending. A Timer cannot be scheduled again
	 * once cancelled, so each checker is used for a single burst of notifications.
	 */
	private class NotifyChecker extends Timer {
		private boolean running = false;
		private int start = 0;
		private int count = 0;
		
		/**
		 * Starts with start == count == 1, so a check that runs before any further notification
		 * passes. The first check runs after 600 ms and later ones every 600 ms.
		 */
		public void schedule(TimerTask task) {
			if (!running) {
				running = true;
				start = 1;
				count = 1;
				super.schedule(task, 600, 600);
			} else {
				cancel();
				running = false;
			}
		}
		
		@Override
		public void cancel() {
			super.cancel();
			running = false;
			count = 0;
		}

		/**
		 * Passes only when no notification arrived since the last check. Example: with start=1,
		 * two notifications make count 3; the first check sets start to 3 and fails; if nothing
		 * else arrives, the next check passes and cancels the timer.
		 */
		public boolean checkIsPassed() {
			boolean isPassed = false;
			if (start == count) {
				cancel();
				isPassed = true;
			} else {
				start = count;
			}
			return isPassed;
		}

		public void comeNotify() {
			count ++;
		}

		public int getCount() {
			return count;
		}

		boolean isRunning() {
			return running;
		}
	}
	
	private class NotifyCheckRunner {
		private Map<NotifyEvent, NotifyChecker> notifyCheckers = new ConcurrentHashMap<NotifyEvent, NotifyChecker>();
		
		/**
		 * Shares this monitor with the timer task, so comeNotify and checkIsPassed never run at
		 * the same time. The first notification for an event creates and starts a checker; later
		 * notifications only bump its count.
		 */
		public synchronized void run(final NotifyEvent event, final NotifyCheckRunnerListener listener) {
			NotifyChecker runner = notifyCheckers.get(event);
			if (runner == null) {
				runner = new NotifyChecker();
				notifyCheckers.put(event, runner);
			}
			
			if (!runner.isRunning()) {
				logger.debug("ndkNotify:running event:%0", event.name());
				runner.schedule(new TimerTask() {

					@Override
					public void run() {
						synchronized (NotifyCheckRunner.this) {
							NotifyChecker runner = notifyCheckers.get(event);
							if (runner == null || !runner.checkIsPassed()) {
								return;
							}
							// The cancelled checker is removed so the next notification creates a
							// new Timer. The listener runs outside this lock, so new notifications
							// are not held up while it runs.
							notifyCheckers.remove(event);
						}
						if (listener != null) {
							listener.task();
						}
					}
					
				});
			} else {
				runner.comeNotify();
				logger.debug("ndkNotify:come event:%0", event.name());
			}
		}
		
	}

}
