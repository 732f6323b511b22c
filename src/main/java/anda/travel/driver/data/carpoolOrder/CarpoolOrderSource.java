/*
 * Declares carpool order operations for the driver. Each one except cacheOrder returns an rx
 * Observable that the caller must subscribe to. The operations cover order detail, lists and home
 * data, grabbing, adding trips, seats, station lookup, routes and the pickup-to-start trip steps.
 * Order detail can come from the server or from a local copy.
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

/**
 * What the repository offers (its overridden methods).
 */
public interface CarpoolOrderSource {

    /**
     * With fromRemote the caller picks the server or the local copy; the one-argument overload
     * below leaves that choice to the implementation.
     */
    Observable<CarpoolOrderEntity> getOrderDetail(String orderId, boolean fromRemote);

    /**
     * The only method that returns no Observable, so the caching happens when it is called rather
     * than when something subscribes.
     */
    void cacheOrder(CarpoolOrderEntity entity);

    Observable<CarpoolOrderEntity> getOrderDetailFromLocal(String orderId);

    Observable<String> cancelOrder(String id);

    Observable<CarpoolOrderEntity> getOrderDetail(String orderId);

    Observable<List<CarpoolOrderSummaryEntity>> getOrderList(int mCurPage);

    Observable<CarpoolHomeEntity> getHome();

    Observable<List<GrabOrderEntity>> grabOrderList(String citycode, int page);

    /**
     * An appointment trip takes a startTime; the real-time form below takes only seats and price.
     */
    Observable<CarpoolOrderEntity> addAppotime(String orderId, long startTime, int seatCount, double price);

    Observable<CarpoolOrderEntity> addRealtime(String orderId, int seatCount, double price);

    Observable<String> resetSeat(String orderId, int seatCount);

    Observable<List<CityEntity>> findOriginCitys();

    Observable<List<CarpoolStartEntity>> findOriginInfo();

    /**
     * Destinations depend on a chosen origin, given as originId together with a station name.
     */
    Observable<List<CarpoolEndEntity>> findDestInfo(String originId, String stationName);

    Observable<List<RouteEntity>> getRoute(String orderId);

    Observable<String> upReceivedPas(String orderId);

    Observable<String> upArrivePas(String orderId);

    Observable<String> upTripStart(String orderId);

    Observable<RouteEntity> reRoute(String orderId);
}
