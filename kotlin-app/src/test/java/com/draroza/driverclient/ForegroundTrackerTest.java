/*
 * Tests the background notice: with the agreement flag set in the shared DriverSessionStore,
 * initSdks yields a ForegroundTracker instance, and pausing then stopping the one open activity
 * puts exactly one value on the bus.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.common.DriverSessionStore;
import com.draroza.library.base.APP;
import com.draroza.library.utils.ForegroundTracker;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Once the driver agreed, APP installs the foreground tracker: leaving the app posts "background_status". */
@RunWith(RobolectricTestRunner.class)
public class ForegroundTrackerTest {
    @Test
    public void goingToTheBackgroundIsPosted() {
        // Must come before initSdks, which reads this flag.
        DriverSessionStore.INSTANCE.setIsAgreeProtocol(true);
        APP.Companion.getInstance().initSdks();
        assertNotNull(ForegroundTracker.Companion.getInstance());

        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        List<Boolean> posted = new ArrayList<>();
        // Subscribed before the pause so that post is caught; observeForever needs no lifecycle
        // owner.
        LiveEventBus.get("background_status", Boolean.class).observeForever(posted::add);
        screen.pause().stop();
        // Lets queued main-thread work, such as bus deliveries, reach the list before counting.
        ShadowLooper.idleMainLooper();
        // Exactly one: a repeated post fails too.
        assertEquals(1, posted.size());
    }
}
