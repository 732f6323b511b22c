/*
 * Serves order data from an in-memory map keyed by order id, as the local side of OrderSource.
 * Only the two reqOrderDetail overloads read that map, and each wraps the lookup result in an
 * Observable that emits one item and completes. The map is a per-instance HashMap, so each
 * OrderLocalSource holds its own set of orders, including every instance the generated factory
 * creates.
 */
package anda.travel.driver.data.order.local;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * 订单 数据层 Local
 */

public class OrderLocalSource implements OrderSource {

    //保存所有的订单
    private Map<String, OrderEntity> mOrders = new HashMap<>();

    @Inject
    public OrderLocalSource() {

    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(final int page) {
        return null;
    }

    /**
     * The map is read when this method is called, not when the Observable is subscribed, so a
     * later change to mOrders does not show up in an Observable already returned. For an unknown
     * id, get returns null, and RxJava 1's just emits that null as its single item instead of an
     * error.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(final String orderId) {
        return Observable.just(mOrders.get(orderId));
    }

    /**
     * The flag chooses between skipping the local copy and using it; apart from that flag this
     * overload matches the one-argument version, including the eager lookup and the null item for
     * an unknown id.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(final String orderId, boolean cleanCache) {
        if (cleanCache) {
            // Completes without emitting, so a subscriber gets onCompleted and never onNext,
            // meaning no local order is offered even when the map holds one for this id.
            return Observable.empty();
        }

        // For example, with cleanCache false and mOrders holding an order under "A1", a call with
        // "A1" emits that order; with "B2", absent from the map, it emits null.
        return Observable.just(mOrders.get(orderId));
    }

    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double mile, int status) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> reqFinish(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String orderId) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId, String price) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> refuseOrder(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> completeOrder(String orderId) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return null;
    }

    @Override
    public Observable<String> reqComplainOrder(String orderId, String type, String isolation, String content) {
        return null;
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderId) {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String id, int reasonId, String description) {
        return null;
    }

    @Override
    public Observable<String> reqSpecialArrive(String orderId, double mile) {
        return null;
    }

    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return null;
    }

    @Override
    public void cacheOrder(OrderEntity order) {

    }
}
