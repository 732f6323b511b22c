package anda.travel.driver.module.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anda.travel.driver.R;
import anda.travel.driver.module.LoggedInTestBase;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The offline map screen opened on its city page (OfflineActivity.start(ctx, 1), the tab 城市列表) loads the
 * open cities from the server and shows those the map SDK knows.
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
        assertEquals("城市列表", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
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
        // the server's open city, as the map SDK knows it (its city list is an asset of the AMap jar)
        assertEquals(1, recycler.getAdapter().getItemCount());
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        assertEquals("上海市", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
