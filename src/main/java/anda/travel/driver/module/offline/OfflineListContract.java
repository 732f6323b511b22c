/*
 * Pairs the open-city list screen with its presenter. The presenter loads the cities and filters
 * them by keyword, then pushes either the full list or the search results to the view. After a
 * download starts, it asks the view to post a refresh event, and it uses the view's Context to
 * look up the device location.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.data.entity.OpenCityEntity;

import android.content.Context;

import java.util.List;

public interface OfflineListContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 通知刷新离线地图列表
         */
        void postRefresh();

        void showSearchResult(List<OpenCityEntity> data);

        /**
         * 获取 Context
         */
        Context getContext();

        void showOpenCities(List<OpenCityEntity> data);

    }

    interface Presenter extends IBasePresenter {

        /**
         * 加载开通城市列表
         */
        void loadOpenCities();

        /**
         * 下载城市
         */
        void downloadCity(OpenCityEntity capital);

        void search(String s);

        void cancelSearch();
    }
}
