/*
 * Interfaces tying the main screen's home page to its presenter. The presenter pushes figures, the
 * order under way, the dispatch destination, upgrade info, the network state and the unread
 * messages into View. The view asks the presenter for order details and the dispatch, and forwards
 * reads of messages through Presenter. HomeFragment implements View and calls subscribe,
 * unsubscribe, reqOrderDetail, getDispatch and getUpgradeInfo.
 */
package anda.travel.driver.module.main.home;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.data.entity.UpgradeEntity;
import anda.travel.driver.module.vo.DispatchVO;
import anda.travel.driver.module.vo.HomePageVO;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;

import java.util.List;

/**
 * Contract between the home page of the main screen and its presenter: the day's figures, the
 * order under way, dispatch, unread messages.
 */
public interface HomeContract {
    interface View extends IBaseView<Presenter> {
        void setDependDriver(boolean isDepend);

        void showLoadingView(boolean cancelable);

        void hideLoadingView();

        void openOrderDetail(OrderVO vo);

        Context getContext();

        void showPendingOrder(String orderUuid);

        /**
         * Pending, ongoing and unpaid orders all land in the same current-order line, and
         * HomeFragment keeps only the last uuid.
         */
        void showOngoingOrder(String orderUuid);

        void showUnpaidOrder(String orderUuid);

        void onWorkInfoFinished();

        void showWorkInfo(HomePageVO vo);

        void showDispatchDestination(String destAddress, Integer distance);

        void showOfflineMapRemind(String city);

        void showUpgradeInfo(UpgradeEntity entity);

        void clearAllMessage();

        /**
         * true shows the network tip and false hides it.
         */
        void setNetworkState(boolean isBad);

        void showDispatchRefreshTip(String tip);

        void onMessageRead(AndaMessageEntity entity);

        /**
         * Replaces the whole unread list. HomeFragment treats a null list as empty.
         */
        void showUnreadMessages(List<AndaMessageEntity> list);
    }

    interface Presenter extends IBasePresenter {
        void loadOrderDetail(String orderId, AndaMessageEntity messageEntity);

        void sendRecording();

        void reqOrderDetail(String orderId);

        void reqHomeStatus();

        void reqWorkInfo();

        void reqLogSwitch();

        void checkOfflineMap();

        void remindLater();

        void dismissRemind();

        /**
         * HomeFragment passes the app's version name here.
         */
        void getUpgradeInfo(String versionNo);

        /**
         * HomeFragment passes this result straight to DispatchActivity when the dispatch line is
         * tapped.
         */
        DispatchVO getDispatch();

        void completeDispatch(String dispatchId);

        void readMessage(AndaMessageEntity entity);

        void reqUnreadMessages();
    }
}
