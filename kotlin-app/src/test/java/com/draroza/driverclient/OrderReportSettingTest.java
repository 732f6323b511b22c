package com.draroza.driverclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.common.DriverSessionStore;
import com.draroza.driverclient.activity.OrderReportSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order broadcast setting: all orders by default; the choice is kept at once and shown next time. */
@RunWith(RobolectricTestRunner.class)
public class OrderReportSettingTest {
    @Test
    public void theChoiceIsKept() {
        Activity screen = Robolectric.buildActivity(OrderReportSettingActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.tvReportAll).isSelected());
        screen.findViewById(R.id.tvReportSpecial).performClick();
        assertFalse(DriverSessionStore.INSTANCE.isReportAll());

        Activity again = Robolectric.buildActivity(OrderReportSettingActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.tvReportSpecial).isSelected());
        assertFalse(again.findViewById(R.id.tvReportAll).isSelected());
    }
}
