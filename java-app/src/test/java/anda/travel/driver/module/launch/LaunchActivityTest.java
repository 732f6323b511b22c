/*
 * Drives LaunchActivity under Robolectric through three starts, each with a freshly built
 * activity. When the four permissions are granted, the launch screen must start LoginActivity and
 * finish within one second of main-looper time. A back press followed by pause, stop and destroy
 * must leave no started activity after that second. When every requested permission is refused, a
 * dialog appears whose confirm button opens the app-details settings, and coming back from
 * settings with RESULT_CANCELED still leads to login.
 */
package anda.travel.driver.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.common.Application;
import anda.travel.driver.module.login.LoginActivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * App start: the launch screen, under the manifest's Application, asks for its permissions and,
 * with no driver logged in, goes on to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchActivityTest {
    /**
     * Runs before each test, so ButterKnifeClicks is enabled before any activity in this class is
     * built.
     */
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }


    @Test
    public void launchGoesToLoginWhenNoOneIsLoggedIn() {
        // The cast only succeeds when the manifest's application class is
        // anda.travel.driver.common.Application, so a different class fails here with
        // ClassCastException.
        Application app = (Application) RuntimeEnvironment.getApplication();
        // the host grants what the launch screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // setup() carries the activity through create, start, resume and visible, so the
        // permission check and any posted navigation are queued when it returns.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        // The first idle runs what is due now; the second advances the main-looper clock by one
        // second, so a delayed step due within that second also runs, while a longer delay would
        // leave next null.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // getNextStartedActivity removes the intent from the recorded queue, so a second call
        // would not see it again.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("the launch screen opened nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is true only after finish() has been called, which shows that the launch
        // screen closes itself behind the login screen.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void backOnTheLaunchScreenOpensNothingAfterwards() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Grants the same four permissions as the first test, so the only difference between the
        // two is the back press.
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        ShadowLooper.idleMainLooper();
        // the user leaves with back before the launch screen goes on
        launch.onBackPressed();
        // The full teardown runs before the clock moves, so any start the activity posted earlier
        // and did not cancel would fire in the next idle and make the assertion fail.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsGoToSettingsAndOnToLogin() {
        // No permissions are granted in this test, so setup() makes the activity request them, and
        // the shadow records the names and the request code.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        String[] asked = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
        // A result array of the same length, filled with PERMISSION_DENIED, matches what the
        // system delivers when the user refuses every permission.
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        launch.onRequestPermissionsResult(shadowOf(launch).getLastRequestedPermission().requestCode, asked, refused);
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The id of the confirm button comes from the SweetAlert library's own R class, because
        // the dialog's layout comes from that library.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(launch).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // back from the settings screen with the permissions still refused: the app goes on
        shadowOf(launch).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Both idles give the result handler and any delayed step up to one second to start the
        // next screen.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
