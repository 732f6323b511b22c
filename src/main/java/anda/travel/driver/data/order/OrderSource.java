/*
 * Declares the order calls shared by OrderRepository and OrderRemoteSource, which lets the
 * repository wrap the remote source and add caching. Every call except cacheOrder returns an
 * RxJava 1 Observable, carrying either a server entity or a String reply. cacheOrder is the one
 * call that returns nothing.
 */
package anda.travel.driver.data.order;

import anda.travel.driver.data.entity.CancelDesEntity;
import anda.travel.driver.data.entity.ComplainResultEntity;
import anda.travel.driver.data.entity.NewOrderEntity;
import anda.travel.driver.data.entity.OrderCheckEntity;
import anda.travel.driver.data.entity.OrderCostEntity;
import anda.travel.driver.data.entity.OrderEntity;
import anda.travel.driver.data.entity.OrderHomeStatusEntity;
import anda.travel.driver.data.entity.OrderSummaryEntity;
import anda.travel.driver.data.entity.WxpayInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import rx.Observable;

/**
 * What the order repository offers: the driver's orders and each step of an order on the server.
 */
public interface OrderSource {

    Observable<OrderHomeStatusEntity> reqHomeStatus();

    Observable<NewOrderEntity> reqNewOrder();

    Observable<List<OrderSummaryEntity>> reqOrderList(int page);

    /**
     * The plain lookup. OrderRepository implements it as the two-argument form with cleanCache
     * false.
     */
    Observable<OrderEntity> reqOrderDetail(String orderId);

    /**
     * cleanCache only matters to an implementation with a cache; OrderRemoteSource ignores it and
     * makes the same request.
     */
    Observable<OrderEntity> reqOrderDetail(String orderId, boolean cleanCache);

    Observable<OrderCheckEntity> reqGrabCheck(String orderId);

    /**
     * Several steps take a parameter map that the caller fills. The implementations shown pass it
     * on unchanged, so its keys must match what the server expects.
     */
    Observable<OrderEntity> reqGrab(HashMap<String, String> params);

    Observable<OrderEntity> reqPickUpPas(String orderId);

    Observable<OrderEntity> reqDepart(String orderId);

    Observable<OrderEntity> contToServer(String orderId);

    Observable<OrderEntity> reqArrive(String orderId, double mile, int status);

    Observable<OrderEntity> reqGeton(String orderId);

    Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params);

    Observable<String> reqFinish(String orderId);

    Observable<OrderCostEntity> orderFare(String orderId);

    Observable<OrderCostEntity> getRealtimeFare(String orderId);

    Observable<String> rushFare(String orderId);

    Observable<String> payByBalance(String orderId);

    Observable<OrderEntity> confirmFare(HashMap<String, String> params);

    Observable<WxpayInfo> payByWechat(String orderId, String price);

    Observable<String> payByAlipay(String orderId);

    Observable<OrderEntity> acceptOrder(HashMap<String, String> params);

    Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params);

    Observable<String> refuseOrder(HashMap<String, String> params);

    Observable<String> dispatchComplete(HashMap<String, String> params);

    Observable<String> completeOrder(String orderId);

    Observable<OrderCostEntity> reqFareItems(String orderId);

    Observable<ComplainResultEntity> isComplain(String orderId);

    Observable<String> reqComplainOrder(String orderId, String type, String isolation, String content);

    Observable<CancelDesEntity> cancelDescription(String orderId);

    /**
     * id is the order's uuid. OrderRemoteSource sends it as orderUuid and sends reasonId as text.
     */
    Observable<String> reqCancelOrder(String id, int reasonId, String description);

    Observable<String> reqSpecialArrive(String orderId, double mile);

    Observable<OrderEntity> lateBilling(String orderId);

    void cacheOrder(OrderEntity order);
}
