/*
 * Coalesces bursts of contact, call-log and group change events into one delayed call to a
 * delegate listener. Each change event bumps a counter in its own TaskScheduler, whose background
 * thread waits on it. The thread fires the delegate callback only after a quiet period in which no
 * further changes arrive. A broadcast receiver reacts to sync and bulk-save intents by changing
 * the shared timeout or by forcing the schedulers to run at once.
 */
package com.evlevio.pim.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.evlevio.pim.manager.PimDataChangedListener;

public class DelayedAndroidDataChangedListener implements
		AndroidDataChangedListener {
	private static final String LOG_TAG = DelayedAndroidDataChangedListener.class
			.getName();

	/**
	 * Delay in milliseconds between the last change and running a task; it is also the value that
	 * restores normal scheduling after a sync.
	 */
	public static final int DEFAULT_TIMEOUT = 500;
	/**
	 * 超时时间
	 */
	private static int timeout = DEFAULT_TIMEOUT;

	private static final String CONTACT_CHANGE_LISTENER = "contactChangeListener";
	private static final String Groups_CHANGE_LISTENER = "groupsChangeListener";
	private static final String CALL_CHANGE_LISTENER = "callChangeListener";

	/**
	 * Timeout marker that makes schedulers wait until runTask wakes them instead of firing after a
	 * delay.
	 */
	private static int NEVER_EXPIRE = -1;

	/**
	 * The timeout is static, so one call changes the delay for every scheduler of every instance,
	 * including waits already under way when they next loop.
	 */
	public static void setTimeout(int t) {
		timeout = t;
	}

	private TaskScheduler contactTaskScheduler;
	private TaskScheduler callTaskScheduler;
	private TaskScheduler groupTaskScheduler;

	private PimDataChangedListener delegate;
	
	private SyncStateChangedReceiver changedReceiver = new SyncStateChangedReceiver();
	
	private Context context;

	/**
	 * Each TaskScheduler starts its thread inside its own constructor, so all three schedulers are
	 * already listening before the receiver is registered.
	 */
	public DelayedAndroidDataChangedListener(Context context,
	    PimDataChangedListener delegate) {
		contactTaskScheduler = new TaskScheduler(CONTACT_CHANGE_LISTENER,
		    new Runnable() {
			    public void run() {
				    delegate.onContactChanged();
			    }
		    });
		callTaskScheduler = new TaskScheduler(CALL_CHANGE_LISTENER,
		    new Runnable() {
			    public void run() {
				    delegate.onCallChanged();
			    }
		    });
		
		groupTaskScheduler = new TaskScheduler(Groups_CHANGE_LISTENER,
				new Runnable() {
			public void run() {
				delegate.onGroupChanged();
			}
		});

		context.registerReceiver(changedReceiver,
				new IntentFilter(IConstant.ACTION_SYNC));
		context.registerReceiver(changedReceiver,
				new IntentFilter(IConstant.ACTION_SAVE_CONTACT_BY_SERVICE));
		
		this.context = context;
		this.delegate = delegate;
	}

	private class TaskScheduler {
		private final Object _lock = new Object();
		private final Object _innerLock = new Object();

		/**
		 * 已发生变化的次数
		 */
		private volatile int times;

		/**
		 * 要执行的任务
		 */
		private Runnable task;

		private String name;

		/**
		 * 执行超时任务的处理线程
		 */
		private Thread taskSchedulerThread = new Thread() {
			@Override
			public void run() {
				// isAlive() is asked of this same running thread, so it stays true and the loop
				// keeps going for the life of the thread.
				while (isAlive()) {
					synchronized (_lock) {
						while (times == 0) {
							try {
								Log.v(LOG_TAG, name + ":nothing changed,waiting...");
								_lock.wait();
							} catch (InterruptedException e) {
								Log.e(LOG_TAG, e.getMessage(), e);
							}
						}
					}
					// Snapshot of the count taken before the delay. If changes arrive at 0 ms and
					// 200 ms, the wait begins with oldTimes=1 and ends at 500 ms with times=2. The
					// scheduler then loops and waits again with oldTimes=2, firing only at about
					// 1000 ms.
					int oldTimes = times;
					synchronized (_innerLock) {
						try {
							Log.v(LOG_TAG, name + ":data changed,waiting for "
							    + timeout + " millseconds.");
							// Only 500 and -1 lead to a wait; any other timeout skips waiting, so
							// the count is compared at once.
							if (timeout == DEFAULT_TIMEOUT) {
								_innerLock.wait(timeout);
							} else if (timeout == NEVER_EXPIRE) {
								Log.v(LOG_TAG, name + " never fire task because of -1 timeout");
								_innerLock.wait();
								Log.v(LOG_TAG, name + " now awake");
							}
						} catch (InterruptedException e) {
							Log.e(LOG_TAG, e.getMessage(), e);
						}
					}
					/**
					 * 在加锁等待超时时间过程中，如果发现notifyAll已经被调用，则说明数据进行了修改，应跳出本次循环不能执行task
					 */
					if (oldTimes == times) {
						Log.v(LOG_TAG, name + ":fire changed task");
						synchronized (_lock) {
							/**
							 * 在执行任务前初始化次数，如果在执行任务时notifyAll再次被调用，则应进入下次循环执行
							 */
							times=0;
						}
						try {
							// The task runs on this scheduler thread, and any exception is logged
							// so that the thread keeps looping.
							task.run();
							Log.v(LOG_TAG, name + ":task complete");
						} catch (Exception e) {
							Log.e(LOG_TAG, e.getMessage(), e);
						}
					}
				}
			}
		};

		private TaskScheduler(String name, Runnable task) {
			this.name = name;
			this.task = task;
			taskSchedulerThread.start();
		}

		/**
		 * Only _lock is notified, so a change during the quiet period does not shorten that wait;
		 * it only makes the count differ from the snapshot.
		 */
		public void increaseTimes() {
			synchronized (_lock) {
				times++;
				_lock.notifyAll();
			}
		}
		
		private void publishSaveContactIntent(String saveFlag){
			Intent intent=new Intent(IConstant.ACTION_SAVE_CONTACT);
			Bundle bundle=new Bundle();
			bundle.putString(IConstant.ACTION_SAVE_CONTACT_EXTRA, saveFlag);
			intent.putExtras(bundle);
			context.sendBroadcast(intent);
			Log.v(LOG_TAG, "publish save contact intent:"+saveFlag);
		}
		
		/**
		 * Runs the task right away on a new thread, bypassing the delay. For the contact
		 * scheduler, the task is wrapped in start and stop save-contact broadcasts.
		 */
		private void runTask(){
			synchronized (_lock) {
				times = 0;
			}
			try {
				new Thread(){
					
					@Override
					public void run() {
						if(CONTACT_CHANGE_LISTENER.equals(name)){
							publishSaveContactIntent(IConstant.SAVE_CONTACT_START);
						}
						task.run();
						if(CONTACT_CHANGE_LISTENER.equals(name)){
							publishSaveContactIntent(IConstant.SAVE_CONTACT_STOP);
						}
					}
					
				}.start();
			} catch (Exception e) {
				Log.e(LOG_TAG, e.getMessage(), e);
			}finally{
				// This wakes a scheduler thread blocked in the never-expire wait. Because times
				// was just reset to 0, it no longer matches oldTimes, so the thread skips its own
				// run instead of running the task a second time.
				synchronized (_innerLock) {
					_innerLock.notifyAll();
				}
			}
		}
	}

	@Override
	public void onContactChanged() {
		contactTaskScheduler.increaseTimes();
	}

	@Override
	public void onCallChanged() {
		callTaskScheduler.increaseTimes();
	}

	@Override
	public void onGroupsChanged() {
		groupTaskScheduler.increaseTimes();
	}
	
	private class SyncStateChangedReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.v(LOG_TAG,"receive intent:"+intent.getAction());
			// getAction() and the extras bundle are dereferenced directly, so both intents must
			// carry an action and the sync intent must carry its extra.
			if(intent.getAction().equals(IConstant.ACTION_SYNC)){
				Bundle bundle=intent.getExtras();
				String extra=bundle.getString(IConstant.ACTION_SYNC_EXTRA);
				if(extra.equals(IConstant.SYNC_START)){
					//把超时时间设为从不超时，停止监听
					Log.v(LOG_TAG, "sync start,set time out never expire");
					setTimeout(NEVER_EXPIRE);
				}else if(extra.equals(IConstant.SYNC_STOP)){
					//恢复超时时间，开启监听,执行更新任务
					Log.v(LOG_TAG, "sync stop, run task");
					setTimeout(DEFAULT_TIMEOUT);
					contactTaskScheduler.runTask();
				}
			}else if(intent.getAction().equals(IConstant.ACTION_SAVE_CONTACT_BY_SERVICE)){
				//开启同步一次性保存通讯录,停止通讯录监听，等同步结束通知发送后再开启通讯录监听
				int oldTimeout = timeout;
				// Runs all three tasks on their own threads. The old timeout comes back as soon as
				// those threads are started, not when the tasks finish.
				setTimeout(DelayedAndroidDataChangedListener.NEVER_EXPIRE);
				contactTaskScheduler.runTask();
				callTaskScheduler.runTask();
				groupTaskScheduler.runTask();
				//恢复超时时间
				setTimeout(oldTimeout);
			}
		}
	}
}
