/*
 * Builds an encrypted auth string. It reads the stored access token (empty if none), pairs it with
 * the current epoch milliseconds, AES-encrypts that map through RequestJsonAESUtil and
 * Base64-encodes the result. The timestamp changes on every call, so each result differs.
 */
package anda.travel.driver.util;

import anda.travel.BaselibrarySaveAppInfo;
import anda.travel.utils.SP;
import anda.travel.utils.aes.Base64Encoder;
import anda.travel.utils.aes.RequestJsonAESUtil;

import java.util.HashMap;
import java.util.Map;

public class BASE64_AES_Token {

    private static final String AES_TAG = "AESString";
    /**
     * A single static map, cleared and refilled on every call; its contents matter only within one
     * call.
     */
    private static Map<String, String> params; // 将参数全部放进map再传入加密方法

    public static String getEncryptedToken() {

        String token = SP.getInstance(BaselibrarySaveAppInfo.preferencesName).getString("Access-Token", "");
        String timestamp = String.valueOf(System.currentTimeMillis());

        if (null == params) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        // 需要加密的字段
        params.put("token", token);
        params.put("timestamp", timestamp);

        String afterAESEncrypt = RequestJsonAESUtil.encryptMap(params);
        String afterBase64Encrypt = Base64Encoder.encode(afterAESEncrypt);

        return afterBase64Encrypt;
    }
}
