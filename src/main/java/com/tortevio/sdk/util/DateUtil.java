/*
 * Formats and parses dates with a new SimpleDateFormat on each call; a formatting failure gives an
 * empty string and a parse failure gives null.
 */
package com.tortevio.sdk.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
	public static final String		DATE_DEFAULT_FORMATE	= "yyyy-MM-dd";
	public static final String      DATE_DEFAULT_FORMATE1	= "yyyy.MM.dd";
	public static final String      DATE_DEFAULT_FORMATE2	= "yyyy.MM.dd HH:mm";
	public static final String      DATE_DEFAULT_FORMATE3	= "MM月dd日 HH:mm";
	

	public static final String		DATE_FORMATE_ALL_OTHER	= "yyyy-MM-dd HH:mm";

	private DateUtil() {
	}

	/**
	 * Seconds since the epoch, not milliseconds, boxed as a Long.
	 */
	public static Number getCurrentTimestamp() {
		return System.currentTimeMillis() / 1000L;
	}

	public static String getTodayTimestamp() {
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateForStrWithCatch(new Date(), formater);
	}


	/**
	 * timestamp is in milliseconds, as the Date constructor expects.
	 */
	public static String toTime(long timestamp, String formatStr) {
		return toTime(new Date(timestamp), formatStr);
	}

	/**
	 * A null or empty formatStr falls back to yyyy-MM-dd, and a null date means now.
	 */
	public static String toTime(Date date, String formatStr) {
		String defaultFormat = DATE_DEFAULT_FORMATE;
		if (!TextUtils.isEmpty(formatStr)) {
			defaultFormat = formatStr;
		}
		SimpleDateFormat formater = new SimpleDateFormat(defaultFormat);
		if (date == null) {
			date = new Date();
		}
		return dateForStrWithCatch(date, formater);
	}

	/**
	 * Returns null, after printing the stack trace, when strTime does not match formatType.
	 */
	public static Date stringToDate(String strTime, String formatType) {
		SimpleDateFormat formatter = new SimpleDateFormat(formatType);
		Date date = null;
		try {
			date = formatter.parse(strTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Any format exception is swallowed and the empty string is returned.
	 */
	private static String dateForStrWithCatch(Date date, DateFormat formater) {
		String result = "";
		try {
			result = formater.format(date);
		} catch (Exception e) {
		}
		return result;
	}
 

	

}
