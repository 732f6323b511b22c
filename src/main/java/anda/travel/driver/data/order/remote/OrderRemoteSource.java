/*
 * Turns each OrderSource call into one OrderApi request and returns the Observable that OrderApi
 * gives, with no caching and no change to the result. Calls that take an order id either pass it
 * straight to OrderApi or wrap it in a map from orderParams. Calls that report a step of the trip
 * use placeParams, which adds the driver's last known location from UserRepository.
 */
package anda.travel.driver.data.order.remote;

import anda.travel.driver.api.OrderApi;
import anda.travel.driver.data.entity.CancelDesEntity;
import anda.travel.driver.data.entity.ComplainResultEntity;
import anda.travel.driver.data.entity.NewOrderEntity;
import anda.travel.driver.data.entity.OrderCheckEntity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.entity.OrderHomeStatusEntity;
import anda.travel.driver.data.entity.OrderSummaryEntity;
import anda.travel.driver.data.entity.WxpayInfo;
import anda.travel.driver.data.order.OrderSource;
import anda.travel.driver.data.user.UserRepository;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The driver's orders on the server: each call is one request of OrderApi. The driver's place
 * (adcode, lat, lng) goes with the steps that report where the car is.
 */
public class OrderRemoteSource implements OrderSource {
    /** Order detail version the app reads. */
    private static final int DETAIL_VERSION = 1;
    /**
     * Path segment passed only to finishOrder and reportArrival, the two requests that take it as
     * a separate argument.
     */
    private static final String API_PATH = "specialOrder";

    private final OrderApi mOrderApi;
    /**
     * Used here only for the current location that placeParams reads.
     */
    private final UserRepository mUserRepository;

    @Inject
    public OrderRemoteSource(OrderApi orderApi, UserRepository userRepository) {
        mOrderApi = orderApi;
        mUserRepository = userRepository;
    }

    /**
     * Builds a new mutable map on each call, so a caller can add keys without touching another
     * request's map. A null orderId is stored as a null value, which HashMap allows.
     */
    private HashMap<String, String> orderParams(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderUuid", orderId);
        return params;
    }

    /**
     * Values go in as text; for example, lat 30.5 is sent as "30.5". A null adcode becomes the
     * text "null" through String.valueOf. With no current location, the map holds only orderUuid
     * and the request is still sent.
     */
    private HashMap<String, String> placeParams(String orderId) {
        HashMap<String, String> params = orderParams(orderId);
        if (mUserRepository.getCurrentLocation() != null) {
            params.put("adcode", String.valueOf(mUserRepository.getCurrentLocation().adcode));
            params.put("lat", String.valueOf(mUserRepository.getCurrentLocation().lat));
            params.put("lng", String.valueOf(mUserRepository.getCurrentLocation().lng));
        }
        return params;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.reqHomeStatus();
    }

    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mOrderApi.reqNewOrder();
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return mOrderApi.reqOrderList(page);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        // Every detail request asks for the same DETAIL_VERSION of the order detail.
        return mOrderApi.getOrderDetailByVersion(orderId, DETAIL_VERSION);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean cleanCache) {
        // With no cache here, both forms make the same request.
        return reqOrderDetail(orderId);
    }

    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return mOrderApi.reqGrabCheck(orderId);
    }

    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return mOrderApi.reqGrab(params);
    }

    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return mOrderApi.reportPickup(placeParams(orderId));
    }

    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return mOrderApi.reportDepart(placeParams(orderId));
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return mOrderApi.sendContinueToServer(orderParams(orderId));
    }

    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double mile, int status) {
        // Starts from placeParams and then adds the trip distance and status as text; for example,
        // mile 12.5 and status 2 are sent as "12.5" and "2".
        HashMap<String, String> params = placeParams(orderId);
        params.put("tripDistance", String.valueOf(mile));
        params.put("status", String.valueOf(status));
        return mOrderApi.reportArrive(params);
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return mOrderApi.reportWaiting(placeParams(orderId));
    }

    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return mOrderApi.reqUpdateFare(params);
    }

    @Override
    public Observable<String> reqFinish(String orderId) {
        // Unlike the map-based steps, finish passes API_PATH and the id as separate arguments.
        return mOrderApi.finishOrder(API_PATH, orderId);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return mOrderApi.orderFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return mOrderApi.getRealtimeFare(orderId);
    }

    @Override
    public Observable<String> rushFare(String orderId) {
        return mOrderApi.urgeFare(orderParams(orderId));
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return mOrderApi.requestBalanceTrade(orderParams(orderId));
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return mOrderApi.confirmFare(params);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId, String price) {
        // price is added exactly as the caller gives it, without parsing; a null price is stored
        // as a null value.
        HashMap<String, String> params = orderParams(orderId);
        params.put("price", price);
        return mOrderApi.requestWxpayTrade(params);
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mOrderApi.requestAlipayTrade(orderParams(orderId));
    }

    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        return mOrderApi.acceptOrder(params);
    }

    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return mOrderApi.acceptRedistributeOrder(params);
    }

    @Override
    public Observable<String> refuseOrder(HashMap<String, String> params) {
        return mOrderApi.refuseOrder(params);
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return mOrderApi.dispatchComplete(params);
    }

    @Override
    public Observable<String> completeOrder(String orderId) {
        // Maps to OrderApi.confirmFareReceived with only orderUuid; the two names differ, so
        // search by the OrderApi name.
        return mOrderApi.confirmFareReceived(orderParams(orderId));
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mOrderApi.getFareDetail(orderId);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return mOrderApi.isComplain(orderId);
    }

    @Override
    public Observable<String> reqComplainOrder(String orderId, String type, String isolation, String content) {
        // The argument order changes here: OrderApi takes content before isolation, while this
        // method takes isolation first.
        return mOrderApi.addOrderComplain(orderId, type, content, isolation);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderId) {
        return mOrderApi.cancelDescription(orderId);
    }

    @Override
    public Observable<String> reqCancelOrder(String id, int reasonId, String description) {
        // id is sent under the key orderUuid, and reasonId becomes text.
        HashMap<String, String> params = orderParams(id);
        params.put("reasonId", String.valueOf(reasonId));
        params.put("description", description);
        return mOrderApi.cancelOrder(params);
    }

    @Override
    public Observable<String> reqSpecialArrive(String orderId, double mile) {
        // mile goes to OrderApi as a double rather than as text, unlike reqArrive's tripDistance.
        return mOrderApi.reportArrival(API_PATH, orderId, mile);
    }

    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return mOrderApi.requestLateBilling(orderParams(orderId));
    }

    /**
     * Does nothing, since this source keeps no orders; OrderRepository calls the local source's
     * cacheOrder instead.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
    }
}
