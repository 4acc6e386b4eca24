package com.tortevio.sdk.server;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.base.ErrorCode;
import com.tortevio.eden.common.dto.BuyerDTO;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.module.NetworkManager;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test helper: runs one request of an app module against the API server stand-in and waits for
 * its callback (delivered on the main looper, as Retrofit does on Android).
 */
final class ServerCalls {

    /** What a call came back with: the Result envelope, read from the body or the error body. */
    static final class Reply<T> {
        int http;
        Result<T> result;
        Throwable failure;

        T ok() {
            assertNotNull("no reply: " + failure, result);
            assertTrue("call failed: http " + http + " " + describe(result.getErrorCode()), result.isSucc());
            return result.getValue();
        }

        int code() {
            assertNotNull("no reply: " + failure, result);
            return result.isSucc() ? 0 : result.getErrorCode().getCode();
        }

        private static String describe(ErrorCode e) {
            return e == null ? "" : e.getCode() + " " + e.getMessage();
        }
    }

    /** Logged-in users, by phone or by shop/name, so each SMS code is asked for once per run. */
    private static final Map<String, Object> USERS = new HashMap<>();

    private ServerCalls() {
    }

    @SuppressWarnings("unchecked")
    static <T> Reply<T> call(Consumer<Callback<Result<T>>> request) {
        final Reply<T> reply = new Reply<>();
        final boolean[] done = {false};
        request.accept(new Callback<Result<T>>() {
            @Override
            public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
                reply.http = response.code();
                if (response.isSuccessful()) {
                    reply.result = response.body();
                } else {
                    try {
                        reply.result = (Result<T>) NetworkManager.getInstance().getRetrofit()
                                .responseBodyConverter(Result.class, Result.class.getAnnotations()).convert(response.errorBody());
                    } catch (Exception e) {
                        reply.failure = e;
                    }
                }
                done[0] = true;
            }

            @Override
            public void onFailure(Call<Result<T>> call, Throwable t) {
                reply.failure = t;
                done[0] = true;
            }
        });
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done[0] && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer in time", done[0]);
        return reply;
    }

    /** The code the server's SMS stand-in logged for a phone. */
    static String smsCode(String phone) {
        String code = ApiServer.lastSmsCode(phone);
        assertNotNull("no SMS logged for " + phone, code);
        return code;
    }

    /** Signs a buyer in by SMS code (once per run) and makes it the app's login user, as SmsLoginActivity does. */
    static BuyerDTO buyer(String phone) {
        BuyerDTO buyer = (BuyerDTO) USERS.get(phone);
        if (buyer == null) {
            call((Callback<Result<String>> cb) -> UserModule.getInstance().getVerifyCode(phone, null, 1, cb)).ok();
            buyer = ServerCalls.<BuyerDTO>call(cb -> UserModule.getInstance().loginByVerifyCode(phone, smsCode(phone), cb)).ok();
            USERS.put(phone, buyer);
        }
        UserModule.getInstance().saveLatestLoginUser(buyer);
        return buyer;
    }

    /**
     * Signs a merchant account in and makes it the app's login user, as MerchantLoginActivity
     * does. A main account first sets its password by SMS code (the data file holds none).
     */
    static MerchantUserDTO merchant(String shop, String name, String phone) {
        MerchantUserDTO user = (MerchantUserDTO) USERS.get(shop + "/" + name);
        if (user == null) {
            String password = "pw-" + phone;
            call((Callback<Result<String>> cb) -> MerchantModule.getInstance().getMerchantVerifyCode(phone, null, 5, cb)).ok();
            call((Callback<Result<Boolean>> cb) -> MerchantModule.getInstance().findMerchantPassword(phone, smsCode(phone), password, cb)).ok();
            user = ServerCalls.<MerchantUserDTO>call(cb -> MerchantModule.getInstance().merchantLogin(shop, name, password, cb)).ok();
            USERS.put(shop + "/" + name, user);
        }
        UserModule.getInstance().saveLatestLoginUser(user);
        return user;
    }
}
