/*
 * Drives the order complaint screen by pairing repository calls with view updates. setOrderId
 * should come before subscribe, because every subscribe checks the order's complaint status and
 * both the status check and the submit call send orderId. Reasons are fetched from the network
 * only on the first subscribe. Each request is added to subscriptions and sends its errors to
 * handleError with the network error string.
 */
package anda.travel.driver.module.order.complain;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.ComplainEntity;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.utils.RxUtil;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import javax.inject.Inject;

public class OrderComplainPresenter extends BasePresenter implements OrderComplainContract.Presenter {

    OrderComplainContract.View view;
    UserRepository userRepository;
    OrderRepository orderRepository;

    String orderId;

    @Inject
    public OrderComplainPresenter(OrderComplainContract.View view, OrderRepository orderRepository,
                           UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        checkComplainStatus();
        // firstSubscribe comes from BasePresenter, so the reasons are fetched once while the
        // status is checked again on every subscribe.
        if (firstSubscribe) {
            reqComplainMsg();
        }
    }

    /**
     * Shows the reason list stored in the user repository, but only if it holds at least one item,
     * so an empty or null cache leaves the view unchanged.
     */
    public void loadCachedComplainMsgList() {
        List<ComplainEntity> list = userRepository.getComplainMsgList();
        if (list != null && (!list.isEmpty())) {
            view.showComplainMsgList(list);
        }
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }


    @Override
    public void submitComplain(String complainContent) {

        // Empty or null content stops here before any request and shows a toast asking the user to
        // choose a complaint reason.
        if (TextUtils.isEmpty(complainContent)) {
            view.showToast("请选择投诉原因");
            return;
        }

        // The view gets orderId and the same content that was submitted, with nothing read from
        // the response. The loading indicator is dismissed after success or error.
        subscriptions.add(orderRepository.reqComplainOrder(orderId, complainContent, "", "2")
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(response -> view.showComplainSubmitted(orderId, complainContent), throwable -> handleError(throwable, R.string.network_error, view, userRepository)));
    }

    /**
     * 获取投诉消息列表
     */
    @Override
    public void reqComplainMsg() {
        subscriptions.add(userRepository.reqComplainMsg()
                .compose(RxUtil.applySchedulers())
                .subscribe(list -> view.showComplainMsgList(list)
                        , throwable -> handleError(throwable, R.string.network_error, view, userRepository)));
    }

    @Override
    public void checkComplainStatus() {
        subscriptions.add(orderRepository.isComplain(orderId)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(entity -> {

                    // A null entity leaves the view unchanged.
                    if (entity == null) return;

                    int status = TypeUtil.getInt(entity.status);
                    Log.e("TAG", "reqComplainStatus: 当前的投诉状态是======" + status);

                    // Statuses 1, 2 and 3 show the existing complaint. The last argument is true
                    // for 1 and 2 and false for 3. Any other status, such as 0, shows nothing.
                    if (status == 1 || status == 2 || status == 3) {
                        view.showComplainStatus(orderId, TypeUtil.getString(entity.contents),
                                TypeUtil.getString(entity.result), status != 3);
                    }
                },throwable -> handleError(throwable, R.string.network_error, view, userRepository)));
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

}
