package anda.travel.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of a UTF-8 text, on one line.
 */
public class Base64Encoder {
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
