/*
 * Drives the home screen of the driver app, linking the view to the order, user, message, dispatch
 * and offline-map repositories. Each request is built as an Rx chain and added to the inherited
 * subscriptions, and its result or failure goes back to the view. subscribe loads work info, home
 * order status and the log switch; register attaches to the EventBus and loads unread messages.
 * Message, network and dispatch events then refresh parts of the screen. The active flag keeps
 * type-3 message events from reloading work info between unsubscribe and the next subscribe.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.message.MessageSource;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.DispatchEvent;
import anda.travel.driver.event.MessageEvent;
import anda.travel.driver.event.NetworkEvent;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.driver.module.vo.HomePageVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.util.DeviceUtil;
import anda.travel.driver.util.SpeechUtil;
import anda.travel.network.RequestParams;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;

import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {
    HomeContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    MessageSource messageSource;
    DispatchRepository dispatchRepository;
    OfflineRepository offlineRepository;
    /**
     * Set true in subscribe and false in unsubscribe; only read by onMessageEvent, to skip the
     * type-3 work-info reload while the presenter is not subscribed.
     */
    boolean active;

    /**
     * Built by HomePresenter_Factory, which passes a MessageRepository; it is kept only through
     * its MessageSource type.
     */
    @Inject
    public HomePresenter(HomeContract.View view, OrderRepository orderRepository, UserRepository userRepository, MessageRepository messageSource, DispatchRepository dispatchRepository, OfflineRepository offlineRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.messageSource = messageSource;
        this.dispatchRepository = dispatchRepository;
        this.offlineRepository = offlineRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The flag is raised before the requests start, so a type-3 message event that arrives
        // while they are in flight already reloads work info.
        active = true;
        reqWorkInfo();
        reqHomeStatus();
        reqLogSwitch();
        // Read straight from the repository with no request, so the view gets this flag at once on
        // every subscribe.
        boolean isDependDriver = userRepository.getIsDependDriver();
        view.setDependDriver(isDependDriver);
    }

    @Override
    public void loadOrderDetail(String orderId, AndaMessageEntity messageEntity) {
        subscriptions.add(orderRepository.reqOrderDetail(orderId, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(e -> {
                    view.openOrderDetail(e);
                    if (messageEntity != null) {
                        readMessage(messageEntity);
                    }
                }, e -> loadExceptionProcess(e, R.string.network_error, view, this.userRepository))
        );
    }

    @Override
    public void sendRecording() {
        // Device parameters are collected from the view's context and sent; a successful reply is
        // ignored and an error is only printed.
        RequestParams.Builder paramsBuilder = DeviceUtil.buildDeviceParams(view.getContext());

        subscriptions.add(userRepository.recording(paramsBuilder.build())
                .compose(RxUtil.applySchedulers())
                .subscribe(o -> {

                }, Throwable::printStackTrace));
    }

    @Override
    public void reqOrderDetail(String orderId) {
        loadOrderDetail(orderId, null);
    }

    @Override
    public void reqHomeStatus() {
        subscriptions.add(orderRepository.reqHomeStatus()
                .compose(RxUtil.applySchedulers())
                .subscribe(r -> {
                    if (r == null || r.status == null || r.orderUuid == null) {
                        return;
                    }
                    switch (r.status) {
                        case 1:
                            view.showPendingOrder(r.orderUuid);
                            break;
                        case 2:
                            view.showOngoingOrder(r.orderUuid);
                            break;
                        case 3:
                            view.showUnpaidOrder(r.orderUuid);
                            break;
                        default:
                            break;
                    }
                }, throwable -> loadExceptionProcess(throwable, R.string.network_error, view, this.userRepository))
        );
    }

    @Override
    public void reqWorkInfo() {
        // onWorkInfoFinished runs after both success and failure, so the view can end its refresh
        // state either way. driverDispatchLog goes to the dispatch repository even when it is
        // null, but the destination is shown only when a log exists, together with the
        // repository's retained distance.
        subscriptions.add(userRepository.reqWorkInfo()
                .map(HomePageVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> view.onWorkInfoFinished())
                .subscribe(data -> {
                    view.showWorkInfo(data);
                    dispatchRepository.setDispatch(data.driverDispatchLog);
                    Logger.e("-----> isMain=" + (Looper.myLooper() == Looper.getMainLooper()));
                    if (data.driverDispatchLog != null) {
                        view.showDispatchDestination(data.driverDispatchLog.endAddress, dispatchRepository.getRetainDistance());
                    }
                }, throwable -> loadExceptionProcess(throwable, R.string.network_error, view, this.userRepository))
        );
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        active = false;
    }

    @Override
    public void reqLogSwitch() {
        // Only logs the switch state: status 1 reads as on, while a null entity or any other value
        // reads as off.
        subscriptions.add(userRepository.logBtn()
                .compose(RxUtil.applySchedulers())
                .subscribe(statusEntity -> Logger.e("-----> 获取日志开关状态：" + (statusEntity != null && statusEntity.getUploadLogStatus() == 1 ? "开" : "关")),
                        Throwable::printStackTrace));
    }

    @Override
    public void checkOfflineMap() {
        // The repository is created first, and the check runs 1000 ms later. The chain stops if no
        // remind is due. The city of the last known location is kept only when syncIsNotDownloaded
        // returns true; otherwise it becomes null, and the empty-check filter drops it. For
        // example, a city already downloaded maps to null, so no remind is shown.
        offlineRepository.create();
        subscriptions.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .map(o -> offlineRepository.getIfCheckRemind()).filter(aBoolean -> aBoolean)
                .map(o -> new AMapLocationClient(view.getContext()).getLastKnownLocation().getCity())
                .map(city -> (!offlineRepository.syncIsNotDownloaded(city)) ?
                        null : city).filter(city -> !TextUtils.isEmpty(city))
                .subscribe(city -> view.showOfflineMapRemind(city), Throwable::printStackTrace));
    }

    @Override
    public void remindLater() {
        // One of the two answers to the offline-map remind; dismissRemind records the other.
        offlineRepository.setLaterRemind();
    }

    @Override
    public void dismissRemind() {
        offlineRepository.setNotRemind();
    }

    @Override
    public void getUpgradeInfo(String versionNo) {
        // The reply goes straight to the view; a failure is only printed.
        subscriptions.add(userRepository.getUpgradeInfo(versionNo)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showUpgradeInfo, Throwable::printStackTrace));
    }

    @Override
    public DispatchVO getDispatch() {
        return dispatchRepository.getDispatch();
    }

    @Override
    public void completeDispatch(String dispatchId) {
        // The dispatch is marked complete in the repository before the pick-up request is sent, so
        // this happens even if that request fails. The returned order opens in the same detail
        // screen as loadOrderDetail.
        dispatchRepository.dispatchComplete(dispatchId);
        subscriptions.add(orderRepository.reqPickUpPas(dispatchId)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(pasReq -> view.openOrderDetail(pasReq), e -> loadExceptionProcess(e, R.string.network_error, view, this.userRepository)));
    }

    // Event Bus
    public void register() {
        // Every register must be matched by unregister, or the default bus keeps this presenter
        // subscribed. Unread messages and the device recording are sent right after registering.
        EventBus.getDefault().register(this);

        reqUnreadMessages();
        sendRecording();
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听消息事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 2 clears all messages. Type 1 reloads unread messages and then speaks event.data if
        // it is a non-empty String; null data returns early, which acts like the break. Type 3
        // reloads work info only while active. Other types are ignored.
        switch (event.type) {
            case 2:
                view.clearAllMessage();
                break;

            case 1:
                reqUnreadMessages();

                if (event.data == null) return;
                if (event.data instanceof String) {
                    String text = (String) event.data;
                    if (!TextUtils.isEmpty(text)) {
                        SpeechUtil.speak(view.getContext(), text);
                    }
                }
                break;

            case 3:
                if (active) {
                    reqWorkInfo();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Type 1 marks the network as down and type 2 as up; other types leave the view as it is.
        switch (event.type) {
            case 1:
                view.setNetworkState(false);
                break;

            case 2:
                view.setNetworkState(true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDispatchEvent(DispatchEvent event) {
        // Type 1 expects data to be a String address and extra an Integer distance; any other
        // types throw a ClassCastException here. Type 2 reloads work info and, when data is a
        // non-empty String, shows it as a tip.
        switch (event.type) {
            case 1:
                String destAddress = (String) event.data;
                Integer destDistance = (Integer) event.extra;
                view.showDispatchDestination(destAddress, destDistance);
                break;

            case 2:
                Logger.d("-----> 刷新调度信息");
                reqWorkInfo();
                if (event.data != null && !TextUtils.isEmpty((String) event.data)) {
                    view.showDispatchRefreshTip((String) event.data);
                }
                break;
        }
    }

    @Override
    public void readMessage(AndaMessageEntity andaMessageEntity) {
        // The view marks the message read before the repository call, and a failed call is only
        // logged, so the view stays marked either way.
        view.onMessageRead(andaMessageEntity);
        subscriptions.add(messageSource.readMessage(andaMessageEntity)
                .compose(RxUtil.applySchedulers())
                .subscribe(update -> Logger.d("readMessage() ---> 执行结果：" + update),
                        e -> Logger.e("readMessage() ---> 执行失败！")));
    }

    @Override
    public void reqUnreadMessages() {
        // A failure is only logged, so the view keeps whatever unread list it last showed.
        subscriptions.add(messageSource.getUnreadMessage()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> view.showUnreadMessages(list),
                        e -> Logger.e("reqAllUnreadMessages() ---> 执行失败！")));
    }

}
