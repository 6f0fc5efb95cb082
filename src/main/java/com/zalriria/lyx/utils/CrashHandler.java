/*
 * One shared handler becomes the process-wide default for uncaught exceptions. init must run once,
 * early, so that it can record the handler installed before it. A crash then goes through this
 * handler, which logs the thread name and stack trace first and forwards afterwards.
 */
package com.zalriria.lyx.utils;

import android.content.Context;

/**
 * 未捕获异常处理: logs an uncaught exception through TGLog, then hands it to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        this.context = ctx;
        // The current default is read before it is replaced, so the earlier handler still gets
        // every crash.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        TGLog.error("CrashHandler", thread.getName() + ": " + android.util.Log.getStackTraceString(ex));
        // When no handler existed before init, the exception ends here after logging.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
