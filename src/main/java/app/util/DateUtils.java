/*
 * Formats and parses dates with SimpleDateFormat and gives the local-time bounds of the current
 * day. Each call builds its own formatter, so no formatter instance is shared between threads.
 * Formatting failures yield an empty string and parsing failures yield null.
 */
package app.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {

    private DateUtils() {}

    public static Number currentTimeSeconds() {
        // Whole seconds since the epoch, truncated by integer division and boxed as a Long.
        return System.currentTimeMillis() / 1000;
    }

    public static String currentDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatWith(new Date(), dateFormat);
    }

    public static String formatMillis(long timeMillis, String pattern) {
        return formatDate(new Date(timeMillis), pattern);
    }

    public static String formatDate(Date date, String pattern) {
        // A null or empty pattern falls back to DATE_ONLY_PATTERN and a null date means now, so
        // only a malformed pattern, rejected by the SimpleDateFormat constructor outside any try,
        // makes this throw.
        String defaultPattern = pattern;
        if (TextUtils.isEmpty(defaultPattern)) {
            defaultPattern = DATE_ONLY_PATTERN;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(defaultPattern);
        return formatWith(date == null ? new Date() : date, dateFormat);
    }

    public static Date parseDate(String dateTime, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // A null or unparsable string is caught and null is returned, so callers must check
            // for null.
            date = dateFormat.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    private static String formatWith(Date date, DateFormat dateFormat) {
        String dateString = "";
        try {
            dateString = dateFormat.format(date);
        } catch (Exception e) {
            // ignore.
        }
        return dateString;
    }

    public static long startOfToday() {
        Calendar cal = Calendar.getInstance();
        // Zeroes each field below the day in the default time zone, giving the first millisecond
        // of today.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long endOfToday() {
        Calendar cal = Calendar.getInstance();
        // The default Calendar is lenient, so hour 24 rolls over to midnight of the next day; the
        // result is the first millisecond after today, not the last millisecond of it.
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


    public static final String DATE_ONLY_PATTERN = "yyyy-MM-dd";

    public static final String DOT_DATE_PATTERN = "yyyy.MM.dd";

    public static final String DOT_MINUTE_PATTERN = "yyyy.MM.dd HH:mm";

    public static final String DOT_SECOND_PATTERN = "yyyy.MM.dd HH:mm:ss";

    public static final String MONTH_DAY_TIME_PATTERN = "MM月dd日 HH:mm";

    public static final String MONTH_DAY_NEWLINE_PATTERN = "MM月dd日\nHH:mm";

    public static final String TIME_PATTERN = "HH:mm";
    
    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";

    public static final String MONTH_DAY_PATTERN = "MM月dd日";
    
    public static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

}
