/*
 * Prepares encrypted request bodies from a string, a string map or any object. Non-string inputs
 * are first serialised with JsonUtils, and the JSON is then passed to AESUtils.encryptUtf8.
 * Because encryptUtf8 catches its own errors, a failed encryption returns the unencrypted JSON
 * rather than the empty string these catch blocks return.
 */
package anda.travel.utils.aes;

import android.util.Log;

import java.util.Map;

import okhttp3.MediaType;

/**
 * 租车项目请求json体的AES加密
 */

public class RequestJsonAESUtil {
    private static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final String TAG = "RequestJsonUtilRentCar";

    /**
     * 将字符串进行加密
     */
    public static String encryptString(String jsonStr) {
        String aesJsonStr = "";
        try {
            aesJsonStr = AESUtils.encryptUtf8(jsonStr);
            Log.e(TAG, "getAESJsonStr: =======AES密文: " + aesJsonStr);
        } catch (Exception e) {
            Log.e(TAG, "getAESJsonStr:========加密错误：" + e.getMessage());
            return "";
        }

        return aesJsonStr;
    }

    /**
     * 将map字符串进行加密
     */
    public static String encryptMap(Map<String, String> params) {

        try {

            // The static type Map picks the toJson(Map) overload, which returns null on failure;
            // encryptUtf8 then turns that null into an empty string.
            String json = JsonUtils.toJson(params);
            String aesJsonStr = AESUtils.encryptUtf8(json);
            return aesJsonStr;
        } catch (Exception e) {
            Log.e(TAG, "getAESJsonStr:========加密错误：" + e.getMessage());
            return "";
        }
    }

    /**
     * 将已知的java对象转成json后加密
     */
    public static String encryptObject(Object javaObj) {
        String aesJsonStr = "";
        try {
            // Here the Object overload applies, whose empty-string failure result also encrypts to
            // an empty string.
            String json = JsonUtils.toJson(javaObj);
            aesJsonStr = AESUtils.encryptUtf8(json);
            Log.e(TAG, "getAESJsonStr: =======AES密文: " + aesJsonStr);
        } catch (Exception e) {
            Log.e(TAG, "getAESJsonStr:========加密错误：" + e.getMessage());
            return "";
        }


        return aesJsonStr;
    }
}
