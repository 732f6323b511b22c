package com.draroza.library.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 with Base64 output, for the Access-Token header and the signed tokens. The key and IV here
 * are this build's own (the service's are not in the tree).
 */
public class AesCipher {
    private static final byte[] KEY = "draroza-driver-k".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "draroza-driver-v".getBytes(StandardCharsets.UTF_8);
    private static AesCipher instance;

    public static synchronized AesCipher instance() {
        if (instance == null) {
            instance = new AesCipher();
        }
        return instance;
    }

    public static AesCipher getInstance() {
        return instance();
    }

    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
