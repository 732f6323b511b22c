package com.draroza.driverclient;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.draroza.driverclient.activity.inventory.VehicleInventoryCarImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The car photo screen, opened as the inspection form's front-photo slot opens it: with the camera permission it
 * binds the camera and waits; a capture that fails (this JVM has no camera) keeps it open for another try.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryCarImgTest {
    @Test
    public void aFailedCaptureKeepsTheScreenOpen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // as VehicleInventoryCarImgActivity.Launcher.start(context, true) builds it
        Intent intent = new Intent(app, VehicleInventoryCarImgActivity.class).putExtra("is_front", true);
        VehicleInventoryCarImgActivity screen = Robolectric.buildActivity(VehicleInventoryCarImgActivity.class, intent)
                .setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.ivCapture).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        // the close button leaves without a photo
        screen.findViewById(R.id.ivClose).performClick();
        org.junit.Assert.assertTrue(screen.isFinishing());
    }
}
