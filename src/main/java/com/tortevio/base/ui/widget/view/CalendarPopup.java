/*
 * Shows a bottom-anchored, full-width dialog with a DatePickCalendar where the user picks one date
 * from a list of SKUs keyed by date string, and hands the chosen SKU to a listener. The
 * constructor builds the dialog, binds the month label and calendar, and wires the listeners.
 * show() loads the SKU list into two maps (quantity per date and SKU per date), can jump to a
 * preselected date, and then displays the dialog. A tap stores selectedDate only when that date is
 * a key of the quantity map. OK forwards the SKU only when that date's quantity is above zero,
 * then clears the selection and dismisses.
 */
package com.tortevio.base.ui.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.listener.OnSkuSelectedListener;
import app.util.FileLogger;

import com.tortevio.base.ui.R;
import com.tortevio.base.ui.widget.viewgroup.DatePickCalendar;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarPopup {

	private final static String TAG = CalendarPopup.class.getSimpleName();

	private Activity activity;
	private Dialog dialog = null;
	private TextView monthText;
	private DatePickCalendar calendar;
	private String selectedDate = null;
	/**
	 * Quantity per date string, rebuilt on each show(); a tapped date that is not a key here is
	 * not kept as the selection.
	 */
	private Map<String, Integer> dateCounts = new HashMap<String, Integer>(); 
	/**
	 * SKU per date string, filled by buildDateCounts and never cleared, so entries from earlier
	 * show() calls stay until the same date is put again.
	 */
	private Map<String, ActivitySKUDTO> skuByDate = new HashMap<String, ActivitySKUDTO>();
	private OnSkuSelectedListener selectionListener;


	/**
	 * With a null activity no dialog is built and the view fields stay null.
	 */
	public CalendarPopup(Activity activity) {
		this.activity = activity;
		if (this.activity != null) {
			dialog = createDialog(activity);
			initDialog(activity, dialog);
		} 

	}

	private Dialog createDialog(Activity activity) {
		Dialog dialog = new Dialog(activity, R.style.shareboard);
		dialog.setContentView(R.layout.tortevio_calendar);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// Bottom-left gravity with zero offsets and MATCH_PARENT width pins the dialog to the
		// bottom edge across the whole screen width.
		window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		wl.x = 0;
		wl.y = 0;
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setAttributes(wl);
		return dialog;
	}

	private void initDialog(Activity activity, Dialog dialog) {
		if (dialog != null) {
			bindViews(dialog);
			setupListeners(activity,dialog);
		}
	}

	private void bindViews(Dialog dialog) {
		if (dialog != null) {
			monthText = (TextView) dialog.findViewById(R.id.popupwindow_calendar_month);
			calendar = (DatePickCalendar) dialog.findViewById(R.id.popupwindow_calendar);
			// The label is the year and month joined with no separator, so year Y and month M show
			// as "YM".
			monthText.setText(calendar.getCalendarYear() + "" + calendar.getCalendarMonth() + "");
		}
	}

	private void setupListeners(final Activity acivity,final Dialog dialog) {
		if (dialog != null && acivity != null) {
			// 监听所选中的日期
			calendar.setOnDateClickListener(new DatePickCalendar.OnDateClickListener() {

				@Override
				public void onDateClick(int year, int month, String date) {

					// Takes the text between the first and last hyphen, so a string of the form
					// YYYY-MM-DD yields MM as an int.
					int nowMonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
					// 只处理相邻的月份
					if (calendar.getCalendarMonth() - nowMonth == 1 || calendar.getCalendarMonth() - nowMonth == -11) {
						calendar.previousMonth(); // 上一页
						calendar.markDate(date, R.drawable.calendar_date_focused);
					} else if (nowMonth - calendar.getCalendarMonth() == 1 || nowMonth - calendar.getCalendarMonth() == -11) {
						calendar.nextMonth(); // 下一页
						calendar.markDate(date, R.drawable.calendar_date_focused);
					} else {
						// Same-month tap: old marks are cleared so only the new date stays
						// highlighted.
						calendar.clearDateMarks();
						calendar.markDate(date, R.drawable.calendar_date_focused);
					}
					selectedDate = date;
					// 如果日期不在返回集合里，则该日期无效
					if (dateCounts != null && !dateCounts.containsKey(date)) {
						selectedDate = null;
					} 
				}
			});
			// 监听当前月份
			calendar.setOnMonthChangeListener(new DatePickCalendar.OnMonthChangeListener() {

				@Override
				public void onMonthChange(int year, int month) {
					monthText.setText(year + "" + month + "");
				}
			});

			dialog.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 上一月  
					calendar.previousMonth();
				}
			});

			dialog.findViewById(R.id.forward).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 下一月
					calendar.nextMonth();
				}
			});
			dialog.findViewById(R.id.calendar_ok).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (selectionListener != null) {
						// The SKU is forwarded only for a stored date with a quantity above zero.
						// Selection and marks are reset before dismissing, so the next show()
						// starts without a mark unless a date is passed in; otherwise a toast is
						// shown and the dialog stays open.
						Integer qty = dateCounts.get(selectedDate);
						if (dateCounts != null && selectedDate != null && 
								qty != null && qty > 0) {
							selectionListener.onSkuSelected(skuByDate.get(selectedDate));
							selectedDate = null;
							if (calendar != null) {
								calendar.clearDateMarks();
							}
							dismiss();
						} else {
							if (acivity != null) {
								CustomToast.makeText(acivity, "", CustomToast.DURATION_LONG).show();
							}
						}
						
					} 
				}
			});
		} else {
			// Reached only when the dialog or activity is null; the listeners stay unset.
			FileLogger.getInstance().logError(TAG, "Acme canlendar init failed,acitivity="+acivity+
					"dialog="+dialog);
		}
	}

	public void dismiss() {
		if (dialog != null) {
			// The dialog object is kept after cancel, so show() can display it again.
			dialog.cancel();
		}
	}

	public boolean isShowing(){
		return dialog != null && dialog.isShowing();
	}
	
	/**
	 * A non-null selectedDate argument replaces the stored one. A null argument keeps any date
	 * still stored from an earlier tap that was never confirmed with OK.
	 */
	public void show(List<ActivitySKUDTO> skus, String selectedDate,OnSkuSelectedListener selectionListener) {
		monthText.setText(calendar.getCalendarYear() + "" + calendar.getCalendarMonth() + "");
		this.selectionListener = selectionListener;
		if (selectedDate != null) {
			this.selectedDate = selectedDate;
		}
		if (this.selectedDate != null) {
			// The year is the text before the first hyphen and the month is parsed as in the tap
			// handler; the calendar is paged to that month before the date is marked.
			int year = Integer.parseInt(this.selectedDate.substring(0,
					this.selectedDate.indexOf("-")));
			int month = Integer.parseInt(this.selectedDate.substring(
					this.selectedDate.indexOf("-") + 1,
					this.selectedDate.lastIndexOf("-")));

			monthText.setText(year + "" + month + "");
			calendar.showCalendar(year, month);
			calendar.markDate(this.selectedDate, R.drawable.calendar_date_focused);
		}
		// The counts are rebuilt after the mark is placed and before the dialog appears; the
		// calendar receives the new map.
		dateCounts = buildDateCounts(skus);
		calendar.setDateCounts(dateCounts);
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * A null list gives an empty map. Null SKUs and SKUs without a date are skipped, and for a
	 * repeated date the last SKU wins in both maps.
	 */
	private Map<String, Integer> buildDateCounts(List<ActivitySKUDTO> skus) {
		Map<String, Integer> dateCounts = new HashMap<String, Integer>();
		int length = skus == null ? 0: skus.size();
		for (int i = 0; i < length; i++) {
			ActivitySKUDTO sku = skus.get(i);
			if (sku != null) {
				String date = sku.getStrDate();
				if (date != null && skuByDate != null) {
					dateCounts.put(date, sku.getQuantity());
					skuByDate.put(date,sku);
				} 
			}
		}
		return dateCounts;
	}
}
