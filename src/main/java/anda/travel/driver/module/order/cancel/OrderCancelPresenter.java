/*
 * Drives the cancel screen through two repositories. subscribe loads the reasons from the user
 * repository and sends them to showReasons. cancel sends the stored uuid with the reason's id and
 * tag name to the order repository. Both requests go through RxUtil.applySchedulers and are added
 * to the inherited subscriptions. Both send errors to handleError with the network-error string.
 */
package anda.travel.driver.module.order.cancel;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.CancelReasonEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads the driver's cancel reasons and cancels the order with the chosen one.
 */
public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {

    private final UserRepository userRepository;
    private final OrderCancelContract.View view;
    private final OrderRepository orderRepository;
    /**
     * Set by setOrderUuid; cancel reads it at request time, not when the presenter is built.
     */
    private String orderUuid;

    @Inject
    public OrderCancelPresenter(UserRepository userRepository, OrderCancelContract.View view,
                                OrderRepository orderRepository) {
        this.userRepository = userRepository;
        this.view = view;
        this.orderRepository = orderRepository;
    }

    @Override
    public void subscribe() {
        // The base subscribe runs first, before the reasons request is added to subscriptions.
        super.subscribe();
        subscriptions.add(userRepository.reqCancelMsg()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showReasons, e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    @Override
    public void cancel(CancelReasonEntity reason) {
        subscriptions.add(orderRepository.reqCancelOrder(orderUuid, reason.id, reason.tagName)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(view::dismissLoading)
                .subscribe(s -> view.cancelSuccess(), e -> handleError(e, R.string.network_error, view, userRepository)));
    }
}
