package anda.travel.driver.module.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import anda.travel.driver.module.LoggedInTestBase;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The position screen on the served AMap map: in pick mode with no location fix yet, confirming
 * tells the driver so and stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AMapPositionTest extends LoggedInTestBase {

    @Test
    public void confirmWithoutFixStays() throws Exception {
        logIn();
        AMapPositionActivity activity = Robolectric.buildActivity(AMapPositionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AMapPositionActivity.class)).setup().get();
        activity.mHeadView.getRightTextView().performClick();
        assertEquals("未获取到您当前的位置", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
