/*
 * Retrofit interface for carpool route data. findOriginInfo lists departure stations. findDestInfo
 * sends the origin city and originBuscircle as a form-encoded POST and lists the destinations and
 * drop-off points for that origin. Both return Observables that send the request on subscription.
 */
package anda.travel.driver.api;

import anda.travel.driver.data.entity.CarpoolEndEntity;
import anda.travel.driver.data.entity.CarpoolStartEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CarpoolOrderApiNew {
    /**
     * 获取发车站点列表
     *
     * @return 发车站点
     */
    @POST("token/route/findOriginInfo.yueyue")
    Observable<List<CarpoolStartEntity>> findOriginInfo();

    /**
     * 获取目的地，下车点列表
     *
     * @return 目的地
     */
    @FormUrlEncoded
    @POST("token/route/findDestInfo.yueyue")
    Observable<List<CarpoolEndEntity>> findDestInfo(@Field("originCity") String originCity,
                                                    @Field("originBuscircle") String originBuscircle);
}
