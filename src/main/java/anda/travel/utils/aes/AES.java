package anda.travel.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) with the app's request key; the cipher text is given as Base64. The real
 * key is not in the tree: a placeholder of the right length stands in, like the other keys.
 */
public class AES {
    private static final String KEY = "YOUR_AES_KEY_016";

    private final Cipher cipher;

    public AES() throws Exception {
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
    }

    public String encrypt(String plain) throws Exception {
        return encryptBytes(plain.getBytes(StandardCharsets.UTF_8));
    }

    public String encryptBytes(byte[] plain) throws Exception {
        return Base64.encodeToString(cipher.doFinal(plain), Base64.NO_WRAP);
    }
}
