package com.tortevio.sdk.common;

/**
 * App前台后台管理类
 */
public class BackgrounManager {

    private static BackgrounManager instance = new BackgrounManager();
    private int stack = 0;

    private BackgrounManager() {

    }

    public static BackgrounManager getInstance() {
        return instance;
    }

    public synchronized void onInForeground() {
        stack = stack + 1;
    }

    public synchronized void onInBackground() {
        stack = stack - 1;
    }

    /**
     * A count of one or more reads as foreground; zero or a negative count reports background.
     */
    public boolean isBackground() {
        return stack <= 0;
    }
}
