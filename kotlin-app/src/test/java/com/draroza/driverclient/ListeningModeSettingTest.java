/*
 * Logs a driver in before each test, then opens the listening-mode screen and works its mode
 * switch, whose children are the options: index 1 for appointment, 0 for real time. The
 * appointment test picks a start and an end through the date-time picker dialog, accepting each
 * picker's first value, and saves. It then checks that three places agree: DriverSessionStore, the
 * request the StubServer recorded under "remindType", and a freshly opened screen. The other tests
 * build DateTimePickerDialog directly with its range five days ahead, and check that the real-time
 * option hides the window.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.DriverSessionStore;
import app.dialog.DateTimePickerDialog;
import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.ListeningModeSettingActivity;
import com.draroza.library.base.APP;
import com.draroza.library.utils.CalendarDate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import stubs.server.StubServer;

/** The duty panel's listening mode: an appointment-only mode with a time window is saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class ListeningModeSettingTest {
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
        // Set again before each test because the property is JVM-wide and other classes point it
        // at their own servers.
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The screen as the duty panel's mode row opens it (ListeningModeSettingActivity.start). */
    private static org.robolectric.android.controller.ActivityController<ListeningModeSettingActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListeningModeSettingActivity.class);
        // Each call builds a new activity, so a second call shows what the screen reads back from
        // saved state.
        return Robolectric.buildActivity(ListeningModeSettingActivity.class, intent).setup();
    }

    /**
     * Clicks a field, takes the latest dialog and confirms without scrolling, so the value kept is
     * whatever the picker shows first. Idling after each click lets the dialog appear and its
     * result reach the field.
     */
    private static void pickFirst(Activity screen, int selector) {
        screen.findViewById(selector).performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull("no time picker", picker);
        picker.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anAppointmentWindowIsSavedAndReadBack() throws Exception {
        Activity screen = open().get();
        ((ViewGroup) screen.findViewById(R.id.sswitch_mode)).getChildAt(1).performClick();  // 预约
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_tag).getVisibility());
        pickFirst(screen, R.id.sv_start);
        pickFirst(screen, R.id.sv_end);
        String start = ((TextView) screen.findViewById(R.id.sv_start)).getText().toString();
        String end = ((TextView) screen.findViewById(R.id.sv_end)).getText().toString();
        // Only the DD日HH时 shape is checked, because the actual values depend on the current date.
        assertTrue(start, start.matches("\\d\\d日\\d\\d时"));
        assertTrue(end, end.matches("\\d\\d日\\d\\d时"));

        screen.findViewById(R.id.rtv_save).performClick();
        // Saving is complete when the screen finishes, so isFinishing is the condition polled.
        waitUntil(screen::isFinishing);
        assertTrue("the screen stays open after saving", screen.isFinishing());
        // After choosing the appointment option the stored mode is 3, the same value sent as
        // remindType "3".
        assertEquals(3, DriverSessionStore.INSTANCE.getListeningMode());
        long from = DriverSessionStore.INSTANCE.getAppointStartTime();
        // The two default picks differ by one hour: end minus start is 3,600,000 ms, which is 60
        // minutes.
        assertEquals(3600_000L, DriverSessionStore.INSTANCE.getAppointEndTime() - from);
        // The substring requires the exact field order, with both times as quoted millisecond
        // strings: for a start of S, appointTimeEnd must read S+3600000.
        assertTrue(server.state("remindType"), server.state("remindType").contains(
                "\"remindType\":\"3\",\"appointTimeStart\":\"" + from + "\",\"appointTimeEnd\":\"" + (from + 3600_000L) + "\""));

        // A new instance must show the same window and the appointment option selected, all read
        // back from saved state.
        Activity again = open().get();
        assertEquals(start, ((TextView) again.findViewById(R.id.sv_start)).getText().toString());
        assertEquals(end, ((TextView) again.findViewById(R.id.sv_end)).getText().toString());
        assertTrue(((ViewGroup) again.findViewById(R.id.sswitch_mode)).getChildAt(1).isSelected());
    }

    @Test
    public void aPickerStartingPastTheWindowOpensEmpty() {
        Activity screen = open().get();
        Calendar later = Calendar.getInstance();
        // Five days from now; with min and max set to that same instant, the picker has a
        // single-point range.
        later.add(Calendar.DATE, 5);
        CalendarDate start = CalendarDate.fromMillis(later.getTimeInMillis());
        // A one-element array, because the lambda cannot assign a local variable.
        CalendarDate[] picked = new CalendarDate[1];
        DateTimePickerDialog picker = new DateTimePickerDialog(screen, (d, date) -> picked[0] = date)
                .setMaxDate(start).setMinDate(start).build();
        picker.show();
        ShadowLooper.idleMainLooper();
        picker.dialog.findViewById(R.id.confirm).performClick();
        // Confirming must deliver no date, so picked[0] is still null.
        assertNull(picked[0]);
    }

    @Test
    public void onlyRealTimeOrdersHideTheTimeWindow() {
        Activity screen = open().get();
        ((ViewGroup) screen.findViewById(R.id.sswitch_mode)).getChildAt(0).performClick();  // 实时
        // Real-time mode hides both the time window layout and its tag.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_tag).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tag).getVisibility());
    }
}
