/*
 * Bottom dialog that lists activity SKUs as date rows, each with its remaining quantity and a
 * radio mark, and reports the chosen SKU through an OnSkuSelectedListener. show() stores the
 * listener, inflates one row per non-null SKU into listContainer, then shows the dialog. Tapping
 * an in-stock row moves the selection, and the ok button hands it to the listener. selectedDate
 * lasts beyond one showing: only a confirmed pick clears it, so after a cancel it is preselected
 * on the next show(). Every cancel empties listContainer, including the one dismiss() makes.
 */
package com.tortevio.business.reuse.widget.viewgroup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.OnSkuSelectedListener;
import app.util.FileLogger;

import com.tortevio.R;
import com.tortevio.base.ui.widget.view.CalendarPopup;
import com.tortevio.base.ui.widget.view.CustomToast;
import com.tortevio.eden.common.dto.acivitydto.ActivitySKUDTO;

import java.util.List;

public class ActivityDateDialog implements View.OnClickListener {
    private static final String TAG = CalendarPopup.class.getSimpleName();
    private Activity activity;
    private Dialog dialog = null;
    private LinearLayout listContainer;
    private String selectedDate;
    private ActivitySKUDTO selectedSku;
    private OnSkuSelectedListener callback;

    /**
     * With a null activity no dialog is built and bindViews is skipped, so show() only stores the
     * callback and isShowing() stays false.
     */
    public ActivityDateDialog(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            dialog = createDialog(activity);
            bindViews(activity, dialog);
        }
    }

    private Dialog createDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.shareboard);
        dialog.setContentView(R.layout.item_activity_date_quality_list);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // fillDateList appends rows without clearing, so removing them here keeps repeated
                // shows from stacking duplicate rows.
                listContainer.removeAllViews();
                dialog.dismiss();

            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);//锚点在左下角
        int xpos = 0;
        lp.x = xpos;
        lp.y = 0;
        // -1 is LayoutParams.MATCH_PARENT, so with bottom-left gravity and zero offsets the dialog
        // spans the screen width along the bottom edge.
        lp.width = -1;
        window.setAttributes(lp);
        return dialog;
    }

    private void bindViews(Activity activity, Dialog dialog) {
        if (dialog != null) {
            listContainer = (LinearLayout) dialog.findViewById(R.id.activityDateList);
            dialog.findViewById(R.id.ok).setOnClickListener(this);
        }
    }

    public void show(List<ActivitySKUDTO> skuList, OnSkuSelectedListener callback) {
        this.callback = callback;
        fillDateList(skuList);
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void fillDateList(List<ActivitySKUDTO> list) {
        if (activity == null || activity.isFinishing()) {
            FileLogger.getInstance().logError(TAG, "activity is" + activity);
            return;
        }
        // A null list is treated as empty, so no rows are added and selectedSku stays null.
        int length = (list == null ? 0 : list.size());
        selectedSku = null;
        for (int i = 0; i < length; i++) {
            final ActivitySKUDTO dto = list.get(i);
            if (dto != null) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_activity_date_quality, null);
                TextView date = (TextView) itemView.findViewById(R.id.date);
                TextView quality = (TextView) itemView.findViewById(R.id.quality);
                final ImageView radio = (ImageView) itemView.findViewById(R.id.radio);
                date.setText(dto.getStrDate());
                SpannableString strBuilder = new SpannableString("剩余" + dto.getQuantity());
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff0000"));
                // The span starts after the two-character prefix and covers the number's digits;
                // for quantity 15 the text is four characters long and indices 2 to 4 turn red.
                strBuilder.setSpan(span, 2, 2 + String.valueOf(dto.getQuantity()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                quality.setText(strBuilder);
                // Sold-out rows get no radio, and the click guard below keeps them from ever being
                // selected.
                if (dto.getQuantity() == 0) {
                    radio.setVisibility(View.GONE);
                } else {
                    String strDate = dto.getStrDate() == null ? "" : dto.getStrDate();
                    // Preselects the first in-stock row whose date equals the remembered
                    // selectedDate, or the first in-stock row when none is remembered. Example:
                    // with "B" remembered and in-stock rows "A" then "B", the second row is
                    // chosen; with nothing remembered, "A" is.
                    if (selectedSku == null && (selectedDate == null || strDate.equals(selectedDate))) {
                        selectedDate = dto.getStrDate();
                        selectedSku = dto;
                    }
                    // Every in-stock row with the matching date gets radio_on, so rows sharing a
                    // date all show as selected.
                    if (strDate.equals(selectedDate)) {
                        radio.setImageResource(R.drawable.radio_on);
                    } else {
                        radio.setImageResource(R.drawable.radio_off);
                    }
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dto.getQuantity() > 0) {
                            selectedDate = dto.getStrDate();
                            selectedSku = dto;
                        } else {
                            return;
                        }
                        updateSelection(v);
                    }
                });
                listContainer.addView(itemView);
            }
        }
        // A remembered date that matches no in-stock row is dropped, so the ok button asks for a
        // choice instead of confirming it.
        if (selectedSku == null) {
            selectedDate = null;
        }
    }

    /**
     * Turns the tapped row's radio on and every other child's radio off. Sold-out rows keep
     * visibility GONE, so changing their image shows nothing.
     */
    private void updateSelection(View v) {
        if (listContainer != null) {
            int count = listContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View itemView = listContainer.getChildAt(i);
                ImageView ivSelect = (ImageView) itemView.findViewById(R.id.radio);
                if (ivSelect != null) {
                    if (itemView.equals(v)) {
                        ivSelect.setImageResource(R.drawable.radio_on);
                    } else {
                        ivSelect.setImageResource(R.drawable.radio_off);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clearing selectedDate before closing means the next show() falls back to the first
        // in-stock row.
        if (selectedDate != null) {
            callback.onSkuSelected(selectedSku);
            selectedDate = null;
            dismiss();
        } else if (activity != null) {
            // With nothing chosen the dialog stays open and a toast asks for an activity date.
            CustomToast.makeText(activity, "请选择活动日期", 1200).show();
        }

    }
}
