/*
 * Retrofit converter that reads a response body as a JSON envelope and throws RequestError unless
 * its return code is 10000. Otherwise it returns the envelope's data, either as a raw string or
 * parsed by fastjson into the target type. In debug builds, an envelope of a different shape with
 * a string code is first mapped onto RequestBean.
 */
package anda.travel.network.converter;

import anda.travel.BaselibrarySaveAppInfo;
import anda.travel.network.RequestBean;
import anda.travel.network.RequestBeanLYCX;
import anda.travel.network.RequestError;
import anda.travel.utils.Logger;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String TAG = "FastJsonResponseBodyCon";

    private final Type type;

    FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() reads the whole body at once, and the body cannot be read again afterwards.
        String response = value.string();
        Logger.d(TAG," ");
        Logger.d(TAG,"convert:====将json字符串解析为(class): " + type);

        Logger.d(TAG," ");
        if (BaselibrarySaveAppInfo.isDebug) {
        // Access-Token is renamed anywhere in the text, keys and values alike, before parsing.
        RequestBeanLYCX bean = JSON.parseObject(response.replace("Access-Token","AccessToken"), RequestBeanLYCX.class);
        String mcode = bean.getCode();
            int code = 10000;
            // Maps "ok" to 10000 and "fail" to 99999; any other code must be numeric, e.g. "401"
            // becomes 401, otherwise parseInt throws NumberFormatException.
            switch (mcode) {
                case "ok":
                    code = 10000;
                    break;
                case "fail":
                    code = 99999;
                    break;
                default:
                    code = Integer.parseInt(mcode);
                    break;
            }


            RequestBean bean2 = new RequestBean();
            bean2.setReturnCode(code);
            bean2.setMsg(bean.getMessage());
            bean2.setData(bean.getData());
            bean2.setReturnTime(System.currentTimeMillis());
            if (bean2.getReturnCode() != 10000) {
                throw new RequestError(bean2);
            }
            //当bean2的data明确指定为String时
            if (type == String.class) {
                // The data is returned as is, without a second JSON parse.
                return (T) bean2.getData();
            }
            return JSON.parseObject(bean2.getData(),type);

        }else {
            RequestBean bean = JSON.parseObject(response,RequestBean.class);
            //这里应该创建一个 RequestError 异常
            if (bean.getReturnCode() != 10000) {
                throw new RequestError(bean);
            }

            //当bean的data明确指定为String时
            if (type == String.class) {
                return (T) bean.getData();
            }
            return JSON.parseObject(bean.getData(),type);
        }
    }
}
