package callback;

import app.base.LoginRedirectCallback;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.base.ErrorCode;

/**
 * Request callback for buyer screens: the data goes to onSuccess (by default on to onResult), every
 * error code to onError (by default on to onFailure), and an expired session to the login screen.
 */
public abstract class ActivityCallback<T> extends LoginRedirectCallback<T> {

    public ActivityCallback(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void onSuccess(T data) {
        onResult(data);
    }

    protected void onResult(T data) {
    }

    @Override
    protected void handleErrorCode(ErrorCode error) {
        super.handleErrorCode(error);
        onError(error);
    }

    protected void onError(ErrorCode error) {
        onFailure(error);
    }

    protected void onFailure(ErrorCode error) {
    }
}
