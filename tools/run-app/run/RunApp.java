package run;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Starts the app": the server stand-in on a free loopback port (both apps' host settings point at it), then the
 * manifest's LAUNCHER activity with the manifest's Application under Robolectric, with the manifest's permissions
 * granted (the host's part). Steps as a person gives them, in -Dapp.steps, comma-separated:
 *   tap:ID          tap the view with that id
 *   type:ID=TEXT    type TEXT into the view with that id
 *   back            press back
 *   wait:MS         let MS milliseconds pass (background work and the main looper run)
 *   push:ORDER      the server pushes a new order to the connected app
 * After the start and after each step it prints the activity's name, its view tree (ids, texts, visibility), a
 * showing dialog and the latest toast, and in NATIVE graphics mode (x86) writes target/screens/N-NAME.png.
 * Surefire's default includes don't match it, so `mvn test` skips it; run it with `mvn -q test -Prun -pl MODULE -am`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private static StubServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;
    private long lastFix;

    @BeforeClass public static void startServer() {
        server = StubServer.start();
        System.setProperty("driver.java.host", server.url());
        System.setProperty("driver.kotlin.host", server.url());
        System.out.println("=== server stand-in at " + server.url());
    }

    @AfterClass public static void stopServer() { server.close(); }

    /** The device's back camera, as Camera2 describes it to CameraX (the camera screens' tests use it too). */
    public static void addBackCamera(Application app) {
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

    @Test public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        // a phone that has been on for an hour: its time since boot (which counts time asleep, and which the location
        // SDK times its reports by) is not near 0; the uptime that posted delays run on doesn't move
        ShadowSystemClock.simulateDeepSleep(Duration.ofHours(1));
        // a device with its location switched on, as a driver's is
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        addBackCamera(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
        if (ri == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        open(main.setClassName(app, ri.activityInfo.name));
        settle(300);
        print("start");
        for (String step : System.getProperty("app.steps", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println(">>> " + step);
            Activity a = top();
            if (step.startsWith("tap:")) {
                System.out.println("    clicked: " + view(a, step.substring(4)).performClick());
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((TextView) view(a, kv[0])).setText(kv.length > 1 ? kv[1] : "");
            } else if (step.equals("back")) {
                a.onBackPressed();
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("push:")) {
                server.pushOrder(step.substring(5));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            settle(300);
            print(step.replaceAll("[^A-Za-z0-9_]+", "_"));
        }
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** A service the app starts is created and started, as Android would. */
    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) throws Exception {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    private Activity top() { return stack.peek().get(); }

    /** Runs the main looper while background work (network, timers) goes on; follows started and finished activities. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            // the looper's clock moves with the real one, so posted delays come due as they would on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) startService(service);
            while (stack.size() > 1 && top().isFinishing()) stack.pop().pause().stop().destroy();
            if (SystemClock.elapsedRealtime() - lastFix >= 1000) gpsFix();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The device's GPS reports where it stands once a second, as a receiver with a fix does: to the apps listening on
     * the GPS provider, with the satellites and the altitude a real fix carries (a parked car in Shanghai, near the
     * server stand-in's data).
     */
    private void gpsFix() {
        lastFix = SystemClock.elapsedRealtime();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setAltitude(12.0);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        fix.setExtras(extras);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static View view(Activity a, String id) {
        int resId = a.getResources().getIdentifier(id.trim(), "id", a.getPackageName());
        View v = resId == 0 ? null : a.findViewById(resId);
        Dialog d = ShadowDialog.getLatestDialog();
        if (v == null && resId != 0 && d != null && d.isShowing()) v = d.findViewById(resId);
        if (v == null) throw new IllegalArgumentException("no view with id " + id + " on " + a.getClass().getName());
        return v;
    }

    private void print(String step) throws Exception {
        Activity a = top();
        View decor = a.getWindow().getDecorView();
        System.out.println("=== " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        dump(decor, "");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("=== dialog " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("=== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) return;
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screens/" + (shots++) + "-" + a.getClass().getSimpleName() + "-" + step + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, os); }
        System.out.println("=== screen: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try { sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { sb.append(" #").append(v.getId()); }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() == View.GONE) sb.append(" (gone)");
        if (v.getVisibility() == View.INVISIBLE) sb.append(" (invisible)");
        if (v.isClickable()) sb.append(" [clickable]");
        System.out.println(sb);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
