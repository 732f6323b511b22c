package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.event.MapEvent;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import anda.travel.driver.module.order.address.ChangeAddrActivity;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.driver.socket.SocketEvent;
import anda.travel.driver.socket.utils.LocUtils;
import anda.travel.driver.util.Navigate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The trip screen, opened as the app opens it after the driver set off (Navigate.openOrderOngoing):
 * driving to the passenger with navigation, the passenger's phone, the place changed on the
 * address screen and the remaining distance and time; then the slides: at the start (the free-wait text and late billing), the passenger on
 * board, at the destination (the fare input).
 */
public class OrderTripTest extends OrderTestBase {

    private OrderOngoingActivity openTrip(String uuid) {
        Navigate.openOrderOngoing(caller(), uuid, order(uuid), true);
        Intent intent = nextStarted();
        assertEquals(OrderOngoingActivity.class.getName(), intent.getComponent().getClassName());
        OrderOngoingActivity activity = open(OrderOngoingActivity.class, intent);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(OrderOngoingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drivingToThePassenger() throws Exception {
        orders().reqPickUpPas("1003").toBlocking().first(); // the driver set off (20200)
        OrderOngoingActivity activity = openTrip("1003");
        assertEquals("人民广场", text(activity, R.id.tv_top_start));
        assertEquals("尾号0001", text(activity, R.id.tv_top_phone));

        // navigation to the start, through the AMap navigation screen
        tap(activity.findViewById(R.id.tv_navigate));
        Intent navi = nextStarted();
        assertNotNull(navi);
        assertEquals(SingleRouteCalculateActivity.class.getName(), navi.getComponent().getClassName());

        // the passenger's phone
        tap(activity.findViewById(R.id.tv_phone));
        Intent dial = nextStarted();
        assertEquals("tel:13900000001", dial.getDataString());

        // the address screen, with the trip's place on top; a place of its history comes back
        AddressVO picked = new AddressVO();
        picked.setAddress("虹桥火车站");
        picked.setLat(31.1946);
        picked.setLng(121.3214);
        picked.save();
        tap(activity.findViewById(R.id.tv_top_start));
        ChangeAddrActivity change = open(ChangeAddrActivity.class, nextStarted());
        RecyclerView places = change.findViewById(R.id.recycler_view);
        assertEquals("人民广场", ((TextView) places.getChildAt(0).findViewById(R.id.tv_addr)).getText().toString());
        tap(places.getChildAt(1));
        assertTrue(change.isFinishing());
        assertEquals("虹桥火车站", text(activity, R.id.tv_top_start));

        // the navigation reports the remaining way
        NaviInfo info = new NaviInfo();
        info.setPathRetainDistance(2500);
        info.setPathRetainTime(600);
        EventBus.getDefault().post(new MapEvent(202, info));
        ShadowLooper.idleMainLooper();
        assertEquals("剩余2.5公里", text(activity, R.id.tv_left));
        assertEquals("约10分钟", text(activity, R.id.tv_right));

        // the fare so far, as the push channel passes it on
        EventBus.getDefault().post(new OrderEvent(5, "1003", 12.5));
        ShadowLooper.idleMainLooper();
        assertEquals("12.50元", text(activity, R.id.tv_price));
    }

    /** The order positions the trip screen hands to the push channel. */
    public static class Uploads {
        final List<Object> sent = new ArrayList<>();

        @Subscribe
        public void onSocketEvent(SocketEvent event) {
            if (event.type == 102) sent.add(event.obj);
        }
    }

    @Test
    public void positionsGoOutOnceAFixArrivesLate() throws Exception {
        orders().reqPickUpPas("1003").toBlocking().first(); // the driver set off (20200)
        Application.getAppComponent().getUserRepository().setCurrentLocation(null); // no fix yet
        Uploads uploads = new Uploads();
        EventBus.getDefault().register(uploads);
        try {
            openTrip("1003");
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // the first tick, without a fix
            assertTrue(uploads.sent.isEmpty());

            AMapLocation fix = new AMapLocation("gps");
            fix.setLatitude(31.2290);
            fix.setLongitude(121.4720);
            fix.setAdCode("310101");
            fix.setCity("上海市");
            LocUtils.getInstance().onLocationChanged(fix);
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the next tick
            assertEquals(1, uploads.sent.size());
        } finally {
            EventBus.getDefault().unregister(uploads);
        }
    }

    @Test
    public void theSlidesWalkTheTripToTheFare() throws Exception {
        // 1002 taken and set off (20200); each slide of the trip screen takes the next step
        HashMap<String, String> grab = new HashMap<>();
        grab.put("orderId", "1002");
        orders().reqGrab(grab).toBlocking().first();
        orders().reqPickUpPas("1002").toBlocking().first();
        OrderOngoingActivity activity = openTrip("1002");

        slide(activity.findViewById(R.id.slide_view)); // arrived at the start
        waitFor("the arrival", () -> server.state("order:1002").contains("\"subStatus\":20300"));
        waitFor("the wait", () -> text(activity, R.id.tv_late_time).startsWith("等待中，"));
        tap(activity.findViewById(R.id.tv_late));
        waitFor("late billing", () -> ShadowToast.getLatestToast() != null);
        assertEquals("开始计算超时等待费", ShadowToast.getTextOfLatestToast());

        slide(activity.findViewById(R.id.slide_view)); // the passenger on board
        waitFor("the passenger on board", () -> server.state("order:1002").contains("\"subStatus\":20400"));
        waitFor("the slide back", () -> activity.findViewById(R.id.tv_late_time).getVisibility() != View.VISIBLE);

        slide(activity.findViewById(R.id.slide_view)); // at the destination
        waitFor("the arrival at the destination", activity::isFinishing);
        assertTrue(server.state("order:1002").contains("\"subStatus\":20500"));
        assertEquals(PriceInputActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
