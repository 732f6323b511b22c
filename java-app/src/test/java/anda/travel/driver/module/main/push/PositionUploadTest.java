package anda.travel.driver.module.main.push;

import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.main.MainScreenTestBase;
import anda.travel.driver.socket.SocketService;
import anda.travel.driver.socket.utils.LocUtils;

import com.amap.api.location.AMapLocation;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Once the push channel is open, the main screen starts locating and uploads the driver's position
 * over STOMP every 5 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PositionUploadTest extends MainScreenTestBase {

    @Test
    public void positionIsUploadedOverThePushChannel() throws Exception {
        main.findViewById(R.id.tv_on_duty).performClick();
        waitFor(() -> "1".equals(server.state("duty")));
        Robolectric.buildService(SocketService.class).create();
        waitFor(() -> Integer.parseInt(server.state("subscriptions")) > 0);

        // the location SDK's fix, as a device gives it (none comes under Robolectric)
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2290);
        fix.setLongitude(121.4720);
        fix.setAdCode("310101");
        fix.setCity("上海市");
        LocUtils.getInstance().onLocationChanged(fix);

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> server.state("position") != null);
        assertTrue(server.state("position"), server.state("position").contains("31.229"));
    }
}
