/*
 * Serves carpool order data by forwarding each request to one of two injected API interfaces and
 * returning their RxJava Observables. Order details are also kept in an in-memory map keyed by
 * order uuid. Fetching a detail, adding a scheduled or real-time seat, or calling cacheOrder
 * writes into that map. getOrderDetail with fromRemote false reads the map before it falls back to
 * the network.
 */
package anda.travel.driver.data.carpoolOrder;

import anda.travel.driver.api.CarpoolOrderApi;
import anda.travel.driver.api.CarpoolOrderApiNew;
import anda.travel.driver.data.entity.CarpoolEndEntity;
import anda.travel.driver.data.entity.CarpoolHomeEntity;
import anda.travel.driver.data.entity.CarpoolOrderEntity;
import anda.travel.driver.data.entity.CarpoolOrderSummaryEntity;
import anda.travel.driver.data.entity.CarpoolStartEntity;
import anda.travel.driver.data.entity.CityEntity;
import anda.travel.driver.data.entity.GrabOrderEntity;
import anda.travel.driver.data.entity.RouteEntity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CarpoolOrderRepository implements CarpoolOrderSource {

    private final CarpoolOrderApi mCarpoolOrderApi;
    private final CarpoolOrderApiNew mCarpoolOrderApiNew;

    /**
     * Keyed by CarpoolOrderEntity.uuid; an entity with the same uuid replaces the earlier one, and
     * no code here removes entries, so it keeps every order cached for the life of this instance.
     */
    private HashMap<String, CarpoolOrderEntity> mOrders;

    @Inject
    public CarpoolOrderRepository(CarpoolOrderApi carpoolOrderApi,CarpoolOrderApiNew carpoolOrderApiNew) {
        mCarpoolOrderApi = carpoolOrderApi;
        mCarpoolOrderApiNew = carpoolOrderApiNew;
        mOrders = new HashMap<>();
    }

    @Override
    public Observable<CarpoolOrderEntity> getOrderDetail(String orderId, boolean fromRemote) {

        if (fromRemote) {
            return mCarpoolOrderApi.getOrderInfo(orderId)
                    .doOnNext(this::cacheOrder);
        } else {

            // concat subscribes to the network call only after the local Observable completes, and
            // takeFirst drops the null emitted on a cache miss: a cached id returns its entity
            // with no request, while an uncached id yields the first non-null remote entity, which
            // is then cached.
            return Observable.concat(getOrderDetailFromLocal(orderId),
                    mCarpoolOrderApi.getOrderInfo(orderId)
                            .doOnNext(this::cacheOrder))
                    .takeFirst(entity -> entity != null);
        }
    }

    @Override
    public void cacheOrder(CarpoolOrderEntity entity) {
        mOrders.put(entity.uuid, entity);
    }

    @Override
    public Observable<CarpoolOrderEntity> getOrderDetailFromLocal(String orderId) {
        // The map lookup runs when this method is called, not on subscription, so the Observable
        // carries the value cached at call time and emits null if orderId is absent.
        return Observable.just(mOrders.get(orderId));
    }

    @Override
    public Observable<String> cancelOrder(String id) {
        // The same fixed reason string is sent with every cancellation, and the cached entity is
        // left unchanged.
        return mCarpoolOrderApi.cancelPoolOrder(id, "取消订单");
    }

    @Override
    public Observable<CarpoolOrderEntity> getOrderDetail(String orderId) {
        return getOrderDetail(orderId, false);
    }

    @Override
    public Observable<List<CarpoolOrderSummaryEntity>> getOrderList(int mCurPage) {
        return mCarpoolOrderApi.getOrderList(mCurPage);
    }

    @Override
    public Observable<CarpoolHomeEntity> getHome() {
        return mCarpoolOrderApi.getHome();
    }

    @Override
    public Observable<List<GrabOrderEntity>> grabOrderList(String citycode, int page) {
        return mCarpoolOrderApi.grabOrderList(citycode, page);
    }

    @Override
    public Observable<CarpoolOrderEntity> addAppotime(String orderId, long startTime, int seatCount, double price) {
        // Caching the server's returned order means later local detail reads see the updated order
        // rather than the older copy.
        return mCarpoolOrderApi.addAppotime(orderId, startTime, seatCount, price)
                .doOnNext(this::cacheOrder);

    }

    @Override
    public Observable<CarpoolOrderEntity> addRealtime(String orderId, int seatCount, double price) {
        return mCarpoolOrderApi.addRealtime(orderId, seatCount, price)
                .doOnNext(this::cacheOrder);
    }

    @Override
    public Observable<String> resetSeat(String orderId, int seatCount) {
        // Delegates to reserveSeat without touching the cache.
        return mCarpoolOrderApi.reserveSeat(orderId, seatCount);

    }

    @Override
    public Observable<List<CityEntity>> findOriginCitys() {
        return mCarpoolOrderApi.findOriginCitys();
    }

    @Override
    public Observable<List<CarpoolStartEntity>> findOriginInfo() {
        // Only findOriginInfo and findDestInfo go to CarpoolOrderApiNew; every other call uses
        // CarpoolOrderApi.
        return mCarpoolOrderApiNew.findOriginInfo();
    }

    @Override
    public Observable<List<CarpoolEndEntity>> findDestInfo(String originId, String stationName) {
        return mCarpoolOrderApiNew.findDestInfo(originId, stationName);
    }

    @Override
    public Observable<List<RouteEntity>> getRoute(String orderId) {
        return mCarpoolOrderApi.getRoute(orderId);
    }

    @Override
    public Observable<String> upReceivedPas(String orderId) {
        return mCarpoolOrderApi.upReceivedPas(orderId);
    }

    @Override
    public Observable<String> upArrivePas(String orderId) {
        return mCarpoolOrderApi.upArrivePas(orderId);
    }

    @Override
    public Observable<String> upTripStart(String orderId) {
        return mCarpoolOrderApi.upTripStart(orderId);
    }

    @Override
    public Observable<RouteEntity> reRoute(String orderId) {
        return mCarpoolOrderApi.reRoute(orderId);
    }
}
