/*
 * Declares the driver's order calls as a Retrofit interface in which every method is an HTTP POST
 * whose RxJava Observable emits the parsed response body. Calls that carry data are marked
 * form-encoded and send either named @Field values or every entry of a @FieldMap as form fields.
 * The trip steps grab, depart, arrive, pickup, wait and fare confirmation each post to a
 * lycxwyc/app/driver/order path and emit the resulting OrderEntity, so a caller can refresh its
 * order from each reply. Every method on a lycxwyc path adds the urlname:lycx header; the rest
 * send only their relative path, resolved against the Retrofit base URL.
 */
package anda.travel.driver.api;

import anda.travel.driver.data.entity.CancelDesEntity;
import anda.travel.driver.data.entity.ComplainResultEntity;
import anda.travel.driver.data.entity.ConfigParamsBean;
import anda.travel.driver.data.entity.NewOrderEntity;
import anda.travel.driver.data.entity.OrderCheckEntity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.entity.OrderHomeStatusEntity;
import anda.travel.driver.data.entity.OrderSummaryEntity;
import anda.travel.driver.data.entity.PriceRulesBean;
import anda.travel.driver.data.entity.WxpayInfo;
import anda.travel.driver.ly_driver.bean.BaseSocketBean;

import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

@Singleton
public interface OrderApi {

    /**
     * Takes no arguments, so it is not form-encoded and carries no urlname header: the POST goes
     * straight to order/canVie under the base URL, and the reply is parsed into a NewOrderEntity.
     */
    @POST("order/canVie")
    Observable<NewOrderEntity> reqNewOrder();

    /**
     * 获取订单列表
     *
     * @param pageIndex 下一页索引号
     * @return 订单列表实体
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/getOrderList")
    @Headers("urlname:lycx")
    Observable<List<OrderSummaryEntity>> reqOrderList(@Field("current") int pageIndex);

    /**
     * 获取订单详情
     *
     * @param orderId 订单号
     * @return OrderEntity
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/detail")
    @Headers("urlname:lycx")
    Observable<OrderEntity> getOrderDetailByVersion(@Field("orderId") String orderId, @Field("versionCode") int code);

    /**
     * 获取首页状态
     *
     * @return 状态实体
     */
    @POST("lycxwyc/app/driver/order/homepage/status")
    @Headers("urlname:lycx")
    Observable<OrderHomeStatusEntity> reqHomeStatus();

    /**
     * 接单前校验
     *
     * @param orderId 订单号
     * @return 是否可接单
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/vie/check")
    @Headers("urlname:lycx")
    Observable<OrderCheckEntity> reqGrabCheck(@Field("orderId") String orderId);

    /**
     * 抢单
     *
     * @param parameters 请求参数
     * @return 约车单
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/vie")
    @Headers("urlname:lycx")
    Observable<OrderEntity> reqGrab(@FieldMap HashMap<String, String> parameters);

    /**
     * 首次出发
     *
     * @param parameters 请求参数
     * @return 约车单
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/depart")
    @Headers("urlname:lycx")
    Observable<OrderEntity> reportDepart(@FieldMap HashMap<String, String> parameters);

    /**
     * 到达出发地
     *
     * @param parameters 请求参数
     * @return 约车单
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/arrive")
    @Headers("urlname:lycx")
    Observable<OrderEntity> reportArrive(@FieldMap HashMap<String, String> parameters);

    /**
     * 上车出发
     *
     * @param parameters 请求参数
     * @return 约车单
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/pickup")
    @Headers("urlname:lycx")
    Observable<OrderEntity> reportPickup(@FieldMap HashMap<String, String> parameters);

    /**
     * 等待
     *
     * @param parameters 请求参数
     * @return 约车单
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/wait")
    @Headers("urlname:lycx")
    Observable<OrderEntity> reportWaiting(@FieldMap HashMap<String, String> parameters);

    /**
     * 完成行程
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("dispatch/complete")
    Observable<String> dispatchComplete(@FieldMap HashMap<String, String> parameters);

    /**
     * 查看行程费用详情
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/fare/detail")
    @Headers("urlname:lycx")
    Observable<OrderCostEntity> getFareDetail(@Field("orderId") String orderId);

    /**
     * 确认行程费用
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/confirmFare")
    @Headers("urlname:lycx")
    Observable<OrderEntity> confirmFare(@FieldMap HashMap<String, String> parameters);

    /**
     * 取消订单
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/cancel")
    @Headers("urlname:lycx")
    Observable<String> cancelOrder(@FieldMap HashMap<String, String> parameters);

    /**
     * 驳回预约单
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("order/asn/refuse")
    Observable<String> refuseOrder(@FieldMap HashMap<String, String> parameters);

    /**
     * 确认接受预约单
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("order/asn")
    Observable<OrderEntity> acceptRedistributeOrder(@FieldMap HashMap<String, String> parameters);

    /**
     * 获取订单费用
     *
     * @param orderUuid 订单号
     */
    @FormUrlEncoded
    @POST("specialOrder/orderFare.yueyue")
    Observable<OrderCostEntity> orderFare(@Field("orderUuid") String orderUuid);

