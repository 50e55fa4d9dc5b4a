/*
 * Runs database tasks on one process-wide thread pool: executor hands each Runnable to the pool,
 * and the inner factory builds pool threads that print any uncaught exception.
 */
package com.velroto.superyellowpage.db.T9;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 控制数据库操作的线程在一个合理的线程数
 *
 */
public class DBThreadController {
    private static final DBThreadController INSTANCE = new DBThreadController();
    private final int CORE_POOL_SIZE = 3;
    private final long CORE_POOL_SIZE_KEEP_TIME = 60;
    private ThreadPoolExecutor mThreadPoolExecutor;
    private final WorkTaskUnExecptionHandler mExecptionHandler = new WorkTaskUnExecptionHandler();
    private final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private DBThreadController(){
        // The unbounded queue never fills, so the pool never grows past the three core threads
        // despite the Integer.MAX_VALUE maximum; extra tasks wait in FIFO order.
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, Integer.MAX_VALUE, 0, TimeUnit.MILLISECONDS,
                taskQueue, new WorkTaskFactory());
        // The keep-alive only affects threads above the core size, and core timeout is not
        // enabled, so started threads stay alive.
        mThreadPoolExecutor.setKeepAliveTime(CORE_POOL_SIZE_KEEP_TIME, TimeUnit.SECONDS);
    }

    public static DBThreadController getInstrance(){
        return INSTANCE;
    }

    public void executor(Runnable task){
        mThreadPoolExecutor.execute(task);
    }

    class WorkTaskFactory implements ThreadFactory{
        @Override
        public Thread newThread(Runnable r) {
            return getWorkThread(r);
        }

        private Thread getWorkThread(Runnable r){
            Thread task = new Thread(r);
            task.setPriority(Thread.NORM_PRIORITY);
            // A task that throws ends its worker thread after this handler prints the trace, and
            // the pool starts a new thread for later tasks.
            task.setUncaughtExceptionHandler(mExecptionHandler);
            return task;
        }
    }

    class WorkTaskUnExecptionHandler implements Thread.UncaughtExceptionHandler{
        @Override
        public void uncaughtException(Thread thread, Throwable ex){
            ex.printStackTrace();
        }
    }
}
