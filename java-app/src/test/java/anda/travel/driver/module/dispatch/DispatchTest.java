/*
 * Logs in and opens DispatchActivity with a DispatchVO under PARAMS. It then checks the top
 * panel's address, the navigation fragment in the map container, and that DispatchRepository
 * records the dispatch as shown. Calling stop on the screen's presenter must then clear the
 * dispatch from the repository.
 */
package anda.travel.driver.module.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.common.Application;
import anda.travel.driver.data.dispatch.DispatchRepository;
import anda.travel.driver.module.LoggedInTestBase;
import anda.travel.driver.module.amap.ANavigateFragment;
import anda.travel.driver.module.vo.DispatchVO;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A dispatch opens its screen (DispatchActivity.start): the panel shows where the driver is sent
 * beside the navigation map, the dispatch is kept as shown; ending it clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DispatchTest extends LoggedInTestBase {

    @Test
    public void dispatchShowsDestinationBesideTheMap() throws Exception {
        logIn();
        // Only uuid and the end fields are set; endAddress is what the top panel must show.
        DispatchVO vo = new DispatchVO();
        vo.uuid = "dp1";
        vo.endAddress = "人民广场";
        vo.endLat = 31.2323;
        vo.endLng = 121.4757;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DispatchActivity.class).putExtra("PARAMS", vo);
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class, start).setup().get();

        assertEquals("人民广场", ((TextView) activity.findViewById(R.id.tv_top_start)).getText().toString());
        Fragment map = activity.getSupportFragmentManager().findFragmentById(R.id.map_container);
        assertTrue(map instanceof ANavigateFragment);
        DispatchRepository repository = Application.getAppComponent().getDispatchRepository();
        // The repository comes from the app component the screen also uses, so its state is
        // checked right after setup without waiting.
        assertTrue(repository.getIsDispatchDisplay());
        assertNotNull(repository.getDispatch());

        // Called directly on the presenter instead of through the screen, so this step checks only
        // that stop clears the repository.
        activity.fragment.presenter.stop();
        assertNull(repository.getDispatch());
    }
}
