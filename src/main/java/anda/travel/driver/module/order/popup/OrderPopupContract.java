/*
 * Defines the two halves of the order popup. The presenter accepts an order id, a price,
 * visibility and cancelable settings. It answers queries for status, location, running and paid
 * state, and handles showing the popup, cancelling the order and pay clicks. The view renders
 * status, order details, errors, countdowns, messages and loading state, and can dismiss or clear
 * itself. Each side is meant to be driven only through these methods.
 */
package anda.travel.driver.module.order.popup;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public interface OrderPopupContract {

    interface View extends IBaseView<Presenter> {

        void update();

        void showError(int orderStatus, String orderId, boolean isRunning);

        void showStatus(int orderStatus, boolean isPlaying, boolean isCancelable);

        void showOrder(OrderVO orderInfo, LatLng driverLocation);

        void showOrderDetail(String orderStatus, OrderVO orderInfo, boolean isRunning);

        void showCountdown(int countdown);

        void setLoading(boolean isLoading);

        void showMessage(int countdown, String message);

        Context getContext();

        void dismiss();

        void clear();

        void hideLoading();

    }

    interface Presenter extends IBasePresenter {

        void setOrderId(String orderId);

        String getOrderId();

        void setPrice(String price);

        void setVisible(boolean isVisible);

        void setCancelable(boolean isCancelable);

        boolean isRunning();

        boolean isPaid();

        int getOrderStatus();

        LatLng getLocation();

        void showPopup();

        void cancelOrder();

        void onPayClicked();
    }
}
