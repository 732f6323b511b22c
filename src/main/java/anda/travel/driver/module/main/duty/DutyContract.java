/*
 * Interfaces tying the main screen's duty bar to its presenter. The presenter drives the on-duty
 * and off-duty states, the loading view, error toasts, the forced off-duty notice and new orders
 * through View. The view forwards user actions and incoming orders back through Presenter.
 * DutyFragment implements View and calls handleOrderDetail for each new order it accepts.
 */
package anda.travel.driver.module.main.duty;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.entity.OrderListenerEntity;
import anda.travel.driver.ly_driver.bean.NewOrderSocketBean;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;

import java.util.HashMap;

/**
 * Contract between the duty bar of the main screen and its presenter (going on and off duty, and
 * the new orders that reach a driver on duty).
 */
public interface DutyContract {
    interface View extends IBaseView<Presenter> {
        Context getContext();

        void showLoadingView(boolean cancelable);

        void hideLoadingView();

        void showOnDuty();

        void showOffDuty();

        void showOnDutyFailed(String msg);

        void showForcedOffDuty(String msg);

        void showNetworkTip(boolean show);

        void handleNewOrder(NewOrderSocketBean bean);

        void toast(String msg);

        void showOrder(String orderUuid, OrderVO vo);

        /**
         * DutyFragment answers this with isResumed, so it is true only while the fragment is in
         * the foreground.
         */
        boolean isReceivablePage();
    }

    interface Presenter extends IBasePresenter {
        void onDetach();

        void onResume();

        DriverEntity getUserInfo();

        OrderListenerEntity getListenerSetting();

        void reqNewOrder();

        /**
         * DutyFragment passes the pushed order's id as a string, false for both flags, and the
         * push's loops and loopCnt, which may be null.
         */
        void handleOrderDetail(String orderUuid, boolean distribute, boolean redistribute, Integer loops,
                Integer loopCnt);

        void goOnDuty();

        void goOffDuty();

        void goOnDutyNotify();

        void handleForcedOffDuty(String event);

        void refuseOrder(HashMap<String, String> data);

        /**
         * isReconnection tells the presenter whether the status request follows a reconnection.
         */
        void reqDutyStatus(boolean isReconnection);
    }
}
