package com.draroza.driverclient;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Size;
import android.view.TextureView;
import android.view.ViewGroup;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.draroza.driverclient.activity.inventory.VehicleInventoryCarImgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The car photo screen, opened as the inspection form's front-photo slot opens it: with the camera permission the
 * real CameraX binds the preview and capture to the device's back camera (registered here with Robolectric's camera
 * shadows); a capture that brings no picture (no frame ever comes from a shadow camera) keeps it open.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleInventoryCarImgTest {
    /** The device's back camera, as Camera2 describes it to CameraX (the scan screen's test uses it too). */
    static void addBackCamera(Application app) {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics backShadow = Shadow.extract(back);
        backShadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        backShadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        backShadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        backShadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        backShadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
        // formats as the camera HAL names them: 0x21 BLOB (JPEG), 0x22 implementation-defined (PRIVATE), 0x23 YUV
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[] {new Size(1280, 720), new Size(640, 480), new Size(320, 240)}) {
            sizes.addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size);
        }
        backShadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
    }

    @Test
    public void thePreviewShowsAndACaptureWithoutAPictureKeepsTheScreenOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        addBackCamera(app);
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
