/*
 * Loads paged order summaries and single order details for the order list view. subscribe starts
 * with page 1, and loadNextPage asks for currentPage + 1. currentPage moves only when a page
 * arrives, so a failed request leaves it unchanged and the next call asks for the same page again.
 * Each request's subscription is added to subscriptions.
 */
package anda.travel.driver.module.order.list;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.OrderSummaryVO;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {
    OrderListContract.View view;
    OrderRepository orderRepository;
    UserRepository userRepository;
    /**
     * Starts at 1 and is written only in the success handler of reqOrderList.
     */
    int currentPage = 1;

    @Inject
    public OrderListPresenter(OrderListContract.View view, OrderRepository
            orderRepository, UserRepository userRepository) {
        this.view = view;
        this.orderRepository = orderRepository;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadFirstPage();
    }

    public void loadNextPage() {
        reqOrderList(currentPage + 1);
    }

    public void loadFirstPage() {
        reqOrderList(1);
    }

    @Override
    public void reqOrderDetail(String orderId) {
        // A loading indicator is shown on subscribe and dismissed once the request ends, whether
        // it succeeded or failed; errors go to handleError with the network_error string.
        subscriptions.add(orderRepository.reqOrderDetail(orderId, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(() -> view.dismissLoading())
                .subscribe(result -> view.showOrderDetail(result), e -> {
                    handleError(e, R.string.network_error, view, userRepository);
                }));
    }

    @Override
    public void reqOrderList(int page) {
        // Summaries are flattened, mapped one by one and collected back into one list, so the view
        // gets a whole page at once; an empty page arrives as an empty list.
        subscriptions.add(orderRepository.reqOrderList(page)
                .flatMapIterable(list -> list)
                .map(OrderSummaryVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> {
                    // Runs after success or error alike: page 1 or lower ends the full-screen
                    // loading state, and later pages end the load-more state.
                    if (page <= 1) {
                        view.hideLoading();
                    } else {
                        view.onLoadComplete();
                    }
                })
                .subscribe(result -> {
                    // For example, loadNextPage from currentPage 2 requests page 3, appends the
                    // result on success and sets currentPage to 3. Page 1 replaces the whole list
                    // instead.
                    currentPage = page;
                    if (page <= 1) view.showOrderList(result);
                    else view.appendOrderList(result);
                }, e -> {
                    view.showToast("获取订单列表错误==" + e.toString());
                }));
    }
}
