/*
 * Process-wide singleton handler for uncaught exceptions. init installs it and keeps the previous
 * default handler. On a crash it prints the trace, records the throwable with the bug report
 * manager, writes the trace to a file, exits the app's activities, and only then hands the
 * throwable to the saved handler.
 */
package com.evlevio.pim.exception;

import com.evlevio.pim.PimActivitysManager;
import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.foundation.lang.utils.FileUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return CrashHandlerHolder.INSTANCE;
    }

    public void init() {
        // Call init only once; a second call would save this handler as its own predecessor, and
        // uncaughtException would then recurse into itself.
        mDefaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        CoreManagerFactory.getInstance().getBugReportManager()
                .insert(e);
        FileUtils.printStackTrace(e, "系统崩溃");
        exitApp();
        // Delegation comes last so the recording and exit steps finish first; on Android the
        // default handler ends the process.
        mDefaultUncaughtExceptionHandler.uncaughtException(t, e);
    }

    public void exitApp() {
        PimActivitysManager.getPimActivitysManagerInstance().exitApp();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class CrashHandlerHolder {
        static final CrashHandler INSTANCE = new CrashHandler();
    }
}
