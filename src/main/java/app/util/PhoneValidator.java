/*
 * Static string and thread checks. isValid and isMobileNumber simply delegate to isValidPhone, so
 * all three accept exactly the same inputs.
 */
package app.util;

import android.os.Looper;

import java.util.regex.Pattern;

/**
 * 手机号及通用校验
 */
public class PhoneValidator {
    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isMainThread() {
        // On a thread without a looper, myLooper returns null, which does not equal the main
        // looper, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isValidPhone(String phone) {
        // The input is trimmed before matching, so " 10000000000 " passes. Null returns false
        // instead of throwing.
        return phone != null && MOBILE_PATTERN.matcher(phone.trim()).matches();
    }

    public static boolean isValid(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isValidPhone(phone);
    }
}
