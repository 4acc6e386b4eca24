/*
 * Keeps one instance that opens the log file in append mode when the class loads, with one writer
 * shared by its print methods. Each print call may echo to logcat, empties the file once it passes
 * 2 MB, reopens the writer if it was closed, then writes one line with a timestamp and flushes it.
 * The public write methods are synchronized on the instance, so lines from different threads do
 * not interleave. Write failures are reported to logcat and never thrown to the caller.
 */
package com.tortevio.sdk.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;



/**
 * Singleton that echoes each message to logcat while isDebug is set and appends it to tortevio.log
 * under the external storage root.
 */
public class LogManager {

	
	private static final String TAG = LogManager.class.getSimpleName();
	
	
	@SuppressWarnings("unused")
	private static final int TRACE_LEVEL = 0;
	
	// log file is emptied once it grows beyond 2 MB
	private static final int SIZE_TO_DELETE = (1024*1024*2);
	

	/**
	 * Null after close(); the print methods that take a name reopen it in append mode before
	 * writing.
	 */
	private FileWriter mWriter;
	
	/**
	 * Stays empty if open fails before the file exists.
	 */
	public String logFilePath = "";
	
	private File logFile ;
	
	private static final LogManager instance = new LogManager();
	
	/**
	 * A shared formatter, used only inside synchronized methods of the single instance, so it
	 * never formats from two threads at once.
	 */
	private static final SimpleDateFormat TIMESTAMP_FMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Only the logcat echo depends on this flag; the file is written either way.
	 */
	private boolean isDebug = true;
	
	
	
	private LogManager() {
		try{
			this.open("tortevio.log");			
		}catch(Exception e){
			Log.e(TAG, "创建Log文件失败");
		}
		
	}
	
	


	public static LogManager getInstance() {
		return instance;
	}
	protected synchronized void open(String logName) throws IOException {
		logFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), logName);
		if (logFile!=null) {
			if(!logFile.exists()){
				logFile.createNewFile();
			}
			logFilePath = logFile.getAbsolutePath();
			if (mWriter == null) {
				mWriter = new FileWriter(logFile, true);
			}
		}
	}
	
	/**
	 * A written line looks like "[class=.Foo,method=bar,line=12][Net]  <timestamp>  text".
	 */
	public synchronized void println(String name,String message) {
		try {
			if (isDebug) {
				Log.d(getTrace()+name, message);				
			}
			// The size is checked before writing, so once the file exceeds 2,097,152 bytes it is
			// emptied and this line starts the new file.
			if (logFile != null && logFile.exists() && logFile.length() > SIZE_TO_DELETE) {
				emptyFile();
			}
			if(mWriter==null){
				mWriter = new FileWriter(logFile, true);
			}
			// getTrace runs inside this class, so it skips the LogManager frames and reports the
			// caller.
			mWriter.write(getTrace()+"["+name+"]  ");
			mWriter.write(TIMESTAMP_FMT.format(new Date())+"  ");
			mWriter.write(message);
			mWriter.write('\n');
			mWriter.flush();
		} catch (Exception e) {
			Log.e(TAG, "写入数据失败");
		}
	}
	
/**
 * Takes the same steps as println, but logs to logcat at error level and tags the file line
 * [ERROR].
 */
public synchronized void printError(String name,String message) {
		
		try {
			if (isDebug) {
				Log.e(getTrace()+name, message);				
			}
			if (logFile != null && logFile.exists() && logFile.length() > SIZE_TO_DELETE) {
				emptyFile();
			}
			if(mWriter==null){
				mWriter = new FileWriter(logFile, true);
			}
			mWriter.write(getTrace()+"["+name+"]"+"[ERROR]  ");
			mWriter.write(TIMESTAMP_FMT.format(new Date())+"  ");
			mWriter.write(message);
			mWriter.write('\n');
			mWriter.flush();
		} catch (Exception e) {
			Log.e(TAG, "写入数据失败");
		}
	}


/**
 * The whole stack trace, several lines long, becomes the message.
 */
public synchronized void printErrorDetail(String name,Exception ex) {
	
	try {
		StringWriter stringWriter = new StringWriter();
	    PrintWriter writer = new PrintWriter(stringWriter);
		ex.printStackTrace(writer);
		String message = stringWriter.toString();
		if (isDebug) {
			Log.e(getTrace()+name, message);				
		}
		if (logFile != null && logFile.exists() && logFile.length() > SIZE_TO_DELETE) {
			emptyFile();
		}
		if(mWriter==null){
			mWriter = new FileWriter(logFile, true);
		}
		mWriter.write(getTrace()+"["+name+"]"+"[ERROR]  ");
		mWriter.write(TIMESTAMP_FMT.format(new Date())+"  ");
		mWriter.write(message);
		mWriter.write('\n');
		mWriter.flush();
	} catch (Exception e) {
		Log.e(TAG, "写入数据失败");
	}
}

