package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.draroza.driverclient.activity.inventory.VehicleInventoryScanVinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import run.RunApp;

/**
 * The VIN scan screen, opened as the inspection form's VIN slot opens it: the recognition service gives no access
 * token here (the OCR stand-in refuses every call), so a capture is refused with the code's message.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryScanVinTest {
    @Test
    public void withoutTheServiceTokenCaptureIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RunApp.addBackCamera(app);
        // as VehicleInventoryScanVinActivity.start(context) builds it
        Intent intent = new Intent(app, VehicleInventoryScanVinActivity.class);
        VehicleInventoryScanVinActivity screen = Robolectric.buildActivity(VehicleInventoryScanVinActivity.class, intent)
                .setup().get();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_camera_capture).performClick();
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        assertEquals("秘钥获取失败", ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString());
        assertFalse(screen.isFinishing());
    }
}
