package anda.travel.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.module.order.detail.OrderDetailActivity;
import anda.travel.driver.module.order.list.OrderListAdapter;
import anda.travel.driver.module.order.ongoing.OrderOngoingActivity;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.module.order.price.PriceInputActivity;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.socket.utils.LocUtils;
import anda.travel.view.refreshview.ExRefreshView;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * One order from the push to the payment, from the main screen of a driver on duty, by the screens'
 * own buttons: the pushed order pops up, is grabbed, the detail's 出发 sets off, the passenger is
 * picked up, the trip goes to the destination, the fare is entered, the detail's 到账 takes the cash;
 * the order is then paid in its detail and on the trips page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderFlowTest extends MainScreenTestBase {

    /** The screen of this class that the app started last, started from its intent. */
    private static <T extends Activity> T opened(Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    private static String status() {
        return server.state("order:1001");
    }

    @Test
    public void pushedOrderGrabbedDrivenAndPaid() throws Exception {
        main.findViewById(R.id.tv_on_duty).performClick();
        waitFor(() -> "1".equals(server.state("duty")));
        // the push service the main screen asked for (Robolectric only records it)
        Intent service = shadowOf(main).getNextStartedService();
        while (!SocketService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(main).getNextStartedService();
        }
        Robolectric.buildService(SocketService.class, service).create();
        waitFor(() -> Integer.parseInt(server.state("subscriptions")) > 0);

        // the location SDK's first fix: near the order's start
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2290);
        fix.setLongitude(121.4720);
        fix.setAdCode("310101");
        LocUtils.getInstance().onLocationChanged(fix);

        server.pushOrder("1001");
        OrderPopupActivity popup = opened(OrderPopupActivity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        OrderTestBase.tap(popup.findViewById(R.id.tv_grab));
        // the server's grab-success push closes the popup and opens the accepted order
        OrderDetailActivity accepted = opened(OrderDetailActivity.class);
        waitFor(() -> "未开始".equals(((TextView) accepted.findViewById(R.id.tv_status)).getText().toString()));

        // the detail's 出发, confirmed: the driver sets off and the trip screen opens
        OrderTestBase.tap(button(accepted, "出发"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> status().contains("\"subStatus\":20200"));

        OrderOngoingActivity trip = opened(OrderOngoingActivity.class);
        ShadowLooper.idleMainLooper();
        OrderTestBase.slide(trip.findViewById(R.id.slide_view)); // at the start
        waitFor(() -> status().contains("\"subStatus\":20300"));
        OrderTestBase.slide(trip.findViewById(R.id.slide_view)); // the passenger on board
        waitFor(() -> status().contains("\"subStatus\":20400"));
        waitFor(() -> trip.findViewById(R.id.tv_late_time).getVisibility() != View.VISIBLE);
        OrderTestBase.slide(trip.findViewById(R.id.slide_view)); // at the destination
        waitFor(() -> status().contains("\"subStatus\":20500"));

        PriceInputActivity fare = opened(PriceInputActivity.class);
        RecyclerView lines = fare.findViewById(R.id.recycler_view);
        waitFor(() -> lines.getAdapter().getItemCount() > 0);
        ((EditText) fare.findViewById(R.id.et_price)).setText("50");
        OrderTestBase.slide(fare.findViewById(R.id.slide_view));
        waitFor(() -> status().contains("\"mainStatus\":30"));

        OrderDetailActivity detail = opened(OrderDetailActivity.class);
        waitFor(() -> "未支付".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("50元", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());

        // the passenger pays cash: the detail's 到账, confirmed
        OrderTestBase.tap(button(detail, "到账"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitFor(() -> "已支付".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        assertTrue(status().contains("\"mainStatus\":40"));

        // back on the main screen, its trips page lists the order paid
        controller.pause().resume();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(2).select();
        RecyclerView rows = ((ExRefreshView) main.findViewById(R.id.refresh)).getRecyclerView();
        OrderListAdapter list = (OrderListAdapter) rows.getAdapter();
        waitFor(() -> list.getAll().stream().anyMatch(o -> "1001".equals(o.uuid) && o.mainStatus == 40));
        int position = list.getAll().indexOf(list.getAll().stream().filter(o -> "1001".equals(o.uuid)).findFirst().get());
        rows.scrollToPosition(position);
        waitFor(() -> rows.getLayoutManager().findViewByPosition(position) != null);
        String shown = ((TextView) rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_status)).getText().toString();
        assertTrue(shown, shown.endsWith("已支付"));
    }

    /** The detail's action button that reads text, as the screen lists it. */
    private static View button(Activity detail, String text) throws InterruptedException {
        RecyclerView buttons = detail.findViewById(R.id.recycler_view);
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < buttons.getChildCount(); i++) {
                TextView tv = buttons.getChildAt(i).findViewById(R.id.tv);
                if (tv != null && text.contentEquals(tv.getText())) found[0] = tv;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
