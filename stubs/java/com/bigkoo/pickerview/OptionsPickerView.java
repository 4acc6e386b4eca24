// Stand-in for Android-PickerView (com.bigkoo, not served): an options picker shown as a dialog at
// the bottom of the screen, with up to three linked wheels (NumberPickers): the second wheel shows
// the list that belongs to the first wheel's choice, and the third the list that belongs to the
// first two. "确定" calls the select listener with the three chosen indices (0 for an unused
// wheel); "取消" just closes it. d() is show() under its shortened name.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final boolean[] cyclic = new boolean[3];
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(selected(0), selected(1), selected(2));
                }
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            final int wheel = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (wheel < 2) {
                        fillWheels(wheel + 1);
                    }
                }
            });
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheelRow);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * The lists of the wheels; options2Items and options3Items may be null (fewer wheels). With
     * linkage, options2Items.get(i) belongs to options1Items.get(i), and so on.
     */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        fillWheels(0);
    }

    /** Whether each wheel wraps around from its last item to its first. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setWrapSelectorWheel(cyclic[i]);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsSelectListener = listener;
    }

    /** Turns the wheels to these indices (each kept within its list). */
    public void setSelectOptions(int option1, int option2, int option3) {
        int[] options = {option1, option2, option3};
        for (int i = 0; i < wheels.length; i++) {
            fillWheels(i);
            wheels[i].setValue(Math.max(wheels[i].getMinValue(), Math.min(options[i], wheels[i].getMaxValue())));
        }
    }

    public void show() {
        dialog.show();
    }

    /** d() = show. */
    public void d() {
        show();
    }

    private int selected(int wheel) {
        return wheels[wheel].getVisibility() == View.VISIBLE ? wheels[wheel].getValue() : 0;
    }

    /** The list that the given wheel shows for the current choice of the wheels before it. */
    private List<T> itemsOf(int wheel) {
        int first = linkage ? selected(0) : 0;
        if (wheel == 0) {
            return options1Items;
        }
        if (wheel == 1) {
            return options2Items == null || first >= options2Items.size() ? null : options2Items.get(first);
        }
        if (options3Items == null || first >= options3Items.size()) {
            return null;
        }
        List<ArrayList<T>> third = options3Items.get(first);
        int second = linkage ? selected(1) : 0;
        return second >= third.size() ? null : third.get(second);
    }

    /** Refills the given wheel and the ones after it, keeping each choice where it still fits. */
    private void fillWheels(int from) {
        for (int i = from; i < wheels.length; i++) {
            NumberPicker wheel = wheels[i];
            List<T> items = itemsOf(i);
            if (items == null || items.isEmpty()) {
                // no wheel for an unused list; a blank one where the current choice has no items
                boolean used = i == 0 ? options1Items != null : i == 1 ? options2Items != null : options3Items != null;
                wheel.setVisibility(used ? View.INVISIBLE : View.GONE);
                wheel.setDisplayedValues(null);
                wheel.setMinValue(0);
                wheel.setMaxValue(0);
                continue;
            }
            String[] labels = new String[items.size()];
            for (int k = 0; k < labels.length; k++) {
                labels[k] = String.valueOf(items.get(k));
            }
            int value = Math.min(wheel.getValue(), labels.length - 1);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(value);
            wheel.setWrapSelectorWheel(cyclic[i]);
            wheel.setVisibility(View.VISIBLE);
        }
    }
}
