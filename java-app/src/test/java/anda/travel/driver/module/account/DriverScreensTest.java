/*
 * Builds DriverCenterActivity and DriverInfoActivity through the full Robolectric lifecycle and
 * asserts that each shows its fragment with a non-null presenter. presenterOf finds the fragment
 * among those the support fragment manager holds and reads its private presenter field by
 * reflection.
 */
package anda.travel.driver.module.account;

import static org.junit.Assert.assertNotNull;

import anda.travel.driver.module.account.center.DriverCenterActivity;
import anda.travel.driver.module.account.center.DriverCenterFragment;
import anda.travel.driver.module.account.info.DriverInfoActivity;
import anda.travel.driver.module.account.info.DriverInfoFragment;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The driver center and driver info screens show their fragment, and its presenter is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DriverScreensTest {

    /**
     * getDeclaredField looks only at fragmentClass itself, so the presenter field must be declared
     * there and not only in a superclass.
     */
    private static Object presenterOf(AppCompatActivity activity, Class<? extends Fragment> fragmentClass)
            throws Exception {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // If several fragments match, the loop keeps the last one.
            if (fragmentClass.isInstance(f)) shown = f;
        }
        assertNotNull(fragmentClass.getSimpleName() + " not shown", shown);
        Field field = fragmentClass.getDeclaredField("presenter");
        field.setAccessible(true);
        return field.get(shown);
    }

    @Test
    public void driverCenterHasItsPresenter() throws Exception {
        // setup() runs create, start and resume, so the fragment has been attached and its
        // presenter set before the check.
        DriverCenterActivity a = Robolectric.buildActivity(DriverCenterActivity.class).setup().get();
        assertNotNull(presenterOf(a, DriverCenterFragment.class));
    }

    @Test
    public void driverInfoHasItsPresenter() throws Exception {
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class).setup().get();
        assertNotNull(presenterOf(a, DriverInfoFragment.class));
    }
}
