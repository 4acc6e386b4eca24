package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Holds the one waiting dialog of a context; ShowDialogTask creates and shows it, DismissDialogTask
 * hides it.
 */
final class DialogHost {

    final Context context;
    CustomDialog dialog;

    DialogHost(Context context) {
        this.context = context;
    }

    /**
     * A borderless dialog with a spinning progress bar.
     */
    class CustomDialog extends Dialog {

        CustomDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(new ProgressBar(context));
            setCanceledOnTouchOutside(false);
        }
    }
}
