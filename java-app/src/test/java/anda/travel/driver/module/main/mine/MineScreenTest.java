package anda.travel.driver.module.main.mine;

import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.common.Application;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The mine page's screens against the server stand-in: a logged-in driver, and a plain host
 * activity that calls the same Navigate method as the mine page's row.
 */
public abstract class MineScreenTest {
    protected static StubServer server;

    protected Activity host;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        System.setProperty("driver.java.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("driver.java.host");
        server.close();
    }

    @Before
    public void logIn() {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", "13800138000");
        params.put("password", server.state("password"));
        Application.getAppComponent().getUserRepository().reqLogin(params).toBlocking().first();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        anda.travel.driver.ButterKnifeClicks.enable();
    }

    /** Lets the click debouncing of ButterKnife take clicks again (it does so on the main thread). */
    @After
    public void releaseClicks() {
        ShadowLooper.idleMainLooper();
    }

    /** The screen the host (or the given activity) was asked to open, started as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to open, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Runs the main thread until the condition holds (answers of the server come back on it). */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
