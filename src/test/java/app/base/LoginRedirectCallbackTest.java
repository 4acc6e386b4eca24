/*
 * Checks how LoginRedirectCallback reacts to an HTTP error response by its status. A 503 starts no
 * activity, while a 401 starts SmsLoginActivity with FLAG_ACTIVITY_CLEAR_TOP and never reaches
 * onSuccess. Recorder supplies the success hook and records whether it ran. httpError builds the
 * Retrofit error responses, which are handed straight to onResponse with a null Call.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.SmsLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * An expired session (HTTP 401) sends the buyer to SMS login; other errors do not.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRedirectCallbackTest {

    /**
     * Minimal concrete callback: all it adds is a note that onSuccess ran, so the 401 case can
     * prove no success path was taken.
     */
    private static class Recorder extends LoginRedirectCallback<String> {
        boolean succeeded;

        Recorder(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected void onSuccess(String data) {
            succeeded = true;
        }
    }

    /**
     * Builds a Retrofit error response with the given status and an empty JSON body; the
     * assertions depend only on the status.
     */
    private static Response<com.tortevio.eden.common.Result<String>> httpError(int code) {
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), ""));
    }

    @Test
    public void unauthorizedRedirectsToLoginAndOtherErrorsStay() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        Recorder serverError = new Recorder(activity);
        // The 503 goes first on the same activity, and getNextStartedActivity pops the queued
        // intent, so the null check here also ensures the 401's intent is the only one queued
        // later.
        serverError.onResponse(null, httpError(503));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Recorder expired = new Recorder(activity);
        expired.onResponse(null, httpError(401));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmsLoginActivity.class.getName(), started.getComponent().getClassName());
        // Masking with CLEAR_TOP ignores any other flags on the intent; the only requirement is
        // that CLEAR_TOP is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(expired.succeeded);
    }
}
