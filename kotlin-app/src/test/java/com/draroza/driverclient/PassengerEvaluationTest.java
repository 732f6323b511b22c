/*
 * Checks the passenger evaluation screen of a logged-in driver against a stub server. One server
 * serves the whole class. Before each test the server's URL goes into a system property, and a
 * LoginPresenter2 login runs until its TypedLogin has driver info. The test then waits for the
 * scores to load and compares the score, count and tag texts. Last, it checks where the tag layout
 * placed its children relative to its padding.
 */
package com.draroza.driverclient;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;


import app.order2.LoginPresenter2;
import com.draroza.driverclient.activity.PassengerEvaluationActivity;
import com.draroza.library.widget.TagFlowLayout;
import com.draroza.library.base.APP;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/** A logged-in driver sees the passengers' scores, star counts and tags (inside their box's padding) from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PassengerEvaluationTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        // before the next test's Application is made: APP builds its DriverApi in onCreate
        System.setProperty("driver.kotlin.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void logIn() throws Exception {
        // System properties are shared by the whole JVM, so setting it again here keeps this
        // class's server even if another class has set its own URL since.
        System.setProperty("driver.kotlin.host", server.url());
        LoginTest.TypedLogin login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }

    /**
     * Checks the condition before each round and gives up quietly after 200 rounds of 25 ms sleep,
     * about five seconds. The sleep lets network threads work, and the idle runs what they posted
     * to the main thread. On a timeout it is the caller's next assertion that fails.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theScoresAndTagsShow() throws Exception {
        Activity screen = Robolectric.buildActivity(PassengerEvaluationActivity.class).setup().get();
        TextView recent = screen.findViewById(R.id.tvRecentScore);
        // A non-empty recent score is the sign that the server's answer has been bound; the other
        // texts are read only after it.
        waitUntil(() -> recent.getText().length() > 0);
        assertEquals("4.8", recent.getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tvSuccessOrderCount)).getText().toString());
        assertEquals("2单", ((TextView) screen.findViewById(R.id.tvScore5)).getText().toString());
        assertEquals("1单", ((TextView) screen.findViewById(R.id.tvScore4)).getText().toString());
        assertEquals("0单", ((TextView) screen.findViewById(R.id.tvScore1)).getText().toString());
        TagFlowLayout tags = screen.findViewById(R.id.tagFlowLayout);
        assertEquals(2, tags.getChildCount());
        assertEquals("车内整洁", ((TextView) tags.getChildAt(0)).getText().toString());
        // laid out inside the padding: the row starts at it and the height takes it in
        waitUntil(() -> tags.getChildAt(1).getWidth() > 0);
        assertEquals(tags.getPaddingLeft(), tags.getChildAt(0).getLeft());
        assertEquals(tags.getPaddingTop(), tags.getChildAt(0).getTop());
        // The equality holds only while no tag reaches below the first one, that is, with both
        // tags in one row of equal height.
        assertEquals(tags.getChildAt(0).getBottom() + tags.getPaddingBottom(), tags.getHeight());
    }
}
