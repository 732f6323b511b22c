/*
 * Defines both sides of the dispatch screen's presenter/view pair. The presenter takes navigation
 * location and guidance updates and answers queries about current position and navigation state.
 * The view renders the order, distance and time, loading state, and navigation visibility.
 */
package anda.travel.driver.module.dispatch;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.DispatchVO;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

public interface DispatchContract {
    interface Presenter extends IBasePresenter {

        /**
         * 更新定位信息
         */
        void updateLocation(AMapNaviLocation location);

        /**
         * 更新导航信息
         */
        void updateNaviInfo(NaviInfo naviInfo);

        /**
         * 获取当前的位置
         */
        LatLng getLatLng();

        boolean isNavigating();

        /**
         * 结束导航
         */
        void stop();
    }

    interface View extends IBaseView<Presenter> {
        /**
         * Receives the dispatch order the screen is built around.
         */
        void showOrder(DispatchVO dispatchVO);

        /**
         * 显示距离和时间
         */
        void showDistanceAndTime(Integer distance, Integer time);

        void hideDialog();

        Context getContext();

        void hideNavigation();

        void setNavigationVisible(boolean flag);

        void showLoading();

        void hideLoading();
    }
}
