package com.draroza.driverclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.TextureView;
import android.view.ViewGroup;

import com.draroza.driverclient.activity.inventory.VehicleInventoryCarImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import run.RunApp;

/**
 * The car photo screen, opened as the inspection form's front-photo slot opens it: with the camera permission the
 * real CameraX binds the preview and capture to the device's back camera (RunApp's, described to Robolectric's
 * camera shadows); a capture that brings no picture (no frame ever comes from a shadow camera) keeps it open.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryCarImgTest {
    @Test
    public void thePreviewShowsAndACaptureWithoutAPictureKeepsTheScreenOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RunApp.addBackCamera(app);
        // as VehicleInventoryCarImgActivity.Launcher.start(context, true) builds it
        Intent intent = new Intent(app, VehicleInventoryCarImgActivity.class).putExtra("is_front", true);
        VehicleInventoryCarImgActivity screen = Robolectric.buildActivity(VehicleInventoryCarImgActivity.class, intent)
                .setup().get();
        // CameraX starts on threads of its own: the bound preview asks for a surface, which PreviewView shows
        ViewGroup preview = screen.findViewById(R.id.previewView);
        for (int i = 0; i < 200 && !(preview.getChildAt(0) instanceof TextureView); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(preview.getChildAt(0) instanceof TextureView);
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.ivCapture).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        // the close button leaves without a photo
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());
    }
}
