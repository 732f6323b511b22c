package anda.travel.driver.api;

import anda.travel.driver.data.entity.CarpoolHomeEntity;
import anda.travel.driver.data.entity.CarpoolOrderEntity;
import anda.travel.driver.data.entity.CarpoolOrderSummaryEntity;
import anda.travel.driver.data.entity.CityEntity;
import anda.travel.driver.data.entity.GrabOrderEntity;
import anda.travel.driver.data.entity.RouteEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CarpoolOrderApi {

    /**
     * 获取拼车主页信息
     *
     * @return 拼车主页信息
     */
    @POST("token/order/pool/home.yueyue")
    Observable<CarpoolHomeEntity> getHome();

    /**
     * 获取出发城市列表
     *
     * @return 出发城市
     */
    @POST("token/route/findOriginCitys.yueyue")
    Observable<List<CityEntity>> findOriginCitys();

    /**
     * 获取路线列表
     *
     * @param originCity 始发地名称
     * @return 路线列表
     */
    @FormUrlEncoded
    @POST("token/route/route.yueyue")
    Observable<List<RouteEntity>> getRoute(@Field("originCity") String originCity);

    /**
     * 新增预约订单
     *
     * @param routeUuid 路线uuid
     * @param deparTime 发车时间(ms)
     * @param seat      拼车座位
     * @param fare      拼车费用
     * @return 订单信息
     */
    @FormUrlEncoded
    @POST("token/order/pool/addAppotime.yueyue")
    Observable<CarpoolOrderEntity> addAppotime(@Field("routeUuid") String routeUuid,
                                               @Field("deparTime") long deparTime,
                                               @Field("seat") int seat,
                                               @Field("fare") double fare);

    /**
     * 新增实时订单
     *
     * @param routeUuid 路线uuid
     * @param seat      拼车座位
     * @param fare      拼车费用
     * @return 订单信息
     */
    @FormUrlEncoded
    @POST("token/order/pool/addRealtime.yueyue")
    Observable<CarpoolOrderEntity> addRealtime(@Field("routeUuid") String routeUuid,
                                               @Field("seat") int seat,
                                               @Field("fare") double fare);

    /**
     * 根据uuid获取路线
     *
     * @param routeUuid 路线uuid
     * @return 路线信息
     */
    @FormUrlEncoded
    @POST("token/route/findRoute.yueyue")
    Observable<RouteEntity> reRoute(@Field("uuid") String routeUuid);

    /**
     * 更新到达乘客状态
     *
     * @param pasOrderUuid 乘客订单uuid
     */
    @FormUrlEncoded
    @POST("token/route/upArrivePas.yueyue")
    Observable<String> upArrivePas(@Field("pasOrderUuid") String pasOrderUuid);

    /**
     * 已接送，已失约
     *
     * @param pasOrderUuid 乘客订单uuid
     */
    @FormUrlEncoded
    @POST("token/route/upReceivedPas.yueyue")
    Observable<String> upReceivedPas(@Field("pasOrderUuid") String pasOrderUuid);

    /**
     * 开始行程
     *
     * @param dirOrderUuid 司机订单uuid
     */
    @FormUrlEncoded
    @POST("token/route/upTripStart.yueyue")
    Observable<String> upTripStart(@Field("dirOrderUuid") String dirOrderUuid);

    /**
     * 获取司机拼车订单详情
     *
     * @param orderUuid 司机订单uuid
     */
    @FormUrlEncoded
    @Headers("urlname:lycx")
    @POST("lycxwyc/app/order/getOrderInfo")
    Observable<CarpoolOrderEntity> getOrderInfo(@Field("orderId") String orderUuid);

    /**
     * 预留座位
     *
     * @param orderUuid 拼车订单
     * @param seat      座位数
     */
    @FormUrlEncoded
    @POST("token/order/pool/resSeat.yueyue")
    Observable<String> reserveSeat(@Field("orderUuid") String orderUuid,
                                   @Field("resSeat") Integer seat);

    /**
     * 获取司机订单列表
     *
     * @param page 指定页面
     */
    @Headers("urlname:lycx")
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/getOrderList")
    Observable<List<CarpoolOrderSummaryEntity>> getOrderList(@Field("nowPage") int page);

    /**
     * 获取抢单列表
     *
     * @param originCity 始发地名称
     * @param page       指定页面
     * @return 抢单信息列表
     */
    @FormUrlEncoded
    @POST("token/order/pool/grabOrderList.yueyue")
    Observable<List<GrabOrderEntity>> grabOrderList(@Field("originCity") String originCity, @Field("nowPage") int page);

    /**
     * 司机取消顺风车订单
     *
     * @param dirOrderUuid 司机订单uuid
     * @param reason  取消理由
     */
    @FormUrlEncoded
    @POST("token/route/upPoolDriCancel.yueyue")
    Observable<String> cancelPoolOrder(@Field("dirOrderUuid") String dirOrderUuid,@Field("reason") String reason);

}
