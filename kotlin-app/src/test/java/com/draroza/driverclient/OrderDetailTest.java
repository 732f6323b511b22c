/*
 * Tests the order detail screen and the screens it leads to against a StubServer that is started
 * once for the class. Before each test the driver logs in through LoginPresenter2 and waits for
 * driver info. Screens are opened through open(), which records each controller in a static list,
 * and closeAll destroys them all after every test. next() takes the last intent a screen started,
 * checks its class and opens it, so each test follows a chain of screens and ends by checking the
 * server's recorded state, a view or a toast.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.OrderCancleActivity;
import com.draroza.driverclient.activity.OrderComplaintActivity;
import com.draroza.driverclient.activity.OrderDetailActivity;
import com.draroza.driverclient.activity.OrderFeeDetaillActivity;
import com.draroza.driverclient.activity.OrderFeeRuleActivity;
import com.draroza.driverclient.activity.OrderWaitBeginActivity;
import com.draroza.library.base.APP;
import com.draroza.library.utils.TitlebarView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The order detail screen and what it opens: cancel with a reason, complaint, fee detail and fee rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderDetailTest {
    /**
     * Shared by every test in the class. Orders such as 1003 and 1004 keep the changes from
     * earlier tests within the same run.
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
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }

    /** Screens a test opened; closed after it, so that no polling outlives the test's server. */
    static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * Every screen opened here is recorded, so that closeAll can destroy it after the test.
     * OrderFeeConfirmTest also uses this method, and its screens land in the same static list.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    @org.junit.After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Destroys every recorded screen and ignores a RuntimeException from one that has already
     * finished. The list is then cleared, so the next test starts empty.
     */
    static void closeAll() {
        for (org.robolectric.android.controller.ActivityController<?> screen : opened) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished itself
            }
        }
        opened.clear();
    }

    /**
     * Polls at most 200 times, with a 25 ms sleep and an idle of the main looper between checks.
     * It returns silently when the condition never holds, and the caller's asserts report the
     * failure.
     */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the detail of an order the way OrderDetailActivity.start does, and waits for its buttons. */
    private Activity detail(String orderId, int buttons) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        Activity screen = OrderDetailTest.open(OrderDetailActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.rv_item);
        // The buttons arrive with the order's details from the server, so the row count is the
        // sign that loading finished. The assert catches a timeout or a different count.
        waitUntil(() -> list.getChildCount() == buttons);
        assertEquals(buttons, list.getChildCount());
        return screen;
    }

    /**
     * Fails with a NullPointerException if the screen started nothing. It also fails if the next
     * started screen is not the expected class, and otherwise opens it through open() so that it
     * is closed later.
     */
    private static Activity next(Activity from, Class<? extends Activity> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    @Test
    public void aCancelWithAReasonReachesTheServer() throws Exception {
        // order 1003 waits for its passenger (20100): its screen's title bar leads to the detail
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderWaitBeginActivity.class).putExtra("order_id", "1003");
        // The right-hand text of the title bar is the way from this screen to the order detail.
        TitlebarView bar = OrderDetailTest.open(OrderWaitBeginActivity.class, intent).findViewById(R.id.titlebar);
        assertEquals(View.VISIBLE, bar.rightTextView.getVisibility());
        bar.rightTextView.performClick();
        // the detail offers 联系客服, 投诉, 取消订单
        Activity screen = next((Activity) bar.getContext(), OrderDetailActivity.class);
        RecyclerView buttons = screen.findViewById(R.id.rv_item);
        waitUntil(() -> buttons.getChildCount() == 3);
        assertEquals("取消订单", ((TextView) buttons.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());
        buttons.getChildAt(2).performClick();

        Activity cancel = next(screen, OrderCancleActivity.class);
        RecyclerView reasons = cancel.findViewById(R.id.rv_cancel_reason);
        waitUntil(() -> reasons.getChildCount() > 0);
        // Picks the second reason, which the final check expects to be 车辆故障. The idle lets the
        // selection reach the screen before commit.
        reasons.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        cancel.findViewById(R.id.tv_commit).performClick();
        // The server records the cancel as sub-status 90200 together with the chosen reason.
        waitUntil(() -> server.state("order:1003").contains("90200"));
        String order = server.state("order:1003");
        assertTrue(order, order.contains("\"subStatus\":90200"));
        assertTrue(order, order.contains("车辆故障"));
    }

    @Test
    public void aComplaintReachesTheServerAndShowsItsStatus() throws Exception {
        // order 1004 was cancelled: 联系客服, 投诉
        Activity screen = detail("1004", 2);
        ((RecyclerView) screen.findViewById(R.id.rv_item)).getChildAt(1).performClick();

        // The complaint screen asks the server for an existing complaint as it opens.
        Activity complaint = next(screen, OrderComplaintActivity.class);
        RecyclerView reasons = complaint.findViewById(R.id.rv_complaint_reason);
        waitUntil(() -> reasons.getChildCount() > 0);
        // no complaint yet: the server has no status for it, so 提交 stays open once the status query is answered
        View commit = complaint.findViewById(R.id.tv_commit_complaint);
        // Polls up to 20 times while the commit button stays enabled. The loop ends early only if
        // an answer disables it, in which case the assert fails.
        for (int i = 0; i < 20 && commit.isEnabled(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(commit.isEnabled());
        // Selects the first reason, which the server should then store as 乘客迟到.
        reasons.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        complaint.findViewById(R.id.tv_commit_complaint).performClick();
        waitUntil(() -> server.state("complaints").contains("乘客迟到"));
        assertTrue(server.state("complaints").contains("\"orderId\":\"1004\""));

        // Opening the complaint screen again for the same order now shows the status of the
        // complaint just filed.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), OrderComplaintActivity.class).putExtra("order_id", "1004");
        Activity reopened = OrderDetailTest.open(OrderComplaintActivity.class, again);
        TextView title = reopened.findViewById(R.id.tv_complaint_status_title);
        waitUntil(() -> "投诉处理中：".equals(title.getText().toString()));
        assertEquals("投诉处理中：", title.getText().toString());
    }

    @Test
    public void aCancelledOrderNamesWhoCancelledIt() throws Exception {
        // order 1004 was cancelled by the driver (cancelObject 2)
        Activity screen = detail("1004", 2);
        // The tip is filled in after the order loads, so the wait ends when it is no longer empty.
        TextView tip = screen.findViewById(R.id.tipText);
        waitUntil(() -> tip.getText().length() > 0);
        assertEquals("司机已取消该订单，原因：乘客未到达", tip.getText().toString());
    }

    @Test
    public void theFeeDetailAndItsRulesShow() throws Exception {
        // Order 1007 shows two buttons. The fee detail link sits outside that list.
        Activity screen = detail("1007", 2);
        screen.findViewById(R.id.tv_fee_detail).performClick();

        Activity fees = next(screen, OrderFeeDetaillActivity.class);
        TextView total = fees.findViewById(R.id.textTotalFee);
        waitUntil(() -> total.getText().length() > 0);
        assertEquals("45.5元", total.getText().toString());
        RecyclerView items = fees.findViewById(R.id.recyclerView);
        waitUntil(() -> items.getChildCount() > 0);
        // At least three fee items, while the rules list below must have exactly three.
        assertTrue(items.getAdapter().getItemCount() >= 3);

        fees.findViewById(R.id.textRule).performClick();
        Activity rules = next(fees, OrderFeeRuleActivity.class);
        RecyclerView list = rules.findViewById(R.id.recyclerRule);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Reads the label of the i-th button row on the detail screen.
     */
    private static String rowText(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void theDetailOffersAComplaint() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", "1001");
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_item);
        waitUntil(() -> rows.getChildCount() >= 2);
        // Keeps the last row labelled 投诉, or -1 if there is none.
        int complaint = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("投诉".equals(rowText(rows, i))) complaint = i;
        }
        assertEquals(true, complaint >= 0);
        rows.getChildAt(complaint).performClick();
        Intent toComplaint = shadowOf(detail).getNextStartedActivity();
        assertNotNull(toComplaint);
        assertEquals(OrderComplaintActivity.class.getName(), toComplaint.getComponent().getClassName());
    }

    @Test
    public void anOrderIsCancelledWithAReason() throws Exception {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the cancel screen for order 1001 with status 20100, the same value the
        // wait-for-passenger order carries.
        OrderCancleActivity.Companion.start(detail, "1001", "20100");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        Activity cancel = Robolectric.buildActivity(OrderCancleActivity.class, intent).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.rv_cancel_reason);
        waitUntil(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        cancel.findViewById(R.id.tv_commit).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        // The toast uses the app's own view, so its text is read from tv_toast_message.
        assertEquals("订单取消成功", ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString());
    }
}
