/*
 * Encrypts strings through one shared AES instance that is created on first use and then reused.
 * If encryption throws, the error is logged and the original text comes back, so callers cannot
 * tell from the result alone whether it was encrypted.
 */
package anda.travel.utils.aes;

import android.text.TextUtils;
import android.util.Log;

public class AESUtils {
    private static final String TAG = "AESUtils";

    private static AES aes = null;

    /**
     * 给字符串加密，加密失败时返回原字符串
     */
    public static String encrypt(String plain) {
        // Null and empty input both give an empty string, so neither method ever returns null.
        if (TextUtils.isEmpty(plain)) {
            return "";
        }

        // Starting from the plain text means an exception below leaves the input as the result.
        String cipher = plain;
        try {
            if (aes == null) {
                aes = new AES();
            }
            cipher = aes.encrypt(plain);
        } catch (Exception e) {
            Log.e(TAG, "==========error: " + e.getMessage());
        }

        return cipher;
    }

    /**
     * 给字符串加密，先转换成utf-8的字节数组，加密失败时返回原字符串
     */
    public static String encryptUtf8(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }

        String cipher = plain;
        try {
            if (aes == null) {
                aes = new AES();
            }
            byte[] buff;
            // The bytes are taken in UTF-8 so they do not depend on the platform's default
            // charset.
            buff = plain.getBytes("UTF8");
            cipher = aes.encryptBytes(buff);
        } catch (Exception e) {
            Log.e(TAG, "==========error: " + e.getMessage());
        }

        return cipher;
    }
}
