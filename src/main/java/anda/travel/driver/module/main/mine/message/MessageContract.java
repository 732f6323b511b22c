/*
 * Defines the two sides of the message screen. The view side holds the methods the presenter calls
 * to show, append, clear and open items, and the presenter side holds the methods the view drives.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.module.vo.OrderVO;

import java.util.List;

public interface MessageContract {

    interface View extends IBaseView<Presenter> {
        void stopRefreshing();

        void onLoadComplete();

        void onMessagesDeleted();

        void onMessageClick(AndaMessageEntity item);

        void appendMessages(List<AndaMessageEntity> data);

        void showError(int returnCode, String message);

        void showMessages(List<AndaMessageEntity> data);

        void openOrderDetail(OrderVO orderVO);
    }

    /**
     * Holds only deletion, loading a numbered page, and order lookup. refresh and loadNextPage
     * exist on MessagePresenter alone.
     */
    interface Presenter extends IBasePresenter {
        void deleteAllMessages();

        /**
         * Page 0 or lower replaces the list, and higher pages append to it.
         */
        void loadMessages(int page);

        void reqOrderDetail(String orderUuid);
    }
}
