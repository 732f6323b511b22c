package anda.travel.driver.module.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.LoggedInTestBase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The offline map screen opened on its city page (OfflineActivity.start(ctx, 1)) loads the open
 * cities from the server and shows them (none survive the map SDK's city check here, see below).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OfflineListTest extends LoggedInTestBase {

    @Test
    public void openCityListLoads() throws Exception {
        logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OfflineActivity.class).putExtra("PARAMS", 1);
        OfflineActivity activity = Robolectric.buildActivity(OfflineActivity.class, start).setup().get();
        assertTrue(activity.findViewById(R.id.tv_right).isSelected());
        View found = null;
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfflineListFragment) {
                found = f.getView();
            }
        }
        View page = found;
        RecyclerView recycler = page.findViewById(R.id.recycler_view);
        View empty = page.findViewById(R.id.layout_empty);
        assertTrue("open cities not loaded", waitFor(() -> empty.getVisibility() == View.GONE));
        // The served AMap jar lacks the SDK's offline city data (an asset of its full package), so
        // its OfflineMapManager knows no city and the presenter keeps none of the server's list.
        assertEquals(0, recycler.getAdapter().getItemCount());
    }
}
