package anda.travel.driver.module.order.ongoing.calculate;

import static org.junit.Assert.assertEquals;

import anda.travel.driver.common.Application;
import anda.travel.driver.data.entity.PointEntity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trip distance of the two-point sum: after a gap of a minute or more the way is estimated from
 * the last average speed (in m/s over the gap's seconds), kept between 1 and 1.2 times the straight line.
 */
@RunWith(RobolectricTestRunner.class)
public class LineCalculateTest {

    private static PointEntity point(double lat, long time) {
        PointEntity p = new PointEntity();
        p.setLat(lat);
        p.setLon(121.47);
        p.setLoctime(time);
        p.setAccuracy(10);
        return p;
    }

    @Test
    public void longGapIsEstimatedFromTheAverageSpeed() {
        LineCalculateImpl line = new LineCalculateImpl(Application.getAppComponent().getAnalyzeRepository(), "1003");
        PointEntity a = point(31.2300, 0), b = point(31.2310, 10_000), c = point(31.2364, 70_000);
        line.addPoint(a);
        line.addPoint(b);
        line.addPoint(c);
        float first = AMapUtils.calculateLineDistance(new LatLng(31.2300, 121.47), new LatLng(31.2310, 121.47));
        float second = AMapUtils.calculateLineDistance(new LatLng(31.2310, 121.47), new LatLng(31.2364, 121.47));
        // about 111 m in 10 s, then 600 m over 60 s: 11.1 m/s for 60 s gives about 667 m (under 1.2 x 600)
        float estimate = first / 10f * 60f;
        assertEquals((int) (first + Math.min(Math.max(estimate, second), second * 1.2f)), line.queryTotalDistance(), 1);
    }
}