    /**
     * 获取实时信息
     *
     * @param orderUuid 订单号
     */
    @FormUrlEncoded
    @POST("specialOrder/getRealtimeFare.yueyue")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    /**
     * 司机已到达
     *
     * @param orderUuid 订单号
     */
    @FormUrlEncoded
    @POST("{apiPath}/arrive.yueyue")
    Observable<String> reportArrival(@Path("apiPath") String apiPath, @Field("orderUuid") String orderUuid, @Field("tripDistance") double distance);

    /**
     * 行程结束
     *
     * @param apiPath   请求路径前缀
     * @param orderUuid 订单号
     */
    @FormUrlEncoded
    @POST("{apiPath}/finish.yueyue")
    Observable<String> finishOrder(@Path("apiPath") String apiPath, @Field("orderUuid") String orderUuid);

    /**
     * 查看取消原因描述
     *
     * @param orderUuid 订单号
     */
    @FormUrlEncoded
    @POST("order/cancelDescription.yueyue")
    Observable<CancelDesEntity> cancelDescription(@Field("orderUuid") String orderUuid);

    /**
     * 用余额支付
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("pay/balance/tradeUrl")
    Observable<String> requestBalanceTrade(@FieldMap HashMap<String, String> parameters);

    /**
     * 支付宝支付
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("pay/alipay/tradeUrl")
    Observable<String> requestAlipayTrade(@FieldMap HashMap<String, String> parameters);

    /**
     * 微信支付
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("pay/wx/tradeUrl")
    Observable<WxpayInfo> requestWxpayTrade(@FieldMap HashMap<String, String> parameters);

    /**
     * 确认车费
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("order/fare/received")
    Observable<String> confirmFareReceived(@FieldMap HashMap<String, String> parameters);

    /**
     * 催办车费
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("order/fare/urge")
    Observable<String> urgeFare(@FieldMap HashMap<String, String> parameters);

    /**
     * 申请补录车费
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("order/lateBilling")
    Observable<OrderEntity> requestLateBilling(@FieldMap HashMap<String, String> parameters);

    /**
     * 预约单接单
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/confirm")
    @Headers("urlname:lycx")
    Observable<OrderEntity> acceptOrder(@FieldMap HashMap<String, String> parameters);

    /**
     * 继续接单
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("order/contToServer")
    Observable<OrderEntity> sendContinueToServer(@FieldMap HashMap<String, String> parameters);

    /**
     * 校验网约车是否开通
     */
    @POST("lycxwyc/app/common/isEnableReal")
    @Headers("urlname:lycx")
    Observable<ConfigParamsBean> checkEnableReal();

    /**
     * 计价规则获取
     *
     * @param cityBusinessId         城市车型
     * @param businessTypeId         车型ID
     * @param fareRuleVersionId      时间类型
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/order/fare/rule")
    @Headers("urlname:lycx")
    Observable<List<PriceRulesBean>> getFareRules(@Field("cityBusinessId") String cityBusinessId, @Field("businessVehicleLevelId") String businessTypeId, @Field("typeTime") String fareRuleVersionId);

    /**
     * 投诉建议
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/addOrderComComplain")
    @Headers("urlname:lycx")
    Observable<String> addOrderComplain(@Field("orderId") String orderId, @Field("commentTag") String commentTag, @Field("remark") String remark, @Field("identity") String identity);


    /**
     * 应答消息
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/common/messageAck")
    @Headers("urlname:lycx")
    Observable<BaseSocketBean> ackMessage(@Field("ackId") String msgId);


    /**
     * 投诉状态
     */
    @FormUrlEncoded
    @POST("lycxwyc/app/driver/order/complain/status")
    @Headers("urlname:lycx")
    Observable<ComplainResultEntity> isComplain(@Field("orderId") String orderId);

    /**
     * 更新车费
     *
     * @param parameters 请求参数
     */
    @FormUrlEncoded
    @POST("order/checkout")
    Observable<OrderEntity> reqUpdateFare(@FieldMap HashMap<String, String> parameters);
}
