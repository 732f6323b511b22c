/*
 * Builds a request signature. The app id is added to the caller's map, which is changed in place,
 * the keys are sorted, the pairs are joined as key=value&, the signing key is added at the end,
 * and the whole string is MD5-hashed.
 */
package anda.travel.driver.util;

import anda.travel.driver.common.AppConfig;
import anda.travel.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 签名算法.
 *
 */
public class SignUtils {
  private final static String TAG = "SignUtils";

  private final static String SIGN_URL_KEY =
      "YOUR_SIGN_KEY";

  /**
   * 给参数生成MD5的签名.
   *
   * @param params 参与签名的参数
   *
   * @return 加密后的字符串
   */
  public static String sign(HashMap<String, String> params) {
    String result = null;

    params.put("appid", AppConfig.APP_ID);
    //先把参数按照 key 做一个自然排序
    ArrayList<String> list = new ArrayList<String>(params.keySet());
    // Plain string order: for keys b, a and appid the text becomes a=1&appid=…&b=2&key=…; a null
    // value is written as null.
    Collections.sort(list, (o1, o2) -> o1.toString().compareTo(o2));

    //开始拼接HashMap中参数 组成字符串格式 例如：key=value&key2=value2&...&key=keyValue
    StringBuilder sb = new StringBuilder();

    for(String key : list){
      sb.append(key).append("=").append(params.get(key)).append("&");
    }

    // 只记录参数部分，不把签名密钥写进日志
    Logger.log(TAG, "待MD5签名的string: " + sb.toString());

    sb.append("key=").append(SIGN_URL_KEY);

    //生成签名
    result = MD5Utils.md5(sb.toString());
    return result;
  }
}
