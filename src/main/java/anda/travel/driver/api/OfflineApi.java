/*
 * Declares a Retrofit call that POSTs to the open-city endpoint with the urlname:lycx header and
 * emits the parsed list of OpenCityEntity items.
 */
package anda.travel.driver.api;

import anda.travel.driver.data.entity.OpenCityEntity;

import java.util.List;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface OfflineApi {
    /**
     * 城市列表
     *
     * @return entity
     */
    @POST("lycxwyc/app/common/getOpenCityList")
    @Headers("urlname:lycx")
    Observable<List<OpenCityEntity>> getOpenCityList();

}
