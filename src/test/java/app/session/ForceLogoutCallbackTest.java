/*
 * Feeds a ForceLogoutCallback a 401 Retrofit error response and checks the forced logout.
 * MerchantLoginActivity must be the next activity started, UserModule must hold no login user, and
 * the calling activity must be finishing. The activity is added to the application's activity list
 * first, so it counts among the screens behind the login that are closed.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tortevio.TorteVioApplication;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.eden.common.Result;
import com.tortevio.merchant.activity.MerchantLoginActivity;
import com.tortevio.sdk.module.user.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A merchant request that finds the session gone logs the merchant out and opens the
 * merchant login screen, closing the screens behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceLogoutCallbackTest {

    @Test
    public void expiredMerchantSessionForcesLogout() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Registers the activity with the application; the isFinishing assertion below checks that
        // the logout closed it.
        TorteVioApplication.appContext.addActivity(activity);

        // Anonymous subclass with an empty onSuccess, because only the error path is exercised.
        ForceLogoutCallback<Void> callback = new ForceLogoutCallback<Void>(activity) {
            @Override
            protected void onSuccess(Void data) {
            }
        };
        Response<Result<Void>> response = Response.error(401, ResponseBody.create(MediaType.parse("application/json"), ""));
        // The callback is driven directly with the response, so no Call is needed and null is
        // passed.
        callback.onResponse(null, response);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MerchantLoginActivity.class.getName(), started.getComponent().getClassName());
        assertNull(UserModule.getInstance().getLoginUser());
        assertTrue(activity.isFinishing());
    }
}
