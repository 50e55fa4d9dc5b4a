/*
 * Runs as a background thread that takes batches of groups and contacts pushed by other threads,
 * drops any whose server id it has already taken, and stores the rest through SyncDataManager.
 * Producers call pushToQuene to fill the locked waiting queue. run moves that queue into workQueue
 * through getQueue, writes groups first and then contacts with the group mapping gathered so far,
 * and reports progress to the listener. A CAN_STOP signal ends the loop once the queue is found
 * empty, and a CANCEL from checkStatusSignal ends it at the next check.
 */
package com.evlevio.pim.proto;

import com.evlevio.pim.proto.manager.SyncDataManager;
import com.evlevio.pim.proto.model.Stat;

import dalvavex.proto.ContactProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbBatchWorker extends Thread {

	private static final Logger logger = LoggerFactory.getLogger(DbBatchWorker.class.getSimpleName());

	/**
	 * Shared with producer threads; every access happens inside synchronized (wattingQueue).
	 */
	private GroupAndConatct wattingQueue;

	private GroupAndConatct workQueue;

	/**
	 * 线程运行状态信号
	 */
	private volatile RunnerSignal runnerSignal;

	private SyncDataManager syncDataManager;

	private List<Stat.Time> groupStorageTimes;

	private List<Stat.Time> contactStorageTimes;

	/**
	 * Gathers every result of batchAddGroups across batches and is passed to each batchAddContacts
	 * call, which is why a batch's groups are written before its contacts.
	 */
	private Map<String, String> groupMapping;

	/**
	 * Server ids already accepted, kept for the worker's whole life so a repeat is rejected even
	 * when it arrives in a later push.
	 */
	private Set<Long> groupProcessed;

	private Set<Long> contactProcessed;

	private DbBatchWorkerLisntener lisntener;

	public static interface DbBatchWorkerLisntener {

		void beforeRun();

		void onFinish(int count);

		RunnerSignal checkStatusSignal();

		void onProgress(int size);

	}

	public enum RunnerSignal {
		START, STOP, CANCEL, CAN_STOP, WATTING
	}

	public static class GroupAndConatct {

		private List<ContactProto.Group> groups;

		private List<ContactProto.Contact> contacts;

		public GroupAndConatct() {
			this.groups = new ArrayList<ContactProto.Group>();
			this.contacts = new ArrayList<ContactProto.Contact>();
		}

		public List<ContactProto.Group> getGroups() {
			return groups;
		}

		public void setGroups(List<ContactProto.Group> groups) {
			this.groups = groups;
		}

		public List<ContactProto.Contact> getContacts() {
			return contacts;
		}

		public void setContacts(List<ContactProto.Contact> contacts) {
			this.contacts = contacts;
		}

		public int getTotalCount() {
			return groups.size() + contacts.size();
		}

	}

	private int count = 0;

	/**
	 * Adds the batch size to the running total and forwards only that delta; for example, batches
	 * of 50 and then 30 give a count of 80 and calls onProgress(50) and onProgress(30).
	 */
	public void increaseProgerss(int size) {
		count += size;
		lisntener.onProgress(size);

	}

	public DbBatchWorker(SyncDataManager syncDataManager, DbBatchWorkerLisntener lisntener) {
		
		//create member
		wattingQueue = new GroupAndConatct();
		workQueue = new GroupAndConatct();
		groupStorageTimes = new ArrayList<Stat.Time>();
		contactStorageTimes = new ArrayList<Stat.Time>();
		groupMapping = new HashMap<String, String>();
		groupProcessed = new HashSet<Long>();
		contactProcessed = new HashSet<Long>();
		
		this.syncDataManager = syncDataManager;
		this.lisntener = lisntener;
		this.runnerSignal = RunnerSignal.START;
	}

	/**
	 * Adds to the waiting queue under its lock, like getQueue.
	 */
	public void pushToQuene(GroupAndConatct groupAndConatct) {
		synchronized (wattingQueue) {
			wattingQueue.getGroups().addAll(groupAndConatct.getGroups());
			wattingQueue.getContacts().addAll(groupAndConatct.getContacts());
		}
	}

	public boolean getQueue() {
		synchronized (wattingQueue) {
			for (ContactProto.Group g : wattingQueue.getGroups()) {
				// Ids are widened to long for the set; with pushes of groups 1, 2 and then 2, 3,
				// only 1, 2 and 3 reach workQueue, and the second 2 is logged.
				if (!groupProcessed.contains((long) g.getServerId())) {
					groupProcessed.add((long) g.getServerId());
					workQueue.getGroups().add(g);
				} else {
					logger.error("step#dbBatchWorker getQueue already processed group - sid:{} sver:{}",
							g.getServerId(), g.getVersion());
				}
			}
			for (ContactProto.Contact c : wattingQueue.getContacts()) {
				if (!contactProcessed.contains((long) c.getServerId())) {
					contactProcessed.add((long) c.getServerId());
					workQueue.getContacts().add(c);
				} else {
					logger.error("step#dbBatchWorker getQueue already processed contact - sid:{} sver:{}",
							c.getServerId(), c.getVersion());
				}
			}
			// Cleared inside the lock after both loops, so a concurrent push lands either before
			// the copy or after the clear.
			wattingQueue.getGroups().clear();
			wattingQueue.getContacts().clear();
		}
		return workQueue.getTotalCount() > 0;
	}

	@Override
	public void run() {
		// Thread.run does nothing here, since no Runnable was given to the constructor.
		super.run();
		logger.debug("step#DbBatchWorker beforeRun start");
		lisntener.beforeRun();
		logger.debug("step#DbBatchWorker beforeRun end");
		// Checked only after the inner loop finds the queue empty, so work pushed before CAN_STOP
		// is still drained and written.
		while (RunnerSignal.CAN_STOP != runnerSignal) {
			boolean cont = true;
			do {
				// On cancel, onFinish runs and the method returns without setting runnerSignal to
				// STOP, leaving queued items unwritten.
				if (RunnerSignal.CANCEL == lisntener.checkStatusSignal()) {
					lisntener.onFinish(count);
					return;
				}
				if (getQueue()) {
					if (workQueue.getGroups().size() > 0) {
						int size = workQueue.getGroups().size();
						Stat.Time time = new Stat.Time();
						time.setSize(size);
						time.setStart();
						groupMapping.putAll(syncDataManager.batchAddGroups(workQueue.getGroups()));
						time.setEnd();
						groupStorageTimes.add(time);
						increaseProgerss(size);
						workQueue.getGroups().clear();
					}
					if (workQueue.getContacts().size() > 0) {
						Stat.Time time = new Stat.Time();
						time.setSize(workQueue.getContacts().size());
						time.setStart();
						// The callback's first argument is added to count as an increment, not
						// treated as a position.
						syncDataManager.batchAddContacts(workQueue.getContacts(), groupMapping, new ProgressListener() {
							@Override
							public void onProgress(int size, int total) {
								increaseProgerss(size);
							}

						});
						time.setEnd();
						contactStorageTimes.add(time);
						workQueue.getContacts().clear();
					}

				} else {
					// With nothing queued, the thread waits 300 ms and then falls back to the
					// outer loop to recheck runnerSignal.
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					cont = false;
				}

			} while (cont);
		}
		lisntener.onFinish(count);
		// STOP is set only on this normal exit, after onFinish, so callers that poll
		// getRunnerSignal see it only after the final count is reported.
		runnerSignal = RunnerSignal.STOP;
	}

	public RunnerSignal getRunnerSignal() {
		return runnerSignal;
	}

	public void setRunnerSignal(RunnerSignal runnerSignal) {
		synchronized (this.runnerSignal) {
			this.runnerSignal = runnerSignal;
			logger.debug("step#DbBatchWorker setRunnerSignal:{}", this.runnerSignal.name());
		}
	}

	public int getCount() {
		return count;
	}

	public List<Stat.Time> getGroupStorageTimes() {
		return groupStorageTimes;
	}

	public List<Stat.Time> getContactStorageTimes() {
		return contactStorageTimes;
	}

}
