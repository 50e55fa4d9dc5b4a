/*
 * Holds one process-wide ThreadManager that hands out thread pools by use: download, short, long,
 * image download and single-thread. Each getter builds its ThreadPoolProxy on first call under a
 * lock on the class, then returns that same proxy. A proxy wraps one ThreadPoolExecutor. Its
 * execute rebuilds the executor if it was shut down. cancel and contains look only at tasks still
 * queued. stop and shutdown end the executor with shutdownNow until the next execute.
 */
package com.pelnerix.android.common.pool;

import com.pelnerix.android.common.utils.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 创建各种线程池管理
 * 
 */
public class ThreadManager {

    /**
     * Each pool field stays null until its getter first runs, and all five getters share the
     * ThreadManager.class lock.
     */
    private ThreadPoolProxy mDownloadPool;// 下载线程池
    private ThreadPoolProxy mShortPool;// 短时间任务
    private ThreadPoolProxy mLongPool;// 长期任务
    private ThreadPoolProxy mImageDownloadPool;// 下载图片

    private ThreadPoolProxy mSinglePool;// 单线程
    public static final String TAG = ThreadManager.class.getSimpleName();

    /**
     * 下载线程池
     * 
     * @return
     */
    public ThreadPoolProxy getDownloadPool() {
    	// Checked once outside the lock to skip locking after creation, and again inside so two
    	// racing first callers build only one pool.
    	if (mDownloadPool == null) {
    		synchronized (ThreadManager.class) {
    			if (mDownloadPool == null) {
    				// Two core threads, at most three, and a keep-alive of 5 that init passes as
    				// milliseconds.
    				mDownloadPool = new ThreadPoolProxy(2, 3, 5 * 1L);
    			}
    		}
    	}
    	return mDownloadPool;
    }
    
    public ThreadPoolProxy getLongPool() {

        if (mLongPool == null) {
            synchronized (ThreadManager.class) {
                if (mLongPool == null) {
                    mLongPool = new ThreadPoolProxy(6, 7, 5 * 1L);
                }
            }
        }
        return mLongPool;
    }
    
    public ThreadPoolProxy getShortPool() {
    	if (mShortPool == null) {
    		synchronized (ThreadManager.class) {
    			if (mShortPool == null) {
    				// Same sizes as the download pool but a separate executor, so the two pools
    				// never share a queue.
    				mShortPool = new ThreadPoolProxy(2, 3, 5 * 1L);
    			}
    		}
    	}
    	return mShortPool;
    }

    public ThreadPoolProxy getImageDownloadPool() {

        if (mImageDownloadPool == null) {
            synchronized (ThreadManager.class) {
                if (mImageDownloadPool == null) {
                    mImageDownloadPool = new ThreadPoolProxy(3, 4, 5 * 1L);
                }
            }
        }
        return mImageDownloadPool;
    }

    /**
     * 使用单个线程，比如更新，下载单个文件
     * @return
     */
    @Deprecated
    public ThreadPoolProxy getSinglePool() {

        if (mSinglePool == null) {
            synchronized (ThreadManager.class) {
                if (mSinglePool == null) {
                    mSinglePool = new ThreadPoolProxy(1, 1, 5 * 1L);
                }
            }
        }

        return mSinglePool;
    }

    /**
     * Keeps the sizes it was built with so init can build an identical executor again after
     * shutdown.
     */
    public static class ThreadPoolProxy {

        private int mCorePoolSize;
        private int mMaximumPoolSize;
        private long mKeepAliveTime;
        private ThreadPoolExecutor mPool;

        // 核心池的大小（即线程池中的线程数目大于这个参数时，提交的任务会被放进任务缓存队列着）,
        private ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.mCorePoolSize = corePoolSize;
            this.mMaximumPoolSize = maximumPoolSize;
            this.mKeepAliveTime = keepAliveTime;
            init();
        }

        private void init() {
            Logger.e("ThreadPoolProxy", "init mCorePoolSize=" + mCorePoolSize + "**mMaximumPoolSize=" + mMaximumPoolSize + "**mKeepAliveTime" + mKeepAliveTime);
            // With an unbounded LinkedBlockingQueue, tasks beyond the core thread count wait in
            // the queue rather than starting extra threads.
            mPool = new ThreadPoolExecutor(mCorePoolSize, // 核心池的大小（即线程池中的线程数目大于这个参数时，提交的任务会被放进任务缓存队列着）
                    mMaximumPoolSize, // 最大线程数，线程池中允许的最大线程数。
                    mKeepAliveTime, // 线程没有任务时最多保持多长时间后会终止
                    TimeUnit.MILLISECONDS,// keepAliveTime参数的时间单位。
                    new LinkedBlockingQueue<Runnable>(),// 任务缓存队列，用来存放等待执行的任务
                    Executors.defaultThreadFactory(),// 线程工厂
                    new ThreadPoolExecutor.AbortPolicy());// 用来对超出maximumPoolSize的任务的处理策略
        }

        public ThreadPoolExecutor getThreadPoolExecutor() {
            return mPool;
        }

        /*
         * 提交一个Runnable类型的任务
         */
        public void execute(Runnable run) {

            if (run == null) {
                Logger.e(TAG, "execute Runnable is null");
                return;
            }

            // 线程池已关闭时重新创建
            if ((mPool.isShutdown()) || mPool.isTerminated() || mPool.isTerminating()) {
                Logger.e(TAG, "execute mPool is null or is shutdown");
                init();
            }

            mPool.execute(run);// 由缓冲队列调用execute来执行任务
        }

        /**
         * Removes a queued task from the thread pool.
         * @param run task
         */
        public synchronized void cancel(Runnable run) {
            // Passes when the executor is not shut down, or is shut down but still terminating;
            // removal affects only tasks waiting in the queue, not ones already running.
            if (mPool != null
                    && !(mPool.isShutdown() && !mPool.isTerminating())) {
                BlockingQueue<Runnable> queueThreads = mPool.getQueue();
                queueThreads.remove(run);
            }
        }

        /**
         * Checks whether the task is waiting in the queue.
         * @param run
         * @return
         */
        public synchronized boolean contains(Runnable run) {
            if (mPool != null) {
                if (mPool != null
                        && !(mPool.isShutdown() && !mPool.isTerminating())) {
                    BlockingQueue<Runnable> queueThreads = mPool.getQueue();
                    // True only while the task is still queued; a running or finished task gives
                    // false.
                    return queueThreads.contains(run);
                }
            }
            return false;
        }

        /**
         * Stops a thread used by workers in a thread pool.
         */
        public void stop() {
            if (mPool != null
                    && !(mPool.isShutdown() && !mPool.isTerminating())) {
                // shutdownNow interrupts running tasks and drops queued ones; the next execute
                // call rebuilds the executor.
                mPool.shutdownNow(); // 不管正在执行的任务，直接退出
            }
        }

        /**
         * Shutdowns a thread used by workers.
         */
        public synchronized void shutdown() {
            if (mPool != null
                    && !(mPool.isShutdown() && !mPool.isTerminating())) {
                // Same effect as stop, but synchronized on this proxy like cancel and contains.
                mPool.shutdownNow();// 不管正在执行的任务，直接退出
            }
        }

    }

    /**
     * The JVM creates the instance when getInstance first touches this holder class, and class
     * initialization runs only once.
     */
    private static class SingtonProxyClass {
        public static ThreadManager instance = new ThreadManager();
    }

    public static ThreadManager getInstance() {
        return SingtonProxyClass.instance;
    }

    private ThreadManager() {
        super();
    }
}
