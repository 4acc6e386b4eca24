/*
 * A single process-wide counter whose updates and reads are all synchronized. isMultiple is true
 * for any count other than one, so zero and negative counts also return true.
 */
package com.tortevio.common;

/**
 * 全局计数器
 */
public class TaskCounter {

    private static TaskCounter instance = new TaskCounter();
    private int count = 0;

    public static TaskCounter getInstance() {
        return instance;
    }

    private TaskCounter() {
    }

    public synchronized void increment() {
        count = count + 1;
    }

    public synchronized void decrement() {
        count = count - 1;
    }

    /**
     * 计数是否不等于1
     */
    public synchronized boolean isMultiple() {
        return count != 1;
    }

}
