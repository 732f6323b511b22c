/*
 * Drives the order-begin screen. attachOrder stores the order ID and initial order, shows it, and
 * starts listening for EventBus order pushes. Each subscribe reloads detail from the
 * OrderRepository unless skipNextLoad is set, and unsubscribe stops listening. requestPickUp posts
 * the pickup, marks dispatch complete and hands the returned order to the view. orderVO is the
 * shared state: each successful load replaces it, and the getters and push handling read it.
 */
package anda.travel.driver.module.order.begin;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderBeginPresenter extends BasePresenter implements OrderBeginContract.Presenter {

    @Inject
    public OrderBeginPresenter(OrderBeginContract.View view,
                               UserRepository userRepository, OrderRepository orderRepository,
                               DispatchRepository dispatchRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.orderRepository = orderRepository;
        this.dispatchRepository = dispatchRepository;
    }

    /**
     * True between subscribe and unsubscribe; gates reloads triggered by pushes.
     */
    boolean isResumed;
    /**
     * One-shot flag: when set, the next subscribe clears it instead of loading.
     */
    boolean skipNextLoad;
    String orderId;
    OrderBeginContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    DispatchRepository dispatchRepository;
    OrderVO orderVO;

    @Override
    public void subscribe() {
        super.subscribe();
        isResumed = true;
        // pushes reach the screen again after a pause (unsubscribe unregisters)
        if (orderId != null && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (skipNextLoad) skipNextLoad = false;
        else loadDetail(true);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        isResumed = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 绑定订单加载基本信息
     */
    public void attachOrder(String orderId, OrderVO orderVO) {
        this.orderId = orderId;
        this.orderVO = orderVO;

        view.showOrderDetail(orderVO);

        // Since subscribe checks isRegistered, attaching before subscribing still leaves a single
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadDetail(boolean refresh) {
        // The refresh flag is forwarded to the repository; each response is converted with
        // OrderVO.createFrom and delivered through RxUtil.applySchedulers.
        subscriptions.add(orderRepository.reqOrderDetail(orderId, refresh)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        orderVO -> {
                            // Replaces the shared order so getOrder, getPassengerPhone and push
                            // notices see the latest data.
                            OrderBeginPresenter.this.orderVO = orderVO;
                            view.showOrderDetail(orderVO);
                        },
                        throwable -> {
                            // Only the generic BasePresenter error display runs here, with the
                            // network-error string; the single-argument handleError is not called,
                            // so a failed load does not retry itself.
                            handleError(throwable, R.string.network_error, view, userRepository);
                        }));
    }

    @Override
    public void handleError(Throwable e) {
        // Only a RequestError whose message is exactly "订单状态错误" triggers a reload; any other
        // error, including null, is ignored.
        if (e != null && e instanceof RequestError && "订单状态错误".equals(((RequestError) e).getMsg())) {
            loadDetail(true);
        }
    }

    @Override
    public OrderVO getOrder() {
        return orderVO;
    }

    @Override
    public String getPassengerPhone() {
        // Returns an empty string rather than null before any order is known.
        if (orderVO == null) return "";
        return orderVO.getPassengerPhone();
    }

    // 保存显示了隐私弹窗的订单ID
    @Override
    public boolean saveShowAnonymous() {
        // Returns true at most once per order ID. With orderId "A" and isVrPhoneNum 1, the first
        // call stores "A" and returns true; a second call finds "A" stored and returns false. Only
        // one ID is kept, so a later order "B" overwrites it, and returning to "A" shows the
        // notice again.
        if (orderVO.isVrPhoneNum == 1 && orderId != null && !orderId.equals(userRepository.getSP().getString("KEY_SHOW_ANONYMOUS_ORDER"))) {
            userRepository.getSP().putString("KEY_SHOW_ANONYMOUS_ORDER", orderId);
            return true;
        }
        return false;
    }

    /**
     * 接乘客
     */
    @Override
    public void requestPickUp() {
        // The loading indicator opens on subscribe and closes after either success or failure.
        subscriptions.add(
                orderRepository
                        .reqPickUpPas(orderId)
                        .map(OrderVO::createFrom)
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> view.showLoadingNow(true))
                        .doAfterTerminate(() -> view.dismissLoading())
                        .subscribe(
                                orderVO -> {
                                    // Dispatch completion is recorded only after the pickup
                                    // succeeds; the view gets the order returned by this call,
                                    // while the stored orderVO is left unchanged.
                                    dispatchRepository.dispatchComplete(orderId);
                                    view.showOrder(orderId, orderVO);
                                },
                                throwable -> {
                                    view.restoreButtons();   // 失败恢复按钮
                                    handleError(throwable, R.string.network_error, view, userRepository);
                                    // After the generic error display, an order-status error also
                                    // triggers a fresh detail load.
                                    handleError(throwable);
                                })
        );
    }

    /**
     * 订单状态操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent orderEvent) {
        // Ignores pushes with no data, pushes whose data is not a SocketPushContent, and pushes
        // for other orders.
        if (orderEvent.data == null) return;
        if (orderEvent.data instanceof SocketPushContent) {
            if (!((SocketPushContent) orderEvent.data).data.orderId.equals(orderId))
                return;
            switch (orderEvent.code) {
                case 20203:
                    // Reloads only while the presenter is resumed.
                    if (isResumed) loadDetail(true);
                    break;
                case 20205:
                    // 改派给其他司机的提示
                    view.showNotice(orderVO.getDistributeToOtherNotice());
                    break;
            }
        }
    }

}
