/*
 * Loads messages page by page, deletes them all, and fetches order details for the message screen,
 * handing every result or error back to the view. Page loads are tracked in pageLoads, while order
 * lookups go into the inherited subscriptions, so clearing pageLoads on destroy leaves order
 * lookups alone. currentPage ties refresh and loadNextPage together by recording the last page
 * that loaded successfully.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.message.MessageRepository;
import anda.travel.driver.data.order.OrderRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.MessageEvent;
import anda.travel.driver.module.vo.OrderVO;
import anda.travel.network.RequestError;
import anda.travel.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {
    /**
     * Rows per request, passed to the repository together with the page number.
     */
    private static final int PAGE_SIZE = 10;
    MessageContract.View view;
    UserRepository userRepository;
    MessageRepository messageRepository;
    OrderRepository orderRepository;
    /**
     * Last page that loaded successfully, starting at 0. Only a successful load changes it, so a
     * failed load-more asks for the same page again. For example, with pages 0 and 1 loaded it
     * stays 1, and the retry requests page 2 once more.
     */
    int currentPage = 0;
    /**
     * Page loads in flight; dropped when the screen is destroyed, not when it stops.
     */
    private final CompositeSubscription pageLoads = new CompositeSubscription();

    @Inject
    public MessagePresenter(MessageContract.View view, UserRepository userRepository,
                            MessageRepository messageRepository,
                            OrderRepository orderRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.messageRepository = messageRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void deleteAllMessages() {
        // The deleted count is ignored. On success the view's list is cleared and a MessageEvent
        // is posted on the default EventBus.
        messageRepository.deleteAllMessage()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingNow(true))
                .doAfterTerminate(view::dismissLoading)
                .subscribe(count -> {
                    view.onMessagesDeleted();
                    EventBus.getDefault().post(new MessageEvent(2));
                }, throwable -> {
                    // Server-side request errors show their own return code and message. Any other
                    // failure goes to handleError with the network_error text.
                    if (throwable instanceof RequestError) {
                        RequestError e = (RequestError) throwable;
                        view.showError(e.getReturnCode(), e.getMessage());
                        return;
                    }
                    handleError(throwable, R.string.network_error, view, userRepository);
                });
    }

    public void loadNextPage() {
        loadMessages(currentPage + 1);
    }

    public void refresh() {
        loadMessages(0);
    }

    @Override
    public void loadMessages(int page) {
        pageLoads.add(messageRepository.getAllMessageByPage(page, PAGE_SIZE)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> {
                    // Runs on success and on error alike, so the matching spinner stops even when
                    // the request fails. Page 0 ends the pull-to-refresh, and later pages end
                    // load-more.
                    if (page <= 0) view.stopRefreshing();
                    else view.onLoadComplete();
                })
                .subscribe(data -> {
                    // Updated before the list changes, so the next loadNextPage requests this page
                    // plus one.
                    currentPage = page;
                    // 成功
                    if (page <= 0) view.showMessages(data);
                    else view.appendMessages(data);
                }, throwable -> {
                    // 网络异常
                    handleError(throwable, R.string.network_error, view, userRepository);
                }));
    }

    /**
     * Drops a page load still in flight, whose callbacks would reach the unbound views.
     */
    public void onDestroy() {
        pageLoads.clear();
    }

    @Override
    public void reqOrderDetail(String orderUuid) {
        // Kept in the inherited subscriptions rather than pageLoads, so onDestroy does not drop an
        // order lookup.
        subscriptions.add(orderRepository.reqOrderDetail(orderUuid, true)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingDelayed(true))
                .doAfterTerminate(view::dismissLoading)
                .subscribe(orderVO ->
                {
                    view.openOrderDetail(orderVO);
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                })
        );
    }
}
