/*
 * Drives the order-offer popup. It counts down while the driver may act, sends a grab or accept
 * request, waits for the outcome from either a socket event or a delayed server check, and tells
 * the view to show the order or a failure. init must run first: it records the dispatch,
 * redistribute and stage values, registers for EventBus order events, and starts
 * countdownRunnable, which ticks once per second and branches on mode. A grab runs onPayClicked,
 * then the ten-second timer in cancelOrder, then showPopup; an accept runs through setCancelable.
 * Failures go to setPrice, which starts a three-second failed countdown, and release stops the
 * ticks, the timer and event delivery.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketData;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.network.RequestError;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;
import anda.travel.utils.TypeUtil;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class OrderPopupPresenter extends BasePresenter implements OrderPopupContract.Presenter {

    /**
     * 模式
     */
    public static final int MODE_GRAB = 0;
    /**
     * mode holds MODE_GRAB, MODE_DISPATCH or STATE_FAILED, and countdownRunnable branches on it.
     */
    public static final int MODE_DISPATCH = 1;
    private static final int STATE_FAILED = 2;
    /**
     * 默认
     */
    private static final int DEFAULT_COUNTDOWN = 3;
    /**
     * 追加的倒计时
     */
    private static final int DISPATCH_COUNTDOWN = 15;

    /**
     * 抢单结果等待倒计时
     */
    private static final int GRAB_COUNTDOWN = 10;

    /**
     * Starts at the int default 0, which is MODE_GRAB, unless init selects dispatch.
     * getOrderStatus exposes it.
     */
    int mode;

    OrderPopupContract.View view;

    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;

    /**
     * 是否是派单
     */
    boolean isDispatch;

    /**
     * 是否是改派订单
     */
    boolean isRedistribute;

    /**
     * 订单id
     */
    String orderUuid = "";

    /**
     * Seconds left in the current phase. countdownRunnable decrements it, and init and setPrice
     * reset it.
     */
    int countdown = DEFAULT_COUNTDOWN;

    /**
     * Created with no Looper argument, so it posts to the thread that built the presenter; every
     * tick of countdownRunnable runs there.
     */
    private Handler handler = new Handler();

    /**
     * true 已刷新过语音
     */
    boolean hasSpoken;

    /**
     * true 当前正在进行抢单请求
     */
    boolean requesting;

    /**
     * true 当前窗口已释放
     */
    boolean stopped;

    /**
     * 所在的阶段数
     */
    Integer loops;

    /**
     * 当前位置所在该阶段的轮数
     */
    Integer loopCnt;

    @Inject
    public OrderPopupPresenter(OrderPopupContract.View view,
        OrderRepository orderRepository, UserRepository userRepository,
        DispatchRepository dispatchRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
    }

    /**
     * True only for a RequestError whose return code is one of six fixed values. For those,
     * callers show the server message through setPrice's failed countdown. Anything else, such as
     * code 500 or a non-RequestError, goes to handleError.
     */
    private boolean isRetryableError(Throwable error) {
        if (error instanceof RequestError) {
            int code = ((RequestError) error).getReturnCode();
            return code == 1000 ||
                code == 1001 ||
                code == 1002 ||
                code == 1003 ||
                code == 1004 ||
                code == 1100;
        }
        return false;
    }

    /**
     * Used when a success push carries no order details: it fetches them and passes the result to
     * handleOrderResult.
     */
    private void requestOrderDetail(String Id) {
        subscriptions.add(orderRepository.reqOrderDetail(Id)
            .compose(RxUtil.applySchedulers())
            .map(OrderVO::createFrom)
            .subscribe(vo -> {
                handleOrderResult(vo);
            }, throwable -> {
            }));
    }



    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public int getOrderStatus() {
        return mode;
    }

    @Override
    public LatLng getLocation() {
        return userRepository.getLatLng();
    }

    //获取当前需要传递的参数
    public HashMap<String, String> buildRequestParams() {
        // Shared by the grab and accept requests. loops and loopCnt are added only when init
        // received non-null values, so a plain order sends just orderId, lat, lng and adcode.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderUuid);
        params.put("lat", String.valueOf(userRepository.getLatLng().latitude));
        params.put("lng", String.valueOf(userRepository.getLatLng().longitude));
        params.put("adcode", String.valueOf(userRepository.getCurrentLocation().adcode));

        if (loops != null) {
            params.put("loops", String.valueOf(loops));
        }
        if (loopCnt != null) {
            params.put("loopCnt", String.valueOf(loopCnt));
        }
        return params;
    }

    public void release() {
        // stopped stops a tick that is already running from reposting itself, and removeCallbacks
        // drops a queued tick. Unregistering stops onOrderEvent, and the grab wait timer, which is
        // not in subscriptions, is unsubscribed directly.
        stopped = true;
        handler.removeCallbacks(countdownRunnable);
        EventBus.getDefault().unregister(this);
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
        timerSubscription=null;
    }

    @Override
    public void setVisible(boolean visible) {
        // Dispatched orders are answered through setCancelable, with visible as its flag. All
        // other orders are grabbed through onPayClicked, and visible is ignored.
        if (isDispatch) {
            setCancelable(visible);
        } else {
            onPayClicked();
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // While requesting is true, countdownRunnable will not close the popup at zero in dispatch
        // mode.
        requesting = true;
        HashMap<String, String> params = buildRequestParams();
        params.put("operateCode", cancelable ? "2" : "1");
        Observable<OrderEntity> observable;
        // The flag travels only as operateCode. Redistributed orders use the separate
        // acceptRedistributeOrder call with the same parameters.
        if (isRedistribute) {
            observable = orderRepository.acceptRedistributeOrder(params);
        } else {
            observable = orderRepository.acceptOrder(params);
        }
        subscriptions.add(observable
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(() -> {
                view.showLoadingNow(true);
            })
            .doAfterTerminate(() -> {
                view.dismissLoading();
            })
            .subscribe(vo -> {
                requesting = false;
                // For typeTime 1, dispatchRepository is also told the order is complete. The view
                // is shown the order in every case.
                if (vo != null && vo.typeTime != null && vo.typeTime == 1) {
                    dispatchRepository.dispatchComplete(orderUuid);
                }
                view.showOrderDetail(orderUuid, vo,isDispatch);
            }, error -> {
                Log.e("TAG", "getOrderByAccept: 当前错误是========="+error.getMessage() );
                // requesting is cleared first so an expiring dispatch countdown can close the
                // popup. Retryable codes then restart a three-second failed countdown showing the
                // server message.
                requesting = false;
                view.dismissLoading();
                if (isRetryableError(error)) {
                    setPrice(TypeUtil.getValue(((RequestError) error).getMsg()));
                } else {
                    handleError(error, R.string.network_error, view, userRepository);
                }
                view.hideLoading();

            }));
    }

    @Override
    public boolean isPaid() {
        // Dispatched and redistributed orders count as paid; a plain grab does not.
        return isDispatch || isRedistribute;
    }

    @Override
    public boolean isRunning() {
        return requesting;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Events are ignored unless they carry a SocketPushContent for this popup's orderUuid.
        // Because equals is called on orderUuid, a push with a null uuid simply fails the match.
        if (event.obj == null) {
            return;
        }
        if (!(event.obj instanceof SocketPushContent)) {
            return;
        }
        SocketPushContent data = (SocketPushContent) event.obj;
        if (!orderUuid.equals(data.orderUuid)) {
            return;
        }
        // Loading is dismissed for any matching push, even one whose data turns out to be null.
        view.dismissLoading();
        SocketData socketData = data.data;
        if (socketData == null) {
            return;
        }
        // 30202 shows the order, using the pushed details when present and a detail request
        // otherwise. 30203 clears requesting and starts the failed countdown with the pushed
        // message or a default text. Other types do nothing more.
        if (event.type == 30202) {
            //抢单成功
            Log.e("TAG", "onOrderEvent: 收到Eventbus的抢单成功回调了======");
            //如果socket拿到了订单详情里面的内容
            if(data.data.orderDetailBean!=null){
                Log.e("TAG", "onOrderEvent: 收到Eventbus的抢单成功回调了111111======");
                OrderVO vo = OrderVO.createFrom(data.data.orderDetailBean);
                Log.e("TAG", "onOrderEvent: 收到Eventbus的抢单成功回调了222222======");
                handleOrderResult(vo);
            }else {
                Log.e("TAG", "onOrderEvent: 收到Eventbus的抢单成功回调了333333======");
                //socket没拿到
                requestOrderDetail(data.orderUuid);
            }

        } else if (event.type == 30203) {
            //抢单失败
            requesting = false;
            setPrice(TextUtils.isEmpty(socketData.msg) ? "抢单失败" : data.data.msg);
        }
    }

    //点击抢单的时候 抢单
    @Override
    public void onPayClicked() {
        // Step one of a grab. The response body is not inspected: any success only starts the wait
        // timer in cancelOrder. requesting and the loading view stay on until a push or showPopup
        // settles the outcome.
        requesting = true;
        subscriptions.add(orderRepository.reqGrab(buildRequestParams())
            .map(OrderVO::createFrom)
            .compose(RxUtil.applySchedulers())
            .doOnSubscribe(() -> {
                view.showLoadingNow(true);
            })
            .doAfterTerminate(() -> {

            })
            .subscribe(vo -> {
                //分开请求接口
                Log.e("TAG", "grabWaitTimer: 抢单返回结果了=======");
                cancelOrder();
            }, error -> {
                Log.e("TAG", "grabWaitTimer: 抢单失败了=======");
                requesting = false;
                view.dismissLoading();
                if (isRetryableError(error)) {
                    setPrice(TypeUtil.getValue(((RequestError) error).getMsg()));
                } else {
                    handleError(error, R.string.network_error, view, userRepository);
                }
                view.hideLoading();
            }));
    }

    Subscription timerSubscription;
   //抢单结果等待倒计时，结束后查询抢单结果
    @Override
    public void cancelOrder() {
        Log.e("TAG", "grabWaitTimer: 开始倒计时了=======");
        view.showCountdown(GRAB_COUNTDOWN);
        // interval emits 0, 1, 2 and so on, one second apart, starting after one second. time is
        // 10 minus that value, so the view sees 10 (already shown above), then 9 down to 0.
        // takeUntil completes right after the item with value 10, so showPopup runs once, about
        // eleven seconds after the grab request succeeded, unless release unsubscribes first.
        timerSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .takeUntil(aLong -> (GRAB_COUNTDOWN - aLong) <= 0)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //显示UI
                        int time = (int) (GRAB_COUNTDOWN - aLong);
                        view.showCountdown(time);
                        //判断是否抢到
                        if (time == 0) {
                            Log.e("TAG", "grabWaitTimer: 倒计时结束了=======");
                            showPopup();
                        }
                    }
                });
    }

    @Override
    public void showPopup() {
        // Asks the server once for the grab outcome. Result 1 shows the order and marks typeTime 1
        // orders complete. Result 2 starts the failed countdown with failMsg or a default text,
        // and any other value just hides the view. On a request error, requesting is cleared and
        // the view hides with no result.
        subscriptions.add(orderRepository.reqGrabCheck(orderUuid)
            .compose(RxUtil.applySchedulers())
            .subscribe(entity -> {
                if (entity == null || entity.result == null) {
                    throw new Error("数据错误");
                }
                requesting = false;
                view.dismissLoading();
                switch (entity.result) {
                    case 1:
                        //抢单成功

                        OrderVO vo = OrderVO.createFrom(entity.orderDetail);

                        if (vo != null && vo.typeTime != null && vo.typeTime == 1) {
                            dispatchRepository.dispatchComplete(orderUuid);
                        }

                        view.showOrderDetail(orderUuid, vo,isDispatch);
                        break;
                    case 2:
                        //抢单失败
                        setPrice(TextUtils.isEmpty(entity.failMsg) ? "抢单失败" : entity.failMsg);
                        break;
                    default:
                        view.hideLoading();
                        break;
                }
            }, throwable -> {
                Logger.d("未获取到抢单结果，直接关闭界面！");
                requesting = false;
                view.dismissLoading();
                view.hideLoading();
            }));
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderUuid = orderId;
        KLog.d("Logger", "新订单 orderUuid = " + orderUuid);
    }

    /**
     * Common success path for pushed and fetched details: clear requesting, mark typeTime 1 orders
     * complete, then show the order.
     */
    private void handleOrderResult(OrderVO vo) {
        requesting = false;
        if(vo!=null&&vo.typeTime!=null&&vo.typeTime==1){
            Log.e("TAG", "onOrderEvent: 收到Eventbus的抢单成功回调了=444444=====");
            dispatchRepository.dispatchComplete(orderUuid);
        }
        view.showOrderDetail(orderUuid, vo,isDispatch);
    }

    @Override
    public String getOrderId() {
        return orderUuid;
    }

    @Override
    public void setPrice(String price) {
        // Enters the failed state. Any queued tick is removed first so only one runnable chain
        // runs, then mode becomes STATE_FAILED with three seconds. Example: ticks show 2, then 1,
        // and at 0 the default branch shows status 0 and calls hideLoading.
        handler.removeCallbacks(countdownRunnable);
        countdown = DEFAULT_COUNTDOWN;
        mode = STATE_FAILED;
        view.showError(DEFAULT_COUNTDOWN, price, isDispatch);
        handler.postDelayed(countdownRunnable, 1000);
    }

    public void playOrderVoice(OrderVO vo, String priceRange) {
        // Speaks at most once per presenter. With no report, the stock new-order speech plays.
        // With a report and typeTime 1, the text gets a prefix and the price range: priceRange
        // "20-30" and report R give "实时，20-30，R". Other types speak the report unchanged.
        if (hasSpoken) {
            return;
        }
        hasSpoken = true;
        if (TextUtils.isEmpty(vo.report)) {
            SpeechUtil.speakResource(
                view.getContext(),
                R.string.speech_order_new
            );
        } else {
            String content = vo.report;
            if (vo.typeTime != null && vo.typeTime == 1) {
                StringBuilder builder = new StringBuilder();
                builder.append("实时，");
                if (!TextUtils.isEmpty(priceRange)) {
                    builder.append(priceRange).append("，");
                }
                builder.append(vo.report);
                content = builder.toString();
            }
            SpeechUtil.speak(
                view.getContext(),
                content
            );
        }
    }

    public void init(boolean dispatch, boolean redistribute, Integer loops, Integer loopCnt) {
        // Registers with EventBus, so call it once per instance and pair it with release;
        // greenrobot EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        Logger.d("是派单：" + dispatch + "\n是改派订单：" + redistribute + "\n阶段数：" + loops + "\n阶段轮数：" + loopCnt);
        this.isDispatch = dispatch;
        this.isRedistribute = redistribute;
        this.loops = loops;
        this.loopCnt = loopCnt;
        // Dispatch starts a 15-second MODE_DISPATCH phase. Other orders start a 3-second phase in
        // the current mode, which is MODE_GRAB on a fresh presenter.
        if (isDispatch) {
            countdown = DISPATCH_COUNTDOWN;
            mode = MODE_DISPATCH;
            view.showStatus(DISPATCH_COUNTDOWN, true, dispatch);
        } else {
            countdown = DEFAULT_COUNTDOWN;
            view.showStatus(DEFAULT_COUNTDOWN, false, dispatch);
        }
        // The first tick is one second away; each tick then reposts itself.
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * A grab run goes like this: from countdown 3 the view shows 2, then 1. At 0, MODE_GRAB turns
     * into MODE_DISPATCH with 15, which counts down 14 to 0. At 0 in dispatch mode the status goes
     * to 0 and the chain ends, unless a request is in flight; then countdown is held at 0 and
     * re-checked every second.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing itself first keeps at most one copy of this runnable pending.
            handler.removeCallbacks(this);
            countdown--;
            if (countdown <= 0) {
                switch (mode) {
                    case MODE_GRAB:
                        //继续派单模式
                        countdown = DISPATCH_COUNTDOWN;
                        mode = MODE_DISPATCH;
                        break;
                    case MODE_DISPATCH:
                        countdown = 0;
                        if (!requesting) {
                            view.showStatus(0, false, isDispatch);
                            if (!isDispatch) {
                                view.setLoading(false);
                            } else {
                                view.setLoading(false);
                            }
                            return;
                        }
                        //请求进行中时继续刷新
                        break;
                    default:
                        countdown = 0;
                        view.showStatus(0, false, isDispatch);
                        view.hideLoading();
                        return;
                }
            }
            view.showStatus(countdown, mode == MODE_DISPATCH, isDispatch);
            // stopped is checked after the status update. A tick already running during release
            // still updates the view once, but schedules nothing more.
            if (stopped) {
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };
}
