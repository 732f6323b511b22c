package anda.travel.driver.module.main.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.event.OrderEvent;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.module.order.popup.OrderPopupActivity;
import anda.travel.driver.socket.SocketPushContent;
import anda.travel.driver.socket.SocketService;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A new order pushed by the server over STOMP reaches the app's push handler, which posts its
 * OrderEvent; the duty presenter of a driver on duty fetches the order and opens the order popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PushOrderTest extends MainScreenTestBase {
    private final List<OrderEvent> events = new ArrayList<>();

    @Subscribe
    public void onOrderEvent(OrderEvent event) {
        events.add(event);
    }

    /** The next screen the main screen opened with this class, skipping system screens it asked for. */
    private Intent nextStarted(String className) {
        Intent intent;
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void pushedOrderOpensPopup() throws Exception {
        main.findViewById(R.id.tv_on_duty).performClick();
        waitFor(() -> "1".equals(server.state("duty")) && main.findViewById(R.id.tv_off_duty).getVisibility() == View.VISIBLE);

        // the main screen asked for the push service; Android would create it, Robolectric only records it
        Intent service = shadowOf(main).getNextStartedService();
        while (service != null && !SocketService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(main).getNextStartedService();
        }
        assertNotNull(service);
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(SocketService.class, service).create();
        waitFor(() -> Integer.parseInt(server.state("subscriptions")) > 0);

        EventBus.getDefault().register(this);
        try {
            server.pushOrder("1001");
            waitFor(() -> !events.isEmpty());
            assertEquals(20201, events.get(0).type);
            assertEquals("1001", ((SocketPushContent) events.get(0).data).orderUuid);

            Intent[] popup = new Intent[1];
            waitFor(() -> (popup[0] = nextStarted(OrderPopupActivity.class.getName())) != null);
            assertEquals("1001", popup[0].getStringExtra("ORDER_UUID"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
