package anda.travel.driver.module.order.detail;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.driver.module.vo.PassengerVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * The order detail: holds the order and its uuid, loads it from the server, sets off to the
 * passenger (then the trip screen opens), confirms a cash payment and reminds the passenger to pay.
 * The two detail views call some members under two names (getOrder/getOrderVO, setOrder/setOrderVO,
 * refresh/refreshOrder, confirmPayType/confirmPay, remindPassenger/remindPay,
 * getOrderCost/getPriceDetailMode, getCarType/getPriceDetailSource): each pair is one member.
 */
public class OrderDetailPresenter extends BasePresenter implements OrderDetailContract.Presenter {

    private final OrderDetailContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    private String orderUuid;
    private OrderVO order;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View view, OrderRepository orderRepository,
                                UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void onCreate() {
    }

    public void onDestroy() {
        unsubscribe();
    }

    /** Shows the order handed in, then the server's current one. */
    @Override
    public void subscribe() {
        super.subscribe();
        if (order != null) view.showOrder(order);
        refresh();
    }

    @Override
    public void refresh() {
        if (orderUuid == null) return;
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> {
                    order = vo;
                    view.showOrder(vo);
                }, e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    public void refreshOrder() {
        refresh();
    }

    /** Sets off to the passenger: the order moves on and the trip screen opens. */
    @Override
    public void startOrder() {
        subscriptions.add(orderRepository.reqDepart(orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(view::dismissLoading)
                .subscribe(vo -> {
                    order = vo;
                    view.onOrderBegin(orderUuid, vo);
                }, e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    /** The passenger paid in cash: the driver confirms the money was received. */
    @Override
    public void confirmPayType(int payType) {
        subscriptions.add(orderRepository.completeOrder(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(view::dismissLoading)
                .subscribe(s -> refresh(), e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    public void confirmPay(int payType) {
        confirmPayType(payType);
    }

    @Override
    public void remindPassenger() {
        subscriptions.add(orderRepository.rushFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> view.showToast("已提醒乘客支付"),
                        e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    public void remindPay() {
        remindPassenger();
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public String getPassengerPhone() {
        return order == null ? null : order.getPassengerPhone();
    }

    @Override
    public OrderVO getOrder() {
        return order;
    }

    public OrderVO getOrderVO() {
        return order;
    }

    @Override
    public void setOrder(OrderVO order) {
        this.order = order;
    }

    public void setOrderVO(OrderVO order) {
        setOrder(order);
    }

    /** The business (car type) the fare rules belong to. */
    @Override
    public String getCarType() {
        return order == null ? null : order.getBusiUuid();
    }

    public String getPriceDetailSource() {
        return getCarType();
    }

    @Override
    public OrderCostEntity getOrderCost() {
        if (order == null) return new OrderCostEntity();
        return new OrderCostEntity(order.orderCostItemBean, order.drvTotalFare);
    }

    public OrderCostEntity getPriceDetailMode() {
        return getOrderCost();
    }

    @Override
    public PassengerVO getPassenger() {
        return order == null ? null : order.passenger;
    }

    @Override
    public void onError(Throwable e, Integer status) {
        handleError(e, R.string.network_error, view, userRepository);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) view.showLoadingNow(true);
        else view.dismissLoading();
    }
}
