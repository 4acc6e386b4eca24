/*
 * Base uncaught-exception handler: for a non-null throwable it prints the stack trace, writes an
 * Exception with logException or an Error by message only, then calls the subclass's
 * onCatchException hook. A null throwable does nothing.
 */
package com.tortevio.sdk.common;

import app.util.FileLogger;

/**
 * UncaughtExceptionHander
 *
 */
public abstract class FMUncaughtExceptionHandler implements
        java.lang.Thread.UncaughtExceptionHandler {
    private static final String TAG = FMUncaughtExceptionHandler.class.getSimpleName();

    public FMUncaughtExceptionHandler() {
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex != null) {
            ex.printStackTrace();
            if (ex instanceof Exception) {
                FileLogger.getInstance().logException(TAG, (Exception) ex);
            } else if (ex instanceof Error) {
                FileLogger.getInstance().logError(TAG, ex.getLocalizedMessage());
            }
            onCatchException();
        }
    }

    /**
     * Subclasses decide what happens after logging.
     */
    protected abstract void onCatchException();
}
