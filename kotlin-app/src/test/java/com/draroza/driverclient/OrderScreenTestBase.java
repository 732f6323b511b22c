package com.draroza.driverclient;

import static com.draroza.driverclient.OrderDetailTest.waitUntil;

import app.order2.LoginPresenter2;
import com.draroza.library.base.APP;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import stubs.server.StubServer;

/** The order screens' tests: the server stand-in for the class, the driver 13800138000 logged in, the screens closed after each. */
public abstract class OrderScreenTestBase {
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @After
    public void closeScreens() {
        OrderDetailTest.closeAll();
    }

    /** the login, with the driver the server gave back */
    LoginTest.TypedLogin login;

    @Before
    public void logIn() throws Exception {
        System.setProperty("driver.kotlin.host", server.url());
        login = new LoginTest.TypedLogin("13800138000", "123456");
        new LoginPresenter2(APP.appComponent.getOrderApi(), login).login();
        waitUntil(() -> login.driverInfo != null);
    }
}
