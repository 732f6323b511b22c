/*
 * Uses the logged-in MainActivity from MainScreenTestBase to go on duty and back off. Each step
 * waits both for the server's duty state and for the buttons to change, then checks the on-duty
 * button's text and whether the off-duty button is shown.
 */
package anda.travel.driver.module.main.duty;

import static org.junit.Assert.assertEquals;

import anda.travel.driver.R;
import anda.travel.driver.module.main.MainScreenTestBase;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Going on and off duty from the main screen's duty bar changes the driver's state on the server
 * and on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DutyTest extends MainScreenTestBase {

    @Test
    public void goOnDutyThenOffDuty() throws Exception {
        TextView onDuty = main.findViewById(R.id.tv_on_duty);
        View offDuty = main.findViewById(R.id.tv_off_duty);
        // The on-duty button is enabled only once the main screen is ready, so clicking earlier
        // could do nothing.
        waitFor(() -> onDuty.isEnabled());
        // Maps null to an empty string, so the test accepts either no duty state or an empty one
        // at the start.
        assertEquals("", server.state("duty") == null ? "" : server.state("duty"));

        onDuty.performClick();
        // Waits until the server has the duty state 1 and the off-duty button is visible, so the
        // text check runs after both have changed.
        waitFor(() -> "1".equals(server.state("duty")) && offDuty.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.duty_listening), onDuty.getText().toString());

        offDuty.performClick();
        // Any value other than 1 counts as off duty, and the on-duty button must be enabled again
        // before its text is read.
        waitFor(() -> !"1".equals(server.state("duty")) && onDuty.isEnabled());
        assertEquals(main.getString(R.string.duty_on), onDuty.getText().toString());
        assertEquals(View.INVISIBLE, offDuty.getVisibility());
    }
}
