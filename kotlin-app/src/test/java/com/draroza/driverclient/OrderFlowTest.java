package com.draroza.driverclient;

import static com.draroza.driverclient.MainScreenTest.waitUntil;
import static com.draroza.driverclient.OrderFeeConfirmTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import adapter.CommonAdapter;
import app.common.DriverSessionStore;
import com.amap.api.location.AMapLocationClient;
import com.draroza.driverclient.activity.OrderDetailActivity;
import com.draroza.driverclient.activity.OrderFeeConfirmActivity;
import com.draroza.driverclient.activity.OrderFeeDetaillActivity;
import com.draroza.driverclient.activity.OrderOnGoingActivity;
import com.draroza.driverclient.activity.OrderPopActivity;
import com.draroza.driverclient.activity.OrderWaitBeginActivity;
import com.draroza.library.base.APP;
import com.draroza.library.bean.OrderListEntity;
import com.draroza.library.widget.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * One order from end to end: a driver on duty on the main screen gets a pushed order, grabs it, picks the passenger
 * up, waits, departs, arrives, adds a surcharge to the fare and confirms it; the detail, its fee detail and the order
 * list then show the order unpaid with its new fare. Each screen is opened from the intent the one before it started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderFlowTest extends OrderScreenTestBase {
    /** The screen the given one started last, opened; fails when it started another. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(type.getName()));
        assertNotNull(type.getSimpleName() + " not started", started[0]);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return OrderDetailTest.open(type, started[0]);
    }

    private static void slideAndConfirm(Activity screen) {
        ((SlideView) screen.findViewById(R.id.slide_view)).finishSlide();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void aPushedOrderGoesFromGrabToConfirmedFare() throws Exception {
        // the host's part: location on and granted, the privacy terms agreed at login
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        DriverSessionStore.INSTANCE.setIsDutyStatus(false);
        DriverSessionStore.INSTANCE.setUserId(login.driverInfo.getUuid());
        DriverSessionStore.INSTANCE.setIsAgreeProtocol(true);
        APP.Companion.getApp().initSdks();

        // main screen, on duty, the push channel up
        MainActivity main = OrderDetailTest.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView duty = main.findViewById(R.id.tv_on_duty);
        waitUntil(() -> "出车".equals(duty.getText().toString()));
        duty.performClick();
        waitUntil(() -> "1".equals(server.state("stomp")) && Integer.parseInt(server.state("subscriptions")) > 5);
        assertEquals("听单中", duty.getText().toString());

        // the pushed order pops up; the driver grabs it
        server.pushOrder("1001");
        OrderPopActivity pop = next(main, OrderPopActivity.class);
        TextView grab = pop.findViewById(R.id.grabBtn);
        waitUntil(() -> grab.getText().toString().startsWith("抢单\n"));
        assertEquals("人民广场", ((TextView) pop.findViewById(R.id.originNameView)).getText().toString());
        grab.performClick();
        waitUntil(pop::isFinishing);
        assertTrue(server.state("order:1001").contains("\"subStatus\":20100"));

        // to the passenger: slide to pick up
        OrderWaitBeginActivity wait = next(pop, OrderWaitBeginActivity.class);
        View waitRoot = wait.findViewById(android.R.id.content);
        waitUntil(() -> texts(waitRoot).contains("人民广场"));
        slideAndConfirm(wait);
        waitUntil(wait::isFinishing);
        assertTrue(server.state("order:1001").contains("\"subStatus\":20200"));

        // the trip: wait for the passenger, depart, arrive
        OrderOnGoingActivity trip = next(wait, OrderOnGoingActivity.class);
        View tripRoot = trip.findViewById(android.R.id.content);
        waitUntil(() -> texts(tripRoot).contains("人民广场"));
        SlideView slide = trip.findViewById(R.id.slide_view);
        for (String sub : new String[]{"20300", "20400"}) {
            slide.finishSlide();
            waitUntil(() -> server.state("order:1001").contains("\"subStatus\":" + sub));
            assertTrue(server.state("order:1001"), server.state("order:1001").contains("\"subStatus\":" + sub));
        }
        // the order under way carries its track ids; the track service (a stand-in) reports no distance, so the
        // arrival waits out the mileage upload's count, asking for the distance again on the way, then goes out
        slide.finishSlide();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).toString().contains("等待里程上传..."));
        waitUntil(trip::isFinishing);
        assertTrue(server.state("order:1001").contains("\"subStatus\":20500"));

        // the fare: a 10 yuan toll through the fee input dialog, then slide to confirm
        OrderFeeConfirmActivity fee = next(trip, OrderFeeConfirmActivity.class);
        View feeRoot = fee.findViewById(android.R.id.content);
        waitUntil(() -> texts(feeRoot).contains("45.5元"));
        fee.findViewById(R.id.high_speed_fee_view).findViewById(R.id.tv_value).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.price_input)).setText("10");
        input.findViewById(R.id.label_view).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(feeRoot).toString(), texts(feeRoot).contains("55.5元"));
        slideAndConfirm(fee);
        waitUntil(fee::isFinishing);
        assertTrue(server.state("order:1001"), server.state("order:1001").contains("\"totalFare\":55.5"));

        // the detail shows it unpaid with the new fare
        OrderDetailActivity detail = next(fee, OrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.statusText);
        waitUntil(() -> "未支付".equals(status.getText().toString()));
        assertEquals("未支付", status.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.priceText)).getText().toString().contains("55.5"));

        // its fee detail: the confirmed fare with the toll
        detail.findViewById(R.id.tv_fee_detail).performClick();
        OrderFeeDetaillActivity fees = next(detail, OrderFeeDetaillActivity.class);
        TextView total = fees.findViewById(R.id.textTotalFee);
        waitUntil(() -> total.getText().length() > 0);
        assertEquals("55.5元", total.getText().toString());

        // and so does its row in the order list on the main screen
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        int[] at = {-1};
        waitUntil(() -> (at[0] = listed(main, "1001")) >= 0);
        assertTrue("order 1001 not in the list", at[0] >= 0);
        RecyclerView rows = main.findViewById(R.id.rv_order_list);
        rows.scrollToPosition(at[0]);
        ShadowLooper.idleMainLooper();
        java.util.List<String> shown = texts(rows.findViewHolderForAdapterPosition(at[0]).itemView);
        assertTrue(shown.toString(), shown.contains("未支付") && shown.contains("￥55.5"));
    }

    @SuppressWarnings("unchecked")
    private static int listed(MainActivity main, String uuid) {
        RecyclerView rows = main.findViewById(R.id.rv_order_list);
        if (rows == null || rows.getAdapter() == null) return -1;
        java.util.List<OrderListEntity> data = ((CommonAdapter<OrderListEntity>) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (uuid.equals(String.valueOf(data.get(i).getUuid()))) return i;
        return -1;
    }
}
