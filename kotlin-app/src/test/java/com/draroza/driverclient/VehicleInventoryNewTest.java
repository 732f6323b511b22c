/*
 * Walks the vehicle inspection form against a stub server that the whole class shares, after a
 * LoginPresenter2 login before each test. open builds the form for plan1, photo writes a small
 * file whose path is posted as a picture, and latestToast gathers every toast text shown. The full
 * test fills the VIN, posts the front and rear photos on LiveEventBus and submits. It then follows
 * the done page and the plan list into the plan's detail and checks the stored record. The other
 * test submits without the front photo and expects the form to stay open with a message.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.common.EventMessage;
import app.order2.LoginPresenter2;
import androidx.recyclerview.widget.RecyclerView;
import com.draroza.driverclient.activity.inventory.VehicleInventoryActivity;
import com.draroza.driverclient.activity.inventory.VehicleInventoryDetailActivity;
import com.draroza.driverclient.activity.inventory.VehicleInventoryFinishActivity;
import com.draroza.driverclient.activity.inventory.VehicleInventoryNewActivity;
import com.draroza.library.base.APP;
import com.draroza.library.event.VinCodeDataEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/**
 * The inspection form, opened as a plan row's edit opens it: photos in, VIN looked up, photos uploaded, record saved;
 * the done page, then the plan's detail lists the record.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryNewTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // Set when the class starts too, so the Application made for the first test already points
        // at this class's server.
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

    /**
     * Runs up to 200 rounds of a 25 ms sleep and a main looper idle, about five seconds. It
     * returns without failing when time runs out, and the caller's assertion reports it.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static VehicleInventoryNewActivity open() {
        // as VehicleInventoryNewActivity.start (the plan row's edit) builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleInventoryNewActivity.class)
                .putExtra("plan_id", "plan1");
        return Robolectric.buildActivity(VehicleInventoryNewActivity.class, intent).setup().get();
    }

    /**
     * Writes three bytes so a file exists at the returned path; the file name is what later shows
     * up in the server's stored image URLs.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return file.getPath();
    }

    /** This test's toasts: a network-error one may come from an earlier test's request that ends meanwhile. */
    private static String latestToast() {
        assertNotNull("no toast", ShadowToast.getLatestToast());
        StringBuilder texts = new StringBuilder();
        // Joins every toast the application has shown, one per line, so callers test with contains
        // and a toast from elsewhere does not make the check fail.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.append(((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText()).append('\n');
        }
        return texts.toString();
    }

    @Test
    public void withBothPhotosTheRecordIsUploadedAndTheFinishScreenOpens() throws Exception {
        VehicleInventoryNewActivity form = open();
        ((EditText) form.findViewById(R.id.edt_car_scan_vin)).setText("LSVAA4182E2000001");
        // as the camera screen posts the front (2) and rear (3) photos
        LiveEventBus.get(EventMessage.class).post(new EventMessage(2040, new VinCodeDataEvent("", photo("front.jpg"), 2)));
        LiveEventBus.get(EventMessage.class).post(new EventMessage(2040, new VinCodeDataEvent("", photo("rear.jpg"), 3)));
        // Runs anything the posts queued on the main thread before the form's photo paths are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(form.getFrontImagePath().endsWith("front.jpg"));
        assertTrue(form.getBehindImagePath().endsWith("rear.jpg"));

        form.findViewById(R.id.tv_car_scan_submit).performClick();
        // Submitting goes to the server, so the test polls until the form finishes instead of
        // checking right away.
        waitUntil(form::isFinishing);
        assertTrue("the form stays open", form.isFinishing());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(VehicleInventoryFinishActivity.class.getName(), next.getComponent().getClassName());
        // Building the done page from the started intent checks that the intent really opens it.
        Activity done = Robolectric.buildActivity(VehicleInventoryFinishActivity.class, next).setup().get();
        done.findViewById(R.id.back_button).performClick();
        assertTrue(done.isFinishing());

        // back on the plan list, the plan's row opens its detail, which lists the stored record
        VehicleInventoryActivity plans = Robolectric.buildActivity(VehicleInventoryActivity.class).setup().get();
        RecyclerView planRows = plans.findViewById(R.id.rvInventories);
        // Exactly one plan row is expected from the server before the row is tapped.
        waitUntil(() -> planRows.getChildCount() == 1);
        planRows.getChildAt(0).performClick();
        Intent opened = shadowOf(plans).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(VehicleInventoryDetailActivity.class, opened).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_detail);
        waitUntil(() -> rows.getChildCount() == 1);
        // The plate is not typed in the form, which only got the VIN, so it comes from the server
        // with the record.
        assertEquals("沪A12345", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_car_num)).getText().toString());
        assertEquals("已盘点", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_inventory_status)).getText().toString());
        String stored = server.state("checkRecords");
        // The front photo's URL is stored as the head list and the rear photo's as the tail list,
        // each holding one entry.
        assertTrue(stored, stored.contains("\"headUrls\":[\"/files/img1/front.jpg\"]"));
        assertTrue(stored, stored.contains("\"tailUrls\":[\"/files/img2/rear.jpg\"]"));
    }

    @Test
    public void withoutTheFrontPhotoTheCodesMessageShows() throws Exception {
        VehicleInventoryNewActivity form = open();
        ((EditText) form.findViewById(R.id.edt_car_scan_vin)).setText("LSVAA4182E2000001");
        form.findViewById(R.id.tv_car_scan_submit).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // Uses contains on all toast texts, since another toast may have been shown too.
        assertTrue(latestToast().contains("请上传车头照片"));
        // The form must not finish when the missing-photo check stops the submit.
        assertEquals(false, form.isFinishing());
    }
}
