package com.tortevio.common;

import android.app.ActivityManager;
import android.content.Context;

import com.tortevio.TorteVioApplication;

import java.util.List;

/**
 * 进程工具：按pid查找进程名，用于只在主进程里初始化
 */
public class ProcessUtils {

    /**
     * Returns the name of the running process with the given pid, or null when the system does not
     * list it.
     */
    public static String getProcessName(TorteVioApplication application, int pid) {
        ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
