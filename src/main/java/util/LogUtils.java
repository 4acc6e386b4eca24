/*
 * Thin wrappers over FileLogger: log and d both write at info level, and logException always tags
 * its entry with this class's name.
 */
package util;

import app.util.FileLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志工具，写入 FileLogger 的日志文件
 */
public class LogUtils {
    private static final String TAG = LogUtils.class.getSimpleName();
    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        FileLogger.getInstance().logInfo(tag, message);
    }

    public void d(String tag, String message) {
        FileLogger.getInstance().logInfo(tag, message);
    }

    public static void logException(Exception e) {
        FileLogger.getInstance().logException(TAG, e);
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            // A null throwable yields an empty string rather than an exception.
            return "";
        }
        StringWriter writer = new StringWriter();
        // printStackTrace writes the full trace, including causes, into the in-memory writer.
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
