package com.tortevio.merchant.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.PrefsUtil;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test helper for the merchant screens: waits on the main looper for network answers, finds views
 * by their text, and signs accounts in against the API server stand-in.
 */
final class MerchantScreens {

    private MerchantScreens() {
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The first visible view under root whose text or hint contains text. */
    static <V extends View> V find(View root, Class<V> type, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && root instanceof TextView) {
            TextView view = (TextView) root;
            if (view.getText().toString().contains(text)
                    || (view.getHint() != null && view.getHint().toString().contains(text))) {
                return type.cast(root);
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return find(root, TextView.class, text) != null;
    }

    static void type(View root, String hint, String text) {
        EditText edit = find(root, EditText.class, hint);
        assertNotNull("no field " + hint, edit);
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View root, String text) {
        TextView view = find(root, TextView.class, text);
        assertNotNull("no view showing " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one request of an app module and returns the result the server answered with. */
    static <T> Result<T> call(Consumer<Callback<Result<T>>> request) {
        final Object[] box = new Object[1];
        final boolean[] done = {false};
        request.accept(new Callback<Result<T>>() {
            @Override
            public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
                box[0] = response.body();
                done[0] = true;
            }

            @Override
            public void onFailure(Call<Result<T>> call, Throwable t) {
                done[0] = true;
            }
        });
        waitFor("server answer", () -> done[0]);
        @SuppressWarnings("unchecked")
        Result<T> result = (Result<T>) box[0];
        return result;
    }

    static <T> T ok(Consumer<Callback<Result<T>>> request) {
        Result<T> result = call(request);
        assertNotNull("no result", result);
        assertTrue("call failed", result.isSucc());
        return result.getValue();
    }

    /**
     * Signs a shop's main account in and makes it the login user, as LoginViewModel does. The
     * password the server tests give it ("pw-" + phone) is tried first, so their sessions stay;
     * only when it fails is it set by SMS code.
     */
    static MerchantUserDTO merchant(String shop, String phone) {
        String password = "pw-" + phone;
        Result<MerchantUserDTO> login = call(cb -> MerchantModule.getInstance().merchantLogin(shop, "admin", password, cb));
        if (login == null || !login.isSucc()) {
            MerchantScreens.<String>ok(cb -> MerchantModule.getInstance().getMerchantVerifyCode(phone, null, 5, cb));
            MerchantScreens.<Boolean>ok(cb -> MerchantModule.getInstance()
                    .findMerchantPassword(phone, ApiServer.lastSmsCode(phone), password, cb));
            login = call(cb -> MerchantModule.getInstance().merchantLogin(shop, "admin", password, cb));
        }
        MerchantUserDTO user = login.getValue();
        assertNotNull("merchant sign-in failed", user);
        PrefsUtil.remove2("user");
        Config.HttpHeadData.getInstance().setAccessToken(user.getToken());
        UserModule.getInstance().setLoginUser(user);
        return user;
    }
}
