package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.TextureView;
import android.view.ViewGroup;

import app.common.EventMessage;
import com.draroza.driverclient.activity.inventory.VehicleInventoryCarImgActivity;
import com.draroza.library.event.VinCodeDataEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import run.CameraFrames;
import run.RunApp;

/**
 * The car photo screen, opened as the inspection form's front-photo slot opens it: with the camera permission the
 * real CameraX binds the preview and capture to the device's back camera (RunApp's, described to Robolectric's
 * camera shadows, its frames and pictures from CameraFrames); a capture saves the picture, posts its path as the
 * front photo and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraFrames.Session.class, CameraFrames.Reader.class, CameraFrames.Texture.class,
        CameraFrames.TextureSurface.class})
public class VehicleInventoryCarImgTest {
    @Test
    public void aCaptureSavesThePictureAndPostsItAsTheFrontPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        RunApp.addBackCamera(app);
        List<EventMessage> posted = new ArrayList<>();
        LiveEventBus.get(EventMessage.class).observeForever(posted::add);
        // as VehicleInventoryCarImgActivity.Launcher.start(context, true) builds it
        Intent intent = new Intent(app, VehicleInventoryCarImgActivity.class).putExtra("is_front", true);
        VehicleInventoryCarImgActivity screen = Robolectric.buildActivity(VehicleInventoryCarImgActivity.class, intent)
                .setup().get();
        // CameraX starts on threads of its own: the bound preview asks for a surface, which PreviewView shows
        ViewGroup preview = screen.findViewById(R.id.previewView);
        for (int i = 0; i < 200 && !(preview.getChildAt(0) instanceof TextureView); i++) idle();
        assertTrue(preview.getChildAt(0) instanceof TextureView);
        screen.findViewById(R.id.ivCapture).performClick();
        for (int i = 0; i < 400 && !screen.isFinishing(); i++) idle();
        assertTrue("no picture came", screen.isFinishing());
        VinCodeDataEvent photo = (VinCodeDataEvent) posted.get(posted.size() - 1).data;
        assertEquals(2, photo.getType());
        byte[] jpeg = Files.readAllBytes(new File(photo.getPath()).toPath());
        assertEquals(0xD8FF, (jpeg[0] & 0xFF) | (jpeg[1] & 0xFF) << 8);
    }

    /** A moment passes: the camera's threads work on, the main looper's clock and tasks move on. */
    private static void idle() throws InterruptedException {
        Thread.sleep(25);
        ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
    }
}
