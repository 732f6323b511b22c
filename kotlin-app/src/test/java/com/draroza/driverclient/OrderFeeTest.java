/*
 * Checks that an order's fee detail screen shows the total and fee rows the StubServer returns,
 * and that its rule link opens the fare-rule screen for the same order. A single server serves the
 * whole class, and before each test the driver logs in against it through LoginPresenter2. The
 * test opens the fee screen for order 1001 and polls until the total and rows fill in. It then
 * clicks the rule link and builds the rule screen from the very intent that click started.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.LoginPresenter2;
import android.content.Intent;
import com.draroza.driverclient.activity.OrderFeeDetaillActivity;
import com.draroza.driverclient.activity.OrderFeeRuleActivity;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;
import com.draroza.library.base.APP;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** An order's fee breakdown, and from there the fare rules, as the server gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderFeeTest {
    /**
     * Shared by every test in the class; it is created in startServer and closed in stopServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // before the next test's Application is made: APP builds its DriverApi in onCreate
        System.setProperty("driver.kotlin.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void logIn() throws Exception {
        // Set again before each login, since other test classes point the same property at their
        // own servers.
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        // The login completes asynchronously, so the next line polls for its result.
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        // If the login never returns, waitUntil gives up quietly after about 5 s, and the later
        // assertions fail instead.
        waitUntil(() -> login.driverInfo != null);
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 s in all, and idles the main looper each
     * round so posted callbacks such as server responses can run. It returns without failing on
     * timeout, and returns at once when the condition already holds.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theFeesAndThenTheRules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderFeeDetaillActivity.class).putExtra("order_id", "1001");
        // setup() takes the screen through create, start, resume and visible, so its request for
        // the order's fees goes out here.
        Activity fees = Robolectric.buildActivity(OrderFeeDetaillActivity.class, intent).setup().get();
        TextView total = fees.findViewById(R.id.textTotalFee);
        // The total stays empty until the server's response fills it in.
        waitUntil(() -> total.getText().length() > 0);
        assertEquals("45.5元", total.getText().toString());
        RecyclerView items = fees.findViewById(R.id.recyclerView);
        // Waits for laid-out rows, not just adapter data.
        waitUntil(() -> items.getChildCount() > 0);
        assertEquals(true, items.getAdapter().getItemCount() > 0);

        fees.findViewById(R.id.textRule).performClick();
        // This pops the intent the click recorded; it is null if nothing was started, and the next
        // line would then throw.
        Intent toRules = shadowOf(fees).getNextStartedActivity();
        assertEquals("1001", toRules.getStringExtra("order_id"));
        // Built from the captured intent, so the rule screen gets exactly the order id the fee
        // screen passed on.
        Activity rules = Robolectric.buildActivity(OrderFeeRuleActivity.class, toRules).setup().get();
        RecyclerView list = rules.findViewById(R.id.recyclerRule);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(true, list.getAdapter().getItemCount() >= 2);
        assertEquals("起步价", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());
    }
}
