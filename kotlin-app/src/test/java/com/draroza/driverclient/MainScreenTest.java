/*
 * Drives the main screen end to end against a StubServer that this class starts once and shares
 * across its tests. Before each test the host's privacy consent, location permissions and
 * providers are set, duty is reset to off, and the driver logs in through LoginPresenter2;
 * MainActivity is built only after the login has returned driver info. Each test then acts on the
 * live screen and uses waitUntil to poll until the server's answers reach the views, the session
 * store or the server's recorded state. After each test the screen is paused, stopped and
 * destroyed so that its polling stops.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import android.app.Dialog;
import android.net.ConnectivityManager;
import adapter.CommonAdapter;
import app.common.EventMessage;
import com.draroza.driverclient.activity.NoticeActivity;
import com.draroza.driverclient.activity.SettingActivity;
import com.draroza.library.bean.OrderListEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sunfusheng.marqueeview.MarqueeView;
import org.robolectric.shadows.ShadowDialog;

import app.common.DriverSessionStore;
import app.order2.LoginPresenter2;
import com.amap.api.location.AMapLocationClient;
import com.draroza.library.base.APP;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** After login the main screen opens on the home tab with the server's figures, notices and the duty bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    /**
     * Started once for the whole class; every test logs in against it and reads what it recorded
     * through state(key).
     */
    static StubServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /** Logs in through the app's presenter, then opens the main screen as the login screen does. */
    @Before
    public void logInAndOpenMain() throws Exception {
        // The host property is JVM-wide, so it is set again before each login to point the app's
        // requests at this class's server.
        System.setProperty("driver.kotlin.host", server.url());
        // the host's part: the driver agreed to the privacy terms and granted location
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Turns location on with both the GPS and network providers enabled, so the location
        // client has a provider to use.
        android.location.LocationManager location = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        // The session store is a singleton that outlives each test, so duty is reset here and
        // every test starts with the bar showing 出车.
        DriverSessionStore.INSTANCE.setIsDutyStatus(false);
        // Login is asynchronous: the presenter reports to the TypedLogin, whose driverInfo stays
        // null until the server answers. Opening the main screen before that would start it with
        // no session.
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
        // setup() runs the activity through create, start and resume, so its fragments and first
        // requests have begun when the test starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void closeMain() {
        // Tears the screen down so its repeating work does not run into the next test or outlive
        // the server.
        controller.pause().stop().destroy();
    }

    /**
     * Returns as soon as the condition holds, or silently after 20 seconds. The caller's
     * assertions after it report the failure. Each pass sleeps 25 ms of real time and then runs
     * whatever the main looper has due in the next 25 ms.
     */
    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // the looper's clock follows the real one while waiting (delayed posts come due)
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Throws if the view is missing or is not a TextView, which is why some waits check the view
     * for null first.
     */
    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheServersFiguresAndNotices() throws Exception {
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // The pager opens on item 1, the home tab. The other tests treat item 0 as the mine tab
        // and item 2 as the order list.
        assertEquals(1, pager.getCurrentItem());
        // The figures come from the server after the screen opens, so the wait checks that the
        // view exists and that it shows the server's income of 128.5.
        waitUntil(() -> main.findViewById(R.id.income_view) != null && text(R.id.income_view).contains("128.5"));
        assertTrue(text(R.id.income_view), text(R.id.income_view).contains("128.5"));
        assertTrue(text(R.id.complete_count_view).contains("3"));

        waitUntil(() -> main.findViewById(R.id.noticeLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.noticeLayout).getVisibility());
        // The no-network bar stays hidden because the shadow connectivity still reports a network.
        assertEquals(View.GONE, main.findViewById(R.id.nonetword).getVisibility());
    }

    @Test
    public void dutyOnAndOffChangesTheServerAndTheBar() throws Exception {
        // The bar shows 出车 only once the screen has settled, so a click before that could be lost.
        waitUntil(() -> "出车".equals(text(R.id.tv_on_duty)));
        main.findViewById(R.id.tv_on_duty).performClick();
        // The server records duty as "1" while the driver is on duty and as an empty string after
        // going off. Both the server and the bar must change before the test checks them.
        waitUntil(() -> "1".equals(server.state("duty")) && "听单中".equals(text(R.id.tv_on_duty)));
        assertEquals("1", server.state("duty"));
        assertEquals("听单中", text(R.id.tv_on_duty));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_off_duty).getVisibility());
        assertTrue(DriverSessionStore.INSTANCE.isDutyStatus());

        main.findViewById(R.id.tv_off_duty).performClick();
        waitUntil(() -> "".equals(server.state("duty")) && "出车".equals(text(R.id.tv_on_duty)));
        assertEquals("", server.state("duty"));
        assertEquals("出车", text(R.id.tv_on_duty));
        assertTrue(!DriverSessionStore.INSTANCE.isDutyStatus());
    }

    @Test
    public void aPushedOrderOpensTheOrderPopup() throws Exception {
        waitUntil(() -> "出车".equals(text(R.id.tv_on_duty)));
        main.findViewById(R.id.tv_on_duty).performClick();
        // Waits until the app's STOMP connection is up and it has made more than five
        // subscriptions before pushing. Otherwise the push could arrive before the app listens.
        waitUntil(() -> "1".equals(server.state("stomp")) && Integer.parseInt(server.state("subscriptions")) > 5);
        // The message carries the duty state and the bar text, so a failure shows how far going on
        // duty got.
        assertEquals("duty " + server.state("duty") + " bar " + text(R.id.tv_on_duty), "1", server.state("stomp"));

        server.pushOrder("1001");
        // A one-element array lets the lambda set the result, since a captured local must be
        // effectively final.
        Intent[] pop = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            // Drains the queue of started activities and consumes any intent that is not the order
            // popup. It stops at the first OrderPopActivity.
            while (next != null && pop[0] == null) {
                if (next.getComponent().getClassName().endsWith("OrderPopActivity")) pop[0] = next;
                next = shadowOf(main).getNextStartedActivity();
            }
            return pop[0] != null;
        });
        assertNotNull("no order popup", pop[0]);
        assertEquals("1001", pop[0].getStringExtra("order_id"));
    }
    /**
     * Same drain as the pushed-order test, but for any class-name suffix. Returns null if nothing
     * matching starts before waitUntil gives up.
     */
    Intent nextStarted(String classSuffix) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null && found[0] == null;
                    next = shadowOf(main).getNextStartedActivity()) {
                if (next.getComponent().getClassName().endsWith(classSuffix)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void theOrderListTabPagesTheOrdersAndOpensOne() throws Exception {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        waitUntil(() -> main.findViewById(R.id.rv_order_list) != null
                && ((RecyclerView) main.findViewById(R.id.rv_order_list)).getChildCount() > 0);
        RecyclerView rows = main.findViewById(R.id.rv_order_list);
        // The adapter's own data list is read, so positions line up with the rows shown.
        @SuppressWarnings("unchecked")
        java.util.List<OrderListEntity> data = (java.util.List<OrderListEntity>) ((CommonAdapter<OrderListEntity>) rows.getAdapter()).getData();
        assertTrue(data.size() > 0);
        int done = -1;
        // Picks the first order whose main status is not 20. done stays -1 if every order has
        // status 20.
        for (int i = 0; i < data.size(); i++) if (data.get(i).getMainStatus() != 20) { done = i; break; }
        assertTrue("no finished order in the list", done >= 0);
        // The row may be off screen. Scrolling and then idling lets the RecyclerView lay it out,
        // otherwise findViewHolderForAdapterPosition returns null.
        rows.scrollToPosition(done);
        ShadowLooper.idleMainLooper();
        rows.findViewHolderForAdapterPosition(done).itemView.performClick();
        Intent detail = nextStarted("OrderDetailActivity");
        assertNotNull("no order detail opened", detail);
        // The detail screen receives the order's uuid as a string extra under order_id.
        assertEquals(String.valueOf(data.get(done).getUuid()), detail.getStringExtra("order_id"));
    }

    @Test
    public void theMineTabShowsTheDriverAndOpensItsRows() throws Exception {
        // The mine tab shows the driver from the session store, so the test waits for the store to
        // hold the driver info before switching.
        waitUntil(() -> DriverSessionStore.INSTANCE.getDriverInfo() != null);
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        waitUntil(() -> main.findViewById(R.id.name) != null && "张师傅".equals(text(R.id.name)));
        assertEquals("张师傅", text(R.id.name));
        assertTrue(text(R.id.vehicleNo).contains("沪A12345"));
        main.findViewById(R.id.tv_setting).performClick();
        // nextStarted fails this assert by returning null if SettingActivity never starts.
        assertNotNull(nextStarted("SettingActivity"));
    }

    @Test
    public void theNoticeMarqueeOpensTheNotices() throws Exception {
        waitUntil(() -> main.findViewById(R.id.noticeLayout).getVisibility() == View.VISIBLE);
        MarqueeView marquee = main.findViewById(R.id.noticeMarquee);
        // The marquee needs at least one notice view before its first child can be clicked.
        assertTrue(marquee.getChildCount() > 0);
        marquee.getChildAt(0).performClick();
        Intent notices = nextStarted("NoticeActivity");
        assertNotNull("notices not opened", notices);
    }

    @Test
    public void aDriverWhoseStatusAsksForTheHealthPhotoGetsTheUploadDialog() throws Exception {
        // the server's account 13800138003: its driver/info gives status 6
        closeMain();
        // closeMain has ended the screen opened by @Before. This test logs in with a second
        // account and opens a new screen, and @After then closes that one, because controller is
        // reassigned.
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138003", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The health dialog appears only after the driver info with the status that asks for the
        // photo reaches the screen.
        waitUntil(() -> healthDialog() != null);
        Dialog dialog = healthDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString().contains("核酸"));

        // 上传 → 从相册选择: the gallery hands back its photo, which is uploaded and handed in; the dialog then closes
        dialog.findViewById(R.id.iv_upload).performClick();
        // Tapping upload opens a further dialog. Its view with the text 从相册选择 is found by text,
        // and get(0) throws if no such view exists.
        java.util.ArrayList<View> gallery = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(gallery, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        gallery.get(0).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric records the gallery request instead of running it. Its intent is what
        // receiveResult must answer.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A three-byte temp file is enough for a file URI that the upload can read.
        java.io.File photo = java.io.File.createTempFile("health", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The commit button is enabled only once a photo has been taken into the dialog.
        assertTrue("the photo was not taken", dialog.findViewById(R.id.btn_commit).isEnabled());
        dialog.findViewById(R.id.btn_commit).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertTrue("the upload did not finish", !dialog.isShowing());
        // the server keeps the report and the driver is normal (1) again: the next driver-info poll asks no more
        assertTrue(server.state("examiningReports").contains("赵师傅"));
        // The status changes only on a later driver-info poll, so this waits for the store to
        // report 1.
        waitUntil(() -> DriverSessionStore.INSTANCE.getDriverInfo().getStatus() == 1);
        assertEquals(1, DriverSessionStore.INSTANCE.getDriverInfo().getStatus());
        assertNull(healthDialog());
    }

    /**
     * Returns the first health dialog that is still showing, or null. A dismissed dialog stays in
     * Robolectric's list of shown dialogs, so isShowing() is checked as well.
     */
    static Dialog healthDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof app.dialog.DriverHealthDialog && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void withoutNetworkTheBarShowsAndDutyWaits() throws Exception {
        // A null active network makes the shadow connectivity report no connection, which the
        // screen should pick up.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        waitUntil(() -> main.findViewById(R.id.nonetword).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.nonetword).getVisibility());
        // With no network, duty cannot be set, so the bar shows 连接中 instead of 出车.
        waitUntil(() -> "连接中".equals(text(R.id.tv_on_duty)));
        assertEquals("连接中", text(R.id.tv_on_duty));
    }

    @Test
    public void anOrderEventWithAnotherPayloadIsIgnored() throws Exception {
        // Posts event 2041 once with a string payload and once with none, then runs the looper.
        // The test passes if the screen handled both without finishing.
        LiveEventBus.get(EventMessage.class).post(new EventMessage(2041, "not an order"));
        LiveEventBus.get(EventMessage.class).post(new EventMessage(2041));
        ShadowLooper.idleMainLooper();
        assertTrue(!main.isFinishing());
    }
    @Test
    public void theHomeTabsOrderPromptOpensTheOrderScreenItsStatusNames() throws Exception {
        // the server's order 1003 is taken and waits to begin: the home tab prompts, "查看订单" opens it
        Dialog[] prompt = new Dialog[1];
        // Rescans every shown dialog on each pass for a showing one whose title contains 已过出发时间. A
        // later match overwrites an earlier one.
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView title = d.findViewById(R.id.tv_title);
                if (d.isShowing() && title != null && title.getText().toString().contains("已过出发时间")) prompt[0] = d;
            }
            return prompt[0] != null;
        });
        assertNotNull("no order prompt", prompt[0]);
        // On this prompt, the button with id btn_cancel is the one that opens the order.
        prompt[0].findViewById(R.id.btn_cancel).performClick();
        Intent toOrder = nextStarted("OrderWaitBeginActivity");
        assertNotNull("order screen not opened", toOrder);
        assertEquals("1003", toOrder.getStringExtra("order_id"));
    }
    @Test
    public void onDutyTheHeartbeatIsAnsweredAndTheLocationGoesUp() throws Exception {
        waitUntil(() -> "出车".equals(text(R.id.tv_on_duty)));
        main.findViewById(R.id.tv_on_duty).performClick();
        // The heartbeat answer sets the store's last upload time above zero. The position state
        // must also exist and contain d1 before contains is called, so null is checked first.
        waitUntil(() -> DriverSessionStore.INSTANCE.getLastUploadTime() > 0 && server.state("position") != null && server.state("position").contains("d1"));
        assertTrue("no heartbeat answered", DriverSessionStore.INSTANCE.getLastUploadTime() > 0);
        // String.valueOf turns a missing position into "null" rather than throwing.
        assertTrue("no position uploaded", String.valueOf(server.state("position")).contains("d1"));
    }
}
