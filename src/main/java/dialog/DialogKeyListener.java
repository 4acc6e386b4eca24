package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Keeps the search key from closing the dialog; every other key is handled as usual.
 */
final class DialogKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
