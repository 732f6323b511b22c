/*
 * Checks the order broadcast setting screen. A fresh screen selects "all" and draws it in a
 * different colour from the other option. Clicking the other option stores the choice in
 * DriverSessionStore at once, and a second instance of the screen reads it back and moves the
 * selected colour over. Colours are compared through shown(), which reads whichever drawable the
 * state list currently shows.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.common.DriverSessionStore;
import com.draroza.driverclient.activity.OrderReportSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order broadcast setting: all orders by default; the choice is kept at once, drawn apart, and shown next time. */
@RunWith(RobolectricTestRunner.class)
public class OrderReportSettingTest {
    /** The colour a state-list drawable shows for its view's state now. */
    static int shown(Drawable drawable) {
        // Assumes the current state drawable is a GradientDrawable; any other type throws
        // ClassCastException.
        return ((GradientDrawable) drawable.getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void theChoiceIsKept() {
        Activity screen = Robolectric.buildActivity(OrderReportSettingActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.tvReportAll).isSelected());
        // The selected option's colour, which later assertions expect to follow the selection.
        int chosen = shown(screen.findViewById(R.id.tvReportAll).getBackground());
        assertNotEquals(chosen, shown(screen.findViewById(R.id.tvReportSpecial).getBackground()));
        screen.findViewById(R.id.tvReportSpecial).performClick();
        // No save step is involved: the click alone writes the choice.
        assertFalse(DriverSessionStore.INSTANCE.isReportAll());

        // A new instance, so the selection can only come from the stored value.
        Activity again = Robolectric.buildActivity(OrderReportSettingActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.tvReportSpecial).isSelected());
        assertFalse(again.findViewById(R.id.tvReportAll).isSelected());
        // The colour moved with the selection to the other option.
        assertEquals(chosen, shown(again.findViewById(R.id.tvReportSpecial).getBackground()));
        assertNotEquals(chosen, shown(again.findViewById(R.id.tvReportAll).getBackground()));
    }
}
