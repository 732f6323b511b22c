/*
 * Combines a local and a remote order source behind OrderSource. Order details are looked up by
 * concatenating the local source with the remote one and keeping the first non-null order. A
 * remote result is written back through cacheOrder before it is emitted. Because the class is a
 * Singleton, every injected user shares the same two sources and so the same cache.
 */
package anda.travel.driver.data.order;

import anda.travel.driver.data.order.local.OrderLocalSource;
import anda.travel.driver.data.order.remote.OrderRemoteSource;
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

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The driver's orders: order details come from the local cache when it has them (unless fresh
 * data is asked for), else from the server, and are cached; every other call goes to the server.
 */
@Singleton
public class OrderRepository implements OrderSource {
    /**
     * The cache that reqOrderDetail consults first and that cacheOrder fills. Being held by a
     * Singleton, it is shared by all callers.
     */
    private final OrderLocalSource mLocalSource;
    private final OrderRemoteSource mRemoteSource;

    /**
     * Both sources come from injection; the constructor only stores them and starts no request.
     */
    @Inject
    public OrderRepository(OrderLocalSource localSource, OrderRemoteSource remoteSource) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
    }

    /**
     * This and the following overrides, except reqOrderDetail and cacheOrder, hand the call
     * unchanged to the remote source. None of their results, not even the OrderEntity returned by
     * the order steps, goes through cacheOrder here.
     */
    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mRemoteSource.reqHomeStatus();
    }

    @Override
    public Observable<NewOrderEntity> reqNewOrder() {
        return mRemoteSource.reqNewOrder();
    }

    @Override
    public Observable<List<OrderSummaryEntity>> reqOrderList(int page) {
        return mRemoteSource.reqOrderList(page);
    }

    /**
     * Lets the cache answer: this is the two-argument form with cleanCache false.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId) {
        return reqOrderDetail(orderId, false);
    }

    /**
     * cleanCache is passed only to the local source; the remote request is the same either way.
     */
    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderId, boolean cleanCache) {
        // concat subscribes to the remote request only after the local Observable completes. If
        // the local source emits a cached order, takeFirst takes it and unsubscribes, so no server
        // request is made. If it emits null or nothing, the server's order is cached in doOnNext
        // and then passed on. If no non-null order arrives, the result completes empty instead of
        // failing, and an error from the local source ends the stream without trying the server.
        return Observable.concat(mLocalSource.reqOrderDetail(orderId, cleanCache),
                mRemoteSource.reqOrderDetail(orderId).doOnNext(this::cacheOrder))
                .takeFirst(order -> order != null);
    }

    @Override
    public Observable<OrderCheckEntity> reqGrabCheck(String orderId) {
        return mRemoteSource.reqGrabCheck(orderId);
    }

    @Override
    public Observable<OrderEntity> reqGrab(HashMap<String, String> params) {
        return mRemoteSource.reqGrab(params);
    }

    @Override
    public Observable<OrderEntity> reqPickUpPas(String orderId) {
        return mRemoteSource.reqPickUpPas(orderId);
    }

    @Override
    public Observable<OrderEntity> reqDepart(String orderId) {
        return mRemoteSource.reqDepart(orderId);
    }

    @Override
    public Observable<OrderEntity> contToServer(String orderId) {
        return mRemoteSource.contToServer(orderId);
    }

    @Override
    public Observable<OrderEntity> reqArrive(String orderId, double mile, int status) {
        return mRemoteSource.reqArrive(orderId, mile, status);
    }

    @Override
    public Observable<OrderEntity> reqGeton(String orderId) {
        return mRemoteSource.reqGeton(orderId);
    }

    @Override
    public Observable<OrderEntity> reqUpdateFare(HashMap<String, String> params) {
        return mRemoteSource.reqUpdateFare(params);
    }

    @Override
    public Observable<String> reqFinish(String orderId) {
        return mRemoteSource.reqFinish(orderId);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderId) {
        return mRemoteSource.orderFare(orderId);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderId) {
        return mRemoteSource.getRealtimeFare(orderId);
    }

    @Override
    public Observable<String> rushFare(String orderId) {
        return mRemoteSource.rushFare(orderId);
    }

    @Override
    public Observable<String> payByBalance(String orderId) {
        return mRemoteSource.payByBalance(orderId);
    }

    @Override
    public Observable<OrderEntity> confirmFare(HashMap<String, String> params) {
        return mRemoteSource.confirmFare(params);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderId, String price) {
        return mRemoteSource.payByWechat(orderId, price);
    }

    @Override
    public Observable<String> payByAlipay(String orderId) {
        return mRemoteSource.payByAlipay(orderId);
    }

    @Override
    public Observable<OrderEntity> acceptOrder(HashMap<String, String> params) {
        return mRemoteSource.acceptOrder(params);
    }

    @Override
    public Observable<OrderEntity> acceptRedistributeOrder(HashMap<String, String> params) {
        return mRemoteSource.acceptRedistributeOrder(params);
    }

    @Override
    public Observable<String> refuseOrder(HashMap<String, String> params) {
        return mRemoteSource.refuseOrder(params);
    }

    @Override
    public Observable<String> dispatchComplete(HashMap<String, String> params) {
        return mRemoteSource.dispatchComplete(params);
    }

    @Override
    public Observable<String> completeOrder(String orderId) {
        return mRemoteSource.completeOrder(orderId);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderId) {
        return mRemoteSource.reqFareItems(orderId);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderId) {
        return mRemoteSource.isComplain(orderId);
    }

    @Override
    public Observable<String> reqComplainOrder(String orderId, String type, String isolation, String content) {
        return mRemoteSource.reqComplainOrder(orderId, type, isolation, content);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderId) {
        return mRemoteSource.cancelDescription(orderId);
    }

    @Override
    public Observable<String> reqCancelOrder(String id, int reasonId, String description) {
        return mRemoteSource.reqCancelOrder(id, reasonId, description);
    }

    @Override
    public Observable<String> reqSpecialArrive(String orderId, double mile) {
        return mRemoteSource.reqSpecialArrive(orderId, mile);
    }

    @Override
    public Observable<OrderEntity> lateBilling(String orderId) {
        return mRemoteSource.lateBilling(orderId);
    }

    /**
     * Writes to the local source only. The remote source's cacheOrder does nothing, so this is
     * where orders get stored, and reqOrderDetail calls it for each order the server sends.
     */
    @Override
    public void cacheOrder(OrderEntity order) {
        mLocalSource.cacheOrder(order);
    }
}
