/*
 * Builds SingleRouteCalculateActivity with the dispatch flag after a real login and checks that it
 * stays open once the main looper has run. It then posts DispatchEvent 2 on the default EventBus
 * and checks that the activity finishes.
 */
package anda.travel.driver.module.amap.navi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.event.DispatchEvent;
import anda.travel.driver.module.LoggedInTestBase;

import com.amap.api.maps.model.LatLng;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Navigation for a dispatch (SingleRouteCalculateActivity.start(ctx, from, to, true)): the route is
 * planned on the navigation SDK stand-in, and the screen closes when the dispatch ends (DispatchEvent 2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SingleRouteCalculateTest extends LoggedInTestBase {

    @Test
    public void dispatchNavigationClosesWhenDispatchEnds() throws Exception {
        logIn();
        // ORIGIN, DEST and IS_DISPATCH are the extras the activity is started with; the two points
        // are a few hundred metres apart.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SingleRouteCalculateActivity.class)
                .putExtra("ORIGIN", new LatLng(31.2304, 121.4737))
                .putExtra("DEST", new LatLng(31.2323, 121.4757))
                .putExtra("IS_DISPATCH", true);
        SingleRouteCalculateActivity activity = Robolectric.buildActivity(SingleRouteCalculateActivity.class, start)
                .setup().get();
        // Runs the work queued during setup, so a finish caused by route planning would already
        // show here.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        EventBus.getDefault().post(new DispatchEvent(2));
        // Runs the main looper again so that anything the event's handler queued there has
        // happened before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
