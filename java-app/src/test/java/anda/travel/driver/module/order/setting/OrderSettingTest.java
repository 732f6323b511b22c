/*
 * Exercises the listening-settings screen against the server. Each test opens
 * OrderSettingActivity, changes or leaves its choices and taps complete. It then waits until the
 * screen finishes and reads the saved settings back through the user repository's checkStatus for
 * area code 310101. pickTime drives a SelectView's time dialog and returns what the field then
 * shows. The first test expects remind type 1 to survive an unchanged save. The second opens the
 * screen from the main screen's setting button, picks the second mode and both times, and expects
 * type 3 with a one-hour window ahead of now.
 */
package anda.travel.driver.module.order.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.CheckStatusLYEntity;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.widget.select.SelectView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The listening settings, opened from the main screen's duty bar: the driver chooses appointment
 * orders and a time range; saving sends them to the server, which answers them back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderSettingTest extends MainScreenTestBase {

    /** Taps the field's value, then confirms the hour its picker offers first. */
    private static String pickTime(SelectView field) {
        ((ViewGroup) field).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive click may post its result; idling lets the field update before its text is
        // read.
        ShadowLooper.idleMainLooper();
        return ((TextView) field.getChildAt(0)).getText().toString();
    }

    @Test
    public void aSaveWithoutChangesKeepsAllOrders() throws Exception {
        OrderSettingActivity screen = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        screen.findViewById(R.id.tv_complete).performClick();
        // Saving is a server round trip; the screen finishes only after it, so the read below sees
        // the saved values.
        waitFor(screen::isFinishing);
        assertEquals(1, (int) Application.getAppComponent().getUserRepository().checkStatus("310101")
                .toBlocking().first().getRemindType());
    }

    @Test
    public void appointmentModeAndTimesReachTheServer() throws Exception {
        main.findViewById(R.id.tv_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSettingActivity.class.getName(), intent.getComponent().getClassName());
        OrderSettingActivity screen = Robolectric.buildActivity(OrderSettingActivity.class, intent).setup().get();
        ViewGroup mode = screen.findViewById(R.id.ss_config);
        // The second child of the mode group is the choice that shows the time row, as the next
        // assertion checks.
        mode.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_tag).getVisibility());
        String start = pickTime(screen.findViewById(R.id.sv_start));
        String end = pickTime(screen.findViewById(R.id.sv_end));
        // Both fields must hold a value and differ, so the saved range is not empty.
        assertFalse(start.isEmpty() || end.isEmpty() || start.equals(end));

        screen.findViewById(R.id.tv_complete).performClick();
        waitFor(screen::isFinishing);
        CheckStatusLYEntity saved = Application.getAppComponent().getUserRepository().checkStatus("310101")
                .toBlocking().first();
        assertEquals(3, (int) saved.getRemindType());
        // Going through String.valueOf and parsing turns the time into a long, whatever type the
        // getter returns.
        long from = Long.parseLong(String.valueOf(saved.getAppointTimeStart()));
        // Confirming the first hour each picker offers gives an end one hour after the start,
        // 3,600,000 ms, with the start still in the future.
        assertEquals(3600_000L, Long.parseLong(String.valueOf(saved.getAppointTimeEnd())) - from);
        assertTrue(from > System.currentTimeMillis());
    }
}
