package anda.travel.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.DriverEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.account.firstlogin.FirstLoginActivity;
import anda.travel.driver.module.login.LoginActivity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * First login: the screen shows the driver the server answered with (kept aside, not logged in),
 * and "log in again" drops it and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstLoginTest {
    @org.junit.Before
    public void enableButterKnifeClicks() {
        anda.travel.driver.ButterKnifeClicks.enable();
    }



    @After
    public void releaseClicks() {
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsDriverAndGoesBackToLogin() {
        UserRepository users = Application.getAppComponent().getUserRepository();
        DriverEntity driver = new DriverEntity();
        driver.name = "张师傅";
        driver.plateNum = "京A12345";
        users.setTempDriverEntity(driver);

        FirstLoginActivity activity = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        assertEquals("张师傅", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("京A12345", ((TextView) activity.findViewById(R.id.tv_car_number)).getText().toString());

        activity.findViewById(R.id.tv_relogin).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(users.getTempDriverEntity());
    }
}
