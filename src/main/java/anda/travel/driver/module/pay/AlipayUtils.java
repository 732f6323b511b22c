/*
 * Starts an Alipay payment on a worker thread and reports the outcome through a Handler. pay runs
 * PayTask.payV2 off the calling thread and posts the result map as an SDK_PAY_FLAG message.
 * handleMessage then turns the result status into a PayEvent on the EventBus, or into a toast.
 * getInstance returns one shared instance, and that instance's handler receives every result.
 */
package anda.travel.driver.module.pay;

import anda.travel.driver.data.entity.PayResult;
import anda.travel.driver.event.PayEvent;
import anda.travel.utils.ToastUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 支付宝
 */

public class AlipayUtils {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static AlipayUtils instance = null;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the first instance,
     * so results are handled on that thread. This is why the worker hands the map to the handler
     * instead of acting on it directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    // "8000"代表支付结果确认中，其余视为支付失败
                    if (TextUtils.equals(resultInfo, "9000")) {
                        // Listeners receive code 1 for the success status and code 2 for any other
                        // status except the pending one. The pending status posts no event and
                        // only shows a toast.
                        EventBus.getDefault().post(new PayEvent(1));
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                        ToastUtil.getInstance().showToast("支付结果确认中");
                    } else {
                        EventBus.getDefault().post(new PayEvent(2));
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    ToastUtil.getInstance().showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static AlipayUtils getInstance() {
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 客户端的完整调用
     */
    private void payInThread(final Context context, final String ready2Pay) {
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask((Activity) context);
            // payV2 blocks until the payment flow returns, which is why this code runs on a
            // separate thread.
            Map<String, String> map = alipay.payV2(ready2Pay, true);

            // 将支付结果交给主线程处理
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = map;
            handler.sendMessage(msg);

        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付请求
     */
    public void pay(Context context, String ready2Pay) {
        // Returns at once, and the result arrives later through the handler and the EventBus.
        payInThread(context, ready2Pay);
    }
}
