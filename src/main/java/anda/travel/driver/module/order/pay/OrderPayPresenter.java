/*
 * Holds the order's uuid and price, which setOrder must set before any payment, and the chosen pay
 * type. Each request is added to subscriptions. loadPayTypes shows the locally stored list first,
 * if it has items, and then the server's list. payWithType routes by the type text. Balance checks
 * the user's balance against the price and only then pays. WeChat and every other type request pay
 * data from the server and pass it to the matching SDK helper. Every request sends its errors to
 * handleError with the network error text.
 */
package anda.travel.driver.module.order.pay;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.pay.AlipayUtils;
import anda.travel.driver.module.pay.WxPayUtils;
import anda.travel.utils.RxUtil;
import anda.travel.utils.TypeUtil;

import javax.inject.Inject;

/**
 * Pays an order for the passenger: the pay types come from the server (cached locally); the
 * balance pays at once (after a check that it covers the price), WeChat and Alipay go through
 * their SDKs, whose result comes back later (PayEvent).
 */
public class OrderPayPresenter extends BasePresenter implements OrderPayContract.Presenter {

    private final OrderPayContract.View view;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;

    private String orderUuid;
    private double price;
    private String payType;

    @Inject
    public OrderPayPresenter(OrderPayContract.View view, OrderRepository orderRepository,
                             UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    public void setOrder(String orderUuid, double price) {
        this.orderUuid = orderUuid;
        this.price = price;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // The firstSubscribe flag limits loading to the first subscribe, so coming back to the
        // screen does not fetch the pay types again.
        if (firstSubscribe) loadPayTypes();
    }

    @Override
    public void loadPayTypes() {
        // The cached list is shown only when it has items, so an empty or missing cache leaves the
        // list untouched until the server answers.
        if (userRepository.getLocalPayTypeList() != null && !userRepository.getLocalPayTypeList().isEmpty()) {
            view.showPayTypes(userRepository.getLocalPayTypeList());
        }
        // The server list is fetched even after a cached one was shown, and its answer replaces
        // the rows.
        subscriptions.add(userRepository.getPayTypeList()
                .compose(RxUtil.applySchedulers())
                .subscribe(view::showPayTypes, e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    @Override
    public void pay() {
        // pay uses the type stored by setPayType. If none was set, the user sees the message
        // asking them to choose a type.
        payWithType(payType);
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public boolean getIsDependDriver() {
        return userRepository.getIsDependDriver();
    }

    @Override
    public void payWithType(String payType) {
        this.payType = payType;
        // The null check comes first because every later branch calls methods on payType.
        if (payType == null) {
            view.showMessage("请选择支付方式");
        } else if (isBalance(payType)) {
            checkBalance();
        } else if (payType.contains("微信") || payType.equalsIgnoreCase("wechat") || payType.equalsIgnoreCase("wx")) {
            // WeChat gets the price as text, so 25.0 is sent as "25.0". Alipay gets only the uuid.
            subscriptions.add(orderRepository.payByWechat(orderUuid, String.valueOf(price))
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(view::showLoading)
                    .doAfterTerminate(view::hideLoading)
                    .subscribe(info -> {
                        view.showWxpayInfo(info);
                        WxPayUtils.getInstance(view.getContext()).pay(info);
                    }, e -> handleError(e, R.string.network_error, view, userRepository)));
        } else {
            subscriptions.add(orderRepository.payByAlipay(orderUuid)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(view::showLoading)
                    .doAfterTerminate(view::hideLoading)
                    .subscribe(orderInfo -> AlipayUtils.getInstance().pay(view.getContext(), orderInfo),
                            e -> handleError(e, R.string.network_error, view, userRepository)));
        }
    }

    /** The driver's balance must cover the price; then the order is paid from it. */
    @Override
    public void checkBalance() {
        subscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(view::hideLoading)
                .subscribe(driver -> {
                    // A null user passes null to TypeUtil.getDouble, which decides the number that
                    // is compared.
                    double balance = TypeUtil.getDouble(driver == null ? null : driver.balance);
                    view.showBalance(balance);
                    // An equal balance is enough. A balance of 30.00 pays a price of 30.00, while
                    // 29.99 shows the insufficient-balance message and stops.
                    if (balance < price) {
                        view.showMessage("余额不足");
                        return;
                    }
                    // The balance payment is a second request, made only after the user info has
                    // answered and the check has passed.
                    payByBalance();
                }, e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    private void payByBalance() {
        subscriptions.add(orderRepository.payByBalance(orderUuid)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(view::showLoading)
                .doAfterTerminate(view::hideLoading)
                .subscribe(s -> view.showMessage("支付成功"),
                        e -> handleError(e, R.string.network_error, view, userRepository)));
    }

    private static boolean isBalance(String payType) {
        // Matches the balance characters anywhere in the text, or the word balance in any case.
        return payType.contains("余额") || payType.equalsIgnoreCase("balance");
    }
}
