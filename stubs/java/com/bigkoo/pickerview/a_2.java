// Stand-in for Android-PickerView (com.bigkoo, not served): OptionsPickerView under its shortened
// name a_2, with its members under their shortened names: a(list1, list2, list3, linkage) =
// setPicker, a(boolean, boolean, boolean) = setCyclic, a(a_3) = setOnoptionsSelectListener,
// a(int, int, int) = setSelectOptions, d() = show.
package com.bigkoo.pickerview;

import android.content.Context;

import java.util.ArrayList;

public class a_2<T> extends OptionsPickerView<T> {

    /** a_3 = OnOptionsSelectListener; a(int, int, int) = onOptionsSelect. */
    public interface a_3 {
        void a(int options1, int option2, int options3);
    }

    public a_2(Context context) {
        super(context);
    }

    /** a(list1, list2, list3, linkage) = setPicker. */
    public void a(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                  ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        setPicker(options1Items, options2Items, options3Items, linkage);
    }

    /** a(boolean, boolean, boolean) = setCyclic. */
    public void a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        setCyclic(cyclic1, cyclic2, cyclic3);
    }

    /** a(a_3) = setOnoptionsSelectListener. */
    public void a(final a_3 listener) {
        setOnoptionsSelectListener(listener == null ? null : new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                listener.a(options1, option2, options3);
            }
        });
    }

    /** a(int, int, int) = setSelectOptions. */
    public void a(int option1, int option2, int option3) {
        setSelectOptions(option1, option2, option3);
    }
}
