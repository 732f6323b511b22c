/*
 * Fetches fare data for one order and pushes it to the view. Each of the three loads asks
 * OrderRepository for a stream keyed by the stored order uuid, applies RxUtil's schedulers, and
 * sends the result to view.showCost. Any error goes to the inherited handleError with the network
 * error string. Each subscription is added to the inherited subscriptions collection, and all
 * three methods share the same showCost target, so whichever result arrives last is the one shown.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class PriceDetailPresenter extends BasePresenter implements PriceDetailContract.Presenter {

    String orderUuid;
    PriceDetailContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;

    @Inject
    public PriceDetailPresenter(PriceDetailContract.View view,
                                OrderRepository orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void setOrderUuid(String uuid) {
        // Must be called before any load; otherwise the repository is queried with a null uuid.
        orderUuid = uuid;
    }

    @Override
    public String getOrderUuid() {
        return orderUuid;
    }

    @Override
    public void loadOrderFare() {
        // Reads the uuid through getOrderUuid(); the other loads read the field directly, which
        // gives the same value.
        subscriptions.add(orderRepository.orderFare(getOrderUuid())
                .compose(RxUtil.applySchedulers())
                .subscribe(fareEntity -> view.showCost(fareEntity), throwable ->
                        handleError(throwable, R.string.network_error, view, userRepository)));

    }

    @Override
    public void loadRealtimeFare() {
        subscriptions.add(orderRepository.getRealtimeFare(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(fareEntity -> view.showCost(fareEntity), throwable ->
                        handleError(throwable, R.string.network_error, view, userRepository)));
    }

    @Override
    public void loadItems() {
        // The detail screen calls this load; its result replaces both the total and the list in
        // the view.
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(fareData -> view.showCost(fareData), throwable ->
                        handleError(throwable, R.string.network_error, view, userRepository)));

    }
}
