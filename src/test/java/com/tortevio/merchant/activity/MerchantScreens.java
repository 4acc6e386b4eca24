package com.tortevio.merchant.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.util.PrefsUtil;

import com.tortevio.buyer.activity.ShopScreens;
import com.tortevio.eden.common.Result;
import com.tortevio.eden.common.dto.merchant.MerchantUserDTO;
import com.tortevio.sdk.common.Config;
import com.tortevio.sdk.module.merchant.user.MerchantModule;
import com.tortevio.sdk.module.user.UserModule;
import com.tortevio.sdk.server.ApiServer;

/**
 * Test helper for the merchant screens: finds views by their text and signs merchant accounts in
 * against the API server stand-in (waiting and requests go through ShopScreens).
 */
final class MerchantScreens {

    private MerchantScreens() {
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

    /**
     * Signs a shop's main account in and makes it the login user, as LoginViewModel does. The
     * password the server tests give it ("pw-" + phone) is tried first, so their sessions stay;
     * only when it fails is it set by SMS code.
     */
    static MerchantUserDTO merchant(String shop, String phone) {
        String password = "pw-" + phone;
        Result<MerchantUserDTO> login = ShopScreens.result(cb -> MerchantModule.getInstance().merchantLogin(shop, "admin", password, cb));
        if (login == null || !login.isSucc()) {
            ShopScreens.<String>call(cb -> MerchantModule.getInstance().getMerchantVerifyCode(phone, null, 5, cb));
            ShopScreens.<Boolean>call(cb -> MerchantModule.getInstance()
                    .findMerchantPassword(phone, ApiServer.lastSmsCode(phone), password, cb));
            login = ShopScreens.result(cb -> MerchantModule.getInstance().merchantLogin(shop, "admin", password, cb));
        }
        MerchantUserDTO user = login.getValue();
        assertNotNull("merchant sign-in failed", user);
        PrefsUtil.remove("user");
        Config.HttpHeadData.getInstance().setAccessToken(user.getToken());
        UserModule.getInstance().setLoginUser(user);
        return user;
    }
}
