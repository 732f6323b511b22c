/*
 * Defines the contract between the ongoing-order screen's presenter and its view. The Presenter
 * receives navigation input such as location, navi position and remaining distance. It starts,
 * pauses and stops tracking, saves and restores state through a Bundle, and exposes the order,
 * cost, passenger phone and destination. The View renders orders, distance, fee, cost text,
 * progress, loading, empty and retry states, and dialogs. The View also exposes isViewActive and
 * an Android Context to the presenter side.
 */
package anda.travel.driver.module.order.ongoing;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.module.vo.OrderVO;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

public interface OrderOngoingContract {

    interface Presenter extends IBasePresenter {
        void beginOrder();

        void startTracking();

        void stopTracking();

        void pauseTracking();

        boolean isOrderStarted();

        boolean isOngoing();

        String getPassengerPhone();

        AddressVO getDestinationAddress();

        void onFinish();

        boolean isNavigating();

        void onLocationChanged(AMapNaviLocation location);

        void onNaviPosition(NaviLatLng naviLatLng);

        void onDistanceChanged(double remaindDis);

        void startNavi();

        /**
         * Progress arrives here as Long values, but View.showProgress takes Integer arguments, so
         * any code passing values between them must convert them.
         */
        void updateProgress(Long finishSecond, Long totalSecond);

        void handleError(Throwable finishError);

        /**
         * onSaveInstanceState writes into a Bundle, and restoreState takes the same kind of Bundle
         * back.
         */
        void onSaveInstanceState(Bundle outState);

        void restoreState(Bundle saveInstanceState);

        void setOrderStatus(String orderStatus);

        String getStatusText();

        LatLng getCurrentLatLng();

        void dial();

        String getOrderId();

        OrderCostEntity getCost();

        OrderVO getOrder();

        void setRouteShown(boolean b);

        void setNaviVisible(boolean b);
    }

    interface View extends IBaseView<Presenter> {

        void showOrder(OrderVO orderVO);

        void showMessage(String s);

        void showOrderCompleted(OrderVO orderVO);

        void showEmpty();

        void showRetry();

        void showLoading();

        void hideLoading();

        void showDestination(AddressVO addressEntity);

        void showDistance(double distance);

        void showFee(double fee);

        void refreshMap();

        void showOrderInfo(String status, OrderVO orderVO);

        void showOrderDetails(OrderVO order);

        void showProgress(Integer integer, Integer integer1);

        void showCancelDialog(OrderVO orderVO);

        void dismissDialog();

        boolean isViewActive();

        void hideCostPanel();

        void showNaviView();

        Context getContext();

        void showCostText(SpannableStringBuilder builder);
    }
}
