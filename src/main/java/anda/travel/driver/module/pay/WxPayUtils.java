/*
 * Sends a WeChat Pay request built from a WxpayInfo. getInstance stores the context, a new IWXAPI
 * and an empty PayReq in static fields. pay copies each WxpayInfo value into that PayReq,
 * registers the app id and sends the request. getInstance must run before pay, because pay reads
 * the static wxApi and payReq that getInstance sets.
 */
package anda.travel.driver.module.pay;

import anda.travel.driver.common.AppConfig;
import anda.travel.driver.data.entity.WxpayInfo;
import anda.travel.utils.Logger;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Description : 微信支付工具类
 */

public class WxPayUtils {
    private static WxPayUtils instance = null;
    private static IWXAPI wxApi;
    private static Context appContext;
    static PayReq payReq;
    private WxpayInfo payInfo;

    /**
     * Every call replaces the static API, context and request, even when the instance already
     * exists. As a result, the next pay uses whatever the latest call created.
     */
    public static WxPayUtils getInstance(Context context) {
        appContext = context;
        wxApi = WXAPIFactory.createWXAPI(context, null);
        payReq = new PayReq();
        if (instance == null) {
            synchronized (WxPayUtils.class) {
                if (instance == null) {
                    instance = new WxPayUtils();
                }
            }
        }
        return instance;
    }

    private void registerAndSendRequest(WxpayInfo payInfo) {
        String appId = payInfo.getAppid();
        AppConfig.wxAppId = appId;
        // registerApp runs before sendReq on the same wxApi. The same id also fills payReq.appId
        // in fillPayReq.
        wxApi.registerApp(appId);
        wxApi.sendReq(payReq);
    }

    /**
     * 发起支付请求
     */
    public void pay(WxpayInfo payInfo) {
        // A null info is logged and ignored, so payReq stays untouched and nothing is sent.
        if (payInfo == null) {
            Logger.log("WxPayUtils--传入的WxpayInfo为空");
            return;
        }
        // Stored in a field because fillPayReq reads it from there, so this assignment must come
        // before that call.
        this.payInfo = payInfo;
        // 填充PayReq对象
        fillPayReq();
        // 注册APPID，然后发起支付请求
        registerAndSendRequest(payInfo);
    }

    /**
     * 根据配置信息填充PayReq对象
     */
    private void fillPayReq() {
        payReq.appId = payInfo.getAppid();
        payReq.partnerId = payInfo.getPartnerid();
        payReq.prepayId = payInfo.getPrepayid();
        payReq.packageValue = payInfo.getPkg();
        payReq.nonceStr = payInfo.getNoncestr();
        payReq.timeStamp = payInfo.getTimestamp();
        payReq.sign = payInfo.getSign();
    }
}
