/*
 * Wraps one observable string so a layout can bind it.
 */
package app.viewmodel;

import android.databinding.ObservableField;

public class TextHolder {
    public ObservableField<String> text = new ObservableField<>();
}
