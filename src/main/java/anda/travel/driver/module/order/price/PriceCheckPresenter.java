/*
 * Holds the order uuid and OrderVO given by the activity and feeds the fare check screen. Each
 * subscribe redraws the header and passenger, but fare lines load on the first subscribe only, or
 * again through loadCost. calculatePrice posts the driver's fees and, on success, replaces the
 * held order with the one returned. Failures go through handleError with the network error text; a
 * failed confirmation also calls showError on the view.
 */
package anda.travel.driver.module.order.price;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.analyze.AnalyzeRepository;
import anda.travel.driver.data.duty.DutyRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.utils.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The fare check after the trip: the fare lines of the order, then the driver adds highway, bridge
 * and parking fees and confirms the fare (calculatePrice); the order then awaits payment.
 */
public class PriceCheckPresenter extends BasePresenter implements PriceCheckContract.Presenter {

    private final PriceCheckContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    private final AnalyzeRepository analyzeRepository;
    private final DutyRepository dutyRepository;

    /**
     * Set by setOrder before the first subscribe; every request here uses it.
     */
    private String orderUuid;
    private OrderVO order;
    private String rule;

    @Inject
    public PriceCheckPresenter(PriceCheckContract.View view, OrderRepository orderRepository,
                               UserRepository userRepository, AnalyzeRepository analyzeRepository,
                               DutyRepository dutyRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
        this.analyzeRepository = analyzeRepository;
        this.dutyRepository = dutyRepository;
    }

    public void setOrder(String orderUuid, OrderVO order) {
        this.orderUuid = orderUuid;
        this.order = order;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Without an order, the header and passenger are not drawn.
        if (order != null) {
            view.showOrderInfo(order);
            view.showPassenger(order.passenger);
        }
        // firstSubscribe keeps later resumes from reloading the fare lines; a reload happens only
        // through loadCost.
        if (firstSubscribe) loadCost();
    }

    @Override
    public void loadCost() {
        // Successful fare items go straight to showCost; a failure only goes through handleError.
        subscriptions.add(orderRepository.reqFareItems(orderUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showCost, e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    /** Confirms the fare with the fees the driver added; the confirmed order comes back. */
    @Override
    public void calculatePrice(int highway, int bridge, int parking) {
        // Fees are sent as decimal strings; for example, highway 10 becomes "10".
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderUuid);
        params.put("highwayFare", String.valueOf(highway));
        params.put("bridgeFare", String.valueOf(bridge));
        params.put("parkingFare", String.valueOf(parking));
        subscriptions.add(orderRepository.confirmFare(params)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(view::dismissLoading)
                .subscribe(vo -> {
                    // Storing the confirmed order means later getOrder and onRuleClick calls see
                    // it.
                    order = vo;
                    view.showPrice(vo);
                }, e -> {
                    handleError(e, R.string.network_error, view, userRepository);
                    // showError receives the order held before the failed attempt.
                    view.showError(order);
                }));
    }

    @Override
    public void onRuleClick() {
        view.showRule(order);
    }

    @Override
    public void selectRule(String item) {
        rule = item;
    }

    /** The passenger is called by the view (the number is the order's). */
    @Override
    public void onPhoneClick() {
    }

    @Override
    public String getTitle() {
        return "确认费用";
    }

    public OrderVO getOrder() {
        return order;
    }
}
