/*
 * Extends the network result callback so that, when the session is cleared, the hosting activity
 * is sent to the SMS login screen with FLAG_ACTIVITY_CLEAR_TOP. Subclasses still supply onSuccess
 * for the payload.
 */
package app.base;

import android.content.Intent;

import app.net.callback.ResultCallback;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.SmsLoginActivity;

public abstract class LoginRedirectCallback<T> extends ResultCallback<T> {

    private BaseActivity activity;

    private String tag = LoginRedirectCallback.class.getSimpleName();

    public LoginRedirectCallback() {
        super();
    }

    public LoginRedirectCallback(BaseActivity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onSessionCleared() {
        // Nothing is launched without a host activity (the no-argument constructor leaves it null)
        // or once that activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, SmsLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
