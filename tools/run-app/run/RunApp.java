package run;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Starts the app": the server stand-in on a free loopback port (both apps' host settings point at it), then the
 * manifest's LAUNCHER activity with the manifest's Application under Robolectric, with the manifest's permissions
 * granted (the host's part). Steps as a person gives them, in -Dapp.steps, comma-separated:
 *   tap:ID          tap the view with that id (the first shown one: it and its parents visible, those on the screen
 *                   first); tap:ID#N the Nth shown one, counted from 1; a platform id as android:ID
 *   text:TEXT       tap the first shown view whose text is TEXT (its nearest clickable ancestor), or the link that
 *                   holds TEXT (the showing dialogs' views come first, the latest first, for all steps)
 *   slide:ID        drag the slide view with that id from its start to its end
 *   touch:ID@FX/FY  a finger down and up at that point of the view (fractions of its width and height, from its
 *                   top left; without @: its centre), through the window: what lies under the point takes it (e.g.
 *                   touch:sswitch_mode@0.5/0.5, the middle of three positions)
 *   swipe:ID=DIR    a finger drags across the view, DIR up, down, left or right (the way the finger moves), through
 *                   the window: lists and wheels scroll (e.g. swipe:refresh=up, swipe:android:custom=up)
 *   type:ID=TEXT    type TEXT into the view with that id (ID#N as for tap)
 *   back            press back
 *   wait:MS         let MS milliseconds pass (background work and the main looper run)
 *   push:ORDER      the server pushes a new order to the connected app
 *   version:NAME    the server's latest version becomes NAME (the Java app's next version check offers it)
 *   net:off, net:on the phone's network goes off, comes back
 *   home            press the home key: the top activity pauses and stops, the app is in the background until one of
 *                   its screens starts again (it started one, or a notice opened one)
 *   notice:TYPE/ORDER[/TITLE/CONTENT]   a JPush notification arrives, extras {"pushType":TYPE,"orderId":ORDER}
 *   notice-open:TYPE/ORDER[/TITLE/CONTENT]   the user opens (taps) such a notification
 *                   (the JPush stand-in's broadcast to the app's receiver for cn.jpush.android.intent.RECEIVE_MESSAGE)
 * A tap on a view that isn't shown or isn't enabled clicks nothing and says why. As Android does, an activity that
 * opens pauses and stops the one below; one that finishes restarts and resumes the one below, handing it the result
 * if it started the finished one for a result; an implicit intent opens the app's activity that declares it; one for
 * a picture from another app is answered as the gallery or camera would (a small picture in one colour, RESULT_OK); a
 * service the app starts is created once; one it binds is created by Robolectric's real binding (apart from a started
 * one: Robolectric records a bind among the started services too, so the two can't be told apart here) and its binder
 * handed to the connection; the media player plays any file. An activity started while the app is in the background
 * brings it to the front; a singleTask one (or one with CLEAR_TOP) that runs already takes the intent (onNewIntent),
 * those above it finish. The windows the app adds through WindowManager over other apps (the float window) are
 * printed and take taps before its screens.
 * After the start and after each step it prints the activity's name, its view tree (ids, texts, visibility, disabled,
 * checked, selected, a WebView's URL), the showing dialogs, the latest toast if one showed since the last print, the
 * sounds that started playing, and in NATIVE graphics mode (x86) writes target/screens/N-NAME.png (the dialogs drawn
 * over the screen).
 * Surefire's default includes don't match it, so `mvn test` skips it; run it with `mvn -q test -Prun -pl MODULE -am`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {CameraFrames.Session.class, CameraFrames.Reader.class,
        CameraFrames.Texture.class, CameraFrames.TextureSurface.class})
public class RunApp {
    private static StubServer server;
    private final Deque<Screen> stack = new ArrayDeque<>();
    private final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
    private Network network;
    private NetworkInfo networkInfo;
    private int shots;
    private int toastsSeen;
    private long lastFix;
    private static boolean background;

    /** An open activity, with the one that started it for a result (and the request), if it was. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final Activity caller;
        final int request;

        Screen(ActivityController<? extends Activity> controller, Intent intent, Activity caller, int request) {
            this.controller = controller;
            this.intent = intent;
            this.caller = caller;
            this.request = request;
        }
    }

    @BeforeClass public static void startServer() {
        server = StubServer.start();
        System.setProperty("driver.java.host", server.url());
        System.setProperty("driver.kotlin.host", server.url());
        // a service the app binds is created, bound, and its binder handed to the connection (Robolectric's real binding)
        System.setProperty("robolectric.bindRealServices", "true");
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
        // drawing over other apps too, where the manifest asks for it (a special permission the user grants in settings)
        ShadowSettings.setCanDrawOverlays(info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
        // a phone that has been on for an hour: its time since boot (which counts time asleep, and which the location
        // SDK times its reports by) is not near 0; the uptime that posted delays run on doesn't move
        ShadowSystemClock.simulateDeepSleep(Duration.ofHours(1));
        // a device with its location switched on, as a driver's is
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        addBackCamera(app);
        // the shared storage at a device's path, which the Kotlin app's update names (/storage/emulated/0/Download/...)
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get("/storage/emulated/0"));
        // the phone's network, as it is at the start (net:on brings it back)
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        network = cm.getActiveNetwork();
        networkInfo = cm.getActiveNetworkInfo();
        // its media player plays any file the app opens, for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
        if (ri == null) throw new IllegalStateException("no LAUNCHER activity in the manifest");
        open(main.setClassName(app, ri.activityInfo.name), -1);
        settle(300);
        print("start");
        for (String step : System.getProperty("app.steps", "").split(",")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println(">>> " + step);
            Activity a = top();
            if (step.startsWith("tap:")) {
                tap(view(a, step.substring(4)));
            } else if (step.startsWith("text:")) {
                tapText(a, step.substring(5));
            } else if (step.startsWith("slide:")) {
                slide(view(a, step.substring(6)));
            } else if (step.startsWith("touch:")) {
                String[] at = (step.substring(6) + "@0.5/0.5").split("[@/]");
                touch(view(a, at[0]), Float.parseFloat(at[1]), Float.parseFloat(at[2]));
            } else if (step.startsWith("swipe:")) {
                String[] kv = step.substring(6).split("=", 2);
                swipe(view(a, kv[0]), kv[1]);
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((TextView) view(a, kv[0])).setText(kv.length > 1 ? kv[1] : "");
            } else if (step.equals("back")) {
                a.onBackPressed();
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("push:")) {
                server.pushOrder(step.substring(5));
            } else if (step.startsWith("version:")) {
                server.offerVersion(step.substring(8));
            } else if (step.equals("net:off") || step.equals("net:on")) {
                network(step.equals("net:on"));
            } else if (step.equals("home")) {
                if (!background) stack.peek().controller.pause().stop();
                background(true);
            } else if (step.startsWith("notice:") || step.startsWith("notice-open:")) {
                notice(step.startsWith("notice:") ? "arrived" : "opened", step.substring(step.indexOf(':') + 1).split("/", 4));
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            settle(300);
            print(step.replaceAll("[^A-Za-z0-9_]+", "_"));
        }
    }

    /**
     * Opens the activity on top: the one below is paused, and stopped once the new one shows (in the background it is
     * stopped already, and the app comes to the front). A singleTask activity, or one opened with CLEAR_TOP, that runs
     * already: those above it finish; it takes the intent and resumes (a standard one with CLEAR_TOP finishes too and
     * opens anew).
     */
    private void open(Intent intent, int request) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        boolean stopped = background;
        background(false);
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        Screen running = null;
        for (Screen s : stack) if (running == null && s.controller.get().getClass() == cls) running = s;
        if (running != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            boolean shown = !stopped && running == stack.peek();
            if (!stopped) stack.peek().controller.pause();
            while (stack.peek() != running) stack.pop().controller.stop().destroy();
            if (mode != ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                running.controller.newIntent(intent);
                if (!shown) running.controller.restart();
                running.controller.resume();
                return;
            }
            stack.pop().controller.stop().destroy();
            stopped = true;
        }
        Screen below = stack.peek();
        if (below != null && !stopped) below.controller.pause();
        Activity caller = below == null ? null : below.controller.get();
        stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, caller, request));
        if (below != null && !stopped) below.controller.stop();
    }

    /** The app's process as the activity manager reports it: in front, or in the background (home). */
    private static void background(boolean in) {
        background = in;
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), new String[0]);
        process.importance = in ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    /**
     * A JPush notification arrives or is opened: the push service's broadcast (the JPush stand-in's plain form) to the
     * app's receiver for RECEIVE_MESSAGE, extras {"pushType":TYPE,"orderId":ORDER} (ORDER empty if not given).
     */
    private void notice(String kind, String[] args) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers.isEmpty()) {
            System.out.println("=== no JPush receiver in the app's manifest");
            return;
        }
        String extras = "{\"pushType\":\"" + args[0] + "\",\"orderId\":\"" + (args.length > 1 ? args[1] : "") + "\"}";
        String title = args.length > 2 ? args[2] : "JPush", content = args.length > 3 ? args[3] : "pushType " + args[0];
        System.out.println("=== notification " + kind + ": " + title + " / " + content + " " + extras);
        app.sendBroadcast(intent.setClassName(app, receivers.get(0).activityInfo.name).putExtra("kind", kind)
                .putExtra("title", title).putExtra("content", content).putExtra("extras", extras));
    }

    /**
     * Finished activities go: one below the top is destroyed; when the top one finishes, the one below is restarted,
     * gets the result if it started the finished one for a result, and is resumed.
     */
    private void closeFinished() {
        for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
            Screen s = it.next();
            if (s != stack.peek() && s.controller.get().isFinishing()) {
                it.remove();
                s.controller.destroy();
            }
        }
        while (stack.size() > 1 && top().isFinishing()) {
            Screen done = stack.pop();
            if (background) {
                done.controller.destroy();
                continue;
            }
            done.controller.pause();
            Screen back = stack.peek();
            back.controller.restart();
            if (done.request >= 0 && done.caller == back.controller.get()) {
                ShadowActivity result = shadowOf(done.controller.get());
                shadowOf(back.controller.get()).receiveResult(done.intent, result.getResultCode(), result.getResultIntent());
            }
            back.controller.resume();
            done.controller.stop().destroy();
        }
    }

    /** A service the app starts is created (unless it runs and hasn't stopped itself) and started, as Android would. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        ServiceController<? extends Service> s = services.get(intent.getComponent());
        if (s != null && shadowOf(s.get()).isStoppedBySelf()) s.destroy();
        if (s == null || shadowOf(s.get()).isStoppedBySelf()) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            s = Robolectric.buildService(cls, intent).create();
            services.put(intent.getComponent(), s);
        }
        s.startCommand(0, 1);
    }

    private Activity top() { return stack.peek().controller.get(); }

    /** Runs the main looper while background work (network, timers) goes on; follows started and finished activities. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            // the looper's clock moves with the real one, so posted delays come due as they would on a device
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Application app = RuntimeEnvironment.getApplication();
            ShadowActivity.IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            if (next != null) {
                shadowOf(app).getNextStartedActivity();
                Intent intent = next.intent;
                // an implicit intent goes to the app's activity that declares it, as Android resolves it
                ResolveInfo to = intent.getComponent() != null ? null
                        : app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (to != null && app.getPackageName().equals(to.activityInfo.packageName)) intent.setClassName(app, to.activityInfo.name);
                if (intent.getComponent() != null) open(intent, next.requestCode);
                else System.out.println("=== for another app: " + intent);
                if (intent.getComponent() == null && next.requestCode >= 0) picture(intent);
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null) startService(service);
            closeFinished();
            if (SystemClock.elapsedRealtime() - lastFix >= 1000) gpsFix();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The phone's gallery or camera answers the app's request for a picture (ACTION_GET_CONTENT or ACTION_PICK of
     * images, ACTION_IMAGE_CAPTURE), as those apps would: a 64x64 picture in one colour, picked from the gallery
     * (its file's Uri handed back) or taken by the camera (written to EXTRA_OUTPUT through the ContentResolver, or
     * without one handed back small in the extra "data"). The caller pauses and stops while the other app shows,
     * then restarts, gets RESULT_OK and resumes.
     */
    private void picture(Intent intent) throws Exception {
        String action = String.valueOf(intent.getAction());
        boolean gallery = (action.equals(Intent.ACTION_GET_CONTENT) || action.equals(Intent.ACTION_PICK))
                && (String.valueOf(intent.getType()).startsWith("image/")
                || String.valueOf(intent.getData()).startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        if (!gallery && !action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) return;
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x1a, 0x73, 0xe8));
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        String what;
        if (gallery) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "picture-" + SystemClock.uptimeMillis() + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(file)) { picture.compress(Bitmap.CompressFormat.PNG, 100, os); }
            result.setData(Uri.fromFile(file)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            what = "the gallery hands back " + result.getData();
        } else if (output != null) {
            try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            what = "the camera writes its photo to " + output;
        } else {
            result.putExtra("data", picture);
            what = "the camera hands back its photo in the extra \"data\"";
        }
        Screen caller = stack.peek();
        caller.controller.pause().stop();
        caller.controller.restart();
        shadowOf(caller.controller.get()).receiveResult(intent, Activity.RESULT_OK, result);
        caller.controller.resume();
        System.out.println("=== " + what + " (64x64, one colour), RESULT_OK to " + caller.controller.get().getClass().getName());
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

    /** The phone's network goes off or comes back: what the connectivity service answers, its callbacks and broadcast. */
    private void network(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(on ? networkInfo : null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (!on) callback.onLost(network);
            else callback.onAvailable(network);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, networkInfo.getType())
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
    }

    /** The dialogs that show over this activity, the latest first (those of an activity below stay under the top one). */
    private static List<Dialog> dialogs(Activity a) {
        List<Dialog> over = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (c == a || !(c instanceof Activity)) && !over.contains(d)) over.add(0, d);
        }
        return over;
    }

    /** The windows the app adds through WindowManager over other apps (the float window). */
    private static List<View> overlays() {
        List<View> roots = new ArrayList<>();
        WindowManager wm = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View v : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) roots.add(v);
        }
        return roots;
    }

    /** What a person can touch: the windows over other apps, then (the app in front) the showing dialogs'
     * windows, the latest first, and the activity's. */
    private static List<View> windows(Activity a) {
        List<View> roots = overlays();
        if (background) return roots;
        for (Dialog d : dialogs(a)) roots.add(d.getWindow().getDecorView());
        roots.add(a.getWindow().getDecorView());
        return roots;
    }

    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** The shown views among these, those on the screen first (a pager's other pages, rows scrolled away after). */
    private static List<View> shown(List<View> views) {
        List<View> on = new ArrayList<>();
        List<View> off = new ArrayList<>();
        for (View v : views) if (v.isShown()) (v.getGlobalVisibleRect(new Rect()) ? on : off).add(v);
        on.addAll(off);
        return on;
    }

    /** ID: the first shown view with that id (or the first one, if none shows); ID#N: the Nth shown one, from 1. */
    private static View view(Activity a, String ref) {
        String[] idN = ref.trim().split("#", 2);
        int resId = a.getResources().getIdentifier(idN[0], "id", a.getPackageName());
        List<View> all = new ArrayList<>();
        for (View root : windows(a)) collect(root, all);
        List<View> withId = new ArrayList<>();
        for (View v : all) if (resId != 0 && v.getId() == resId) withId.add(v);
        List<View> shown = shown(withId);
        int n = idN.length > 1 ? Integer.parseInt(idN[1]) : 1;
        if (shown.size() >= n) return shown.get(n - 1);
        if (idN.length == 1 && !withId.isEmpty()) return withId.get(0);
        String which = idN.length > 1 ? "shown view #" + n : "view";
        throw new IllegalArgumentException("no " + which + " with id " + idN[0] + " on " + a.getClass().getName());
    }

    private static View parent(View v) { return v.getParent() instanceof View ? (View) v.getParent() : null; }

    /** A finger's tap: a view that isn't shown (it or a parent not visible) or isn't enabled takes none. */
    private static void tap(View v) {
        String why = null;
        for (View p = v; p != null && why == null; p = parent(p)) {
            if (p.getVisibility() == View.VISIBLE) continue;
            why = (p == v ? "" : "inside " + name(p) + ", which is ") + (p.getVisibility() == View.GONE ? "gone" : "invisible");
        }
        if (why == null && !v.isEnabled()) why = "disabled";
        System.out.println(why == null ? "    clicked: " + v.performClick() : "    not clicked: " + name(v) + " is " + why);
    }

    /** Taps the first shown view whose text is TEXT, through its nearest clickable ancestor, or the link holding TEXT. */
    private static void tapText(Activity a, String text) {
        List<View> all = new ArrayList<>();
        for (View root : windows(a)) collect(root, all);
        for (View v : shown(all)) {
            if (!(v instanceof TextView)) continue;
            CharSequence t = ((TextView) v).getText();
            if (t.toString().trim().equals(text)) {
                View target = v;
                while (target != null && !target.isClickable()) target = parent(target);
                if (target == null) System.out.println("    not clicked: nothing clickable holds " + name(v));
                else tap(target);
                return;
            }
            if (!(t instanceof Spanned)) continue;
            Spanned spanned = (Spanned) t;
            for (ClickableSpan link : spanned.getSpans(0, t.length(), ClickableSpan.class)) {
                if (!t.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString().contains(text)) continue;
                link.onClick(v);
                System.out.println("    clicked: the link \"" + text + "\" in " + name(v));
                return;
            }
        }
        throw new IllegalArgumentException("no shown view with text " + text + " on " + a.getClass().getName());
    }

    /** A finger drags across the view, from its start to its end: DOWN, MOVEs, UP, as the window delivers them. */
    private static void slide(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + i * 30L, action, at[0] + 1 + (v.getWidth() - 2) * i / 10f, y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        System.out.println("    slid across " + name(v) + " (" + v.getWidth() + " px)");
    }

    /** A finger down and up at a point of the view (fractions of its width and height), as the window delivers them. */
    private static void touch(View v, float fx, float fy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * fx, y = at[1] + v.getHeight() * fy;
        long down = SystemClock.uptimeMillis();
        finger(v, down, MotionEvent.ACTION_DOWN, x, y);
        finger(v, down, MotionEvent.ACTION_UP, x, y);
        System.out.println("    touched " + name(v) + " at (" + (int) x + ", " + (int) y + ") in its window");
    }

    /**
     * A finger drags across the middle of the view, over 60% of its height (up, down) or width (left, right), in
     * 160 ms: DOWN, MOVEs 16 ms apart (the main looper runs between them, as frames would), as the window delivers
     * them; it rests 250 ms (a last MOVE where it stays) before the UP, so nothing flings: a list moves by the drag's
     * length, a wheel by the items it passes. Then a second of the screen's frames redraws the view (computeScroll of
     * it and its children, as a drawing window calls it; Robolectric's windows don't draw): a wheel settles on the
     * nearest item.
     */
    private static void swipe(View v, String dir) {
        int dx = dir.equals("left") ? -1 : dir.equals("right") ? 1 : 0, dy = dir.equals("up") ? -1 : dir.equals("down") ? 1 : 0;
        if (dx == dy) throw new IllegalArgumentException("swipe: up, down, left or right, not " + dir);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            float f = 0.3f * (Math.min(i, 10) / 5f - 1);
            finger(v, down, i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    x + dx * f * v.getWidth(), y + dy * f * v.getHeight());
            if (i < 11) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i < 10 ? 16 : 250));
        }
        List<View> drawn = new ArrayList<>();
        collect(v, drawn);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View d : drawn) d.computeScroll();
        }
        System.out.println("    swiped " + dir + " over " + name(v) + " (" + (int) (0.6f * (dx != 0 ? v.getWidth() : v.getHeight())) + " px)");
    }

    /** One touch event at (x, y) of the view's window, now, delivered to the window's root view. */
    private static void finger(View v, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
    }

    private void print(String step) throws Exception {
        Activity a = top();
        View decor = a.getWindow().getDecorView();
        System.out.println("=== " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : "") + (background ? " (stopped: the app is in the background)" : ""));
        if (!background) dump(decor, "");
        for (View w : overlays()) {
            System.out.println("=== window over other apps");
            dump(w, "");
        }
        for (Dialog d : background ? new ArrayList<Dialog>() : dialogs(a)) {
            System.out.println("=== dialog " + d.getClass().getName());
            dump(d.getWindow().getDecorView(), "");
        }
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        Toast toast = ShadowToast.getLatestToast();
        if (toasts > toastsSeen) {
            System.out.println("=== toast \"" + (toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView())) + "\"");
        }
        toastsSeen = toasts;
        for (ShadowMediaPlayer sound : sounds) {
            if (sound.getSourceResId() != 0) System.out.println("=== sound " + a.getResources().getResourceName(sound.getSourceResId()));
            else System.out.println("=== sound " + sound.getSourceUri());
        }
        sounds.clear();
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE || background) return;
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        // the showing dialogs over it, the oldest first, placed by their window's gravity (centred otherwise)
        List<Dialog> shown = dialogs(a);
        Collections.reverse(shown);
        for (Dialog d : shown) {
            View w = d.getWindow().getDecorView();
            WindowManager.LayoutParams lp = d.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
            int vertical = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            canvas.save();
            canvas.translate((bmp.getWidth() - w.getWidth()) / 2f, vertical == Gravity.TOP ? 0
                    : vertical == Gravity.BOTTOM ? bmp.getHeight() - w.getHeight() : (bmp.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screens/" + (shots++) + "-" + a.getClass().getSimpleName() + "-" + step + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, os); }
        System.out.println("=== screen: " + out.getAbsolutePath());
    }

    /** The texts of a view's TextViews, as a toast with its own view shows them. */
    private static String texts(View v) {
        List<View> all = new ArrayList<>();
        collect(v, all);
        StringBuilder sb = new StringBuilder();
        for (View t : all) {
            if (t instanceof TextView && ((TextView) t).getText().length() > 0) sb.append(sb.length() > 0 ? " " : "").append(((TextView) t).getText());
        }
        return sb.toString();
    }

    private static String name(View v) {
        StringBuilder sb = new StringBuilder(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            // a platform id as a step names it (android:custom), the app's and its libraries' by their name
            try {
                sb.append(" #").append("android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" : "")
                        .append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) { sb.append(" #").append(v.getId()); }
        }
        return sb.toString();
    }

    private static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(name(v));
        String url = v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl() : null;
        if (url != null) sb.append(" url=").append(url);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() == View.GONE) sb.append(" (gone)");
        if (v.getVisibility() == View.INVISIBLE) sb.append(" (invisible)");
        if (!v.isEnabled()) sb.append(" (disabled)");
        if (v instanceof Checkable && ((Checkable) v).isChecked()) sb.append(" (checked)");
        if (v.isSelected()) sb.append(" (selected)");
        if (v.isClickable()) sb.append(" [clickable]");
        System.out.println(sb);
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
