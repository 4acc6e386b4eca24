/*
 * Encrypts and decrypts text with AES under a raw key supplied by the caller, carrying the
 * ciphertext as uppercase hex. encryptString runs encryptBytes and then bytesToHex, and
 * decryptString undoes this with hexToBytes and then decryptBytes.
 */
package app.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    private static final String HEX_CHARS = "0123456789ABCDEF";

    /**
     * 加密
     * 1. 使用密钥加密内容
     * 2. 使用十六进制编码
     */
    public static String encryptString(byte[] key, String content) throws Exception {
        // getBytes here and new String in decryptString both use the platform default charset, so
        // a round trip matches only under the same default.
        byte[] raw = encryptBytes(key, content.getBytes());
        return bytesToHex(raw);
    }

    /**
     * 解密
     * 逆向解密
     */
    public static String decryptString(byte[] key, String content) throws Exception {
        byte[] raw = decryptBytes(key, hexToBytes(content));
        return new String(raw);
    }

    /**
     * 生成AES密钥
     */
    private static byte[] generateKey(byte[] seed) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("");
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        return skey.getEncoded();
    }

    public static byte[] encryptBytes(byte[] key, byte[] content) throws Exception {
        // The key bytes are used as given; Cipher.init accepts only AES key lengths of 16, 24 or
        // 32 bytes and throws otherwise.
        SecretKey sk = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, sk);
        return cipher.doFinal(content);
    }

    public static byte[] decryptBytes(byte[] key, byte[] content) throws Exception {
        SecretKey sk = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sk);
        return cipher.doFinal(content);
    }

    static public byte[] hexToBytes(String src) {
        // Two hex digits make one byte and a trailing odd digit is ignored, so "0AF" yields the
        // single byte 0x0A.
        int l = src.length() / 2;
        byte[] ret = new byte[l];
        for (int i = 0; i < l; i++) {
            String tmp = src.substring(i * 2, i * 2 + 2);
            // Parsing "FF" gives 255, which byteValue wraps to -1.
            ret[i] = Integer.valueOf(tmp, 16).byteValue();
        }
        return ret;
    }

    static public String bytesToHex(byte[] ret) {
        if (ret == null) return "";
        StringBuffer strHex = new StringBuffer(ret.length * 2);
        for (int i = 0; i < ret.length; i++) {
            appendHexByte(strHex, ret[i]);
        }
        return strHex.toString();
    }

    static private void appendHexByte(StringBuffer out, byte b) {
        // For b = -1 the shift sign-extends, but masking with 0xf leaves 15 in both halves, giving
        // "FF".
        out.append(HEX_CHARS.charAt((b >> 4) & 0xf)).append(HEX_CHARS.charAt(b & 0xf));
    }

    static public void selfTest(String[] args) {
        byte[] a = {};
        byte[] b = {97};
    }
}
