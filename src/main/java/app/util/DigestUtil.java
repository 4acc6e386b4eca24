/*
 * Computes MD5 digests and renders them as lowercase hexadecimal, for a byte array or for a file's
 * contents. digestHex builds its own MessageDigest on each call. digestFile feeds the shared
 * static digest and is synchronized, so only one file is hashed through it at a time.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    protected static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    /**
     * Created once in the static block; the digest() call in digestFile also resets it for the
     * next file.
     */
    protected static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private DigestUtil() {
    }


    public static final String digestHex(byte[] bytes) {

        char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f' };
        String result = null;
        try {
            // A fresh instance per call keeps this method independent of the shared digest field;
            // any exception leaves result null.
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(bytes);
            byte[] digest = digester.digest();

            int digestLength = digest.length;
            // 2 hex chars per byte
            int resultLength = digestLength * 2;
            char[] resultBuffer = new char[resultLength];

            int resultIdx = 0;
            for (int i = 0; i < digestLength; i++) {
                byte b = digest[i];
                // each byte becomes two hex characters
                resultBuffer[resultIdx++] = hex[b >>> 4 & 0xF];
                resultBuffer[resultIdx++] = hex[b & 0xF];
            }

            result = new String(resultBuffer);
        } catch (Exception ex) {
        }

        return result;
    }

    public static synchronized String digestFile(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        int numRead = 0;
        // Reads 1024-byte blocks until read no longer returns a positive count, updating the
        // digest with only the bytes actually read.
        while ((numRead = is.read(buffer)) > 0) {
            digest.update(buffer, 0, numRead);
        }
        is.close();
        return toHex(digest.digest());
    }

    private static String toHex(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length);
    }

    private static String bytesToHex(byte[] bytes, int start, int length) {
        StringBuffer directs = new StringBuffer(length * 2);
        for (int i = start; i < start + length; i++) {
            appendHex( bytes[i], directs );
        }
        return directs.toString();
    }

    private static void appendHex(byte bt, StringBuffer directs ) {
        // Masking with 0xf0 before the shift keeps the index within 0 to 15 even for negative
        // bytes; a 16-byte MD5 result yields 32 characters.
        char c0 = HEX_DIGITS[ ( bt & 0xf0 ) >> 4];
        char c1 = HEX_DIGITS[ bt & 0xf];
        directs.append(c0);
        directs.append(c1);
    }
}
