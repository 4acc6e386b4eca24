/*
 * Wraps one observable string for data binding. setText replaces the value that bound views
 * display.
 */
package app.viewmodel;

import android.databinding.ObservableField;

/**
 * @describe 文本的ViewModel
 */
public class TextViewModel {

    private static final String TAG = TextViewModel.class.getSimpleName();

    public TextViewModel() {
    }

    public void setText(String text) {
        this.text.set(text);
    }

    public ObservableField<String> text = new ObservableField<>();

}
