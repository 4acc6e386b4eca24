/*
 * Builds the grid once in the constructor as 42 clickable cells; afterwards only their text,
 * colors and backgrounds change. showCalendar fills cellDates with 42 consecutive dates starting
 * on a Sunday. refreshCells then repaints every cell from cellDates, dateCounts and dateMarks, so
 * changing counts or marks redraws the whole grid. Month navigation goes through showCalendar,
 * which keeps calendarYear and calendarMonth matching the grid.
 */
package com.tortevio.base.ui.widget.viewgroup;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 月历：一行星期标题加 6 行 × 7 天。日期用 "yyyy-MM-dd" 表示；有库存数的日期显示数量，
 * 点任一天（包括前后月补位的日子）都回调 OnDateClickListener，翻月回调 OnMonthChangeListener。
 */
public class DatePickCalendar extends LinearLayout {

    public interface OnDateClickListener {
        /**
         * year and month are the displayed month (month 1..12), not the clicked day's. For a
         * padding day, date belongs to the neighbouring month.
         */
        void onDateClick(int year, int month, String date);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows always fit a month: at most 6 leading padding days plus 31 days make 37 cells,
     * within the 42 available.
     */
    private static final int ROWS = 6;

    private int calendarYear;
    /** 1..12 */
    private int calendarMonth;
    /**
     * cells and cellDates are parallel arrays indexed row * 7 + col.
     */
    private final TextView[] cells = new TextView[ROWS * 7];
    private final String[] cellDates = new String[ROWS * 7];
    /**
     * setDateCounts stores the caller's map itself, so later edits to it show on the next refresh.
     * Null is allowed and means no counts.
     */
    private Map<String, Integer> dateCounts = new HashMap<>();
    private final Map<String, Integer> dateMarks = new HashMap<>();
    private OnDateClickListener dateClickListener;
    private OnMonthChangeListener monthChangeListener;

    public DatePickCalendar(Context context) {
        this(context, null);
    }

    public DatePickCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        calendarYear = today.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the 1..12 month used everywhere in
        // this class.
        calendarMonth = today.get(Calendar.MONTH) + 1;
        buildViews(context);
        showCalendar(calendarYear, calendarMonth);
    }

    private void buildViews(Context context) {
        LinearLayout header = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            // Header cells get no click listener and are not part of cells.
            header.addView(newCell(context, day), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);
        for (int row = 0; row < ROWS; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final int index = row * 7 + col;
                TextView cell = newCell(context, "");
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = cellDates[index];
                        // Clicks report the whole "yyyy-MM-dd" string of the cell, so padding days
                        // are reported too.
                        if (date != null && dateClickListener != null) {
                            dateClickListener.onDateClick(calendarYear, calendarMonth, date);
                        }
                    }
                });
                cells[index] = cell;
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line);
        }
    }

    private TextView newCell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        cell.setText(text);
        return cell;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * Shows the month (1..12) of the year.
     */
    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        Calendar day = Calendar.getInstance();
        // clear() drops the current time fields, so the calendar holds midnight of the given date
        // only; month - 1 converts back to the zero-based month.
        day.clear();
        day.set(year, month - 1, 1);
        // start on the Sunday on or before the 1st
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        // Example: if the 1st falls on a Wednesday, DAY_OF_WEEK is 4 and SUNDAY is 1, so the step
        // above goes back 3 days. Cells 0..2 then hold the previous month's last three days and
        // cell 3 holds the 1st.
        for (int i = 0; i < cells.length; i++) {
            int y = day.get(Calendar.YEAR);
            int m = day.get(Calendar.MONTH) + 1;
            int d = day.get(Calendar.DAY_OF_MONTH);
            // Locale.US keeps ASCII digits whatever the device locale, so these strings match the
            // keys used in dateCounts and dateMarks.
            cellDates[i] = String.format(Locale.US, "%04d-%02d-%02d", y, m, d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        refreshCells();
    }

    private void refreshCells() {
        for (int i = 0; i < cells.length; i++) {
            String date = cellDates[i];
            TextView cell = cells[i];
            // Only the month part of the cell date is compared with calendarMonth to tell padding
            // days apart.
            boolean inMonth = Integer.parseInt(date.substring(5, 7)) == calendarMonth;
            Integer count = dateCounts == null ? null : dateCounts.get(date);
            String text = String.valueOf(Integer.parseInt(date.substring(8)));
            if (count != null) {
                // A day with a count gets a second line. A positive count shows 余 and the number,
                // and zero or less shows 售罄. For example, day 7 with a count of 3 reads 7 then 余3.
                text = text + "\n" + (count > 0 ? "余" + count : "售罄");
            }
            cell.setText(text);
            // Padding days are always light gray. In-month days are black only with a positive
            // count, and gray when sold out or without a count.
            cell.setTextColor(!inMonth ? Color.LTGRAY : (count != null && count > 0 ? Color.BLACK : Color.GRAY));
            Integer mark = dateMarks.get(date);
            if (mark != null) {
                // A mark is a background resource id and replaces the transparent background;
                // unmarked cells are reset so marks from an earlier month do not linger.
                cell.setBackgroundResource(mark);
            } else {
                cell.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    public void nextMonth() {
        if (calendarMonth == 12) {
            // December rolls over to January of the next year. The listener is told only after the
            // grid is redrawn, so it reads the new year and month.
            showCalendar(calendarYear + 1, 1);
        } else {
            showCalendar(calendarYear, calendarMonth + 1);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(calendarYear, calendarMonth);
        }
    }

    public void previousMonth() {
        if (calendarMonth == 1) {
            // January rolls back to December of the previous year, mirroring nextMonth.
            showCalendar(calendarYear - 1, 12);
        } else {
            showCalendar(calendarYear, calendarMonth - 1);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(calendarYear, calendarMonth);
        }
    }

    /**
     * Draws the date ("yyyy-MM-dd") on the given background.
     */
    public void markDate(String date, int backgroundRes) {
        // Each date keeps one mark, and a later call replaces it. Marks are keyed by full date, so
        // they survive month changes and reappear when that date is shown again.
        dateMarks.put(date, backgroundRes);
        refreshCells();
    }

    public void clearDateMarks() {
        dateMarks.clear();
        refreshCells();
    }

    /**
     * Quantities left per date ("yyyy-MM-dd").
     */
    public void setDateCounts(Map<String, Integer> counts) {
        dateCounts = counts;
        refreshCells();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }
}
