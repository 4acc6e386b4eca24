/*
 * Appends timestamped log lines to a file in the app's private files directory and, while
 * debugEnabled is set, echoes them to logcat. One eagerly created instance holds the file and an
 * append-mode FileWriter. getInstance tries again to open the file while none is set, for example
 * when AppInfoUtils.appContext was still null at class load. Before writing, each write method
 * empties the file through clear once it exceeds MAX_LOG_SIZE; it then writes the entry and
 * flushes. The writing methods are synchronized on the instance, which guards the shared writer
 * and date format.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileLogger {
    private static final String TAG = FileLogger.class.getSimpleName();
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; a larger file is emptied before the next entry, so old
     * entries are discarded rather than rotated.
     */
    private static final int MAX_LOG_SIZE = 1024 * 1024 * 2;
    private static final int LOG_MODE = Context.MODE_PRIVATE;
    private static final FileLogger INSTANCE = new FileLogger();
    /**
     * SimpleDateFormat is not thread-safe; here it is used only inside synchronized methods of the
     * single instance.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private File logFile;
    public String logPath = "";
    private FileWriter writer;
    private boolean debugEnabled = true;

    public static FileLogger getInstance() {
        // Checked on every call, so logging that starts before the app context exists reaches the
        // file once the context is available.
        if (INSTANCE.getFile() == null) {
            try {
                INSTANCE.openFile("tortevio.log");
            } catch (Exception e) {
                Log.e(TAG, "");
            }
        }
        return INSTANCE;
    }

    private FileLogger() {
        try {
            this.openFile("tortevio.log");
        } catch (Exception e) {
            Log.e(TAG, "");
        }
    }

    /**
     * With no app context this returns with nothing changed, leaving logFile null; an existing
     * writer is kept rather than replaced when the file is opened again.
     */
    protected synchronized void openFile(String filePath) throws IOException {
        Context context = AppInfoUtils.appContext;
        if (context == null) {
            return;
        }
        logFile = new File(context.getFilesDir(), filePath);
        if (logFile != null) {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            logPath = logFile.getAbsolutePath();
            if (writer == null) {
                writer = new FileWriter(logFile, true);
            }
        }
    }

    public synchronized void logInfo(String tag, String message) {
        try {
            if (debugEnabled) {
                Log.d(this.callerInfo() + tag, message);
            }
            if (logFile != null) {
                // The size is checked before writing, so one entry can push the file past the
                // limit; the file is emptied on the following call.
                if (logFile.exists() && logFile.length() > MAX_LOG_SIZE) {
                    this.clear();
                }
            }
            // Recreates the writer after clear or closeWriter left it null; if logFile is still
            // null the FileWriter constructor throws and the entry reaches only logcat.
            if (writer == null) {
                writer = new FileWriter(logFile, true);
            }
            writer.write(this.callerInfo() + "[" + tag + "]  ");
            writer.write(DATE_FORMAT.format(new Date()) + "  ");
            writer.write(message);
            writer.write('\n');
            writer.flush();
        } catch (Exception e) {
            Log.e(TAG, "");
        }
    }

    public synchronized void logError(String tag, String message) {
        try {
            if (debugEnabled) {
                Log.e(this.callerInfo() + tag, message);
            }
            if (logFile != null) {
                if (logFile.exists() && logFile.length() > MAX_LOG_SIZE) {
                    this.clear();
                }
            }
            if (writer == null) {
                writer = new FileWriter(logFile, true);
            }
            // Same line layout as logInfo, with an ERROR marker after the tag.
            writer.write(this.callerInfo() + "[" + tag + "][ERROR]  ");
            writer.write(DATE_FORMAT.format(new Date()) + "  ");
            writer.write(message);
            writer.write('\n');
            writer.flush();
        } catch (Exception e) {
            Log.e(TAG, "");
        }
    }

    public synchronized void logException(String tag, Exception exception) {
        try {
            StringWriter sw = new StringWriter();
            // The whole stack trace is rendered into a string first and written as one multi-line
            // message.
            exception.printStackTrace(new PrintWriter(sw));
            String message = sw.toString();
            if (debugEnabled) {
                Log.e(this.callerInfo() + tag, message);
            }
            if (logFile != null) {
                if (logFile.exists() && logFile.length() > MAX_LOG_SIZE) {
                    this.clear();
                }
            }
            if (writer == null) {
                writer = new FileWriter(logFile, true);
            }
            writer.write(this.callerInfo() + "[" + tag + "][ERROR]  ");
            writer.write(DATE_FORMAT.format(new Date()) + "  ");
            writer.write(message);
            writer.write('\n');
            writer.flush();
        } catch (Exception e) {
            Log.e(TAG, "");
        }
    }

    public synchronized void logError(String tag, Error error) {
        try {
            StringWriter sw = new StringWriter();
            error.printStackTrace(new PrintWriter(sw));
            String message = sw.toString();
            if (debugEnabled) {
                Log.e(this.callerInfo() + tag, message);
            }
            if (logFile != null) {
                if (logFile.exists() && logFile.length() > MAX_LOG_SIZE) {
                    this.clear();
                }
            }
            if (writer == null) {
                writer = new FileWriter(logFile, true);
            }
            writer.write(this.callerInfo() + "[" + tag + "][ERROR]  ");
            writer.write(DATE_FORMAT.format(new Date()) + "  ");
            writer.write(message);
            writer.write('\n');
            writer.flush();
        } catch (Exception e) {
            Log.e(TAG, "");
        }
    }

    public synchronized void logRaw(String message) {
        try {
            if (logFile != null) {
                if (logFile.exists() && logFile.length() > MAX_LOG_SIZE) {
                    this.clear();
                }
            }
            if (debugEnabled) {
                Log.d(this.callerInfo(), message);
            }

            // Unlike the other write methods, this one writes no caller or tag prefix, only the
            // date and the message.
            writer.write(DATE_FORMAT.format(new Date()) + "  ");
            writer.write(message);
            writer.write('\n');
            writer.flush();
        } catch (Exception e) {
            Log.e(TAG, "");
        }
    }

    /**
     * 清空日志文件，然后重新以追加模式打开writer
     */
    public synchronized void clear() throws IOException {
        // Opening the FileWriter with append set to false is the step that empties the file. Any
        // exception here is swallowed and can leave writer null until a log method recreates it.
        try {
            closeWriter();
            if (writer == null) {
                writer = new FileWriter(logFile, false);
                writer.write("");
                writer.flush();
            }
            closeWriter();
            if (writer == null) {
                writer = new FileWriter(logFile, true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Not synchronized itself; the synchronized methods here call it. Writer becomes null after a
     * successful close, so the next write opens a new one.
     */
    public void closeWriter() throws IOException {
        if (writer != null) {
            writer.flush();
            writer.close();
        }
        writer = null;
    }

    /**
     * Does nothing when the file is unset or missing; otherwise it deletes and recreates the file
     * and opens a new append-mode writer on it.
     */
    public synchronized void resetFile() throws IOException {
        if (logFile != null && logFile.exists()) {
            closeWriter();
            logFile.delete();
            logFile.createNewFile();
            writer = new FileWriter(logFile, true);
        }

    }

    private static String callerInfo() {
        StackTraceElement traceElements[] = Thread.currentThread()
                .getStackTrace();
        StringBuffer buffer = new StringBuffer();
        String className;
        if (traceElements != null && traceElements.length > 0) {
            // the first frame after this class's own frames is the caller (frame 0 if none)
            int caller = 0;
            boolean seen = false;
            // For a stack like [Thread.getStackTrace, FileLogger.callerInfo, FileLogger.logInfo,
            // NetUtil.postJson], seen becomes true at index 1 and the loop stops at index 3, the
            // NetUtil frame.
            for (int i = 0; i < traceElements.length; i++) {
                if (FileLogger.class.getName().equals(traceElements[i].getClassName())) {
                    seen = true;
                } else if (seen) {
                    caller = i;
                    break;
                }
            }
            className = traceElements[caller].getClassName();
            if (className != null) {
                int index = className.lastIndexOf(".");
                if (index != -1) {
                    // substring keeps the dot, so app.util.NetUtil becomes .NetUtil.
                    className = className.substring(index);
                }
            }
            buffer.append("[class=" + className + ",method="
                    + traceElements[caller].getMethodName() + ",line="
                    + traceElements[caller].getLineNumber() + "]");
        }
        return buffer.toString();
    }

    public synchronized File getFile() {
        return logFile;
    }

    /**
     * Replaces only the file reference; an open writer keeps writing to the previous file until it
     * is closed and recreated, as in clear or resetFile.
     */
    public synchronized void setFile(File logFile) {
        this.logFile = logFile;
    }

}
