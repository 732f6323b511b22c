package anda.travel.driver.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import anda.travel.driver.R;
import anda.travel.driver.module.main.MainScreenTestBase;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home page shows the server's figures of the day and the driver's order under way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest extends MainScreenTestBase {

    @Test
    public void showsFiguresAndCurrentOrder() throws Exception {
        TextView income = main.findViewById(R.id.tv_income);
        TextView current = main.findViewById(R.id.tv_current_order);
        waitFor(() -> income.getText().length() > 0 && current.getVisibility() == View.VISIBLE);
        assertEquals("今日完成 3 单", ((TextView) main.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals("在线 2小时", ((TextView) main.findViewById(R.id.tv_online_time)).getText().toString());
        assertEquals("收入 128.50 元", income.getText().toString());
        // order 1003 of this driver waits for its departure in the server's data
        assertEquals(main.getString(R.string.home_order_pending), current.getText().toString());
        assertFalse(HomeOngoingUtil.hasOngoing());
    }
}