public synchronized void printError(String name,Error e) {
	
	try {
		StringWriter stringWriter = new StringWriter();
	    PrintWriter writer = new PrintWriter(stringWriter);
		e.printStackTrace(writer);
		String message = stringWriter.toString();
		if (isDebug) {
			Log.e(getTrace()+name, message);				
		}
		if (logFile != null && logFile.exists() && logFile.length() > SIZE_TO_DELETE) {
			emptyFile();
		}
		if(mWriter==null){
			mWriter = new FileWriter(logFile, true);
		}
		mWriter.write(getTrace()+"["+name+"]"+"[ERROR]  ");
		mWriter.write(TIMESTAMP_FMT.format(new Date())+"  ");
		mWriter.write(message);
		mWriter.write('\n');
		mWriter.flush();
	} catch (Exception ex) {
		Log.e(TAG, "写入数据失败");
	}
}
	
	/**
	 * File lines from this method carry only the timestamp and the message; the caller's frame
	 * goes only into the logcat tag.
	 */
	public synchronized void println(String message) {
		
		try {
			if(logFile != null && logFile.exists() && logFile.length() > SIZE_TO_DELETE){
				emptyFile();
			}
			if (isDebug) {
				Log.d(getTrace(), message);		
			}
			mWriter.write(TIMESTAMP_FMT.format(new Date())+"  ");
			mWriter.write(message);
			mWriter.write('\n');
			mWriter.flush();
		} catch (Exception e) {
			Log.e(TAG, "写入数据失败");
		}
	}
	

	
	/**
	 * Closes the writer and opens the file with append off, which truncates it. It then closes
	 * again and reopens in append mode, so later writes go after the now empty content. Any
	 * exception inside is swallowed.
	 */
	public synchronized void emptyFile() throws IOException {
		try{
			close();
			if(mWriter==null){
				mWriter = new FileWriter(logFile, false);
				mWriter.write("");
				mWriter.flush();			
			}
			close();
			if(mWriter==null){
				mWriter = new FileWriter(logFile, true);	
			}
		}catch(Exception e){
			
		}
		
	}

	public void close() throws IOException{
		if (mWriter!=null) {
			mWriter.flush();
			mWriter.close();	
		}
		mWriter = null;
		
		
	}
	/**
	 * Recreates an empty file at the same path without touching mWriter.
	 */
	public synchronized void delete() throws IOException {
		
		if(logFile!=null && logFile.exists()){
			logFile.delete();
			logFile.createNewFile();
		}
	}
	


	/**
	 * Describes the first frame after this class's own frames on the current thread's stack
	 * (frame 0 if there is none). The class keeps the part from its last dot
	 * on: "com.a.B" -> ".B".
	 */
	private static String getTrace() {
		StringBuffer buffer = new StringBuffer();
		StackTraceElement[] stackTraceArray = Thread.currentThread().getStackTrace();
		if(stackTraceArray!=null && stackTraceArray.length>0){
			int index = 0;
			boolean seen = false;
			for (int i = 0; i < stackTraceArray.length; i++) {
				// seen stays false through the frames before the first LogManager frame, such as
				// getStackTrace itself, so those frames are skipped too.
				boolean own = LogManager.class.getName().equals(stackTraceArray[i].getClassName());
				if (own) {
					seen = true;
				} else if (seen) {
					index = i;
					break;
				}
			}
			String className = stackTraceArray[index].getClassName();
			if (className!=null) {
				int origin = className.lastIndexOf(".");
				if(origin!=-1){
					className = className.substring(origin);
				}
			}
			buffer.append("[class=").append(className).append(",method=").append(stackTraceArray[index].getMethodName()).append(",line=").append(
					stackTraceArray[index].getLineNumber())
					.append("]");
		}
		
		return buffer.toString();
	}

	public synchronized File getF() {
		return logFile;
	}

	/**
	 * Replaces only the File used for size checks and lazy reopening; an open mWriter keeps
	 * writing to its own file until it is closed.
	 */
	public synchronized void setF(File logFile) {
		this.logFile = logFile;
	}


}
