/*
 * Shows the driver's on-duty or off-duty state and filters incoming order offers for the home
 * screen. Duty, network and order events arrive through EventBus on the main thread and become Rx
 * requests against the duty, order, user and dispatch repositories, and their results drive the
 * view. Each Rx subscription goes into the inherited subscriptions container, so unsubscribe()
 * stops them together. Whether an offer reaches the view depends on canReceiveOrder() and on the
 * driver's remind-type and time-window listener settings. The resumed flag, set in onResume() and
 * cleared in unsubscribe(), is part of that decision. Event handlers only fire between
 * registerEventBus() and unregisterEventBus().
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.config.RemindType;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.DutyEvent;
import anda.travel.driver.event.NetworkEvent;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.ly_driver.event.NewOrderEvent;
import anda.travel.driver.ly_driver.event.OrderJPushBean;
import anda.travel.driver.module.main.MainActivity;
import anda.travel.driver.module.main.home.HomeOngoingUtil;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.driver.sound.SoundUtils;
import anda.travel.driver.util.Navigate;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.network.RequestError;
import anda.travel.utils.BackgroundUtil;
import anda.travel.utils.DateUtil;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.socks.library.KLog;
import com.tencent.qcloud.timchat.TimUtils;
import com.tencent.qcloud.tlslibrary.helper.Util;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * BasePresenter supplies the subscriptions container, the hasSubscribed flag and the handleError
 * helper used throughout.
 */
