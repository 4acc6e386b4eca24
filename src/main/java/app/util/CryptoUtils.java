/*
 * Hashing, Base64 and AES helpers. md5Hex hashes through a single MessageDigest created in the
 * static initializer, and toHexString renders the result; md5 and md5WithSalt both build on them.
 * The Base64 helpers use NO_WRAP, and each WithSuffix pair encodes twice with a suffix in between,
 * decoding in reverse order. The AES helpers take keys from AppKeyManager, delegate to AesCrypto
 * and return null when the call throws.
 */
package app.util;

import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoUtils {
    private final static String keyB = "";
    private static final String keyC = "";
    private static final String TAG = CryptoUtils.class.getSimpleName();
    private static char[] HEX_DIGITS = {};
    /**
     * A MessageDigest is not safe for concurrent use, so it is only touched inside the
     * synchronized md5Hex. It stays null if the static initializer fails.
     */
    private static MessageDigest messageDigest;

    static {
        try {
            messageDigest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            Log.e("", "Get MD5 Digest failed.");
        }
    }

    /**
     * Hashes twice: value "a" with salt "s" becomes md5Hex(md5Hex("a") + "s").
     */
    public static String md5WithSalt(String value, String salt) {
        return md5Hex(md5Hex(value) + salt);
    }

    public static String md5(String str) {
        return md5Hex(str);
    }

    /**
     * Encodes str, appends suffix to the Base64 text, then encodes the whole again. getBytes uses
     * the platform default charset.
     */
    public static String base64EncodeWithSuffix(String str, String suffix) {
        byte[] encode = Base64.encode(str.getBytes(), Base64.NO_WRAP);
        str = new String(encode) + suffix;
        encode = Base64.encode(str.getBytes(), Base64.NO_WRAP);
        return new String(encode);
    }

    public static String base64Encode(String str) {
        byte[] encode = Base64.encode(str.getBytes(), Base64.NO_WRAP);
        return new String(encode);
    }

    /**
     * Removes suffix.length() characters from the end of the first decoding without checking that
     * they match the suffix. Input shorter than the suffix makes substring throw.
     */
    public static String base64DecodeWithSuffix(String str, String suffix) {
        byte[] decode = Base64.decode(str.getBytes(), Base64.NO_WRAP);
        str = new String(decode);
        str = str.substring(0, str.length() - suffix.length());
        decode = Base64.decode(str.getBytes(), Base64.NO_WRAP);
        return new String(decode);
    }

    public static String base64Decode(String str) {
        byte[] decode = Base64.decode(str.getBytes(), Base64.NO_WRAP);
        return new String(decode);
    }

    /**
     * digest() resets the shared digest after each call, so consecutive hashes do not mix.
     */
    public static synchronized String md5Hex(String str) {
        byte[] bytes = str.getBytes();
        byte[] digest = messageDigest.digest(bytes);
        return toHexString(digest);
    }

    /**
     * Writes two characters per byte, high nibble first, so 0x3A indexes HEX_DIGITS at 3 and then
     * 10. The & 0xf mask drops the sign extension of negative bytes. A null or empty array yields
     * an empty string.
     */
    public static String toHexString(byte[] bytes) {
        String result;
        if (bytes != null && bytes.length > 0) {
            char[] buf = new char[bytes.length * 2];
            int index = 0;
            for (byte b : bytes) {
                buf[index++] = HEX_DIGITS[b >>> 4 & 0xf];
                buf[index++] = HEX_DIGITS[b & 0xf];
            }
            result = new String(buf);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * The key passed to AesCrypto.encryptBytes is AppKeyManager.getRsaPublicKey() decoded from
     * Base64. Null data, or any exception, returns null.
     */
    public static byte[] aesEncrypt(String data) {
        byte[] encryptedData = null;
        if (data != null) {
            try {
                byte[] dataBytes = data.getBytes();
                AppKeyManager.getInstance();
                encryptedData = AesCrypto.encryptBytes(Base64.decode(AppKeyManager.getRsaPublicKey(), Base64.DEFAULT), dataBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encryptedData;
    }

    /**
     * Mirrors aesEncrypt, decoding the key from AppKeyManager.getRsaPrivateKey().
     */
    public static byte[] aesDecrypt(byte[] encryptedData) {
        byte[] rawData = null;
        if (encryptedData != null) {
            try {
                AppKeyManager.getInstance();
                rawData = AesCrypto.decryptBytes(Base64.decode(AppKeyManager.getRsaPrivateKey(), Base64.DEFAULT), encryptedData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rawData;
    }

    /**
     * Any exception is logged to FileLogger and turns the result into null.
     */
    public static String encryptData(String data) {
        String encryptedData;
        try {
            encryptedData = AesCrypto.encryptString(AppKeyManager.getInstance().getAesKey(), data);
        } catch (Exception e) {
            encryptedData = null;
            FileLogger.getInstance().logError(TAG, "" + e.getMessage());
            e.printStackTrace();
        }
        return encryptedData;
    }

    /**
     * Null or whitespace-only input returns null without decrypting. On failure, the encrypted
     * input is logged along with the message.
     */
    public static String decryptData(String encryptedData) {
        String data = null;
        if (encryptedData != null) {
            try {
                if (encryptedData.trim().length() != 0)
                    data = AesCrypto.decryptString(AppKeyManager.getInstance().getAesKey(), encryptedData);
            } catch (Exception e) {
                FileLogger.getInstance().logError(TAG, "" + e.getMessage() + ",descryptData:" + encryptedData);
                e.printStackTrace();
            }
        }
        return data;
    }
}
