/*
 * Wraps a BackgroundJob as a Runnable for the shared background job service and keeps its id,
 * name, priority and status in an Info object that the job receives at every stage. On the worker
 * thread, run sets RUNNING, calls prepare and then the job's run. If the status is still RUNNING
 * afterwards, it posts onComplete and a service receipt to the main thread and marks FINISH.
 * Cancellation works through a Future stored with setFuture, and a CANCELED status set by cancel
 * stops run from delivering a result.
 */
package com.evlevio.pim.core.threadpool.model;

import android.os.Handler;
import android.os.Looper;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.BackgroundJobService;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.utils.RandomStringUtils;

import java.util.concurrent.Future;

public class Runner<T> implements Runnable {

	private static final Log logger = Log.build(Runner.class);

	public static enum Status {
		NOT_STARTED, RUNNING, WAITTING, FINISH, CANCELED
	}

	public static enum Priority {
		LOW, NORMAL, HIGH
	}

	/**
	 * Per-runner record passed to the job's prepare, run and onComplete. Status starts as
	 * NOT_STARTED and priority as NORMAL unless the priority constructor overrides it.
	 */
	public static class Info {
		private String id;
		private String name;
		private Priority priority = Priority.NORMAL;
		private Status status = Status.NOT_STARTED;

		public boolean isCancel() {
			return (Status.CANCELED == status);
		}

		public boolean isNotCancel() {
			return !isCancel();
		}

		public boolean isFinish() {
			return (Status.FINISH == status);
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Priority getPriority() {
			return priority;
		}

		public void setPriority(Priority priority) {
			this.priority = priority;
		}

		public Status getStatus() {
			return status;
		}

		public void setStatus(Status status) {
			this.status = status;
		}

		@Override
		public String toString() {
			return String.format("id:%s name:%s priority:%s status:%s", getId(), getName(), getPriority(), getStatus());
		}
	}

	/**
	 * Looked up once per instance from the factory singleton. submit and both receipt calls go
	 * through this service.
	 */
	private BackgroundJobService backgroundJobService = CoreManagerFactory.getInstance().getBackgroundJobService();
	private BackgroundJob<T> backgroundJob;
	private Info info;
	private Handler handler;
	private Future<?> future;

	public Runner(BackgroundJob<T> backgroundJob) {
		this.info = new Info();
		// Bound to the main looper, so onComplete always runs on the main thread, whichever thread
		// executes run.
		this.handler = new Handler(Looper.getMainLooper());
		this.backgroundJob = backgroundJob;
		info.setId(generateId());
	}

	public Runner(Priority priority, BackgroundJob<T> backgroundJob) {
		this.info = new Info();
		this.handler = new Handler(Looper.getMainLooper());
		this.backgroundJob = backgroundJob;
		info.setId(generateId());
		info.setPriority(priority);
		logger.debug("constructor[%s] finish", toString());
	}

	/**
	 * Thirteen random alphanumeric characters; nothing here checks the id against other runners'
	 * ids.
	 */
	private String generateId() {
		return RandomStringUtils.randomAlphanumeric(13);
	}

	@Override
	public void run() {
		info.setStatus(Status.RUNNING);
		backgroundJob.prepare(info);
		final T result = backgroundJob.run(info);
		// If cancel has set CANCELED while the job was running, the result is dropped and neither
		// onComplete nor a receipt is sent from here. In that case cancel has already sent the
		// receipt.
		if (Status.RUNNING == getStatus()) {
			// deliver the result on the main thread
			handler.post(new Runnable() {
				public void run() {
					backgroundJob.onComplete(info, result);
					backgroundJobService.receipt(Runner.this.getId());
				}
			});
			// FINISH is set on the worker thread right after posting, so other threads can see
			// FINISH before onComplete has run on the main thread.
			setStatus(Status.FINISH);
			logger.debug("[%s] finish", toString());
		} else {
			logger.debug("igonre [%s]", toString());
		}
	}

	/**
	 * Hands this runner to the shared service and returns null.
	 */
	public Runner execute() {
		backgroundJobService.submit(this);
		return null;
	}

	public void cancel() {
		// Before setFuture has been called, or once the status is FINISH, nothing happens. A
		// status already CANCELED is not checked, so a second call repeats the Future cancel and
		// the receipt.
		if (this.future == null || Runner.Status.FINISH == this.getStatus()) {
			logger.debug("[%s] cancel igonre", toString());
			return;
		}
		// Passing true asks the Future to interrupt the worker. Its boolean result is only logged,
		// and the status becomes CANCELED either way, which makes a still-running run skip
		// delivery.
		boolean cancel = this.future.cancel(true);
		backgroundJobService.receipt(info.getId());
		setStatus(Status.CANCELED);
		logger.debug("[%s] cancel %s", toString(), cancel);
	}

	public Runner<T> setStatus(Runner.Status status) {
		info.setStatus(status);
		return this;
	}

	public Runner<T> setName(String name) {
		info.setName(name);
		return this;
	}

	public String getId() {
		return info.getId();
	}

	public Priority getPriority() {
		return info.getPriority();
	}

	public Status getStatus() {
		return info.getStatus();
	}

	public Future<?> getFuture() {
		return future;
	}

	/**
	 * Gives cancel its handle; until this is set, cancel ignores requests.
	 */
	public void setFuture(Future<?> future) {
		this.future = future;
	}

	public String getName() {
		return info.getName();
	}

	@Override
	public String toString() {
		return info.toString();
	}
}