public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {
    private static final String TAG = "DutyPresenter";

    /**
     * Set once by the injected constructor; the view also supplies the Context used for intents,
     * toasts and speech.
     */
    DutyContract.View view;
    DutyRepository dutyRepository;
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;

    /**
     * 表示主界面的Home UI是否处于Resume状态，否则是处于后台或隐藏、透明界面之下
     */
    boolean resumed;
    /**
     * 订单详情是否已获取（由订单事件设置）
     */
    boolean orderDetailFlag;

    /**
     * Called from DutyPresenter_Factory; it only stores references and starts no requests or
     * subscriptions.
     */
    @Inject
    public DutyPresenter(DutyContract.View view,
            DutyRepository dutyRepository,
            OrderRepository orderRepository,
            UserRepository userRepository,
            DispatchRepository dispatchRepository) {
        this.view = view;
        this.dutyRepository = dutyRepository;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.dispatchRepository = dispatchRepository;
    }

    @Override
    public void onDetach() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Set before the status request so canReceiveOrder sees the home screen as visible for
        // offers arriving from here on.
        resumed = true;
        dutyRepository.homeResume();
        // The status refresh runs only when the base presenter reports an active subscription, and
        // it passes true as the reconnection flag.
        if (hasSubscribed) {
            reqDutyStatus(true);
        }
    }


    @Override
    public DriverEntity getUserInfo() {
        // Reads the locally cached driver and makes no network call.
        return userRepository.getUserInfoFromLocal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDutyEvent(DutyEvent dutyEvent) {
        // Types not listed here are ignored.
        switch (dutyEvent.type) {
            case 1:
                // 出车
                goOnDuty();
                break;
            case 11:
                // 强制收车
                handleForcedOffDuty((String) dutyEvent.data);
                break;
            case 12:
                reqDutyStatus(true);
                break;
        }
    }

    public void registerEventBus() {
        // Pair each call with unregisterEventBus(); EventBus throws if the same object is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取推单监听配置信息
     *
     * @return 推单监听配置信息
     */
    @Override
    public OrderListenerEntity getListenerSetting() {
        return dutyRepository.getListenerSetting(userRepository.getUserUuid());
    }

    // 测试用
    public void startTestTimer() {

        // Logs ticks 0 to 5, one every 500 ms, then logs completion; because it sits in
        // subscriptions, unsubscribe() cuts it short.
        subscriptions.add(Observable.interval(500, TimeUnit.MILLISECONDS)
                .take(6)
                .compose(RxUtil.applySchedulers())
                .subscribe(timess -> {
                    Log.e("TAG", "testPresenter:当前的次数是=======11== " + String.valueOf(timess));
                }, throwable -> {
                    Log.e("TAG", "testPresenter:当前的次数是======= ex");
                }, () -> {
                    Log.e("TAG", "testPresenter:当前的次数是=======最终 ");
                }));

    }

    @Override
    public void reqNewOrder() {
    }

    @Override
    public void handleOrderDetail(String orderUuid, boolean distribute, boolean redistribute, Integer loops, Integer loopCnt) {
        Log.e("TAG", "onOrderEvent: 进入订单详情接口======当前的OrderID是=====" + orderUuid);
        Log.e("TAG", "onOrderEvent: 当前是否在后台========是=====" + BackgroundUtil.isBackground(view.getContext()));
        // While the app is in the background, the pushed order is dropped and no detail is
        // requested.
        if (BackgroundUtil.isBackground(view.getContext())) {
            return;
        }

        if (!canReceiveOrder()) {
            return;
        }
        Log.e("TAG", "onOrderEvent: 进入订单详情接口22222222222222======");
        // 请求新单详情信息
        subscriptions.add(dutyRepository.reqDutyStatus(false)
                .compose(RxUtil.applySchedulers())
                .flatMap(s -> {
                    Log.e("TAG", "reqOrderDetail: 返回的S字符串=======" + s);
                    // 返回的s为空或为2说明当前未出车,不去取详情,
                    // 其他状态一律去取数据
                    boolean result = s != null && !TextUtils.isEmpty(s);
                    if (result) {
                        if ("2".equals(s)) { //未出车
                            Log.e("TAG", "reqOrderDetail: 当前未出车==========");
                            // Observable.empty() completes without emitting, so neither the order
                            // handler nor the error log below runs.
                            return Observable.empty();
                        } else {
                            Log.e("TAG", "reqOrderDetail: 当前为出车状态==========" + orderUuid);
                            return orderRepository.reqOrderDetail(orderUuid, true).compose(RxUtil.applySchedulers());
                        }
                    } else {
                        Log.e("TAG", "reqOrderDetail: 当前未出车==========");
                        return Observable.empty();
                    }
                })

                .subscribe(orderEntity -> {
                    Log.e("TAG", "reqOrderDetail: 订单详情获取成功=======");
                    // 处理接单
                    if (!isOrderAcceptable(orderEntity)) {
                        return;
                    }
                    OrderVO orderVO = OrderVO.createFrom(orderEntity);
                    orderVO.setDistribute(distribute);
                    orderVO.setRedistribute(redistribute);
                    orderVO.setLoops(loops);
                    orderVO.setLoopCnt(loopCnt);
                    view.showOrder(orderEntity.uuid, orderVO);
                }, throwable -> {
                    Log.e("TAG", "reqOrderDetail: 不处理的结果orderIDshi=======" + orderUuid);
                })

        );
    }

    @Override
    public void goOnDuty() {
        // Passes false to reqOnDuty, where goOnDutyNotify passes true. The loading view is shown
        // on subscribe and hidden after success or error.
        subscriptions.add(dutyRepository.reqOnDuty(false)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(s -> {
                    Log.e("DutyPresenter", "reqOnduty: =======s: " + s);
                    // Any non-empty reply counts as success, and the voice prompt plays before the
                    // view switches to on duty.
                    boolean result = s != null && !TextUtils.isEmpty(s);
                    if (result) {
                        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);
                        view.showOnDuty();
                    } else {
                        Util.showToast(view.getContext(), "出车失败");
                    }
                }, throwable -> {
                    if (throwable instanceof RequestError) {
                        RequestError requestError = (RequestError) throwable;
                        int code = requestError.getReturnCode();
                        // Return code 20002 shows the server's message through showOnDutyFailed
                        // instead of going to the generic handler.
                        if (code == 20002) {
                            String msg = requestError.getMsg();
                            view.showOnDutyFailed(msg);
                            return;
                        }
                    }
                    handleError(throwable, R.string.network_error, view, userRepository);
                }));

    }

    private void showLoading() {
        view.showLoadingView(true);
    }

    private void hideLoading() {
        view.hideLoadingView();
    }

    @Override
    public void handleForcedOffDuty(String event) {
        // The stored duty flag is cleared before the view updates, so later reads of the
        // repository already see off duty.
        dutyRepository.setIsOnDuty(false);
        view.showOffDuty();
        view.showForcedOffDuty(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Type 1 hides the network tip and type 2 shows it; other types leave it as it is.
        switch (event.type) {
            case 1:
                view.showNetworkTip(false);
                break;
            case 2:
                view.showNetworkTip(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(final NewOrderEvent event) {
        // The socket bean goes straight to the view; none of the acceptance checks in this class
        // are applied here.
        view.handleNewOrder(event.getSocketBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderJPushEvent(final OrderJPushBean event) {
        Log.e("TAG", "onOrderJPushEvent: 我收到Jpush消息了======");
        // Push-sourced offers are opened as plain offers, with both dispatch flags false and loop
        // values of 0.
        openOrderPopup(event.getOrderId(), false, false, 0, 0);
    }

    /**
     * 打开订单详情弹窗
     */
    private void openOrderPopup(final String orderUuid, final boolean distribute, final boolean redistribute,
            final Integer loops, final Integer loopCnt) {
        // 请求新单详情信息
        subscriptions.add(dutyRepository.reqDutyStatus(false)
                .compose(RxUtil.applySchedulers())
                .flatMap(s -> {
                    // Uses the same status gate as handleOrderDetail, but checks neither
                    // background state nor canReceiveOrder before the requests.
                    Log.e("TAG", "reqOrderDetail: 返回的S字符串=======" + s);
                    // 返回的s为空或为2说明当前未出车,不去取详情,
                    // 其他状态一律去取数据
                    boolean result = s != null && !TextUtils.isEmpty(s);
                    if (result) {
                        if ("2".equals(s)) { //未出车
                            // When off duty, MainActivity is brought to the front: NEW_TASK
                            // permits starting from a non-Activity context, and CLEAR_TOP finishes
                            // activities stacked above an existing MainActivity.
                            Intent mainIntent = new Intent(view.getContext(), MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            view.getContext().startActivity(mainIntent);
                            view.toast("当前未出车");
                            Log.e("TAG", "reqOrderDetail: 当前未出车==========");
                            return Observable.empty();
                        } else {
                            Log.e("TAG", "reqOrderDetail: 当前为出车状态==========" + orderUuid);
                            return orderRepository.reqOrderDetail(orderUuid, true).compose(RxUtil.applySchedulers());
                        }
                    } else {
                        Log.e("TAG", "reqOrderDetail: 当前未出车==========");
                        return Observable.empty();
                    }
                })
                .subscribe(orderEntity -> {
                    Log.e("TAG", "reqOrderDetail: 订单详情获取成功=======");
                    // 处理接单
                    OrderVO orderVO = OrderVO.createFrom(orderEntity);
                    orderVO.setDistribute(distribute);
                    orderVO.setRedistribute(redistribute);
                    orderVO.setLoops(loops);
                    orderVO.setLoopCnt(loopCnt);

                    Log.e("TAG", "reqOrderDetail01: 我要开始跳转连接了哦==========");
                    Intent intent = new Intent(view.getContext(), OrderPopupActivity.class);
                    // The popup receives its uuid and view object only through these extra keys,
                    // so renaming a key changes what it receives.
                    intent.putExtra("ORDER_UUID", orderUuid);
                    intent.putExtra("ORDER_VO", orderVO);
                    view.getContext().startActivity(intent);
                }, throwable -> {
                    Log.e("TAG", "reqOrderDetail: 不处理的结果orderIDshi=======" + orderUuid);
                    // Unlike handleOrderDetail, failures here go through handleError, which
                    // reports the network error to the driver.
                    handleError(throwable, R.string.network_error, view, userRepository);
                })

        );

    }


    /**
     * 处理拒绝订单请求
     */
    @Override
    public void refuseOrder(HashMap<String, String> data) {
        // Fire-and-forget: the result is only logged and the view is not updated on success or
        // failure.
        subscriptions.add(orderRepository.refuseOrder(data)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    Logger.d("refuseOrder调用成功");
                }, throwable -> {
                    Logger.e("refuseOrder调用失败");

                }));
    }


    @Override
    public void reqDutyStatus(boolean isReconnection) {
        // The reconnection flag is passed through unchanged; onResume and type-12 duty events pass
        // true.
        subscriptions.add(dutyRepository.reqDutyStatus(isReconnection)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    boolean result = s != null && !TextUtils.isEmpty(s);
                    if (result) {
                        // "2", null and empty map to off duty; any other value maps to on duty.
                        if ("2".equals(s)) {

                            view.showOffDuty();

                        } else {
                            view.showOnDuty();

                        }
                    } else {
                        view.showOffDuty();
                    }

                }, (throwable) -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                }))
        ;
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Once the screen is detached, offers pass in the non-report-all mode only when the
        // dispatch page or a receivable page is showing.
        resumed = false;
    }

    @Override
    public void goOffDuty() {
        // Follows the same loading and reply handling as goOnDuty, but has no special error code.
        subscriptions.add(dutyRepository.reqOffDuty()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(s -> {
                    boolean result = s != null && !TextUtils.isEmpty(s);
                    if (result) {
                        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_off);
                        view.showOffDuty();
                    } else {
                        Util.showToast(view.getContext(), "收车失败");
                    }
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                }));
    }

    @Override
    public void goOnDutyNotify() {
        // Differs from goOnDuty only in sending true to reqOnDuty and in having no 20002 handling.
        subscriptions.add(dutyRepository.reqOnDuty(true)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::hideLoading)
                .subscribe(s -> {
                    boolean result = s != null && !TextUtils.isEmpty(s);
                    if (result) {
                        SoundUtils.getInstance().playSound(R.raw.speech_order_duty_on);
                        view.showOnDuty();
                    } else {
                        Util.showToast(view.getContext(), "出车失败");
                    }
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                }));
    }

    private static void logTestPushSuccess(String result) {
        KLog.d("testSystemPush 执行成功");
    }

    private static void logTestPushError(Throwable throwable) {
        KLog.e("testSystemPush 出现异常");
    }

    /**
     * 判断新订单是否可接
     *
     * @param orderEntity
     * @return
     */
    private boolean isOrderAcceptable(OrderEntity orderEntity) {
        // Checks run in order: a null order, the current screen and trip state, then the
        // remind-type rules.
        if (orderEntity == null) {
            return false;
        }
        if (!canReceiveOrder()) {
            return false;
        }

        // The listener setting is read on each call, so changes to it apply to the next offer;
        // getRemindType() is called on it directly.
        OrderListenerEntity listenerEntity = dutyRepository.getListenerSetting(userRepository.getLocalDriverUuid());
        int remindType = listenerEntity.getRemindType();
        // Example: with the realtime remind type, a typeTime 2 order is rejected; with the
        // appointment type, a typeTime 1 order is rejected.
        if (remindType == RemindType.REALTIME.getType()) {
            if (orderEntity.typeTime != 1) {
                // 只接实时
                return false;
            }
        } else if (remindType == RemindType.APPOINT.getType()) {
            if (orderEntity.typeTime != 2) {
                //只接预约
                return false;
            }
            if (!isInTimeWindow(listenerEntity, orderEntity.departTime)) {
                return false;
            }
        } else if (orderEntity.typeTime == 2) {
            //全部-》预约
            if (!isInTimeWindow(listenerEntity, orderEntity.departTime)) {
                return false;
            }
        }
        return true;
    }

    private boolean canReceiveOrder() {
        // An ongoing trip reported by HomeOngoingUtil blocks offers in both modes below.
        if (HomeOngoingUtil.hasOngoing()) {
            return false;
        }

        // The report-all mode ignores whether the home screen is resumed; the other mode depends
        // on it.
        if (userRepository.isReportAll()) {
            // 如果有进行中的订单，不允许接单
            if (dutyRepository.getIsOrderOngoing()) {
                return false;
            } else if (userRepository.isOnSetting() || TimUtils.isIsOnChat()) {
                // 正在设置页或聊天界面时，由当前界面决定是否可接单
                return view.isReceivablePage();
            } else {
                // 其他情况可以接单
                return true;
            }
        } else {
            // 首页可见，或无进行中的订单且处于派单页或可接单界面时，可接单
            if (resumed
                    || (!dutyRepository.getIsOrderOngoing()
                    && (dispatchRepository.getIsDispatchDisplay() || view.isReceivablePage()))
                    ) {
                // Example: home paused, no ongoing order and the dispatch page showing gives true;
                // home paused with an ongoing order gives false.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断预约时间是否位于某个时间窗口内。
     * 空字段不进行判断， 若都为空，则肯定在时间窗口内。
     *
     * @param listenerEntity
     * @param departTime
     * @return
     */
    private boolean isInTimeWindow(OrderListenerEntity listenerEntity, Long departTime) {
        // A null departure time always fails, even when both window bounds are null.
        if (departTime == null) {
            return false;
        }
        // The bounds and departTime are compared directly with System.currentTimeMillis(), so they
        // must be epoch milliseconds.
        long currTime = System.currentTimeMillis();

        // 判断开始时间
        Long startTime = listenerEntity.getStartTime();
        if (startTime != null) {
            //如果当前时间和预约时间都早于规定的开始时间，则不接受推送的订单
            if (currTime < startTime && departTime < startTime) {
                return false;
            }
        }

        // 判断结束时间
        Long endTime = listenerEntity.getEndTime();
        if (endTime != null) {
            //如果当前早于规定的结束时间，而预约时间晚于结束时间，则不接受单
            if (currTime < endTime && departTime > endTime) {
                return false;
            }
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(final OrderEvent event) {
        switch (event.type) {
            // 设置订单详情是否已获取
            case 6:
                if (event.data == null) {
                    return;
                }
                // The payload is unboxed here, so data must be a Boolean.
                orderDetailFlag = (boolean) event.data;
                break;
            //司机拒绝订单
            case 11:
                if (event.data == null) {
                    return;
                }
                // Unchecked cast: data must be a HashMap of String to String, or refuseOrder fails
                // later.
                HashMap<String, String> data = (HashMap<String, String>) event.data;
                refuseOrder(data);

                break;
            // 派单推送
            case 20202:
            case 20206:
                // Both dispatch types set distribute to true, and only 20206 also sets
                // redistribute.
                boolean redistribute = event.type == 20206;
                handleOrderPush(event, true, redistribute);

                break;

            // 新订单推送
            case 20201:
                Log.e("TAG", "onOrderEvent: Present收到推送订单了哦======");
                handleOrderPush(event, false, false);
                break;
            // 派单完成
            case 12:
                if (event.data == null) {
                    return;
                }
                // The payload must be the order uuid as a String.
                onDispatchOrder((String) event.data);
                break;
        }
    }

    /**
     * 推单处理
     *
     * @param event
     * @param distribute   是否为派单
     * @param redistribute
     */
    private void handleOrderPush(OrderEvent event, boolean distribute, boolean redistribute) {
        if (event.data == null) {
            return;
        }
        // The event data must be a SocketPushContent; pushes without inner data are ignored.
        SocketPushContent socketPushContent = (SocketPushContent) event.data;
        if (socketPushContent.data == null) {
            return;
        }
        Integer loops = socketPushContent.data.loops;
        Integer loopCnt = socketPushContent.data.loopCnt;
        Log.e("TAG", "onOrderEvent: 开始准备获取订单详情了======");
        OrderEntity orderDetailBean = socketPushContent.data.orderDetailBean;
        // When the push carries no embedded detail, it is fetched by uuid; otherwise the embedded
        // detail is shown without a network call.
        if (orderDetailBean == null) {
            Log.e("TAG", "onOrderEvent: 开始准备获取订单详情了orderDetailBean是Null======");
            handleOrderDetail(socketPushContent.orderUuid, distribute, redistribute, loops, loopCnt);
        } else {
            showOrder(orderDetailBean, distribute, redistribute, loops, loopCnt);
        }
    }

    private void showOrder(OrderEntity orderEntity, Boolean distribute,
            Boolean redistribute, Integer loops, Integer loopCnt) {
        // The boxed distribute flag is checked for null because it is unboxed into the view object
        // below.
        if (distribute == null) {
            return;
        }
        if (!isOrderAcceptable(orderEntity)) {
            return;
        }

        OrderVO orderVO = OrderVO.createFrom(orderEntity);
        orderVO.setDistribute(distribute);
        orderVO.setRedistribute(redistribute);
        orderVO.setLoops(loops);
        orderVO.setLoopCnt(loopCnt);
        view.showOrder(orderVO.uuid, orderVO);
    }

    private void onDispatchOrder(String orderUuid) {
        // The dispatch is marked complete before the detail request, so a failed request does not
        // undo it.
        dispatchRepository.dispatchComplete(orderUuid);
        // 获取一次订单数据，语音播报并判断是否可跳转
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .compose(RxUtil.applySchedulers())
                .map(orderEntity -> OrderVO.createFrom(orderEntity))
                .subscribe(orderVO -> {
                    // 播报当前订单信息
                    speakOrderInfo(orderVO);

                    // 当前可接单跳转
                    if (canReceiveOrder()) {
                        // The announcement plays regardless, but navigation happens only when
                        // offers are receivable when the detail arrives.
                        Navigate.goToOrder(view.getContext(), orderVO);
                    }
                }, e -> {
                    handleError(e, R.string.network_error, view, userRepository);
                }));
    }

    private void speakOrderInfo(OrderVO vo) {
        StringBuilder sb = new StringBuilder();
        sb.append("指派订单");
        // Any typeTime other than 1 is announced as an appointment with its formatted departure
        // time.
        if (vo.typeTime == 1) {
            sb.append("，实时");
        } else {
            sb.append("，预约，" + DateUtil.formatDateTime(vo.departTime));
        }
        // Example: a realtime order from A to B with tip "5" and no remark is spoken as
        // 指派订单，实时，从A到B，调度费5元.
        sb.append("，从" + vo.getOriginAddress() + "到" + vo.getDestAddress());
        String strTip = vo.getStrTip();
        if (!TextUtils.isEmpty(strTip)) {
            sb.append("，调度费" + strTip + "元");
        }

        if (!TextUtils.isEmpty(vo.remark)) {
            sb.append("，" + vo.remark);
        }
        SpeechUtil.speak(view.getContext(), sb.toString());
    }
}
