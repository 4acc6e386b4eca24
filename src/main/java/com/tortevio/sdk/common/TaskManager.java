/*
 * Runs background tasks on one shared fixed pool and logs every failure to the file log.
 * submitTask hands work to the pool; afterExecute then takes out any exception the task threw and
 * logs an Exception with its stack or an Error by message.
 */
package com.tortevio.sdk.common;

import app.util.FileLogger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务管理
 */
public class TaskManager {
    private static final String TAG = TaskManager.class.getSimpleName();
    private static final int POOL_SIZE = 8;
    private static final int MESSAGEQUEUE_SIZE = 10;
    private static TaskManager instance = null;
    /**
     * Core and max are both 8, so the pool never grows past 8 threads. Once 8 tasks are running
     * and 10 are queued, a further submit is rejected, and submitTask logs that rejection and
     * drops the task.
     */
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 0,
            TimeUnit.MINUTES,
            new ArrayBlockingQueue<Runnable>(MESSAGEQUEUE_SIZE),
            Executors.defaultThreadFactory()) {
        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            printException(r, t);
        }

        private void printException(Runnable r, Throwable t) {
            // submit wraps each task in a FutureTask that captures its exception, so t arrives
            // null. Calling get on the finished future rethrows it as ExecutionException, and its
            // cause is the real error.
            if (t == null && r instanceof Future<?>) {
                try {
                    Future<?> future = (Future<?>) r;
                    if (future.isDone())
                        future.get();
                } catch (CancellationException ce) {
                    t = ce;
                } catch (ExecutionException ee) {
                    t = ee.getCause();
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt(); // ignore/reset
                }
            }
            if (t != null) {
                if (t instanceof Exception) {
                    FileLogger.getInstance().logException(TAG, (Exception) t);
                } else if (t instanceof Error) {
                    FileLogger.getInstance().logError(TAG, t.getLocalizedMessage());
                }
            }
        }
    };

    /**
     * Synchronized so that concurrent first calls create only one pool.
     */
    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void submitTask(final Runnable task) {
        try {
            threadPoolExecutor.submit(task);
        } catch (Exception e) {
            FileLogger.getInstance().logException(TAG, e);
        }
    }

}
