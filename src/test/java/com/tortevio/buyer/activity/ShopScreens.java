package com.tortevio.buyer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.util.AppKeyManager;
import app.util.NetUtil;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BarcodeFormat;
import com.tortevio.R;
import com.tortevio.common.qrcode.CaptureActivity;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.AppKeys;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test helper for the shop screens: waits on the main looper for network answers, reads the texts
 * a screen shows, and signs a buyer in against the API server stand-in.
 */
public final class ShopScreens {

    private static final Map<String, BuyerDTO> SIGNED_IN = new HashMap<>();

    private ShopScreens() {
    }

    /**
     * Idles the main looper until the condition holds, for at most 10 s. It idles once even when
     * the condition already holds, so what a tap posted (ButterKnife's click debounce) has run
     * before the next tap.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            if (ShadowChoreographer.isPaused()) {
                SystemClock.sleep(16);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Rows that size a line from a global layout listener (RefundFlowAdapter, LogisticsBinder) ask
     * for the next layout on every layout, so their screens run one frame per wait step instead
     * of until idle.
     */
    static void oneFrameAtATime() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The application starts Fresco and hands NetUtil its context on a background task; screens
     * with pictures and network calls need both first.
     */
    public static void appStarted() {
        // Butterknife's click debounce flag is static and only its post on the main looper clears
        // it; a test that ends before that post runs would leave every later click ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        waitFor("app start", () -> {
            try {
                new SimpleDraweeView(RuntimeEnvironment.getApplication());
                return NetUtil.isNetworkAvailable();
            } catch (NullPointerException notYet) {
                return false;
            }
        });
    }

    /** Every text shown by the TextViews under view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The first view under view (itself included, parents before children) that passes test, or null. */
    public static View first(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible TextView under view whose text contains text, or null. */
    public static TextView find(View view, String text) {
        return (TextView) first(view, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().toString().contains(text));
    }

    /** The texts of the messages (CustomToast windows) shown so far in this test. */
    public static List<String> messages() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<String> out = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            TextView text = view.findViewById(R.id.toast_text);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /**
     * Taps a scan button of a screen: the scanner opens (in the normal ringer mode, with its beep),
     * the decoded text is handed to it as its decode handler would (there is no camera), and its
     * result goes back to the screen.
     */
    public static void scan(Activity screen, View button, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), open.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, open).setup().get();
        scanner.handleDecode(new com.google.zxing.Result(text, null, null, BarcodeFormat.QR_CODE), null);
        shadowOf(screen).receiveResult(open, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Runs one request of an app module and returns the result the server answered with. */
    public static <T> Result<T> result(Consumer<Callback<Result<T>>> request) {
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

    /** Runs one request that must succeed and returns its value. */
    public static <T> T call(Consumer<Callback<Result<T>>> request) {
        Result<T> result = result(request);
        assertNotNull("no result", result);
        assertTrue("call failed", result.isSucc());
        return result.getValue();
    }

    /** Signs a buyer in by SMS code and makes it the app's login user, as SmsLoginActivity does. */
    public static BuyerDTO signIn(String phone) {
        // The server allows one code a minute per phone, so a phone signs in once per test run
        // and later tests reuse its session.
        BuyerDTO buyer = SIGNED_IN.get(phone);
        if (buyer == null) {
            ShopScreens.<String>call(cb -> UserModule.getInstance().getVerifyCode(phone, null, 1, cb));
            buyer = ShopScreens.<BuyerDTO>call(cb -> UserModule.getInstance()
                    .loginByVerifyCode(phone, ApiServer.lastSmsCode(phone), cb));
            SIGNED_IN.put(phone, buyer);
        }
        // The app's own AES key is hidden in logo.jpg and stays so (README); a random one lets the
        // login be stored, which screens such as BillPayActivity check through isLogin().
        if (AppKeyManager.getInstance().getAesKey() == null) {
            ReflectionHelpers.setStaticField(AppKeyManager.class, "keys",
                    AppKeys.formJson("{\"rawKey\":\"" + new BigInteger(128, new SecureRandom()).setBit(127).toString(16) + "\"}"));
        }
        UserModule.getInstance().saveLatestLoginUser(buyer);
        waitFor("stored login", UserModule.getInstance()::isLogin);
        return buyer;
    }
}
